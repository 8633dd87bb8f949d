/*
 * Shows the bottom part of an expert order detail: it inflates its own layout into itself, keeps
 * four text views, and fills them from either an OrderDetailBean or an ExpertRecommendDetail. Both
 * fill methods also read a prompt from the SwitchSettings held in userSwitchManager. So
 * setUserSwitchManager must be called before either setRecommendData overload, or the null field
 * throws a NullPointerException.
 */
package com.renlavel.intelligence.component.orderview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.SwitchSettings;

import com.renlavel.intelligence.model.OrderDetailBean;
import com.renlavel.intelligence.model.tuijian.ExpertRecommendDetail;
import com.renlavel.intelligencea.R;

public class ExportOrderDetailBottomLayout extends LinearLayout implements View.OnClickListener{
	
	/**
	 * Assigned once in initView and then written by both setRecommendData overloads.
	 */
	private TextView buyTimeTv,orderIdTv,promptTv,payAmountView;
	
	private Context mContext;
	
	/**
	 *用户约束类 
	 */
	private SwitchSettings userSwitchManager;
	
	public ExportOrderDetailBottomLayout(Context context) {
		this(context, null);
	}

	public ExportOrderDetailBottomLayout(Context context,
			@Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * mContext is set before initView because initView gets the layout inflater through it.
	 */
	public ExportOrderDetailBottomLayout(Context context,
			@Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		initView();
	}

	private void initView() {
		LayoutInflater mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as the root attaches the inflated views to this layout, which is what lets
		// the findViewById calls below find them.
		mInflater.inflate(R.layout.order_expert_detail_bottom_layout, this);
		buyTimeTv = (TextView) findViewById(R.id.buy_time_tv);
		orderIdTv = (TextView)findViewById(R.id.order_id_tv);
		promptTv = (TextView)findViewById(R.id.prompt_tv);
		payAmountView = (TextView)findViewById(R.id.payAmountView);
		
	}

	public void setRecommendData(OrderDetailBean recommendDetail) {
		buyTimeTv.setText(recommendDetail.getCreateTime());
		orderIdTv.setText(recommendDetail.getOrderId());
		
		// The amount is concatenated as is, with no formatting, so an amount of 18 shows as 18红料.
		payAmountView.setText(recommendDetail.getAmount()+"红料");
		
		//设置提示
		String prompt = userSwitchManager.loadUserSwitch(SwitchSettings.orderTipsKey, "");
		promptTv.setText(prompt);
		
	}
	
	public void setRecommendData(ExpertRecommendDetail recommendDetail) {
		// Uses the buy time of the recommendation, where the other overload shows the order's
		// create time.
		buyTimeTv.setText(recommendDetail.getBuyTime());
		orderIdTv.setText(recommendDetail.getOrderId());
		
		// The amount goes through AppUtils.formatAmount before the unit suffix is appended.
		payAmountView.setText(AppUtils.formatAmount(recommendDetail.getAmount())+"红料");
		
		//设置提示
		String prompt = userSwitchManager.loadUserSwitch(SwitchSettings.orderTipsKey, "");
		promptTv.setText(prompt);
		
	}

	@Override
	public void onClick(View v) {
	}

	public void setUserSwitchManager(SwitchSettings userSwitchManager) {
		this.userSwitchManager = userSwitchManager;
	}
}
