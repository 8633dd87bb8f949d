/*
 * Adds bottom spacing under RecyclerView items based on adapter position parity: odd positions get
 * 10dp converted to pixels, even positions get 1 pixel.
 */
package com.renlavel.intelligence.component;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.util.DensityUtils;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private Context context;

    public GridSpacingDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (null != parent) {
            // A view with no adapter position gets RecyclerView.NO_POSITION (-1); in Java -1 % 2
            // is -1, so it takes the 1-pixel branch.
            int itemPosition = parent.getChildAdapterPosition(view);
            if (null != parent.getAdapter()) {
                if (itemPosition % 2 == 1) {
                    //右边的item
                    outRect.bottom = DensityUtils.dip2px(10, context);
                } else {
                    //左边的item
                    outRect.bottom = 1;
                }
            }
        }
    }
}
