/*
 * Login screen offering email and password, Facebook sign-in and Google sign-in. The email path
 * validates the two fields and calls login, while the Facebook and Google paths go through their
 * helpers, whose callbacks end in socialLogin with type "f" or "g". Both login and socialLogin
 * send their params via AddShow.handleCall. On status "1" they store token, user id, name, email,
 * phone and an isLogin flag in Preferences, then open MainActivity and finish. onActivityResult
 * must forward results to the helpers, because both sign-in flows return through it.
 */
package com.dorbetor.app.activity;

import app.databinding.fragments.LoginBinding;
import app.databinding.fragments.LoginResponse;
import app.databinding.fragments.FacebookHelper;
import app.databinding.fragments.GoogleSignInHelper;
import app.databinding.fragments.Preferences;
import app.databinding.fragments.BaseActivity;
import app.databinding.fragments.BindingInflater;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.app.big2ad.R;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.gson.Gson;

import dmax.dialog.SpotsDialog;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    private LoginBinding binding;
    private GoogleSignInHelper googleLogin;
    private FacebookHelper facebookLogin;
    private SpotsDialog googleProgressDialog;
    private SpotsDialog progressDialog;
    /**
     * Preferences store that receives the session values after a successful login.
     */
    private Preferences session;

    /**
     * Checks email, then password, for emptiness only; the first empty field gets an inline error
     * and focus, and no format check is made.
     */
    private boolean isValid() {
        if (binding.email.getText().toString().isEmpty()) {
            binding.email.setError("Please enter email address.");
            binding.email.requestFocus();
            return false;
        } else if (binding.password.getText().toString().isEmpty()) {
            binding.password.setError("Please enter your password.");
            binding.password.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Shows the progress dialog and sends email and password through AddShow.handleCall; both
     * callbacks dismiss the dialog.
     */
    private void login() {
        progressDialog.show();

        HashMap<String, String> params = new HashMap<>();

        params.put("email", binding.email.getText().toString());
        params.put("password", binding.password.getText().toString());

        new AddShow().handleCall(this, 10001, params, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                progressDialog.dismiss();

                LoginResponse loginResponse = new Gson().fromJson(response, LoginResponse.class);

                // Status "1" is success and the response data is copied into the session. For
                // example, a user id of 42 is stored as the string "42" through the "" +
                // concatenation, and then MainActivity replaces this screen.
                if (loginResponse.getStatus().equals("1")) {

                    session.setString("token", loginResponse.getData().getToken());
                    session.setString("user_id", "" + loginResponse.getData().getUserId());
                    session.setString("name", loginResponse.getData().getName());
                    session.setString("email", loginResponse.getData().getEmail());
                    session.setString("phone", loginResponse.getData().getPhone());
                    session.setString("isLogin", "true");

                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();

                } else {

                    // On any other status the raw response is parsed again only to show its msg; a
                    // parse failure or a missing msg is logged and no toast appears.
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Toast.makeText(LoginActivity.this, "" + jsonObject.get("msg"), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailed(String error) {
                progressDialog.dismiss();

                try {
                    // onFailed shows the error string it receives as-is.
                    Toast.makeText(LoginActivity.this, error, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Sends the social account's email, name, type and id through AddShow.handleCall and handles
     * the reply the same way login does, storing the same session keys on status "1". Callers pass
     * "f" for Facebook and "g" for Google as the type.
     */
    private void socialLogin(final String name, final String email, final String social_id, final String type, final String photo) {
        HashMap<String, String> params = new HashMap<>();

        params.put("email", email);
        params.put("name", name);
        params.put("type", type);
        params.put("social_id", social_id);
        params.put("code", "");

        new AddShow().handleCall(this, 100015, params, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                progressDialog.dismiss();

                LoginResponse loginResponse = new Gson().fromJson(response, LoginResponse.class);

                if (loginResponse.getStatus().equals("1")) {

                    session.setString("token", loginResponse.getData().getToken());
                    session.setString("user_id", "" + loginResponse.getData().getUserId());
                    session.setString("name", loginResponse.getData().getName());
                    session.setString("email", loginResponse.getData().getEmail());
                    session.setString("phone", loginResponse.getData().getPhone());
                    session.setString("isLogin", "true");

                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();

                } else {

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Toast.makeText(LoginActivity.this, "" + jsonObject.get("msg"), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailed(String error) {
                progressDialog.dismiss();

                try {
                    Toast.makeText(LoginActivity.this, error, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google results are matched by GoogleSignInHelper.RC_SIGN_IN; every other request code is
        // handed to the Facebook helper, so a new startActivityForResult in this screen would also
        // reach it.
        if (GoogleSignInHelper.RC_SIGN_IN == requestCode) {
            googleLogin.onActivityResult(requestCode, resultCode, data);
        } else {
            facebookLogin.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (LoginBinding) BindingInflater.inflate(this, R.layout.activity_login);

        progressDialog = new SpotsDialog(this, R.style.Custom);

        session = new Preferences(this);

        googleProgressDialog = new SpotsDialog(this, R.style.Custom);

        // Sign-up replaces this screen rather than stacking on top of it, since finish follows the
        // start.
        binding.signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
                finish();
            }
        });

        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isValid()) {
                    return;
                } else {
                    login();
                }
            }
        });

        facebookLogin = new FacebookHelper(this);

        binding.facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                facebookLogin.logout();
                facebookLogin.login(LoginActivity.this, null);
            }
        });

        // Facebook login happens in two steps: onSuccess asks the helper for user info with the
        // new access token, and onProfile receives that info; errors and cancels are ignored
        // silently.
        facebookLogin.setLoginListener(new FacebookHelper.LoginCallback() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                facebookLogin.fetchUserInfo(loginResult.getAccessToken());
            }

            @Override
            public void onError(FacebookException exception) {
            }

            @Override
            public void onCancel() {
                //cancel facebook login
            }

            @Override
            public void onProfile(JSONObject userInfo) {
                // A null or empty profile is ignored. Otherwise token tracking stops and name,
                // email and id feed socialLogin; if any of those keys is missing, getString
                // throws, the error is only logged and no request is sent.
                if (userInfo != null && userInfo.length() > 0) {
                    try {
                        facebookLogin.stopAccessTokenTracking();

                        // Builds the large profile picture address from the Facebook user id and
                        // passes it as photo.
                        String profileImg = "https://graph.facebook.com/" + userInfo.getString("id") + "/picture?type=large";

                        socialLogin(userInfo.getString("name"), userInfo.getString("email"), userInfo.getString("id"), "f", profileImg);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFriends(JSONArray friendsArray) {
            }
        });

        // Created with this activity, whose onActivityResult forwards RC_SIGN_IN results back to
        // it.
        googleLogin = new GoogleSignInHelper(this);

        binding.googleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                googleLogin.signOut();
                googleLogin.signIn();
            }
        });

        // Google sign-in calls back here. Success goes to socialLogin with the account's display
        // name, email and id, and a null photo URL becomes an empty string.
        googleLogin.setListener(new GoogleSignInHelper.SignInCallback() {
            @Override
            public void onSignInSuccess(GoogleSignInAccount acct) {

                try {
                    socialLogin(acct.getDisplayName(), acct.getEmail(), acct.getId(), "g", acct.getPhotoUrl() != null ? acct.getPhotoUrl().toString() : "");

                } catch (Exception e) {
                    // If socialLogin throws, googleProgressDialog is dismissed only when it exists
                    // and is showing; the error and result callbacks below use the same guard.
                    if (googleProgressDialog != null && googleProgressDialog.isShowing()) {
                        googleProgressDialog.dismiss();
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int connectionResult, String errorMessage) {

                if (googleProgressDialog != null && googleProgressDialog.isShowing()) {
                    googleProgressDialog.dismiss();
                }
            }

            @Override
            public void onResult(Status status) {
                if (googleProgressDialog != null && googleProgressDialog.isShowing()) {
                    googleProgressDialog.dismiss();
                }
            }
        });
    }
}
