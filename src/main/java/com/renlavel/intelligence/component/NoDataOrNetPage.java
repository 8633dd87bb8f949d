/*
 * A placeholder page for empty or offline screens. It inflates common_default_page_layout into
 * itself and fills its image and text from the stl_NoDataOrNetPage attributes. setTextTips can
 * change the text later. isNoNet is only a flag stored for callers; setting it does not change
 * what is shown.
 */
package com.renlavel.intelligence.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlavel.intelligencea.R;

/**
 * 默认页面替代面
 * */
public class NoDataOrNetPage extends RelativeLayout {

	private RelativeLayout defaultViewLayout;
	private ImageView defaultImage;
	private TextView defaultTextView;

	private String noDataText;
	private int noDataPic;

	/**
	 * 是否为没有网络的状态
	 */
	private boolean isNoNet = false;

	/**
	 * 获取没有网络的状态
	 * 
	 * @return 返回true代表没网
	 */
	public boolean isNoNet() {
		return isNoNet;
	}

	/**
	 * 设置没有网络的状态
	 * 
	 * @param isNoNet
	 *            true 为没网
	 * */
	public void setNoNet(boolean isNoNet) {
		this.isNoNet = isNoNet;
	}

	private Context context;

	public NoDataOrNetPage(Context context) {
		this(context, null);
	}

	public NoDataOrNetPage(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	};

	public NoDataOrNetPage(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.stl_NoDataOrNetPage, defStyleAttr, 0);
		// Index 0 is the text and index 1 the image. -1 marks a missing image, and a null text
		// also keeps the layout's own default.
		noDataText = a.getString(0);
		noDataPic = a.getResourceId(1, -1);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.common_default_page_layout, this);
		defaultViewLayout = (RelativeLayout) findViewById(R.id.defaultViewLayout);
		defaultImage = (ImageView) findViewById(R.id.defaultImage);
		defaultTextView = (TextView) findViewById(R.id.defaultTextView);
		if (noDataText != null) {
			defaultTextView.setText(noDataText);
		}
		if (noDataPic != -1) {
			defaultImage.setImageResource(noDataPic);
		}

		if (isNoNet) {

		}

	}

	/**
	 * Replaces the text unconditionally, overriding any text taken from the attributes.
	 */
	public void setTextTips(String text) {
		defaultTextView.setText(text);
	}

}
