/*
 * Shows order rows in a RecyclerView, one per OrderListItemBean, held in a list the adapter owns
 * and grows through addItems. onCreateViewHolder and onBindViewHolder hand off to
 * createItemHolder, which inflates the row layout, and to bindItem, which fills the team, price,
 * time, event number, source, reason and extra-info views. Each bind attaches a new
 * OrderClickListener that keeps the bound bean and uses this adapter's context field to open a
 * detail screen, so setContext must be called before any row is tapped.
 */
package com.renlavel.intelligence.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.TextUtil;
import com.renlavel.intelligence.component.orderview.TextViewBorder;
import com.renlavel.intelligence.model.OrderListItemBean;
import com.renlavel.intelligencea.R;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter {
    private List<OrderListItemBean> items = new ArrayList<>();
    /**
     * Package-private so that OrderClickListener can build its Intent and start the activity with
     * it.
     */
    Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(((OrderViewHolder) holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * item view holder
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout contentView;
        private TextView eventNumberText;
        private TextView homeTeamText;
        private TextView awayTeamText;
        private TextView priceText;
        private TextView recommendReasonText;
        private TextView recommendSourceText;
        private TextView orderTimeText;
        private TextViewBorder preferentialSignText;

        public OrderViewHolder(View itemView) {
            super(itemView);
            contentView = (RelativeLayout) itemView.findViewById(R.id.content_view);
            eventNumberText = (TextView) itemView.findViewById(R.id.event_number_tv);
            homeTeamText = (TextView) itemView.findViewById(R.id.home_team);
            awayTeamText = (TextView) itemView.findViewById(R.id.away_team_tv);
            priceText = (TextView) itemView.findViewById(R.id.price_tv);
            recommendReasonText = (TextView) itemView.findViewById(R.id.recommend_reason_tv);
            recommendSourceText = (TextView) itemView.findViewById(R.id.recommend_source_tv);
            orderTimeText = (TextView) itemView.findViewById(R.id.order_time_tv);
            preferentialSignText = (TextViewBorder) itemView.findViewById(R.id.preferential_sign_tv);
        }
    }

    /**
     * create item view holder
     *
     * @param viewType view type
     */
    public OrderViewHolder createItemHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_list_item, parent, false);
        OrderViewHolder holder = new OrderViewHolder(view);
        return holder;
    }

    /**
     * bind item data
     *
     * @param position   position of data
     */
    public void bindItem(OrderViewHolder viewHolder, int position) {
        // Positions index straight into items, so the list must not shrink without the adapter
        // being notified.
        final OrderListItemBean bean = items.get(position);
        viewHolder.homeTeamText.setText(bean.getHomeTeam());
        viewHolder.awayTeamText.setText(bean.getGuestTeam());
        Long price;
        //如果是数字，则进行转换。
        if (TextUtil.isNumeric(bean.getAmount())) {
            // The amount is in cents, and integer division drops the remainder: "1999" gives 19
            // and "50" gives 0. Text that TextUtil.isNumeric rejects leaves the price empty.
            price = Long.parseLong(bean.getAmount()) / 100;
            viewHolder.priceText.setText(price + "");
        } else {
            viewHolder.priceText.setText("");
        }
        viewHolder.orderTimeText.setText(TextUtil.formatDateTime(bean.getCreateTime()));
        viewHolder.eventNumberText.setText(bean.getWeek());
        viewHolder.recommendSourceText.setText(bean.getRecommendTypeDesc());
        // Visibility is set in both branches because holders are recycled, and a view hidden for
        // an earlier row would otherwise stay hidden.
        if (TextUtils.isEmpty(bean.getRecommendReason())) {
            viewHolder.recommendReasonText.setVisibility(View.GONE);
        } else {
            viewHolder.recommendReasonText.setVisibility(View.VISIBLE);
            viewHolder.recommendReasonText.setText(bean.getRecommendReason());
        }

        // The extra-info badge follows the same rule: it is shown with its text when present and
        // hidden when empty or null.
        if (TextUtils.isEmpty(bean.getExtraInfo())) {
            viewHolder.preferentialSignText.setVisibility(View.GONE);
        } else {
            viewHolder.preferentialSignText.setVisibility(View.VISIBLE);
            viewHolder.preferentialSignText.setText(bean.getExtraInfo());
        }
        //点击事件
        viewHolder.contentView.setOnClickListener(new OrderClickListener(this, bean));

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * add items
     */
    public void addItems(List<OrderListItemBean> items) {
        // Appends rather than replaces, so repeated calls add up; null is ignored, and the caller
        // must notify the adapter for the new rows to appear.
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<OrderListItemBean> getItems() {
        return items;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
