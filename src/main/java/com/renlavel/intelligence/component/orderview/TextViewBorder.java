/*
 * Reads the border colour and corner radii from the AttrBorder styleable. On every draw it strokes
 * a rounded rectangle inset by the stroke width, and then the TextView draws its text on top.
 */
package com.renlavel.intelligence.component.orderview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renlavel.intelligencea.R;

/**
 * TextView that draws a rounded-rectangle outline around its text, like RelativelayoutBorder.
 */
public class TextViewBorder extends TextView {
    private static final int STROKE_WIDTH = 2;
    private float rxValue;
    private float ryValue;
    private int borderCol;
    private Paint borderPaint;

    public TextViewBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AttrBorder, 0, 0);
        // A missing colour defaults to 0, a fully transparent colour, so no border shows unless
        // one is set. The radii default to 5 pixels.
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
    }

    @Override
    protected void onDraw(Canvas canvas) {
        borderPaint.setColor(borderCol);
        // The stroke is centred on the rectangle's edge, so insetting by 2 keeps it inside the
        // view. A 100×40 view gives the rectangle (2, 2, 98, 38).
        RectF rectF = new RectF(STROKE_WIDTH, STROKE_WIDTH, getMeasuredWidth() - STROKE_WIDTH, getMeasuredHeight() - STROKE_WIDTH);
        canvas.drawRoundRect(rectF, rxValue, ryValue, borderPaint);
        // The text is drawn after the border so it lies over it.
        super.onDraw(canvas);
    }
}
