/*
 * Backs a grid or list of result cells from HitRateBean items held by reference. getView recycles
 * convertView and sets both text and background every time, so a reused cell never keeps its old
 * state.
 */
package com.renlavel.intelligence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavel.intelligence.model.tuijian.HitRateBean;
import com.renlavel.intelligencea.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The hit strip of a channel: one cell per recent result, 中 on red for a hit, 未 on grey for a miss.
 */
public class HitRateAdapter extends BaseAdapter {
    private final Context context;
    private List<HitRateBean> data = new ArrayList<>();

    public HitRateAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<HitRateBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflated view itself is the cell, so hit_rate_item's root must be a TextView for
        // this cast.
        TextView cell = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.hit_rate_item, parent, false));
        // Only status 1 is a hit; null, 0 or anything else shows as a miss.
        boolean hit = "1".equals(data.get(position).getStatus());
        cell.setText(hit ? "中" : "未");
        cell.setBackgroundResource(hit ? R.drawable.expert_recommend_event_zhong : R.drawable.expert_recommend_event_no_zhong);
        return cell;
    }
}
