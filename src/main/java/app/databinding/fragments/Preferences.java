/*
 * Reads and writes typed values in one private SharedPreferences file named from the package name,
 * with dots replaced by underscores and the name lowercased; for example, com.Example.App becomes
 * com_example_app. Each accessor reopens that file by name. Missing keys read as false, 0, an
 * empty string, or null for doubles, which are stored as strings and parsed back.
 */
package app.databinding.fragments;

import android.content.Context;
import android.content.SharedPreferences;

public final class Preferences {
    /**
     * Static and reassigned by every constructor call, so it stays null until the first
     * Preferences is created.
     */
    public static String APP_KEY;
    private Context parentActivity;
    private SharedPreferences pref = null;

    public Preferences(Context context) {
        parentActivity = context;
        APP_KEY = parentActivity.getPackageName().replaceAll("\\.", "_").toLowerCase();
    }

    /**
     * Uses the given context rather than the stored one. apply clears the in-memory copy at once,
     * so later reads see no keys.
     */
    public void clearData(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        settings.edit().clear().apply();
    }

    // get
    public boolean getBoolean(String key) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.getBoolean(key, false);
    }

    public Double getDouble(String key) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        // A missing key reads as "" and gives null. A stored value is parsed back, so
        // setDouble(key, 2.5) then returns 2.5. A non-numeric string under the key throws
        // NumberFormatException.
        return pref.getString(key, "").length() > 0 ? Double.parseDouble(pref.getString(key, "")) : null;
    }

    public int getInt(String key) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.getInt(key, 0);
    }

    public String getString(String key) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.getString(key, "");
    }

    // set
    public void setBoolean(String key, boolean value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        // apply updates the in-memory copy immediately and writes to disk in the background, so a
        // following get already sees the new value.
        editor.apply();
    }

    public void setDouble(String key, double d) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(key, String.valueOf(d));
        edit.apply();
    }

    public void setInt(String key, int value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void setString(String key, String value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    // is_exist
    public boolean is_exist(String key) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.contains(key);
    }

}
