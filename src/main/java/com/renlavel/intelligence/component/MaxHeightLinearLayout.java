/*
 * A LinearLayout that caps its measured height at three quarters of the display height. It
 * measures twice, the second time with an AT_MOST spec built from the display metrics.
 */
package com.renlavel.intelligence.component;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

public class MaxHeightLinearLayout extends LinearLayout{

	private Context mContext;
	
	public MaxHeightLinearLayout(Context context) {
		super(context);
		mContext = context;
	}

	public MaxHeightLinearLayout(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public MaxHeightLinearLayout(Context context, @Nullable AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// 限制最高不能超过屏幕高度的3/4
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		try {
			// The cast requires an Activity context. With any other context the exception is
			// printed and the second measure reuses the original spec.
			Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
			DisplayMetrics dm = new DisplayMetrics();
			display.getMetrics(dm);
			// The division runs before the multiplication. For example, heightPixels of 1921 gives
			// 1921/4 = 480, times 3 = 1440 as the cap. The parent's original height spec is
			// replaced entirely in this pass.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(dm.heightPixels / 4 * 3,
					MeasureSpec.AT_MOST);
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

	}
	
	
}
