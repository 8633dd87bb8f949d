/*
 * Shows a non-cancelable, centered dialog with a message and two buttons. The OK button opens the
 * login screen and the cancel button opens the main screen. getInstance hands out one shared
 * helper and overwrites its context and content on every call, so show() uses whatever was set
 * last. The two redirect listeners dismiss the dialog and set the dialog field to null, so the
 * next show() builds a fresh dialog.
 */
package com.renlavel.intelligence.component;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renlavel.intelligencea.R;

public class AlertDialogHelper {

    private static AlertDialogHelper instance;
    AlertDialog dialog;
    private View dialogView;
    Context context;
    private TextView contentView;
    private String title;
    private String content;

    /**
     * An existing instance keeps its dialog field, so a dialog that is already showing is not
     * rebuilt here even though its context and content are replaced.
     */
    public static AlertDialogHelper getInstance(Context ctx, String content) {
        if (instance == null) {
            instance = new AlertDialogHelper(ctx, content);
        }
        instance.context = ctx;
        instance.content = content;
        return instance;
    }

    public AlertDialogHelper(Context ctx, String content) {
        this.context = ctx;
        this.content = content;
    }

    public View createView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        dialogView = inflater.inflate(R.layout.common_alertdialog_layout, null);
        bindViews();
        return dialogView;
    }

    private void bindViews() {
        TextView okButton = (TextView) dialogView.findViewById(R.id.windowOk);
        TextView cancleButton = (TextView) dialogView.findViewById(R.id.windowCancle);
        contentView = (TextView) dialogView.findViewById(R.id.windowContent);
        contentView.setText(content);

        okButton.setOnClickListener(new LoginRedirectListener(this));
        cancleButton.setOnClickListener(new MainRedirectListener(this));
    }

    public void show() {
        try {
            // While a dialog is showing, show() does nothing.
            if (dialog == null || (!dialog.isShowing())) {
                dialog = new AlertDialog.Builder(context).create();
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.show();
                dialog.setCancelable(false);
                // The content view is set after show() because the dialog builds its own layout
                // when first shown, which would replace a view set earlier.
                dialog.getWindow().setContentView(createView());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
