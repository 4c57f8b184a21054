// Stand-in for Account Kit's AccountKit: the account of the last phone verification, on the main looper.
package com.facebook.accountkit;

import android.os.Handler;
import android.os.Looper;

public final class AccountKit {
    private static Account currentAccount;

    // Set by the stand-in AccountKitActivity when a number is verified.
    public static void setCurrentAccount(Account account) {
        currentAccount = account;
    }

    public static void getCurrentAccount(final AccountKitCallback<Account> callback) {
        final Account account = currentAccount;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (account != null) {
                callback.onSuccess(account);
            } else {
                callback.onError(new AccountKitError("No phone number has been verified"));
            }
        });
    }
}
