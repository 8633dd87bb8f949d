/*
 * Fills a two-row home/guest comparison widget from an AnalysisChartBean: initView inflates the
 * layout and caches its title, description, row-label, value and bar views, and setContentData
 * then writes the text and bar progress according to the bean's type. Types "1" and "2" divide raw
 * counts by 6 or 10, type "3" divides the first row by 15 and the other two rows by 5, and type
 * "4" reads a percentage after a "-" in each value. setNeutralFlag changes only the title, so it
 * must be called before setContentData to have any effect.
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
import com.renlavel.intelligencea.R;

/**
 * 类描述：分析页面图表横向控件，展示主队和客队的数据对比
 */
public class AnalysisChartTransverseLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Kept so initView can reach the inflater service; every constructor sets it before calling
     * initView.
     */
    private Context context;

    private TextView chartTitle;

    private TextView homeDescribe;

    private TextView guestDescribe;

    private TextView homeWinTime;

    private TextView homeLevelTime;

    private TextView homeFailTime;

    private TextView guestWinTime;

    private TextView guestLevelTime;

    private TextView guestFailTime;

    private TransverseView homeWinRate;

    private TransverseView homeLevelRate;

    private TransverseView homeFailRate;

    private TransverseView guestWinRate;

    private TransverseView guestLevelRate;

    private TransverseView guestFailRate;

    private TextView winDes;

    private TextView levelDes;

    private TextView failDes;

    /**
     * Only the value "1" switches the title to the neutral-venue text; any other value, including
     * null, keeps the bean's own title.
     */
    private String neutralFlag = "0";// 是否中立场

    public AnalysisChartTransverseLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AnalysisChartTransverseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AnalysisChartTransverseLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * The layout is inflated into this view, so the findViewById lookups below search its new
     * children; they must run after the inflate call or they would return null.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.analysis_widget_transverse_layout, this);
        chartTitle = (TextView) this.findViewById(R.id.chartTitle);
        homeDescribe = (TextView) this.findViewById(R.id.homeDescribe);
        guestDescribe = (TextView) this.findViewById(R.id.guestDescribe);
        homeWinTime = (TextView) this.findViewById(R.id.homeWinTime);
        homeLevelTime = (TextView) this.findViewById(R.id.homeLevelTime);
        homeFailTime = (TextView) this.findViewById(R.id.homeFailTime);
        guestWinTime = (TextView) this.findViewById(R.id.guestWinTime);
        guestLevelTime = (TextView) this.findViewById(R.id.guestLevelTime);
        guestFailTime = (TextView) this.findViewById(R.id.guestFailTime);
        homeWinRate = (TransverseView) this.findViewById(R.id.homeWinRate);
        homeLevelRate = (TransverseView) this.findViewById(R.id.homeLevelRate);
        homeFailRate = (TransverseView) this.findViewById(R.id.homeFailRate);
        guestWinRate = (TransverseView) this.findViewById(R.id.guestWinRate);
        guestLevelRate = (TransverseView) this.findViewById(R.id.guestLevelRate);
        guestFailRate = (TransverseView) this.findViewById(R.id.guestFailRate);
        winDes = (TextView) this.findViewById(R.id.winDes);
        levelDes = (TextView) this.findViewById(R.id.levelDes);
        failDes = (TextView) this.findViewById(R.id.failDes);
    }

    /**
     * Any exception raised while filling, such as from a null bean, is printed and swallowed, so
     * views written before the failure keep the new values and the rest keep their old ones.
     */
    public void setContentData(final AnalysisChartBean bean) {
        try {
            initData(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setNeutralFlag(String neutralFlag) {
        this.neutralFlag = neutralFlag;
    }

    private void initData(final AnalysisChartBean bean) {
        /*--中立场则标题显示“中立场表现”--*/
        if ("1".equals(neutralFlag)) {
            chartTitle.setText("中立场表现");
        } else {
            chartTitle.setText(bean.getChartTitle());
        }

        // An empty or null state text is shown as "--".
        homeDescribe.setText(getTextOrDeafault(bean.getRedState()));
        guestDescribe.setText(getTextOrDeafault(bean.getBlueState()));
        // For types 1 and 2 each bar is the count divided by max, e.g. a win count of "3" gives
        // 3/6 = 0.5 for type 1 and 3/10 = 0.3 for type 2; the count text itself is shown
        // unchanged.
        if ("1".equals(bean.getType()) || "2".equals(bean.getType())) {
            float max = 6; // 最大值
            if ("2".equals(bean.getType())) {
                max = 10; // 以10为基准最大值
            }
            winDes.setText("胜");
            levelDes.setText("平");
            failDes.setText("负");
            homeWinRate.setProgress(getProgress(bean.getHomeTop(), max));
            homeLevelRate.setProgress(getProgress(bean.getHomeMid(), max));
            homeFailRate.setProgress(getProgress(bean.getHomeBottom(), max));
            guestWinRate.setProgress(getProgress(bean.getGuestTop(), max));
            guestLevelRate.setProgress(getProgress(bean.getGuestMid(), max));
            guestFailRate.setProgress(getProgress(bean.getGuestBottom(), max));

            homeWinTime.setText(bean.getHomeTop());
            homeLevelTime.setText(bean.getHomeMid());
            homeFailTime.setText(bean.getHomeBottom());

            guestWinTime.setText(bean.getGuestTop());
            guestLevelTime.setText(bean.getGuestMid());
            guestFailTime.setText(bean.getGuestBottom());
        } else if ("3".equals(bean.getType())) { // 场均射门、进球、失球
            winDes.setText("场均射门");
            levelDes.setText("场均进球");
            failDes.setText("场均失球");
            // The first row (shots per game) is divided by 15 and the two goal rows by 5, so "7.5"
            // shots gives 0.5 and "1.5" goals gives 0.3; an empty value shows "--".
            float max = 15;
            float min = 5;
            homeWinRate.setProgress(getProgress(bean.getHomeTop(), max));
            homeLevelRate.setProgress(getProgress(bean.getHomeMid(), min));
            homeFailRate.setProgress(getProgress(bean.getHomeBottom(), min));
            guestWinRate.setProgress(getProgress(bean.getGuestTop(), max));
            guestLevelRate.setProgress(getProgress(bean.getGuestMid(), min));
            guestFailRate.setProgress(getProgress(bean.getGuestBottom(), min));

            homeWinTime.setText(TextUtils.isEmpty(bean.getHomeTop()) ? "--" : bean.getHomeTop());
            homeLevelTime.setText(TextUtils.isEmpty(bean.getHomeMid()) ? "--" : bean.getHomeMid());
            homeFailTime.setText(TextUtils.isEmpty(bean.getHomeBottom()) ? "--" : bean.getHomeBottom());

            guestWinTime.setText(TextUtils.isEmpty(bean.getGuestTop()) ? "--" : bean.getGuestTop());
            guestLevelTime.setText(TextUtils.isEmpty(bean.getGuestMid()) ? "--" : bean.getGuestMid());
            guestFailTime.setText(TextUtils.isEmpty(bean.getGuestBottom()) ? "--" : bean.getGuestBottom());
        } else if ("4".equals(bean.getType())) { // 半全场、总进球、比分
            winDes.setText("半全场");
            levelDes.setText("总进球");
            failDes.setText("比分");
            // Rows are filled from Mid, Bottom, Top in that order, so the first row shows the Mid
            // value; each bar is the percentage after the first "-", e.g. "3-45%" gives 0.45.
            homeWinRate.setProgress(getResultProgress(bean.getHomeMid()));
            homeLevelRate.setProgress(getResultProgress(bean.getHomeBottom()));
            homeFailRate.setProgress(getResultProgress(bean.getHomeTop()));
            guestWinRate.setProgress(getResultProgress(bean.getGuestMid()));
            guestLevelRate.setProgress(getResultProgress(bean.getGuestBottom()));
            guestFailRate.setProgress(getResultProgress(bean.getGuestTop()));

            homeWinTime.setText(filterString(bean.getHomeMid()));
            homeLevelTime.setText(filterString(bean.getHomeBottom()));
            homeFailTime.setText(filterString(bean.getHomeTop()));

            guestWinTime.setText(filterString(bean.getGuestMid()));
            guestLevelTime.setText(filterString(bean.getGuestBottom()));
            guestFailTime.setText(filterString(bean.getGuestTop()));
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 比分过滤
     */
    private String filterString(String targer) {
        // A dash becomes a space, e.g. "3-45%" becomes "3 45%"; when a comma is also present the
        // comma becomes a space and the dash becomes " 共", so "2,1-30%" becomes "2 1 共30%"; empty
        // or null input gives "--".
        if (!TextUtils.isEmpty(targer)) {
            if (targer.contains("-") && targer.contains(",")) {
                targer = targer.replace(",", " ").replace("-", " 共");
            } else if (targer.contains("-")) {
                targer = targer.replace("-", " ");
            }
        } else {
            targer = "--";
        }
        return targer;
    }

    /**
     * 进度控制
     */
    private float getProgress(String strTarget, float max) {
        // Returns 0 for empty, null or unparsable input, printing the parse error; otherwise
        // strTarget divided by max with no clamping, so a value above max gives a result above 1.
        float target = 0;
        try {
            if (!TextUtils.isEmpty(strTarget)) {
                target = (Float.parseFloat(strTarget) / max);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }

    /**
     * 取“-”之后的百分比作为进度
     */
    private float getResultProgress(String sectorTarget) {
        // Only the text after the first "-" is used; a value without "-" gives 0, and a null value
        // throws inside the try and also ends as 0.
        float target = 0;
        try {
            if (sectorTarget.contains("-")) {
                sectorTarget = sectorTarget.substring(sectorTarget.indexOf("-") + 1);
                target = getFloatValue(sectorTarget);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }

    private String getTextOrDeafault(String origin) {
        return TextUtils.isEmpty(origin) ? "--" : origin;
    }

    /**
     * 字符串转float，去掉百分号后除以100
     */
    private float getFloatValue(String var) {
        // Every "%" is stripped and the number divided by 100, so "45%" and "45" both give 0.45;
        // empty input gives 0, while unparsable input throws NumberFormatException to the caller,
        // which getResultProgress catches.
        float value = 0;
        if (!TextUtils.isEmpty(var)) {
            if (var.contains("%")) {
                var = var.replace("%", "");
            }
            value = (Float.parseFloat(var) / 100);
        }
        return value;
    }
}
