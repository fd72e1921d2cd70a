package com.braviza.mmke.ui.search.view;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braviza.mmke.R;

/**
 * One tree name per grid cell of HotRecordView, for both the hot list and the search history.
 */
public class HotRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotRecordAdapter() {
        super(R.layout.item_hot_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String name) {
        helper.setText(R.id.tv_hot_name, name);
    }
}
