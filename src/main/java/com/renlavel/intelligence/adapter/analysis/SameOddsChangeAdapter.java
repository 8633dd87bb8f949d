/*
 * Renders rows of SameOddsChangeBean. Each row shows the bean's win, draw and loss values and its
 * change time. Each of the three values is decorated by its own mark string. A mark of "2" gives a
 * down arrow with green bold text. A mark of "1" gives an up arrow with red bold text. Any other
 * mark, null included, clears the arrow and restores normal weight and the default text color.
 * setItems swaps in a new list and calls notifyDataSetChanged so the list redraws.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavel.intelligence.model.analysis.SameOddsChangeBean;
import com.renlavel.intelligencea.R;

import java.util.List;

/**
 * 单点赔率的变化 全部赔率变化
 * 
 * */
public class SameOddsChangeAdapter extends BaseAdapter {

	private Context context;
	private List<SameOddsChangeBean> items;
	private LayoutInflater inflater;

	public SameOddsChangeAdapter(Context context,
			List<SameOddsChangeBean> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Stores the given list reference. Passing null makes getCount return 0 and empties the list
	 * view.
	 */
	public void setItems(List<SameOddsChangeBean> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Assumes a non-null list and an index inside it, unlike getCount.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		OddsChangeViewHolder holder;
		// The seven row views are looked up once on inflation and kept in the holder stored as the
		// view's tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listview_item_odds_detail,
					null);
			holder = new OddsChangeViewHolder();
			holder.winView = (TextView) convertView
					.findViewById(R.id.current_sheng_cent);
			holder.drawView = (TextView) convertView
					.findViewById(R.id.current_ping_cent);
			holder.lossView = (TextView) convertView
					.findViewById(R.id.current_fu_cent);
			holder.firstArrow = (TextView) convertView
					.findViewById(R.id.first_arrow);
			holder.secondArrow = (TextView) convertView
					.findViewById(R.id.second_arrow);
			holder.thirdArrow = (TextView) convertView
					.findViewById(R.id.three_arrow);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.lastUpdateTime);
			convertView.setTag(holder);
		} else {
			holder = (OddsChangeViewHolder) convertView.getTag();
		}

		// Each getter's string is shown as is, with no formatting or null handling here.
		holder.winView.setText(items.get(position).getWinPer());

		holder.drawView.setText(items.get(position).getDrawPer());

		holder.lossView.setText(items.get(position).getLossPer());

		holder.timeView.setText(items.get(position).getChangeTime());

		// Each of the three mark blocks sets arrow, color and typeface in all branches because
		// rows are recycled. For example, a row reused after one whose win mark was "1" would
		// otherwise keep the red bold up arrow even when its own mark is null.
		if ("2".equals(items.get(position).getWinPerMark())) {

			holder.firstArrow.setBackgroundResource(R.drawable.downarrow);
			holder.winView.setTextColor(context.getResources().getColor(R.color.sign_green));
			holder.winView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //粗体
		} else if ("1".equals(items.get(position).getWinPerMark())) {

			holder.firstArrow.setBackgroundResource(R.drawable.uparrow);
			holder.winView.setTextColor(context.getResources().getColor(R.color.sign_red));
			holder.winView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //粗体
		} else {
			// A resource id of 0 removes the arrow background.
			holder.firstArrow.setBackgroundResource(0);
			holder.winView.setTextColor(context.getResources().getColor(R.color.jc_xi_data_text));
			holder.winView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); //正常
		}

		// Same three-way rule as the win value, applied to the draw value and the second arrow.
		if ("2".equals(items.get(position).getDrawPerMark())) {

			holder.secondArrow.setBackgroundResource(R.drawable.downarrow);
			holder.drawView.setTextColor(context.getResources().getColor(R.color.sign_green));
			holder.drawView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //粗体
		} else if ("1".equals(items.get(position).getDrawPerMark())) {

			holder.secondArrow.setBackgroundResource(R.drawable.uparrow);
			holder.drawView.setTextColor(context.getResources().getColor(R.color.sign_red));
			holder.drawView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //粗体
		} else {
			holder.secondArrow.setBackgroundResource(0);
			holder.drawView.setTextColor(context.getResources().getColor(R.color.jc_xi_data_text));
			holder.drawView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}

		// Same three-way rule again, for the loss value and the third arrow.
		if ("2".equals(items.get(position).getLossPerMark())) {

			holder.thirdArrow.setBackgroundResource(R.drawable.downarrow);
			holder.lossView.setTextColor(context.getResources().getColor(R.color.sign_green));
			holder.lossView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //粗体
		} else if ("1".equals(items.get(position).getLossPerMark())) {
			holder.thirdArrow.setBackgroundResource(R.drawable.uparrow);
			holder.lossView.setTextColor(context.getResources().getColor(R.color.sign_red));
			holder.lossView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //粗体
		} else {
			holder.thirdArrow.setBackgroundResource(0);
			holder.lossView.setTextColor(context.getResources().getColor(R.color.jc_xi_data_text));
			holder.lossView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}

		return convertView;
	}

	/**
	 * The arrows pair with the values by order: first with win, second with draw, third with loss.
	 */
	class OddsChangeViewHolder {
		private TextView winView; // 胜的赔率
		private TextView drawView; // 平局的赔率
		private TextView lossView; // 负的赔率
		private TextView firstArrow; // 胜率符号
		private TextView secondArrow;
		private TextView thirdArrow;
		private TextView timeView;
	}
}
