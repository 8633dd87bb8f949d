/*
 * Injectable singleton dialog that picks its layout from its inputs: a non-empty title shows a
 * title bar above scrollable content, otherwise a content-only view; a non-empty left button text
 * shows two buttons, otherwise one button labelled with the right text. The four public show
 * methods all go through showDialog, which stores the options in fields and then calls show to
 * inflate fresh views. The right or single button calls onConfirm, the left button onCancel, then
 * the popup is dismissed, which reaches onDismiss through TitledPopupDismissListener.
 */
package com.renlavel.intelligence.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.renlavel.intelligencea.R;

@Singleton
public class TitledPopupDialog {
    public interface TitledActionListener {
        void onConfirm();

        void onCancel();

        void onDismiss();
    }

    @Inject
    private Context context;
    private PopupWindow popupWindow = null;
    private ShapeTextView oneButton, rightButton;
    private TextView leftButton;
    private LinearLayout twoButtonLayout;
    /**
     * Package-visible for TitledContentGravityListener; it is the content view used in titled
     * mode.
     */
    TextView contentView;
    private TextView titleView, markView, subtitleView;
    private RelativeLayout titleLayout, onlyContentLayout;
    private TextView onlyContentView;
    private ScrollView scrollView;
    private String title, oneButtonText, leftButtonText, rightButtonText;
    /**
     * twoButtonMode and withTitle are set by showDialog before each show; outsideTouchable is
     * forced to true there.
     */
    private boolean twoButtonMode = false, withTitle = false, autoDismiss = false, outsideTouchable = true;

    /**
     * Updates whichever content view matches the current withTitle mode; ignored for empty text or
     * before any show. The content field is not changed, so TitledContentGravityListener still
     * measures the earlier text.
     */
    public void setContentText(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (withTitle) {
                if (contentView != null) {
                    contentView.setText(text);
                }
            } else {
                if (onlyContentView != null) {
                    onlyContentView.setText(text);
                }
            }
        }
    }

    private void setMarkResource(int resource) {
        this.markView.setBackgroundResource(resource);
        markView.setVisibility(View.VISIBLE);
    }

    private void setListener(TitledActionListener listener) {
        this.listener = listener;
    }

    /**
     * Package-visible for TitledPopupDismissListener; read at click and dismiss time.
     */
    TitledActionListener listener;

    private void setMarkText(String text) {
        this.markView.setText(text);
        markView.setVisibility(View.VISIBLE);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * Dismissing the old popup fires its dismiss listener. That listener reads the listener field,
     * which showDialog replaces only after dismissing, so the old listener gets onDismiss for the old popup.
     */
    private PopupWindow show(View anchorView) {
        dismissExisting();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fresh views are inflated each time, so the view fields always refer to the latest popup.
        View popupWindowLayout = inflater.inflate(R.layout.dynamic_title_pop_window_layout, null);
        oneButton = (ShapeTextView) popupWindowLayout.findViewById(R.id.onOneBtnTv);
        twoButtonLayout = (LinearLayout) popupWindowLayout.findViewById(R.id.twoBtnLayout);
        rightButton = (ShapeTextView) popupWindowLayout.findViewById(R.id.rightTv);
        leftButton = (TextView) popupWindowLayout.findViewById(R.id.leftTv);
        contentView = (TextView) popupWindowLayout.findViewById(R.id.contentTv);
        titleView = (TextView) popupWindowLayout.findViewById(R.id.titleTv);
        markView = (TextView) popupWindowLayout.findViewById(R.id.imgMark);
        subtitleView = (TextView) popupWindowLayout.findViewById(R.id.subtitleTv);
        titleLayout = (RelativeLayout) popupWindowLayout.findViewById(R.id.titleLayout);
        scrollView = (ScrollView) popupWindowLayout.findViewById(R.id.contentScrollView);
        onlyContentLayout = (RelativeLayout) popupWindowLayout.findViewById(R.id.onlyContentLayout);
        onlyContentView = (TextView) popupWindowLayout.findViewById(R.id.onlyContentTv);
        // Exactly one of the two content areas is made visible, and content is written only into
        // that one.
        if (withTitle) {
            titleLayout.setVisibility(View.VISIBLE);
            titleView.setText(title);
            contentView.setText(content);
            scrollView.setVisibility(View.VISIBLE);
            onlyContentLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            onlyContentLayout.setVisibility(View.VISIBLE);
            onlyContentView.setText(content);
        }
        // In two-button mode the right text labels the right button; otherwise the same text,
        // copied into oneButtonText by showDialog, labels the single button.
        if (twoButtonMode) {
            oneButton.setVisibility(View.GONE);
            twoButtonLayout.setVisibility(View.VISIBLE);
            leftButton.setText(leftButtonText);
            rightButton.setText(rightButtonText);
        } else {
            oneButton.setVisibility(View.VISIBLE);
            twoButtonLayout.setVisibility(View.GONE);
            oneButton.setText(oneButtonText);
        }
        popupWindow = new PopupWindow(popupWindowLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, -1, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // setFocusable after showing takes effect through this update call.
        popupWindow.update();
        // One listener instance is shared by all three buttons and switches on the clicked id.
        TitledButtonClickListener buttonClickListener = new TitledButtonClickListener();
        oneButton.setOnClickListener(buttonClickListener);
        rightButton.setOnClickListener(buttonClickListener);
        leftButton.setOnClickListener(buttonClickListener);

        // Registered after showing; every later dismissal, whether by button, outside touch or
        // dismissExisting, calls the listener's onDismiss.
        popupWindow.setOnDismissListener(new TitledPopupDismissListener(this));
        return popupWindow;
    }

    /**
     * leftButton alone decides the mode: null or empty gives one button. Example:
     * showSingleButton("OK", "Saved", v, l) passes title null and leftButton null, so withTitle
     * and twoButtonMode are false, oneButtonText and rightButtonText are "OK", and content is
     * "Saved". The dismissExisting call inside show then finds nothing showing.
     */
    private void showDialog(String title, String leftButton, String rightButton, String content, TitledActionListener listener, View parentView) {
        dismissExisting();
        setWithTitle(!TextUtils.isEmpty(title));
        if (TextUtils.isEmpty(leftButton)) {
            setTwoButtonEnabled(false);
        } else {
            setTwoButtonEnabled(true);
        }

        // Reset to true on every call; setOutsideTouchable is private, so callers cannot change
        // it.
        setOutsideTouchable(true);
        setTitle(title);
        setLeftButtonText(leftButton);
        setRightButtonText(rightButton);
        // rightButton feeds both the right button and the single button, so it is shown in either
        // mode.
        setOneButtonText(rightButton);
        setContent(content);
        setListener(listener);
        show(parentView);
    }

    /**
     * No title and no left button: content-only view with one button labelled okText.
     */
    public void showSingleButton(String okText, String content, View parentView, TitledActionListener listener) {
        showDialog(null, null, okText, content, listener, parentView);
    }

    /**
     * No title; an empty leftButton falls back to a single button labelled rightButton.
     */
    public void showTwoButtons(String leftButton, String rightButton, String content, View parentView, TitledActionListener listener) {
        showDialog(null, leftButton, rightButton, content, listener, parentView);

    }

    /**
     * Title view plus one button; an empty title falls back to the content-only view.
     */
    public void showWithTitle(String title, String okText, String content, View parentView, TitledActionListener listener) {
        showDialog(title, null, okText, content, listener, parentView);
    }

    /**
     * Title and button mode are still chosen by the emptiness checks in showDialog.
     */
    public void showFullDialog(String title, String leftButton, String rightButton, String content, View parentView, TitledActionListener listener) {
        showDialog(title, leftButton, rightButton, content, listener, parentView);
    }

    public void alignContentOnLayout() {
        try {
            // Needs a prior show, since contentView is null before it and the exception is only
            // printed; it matters in titled mode, because the listener realigns contentView alone.
            this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new TitledContentGravityListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void dismissExisting() {
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        try {
            // No-op when nothing has been shown or the popup is already hidden.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShowing() {
        return popupWindow == null ? false : popupWindow.isShowing();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public boolean isAutoDismiss() {
        return autoDismiss;

    }

    private void setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    /**
     * Needs a prior show; writes into the subtitle view of the current popup.
     */
    public void setSubtitle(String text, int color) {
        subtitleView.setText(text);
        subtitleView.setTextColor(color);
    }

    private class TitledButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // onOneBtnTv and rightTv share the confirm case; any other id only dismisses.
            switch (v.getId()) {
                case R.id.onOneBtnTv:
                case R.id.rightTv:
                    listener.onConfirm();
                    break;
                case R.id.leftTv:
                    listener.onCancel();
                    break;
                default:
                    break;
            }
            // Dismissing after the callback means onDismiss follows onConfirm or onCancel for the
            // same click.
            dismiss();
        }
    }

    private void setTwoButtonMode(boolean twoButtonMode) {
        this.twoButtonMode = twoButtonMode;
    }

    private String getContent() {
        return content;
    }

    private void setContent(String content) {
        this.content = content;
    }

    /**
     * Package-visible so TitledContentGravityListener can measure it; set only through showDialog.
     */
    String content;

    private String getTitle() {
        return title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private String getOneButtonText() {
        return oneButtonText;
    }

    private void setOneButtonText(String oneButtonText) {
        this.oneButtonText = oneButtonText;
    }

    private String getLeftButtonText() {
        return leftButtonText;
    }

    private void setLeftButtonText(String leftButtonText) {
        this.leftButtonText = leftButtonText;
    }

    private String getRightButtonText() {
        return rightButtonText;
    }

    private void setRightButtonText(String rightButtonText) {
        this.rightButtonText = rightButtonText;
    }

    private boolean isTwoButtonMode() {
        return twoButtonMode;
    }

    private void setTwoButtonEnabled(boolean twoButtonMode) {
        this.twoButtonMode = twoButtonMode;
    }

    private boolean isWithTitle() {
        return withTitle;
    }

    private void setWithTitle(boolean withTitle) {
        this.withTitle = withTitle;
    }
}
