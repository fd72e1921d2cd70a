/*
 * Click callback giving the clicked view, its view type and its position.
 */
package com.braviza.mmke.interfaces;

import android.view.View;

/**
 * @introduction:     item点击监听
 */

public interface OnItemClickListener {

    void onItemClick(View view, int viewType, int position);
}
