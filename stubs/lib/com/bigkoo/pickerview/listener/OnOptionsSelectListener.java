/*
 * Stand-in for Android-PickerView's OnOptionsSelectListener (not served by any registry): told the
 * chosen position of each column when the picker is confirmed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /**
     * options2 and options3 are 0 for columns the picker does not show; v is the confirm button.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
