/*
 * Shows the user's own publications: a header filled from stored preferences, five tabs each
 * backed by a MyPublishFragment of matching index, and a "发布" action in the title bar. Tapping
 * that action asks the presenter for the user's publish counts. The presenter replies through
 * onSuccess, which builds a fresh bottom dialog from the returned PublishNumData. From that dialog
 * the user can open drafts or the supply or buy publishing screens, each launched through
 * launchInterceptLogin and followed by dismissing the dialog.
 */
package com.braviza.mmke.ui.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseMvpActivity;
import com.braviza.mmke.common.App;
import com.braviza.mmke.entity.resp.PublishNumData;
import com.braviza.mmke.interfaces.contract.UserPublishContract;
import com.braviza.mmke.presenter.UserPublishPresenter;
import com.braviza.mmke.ui.home.adapter.TabAdapter;
import com.braviza.mmke.ui.publish.PublishBuyActivity;
import com.braviza.mmke.ui.publish.PublishSupplyActivity;
import com.braviza.mmke.util.ImageLoadUtils;
import com.braviza.mmke.util.StringUtils;
import com.braviza.mmke.util.TabCreateUtils;
import com.braviza.mmke.widget.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Description: 我的发布
 */
public class MyPublishActivity extends BaseMvpActivity<UserPublishContract.Presenter> implements UserPublishContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.mi_publish)
    MagicIndicator miPublish;
    @BindView(R.id.vp_publish)
    ViewPager vpPublish;
    @BindView(R.id.tv_right)
    TextView tvRight;

    //标签数据
    private List<String> mTitles;
    /**
     * Parallel to mTitles: entry i is the fragment for title i, and both go to TabAdapter
     * together, so they must keep the same length and order.
     */
    private List<Fragment> mFragments;
    private TabAdapter mTabAdapter;
    /**
     * Latest publish dialog; its click handlers dismiss whatever this field points to, and each
     * showPublishBottomDialog call replaces it.
     */
    private BottomDialog mPublishBottomDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_publish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding resolves every @BindView field as a required lookup in the window's decor view,
        // so the layout must already be in place when this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("我的发布");

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发布");

        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        mTitles.add("全部");
        mTitles.add("供应");
        mTitles.add("价格");
        mTitles.add("急处理");
        mTitles.add("求购");
        // The tab index becomes the fragment's position argument, which it sends as the list type:
        // 0 全部, 1 供应, 2 价格, 3 急处理, 4 求购.
        for (int i = 0; i < mTitles.size(); i++) {
            mFragments.add(MyPublishFragment.newInstance(i));
        }
        mTabAdapter = new TabAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vpPublish.setAdapter(mTabAdapter);
        // With five pages, a limit of 5 keeps every other page's fragment attached from any tab,
        // so switching tabs does not tear their views down.
        vpPublish.setOffscreenPageLimit(5);
        TabCreateUtils.setDefaultTab(this, miPublish, vpPublish, mTitles, true, 0);
    }

    @Override
    public void initData() {
        tvUserName.setText(App.getApp().getPref().getString("nickName", ""));
        tvUserAddress.setText(App.getApp().getPref().getString("address", ""));
        ImageLoadUtils.loadRoundImage(this, App.getApp().getPref().getString("headImg", ""), ivAvatar, R.mipmap.img_def_avatar);

        // Defaults to "0" when no level is stored, which falls to the else branch and hides the
        // badge; only "1", "2" and "3" show an icon.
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

    @OnClick({R.id.ibtn_left, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.tv_right:
                // The dialog is not opened here; onSuccess shows it once the presenter delivers
                // the counts.
                mPresenter.userTimesLeft();
                break;
        }
    }

    /**
     * 显示发布选择弹窗
     */
    private void showPublishBottomDialog(PublishNumData data) {
        View v = View.inflate(this, R.layout.view_dialog_publish, null);
        TextView tvDrafts = v.findViewById(R.id.tv_drafts);
        ImageButton ibClose = v.findViewById(R.id.ib_close);
        RelativeLayout rlPublishSupply = v.findViewById(R.id.rl_publish_supply);
        RelativeLayout rlPublishBuy = v.findViewById(R.id.rl_publish_buy);
        TextView tvTips = v.findViewById(R.id.tv_tips);
        TextView tvNum = v.findViewById(R.id.tv_num);    //可发价格、急处理

        tvDrafts.setText("草稿箱(" + data.getDraftCount() + ")");

        // The quota counts are compared as strings, so the upgrade tip shows only when both are
        // present and textually equal, e.g. used "5" of all "5"; "4" of "5", or an empty count,
        // gives the main-business tip.
        if (!TextUtils.isEmpty(data.getAllCount()) && !TextUtils.isEmpty(data.getUsedCount())
                && data.getUsedCount().equals(data.getAllCount())) {
            tvTips.setText("供应数量不够，请升级会员");
        } else {
            tvTips.setText("温馨提示：发布供应前，须先发布“添加主营”");
        }

        // A positive storage count gives the grey used/all line, e.g. "(3/5)"; zero or less gives
        // the red notice that no main business was added.
        if (StringUtils.stringToInt(data.getStorageCount()) > 0) {
            tvNum.setText("可发价格、急处理(" + data.getUsedCount() + "/" + data.getAllCount() + ")");
            tvNum.setTextColor(getResources().getColor(R.color.color_8A8B90));
        } else {
            tvNum.setText("未添加主营，不能发布");
            tvNum.setTextColor(getResources().getColor(R.color.color_FF4A55));
        }

        // Each handler dismisses through the field, which by click time holds the dialog built
        // below from this same view.
        tvDrafts.setOnClickListener(view -> {
            launchInterceptLogin(DraftsActivity.class);
            mPublishBottomDialog.dismiss();
        });
        ibClose.setOnClickListener(view -> mPublishBottomDialog.dismiss());
        rlPublishSupply.setOnClickListener(view -> {
            launchInterceptLogin(PublishSupplyActivity.class);
            mPublishBottomDialog.dismiss();
        });
        rlPublishBuy.setOnClickListener(view -> {
            launchInterceptLogin(PublishBuyActivity.class);
            mPublishBottomDialog.dismiss();
        });

        //每次用新填充的视图创建弹窗，保证显示最新数据
        mPublishBottomDialog = new BottomDialog(this, v);
        mPublishBottomDialog.show();
    }

    @Override
    public UserPublishContract.Presenter initPresenter() {
        return new UserPublishPresenter(this);
    }

    @Override
    public <T> void onSuccess(T data, int tag) {
        // Every success, whatever its tag, is taken as the publish counts; a null result shows
        // nothing.
        PublishNumData result = (PublishNumData) data;
        if (result != null) {
            showPublishBottomDialog(result);
        }
    }

    /**
     * Errors are ignored, so a failed count request leaves no dialog on screen.
     */
    @Override
    public void onError(String msg, int tag) {
    }
}
