/*
 * Main screen with a bottom navigation bar that switches among three tab fragments; it also sets
 * up the app-wide location client held on App. initCreate replaces any existing location client
 * and removes fragments the manager already holds. initBottomNavi maps menu items to indexes into
 * the list built by initFragment, and showFragment hides the current tab and adds or shows the
 * chosen one. The back key exits only on a second press within the time window.
 */
package com.braviza.mmke.ui.home;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseActivity;
import com.braviza.mmke.common.App;
import com.braviza.mmke.entity.resp.ProvinceBean;
import com.braviza.mmke.interfaces.DistrictsCallback;
import com.braviza.mmke.manager.ActivityManager;
import com.braviza.mmke.ui.my.MyFragment;
import com.braviza.mmke.ui.search.SearchFragment;
import com.braviza.mmke.util.HttpsUtils;
import com.braviza.mmke.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * APP主页面
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.bnv)
    BottomNavigationView mNavigationView;

    private long mExitTime;
    private List<Fragment> fragments;
    private Fragment mCurrentFragment;

    @Override
    public void initCreate(Bundle savedInstanceState) {
        // Location is configured for one-shot use; the client is released when the app exits
        // through the back key, or here when a new main screen replaces it.
        setBarDark(false);
        //初始化定位
        if (App.getApp().mLocationClient != null) {
            App.getApp().mLocationClient.onDestroy();
        }
        App.getApp().mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位参数
        App.getApp().mLocationOption = new AMapLocationClientOption();
        App.getApp().mLocationOption.setOnceLocation(true);
        App.getApp().mLocationClient.setLocationOption(App.getApp().mLocationOption);

        // Removes fragments the manager already holds, such as ones restored after recreation, so
        // that only the instances built in initFragment are attached to the container.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            ft.remove(fragment);
        }
        ft.commitAllowingStateLoss();
        mNavigationView.setSelectedItemId(mNavigationView.getMenu().getItem(0).getItemId());
        // A null tint list shows the menu icons in their own colours.
        mNavigationView.setItemIconTintList(null);
    }

    @Override
    public void initView() {
        initBottomNavi();
        HttpsUtils.getDistricts(new DistrictsCallback() {
            @Override
            public void success(List<ProvinceBean> provinceBeans) {

            }
        });
    }

    private void initBottomNavi() {
        // Menu items map to indexes 0, 1 and 2, which must match the order in which initFragment
        // adds the fragments.
        mNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_home:
                    showFragment(0);
                    return true;
                case R.id.menu_search:
                    showFragment(1);
                    return true;
                case R.id.menu_my:
                    showFragment(2);
                    return true;
                default:
                    return false;
            }
        });
        initFragment();
        mNavigationView.setSelectedItemId(mNavigationView.getMenu().getItem(0).getItemId());
    }

    private void initFragment() {
        // Reuses the list when called again, so each index keeps its meaning.
        if (fragments != null) {
            fragments.clear();
        } else
            fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new SearchFragment()); //搜索
        fragments.add(new MyFragment());
    }

    private void showFragment(int position) {
        if (fragments != null && fragments.size() > 0) {
            Fragment targetFragment = fragments.get(position);
            // Choosing the tab already shown does nothing; a switch hides the old tab instead of
            // removing it, so each tab keeps its state.
            if (targetFragment != null && mCurrentFragment != targetFragment) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (mCurrentFragment != null) {
                    transaction.hide(mCurrentFragment);
                }
                mCurrentFragment = targetFragment;
                // The first visit adds the fragment to R.id.fragment; later visits only show it.
                if (!mCurrentFragment.isAdded()) {
                    transaction.add(R.id.fragment, mCurrentFragment);
                } else {
                    transaction.show(mCurrentFragment);
                }
                transaction.commit();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // mExitTime starts at 0, so the first press always shows the toast. Example: a press
            // at time t records t; another press at t+1000 ms is within 1800 ms and exits, while
            // one at t+2000 ms shows the toast again.
            if ((System.currentTimeMillis() - mExitTime) > 1800) {
                toast(ResUtils.getText(R.string.str_again_exit));
                mExitTime = System.currentTimeMillis();
            } else {
                // The location client is released before this activity finishes and every tracked
                // activity is cleared.
                App.getApp().mLocationClient.onDestroy();
                finish();
                ActivityManager.getInstance().popAllActivity();
            }
            // The back key is consumed in both branches, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
