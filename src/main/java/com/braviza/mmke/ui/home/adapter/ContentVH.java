/*
 * Holds the views of one city row, looked up once when the row is created so each bind reuses
 * them.
 */
package com.braviza.mmke.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braviza.mmke.R;

class ContentVH extends RecyclerView.ViewHolder {
    TextView tv;
    ImageView ivLocation;
    public ContentVH(View itemView) {
        super(itemView);
        tv = itemView.findViewById(R.id.tv_name);
        ivLocation = itemView.findViewById(R.id.iv_location);
    }
}
