package app.databinding.fragments;

import android.content.res.Resources;

public final class AppConfig {
    public static final AppConfig instance = new AppConfig();

    private AppConfig() {
    }

    /**
     * Side of the drawer's letter avatar: 64dp in pixels.
     */
    public int getAvatarSize() {
        // Uses the system display metrics, so no Context is needed. For example, density 2.0 gives
        // 128 px and 1.5 gives 96.
        return Math.round(64 * Resources.getSystem().getDisplayMetrics().density);
    }
}
