// Stand-in for the Facebook SDK's ShareDialog: there is no Facebook to share to, so nothing shows;
// like the SDK, it needs a CallbackManager from the Factory and reports content that the feed mode
// can't show (anything but a link) as an error.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private FacebookCallback<Sharer.Result> callback;

    /**
     * Only two modes here; the SDK's Mode also has NATIVE and WEB.
     */
    public enum Mode {
        AUTOMATIC, FEED
    }

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        if (callbackManager == null) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        this.callback = callback;
    }

    public void show(ShareContent content, Mode mode) {
        if (mode == Mode.FEED && !(content instanceof ShareLinkContent) && callback != null) {
            callback.onError(new FacebookException("The feed dialog can only share links"));
        }
    }
}
