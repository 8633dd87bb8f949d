/*
 * Wraps a BrokenLineCell line chart under a title text. initView inflates the layout and finds
 * both views. setTitle sets the heading, while setVolumeData first chooses the cell padding from a
 * type key and then hands the bean to the cell.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavel.intelligence.model.analysis.BrokenLineBean;
import com.renlavel.intelligencea.R;

import app.util.DensityUtils;

/**
 * 折线图
 */
public class AnalysisChartBrokenLineLayout extends LinearLayout {

    private Context context;
    private TextView topTitle;
    private BrokenLineCell brokenLineCell;

    /**
     * Type keys accepted by setVolumeData; any other key, including null, leaves the cell's
     * padding as it was before the call.
     */
    public static final String OU_PEI_TYPE = "ouPeiType";
    public static final String PROFIT_LOSS_TYPE = "profitLossType";

    public AnalysisChartBrokenLineLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    public AnalysisChartBrokenLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }


    public AnalysisChartBrokenLineLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.analysis_widget_line_layout, this);
        brokenLineCell = (BrokenLineCell) findViewById(R.id.brokenLineCell);
        topTitle = (TextView) findViewById(R.id.topTitle);
    }

    public void setTitle(String titles) {
        topTitle.setText(titles);
    }

    /**
     * Padding is applied before the data, so the cell already has its padding in place when it
     * receives the bean.
     */
    public void setVolumeData(BrokenLineBean bean, String type) {
        if (OU_PEI_TYPE.equals(type)) {
            brokenLineCell.setCellPadding(20, 34, 35, 35);
        } else if (PROFIT_LOSS_TYPE.equals(type)) {
            // Screen width from DensityUtils chooses between the two padding calls, with 1440 and
            // above taking the first.
            int screenWidth = DensityUtils.getScreenWidth(context);
            if (screenWidth >= 1440) {
                brokenLineCell.setCellPadding(20, 30, 52, 30);
            } else {
                brokenLineCell.setCellPadding(20, 30, 52, 30);
            }
        }
        brokenLineCell.setBrokenLineData(bean);
    }
}
