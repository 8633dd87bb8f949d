/*
 * Dialog that shows a captcha image and collects the typed code, reporting every outcome to a
 * VerifyListener. The caller sets the listener and then passes each new captcha bitmap to
 * showCaptcha. Taps on the image, cancel and OK all reach one shared CodeClickListener, which
 * checks the network and the input before calling onRefreshCode, onCancel or onSubmit. All three
 * constructors build the same full-width layout from common_sms_dialog_layout.
 */
package com.renlavel.intelligence.component;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.util.AppUtils;
import app.util.NetworkUtils;
import com.renlavel.intelligencea.R;

/**
 * 图片验证码输入对话框
 */
public class VerifyCodeDialog extends Dialog {

    /**
     * Must be set through setListener before any button or the image is tapped, since clicks call
     * it without a null check.
     */
    private VerifyListener listener;

   /**验证码输入框 */
    private EditText codeEditText;

    /**验证码图片 */
    private ImageView codeImageView;
    
    private ShapeTextView cancelButton;

    private ShapeTextView okButton;

    private PopupWindow popupWindow = null;

    /**
     * Read at click time for network checks and toasts; setContext can replace the constructor's
     * value.
     */
    private Context context;

	private boolean enabledFlag = true;

    public void setEnabledFlag(boolean enabledFlag) {
		this.enabledFlag = enabledFlag;
	}

	public void setContext(Context context){
        this.context=context;
    }


    /**
     * requestWindowFeature is called before setContentView, as Dialog requires. One listener
     * instance serves all three clickable views and dispatches by view id.
     */
    public VerifyCodeDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mPopView = (LinearLayout) inflater.inflate(R.layout.common_sms_dialog_layout, null);

        cancelButton=(ShapeTextView) mPopView.findViewById(R.id.cancelBtn);
        okButton=(ShapeTextView) mPopView.findViewById(R.id.okBtn);
        codeEditText=(EditText) mPopView.findViewById(R.id.editPasswordConfirm);
        codeImageView=(ImageView) mPopView.findViewById(R.id.check_code_btn);

        CodeClickListener codeClickListener=new CodeClickListener();
        okButton.setOnClickListener(codeClickListener);
        cancelButton.setOnClickListener(codeClickListener);
        codeImageView.setOnClickListener(codeClickListener);

        setContentView(mPopView);
        bindFocusListener();

        // Widens the window to the full display width. A transparent ColorDrawable replaces the
        // default window background, so only the inflated layout is drawn.
        Display dm = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        lp.width=dm.getWidth();
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable());

        // Assigned after setup here, while the other constructors assign it first; nothing in
        // setup reads it.
        this.context=context;

    }

    /**
     * Same setup with a theme resource; keep it in step with the first constructor when changing
     * the layout or listeners.
     */
    public VerifyCodeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context=context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mPopView = (LinearLayout) inflater.inflate(R.layout.common_sms_dialog_layout, null);

        cancelButton=(ShapeTextView) mPopView.findViewById(R.id.cancelBtn);
        okButton=(ShapeTextView) mPopView.findViewById(R.id.okBtn);
        codeEditText=(EditText) mPopView.findViewById(R.id.editPasswordConfirm);
        codeImageView=(ImageView) mPopView.findViewById(R.id.check_code_btn);

        CodeClickListener codeClickListener=new CodeClickListener();
        okButton.setOnClickListener(codeClickListener);
        cancelButton.setOnClickListener(codeClickListener);
        codeImageView.setOnClickListener(codeClickListener);

        setContentView(mPopView);
        bindFocusListener();

        Display dm = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        lp.width=dm.getWidth();
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * Same setup, also forwarding cancelable and the cancel listener to Dialog.
     */
    protected VerifyCodeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mPopView = (LinearLayout) inflater.inflate(R.layout.common_sms_dialog_layout, null);

        cancelButton=(ShapeTextView) mPopView.findViewById(R.id.cancelBtn);
        okButton=(ShapeTextView) mPopView.findViewById(R.id.okBtn);
        codeEditText=(EditText) mPopView.findViewById(R.id.editPasswordConfirm);
        codeImageView=(ImageView) mPopView.findViewById(R.id.check_code_btn);

        CodeClickListener codeClickListener=new CodeClickListener();
        okButton.setOnClickListener(codeClickListener);
        cancelButton.setOnClickListener(codeClickListener);
        codeImageView.setOnClickListener(codeClickListener);

        setContentView(mPopView);
        bindFocusListener();

        Display dm = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        lp.width=dm.getWidth();
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable());
    }


    /**
     * Attaches a CodeFocusListener to the code input; every constructor calls it once the view is
     * built.
     */
    private void bindFocusListener(){
        codeEditText.setOnFocusChangeListener(new CodeFocusListener(this));
    }
    
    @Override
    public void dismiss() {
    	super.dismiss();
    }

    public void setListener(VerifyListener listener) {
        this.listener = listener;
    }

    /**
     * Non-static inner class, so each instance reads the fields of the dialog that created it.
     */
    public class CodeClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch(v.getId()){
                // A refresh is requested only while online; offline, a toast is shown and the
                // current image stays.
                case R.id.check_code_btn:
                    if(!NetworkUtils.isNetworkAvailable(context)){
                        ToastUtil.showCustomToast(context,"网络未连接");
                    }else{
                        listener.onRefreshCode();
                    }
                    break;
                // Cancel and OK both hide the keyboard before anything else happens.
                case R.id.cancelBtn:
                	AppUtils.hideKeyboard(codeEditText);
                    listener.onCancel();
                    break;
                case  R.id.okBtn:
                	AppUtils.hideKeyboard(codeEditText);
                    // Input is trimmed, so " a7Kx " becomes "a7Kx". The network check runs first:
                    // an offline tap with an empty box reports the network, and only non-blank
                    // codes reach onSubmit.
                    String code=codeEditText.getText().toString().trim();
                    if(!NetworkUtils.isNetworkAvailable(context)){
                        ToastUtil.showCustomToast(context,"网络未连接");
                    }else if(TextUtils.isEmpty(code)){
                        ToastUtil.showCustomToast(context,"请输入正确图片验证码");
                    }else{
                        listener.onSubmit(code);
                    }
                    break;
                default:
                break;
            }
        }
    }

    /**
     * 显示验证码图片，验证码输入框自动获取焦点并弹出键盘。
     */
    public void showCaptcha(Bitmap bitmap){
        codeImageView.setImageBitmap(bitmap);
        // setFocusable and setFocusableInTouchMode must come before requestFocus, which a
        // non-focusable view refuses.
        codeEditText.setFocusable(true);
        codeEditText.setFocusableInTouchMode(true);
        codeEditText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Clears any earlier entry so each new captcha starts blank.
        codeEditText.setText("");
    }
	/**
	 * Blocks or restores taps on OK only; cancel and the image stay active.
	 */
	public void setOkClickable(boolean ok){
		okButton.setClickable(ok);
	}


    /**
     * Called on the UI thread from CodeClickListener; onSubmit receives the trimmed, non-empty
     * code.
     */
    public interface VerifyListener{
        void onCancel();
        void onSubmit(String code);
        void onRefreshCode();
    }
}
