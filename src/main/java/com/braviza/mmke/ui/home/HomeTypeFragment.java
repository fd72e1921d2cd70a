/*
 * Hosts a tab strip and a pager with one HomeListFragment per tree name, all showing either supply
 * posts or buy posts. newInstance stores the position, which initView reads from the arguments.
 * initData passes that position as the list type string to each page, then hands the pages and
 * their names to TabStateAdapter and the tab helper.
 */
package com.braviza.mmke.ui.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseFragment;
import com.braviza.mmke.ui.home.adapter.TabStateAdapter;
import com.braviza.mmke.util.TabCreateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeTypeFragment extends BaseFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * The first entry is the "全部" tab, which HomeListFragment sends without a tree filter; each
     * other name becomes its page's filter.
     */
    private String[] treeTypes = {"全部", "马尼拉", "决明子", "银杏", "桂花", "沙棘", "香榧", "冬青", "松树", "桉树", "杜仲", "三角梅", "水杉", "梧桐", "鸢尾", "榕树"};
    /**
     * A fixed-size view over treeTypes; its order is both the page order and the tab title order.
     */
    private List<String> trees = Arrays.asList(treeTypes);

    private TabStateAdapter mTabStateAdapter;
    private List<Fragment> mFragments;

    private int mPosition;//0为供，1为求

    public static HomeTypeFragment newInstance(int type, String provinceId, String cityId) {
        HomeTypeFragment fragment = new HomeTypeFragment();
        Bundle args = new Bundle();
        args.putInt("position", type);
        args.putString("provinceId", provinceId);
        args.putString("cityId", cityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_type;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The bundle is the fragment's arguments (BaseFragment passes getArguments()), where
        // newInstance put "position".
        mPosition = savedInstanceState.getInt("position");
    }

    @Override
    protected void initData() {
        mFragments = new ArrayList<>();
        for (String tree : trees) {
            // Position 0 becomes type "0" and position 1 becomes type "1", the values that
            // HomeListFragment compares against.
            mFragments.add(HomeListFragment.newInstance(String.valueOf(mPosition), tree));
        }
        mTabStateAdapter = new TabStateAdapter(getChildFragmentManager(), mFragments, trees);
        // Keeps up to four pages on each side of the current one alive, so nearby tabs keep their
        // loaded lists.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(mTabStateAdapter);
        TabCreateUtils.setHomeTypeTab(getActivity(), magicIndicator, viewPager, trees);
    }

}
