// Stand-in for Facebook's login screen: a name and email form; OK returns a token, Cancel none.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import standin.StandInForm;

public class FacebookActivity extends Activity {
    public static final int REQUEST_CODE = 64206;
    private static final String EXTRA_TOKEN = "facebook_token";
    private static final String EXTRA_USER_ID = "facebook_user_id";
    private static final String EXTRA_NAME = "facebook_name";
    private static final String EXTRA_EMAIL = "facebook_email";

    // The OK path without the form: a new token for the user of this email (same email, same id).
    public static Intent resultIntent(String name, String email) {
        UUID user = UUID.nameUUIDFromBytes(("facebook:" + email).getBytes(StandardCharsets.UTF_8));
        return new Intent()
                .putExtra(EXTRA_TOKEN, UUID.randomUUID().toString())
                .putExtra(EXTRA_USER_ID, String.valueOf(user.getMostSignificantBits() & Long.MAX_VALUE))
                .putExtra(EXTRA_NAME, name)
                .putExtra(EXTRA_EMAIL, email);
    }

    static AccessToken tokenOf(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_TOKEN) == null) {
            return null;
        }
        return new AccessToken(data.getStringExtra(EXTRA_TOKEN), data.getStringExtra(EXTRA_USER_ID),
                data.getStringExtra(EXTRA_NAME), data.getStringExtra(EXTRA_EMAIL));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any name and email are accepted with no check, where a real login verifies the account
        // with Facebook.
        StandInForm.show(this, "Log in with Facebook", null, values -> resultIntent(values[0], values[1]),
                new String[]{"Name", "Email"},
                new int[]{InputType.TYPE_CLASS_TEXT, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS});
    }
}
