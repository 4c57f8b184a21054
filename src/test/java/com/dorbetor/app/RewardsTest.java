/*
 * Checks the reward features against the server reached through TestHost.call: the ten-question
 * quiz bonus, a question that times out, the spin wheel with its cooldown, and the invite page.
 * Each test first registers an account and stores its session, so balances and history start from
 * that new account. Quiz answers are read from the shown QuizFragment's question and matched to
 * the button texts, and each result screen is answered with a canceled result to move on. Dialogs
 * are searched by the start of their texts, since their views have no ids.
 */
package com.dorbetor.app;

import android.app.Activity;
import android.content.*;
import android.view.*;
import android.widget.TextView;

import app.databinding.fragments.Preferences;
import app.databinding.fragments.QuizFragment;
import com.app.big2ad.R;
import com.dorbetor.app.activity.*;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.DecimalFormat;

import static com.dorbetor.app.MainScreenTest.idle;
import static com.dorbetor.app.MainScreenTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    @Before
    public void signIn() throws Exception {
        TestHost.signedIn("Asha", "asha@example.com");
    }

    private static String balance() throws Exception {
        // Server call 10004 answers with the account's current balance as a string, which the spin
        // test compares to the credited coins.
        return TestHost.call(10004).getJSONObject("data").getString("current_balance");
    }

    /** The view under root whose text starts with text (dialogs have no ids). */
    private static View find(View root, String text) {
        // Depth-first: the loop stops at the first match, and null comes back when no TextView in
        // the tree starts with text.
        View found = root instanceof TextView && ((TextView) root).getText().toString().startsWith(text) ? root : null;
        for (int i = 0; found == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found = find(((ViewGroup) root).getChildAt(i), text);
        }
        return found;
    }

    @Test
    public void tenRightAnswersClaimTheQuizBonus() throws Exception {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        int[] buttons = {R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four};
        for (int n = 1; n <= 10; n++) {
            QuizFragment shown = (QuizFragment) quiz.getSupportFragmentManager().findFragmentById(R.id.frame_quiz);
            // "0.##" drops a zero fraction, so 12.0 becomes "12" while 12.5 stays "12.5", the form
            // the buttons show.
            String right = new DecimalFormat("0.##").format(shown.getQuestion().getAnswer());
            View pick = null;
            for (int id : buttons) {
                if (text(quiz, id).equals(right)) {
                    // Exactly one button may show the right answer; a second match fails here, and
                    // none leaves pick null so the click throws.
                    assertNull(pick);
                    pick = quiz.findViewById(id);
                }
            }
            pick.performClick();
            idle(400);
            // After the tenth answer the test stops reading result screens and waits for the bonus
            // instead.
            if (n == 10) {
                break;
            }
            Intent result = shadowOf(quiz).getNextStartedActivityForResult().intent;
            if (n == 1) {
                ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
                assertEquals("Right Answer", text(screen, R.id.txt_msg));
                assertEquals("Answer : " + shown.getQuestion().getAnswer(), text(screen, R.id.txt_ans));
                screen.findViewById(R.id.iv_back).performClick();
                assertTrue(screen.isFinishing());
            }
            // Returning RESULT_CANCELED moves on; after n answers correct shows n and remaining 9
            // - n, e.g. 1 and 8 after the first.
            shadowOf(quiz).receiveResult(result, Activity.RESULT_CANCELED, null);
            assertEquals("" + n, text(quiz, R.id.txt_correct));
            assertEquals("" + (9 - n), text(quiz, R.id.txt_remaining));
        }
        TestHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("5.0 Coins added to your wallet", ShadowToast.getTextOfLatestToast());
        // The first history entry of type 0 must be the quiz bonus of 5 coins.
        JSONObject entry = TestHost.call(10005, "type", "0").getJSONArray("data").getJSONObject(0);
        assertEquals("Quiz Reward Bonus", entry.getString("title"));
        assertEquals("5", entry.getString("amount"));
    }

    @Test
    public void aQuestionLeftUnansweredCountsAsWrong() {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        // After 30 s no result screen has opened yet; 1.4 s more lets the question time out.
        idle(30_000);
        assertNull(shadowOf(quiz).getNextStartedActivityForResult());
        idle(1_400);
        Intent result = shadowOf(quiz).getNextStartedActivityForResult().intent;
        // The default is true, so a missing extra fails just as a right answer would.
        assertFalse(result.getBooleanExtra("isTrue", true));
        shadowOf(quiz).receiveResult(result, Activity.RESULT_CANCELED, null);
        assertEquals("1", text(quiz, R.id.txt_wrong));
    }

    private static boolean coolingDown(MainActivity main) {
        // A disabled button and a number above 100 on the spin text mean a cooldown runs; parseInt
        // throws while the text is START.
        return !main.findViewById(R.id.iv_spin_wheel_button).isEnabled() && Integer.parseInt(text(main, R.id.spin_text)) > 100;
    }

    @Test
    public void spinsCreditOnlyWinsAndTheCooldownOutlivesTheWheel() throws Exception {
        MainActivity main = MainScreenTest.start();
        main.findViewById(R.id.card_spin).performClick();
        View button = main.findViewById(R.id.iv_spin_wheel_button);
        String credited = null;
        boolean lost = false;
        // The slot is random: spin again after each cooldown until both a win and a loss came.
        for (int spin = 1; ; spin++) {
            // Gives up after 39 spins; the button must be enabled again after each cooldown.
            assertTrue(spin < 40 && button.isEnabled());
            button.performClick();
            idle(5_000);
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            TextView won = (TextView) find(dialog, "you won ");
            if (won == null) {
                find(dialog, "Ok").performClick();
                lost = true;
            } else if (credited == null) {
                // The third word of the message, e.g. "you won 25 coins" gives "25".
                final String coins = won.getText().toString().split(" ")[2];
                find(dialog, "Add To Wallet").performClick();
                TestHost.idleUntil(() -> text(main, R.id.txt_balance).equals(coins));
                credited = coins;
            } else {
                // Wins after the first are canceled, so the balance stays at the first credit.
                find(dialog, "Cancel").performClick();
            }
            idle(100);
            // The server balance is the first win, or "0" before any, so losses and canceled wins
            // credit nothing.
            assertEquals(credited == null ? "0" : credited, balance());
            assertTrue(coolingDown(main));
            if (lost && credited != null) {
                break;
            }
            // 120 s ends the cooldown, and the spin text reads START again.
            idle(120_000);
            assertEquals("START", text(main, R.id.spin_text));
        }

        main.findViewById(R.id.iv_back).performClick();
        main.findViewById(R.id.card_spin).performClick();
        // Leaving the wheel and opening it again keeps the running cooldown.
        idle(1_000);
        assertTrue(coolingDown(main));
    }

    @Test
    public void invitePageSharesTheReferralCode() {
        MainActivity main = MainScreenTest.start();
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        String code = new Preferences(main).getString("user_id");
        assertEquals(code, text(main, R.id.txt_referral_code));

        main.findViewById(R.id.txt_copy_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        main.findViewById(R.id.btn_invite).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        // The shared text carries the code after a space.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(" " + code));
    }
}
