/*
 * Lists stocked trees in rows with two modes. In edit mode each row shows a delete icon and hides
 * its review status; otherwise a status label appears for pending or rejected trees. setEdit
 * switches every row's mode at once.
 */
package com.braviza.mmke.ui.my.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braviza.mmke.R;
import com.braviza.mmke.entity.resp.TreeInfoBean;

public class TreeStockAdapter extends BaseQuickAdapter<TreeInfoBean, BaseViewHolder> {

    /**
     * False until setEdit is called, so rows start in view mode.
     */
    private boolean isEdit;

    public TreeStockAdapter() {
        super(R.layout.adapter_tree_stock_item);
    }

    public void setEdit(boolean edit){
        isEdit = edit;
        // Every row must be rebound because convert reads isEdit only when a row binds.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TreeInfoBean model) {

        TextView tv_state = helper.getView(R.id.tv_tree_state);
        ImageView iv_del = helper.getView(R.id.iv_del);
        helper.setText(R.id.tv_tree_name, TextUtils.isEmpty(model.getName()) ? "" : model.getName());

        if (isEdit) {
            iv_del.setVisibility(View.VISIBLE);
            tv_state.setVisibility(View.GONE);
        } else {
            iv_del.setVisibility(View.GONE);
            if ("0".equals(model.getStatus())) {
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("待审核");
            } else if ("1".equals(model.getStatus())) {
                // Status "1" needs no label, so the label stays hidden.
                tv_state.setVisibility(View.GONE);
            } else if ("2".equals(model.getStatus())) {
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("不通过");
            }
        }
    }
}
