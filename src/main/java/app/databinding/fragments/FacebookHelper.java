/*
 * Wraps the Facebook SDK for one host activity: login, fetching the profile and friends list,
 * sharing links, photos and videos, and tracking token and profile changes. The constructor
 * initializes the SDK and creates a CallbackManager. login and setupLoginButton each replace that
 * manager before registering their callbacks, and share registers on whichever manager is current
 * at that moment. Results reach the app only through loginListener and shareListener, which the
 * callbacks call without a null check, so both must be assigned first. The host must also forward
 * onActivityResult here so the current manager can dispatch results.
 */
package app.databinding.fragments;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Base64;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class FacebookHelper {
    private final static String TAG = FacebookHelper.class.getSimpleName();
    /**
     * Public, and also settable through setLoginListener. shareListener has no setter, so callers
     * assign it directly before any share call.
     */
    public LoginCallback loginListener;
    public ShareCallback shareListener;
    private BaseActivity activity;
    /**
     * Replaced on each login and setupLoginButton call. onActivityResult dispatches only to the
     * instance held at that moment.
     */
    private CallbackManager callbackManager;
    private AccessTokenTracker accessTokenTracker;
    private ProfileTracker profileTracker;
    /**
     * A snapshot taken in startTracking. The token tracker callback never reassigns it, so later
     * token changes do not show up here.
     */
    private AccessToken accessToken;
    private Profile profile;

    /**
     * The activity is stored first because sdkInitialize, activateApp and printKeyHash all read
     * it.
     */
    public FacebookHelper(BaseActivity activity) {
        this.activity = activity;
        FacebookSdk.sdkInitialize(this.activity);
        AppEventsLogger.activateApp(this.activity);
        callbackManager = CallbackManager.Factory.create();
        printKeyHash();
    }

    /**
     * Reads the signing certificates with GET_SIGNATURES, hashes each one with the SHA digest and
     * Base64-encodes the bytes. A missing package or digest algorithm ends the method quietly,
     * with no effect on the caller.
     */
    private void printKeyHash() {
        // Computes the key hash of each signing certificate; the result is not used
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        } catch (NoSuchAlgorithmException ignored) {
        }

    }

    public void setLoginListener(LoginCallback listener) {
        this.loginListener = listener;
    }

    /**
     * Starts login from ac when it is non-null, otherwise from fragment, so the result comes back
     * through that component's onActivityResult. The same three read permissions are requested in
     * setupLoginButton, so a change here needs matching there.
     */
    public void login(BaseActivity ac, Fragment fragment) {

        // Initialize Callback
        callbackManager = CallbackManager.Factory.create();
        // Set permissions
        if (ac != null) {
            LoginManager.getInstance().logInWithReadPermissions(ac, Arrays.asList("public_profile", "email", "user_friends"));
        } else {
            LoginManager.getInstance().logInWithReadPermissions(fragment, Arrays.asList("public_profile", "email", "user_friends"));
        }
        // Register callback
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                // Handle success response here
                loginListener.onSuccess(loginResult);
            }

            @Override
            public void onCancel() {
                // Handle cancel action here
                loginListener.onCancel();
            }

            @Override
            public void onError(FacebookException error) {
                //Handle error here
                loginListener.onError(error);
            }
        });
        // Initialize and start tracking
        startTracking();
    }

    /**
     * Sends two Graph requests in one asynchronous batch. The /me request asks for id, name,
     * gender and email and delivers to onProfile; the friends request asks only for uid and
     * delivers to onFriends. Listeners receive only the JSON, not the GraphResponse, so they
     * cannot see a request error.
     */
    public void fetchUserInfo(AccessToken newToken) {
        GraphRequest friendRequest;
        // Make request and handle response
        Bundle parameters = new Bundle();
        GraphRequest request = GraphRequest.newMeRequest(newToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                // Handle loaded data
                loginListener.onProfile(object);
            }
        });
        parameters.putString("fields", "id,name,gender,email");
        request.setParameters(parameters);
        friendRequest = GraphRequest.newMyFriendsRequest(newToken, new GraphRequest.GraphJSONArrayCallback() {
            @Override
            public void onCompleted(JSONArray objects, GraphResponse response) {
                loginListener.onFriends(objects);
            }
        });
        Bundle params = new Bundle();
        params.putString("fields", "uid");
        friendRequest.setParameters(params);

        // Batching ensures the logout in onBatchCompleted runs only after both requests have
        // completed.
        GraphRequestBatch batch = new GraphRequestBatch(request, friendRequest);
        batch.addCallback(new GraphRequestBatch.Callback() {
            @Override
            public void onBatchCompleted(GraphRequestBatch batch) {
                // Logging out clears the SDK's current login, so after the batch the token passed
                // in is no longer the current one.
                LoginManager.getInstance().logOut();
                // Application code when the batch finishes
            }
        });
        // Returns at once; the listener calls and the logout happen later, after this method has
        // returned.
        batch.executeAsync();
    }

    // Building upon existing Facebook Login Button
    public void setupLoginButton(com.facebook.login.widget.LoginButton facebookButton) {
        // Initialize Callback
        callbackManager = CallbackManager.Factory.create();
        // Set permissions
        facebookButton.setReadPermissions(Arrays.asList("public_profile", "email", "user_friends"));

        // The button starts login itself when tapped. Its results flow through the host's
        // forwarded onActivityResult into the manager created just above.
        facebookButton.registerCallback(callbackManager, new FacebookCallback<com.facebook.login.LoginResult>() {
            @Override
            public void onSuccess(final com.facebook.login.LoginResult loginResult) {
                // Handle success response here
                loginListener.onSuccess(loginResult);
            }

            @Override
            public void onCancel() {
                // Handle cancel action here
                loginListener.onCancel();
            }

            @Override
            public void onError(FacebookException error) {
                //Handle error here
                loginListener.onError(error);
            }
        });
        // Initialize Tracker and track its changes
        startTracking();
        printKeyHash();
    }

    // Share Dialog
    public void share(ShareContent content) {

        // Always built on the helper's activity, whichever component started login.
        ShareDialog dialog = new ShareDialog(activity);
        // Registers on the current callbackManager. The share result is dispatched only if the
        // host forwards onActivityResult while that same manager is still held.
        dialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(final Sharer.Result result) {
                // Handle success response here
                shareListener.onSuccess(result);
            }

            @Override
            public void onCancel() {
                // Handle cancel action here
                shareListener.onCancel();
            }

            @Override
            public void onError(FacebookException error) {
                //Handle error here
                shareListener.onError(error);
            }
        });
        // AUTOMATIC lets the SDK pick the dialog mode that suits the content type.
        dialog.show(content, ShareDialog.Mode.AUTOMATIC);

    }

    /**
     * Adds every photo first and then every video to one ShareMediaContent, each in array order;
     * for example, two bitmaps and one Uri give the order photo, photo, video. A null or empty
     * array is skipped, so passing both null still builds and shares content with no media.
     */
    public void shareMedia(Bitmap[] photos, Uri[] videos) {
        ShareMediaContent.Builder content = new ShareMediaContent.Builder();
        if (photos != null && photos.length > 0) {
            for (int i = 0; i < photos.length; i++) {
                SharePhoto sharePhoto = new SharePhoto.Builder()
                        .setBitmap(photos[i])
                        .setUserGenerated(true)
                        .build();
                content.addMedium(sharePhoto);
            }
        }
        if (videos != null && videos.length > 0) {
            for (int i = 0; i < videos.length; i++) {
                // Add video as well
                ShareVideo shareVideo = new ShareVideo.Builder()
                        .setLocalUrl(videos[i])
                        .build();
                content.addMedium(shareVideo);
            }
        }
        share(content.build());
    }

    // Token and Profile tracking
    public void startTracking() {
        // Stops any earlier trackers first, so repeated login calls do not leave several trackers
        // listening.
        if (accessTokenTracker != null) accessTokenTracker.stopTracking();
        if (profileTracker != null) profileTracker.stopTracking();
        // Creating an AccessTokenTracker starts it tracking immediately. Its callback reads old
        // and new tokens, treating null as an empty string.
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                // The message is built but not used
                String message = "onCurrentAccessTokenChanged : " + (oldAccessToken == null ? "" : oldAccessToken.getToken()) + "\n" + (currentAccessToken == null ? "" : currentAccessToken.getToken());
            }
        };
        accessToken = AccessToken.getCurrentAccessToken();
        // Set up live profile tracker
        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                // The message is built but not used
                String message = "onCurrentProfileChanged : " + (oldProfile == null ? "" : oldProfile.toString()) + " : " + (currentProfile == null ? "" : currentProfile.toString());
            }
        };
    }

    /**
     * The tracker field is null until startTracking has run, so this must come after login or
     * setupLoginButton.
     */
    public void stopAccessTokenTracking() {
        accessTokenTracker.stopTracking();
    }

    /**
     * Same ordering rule as stopAccessTokenTracking: profileTracker is only set by startTracking.
     */
    public void stopProfileTracking() {
        profileTracker.stopTracking();
    }


    /**
     * Builds a store listing link from this app's package name with an English language parameter;
     * for example, package com.example.app gives details?id=com.example.app&hl=en. The title is
     * sent as the post quote, not as a link title.
     */
    public void shareLink(String title) {
        String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "&hl=en";
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .setQuote(title)
                .build();
        share(content);
    }


    /**
     * Clears the SDK's current login. The trackers created in startTracking keep running until
     * stopped.
     */
    public void logout() {
        LoginManager.getInstance().logOut();
    }


    /**
     * Must be forwarded from the host's onActivityResult.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Delegates to the current callbackManager, which routes the result to the login or share
        // callback registered on it.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Wraps one bitmap, marked user-generated, in single-photo content and hands it to share.
     */
    public void sharePhoto(Bitmap bitmap) {
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(bitmap)
                .setUserGenerated(true)
                .build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();

        share(content);
    }

    /**
     * Shares a video from a local Uri only; no title or description is set on the content.
     */
    public void shareVideo(Uri uri) {
        ShareVideo video = new ShareVideo.Builder()
                .setLocalUrl(uri)
                .build();
        ShareVideoContent content = new ShareVideoContent.Builder()
                .setVideo(video)
                .build();
        share(content);
    }

    /**
     * onSuccess, onCancel and onError come from login or setupLoginButton, while onProfile and
     * onFriends come only from fetchUserInfo.
     */
    public interface LoginCallback {
        void onSuccess(LoginResult loginResult);

        void onCancel();

        void onError(FacebookException error);

        void onProfile(JSONObject object);

        void onFriends(JSONArray object);
    }

    /**
     * Receives the outcome of every sharing method, since each one ends in share.
     */
    public interface ShareCallback {
        void onSuccess(Sharer.Result result);

        void onCancel();

        void onError(FacebookException error);
    }

}
