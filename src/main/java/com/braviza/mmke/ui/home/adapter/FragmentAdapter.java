/*
 * A ViewPager2 adapter tied to a host fragment's lifecycle; as written it reports zero pages and
 * returns no fragment for any position.
 */
package com.braviza.mmke.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class FragmentAdapter extends FragmentStateAdapter {
    public FragmentAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        return null;
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
