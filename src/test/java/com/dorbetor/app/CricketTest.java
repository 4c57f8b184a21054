/*
 * Robolectric tests of the live-cricket screen and the scorecard, run against a local web server
 * that serves the files in stubs/standin/web/data. The tests check the live cards in the pager and
 * their page indicator, keeping the selected page across the five-second re-fetch, and a missing
 * or empty feed. They also check that the refresh stops when the screen closes, that recent rows
 * open the scorecard after a dialog, and the scorecard's batsmen list and status colours. openLive
 * builds the screen and waits for the first pager adapter. Most other helpers read views.
 */
package com.dorbetor.app;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.big2ad.R;
import com.dorbetor.app.activity.Main2Activity;
import com.dorbetor.app.activity.full_scoreboard;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import standin.web.WebStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CricketTest {
    /**
     * Datapaths are this prefix plus the match id and a trailing slash, for example 2003/.
     */
    private static final String MATCH = "http://ams.mapps.cricbuzz.com/cbzandroid/2.0/match/";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private WebStandIn web;
    private ActivityController<Main2Activity> screen;
    private Main2Activity activity;
    private ViewPager pager;

    @Before
    public void startWeb() {
        // Each test gets its own server, which is stopped afterwards; one test swaps it for a
        // server rooted at an empty folder.
        web = WebStandIn.start(new File("stubs/standin/web/data"));
    }

    @After
    public void stopWeb() {
        web.stop();
    }

    @Test
    public void liveCardsKeepTheirPageAcrossTheFiveSecondRefresh() throws Exception {
        openLive();
        // inprogress, stump and tea stay; the complete and preview matches go to the recent list
        assertEquals(3, pager.getAdapter().getCount());
        View first = pager.getChildAt(0);
        View second = pager.getChildAt(1);
        assertEquals("Neutral Cup T20 Series, T20", text(first, R.id.textView_tour));
        assertEquals("98/3", text(first, R.id.textView_team1_score));
        assertEquals("171/6 (20)", text(first, R.id.textView_team2_score));
        assertEquals("312", text(second, R.id.textView_team1_score));
        assertEquals("145/2", text(second, R.id.textView_team2_score));
        // The batter text keeps a trailing space after the bracketed runs.
        assertEquals("D. North (31) ", text(first, R.id.txt_bat_1));
        assertEquals("ReqRR : 8.54", text(first, R.id.textView_reqRR));
        assertEquals("CurRR : 8.65", text(first, R.id.textView_curRR));
        assertEquals("Riverside Oval, Lakeview, Northland", text(first, R.id.textView_location));
        assertEquals(View.VISIBLE, first.findViewById(R.id.imageView_live).getVisibility());
        // Only the first card shows the live icon.
        assertEquals(View.GONE, second.findViewById(R.id.imageView_live).getVisibility());
        assertDot(0);

        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertDot(1);
        // A refresh installs a new adapter, so waiting for the reference to change shows the
        // re-fetch has landed; the page must still be 1 afterwards.
        Object before = pager.getAdapter();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestHost.idleUntil(() -> pager.getAdapter() != before);
        assertEquals(1, pager.getCurrentItem());
        assertDot(1);
    }

    @Test
    public void aMissingOrEmptyFeedLeavesThePagesAsTheyAre() throws Exception {
        openLive();
        pager.setCurrentItem(1, false);
        Object pages = pager.getAdapter();
        // The file path under the folder mirrors the host and path of the feed URL, so a server
        // rooted at the folder serves it once the file is written.
        File feed = new File(folder.getRoot(), "ams.mapps.cricbuzz.com/cbzandroid/2.0/currentmatches.json");
        web.stop();
        // Until the file is written, the feed is missing, which is the first case checked.
        web = WebStandIn.start(folder.getRoot());
        refreshAndSettle();
        assertSame(pages, pager.getAdapter());
        assertEquals(1, pager.getCurrentItem());

        feed.getParentFile().mkdirs();
        // An empty JSON array is the second case, and it must also leave the existing adapter and
        // pages in place.
        Files.writeString(feed.toPath(), "[]");
        refreshAndSettle();
        assertSame(pages, pager.getAdapter());
        // Selecting another page still moves the indicator after the empty refresh.
        pager.setCurrentItem(0, false);
        ShadowLooper.idleMainLooper();
        assertDot(0);
    }

    @Test
    public void closingTheScreenEndsTheRefresh() throws Exception {
        openLive();
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // A zero next-task time means no task is left queued on the main looper, so the periodic
        // refresh stopped with the screen.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void aRecentRowOpensItsScorecardAfterTheAdFails() throws Exception {
        openLive();
        RecyclerView list = activity.findViewById(R.id.rv_recent);
        // The recent list fills from its own asynchronous fetch; the extra idle lets the
        // RecyclerView lay out its rows.
        TestHost.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        ShadowLooper.idleMainLooper();
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Coastal One-Day Cup, ODI", text(row, R.id.textView_tour));
        assertEquals("Team Central won by 5 wickets", text(row, R.id.textView_opt));
        assertEquals("248/5", text(row, R.id.textView_team1_score));
        assertEquals("245/9 (50)", text(row, R.id.textView_team2_score));

        row.performClick();
        // The click first shows a dialog; after it is dismissed, nothing has started yet.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // The scorecard starts only after a further 300 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent scorecard = shadowOf(activity).getNextStartedActivity();
        assertEquals(full_scoreboard.class.getName(), scorecard.getComponent().getClassName());
        assertEquals(MATCH + "2003/", scorecard.getStringExtra("datapath"));
        assertEquals("CEN vs CST", scorecard.getStringExtra("matchDesc"));
        assertEquals("Team Central won by 5 wickets", scorecard.getStringExtra("status"));
    }

    @Test
    public void aLiveCardOpensTheScorecardWithNotOutAndBattingInBlue() throws Exception {
        openLive();
        pager.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MATCH + "2001/", intent.getStringExtra("datapath"));
        full_scoreboard scoreboard = Robolectric.buildActivity(full_scoreboard.class, intent).setup().get();
        assertEquals("NOR vs SOU", text(scoreboard.getWindow().getDecorView(), R.id.tv_match_desc));
        assertEquals("Team North need 74 runs in 52 balls",
                text(scoreboard.getWindow().getDecorView(), R.id.tv_status));
        ListView list = scoreboard.findViewById(R.id.lv_batsmen);
        // The batsmen of all innings arrive asynchronously; 13 rows means every innings has been
        // parsed.
        TestHost.idleUntil(() -> list.getAdapter().getCount() == 13);

        Adapter batsmen = list.getAdapter();
        View row = batsmen.getView(0, null, list);
        assertEquals("A. South 54 38 5 2 142.11", text(row, R.id.stricker_player) + " "
                + text(row, R.id.stricker_player_run) + " " + text(row, R.id.stricker_player_bowl) + " "
                + text(row, R.id.stricker_player_4s) + " " + text(row, R.id.stricker_player_6s) + " "
                + text(row, R.id.stricker_player_sr));
        int blue = scoreboard.getColor(android.R.color.holo_blue_dark);
        int white = scoreboard.getColor(android.R.color.white);
        // Row 6 is a "not out" batsman, and the status is shown in blue.
        TextView notOut = status(batsmen.getView(6, null, list));
        assertEquals("not out", notOut.getText().toString());
        assertEquals(blue, notOut.getCurrentTextColor());
        // The view built for row 11 ("batting", blue) is passed back as the recycled view for row
        // 1, which must come out white, so the colour is reset on reuse.
        View recycled = batsmen.getView(11, null, list);
        assertEquals("batting", status(recycled).getText().toString());
        assertEquals(blue, status(recycled).getCurrentTextColor());
        assertEquals(white, status(batsmen.getView(1, recycled, list)).getCurrentTextColor());
    }

    private void openLive() throws InterruptedException {
        screen = Robolectric.buildActivity(Main2Activity.class).setup();
        activity = screen.get();
        pager = activity.findViewById(R.id.viewPager_liveScore);
        // The pager has no adapter until the first feed response is handled.
        TestHost.idleUntil(() -> pager.getAdapter() != null);
    }

    // The 5-s re-fetch runs; a fetch that changes nothing has no sign, so give it a second.
    private static void refreshAndSettle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Fifty 20 ms sleeps give about one second of real time for the background response, and
        // the main looper is drained after each sleep so posted results run.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The indicator must have one child per page, and only the child at the given page is
     * selected.
     */
    private void assertDot(int page) {
        View dots = activity.findViewById(R.id.indicator);
        assertEquals(pager.getAdapter().getCount(), ((android.view.ViewGroup) dots).getChildCount());
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            assertEquals(i == page, ((android.view.ViewGroup) dots).getChildAt(i).isSelected());
        }
    }

    private static TextView status(View row) {
        return row.findViewById(R.id.textView_player_status);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
