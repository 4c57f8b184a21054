/*
 * Builds a default ad request and decodes bitmaps from the app's assets under logo/.
 */
package app.databinding.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.ads.AdRequest;

import java.io.IOException;
import java.io.InputStream;

public final class AdHelper {

    public static AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Decodes assets/logo/<name>; null when there is no such asset.
     */
    public static Bitmap loadImage(Context context, String name) {
        // try-with-resources closes the stream; any IOException yields null, and decodeStream also
        // returns null for data it cannot decode.
        try (InputStream in = context.getAssets().open("logo/" + name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
