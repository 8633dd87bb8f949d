/*
 * Replaces the height spec with AT_MOST and a size of Integer.MAX_VALUE >> 2 (the two top bits of
 * a MeasureSpec hold the mode). ListView then measures every row and takes their summed height
 * rather than scrolling.
 */
package com.renlavel.intelligence.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that takes the full height of its rows, for use inside a scrolling parent.
 */
public class QmListView extends ListView {

    public QmListView(Context context) {
        super(context);
    }

    public QmListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
