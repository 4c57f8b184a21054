/*
 * Shows the exit layout and closes itself 1500 ms later through a Handler posted from onCreate;
 * nothing else happens on this screen.
 */
package com.dorbetor.app.activity;

import app.databinding.fragments.BaseActivity;

import android.os.Bundle;
import android.os.Handler;

import com.app.big2ad.R;

public class ExitActivity extends BaseActivity {
    BaseActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        setContentView(R.layout.activity_exit);

        scheduleFinish();
    }

    private void scheduleFinish() {
        // The delayed finish runs on the main thread's looper, since onCreate runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                finish();
            }
        }, 1500);
    }
}
