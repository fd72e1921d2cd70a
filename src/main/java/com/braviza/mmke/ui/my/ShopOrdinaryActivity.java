/*
 * Shows a user's shop page: a header with avatar, name, city, info text and a level badge, above a
 * two-tab pager of ShopFragment pages, plus a report action. initView settles which user is shown
 * and builds the tabs for that id. initData then asks the presenter for the shop info, and
 * onSuccess fills the header when mark 0 arrives. A tap on tv_jb sends a report for the same id
 * through the presenter, and mark 2 shows a short toast. The userId field links every step, so
 * initData relies on initView having set it first.
 */
package com.braviza.mmke.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.braviza.mmke.entity.req.ReportParam;
import com.braviza.mmke.entity.req.ShopParam;
import com.braviza.mmke.entity.resp.ShopInfoData;
import com.braviza.mmke.interfaces.contract.ShopContract;
import com.braviza.mmke.manager.AccountManager;
import com.braviza.mmke.presenter.ShopPresenter;
import com.braviza.mmke.ui.home.adapter.TabAdapter;
import com.braviza.mmke.util.ImageLoadUtils;
import com.braviza.mmke.util.TabCreateUtils;
import com.braviza.mmke.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopOrdinaryActivity extends BaseMvpActivity<ShopContract.Presenter> implements ShopContract.View {

    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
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
    @BindView(R.id.tv_jb)
    TextView tvJb;

    /**
     * Id of the user whose shop is shown. It is set once in initView and reused for each tab
     * fragment, the shop request and the report, and stays null if the activity has no intent.
     */
    private String userId;

    private List<Fragment> mFragments;
    private List<String> mTitles;
    private TabAdapter mTabAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_ordinary_shop;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("userId");
            // A missing or empty extra falls back to the uid held by AccountManager.
            if (TextUtils.isEmpty(userId)) {
                userId = AccountManager.getInstance().getUid();
            }
        }

        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();

        mTitles.add("供应");
        mTitles.add("求购");

        // Each tab gets a fragment whose first argument is its index as a string, so "0" pairs
        // with the first title and "1" with the second, and both get the same userId. The titles
        // and fragments lists must stay index-aligned for TabAdapter.
        for (int i = 0; i < mTitles.size(); i++) {
            ShopFragment shopFragment = ShopFragment.newInstance(String.valueOf(i),userId);
            mFragments.add(shopFragment);
        }

        mTabAdapter = new TabAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vpShop.setAdapter(mTabAdapter);

        // Runs after the adapter is set and gets the same title list, so the indicator and the
        // pager show the same tabs.
        TabCreateUtils.setDefaultTab(this, miShop, vpShop, mTitles, false, 40);
    }

    public void setRlBottom(String userId) {
        if (AccountManager.getInstance().getUid().equals(userId)){
            rlBottom.setVisibility(View.GONE);
        }else {
            rlBottom.setVisibility(View.VISIBLE);
        }
        // The bottom bar ends up hidden in every case
        rlBottom.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and attaches the @OnClick handler through
        // ShopOrdinaryActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        ShopParam param = new ShopParam();
        param.setUserId(userId);
        mPresenter.getUserShop(param);
    }

    @OnClick({R.id.tv_contacts, R.id.tv_chat, R.id.tv_jb, R.id.ibtn_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            // The report uses the page's userId as bizId with type "0", and onSuccess treats mark
            // 2 as its success.
            case R.id.tv_jb:
                ReportParam reportParam = new ReportParam();
                reportParam.setBizId(userId);
                reportParam.setType("0");
                mPresenter.addUserReport(reportParam);
                break;
            default:
                break;
        }
    }

    @Override
    public ShopContract.Presenter initPresenter() {
        return new ShopPresenter(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public <T> void onSuccess(T data, int mark) {
        switch (mark) {
            case 0:
                // The unchecked cast expects mark 0 to carry a ShopInfoData, and any other type
                // throws ClassCastException here.
                ShopInfoData shopInfoData = (ShopInfoData) data;
                if (shopInfoData != null) {
                    setRlBottom(shopInfoData.getUserId());
                    // The report button is hidden when the page's userId field equals the
                    // AccountManager uid. The userId in the response is not used for this check.
                    if (AccountManager.getInstance().getUid().equals(userId)){
                        tvJb.setVisibility(View.GONE);
                    }else {
                        tvJb.setVisibility(View.VISIBLE);
                    }

                    ImageLoadUtils.loadRoundImage(this, shopInfoData.getHeadImg(), ivAvatar, R.mipmap.img_def_avatar);
                    // A null or empty string becomes "" so earlier text is cleared. The city is
                    // set only when present and otherwise keeps whatever text the view already
                    // has.
                    tvInfo.setText(TextUtils.isEmpty(shopInfoData.getInfo()) ? "" : shopInfoData.getInfo());
                    tvUserNick.setText(TextUtils.isEmpty(shopInfoData.getUserName()) ? "" : shopInfoData.getUserName());
                    if (!TextUtils.isEmpty(shopInfoData.getCityName())) {
                        tvAddress.setText(shopInfoData.getCityName());
                    }
                    // Level codes "1" to "3" pick a badge. For example, "2" shows ic_level_2,
                    // while null or any other code such as "4" hides it. Making the badge visible
                    // first lets a later response show a badge that an earlier one hid.
                    ivUserLevel.setVisibility(View.VISIBLE);
                    if ("1".equals(shopInfoData.getLevelCode())) {
                        ivUserLevel.setImageResource(R.mipmap.ic_level_1);
                    } else if ("2".equals(shopInfoData.getLevelCode())) {
                        ivUserLevel.setImageResource(R.mipmap.ic_level_2);
                    } else if ("3".equals(shopInfoData.getLevelCode())) {
                        ivUserLevel.setImageResource(R.mipmap.ic_level_3);
                    } else {
                        ivUserLevel.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                ToastUtils.showShort("举报成功");
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String errorMsg, int mark) {

    }
}
