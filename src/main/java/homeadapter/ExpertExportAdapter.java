/*
 * Fills a grid with one cell per expert plus one final cell. Expert cells show the name and an
 * avatar loaded by Picasso, and all of them open the same expert list in ExpertMoreActivity. The
 * final cell opens TabExpertActivity. getCount adds that extra cell to the list size, and getView
 * tells the two kinds apart by position alone.
 */
package homeadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavel.intelligence.activity.home.TabExpertActivity;
import com.renlavel.intelligence.activity.tuijian.ExpertMoreActivity;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.model.home.HomeExpertBean;
import com.renlavel.intelligencea.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The home page's expert grid: avatar and name of each expert, which open the list of experts,
 * and a last cell that opens the expert channel.
 */
public class ExpertExportAdapter extends BaseAdapter {
    private final Context context;
    private List<HomeExpertBean> experts;

    public ExpertExportAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<HomeExpertBean> experts) {
        this.experts = experts;
    }

    @Override
    public int getCount() {
        // Five experts give six cells, with position 5 being the extra one. An empty list still
        // gives that one cell, but a null list gives none.
        return experts == null ? 0 : experts.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The extra cell has no bean, so its position returns null.
        return position < experts.size() ? experts.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused here, because a recycled view may have the other layout;
        // each call inflates the layout its position needs.
        if (position == experts.size()) {
            View more = LayoutInflater.from(context).inflate(R.layout.expert_tab_more_item, parent, false);
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, TabExpertActivity.class));
                }
            });
            return more;
        }
        View cell = LayoutInflater.from(context).inflate(R.layout.expert_tab_expert_item, parent, false);
        HomeExpertBean bean = experts.get(position);
        ((TextView) cell.findViewById(R.id.expertNameView)).setText(bean.getExpertName());
        // The expert layout has a follow button, which this grid hides.
        cell.findViewById(R.id.expertFollowBtn).setVisibility(View.GONE);
        // The default icon shows while the avatar loads and stays there if loading fails.
        Picasso.with(context).load(bean.getHeadpic()).placeholder(R.drawable.export_default_icon)
                .error(R.drawable.export_default_icon).into((ImageView) cell.findViewById(R.id.expertIconView));
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target does not depend on the tapped expert: every expert cell opens the
                // expert-list URL at slide index 1.
                context.startActivity(new Intent(context, ExpertMoreActivity.class)
                        .putExtra("expertUrl", AppConfig.expertMoreUrl + "listKey=expertList").putExtra("slideIndex", 1));
            }
        });
        return cell;
    }
}
