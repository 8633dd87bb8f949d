/*
 * Chart bean whose constructor only sets the inherited type field to "2".
 */
package com.renlavel.intelligence.model.analysis;

public class RecentResultChart extends AnalysisChartBean {

    public RecentResultChart() {
        type = "2";
    }
}
