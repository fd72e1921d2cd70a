package com.braviza.mmke.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.braviza.mmke.R;

/**
 * A small modal spinner with a message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    private final TextView mTvMessage;

    public LoadingDialog(Context context) {
        super(context, R.style.style_loading);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        mTvMessage = findViewById(R.id.tv_loading_message);
    }

    public void setMessage(String message) {
        mTvMessage.setText(message);
    }
}
