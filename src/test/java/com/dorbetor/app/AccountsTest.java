/*
 * Robolectric tests of the account flows: email login, sign-up with referral codes, Google and
 * Facebook sign-in delivered as activity results, photo sharing before any login, and password
 * change. Small helpers type into fields, click and drain the main looper, and wait for the
 * server's answer. Another helper checks and answers a screen launched for a result. Every test
 * starts with no current AccountKit account and calls TestHost.signPackage first. The session
 * object reads back what the screens stored, and assertSignedIn checks the full signed-in state
 * after a successful flow.
 */
package com.dorbetor.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;

import com.app.big2ad.R;
import com.dorbetor.app.activity.ChangePWDActivity;
import com.dorbetor.app.activity.LoginActivity;
import com.dorbetor.app.activity.MainActivity;
import com.dorbetor.app.activity.SignUpActivity;
import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.share.Sharer;
import com.google.android.gms.auth.api.signin.GoogleSignInActivity;

import app.databinding.fragments.FacebookHelper;
import app.databinding.fragments.Preferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * Reads the same stored session values the screens write, so tests can check name, email,
     * token and user id after each flow.
     */
    private final Preferences session = new Preferences(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        // Clears any account set by an earlier test, so mobile verification starts unverified.
        AccountKit.setCurrentAccount(null);
        TestHost.signPackage();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static CharSequence error(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getError();
    }

    private static void click(Activity a, int id) {
        // The toast is reset before the click, so a toast found afterwards can only come from this
        // click; answer depends on that.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        // Runs the work the click posted, such as setting field errors, before the test asserts.
        ShadowLooper.idleMainLooper();
    }

    // Waits for the server's answer: MainActivity started, or a toast.
    private static Intent answer(Activity a) throws Exception {
        // The wait ends on whichever outcome comes first: the screen finishing after starting
        // MainActivity, or a toast. On the toast path nothing was started, so this returns null.
        TestHost.idleUntil(() -> a.isFinishing() || ShadowToast.getLatestToast() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    // The session was stored under the keys the other screens read, and the server knows its token.
    private void assertSignedIn(Intent started, String name, String email) throws Exception {
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(name, session.getString("name"));
        assertEquals(email, session.getString("email"));
        assertEquals("true", session.getString("isLogin"));
        // The stored user id must be non-empty; its exact value depends on the server.
        assertFalse(session.getString("user_id").isEmpty());
        assertEquals("1", TestHost.call(10004).getString("status"));
    }

    /**
     * Checks that the screen launched the expected activity for a result with the expected request
     * code, then feeds it the given result code and data.
     */
    private static void result(Activity a, Class<?> screen, int requestCode, int resultCode, Intent data) {
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(screen.getName(), sent.intent.getComponent().getClassName());
        assertEquals(requestCode, sent.requestCode);
        // Consumes the same launch from the plain started-activity queue, so later checks of that
        // queue see only what the result caused.
        shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(sent.intent, resultCode, data);
        // Lets the screen handle the result and post any follow-up work before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void emailLogin() throws Exception {
        // Creates the account on the server and a session; clearing the session afterwards leaves
        // only the server-side account.
        TestHost.signedIn("Asha", "asha@example.com");
        session.clearData(RuntimeEnvironment.getApplication()); // logout keeps the account
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        click(login, R.id.btn_login);
        assertNotNull(error(login, R.id.edit_email));
        type(login, R.id.edit_email, "asha@example.com");
        click(login, R.id.btn_login);
        assertNotNull(error(login, R.id.edit_password));
        // Both empty-field errors are set locally, before any request, so no toast appears.
        assertNull(ShadowToast.getLatestToast());

        type(login, R.id.edit_password, "wrong");
        click(login, R.id.btn_login);
        assertNull(answer(login));
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        // A rejected login stores no token.
        assertEquals("", session.getString("token"));

        type(login, R.id.edit_password, "secret");
        click(login, R.id.btn_login);
        assertSignedIn(answer(login), "Asha", "asha@example.com");
        // The phone number was never typed here; it comes from the account's stored data.
        assertEquals("9000000001", session.getString("phone"));
    }

    @Test
    public void signUp() throws Exception {
        // Registers a second account directly through the host and keeps its user_id, which later
        // serves as a valid referral code.
        String referrer = TestHost.call(10002, "name", "Ravi", "email", "ravi@example.com", "phone", "9000000002",
                "password", "pw", "referral_code", "").getJSONObject("data").getString("user_id");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.txt_signup);
        Intent opened = shadowOf(login).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), opened.getComponent().getClassName());
        Activity signUp = Robolectric.buildActivity(SignUpActivity.class, opened).setup().get();

        click(signUp, R.id.btn_signup);
        assertNotNull(error(signUp, R.id.edit_name));
        type(signUp, R.id.edit_name, "Meena");
        // This email differs only in letter case from the registered one, and the server still
        // reports it as taken.
        type(signUp, R.id.edit_email, "RAVI@example.com");
        type(signUp, R.id.edit_phone, "9000000003");
        click(signUp, R.id.btn_signup);
        assertNotNull(error(signUp, R.id.edit_password));
        type(signUp, R.id.edit_password, "pw2");
        click(signUp, R.id.btn_signup);
        assertNull(answer(signUp));
        assertEquals("Email already registered", ShadowToast.getTextOfLatestToast());

        type(signUp, R.id.edit_email, "meena@example.com");
        // An unknown referral code fails the whole sign-up, even with a fresh email.
        type(signUp, R.id.edit_referral, "999999");
        click(signUp, R.id.btn_signup);
        assertNull(answer(signUp));
        assertEquals("Invalid referral code", ShadowToast.getTextOfLatestToast());
        type(signUp, R.id.edit_referral, referrer);
        click(signUp, R.id.btn_signup);
        assertSignedIn(answer(signUp), "Meena", "meena@example.com");
        assertEquals("9000000003", session.getString("phone"));

        // A separately built sign-up screen is used only to check that its login link opens
        // LoginActivity.
        Activity back = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        click(back, R.id.txt_login);
        assertEquals(LoginActivity.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void googleSignIn() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_google);
        // A cancelled Google result starts nothing and leaves the login screen open.
        result(login, GoogleSignInActivity.class, 9001, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        click(login, R.id.btn_google);
        result(login, GoogleSignInActivity.class, 9001, Activity.RESULT_OK,
                GoogleSignInActivity.resultIntent("Gita", "gita@example.com"));
        assertSignedIn(answer(login), "Gita", "gita@example.com");
    }

    @Test
    public void facebookLogin() throws Exception {
        // The email sign-up creates the account that the Facebook login below must resolve to.
        String id = TestHost.call(10002, "name", "Farah", "email", "farah@example.com", "phone", "9000000004",
                "password", "pw", "referral_code", "").getJSONObject("data").getString("user_id");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_facebook);
        result(login, FacebookActivity.class, FacebookActivity.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        click(login, R.id.btn_facebook);
        result(login, FacebookActivity.class, FacebookActivity.REQUEST_CODE, Activity.RESULT_OK,
                FacebookActivity.resultIntent("Farah K", "farah@example.com"));
        // The stored name is the one registered by email, not the longer name carried by the
        // Facebook result; the next line shows both flows land on one user id.
        assertSignedIn(answer(login), "Farah", "farah@example.com");
        assertEquals(id, session.getString("user_id")); // the same account as the email sign-up
    }

    @Test
    public void facebookSharesAPhotoBeforeAnyLogin() {
        List<FacebookException> errors = new ArrayList<>();
        FacebookHelper facebook = new FacebookHelper(Robolectric.buildActivity(LoginActivity.class).setup().get());
        // The listener is set before sharing, so any error reported during sharePhoto is
        // collected.
        facebook.shareListener = new FacebookHelper.ShareCallback() {
            public void onSuccess(Sharer.Result result) {
            }

            public void onCancel() {
            }

            public void onError(FacebookException error) {
                errors.add(error);
            }
        };
        // A 1×1 bitmap is enough to run the share path before any login has happened.
        facebook.sharePhoto(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void changePassword() throws Exception {
        TestHost.signedIn("Asha", "asha@example.com");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.iv_menu);
        ((ViewGroup) main.findViewById(R.id.rv_drawer)).getChildAt(3).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ChangePWDActivity.class.getName(), opened.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(ChangePWDActivity.class, opened).setup().get();
        click(screen, R.id.btn_submit);
        // Submitting is refused until the mobile number has been verified.
        assertEquals("Please verify your mobile number", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.edit_mobile);
        // Clicking the mobile field launches AccountKitActivity with request code 1, and the
        // returned number fills the field.
        result(screen, AccountKitActivity.class, 1, Activity.RESULT_OK, AccountKitActivity.resultIntent("9876543210"));
        assertEquals("9876543210", ((EditText) screen.findViewById(R.id.edit_mobile)).getText().toString());

        click(screen, R.id.btn_submit);
        assertNotNull(error(screen, R.id.edit_old_password));
        type(screen, R.id.edit_old_password, "wrong");
        type(screen, R.id.edit_new_password, "fresh");
        type(screen, R.id.edit_confirm_password, "fresh!");
        click(screen, R.id.btn_submit);
        // On a mismatch, the screen shows a toast and empties both new-password fields, which is
        // why they are typed again below.
        assertEquals("Password not match", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) screen.findViewById(R.id.edit_new_password)).getText().toString());
        assertEquals("", ((EditText) screen.findViewById(R.id.edit_confirm_password)).getText().toString());

        type(screen, R.id.edit_new_password, "fresh");
        type(screen, R.id.edit_confirm_password, "fresh");
        click(screen, R.id.btn_submit);
        // The old-password check is answered by the server, so the test waits for the resulting
        // toast.
        TestHost.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Old password is incorrect", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.edit_old_password, "secret");
        click(screen, R.id.btn_submit);
        TestHost.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        // The screen finishes only after a short delay; 400 ms of looper time is enough for that.
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(screen.isFinishing());
        // Logging in with the new password succeeds, which shows the server stored the change.
        JSONObject relogin = TestHost.call(10001, "email", "asha@example.com", "password", "fresh");
        assertEquals("1", relogin.getString("status"));
    }
}
