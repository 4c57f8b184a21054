/*
 * Reads a colour resource through Context.getColor on API 23 and later, and through the Resources
 * call on older releases.
 */
package app.databinding.fragments;

import android.content.Context;
import android.os.Build;

public final class ColorHelper {

    public static int getColor(Context context, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(colorId);
        }
        return context.getResources().getColor(colorId);
    }
}
