/*
 * A floating badge view. It inflates a layout holding one image and loads the picture URL from an
 * AlertMsgBean into it with Picasso. It hides or reshows itself as the hosting page scrolls,
 * driven by action codes passed to changeActionFloatViewState. Scroll and animation state are kept
 * in the package-visible flags isPageMoving and isVisibleAniRun.
 */
package com.renlavel.intelligence.component;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.util.DensityUtils;

import com.renlavel.intelligence.model.AlertMsgBean;
import com.renlavel.intelligencea.R;
import com.squareup.picasso.Picasso;

public class FloatingFrameLayout extends FrameLayout {

	Context mContext;

	private ImageView floatMarketImageView;


	// 页面滚动中标示
	boolean isPageMoving = false;

	// 是否在展示动画
	boolean isVisibleAniRun = false;

	AlertMsgBean alertMsgBean = null;

	AlertPopManager qmPopWindowUtil;

	public FloatingFrameLayout(@NonNull Context context) {
		this(context, null);
	}

	public FloatingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FloatingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.floating_frame_layout, this);
		floatMarketImageView = (ImageView)findViewById(R.id.float_frame_icon);
		// Click handling is delegated to FloatingLayoutClickListener, which receives this view and
		// the context.
		floatMarketImageView.setOnClickListener(new FloatingLayoutClickListener(this, context));
	}
	
	public void setQmPopWindowUtil(AlertPopManager qmPopWindowUtil) {
		this.qmPopWindowUtil = qmPopWindowUtil;
	}
	
	
	/**
	 * alertMsgBean must be non-null. The view is made visible before the image load starts.
	 */
	public void setValue(AlertMsgBean alertMsgBean) {
		this.alertMsgBean =  alertMsgBean;
		setVisibility(VISIBLE);
		Picasso.with(getContext()).load(this.alertMsgBean.getPictureUrl()).into(floatMarketImageView);
	}

	private void setViewSize() {
		try {
			int screenWidth = DensityUtils.getScreenWidth(getContext());
			// Only widths from 720 to 1079 pixels resize the image to 65dp square. For example,
			// 720 is resized while 1080 keeps the layout's size.
			if (screenWidth < 1080 && screenWidth >= 720) {
				LayoutParams layoutParams = (LayoutParams) floatMarketImageView.getLayoutParams();
				layoutParams.width=layoutParams.height =(int)DensityUtils.dip2px(65, getContext());
				floatMarketImageView.setLayoutParams(layoutParams);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	
	/**
	 * 浮标点击后，页面显示状态的改变时，浮标几种情况的显隐控制
	 */
	public void changeActionFloatViewState(int action,String pageId) {
		// Acts only when no AlertPopManager is set or when the manager reports a pending pop for
		// pageId; otherwise the action is ignored.
		if (qmPopWindowUtil==null||qmPopWindowUtil.hasPendingLayoutPop(pageId)) {

			switch (action) {
			case 0: // 滑动停止
				isPageMoving = false;
				//滑动停止后，并且浮标当前不为显示状态，700毫秒后执行显示动画
				if (getVisibility() != VISIBLE) {
					// new Handler binds to the calling thread's Looper, so this must be called on
					// a thread that has one. The show is posted 700 ms later.
					Handler handler = new Handler();
					handler.postDelayed(new FloatingShowRunnable(this), 700);
				}
				break;
			case 1: // 拖动中
			case 2: // 自动滑动中
				isPageMoving = true;
				// Hiding is skipped while a show animation is running or when the view is already
				// GONE.
				if (getVisibility() != GONE && !isVisibleAniRun) {
					clearAnimation();
					Animation fk_right_in = AnimationUtils.loadAnimation(mContext, R.anim.fk_right_out);
					
					//右侧消失
					setAnimation(fk_right_in);
					setVisibility(GONE);
				}
				break;
			default:
				break;
			}
		}
	}

		
}
