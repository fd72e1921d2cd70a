package com.braviza.mmke.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器基类: one row per item of mDataList; subclasses create and bind the holders.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> mDataList = new ArrayList<>();

    protected Context mContext;

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

}
