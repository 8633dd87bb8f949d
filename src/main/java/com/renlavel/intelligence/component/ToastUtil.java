/*
 * Shows short messages through one shared Toast whose view is a styled TextView. The int overloads
 * resolve a string resource first, and every variant ends in showToastInternal. The first call
 * creates and shows the toast. Later calls replace its text and show it again when the message
 * changed, or when the same message returns after a gap longer than duration.
 */
package com.renlavel.intelligence.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import app.util.DensityUtils;
import com.renlavel.intelligencea.R;

public class ToastUtil {
	/**
	 * Created once and reused, so later messages keep the context and duration of the first call.
	 */
	private static Toast toast=null;
	/**
	 * Last message shown, used to detect repeats.
	 */
	private static String str;
	private static long oldMsg = 0;
	private static long newMsg = 0;
	public static void showToast(Context context, int resId) {
		try{
			showToast(context, context.getResources().getString(resId), Toast.LENGTH_SHORT);
		}catch (Exception e) {
			e.printStackTrace();
		} 
	}

	public static void showToast(Context context, int textResId, int duration) {
		try{
			showToast(context, context.getResources().getString(textResId), duration);
		}catch (Exception e) {
			e.printStackTrace();
		} 
	}

	public static void showToast(Context context, String msg) {
		showToast(context, msg, Toast.LENGTH_SHORT);
	}

	public static void showToast(Context context, String msg, int duration) {
		showToastInternal(context, msg, duration);
	}

	public static void showToastInternal(Context context, String msg, int duration) {
		try{
			if(toast==null){
				str=msg;
				toast = new Toast(context);
				toast.setDuration(duration);
				TextView textView=createToastView(context);
				textView.setBackgroundResource(R.drawable.custom_toast_circle_shape);
				if(!TextUtils.isEmpty(msg) && textView!=null){
					textView.setText(msg);
				}
				toast.setView(textView);
				toast.show();
				oldMsg = System.currentTimeMillis();
			}else{
				newMsg = System.currentTimeMillis();
				if(toast.getView()!=null && toast.getView() instanceof TextView){
					TextView tv = (TextView)toast.getView();
					tv.setText(msg);	
				}
				// The millisecond gap is compared with duration directly; for example, with
				// LENGTH_LONG (1) a repeat 5 ms later gives 5 > 1 and is shown again.
				if(msg.equals(str) ){
					if(newMsg - oldMsg >duration){
						toast.show();
					}
				}else{
					str=msg;
					toast.show();
				}
			}
			oldMsg = newMsg;
		}catch (Exception e) {
			e.printStackTrace();
		} 
	}

	/**
	 * Inflates the custom layout with 8dp vertical and 17dp horizontal padding converted to
	 * pixels, and centered 14sp text. If inflation fails, a plain TextView is returned, so the
	 * caller never gets null.
	 */
	private static TextView createToastView(Context context){
		TextView textView;
		try{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			textView = (TextView) inflater.inflate(R.layout.custom_toast_textview,null);
			textView.setBackgroundResource(R.drawable.custom_toast_circle_shape);
			int verticalPadding = DensityUtils.dip2px(8.0F, context);
			int horizontalPadding = DensityUtils.dip2px(17.0F, context);
			textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
			textView.setGravity(Gravity.CENTER);
			textView.setTextSize(14);
		}catch (Exception e) {
			e.printStackTrace();
			textView = new TextView(context);
		}
		return textView;
	}

	/**
	 * The custom, warning and success variants all end in the same plain toast.
	 */
	public static void showCustomToast(Context context, String message){
		showToast(context, message);
	}

	public static void showCustomToast(Context context, int message){
		try{
			showToast(context, context.getResources().getString(message));
		}catch (Exception e) {
			e.printStackTrace();
		}
	
	}

	public static void showWarning(Context context, int message){
		showCustomToast(context, message);
	}

	public static void showWarning(Context context, String message){
		showCustomToast(context, message);
	}

	public static void showSuccess(Context context, String message){
		showCustomToast(context, message);
	}
}
