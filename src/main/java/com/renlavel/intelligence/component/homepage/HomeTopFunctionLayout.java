/*
 * Builds the top of the home page: a rolling text area inside a scroll container, and a grid of
 * function icons. setTopForthIconData binds the icon grid to a new adapter that holds the icon
 * source and its data list. setScrollData hands a result bean to an ExpertNavigator, which fills
 * the rolling layout. The remaining public methods toggle the scroll container's visibility and
 * start or stop the rolling. initView looks up the child views once, so every method depends on
 * the inflated layout containing those ids.
 */
package com.renlavel.intelligence.component.homepage;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import helper.ExpertNavigator;

import com.renlavel.intelligence.R;
import com.renlavel.intelligence.adapter.TopFunctionAdapter;
import com.renlavel.intelligence.component.QmGridView;
import com.renlavel.intelligence.component.RollingLayout;
import com.renlavel.intelligence.contansts.FormatIconSource;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.FormatIconDataBean;
import com.renlavel.intelligence.model.HomeTopMarketBean;
import com.renlavel.intelligence.model.MatchLiveData;
import com.renlavel.intelligence.model.ReturnBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页头部功能按钮
 */
public class HomeTopFunctionLayout extends LinearLayout implements
		View.OnClickListener {
	private Context context;
	private RollingLayout rollingLayout;
	private LinearLayout scrollLayout;
	private QmGridView marketGridView;
	private List<HomeTopMarketBean> marketBeanList = new ArrayList<HomeTopMarketBean>();

	private List<FormatIconDataBean> formatIconDataList;


	private List<MatchLiveData> mList;
	
	/**
	 * The shorter constructors delegate here, and this is the only place initView runs.
	 */
	public HomeTopFunctionLayout(Context context, @Nullable AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
	}
	public HomeTopFunctionLayout(Context context) {
		this(context, null);
	}

	public HomeTopFunctionLayout(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.home_top_function_layout, this);

		rollingLayout = (RollingLayout) findViewById(R.id.rollingdownUp);
		scrollLayout = (LinearLayout) findViewById(R.id.scroll_layout);

		marketGridView = (QmGridView) findViewById(R.id.marketGridView);
	}

	
	/**
	 * 设置最下面视图的Icon
	 * 
	 * @param formatIconSource
	 */
	public void setTopForthIconData(FormatIconSource formatIconSource) {
		formatIconDataList = formatIconSource.getData();
		// Each call creates and binds a fresh adapter instead of refreshing the previous one, so
		// no earlier adapter state carries over.
		TopFunctionAdapter topFunctionAdapter = new TopFunctionAdapter();
		topFunctionAdapter.setContext(context);
		formatIconDataList = formatIconSource.getData();
		topFunctionAdapter.setData(formatIconDataList);
		topFunctionAdapter.setFormatIconSource(formatIconSource);
		marketGridView.setAdapter(topFunctionAdapter);
	}

	@Override
	public void onClick(View view) {
	}

	public void setScrollData(BaseBean bean,ExpertNavigator navigator){
		// The bean must be a ReturnBean with a non-null result, or the cast or trim throws; a
		// result that is empty or only whitespace leaves the rolling layout untouched.
		if(bean!=null&&!TextUtils.isEmpty(((ReturnBean) bean).getResult().trim().toString())){
			navigator.showScroll(context, bean,rollingLayout);
		}
	}
	
	
	/**
	 * true shows the scroll container; false removes it from layout with GONE.
	 */
	public void setCrollViewGone(boolean isVisible){
		if(isVisible){
			scrollLayout.setVisibility(View.VISIBLE);
		}else{
			scrollLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * A true argument starts the rolling layout and false stops it.
	 */
	public void stopRolling(boolean start){
		if(start){
			rollingLayout.startRolling();
		}else{
			rollingLayout.stopRolling();
		}
	}
}
