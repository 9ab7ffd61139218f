/*
 * Message dialog built in two steps: the Builder collects the message and each button's text and
 * listener, then create inflates the dialog_custom layout, fills the message view and wires both
 * buttons through bindButton. create only builds the dialog and the caller shows it; the buttons
 * do not close it on their own.
 */
package com.obrinor.shoppingguide.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dataoke.shoppingguide.app681307.R;

/**
 * Message dialog with a positive and a negative button.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        /**
         * Used as the dialog's context.
         */
        private final Activity activity;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(activity);
            // Must come before setContentView; requesting a window feature after content is set
            // throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The layout must contain dialog_message, dialog_positive and dialog_negative; the
            // casts assume a TextView and two Buttons.
            dialog.setContentView(R.layout.dialog_custom);
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
            bindButton(dialog, R.id.dialog_positive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, R.id.dialog_negative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private void bindButton(final CustomDialog dialog, int id, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            Button button = (Button) dialog.findViewById(id);
            // An unset text leaves the button shown with no label.
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the button does nothing and the dialog stays open.
                    if (listener != null) {
                        // Passing the dialog and the which code lets one listener tell the buttons
                        // apart and dismiss the dialog.
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
