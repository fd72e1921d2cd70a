/*
 * Binds each publish listing to a home list row: text fields fall back to empty text, or to a
 * placeholder for the details. Icons, price, level, count and action views are shown or hidden
 * from the listing's codes and from whether the signed-in user owns it. Views that a branch may
 * hide are set explicitly either way, so a recycled row does not keep the previous listing's
 * state.
 */
package com.braviza.mmke.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braviza.mmke.R;
import com.braviza.mmke.common.App;
import com.braviza.mmke.entity.resp.PublishListBean;
import com.braviza.mmke.manager.AccountManager;
import com.braviza.mmke.util.ImageLoadUtils;
import com.braviza.mmke.util.StringUtils;

public class HomeListAdapter extends BaseQuickAdapter<PublishListBean, BaseViewHolder> {

    public HomeListAdapter() {
        super(R.layout.item_home_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, PublishListBean po) {
        // The publish fields default to empty text and the details to a fixed placeholder; the
        // iv_ji mark shows only when the sale code is exactly "1".
        holder.setText(R.id.tv_name, TextUtils.isEmpty(po.getmName()) ? "" : po.getmName())
                .setText(R.id.tv_time, TextUtils.isEmpty(po.getPublishTime()) ? "" : po.getPublishTime())
                .setText(R.id.tv_info, TextUtils.isEmpty(po.getInfo()) ?"没有更新详细信息": po.getInfo())
                .setText(R.id.tv_user_nick, TextUtils.isEmpty(po.getUserName()) ? "" : po.getUserName())
                .setText(R.id.tv_title, TextUtils.isEmpty(po.getTitle()) ? "" : po.getTitle())
                .setGone(R.id.iv_ji, !"1".equals(po.getSale()))
        ;
        TextView tvChat = holder.getView(R.id.tv_online_chat);
        TextView tvPrice = holder.getView(R.id.tv_commit_price);
        TextView tvTagPrice = holder.getView(R.id.tv_price);
        TextView tvLevel = holder.getView(R.id.tv_level);
        TextView tvNum = holder.getView(R.id.tv_num);
        TextView tvTime = holder.getView(R.id.tv_time);

        TextView tvPlace = holder.getView(R.id.tv_address);
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        ImageView ivIcon = holder.getView(R.id.iv_user_level);
        ImageLoadUtils.loadRoundImage(App.getApp(), po.getHeadImg(), ivAvatar,R.mipmap.img_def_avatar);
        // The address shows the parts that are present, and is cleared when neither is, so a
        // recycled row does not keep the previous listing's address.
        tvPlace.setText(StringUtils.joinPresent(po.getProvinceName(), po.getCityName()));//地址
        // Made visible first so a row recycled from a hidden icon shows one again; level codes "1"
        // to "3" pick an icon, and any other code, null included, hides it.
        ivIcon.setVisibility(View.VISIBLE);
        if("1".equals(po.getLevelCode())){
            ivIcon.setImageResource(R.mipmap.ic_level_1);
        }else if("2".equals(po.getLevelCode())){
            ivIcon.setImageResource(R.mipmap.ic_level_2);
        }else if("3".equals(po.getLevelCode())){
            ivIcon.setImageResource(R.mipmap.ic_level_3);
        }else{
            ivIcon.setVisibility(View.GONE);
        }
        // Shows a range when both bounds are present, e.g. min "10" and max "20" give "¥10-20";
        // with only min it is "¥10"; without min the tag hides even if max is set.
        if(!TextUtils.isEmpty(po.getMinPrice())){
            tvTagPrice.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(po.getMaxPrice())){
                tvTagPrice.setText("\u00A5"+po.getMinPrice()+"-"+po.getMaxPrice());
            }else{
                tvTagPrice.setText("\u00A5"+po.getMinPrice());
            }
        }else{
            tvTagPrice.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(po.getTreeLevel())){
            tvLevel.setText(po.getTreeLevel());
            tvLevel.setVisibility(View.VISIBLE);
        }else{
            tvLevel.setVisibility(View.GONE);
        }
        // The count hides when empty or when stringToInt gives zero or less, so "0" hides and "5"
        // shows as "5".
        if(TextUtils.isEmpty(po.getTreeCount()) || StringUtils.stringToInt(po.getTreeCount()) <= 0){
            tvNum.setVisibility(View.GONE);
        }else{
            String treeCount = !TextUtils.isEmpty(po.getTreeCount())?po.getTreeCount():"";
            tvNum.setText(treeCount);
            tvNum.setVisibility(View.VISIBLE);
        }
        // Compares the signed-in user's id with the listing's owner; in both branches type "0"
        // hides the commit-price view and the time, and any other type shows them.
        if (AccountManager.getInstance().getUid().equals(po.getUserId()))  {
            tvChat.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            if("0".equals(po.getType())){
                tvPrice.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
            }else{
                tvPrice.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
            }
        } else {
            tvChat.setVisibility(View.VISIBLE);
            if("0".equals(po.getType())){
                tvPrice.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
            }else{
                tvPrice.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
            }
        }
        tvChat.setVisibility(View.GONE);
    }
}
