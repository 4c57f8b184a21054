/*
 * Shows a RecyclerView of match summaries and, on a tap, shows an interstitial ad before opening
 * the full scoreboard screen. onCreateViewHolder inflates the same match row for every position;
 * onBindViewHolder treats each item as an ApiPayload, copies its fields into the MatchViewHolder,
 * fills team names, scores and flags, and installs a click listener. That listener builds the
 * scoreboard intent and hands it to showAdThenLaunch, which shows a progress dialog, loads the ad
 * and starts the intent after the ad closes or fails to load.
 */
package app.databinding.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.big2ad.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.dorbetor.app.activity.full_scoreboard;

import dmax.dialog.SpotsDialog;

import java.util.List;

public final class MatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * The element type is Object, but onBindViewHolder casts every element to ApiPayload, so only
     * ApiPayload items can be bound.
     */
    private final List<Object> items;
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_MATCH = 1;
    private static final int VIEW_TYPE_AD = 2;

    public MatchListAdapter(Context context, List<Object> items, MatchClickListener onMatchClickListener) {
        this.mContext = context;
        this.items = items;
    }

    /**
     * The dialog stays up until the ad loads or fails; on load the ad is shown and the launch
     * waits for it to close, while on failure the launch follows at once. Either way the intent
     * starts 300 ms after that event, through mContext rather than the context argument.
     */
    public final void showAdThenLaunch(final Intent intent, final Context context) {

        // Shown immediately so the tap gets feedback while the ad request runs; both load outcomes
        // below dismiss it.
        final SpotsDialog dialog = new SpotsDialog(context);
        dialog.show();
        // A new InterstitialAd is made on each tap, so every launch waits for a fresh ad load.
        final InterstitialAd mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(mContext.getString(R.string.interstitial_ad));
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The scoreboard starts 300 ms after the ad is closed, posted through a Handler on
                // the thread running this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mContext.startActivity(intent);
                    }
                }, 300);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                dialog.dismiss();
                // A failed load still launches the intent, so a missing ad never blocks opening
                // the scoreboard.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mContext.startActivity(intent);
                    }
                }, 300);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                dialog.dismiss();
                // The ad is shown only once loaded; the launch then happens from onAdClosed.
                mInterstitialAd.show();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        // Loading starts only after the listener is attached, so the load result always reaches
        // the callbacks above.
        mInterstitialAd.loadAd(AdHelper.buildAdRequest());

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        final MatchViewHolder matchViewHolder = (MatchViewHolder) holder;
        // Any item that is not an ApiPayload makes this cast throw ClassCastException.
        ApiPayload matchContent = (ApiPayload) items.get(position);

        // Set match data
        matchViewHolder.matchId = matchContent.matchId;
        matchViewHolder.seriesName = matchContent.seriesName;
        matchViewHolder.matchDate = matchContent.matchDate;
        matchViewHolder.dataPath = matchContent.dataPath;
        matchViewHolder.matchTitle = matchContent.matchTitle;
        matchViewHolder.team1Id = matchContent.team1Id;
        matchViewHolder.team2Id = matchContent.team2Id;
        matchViewHolder.battingTeamId = matchContent.battingTeamId;
        matchViewHolder.resultText = matchContent.resultText;
        matchViewHolder.team1ShortName = matchContent.team1ShortName;
        matchViewHolder.team2ShortName = matchContent.team2ShortName;

        // Team scores
        matchViewHolder.battingScore = matchContent.battingScore;
        matchViewHolder.bowlingScore = matchContent.bowlingScore;

        // Team flags
        matchViewHolder.team1FlagUrl = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + matchViewHolder.team1Id + "_50.png";
        matchViewHolder.team2FlagUrl = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + matchViewHolder.team2Id + "_50.png";
        matchViewHolder.tourTitle = matchContent.tourTitle;
        try {
            matchViewHolder.tourView.setText(matchViewHolder.tourTitle);
            matchViewHolder.statusView.setText(matchContent.status);
            matchViewHolder.team1NameView.setText(matchContent.team1Name);
            matchViewHolder.team2NameView.setText(matchContent.team2Name);
            // As in the pager adapter, each team shows battingScore when its id matches the
            // batting team id ignoring case, otherwise bowlingScore; a null team id throws here
            // and skips the rest of the try.
            if (matchContent.team1Id.equalsIgnoreCase(matchContent.battingTeamId)) {
                matchViewHolder.team1ScoreView.setText(matchContent.battingScore);
            } else {
                matchViewHolder.team1ScoreView.setText(matchContent.bowlingScore);
            }
            if (matchContent.team2Id.equalsIgnoreCase(matchContent.battingTeamId)) {
                matchViewHolder.team2ScoreView.setText(matchContent.battingScore);
            } else {
                matchViewHolder.team2ScoreView.setText(matchContent.bowlingScore);
            }
            // The launcher icon is passed as both placeholder and error image for each flag.
            ImageLoader.with(mContext).load("http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + matchContent.team1Id + "_50.png").placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).dontAnimate().into(matchViewHolder.team1FlagView);
            ImageLoader.with(mContext).load("http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + matchContent.team2Id + "_50.png").placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).dontAnimate().into(matchViewHolder.team2FlagView);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Status and description are captured per bind, while dataPath is read from the holder at
        // click time; each bind replaces both the holder fields and the listener, so they stay
        // matched.
        final String status = matchContent.status;
        final String matchDesc = matchContent.matchDescription;
        matchViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, full_scoreboard.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("datapath", matchViewHolder.dataPath);
                intent.putExtra("status", status);
                intent.putExtra("matchDesc", matchDesc);
                // mContext serves for both the dialog and the ad as well as the launch.
                showAdThenLaunch(intent, mContext);

            }

        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.singlelist, parent, false);

        // The view type is not consulted, so every position gets this row layout and holder.
        return new MatchViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the row's view references found once at construction, plus the strings copied in on
     * each bind.
     */
    public final class MatchViewHolder extends RecyclerView.ViewHolder {
        private TextView statusView;
        private TextView team1NameView;
        private TextView team2NameView;
        private TextView team1ScoreView;
        private TextView team2ScoreView;
        private ImageView team1FlagView;
        private ImageView team2FlagView;
        private TextView tourView;
        String dataPath;
        String matchTitle;
        String team1Id;
        String team2Id;
        String battingTeamId;
        String resultText;
        String seriesName;
        String team1ShortName;
        String team2ShortName;
        String battingScore;
        String bowlingScore;
        String team1FlagUrl;
        String team2FlagUrl;
        String matchId;
        String matchDate;
        String tourTitle;

        MatchViewHolder(View view) {
            super(view);
            tourView = (TextView) view.findViewById(R.id.textView_tour);
            statusView = (TextView) view.findViewById(R.id.textView_opt);
            team1NameView = (TextView) view.findViewById(R.id.textView_team1_name);
            team2NameView = (TextView) view.findViewById(R.id.textView_team2_name);
            team1ScoreView = (TextView) view.findViewById(R.id.textView_team1_score);
            team2ScoreView = (TextView) view.findViewById(R.id.textView_team2_score);
            team1FlagView = (ImageView) view.findViewById(R.id.imageView_team1);
            team2FlagView = (ImageView) view.findViewById(R.id.imageView_team2);
        }
    }
}
