package com.braviza.mmke.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.braviza.mmke.R;

/**
 * A message dialog with up to two buttons, made through its Builder. A button is shown only when
 * it was set; its listener gets the dialog.
 */
public class SYDialog extends Dialog implements IDialog {

    /**
     * The dialog's width as a share of the screen width.
     */
    private static final float WIDTH_RATIO = 0.8f;

    private SYDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context mContext;
        private String mContent;
        private int mGravity = Gravity.CENTER;
        private boolean mCancelable;
        private boolean mCancelableOutSide;
        private String mPositiveText;
        private IDialog.OnClickListener mPositiveListener;
        private String mNegativeText;
        private IDialog.OnClickListener mNegativeListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setContent(String content) {
            this.mContent = content;
            return this;
        }

        /**
         * Where the dialog sits in the window, a Gravity value.
         */
        public Builder setGravity(int gravity) {
            this.mGravity = gravity;
            return this;
        }

        /**
         * Whether back closes the dialog; it does not unless set.
         */
        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        /**
         * Whether a touch outside closes the dialog; it does not unless set.
         */
        public Builder setCancelableOutSide(boolean cancelableOutSide) {
            this.mCancelableOutSide = cancelableOutSide;
            return this;
        }

        public Builder setPositiveButton(String text, IDialog.OnClickListener listener) {
            this.mPositiveText = text;
            this.mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, IDialog.OnClickListener listener) {
            this.mNegativeText = text;
            this.mNegativeListener = listener;
            return this;
        }

        /**
         * Builds the dialog and shows it.
         */
        public SYDialog show() {
            final SYDialog dialog = new SYDialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_sy);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelableOutSide);

            TextView tvContent = dialog.findViewById(R.id.tv_sy_content);
            tvContent.setText(mContent);
            bindButton(dialog, (TextView) dialog.findViewById(R.id.tv_sy_negative), mNegativeText, mNegativeListener);
            bindButton(dialog, (TextView) dialog.findViewById(R.id.tv_sy_positive), mPositiveText, mPositiveListener);
            // The divider between the buttons only shows when both are there.
            dialog.findViewById(R.id.view_sy_button_divider).setVisibility(
                    mPositiveText != null && mNegativeText != null ? View.VISIBLE : View.GONE);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(mGravity);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * WIDTH_RATIO);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
            dialog.show();
            return dialog;
        }

        private static void bindButton(final SYDialog dialog, TextView button, String text,
                                       final IDialog.OnClickListener listener) {
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog);
                }
            });
        }
    }
}
