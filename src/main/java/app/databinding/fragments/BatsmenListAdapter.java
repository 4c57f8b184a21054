/*
 * Feeds a list view with one row per entry in the owning scorecard fragment's batsmen list. It
 * reads that list on every call, so the row count and contents follow whatever the fragment holds
 * at that moment. getView inflates a batsman row only when no recycled view is given, caches its
 * text views in a BatsmanViewHolder stored as the view's tag, then copies the entry's name, runs,
 * balls, fours, sixes, strike rate and status into them. The status text also sets the status
 * colour.
 */
package app.databinding.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.big2ad.R;

public final class BatsmenListAdapter extends BaseAdapter {

    /**
     * Backs every count and row; it must be attached to an activity while rows are built, because
     * getView asks it for the activity to get the inflater and colours.
     */
    ScorecardFragment fragment;

    public BatsmenListAdapter(ScorecardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getCount() {
        // The size is read on each call, so a caller that changes fragment.batsmen must notify the
        // adapter before the list view sees the new count.
        return fragment.batsmen.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        // When a recycled view arrives, this fresh holder is replaced by the one kept in the
        // view's tag.
        BatsmanViewHolder holder = new BatsmanViewHolder();
        // Only a new row inflates the layout and runs the view lookups; storing the holder as the
        // tag lets recycled rows skip both.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.batemen_list_cell, null);
            holder.playerNameView = (TextView) convertView.findViewById(R.id.stricker_player);
            holder.runsView = (TextView) convertView.findViewById(R.id.stricker_player_run);
            holder.ballsView = (TextView) convertView.findViewById(R.id.stricker_player_bowl);
            holder.foursView = (TextView) convertView.findViewById(R.id.stricker_player_4s);
            holder.sixesView = (TextView) convertView.findViewById(R.id.stricker_player_6s);
            holder.strikeRateView = (TextView) convertView.findViewById(R.id.stricker_player_sr);
            holder.statusView = (TextView) convertView.findViewById(R.id.textView_player_status);

            convertView.setTag(holder);
        } else {
            holder = (BatsmanViewHolder) convertView.getTag();
        }
        // Identifying fields are copied into the holder alongside the displayed text, so the row's
        // tag carries the batsman's data as well as its views.
        holder.team2Id = fragment.batsmen.get(position).team2Id;
        holder.dataPath = fragment.batsmen.get(position).dataPath;
        holder.battingTeamId = fragment.batsmen.get(position).battingTeamId;
        holder.inningsLabel = fragment.batsmen.get(position).inningsLabel;
        holder.playerName = fragment.batsmen.get(position).playerName;
        holder.playerRole = fragment.batsmen.get(position).playerRole;
        holder.playerTeam = fragment.batsmen.get(position).playerTeam;
        holder.playerNameView.setText(fragment.batsmen.get(position).playerName);
        holder.runsView.setText(fragment.batsmen.get(position).runs);
        holder.ballsView.setText(fragment.batsmen.get(position).balls);
        holder.foursView.setText(fragment.batsmen.get(position).fours);
        holder.sixesView.setText(fragment.batsmen.get(position).sixes);
        holder.strikeRateView.setText(fragment.batsmen.get(position).strikeRate);
        holder.statusView.setText(fragment.batsmen.get(position).status);

        // The match ignores case, so "Not Out" and "BATTING" both give holo_blue_dark, while a
        // status such as "caught" falls to white; a null status throws here.
        if (fragment.batsmen.get(position).status.equalsIgnoreCase("not out") || fragment.batsmen.get(position).status.equalsIgnoreCase("batting")) {
            holder.statusView.setTextColor(ColorHelper.getColor(fragment.getActivity(), android.R.color.holo_blue_dark));
        } else {
            // White is set explicitly because a recycled row may still carry the blue colour from
            // the batsman it showed before.
            holder.statusView.setTextColor(ColorHelper.getColor(fragment.getActivity(), android.R.color.white));
        }

        return convertView;
    }

    /**
     * Per-row cache of view references and copied row data, kept as the row view's tag between
     * getView calls.
     */
    public static final class BatsmanViewHolder {
        public String team1FlagUrl;
        public String team2FlagUrl;
        public TextView titleView;
        public TextView subtitleView;
        public TextView scoreView;
        public ImageView captainIcon;

        public TextView statusView;

        public RelativeLayout playerRow;

        public RelativeLayout headerRow;

        public RelativeLayout footerRow;

        public ImageView team1FlagView;

        // Match data
        public String matchId;
        public String seriesName;
        public String matchTitle;
        public String team1Id;
        public String team2Id;
        public String battingTeamId;
        public String resultText;
        public String team1ShortName;
        public String team2ShortName;
        public String battingScore;
        public String bowlingScore;
        String playerTeam;
        String playerRole;
        String dataPathKey;
        String matchDate;
        String dataPath;
        String inningsLabel;
        String playerName;
        TextView playerNameView;
        TextView playerInfoView;
        TextView runsView;
        TextView ballsView;
        TextView foursView;
        TextView sixesView;
        TextView strikeRateView;
    }
}
