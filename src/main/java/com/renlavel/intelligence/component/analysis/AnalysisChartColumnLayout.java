/*
 * Draws two side-by-side ColumnView bar charts, a left set and a right set, for one of four chart
 * kinds chosen by the bean's type string. setContentData clears both bar lists, sets the title and
 * dispatches to a builder. Each builder casts the bean to its model, sets legend and caption
 * texts, turns each value into a 0-to-1 progress and passes the lists to the views. Bars are
 * scaled in one of two ways: against a fixed ceiling by the two-argument getProgress, or as
 * percentages by the one-argument form. initView must run first, because it finds the views and
 * loads the bar colors.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavel.intelligence.model.analysis.AnalysisChartBean;
import com.renlavel.intelligence.model.analysis.ColumnBar;
import com.renlavel.intelligence.model.analysis.LeagueGoalChart;
import com.renlavel.intelligence.model.analysis.LeagueSpfChart;
import com.renlavel.intelligence.model.analysis.MixWinChart;
import com.renlavel.intelligence.model.analysis.OddsChangeChart;
import com.renlavel.intelligencea.R;

import java.util.ArrayList;

/**
 * 柱状图：赔率升降、联赛进球、联赛胜平负、连续赢盘
 */
public class AnalysisChartColumnLayout extends LinearLayout {

    Context context;
    private TextView topTitle;
    private TextView bottomDescribe;
    private TextView redDescribe;
    private TextView blueDescribe;
    private TextView greenDescribe;
    private LinearLayout midSignLayout;
    private LinearLayout twoColorLayout;
    private LinearLayout threeColorLayout;
    private TextView helpBtn;
    private TextView leftText;
    private TextView rightText;
    /**
     * Loaded in initView as red, green and blue, in that order. Builders pick colors by index, so
     * index 1 is green and index 2 is blue.
     */
    private int[] colors;
    private String eventKey = "";
    private ColumnView leftColumnView;// 左边柱状图
    private ColumnView rightColumnView;// 右边柱状图

    /**
     * Both lists are reused across calls and cleared at the start of setContentData, so bars from
     * an earlier chart are not carried over. The column views are handed these same list objects.
     */
    private ArrayList<ColumnBar> leftBars = new ArrayList<ColumnBar>();
    private ArrayList<ColumnBar> rightBars = new ArrayList<ColumnBar>();


    public AnalysisChartColumnLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AnalysisChartColumnLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AnalysisChartColumnLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.analysis_widget_column_layout, this);
        twoColorLayout = (LinearLayout) findViewById(R.id.twoColorDesLayout);
        threeColorLayout = (LinearLayout) findViewById(R.id.threeColorDesLayout);
        topTitle = (TextView) findViewById(R.id.topTitle);
        redDescribe = (TextView) findViewById(R.id.redDescribe);
        blueDescribe = (TextView) findViewById(R.id.blueDescribe);
        greenDescribe = (TextView) findViewById(R.id.greenDescribe);
        leftColumnView = (ColumnView) findViewById(R.id.leftColumnView);
        rightColumnView = (ColumnView) findViewById(R.id.rightColumnView);

        leftText = (TextView) findViewById(R.id.leftText);
        rightText = (TextView) findViewById(R.id.rightText);
        bottomDescribe = (TextView) findViewById(R.id.bottomDescribe);
        helpBtn = (TextView) findViewById(R.id.helpBtn);

        colors = new int[]{context.getResources().getColor(R.color.transverse_progress_red), context.getResources().getColor(R.color.progress_green), context.getResources().getColor(R.color.transverse_progress_blue)};

        helpBtn.setOnClickListener(new ChartColumnDetailClickListener(this));
    }

    public void setEventKey(String macthId, String playId) {
        eventKey = macthId + "," + playId;
    }

    /**
     * Only initOddsChangeChart changes visibility, so the other chart kinds keep whatever
     * visibility the layout or an earlier odds chart left. For a type outside "1" to "4", the
     * lists are cleared but not passed on, so the views keep the bars they already had. A bean
     * whose class does not match its type throws ClassCastException, which is caught and printed.
     */
    public void setContentData(AnalysisChartBean exponentInfo) {
        try {
            leftBars.clear();
            rightBars.clear();
            topTitle.setText(exponentInfo.getChartTitle());
            if ("3".equals(exponentInfo.getType())) {
                initOddsChangeChart((OddsChangeChart) exponentInfo);
            } else if ("1".equals(exponentInfo.getType())) {
                initLeagueGoalChart((LeagueGoalChart) exponentInfo);
            } else if ("2".equals(exponentInfo.getType())) {
                initLeagueSpfChart((LeagueSpfChart) exponentInfo);
            } else if ("4".equals(exponentInfo.getType())) {
                initWinMaxChart((MixWinChart) exponentInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both columns are scaled against the larger of the two maximum streaks, held in homeMax, so
     * the two sides share one scale. With maxima 8 and 10 the scale is 10, and a current home
     * streak of 4 gives 0.4. Empty counts display as "-" followed by the unit.
     */
    private void initWinMaxChart(MixWinChart bean) {
        redDescribe.setText("当前连续");
        blueDescribe.setText("历史最长");
        leftText.setText("主队赢盘");
        rightText.setText("客队赢盘");
        float homeMax = getMaxValue(bean.getHomeMax(), bean.getAwayMax());
        leftBars.add(new ColumnBar(1, getProgress(bean.getHomeNow(), homeMax), colors[0], "", textOrDeafult(bean.getHomeNow()) + "场"));
        leftBars.add(new ColumnBar(2, getProgress(bean.getHomeMax(), homeMax), colors[2], "", textOrDeafult(bean.getHomeMax()) + "场"));
        rightBars.add(new ColumnBar(1, getProgress(bean.getAwayNow(), homeMax), colors[0], "", textOrDeafult(bean.getAwayNow()) + "场"));
        rightBars.add(new ColumnBar(2, getProgress(bean.getAwayMax(), homeMax), colors[2], "", textOrDeafult(bean.getAwayMax()) + "场"));
        leftColumnView.setBarLists(leftBars);
        rightColumnView.setBarLists(rightBars);

    }

    /**
     * Compares the two values as floats and keeps the larger. If either is null or not a number,
     * the exception is printed and 0 is returned, so "5" and "" give 0.
     */
    private float getMaxValue(String homeMax, String awayMax) {
        float max = 0.0f;

        try {
            max = Float.valueOf(homeMax) >= Float.valueOf(awayMax) ? Float.valueOf(homeMax) : Float.valueOf(awayMax);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return max;
    }

    private String textOrDeafult(String text) {
        return TextUtils.isEmpty(text) ? "-" : text;
    }

    /**
     * Odds changes use a fixed ceiling of 50, so 25 gives 0.5 and 60 is capped at 1, and only the
     * middle bar of each side carries a label. This is the only builder that shows the three-color
     * legend, the bottom judgement and the help button, and the only one that hides the side
     * captions.
     */
    private void initOddsChangeChart(OddsChangeChart bean) {
        twoColorLayout.setVisibility(View.GONE);
        threeColorLayout.setVisibility(View.VISIBLE);
        bottomDescribe.setVisibility(View.VISIBLE);
        bottomDescribe.setText(bean.getJudgement());
        leftText.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        helpBtn.setVisibility(View.VISIBLE);
        leftBars.add(new ColumnBar(1, getProgress(bean.getWinRise(), 50), colors[0], "", bean.getWinRise() + "家"));
        leftBars.add(new ColumnBar(2, getProgress(bean.getDrawRise(), 50), colors[2], "上升", bean.getDrawRise() + "家"));
        leftBars.add(new ColumnBar(3, getProgress(bean.getLossRise(), 50), colors[1], "", bean.getLossRise() + "家"));
        rightBars.add(new ColumnBar(1, getProgress(bean.getWinFall(), 50), colors[0], "", bean.getWinFall() + "家"));
        rightBars.add(new ColumnBar(2, getProgress(bean.getDrawFall(), 50), colors[2], "下降", bean.getDrawFall() + "家"));
        rightBars.add(new ColumnBar(3, getProgress(bean.getLossFall(), 50), colors[1], "", bean.getLossFall() + "家"));
        leftColumnView.setBarLists(leftBars);
        rightColumnView.setBarLists(rightBars);
    }

    /**
     * Goal averages use a ceiling of 8, so an average of "2.4" gives 0.3. Left bars take the plain
     * getters in red and right bars the l-prefixed getters in blue, with the raw value text as
     * each bar's label.
     */
    private void initLeagueGoalChart(LeagueGoalChart bean) {
        redDescribe.setText(getTextOrDeafault(bean.getSeason()));
        blueDescribe.setText(getTextOrDeafault(bean.getlSeason()));
        leftText.setText(bean.getCount());
        rightText.setText(bean.getlCount());
        leftBars.add(new ColumnBar(1, getProgress(bean.getGoalAvg(), 8), colors[0], "均场", bean.getGoalAvg()));
        leftBars.add(new ColumnBar(2, getProgress(bean.getGoalHomeAvg(), 8), colors[0], "主场", bean.getGoalHomeAvg()));
        leftBars.add(new ColumnBar(3, getProgress(bean.getGoalAwayAvg(), 8), colors[0], "客场", bean.getGoalAwayAvg()));
        rightBars.add(new ColumnBar(1, getProgress(bean.getlGoalAvg(), 8), colors[2], "均场", bean.getlGoalAvg()));
        rightBars.add(new ColumnBar(2, getProgress(bean.getlGoalHomeAvg(), 8), colors[2], "主场", bean.getlGoalHomeAvg()));
        rightBars.add(new ColumnBar(3, getProgress(bean.getlGoalAwayAvg(), 8), colors[2], "客场", bean.getlGoalAwayAvg()));
        leftColumnView.setBarLists(leftBars);
        rightColumnView.setBarLists(rightBars);
    }

    /**
     * Two-dash placeholder for the legend texts, unlike the single dash textOrDeafult uses for
     * streak counts.
     */
    private String getTextOrDeafault(String text) {
        return TextUtils.isEmpty(text) ? "--" : text;
    }

    /**
     * These bars are percentages read by the one-argument getProgress, so "45%" and "45" both give
     * 0.45.
     */
    private void initLeagueSpfChart(LeagueSpfChart bean) {
        redDescribe.setText(getTextOrDeafault(bean.getSeason()));
        blueDescribe.setText(getTextOrDeafault(bean.getlSeason()));
        leftText.setText(bean.getCount());
        rightText.setText(bean.getlCount());
        leftBars.add(new ColumnBar(1, getProgress(bean.getWinPer()), colors[0], "胜", bean.getWinPer()));
        leftBars.add(new ColumnBar(2, getProgress(bean.getDrawPer()), colors[0], "平", bean.getDrawPer()));
        leftBars.add(new ColumnBar(3, getProgress(bean.getLossPer()), colors[0], "负", bean.getLossPer()));
        rightBars.add(new ColumnBar(1, getProgress(bean.getlWinPer()), colors[2], "胜", bean.getlWinPer()));
        rightBars.add(new ColumnBar(2, getProgress(bean.getlDrawPer()), colors[2], "平", bean.getlDrawPer()));
        rightBars.add(new ColumnBar(3, getProgress(bean.getlLossPer()), colors[2], "负", bean.getlLossPer()));
        leftColumnView.setBarLists(leftBars);
        rightColumnView.setBarLists(rightBars);
    }

    /**
     * Divides the parsed value by the ceiling and caps the result at 1, so "30" over 50 gives 0.6
     * and "80" gives 1. Null or non-numeric text is caught here and yields 0, so one bad value
     * does not stop the rest of the chart.
     */
    private float getProgress(String ls, float i) {
        float progress = 0;
        try {
            progress = Float.parseFloat(ls) / i;
            progress = progress > 1 ? 1 : progress;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return progress;
    }

    /**
     * @desc 百分比文字转换为进度（0~1）
     */
    private float getProgress(String textString) {
        // Unlike the two-argument form, this has no cap and no catch of its own. "120%" gives 1.2,
        // and non-numeric text throws up to setContentData, which skips the rest of that chart.
        return !TextUtils.isEmpty(textString) ? Float.parseFloat(textString.contains("%") ? textString.replace("%", "") : textString) / 100 : 0f;
    }


    /**
     * @desc 帮助按钮点击
     */
    class OnChartDetailClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }
}
