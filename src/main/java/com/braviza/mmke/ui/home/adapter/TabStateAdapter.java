package com.braviza.mmke.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager over a fixed fragment list that keeps only the state of pages out of reach, so a long tab
 * strip does not hold every page's views. Page i is titled by title i.
 */
public class TabStateAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;
    private List<String> mTitles;

    public TabStateAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // Behavior 0 is FragmentStatePagerAdapter's default mode.
        super(fm, 0);
        this.mFragments = fragments;
        this.mTitles = titles;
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
        return mTitles.get(position);
    }
}
