/*
 * Supplies the rows of a list of odds companies from a list of OddsKellyBean. Each row shows the
 * bean's company name. A row whose bean has an empty cid collapses its container. The row whose
 * index equals selectedPosition is highlighted. setPositionSelected only stores the index and
 * triggers no redraw.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlavel.intelligence.model.analysis.OddsKellyBean;
import com.renlavel.intelligencea.R;

import java.util.ArrayList;

/**
 * 赔率详情---公司列表
 * 
 * */
public class OddsCompanyAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<OddsKellyBean> items;
	private LayoutInflater inflater;
	/**
	 * -1 means no row is highlighted; any other value is compared with the row index in getView.
	 */
	private int selectedPosition = -1;

	public OddsCompanyAdapter(Context context, ArrayList<OddsKellyBean> items) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, but getItem and getView still index the list directly.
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

		OddsCompanyViewHolder holder;
		// The row is inflated once and its two views are cached in the tag, so recycled rows skip
		// findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.odds_company_list_item,
					null);
			holder = new OddsCompanyViewHolder();
			holder.leftText = (TextView) convertView
					.findViewById(R.id.leftextView);

			holder.layoutView = (RelativeLayout) convertView
					.findViewById(R.id.layoutView);
			convertView.setTag(holder);
		} else {
			holder = (OddsCompanyViewHolder) convertView.getTag();
		}

		// A null bean keeps the row visible with empty text; only a non-null bean with a null or
		// empty cid hides the row with GONE.
		if (items.get(position) != null && TextUtils.isEmpty(items.get(position).getCid())) {
			
			holder.layoutView.setVisibility(View.GONE);
		} else {
			
			holder.layoutView.setVisibility(View.VISIBLE);
		}
		holder.leftText.setText(items.get(position) == null ? "" : items.get(position).getCompanyName());
		// Every branch sets both background and text color because a recycled row may still carry
		// the previous row's highlight. For unselected rows, a marked value of "1" picks the red
		// text color.
		if (selectedPosition != -1 && selectedPosition == position) {
			holder.layoutView.setBackgroundResource(R.color.app_common_red);
			holder.leftText.setTextColor(Color.WHITE);
		} else {
			holder.layoutView.setBackgroundResource(R.color.transparent);
			if (items.get(position) != null && "1".equals(items.get(position).getMarked())) {
				holder.leftText.setTextColor(context.getResources().getColor(R.color.common_item_text_red_color));
				
			}else {
				holder.leftText.setTextColor(context.getResources().getColor(R.color.jc_xi_data_text));
			}
		}

		return convertView;
	}

	class OddsCompanyViewHolder {
		private RelativeLayout layoutView;
		private TextView leftText;

	}
}
