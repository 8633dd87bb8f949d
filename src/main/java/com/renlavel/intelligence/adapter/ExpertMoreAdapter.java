/*
 * Feeds a ListView from a list of HomeExpertBean stored by reference in setData; nothing here
 * calls notifyDataSetChanged, so the caller does that after changes. Each getView reuses
 * convertView when given and resets every field, including rank visibility and the click listener,
 * so a recycled row keeps no old state. Follow taps go back to the hosting ExpertMoreActivity.
 */
package com.renlavel.intelligence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavel.intelligence.activity.tuijian.ExpertMoreActivity;
import com.renlavel.intelligence.model.home.HomeExpertBean;
import com.renlavel.intelligencea.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the "more experts" list: avatar, name, introduction, the 7-match record and the
 * follow button. On the ranking lists each row also shows its rank.
 */
public class ExpertMoreAdapter extends BaseAdapter {
    private final Context context;
    private List<HomeExpertBean> experts = new ArrayList<>();
    /**
     * Applied to every row on its next getView. The rank number is the position plus one, so
     * position 0 shows 1.
     */
    private boolean showRank;

    public ExpertMoreAdapter(Context context) {
        this.context = context;
    }

    public void setShowRank(boolean showRank) {
        this.showRank = showRank;
    }

    public void setData(List<HomeExpertBean> experts) {
        this.experts = experts;
    }

    @Override
    public int getCount() {
        return experts.size();
    }

    @Override
    public Object getItem(int position) {
        return experts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.expert_more_list_item, parent, false);
        final HomeExpertBean bean = experts.get(position);
        TextView rank = (TextView) row.findViewById(R.id.expertRankView);
        rank.setVisibility(showRank ? View.VISIBLE : View.GONE);
        rank.setText(String.valueOf(position + 1));
        ((TextView) row.findViewById(R.id.expertNameView)).setText(bean.getExpertName());
        ((TextView) row.findViewById(R.id.expertIntroduceView)).setText(bean.getIntroduce());
        ((TextView) row.findViewById(R.id.expertRateView)).setText("近" + bean.getSevenTotal() + "中" + bean.getSevenRight()
                + "  盈利率" + bean.getSevenProfit() + "%");
        // Placeholder and error both use the default icon, so a slow or failed load shows it.
        Picasso.with(context).load(bean.getHeadpic()).placeholder(R.drawable.export_default_icon)
                .error(R.drawable.export_default_icon).into((ImageView) row.findViewById(R.id.expertIconView));
        TextView follow = (TextView) row.findViewById(R.id.expertFollowBtn);
        // Only 1 means followed, and the label, colour and border all follow that one flag.
        boolean followed = "1".equals(bean.getFollow());
        follow.setText(followed ? "已关注" : "+关注");
        follow.setTextColor(context.getResources().getColor(followed ? R.color.commnon_btn_default_storke_shape_color
                : R.color.commnon_btn_storke_shape_color));
        follow.setBackgroundResource(followed ? R.drawable.common_btn_default_stroke_chape : R.drawable.common_btn_stroke_chape);
        // Passes the id and the current follow value; the context must be an ExpertMoreActivity
        // for the cast to succeed.
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ExpertMoreActivity) context).subscribe(bean.getExpertId(), bean.getFollow());
            }
        });
        return row;
    }
}
