/*
 * Binds live match data, grouped by day, to an expandable list. Each group header shows the date
 * of its first match. Each child row shows teams, scores, live clock, odds, prediction result, a
 * follow star and paid-content labels. Every bind attaches fresh listeners that carry the bound
 * match; those listeners call back into syncCareEvent or removeCareEvent, edit groups and trigger
 * callback. careMode switches between looking up each star in stored preferences and treating
 * every row as followed.
 */
package com.renlavel.intelligence.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listener.RefreshCallback;
import app.storage.ShellPreferences;
import com.renlavel.intelligence.component.RelativelayoutBorder;
import com.renlavel.intelligence.contansts.ModuleCodes;
import com.renlavel.intelligence.manager.CareMatchUtil;
import com.renlavel.intelligence.model.MatchLiveData;
import com.renlavel.intelligencea.R;
import com.squareup.picasso.Picasso;

import app.util.AppUtils;
import app.util.TextUtil;

import java.util.List;

public class MatchLiveExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Package-private so the click listeners in this package can start activities and show toasts
     * with it.
     */
    Context context;
    /**
     * The outer index is the group position and the inner index the child position; null means no
     * groups. The care listener removes items from these inner lists in place, so they need to be
     * mutable.
     */
    List<List<MatchLiveData>> groups;
    private LayoutInflater inflater;
    /**
     * Set through setCallback; both care listeners call it after each star tap.
     */
    RefreshCallback callback;
    /**
     * When true, every row is bound as followed, and a star tap removes the row from the list and
     * from storage instead of syncing the new state.
     */
    boolean careMode = false;
    /**
     * The store CareMatchUtil reads and writes followed matches in, under the "zqCareEvents"
     * module key.
     */
    protected ShellPreferences session;

    public MatchLiveExpandableAdapter(Context context, ShellPreferences session) {
        this.context = context;
        this.session = session;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Takes effect on the next bind; nothing is redrawn here.
     */
    public void setCareMode(boolean careMode) {
        this.careMode = careMode;
    }

    public RefreshCallback getCallback() {
        return callback;
    }

    public void setCallback(RefreshCallback callback) {
        this.callback = callback;
    }

    public List<List<MatchLiveData>> getGroups() {
        return groups;
    }

    /**
     * The list is kept by reference, so later edits by the caller or by the care listener change
     * what this adapter shows.
     */
    public void setGroups(List<List<MatchLiveData>> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null inner list counts as an empty group rather than failing.
        return groups == null || groups.get(groupPosition) == null ? 0 : groups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups == null ? null : groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null when either level is missing; an out-of-range childPosition still throws
        // from List.get.
        return groups == null || groups.get(groupPosition) == null
                ? null : groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so they repeat across groups and shift after removals, which
        // hasStableIds returning false matches.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // A view is inflated only when no recycled view is passed in; otherwise the holder stored
        // in its tag is reused.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.match_live_data_group_item, null);
            holder.groupTitle = (TextView) convertView.findViewById(R.id.groupTitle);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        try {
            // The header shows the date of the group's first match. A null groups list, a null
            // group or an empty group throws here, and the title falls back to "--".
            holder.groupTitle.setText(groups.get(groupPosition).get(0).getDate());
        } catch (Exception e) {
            holder.groupTitle.setText("--");
            e.printStackTrace();
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        // Only reached when there is no data at all, in which case getChildrenCount already
        // reports zero children.
        if (groups == null) {
            return null;
        }
        ChildViewHolder holder;

        if (convertView == null) {
            holder = new ChildViewHolder();

            convertView = inflater.inflate(R.layout.match_live_data_child_item, null);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.itemLayout);
            holder.weekAndId = (TextView) convertView.findViewById(R.id.weekAndId);
            holder.leagueName = (TextView) convertView.findViewById(R.id.leagueName);
            holder.matchTime = (TextView) convertView.findViewById(R.id.matchTime);
            holder.recommendLabel = (TextView) convertView.findViewById(R.id.recommendLabel);
            holder.starButton = (ImageView) convertView.findViewById(R.id.starBtn);
            holder.homeIcon = (ImageView) convertView.findViewById(R.id.homeIcon);
            holder.homeName = (TextView) convertView.findViewById(R.id.homeName);
            holder.homeScore = (TextView) convertView.findViewById(R.id.homeScore);
            holder.guestIcon = (ImageView) convertView.findViewById(R.id.guestIcon);
            holder.guestName = (TextView) convertView.findViewById(R.id.guestName);
            holder.guestScore = (TextView) convertView.findViewById(R.id.guestScore);
            holder.stateMemo = (TextView) convertView.findViewById(R.id.matchStateMemo);
            holder.recommendNum = (TextView) convertView.findViewById(R.id.recommendNum);
            holder.resultRate = (TextView) convertView.findViewById(R.id.resultRate);
            holder.recommendLayout = (LinearLayout) convertView.findViewById(R.id.recommendLayout);
            holder.stateText=(TextView)convertView.findViewById(R.id.state_tv);
            holder.stateBorder=(RelativelayoutBorder) convertView.findViewById(R.id.state_layout_border);
            holder.prizeText=(TextView)convertView.findViewById(R.id.prize_state_tv);
            convertView.setTag(holder);

        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        List<MatchLiveData> lives = groups.get(groupPosition);
        // An empty group returns the view without touching its fields.
        if (lives != null && lives.size() == 0) {
            return convertView;
        }
        MatchLiveData live = lives.get(childPosition);

        holder.weekAndId.setText(live.getWeek() + live.getTeamId());
        holder.leagueName.setText(live.getLeagueName());
        holder.matchTime.setText(live.getMatchTime());
        holder.homeName.setText(live.getHomeTeam());
        holder.homeScore.setText(AppUtils.replaceEmptyWithDash(live.getHomeScore(),true));
        holder.guestName.setText(live.getGuestTeam());
        holder.guestScore.setText(AppUtils.replaceEmptyWithDash(live.getGuestScore(),true));

        holder.stateMemo.setText(live.getState());
        holder.resultRate.setText(buildOddsText(live));
        // With no progressed time the state memo is shown. With one, a state equal to
        // ModuleCodes.tabType2 shows "中场", and any other state appends an apostrophe, so "67"
        // becomes "67'".
        if (TextUtils.isEmpty(live.getProgressedTime())) {
            holder.stateMemo.setText(live.getStateMemo());
        } else {
            if (ModuleCodes.tabType2.equals(live.getState())) {
                holder.stateMemo.setText("中场");
            } else {
                holder.stateMemo.setText(live.getProgressedTime() + "'");
            }
        }

        // Without a prediction the layout is INVISIBLE, so it keeps its space in the row, while
        // the label is GONE.
        if (TextUtils.isEmpty(live.getPredictpoint())) {
            holder.recommendLayout.setVisibility(View.INVISIBLE);
            holder.recommendLabel.setVisibility(View.GONE);
        } else {
            holder.recommendLayout.setVisibility(View.VISIBLE);
            holder.recommendNum.setText(live.getPredictpoint());

            // 是否推荐中
            if ("1".equals(live.getShot())) {
                holder.recommendLabel.setBackgroundResource(R.drawable.match_recommend_red_shape);
                holder.recommendLabel.setVisibility(View.VISIBLE);
                holder.recommendLabel.setText("荐中");
            } else if ("0".equals(live.getShot())) {
                holder.recommendLabel.setBackgroundResource(R.drawable.match_recommend_gray_shape);
                holder.recommendLabel.setVisibility(View.VISIBLE);
                holder.recommendLabel.setText("未中");
            } else {
                // Only "1" and "0" show a label; null or any other shot value hides it, so a
                // recycled row keeps no stale label.
                holder.recommendLabel.setVisibility(View.GONE);
            }
        }



        // Picasso shows the default icon while the URL loads and on error. With no URL, the
        // default icon is loaded directly, so a recycled ImageView doesn't keep another team's
        // logo.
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

        // The row's care flag is recomputed on every bind, so the star listener toggles from the
        // state actually shown. In care mode the stored lookup is skipped and every row counts as
        // followed.
        if(careMode){
            live.setCare(true);
            holder.starButton.setImageResource(R.drawable.star_selected);
        }else if(CareMatchUtil.containsCareMatch(session,live.getEvent(),"zqCareEvents")){
            live.setCare(true);
            holder.starButton.setImageResource(R.drawable.star_selected);
        }else{
            live.setCare(false);
            holder.starButton.setImageResource(R.drawable.star_unselected);
        }


        //收费
        if ("1".equals(live.getRecommendFlag())) {
            // When the flag is "1", a change explanation wins and is shown in red with the border
            // hidden. Otherwise an empty or "0" payment shows "免费" in the border. Otherwise a paid
            // item shows its price, and the "不中返" label and border appear only when isReturn is
            // "1". A flag other than "1" shows the border and hides both texts.
            if(!TextUtils.isEmpty(live.getChangeExplain())){
                holder.prizeText.setText(live.getChangeExplain());
                holder.prizeText.setTextColor(context.getResources().getColor(R.color.app_common_red));
                holder.prizeText.setVisibility(View.VISIBLE);
                holder.stateBorder.setVisibility(View.GONE);
            }else{
                if(TextUtils.isEmpty(live.getPayment()) || "0".equals(live.getPayment())){
                    holder.stateText.setText("免费");
                    holder.stateText.setVisibility(View.VISIBLE);
                    holder.stateBorder.setVisibility(View.VISIBLE);
                    holder.prizeText.setVisibility(View.GONE);

                }else{
                    if("1".equals(live.getIsReturn())){
                        holder.stateText.setText("不中返");
                        holder.stateText.setVisibility(View.VISIBLE);
                        if (TextUtil.isNotEmpty(live.getPayment())) {
                            // Payment is divided by 100 with integer division, so "500" shows 5
                            // and "250" shows 2. A non-numeric payment makes parseInt throw out of
                            // getChildView.
                            holder.prizeText.setText(Integer.parseInt(live.getPayment())/100 + "红料");
                        }
                        holder.stateBorder.setVisibility(View.VISIBLE);
                        holder.prizeText.setVisibility(View.VISIBLE);
                        holder.prizeText.setTextColor(context.getResources().getColor(R.color.app_common_gray_text));

                    }else{
                        holder.stateBorder.setVisibility(View.GONE);
                        holder.prizeText.setVisibility(View.VISIBLE);

                        if (TextUtil.isNotEmpty(live.getPayment())) {
                            holder.prizeText.setText(Integer.parseInt(live.getPayment())/100 + "红料");
                        }
                        holder.prizeText.setTextColor(context.getResources().getColor(R.color.app_common_gray_text));

                    }
                }
            }

        } else {
            holder.stateBorder.setVisibility(View.VISIBLE);
            holder.prizeText.setVisibility(View.GONE);
            holder.stateText.setVisibility(View.GONE);
        }



        // New listeners are created on every bind, so a recycled row always acts on the match it
        // currently shows.
        bindCareClick(holder, live);
        bindItemClick(holder, live);

        return convertView;
    }

    /**
     * Builds the one-line odds text. Each of the three labels is prefixed with the handicap, or
     * with nothing when it's empty, and followed by its odds passed through
     * AppUtils.replaceEmptyWithDash. With handicap "-1" the labels read "-1胜: ", "-1平: " and "-1负:
     * ", separated by two spaces, with one trailing space.
     */
    private String buildOddsText(MatchLiveData data){
        String letBall = TextUtils.isEmpty(data.getLetBall()) ? "" : data.getLetBall();
        return new StringBuffer().append(letBall + "胜: ").append(AppUtils.replaceEmptyWithDash(data.getWinOdds(),false) + "  ").
                append(letBall + "平: ").append(AppUtils.replaceEmptyWithDash(data.getEqualOdds(),false) + "  ").
                append(letBall + "负: ").append(AppUtils.replaceEmptyWithDash(data.getLoseOdds(),false) + " ").toString();
    }

    private void bindItemClick(ChildViewHolder holder, MatchLiveData data) {
        holder.itemLayout.setOnClickListener(new ExpandableAnalysisClickListener(this,data));
    }

    private void bindCareClick(final ChildViewHolder holder, final MatchLiveData data) {

        holder.starButton.setOnClickListener(new ExpandableCareClickListener(this,data,holder));

    }

    /**
     * Persists whatever the flag now holds, so it has to run after the listener has flipped
     * isCare.
     */
    void syncCareEvent(MatchLiveData data,String module) {
        if(data.isCare()){
            CareMatchUtil.addCareMatch(session,data.getEvent(),module);
        }else{
            CareMatchUtil.removeCareMatch(session,data.getEvent(),module);
        }

    }


    /**
     * Removes without checking the flag; it is used in care mode, where rows are bound as followed
     * and a tap therefore means unfollow.
     */
    void removeCareEvent(MatchLiveData data,String module) {
        CareMatchUtil.removeCareMatch(session,data.getEvent(),module);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // With false here, rows respond to taps only through the listeners set on itemLayout and
        // starButton.
        return false;
    }

    /**
     * Caches the header's title view in the convert view's tag.
     */
    class GroupViewHolder {
        TextView groupTitle;
    }

    /**
     * Caches each child-row view, looked up once in getChildView, so recycled rows skip
     * findViewById. The care listener also keeps a reference to it so it can swap the star icon.
     */
    class ChildViewHolder {
        LinearLayout itemLayout;
        LinearLayout recommendLayout;
        TextView weekAndId, leagueName, matchTime, recommendLabel;
        ImageView starButton, homeIcon, guestIcon;
        TextView homeName, homeScore, guestName, guestScore, stateMemo, recommendNum, resultRate;
        RelativelayoutBorder stateBorder;
        TextView stateText;
        TextView prizeText;
    }
}
