// Stand-in for Google Play services' Auth: sign-in goes through the stand-in GoogleSignInActivity.
package app.databinding.fragments;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInActivity;
import com.google.android.gms.common.api.Status;

public final class Auth {
    public static final String GOOGLE_SIGN_IN_API = "Auth.GOOGLE_SIGN_IN_API";
    public static final SignInApi GoogleSignInApi = new SignInApi();
    private static final int SIGN_IN_CANCELLED = 12501;

    public static class SignInApi {
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent(client.getContext(), GoogleSignInActivity.class);
        }

        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            GoogleSignInAccount account = data == null ? null
                    : (GoogleSignInAccount) data.getParcelableExtra(GoogleSignInActivity.EXTRA_ACCOUNT);
            // Any result without an account counts as a cancel; the real API can also report other
            // failure codes.
            return new GoogleSignInResult(account, account != null ? new Status(0, "Signed in")
                    : new Status(SIGN_IN_CANCELLED, "Sign-in cancelled"));
        }

        // No session is kept between sign-ins, so signing out and revoking always succeed.
        public PendingResult signOut(GoogleApiClient client) {
            return new PendingResult(new Status(0, "Signed out"));
        }

        public PendingResult revokeAccess(GoogleApiClient client) {
            return new PendingResult(new Status(0, "Access revoked"));
        }
    }

    public static class PendingResult {
        private final Status status;

        PendingResult(Status status) {
            this.status = status;
        }

        public void setResultCallback(final ResultCallback callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(status));
        }
    }
}
