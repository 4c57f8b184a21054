package app.databinding.fragments;

import android.app.Application;

/**
 * Application base of the app; MyApp extends it.
 */
public class BaseApplication extends Application {
}
