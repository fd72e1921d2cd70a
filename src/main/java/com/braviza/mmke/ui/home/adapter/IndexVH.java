/*
 * Holds the text view of one group title row in the city index, looked up once at creation.
 */
package com.braviza.mmke.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braviza.mmke.R;

class IndexVH extends RecyclerView.ViewHolder {
    TextView tv;
    public IndexVH(View itemView) {
        super(itemView);
        tv = itemView.findViewById(R.id.tv_city_index);
    }
}
