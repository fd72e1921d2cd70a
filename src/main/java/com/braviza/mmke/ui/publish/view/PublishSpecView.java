/*
 * Shows a three-column grid of toggleable tags in one RecyclerView. The grid lists either publish
 * items or spec entries, depending on whether setPublishData or setSpecData last swapped in its
 * own adapter. Tapping a tag flips its chosen flag between "1" and "0". The host reads the choices
 * back through getPublishData or getSpecData and wires the close, cancel and save controls itself
 * through the getters.
 */
package com.braviza.mmke.ui.publish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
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
import com.braviza.mmke.entity.resp.PublishItemBean;
import com.braviza.mmke.entity.resp.SpecListBean;

import java.util.ArrayList;
import java.util.List;

public class PublishSpecView extends LinearLayout {

    private Context mContext;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.rv_publish_item)
    RecyclerView rvPublishItem;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private PublishItemAdapter publishItemAdapter;
    private SpecAdapter specAdapter;
    /**
     * Seven fixed spec entries, built once per view and all starting unchosen. setSpecData updates
     * these same objects and getSpecData returns them, so choices persist across calls.
     */
    private List<SpecListBean> specListBeans;


    public PublishSpecView(Context context) {
        super(context);
        initView(context);
    }

    public PublishSpecView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PublishSpecView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.view_dialog_publish_item_spec, this);
        ButterKnife.bind(this, view);
        specListBeans = new ArrayList<>();
        specListBeans.add(new SpecListBean("高度cm", "gd", "0"));
        specListBeans.add(new SpecListBean("地径cm", "dj", "0"));
        specListBeans.add(new SpecListBean("米径cm", "mj", "0"));
        specListBeans.add(new SpecListBean("胸径cm", "xj", "0"));
        specListBeans.add(new SpecListBean("冠幅cm", "gj", "0"));
        specListBeans.add(new SpecListBean("分支点高cm", "fzdg", "0"));
        specListBeans.add(new SpecListBean("其他cm", "qt", "0"));
        publishItemAdapter = new PublishItemAdapter();
        specAdapter = new SpecAdapter();
        rvPublishItem.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvPublishItem.setHasFixedSize(true);
        publishItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PublishItemBean item = (PublishItemBean) adapter.getItem(position);
                // Any value other than "1", including null, becomes "1", so a tag with no flag is
                // chosen on its first tap.
                if ("1".equals(item.getChosen())) {
                    item.setChosen("0");
                } else {
                    item.setChosen("1");
                }
                // Only this row is redrawn, because a toggle affects no other item.
                adapter.notifyItemChanged(position);
            }
        });

        specAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SpecListBean item = (SpecListBean) adapter.getItem(position);
                if ("1".equals(item.getChosen())) {
                    item.setChosen("0");
                } else {
                    item.setChosen("1");
                }
                adapter.notifyItemChanged(position);
            }
        });
    }

    public void setPublishData(List<PublishItemBean> types) {
        // Null or empty input returns before the adapter is attached, so whichever adapter was
        // shown before stays on screen.
        if (types == null || types.size() == 0) {
            return;
        }
        rvPublishItem.setAdapter(publishItemAdapter);
        // Copies each item, so toggling does not change the caller's beans; getPublishData returns
        // these copies.
        List<PublishItemBean> list = new ArrayList<>();
        for (PublishItemBean type : types){
            list.add(new PublishItemBean(type.getName(),type.getChosen(),type.getId()));
        }
        publishItemAdapter.setList(list);

    }

    public void setSpecData(List<SpecListBean> selecteds) {
        // The adapter is attached before the empty check, so the spec entries show even when
        // nothing was selected.
        rvPublishItem.setAdapter(specAdapter);
        if (selecteds == null || selecteds.size() == 0) {
            specAdapter.setList(specListBeans);
            return;
        }
        // Matches by code: each default entry whose code appears in selecteds becomes chosen and
        // takes that item's max, min and selection. Unmatched entries keep whatever flag they
        // already had, because the list is reused and never reset here.
        for (SpecListBean spec : specListBeans) {
            for (SpecListBean bean : selecteds) {
                if (spec.getCode().equals(bean.getCode())) {
                    spec.setChosen("1");
                    spec.setMax(bean.getMax());
                    spec.setMin(bean.getMin());
                    spec.setSelection(bean.getSelection());
                }
            }
        }
        specAdapter.setList(specListBeans);

    }

    /**
     * Returns every item, chosen or not; callers must check each chosen flag.
     */
    public List<PublishItemBean> getPublishData() {
        return publishItemAdapter.getData();
    }


    /**
     * Returns only entries whose chosen flag is "1", in the fixed order of the defaults. Example:
     * choosing the first and fourth entries gives a list of two, carrying any max, min and
     * selection set by setSpecData.
     */
    public List<SpecListBean> getSpecData() {
        List<SpecListBean> list = new ArrayList<>();
        for (SpecListBean item : specAdapter.getData()) {
            if ("1".equals(item.getChosen())) {
                list.add(item);
            }
        }
        return list;
    }


    /**
     * Exposes the close button; this view sets no click listener on it, so the host must.
     */
    public ImageButton getIbClose() {
        return ibClose;
    }

    /**
     * Exposes the cancel label so the host can attach click handling.
     */
    public TextView getTvCancel() {
        return tvCancel;
    }

    public TextView getTvSave() {
        return tvSave;
    }


    /**
     * Each bind sets both selected states, so a recycled holder does not keep another item's
     * choice.
     */
    static class PublishItemAdapter extends BaseQuickAdapter<PublishItemBean, BaseViewHolder> {

        public PublishItemAdapter() {
            super(R.layout.adapter_publish_spec_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, PublishItemBean item) {
            baseViewHolder.setText(R.id.tv_name, item.getName());
            LinearLayout linearLayout = baseViewHolder.getView(R.id.ll_layout);
            TextView textView = baseViewHolder.getView(R.id.tv_name);
            ImageView imageView = baseViewHolder.getView(R.id.iv_hot);
            // Only the ids "mmdj" and "qdcl" show the iv_hot badge; every other item hides it.
            if ("mmdj".equals(item.getId()) || "qdcl".equals(item.getId())) {
                imageView.setVisibility(VISIBLE);
            } else {
                imageView.setVisibility(GONE);
            }
            if ("1".equals(item.getChosen())) {
                textView.setSelected(true);
                linearLayout.setSelected(true);
            } else {
                textView.setSelected(false);
                linearLayout.setSelected(false);
            }
        }
    }


    /**
     * Uses the same layout and selected styling as PublishItemAdapter, but without the badge.
     */
    static class SpecAdapter extends BaseQuickAdapter<SpecListBean, BaseViewHolder> {

        public SpecAdapter() {
            super(R.layout.adapter_publish_spec_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, SpecListBean item) {
            baseViewHolder.setText(R.id.tv_name, item.getName());
            LinearLayout linearLayout = baseViewHolder.getView(R.id.ll_layout);
            TextView textView = baseViewHolder.getView(R.id.tv_name);
            if ("1".equals(item.getChosen())) {
                textView.setSelected(true);
                linearLayout.setSelected(true);
            } else {
                textView.setSelected(false);
                linearLayout.setSelected(false);
            }
        }
    }
}
