/*
 * Shows a caller-made view in a dialog pinned to the window's bottom edge, spanning the full width
 * and as tall as the content; back and an outside touch both close it.
 */
package com.braviza.mmke.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.braviza.mmke.R;

/**
 * A dialog at the bottom of the window, as wide as the window, holding the given view.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context, View contentView) {
        super(context, R.style.style_bottomDialog);
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The window's attributes are changed in place and then set again, since the edits
            // only take effect after setAttributes.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }
}
