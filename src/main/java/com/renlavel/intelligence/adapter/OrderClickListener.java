package com.renlavel.intelligence.adapter;

import android.content.Intent;
import android.view.View;

import com.renlavel.intelligence.activity.order.DataOrderDetailActivity;
import com.renlavel.intelligence.activity.order.ExportOrderDetailActivity;
import com.renlavel.intelligence.model.OrderListItemBean;

/**
 * Opens the detail of the order captured when the row was bound, passing its id under the
 * "orderId" extra: ExportOrderDetailActivity for an expert plan (the row's source 专家推荐),
 * DataOrderDetailActivity for the others.
 */
class OrderClickListener implements View.OnClickListener{
    /**
     * 赛事信息
     */
    private OrderListItemBean bean;

    /**
     * adapter holding the context
     */
    OrderListAdapter adapter;

    OrderClickListener( OrderListAdapter adapter, OrderListItemBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public void onClick(View v) {
        // Reads the adapter's context at click time, so setContext must have been called before
        // this.
        Intent intent = new Intent(adapter.context, "专家推荐".equals(bean.getRecommendTypeDesc())
                ? ExportOrderDetailActivity.class : DataOrderDetailActivity.class);
        intent.putExtra("orderId", bean.getOrderId());
        adapter.context.startActivity(intent);
    }
}
