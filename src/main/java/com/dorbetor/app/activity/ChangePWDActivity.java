/*
 * Screen that lets a user change their password after confirming a phone number. Tapping the
 * mobile number field starts Account Kit phone verification, and onActivityResult checks the
 * returned login result. When there is an access token, fetchPhoneNumber fills the field from the
 * current account. Submit runs isValid, then changePassword sends the old and new passwords
 * through AddShow.handleCall and shows the server's msg, closing the screen on status "1". The
 * binding and progress dialog are set in onCreate, so every other method depends on onCreate
 * having run first.
 */
package com.dorbetor.app.activity;

import app.databinding.fragments.ChangePasswordBinding;
import app.databinding.fragments.ChangePasswordResponse;
import app.databinding.fragments.BaseActivity;
import app.databinding.fragments.BindingInflater;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.app.big2ad.R;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.google.gson.Gson;

import dmax.dialog.SpotsDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePWDActivity extends BaseActivity {

    ChangePasswordBinding binding;
    SpotsDialog progressDialog;

    /**
     * Request code shared by startPhoneVerification and onActivityResult; results arriving with
     * any other code are ignored here.
     */
    public static int accountKitRequestCode = 1;
    /**
     * Opens Account Kit for phone login with the TOKEN response type, so a successful result
     * carries an access token that onActivityResult checks before fetchPhoneNumber is called.
     */
    private void startPhoneVerification(){

        final Intent intent = new Intent(this, AccountKitActivity.class);
        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder = new AccountKitConfiguration.AccountKitConfigurationBuilder(
                LoginType.PHONE, AccountKitActivity.ResponseType.TOKEN);
        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configurationBuilder.build()
        );
        startActivityForResult(intent, accountKitRequestCode);
    }

    /**
     * Asks Account Kit for the signed-in account asynchronously and writes its phone number into
     * the mobile number field; that text is what isValid later requires to be non-empty.
     */
    private void fetchPhoneNumber(){
        AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
            @Override
            public void onSuccess(final Account account) {
                String uid = account.getId();
                String phoneNumber = account.getPhoneNumber().toString();

                binding.mobileNumber.setText(phoneNumber);
            }

            @Override
            public void onError(AccountKitError accountKitError) {
                String err = accountKitError.toString();
                Toast.makeText(ChangePWDActivity.this,"Error in Getting Number Please Try again",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks fields in a fixed order and stops at the first failure: an empty mobile number gets a
     * toast, and an empty password field gets an inline error plus focus. If new is "abc" and
     * confirm is "abd", the mismatch toast shows and both fields are cleared so the user retypes
     * them.
     */
    private boolean isValid() {

        if (binding.mobileNumber.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please verify your mobile number", Toast.LENGTH_SHORT).show();
            return false;
        } else if (binding.oldPassword.getText().toString().isEmpty()) {
            binding.oldPassword.setError("Please enter your old password");
            binding.oldPassword.requestFocus();
            return false;
        } else if (binding.newPassword.getText().toString().isEmpty()) {
            binding.newPassword.setError("Please enter your new password");
            binding.newPassword.requestFocus();
            return false;
        } else if (binding.confirmPassword.getText().toString().isEmpty()) {
            binding.confirmPassword.setError("Please retype your new password");
            binding.confirmPassword.requestFocus();
            return false;
        } else if (!binding.confirmPassword.getText().toString().equals(binding.newPassword.getText().toString())) {
            Toast.makeText(this, "Password not match", Toast.LENGTH_SHORT).show();
            binding.newPassword.setText("");
            binding.confirmPassword.setText("");
            return false;
        }

        return true;
    }

    /**
     * Shows the progress dialog, then passes the old and new passwords to AddShow.handleCall; both
     * onLoaded and onFailed dismiss the dialog, and onLoaded reads status and msg from the raw
     * JSON response.
     */
    private void changePassword() {
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("old_password", binding.oldPassword.getText().toString());
        params.put("new_password", binding.newPassword.getText().toString());

        new AddShow().handleCall(this, 10014, params, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                progressDialog.dismiss();
                ChangePasswordResponse changePasswordResponse = new Gson().fromJson(response, ChangePasswordResponse.class);

                try {
                    JSONObject object = new JSONObject(response);


                    // Only status "1" closes the screen; any other status keeps it open with the
                    // server's msg so the user can retry. A missing status or msg key throws
                    // JSONException, which is only logged.
                    if (object.getString("status").equals("1")) {

                        // Handler() uses the looper of the thread running onLoaded; finish runs
                        // 400 ms later, after the toast below has already been queued.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                finish();
                            }
                        }, 400);

                        Toast.makeText(ChangePWDActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();

                    } else {

                        Toast.makeText(ChangePWDActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(String error) {

                progressDialog.dismiss();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is read from the extra named account_kit_log_in_result; an error or a missing
        // access token shows a toast, and a cancelled flow does nothing.
        if(requestCode == accountKitRequestCode){
            AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
            if(loginResult.getError() != null){
                Toast.makeText(ChangePWDActivity.this,"Error in Getting Number Please Try again",Toast.LENGTH_SHORT).show();
            }
            else if(loginResult.wasCancelled()){

            }
            else{
                if (loginResult.getAccessToken() != null){
                    fetchPhoneNumber();
                }
                else{
                    Toast.makeText(ChangePWDActivity.this,"Error in Getting Number Please Try again",Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ChangePasswordBinding) BindingInflater.inflate(this, R.layout.activity_change_password);

        progressDialog = new SpotsDialog(this, R.style.Custom);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Tapping the number field launches phone verification; fetchPhoneNumber is the only code
        // here that sets its text.
        binding.mobileNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startPhoneVerification();
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isValid()) {
                    return;
                } else {
                    changePassword();
                }
            }
        });
    }
}
