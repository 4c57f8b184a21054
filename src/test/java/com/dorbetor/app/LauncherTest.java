/*
 * Launching the app opens LoginActivity with the email and password fields, the login button, the
 * sign-up link and the Facebook and Google buttons all visible.
 */
package com.dorbetor.app;

import android.app.Activity;
import android.view.View;

import com.app.big2ad.R;
import com.dorbetor.app.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsTheLoginForm() throws Exception {
        Activity activity = TestHost.launch();

        assertTrue(activity instanceof LoginActivity);
        // Each of the six controls is checked on its own, so any hidden one fails the test.
        for (int id : new int[]{R.id.edit_email, R.id.edit_password, R.id.btn_login, R.id.txt_signup,
                R.id.btn_facebook, R.id.btn_google}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }
}
