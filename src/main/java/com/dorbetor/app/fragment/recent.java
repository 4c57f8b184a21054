/*
 * Lists the matches from the current-matches feed whose state is anything other than inprogress,
 * stump or tea. onCreateView wires a RecyclerView to a MatchListAdapter over the matches list and
 * then starts the fetch. The response is parsed with Gson into MatchData objects. The list is
 * cleared and refilled through toRow, and the adapter is notified once. The adapter and the
 * callback share the same list object, so the list is changed in place and never replaced.
 */
package com.dorbetor.app.fragment;

import app.databinding.fragments.ApiClient;
import app.databinding.fragments.ApiPayload;
import app.databinding.fragments.Header;
import app.databinding.fragments.JsonResponseHandler;
import app.databinding.fragments.MatchData;
import app.databinding.fragments.MatchListAdapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.big2ad.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The matches of the current-matches feed that livecricket leaves out (any state other than
 * inprogress, stump and tea), listed with MatchListAdapter.
 */
public class recent extends Fragment {
    /**
     * Final because the adapter keeps this instance; replacing it would leave the adapter showing
     * the old list.
     */
    private final List<Object> matches = new ArrayList<>();
    private MatchListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recent, container, false);
        RecyclerView recentList = (RecyclerView) rootView.findViewById(R.id.rv_recent);
        recentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MatchListAdapter(getActivity(), matches, null);
        recentList.setAdapter(adapter);
        // Called only after the adapter is set, because the callback calls notifyDataSetChanged on
        // it.
        fetchRecentMatches();
        return rootView;
    }

    private void fetchRecentMatches() {
        new ApiClient().get("http://ams.mapps.cricbuzz.com/cbzandroid/2.0/currentmatches.json", new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                List<MatchData> feed = new Gson().fromJson(response, new TypeToken<List<MatchData>>() {
                }.getType());
                // Gson returns null for an empty body, and returning here keeps the previous rows;
                // a body of "[]" instead parses to an empty list and clears them below.
                if (feed == null) {
                    return;
                }
                // Clearing before refilling keeps a repeated fetch from duplicating rows.
                matches.clear();
                for (MatchData match : feed) {
                    String state = match.getHeader().getMchState();
                    // The check ignores case, so "Tea" or "STUMP" is also left out of this list.
                    if (!state.equalsIgnoreCase("inprogress") && !state.equalsIgnoreCase("stump") && !state.equalsIgnoreCase("tea")) {
                        matches.add(toRow(match));
                    }
                }
                // One notification after the whole rebuild, instead of one per added row.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable error) {
            }
        });
    }

    /**
     * Builds one list row from a feed entry. The title joins the two short names, for example "CEN
     * vs CST", and the tour title joins series and match type, for example "Coastal One-Day Cup,
     * ODI". The header status fills both status and resultText.
     */
    private static ApiPayload toRow(MatchData match) {
        ApiPayload row = new ApiPayload();
        row.matchId = match.getMatchId();
        row.seriesName = match.getSeries();
        row.matchDate = match.getHeader().getStartDate();
        row.dataPath = match.getDataPath();
        row.matchTitle = match.getTeam1().getShortName() + " vs " + match.getTeam2().getShortName();
        row.team1Id = match.getTeam1().getId();
        row.team2Id = match.getTeam2().getId();
        row.team1ShortName = match.getTeam1().getShortName();
        row.team2ShortName = match.getTeam2().getShortName();
        row.team1Name = match.getTeam1().getName();
        row.team2Name = match.getTeam2().getName();
        row.tourTitle = match.getSeries() + ", " + match.getHeader().getType();
        row.status = match.getHeader().getStatus();
        row.resultText = match.getHeader().getStatus();
        row.matchDescription = match.getHeader().getMatchDesc();
        // Matches that have not started carry no miniscore.
        if (match.getMiniscore() != null) {
            row.battingTeamId = match.getMiniscore().getBatTeamId();
            row.battingScore = match.getMiniscore().getBatTeamScore();
            row.bowlingScore = match.getMiniscore().getBowlTeamScore();
        }
        return row;
    }
}
