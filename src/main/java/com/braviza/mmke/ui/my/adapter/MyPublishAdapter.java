/*
 * Renders one of the user's own published posts per row, with name, title, time, a top marker, a
 * colored status label, an icon chosen from the type and sale flags, and three counters. The
 * Context is kept only to read the color resources for the status text.
 */
package com.braviza.mmke.ui.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braviza.mmke.R;
import com.braviza.mmke.entity.resp.PublishListBean;

public class MyPublishAdapter extends BaseQuickAdapter<PublishListBean, BaseViewHolder> {

    /**
     * Used for resource lookups in convert, so it must be non-null before any row is bound.
     */
    private Context mContext;

    public MyPublishAdapter(Context context) {
        super(R.layout.adapter_my_publish_item);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PublishListBean model) {

        // The top marker is shown only when top is exactly "1"; null or any other value hides it.
        helper.setText(R.id.tv_tree_name, TextUtils.isEmpty(model.getmName()) ? "" : model.getmName())
                .setText(R.id.tv_title, TextUtils.isEmpty(model.getTitle()) ? "" : model.getTitle())
                .setText(R.id.tv_time, !TextUtils.isEmpty(model.getPublishTime()) ? model.getPublishTime() : "")
                .setGone(R.id.tv_top, !"1".equals(model.getTop()));

        TextView tv_state = helper.getView(R.id.tv_state);
        ImageView iv_state = helper.getView(R.id.iv_state);
        // Status "1", "2" and "4" set text and color; any other status clears the text, so a
        // recycled holder does not keep the previous post's status.
        if ("1".equals(model.getStatus())) {
            tv_state.setText("已下架");
            tv_state.setTextColor(mContext.getResources().getColor(R.color.color_FF4A55));
        } else if ("2".equals(model.getStatus())) {
            tv_state.setText("已发布");
            tv_state.setTextColor(mContext.getResources().getColor(R.color.color_light_font));
        } else if ("4".equals(model.getStatus())) {
            tv_state.setText("审核中");
            tv_state.setTextColor(mContext.getResources().getColor(R.color.color_FE7422));
        } else {
            tv_state.setText("");
        }

        // Types "0" and "1" pick different icons; any other type sets no image here.
        if ("0".equals(model.getType())) {
            iv_state.setImageResource(R.mipmap.icon_my_publish);
        } else if ("1".equals(model.getType())) {
            iv_state.setImageResource(R.mipmap.icon_my_buy);
        }

        // Runs after the type check, so a sale flag of "1" overrides whichever type icon was set.
        if ("1".equals(model.getSale())) {
            iv_state.setImageResource(R.mipmap.icon_my_ji);
        }

        // A null or empty count shows as "0", and the span covers only the number; for expose "25"
        // the text is "25 曝光" and characters 0 to 2 are green.
        String exposeStr = TextUtils.isEmpty(model.getExpose()) ? "0" : model.getExpose();
        SpannableString exposeSpan = new SpannableString(exposeStr + " 曝光");
        // EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either edge of
        // the number.
        exposeSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#17B883")), 0, exposeStr.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Views and shares follow the same pattern, with only the leading count colored.
        String watchStr = TextUtils.isEmpty(model.getWatch()) ? "0" : model.getWatch();
        SpannableString watchSpan = new SpannableString(watchStr + " 查看");
        watchSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#17B883")), 0, watchStr.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        String shareStr = TextUtils.isEmpty(model.getShare()) ? "0" : model.getShare();
        SpannableString shareSpan = new SpannableString(shareStr + " 人分享");
        shareSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#17B883")), 0, shareStr.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.tv_expose, exposeSpan)
                .setText(R.id.tv_watch, watchSpan)
                .setText(R.id.tv_share, shareSpan);
    }
}
