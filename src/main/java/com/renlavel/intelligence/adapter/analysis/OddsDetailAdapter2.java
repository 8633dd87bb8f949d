/*
 * Backs a ListView of odds rows. getView inflates or reuses a row, asks the cells and marks hooks
 * for three values and three marks, and colours each value and sets its arrow from the mark.
 * Subclasses change only the hooks. setItems swaps the list and refreshes.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavel.intelligence.model.analysis.OddsDetailBean;
import com.renlavel.intelligencea.R;

import java.util.List;

/**
 * European odds over time: home win, draw and guest win with their up ("1", red) and down
 * ("2", green) marks, and the update time.
 */
public class OddsDetailAdapter2 extends BaseAdapter {
    private List<OddsDetailBean> items;
    private final Context context;

    public OddsDetailAdapter2(Context context, List<OddsDetailBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<OddsDetailBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /** The three cells of a row. */
    protected String[] cells(OddsDetailBean bean) {
        return new String[]{bean.getHomeWin(), bean.getStandOff(), bean.getGuestWin()};
    }

    /** The up/down marks of the three cells. */
    protected String[] marks(OddsDetailBean bean) {
        return new String[]{bean.getHomeWinUpdown(), bean.getStandoffUpdown(), bean.getGuestWinUpdown()};
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView index it directly, so they are only
        // reached while it is set.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_odds_detail, parent, false);
        }
        // The two id arrays are parallel: index i pairs a value cell with its arrow, in the same
        // order as the arrays returned by cells and marks.
        int[] textIds = {R.id.current_sheng_cent, R.id.current_ping_cent, R.id.current_fu_cent};
        int[] arrowIds = {R.id.first_arrow, R.id.second_arrow, R.id.three_arrow};
        OddsDetailBean bean = items.get(position);
        String[] cells = cells(bean);
        String[] marks = marks(bean);
        // The loop always reads three entries, so every override of cells and marks must return at
        // least three.
        for (int i = 0; i < 3; i++) {
            TextView text = (TextView) convertView.findViewById(textIds[i]);
            TextView arrow = (TextView) convertView.findViewById(arrowIds[i]);
            text.setText(cells[i]);
            if ("1".equals(marks[i])) {
                arrow.setBackgroundResource(R.drawable.uparrow);
                text.setTextColor(context.getResources().getColor(R.color.sign_red));
            } else if ("2".equals(marks[i])) {
                arrow.setBackgroundResource(R.drawable.downarrow);
                text.setTextColor(context.getResources().getColor(R.color.sign_green));
            } else {
                // Recycled rows keep their last arrow and colour, so a row without a mark clears
                // the arrow (resource 0) and restores the default colour.
                arrow.setBackgroundResource(0);
                text.setTextColor(context.getResources().getColor(R.color.jc_xi_data_text));
            }
        }
        ((TextView) convertView.findViewById(R.id.lastUpdateTime)).setText(bean.getUpdateTime());
        return convertView;
    }
}
