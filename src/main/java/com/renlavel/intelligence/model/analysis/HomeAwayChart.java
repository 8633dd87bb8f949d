/*
 * Chart bean whose constructor only sets the inherited type field to "1".
 */
package com.renlavel.intelligence.model.analysis;

public class HomeAwayChart extends AnalysisChartBean {

    public HomeAwayChart() {
        type = "1";
    }
}
