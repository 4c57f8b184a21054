/*
 * Shows the transaction list fetched from the server in a RecyclerView with pull-to-refresh.
 * onCreateView binds the layout, attaches an adapter over the transactions list and loads once.
 * Each swipe reloads through the same method, which replaces the list contents in place and stops
 * the refresh indicator on success or failure.
 */
package app.databinding.fragments;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.app.Dialog;
import android.content.Context;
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
import java.util.Map;

public final class TransactionHistoryFragment extends Fragment {

    FragmentTransactionHistoryBinding binding;

    private TransactionHistoryAdapter adapter;
    /**
     * The adapter holds this same list instance, so loadHistory clears and refills it rather than
     * assigning a new list.
     */
    ArrayList<ApiResponse.Transaction> transactions = new ArrayList<>();
    Dialog dialog;
    Context context;
    Preferences prefs;

    public TransactionHistoryFragment() {
        // Required empty public constructor
    }

    /**
     * Requests code 10005 with type "0" through AddShow. If Gson parsing throws, the exception is
     * logged and the previous entries stay shown. The indicator is stopped first in both
     * callbacks, so a failed load never leaves it spinning.
     */
    private void loadHistory() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        new AddShow().handleCall(getActivity(), 10005, map, new ErrorListner() {
            @Override
            public void onFailed(String e) {
                binding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onLoaded(String data) {
                binding.swipeRefresh.setRefreshing(false);
                try {
                    ApiResponse response = new Gson().fromJson(data, ApiResponse.class);
                    transactions.clear();
                    transactions.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentTransactionHistoryBinding) BindingInflater.inflate(inflater, R.layout.fragment_transaction_history, container, false);

        context = getActivity();
        prefs = new Preferences(context);

        binding.recTransactionHistory.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TransactionHistoryAdapter(getActivity(), transactions);
        binding.recTransactionHistory.setAdapter(adapter);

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
