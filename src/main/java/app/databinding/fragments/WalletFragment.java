/*
 * Shows the wallet screen: the cached balance, a tabbed pager of transaction and redeem history,
 * and a withdraw button. onCreateView creates prefs and the progress dialog, then setupViews loads
 * the banner, builds the pager and wires the button. Withdraw loads an interstitial and opens
 * RedeemActivity 400 ms after the ad is closed, or 400 ms after it fails to load. If the ad loads
 * but is never closed, the redeem screen does not open.
 */
package app.databinding.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.big2ad.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.dorbetor.app.activity.RedeemActivity;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

public final class WalletFragment extends Fragment {

    FragmentWalletBinding binding;

    /**
     * Uses the child fragment manager because the pages live inside this fragment. Tab order
     * follows the addFragment calls, so Transaction is position 0 and Redeem position 1. Both
     * pages are added before setAdapter, so getCount is final when the pager first reads it.
     */
    private void setupPager(ViewPager pager) {
        TabAdapter adapter = new TabAdapter(getChildFragmentManager());
        adapter.addFragment(new TransactionHistoryFragment(), "Transaction");
        adapter.addFragment(new RedeemHistoryFragment(), "Redeem");
        pager.setAdapter(adapter);
    }

    private void setupViews() {
        binding.adView.loadAd(AdHelper.buildAdRequest());
        setupPager(binding.walletViewPager);
        binding.walletTabLayout.setupWithViewPager(binding.walletViewPager);

        // Shows the balance last stored under "balance"; it is read only here, so it does not
        // refresh while the view exists.
        binding.txtWalletBalance.setText(prefs.getString("balance"));

        binding.btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdThenRedeem();
            }
        });
    }

    SpotsDialog progressDialog;

    /**
     * The listener is attached before loadAd, so the load outcome reaches it. The progress dialog
     * covers the loading time and is dismissed on either outcome.
     */
    private void showAdThenRedeem() {
        progressDialog.show();
        final InterstitialAd interstitial = new InterstitialAd(getActivity());

        interstitial.setAdUnitId(getActivity().getResources().getString(R.string.interstitial_ad));

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                progressDialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    // open the redeem screen after 400 ms, unless the wallet has been left
                    public void run() {
                        if (getActivity() != null) startActivity(new Intent(getActivity(), RedeemActivity.class));
                    }
                }, 400);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();


                progressDialog.dismiss();
                interstitial.show();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Uses the same delayed, attachment-checked launch as the failure path, so the
                // redeem screen opens once the user closes the ad.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (getActivity() != null) startActivity(new Intent(getActivity(), RedeemActivity.class));
                    }
                }, 400);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });

        interstitial.loadAd(AdHelper.buildAdRequest());
    }

    Preferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentWalletBinding) BindingInflater.inflate(inflater, R.layout.fragment_wallet, container, false);
        prefs = new Preferences(getActivity());
        progressDialog = new SpotsDialog(getActivity(), R.style.Custom);
        setupViews();
        return binding.getRoot();
    }

    /**
     * Keeps fragments and titles as parallel lists. addFragment appends to both, so the same
     * position indexes a page and its tab label.
     */
    final class TabAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
