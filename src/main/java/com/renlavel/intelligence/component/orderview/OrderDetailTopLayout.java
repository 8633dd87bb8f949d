package com.renlavel.intelligence.component.orderview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.TextUtil;

import com.renlavel.intelligence.model.OrderDetailBean;
import com.renlavel.intelligencea.R;
import com.squareup.picasso.Picasso;

public class OrderDetailTopLayout extends LinearLayout implements View.OnClickListener {

	private LinearLayout itemLayout;

	private TextView weekAndId, homeName, homeScore, guestName, guestScore;

	private ImageView homeIcon, guestIcon;

	/**
	 * Outline around the state text; its colour follows the order state.
	 */
	private RelativelayoutBorder stateLayoutBorder;

	private Context context;

	private TextView stateTv, smartRecommendTv;

	private TextView normalAmountTv, normalOldUnitTv, amountOldTv;

	private OrderDetailBean orderDetailBean;

	public OrderDetailTopLayout(Context context) {
		this(context, null);
	}

	public OrderDetailTopLayout(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OrderDetailTopLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
		addListener();
	}

	private void initView() {
		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.order_detail_top_layout, this);
		itemLayout = (LinearLayout) findViewById(R.id.itemLayout);
		weekAndId = (TextView) findViewById(R.id.weekAndId);
		homeIcon = (ImageView) findViewById(R.id.homeIcon);
		homeName = (TextView) findViewById(R.id.homeName);
		homeScore = (TextView) findViewById(R.id.homeScore);

		guestIcon = (ImageView) findViewById(R.id.guestIcon);
		guestName = (TextView) findViewById(R.id.guestName);
		guestScore = (TextView) findViewById(R.id.guestScore);

		stateLayoutBorder = (RelativelayoutBorder) findViewById(R.id.state_layout_border);
		stateTv = (TextView) findViewById(R.id.state_tv);

		normalAmountTv = (TextView) findViewById(R.id.normal_amount_tv);

		smartRecommendTv = (TextView) findViewById(R.id.smart_recommend_tv);

	}

	private void addListener() {
	}

	/**
	 * The bean is dereferenced at once, so it must be non-null. Fields that fail their checks
	 * below keep whatever text the views already had.
	 */
	public void setData(OrderDetailBean bean) {
		this.orderDetailBean = bean;
		homeName.setText(bean.getHomeTeam());
		setImage(homeIcon, bean.getHomeTeamLogo());
		guestName.setText(bean.getGuestTeam());
		setImage(guestIcon, bean.getGuestTeamLogo());
		smartRecommendTv.setText(bean.getRecommendTypeDesc());

		if (TextUtil.isNumeric(bean.getAmount())) {
			// Amount is stored in hundredths and divided with integer division, e.g. "1250" shows
			// 12; a value failing the numeric check leaves the amount text unchanged.
			Long money = Long.parseLong(bean.getAmount()) / 100;
			normalAmountTv.setText(money + "");
		}

		if (TextUtil.isNotEmpty(bean.getHomeTeamScore())) {
			homeScore.setText(bean.getHomeTeamScore());
		}

		if (TextUtil.isNotEmpty(bean.getGuestTeamScore())) {
			guestScore.setText(bean.getGuestTeamScore());
		}

		// States "1", "2" and "3" set the label and colours; any other value leaves the state
		// views as they were.
		if ("1".equals(bean.getOrderState())) {
			stateTv.setText("荐中");
			stateTv.setTextColor(getResources().getColor(R.color.app_common_red));
			stateLayoutBorder.setBorderColor(getResources().getColor(R.color.app_common_red));
		} else if ("2".equals(bean.getOrderState())) {
			stateTv.setText("未荐中");
			stateLayoutBorder.setBorderColor(getResources().getColor(R.color.jc_zq_analysis_contentcolor));
			stateTv.setTextColor(getResources().getColor(R.color.app_common_gray_text));

		} else if ("3".equals(bean.getOrderState())) {
			stateTv.setText("等待赛果");
			stateLayoutBorder.setBorderColor(getResources().getColor(R.color.jc_zq_analysis_contentcolor));
			stateTv.setTextColor(getResources().getColor(R.color.app_common_gray_text));
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		}
	}

	/**
	 * A null, empty or whitespace-only url loads the default team icon directly; otherwise Picasso
	 * loads the url with the same icon as placeholder and as error fallback.
	 */
	private void setImage(ImageView imageView, String url) {
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) {
			Picasso.with(context).load(R.drawable.live_team_deafult_icon).into(imageView);
		} else {
			Picasso.with(context).load(url).placeholder(R.drawable.live_team_deafult_icon)
					.error(R.drawable.live_team_deafult_icon).into(imageView);
		}
	}

}
