/*
 * Inflates the home expert layout into this LinearLayout and fills its two children: a grid of
 * expert entries and a list of recommendation entries. Each setter builds its adapter on its first
 * call and reuses it afterwards. On later calls it replaces the adapter's data and notifies the
 * view. The helper given to setPublicMethod reaches the recommendation adapter only when that
 * adapter is created, so it must be set before the first setRecommendData call.
 */
package com.renlavel.intelligence.component.homepage;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import homeadapter.ExpertExportAdapter;
import homeadapter.ExpertRecommendAdapter;

import app.util.AppHelper;

import com.renlavel.intelligence.R;
import com.renlavel.intelligence.component.QmGridView;
import com.renlavel.intelligence.component.QmListView;
import com.renlavel.intelligence.model.home.HomeExpertBean;
import com.renlavel.intelligence.model.tuijian.ExpertRecommendInfoBean;

import java.util.List;

public class HomeExpertRecommendLayout extends LinearLayout {
	private Context mContext;
	private QmGridView exportGridView;
	private QmListView recommendRecycleView;
	private ExpertExportAdapter homeExportAdapter;
	private ExpertRecommendAdapter homeRecommendAdapter;
	
	private AppHelper publicMethod;
	
	public HomeExpertRecommendLayout(Context context) {
		this(context,null);
	}
	
	public HomeExpertRecommendLayout(Context context, @Nullable AttributeSet attrs) {
		this(context,attrs,0);
	}
	
	/**
	 * Both shorter constructors chain here, so inflation happens once whichever constructor is
	 * used.
	 */
	public HomeExpertRecommendLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		initView();
	}

	public void setPublicMethod(AppHelper publicMethod) {
		this.publicMethod = publicMethod;
	}

	private void initView(){
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
		// Attaching the inflated views directly to this layout lets the findViewById lookups below
		// find them.
		inflater.inflate(R.layout.home_expert_recommend_layout, this);
		exportGridView = (QmGridView) findViewById(R.id.exportGridView);
		recommendRecycleView = (QmListView) findViewById(R.id.recommendRecycleView);
	}
	
	
	/**
	 * The first call creates the adapter and binds it to the grid; later calls only swap the list
	 * and refresh the existing adapter.
	 */
	public void setExportData(List<HomeExpertBean> mList){
		if(homeExportAdapter == null){
			homeExportAdapter = new ExpertExportAdapter(mContext);
			homeExportAdapter.setData(mList);
			exportGridView.setAdapter(homeExportAdapter);
		}else{
			homeExportAdapter.setData(mList);
			homeExportAdapter.notifyDataSetChanged();
		}
	}
	
	public void setRecommendData(List<ExpertRecommendInfoBean> mList){
		if(homeRecommendAdapter == null){
			homeRecommendAdapter = new ExpertRecommendAdapter(mContext,publicMethod);
			homeRecommendAdapter.setData(mList);
			recommendRecycleView.setAdapter(homeRecommendAdapter);
		}else if(mList == null){
			recommendRecycleView.setVisibility(View.GONE);
		}else{
			// Restores visibility in case an earlier null call hid the list.
			recommendRecycleView.setVisibility(View.VISIBLE);
			homeRecommendAdapter.setData(mList);
			homeRecommendAdapter.notifyDataSetChanged();
		}
	}
}
