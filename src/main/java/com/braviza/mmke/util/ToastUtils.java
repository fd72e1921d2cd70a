/*
 * Shows a short toast with the given text, from the application or a given context, and returns at
 * once when the message is null or empty.
 */
package com.braviza.mmke.util;

import android.content.Context;
import android.widget.Toast;

import com.braviza.mmke.common.App;

/**
 * Short toasts; an empty message shows nothing.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(String msg) {
        showShort(App.getApp(), msg);
    }

    public static void showShort(Context context, String msg) {
        if (msg == null || msg.isEmpty()) {
            return;
        }
        // The toast is made from the application context, so it does not hold the calling
        // activity.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
