/*
 * Shows tree search results, one name per row in adapter_search_tree_item, with a null or empty
 * name shown as blank text.
 */
package com.braviza.mmke.ui.my.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braviza.mmke.R;
import com.braviza.mmke.entity.resp.TreeInfoBean;

public class TreeSearchAdapter extends BaseQuickAdapter<TreeInfoBean, BaseViewHolder> {

    public TreeSearchAdapter() {
        super(R.layout.adapter_search_tree_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TreeInfoBean model) {

        // Only the name is bound; no other TreeInfoBean field appears in these rows.
        helper.setText(R.id.tv_tree_name, TextUtils.isEmpty(model.getName()) ? "" : model.getName());
    }
}
