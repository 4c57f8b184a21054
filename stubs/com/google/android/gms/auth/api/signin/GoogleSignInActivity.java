// Stand-in for Google's sign-in screen: a name and email form; OK returns the account, Cancel none.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import standin.StandInForm;

public class GoogleSignInActivity extends Activity {
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    // The OK path without the form: the result intent carrying the account of this name and email.
    public static Intent resultIntent(String name, String email) {
        String id = UUID.nameUUIDFromBytes(("google:" + email).getBytes(StandardCharsets.UTF_8)).toString();
        return new Intent().putExtra(EXTRA_ACCOUNT, new GoogleSignInAccount(id, name, email));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StandInForm.show(this, "Sign in with Google", null, values -> resultIntent(values[0], values[1]),
                new String[]{"Name", "Email"},
                new int[]{InputType.TYPE_CLASS_TEXT, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS});
    }
}
