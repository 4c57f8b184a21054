package app.databinding.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.app.big2ad.R;

import java.util.ArrayList;

/**
 * Lists the batsmen of a scorecard; the hosting activity fills batsmen and calls refresh().
 */
public final class ScorecardFragment extends Fragment {
    /**
     * The hosting activity fills this list before calling refresh().
     */
    public ArrayList<ApiPayload> batsmen = new ArrayList<>();
    private BatsmenListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must itself be the ListView, or this cast fails.
        ListView batsmenList = (ListView) inflater.inflate(R.layout.fragment_scorecard, container, false);
        // The adapter is given the fragment itself, not the batsmen list.
        adapter = new BatsmenListAdapter(this);
        batsmenList.setAdapter(adapter);
        return batsmenList;
    }

    // The view may not exist yet when the scorecard arrives; onCreateView then shows the list as it is.
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
