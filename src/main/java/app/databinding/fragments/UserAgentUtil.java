/*
 * Builds a User-Agent string from an app name, the installed version name and the Android release.
 */
package app.databinding.fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class UserAgentUtil {

    /**
     * "appName/versionName (Linux;Android release)"; the version is "?" when the package is unknown.
     */
    public static String getUserAgent(Context context, String appName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup still yields a well-formed string, e.g. "Radio/? (Linux;Android "
            // plus the release and ")".
            versionName = "?";
        }
        return appName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
