/*
 * Flattens a tab's TabExpertBean list into display rows. setData, setTabIndex and setShowMore only
 * store values, so refreshData must run afterwards to rebuild the rows and redraw. Each row's bean
 * type is its view type, which picks the layout, the grid span and the binding branch. Clicks
 * write the expert refresh flag to ShellPreferences before opening another screen, and follow
 * buttons call back into the hosting TabExpertActivity, so the adapter only works inside that
 * activity.
 */
package com.renlavel.intelligence.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavel.intelligence.activity.home.TabExpertActivity;
import com.renlavel.intelligence.activity.tuijian.ExpertMoreActivity;
import com.renlavel.intelligence.activity.tuijian.ExpertRecommendDetailActivity;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.model.home.HomeExpertBean;
import com.renlavel.intelligence.model.tuijian.ExpertRecommendInfoBean;
import com.renlavel.intelligence.model.tuijian.TabExpertBean;
import com.renlavel.intelligencea.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.storage.PreferenceKeys;
import app.storage.ShellPreferences;

/**
 * Rows of one tab of the expert channel: expert cards (four to a line), then "more experts" when
 * the tab has more than eight, the plans, and on the follow tab the recommended experts. Opening
 * a plan or the more list marks the follow tab for a reload, since a follow may change there.
 */
public class ExpertAdapter extends RecyclerView.Adapter<ExpertAdapter.RowHolder> {
    /**
     * View types are the values beans carry in getType; TYPE_MORE rows are produced here by
     * moreRow.
     */
    static final int TYPE_EXPERT = 1000, TYPE_RECOMMEND = 1001, TYPE_HOME = 1002, TYPE_MORE = 1003;
    /**
     * Indexed by tabIndex to build the more-experts URL, so tabIndex must lie in 0 to 3; e.g. tab
     * 2 requests listKey=profitList.
     */
    private static final String[] LIST_KEYS = {"followList", "expertList", "profitList", "recommendList"};

    private final Context context;
    private final ShellPreferences shellRw;
    /**
     * The rows actually shown, rebuilt from data by refreshData and including any inserted more
     * row.
     */
    private final List<TabExpertBean> rows = new ArrayList<>();
    /**
     * Held by reference, not copied, so changes to the caller's list appear only after
     * refreshData.
     */
    private List<TabExpertBean> data = new ArrayList<>();
    private int tabIndex;
    private boolean showMore;

    public ExpertAdapter(Context context, ShellPreferences shellRw) {
        this.context = context;
        this.shellRw = shellRw;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public void setData(List<TabExpertBean> data) {
        this.data = data;
    }

    public void refreshData() {
        rows.clear();
        // The more row is inserted before the first non-expert bean, e.g. beans E,E,E,P,P give
        // E,E,E,More,P,P. When every bean is an expert, or the list is empty, it goes at the end.
        boolean moreAdded = false;
        for (TabExpertBean bean : data) {
            if (showMore && !moreAdded && bean.getType() != TYPE_EXPERT) {
                rows.add(moreRow());
                moreAdded = true;
            }
            rows.add(bean);
        }
        if (showMore && !moreAdded) {
            rows.add(moreRow());
        }
        notifyDataSetChanged();
    }

    private static TabExpertBean moreRow() {
        TabExpertBean more = new TabExpertBean();
        more.setType(TYPE_MORE);
        return more;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Expert cards take one span and every other row takes 4, so with a span count of
                // 4 other rows fill a whole line. The cast requires a GridLayoutManager.
                return getItemViewType(position) == TYPE_EXPERT ? 1 : 4;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // A bean's type passes through unchanged, so it must be one of the constants above for the
        // layout choice and the binding to agree.
        return rows.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than the first three, TYPE_MORE included, gets the more layout.
        int layout = viewType == TYPE_EXPERT ? R.layout.expert_tab_expert_item
                : viewType == TYPE_RECOMMEND ? R.layout.expert_tab_plan_item
                : viewType == TYPE_HOME ? R.layout.expert_more_list_item : R.layout.expert_tab_more_item;
        return new RowHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        final TabExpertBean row = rows.get(position);
        View v = holder.itemView;
        // The more row carries no bean content, only a click. The URL appends listKey to
        // expertMoreUrl, and slideIndex passes the tab on.
        if (row.getType() == TYPE_MORE) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Written under the userInfo group before startActivity, so the flag is
                    // already set when the next screen runs.
                    shellRw.putBoolean("userInfo", PreferenceKeys.EXPERT_REFRESH_FLAG, true);
                    context.startActivity(new Intent(context, ExpertMoreActivity.class)
                            .putExtra("expertUrl", AppConfig.expertMoreUrl + "listKey=" + LIST_KEYS[tabIndex])
                            .putExtra("slideIndex", tabIndex));
                }
            });
        } else if (row.getType() == TYPE_RECOMMEND) {
            final ExpertRecommendInfoBean plan = row.getExpertRecommendInfoBean();
            text(v, R.id.expertNameView, plan.getExpertName());
            text(v, R.id.planTitleView, plan.getTitle());
            String match = plan.getFirstHomeTeam() + " VS " + plan.getFirstAwayTeam();
            // A second match line is added only when the second home team is non-empty, e.g. A VS
            // B, then C VS D on a new line.
            if (!TextUtils.isEmpty(plan.getSecondHomeTeam())) {
                match += "\n" + plan.getSecondHomeTeam() + " VS " + plan.getSecondAwayTeam();
            }
            text(v, R.id.planMatchView, match);
            text(v, R.id.planPriceView, app.util.DialogUtils.formatAmount(plan.getPayment()) + "红料");
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shellRw.putBoolean("userInfo", PreferenceKeys.EXPERT_REFRESH_FLAG, true);
                    context.startActivity(new Intent(context, ExpertRecommendDetailActivity.class)
                            .putExtra("expertId", plan.getExpertId()).putExtra("recommendId", plan.getRecommendId()));
                }
            });
        } else {
            // TYPE_EXPERT and TYPE_HOME both bind from the HomeExpertBean. Only TYPE_HOME hides
            // the rank and fills the introduction and the 7-match record of the list layout.
            final HomeExpertBean expert = row.getExpertBean();
            text(v, R.id.expertNameView, expert.getExpertName());
            if (row.getType() == TYPE_HOME) {
                v.findViewById(R.id.expertRankView).setVisibility(View.GONE);
                text(v, R.id.expertIntroduceView, expert.getIntroduce());
                // The record reads total then hits then profit rate, e.g. total 7, right 5, profit
                // 30 gives 近7中5  盈利率30%.
                text(v, R.id.expertRateView, "近" + expert.getSevenTotal() + "中" + expert.getSevenRight()
                        + "  盈利率" + expert.getSevenProfit() + "%");
            }
            // The default icon shows while loading and stays if the load fails.
            Picasso.with(context).load(expert.getHeadpic()).placeholder(R.drawable.export_default_icon)
                    .error(R.drawable.export_default_icon).into((ImageView) v.findViewById(R.id.expertIconView));
            TextView follow = (TextView) v.findViewById(R.id.expertFollowBtn);
            // Only the string 1 counts as followed; null or any other value shows the follow
            // prompt.
            boolean followed = "1".equals(expert.getFollow());
            follow.setText(followed ? "已关注" : "+关注");
            follow.setTextColor(context.getResources().getColor(followed ? R.color.commnon_btn_default_storke_shape_color
                    : R.color.commnon_btn_storke_shape_color));
            follow.setBackgroundResource(followed ? R.drawable.common_btn_default_stroke_chape : R.drawable.common_btn_stroke_chape);
            // Sends the current follow value with the id, so the activity can tell follow from
            // unfollow. The context must be a TabExpertActivity or the cast fails.
            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((TabExpertActivity) context).subscribeExpert(expert.getExpertId(), expert.getFollow());
                }
            });
        }
    }

    private static void text(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(View itemView) {
            super(itemView);
        }
    }
}
