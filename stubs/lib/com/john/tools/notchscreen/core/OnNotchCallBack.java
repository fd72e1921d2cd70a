/*
 * Stand-in for NotchTools' OnNotchCallBack (not served by any registry): told the notch's
 * properties once the window is attached.
 */
package com.john.tools.notchscreen.core;

public interface OnNotchCallBack {

    void onNotchPropertyCallback(NotchProperty notchProperty);
}
