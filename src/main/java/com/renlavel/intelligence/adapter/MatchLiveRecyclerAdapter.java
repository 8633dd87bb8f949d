/*
 * Shows a flat list of followed live matches in a RecyclerView. Rows use the same layout and text
 * rules as the expandable list but without the paid-content labels. Every bound row is marked
 * followed. Tapping the star goes through RecyclerCareClickListener, which calls removeCareEvent,
 * removes the row from items and calls callback. Tapping the row opens the analysis screen. The
 * items list is shared with the caller by reference.
 */
package com.renlavel.intelligence.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listener.RefreshCallback;
import app.storage.ShellPreferences;
import com.renlavel.intelligence.manager.CareMatchUtil;
import com.renlavel.intelligence.model.MatchLiveData;
import com.renlavel.intelligencea.R;
import com.squareup.picasso.Picasso;

import app.util.AppUtils;
import com.renlavel.intelligence.contansts.ModuleCodes;

import java.util.List;

public class MatchLiveRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Package-private so both click listeners can use it for toasts and for starting the analysis
     * activity.
     */
    Context context;
    /**
     * The care listener edits this list in place, so it needs to be mutable; null shows an empty
     * list.
     */
    List<MatchLiveData> items;
    /**
     * The constructor doesn't set this; without setCallback, the refresh call in the care listener
     * throws inside its catch.
     */
    RefreshCallback callback;
    private ShellPreferences session;

    public MatchLiveRecyclerAdapter(Context context, ShellPreferences session, List<MatchLiveData> items) {
        this.context = context;
        this.session = session;
        this.items = items;
    }

    public List<MatchLiveData> getItems() {
        return items;
    }

    public void setItems(List<MatchLiveData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public RefreshCallback getCallback() {
        return callback;
    }

    public void setCallback(RefreshCallback callback) {
        this.callback = callback;
    }

    public RecyclerChildViewHolder createChildViewHolder(ViewGroup parent, int position) {
        // Inflating with a null parent means the layout_ attributes on the item XML's root are not
        // applied against the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.match_live_data_child_item, null);
        return new RecyclerChildViewHolder(itemView);
    }

    /**
     * Called from onBindViewHolder for each position shown; position has to be within items.
     */
    public void bindItem(RecyclerChildViewHolder holder, int position) {
        MatchLiveData live = items.get(position);

        holder.weekAndId.setText(live.getWeek() + live.getTeamId());
        holder.leagueName.setText(live.getLeagueName());
        holder.matchTime.setText(live.getMatchTime());
        holder.homeName.setText(live.getHomeTeam());
        holder.homeScore.setText(AppUtils.replaceEmptyWithDash(live.getHomeScore(),true));
        holder.guestName.setText(live.getGuestTeam());
        holder.guestScore.setText(AppUtils.replaceEmptyWithDash(live.getGuestScore(),true));

        // With no progressed time the state memo is shown; a state equal to ModuleCodes.tabType2
        // shows "中场"; otherwise "45" becomes "45'".
        if (TextUtils.isEmpty(live.getProgressedTime())) {
            holder.stateMemo.setText(live.getStateMemo());
        } else {
            if (ModuleCodes.tabType2.equals(live.getState())) {
                holder.stateMemo.setText("中场");
            } else {
                holder.stateMemo.setText(live.getProgressedTime() + "'");
            }
        }

        holder.resultRate.setText(buildOddsText(live));

        // Without a prediction the layout stays INVISIBLE, keeping its space, and the label is
        // GONE.
        if (TextUtils.isEmpty(live.getPredictpoint())) {
            holder.recommendLayout.setVisibility(View.INVISIBLE);
            holder.recommendLabel.setVisibility(View.GONE);
        } else {
            holder.recommendLayout.setVisibility(View.VISIBLE);
            holder.recommendNum.setText(live.getPredictpoint());

            // 是否推荐中
            if ("1".equals(live.getShot())) {
                holder.recommendLabel.setBackgroundResource(R.drawable.match_recommend_red_shape);
                holder.recommendLabel.setText("荐中");
                holder.recommendLabel.setVisibility(View.VISIBLE);
            } else if ("0".equals(live.getShot())) {
                holder.recommendLabel.setBackgroundResource(R.drawable.match_recommend_gray_shape);
                holder.recommendLabel.setText("未中");
                holder.recommendLabel.setVisibility(View.VISIBLE);
            } else {
                // Any shot value other than "1" or "0" hides the label, clearing one a recycled
                // row may have shown.
                holder.recommendLabel.setVisibility(View.GONE);
            }
        }

        // A missing logo URL loads the default icon directly, so recycled ImageViews don't keep an
        // earlier team's logo.
        if (!TextUtils.isEmpty(live.getHomeLogo())) {
            Picasso.with(context).load(live.getHomeLogo()).placeholder(R.drawable.live_team_deafult_icon)
                    .error(R.drawable.live_team_deafult_icon).into(holder.homeIcon);
        } else {
            Picasso.with(context).load(R.drawable.live_team_deafult_icon).into(holder.homeIcon);
        }

        if (!TextUtils.isEmpty(live.getGuestLogo())) {
            Picasso.with(context).load(live.getGuestLogo()).placeholder(R.drawable.live_team_deafult_icon)
                    .error(R.drawable.live_team_deafult_icon).into(holder.guestIcon);
        } else {
            Picasso.with(context).load(R.drawable.live_team_deafult_icon).into(holder.guestIcon);
        }

        // Every row is treated as followed whatever storage says, so the star starts selected and
        // the first tap unfollows.
        live.setCare(true);
        holder.starButton.setImageResource(R.drawable.star_selected);
        bindCareClick(holder, live);
        // The whole item view takes row taps, since this holder has no separate itemLayout field.
        holder.itemView.setOnClickListener(new RecyclerAnalysisClickListener(this,live));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createChildViewHolder(viewGroup, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecyclerChildViewHolder holder = (RecyclerChildViewHolder) viewHolder;
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never calls bindItem for it.
        return items == null ? 0 : items.size();
    }


    /**
     * Same formatting as the expandable adapter's buildOddsText; changing the odds text for one
     * list means editing both copies.
     */
    private String buildOddsText(MatchLiveData data){
        String letBall = TextUtils.isEmpty(data.getLetBall()) ? "" : data.getLetBall();
        return new StringBuffer().append(letBall + "胜: ").append(AppUtils.replaceEmptyWithDash(data.getWinOdds(),false) + "  ").
                append(letBall + "平: ").append(AppUtils.replaceEmptyWithDash(data.getEqualOdds(),false) + "  ").
                append(letBall + "负: ").append(AppUtils.replaceEmptyWithDash(data.getLoseOdds(),false) + " ").toString();
    }

    private void bindCareClick(final RecyclerChildViewHolder holder, final MatchLiveData data) {

        holder.starButton.setOnClickListener(new RecyclerCareClickListener(this,data,holder));

    }

    /**
     * Removes the match's event from stored follows under the given module key. The care listener
     * passes "zqCareEvents", the same key the expandable list reads.
     */
    void removeCareEvent(MatchLiveData data,String module) {
        CareMatchUtil.removeCareMatch(session,data.getEvent(),module);
    }


    /**
     * Looks up each row view once, when the holder is created. The paid-content views in the
     * shared layout are not bound here and keep their layout defaults.
     */
    class RecyclerChildViewHolder extends RecyclerView.ViewHolder {

        LinearLayout recommendLayout;

        TextView weekAndId, leagueName, matchTime, recommendLabel;
        ImageView starButton, homeIcon, guestIcon;
        TextView homeName, homeScore, guestName, guestScore, stateMemo, recommendNum, resultRate;

        public RecyclerChildViewHolder(View itemView) {
            super(itemView);
            weekAndId = (TextView) itemView.findViewById(R.id.weekAndId);
            leagueName = (TextView) itemView.findViewById(R.id.leagueName);
            matchTime = (TextView) itemView.findViewById(R.id.matchTime);
            recommendLabel = (TextView) itemView.findViewById(R.id.recommendLabel);
            starButton = (ImageView) itemView.findViewById(R.id.starBtn);
            homeIcon = (ImageView) itemView.findViewById(R.id.homeIcon);
            homeName = (TextView) itemView.findViewById(R.id.homeName);
            homeScore = (TextView) itemView.findViewById(R.id.homeScore);
            guestIcon = (ImageView) itemView.findViewById(R.id.guestIcon);
            guestName = (TextView) itemView.findViewById(R.id.guestName);
            guestScore = (TextView) itemView.findViewById(R.id.guestScore);
            stateMemo = (TextView) itemView.findViewById(R.id.matchStateMemo);
            recommendNum = (TextView) itemView.findViewById(R.id.recommendNum);
            resultRate = (TextView) itemView.findViewById(R.id.resultRate);
            recommendLayout = (LinearLayout) itemView.findViewById(R.id.recommendLayout);
        }
    }
}
