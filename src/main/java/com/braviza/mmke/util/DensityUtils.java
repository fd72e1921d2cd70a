package com.braviza.mmke.util;

import android.content.res.Resources;

/**
 * Unit conversion by the screen density.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    /**
     * dp to px, rounded.
     */
    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
