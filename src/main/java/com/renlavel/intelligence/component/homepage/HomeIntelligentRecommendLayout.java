/*
 * Inflates the home data recommendation layout into this LinearLayout and feeds a list of data
 * recommendation entries to its single grid. The adapter is created and bound on the first
 * setExportData call and reused afterwards. Later calls replace its data and notify the grid to
 * redraw.
 */
package com.renlavel.intelligence.component.homepage;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import homeadapter.DataRecommendAdapter;

import com.renlavel.intelligence.R;
import com.renlavel.intelligence.component.QmGridView;
import com.renlavel.intelligence.model.home.HomeDataRecommendBean;

import java.util.List;

public class HomeIntelligentRecommendLayout extends LinearLayout {
	private Context mContext;
	private QmGridView recommendInfoGridView;
	private DataRecommendAdapter dataRecommendAdapter;

	public HomeIntelligentRecommendLayout(Context context) {
		this(context, null);
	}

	public HomeIntelligentRecommendLayout(Context context,
			@Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The one- and two-argument constructors delegate here, so the layout is inflated on every
	 * construction path.
	 */
	public HomeIntelligentRecommendLayout(Context context,
			@Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		initView();
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.home_intelligent_recommend_layout, this);
		recommendInfoGridView = (QmGridView) findViewById(R.id.recommendInfoGridView);
	}

	/**
	 * A null list is passed straight to the adapter; the grid's visibility is never changed here.
	 */
	public void setExportData(List<HomeDataRecommendBean> mList) {
		if (dataRecommendAdapter == null) {
			dataRecommendAdapter = new DataRecommendAdapter(mContext);
			dataRecommendAdapter.setData(mList);
			recommendInfoGridView.setAdapter(dataRecommendAdapter);
		} else {
			dataRecommendAdapter.setData(mList);
			dataRecommendAdapter.notifyDataSetChanged();
		}
	}
}
