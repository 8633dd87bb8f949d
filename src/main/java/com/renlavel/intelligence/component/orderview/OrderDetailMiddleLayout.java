/*
 * Shows the recommendation part of an order detail screen. After setRecommendData receives an
 * order, it fills the jc group (win/draw/loss odds plus an optional let-ball row), the dxq and yp
 * result texts, and the order's time, id and a tip text. Views are looked up once at construction
 * and kept in fields. setUserSwitchManager must be called before setRecommendData because the tip
 * text is read from it. Separately, changeBottomLocation moves the bottom block vertically against
 * a baseline Y it records on first use.
 */
package com.renlavel.intelligence.component.orderview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.storage.ShellPreferences;

import app.util.SwitchSettings;

import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligence.model.OrderDetailBean;
import com.renlavel.intelligence.model.analysis.MatchRecommend;
import com.renlavel.intelligence.model.analysis.MatchRecommendSpf;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligencea.R;

public class OrderDetailMiddleLayout extends FrameLayout implements View.OnClickListener {
	public OrderDetailMiddleLayout(Context context) {
		this(context, null);
	}

	private Context context;

	private View parentLayout;

	private LinearLayout recommendContentView;

	/**
	 * Shown only when the matching recommendation is flagged "1"; otherwise hidden or left as they
	 * were.
	 */
	private ShapeTextView jcShotBtn, ypShotBtn, dxqShotBtn;

	private TextView letNum;

	private TextView rqWinOdds, rqLevelOdds, rqLossOdds;

	private LinearLayout rqSpfLayout;

	private TextView noRqDataTips;

	private TextView lossOdds;

	private TextView levelOdds;

	private TextView winOdds;

	private TextView buyTimeTv;

	private TextView orderIdTv;

	private TextView promptTv;

	private ShellPreferences sharedPreferences;

	/**
	 * Source of the prompt text; read in initData, so it must be set before setRecommendData.
	 */
	private SwitchSettings userSwitchManager;

	private LinearLayout bottomLayout;

	private UserInfoManager userUtils;

	// 大小球
	private TextView dxqResult;

	// 用于记录底部布局的初始Y坐标
	private int mesY = 0;

	private TextView ypResult;

	private TextView noDaTaView;

	/**
	 * Last order passed to setRecommendData; initData reads it.
	 */
	private OrderDetailBean orderDetailBean;

	public OrderDetailMiddleLayout(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OrderDetailMiddleLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();

	}

	/**
	 * Inflates the layout with this view as parent, so the findViewById lookups below search the
	 * inflated children.
	 */
	private void initView() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 将布局文件解析到当前视图中
		inflater.inflate(R.layout.order_detail_middle_layout, this);
		// 推荐部分
		recommendContentView = (LinearLayout) findViewById(R.id.recommendContentView);
		jcShotBtn = (ShapeTextView) findViewById(R.id.jcShotBtn);
		letNum = (TextView) findViewById(R.id.letBall);
		winOdds = (TextView) findViewById(R.id.winOdds);
		levelOdds = (TextView) findViewById(R.id.levelOdds);
		lossOdds = (TextView) findViewById(R.id.lossOdds);
		rqWinOdds = (TextView) findViewById(R.id.rqWinOdds);
		rqLevelOdds = (TextView) findViewById(R.id.rqLevelOdds);
		rqLossOdds = (TextView) findViewById(R.id.rqLossOdds);
		rqSpfLayout = (LinearLayout) findViewById(R.id.rqSpfLayout);
		noRqDataTips = (TextView) findViewById(R.id.noRqDataTips);

		dxqShotBtn = (ShapeTextView) findViewById(R.id.dxqShotBtn);
		dxqResult = (TextView) findViewById(R.id.dxqResult);

		ypShotBtn = (ShapeTextView) findViewById(R.id.ypShotBtn);
		ypResult = (TextView) findViewById(R.id.ypResult);

		bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);

		buyTimeTv = (TextView) findViewById(R.id.buy_time_tv);
		orderIdTv = (TextView) findViewById(R.id.order_id_tv);
		promptTv = (TextView) findViewById(R.id.prompt_tv);

		addListener();
	}

	private void addListener() {

	}

	/**
	 * 根据当前的startY移动底部布局
	 * 
	 */
	public void changeBottomLocation(int startY) {
		try {
			// This also skips layouts not yet positioned, until a baseline has been recorded.
			if (mesY == 0 && bottomLayout.getY() <= 0) {
				return;
			}
			// The first call that sees a positive Y records it as the baseline; later calls
			// measure from it even after the layout has moved.
			if (mesY == 0) {
				mesY = (int) bottomLayout.getY();
			}
			// E.g. baseline 800 and startY 120 place the layout at 680; a larger startY moves it
			// further up.
			int messureY = mesY - startY;
			bottomLayout.setY(messureY);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		}
	}

	public void setUserInfo(UserInfoManager userUtils) {
		this.userUtils = userUtils;
	}

	/**
	 * Stores the order, then fills the views, or hides the recommendation block when null;
	 * exceptions are caught so a partly filled view may remain.
	 */
	public void setRecommendData(OrderDetailBean orderDetailBean) {
		this.orderDetailBean = orderDetailBean;
		try {
			if (orderDetailBean != null) {
				initData();
			} else {
				recommendContentView.setVisibility(GONE);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Reads the three recommendations from getMatchDetail, which must be non-null; each null
	 * recommendation leaves its views as they were.
	 */
	private void initData() {
		if (orderDetailBean != null) {

			recommendContentView.setVisibility(VISIBLE);

			MatchRecommendSpf jcRecommend = orderDetailBean.getMatchDetail().getJcRecommend();
			MatchRecommend ypRecommend = orderDetailBean.getMatchDetail().getYpRecommend();
			MatchRecommend dxqRecommend = orderDetailBean.getMatchDetail().getDxqRecommend();
			if (jcRecommend != null) {
				// Only the exact string "1" shows the hit badge; any other value hides it.
				if ("1".equals(jcRecommend.getIsShot())) {
					jcShotBtn.setVisibility(VISIBLE);
				} else {
					jcShotBtn.setVisibility(GONE);
				}
				changeJcRecommendState(jcRecommend);
			}

			if (dxqRecommend != null) {
				if (!TextUtils.isEmpty(dxqRecommend.getRecommendResult())) {
					dxqResult.setText(dxqRecommend.getRecommendResult());
					// Neutral background first; the hit or miss flag below replaces it, and a flag
					// other than "1" or "0" keeps it and leaves the badge's visibility unchanged.
					dxqResult.setBackgroundResource(R.drawable.analysis_recommend_bg);
					if ("1".equals(dxqRecommend.getIsShotDxq())) {
						dxqShotBtn.setVisibility(VISIBLE);
						dxqResult.setBackgroundResource(R.drawable.analysis_reccommend_shot_bg);
					} else if ("0".equals(dxqRecommend.getIsShotDxq())) {
						dxqShotBtn.setVisibility(GONE);
						dxqResult.setBackgroundResource(R.drawable.analysis_recommend_unshot_bg);
					}
				} else {
					// Resource 0 removes the background, so the placeholder text shows as plain
					// text.
					dxqResult.setBackgroundResource(0);
					dxqResult.setText("暂无推荐");
				}
			}

			if (ypRecommend != null) {
				if (!TextUtils.isEmpty(ypRecommend.getRecommendResult())) {
					ypResult.setText(ypRecommend.getRecommendResult());
					ypResult.setBackgroundResource(R.drawable.analysis_recommend_bg);

					if ("1".equals(ypRecommend.getIsShotYp())) {
						ypShotBtn.setVisibility(VISIBLE);
						ypResult.setBackgroundResource(R.drawable.analysis_reccommend_shot_bg);

					} else if ("0".equals(ypRecommend.getIsShotYp())) {
						ypShotBtn.setVisibility(GONE);
						ypResult.setBackgroundResource(R.drawable.analysis_recommend_unshot_bg);
					}
				} else {
					ypResult.setBackgroundResource(0);
					ypResult.setText("暂无推荐");
				}
			}
			// 显示初始化的数据
			buyTimeTv.setText(orderDetailBean.getCreateTime());
			orderIdTv.setText(orderDetailBean.getOrderId());
			// Falls back to an empty string when no tip is stored.
			String prompt = userSwitchManager.loadUserSwitch(SwitchSettings.orderTipsKey, "");
			promptTv.setText(prompt);
		}
	}

	/**
	 * 更改竞彩推荐view的背景状态
	 * 
	 * @param jcRecommend
	 */
	private void changeJcRecommendState(MatchRecommendSpf jcRecommend) {

		// The three plain odds are styled first; the let-ball row is shown only when a let number
		// is present.
		if (jcRecommend != null) {
			// 改变背景的状态
			changeViewState(winOdds, jcRecommend.getWin(), "胜");
			changeViewState(levelOdds, jcRecommend.getEqual(), "平");
			changeViewState(lossOdds, jcRecommend.getLose(), "负");

			if (!TextUtils.isEmpty(jcRecommend.getLetNum())) {

				rqSpfLayout.setVisibility(VISIBLE);
				noRqDataTips.setVisibility(GONE);

				letNum.setText(jcRecommend.getLetNum());
				// A minus sign in the let number picks the first colour; every other value,
				// including positive numbers, gets the add colour.
				if (jcRecommend.getLetNum().contains("-")) {
					letNum.setBackgroundResource(R.color.analysis_recommend_rqspf_bg);
				} else {
					letNum.setBackgroundResource(R.color.analysis_recommend_rqspf_add_bg);
				}

				changeViewState(rqWinOdds, jcRecommend.getRqwin(), "让胜");
				changeViewState(rqLevelOdds, jcRecommend.getRqequal(), "让平");
				changeViewState(rqLossOdds, jcRecommend.getRqlose(), "让负");

			} else {
				rqSpfLayout.setVisibility(GONE);
				noRqDataTips.setVisibility(VISIBLE);

			}

		}

	}

	/**
	 * Writes the label with its odds, e.g. "胜(1.85)", then styles by predict and result: predicted
	 * and hit gets the hit background in red, predicted and "0" gets the miss background,
	 * predicted with any other result gets the neutral one. An option not predicted but with
	 * result "1" gets the result background in red; otherwise the background is removed. A null
	 * recommendation leaves the view unchanged.
	 */
	private void changeViewState(TextView textView, MatchRecommend matchRecommend, String tips) {

		if (matchRecommend != null) {
			textView.setText(tips + "(" + matchRecommend.getOdds() + ")");

			// 当前是推荐的选项
			if ("1".equals(matchRecommend.getPredict())) {

				// 命中
				if ("1".equals(matchRecommend.getResult())) {
					textView.setBackgroundResource(R.drawable.analysis_reccommend_shot_bg);
					textView.setTextColor(context.getResources().getColor(R.color.app_common_red));
					// 不命中
				} else if ("0".equals(matchRecommend.getResult())) {
					textView.setBackgroundResource(R.drawable.analysis_recommend_unshot_bg);
					textView.setTextColor(context.getResources().getColor(R.color.app_common_little_black_text));
				} else {
					textView.setBackgroundResource(R.drawable.analysis_recommend_bg);
					textView.setTextColor(context.getResources().getColor(R.color.app_common_little_black_text));
				}
			} else {
				if ("1".equals(matchRecommend.getResult())) {
					textView.setBackgroundResource(R.drawable.analysis_recommend_result_bg);
					textView.setTextColor(context.getResources().getColor(R.color.app_common_red));
				} else {
					textView.setBackgroundResource(0);// 去掉背景色
					textView.setTextColor(context.getResources().getColor(R.color.app_common_little_black_text));
				}
			}

		}
	}

	public void setUserSwitchManager(SwitchSettings userSwitchManager) {
		this.userSwitchManager = userSwitchManager;
	}

}
