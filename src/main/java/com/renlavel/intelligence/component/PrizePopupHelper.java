/*
 * Shows a full-screen prize popup built from an AlertMsgBean: the bean's title goes into the
 * content text and its content into the amount text. Closing it through the close icon or the
 * confirm button dismisses it and saves "1" under the bean's location plus "MsgState" in the
 * "popInfoState" preferences; confirm then also opens the main activity with tab index 4. As a
 * singleton it keeps only the latest popup, its views and its bean values in fields, and each show
 * replaces them.
 */
package com.renlavel.intelligence.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.renlavel.intelligence.model.AlertMsgBean;
import com.renlavel.intelligencea.R;

import app.storage.ShellPreferences;

@Singleton
public class PrizePopupHelper implements View.OnClickListener {
	private PopupWindow popupWindow = null;
	private Context context;
	private ImageView closeView;
	private View confirmView;
	private TextView contentView, amountView;
	private static String viewKey = "zhongjiangchakan";
	private static String closeKey = "zhongjiangguanbi";
	private String title = "", content = "", location = "";
	/**
	 * Only show sets this here; it stays true after dismissal unless a caller resets it through
	 * setShown.
	 */
	private boolean shown = false;

	@Inject
	private ShellPreferences shellRW;

	/**
	 * bean must be non-null. An earlier popup is not dismissed first and popupWindow is
	 * overwritten, so isShowing and dismiss then refer only to the newest one.
	 */
	public PopupWindow show(View anchorView, Context context, AlertMsgBean bean) {
		this. context = context;
		title = bean.getTitle();
		content = bean.getContent();
		location = bean.getLocation();
		setShown(true);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupWindowLayout = inflater.inflate(R.layout.common_prize_pop_window, null);
		closeView = (ImageView) popupWindowLayout.findViewById(R.id.prizePopClose);
		confirmView	= popupWindowLayout.findViewById(R.id.confirmBtn);
		contentView = (TextView)popupWindowLayout.findViewById(R.id.textContent);
		amountView = (TextView)popupWindowLayout.findViewById(R.id.textPrizeAmount);
		popupWindow = new PopupWindow(popupWindowLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setOutsideTouchable(false);
		popupWindow.update();
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// WRAP_CONTENT is -2, so the centred popup is shifted by -1 and -2 pixels as x and y
		// offsets.
		popupWindow.showAtLocation(anchorView, Gravity.CENTER, -1, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		bindClickListeners();
		// Views are bound and filled after showing; both calls depend on the view fields assigned
		// above.
		fillContent();
		return popupWindow;
	}

	private void fillContent() {
		contentView.setText(title);
		if(content!=null){
			// Amount size is 25sp for up to 8 characters and 23sp beyond: "100.00" (6 characters)
			// gets 25sp, "1234567890" gets 23sp. A null content leaves the amount text as the
			// layout defines it.
			if(content.length()<=8){
				amountView.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);
			}else{
				amountView.setTextSize(TypedValue.COMPLEX_UNIT_SP,23);
			}
			String text = content;
			amountView.setText(text);
		}
	}

	private void bindClickListeners() {
		closeView.setOnClickListener(this);
		confirmView.setOnClickListener(this);
	}

	@Override
	public void onClick(View clickedView) {
		// Only the two views bound in bindClickListeners reach here; any other id does nothing.
		switch (clickedView.getId()) {
			case R.id.confirmBtn:
				openMainTab();
				break;
			case R.id.prizePopClose:
				closeAndRecord();
				break;
		}
	}

	private void closeAndRecord() {
		dismiss();
		// Saves even if the popup was already dismissed; location is the one stored by the last
		// show.
		shellRW.save("popInfoState", location+"MsgState", "1");
	}

	private void openMainTab() {
		// Records the close first, then starts MainActivity by class name with the context from
		// the last show; REORDER_TO_FRONT brings an existing instance of it forward instead of
		// creating another.
		closeAndRecord();
		//跳转主页面
		Intent intent = new Intent();
		intent.setClassName(context, "com.renlavel.intelligence.activity.home.MainActivity");
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.putExtra("isTurnByHtml", true);
		intent.putExtra("mainTabIndex", 4);
		context.startActivity(intent);
	}

	public boolean isShowing() {
		return popupWindow == null ? false : popupWindow.isShowing();
	}

	public void dismiss() {
		// Any exception from dismissing is printed and swallowed.
		try {
			if(popupWindow != null)	{
				popupWindow.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isShown() {
		return shown;
	}

	public void setShown(boolean shown) {
		this.shown = shown;
	}
}
