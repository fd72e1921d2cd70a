/*
 * Shows two offer lists as pages of a ViewPager with a MagicIndicator tab strip. Each page is a
 * UserOfferListFragment built with its own index. Titles and fragments are added in the same
 * order, so page i's title and fragment line up in TabAdapter. The back button only finishes.
 */
package com.braviza.mmke.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseActivity;
import com.braviza.mmke.ui.home.adapter.TabAdapter;
import com.braviza.mmke.util.TabCreateUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserOfferListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.mi_offer)
    MagicIndicator miOffer;
    @BindView(R.id.vp_offer)
    ViewPager vpOffer;

    private TabAdapter mTabAdapter;
    private List<String> mTitles;
    private List<Fragment> mFragments;

    @Override
    public void initView() {
        tvTitle.setText("我的报价");
        viewTitleLine.setVisibility(View.VISIBLE);
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        mTitles.add("我的报价");
        mTitles.add("收到报价");
        // The loop bound comes from the titles, so each title gets a fragment whose index equals
        // its tab position; the fragment sends that index as its list type.
        for (int i = 0; i < mTitles.size(); i++) {
            mFragments.add(UserOfferListFragment.newInstance(i));
        }
        mTabAdapter = new TabAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vpOffer.setAdapter(mTabAdapter);
        // Links the indicator to the pager so tab taps and swipes stay in step; no adjust mode,
        // and a tab padding of 30.
        TabCreateUtils.setDefaultTab(this, miOffer, vpOffer, mTitles, false, 30);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_offer_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the back-button handler.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ibtn_left)
    public void onViewClicked() {
        finish();
    }
}
