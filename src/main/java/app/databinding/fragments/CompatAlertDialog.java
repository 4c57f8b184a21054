package app.databinding.fragments;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Alert dialog of the app; its Builder is the framework's.
 */
public final class CompatAlertDialog {

    private CompatAlertDialog() {
    }

    /**
     * Adds nothing to AlertDialog.Builder, so create() returns a framework AlertDialog.
     */
    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
