/*
 * Registers a new account. The Sign up button checks the four required fields, then sends them
 * with the referral code through AddShow.handleCall with code 10002. A reply with status "1" is
 * parsed as a LoginResponse, its token and profile go into Preferences with isLogin set to "true",
 * and MainActivity replaces this screen. Any other status toasts the server's msg. The login link
 * switches to LoginActivity.
 */
package com.dorbetor.app.activity;

import app.databinding.fragments.ActivitySignUpBinding;
import app.databinding.fragments.LoginResponse;
import app.databinding.fragments.Preferences;
import app.databinding.fragments.BaseActivity;
import app.databinding.fragments.BindingInflater;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.big2ad.R;
import com.google.gson.Gson;

import dmax.dialog.SpotsDialog;

import java.util.HashMap;

import org.json.JSONObject;

public class SignUpActivity extends BaseActivity {
    private ActivitySignUpBinding binding;
    private SpotsDialog progressDialog;
    private Preferences session;

    /**
     * Returns true, and marks and focuses the field, when its text is empty.
     */
    private boolean isEmpty(TextView field, String error) {
        if (field.getText().toString().isEmpty()) {
            field.setError(error);
            field.requestFocus();
            return true;
        }
        return false;
    }

    private boolean isValid() {
        // && stops at the first empty field, so only that field gets an error and focus.
        return !isEmpty(binding.editName, "Please enter your name.")
                && !isEmpty(binding.editEmail, "Please enter email address.")
                && !isEmpty(binding.editPhone, "Please enter your phone number.")
                && !isEmpty(binding.editPassword, "Please enter your password.");
    }

    private void signUp() {
        progressDialog.show();

        HashMap<String, String> params = new HashMap<>();
        params.put("name", binding.editName.getText().toString());
        params.put("email", binding.editEmail.getText().toString());
        params.put("phone", binding.editPhone.getText().toString());
        params.put("password", binding.editPassword.getText().toString());
        // The referral code is optional: it is not checked and is sent as an empty string when
        // left blank.
        params.put("referral_code", binding.editReferral.getText().toString());

        new AddShow().handleCall(this, 10002, params, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                progressDialog.dismiss();

                LoginResponse loginResponse = new Gson().fromJson(response, LoginResponse.class);

                if (loginResponse.getStatus().equals("1")) {
                    session.setString("token", loginResponse.getData().getToken());
                    // Joining with "" turns a null user id into the text "null" rather than
                    // storing null.
                    session.setString("user_id", "" + loginResponse.getData().getUserId());
                    session.setString("name", loginResponse.getData().getName());
                    session.setString("email", loginResponse.getData().getEmail());
                    session.setString("phone", loginResponse.getData().getPhone());
                    // The flag is kept as text, so readers compare with the string "true".
                    session.setString("isLogin", "true");

                    // MainActivity starts before finish(), so going back from it does not return
                    // to sign-up.
                    startActivity(new Intent(SignUpActivity.this, MainActivity.class));
                    finish();
                } else {
                    try {
                        // Read from the raw JSON because LoginResponse has no msg getter. A
                        // missing msg throws and is only logged, so no toast appears.
                        Toast.makeText(SignUpActivity.this, "" + new JSONObject(response).get("msg"), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                progressDialog.dismiss();
                Toast.makeText(SignUpActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivitySignUpBinding) BindingInflater.inflate(this, R.layout.activity_sign_up);
        progressDialog = new SpotsDialog(this, R.style.Custom);
        session = new Preferences(this);

        binding.txtLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
                finish();
            }
        });

        binding.btnSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValid()) {
                    signUp();
                }
            }
        });
    }
}
