/*
 * Shows the stored user id as the referral code and offers two actions on it: copying it to the
 * clipboard with a toast, or sending a share intent. The share text combines the app name, the
 * code and a store link built from the package name. A banner ad is loaded before the root is
 * returned.
 */
package app.databinding.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.app.big2ad.R;

/**
 * Invite page: the user's referral code (the user id), copied to the clipboard or shared.
 */
public final class InviteFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentInviteBinding binding = (FragmentInviteBinding) BindingInflater.inflate(inflater, R.layout.fragment_invite, container, false);
        // The code is read once when the view is created and captured by both listeners, so a
        // change to the stored id shows only after the view is rebuilt.
        final String code = new Preferences(getActivity()).getString("user_id");
        binding.txtReferralCode.setText(code);

        binding.txtCopyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("referral code", code));
                Toast.makeText(getActivity(), "Referral code copied", Toast.LENGTH_SHORT).show();
            }
        });

        binding.btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "Earn coins with " + getActivity().getString(R.string.app_name)
                        + ". Sign up with my referral code " + code
                        + ": https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                // The chooser asks the user to pick a target app each time, whatever default is
                // set.
                startActivity(Intent.createChooser(share, "Invite via"));
            }
        });

        binding.adView.loadAd(AdHelper.buildAdRequest());
        return binding.getRoot();
    }
}
