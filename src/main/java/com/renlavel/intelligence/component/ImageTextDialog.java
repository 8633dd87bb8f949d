/*
 * Shows a full-screen popup with a top image, an HTML content text, an HTML bottom text and a
 * bottom button. Tapping the bottom text or the button dismisses the popup and then calls
 * onTextClick or onButtonClick. context, texts, imageUrl and callback must be set before show().
 * The image comes from the "/popwindow/" cache directory under the last path segment of imageUrl.
 * Its displayed height is capped so that very tall bitmaps do not stretch the popup.
 */
package com.renlavel.intelligence.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.BitmapCache;
import app.util.DensityUtils;
import app.util.FileUtil;

import com.google.inject.Singleton;
import com.renlavel.intelligencea.R;

@Singleton
public class ImageTextDialog {
    private Context context;
    private LinearLayout wordsLayout;
    private ImageView imageView;
    private TextView bottomText, contentText;
    private Button bottomButton;
    private PopupWindow popupWindow = null;
    private boolean outsideTouchable = true;
    public boolean visible = false;
    private String contentHtml, bottomHtml, imageUrl;
    private ImageTextDialogCallback callback;
    private String imageName, imageDir;

    public interface ImageTextDialogCallback {
        void onButtonClick();
        void onTextClick();
        void onDismiss();
    }
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
    public void setCallback(ImageTextDialogCallback callback) {
        this.callback = callback;
    }
    public void setTexts(String contentHtml, String bottomHtml) {
        this.contentHtml = contentHtml;
        this.bottomHtml = bottomHtml;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setContext(Context context) {
        this.context = context;
    }
    public void setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    /**
     * Each call inflates a new view and replaces popupWindow. The views must be found before
     * bindContent, which writes to them.
     */
    public PopupWindow show(View anchor) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.common_img_text_mix_dialog_layout, null);
        imageView = (ImageView) view.findViewById(R.id.dialog_top_img);
        bottomText = (TextView) view.findViewById(R.id.dialog_bottom_text);
        bottomButton = (Button) view.findViewById(R.id.dialog_bottom_btn);
        wordsLayout = (LinearLayout) view.findViewById(R.id.words_content_layout);
        LinearLayout topLayout = (LinearLayout) view.findViewById(R.id.topLayout);
        contentText = (TextView) view.findViewById(R.id.dialogContentText);
        bindContent();

        Bitmap bitmap = loadImage();

        // Example: if width is 804 and the bitmap is 500 x 800, rate is 1.608. Uncapped, the
        // height would be 1286 plus the 40-dp strip. Because 800 > 400, the height becomes 400 *
        // 1.608 = 643 plus the strip.
        if (bitmap != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
            int margin = DensityUtils.dip2px(46, topLayout.getContext());
            int width = DensityUtils.getScreenWidth(context) - margin * 2;
            double rate = (double) width / (double) bitmap.getWidth();
            int height = (int) ((double) bitmap.getHeight() * rate) + DensityUtils.dip2px(40, context);

            if(bitmap.getHeight() > 400) {
                height = (int) ((double) 400 * rate) + DensityUtils.dip2px(40, context);
            }
            lp.width = width;
            lp.height = height;
            topLayout.setLayoutParams(lp);
        }
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        // Unlike ImageDialog, this passes true rather than the outsideTouchable field.
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        // 允许用户在PopWindow之外的地方触摸消失window
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 显示PopupWindow
        popupWindow.showAtLocation(anchor, Gravity.CENTER, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusability is applied after showing, and update() pushes it to the visible window.
        popupWindow.setFocusable(true);
        popupWindow.update();
        // Only the bottom text and the bottom button get listeners; taps on the image do nothing.
        bottomText.setOnClickListener(new ButtonClickListener());
        bottomButton.setOnClickListener(new ButtonClickListener());
        return popupWindow;
    }

    /**
     * dismiss() runs before the callback, so the popup is already closing when onTextClick or
     * onButtonClick runs. A null callback would throw here.
     */
    public class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            dismiss();
            int id = view.getId();
            if(id == R.id.dialog_bottom_text) {
                callback.onTextClick();
            } else if(id == R.id.dialog_bottom_btn) {
                callback.onButtonClick();
            }
        }
    }

    /**
     * An empty or null HTML string leaves the text from the layout in place.
     */
    private void bindContent() {
        if(!TextUtils.isEmpty(contentHtml)) {
            contentText.setText(Html.fromHtml(this.contentHtml));
        }
        if(!TextUtils.isEmpty(bottomHtml)) {
            bottomText.setText(Html.fromHtml(this.bottomHtml));
        }
        loadImage();
    }

    /**
     * Each call appends one more inflated HTML line to wordsLayout, so repeated calls stack up
     * lines.
     */
    private void addWordLine(String str) {
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_text_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.text_words_line);
        textView.setText(Html.fromHtml(str));
        wordsLayout.addView(view);
    }

    /**
     * Also stores the derived directory and file name in fields. Example: "/x/banner.jpg" gives
     * imageName "banner.jpg".
     */
    private Bitmap loadImage() {
        //第一步 获取图片文件夹
        imageDir = FileUtil.getDirPath(context, "/popwindow/");
        //第二步 获取图片名字，即url最后一个 / 后面的字符串
        if (!TextUtils.isEmpty(imageUrl)) {
            imageName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.length());
            Bitmap bitmap = BitmapCache.getInstance().loadFromPath(imageDir + imageName);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                return bitmap;
            }
        }
        return null;
    }

    /**
     * Exceptions from dismissing are printed and swallowed.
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

    /**
     * Returns false before the first show().
     */
    public boolean isShowing() {
        return popupWindow == null ? false : popupWindow.isShowing();
    }

}
