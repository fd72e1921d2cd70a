/*
 * Stand-in for MagicIndicator's FragmentContainerHelper (not served by any registry): drives
 * attached tab strips without a ViewPager, for screens that switch their content themselves when a
 * title is tapped.
 */
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {

    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    /** The navigator starts with its first title selected. */
    private int mLastSelectedIndex = 0;

    public FragmentContainerHelper() {
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    /**
     * Selects the title at selectedIndex in every attached strip and moves their indicators under
     * it, as a pager would on settling on that page.
     */
    public void handlePageSelected(int selectedIndex) {
        if (mLastSelectedIndex == selectedIndex) {
            return;
        }
        mLastSelectedIndex = selectedIndex;
        for (MagicIndicator magicIndicator : mMagicIndicators) {
            magicIndicator.onPageSelected(selectedIndex);
            magicIndicator.onPageScrolled(selectedIndex, 0f, 0);
        }
    }
}
