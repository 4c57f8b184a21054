/*
 * Activity that shows the activity_main2 layout and keeps typed references to two fragments found
 * in it by id, the livecricket one and the recent one.
 */
package com.dorbetor.app.activity;

import app.databinding.fragments.BaseActivity;

import android.os.Bundle;

import com.app.big2ad.R;
import com.dorbetor.app.fragment.livecricket;
import com.dorbetor.app.fragment.recent;

public class Main2Activity extends BaseActivity {

    BaseActivity activity;
    /*fragments*/
  livecricket liveCricketFragment;
    recent recentFragment;
    /*fragments*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        setContentView(R.layout.activity_main2);
        bindFragments();
    }

    /**
     * Must run after setContentView, because findFragmentById only finds fragments that are
     * already added; an id missing from the layout leaves its field null.
     */
    private void bindFragments() {
        liveCricketFragment=(livecricket) getSupportFragmentManager().findFragmentById(R.id.fragment_live);
        recentFragment=(recent) getSupportFragmentManager().findFragmentById(R.id.fragment_recent);

    }


}
