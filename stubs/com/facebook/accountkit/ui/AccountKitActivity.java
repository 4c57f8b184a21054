// Stand-in for Account Kit's phone-verification screen: a phone field; OK verifies, Cancel cancels.
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import standin.StandInForm;

public class AccountKitActivity extends Activity {
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitConfiguration";
    public static final String EXTRA_RESULT = "account_kit_log_in_result";

    /**
     * Only TOKEN exists in this stub; Account Kit's ResponseType also has CODE, for an
     * authorization code.
     */
    public enum ResponseType {
        TOKEN
    }

    // The OK path without the form: records the account of this number for
    // AccountKit.getCurrentAccount and returns the result intent.
    public static Intent resultIntent(String phoneNumber) {
        // Any number typed is accepted, with no SMS code sent or checked as Account Kit does.
        UUID user = UUID.nameUUIDFromBytes(("phone:" + phoneNumber).getBytes(StandardCharsets.UTF_8));
        String id = String.valueOf(user.getMostSignificantBits() & Long.MAX_VALUE);
        AccountKit.setCurrentAccount(new Account(id, new PhoneNumber(phoneNumber)));
        AccessToken token = new AccessToken(UUID.randomUUID().toString(), id);
        return new Intent().putExtra(EXTRA_RESULT, new AccountKitLoginResult(token, false));
    }

    public static Intent cancelledIntent() {
        return new Intent().putExtra(EXTRA_RESULT, new AccountKitLoginResult(null, true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StandInForm.show(this, "Verify your phone number", cancelledIntent(), values -> resultIntent(values[0]),
                new String[]{"Phone number"}, new int[]{InputType.TYPE_CLASS_PHONE});
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, cancelledIntent());
        finish();
    }
}
