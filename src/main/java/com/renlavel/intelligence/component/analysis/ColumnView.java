/*
 * Draws a column chart from a list of ColumnBar items. onMeasure fixes the size and caches the
 * padded drawing box. onDraw splits that box into equal slots and draws, for each item, a bottom
 * label, a colored bar scaled by its ratio, and a value label above the bar. setBarLists replaces
 * the list and asks for a redraw.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.renlavel.intelligence.model.analysis.ColumnBar;
import com.renlavel.intelligencea.R;

import java.util.ArrayList;

/**
 * 柱状图
 */

public class ColumnView extends View {
    private int mWidth;
    private int mHeight;
    private Rect mRect;
    private Paint mPaint;

    private int mPaddingStart;
    private int mPaddingTop;
    private int mPaddingEnd;
    private int mPaddingBottom;
    private int mLeft;
    private int mTop;
    private int mRight;
    private int mBottom;
    private Context mContext;
    private ArrayList<ColumnBar> mBarLists;
    private boolean isHome;

    public ColumnView(Context context) {
        this(context, null);
    }

    public ColumnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColumnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, defStyleAttr, 0);
        isHome = typedArray.getBoolean(0, true);
        initData();
    }

    private void initData() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mRect = new Rect();
        mBarLists = new ArrayList<>();
    }

    /**
     * Keeps the given list reference and must not be null, because onDraw calls size() on it.
     * postInvalidate lets this be called off the UI thread.
     */
    public void setBarLists(ArrayList<ColumnBar> barLists) {
        mBarLists = barLists;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量控件的宽高
        mWidth = getSizeFromMeasureSpec(widthMeasureSpec, 480);
        // Example: wrap_content inside a 300px parent gives AT_MOST 300, so min(480, 300) = 300.
        // With no constraint, the 480 default is used.
        mHeight = getSizeFromMeasureSpec(heightMeasureSpec, 480);

        mPaddingStart = getPaddingLeft();
        mPaddingEnd = getPaddingRight();
        mPaddingTop = getPaddingTop();
        mPaddingBottom = getPaddingBottom();

        // onDraw uses these padded bounds, so it depends on a measure pass having run first.
        mLeft = mPaddingStart;
        mTop = mPaddingTop;
        mRight = mWidth - mPaddingEnd;
        mBottom = mHeight - mPaddingBottom;
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mContext.getResources().getColor(R.color.chart_bg_gray));
        // 画背景
        mRect.set(mLeft, mTop, mRight, mBottom);
        mPaint.setColor(mContext.getResources().getColor(R.color.chart_bg_gray));
        canvas.drawRect(mRect, mPaint);
        mPaint.setTextSize(sp2Px(mContext,11f));
        mPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fontMetricsInt = mPaint.getFontMetricsInt();
        // This is one text row at 11sp. One row is kept below the baseline for the bottom labels
        // and one above each bar for its value.
        int textHeight = (int) (Math.ceil(fontMetricsInt.bottom - fontMetricsInt.top));
        int itemSize = mBarLists.size();
        // The width is cut into 2n+1 equal slots, with bars in the odd slots. Example: 700px and 3
        // bars give 100px slots, so bar 0 spans 110..190 after its 10px insets. With no items,
        // only the baseline is drawn.
        int itemWidth = (mRight - mLeft) / (itemSize * 2 + 1);
        for (int i = 0; i < itemSize; i++) {
            ColumnBar columnBar = mBarLists.get(i);
            // The label box runs from slot 2i+0.5 to 2i+2.5, so it is centered on the bar. For i =
            // 0 and 100px slots it spans 60..240, centered at 150.
            mRect.set((int) (mLeft + (i * 2 + 0.5f) * itemWidth) + 10, mBottom - textHeight, (int) (mLeft + (i * 2 + 0.5f) * itemWidth) + 2 * itemWidth - 10, mBottom);
            // This baseline centers the text vertically: the box center minus half of the font
            // metrics' top plus bottom.
            int textCenter = (int) ((mRect.top + mRect.bottom - fontMetricsInt.top - fontMetricsInt.bottom) / 2);
            mPaint.setColor(mContext.getResources().getColor(R.color.gray2));
            canvas.drawText(columnBar.bottomText, mRect.centerX(), textCenter, mPaint);

            // The bar height is the ratio times the height left after two text rows. A ratio of 1
            // lifts the bar to one row below the top, which still leaves room for its value.
            mRect.set((int) (mLeft + (i * 2 + 1) * itemWidth + 10), mBottom - textHeight - (int) ((mBottom - mTop - 2 * textHeight) * columnBar.ratio), (int) (mLeft + (i * 2 + 1) * itemWidth + itemWidth -10), mBottom - textHeight);
            mPaint.setColor(columnBar.color);
            canvas.drawRect(mRect, mPaint);
            mRect.set((int) (mLeft + (i * 2 + 0.5f) * itemWidth), mBottom - textHeight - (int) ((mBottom - mTop - 2 * textHeight) * columnBar.ratio) - textHeight, (int) (mLeft + (i * 2 + 0.5f) * itemWidth) + 2 * itemWidth, mBottom - textHeight - (int) ((mBottom - mTop - 2 * textHeight) * columnBar.ratio));
            textCenter = (int) ((mRect.top + mRect.bottom - fontMetricsInt.top - fontMetricsInt.bottom) / 2);
            mPaint.setColor(mContext.getResources().getColor(R.color.gray2));
            // Empty or null top text shows as "--", while the bottom text is drawn as given.
            canvas.drawText(getShowValue(columnBar.topText), mRect.centerX(), textCenter, mPaint);
        }

        mPaint.setColor(mContext.getResources().getColor(R.color.app_common_default_bg));
        canvas.drawLine(mLeft, mBottom - textHeight, mRight, mBottom - textHeight, mPaint);
        super.onDraw(canvas);
    }

    private int getMaxBase(int base, int paddingStart, int paddingEnd) {
        base = base > paddingStart ? base : paddingStart;
        base = base > paddingEnd ? base : paddingEnd;
        return base;
    }

    /**
     * EXACTLY uses the spec size, AT_MOST caps the default at the spec size, and UNSPECIFIED keeps
     * the default.
     */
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

    public static float sp2Px(Context context, float spValue) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return spValue * dm.scaledDensity;
    }
    private String getShowValue(String s) {
        return TextUtils.isEmpty(s)?"--":s;
    }
}
