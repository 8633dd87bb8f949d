/*
 * Custom view that draws three polylines (the win, draw and loss series) over horizontal grid
 * lines, with Y-axis labels on the left and X-axis labels below. setBrokenLineData splits
 * comma-separated strings into label and series arrays, takes the last Y label as the scale
 * maximum and requests a redraw. onMeasure records the view size, derives the plot area from the
 * paddings and prepares the paints. onDraw draws nothing until data has been set. Parsing and
 * drawing errors are caught and printed, not thrown.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import app.util.DensityUtils;

import com.renlavel.intelligence.model.analysis.BrokenLineBean;
import com.renlavel.intelligencea.R;

/**
 * 折线图
 */
public class BrokenLineCell extends View {

    private static final String TAG = "BrokenLineChart";

    /**绘制折线*/
    private Paint mBrokenLinePaint;
    /**绘制文字边界线*/
    private Paint mBorderLinePaint;
    /**绘制文字*/
    private Paint mTextPaint;
    /**绘制折线图圆*/
    private Paint mCirclePaint;

    /**折线图点个半径*/
    private float radius = 1f;
    /** 折现View的高度 */
    private int mViewHeight;
    /** 折线View的宽度 */
    private int mViewWidth;
    /** 折现内边距 */
    private float mBrokenLineLeft = 130, mBrokenLineTop = 50, mBrokenLineBottom = 86, mBrokenLinerRight = 60;
    /** 折线实际绘制的视图宽度 */
    private float mNeedDrawWidth;
    /** 折线实际绘制的视图高度 */
    private float mNeedDrawHeight;
    /**折线X轴偏移值*/
    private float mBrokenLineXOffSet=15;
    /**是否显示数据*/
    private boolean isDraw = false;

    /**定义Y轴的自定义数据*/
    private String[] valueText = {" ", " ", " ", " ", " "};
    /**
     * X-axis labels; the placeholder blanks are replaced by the split of the bean's X string.
     */
    private String[] valueXText = {" ", " ", " ", " ", " ", " "};
    /**赢、平、负的数据*/
    private String[] value = {"0", "0", "0", "0", "0", "0"};
    /**
     * Draw series, drawn second in blue.
     */
    private String[] value1 = {"0", "0", "0", "0", "0", "0"};
    /**
     * Loss series, drawn last in green.
     */
    private String[] value2 = {"0", "0", "0", "0", "0", "0"};
    /**
     * Parsed from the last Y label. It is the value plotted at the top of the plot area and the
     * divisor in getPoints.
     */
    private float maxVlaue;

    public BrokenLineCell(Context context) {
        super(context);
    }

    public BrokenLineCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The plot size depends on the measured size, so it is recomputed on every measure. Paints
        // are first created here, so drawing relies on a measure pass having run.
        mViewHeight = getMeasuredHeight();
        mViewWidth = getMeasuredWidth();
        initNeedDrawWidthAndHeight();
        initPaint();
    }

    /**
     * 设置活动内边距
     *
     * @param top
     * @param bottom
     */
    public void setCellPadding(int top, int bottom, int left, int right) {
        // Converts the dp arguments to pixels. The default paddings above are raw pixels until
        // this is called.
        mBrokenLineTop =DensityUtils.dp2px(top,getContext());
        mBrokenLineBottom =DensityUtils.dp2px(bottom,getContext());
        mBrokenLineLeft =DensityUtils.dp2px(left,getContext());
        mBrokenLinerRight =DensityUtils.dp2px(right,getContext());
        initNeedDrawWidthAndHeight();
    }

    /**
     * X轴偏移值
     *
     * @param offset
     */
    public void setOffSetValue(int offset) {
        // Converted from dp. It shifts every data point and the first X label to the right.
        mBrokenLineXOffSet =DensityUtils.dp2px(offset,getContext());
    }

    /**
     * 初始化数据
     * @param bean
     */
    public void setBrokenLineData(BrokenLineBean bean) {
        try {
            isDraw = true;
            valueText = bean.getY().split(",");
            valueXText = bean.getX().split(",");
            value = bean.getWin().split(",");
            value1 = bean.getDraw().split(",");
            value2 = bean.getLoss().split(",");
            // Y labels are taken to ascend, so the last one is the largest; for example,
            // "0,5,10,15,20" gives a maximum of 20.
            maxVlaue = Float.valueOf(valueText[valueText.length-1]);
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // Nothing is drawn until setBrokenLineData has set the flag.
            if (isDraw) {
                DrawBorderLineAndText(canvas);
                DrawBrokenLine(canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绘制折线图上的圆点
     *
     * @param canvas
     */
    private void DrawLineCircle(Canvas canvas) {
        Point[] points = getPoints(value, mNeedDrawHeight, mNeedDrawWidth, maxVlaue,mBrokenLineLeft,mBrokenLineTop);
        for (int i = 0; i < points.length; i++) {
            Point point = points[i];
            mCirclePaint.setColor(Color.WHITE);
            mCirclePaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(point.x, point.y, radius,  mCirclePaint);
            mCirclePaint.setColor(Color.WHITE);
            mCirclePaint.setStyle(Paint.Style.STROKE);
            mCirclePaint.setStrokeWidth(2.0f);
            canvas.drawCircle(point.x, point.y, radius,  mCirclePaint);
        }
    }

    private void DrawBrokenLine(Canvas canvas) {
        /**赢*/
        Path borkenLinePath = new Path();
        mBrokenLinePaint.setColor(getResources().getColor(R.color.transverse_progress_red));
        mBrokenLinePaint.setStrokeWidth(2.0f);
        Point[] points = getPoints(value, mNeedDrawHeight, mNeedDrawWidth, maxVlaue,mBrokenLineLeft,mBrokenLineTop);
        // Each series path starts with moveTo at its first point, then joins the remaining points
        // with lineTo.
        for (int i = 0; i < points.length; i++) {
            Point point = points[i];
            if (i == 0) {
                //起始点
                borkenLinePath.moveTo(point.x, point.y);
            } else {
                borkenLinePath.lineTo(point.x, point.y);
            }
        }
        canvas.drawPath(borkenLinePath, mBrokenLinePaint);

        /**平*/
        Path borkenLinePath1 = new Path();
        mBrokenLinePaint.setColor(getResources().getColor(R.color.transverse_progress_blue));
        mBrokenLinePaint.setStrokeWidth(3.0f);
        Point[] points1 = getPoints(value1, mNeedDrawHeight, mNeedDrawWidth, maxVlaue,mBrokenLineLeft,mBrokenLineTop);
        for (int i = 0; i < points.length; i++) {
            Point point1 = points1[i];
            if (i == 0) {
                //起始点
                borkenLinePath1.moveTo(point1.x, point1.y);
            } else {
                borkenLinePath1.lineTo(point1.x, point1.y);
            }
        }
        canvas.drawPath(borkenLinePath1, mBrokenLinePaint);

        /**负*/
        Path borkenLinePath2 = new Path();
        mBrokenLinePaint.setColor(getResources().getColor(R.color.progress_green));
        mBrokenLinePaint.setStrokeWidth(2.0f);
        Point[] points2 = getPoints(value2, mNeedDrawHeight, mNeedDrawWidth, maxVlaue,mBrokenLineLeft,mBrokenLineTop);
        for (int i = 0; i < points.length; i++) {
            Point point2 = points2[i];
            if (i == 0) {
                //起始点
                borkenLinePath2.moveTo(point2.x, point2.y);
            } else {
                borkenLinePath2.lineTo(point2.x, point2.y);
            }
        }
        canvas.drawPath(borkenLinePath2, mBrokenLinePaint);
    }

    /**
     * 绘制Y轴线和坐标
     *
     * @param canvas
     */

    private void DrawBorderLineAndText(Canvas canvas) {
        /**绘制X线(底部边线)*/
        mBorderLinePaint.setColor(getResources().getColor(R.color.app_common_default_bg));
        // The bottom edge runs from the left padding to the full view width; the right padding is
        // not applied to grid lines.
        canvas.drawLine(mBrokenLineLeft, mViewHeight - mBrokenLineBottom, mViewWidth, mViewHeight - mBrokenLineBottom, mBorderLinePaint);
        // Spacing between grid lines: for a plot height of 400 and five Y labels, this is 100,
        // giving lines at top, top+100, and so on to top+400.
        float borderOffset = mNeedDrawHeight / (valueText.length - 1);
        /**绘制纵向文本(Y轴数据)*/
        mBorderLinePaint.setTextAlign(Paint.Align.RIGHT);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        //文本高度
        Paint.FontMetrics fontMetrics = mBorderLinePaint.getFontMetrics();
        // Measured with the border paint, but the text is drawn with the text paint. Both were
        // given the same 11dp text size by initPaint, so the metrics match.
        float fontTotalHeight = fontMetrics.descent - fontMetrics.ascent;

        for (int i = 0; i < valueText.length; i++) {
            float borderYH = borderOffset * i + mBrokenLineTop;
            canvas.drawLine(mBrokenLineLeft, borderYH, mViewWidth, borderYH, mBorderLinePaint);
            // Labels are read in reverse, so with "0,5,10,15,20" the top line shows 20 and the
            // bottom line shows 0.
            String borderYText = "" + valueText[valueText.length - i - 1];
            // Right-aligned 5px left of the plot area. The baseline drops by a quarter of the
            // rounded text height, using integer division: a height of 29.3 rounds up to 30, and
            // 30/4 gives 7.
            canvas.drawText(borderYText, mBrokenLineLeft - 5, borderYH + (int) Math.ceil(fontTotalHeight) / 4, mTextPaint);
        }

        /**绘制横向文本(X轴数据)*/
        mBorderLinePaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // For a plot width of 600 and six X labels, the spacing is 120, so label 2 sits at
        // left+240. Only label 0 also gets the X offset.
        float valueX = mNeedDrawWidth / (valueXText.length - 1);
        for (int j = 0; j < valueXText.length; j++) {
            if(j==0){
                canvas.drawText("" + valueXText[j], j * valueX + mBrokenLineLeft +mBrokenLineXOffSet,
                        mBrokenLineTop + mNeedDrawHeight + (int) Math.ceil(fontTotalHeight) * 1.5f, mTextPaint);
            }else {
                canvas.drawText("" + valueXText[j], j * valueX + mBrokenLineLeft,
                        mBrokenLineTop + mNeedDrawHeight + (int) Math.ceil(fontTotalHeight) * 1.5f, mTextPaint);
            }
        }
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        // Paints are created once and reused. Every measure pass resets their antialias, stroke
        // style, 11dp text size and gray color, so the draw methods set line colors again before
        // each use.
        if (mTextPaint == null) mTextPaint = new Paint();
        initPaint(mTextPaint);
        if (mBorderLinePaint == null) {
            mBorderLinePaint = new Paint();
            mBorderLinePaint.setTextSize(18f);
        }
        // Overrides the 18f set just above, so the border paint ends up at 11dp like the text
        // paint.
        initPaint(mBorderLinePaint);
        if (mBrokenLinePaint == null) {
            mBrokenLinePaint = new Paint();
        }
        initPaint(mBrokenLinePaint);

        if (mCirclePaint == null) {
            mCirclePaint = new Paint();
        }

        initPaint(mCirclePaint);

    }

    /**
     * 初始化画笔属性
     *
     * @param paint
     */
    private void initPaint(Paint paint) {
        paint.setAntiAlias(true);
        // Stroke style also applies to text, so labels are drawn outlined rather than filled.
        paint.setStyle(Paint.Style.STROKE);
        /**绘制字体大小*/
        paint.setTextSize(DensityUtils.dp2px(11f,getContext()));
        paint.setColor(getResources().getColor(R.color.gray2));
    }

    /**
     * 计算折现图实际绘制的宽度与高度
     */
    private void initNeedDrawWidthAndHeight() {
        // For example, a 720px-wide view with the default left 130 and right 60 paddings leaves
        // 530px for the plot.
        mNeedDrawWidth = mViewWidth - mBrokenLineLeft - mBrokenLinerRight;
        mNeedDrawHeight = mViewHeight - mBrokenLineTop - mBrokenLineBottom;
    }

    /**
     * 计算出数据的坐标点 坐标点Y = top + needDrawHei - value / (maxValue / needDrawHei)
     * maxValue 为最大值
     * needDrawHei 为实际绘制的高度
     */
    public Point[] getPoints(String[] text, float needDrawHei, float needDrawWid, float maxValue, float left, float top) {
        // n points split the width into n-1 equal steps, so the last point lands on the plot's
        // right edge plus the X offset.
        float xOffSet = needDrawWid / (text.length - 1);
        Point[] points = new Point[text.length];
        for (int i = 0; i < text.length; i++) {
            // The value is scaled by height/max and measured up from the plot bottom: with height
            // 400, top 50 and max 20, a value of 5 gives 50+400-100 = 350. A value of 0 lands on
            // the bottom line and the maximum on the top line. The result is truncated to int.
            int valueY = (int) (needDrawHei+top-(float) (Float.valueOf(text[i])/((double) maxValue/needDrawHei)));
            // With a spacing of 106, left 130 and offset 15, point 2 lands at x = 357.
            int valueX = (int) (i * xOffSet + left + mBrokenLineXOffSet);
            points[i] = new Point(valueX, valueY);
        }
        return points;
    }
}
