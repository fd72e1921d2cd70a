/*
 * Pager adapter over a fixed list of fragments, with optional tab titles that wrap around when
 * there are fewer titles than pages.
 */
package com.braviza.mmke.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private List<String> mTitles;

    public TabAdapter(FragmentManager fm,
                      List<Fragment> fragments, List<String> titles) {
        this(fm, fragments);
        this.mTitles = titles;
    }

    public TabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.mFragments = fragments;

    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Without titles each tab is blank; with titles the index wraps, so three titles and
        // position 4 give the title at index 1. A non-null title list needs at least one entry.
        if (mTitles == null)
            return "";
        return mTitles.get(position % mTitles.size());
    }

}
