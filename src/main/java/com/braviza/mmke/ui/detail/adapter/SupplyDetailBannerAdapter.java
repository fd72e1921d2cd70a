package com.braviza.mmke.ui.detail.adapter;

import android.content.Context;

import com.braviza.mmke.entity.resp.UploadPicBean;
import com.braviza.mmke.util.ImageLoadUtils;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;

/**
 * Banner pages of a listing's or a shop's pictures. It starts empty; the screen hands the
 * pictures in through setDatas once the detail has loaded.
 */
public class SupplyDetailBannerAdapter extends BannerImageAdapter<UploadPicBean> {

    private Context mContext;

    public SupplyDetailBannerAdapter(Context context) {
        super(new ArrayList<>());
        mContext = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, UploadPicBean data, int position, int size) {
        // The absolute path is the picture's full address, the same one the publish screen shows.
        ImageLoadUtils.loadImage(mContext, data.getAbsolutePath(), holder.imageView);
    }
}
