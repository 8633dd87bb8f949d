/*
 * Row of six single-digit EditText boxes for entering a verification code. Each box accepts one
 * digit. When a box gets text or gains focus, focus() moves focus to the first empty box. Once
 * every box is filled, the digits are joined and passed to OnCodeFinishListener. The delete key
 * clears the last filled box, at most once per 100 ms. This view registers itself as text watcher,
 * key listener and focus listener on every box.
 */
package com.renlavel.intelligence.component;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.util.DensityUtils;

import com.renlavel.intelligencea.R;

public class VerificationCodeView extends LinearLayout implements
        TextWatcher, View.OnFocusChangeListener, View.OnKeyListener {

    /**
     * The array is sized from mEtNumber in the constructor, and focus() and getResult read
     * children by index, so child order must match box order.
     */
    private EditText[] editTextList;// 用于保存单个编辑框
    private OnCodeFinishListener onCodeFinishListener;// 输入完成回调
    /**
     * Starts at 0, so the first delete always passes the 100 ms check.
     */
    private long endTime = 0;// 上次删除操作的时间
    private int mEtNumber = 6;// 编辑框个数
    private Context mContext;

    public interface OnCodeFinishListener {
        // 所有编辑框都填满时回调该接口，返回用户输入的字符串
        public abstract void onCodeFinish(String code);
    }

    public void setOnCodeFinishListener(
            OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    /**
     * The only constructor takes attributes, so this view is built from layout inflation or with
     * an attribute set.
     */
    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editTextList = new EditText[mEtNumber];
        mContext = context;
        initView();
    }

    private void initView() {
        // 循环加入编辑框
        for (int i = 0; i < mEtNumber; i++) {
            EditText et = new EditText(mContext);
            initEditText(et, i);
            addView(et);
            editTextList[i] = et;// 保存到list中
        }
    }

    private void initEditText(EditText et, int i) {
        int margin = DensityUtils.dip2px(5, mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                DensityUtils.dip2px(40, mContext),
                DensityUtils.dip2px(44, mContext));
        lp.leftMargin = margin;
        lp.rightMargin = margin;
        lp.gravity = Gravity.CENTER;
        et.setLayoutParams(lp);
        et.setGravity(Gravity.CENTER);
        // Each box's id equals its index, 0 to 5.
        et.setId(i);
        et.setCursorVisible(true);
        et.setMaxEms(1);
        et.setTextColor(mContext.getResources().getColor(R.color.jc_xi_data_text));
        et.setTextSize(19);
        et.setMaxLines(1);
        String digits = "1234567890";
        // Only the digits 0 to 9 can be typed, and the length filter keeps each box at one
        // character.
        et.setKeyListener(DigitsKeyListener.getInstance(digits));
        InputFilter[] filters = { new InputFilter.LengthFilter(1) };
        et.setFilters(filters);
        et.setPadding(0, 0, 0, 0);
        et.setOnKeyListener(this);
        et.setBackgroundResource(R.drawable.sms_edit_bg_shape);
        et.addTextChangedListener(this);
        et.setOnFocusChangeListener(this);
        et.setOnKeyListener(this);
        et.setLongClickable(false);
        et.setTextIsSelectable(false);
        // A second text watcher per box, besides this view.
        et.addTextChangedListener(new CodeTextWatcher(this, et));
        et.setCustomSelectionActionModeCallback(new SelectionBlockCallback(
                this));
    }

    /**
     * 第一个输入框默认获得焦点
     */
    public void setFocusable() {
        // toggleSoftInput switches the keyboard's current state, so it shows the keyboard only
        // when it is hidden.
        editTextList[0].setFocusable(true);
        InputMethodManager manage = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        manage.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 清空所有编辑框，焦点回到第一个
     */
    public void clearAllText() {
        // Setting empty text does not move focus, because afterTextChanged reacts only to
        // non-empty text. Focusing the first box then runs focus(), which stops at box 0 because
        // it is empty.
        for (EditText et : editTextList) {
            et.setText("");
            et.setCursorVisible(true);
        }
        editTextList[0].requestFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Deleting leaves an empty box, so only typed digits advance focus.
        if (s.length() != 0) {
            focus();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false lets the box still handle the key. onKey fires for both key down and key
        // up, and the 100 ms guard in backFocus keeps one press from clearing two boxes.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            backFocus();// 如果删除键事件则让EditText获得焦点
        }
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the child boxes change; this layout's own enabled state is left as it was.
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            this.getChildAt(i).setEnabled(enabled);
        }
    }

    private void focus() {
        int count = this.getChildCount();
        EditText et = null;
        // Example: with boxes "1", "2" and four empty ones, boxes 0 and 1 lose their cursor and
        // box 2 takes focus.
        for (int i = 0; i < count; i++) {
            et = (EditText) this.getChildAt(i);
            if (et.getText().length() < 1) {// 对每个EditText进行判断如果有一个以上为空就让这个ediText获得焦点
                et.setCursorVisible(true);
                et.requestFocus();
                return;
            } else {
                et.setCursorVisible(false);
            }
        }
        // 所有编辑框都已填写，最后一个不为空时返回结果
        EditText last = (EditText) this.getChildAt(mEtNumber - 1);
        int enable = last.getText().length();
        if (enable > 0) {
            getResult();// 调用最初接口回调
        }
    }

    /**
     * 删除键操作功能：清空最后一个不为空的编辑框并让其获得焦点，
     * 间隔时间内只删除一次，防止把输入内容全部删除了
     */
    private void backFocus() {
        // Example: with "1", "2", "3" and three empty boxes, the loop skips boxes 5 to 3, clears
        // box 2 and focuses it. A press within 100 ms of the last clear changes nothing but still
        // stops the loop.
        long currentTime = System.currentTimeMillis();
        EditText et = null;
        for (int i = mEtNumber - 1; i >= 0; i--) {
            et = (EditText) this.getChildAt(i);
            // 循环判断哪个不为空，则设置空，并且获得焦点
            if (et.getText().length() < 1) {

            } else {
                if (currentTime - endTime > 100) {
                    et.setText("");
                    et.setCursorVisible(true);
                    et.requestFocus();
                    endTime = currentTime;
                }
                return;// 直接结束循环和事件
            }
        }
    }

    /**
     * 回调接口触发
     */
    private void getResult() {
        // Joins the boxes in child order, for example "123456". Without a listener nothing is
        // reported.
        StringBuffer strBuffer = new StringBuffer();
        for (int i = 0; i < mEtNumber; i++) {
            strBuffer
                    .append(((EditText) this.getChildAt(i)).getText().toString());
        }
        if (onCodeFinishListener != null) {
            onCodeFinishListener.onCodeFinish(strBuffer.toString());
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus on any box is redirected to the first empty one. When all boxes are full, focusing
        // any box reports the code again.
        if (hasFocus) {
            focus();
        }
    }

}
