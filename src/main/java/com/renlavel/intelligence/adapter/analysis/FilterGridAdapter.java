/*
 * Feeds the option grid: each entry of the string list becomes a centred TextView cell, and the
 * cell at selectedPosition is painted red with white text while the rest use the default colours.
 * Both setters notify the grid so it redraws.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavel.intelligencea.R;

import java.util.List;

/**
 * The option cells of FilterListDialog; the chosen cell is red.
 */
public class FilterGridAdapter extends BaseAdapter {
    private final Context context;
    private List<String> data;
    /**
     * Starts at 0, so the first option is highlighted until setSelectedPosition is called; a
     * position outside the list highlights nothing.
     */
    private int selectedPosition;

    public FilterGridAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<String> data) {
        // The selection is kept, so the same index stays highlighted in the new list.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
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
        TextView cell = convertView == null ? new TextView(context) : (TextView) convertView;
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(8, 16, 8, 16);
        cell.setText(data.get(position));
        // Background and text colour are set for every cell, selected or not, because a recycled
        // cell may still carry the red of another position.
        boolean selected = position == selectedPosition;
        cell.setBackgroundColor(context.getResources().getColor(selected ? R.color.app_common_red : R.color.app_common_default_bg));
        cell.setTextColor(context.getResources().getColor(selected ? R.color.white : R.color.app_common_black_text));
        return cell;
    }
}
