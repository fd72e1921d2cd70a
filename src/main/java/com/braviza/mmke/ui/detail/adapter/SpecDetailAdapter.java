package com.braviza.mmke.ui.detail.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braviza.mmke.R;
import com.braviza.mmke.entity.resp.SpecListBean;

/**
 * Read-only spec rows of a listing's detail: the spec name (its unit included, e.g. "高度cm")
 * and its value.
 */
public class SpecDetailAdapter extends BaseQuickAdapter<SpecListBean, BaseViewHolder> {

    public SpecDetailAdapter() {
        super(R.layout.item_spec_detail);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SpecListBean item) {
        String min = TextUtils.isEmpty(item.getMin()) ? "" : item.getMin();
        String value = min;
        // Selection "1" is a range, shown as "min-max" (e.g. "100-150"); any other value is the
        // single value held in min, as the publish screens send it.
        if ("1".equals(item.getSelection()) && !TextUtils.isEmpty(item.getMax())) {
            value = min + "-" + item.getMax();
        }
        helper.setText(R.id.tv_spec_name, TextUtils.isEmpty(item.getName()) ? "" : item.getName())
                .setText(R.id.tv_spec_value, value);
    }
}
