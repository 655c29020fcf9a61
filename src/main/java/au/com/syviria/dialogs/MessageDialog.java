package au.com.syviria.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Message box of the old app: title, message, an optional text entry (hint, initial text, length
 * limit, pattern) and up to two buttons. With an entry, the positive button hands the text to the
 * input listener once it matches the pattern; otherwise the entry shows an error and the dialog
 * stays open.
 */
public class MessageDialog extends Dialog {

    public interface ButtonListener {
        void onClick();
    }

    public interface InputListener {
        void onSubmit(String text);
    }

    private MessageDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;

        public String title;
        public CharSequence message;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        public String inputPattern;
        public InputListener inputListener;
        public String negativeButtonText;
        public ButtonListener negativeButtonListener;

        private boolean hasInput;
        private String inputHint;
        private String inputText;
        private int inputMaxLength;
        private String positiveButtonText;
        private ButtonListener positiveButtonListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder input(String hint, String text) {
            hasInput = true;
            inputHint = hint;
            inputText = text;
            return this;
        }

        public Builder inputMaxLength(int maxLength) {
            hasInput = true;
            inputMaxLength = maxLength;
            return this;
        }

        public Builder positiveButton(String text, ButtonListener listener) {
            positiveButtonText = text;
            positiveButtonListener = listener;
            return this;
        }

        public MessageDialog build() {
            final MessageDialog dialog = new MessageDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

            int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding);

            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(18);
                root.addView(titleView);
            }
            if (!TextUtils.isEmpty(message)) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setPadding(0, padding / 2, 0, padding / 2);
                root.addView(messageView);
            }

            final EditText inputView;
            if (hasInput) {
                inputView = new EditText(context);
                inputView.setSingleLine(true);
                inputView.setHint(inputHint);
                if (inputMaxLength > 0) {
                    inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputMaxLength)});
                }
                if (inputText != null) {
                    inputView.setText(inputText);
                }
                root.addView(inputView);
            } else {
                inputView = null;
            }

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.setGravity(Gravity.END);
            if (negativeButtonText != null) {
                Button negative = new Button(context);
                negative.setText(negativeButtonText);
                negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (negativeButtonListener != null) {
                            negativeButtonListener.onClick();
                        }
                    }
                });
                buttons.addView(negative);
            }
            Button positive = new Button(context);
            positive.setText(positiveButtonText != null ? positiveButtonText : context.getString(android.R.string.ok));
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (inputView != null) {
                        String text = inputView.getText().toString().trim();
                        if (inputPattern != null && !text.matches(inputPattern)) {
                            inputView.setError(inputHint != null ? inputHint : "");
                            return;
                        }
                        dialog.dismiss();
                        if (inputListener != null) {
                            inputListener.onSubmit(text);
                        }
                    } else {
                        dialog.dismiss();
                    }
                    if (positiveButtonListener != null) {
                        positiveButtonListener.onClick();
                    }
                }
            });
            buttons.addView(positive);
            root.addView(buttons);

            dialog.setContentView(root);
            return dialog;
        }
    }
}
