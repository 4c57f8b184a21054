/*
 * Robolectric tests drive MainActivity's Wallet page and RedeemActivity against the in-process
 * server, whose JSON records live in the "admodule_server" preferences file. Each test starts
 * signed in with one credit. It then navigates the tab rows by clicking their children, issues
 * server calls or UI taps, and drains the main looper before reading list rows and toasts. The
 * helpers share no fields, so tests depend only on the preferences state that the setup and
 * earlier steps leave. Withdrawal statuses are changed by editing that file directly, because no
 * request code settles a withdrawal.
 */
package com.dorbetor.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.big2ad.R;
import com.dorbetor.app.activity.MainActivity;
import com.dorbetor.app.activity.RedeemActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14 (wallet page, its Transaction and Redeem tabs, Withdraw) and J15 (a withdrawal request). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class WalletTest {

    /**
     * Each test begins signed in as Ann with one 50-coin wallet entry titled "Quiz bonus", so
     * every balance figure below counts from 50.
     */
    @Before
    public void creditedSession() throws Exception {
        TestHost.signedIn("Ann", "ann@example.com");
        TestHost.call(10003, "title", "Quiz bonus", "amount", "50");
    }

    @Test
    public void walletListsTransactionsReloadsOnPullAndWithdrawOpensRedeem() throws Exception {
        MainActivity main = wallet();

        // Fifty credited with no withdrawals yet, so the balance text is exactly "50".
        assertEquals("50", text(main, R.id.txt_wallet_balance));
        assertEquals(Arrays.asList("Quiz bonus"), rows(main, R.id.rec_transactionHistory, R.id.txt_title));
        // This credit is made after the wallet has loaded, so the rows are only checked again
        // after the pull below reloads them.
        TestHost.call(10003, "title", "Spin", "amount", "20");
        pull(main, R.id.rec_transactionHistory);
        // Rows come newest first, matching AddShow's records, which walks the stored list from its
        // end.
        assertEquals(Arrays.asList("Spin", "Quiz bonus"), rows(main, R.id.rec_transactionHistory, R.id.txt_title));
        assertEquals(Arrays.asList("20", "50"), rows(main, R.id.rec_transactionHistory, R.id.txt_amount));

        main.findViewById(R.id.btn_withdraw).performClick();
        // The started activity is read only after draining the looper, in case the click posts its
        // work instead of starting RedeemActivity at once.
        settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RedeemActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void leavingTheWalletWhileTheAdFailsOpensNothing() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = wallet(screen);
        main.findViewById(R.id.btn_withdraw).performClick();
        // Only 100 ms of looper time pass, so anything the click scheduled for later has not run
        // yet when the screen is torn down.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Pause, stop and destroy run before the settle, so whatever was still pending must not
        // start RedeemActivity on the dead screen.
        screen.pause().stop().destroy();
        settle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void redeemRecordsAPendingRequestThatTheRedeemTabShows() throws Exception {
        RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class).setup().get();
        // Picks the Freecharge method; the withdrawal history below expects that name stored as
        // the request's method.
        redeem.findViewById(R.id.rb_freecharge).performClick();
        ((EditText) redeem.findViewById(R.id.detail)).setText("9876543210");
        ((EditText) redeem.findViewById(R.id.amount)).setText("30");
        redeem.findViewById(R.id.btn_redeem).performClick();
        // The server reply arrives by a posted callback, and finishing the activity is taken as
        // the sign that the submission succeeded.
        TestHost.idleUntil(redeem::isFinishing);

        assertEquals("Withdrawal request submitted", ShadowToast.getTextOfLatestToast());
        // Fifty credited minus the pending 30 gives 20, because AddShow's balance already
        // subtracts pending ("0") requests.
        assertEquals("20", TestHost.call(10004).getJSONObject("data").getString("current_balance"));
        assertEquals("Freecharge", TestHost.call(10007).getJSONArray("data").getJSONObject(0).getString("method"));
        // The wallet is opened only after the request exists, so the Redeem tab shows it on its
        // first load without a pull.
        MainActivity main = redeemTab(wallet());
        // The row's txt_email field shows the entered phone number.
        assertEquals(Arrays.asList("9876543210"), rows(main, R.id.rec_redeemHistory, R.id.txt_email));
        assertEquals(Arrays.asList("30"), rows(main, R.id.rec_redeemHistory, R.id.txt_amount));
        assertEquals(Arrays.asList("Pending"), rows(main, R.id.rec_redeemHistory, R.id.txt_status));
    }

    @Test
    public void redeemRefusesAnEmptyFieldAndAnAmountOverTheBalance() throws Exception {
        RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class).setup().get();
        EditText number = redeem.findViewById(R.id.detail);
        EditText amount = redeem.findViewById(R.id.amount);
        // With both fields empty, only the number error is expected, because validation stops at
        // the first empty field.
        redeem.findViewById(R.id.btn_redeem).performClick();
        assertEquals("Please enter your number", number.getError().toString());
        number.setText("9876543210");
        redeem.findViewById(R.id.btn_redeem).performClick();
        assertEquals("Please enter the amount", amount.getError().toString());
        // No request reaches the server while a field is empty, so the history stays at zero
        // entries.
        assertEquals(0, TestHost.call(10007).getJSONArray("data").length());

        // 51 is one over the 50 balance, and the refusal comes back from the server as a toast,
        // not as a field error.
        amount.setText("51");
        redeem.findViewById(R.id.btn_redeem).performClick();
        TestHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast());
        // After a refusal the screen stays open and the balance is untouched.
        assertFalse(redeem.isFinishing());
        assertEquals("50", TestHost.call(10004).getJSONObject("data").getString("current_balance"));
    }

    @Test
    public void redeemTabShowsNothingForNoRequestsThenEachStatusByItsCode() throws Exception {
        // The test expects Bob to start with no wallet entries and no requests, so both lists are
        // empty.
        TestHost.signedIn("Bob", "bob@example.com");
        MainActivity main = redeemTab(wallet());
        assertTrue(rows(main, R.id.rec_transactionHistory, R.id.txt_title).isEmpty());
        assertTrue(rows(main, R.id.rec_redeemHistory, R.id.txt_status).isEmpty());

        // Nine coins cover the three requests below, which total 1 + 2 + 3 = 6.
        TestHost.call(10003, "title", "Spin", "amount", "9");
        for (String amount : new String[]{"1", "2", "3"}) {
            // AddShow numbers withdrawal ids from 1 in the per-test preferences, so these requests
            // get ids 1, 2 and 3 in this order.
            TestHost.call(10006, "method", "Paytm", "number", "9000000002", "amount", amount);
        }
        // Request 1 becomes paid and request 2 failed, while request 3 stays pending ("0").
        settle("1", "2");
        pull(main, R.id.rec_redeemHistory);
        // Newest first, so amounts 3, 2 and 1 line up with statuses Pending, Failed (code "2") and
        // Success (code "1").
        assertEquals(Arrays.asList("3", "2", "1"), rows(main, R.id.rec_redeemHistory, R.id.txt_amount));
        assertEquals(Arrays.asList("Pending", "Failed", "Success"), rows(main, R.id.rec_redeemHistory, R.id.txt_status));
    }

    // MainActivity with its Wallet tab tapped, both history lists loaded.
    private static MainActivity wallet() throws Exception {
        return wallet(Robolectric.buildActivity(MainActivity.class).setup());
    }

    /**
     * Taps the third child of the main tab row, waits for the redeem list to appear in the view
     * tree, checks that the pager is on index 2, then drains the looper so both history lists
     * finish loading.
     */
    private static MainActivity wallet(ActivityController<MainActivity> screen) throws Exception {
        MainActivity main = screen.get();
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        TestHost.idleUntil(() -> main.findViewById(R.id.rec_redeemHistory) != null);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        settle();
        return main;
    }

    /**
     * Taps the second child of the wallet's own tab row and checks that the inner pager moved to
     * index 1.
     */
    private static MainActivity redeemTab(MainActivity main) throws Exception {
        ((ViewGroup) main.findViewById(R.id.walletTabLayout)).getChildAt(1).performClick();
        settle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.walletViewPager)).getCurrentItem());
        return main;
    }

    // Marks the server's withdrawal requests paid ("1") and failed ("2") by id, as its operator would.
    private static void settle(String paid, String failed) throws Exception {
        // Writes straight into the store AddShow reads: the same "admodule_server" file and the
        // same "withdrawals" key holding a JSON array of request records.
        SharedPreferences store = RuntimeEnvironment.getApplication().getSharedPreferences("admodule_server", Context.MODE_PRIVATE);
        JSONArray requests = new JSONArray(store.getString("withdrawals", "[]"));
        for (int i = 0; i < requests.length(); i++) {
            String id = requests.getJSONObject(i).getString("id");
            if (id.equals(paid) || id.equals(failed)) {
                // A matching id gets "1" when it is the paid one and "2" otherwise, so passing one
                // id for both marks it paid.
                requests.getJSONObject(i).put("status", id.equals(paid) ? "1" : "2");
            }
        }
        // commit writes synchronously, so the new statuses are stored by the time settle returns.
        store.edit().putString("withdrawals", requests.toString()).commit();
    }

    // A finger pulling the list's SwipeRefreshLayout down by 80 px, then the reload.
    private static void pull(Activity activity, int list) throws Exception {
        // Assumes the list's direct parent is its SwipeRefreshLayout, so the touch events go to
        // that parent and not to the list.
        View swipe = (View) activity.findViewById(list).getParent();
        long t = SystemClock.uptimeMillis();
        // All three events share down time t. The finger moves from y=20 to y=100, an 80 px drag,
        // and lifts 100 ms after touching down.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        settle();
    }

    /**
     * Sleeps 50 ms of real time so work on other threads can post back, then runs one second of
     * main-looper time so the posted callbacks and delayed UI work execute.
     */
    private static void settle() throws Exception {
        Thread.sleep(50);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads one field per child view of the list, in child order. Only rows the list has laid out
     * count, so the tall h1200dp screen set on the class leaves room for every row these tests
     * expect.
     */
    private static List<String> rows(Activity activity, int list, int field) {
        ViewGroup rows = activity.findViewById(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(field)).getText().toString());
        }
        return texts;
    }
}
