// Stand-in for Google's sign-in screen: a name and email form; OK returns the account, Cancel none.
package com.google.android.gms.auth.api.signin;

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
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Sign in with Google");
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
