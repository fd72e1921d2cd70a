package com.braviza.mmke.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The send-code countdown on a TextView: while it runs the view is disabled and shows the seconds
 * left; when it finishes (or onFinish is called early) the view gets its text back and is enabled.
 */
public class CountDownUtils extends CountDownTimer {

    private static final long TOTAL_MILLIS = 60 * 1000L;
    private static final long INTERVAL_MILLIS = 1000L;

    private final TextView mTextView;
    /**
     * The text the view had when the countdown was made; it is shown again on finish.
     */
    private final CharSequence mOriginText;

    public CountDownUtils(TextView textView) {
        super(TOTAL_MILLIS, INTERVAL_MILLIS);
        this.mTextView = textView;
        this.mOriginText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    /**
     * Stops the countdown and restores the view; callers may call it before the time is up.
     */
    @Override
    public void onFinish() {
        cancel();
        mTextView.setText(mOriginText);
        mTextView.setEnabled(true);
    }
}
