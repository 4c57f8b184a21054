/*
 * Wraps Google Sign-In through a GoogleApiClient bound to one host activity. The constructor
 * builds options that request the user's email, and an auto-managed client whose connection
 * follows the activity's lifecycle. signIn launches the sign-in screen with RC_SIGN_IN, and the
 * host must forward onActivityResult here. There, success reports the account and any other
 * outcome reports its Status. signOut and revokeAccess report their Status through the same
 * listener.
 */
package app.databinding.fragments;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

public class GoogleSignInHelper implements GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = GoogleSignInHelper.class.getSimpleName();
    /**
     * Matched in onActivityResult; other request codes used by the host must differ from this
     * value.
     */
    public static final int RC_SIGN_IN = 9001;
    private GoogleApiClient googleApiClient;
    private GoogleSignInOptions signInOptions;

    /**
     * Every callback uses this without a null check, so setListener must run before sign-in,
     * sign-out, revoke or any connection failure.
     */
    private SignInCallback listener;
    private BaseActivity activity;

    public GoogleSignInHelper(BaseActivity activity) {
        this.activity = activity;
        initClient();
    }

    private void initClient(){
        // Configure the sign-in options
        signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API
        googleApiClient = new GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
                .build();
    }

    public void signOut() {
        // The pending result carries a Status, which is why the raw Result is cast back to Status
        // before reaching the listener.
        Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new ResultCallback() {
            @Override
            public void onResult(Result result) {
                handleStatus((Status)result);
            }

            public void handleStatus(Status status) {
                listener.onResult(status);
            }
        });
    }

    /**
     * Called through auto-manage when the connection fails; only the error code and message are
     * passed on.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        listener.onError(connectionResult.getErrorCode(),connectionResult.getErrorMessage());
    }

    public void setListener(SignInCallback listener) {
        this.listener = listener;
    }

    /**
     * The activity, not a fragment, starts the intent, so the result arrives at the activity's
     * onActivityResult.
     */
    public void signIn() {
        googleApiClient.connect();
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        activity.startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    public void revokeAccess() {
        Auth.GoogleSignInApi.revokeAccess(googleApiClient).setResultCallback(new ResultCallback() {
            @Override
            public void onResult(Result result) {
                handleStatus((Status)result);
            }

            public void handleStatus(Status status) {
                listener.onResult(status);
            }
        });
    }


    public GoogleSignInOptions getSignInOptions() {
        return signInOptions;
    }

    public GoogleApiClient getGoogleApiClient() {
        return googleApiClient;
    }

    /**
     * Setting the client or the options alone does not rebuild the other; signIn, signOut and
     * revokeAccess use whichever client is set.
     */
    public void setGoogleApiClient(GoogleApiClient googleApiClient) {
        this.googleApiClient = googleApiClient;
    }

    public void setSignInOptions(GoogleSignInOptions signInOptions) {
        this.signInOptions = signInOptions;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored, so the host can forward every result here.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                // Signed in successfully
                listener.onSignInSuccess(result.getSignInAccount());
            } else {
                // Sign-in failed, pass on the status
                listener.onResult(result.getStatus());
            }
        }
    }

    public interface SignInCallback {
        void onResult(Status status);
        void onSignInSuccess(GoogleSignInAccount acct);
        void onError(int code, String message);
    }

}
