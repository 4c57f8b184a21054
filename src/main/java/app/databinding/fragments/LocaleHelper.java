package app.databinding.fragments;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public final class LocaleHelper {

    private LocaleHelper() {
    }

    /**
     * Applies the device locale to the context's resources, so text and formats follow it.
     */
    public static void applyLocale(Context context) {
        // The method works on a copy of the current configuration, so only the locale changes and
        // every other setting carries over unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.getDefault());
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
