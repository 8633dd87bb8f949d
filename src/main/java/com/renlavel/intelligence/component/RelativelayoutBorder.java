/*
 * Draws a rounded-rectangle stroke border inside a RelativeLayout, with color and corner radii
 * taken from the AttrBorder attributes; children are drawn after the border.
 */
package com.renlavel.intelligence.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.util.Logger;

import com.renlavel.intelligencea.R;

public class RelativelayoutBorder extends RelativeLayout {
    private static final int STROKE_WIDTH = 2;
    private Paint borderPaint;
    private int borderCol;
    private float rxValue;
    private float ryValue;


    public RelativelayoutBorder(Context context, AttributeSet attrs) {
        super(context, attrs);



        TypedArray b = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.AttrBorder,
                0, 0);

        try {
            // Indices 0, 1 and 2 follow the AttrBorder order; the color defaults to 0, and each
            // radius defaults to 5 pixels.
            borderCol = b.getInteger(0,0);
            rxValue = b.getDimension(1, 5);
            ryValue = b.getDimension(2,5);

        } finally {
            b.recycle();
        }

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(STROKE_WIDTH);
        borderPaint.setAntiAlias(true);
        // Without this a ViewGroup skips onDraw and the border never appears.
        setWillNotDraw(false);
    }



    @Override
    protected void onDraw(Canvas canvas) {
        borderPaint.setColor(borderCol);

        int w = this.getMeasuredWidth();
        int h =this.getMeasuredHeight();

        Logger.debug("test", "w = "+w);
        Logger.debug("test", "h = "+h);

        // Inset by the stroke width on each side: a 100x50 view gives the rectangle (2, 2, 98,
        // 48).
        canvas.drawRoundRect(new RectF(STROKE_WIDTH, STROKE_WIDTH, w-STROKE_WIDTH, h-STROKE_WIDTH), rxValue, ryValue, borderPaint);
        super.onDraw(canvas);

    }




    public int getBordderColor(){
        return borderCol;
    }


    /**
     * invalidate makes onDraw run again with the new color.
     */
    public void setBorderColor(int color){
        borderCol = color;
        invalidate();
        requestLayout();
    }


}
