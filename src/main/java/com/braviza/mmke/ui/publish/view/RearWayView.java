/*
 * Shows a four-column grid of tree options under a header whose text depends on the type passed to
 * setData. With type "treeLevel" the grid acts as a single choice; otherwise each option toggles
 * on its own. getData reports the chosen codes in the form that matches the mode. The delete icon
 * is exposed through getIvDel for the host to handle.
 */
package com.braviza.mmke.ui.publish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braviza.mmke.R;
import com.braviza.mmke.entity.resp.TreeLevelWayBean;

import java.util.List;

public class RearWayView extends LinearLayout {
    private Context mContext;
    private RearWayAdapter rearWayAdapter;
    /**
     * Set only by setData; while it is null, clicks and getData follow the multi-choice path.
     */
    private String type;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.rv_tree)
    RecyclerView rvTree;
    @BindView(R.id.tv_publish_level_rear)
    TextView tvPublishLevelRear;


    public RearWayView(Context context) {
        super(context);
        initView(context);
    }

    public RearWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RearWayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.view_rear_way, this);
        ButterKnife.bind(this, view);
        rearWayAdapter = new RearWayAdapter();
        rvTree.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvTree.setAdapter(rearWayAdapter);
        rvTree.setHasFixedSize(true);
        rearWayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                TreeLevelWayBean item = (TreeLevelWayBean) adapter.getItem(position);
                // Single choice: tapping an unchosen option clears every flag and marks that
                // option, redrawing all rows because two can change. Tapping the chosen option
                // does nothing, so it cannot be deselected.
                if ("treeLevel".equals(type)) {
                    if (!"1".equals(item.getChosen())) {
                        for (TreeLevelWayBean treeLevelWayBean : rearWayAdapter.getData()) {
                            treeLevelWayBean.setChosen("0");
                        }
                        item.setChosen("1");
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Multi choice: the tapped option flips between "1" and "0", and only its row
                    // is redrawn.
                    if (!"1".equals(item.getChosen())) {
                        item.setChosen("1");
                    } else {
                        item.setChosen("0");
                    }
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Single choice returns the code of the first chosen option, or an empty string when none is
     * chosen. Multi choice joins the chosen codes with commas: options a, b, c with a and c chosen
     * give "a,c", and no chosen options give an empty string.
     */
    public String getData() {
        if ("treeLevel".equals(type)) {
            for (TreeLevelWayBean bean : rearWayAdapter.getData()) {
                if ("1".equals(bean.getChosen())) {
                    return bean.getCode();
                }
            }
            return "";
        } else {
            if (rearWayAdapter.getData().size() == 0) {
                return "";
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (TreeLevelWayBean bean : rearWayAdapter.getData()) {
                if ("1".equals(bean.getChosen())) {
                    stringBuilder.append(bean.getCode()).append(",");
                }
            }
            if (stringBuilder.length() == 0) {
                return "";
            }
            return stringBuilder.substring(0, stringBuilder.length() - 1);
        }
    }


    /**
     * Records the mode before the list is shown, so clicks and getData use it; the options appear
     * with their existing chosen flags.
     */
    public void setData(String type, List<TreeLevelWayBean> data) {
        this.type = type;
        if ("treeLevel".equals(type)) {
            tvPublishLevelRear.setText("苗木品级");
        } else {
            tvPublishLevelRear.setText("培育方式");
        }
        rearWayAdapter.setList(data);
    }

    /**
     * Exposes the delete icon; this view attaches no listener to it.
     */
    public ImageView getIvDel() {
        return ivDel;
    }


    static class RearWayAdapter extends BaseQuickAdapter<TreeLevelWayBean, BaseViewHolder> {

        public RearWayAdapter() {
            super(R.layout.adapter_level_way_item);
        }


        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, TreeLevelWayBean bean) {
            TextView textView = baseViewHolder.getView(R.id.tv_name);
            textView.setText(bean.getName());
            // Both branches are needed because holders are recycled and would otherwise keep
            // another option's selected state.
            if ("1".equals(bean.getChosen())) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
        }
    }
}
