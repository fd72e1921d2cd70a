/*
 * Binds each draft post to an item_drafts row, hiding the title view when the title is empty and
 * labeling the row by the draft's type.
 */
package com.braviza.mmke.ui.my.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braviza.mmke.R;
import com.braviza.mmke.entity.resp.PublishListBean;

public class DraftsAdapter extends BaseQuickAdapter<PublishListBean, BaseViewHolder> {

    public DraftsAdapter() {
        super(R.layout.item_drafts);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PublishListBean model) {
        // A null or empty title or time becomes "", and any type other than "1", null included,
        // gets the second (supply) draft label.
        helper.setText(R.id.tv_title, TextUtils.isEmpty(model.getTitle()) ? "" : model.getTitle())
                .setGone(R.id.tv_title, TextUtils.isEmpty(model.getTitle()))
                .setText(R.id.tv_date, !TextUtils.isEmpty(model.getPublishTime()) ? model.getPublishTime() : "")
                .setText(R.id.tv_type, "1".equals(model.getType()) ? "求购草稿" : "供应草稿");
    }
}
