/*
 * Fills the bottom part of a data order detail with the buy time, order id and a prompt, from
 * either an OrderDetailBean or an ExpertRecommendDetail; it shows no amount. The prompt comes from
 * the SwitchSettings held in userSwitchManager. So setUserSwitchManager must be called before
 * either setRecommendData overload, or that null field throws a NullPointerException.
 */
package com.renlavel.intelligence.component.orderview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.SwitchSettings;

import com.renlavel.intelligence.model.OrderDetailBean;
import com.renlavel.intelligence.model.tuijian.ExpertRecommendDetail;
import com.renlavel.intelligencea.R;

public class OrderDetailBottomLayout extends LinearLayout implements View.OnClickListener{
	
	private TextView buyTimeTv,orderIdTv,promptTv;
	
	private Context mContext;
	/**
	 *用户约束类 
	 */
	private SwitchSettings userSwitchManager;
	
	public OrderDetailBottomLayout(Context context) {
		this(context, null);
	}

	public OrderDetailBottomLayout(Context context,
			@Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OrderDetailBottomLayout(Context context,
			@Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Stored before initView, which needs it to get the layout inflater.
		mContext = context;
		initView();
	}

	private void initView() {
		LayoutInflater mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the root adds the views to this layout, so findViewById only
		// finds them after this line.
		mInflater.inflate(R.layout.order_data_detail_bottom_layout, this);
		buyTimeTv = (TextView) findViewById(R.id.buy_time_tv);
		orderIdTv = (TextView)findViewById(R.id.order_id_tv);
		promptTv = (TextView)findViewById(R.id.prompt_tv);
		
	}

	public void setRecommendData(OrderDetailBean recommendDetail) {
		// An OrderDetailBean supplies its create time as the buy time.
		buyTimeTv.setText(recommendDetail.getCreateTime());
		orderIdTv.setText(recommendDetail.getOrderId());
		//设置提示
		String prompt = userSwitchManager.loadUserSwitch(SwitchSettings.orderTipsKey, "");
		promptTv.setText(prompt);
		
	}
	
	public void setRecommendData(ExpertRecommendDetail recommendDetail) {
		buyTimeTv.setText(recommendDetail.getBuyTime());
		orderIdTv.setText(recommendDetail.getOrderId());
		
		//设置提示
		String prompt = userSwitchManager.loadUserSwitch(SwitchSettings.orderTipsKey, "");
		promptTv.setText(prompt);
		
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Must be called before either setRecommendData overload; the field stays null until then.
	 */
	public void setUserSwitchManager(SwitchSettings userSwitchManager) {
		this.userSwitchManager = userSwitchManager;
	}
}
