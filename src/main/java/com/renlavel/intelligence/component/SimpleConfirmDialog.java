/*
 * Injectable singleton confirmation dialog shown in a full-screen PopupWindow. Callers set title,
 * content, button mode, HTML flag and outside-touch behaviour, then call show, which inflates
 * fresh views and reads those fields; setters that touch views (setOkText, setCancelText,
 * setMarkText, setMarkResource, setSubtitle, showCardList) need a prior show. Button clicks call
 * the ActionListener's onConfirm or onCancel and then dismiss, and every dismissal reaches
 * onDismiss through PopupDismissListener, so a listener must be set before show.
 * alignContentOnLayout hooks ContentGravityListener onto the content view.
 */
package com.renlavel.intelligence.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.renlavel.intelligencea.R;

@Singleton
public class SimpleConfirmDialog {
    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public interface ActionListener{

        void onConfirm();

        void onCancel();

        void onDismiss();
    }
    @Inject
    private Context context;
    private PopupWindow popupWindow = null;
    private TextView okOnlyButton;
    private LinearLayout buttonLayout;
    private TextView okButton,cancelButton;
    /**
     * Package-visible so ContentGravityListener can measure and realign it; replaced with a new
     * view on each show.
     */
    TextView contentView;
    private TextView titleView, markView, subtitleView;
    private LinearLayout cardListLayout;
    /**
     * Read by show to choose between the single OK button and the OK/cancel pair.
     */
    private boolean twoButtons = false;

    public void setTwoButtons(boolean twoButtons) {
        this.twoButtons = twoButtons;
    }

    public void setTitleAndContent(String title, String content) {
        this.title = title;
        this.content = content;
    }

    private String title;
    public void setHtmlContent(boolean htmlContent) {
        this.htmlContent = htmlContent;
    }

    /**
     * Package-visible for ContentGravityListener, which measures this stored string rather than
     * the text currently displayed.
     */
    String content;

    // Updates only the shown text; the stored content stays as set by setTitleAndContent.
    public void setContent(String content) {
        // Ignored before the first show and for null or empty text; htmlContent is read at call
        // time.
        if(contentView!=null&&!TextUtils.isEmpty(content)){
            if(htmlContent)
            contentView.setText(Html.fromHtml(content));
            else
            contentView.setText(content);
        }
    }

    public void setOkText(String okText) {
        // Sets both OK buttons because which one is visible depends on twoButtons at show time;
        // needs a prior show.
        this.okButton.setText(okText);
        this.okOnlyButton.setText(okText);
    }

    public void setCancelText(String cancelText) {
        this.cancelButton.setText(cancelText);
    }

    /**
     * The mark is made visible whenever a background or text is set on it.
     */
    public void setMarkResource(int resource) {
        this.markView.setBackgroundResource(resource);
        markView.setVisibility(View.VISIBLE);
    }

    /**
     * Package-visible for PopupDismissListener; read at click and dismiss time, so replacing it
     * affects a popup already showing.
     */
    ActionListener listener;

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void setMarkText(String text){
        this.markView.setText(text);
        markView.setVisibility(View.VISIBLE);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * htmlContent makes show and setContent parse text with Html.fromHtml instead of setting it as
     * plain text.
     */
    public boolean pending = false;
    public boolean htmlContent = false;
    /**
     * Applied to each new PopupWindow in show; defaults to true.
     */
    private boolean outsideTouchable = true;

    public void setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    public void alignContentOnLayout() {
        try {

            // Must follow show, since contentView is null before it; the resulting exception is
            // caught and printed. The listener stays registered and runs on every later layout
            // pass of that view.
            this.contentView.getViewTreeObserver().addOnGlobalLayoutListener
                    (new ContentGravityListener(this));

        }catch (Exception e) {
            e.printStackTrace();
        }
}

    public PopupWindow show(View anchorView) {
        // Dismissing the previous popup fires its PopupDismissListener, so the current listener
        // receives onDismiss before the new popup appears.
        dismissExisting();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout qmPopdowWindow = (LinearLayout) inflater.inflate(R.layout.common_dialog_layout, null);
        okOnlyButton = (TextView) qmPopdowWindow.findViewById(R.id.dialog_only_ok);
        buttonLayout = (LinearLayout) qmPopdowWindow.findViewById(R.id.containOkAndCanclelayout);
        okButton = (TextView) qmPopdowWindow.findViewById(R.id.window_ok);
        cancelButton = (TextView) qmPopdowWindow.findViewById(R.id.window_cancle);
        contentView = (TextView) qmPopdowWindow.findViewById(R.id.windowPromptString);
        titleView = (TextView) qmPopdowWindow.findViewById(R.id.windowTopString);
        cardListLayout = (LinearLayout) qmPopdowWindow.findViewById(R.id.card_list_layout);
        markView = (TextView) qmPopdowWindow.findViewById(R.id.imgMark);
        subtitleView = (TextView) qmPopdowWindow.findViewById(R.id.zfb_text_subtitle);
        titleView.setText(title);
        // Shows the content stored by setTitleAndContent, not the text last passed to setContent.
        if(htmlContent)
            contentView.setText(Html.fromHtml(content));
         else
            contentView.setText(content);
        if(twoButtons){
            okOnlyButton.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.VISIBLE);
        } else {
            okOnlyButton.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.GONE);
        }
        // MATCH_PARENT in both directions makes the popup cover the anchor's window.
        popupWindow = new PopupWindow(qmPopdowWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.update();
        // On older Android versions a PopupWindow reacts to outside touches and the back key only
        // when it has a background, so an empty BitmapDrawable is set.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, -1, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable is set after showing; the update call that follows applies it to the window
        // already on screen.
        popupWindow.setFocusable(true);
        popupWindow.update();
        okOnlyButton.setOnClickListener(new ButtonClickListener());
        okButton.setOnClickListener(new ButtonClickListener());
        cancelButton.setOnClickListener(new ButtonClickListener());
        // Registered last, so it also fires when a button click dismisses the popup, after
        // onConfirm or onCancel.
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        return popupWindow;
    }
    private void dismissExisting(){
        try {
            if(isShowing()) {
                dismiss();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss(){
        try {
            // No-op when nothing was shown yet or the popup is already hidden.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public boolean isShowing(){
        return popupWindow==null?false:popupWindow.isShowing();
    }
    /**
     * Needs a prior show; writes into the subtitle view of the current popup.
     */
    public void setSubtitle(String text, int color) {
        subtitleView.setText(text);
        subtitleView.setTextColor(color);
    }
    /**
     * Swaps the content text for the card list in the current popup; the next show inflates fresh
     * views, so this must be called again after it.
     */
    public void showCardList() {
        cardListLayout.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    /**
     * Routes by view id: both OK buttons confirm and the cancel button cancels, then the popup is
     * dismissed for any click, which in turn triggers onDismiss.
     */
    public class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.dialog_only_ok:
                    listener.onConfirm();
                    break;
                case R.id.window_ok:
                    listener.onConfirm();
                    break;
                case R.id.window_cancle:
                    listener.onCancel();
                    break;
            }
            dismiss();
        }
    }

}
