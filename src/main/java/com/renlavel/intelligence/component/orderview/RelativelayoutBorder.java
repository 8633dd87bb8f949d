/*
 * A RelativeLayout that draws a rounded-rectangle outline around its own bounds. Colour and corner
 * radii come from the AttrBorder styleable, and setBorderColor changes the colour at runtime.
 */
package com.renlavel.intelligence.component.orderview;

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
    private float rxValue;
    private float ryValue;

    private int borderCol;
    private Paint borderPaint;
    private static final int STROKE_WIDTH = 2;


    public RelativelayoutBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.AttrBorder,
                0, 0);
        try {
            // 边框颜色、圆角x半径、圆角y半径
            borderCol = typedArray.getInteger(0, 0);
            rxValue = typedArray.getDimension(1, 5);
            ryValue = typedArray.getDimension(2, 5);
        } finally {
            typedArray.recycle();
        }

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(STROKE_WIDTH);
        borderPaint.setAntiAlias(true);

        // ViewGroups skip onDraw by default; clearing the flag makes the border get drawn.
        this.setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        borderPaint.setColor(borderCol);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        Logger.log("test", "w = "+w);
        Logger.log("test", "h = "+h);
        // The rectangle is inset by the stroke width so the stroke, centred on the path, is not
        // clipped at the view's edges.
        RectF rectF = new RectF(RelativelayoutBorder.STROKE_WIDTH, RelativelayoutBorder.STROKE_WIDTH, w - RelativelayoutBorder.STROKE_WIDTH, h - RelativelayoutBorder.STROKE_WIDTH);
        canvas.drawRoundRect(rectF, rxValue, ryValue, borderPaint);

        // Drawn after the border, so the layout's own background drawing comes on top of it.
        super.onDraw(canvas);
    }

    public int getBordderColor() {
        return borderCol;
    }

    public void setBorderColor(int col) {
        borderCol = col;
        // invalidate triggers a redraw with the new colour.
        this.invalidate();
        this.requestLayout();
    }
}
