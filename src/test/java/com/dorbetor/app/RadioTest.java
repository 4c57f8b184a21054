/*
 * Drives the radio feature under Robolectric: the station grid, the PlayerActivity screen,
 * RadiophonyService with its MediaPlayer, Wi-Fi lock and call handling, and the
 * Notification_Service notification. Robolectric does not run started services by itself, so the
 * tests tap the UI and then call runServices, which takes each queued start and runs it by hand,
 * keeping one RadiophonyService controller per test. Every MediaPlayer the app creates is captured
 * through the create listener, so players.get(0) is the first one, and later stations are checked
 * on that same player. setUp clears the static app state before each test, and tearDown stops the
 * metadata manager and the web server it started.
 */
package com.dorbetor.app;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.big2ad.R;
import com.dorbetor.app.activity.AppState;
import com.dorbetor.app.activity.LocalBroadcastHelper;
import com.dorbetor.app.activity.PlayerActivity;
import com.dorbetor.app.activity.RadioActivity;
import com.dorbetor.app.service.Notification_Service;
import com.dorbetor.app.service.RadiophonyService;
import com.vodyasov.amr.AudiostreamMetadataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import standin.web.WebStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RadioTest {
    /**
     * Prefix of every stream address; setUp registers media for it plus pop, rock, news.m3u8 and
     * jazz, the streams the four stations play.
     */
    private static final String RADIO = "http://radio.example/";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadows in creation order, filled by the create listener set in setUp.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Null until runServices first meets a RadiophonyService start, then reused so later starts
     * reach the same instance and its player.
     */
    private ServiceController<RadiophonyService> service;
    /**
     * Counts Notification_Service runs that finished posting; streamTitlesFillTheRowsAndLoadTheArt
     * waits for at least six.
     */
    private int notificationStarts;
    private WebStandIn web;

    @Before
    public void setUp() {
        // AppState's fields are static and outlive a single test, so each one is reset before the
        // screens read them.
        AppState.isPlaying = AppState.notificationShown = false;
        AppState.IMAGE_URL = AppState.currentStationName = AppState.currentStationUrl = "";
        AppState.currentArtist = AppState.currentAlbum = "";
        AppState.currentIndex = 0;
        RadiophonyService.configure(null, null, 0);
        // Drops any player left by an earlier test, so the first MediaPlayer created here becomes
        // players.get(0).
        RadiophonyService.player = null;
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        for (String name : new String[]{"pop", "rock", "news.m3u8", "jazz"}) {
            // ShadowMediaPlayer needs media info for each data source it is given; each stream is
            // declared one hour long (3,600,000 ms) with no preparation delay, so prepare
            // completes at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RADIO + name), new MediaInfo(3_600_000, 0));
        }
        // Serves the files under stubs/standin/web/data to the app's network calls until tearDown
        // stops it.
        web = WebStandIn.start(new File("stubs/standin/web/data"));
    }

    @After
    public void tearDown() {
        // Stops metadata polling started by a played stream, so it does not run on into the next
        // test.
        AudiostreamMetadataManager.getInstance().stop();
        web.stop();
    }

    @Test
    public void stationGridOpensThePlayer() {
        // setup() runs create, start and resume and lays the screen out, so the child positions
        // below are real.
        RadioActivity radio = Robolectric.buildActivity(RadioActivity.class).setup().get();
        ViewGroup grid = radio.findViewById(R.id.rv_radio_list);
        String[] names = {"Pop Hits", "Rock Classics", "News 24", "Jazz Lounge"};
        assertEquals(names.length, grid.getChildCount());
        for (int i = 0; i < names.length; i++) {
            View item = grid.getChildAt(i);
            assertEquals(names[i], text(item, R.id.tv_station_name));
            // 96 is the pixel width of each station icon bitmap; width gives -1 when the drawable
            // is not a bitmap.
            assertEquals(96, width((ImageView) item.findViewById(R.id.iv_station)));
            // The grid has two columns: item i shares its left with item i % 2 and its top with
            // the first item of its row, i / 2 * 2; for i = 3 these are items 1 and 2.
            assertEquals(grid.getChildAt(i % 2).getLeft(), item.getLeft());
            assertEquals(grid.getChildAt(i / 2 * 2).getTop(), item.getTop());
        }
        assertTrue(grid.getChildAt(1).getLeft() > grid.getChildAt(0).getLeft());
        assertTrue(grid.getChildAt(2).getTop() > grid.getChildAt(0).getTop());

        grid.getChildAt(1).performClick();
        // getNextStartedService pops starts in the order they were made, so the notification
        // service must be started before the radio service.
        assertEquals(Notification_Service.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(RadiophonyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        PlayerActivity player = open(shadowOf(radio).getNextStartedActivity());
        assertEquals("Rock Classics", text(player.getWindow().getDecorView(), R.id.tv_station_name));
        // A freshly picked station opens already playing, so the button offers pause.
        assertEquals(R.drawable.pause_btn, resId(player.findViewById(R.id.iv_playupause)));
    }

    @Test
    public void servicePlaysTheStationAndYieldsToCalls() throws Exception {
        // Position 2 is News 24, whose stream is news.m3u8.
        pick(2);
        runServices();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // The stream is opened off the main thread; the Wi-Fi lock count reaching one shows it was
        // opened and started.
        TestHost.idleUntil(() -> shadowOf(wifi).getActiveLockCount() == 1);
        assertEquals(DataSource.toDataSource(RADIO + "news.m3u8"), players.get(0).getDataSource());
        assertEquals(State.STARTED, players.get(0).getState());

        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing call pauses the player, and going back to idle starts it again.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertEquals(State.PAUSED, players.get(0).getState());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(State.STARTED, players.get(0).getState());

        service.get().pause();
        service.get().start();
        TestHost.idleUntil(() -> players.get(0).getState() == State.STARTED);
        // Stopping releases the Wi-Fi lock and the player, which then sits in State.END.
        service.get().pause();
        service.get().stop();
        assertEquals(0, shadowOf(wifi).getActiveLockCount());
        assertEquals(State.END, players.get(0).getState());
        // Call-state changes after stop must not throw against the released player; the test only
        // has to reach its end.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
    }

    @Test
    public void aStreamThatFailsToOpenTakesNoWifiLock() throws Exception {
        // Setting pop as the data source now throws IOException, so opening that stream fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(RADIO + "pop"), new IOException("unreachable"));
        pick(0);
        runServices();
        // Waits for the background open to finish first, so a zero count is not just the task not
        // having run yet.
        streamTasksDone();
        assertEquals(0, shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).getActiveLockCount());
    }

    @Test
    public void playerTogglesAndWrapsRoundTheStations() throws Exception {
        // Position 3, Jazz Lounge, is the last station, so forward wraps to the first.
        PlayerActivity player = open(pick(3));
        runServices();
        TestHost.idleUntil(() -> players.get(0).getState() == State.STARTED);
        ImageView playPause = player.findViewById(R.id.iv_playupause);
        playPause.performClick();
        // The screen's toggle stops the MediaPlayer rather than pausing it.
        assertEquals(State.STOPPED, players.get(0).getState());
        assertEquals(R.drawable.play_btn, resId(playPause));
        // Each toggle starts a new Notification_Service run; running it updates the notification's
        // button.
        runServices();
        assertEquals(R.drawable.play_btn, resId(notification().findViewById(R.id.iv_playpause)));
        playPause.performClick();
        runServices();
        assertEquals(R.drawable.pause_btn, resId(playPause));
        TestHost.idleUntil(() -> players.get(0).getState() == State.STARTED);

        // Forward from Jazz Lounge wraps to Pop Hits, backward from Pop Hits wraps to Jazz Lounge,
        // and backward again reaches News 24.
        String[][] stations = {{"Pop Hits", "pop"}, {"Jazz Lounge", "jazz"}, {"News 24", "news.m3u8"}};
        int[] buttons = {R.id.iv_forward, R.id.iv_backward, R.id.iv_backward};
        for (int i = 0; i < stations.length; i++) {
            player.findViewById(buttons[i]).performClick();
            assertEquals(stations[i][0], text(player.getWindow().getDecorView(), R.id.tv_station_name));
            // Only News 24 hides the artist and album rows; the other stations show them.
            int rows = i == 2 ? View.GONE : View.VISIBLE;
            assertEquals(rows, player.findViewById(R.id.tv_artist).getVisibility());
            assertEquals(rows, player.findViewById(R.id.tv_album).getVisibility());
            runServices();
            DataSource stream = DataSource.toDataSource(RADIO + stations[i][1]);
            // One MediaPlayer is reused for every station, so a switch is checked by its data
            // source as well as its state.
            TestHost.idleUntil(() -> players.get(0).getState() == State.STARTED && players.get(0).getDataSource().equals(stream));
        }

        // The notification's button stops playback too, and the screen's button follows it.
        notification().findViewById(R.id.iv_playpause).performClick();
        TestHost.idleUntil(() -> players.get(0).getState() == State.STOPPED);
        assertEquals(R.drawable.play_btn, resId(playPause));
        player.findViewById(R.id.iv_forward).performClick();
        runServices();
        streamTasksDone();
        assertEquals(State.STOPPED, players.get(0).getState()); // a station picked while paused stays paused
        playPause.performClick();
        runServices();
        // Forward from News 24 picked Jazz Lounge, which starts only once play is tapped.
        TestHost.idleUntil(() -> players.get(0).getState() == State.STARTED
                && players.get(0).getDataSource().equals(DataSource.toDataSource(RADIO + "jazz")));
        playPause.performClick();

        // Destroying the service stops listening for calls, releases the player and frees the
        // Wi-Fi lock.
        service.destroy();
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(phone).getEventFlags());
        assertEquals(State.END, players.get(0).getState());
        assertEquals(0, shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).getActiveLockCount());
    }

    @Test
    public void streamTitlesFillTheRowsAndLoadTheArt() throws Exception {
        PlayerActivity player = open(pick(0));
        View screen = player.getWindow().getDecorView();
        // Runs one task at a time so the rows are read while filled; later tasks empty them again,
        // as the last asserts show.
        waitFor(true, () -> text(screen, R.id.tv_artist).length() > 0);
        assertEquals("Paper Comets", text(screen, R.id.tv_artist).trim());
        assertEquals("Harbour Lights", text(screen, R.id.tv_album).trim());
        Thread.sleep(300);  // lets the art arrive before the unknown track's lookup, which must keep it

        ImageView station = player.findViewById(R.id.iv_station);
        ImageView background = player.findViewById(R.id.iv_background);
        waitFor(false, () -> {
            runServices();
            // Services are run each round because title and art changes start new notification
            // runs; the loaded art bitmaps are 174 pixels wide.
            return notificationStarts >= 6 && width(station) == 174 && width(background) == 174;
        });
        assertEquals("http://art.example/harbour_lights_large.png", AppState.IMAGE_URL);
        // The station icon and the background each hold their own bitmap, not one shared.
        assertNotSame(bitmapOf(station), bitmapOf(background));
        // The later unknown track empties both rows while the art stays.
        assertEquals("", text(screen, R.id.tv_artist));
        assertEquals("", text(screen, R.id.tv_album));
    }

    @Test
    public void notificationShowsTheStationAndOpensThePlayer() throws Exception {
        pick(0);
        runServices();
        // 2 is the id the notification is posted under.
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(2);
        // Ongoing, so the notification cannot be swiped away while it shows.
        assertTrue((posted.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(app.getString(R.string.app_name), posted.extras.getString(Notification.EXTRA_TITLE));
        // The station image arrives asynchronously; waitFor advances the clock until a 96-pixel
        // bitmap is in place.
        waitFor(false, () -> width(notification().findViewById(R.id.iv_station_img)) == 96);
        View views = notification();
        assertEquals("Pop Hits", text(views, R.id.tv_radiostationname));
        assertEquals(R.drawable.pause_btn, resId(views.findViewById(R.id.iv_playpause)));

        views.findViewById(R.id.iv_station_img).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<PlayerActivity> screen = Robolectric.buildActivity(PlayerActivity.class, opened).setup();
        // Reads LocalBroadcastHelper's private receivers map by reflection to count the registered
        // receivers.
        Field field = LocalBroadcastHelper.class.getDeclaredField("receivers");
        field.setAccessible(true);
        Map<?, ?> receivers = (Map<?, ?>) field.get(LocalBroadcastHelper.getInstance(app));
        int registered = receivers.size();
        screen.pause().resume().pause().resume();
        // Two pause and resume cycles must leave the count as it was, so no resume leaves an extra
        // receiver behind.
        assertEquals(registered, receivers.size());
    }

    // Taps a station of the radio list and returns the screen it opens.
    private Intent pick(int position) {
        // A new RadioActivity for each call, so a tap never depends on an earlier screen.
        RadioActivity radio = Robolectric.buildActivity(RadioActivity.class).setup().get();
        ((ViewGroup) radio.findViewById(R.id.rv_radio_list)).getChildAt(position).performClick();
        return shadowOf(radio).getNextStartedActivity();
    }

    // Waits for the stream tasks already started, then runs what they handed to the main thread.
    private static void streamTasksDone() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs one task at a time in submission order, so this countdown runs only
        // after every task queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await();
        // Runs the onPostExecute steps those tasks posted to the main looper.
        ShadowLooper.idleMainLooper();
    }

    private PlayerActivity open(Intent intent) {
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    // Runs what the app started: one radio service, kept, and a notification service per start.
    private void runServices() throws InterruptedException {
        // Loops until the start queue is empty, so starts made while a service runs are handled
        // too.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (started.getComponent().getClassName().equals(RadiophonyService.class.getName())) {
                // create runs only for the first start; later starts reach the same service
                // object, its player and its lock.
                service = service == null ? Robolectric.buildService(RadiophonyService.class, started).create() : service;
                service.withIntent(started).startCommand(0, 0);
            } else {
                // Cleared first so the wait below sees this run's post, not an earlier one.
                AppState.notificationShown = false;
                Robolectric.buildService(Notification_Service.class, started).create().startCommand(0, 0);
                TestHost.idleUntil(() -> AppState.notificationShown);
                notificationStarts++;
            }
        }
    }

    // Runs the main looper one task at a time, to see a state that later tasks change, or lets the
    // clock run (Picasso delivers its images in batches after a delay).
    private static void waitFor(boolean oneTask, Check condition) throws Exception {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // At most 500 rounds; with oneTask false each round advances the clock 50 ms, about 25 s
        // in all.
        for (int i = 0; i < 500 && !condition.holds(); i++) {
            // Runs a single queued task so a short-lived state can be caught; on an empty queue it
            // falls through and lets background threads post more.
            if (oneTask && !main.isIdle()) {
                main.runOneTask();
            } else {
                main.idleFor(Duration.ofMillis(oneTask ? 0 : 50));
                // Real time for background threads, which the looper's clock does not move.
                Thread.sleep(10);
            }
        }
        assertTrue("timed out", condition.holds());
    }

    private interface Check {
        boolean holds() throws Exception;
    }

    /**
     * Inflates the posted notification's content views afresh on each call, so views taken earlier
     * do not show later changes.
     */
    private View notification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(2).contentView.apply(app, new FrameLayout(app));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Object bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static int width(ImageView view) {
        // The instanceof check is false for a null drawable as well, so both that and a non-bitmap
        // drawable give -1.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : -1;
    }

    private static int resId(ImageView view) {
        // The resource the drawable was loaded from, which tells the play and pause icons apart.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
