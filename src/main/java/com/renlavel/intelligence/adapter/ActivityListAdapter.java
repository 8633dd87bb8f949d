/*
 * Feeds a list with activity entries, each row showing a title, an optional time and a
 * Picasso-loaded image; tapping a row opens ActionDetailActivity for that entry. getView reuses
 * rows through ActivityViewHolder and writes the row's position into the clicked layout's tag.
 * openDetail reads that tag back to find the entry's id and link.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.model.ActivityQueryBean;
import com.renlavel.intelligencea.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ActivityListAdapter extends BaseAdapter {

	/**
	 * Starts as an empty list so getCount returns 0 before setItems is first called.
	 */
	private List<ActivityQueryBean> items = new ArrayList<ActivityQueryBean>();
	private LayoutInflater inflater;
	private Context context;

	public ActivityListAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public void setItems(List<ActivityQueryBean> items) {
		this.items = items;
	}
	public List<ActivityQueryBean> getItems() {
		return items;
	}

	@Override
	public int getCount() {
		return items.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ActivityViewHolder holder;
		if (convertView == null) {
			holder = new ActivityViewHolder();
			convertView = inflater.inflate(R.layout.item_action_list_adapter, null);
			holder.image = (ImageView) convertView.findViewById(R.id.imgActivityListContent);
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.activityListLayout);
			holder.titleView = (TextView) convertView.findViewById(R.id.textActivityListTitle);
			holder.timeView = (TextView) convertView.findViewById(R.id.textActivityListTime);
			convertView.setTag(holder);
		} else {
			holder = (ActivityViewHolder) convertView.getTag();
		}
		// The listener and the position tag are reset on every bind, so a recycled row opens the
		// entry it now shows, not the one it was inflated for.
		holder.layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openDetail(holder.layout);
			}
		});
		holder.layout.setTag(position);
		holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
		String url = items.get(position).getImageUrl();
		// With a null or empty URL, any pending Picasso load still aimed at this reused ImageView
		// is cancelled before the default drawable is set, so an earlier row's image cannot arrive
		// late and overwrite it.
		if (!TextUtils.isEmpty(url)) {
			Picasso.with(context)
					.load(url)
					.placeholder(R.drawable.qmclogo_default_bg)
					.error(R.drawable.qmclogo_default_bg).into(holder.image);
		} else {
			Picasso.with(context).cancelRequest(holder.image);
			holder.image.setImageResource(R.drawable.qmclogo_default_bg);
		}

		holder.titleView.setText(items.get(position).getTitle());
		// Clearing the text keeps a recycled row from showing the previous entry's time.
		if (!TextUtils.isEmpty(items.get(position).getActivityTime())) {
			holder.timeView.setText(items.get(position).getActivityTime());
		} else {
			holder.timeView.setText("");
		}
		return convertView;
	}

	/**
	 * The tag is parsed back as a list index, e.g. tag 2 gives items.get(2), whose link goes out
	 * as "linkUrl" and id as "id". Any parse or lookup exception is caught and only printed, so
	 * the tap then opens nothing.
	 */
	private void openDetail(RelativeLayout v) {
		try {
			String id = getItems().get(Integer.parseInt(v.getTag().toString()))
						.getId();
			String linkUrl = getItems().get(Integer.parseInt(v.getTag().toString())).getLinkUrl();
			Intent intent = new Intent();
			intent.setClass(context, ActionDetailActivity.class);
			intent.putExtra("linkUrl", linkUrl);
			intent.putExtra("id",id);
			context.startActivity(intent);
			Integer.parseInt(v.getTag().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Holds the row's child views so findViewById runs once per inflated row.
	 */
	class ActivityViewHolder {
		RelativeLayout layout;
		ImageView image;
		TextView titleView;
		TextView timeView;
	}
}
