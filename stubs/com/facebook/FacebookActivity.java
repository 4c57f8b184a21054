// Stand-in for Facebook's login screen: a name and email form; OK returns a token, Cancel none.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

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
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Log in with Facebook");
        final EditText name = new EditText(this);
        name.setHint("Name");
        final EditText email = new EditText(this);
        email.setHint("Email");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        Button ok = new Button(this);
        ok.setText("OK");
        ok.setOnClickListener(v -> {
            if (name.getText().toString().trim().isEmpty()) {
                name.setError("Enter your name");
            } else if (email.getText().toString().trim().isEmpty()) {
                email.setError("Enter your email");
            } else {
                setResult(RESULT_OK, resultIntent(name.getText().toString().trim(), email.getText().toString().trim()));
                finish();
            }
        });
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        form.addView(title);
        form.addView(name);
        form.addView(email);
        form.addView(ok);
        form.addView(cancel);
        setContentView(form);
    }
}
