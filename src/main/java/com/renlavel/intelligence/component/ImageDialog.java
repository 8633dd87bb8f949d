/*
 * Shows a full-screen popup with an image loaded from a local cache and a delete button. A tap on
 * either one dismisses the popup and then reports to the callback which view was tapped. context,
 * imageUrl and callback must be set before show(), because show() reads the first two and the
 * click and dismiss listeners call the callback. The image file is looked up in the "/popwindow/"
 * directory under the last path segment of imageUrl. When no cached bitmap is found, the image
 * container keeps its layout size.
 */
package com.renlavel.intelligence.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
public class ImageDialog {
    private Context context;
    private ImageView image;
    private Button deleteButton;
    private TextView contentText;
    private PopupWindow popupWindow = null;
    private boolean outsideTouchable = true;
    public boolean visible = false;
    private String imageUrl;
    ImageDialogCallback callback;
    private String imageDir;

    public interface ImageDialogCallback {

        void onDeleteClick();

        void onImageClick();

        void onDismiss();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setCallback(ImageDialogCallback callback) {
        this.callback = callback;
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
     * Each call inflates a new view and a new PopupWindow and replaces the previous popupWindow
     * reference. loadImage must run after image is found, because it sets the bitmap on that view.
     */
    public PopupWindow show(View anchor) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.common_img_dialog_layout, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.imgContaner);
        deleteButton = (Button) view.findViewById(R.id.dialog_delete_btn);
        image = (ImageView) view.findViewById(R.id.dialog_marketing_img);
        Bitmap bitmap = loadImage();

        // Sizing example: on a 1080 px wide screen, if dip2px(46) gives 138 px, width is 1080 -
        // 276 = 804. A 400 x 600 bitmap then gives 804 / 400 * 600 = 1206 px, plus the dip2px(40)
        // strip.
        if (bitmap != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            int margin = DensityUtils.dip2px(46, layout.getContext());
            int width = DensityUtils.getScreenWidth(context) - 2 * margin;
            int height = (int) ((double) width / (double) bitmap.getWidth() * (double) bitmap.getHeight()) + DensityUtils.dip2px(40, context);
            lp.width = width;
            lp.height = height;
            layout.setLayoutParams(lp);
        }
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.update();

        // A background drawable is set so that touches outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(anchor, Gravity.CENTER, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusability is applied after showing, and update() pushes it to the visible window.
        popupWindow.setFocusable(true);
        popupWindow.update();

        // One listener class serves both views and routes by view id.
        deleteButton.setOnClickListener(new ImageClickListener());
        image.setOnClickListener(new ImageClickListener());

        popupWindow.setOnDismissListener(new ImageDialogDismissListener(this));
        return popupWindow;
    }

    /**
     * dismiss() runs first, and the popup's dismiss listener calls callback.onDismiss before
     * onDeleteClick or onImageClick runs.
     */
    public class ImageClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            dismiss();
            int id = view.getId();
            if (id == R.id.dialog_delete_btn) {
                callback.onDeleteClick();
            } else if (id == R.id.dialog_marketing_img) {
                callback.onImageClick();
            }
        }
    }


    /**
     * Example: a url ending in "/img/ad.png" looks up imageDir + "ad.png". A url with no "/" gives
     * lastIndexOf -1, so the whole url is used as the name. An empty url or a missing file returns
     * null.
     */
    private Bitmap loadImage() {
        //第一步 获取图片文件夹
        imageDir = FileUtil.getDirPath(context, "/popwindow/");
        //第二步 获取图片名字，即url最后一个 / 后面的字符串
        if (!TextUtils.isEmpty(imageUrl)) {
            String imageName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.length());
            Bitmap bitmap = BitmapCache.getInstance().loadFromPath(imageDir + imageName);
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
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
