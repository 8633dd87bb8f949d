/*
 * Plain value object whose constructor sets all five public fields, which stay writable
 * afterwards. ratio is not clamped, so a value outside 0–1 passes through unchanged.
 */
package com.renlavel.intelligence.model.analysis;

/**
 * One bar of ColumnView: its height as a share of the chart (0–1), colour and texts.
 */
public class ColumnBar {
    public int index;
    public float ratio;
    public int color;
    public String bottomText;
    public String topText;

    public ColumnBar(int index, float ratio, int color, String bottomText, String topText) {
        this.index = index;
        this.ratio = ratio;
        this.color = color;
        this.bottomText = bottomText;
        this.topText = topText;
    }
}
