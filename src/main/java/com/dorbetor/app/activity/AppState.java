/*
 * Global player state kept in public static fields with no accessors. The flags track playback,
 * background and notification status, and the strings hold the current station and track details,
 * each starting empty.
 */
package com.dorbetor.app.activity;

/**
 * Static player state shared by the radio screens and services.
 */
public final class AppState {
    public static final String API_KEY = "standin-api-key";
    public static final String ANSWERED_COUNT_KEY = "answered_count";

    public static boolean isPlaying;
    public static boolean isPaused;
    public static boolean isInBackground;
    public static boolean fromHome;
    public static boolean receiverReady;
    public static boolean notificationShown;

    public static String IMAGE_URL = "";
    public static String title = "";
    public static String currentStationName = "";
    public static String currentStationUrl = "";
    public static String streamUrl = "";
    public static String currentArtist = "";
    public static String currentAlbum = "";
    public static int currentIndex;
}
