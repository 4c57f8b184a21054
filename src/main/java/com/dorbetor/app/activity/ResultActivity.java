package com.dorbetor.app.activity;

import app.databinding.fragments.ActivityResultBinding;
import app.databinding.fragments.AdHelper;
import app.databinding.fragments.BaseActivity;
import app.databinding.fragments.BindingInflater;

import android.os.Bundle;
import android.view.View;

import com.app.big2ad.R;

/**
 * Shows the question just answered, its right answer and whether the answer given was right.
 * Closing it returns to QuizActivity, which then asks the next question.
 */
public class ResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityResultBinding binding = (ActivityResultBinding) BindingInflater.inflate(this, R.layout.activity_result);

        // getStringExtra gives null for a missing extra, and the view then shows nothing.
        binding.txtQue.setText(getIntent().getStringExtra("que"));
        // A missing ans extra prints as "Answer : null".
        binding.txtAns.setText("Answer : " + getIntent().getStringExtra("ans"));
        // A missing isTrue extra reads as false, so the screen shows Wrong Answer.
        binding.txtMsg.setText(getIntent().getBooleanExtra("isTrue", false) ? "Right Answer" : "Wrong Answer");

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing here returns to the previous screen on the back stack.
                finish();
            }
        });

        binding.adView1.loadAd(AdHelper.buildAdRequest());
        binding.adView2.loadAd(AdHelper.buildAdRequest());
    }
}
