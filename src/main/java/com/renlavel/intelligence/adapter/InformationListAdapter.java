/*
 * Supplies rows for InformationBean news items, each showing title, type, date, a visitor count
 * and an optional image; tapping a row opens ActionDetailActivity with the item's jump URL.
 * getView reuses rows through InformationViewHolder and rebinds every shown field on each call.
 * setInformations swaps the list and calls notifyDataSetChanged so the list redraws.
 */
package com.renlavel.intelligence.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.model.InformationBean;
import com.renlavel.intelligencea.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 首页【最新资讯】适配器
 * 
 */
public class InformationListAdapter extends BaseAdapter {

	private List<InformationBean> informations;
	private LayoutInflater inflater;
	private Context context;

	public InformationListAdapter(Context context,
			List<InformationBean> informations) {
		this.context = context;
		this.informations = informations;
		this.inflater = LayoutInflater.from(context);
	}

	public void setInformations(List<InformationBean> informations) {
		this.informations = informations;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so the adapter can exist before data arrives.
		return informations == null ? 0 : informations.size();
	}

	@Override
	public Object getItem(int position) {
		return informations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final InformationViewHolder holder;
		// The holder is made and stored in the tag only for newly inflated rows; recycled rows
		// read it back, which works because every row inflated here gets one.
		if (convertView == null) {
			holder = new InformationViewHolder();
			convertView = inflater.inflate(R.layout.home_hot_info_item, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.zxItemTitle);
			holder.typeView = (TextView) convertView
					.findViewById(R.id.zxItemType);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.zxItemDate);
			holder.visitsView = (TextView) convertView
					.findViewById(R.id.zxItemVisit);
			holder.infoImage = (ImageView) convertView.findViewById(R.id.infoImg);
			holder.pictureImage = (ImageView) convertView
					.findViewById(R.id.pictureItem);
			holder.graphicTextLayout = (LinearLayout) convertView
					.findViewById(R.id.graphicTextItem);
			holder.parentLayout = (RelativeLayout) convertView
					.findViewById(R.id.parentLayout);
			convertView.setTag(holder);
		} else {
			holder = (InformationViewHolder) convertView.getTag();
		}

		final InformationBean bean = informations.get(position);
		holder.titleView.setText(bean.getTitle());
		holder.typeView.setText(bean.getType());
		holder.dateView.setText(bean.getCreateTime());
		// The visitor count is joined with a fixed suffix, e.g. 15 becomes "15人浏览".
		holder.visitsView.setText(bean.getVisitors() + "人浏览");

		// With no image URL, any pending Picasso load for this reused ImageView is cancelled and
		// its drawable cleared. This stops an earlier row's image from staying or arriving late.
		if (bean.getImgUrl() != null && !"".equals(bean.getImgUrl())) {
			Picasso.with(context)
					.load(bean.getImgUrl())
					.into(holder.infoImage);
		} else {
			Picasso.with(context).cancelRequest(holder.infoImage);
			holder.infoImage.setImageDrawable(null);
		}
		// The listener captures this bind's bean and is replaced on each bind, so a recycled row
		// opens its current item.
		holder.parentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openDetail(bean.getJumpUrl());
			}
		});
		return convertView;
	}

	/**
	 * A null or empty jump URL makes the tap do nothing; otherwise the URL is sent under the
	 * "linkUrl" key.
	 */
	private void openDetail(String jumpUrl) {
		if(!TextUtils.isEmpty(jumpUrl)){
			Intent intent = new Intent();
			intent.setClass(context, ActionDetailActivity.class);
			intent.putExtra("linkUrl", jumpUrl);
			context.startActivity(intent);
		}
		
	}

	/**
	 * Holds the child views found once per inflated row.
	 */
	class InformationViewHolder {
		private TextView titleView;
		private TextView typeView;
		private TextView dateView;
		private TextView visitsView;
		private ImageView infoImage;
		private ImageView pictureImage;
		private LinearLayout graphicTextLayout;
		private RelativeLayout parentLayout;
	}
}
