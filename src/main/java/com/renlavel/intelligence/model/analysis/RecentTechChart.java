/*
 * Chart bean whose constructor only sets the inherited type field to "3".
 */
package com.renlavel.intelligence.model.analysis;

public class RecentTechChart extends AnalysisChartBean {

    public RecentTechChart() {
        type = "3";
    }
}
