// Stand-in for AppUpdater's AppUpdaterUtils: asks a stand-in store, answering on the main looper.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

public class AppUpdaterUtils {
    private static String publishedVersion;
    private static String publishedNotes;
    private final Context context;
    private UpdateListener listener;

    public AppUpdaterUtils(Context context) {
        this.context = context;
    }

    // The store's listing; null (the default) means the store has nothing newer than what is installed.
    public static void setStoreListing(String version, String releaseNotes) {
        publishedVersion = version;
        publishedNotes = releaseNotes;
    }

    public AppUpdaterUtils withListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Nothing is fetched from any store, unlike AppUpdater; the answer comes only from the static
     * listing.
     */
    public void start() {
        String installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            installed = null;
        }
        final String current = installed;
        final String latest = publishedVersion != null ? publishedVersion : installed;
        final String notes = publishedNotes;
        new Handler(Looper.getMainLooper()).post(() -> {
            // Unreadable package info is reported as UPDATE_VARIES_BY_DEVICE, which the library
            // uses when the store lists no single version.
            if (current == null) {
                listener.onFailed(AppUpdaterError.UPDATE_VARIES_BY_DEVICE);
            } else {
                listener.onSuccess(new Update(latest, notes), compare(latest, current) > 0);
            }
        });
    }

    // Compares dotted versions number by number ("1.10" > "1.9"); missing parts count as 0.
    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    public interface UpdateListener {
        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }
}
