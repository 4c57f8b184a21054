/*
 * Plays one radio station's stream through a shared static AudioPlayer. configure stores the
 * context and station in static fields. onStartCommand and start then run a background task that
 * parses the station link and prepares an HLS or progressive media source. If that succeeds, the
 * task takes a Wi-Fi lock on the main thread and sets the player to play. pause stops the player,
 * stop releases and clears it, and a phone state listener pauses on ringing and resumes on idle.
 * The task reads station and context, so without an earlier configure call loadStream returns
 * false and nothing plays.
 */
package com.dorbetor.app.service;

import app.databinding.fragments.AudioPlayer;
import app.databinding.fragments.BandwidthMeter;
import app.databinding.fragments.ChannelResponse;
import app.databinding.fragments.DataSourceFactory;
import app.databinding.fragments.ExtractorsFactory;
import app.databinding.fragments.MediaSourceWrapper;
import app.databinding.fragments.PlayerFactory;
import app.databinding.fragments.ProgressiveMediaSource;
import app.databinding.fragments.RenderersFactory;
import app.databinding.fragments.StreamMediaSource;
import app.databinding.fragments.TrackSelector;
import app.databinding.fragments.UserAgentUtil;
import com.dorbetor.app.activity.AppState;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.app.big2ad.R;

@SuppressLint("Registered")
public class RadiophonyService extends Service {

    private static int streamType;
    /**
     * Set only by configure; the tasks use it for the Wi-Fi service and the data source, not the
     * service's own context.
     */
    private static Context context;
    /**
     * Holds only the most recent StreamStartTask from onStartCommand; earlier tasks keep running
     * and nothing here cancels them.
     */
    static RadiophonyService.StreamStartTask streamTask;
    private static Uri uri;
    /**
     * Static, so it outlives any one service object; created in onCreate and set to null by stop.
     */
    public static AudioPlayer player;
    /**
     * Assigned only by getInstance; the system-created service does not store itself here.
     */
    private static RadiophonyService instance = null;
    private static ChannelResponse.Channel.Station station;
    private WifiManager.WifiLock wifiLock;

    public static RadiophonyService getInstance() {
        if (instance == null) {
            instance = new RadiophonyService();
        }
        return instance;
    }

    /**
     * Each call runs a new StreamPrepareTask; with the default AsyncTask executor the tasks run
     * one after another, so repeated calls prepare the player repeatedly, in order.
     */
    public void startLoading() {
        StreamPrepareTask streamprepare = new StreamPrepareTask();
        // The empty String[] becomes the varargs array itself, which is why the (String[]) cast in
        // doInBackground holds; the args are never read.
        streamprepare.execute(new String[0]);
    }

    /**
     * Only stores the values; nothing loads until a start path runs, and a later call replaces the
     * station the next task reads.
     */
    public static void configure(Context ctx, ChannelResponse.Channel.Station s, int type) {
        context = ctx;
        station = s;
        streamType = type;
    }

    /**
     * Ringing pauses playback and going idle resumes it; a stream that pause() stopped before the
     * call stays stopped.
     */
    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Any other state, such as off-hook, leaves the player unchanged, so answering a
            // ringing call keeps it paused until the line goes idle.
            if (player != null && state == TelephonyManager.CALL_STATE_RINGING) {        //Incoming call: Pause music
                player.setPlayWhenReady(false);

            } else if(player != null && state == TelephonyManager.CALL_STATE_IDLE) {     //Not in call: Play music
                player.setPlayWhenReady(true);
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };

    public ChannelResponse.Channel.Station getStation() {
        return station;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // If creation throws NullPointerException, player stays null. The methods below and the
            // call listener check for null, but the tasks do not.
            player = PlayerFactory.create(this, new TrackSelector(), new RenderersFactory());
        }
        catch (NullPointerException e) {e.printStackTrace();}
        // getSystemService can return null for the telephony service, and then registration is
        // skipped and no call handling happens.
        TelephonyManager mgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (mgr != null) {
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TelephonyManager mgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (mgr != null) {
            // Unregisters the same listener object that onCreate registered, so it stops receiving
            // call states before the player is released.
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        stop();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command creates a new task; START_NOT_STICKY means the system does not
        // recreate the service after killing it unless start intents are pending.
        streamTask = new StreamStartTask();
        streamTask.execute(new String[0]);
        return START_NOT_STICKY;
    }

    /**
     * Calls stop on the player, so start prepares the stream again before playing.
     */
    public void pause() {
        if (player != null) {
            player.stop();
        }
    }

    public void start() {
        // With no player, nothing loads; start does not recreate it.
        if (player != null) {
            startLoading();
        }
    }

    /**
     * Playing, paused or buffering, it releases the player and nulls it, so later calls skip it
     * until onCreate creates a new one. The release here pairs with the acquire in acquireWifiLock.
     */
    public void stop() {
        if (player != null)
        {
            player.stop();
            player.release();
            player = null;
            // Sits inside the player check, so a second stop call, with player already null,
            // releases no lock.
            if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
            stopForeground(true);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound; the shown code reaches it through static
        // fields and getInstance.
        return null;
    }

    /**
     * Prepares the stream off the main thread, then, if prepare succeeded, takes the Wi-Fi lock and
     * starts playback in onPostExecute on the main thread.
     */
    final class StreamPrepareTask extends AsyncTask {

        public StreamPrepareTask() {

        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Object doInBackground(Object[] voids) {
            return loadStream((String[]) voids);
        }

        @Override
        protected void onPostExecute(Object result) {
            // The Boolean comes from loadStream; false skips both the lock and playback.
            acquireWifiLock((Boolean) result);
        }

        /**
         * NullPointerException is caught here too, for example when stop has set player to null
         * between prepare and this call.
         */
        protected void acquireWifiLock(Boolean result) {
            try {
                if (result) {
                    if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
                    // The previous lock is released before a new one replaces the field, so the
                    // field never drops its reference to a lock that is still held.
                    wifiLock = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).createWifiLock(WifiManager.WIFI_MODE_FULL, "RadiophonyLock");
                    wifiLock.acquire();
                    player.setPlayWhenReady(true);
                }
            }
            catch (NullPointerException e) {e.printStackTrace();}
        }

        protected Boolean loadStream(String... args) {
            try {
                // The assignment inside parse also stores the link in AppState.streamUrl, and
                // the .m3u8 check below reads it.
                uri = Uri.parse(AppState.streamUrl = station.getLink());
                BandwidthMeter bandwidthMeter = new BandwidthMeter();
                // The user agent is built from the configured context and the app name string.
                DataSourceFactory dataSourceFactory = new DataSourceFactory(context, UserAgentUtil.getUserAgent(context, getString(R.string.app_name)), bandwidthMeter);
                ExtractorsFactory extractorsFactory = new ExtractorsFactory();
                ProgressiveMediaSource progressiveMediaSource = new ProgressiveMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);
                StreamMediaSource streamMediaSource = new StreamMediaSource(uri, dataSourceFactory, 1, null, null);
                // Both sources are built on every load, but only one is passed to prepare.
                MediaSourceWrapper mediaSourceWrapper = new MediaSourceWrapper(streamMediaSource);
                // HLS playlists go through the wrapped stream source
                if (AppState.streamUrl.endsWith(".m3u8")) {
                    player.prepare(mediaSourceWrapper);
                } else {
                    // The test is case-sensitive and covers the whole link, so a link ending in
                    // .M3U8, or with a query after .m3u8, is prepared as a progressive source.
                    player.prepare(progressiveMediaSource);
                }
            }
            catch (IllegalArgumentException | IllegalStateException
                    | SecurityException | NullPointerException e) {
                // Any of these exceptions, including the one from a null station when configure
                // never ran, ends in false.
                e.printStackTrace();
                return false;
            }
            // Only a prepare that did not throw takes the Wi-Fi lock and requests playback.
            return true;
        }
    }

    /**
     * Does the same prepare-then-play work as StreamPrepareTask; onStartCommand runs this copy.
     */
    @SuppressLint("StaticFieldLeak")
    final class StreamStartTask extends AsyncTask {

        private StreamStartTask() {
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Object doInBackground(Object[] voids) {
            return loadStream((String[]) voids);
        }

        @Override
        @SuppressLint("WifiManagerPotentialLeak")
        protected void onPostExecute(Object result) {
            acquireWifiLock((Boolean) result);
        }

        @SuppressLint("WifiManagerPotentialLeak")
        protected void acquireWifiLock(Boolean result) {
            try {
                if (result) {
                    if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
                    // Same single-lock rule as StreamPrepareTask: release any held lock, then
                    // create and acquire a fresh one before requesting playback.
                    wifiLock = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).createWifiLock(WifiManager.WIFI_MODE_FULL, "RadiophonyLock");
                    wifiLock.acquire();
                    player.setPlayWhenReady(true);
                }
            }
            catch (NullPointerException e) {e.printStackTrace();}
        }

        protected Boolean loadStream(String... args) {
            try {
                // Sets AppState.streamUrl as a side effect, just as in StreamPrepareTask.
                uri = Uri.parse(AppState.streamUrl = station.getLink());
                BandwidthMeter bandwidthMeter = new BandwidthMeter();
                DataSourceFactory dataSourceFactory = new DataSourceFactory(context, UserAgentUtil.getUserAgent(context, getString(R.string.app_name)), bandwidthMeter);
                ExtractorsFactory extractorsFactory = new ExtractorsFactory();
                ProgressiveMediaSource progressiveMediaSource = new ProgressiveMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);
                StreamMediaSource streamMediaSource = new StreamMediaSource(uri, dataSourceFactory, 1, null, null);
                MediaSourceWrapper mediaSourceWrapper = new MediaSourceWrapper(streamMediaSource);
                // Same case-sensitive suffix test: a link ending in .mp3 is prepared
                // progressively, and one ending in .m3u8 goes through the wrapper.
                if (AppState.streamUrl.endsWith(".m3u8")) {
                    player.prepare(mediaSourceWrapper);
                } else {
                    player.prepare(progressiveMediaSource);
                }
            }
            catch (IllegalArgumentException | IllegalStateException
                    | SecurityException | NullPointerException e) {
                // Failures are printed, not rethrown, so onPostExecute sees false and the player
                // stays idle.
                e.printStackTrace();
                return false;
            }
            // True only when prepare did not throw, as in StreamPrepareTask.
            return true;
        }
    }
}
