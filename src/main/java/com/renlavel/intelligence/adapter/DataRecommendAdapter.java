package com.renlavel.intelligence.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlavel.intelligence.model.tuijian.DataRecommendBean;
import com.renlavel.intelligencea.R;

import java.util.ArrayList;
import java.util.List;

import app.listener.ResultListener;

/**
 * Matches of a smart-recommendation channel: match, score, the recommended result with its odds,
 * and once played whether the recommendation hit.
 */
public class DataRecommendAdapter extends RecyclerView.Adapter<DataRecommendAdapter.RowHolder> {
    private final Context context;
    private final List<DataRecommendBean> data = new ArrayList<>();
    private ResultListener listener;

    public DataRecommendAdapter(Context context) {
        this.context = context;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public List<DataRecommendBean> getData() {
        return data;
    }

    public void addData(List<DataRecommendBean> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
        if (data.isEmpty() && listener != null) {
            listener.onEmptyCallback();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.data_recommend_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        DataRecommendBean bean = data.get(position);
        View v = holder.itemView;
        text(v, R.id.matchInfoView, bean.getWeek() + " " + bean.getLeagueName() + " " + bean.getMatchTime());
        String score = TextUtils.isEmpty(bean.getHomeScore()) ? "VS" : bean.getHomeScore() + ":" + bean.getGuestScore();
        text(v, R.id.matchTeamsView, bean.getHomeTeam() + "  " + score + "  " + bean.getGuestTeam());
        String predict = "3".equals(bean.getPredictpoint()) ? "胜 " + bean.getWinOdds()
                : "1".equals(bean.getPredictpoint()) ? "平 " + bean.getEqualOdds() : "负 " + bean.getLoseOdds();
        text(v, R.id.predictView, "推荐：" + predict);
        TextView shot = (TextView) v.findViewById(R.id.shotView);
        shot.setText("1".equals(bean.getShot()) ? "红" : "0".equals(bean.getShot()) ? "黑" : bean.getStateMemo());
        shot.setTextColor(context.getResources().getColor("0".equals(bean.getShot())
                ? R.color.export_recommmend_text1_color : R.color.app_common_red));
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
