/*
 * Holds data for one line chart as raw text. The series are not split or converted here, so
 * whatever draws the chart must parse each one.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

/**
 * Line chart data: x, y, win, draw and loss are comma-separated series.
 */
public class BrokenLineBean extends BaseBean {
    private String title;
    /**
     * The comma-separated lists are never split or counted here, so a reader that splits them on
     * commas must not assume the lists have equal lengths or valid numbers.
     */
    private String x;
    private String y;
    /**
     * win, draw and loss are independent setters, so replacing one series leaves the other two
     * untouched.
     */
    private String win;
    private String draw;
    private String loss;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getDraw() {
        return draw;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public String getLoss() {
        return loss;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }
}
