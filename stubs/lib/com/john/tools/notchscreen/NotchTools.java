/*
 * Stand-in for NotchTools (not served by any registry): puts an activity's window in full screen
 * and reports how far the display's notch reaches down.
 */
package com.john.tools.notchscreen;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.john.tools.notchscreen.core.NotchProperty;
import com.john.tools.notchscreen.core.OnNotchCallBack;

public class NotchTools {

    private static final NotchTools sFullScreenTools = new NotchTools();

    private NotchTools() {
    }

    public static NotchTools getFullScreenTools() {
        return sFullScreenTools;
    }

    /**
     * Full screen with the status bar hidden; the content stays below a notch.
     */
    public void fullScreenDontUseStatus(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Full screen with the content reaching into the status bar's area, notch included. Once the
     * window is attached the callback gets the notch's height as the margin a top view needs (0
     * where there is no notch).
     */
    public void fullScreenUseStatus(Activity activity, OnNotchCallBack callBack) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }
        View decorView = window.getDecorView();
        decorView.post(() -> {
            int marginTop = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowInsets insets = decorView.getRootWindowInsets();
                DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
                if (cutout != null) {
                    marginTop = cutout.getSafeInsetTop();
                }
            }
            if (callBack != null) {
                callBack.onNotchPropertyCallback(new NotchProperty(marginTop));
            }
        });
    }
}
