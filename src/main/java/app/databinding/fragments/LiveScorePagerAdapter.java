/*
 * Supplies ViewPager pages, one per MatchData in the list given at construction, each showing a
 * live mini-scorecard. instantiateItem inflates a page, fills it through a LiveScoreHolder from
 * the match's miniscore, header and team objects, loads both team flags, attaches a click handler
 * that opens the full scoreboard screen, and adds the page to the container. destroyItem removes
 * that same page, and isViewFromObject matches a page to the object instantiateItem returned. An
 * exception while filling is printed, and the page is still added, filled only up to the failing
 * field.
 */
package app.databinding.fragments;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.big2ad.R;
import com.dorbetor.app.activity.full_scoreboard;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public final class LiveScorePagerAdapter extends android.support.v4.view.PagerAdapter {
    /**
     * The constructor replaces this with the caller's list reference, so changes to that list show
     * once the pager is notified of a data change.
     */
    private List<MatchData> matches = new ArrayList<>();
    private Context context;

    public LiveScorePagerAdapter(Context context, List<MatchData> matches) {
        this.context = context;
        this.matches = matches;
    }

    /**
     * The page object is the inflated root view returned by instantiateItem, so this cast needs
     * the root of adapter_item_live_score to be a FrameLayout.
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object obj) {
        ((ViewPager) container).removeView((FrameLayout) obj);
    }

    @Override
    public final int getCount() {
        return matches.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup parent, final int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the page is added explicitly with parent.addView just
        // before it is returned.
        final View view = inflater.inflate(R.layout.adapter_item_live_score, parent, false);
        LiveScoreHolder holder = new LiveScoreHolder(view);
        // Every setter sits in one try: the first null anywhere along a getter chain, such as a
        // match with no miniscore, skips all later fields on that page, including flags, rates and
        // location.
        try {
            String strikerName = matches.get(position).getMiniscore().getStriker().getFullName();
            String nonStrikerName = matches.get(position).getMiniscore().getNonStriker().getFullName();
            String strikerRuns = matches.get(position).getMiniscore().getStriker().getRuns();
            String nonStrikerRuns = matches.get(position).getMiniscore().getNonStriker().getRuns();
            holder.overView.setText(matches.get(position).getMiniscore().getOvers());
            // Each batsman shows as name then runs in parentheses with a trailing space, e.g. name
            // "A" with runs "45" gives "A (45) ".
            holder.batsman1View.setText(strikerName + " (" + strikerRuns + ") ");
            holder.batsman2View.setText(nonStrikerName + " (" + nonStrikerRuns + ") ");
            holder.tourView.setText(matches.get(position).getSeries() + ", " + matches.get(position).getHeader().getType());
            holder.statusView.setText(matches.get(position).getHeader().getStatus());
            holder.team1NameView.setText(matches.get(position).getTeam1().getName());
            // The miniscore holds only batting and bowling team scores, so each team's score is
            // picked by comparing its id with the batting team id, ignoring case: if team 1 is
            // batting it shows batTeamScore, otherwise bowlTeamScore.
            if (matches.get(position).getTeam1().getId().equalsIgnoreCase(matches.get(position).getMiniscore().getBatTeamId())) {
                holder.team1ScoreView.setText(matches.get(position).getMiniscore().getBatTeamScore());
            } else {
                holder.team1ScoreView.setText(matches.get(position).getMiniscore().getBowlTeamScore());
            }
            // The flag address is built from the team id; the launcher icon is passed as both the
            // placeholder and the error image.
            ImageLoader.with(context).load("http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + matches.get(position).getTeam1().getId() + "_50.png").placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).dontAnimate().into(holder.team1FlagView);
            // The live icon is shown only when the match state is "inprogress" in any case, and is
            // hidden in both other branches so no stale state remains.
            if (matches.get(position).getHeader().getMchState().equalsIgnoreCase("inprogress")) {
                holder.liveIcon.setVisibility(View.VISIBLE);
            } else holder.liveIcon.setVisibility(View.GONE);
            holder.team2NameView.setText(matches.get(position).getTeam2().getName());
            if (matches.get(position).getTeam2().getId().equalsIgnoreCase(matches.get(position).getMiniscore().getBatTeamId())) {
                holder.team2ScoreView.setText(matches.get(position).getMiniscore().getBatTeamScore());
            } else {
                holder.team2ScoreView.setText(matches.get(position).getMiniscore().getBowlTeamScore());
            }
            ImageLoader.with(context).load("http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + matches.get(position).getTeam2().getId() + "_50.png").placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).dontAnimate().into(holder.team2FlagView);

            // Rates get a label prefix, e.g. an rrr of "6.5" shows as "ReqRR : 6.5".
            holder.requiredRateView.setText("ReqRR : " + matches.get(position).getMiniscore().getRrr());
            holder.currentRateView.setText("CurRR : " + matches.get(position).getMiniscore().getCrr());
            holder.previousOversView.setText(matches.get(position).getMiniscore().getPrevOvers());
            holder.locationView.setText(
                    matches.get(position).getHeader().getGround() + ", " + matches.get(position).getHeader().getCity() + ", " + matches.get(position).getHeader().getCountry());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener sits outside the try, so even a partly filled page opens the scoreboard; it
        // reads matches.get(position) at click time, seeing the list as it stands then.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an
                // activity.
                Intent intent = new Intent(context, full_scoreboard.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("datapath", matches.get(position).getDataPath());
                intent.putExtra("status", matches.get(position).getHeader().getStatus());
                intent.putExtra("matchDesc", matches.get(position).getHeader().getMatchDesc());
                context.startActivity(intent);
            }
        });
        // The page is added here and the view itself is returned as the page key, so
        // isViewFromObject can compare by identity.
        parent.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == ((FrameLayout) object);
    }

    /**
     * Looks up every view of one page once; each page builds its own holder, which is used only
     * during instantiateItem.
     */
    final class LiveScoreHolder {
        public LiveScoreHolder(View view) {
            tourView = (TextView) view.findViewById(R.id.textView_tour);
            statusView = (TextView) view.findViewById(R.id.textView_opt);
            team1NameView = (TextView) view.findViewById(R.id.textView_team1_name);
            team1ScoreView = (TextView) view.findViewById(R.id.textView_team1_score);
            liveIcon = (ImageView) view.findViewById(R.id.imageView_live);
            team2NameView = (TextView) view.findViewById(R.id.textView_team2_name);
            team2ScoreView = (TextView) view.findViewById(R.id.textView_team2_score);
            requiredRateView = (TextView) view.findViewById(R.id.textView_reqRR);
            currentRateView = (TextView) view.findViewById(R.id.textView_curRR);
            previousOversView = (TextView) view.findViewById(R.id.textView_prevOvers);
            locationView = (TextView) view.findViewById(R.id.textView_location);
            overView = (TextView) view.findViewById(R.id.txt_over);
            batsman1View = (TextView) view.findViewById(R.id.txt_bat_1);
            batsman2View = (TextView) view.findViewById(R.id.txt_bat_2);
            team1FlagView = (CircleImageView) view.findViewById(R.id.imageView_team1);
            team2FlagView = (CircleImageView) view.findViewById(R.id.imageView_team2);
        }

        TextView statusView;
        TextView team1NameView;
        TextView team1ScoreView;
        ImageView liveIcon;
        TextView team2NameView;
        TextView team2ScoreView;
        CircleImageView team1FlagView;
        CircleImageView team2FlagView;
        TextView requiredRateView;
        TextView currentRateView;
        TextView previousOversView;
        TextView locationView;
        TextView overView;
        TextView batsman1View;
        TextView batsman2View;
        TextView tourView;
    }
}
