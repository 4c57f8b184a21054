/*
 * Shows the user's withdrawal history in a list. onCreateView gives the adapter the payments list
 * and starts a load, and each pull-to-refresh starts another. Each load calls AddShow.handleCall
 * with code 10007 and no parameters; a reply that parses with Gson replaces the list contents, and
 * then the adapter is notified.
 */
package app.databinding.fragments;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.big2ad.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The user's withdrawal requests, reloaded by pulling the list down.
 */
public final class RedeemHistoryFragment extends Fragment {

    FragmentRedeemHistoryBinding binding;
    private WithdrawHistoryAdapter adapter;
    /**
     * Handed to the adapter at creation. It is changed in place and the adapter is notified; it is
     * never reassigned.
     */
    ArrayList<PaymentResponse.Payment> payments = new ArrayList<>();

    private void loadHistory() {
        new AddShow().handleCall(getActivity(), 10007, new HashMap<String, String>(), new ErrorListner() {
            @Override
            public void onFailed(String e) {
                binding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onLoaded(String data) {
                // The spinner is stopped before parsing, so it ends even when the reply cannot be
                // parsed.
                binding.swipeRefresh.setRefreshing(false);
                try {
                    PaymentResponse response = new Gson().fromJson(data, PaymentResponse.class);
                    payments.clear();
                    payments.addAll(response.getPayments());
                    adapter.notifyDataSetChanged();
                } catch (Exception error) {
                    // A reply Gson cannot parse throws before clear, so the earlier rows stay.
                    error.printStackTrace();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentRedeemHistoryBinding) BindingInflater.inflate(inflater, R.layout.fragment_redeem_history, container, false);

        binding.recRedeemHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WithdrawHistoryAdapter(getActivity(), payments);
        binding.recRedeemHistory.setAdapter(adapter);

        loadHistory();
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHistory();
            }
        });

        return binding.getRoot();
    }
}
