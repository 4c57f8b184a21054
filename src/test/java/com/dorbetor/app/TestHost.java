package com.dorbetor.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;
import app.databinding.fragments.Preferences;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests need of the host: a signed package, the manifest's launcher, and waiting for work
 * that comes back from background threads to the main looper.
 */
public final class TestHost {

    private TestHost() {
    }

    /** As on a device, the installed package is signed (the login screen reads its signatures). */
    public static void signPackage() {
        // Writes the signatures straight into the package info the package manager reports for
        // this app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .signatures = new Signature[]{new Signature("00")};
    }

    /** Starts the activity that the manifest names as MAIN/LAUNCHER. */
    public static Activity launch() throws ClassNotFoundException {
        signPackage();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Null when the manifest names no launcher activity, and the next line then throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, main).setup().get();
    }

    /** Runs the main looper until the condition holds, letting background threads answer. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 1,500 rounds of 10 ms sleep, about 15 s of real time.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Sends a request to the app's server and returns its reply. */
    public static JSONObject call(int code, String... keysAndValues) throws Exception {
        Map<String, String> params = new HashMap<>();
        // Arguments come in key-value pairs. An odd count throws, and a repeated key keeps its
        // last value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // A one-element array, because the listener cannot assign a local variable.
        final String[] reply = new String[1];
        new AddShow().handleCall(RuntimeEnvironment.getApplication(), code, params, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                reply[0] = response;
            }

            @Override
            public void onFailed(String error) {
                // The failure text is parsed as JSON too, so a non-JSON error makes the JSONObject
                // constructor throw.
                reply[0] = error;
            }
        });
        idleUntil(() -> reply[0] != null);
        return new JSONObject(reply[0]);
    }

    /** Registers an account and stores its session the way the login screen does. */
    public static void signedIn(String name, String email) throws Exception {
        // Uses a fixed phone number and password and an empty referral code.
        JSONObject data = call(10002, "name", name, "email", email, "phone", "9000000001",
                "password", "secret", "referral_code", "").getJSONObject("data");
        Context context = RuntimeEnvironment.getApplication();
        Preferences session = new Preferences(context);
        session.setString("token", data.getString("token"));
        session.setString("user_id", data.getString("user_id"));
        session.setString("name", data.getString("name"));
        session.setString("email", data.getString("email"));
        session.setString("phone", data.getString("phone"));
        // Stored as the string "true", not a boolean.
        session.setString("isLogin", "true");
    }
}
