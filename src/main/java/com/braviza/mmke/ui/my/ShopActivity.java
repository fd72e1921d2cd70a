/*
 * Shows one user's shop page: a header with avatar, nickname, city, intro, level badge and image
 * banner, above two tabbed ShopFragment lists for supply and buy posts. initView takes the user id
 * from the launching intent, falling back to the signed-in account, then builds the banner and a
 * ViewPager with one fragment per tab title. initData asks the presenter for the shop header, and
 * the answer comes back through onSuccess with flag 0. The report button sends a user report
 * through the same presenter, confirmed with flag 2. As the app bar collapses, the toolbar
 * background fades from transparent to opaque white.
 */
package com.braviza.mmke.ui.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseMvpActivity;
import com.braviza.mmke.entity.req.ReportParam;
import com.braviza.mmke.entity.req.ShopParam;
import com.braviza.mmke.entity.resp.ShopInfoData;
import com.braviza.mmke.entity.resp.UploadPicBean;
import com.braviza.mmke.interfaces.contract.ShopContract;
import com.braviza.mmke.manager.AccountManager;
import com.braviza.mmke.presenter.ShopPresenter;
import com.braviza.mmke.ui.detail.adapter.SupplyDetailBannerAdapter;
import com.braviza.mmke.ui.home.adapter.TabAdapter;
import com.braviza.mmke.util.ImageLoadUtils;
import com.braviza.mmke.util.TabCreateUtils;
import com.braviza.mmke.util.ToastUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 个人主页
 */
public class ShopActivity extends BaseMvpActivity<ShopContract.Presenter> implements ShopContract.View {

    @BindView(R.id.rl_title)
    Toolbar toolbar;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.banner_supply)
    Banner bannerSupply;
    /**
     * Created in initView and fed by setBannerData whenever shop info arrives.
     */
    private SupplyDetailBannerAdapter bannerAdapter;

    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;

    @BindView(R.id.tv_jb)
    TextView tvJb;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_user_nick)
    TextView tvUserNick;
    @BindView(R.id.iv_user_level)
    ImageView ivUserLevel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    @BindView(R.id.mi_shop)
    MagicIndicator miShop;
    @BindView(R.id.vp_shop)
    ViewPager vpShop;
    private List<String> mTitles;
    private List<Fragment> mFragments;

    private TabAdapter mTabAdapter;

    /**
     * Id of the shop owner, set in initView and read by initData, every tab fragment, the owner
     * check in onSuccess and the report click.
     */
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_shop;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("userId");
            // A missing or empty extra falls back to the current account, so opening the page
            // without a userId shows one's own shop.
            if (TextUtils.isEmpty(userId)) {
                userId = AccountManager.getInstance().getUid();
            }
        }
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
            toolbar.setNavigationIcon(R.mipmap.ic_nav_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        bannerAdapter = new SupplyDetailBannerAdapter(this);
        // Registering the activity as lifecycle owner ties the banner to this activity's
        // lifecycle.
        bannerSupply.setAdapter(bannerAdapter).addBannerLifecycleObserver(this);
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        mTitles.add("供应");
        mTitles.add("求购");
        // The tab index becomes the fragment's type string, so position 0 ("供应", supply) lists
        // type "0" and position 1 ("求购", buy) lists type "1"; titles and fragments must stay in
        // the same order.
        for (int i = 0; i < mTitles.size(); i++) {
            mFragments.add(ShopFragment.newInstance(String.valueOf(i), userId));
        }
        mTabAdapter = new TabAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vpShop.setAdapter(mTabAdapter);
        TabCreateUtils.setDefaultTab(this, miShop, vpShop, mTitles, false, 40);
    }

    /**
     * The banner shows only for a non-empty list; null or empty hides it and leaves the adapter's
     * previous data as it was.
     */
    public void setBannerData(List<UploadPicBean> imgList) {
        if (imgList != null && imgList.size() > 0) {
            bannerAdapter.setDatas(imgList);
            bannerAdapter.notifyDataSetChanged();
            bannerSupply.setVisibility(View.VISIBLE);
        } else {
            bannerSupply.setVisibility(View.GONE);
        }
    }

    public void setRlBottom(String supplyUserId) {
        if (AccountManager.getInstance().getUid().equals(supplyUserId)) {
            rlBottom.setVisibility(View.GONE);
        } else {
            rlBottom.setVisibility(View.VISIBLE);
        }
        //暂时隐藏
        rlBottom.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        ShopParam param = new ShopParam();
        param.setUserId(userId);
        mPresenter.getUserShop(param);
    }

    @Override
    public void initListener() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //设置渐变的范围
                float scrollRangeChange = appBarLayout.getTotalScrollRange();
                // verticalOffset runs from 0 (expanded) down to minus the total scroll range, so
                // with a range of 300 and an offset of -150, alpha is 150 / 300 = 0.5 and the
                // toolbar is half-opaque white; fully collapsed gives 1.
                float alpha = (Math.abs(verticalOffset * 1.0f)) / scrollRangeChange;
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, alpha));
            }
        });
    }

    /**
     * Keeps the color's red, green and blue and scales only its alpha by fraction, expected in
     * 0..1; for opaque white and 0.5 the alpha becomes (int)(255 × 0.5) = 127.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's views, so the layout must already be set when
        // super.onCreate returns.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_contacts, R.id.tv_chat, R.id.tv_jb})
    public void onViewClicked(View view) {
        // A report uses type "0" with the shop owner's id as bizId; the presenter answers through
        // onSuccess with flag 2.
        if (view.getId() == R.id.tv_jb) {
            ReportParam reportParam = new ReportParam();
            reportParam.setBizId(userId);
            reportParam.setType("0");
            mPresenter.addUserReport(reportParam);
        }
    }

    @Override
    public ShopContract.Presenter initPresenter() {
        return new ShopPresenter(this);
    }

    @Override
    public <T> void onSuccess(T data, int flag) {
        // flag tells which presenter request answered: 0 carries ShopInfoData for the header, 2
        // confirms a report, and any other flag is ignored.
        switch (flag) {
            case 0:
                ShopInfoData infoData = (ShopInfoData) data;
                if (infoData != null) {
                    //轮播图
                    List<UploadPicBean> imgList = infoData.getImgList();
                    setBannerData(imgList);
                    setRlBottom(infoData.getUserId());
                    // Compares the signed-in account with the page owner taken from the intent,
                    // not with the returned user id, and hides reporting on one's own page.
                    if (AccountManager.getInstance().getUid().equals(userId)) {
                        tvJb.setVisibility(View.GONE);
                    } else {
                        tvJb.setVisibility(View.VISIBLE);
                    }
                    //头像
                    ImageLoadUtils.loadRoundImage(this, infoData.getHeadImg(), ivAvatar, R.mipmap.img_def_avatar);
                    //简介
                    tvInfo.setText(TextUtils.isEmpty(infoData.getInfo()) ? "" : infoData.getInfo());
                    //昵称
                    tvUserNick.setText(TextUtils.isEmpty(infoData.getUserName()) ? "" : infoData.getUserName());
                    //地址
                    if (!TextUtils.isEmpty(infoData.getCityName())) {
                        // The city is set only when present, so an empty value keeps whatever text
                        // the view already has.
                        tvAddress.setText(infoData.getCityName());
                    }
                    //会员等级
                    ivUserLevel.setVisibility(View.VISIBLE);
                    // Codes "1" to "3" pick a badge and any other code, null included, hides it;
                    // the badge is made visible first so a known code always shows after an
                    // earlier hide.
                    if ("1".equals(infoData.getLevelCode())) {
                        ivUserLevel.setImageResource(R.mipmap.ic_level_1);
                    } else if ("2".equals(infoData.getLevelCode())) {
                        ivUserLevel.setImageResource(R.mipmap.ic_level_2);
                    } else if ("3".equals(infoData.getLevelCode())) {
                        ivUserLevel.setImageResource(R.mipmap.ic_level_3);
                    } else {
                        ivUserLevel.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                ToastUtils.showShort("举报成功");
                break;
        }
    }

    @Override
    public void onError(String msg, int flag) {

    }
}
