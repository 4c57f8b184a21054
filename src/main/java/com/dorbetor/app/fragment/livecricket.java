/*
 * Shows a swipeable pager of the cricket matches currently in play, kept fresh by polling a remote
 * JSON feed. onCreateView inflates the layout and calls setupViews, which finds the pager and
 * indicator and starts a handler loop that calls fetchCurrentMatches every five seconds until
 * onDestroyView removes the handler's callbacks. Each successful fetch parses the response with
 * Gson and keeps only matches in the inprogress, stump or tea states. It then installs a new
 * adapter at the remembered page. A page listener tracks the current page and blanks the score
 * views whenever the shown match id or status changes.
 */
package com.dorbetor.app.fragment;

import app.databinding.fragments.ApiClient;
import app.databinding.fragments.ResponseHandler;
import app.databinding.fragments.LiveScorePagerAdapter;
import app.databinding.fragments.MatchData;
import app.databinding.fragments.ApiPayload;
import app.databinding.fragments.Header;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.big2ad.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class livecricket extends Fragment {
    private LiveScorePagerAdapter scorePagerAdapter;
    private ProgressDialog progressDialog;
    private ViewPager liveScorePager;
    private LinearLayout dotsLayout;
    private CircleIndicator pageIndicator;
    View rootView;

    private TextView matchTitle;
    private TextView teamScore;
    private TextView teamName;
    private TextView opponentName;
    private TextView opponentScore;
    private TextView firstInningsScore;
    private TextView firstInningsOvers;
    private TextView secondInningsScore;
    private TextView secondInningsOvers;

    private LinearLayout scoreboardLayout;
    private LinearLayout detailsLayout;
    private TextView matchStatusText;

    private TextView batsmanOneName;
    private TextView batsmanTwoName;
    private TextView bowlerName;
    private TextView bowlerFigures;
    private TextView venueText;
    private TextView tossText;
    private TextView runsLabel;
    private TextView wicketsLabel;
    private TextView oversLabel;
    private TextView resultText;

    public ArrayList<ApiPayload> allMatches = new ArrayList<>();
    /**
     * Filtered feed shown by the adapter, replaced on each successful non-empty fetch and read by
     * pager index in the scroll listener.
     */
    private List<MatchData> matchList = new ArrayList<>();
    /**
     * Last pager index seen while scrolling, reapplied after each refresh so the new adapter does
     * not jump back to the first match.
     */
    private int currentPage = 0;
    /**
     * Key of the match last shown, built as matchId_status; a built key always contains an
     * underscore, so it never equals the initial value and the first scroll event clears the
     * scores.
     */
    private String lastMatchKey = "";
    private Handler handler;

    // Clear all displayed score data
    private void clearScores() {
        // Any exception while setting the text is printed and swallowed, so the method never
        // throws.
        try {
            matchTitle.setText("");
            teamScore.setText("");
            teamName.setText("");
            opponentName.setText("");
            firstInningsScore.setText("");
            opponentScore.setText("");
            firstInningsOvers.setText("");
            secondInningsScore.setText("");
            secondInningsOvers.setText("");
            batsmanOneName.setText("");
            batsmanTwoName.setText("");
            bowlerName.setText("");
            bowlerFigures.setText("");
            // The labels get their caption text back rather than being blanked, so the captions
            // stay visible with no values.
            runsLabel.setText("Runs : ");
            wicketsLabel.setText("Wicket : ");
            oversLabel.setText("Over : ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // Fetch live cricket match data from API
    private void fetchCurrentMatches() {
        ApiClient client = new ApiClient();

        client.get("http://ams.mapps.cricbuzz.com/cbzandroid/2.0/currentmatches.json", new ResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String jsonResponse = new String(responseBody);
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic List<MatchData> type so that
                // Gson builds MatchData elements.
                Type listType = new TypeToken<List<MatchData>>() {
                }.getType();
                List<MatchData> feed = gson.fromJson(jsonResponse, listType);
                // The dialog is dismissed before the feed is checked, so it closes for null or
                // empty feeds too.
                progressDialog.dismiss();

                // A null or empty feed leaves the previous matchList and adapter in place.
                if (feed != null && feed.size() > 0) {
                    matchList = feed;
                    // Remove unwanted matches based on status
                    for (int i = matchList.size() - 1; i >= 0; i--) {
                        if (!matchList.get(i).getHeader().getMchState().equalsIgnoreCase("inprogress") && !matchList.get(i).getHeader().getMchState().equalsIgnoreCase("stump") && !matchList.get(i).getHeader().getMchState().equalsIgnoreCase("tea")) {
                            matchList.remove(i);

                        }
                    }
                    // A fresh adapter is built on every refresh, then setCurrentItem restores the
                    // user's page and the indicator is rebound to the new adapter.
                    scorePagerAdapter = new LiveScorePagerAdapter(getActivity(), matchList);
                    liveScorePager.setAdapter(scorePagerAdapter);
                    liveScorePager.setCurrentItem(currentPage);
                    pageIndicator.setViewPager(liveScorePager);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On failure the list and pager keep their last data, and the polling loop still
                // runs, so the next tick tries again.
                progressDialog.dismiss();
            }
        });

    }

    // Setup UI and live score refresh
    private void setupViews(View rootView) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        liveScorePager = (ViewPager) rootView.findViewById(R.id.viewPager_liveScore);
        dotsLayout = (LinearLayout) rootView.findViewById(R.id.layout_dots);
        pageIndicator = (CircleIndicator) rootView.findViewById(R.id.indicator);

        // Refresh score every 5 seconds
        handler = new Handler();
        // The first fetch runs right away, then the runnable schedules itself again every 5000 ms
        // on the thread that created the handler, until the view is destroyed.
        handler.post(new Runnable() {
            @Override
            public void run() {
                fetchCurrentMatches();
                handler.postDelayed(this, 5000L);
            }
        });


        liveScorePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // The page is tracked here because this callback fires during every swipe, while
                // onPageSelected is left empty.
                currentPage=liveScorePager.getCurrentItem();
                // A feed with no live match leaves no page to read.
                if (matchList.isEmpty()) return;

                // For example, match id 123 with status "Day 2 Stumps" gives 123_Day_2_Stumps, so
                // either a new page or new status text yields a new key.
                String newMatchKey = matchList.get(liveScorePager.getCurrentItem()).getMatchId() + "_" + matchList.get(liveScorePager.getCurrentItem()).getHeader().getStatus().replace(" ", "_");

                // The keys are compared ignoring case, so a status change in letter case alone
                // does not clear the scores.
                if (!newMatchKey.equalsIgnoreCase(lastMatchKey)) {
                    lastMatchKey = newMatchKey;


                    clearScores();
                }
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.livecricket, container, false);
        // Reset so that a recreated view starts on the first match.
        currentPage=0;
        setupViews(rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing every callback and message stops the five-second loop, so no more fetches are
        // made after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
