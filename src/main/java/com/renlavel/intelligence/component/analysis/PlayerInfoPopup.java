/*
 * Popup window showing one player's details next to a tapped view. The constructor reads the
 * screen height and inflates the layout once. bindPlayer fills the text fields, and show places
 * the popup above or below the anchor and picks an arrow background for the left or right side.
 * The same window is reused, so bindPlayer should run before each show.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util.DensityUtils;

import com.renlavel.intelligence.model.analysis.Player;
import com.renlavel.intelligencea.R;

import java.math.BigDecimal;

/**
 * 球员信息弹出视图
 */
public class PlayerInfoPopup implements View.OnClickListener {
    private static PlayerInfoPopup instance = null;
    private View contentView;
    private PopupWindow popupWindow;
    /**
     * Reused buffer for the anchor's x and y in window coordinates.
     */
    private int[] location = new int[2];
    /**
     * Captured once at construction; show compares the anchor's y with half of it.
     */
    private int screenHeight = 0;
    private Context context;
    private TextView nameText, numberText, positionText, heightText, weightText, ageText, valueText;
    private LinearLayout popLayout;

    public PlayerInfoPopup(Context context) {
        this.context = context;
        screenHeight = DensityUtils.getScreenHeight(context);
        initViews();
    }

    public void bindPlayer(Player player) {
        // A null player leaves the previous player's text in place.
        if (player != null) {
            nameText.setText(valueOrDash(player.getName()));
            numberText.setText(valueOrDash(player.getNumber()) + " 号");
            positionText.setText(valueOrDash(player.getPosition()));
            heightText.setText(valueOrDash(player.getHeight()) + " cm");
            weightText.setText(valueOrDash(player.getWeight()) + " kg");
            ageText.setText(valueOrDash(player.getAge()) + " 岁");
            // The euro marker is appended even when the formatted value is "--".
            valueText.setText(formatMarketValue(player.getValue()) + "(€)");
        }
    }

    /**
     * Strings longer than four characters are divided by 10,000 by inserting a point four places
     * from the end, rounded half up to a whole number, and given a unit suffix. For example,
     * "1234567" becomes "123.4567" and then "123", and "125000" becomes "12.5000" and rounds to
     * "13". Shorter strings are returned unchanged with no suffix. Null, empty or unparsable text
     * gives "--".
     */
    private static String formatMarketValue(String value) {
        try {
            if (!TextUtils.isEmpty(value)) {
                if (value.length() > 4) {
                    StringBuffer sb = new StringBuffer(value);
                    sb.insert(value.length() - 4, ".");
                    BigDecimal bigDecimal = new BigDecimal(sb.toString());
                    value = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "万";
                }
            } else {
                value = "--";
            }
        } catch (Exception e) {
            e.printStackTrace();
            value = "--";
        }
        return value;
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.analysis_player_info_popupwindow, null);
        popLayout = (LinearLayout) contentView.findViewById(R.id.popMainLayout);
        nameText = (TextView) contentView.findViewById(R.id.playerName);
        numberText = (TextView) contentView.findViewById(R.id.playerNo);
        positionText = (TextView) contentView.findViewById(R.id.playerLocation);
        heightText = (TextView) contentView.findViewById(R.id.playerHeight);
        weightText = (TextView) contentView.findViewById(R.id.playerWeight);
        ageText = (TextView) contentView.findViewById(R.id.playerAge);
        valueText = (TextView) contentView.findViewById(R.id.playerValue);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable lets outside touches dismiss the popup; older platform versions
        // ignore setOutsideTouchable without one.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.update();
    }


    public void show(View view, boolean isLeft) {
        // Nothing happens while the popup is visible, so dismiss it before showing it at a new
        // anchor.
        if (!popupWindow.isShowing()) {
            view.getLocationInWindow(location);
            // Measuring first supplies the content height needed to place the popup above the
            // anchor.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            if (location[1] > screenHeight / 2) {// 上方显示
                if (isLeft) {
                    popLayout.setBackgroundResource(R.drawable.popwindow_left_up_bg);
                    // The top is set so the popup's bottom overlaps the anchor's top by the
                    // dip2px(10f) offset. For example, anchor y 1200, measured height 300 and an
                    // offset of 30 give y 930. Left popups shift by dip2px(-15f) and right ones by
                    // dip2px(120f) to the left.
                    popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + DensityUtils.dip2px(-15f, context), (location[1] - (contentView.getMeasuredHeight() - DensityUtils.dip2px(10f, context))));
                } else {
                    popLayout.setBackgroundResource(R.drawable.popwindow_right_up_bg);
                    popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - DensityUtils.dip2px(120f, context), (location[1] - (contentView.getMeasuredHeight() - DensityUtils.dip2px(10f, context))));
                }
            } else {
                if (isLeft) {
                    popLayout.setBackgroundResource(R.drawable.popwindow_left_down_bg);
                    // Below the anchor the popup is pulled up by dip2px(8f) and uses the same
                    // horizontal shifts as the branch above.
                    popupWindow.showAsDropDown(view, DensityUtils.dip2px(-15f, context), DensityUtils.dip2px(-8f, context));
                } else {
                    popLayout.setBackgroundResource(R.drawable.popwindow_right_down_bg);
                    popupWindow.showAsDropDown(view, DensityUtils.dip2px(-120f, context), DensityUtils.dip2px(-8f, context));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    private String valueOrDash(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Any exception from dismissing is caught and printed, so callers need no try block.
     */
    public void dismiss() {
        try {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
