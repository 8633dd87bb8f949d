/*
 * Gives a TextView a rounded-rectangle background filled from the layout's plain color background
 * or from setSolidColor; one GradientDrawable is kept and reused, so the corner radius set once in
 * the constructor stays through every recolor.
 */
package com.renlavel.intelligence.component;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 圆角按钮样式的 TextView：背景是圆角矩形，颜色由 setSolidColor 设定（初始为布局里的背景色）。
 */
public class ShapeTextView extends TextView {

	private static final float CORNER_DP = 4f;

	private final GradientDrawable shape = new GradientDrawable();

	public ShapeTextView(Context context) {
		this(context, null);
	}

	public ShapeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// CORNER_DP is converted to pixels with the screen density, e.g. 4 dp at density 3 gives a
		// 12 px radius.
		shape.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_DP,
				getResources().getDisplayMetrics()));
		Drawable background = getBackground();
		// Only a plain color background is replaced; a drawable or no background stays as it is
		// until setSolidColor is called.
		if (background instanceof ColorDrawable) {
			shape.setColor(((ColorDrawable) background).getColor());
			setBackground(shape);
		}
	}

	public void setSolidColor(int color) {
		shape.setColor(color);
		setBackground(shape);
	}
}
