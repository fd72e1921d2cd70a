/*
 * The membership purchase screen shows the user's name, avatar and level badge from preferences,
 * plus a pager with one VipListFragment per membership tier. initData asks the presenter for the
 * tier list. onSuccess builds one fragment per tier from its id, attaches them to the ViewPager
 * and creates the matching tab strip on the MagicIndicator. Switching pages swaps the header
 * background for the first three pages.
 */
package com.braviza.mmke.ui.vippay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseMvpActivity;
import com.braviza.mmke.common.App;
import com.braviza.mmke.entity.resp.VipListData;
import com.braviza.mmke.interfaces.contract.VipPriceContract;
import com.braviza.mmke.presenter.VipPricePresenter;
import com.braviza.mmke.ui.home.adapter.TabAdapter;
import com.braviza.mmke.util.ImageLoadUtils;
import com.braviza.mmke.util.TabCreateUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 会员开通
 */

public class VipListActivity extends BaseMvpActivity<VipPriceContract.Presenter> implements VipPriceContract.View {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.mi_vip)
    MagicIndicator miVip;
    @BindView(R.id.ll_vip_bg)
    LinearLayout llVipBg;

    @BindView(R.id.vp_vip)
    ViewPager vpVip;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Tiers and their fragments are kept in the same order, so tab i and page i refer to the same
     * tier.
     */
    private TabAdapter mTabAdapter;
    private List<VipListData> mTitles;
    private List<Fragment> mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_list;
    }

    @Override
    public void initView() {
        tvTitle.setText("开通会员");

        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();

        // Only positions 0, 1 and 2 have their own background; on any later page, the background
        // from the previous selection stays.
        vpVip.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    llVipBg.setBackgroundResource(R.mipmap.icon_open_vip1);
                } else if (position == 1) {
                    llVipBg.setBackgroundResource(R.mipmap.icon_open_vip2);
                } else if (position == 2) {
                    llVipBg.setBackgroundResource(R.mipmap.icon_open_vip3);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public VipPriceContract.Presenter initPresenter() {
        return new VipPricePresenter(this);
    }

    @Override
    public void initData() {
        // The request is asynchronous; the pager stays empty until onSuccess delivers the tiers.
        mPresenter.getMemberList();
        tvUserName.setText(App.getApp().getPref().getString("nickName", ""));
        ImageLoadUtils.loadRoundImage(this, App.getApp().getPref().getString("headImg", ""), ivAvatar, R.mipmap.img_def_avatar);
        // A missing level defaults to "0", which falls to the last branch and hides the badge.
        // Only "1", "2" and "3" map to icons.
        String levelCode = App.getApp().getPref().getString("levelCode", "0");
        ivLevel.setVisibility(View.VISIBLE);
        if ("1".equals(levelCode)) {
            ivLevel.setImageResource(R.mipmap.ic_level_1);
        } else if ("2".equals(levelCode)) {
            ivLevel.setImageResource(R.mipmap.ic_level_2);
        } else if ("3".equals(levelCode)) {
            ivLevel.setImageResource(R.mipmap.ic_level_3);
        } else {
            ivLevel.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ibtn_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left://返回
                finish();
                break;
        }
    }

    @Override
    public void onError(String err, int from) {
    }

    @Override
    public <T> void onSuccess(T t, int from) {
        // The presenter's result is cast to VipListData, whose getMemberList supplies the tiers.
        VipListData data = (VipListData) t;
        if (data != null) {
            mTitles = data.getMemberList();

            for (VipListData vipListData : mTitles) {
                // Each page is built from a tier id, which the fragment uses to load that tier's
                // details.
                mFragments.add(VipListFragment.newInstance(vipListData.getId()));
            }
            mTabAdapter = new TabAdapter(getSupportFragmentManager(), mFragments);
            vpVip.setAdapter(mTabAdapter);
            // Keeps up to three pages on each side of the current one alive, so with up to four
            // tiers every fragment stays created while swiping.
            vpVip.setOffscreenPageLimit(3);
            TabCreateUtils.setVipTab(VipListActivity.this, miVip, vpVip, mTitles, true,0);
        }
    }
}
