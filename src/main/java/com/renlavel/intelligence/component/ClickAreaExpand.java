/*
 * A FrameLayout that reads a background resource, a width and a height from its ClickAreaExpand
 * attributes. It adds one centered TextView of that size, so the frame can be larger than the
 * visible image. Only the attribute-set constructor builds this child; the context-only
 * constructor leaves the frame empty.
 */
package com.renlavel.intelligence.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavel.intelligencea.R;

/**
 * 一个扩展了点击区域的组件
 * */
public class ClickAreaExpand extends FrameLayout {

	private int img_background;
	private int img_width ;
	private int img_hight;
	private Context context;
	private ImageView clickBtn;
	
	
	public ClickAreaExpand(@NonNull Context context,
			@Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initview(attrs);
	}
	
	public ClickAreaExpand(@NonNull Context context) {
		super(context);
		this.context = context;
	}
	
	private void initview(AttributeSet attrs) {
		TypedArray t = context.obtainStyledAttributes(attrs,
				R.styleable.ClickAreaExpand);

		// Attributes are read by position in the styleable array. Missing values default to 0,
		// which yields a zero-size child with no background.
		img_background = t.getResourceId(0, 0);
		img_width = (int)t.getDimension(1, 0);
		img_hight = (int)t.getDimension(2, 0);
		
		
		TextView v = new TextView(context);
		v.setBackgroundResource(img_background);
		addView(v, new FrameLayout.LayoutParams(img_width, img_hight,Gravity.CENTER));
		
		
	}

}
