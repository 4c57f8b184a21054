/*
 * Collects a withdrawal request and submits it. The Redeem button runs isValid, which flags the
 * first empty field, and only then runs redeem. redeem shows a progress dialog and sends method,
 * number and amount through AddShow.handleCall with code 10006. On a reply the server message is
 * toasted, and the screen closes when status is "1"; on failure the error text is toasted. A
 * banner ad is loaded on creation.
 */
package com.dorbetor.app.activity;

import app.databinding.fragments.ActivityRedeemBinding;
import app.databinding.fragments.AdHelper;
import app.databinding.fragments.BaseActivity;
import app.databinding.fragments.BindingInflater;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.app.big2ad.R;

import dmax.dialog.SpotsDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Withdrawal request: a method, the number to pay to and an amount.
 */
public class RedeemActivity extends BaseActivity {
    private ActivityRedeemBinding binding;
    private SpotsDialog progressDialog;

    private boolean isValid() {
        // Checks the number field, then the amount, and stops at the first empty one, so only one
        // error shows at a time. Only emptiness is checked.
        if (binding.detailInput.getText().toString().isEmpty()) {
            binding.detailInput.setError("Please enter your number");
            binding.detailInput.requestFocus();
            return false;
        } else if (binding.amountInput.getText().toString().isEmpty()) {
            binding.amountInput.setError("Please enter the amount");
            binding.amountInput.requestFocus();
            return false;
        }
        return true;
    }

    private void redeem() {
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        // Any state other than the Paytm option checked, including nothing selected, sends
        // Freecharge.
        params.put("method", binding.rbPaytm.isChecked() ? "Paytm" : "Freecharge");
        params.put("number", binding.detailInput.getText().toString());
        params.put("amount", binding.amountInput.getText().toString());

        new AddShow().handleCall(this, 10006, params, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                // Dismissed before parsing, so the dialog closes even when the reply is not valid
                // JSON.
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    Toast.makeText(RedeemActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    // Any other status leaves the screen open with the fields as entered.
                    if (object.getString("status").equals("1")) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String error) {
                progressDialog.dismiss();
                Toast.makeText(RedeemActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityRedeemBinding) BindingInflater.inflate(this, R.layout.activity_redeem);
        progressDialog = new SpotsDialog(this, R.style.Custom);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValid()) {
                    redeem();
                }
            }
        });

        binding.adView.loadAd(AdHelper.buildAdRequest());
    }
}
