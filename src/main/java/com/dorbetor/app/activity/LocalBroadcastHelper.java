/*
 * Process-wide singleton that records receivers with their filters in a map. Registering the same
 * receiver again replaces its filter, and every method is synchronized.
 */
package com.dorbetor.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

/**
 * In-process registry of receivers and their filters.
 */
public final class LocalBroadcastHelper {
    private static LocalBroadcastHelper instance;
    /**
     * Entries keep their receivers reachable until unregisterReceiver removes them.
     */
    private final Map<BroadcastReceiver, IntentFilter> receivers = new HashMap<>();

    public static synchronized LocalBroadcastHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastHelper();
        }
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.put(receiver, filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }
}
