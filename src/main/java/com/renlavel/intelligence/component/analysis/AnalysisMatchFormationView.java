/*
 * Draws one side of a team formation as columns of filled circles with white labels, or a centered
 * no-data message. setFormationData stores the rows and redraws, and setDefaultView switches back
 * to the message. onDraw reads the current size each frame and picks the mode from isDefaultView.
 * The two drawing paths share textPaint and change its size and colour, so drawFormation resets
 * the paints before drawing.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import app.util.DensityUtils;

import com.renlavel.intelligencea.R;

import java.util.List;

public class AnalysisMatchFormationView extends View {
    float mR;//圆的半径
    boolean isLeft;
    int ballColor;
    Paint mPaint, textPaint;
    float aWight; //每份的宽度
    /**
     * Horizontal margin in pixels: 8dp when the screen is at most 480 pixels wide, otherwise 5dp;
     * the right-hand variant also shifts every column by it.
     */
    int offSet;
    int vWight,vHeight;
    boolean isDefaultView=true;
    /**
     * Expected to hold at least four columns of label strings; drawFormation reads indexes 0 to 3.
     */
    List<List<String>> playTeam;
    private Context mContext;
    public AnalysisMatchFormationView(Context context) {
        this(context,null);
    }

    public AnalysisMatchFormationView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public AnalysisMatchFormationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        TypedArray attr = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.AnalysisMatchFormationView, defStyleAttr, 0);
        // Falls back to 10dp when the styled attribute at index 3 is absent.
        mR = attr.getDimension(3, DensityUtils.dp2px(10, mContext));
        isLeft=attr.getBoolean(0,true);
        ballColor=attr.getColor(1,
                ContextCompat.getColor(getContext(),R.color.transverse_progress_red));
        if(DensityUtils.getScreenWidth(context)<=480){
            offSet=DensityUtils.dp2px(8, mContext);
        }else{
            offSet=DensityUtils.dp2px(5, mContext);
        }
        mPaint = new Paint();
        textPaint=new Paint();
        initPaint();
    }

    private void initPaint() {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(ballColor);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtils.sp2px(mContext,12));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        vHeight = getHeight();
        vWight = getWidth();
        if(isDefaultView){
            // The message is centred horizontally, with the baseline set so the text's bounds sit
            // about mid-height.
            drawDefaultView(canvas,mContext.getResources().getString(R.string.no_data_tips_text));
        }else{
            try {
                drawFormation(canvas);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void drawDefaultView(Canvas canvas,String defaultText){
        // Changes the shared textPaint to 13sp gray, which is why drawFormation calls initPaint
        // again before drawing labels.
        textPaint.setTextSize(DensityUtils.sp2px(mContext,13));
        textPaint.setColor(mContext.getResources().getColor(R.color.gray_little_color));
        Rect rect=new Rect();
        textPaint.getTextBounds(defaultText,0,defaultText.length(),rect);
        int mTWight=rect.width();
        canvas.drawText(defaultText,(vWight-mTWight)/2,(rect.height()+vHeight)/2,textPaint);
    }

    private void drawFormation(Canvas canvas){
        // Width and offSet are ints, so this is integer division. With a width of 460 and an
        // offSet of 10, the unit is 450 / 9 = 50, and the four left columns sit at x = 75, 175,
        // 275 and 375.
        aWight=(vWight-offSet)/9;
        initPaint();
        for (int i = 0; i < 4; i++) {
            if(isLeft){
                float centerX=i*2*aWight+aWight*3/2;
                drawLocationCircle(centerX,playTeam.get(i),canvas);
            }else{
                // The right-hand side shifts each column by offSet and reverses the order, so
                // column 3 is drawn leftmost.
                float centerX=i*2*aWight+aWight*3/2+offSet;
                drawLocationCircle(centerX,playTeam.get(3-i),canvas);
            }
        }
    }

    private void drawLocationCircle(float centerX,List<String> list,Canvas canvas){
        int aHeight;
        // Columns of fewer than five circles get a 15dp vertical gap and larger ones 8dp, so tall
        // columns still fit.
        if(list.size()<5){
            aHeight=DensityUtils.dp2px(15,mContext);
        }else{
            aHeight=DensityUtils.dp2px(8,mContext);
        }
        // top edge of the vertically centered column of circles
        float topY=(vHeight-2*mR*list.size()-aHeight*(list.size()-1))/2;
        // With a height of 300, a radius of 20, four labels and a 30-pixel gap, topY is (300 - 160
        // - 90) / 2 = 25, giving centres at 45, 115, 185 and 255.
        for (int i = 0; i < list.size(); i++) {
            float centerY=topY+(2*i+1)*mR+i*aHeight;
            canvas.drawCircle(centerX,centerY,mR,mPaint);
            Rect bounds = new Rect();
            textPaint.getTextBounds(list.get(i), 0, list.get(i).length(), bounds);
            int nameHeight = bounds.height();
            float nameWidth = textPaint.measureText(list.get(i));
            // Centres the label horizontally with its measured width and moves the baseline down
            // by half its bound height.
            canvas.drawText(list.get(i), centerX - nameWidth / 2.0f,
                    centerY + nameHeight / 2,textPaint);
        }
    }

    public void setFormationData(List<List<String>> playTeam) {
        // Clears the default flag first so the invalidate-triggered onDraw takes the formation
        // path.
        isDefaultView=false;
        this.playTeam = playTeam;
        invalidate();
    }

    public void setDefaultView(){
        isDefaultView=true;
        invalidate();
    }
}
