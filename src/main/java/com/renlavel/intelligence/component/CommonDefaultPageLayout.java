/*
 * Shows a placeholder page made of one image, a main text and an optional description text,
 * inflated from one layout into this RelativeLayout. Both constructors inflate the layout and then
 * look up the child views. The setters change the image, texts, sizes and visibility afterwards,
 * so call them only once construction has finished.
 */
package com.renlavel.intelligence.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlavel.intelligence.R;

/**
 * 页面默认的布局：图片、文字和描述
 */
public class CommonDefaultPageLayout extends RelativeLayout {
	// 页面上的布局布局控件，ImageView，TextView
	private RelativeLayout noBetDataLayout;
	/**
	 * These point into the inflated layout and are set once by whichever constructor runs.
	 */
	private ImageView noBetData_ImageView;
	private TextView noBetData_TextView;
	private TextView noBetDataDescribeTextView;

	private Context mContext;

	public CommonDefaultPageLayout(Context context) {
		super(context);
		// Passing this as the root attaches the inflated children to this view, which findViewById
		// needs right after.
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.common_default_page_layout_new, this);
		noBetData_ImageView = (ImageView) findViewById(R.id.noBetData_ImageView);
		noBetData_TextView = (TextView) findViewById(R.id.noBetData_TextView);
		noBetDataDescribeTextView = (TextView)findViewById(R.id.noBetDataDescribeTextView);

		this.mContext = context;

	}

	/**
	 * Constructor used when the view is declared in XML. It does the same inflation and lookups.
	 */
	public CommonDefaultPageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.common_default_page_layout_new, this);
		noBetData_ImageView = (ImageView) findViewById(R.id.noBetData_ImageView);
		noBetData_TextView = (TextView) findViewById(R.id.noBetData_TextView);
		noBetDataDescribeTextView = (TextView)findViewById(R.id.noBetDataDescribeTextView);

		this.mContext = context;
	}

	/**
	 * 设置页面默认的布局，背景图片和文字显示
	 * @param backGroudRes  图片背景
	 * @param contentHtml   文字内容
	 */
    public void setNoBetDataLayoutShow(int backGroudRes,String contentHtml){
        // Any exception, such as an invalid resource id, is printed and dropped, so the view keeps
        // whatever it showed before.
        try {
            noBetData_ImageView.setBackgroundResource(backGroudRes);
            // The string is set as plain text; no HTML parsing happens here.
            noBetData_TextView.setText(contentHtml);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

	/**
	 * The description stays visible from then on, since nothing in this class hides it again.
	 */
	public void setDescribeText(String describe){
		noBetDataDescribeTextView.setText(describe);
		noBetDataDescribeTextView.setVisibility(View.VISIBLE);
	}

	public void setNoDataImageSize(int sizeWidth,int sizeHeight){
		// The cast assumes the image's layout params are RelativeLayout params. The width and
		// height are raw pixel values.
		RelativeLayout.LayoutParams layoutParams = (LayoutParams) noBetData_ImageView.getLayoutParams();
		layoutParams.width = sizeWidth;
		layoutParams.height = sizeHeight;
		noBetData_ImageView.setLayoutParams(layoutParams);
	}

	public void setDataTextViewSize(int textSize){
		// TextView.setTextSize with one argument treats the value as scaled pixels (sp).
		noBetData_TextView.setTextSize(textSize);
	}

	public void setDataDescribeTextViewSize(int textSize){
		noBetDataDescribeTextView.setTextSize(textSize);
	}

}
