/*
 * Shows a three-way probability chart for win, draw and loss, where each outcome gets a
 * description, a rate with its percent sign stripped, and an arrow image. Every constructor
 * inflates the layout and caches the child views, so setContentData can only be used once
 * construction has finished. setContentData casts the bean to ProbabilityChart and fills the
 * texts, then hands the same chart to changeArrow to pick each arrow from its mark. The help
 * button opens a fixed help page through turnToHelp.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.component.ClickAreaExpand;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.model.analysis.AnalysisChartBean;
import com.renlavel.intelligence.model.analysis.ProbabilityChart;
import com.renlavel.intelligencea.R;

/**
 * 概率图
 */
public class AnalysisChartArrowLayout extends LinearLayout {

    /**
     * Kept for inflating the layout in initView and for starting the help activity in turnToHelp.
     */
    Context context;

    private TextView winRate;
    private TextView levelRate;
    private TextView failRate;
    private ImageView winArrow;
    private ImageView levelArrow;
    private ImageView failArrow;
    private TextView winDes;
    private TextView levelDes;
    private TextView lossDes;
    private TextView bottomDescribe;
    private ClickAreaExpand helpBtn;

    /**
     * Set by setEventKey as the two ids joined by a comma, so ids 123 and 4 give "123,4"; it stays
     * empty until then.
     */
    private String eventKey = "";


    public AnalysisChartArrowLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AnalysisChartArrowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AnalysisChartArrowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * Inflates into this view itself, so the findViewById calls that follow resolve children of
     * the inflated layout.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.analysis_widget_arrow_layout, this);
        winRate = (TextView) findViewById(R.id.winRate);
        levelRate = (TextView) findViewById(R.id.levelRate);
        failRate = (TextView) findViewById(R.id.failRate);
        winArrow = (ImageView) findViewById(R.id.winArrow);
        levelArrow = (ImageView) findViewById(R.id.levelArrow);
        failArrow = (ImageView) findViewById(R.id.failArrow);
        winDes = (TextView) findViewById(R.id.winDes);
        levelDes = (TextView) findViewById(R.id.levelDes);
        lossDes = (TextView) findViewById(R.id.lossDes);
        bottomDescribe = (TextView) findViewById(R.id.bottomDescribe);

        helpBtn = (ClickAreaExpand) findViewById(R.id.helpBtn);
        // The listener is attached once here, since the help address and heading it uses never
        // change.
        helpBtn.setOnClickListener(new OnHelpClickListener());
    }

    public void setEventKey(String macthId, String playId) {
        eventKey = macthId + "," + playId;
    }

    /**
     * Any failure is caught and printed, such as a ClassCastException when the bean is not a
     * ProbabilityChart. Steps before the failure stay applied and the rest are skipped, so the
     * views can show a mix of new and earlier values.
     */
    public void setContentData(AnalysisChartBean bean) {
        try {
            ProbabilityChart chart = (ProbabilityChart) bean;
            winDes.setText(chart.getWin());
            levelDes.setText(chart.getDraw());
            lossDes.setText(chart.getLoss());
            winRate.setText(getRate(chart.getWinPer()));
            levelRate.setText(getRate(chart.getDrawPer()));
            failRate.setText(getRate(chart.getLossPer()));
            bottomDescribe.setText(chart.getJudgement());
            changeArrow(chart);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of the three marks is checked the same way: "1" picks the up arrow, "2" the down arrow,
     * and anything else, including null, the level arrow. The drawable is set as the background,
     * not the image source.
     */
    private void changeArrow(ProbabilityChart chart) {
        if ("1".equals(chart.getWinMark())) {
            winArrow.setBackgroundResource(R.drawable.chart_arrow_up);
        } else if ("2".equals(chart.getWinMark())) {
            winArrow.setBackgroundResource(R.drawable.chart_arrow_down);
        } else {
            winArrow.setBackgroundResource(R.drawable.level_arrow);
        }

        if ("1".equals(chart.getDrawMark())) {
            levelArrow.setBackgroundResource(R.drawable.chart_arrow_up);
        } else if ("2".equals(chart.getDrawMark())) {
            levelArrow.setBackgroundResource(R.drawable.chart_arrow_down);
        } else {
            levelArrow.setBackgroundResource(R.drawable.level_arrow);
        }

        if ("1".equals(chart.getLossMark())) {
            failArrow.setBackgroundResource(R.drawable.chart_arrow_up);
        } else if ("2".equals(chart.getLossMark())) {
            failArrow.setBackgroundResource(R.drawable.chart_arrow_down);
        } else {
            failArrow.setBackgroundResource(R.drawable.level_arrow);
        }
    }

    /**
     * Removes every percent sign and keeps the rest as it is, so "45.5%" becomes "45.5"; null or
     * empty text gives "--".
     */
    private String getRate(String rate) {
        return !TextUtils.isEmpty(rate) ? rate.replace("%", "") : "--";
    }


    /**
     * 跳转到帮助页面
     */
    final void turnToHelp(String url, String title) {
        // Builds an explicit intent for ActionDetailActivity, passing the page address under
        // "linkUrl" and the heading under "titleName".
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
            // The address is the shared help base from AppConfig plus a fixed page name and query.
            String helpUrl = AppConfig.jcfxHelpUrl + "winPro.html?backH5Control=true";
            turnToHelp(helpUrl, "进球概率");
        }
    }

}
