package com.braviza.mmke.ui.detail.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braviza.mmke.R;
import com.braviza.mmke.entity.req.OfferListBean;

/**
 * Offer rows. Built with true it lists the user's own offers: each row names the demanded tree
 * and has the re-price button. Built with false it lists offers received on a demand: each row
 * names the user who offered, with no re-price button.
 */
public class OfferListAdapter extends BaseQuickAdapter<OfferListBean, BaseViewHolder> {

    private boolean isMine;

    public OfferListAdapter(boolean isMine) {
        super(R.layout.item_offer_list);
        this.isMine = isMine;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OfferListBean item) {
        String name = isMine ? item.getmName() : item.getUserName();
        String province = TextUtils.isEmpty(item.getProvinceName()) ? "" : item.getProvinceName();
        String city = TextUtils.isEmpty(item.getCityName()) ? "" : item.getCityName();
        helper.setText(R.id.tv_offer_name, TextUtils.isEmpty(name) ? "" : name)
                .setText(R.id.tv_offer_price, TextUtils.isEmpty(item.getOfferPrice()) ? "" : "\u00A5" + item.getOfferPrice())
                .setText(R.id.tv_offer_address, province + city)
                .setText(R.id.tv_offer_time, TextUtils.isEmpty(item.getOfferTime()) ? "" : item.getOfferTime())
                .setGone(R.id.tv_repeat_price, !isMine);
    }
}
