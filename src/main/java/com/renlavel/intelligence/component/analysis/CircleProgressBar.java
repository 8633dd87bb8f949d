/*
 * Draws a percentage as a ring: a gray full circle, then an arc in the home or guest colour
 * starting at twelve o'clock, with a centred text label. setProgress stores the percentage and the
 * label, starts a ValueAnimator from 0 to the percentage with a CircleProgressAnimatorListener
 * bound to this view, and asks for a redraw. onDraw derives every size from the view's width.
 */
package com.renlavel.intelligence.component.analysis;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.renlavel.intelligencea.R;

/**
 * A ring whose arc shows a percentage, with a label in its centre. Attribute 0 (isHome) picks
 * the home (red) or guest (blue) colour.
 */
public class CircleProgressBar extends View {
    /**
     * Percentage in the range 0–100, read by onDraw. It is package-private, so
     * CircleProgressAnimatorListener in this package can reach it.
     */
    float progress;
    private String label = "";
    private final int color;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, 0, 0);
        boolean isHome = typedArray.getBoolean(0, true);
        typedArray.recycle();
        // The colour is resolved once here and cannot change after construction. With no attribute
        // set, the default true picks red.
        color = ContextCompat.getColor(context, isHome ? R.color.transverse_progress_red : R.color.transverse_progress_blue);
    }

    /**
     * percent is 0–100; label is the text in the centre.
     */
    public void setProgress(float percent, String label) {
        this.label = label == null ? "" : label;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, percent);
        animator.addUpdateListener(new CircleProgressAnimatorListener(this));
        animator.start();
        progress = percent;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the width, and the oval is inset by a full stroke, so half a
        // stroke of margin stays around the ring. A 200-pixel view gets a 20-pixel stroke on the
        // oval 20..180.
        float stroke = getWidth() / 10f;
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.qiu_gray));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(color);
        // The sweep is proportional: 25 percent gives 90 degrees clockwise from -90, the top of
        // the ring.
        canvas.drawArc(oval, -90, 360 * progress / 100f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getWidth() / 6f);
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline is moved down by a third of the text size so the glyphs sit roughly on the
        // vertical centre.
        canvas.drawText(label, getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
    }
}
