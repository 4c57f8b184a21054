/*
 * Robolectric tests of MainActivity after sign-in. They cover the balance display and its refusal
 * case, tab and pager sync, drawer rows acting by position (including logout), the store-update
 * dialog, the two-step back exit through ExitActivity, and the home cards with the spin-wheel
 * fragment. Every test signs in first, and the store listing is cleared after each test. The
 * static helpers start, idle and text are package-visible, and started reports what a screen
 * launched, as a class name or a URI.
 */
package com.dorbetor.app;

import android.app.*;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.fragments.Preferences;
import app.databinding.fragments.SpinWheelFragment;
import com.app.big2ad.R;
import com.dorbetor.app.activity.*;
import com.dorbetor.app.service.RadiophonyService;
import com.github.javiersantos.appupdater.AppUpdaterUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Preferences prefs = new Preferences(RuntimeEnvironment.getApplication());

    @Before
    public void signIn() throws Exception {
        TestHost.signedIn("Asha", "asha@example.com");
    }

    @After
    public void noNewerVersion() {
        // Without this reset, a newer store version set by one test would show the update dialog
        // in later tests.
        AppUpdaterUtils.setStoreListing(null, null);
    }

    static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the startup work the screen posted, such as loading the balance, before the test
        // reads the views.
        ShadowLooper.idleMainLooper();
        return main;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String started(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Explicit intents report their class name, implicit ones (market or web links) report
        // their data URI, and null means nothing was started.
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    @Test
    public void tabsAndPagerStayInStepAndTheBalanceIsShown() throws Exception {
        // Records a 7.5 reward before the screen starts, so the loaded balance shows 7.5 and is
        // also saved under "balance".
        TestHost.call(10003, "title", "Spin Reward Bonus", "amount", "7.5");
        MainActivity main = start();
        assertEquals("7.5", text(main, R.id.txt_balance));
        assertEquals("7.5", prefs.getString("balance"));

        ViewGroup tabs = main.findViewById(R.id.tab_layout);
        ViewPager pager = main.findViewById(R.id.view_pager);
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        // Moving the pager to page 1 must select tab 1 and deselect tab 2, so sync works in both
        // directions.
        pager.setCurrentItem(1);
        assertTrue(tabs.getChildAt(1).isSelected() && !tabs.getChildAt(2).isSelected());

        // A refused balance call (the session has gone) leaves the shown balance.
        TestHost.call(10003, "title", "Quiz Reward Bonus", "amount", "2");
        // With the token replaced, the next balance call is refused, and the 2 just recorded must
        // not replace the shown 7.5.
        prefs.setString("token", "gone");
        main.loadBalance();
        idle(10);
        assertEquals("7.5", text(main, R.id.txt_balance));
    }

    private static String drawerRow(MainActivity main, int position) {
        main.findViewById(R.id.iv_menu).performClick();
        RecyclerView rows = main.findViewById(R.id.rv_drawer);
        // Scrolling first makes the row have a view; findViewByPosition returns null for rows that
        // are not laid out.
        rows.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        rows.getLayoutManager().findViewByPosition(position).performClick();
        return started(main);
    }

    @Test
    public void drawerRowsActByPosition() {
        MainActivity main = start();
        main.findViewById(R.id.iv_menu).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Asha", text(main, R.id.txt_drawer_user_name));
        assertEquals("asha@example.com", text(main, R.id.txt_userCoin_drawer));
        assertNotNull(((ImageView) main.findViewById(R.id.img_drawer_user_image)).getDrawable());

        ViewPager pager = main.findViewById(R.id.view_pager);
        // Rows 2 and 1 start nothing and instead switch the pager, to page 1 and page 0.
        assertNull(drawerRow(main, 2));
        assertEquals(1, pager.getCurrentItem());
        assertNull(drawerRow(main, 1));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(ChangePWDActivity.class.getName(), drawerRow(main, 3));
        assertEquals("market://details?id=com.app.big2ad", drawerRow(main, 4));
        assertEquals("http://appsite.example/app/privacy_policy.html", drawerRow(main, 6));

        // With no store app, Rate us falls back to the web listing.
        String web = "https://play.google.com/store/apps/details?id=com.app.big2ad";
        // With activity checking on, starting an intent that nothing resolves fails, so the market
        // link fails and the web listing, registered as resolvable, is started instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        assertEquals(web, drawerRow(main, 5));

        // Logging out opens LoginActivity, stops the radio service, clears the token and finishes
        // the main screen.
        assertEquals(LoginActivity.class.getName(), drawerRow(main, 7));
        assertEquals(RadiophonyService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertEquals("", prefs.getString("token"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateDialogOnlyForANewerStoreVersion() {
        start();
        // The first start, with no store listing set, shows no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        AppUpdaterUtils.setStoreListing("1.1", "Faster spins");
        MainActivity main = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update available", shadowOf(dialog).getTitle().toString());
        assertEquals("Faster spins", shadowOf(dialog).getMessage().toString());
        // Accepting the dialog opens the store listing for the app.
        dialog.getButton(BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=com.app.big2ad", started(main));
    }

    @Test
    public void backAsksAndYesLeavesThroughTheExitScreen() {
        MainActivity main = start();
        main.onBackPressed();
        // The exit question appears only after a short delay, so 150 ms of looper time is run
        // first.
        idle(150);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to exit?", shadowOf(ask).getMessage().toString());
        // Declining closes the dialog, keeps the screen open and starts nothing.
        ask.getButton(BUTTON_NEGATIVE).performClick();
        idle(1000);
        assertFalse(ask.isShowing() || main.isFinishing());
        assertNull(started(main));

        main.onBackPressed();
        idle(150);
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        idle(500);
        assertEquals(ExitActivity.class.getName(), started(main));
        assertTrue(main.isFinishing());

        ExitActivity bye = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // The exit screen finishes itself between 1400 and 1500 ms after it starts.
        idle(1400);
        assertFalse(bye.isFinishing());
        idle(100);
        assertTrue(bye.isFinishing());
    }

    @Test
    public void homeCardsOpenTheirScreensAndTheSpinWheel() {
        MainActivity main = start();
        main.findViewById(R.id.card_quiz).performClick();
        assertEquals(QuizActivity.class.getName(), started(main));
        main.findViewById(R.id.card_radio).performClick();
        assertEquals(RadioActivity.class.getName(), started(main));
        main.findViewById(R.id.card_fm).performClick();
        assertEquals(Main2Activity.class.getName(), started(main));

        main.findViewById(R.id.card_spin).performClick();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof SpinWheelFragment);
        // The spin wheel is pushed onto the back stack, so the back icon pops it and empties the
        // container.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        main.findViewById(R.id.iv_back).performClick();
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.main_container));

        main.findViewById(R.id.card_spin).performClick();
        // With the wheel open, back pops the fragment instead of asking to exit, so no dialog
        // appears.
        main.onBackPressed();
        idle(150);
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.main_container));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
