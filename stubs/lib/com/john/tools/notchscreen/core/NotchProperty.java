/*
 * Stand-in for NotchTools' NotchProperty (not served by any registry): what NotchTools found out
 * about the display's notch.
 */
package com.john.tools.notchscreen.core;

public class NotchProperty {

    private final int mMarginTop;

    public NotchProperty(int marginTop) {
        mMarginTop = marginTop;
    }

    /**
     * The height in pixels that a view at the top must keep clear of; 0 without a notch.
     */
    public int getMarginTop() {
        return mMarginTop;
    }
}
