/*
 * Hosts the detail screen for one supply listing. It reads a supplyId from its launch Intent,
 * passes it to a PublishSupplyDetailFragment placed in ll_content, and shows the image banner and
 * toolbar around that fragment. The fragment loads the detail and then calls back into
 * setBannerData and setRlBottom, so those calls rely on initView having already created
 * bannerAdapter. As the app bar collapses, the toolbar background fades from transparent to opaque
 * white.
 */
package com.braviza.mmke.ui.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseActivity;
import com.braviza.mmke.entity.resp.UploadPicBean;
import com.braviza.mmke.manager.AccountManager;
import com.braviza.mmke.ui.detail.adapter.SupplyDetailBannerAdapter;
import com.youth.banner.Banner;

import java.util.List;

public class PublishSupplyDetailActivity extends BaseActivity {

    @BindView(R.id.banner_supply)
    Banner bannerSupply;
    @BindView(R.id.rl_title)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;

    /**
     * Created once in initView; setBannerData only replaces its data and never builds a new
     * adapter.
     */
    private SupplyDetailBannerAdapter bannerAdapter;

    private PublishSupplyDetailFragment detailFragment;

    private String userId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_supply_detail;
    }

    @Override
    public void initView() {
        // The toolbar becomes the action bar so its navigation icon works as back, and that click
        // finishes this activity.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            toolbar.setNavigationIcon(R.mipmap.ic_nav_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        bannerAdapter = new SupplyDetailBannerAdapter(this);
        // Also registers the banner as an observer of this activity's lifecycle.
        bannerSupply.setAdapter(bannerAdapter).addBannerLifecycleObserver(this);
    }

    /**
     * Shows the banner only when the list holds at least one image; a null or empty list hides it
     * with GONE so it takes no space.
     */
    public void setBannerData(List<UploadPicBean> list) {
        if (list != null && list.size() > 0) {
            bannerAdapter.setDatas(list);
            bannerAdapter.notifyDataSetChanged();
            bannerSupply.setVisibility(View.VISIBLE);
        } else {
            bannerSupply.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the fragment with the publisher's user id once the detail is shown; the id is kept
     * in userId.
     */
    public void setRlBottom(String chatId) {
        userId = chatId;
        if (AccountManager.getInstance().getUid().equals(chatId)) {
            rlBottom.setVisibility(View.GONE);
        } else {
            rlBottom.setVisibility(View.VISIBLE);
        }
        rlBottom.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The fragment gets the id through its arguments bundle rather than the Intent; if the
            // extra is absent, null is passed on.
            String supplyId = intent.getStringExtra("supplyId");
            detailFragment = new PublishSupplyDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("supplyId", supplyId);
            detailFragment.setArguments(bundle);
            addFragment();
        }
    }

    private void addFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.ll_content, detailFragment);
        // commit() schedules the transaction rather than running it at once, so the fragment's
        // views exist only after the transaction runs.
        transaction.commit();
    }

    @Override
    public void initListener() {
        // Fires on every offset change while the app bar scrolls, so the toolbar colour tracks the
        // scroll continuously.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset runs from 0 (expanded) down to -totalScrollRange (collapsed), so
                // alpha runs 0..1. For example, an offset of -150 with a range of 300 gives 0.5.
                float alpha = Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange();
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, alpha));
            }
        });
    }

    /**
     * Keeps the red, green and blue of color and scales its alpha by fraction, truncating the
     * result. For opaque white (alpha 255) and fraction 0.5, alpha becomes (int) 127.5 = 127, a
     * half-transparent white. There is no clamping, so the method relies on callers passing 0..1,
     * as initListener does.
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
        // Binds the @BindView fields and the @OnClick handler to this activity's views after
        // super.onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_chat, R.id.tv_contacts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chat:
                break;
            case R.id.tv_contacts:
                break;
            default:
                break;
        }
    }
}
