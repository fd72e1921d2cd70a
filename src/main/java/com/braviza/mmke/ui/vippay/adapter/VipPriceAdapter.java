package com.braviza.mmke.ui.vippay.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braviza.mmke.R;
import com.braviza.mmke.entity.resp.VipPriceBean;

/**
 * Price options of one member level, each with its name and price. The option at mPosition
 * shows as chosen; -1 means none has been chosen yet.
 */
public class VipPriceAdapter extends BaseQuickAdapter<VipPriceBean, BaseViewHolder> {

    private int mPosition = -1;

    public VipPriceAdapter() {
        super(R.layout.item_vip_price);
    }

    /**
     * Marks the option at position as chosen and rebinds every row, so the previous choice loses
     * its mark wherever it is.
     */
    public void setmPosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VipPriceBean item) {
        // A null price is concatenated as it is, the same as the pay label does.
        helper.setText(R.id.tv_vip_name, TextUtils.isEmpty(item.getName()) ? "" : item.getName())
                .setText(R.id.tv_vip_price, "\u00A5" + item.getPrice());
        helper.getView(R.id.ll_vip_price).setSelected(getItemPosition(item) == mPosition);
    }
}
