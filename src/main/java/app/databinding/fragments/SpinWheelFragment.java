/*
 * Runs a spin-the-wheel reward screen with a two-minute cooldown that carries across visits. A tap
 * picks a slot value at random, plays a preset spin animation and then a final rotation whose
 * angle depends on that value, and shows a lose or win dialog when that rotation ends. Each result
 * stores the current time under "timerMilliSpin" and starts a countdown that disables the button,
 * and reopening the screen reads that time to resume whatever is left. Claiming a win sends the
 * amount through AddShow and then asks the host MainActivity to reload its balance, and every
 * dialog button requests an interstitial ad.
 */
package app.databinding.fragments;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.big2ad.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.dorbetor.app.activity.MainActivity;

import dmax.dialog.SpotsDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public final class SpinWheelFragment extends Fragment {

    private ImageView wheelImage, spinButton;
    SpotsDialog progressDialog;
    /**
     * Entries are drawn by index with equal chance each. 0 occurs four times among thirteen
     * entries, so a lose comes up with probability 4/13 and each of 1 to 9 with 1/13. The drawn
     * value is both the rotation step in spinWheel and the key of its result switch.
     */
    int[] rewardSlots = {0, 1, 2, 3, 0, 4, 5, 6, 0, 7, 8, 9, 0};
    private TextView spinText;


    Preferences prefs;
    AdView adView;
    private CountDownTimer countDownTimer;
    private static final long SPIN_COOLDOWN_MS = 2 * 60 * 1000L;

    /**
     * Runs a countdown with one-second ticks for remainingMs and keeps it in countDownTimer so
     * onDestroy can cancel it. Each tick shows the whole seconds left, truncated, so 89999 ms
     * shows 89. Each tick also disables the button again, overriding the re-enable done when a
     * spin ends. onFinish restores the button and the START label.
     */
    private void startCountDown(long remainingMs) {

        countDownTimer = new CountDownTimer(remainingMs, 1000L) {
            @Override
            public final void onTick(long millisUntilFinished) {
                spinText.setText(millisUntilFinished / 1000L + "");
                spinButton.setEnabled(false);
                spinButton.setClickable(false);
            }

            private void enableSpinButton() {

                spinButton.setEnabled(true);
                spinButton.setClickable(true);
                spinText.setText("START");
            }

            @Override
            public final void onFinish() {
                enableSpinButton();
            }

        }.start();
    }

    private void setupViews(View v) {

        v.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        wheelImage = (ImageView) v.findViewById(R.id.iv_spin_wheel);
        spinText = (TextView) v.findViewById(R.id.spin_text);
        spinButton = (ImageView) v.findViewById(R.id.iv_spin_wheel_button);
        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Blocks further taps while the wheel animates; the final rotation's end listener
                // makes the button clickable again.
                spinButton.setClickable(false);
                Random rand = new Random();
                // nextInt(13) yields an index from 0 to 12, so for example index 4 gives slot 0
                // (lose) and index 9 gives slot 7.
                int rewardSlot = rewardSlots[rand.nextInt(rewardSlots.length)];


                spinWheel(rewardSlot);
            }
        });


        // Zero means no stored spin time. The stored value is an epoch-millisecond string written
        // by showResult and its dialogs; a non-numeric value would make parseLong throw.
        long spintimer = 0;

        if (!prefs.getString("timerMilliSpin").isEmpty()) {

            spintimer = Long.parseLong(prefs.getString("timerMilliSpin"));
        }

        if (spintimer != 0) {
            long now = System.currentTimeMillis();
            // For a spin stored 30000 ms ago, elapsed is 30000, below the cooldown, so the
            // countdown resumes with 90000 ms. At 120000 ms or more nothing starts and the button
            // is left as inflated.
            long elapsed = now - spintimer;

            // 2 minutes = 120000 ms
            if (elapsed < SPIN_COOLDOWN_MS) {
                long remaining = SPIN_COOLDOWN_MS - elapsed;
                startCountDown(remaining);
            }

        }

    }

    /**
     * Starts the full cooldown and records its start before any dialog appears, so leaving without
     * tapping a button still keeps the cooldown. "lose" gets a single-button dialog, and any other
     * value is treated as a coin amount with claim and cancel buttons. Every button dismisses the
     * dialog, requests an interstitial and rewrites the stored time, so a later reopening measures
     * the cooldown from that tap.
     */
    private void showResult(String amount) {
        startCountDown(SPIN_COOLDOWN_MS);
        prefs.setString("timerMilliSpin", System.currentTimeMillis() + "");
        if (amount.equals("lose")) {
            new SweetAlertDialog(getActivity())
                    .setTitleText("Opps..").
                            setContentText(
                                    "bad luck don't lose hope try again and win more coin.")
                    .setConfirmText("Ok")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public final void onClick(SweetAlertDialog sweetAlertDialog) {

                            sweetAlertDialog.dismissWithAnimation();
                            showInterstitial();
                            prefs.setString("timerMilliSpin", System.currentTimeMillis() + "");


                        }
                    }).show();

        } else {

            new SweetAlertDialog(getActivity())
                    .setTitleText("Hey Congratulations.").
                            setContentText(
                                    "you won " + amount + " Coins from spin and win keep try and win more coin")
                    .setConfirmText("Add To Wallet")
                    .setCancelText("Cancel")
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public final void onClick(SweetAlertDialog sweetAlertDialog) {

                            sweetAlertDialog.dismissWithAnimation();
                            showInterstitial();
                            prefs.setString("timerMilliSpin", System.currentTimeMillis() + "");


                        }
                    })

                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public final void onClick(SweetAlertDialog sweetAlertDialog) {

                            sweetAlertDialog.dismissWithAnimation();
                            // Passing false skips the progress dialog inside claimBonus. The
                            // amount string is sent as shown, e.g. "10" for slot 9.
                            claimBonus(amount, "Spin Reward", false);

                            showInterstitial();
                            prefs.setString("timerMilliSpin", System.currentTimeMillis() + "");

                        }
                    }).show();

        }


    }

    /**
     * Plays two animations in sequence: the spinrotate resource first, then, from its end
     * listener, spinRotation. spinRotation turns the wheel about its centre from 0 to 360 -
     * rewardSlot * 36 degrees over 1000 + rewardSlot * 36 ms. For slot 3 that is 252 degrees in
     * 1108 ms, and slot 0 turns a full 360 degrees in 1000 ms. setFillAfter keeps the wheel at its
     * final angle after the rotation ends.
     */
    private void spinWheel(final int rewardSlot) {


        final RotateAnimation spinRotation = new RotateAnimation(0,
                360 - rewardSlot * 36,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        spinRotation.setDuration(1000 + rewardSlot * 36);
        spinRotation.setInterpolator(new DecelerateInterpolator());
        spinRotation.setFillAfter(true);


        wheelImage.setDrawingCacheEnabled(true);

        // The cast needs the resource's root to be a rotate animation; any other Animation type
        // would make it throw.
        final RotateAnimation spinAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.spinrotate);
        spinAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {

                wheelImage.startAnimation(spinRotation);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {

            }
        });

        spinRotation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                // Re-enabled before showResult, whose countdown disables the button again on its
                // first tick.
                spinButton.setClickable(true);

                // Maps the slot to a result string; slot 9 pays "10", not "9". rewardSlots holds
                // only 0 to 9, so every drawn value matches a case.
                switch (rewardSlot) {
                    case 0:
                        showResult("lose");
                        break;
                    case 1:
                        showResult("1");
                        break;
                    case 2:
                        showResult("2");
                        break;
                    case 3:
                        showResult("3");
                        break;
                    case 4:
                        showResult("4");
                        break;
                    case 5:
                        showResult("5");
                        break;
                    case 6:
                        showResult("6");
                        break;
                    case 7:
                        showResult("7");

                        break;
                    case 8:
                        showResult("8");
                        break;
                    case 9:
                        showResult("10");
                        break;
                }


            }

            public void onAnimationRepeat(Animation animation) {

            }

            public void onAnimationStart(Animation animation) {
            }
        });

        wheelImage.startAnimation(spinAnimation);
    }

    /**
     * Shows the progress dialog while an interstitial loads and dismisses it whether loading fails
     * or succeeds; the ad is shown only on success. A new InterstitialAd is built on every call,
     * so each dialog tap makes its own request.
     */
    public void showInterstitial() {  // Load an ad

        progressDialog.show();


        final InterstitialAd interstitial = new InterstitialAd(getActivity());
        interstitial.setAdUnitId(getActivity().getString(R.string.interstitial_ad));
        interstitial.loadAd(AdHelper.buildAdRequest());

        interstitial.setAdListener(
                new AdListener() {
                    @Override
                    public final void onAdFailedToLoad(int i) {

                        super.onAdFailedToLoad(i);
                        progressDialog.dismiss();


                    }

                    @Override
                    public final void onAdLoaded() {

                        super.onAdLoaded();

                        progressDialog.dismiss();
                        interstitial.show();


                    }
                }
        );
    }

    /**
     * Sends reward and the title with " Bonus" appended, e.g. "Spin Reward Bonus", under request
     * code 10003. visiblity decides only whether the progress dialog is shown here; both callbacks
     * dismiss it if it is showing.
     */
    public final void claimBonus(String reward, String title, boolean visiblity) {
        if (visiblity) {

            if (progressDialog != null && !progressDialog.isShowing())
                progressDialog.show();
        }


        Map<String, String> map = new HashMap<>();
        map.put("title", title + " Bonus");
        map.put("amount", reward);

        new AddShow().handleCall(getActivity(), 10003, map, new ErrorListner() {
            @Override
            public final void onFailed(String errorMsg) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG).show();

            }

            @Override
            public final void onLoaded(String response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                // Both status branches show the server's msg, and a response that is not JSON or
                // lacks status or msg is only logged. The balance reload after this block runs
                // whatever the parse outcome, but not from onFailed. It requires the host to be a
                // MainActivity for the cast.
                try {
                    JSONObject myJsonObject = new JSONObject(response);
                    if (myJsonObject.getString("status").equals("1")) {


                        Toast.makeText(getActivity(), "" + myJsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                    } else {

                        Toast.makeText(getActivity(), "" + myJsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((MainActivity) getActivity()).loadBalance();

            }
        });

    }

    /**
     * prefs and progressDialog are created before setupViews because it reads the stored spin time
     * from prefs and may start a countdown at once.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_spin, container, false);
        prefs = new Preferences(getActivity());
        progressDialog = new SpotsDialog(getActivity(), R.style.Custom);
        setupViews(v);
        adView = (AdView) v.findViewById(R.id.adView);
        adView.loadAd(AdHelper.buildAdRequest());
        return v;
    }


    /**
     * countDownTimer is null when no cooldown started during this fragment's life, and the catch
     * absorbs that exception so destruction goes on. Cancelling stops ticks that would keep
     * touching views after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
