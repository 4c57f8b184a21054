/*
 * Shows one match's scorecard. The match description and status come from intent extras and go
 * straight into two text views. A ScorecardFragment is attached, and then scorecard.json is
 * fetched from under the intent's datapath. On success, every batsman of every innings becomes one
 * ApiPayload row appended to the fragment's batsmen list, and the fragment is refreshed once after
 * parsing ends. The fragment must be created and added before the request starts, because the
 * callback writes into its list.
 */
package com.dorbetor.app.activity;

import app.databinding.fragments.ApiClient;
import app.databinding.fragments.ApiPayload;
import app.databinding.fragments.BaseActivity;
import app.databinding.fragments.Header;
import app.databinding.fragments.JsonResponseHandler;
import app.databinding.fragments.ScorecardFragment;

import android.os.Bundle;
import android.widget.TextView;

import com.app.big2ad.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A match's scorecard: extras datapath, status and matchDesc; the batsmen of every innings are
 * listed by ScorecardFragment.
 */
public class full_scoreboard extends BaseActivity {
    /**
     * Kept in a field so the asynchronous response callback can append rows to the same fragment
     * instance that was added in onCreate.
     */
    private ScorecardFragment scorecardFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_scoreboard);
        ((TextView) findViewById(R.id.tv_match_desc)).setText(getIntent().getStringExtra("matchDesc"));
        ((TextView) findViewById(R.id.tv_status)).setText(getIntent().getStringExtra("status"));
        scorecardFragment = new ScorecardFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.scorecard_container, scorecardFragment, "scorecard").commit();
        // The datapath is joined to "scorecard.json" with no separator, so it must end in a slash;
        // for example, a path ending in /2001/ fetches /2001/scorecard.json.
        loadScorecard(getIntent().getStringExtra("datapath"));
    }

    private void loadScorecard(final String dataPath) {
        new ApiClient().get(dataPath + "scorecard.json", new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    // If "innings" is missing, getJSONArray throws, the catch below takes it, and
                    // no rows are added; refresh still runs.
                    JSONArray innings = new JSONObject(response).getJSONArray("innings");
                    for (int i = 0; i < innings.length(); i++) {
                        JSONObject inning = innings.getJSONObject(i);
                        JSONArray batsmen = inning.getJSONArray("batsmen");
                        for (int j = 0; j < batsmen.length(); j++) {
                            JSONObject batsman = batsmen.getJSONObject(j);
                            // Each row repeats its innings' team id and label next to the
                            // batsman's own fields, so one flat list carries both levels.
                            ApiPayload row = new ApiPayload();
                            row.dataPath = dataPath;
                            row.battingTeamId = inning.getString("bat_team_id");
                            row.inningsLabel = inning.getString("label");
                            row.playerName = batsman.getString("name");
                            row.playerRole = batsman.getString("role");
                            row.playerTeam = batsman.getString("team");
                            // The org.json getString method returns numeric values in their string
                            // form, so runs, balls and strike rate are kept as text exactly as the
                            // feed sends them.
                            row.runs = batsman.getString("runs");
                            row.balls = batsman.getString("balls");
                            row.fours = batsman.getString("fours");
                            row.sixes = batsman.getString("sixes");
                            row.strikeRate = batsman.getString("strike_rate");
                            row.status = batsman.getString("status");
                            scorecardFragment.batsmen.add(row);
                        }
                    }
                } catch (JSONException e) {
                    // Parsing stops at the first bad entry, but rows appended before it stay in
                    // the fragment's list.
                    e.printStackTrace();
                }
                // This runs after the try block, so a partial parse is still shown.
                scorecardFragment.refresh();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable error) {
            }
        });
    }
}
