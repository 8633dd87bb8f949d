/*
 * Feeds a list view with one cell per recommendation channel from the list given to setData. Each
 * cell shows an icon chosen by the channel's type and its title, and a tap starts
 * DataRecommendListActivity with the whole bean as an extra. setData only swaps the list
 * reference, so the view redraws only once the caller notifies the adapter.
 */
package homeadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavel.intelligence.activity.tuijian.DataRecommendListActivity;
import com.renlavel.intelligence.model.home.HomeDataRecommendBean;
import com.renlavel.intelligencea.R;

import java.util.List;

/**
 * The home page's smart-recommendation channels: icon (欧/美/亚 by type) and title; a cell opens
 * the channel.
 */
public class DataRecommendAdapter extends BaseAdapter {
    private final Context context;
    private List<HomeDataRecommendBean> channels;

    public DataRecommendAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<HomeDataRecommendBean> channels) {
        this.channels = channels;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no position is asked for before setData has been called.
        return channels == null ? 0 : channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.home_data_recommend_item, parent, false);
        final HomeDataRecommendBean bean = channels.get(position);
        // The type picks the icon: "1" gives the ou icon, "2" the us icon, and any other value,
        // null included, the ya icon. Calling equals on the constant keeps a null type from
        // throwing.
        cell.findViewById(R.id.recommendChannelIconView).setBackgroundResource("1".equals(bean.getType())
                ? R.drawable.data_recommend_ou_icon : "2".equals(bean.getType()) ? R.drawable.data_recommend_us_icon
                : R.drawable.data_recommend_ya_icon);
        ((TextView) cell.findViewById(R.id.recommendChannelView)).setText(bean.getTitle());
        // A new listener is set on every bind, so a recycled cell opens the bean it now shows, not
        // the one it was first built for.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DataRecommendListActivity.class).putExtra("HomeDataRecommendBean", bean));
            }
        });
        return cell;
    }
}
