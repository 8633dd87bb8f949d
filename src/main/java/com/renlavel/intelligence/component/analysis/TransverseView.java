/*
 * A TextView that paints a two-tone horizontal bar behind its text. The whole area is drawn in the
 * base color, then a share equal to progress is drawn in the float color. That share fills from
 * the left when isPositive is true and from the right otherwise. Colors, direction and the
 * starting progress come from XML attributes, and setProgress can change progress later.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renlavel.intelligencea.R;

public class TransverseView extends TextView {

    private int baseColor;
    private int floatColor;
    private int mWidth;
    private int mHeight;
    private Paint mPaint;
    private boolean isPositive;
    private float progress;

    public TransverseView(Context context) {
        this(context, null);
    }

    public TransverseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransverseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TransverseView, defStyleAttr, 0);
        baseColor = typedArray.getColor(0, ContextCompat.getColor(getContext(),R.color.qiu_gray));
        floatColor = typedArray.getColor(1, ContextCompat.getColor(getContext(),R.color.transverse_progress_red));
        isPositive = typedArray.getBoolean(2, true);
        progress = typedArray.getFloat(3, 0);
    }

    /**
     * Redraws through postInvalidate, so it can be called off the UI thread. The value is used
     * unclamped as a fraction of the width.
     */
    protected void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a default of 0, only an EXACTLY spec gives a nonzero size, because AT_MOST yields
        // min(0, size) = 0.
        mWidth  = getSizeFromMeasureSpec(widthMeasureSpec, 0);
        mHeight  = getSizeFromMeasureSpec(heightMeasureSpec, 0);
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(baseColor);
        canvas.drawRect(0, 0, mWidth, mHeight, mPaint);
        mPaint.setColor(floatColor);
        // Example: a width of 200 with progress 0.3 fills 0..60 when positive and 140..200
        // otherwise.
        if (isPositive) {
            canvas.drawRect(0, 0, mWidth * progress, mHeight, mPaint);
        } else {
            canvas.drawRect(mWidth * (1 - progress), 0, mWidth, mHeight, mPaint);
        }

        // The TextView text is drawn last, on top of both bars.
        super.onDraw(canvas);
    }

    public static int getSizeFromMeasureSpec(int measureSpec, int defaultSize) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int size = defaultSize;
        if (specMode == MeasureSpec.EXACTLY) {
            size = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            size = Math.min(defaultSize, specSize);
        }
        return size;
    }
}
