/*
 * Reads colours and strings through App.getApp(), so callers need no Context of their own.
 */
package com.braviza.mmke.util;

import androidx.core.content.ContextCompat;

import com.braviza.mmke.common.App;

/**
 * Resource look-ups through the application context.
 */
public class ResUtils {

    private ResUtils() {
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(App.getApp(), colorId);
    }

    public static String getText(int stringId) {
        return App.getApp().getString(stringId);
    }
}
