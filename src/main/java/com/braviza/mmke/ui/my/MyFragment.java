/*
 * Drives a user page that shows either a logged-in or a logged-out header, the nickname, number
 * and avatar, and the membership level styling. It also routes taps on its entries to other
 * screens. Whenever the fragment becomes visible, through onResume or onHiddenChanged, it asks the
 * presenter for fresh user info if logged in, or otherwise redraws the logged-out state directly.
 * A successful response is saved through AccountManager before setUserInfo redraws the views.
 * setUserInfo reads every displayed value from the app's shared preferences, not from the response
 * object.
 */
package com.braviza.mmke.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseMvpFragment;
import com.braviza.mmke.common.App;
import com.braviza.mmke.entity.resp.UserInfo;
import com.braviza.mmke.interfaces.contract.LoginContract;
import com.braviza.mmke.manager.AccountManager;
import com.braviza.mmke.presenter.LoginPresenter;
import com.braviza.mmke.ui.account.VerifyLoginActivity;
import com.braviza.mmke.ui.detail.PublishSupplyDetailActivity;
import com.braviza.mmke.ui.vippay.VipListActivity;
import com.braviza.mmke.util.ImageLoadUtils;

public class MyFragment extends BaseMvpFragment<LoginContract.Presenter> implements LoginContract.View {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R.id.tv_user_nick)
    TextView tvUserNick;

    @BindView(R.id.tv_user_no)
    TextView tvUserNo;

    @BindView(R.id.iv_level)
    ImageView ivLevel;

    @BindView(R.id.tv_level)
    TextView tvLevel;

    @BindView(R.id.tv_level_time)
    TextView tvLevelTime;

    @BindView(R.id.rl_level_bg)
    RelativeLayout rlLevelBg;

    @BindView(R.id.tv_level_center)
    TextView tvLevelCenter;

    @BindView(R.id.tv_un_login)
    TextView tvUnLogin;

    @BindView(R.id.ll_login_state)
    LinearLayout llLoginState;

    @BindView(R.id.tv_level_unlogin_state)
    TextView tvLevelUnloginState;

    @BindView(R.id.ll_level_login_state)
    LinearLayout llLevelLoginState;

    /**
     * Mirrors the last onHiddenChanged value so that onResume does not fetch while this fragment
     * is hidden.
     */
    private boolean isHidden = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public LoginContract.Presenter initPresenter() {
        return new LoginPresenter(this);
    }

    @OnClick({R.id.rl_user_info, R.id.tv_tab_pub_1, R.id.tv_tab_pub_2, R.id.tv_tab_pub_3, R.id.tv_tab_pub_4,
            R.id.tv_tab_right_1, R.id.tv_tab_right_2, R.id.tv_tab_right_3, R.id.tv_tab_right_4,
            R.id.tv_tab_service, R.id.tv_tab_setting, R.id.tv_level_center})
    public void onClick(View v) {
        // Every bound click view lands here and is told apart by its id; a new entry needs both an
        // id in the @OnClick list above and a case here.
        switch (v.getId()) {
            // 用户信息
            case R.id.rl_user_info:
                // 个人信息
                launchInterceptLogin(PersonInfoActivity.class);
                break;
            case R.id.tv_level_center:
                // 升级中心
                launchInterceptLogin(VipListActivity.class);
                break;
            // 我发布的
            case R.id.tv_tab_pub_1:
                // 树库存
                launchInterceptLogin(TreeStockActivity.class);
                break;
            case R.id.tv_tab_pub_2:
                // 我发布的
                launchInterceptLogin(MyPublishActivity.class);
                break;
            case R.id.tv_tab_pub_3:
                // 草稿箱
                launchInterceptLogin(DraftsActivity.class);
                break;
            case R.id.tv_tab_pub_4:
                // 我的报价
                launchInterceptLogin(UserOfferListActivity.class);
                break;
            case R.id.tv_tab_right_1:
                // 门市部
                if (AccountManager.getInstance().isLogin()) {
                    // A missing levelFlag falls back to "0", so only a stored "1" opens
                    // ShopActivity and any other value opens ShopOrdinaryActivity. A user who is
                    // not logged in goes to VerifyLoginActivity instead of either shop.
                    String levelFlag = App.getApp().getPref().getString("levelFlag", "0");
                    if ("1".equals(levelFlag)) {
                        launch(ShopActivity.class);
                    } else {
                        launch(ShopOrdinaryActivity.class);
                    }
                } else {
                    launch(VerifyLoginActivity.class);
                }
                break;
            case R.id.tv_tab_right_2:
                launchInterceptLogin(VerifyLoginActivity.class);
                break;
            case R.id.tv_tab_right_3:
                launchInterceptLogin(VerifyLoginActivity.class);
                break;
            case R.id.tv_tab_right_4:
                launchInterceptLogin(VerifyLoginActivity.class);
                break;
            case R.id.tv_tab_service:
                launch(PublishSupplyDetailActivity.class);
                break;
            case R.id.tv_tab_setting:
                // 设置
                launch(SettingActivity.class);
                break;
            // Ids not listed above do nothing.
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        // Only the change to shown triggers a refresh; hiding just records the flag.
        if (!hidden) {
            // 如果页面可见并且账号已登录,获取用户信息
            if (AccountManager.getInstance().isLogin()) {
                mPresenter.getUserInfo();
            } else {
                setUserInfo();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while the fragment is hidden, and the flag keeps a hidden instance
        // from requesting user info or redrawing.
        if (!isHidden) {
            if (AccountManager.getInstance().isLogin()) {
                mPresenter.getUserInfo();
            } else {
                setUserInfo();
            }
        }
    }

    @Override
    public <T> void onSuccess(T result, int tag) {
        UserInfo resp = (UserInfo) result;
        // A null result is dropped without touching the stored info or the views.
        if (resp == null) {
            return;
        }
        // This runs before setUserInfo because that method takes its values from preferences
        // rather than from resp, so whatever the save stores is in place before the redraw.
        AccountManager.getInstance().saveUserInfo(resp);
        setUserInfo();
    }

    @Override
    public void onError(String error, int tag) {

    }


    /**
     * Redraws the whole header. Login state picks which block of each pair is visible:
     * llLoginState or tvUnLogin, and llLevelLoginState or tvLevelUnloginState. Name, number,
     * avatar and level styling are then filled in even when logged out.
     */
    private void setUserInfo() {
        if (AccountManager.getInstance().isLogin()) {
            llLoginState.setVisibility(View.VISIBLE);
            tvUnLogin.setVisibility(View.GONE);
            llLevelLoginState.setVisibility(View.VISIBLE);
            tvLevelUnloginState.setVisibility(View.GONE);
        } else {
            llLoginState.setVisibility(View.GONE);
            tvUnLogin.setVisibility(View.VISIBLE);
            llLevelLoginState.setVisibility(View.GONE);
            tvLevelUnloginState.setVisibility(View.VISIBLE);
        }

        // Missing keys fall back to empty text; an empty headImg is passed to the loader
        // unchanged, along with img_def_avatar.
        String nickName = App.getApp().getPref().getString("nickName", "");
        String mkNo = App.getApp().getPref().getString("mkNo", "");
        tvUserNick.setText(nickName);
        tvUserNo.setText(mkNo);

        String headImg = App.getApp().getPref().getString("headImg", "");
        ImageLoadUtils.loadRoundImage(getActivity(), headImg, ivAvatar, R.mipmap.img_def_avatar);

        // 获取会员信息
        String levelCode = App.getApp().getPref().getString("levelCode", "0");
        String levelName = App.getApp().getPref().getString("levelName", "");
        String levelTime = App.getApp().getPref().getString("levelTime", "");

        // levelCode falls back to "0" when absent, giving the level-0 look with the expiry row
        // hidden. Codes "1" to "3" show the expiry prefix followed by levelTime, each with its own
        // background, icon and colours. Any other code matches no branch, so the level views keep
        // their previous look.
        if ("0".equals(levelCode)) {
            rlLevelBg.setBackgroundResource(R.mipmap.icon_bg_level_0);
            ivLevel.setImageResource(R.mipmap.icon_level_0);
            tvLevel.setText(levelName);
            // Hidden only for level 0; the other branches set it visible again, so a change of
            // level in either direction shows the right state.
            tvLevelTime.setVisibility(View.GONE);
            tvLevel.setTextColor(getResources().getColor(R.color.color_6F4718));
            tvLevelCenter.setTextColor(getResources().getColor(R.color.white));
            tvLevelCenter.setBackgroundResource(R.drawable.shape_6f4718_radius_12);
        } else if ("1".equals(levelCode)) {
            rlLevelBg.setBackgroundResource(R.mipmap.icon_bg_level_1);
            ivLevel.setImageResource(R.mipmap.icon_level_1);
            tvLevel.setText(levelName);
            tvLevelTime.setText("有效期至" + levelTime);
            tvLevelTime.setVisibility(View.VISIBLE);
            tvLevel.setTextColor(getResources().getColor(R.color.color_6F4718));
            tvLevelTime.setTextColor(getResources().getColor(R.color.color_6F4718));
            tvLevelCenter.setTextColor(getResources().getColor(R.color.white));
            tvLevelCenter.setBackgroundResource(R.drawable.shape_6f4718_radius_12);
        } else if ("2".equals(levelCode)) {
            rlLevelBg.setBackgroundResource(R.mipmap.icon_bg_level_2);
            ivLevel.setImageResource(R.mipmap.icon_level_2);
            tvLevel.setText(levelName);
            tvLevelTime.setText("有效期至" + levelTime);
            tvLevelTime.setVisibility(View.VISIBLE);
            tvLevel.setTextColor(getResources().getColor(R.color.color_2F496B));
            tvLevelTime.setTextColor(getResources().getColor(R.color.color_2F496B));
            tvLevelCenter.setTextColor(getResources().getColor(R.color.white));
            tvLevelCenter.setBackgroundResource(R.drawable.shape_2f496b_radius_12);
        }
        // Tested with a plain if rather than else-if; the codes are distinct strings, so at most
        // one branch still runs.
        if ("3".equals(levelCode)) {
            rlLevelBg.setBackgroundResource(R.mipmap.icon_bg_level_3);
            ivLevel.setImageResource(R.mipmap.icon_level_3);
            tvLevel.setText(levelName);
            tvLevelTime.setText("有效期至" + levelTime);
            tvLevelTime.setVisibility(View.VISIBLE);
            tvLevel.setTextColor(getResources().getColor(R.color.color_F0DEB5));
            tvLevelTime.setTextColor(getResources().getColor(R.color.color_F0DEB5));
            tvLevelCenter.setTextColor(getResources().getColor(R.color.color_363636));
            tvLevelCenter.setBackgroundResource(R.drawable.shape_fodeb5_radius_12);
        }
    }


}
