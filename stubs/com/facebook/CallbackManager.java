// Stand-in for the Facebook SDK's CallbackManager: routes the stand-in login screen's result.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public class CallbackManager {
    private FacebookCallback<LoginResult> loginCallback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    // Called by LoginManager.registerCallback and LoginButton.registerCallback.
    public void setLoginCallback(FacebookCallback<LoginResult> callback) {
        loginCallback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FacebookActivity.REQUEST_CODE || loginCallback == null) {
            return false;
        }
        AccessToken token = FacebookActivity.tokenOf(data);
        if (resultCode == Activity.RESULT_OK && token != null) {
            // Every requested permission counts as granted, unlike a real login, where the user
            // may decline some.
            token.permissions = LoginManager.getInstance().getRequestedPermissions();
            AccessToken.setCurrentAccessToken(token);
            loginCallback.onSuccess(new LoginResult(token));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            loginCallback.onCancel();
        } else {
            loginCallback.onError(new FacebookException("Login returned no access token"));
        }
        return true;
    }
}
