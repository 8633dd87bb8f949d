/*
 * Shows two ring progress bars, one for the home rate and one for the guest rate, with captions, a
 * title, a bottom judgement and a help button. setContentData picks the title, help page, help
 * heading and an event name from the bean's type, then fills the rings and texts. The help
 * listener reads helpUrl and helpTitle only when clicked, so it opens the page chosen by the most
 * recent call whose type was "1" or "2".
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.component.ClickAreaExpand;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.model.analysis.AnalysisChartBean;
import com.renlavel.intelligencea.R;

/**
 * 胜率，大小球
 */
public class AnalysisChartCircleLayout extends LinearLayout{
	
	private Context context;
	private CircleProgressBar leftProgress;// 主队圆环
	private CircleProgressBar rightProgress;// 客队圆环
	private TextView topTitle;// 最上面标题
	private ClickAreaExpand helpBtn;// 帮助按钮
	private TextView leftText;// 左侧文字
	private TextView rightText;// 右侧文字
	private TextView bottomDescribe;// 最下面文字
	
	/**
	 * titleText, helpTitle, helpUrl and events change only for type "1" or "2". For any other type
	 * they keep the previous call's values, or empty strings on the first call.
	 */
	private String titleText = "";
	String helpTitle = "";
	String helpUrl = "";
	
	private String events = "";
	private String eventKey = "";
	
	/**
	 * Index 0 is the title for type "1" and index 1 the title for type "2".
	 */
	private String[] titles = new String[] { "近期赢盘率", "近期大球率" };
	
	public AnalysisChartCircleLayout(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public AnalysisChartCircleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	public AnalysisChartCircleLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}
	
	private void initView() {
		LayoutInflater inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.analysis_widget_circle_layout, this);
		topTitle = (TextView) findViewById(R.id.topTitle);
		helpBtn = (ClickAreaExpand) findViewById(R.id.helpBtn);
		leftText = (TextView) findViewById(R.id.leftText);
		rightText = (TextView) findViewById(R.id.rightText);
		bottomDescribe = (TextView) findViewById(R.id.bottomDescribe);
		leftProgress = (CircleProgressBar) findViewById(R.id.leftProgress);
		rightProgress = (CircleProgressBar) findViewById(R.id.rightProgress);
	}
	
	public void setEventKey(String macthId, String playId) {
		eventKey = macthId + "," + playId;
	}

	/**
	 * Errors such as an unparseable rate are caught and printed. Steps before the error stay on
	 * screen, and the help listener is not attached in that call.
	 */
	public void setContentData(AnalysisChartBean bean) {
		try {

			if ("1".equals(bean.getType())) {
				titleText = titles[0];
				helpTitle = context.getResources().getString(R.string.win_rate);
				helpUrl = AppConfig.jcfxHelpUrl + "winRate.html?backH5Control=true";
				events = "Yp_lbtone";
			} else if ("2".equals(bean.getType())) {
				titleText = titles[1];
				helpTitle = context.getResources().getString(R.string.big_small_ball);
				helpUrl = AppConfig.jcfxHelpUrl + "bigSmallball.html?backH5Control=true";
				events = "Yp_lbttwo";
			}

			topTitle.setText(titleText);
			bottomDescribe.setText(bean.getrJudgement());// 底部文字
			// Each ring receives the rate twice: once parsed by getIntValue into a number, and
			// once as the original text.
			leftProgress.setProgress(getIntValue(bean.getrHomeRate()), bean.getrHomeRate());// 左圆环
			rightProgress.setProgress(getIntValue(bean.getrGuestRate()), bean.getrGuestRate());// 右圆环
			leftText.setText(bean.getrHomeState());// 设置文案下方文字
			rightText.setText(bean.getrGuestState());
			// Each call attaches a fresh listener that replaces the earlier one.
			helpBtn.setOnClickListener(new OnHelpClickListener());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 跳转到帮助页面
	 */
	final void turnToHelp(String url, String title) {
		Intent intent = new Intent(context, ActionDetailActivity.class);
		intent.putExtra("linkUrl", url);
		intent.putExtra("titleName", title);
		context.startActivity(intent);
	}
	
	/**
	 * @desc 跳转到Help页面
	 */
	class OnHelpClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			turnToHelp(helpUrl, helpTitle);
		}
	}

	/**
	 * Returns a float rather than an int. "62.5%" gives 62.5, "40" gives 40, and null or empty
	 * gives 0, while non-numeric text throws NumberFormatException up to setContentData.
	 */
	private float getIntValue(String textString) {
		return !TextUtils.isEmpty(textString) ? Float.parseFloat(textString
				.contains("%") ? textString.replace("%", "") : textString)
				: 0f;
	}
}
