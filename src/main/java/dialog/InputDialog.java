/*
 * Builds its own views in code and reports to one listener: sendMessage when the button is
 * pressed, and dialogMiss whenever the dialog is dismissed. init must run before setContent
 * because the EditText is only created in init.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A text input at the bottom of the screen with a send button, for the live page's chat.
 */
public class InputDialog extends Dialog {

    public interface InputDialogListener {
        void sendMessage(String content);

        void dialogMiss(String content);
    }

    private InputDialogListener listener;
    private EditText editText;

    public InputDialog(Context context) {
        super(context);
    }

    public void init() {
        LinearLayout layout = new LinearLayout(getContext());
        editText = new EditText(getContext());
        Button send = new Button(getContext());
        send.setText("发送");
        // A width of 0 with weight 1 lets the text field take all the width the button leaves.
        layout.addView(editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        layout.addView(send);
        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.sendMessage(editText.getText().toString());
                }
                // The field is cleared before dismiss, so the dismiss callback that follows sees
                // empty text. Typing "hi" and pressing send gives sendMessage("hi") and then
                // dialogMiss("").
                editText.setText("");
                dismiss();
            }
        });
        // Any other way of closing, such as the back key, reaches dialogMiss with the unsent text
        // still in the field.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.dialogMiss(editText.getText().toString());
                }
            }
        });
    }

    public void setListener(InputDialogListener listener) {
        this.listener = listener;
    }

    public void setContent(String placeholder, String value) {
        editText.setHint(placeholder);
        editText.setText(value);
    }
}
