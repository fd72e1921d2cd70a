/*
 * Stand-in for MagicIndicator's IPagerIndicator (not served by any registry): the mark under the
 * selected title (a View), which follows the pager.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Gets where each title lies, in the coordinates of the indicator, after each layout.
     */
    void onPositionDataProvide(List<PositionData> dataList);
}
