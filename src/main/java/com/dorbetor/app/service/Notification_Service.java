/*
 * Posts and refreshes the player notification with id 2 on the main thread. Each handled intent
 * moves from the worker thread to the main looper and calls showNotification. That method builds a
 * custom view from the static AppState fields (title, station name, play state, image name), adds
 * a tap intent that opens PlayerActivity and a play/pause broadcast, and posts the notification.
 * Picasso then loads the logo and reposts the same id. onCreate reads the current station from
 * RadiophonyService's static state, which is null until configure has stored one.
 */
package com.dorbetor.app.service;

import com.dorbetor.app.activity.AppState;
import app.databinding.fragments.ChannelResponse;
import app.databinding.fragments.NotificationKit;
import app.databinding.fragments.StationRepository;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import com.app.big2ad.R;
import com.squareup.picasso.Picasso;
import com.dorbetor.app.activity.PlayerActivity;

import java.util.List;

/**
 * IntentService that posts the player notification from the static AppState fields; the instance
 * fields below are not read when the notification is built.
 */
public class Notification_Service extends IntentService {

    /**
     * Assigned only by getInstance; the constructor does not set it, so an instance the system
     * starts is not stored here.
     */
    public static Notification_Service instance = null;

    NotificationManager notificationManager;
    Notification notification;
    NotificationKit.NotificationBuilder notificationBuilder;
    RemoteViews remoteViews;
    List<ChannelResponse.Channel.Station> stations;
    String title = "";
    String stationName = "";
    String stationLogo = "";
    int logoViewId = 0;
    /**
     * Starts as an empty Station, but onCreate overwrites it with RadiophonyService's static
     * station, which can be null; the null check in onCreate only guards the copies into the name
     * and logo fields.
     */
    public static ChannelResponse.Channel.Station currentStation = new ChannelResponse.Channel.Station();

    /**
     * Creates an instance with new on the first call and returns the stored one on later calls.
     */
    public static Notification_Service getInstance() {
        if (instance == null) {
            instance = new Notification_Service();
        }
        return instance;
    }

    public Notification_Service() {
        super("NotificationService");
    }


    public void showNotification() {
        remoteViews = new RemoteViews(getPackageName(), R.layout.player_noti_layout);

        Intent mintent = new Intent(PlayerActivity.playPauseAction);
        mintent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes a later call reuse the existing
        // PendingIntent for this action and replace its extras rather than add a second one.
        PendingIntent pnPlayPause = PendingIntent.getBroadcast(this, 0, mintent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent resultIntent = new Intent(this, PlayerActivity.class);
        resultIntent.putExtra("from", "play");
        // Shares request code 0 with the broadcast above, but activity and broadcast
        // PendingIntents are matched separately, so each one is updated in place on the next call.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The icon reflects AppState.isPlaying at build time, so a later play state change shows
        // up only after showNotification runs again.
        if (AppState.isPlaying == true) {
            remoteViews.setImageViewResource(R.id.iv_playpause, R.drawable.pause_btn);

        } else {
            remoteViews.setImageViewResource(R.id.iv_playpause, R.drawable.play_btn);
        }

        // Set before the notification is posted, so an exception later in this method, caught in
        // onHandleIntent, still leaves it true.
        AppState.notificationShown = true;

        remoteViews.setTextViewText(R.id.tv_title, AppState.title);
        remoteViews.setTextViewText(R.id.tv_radiostationname, AppState.currentStationName);

        notificationBuilder = new NotificationKit.NotificationBuilder(this);

        notification = notificationBuilder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setOngoing(true)
                .setAutoCancel(true)
                .setContent(remoteViews)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setStyle(new NotificationKit.NotificationStyle())
                .build();

        // The click intents are set after build, and the same RemoteViews object is then attached
        // as the expanded view, so the expanded layout carries both click targets.
        remoteViews.setOnClickPendingIntent(R.id.iv_station_img, resultPendingIntent);
        remoteViews.setOnClickPendingIntent(R.id.iv_playpause, pnPlayPause);

        notification.bigContentView = remoteViews;
        // Adds FLAG_AUTO_CANCEL to the flags the builder set, so the notification stays ongoing.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Both Picasso calls below reuse id 2, so the logo load replaces this notification rather
        // than adding a second one.
        notificationManager.notify(2, notification);

        logoViewId = R.id.iv_station_img;
        // The placeholder "nothing" loads the app's launcher icon, anything else the station logo
        // from assets; Picasso fills the image view later and notifies id 2 again.
        if (AppState.IMAGE_URL.equalsIgnoreCase("nothing")) {
            Picasso.with(this)
                    .load(R.mipmap.ic_launcher)
                    .into(remoteViews, logoViewId, 2, notification);
        } else {
            Picasso.with(this)
                    .load("file:///android_asset/logo/" + AppState.IMAGE_URL)
                    .into(remoteViews, logoViewId, 2, notification);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getStation returns RadiophonyService's static field, so any instance, including one made
        // by getInstance, gives the station last passed to configure.
        currentStation = RadiophonyService.getInstance().getStation();
        stations = StationRepository.getInstance(this).loadStations(this);
        if (currentStation != null) { stationName = currentStation.getName(); stationLogo = currentStation.getImage(); }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // onHandleIntent runs on the IntentService worker thread; the handler posts
        // showNotification to the main thread and returns at once, so the intent counts as handled
        // before the notification is built.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    System.out.println("----noti send-----");
                    showNotification();
                } catch (OutOfMemoryError error) {
                    System.out.println("---bitmap exception----" + error);
                } catch (Exception e) {
                    System.out.println("---Service exception----" + e);
                }
            }
        });
    }

}
