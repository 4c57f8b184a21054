/*
 * Application subclass that, while the base context is attached, runs LocaleHelper.applyLocale on
 * it after the superclass has attached it.
 */
package com.dorbetor.app;

import app.databinding.fragments.BaseApplication;
import app.databinding.fragments.LocaleHelper;

import android.content.Context;

public class MyApp extends BaseApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        LocaleHelper.applyLocale(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
