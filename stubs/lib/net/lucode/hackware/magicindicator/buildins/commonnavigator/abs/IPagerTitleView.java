/*
 * Stand-in for MagicIndicator's IPagerTitleView (not served by any registry): a tab title (a View)
 * that CommonNavigator tells about selection and page scrolls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * leavePercent goes from 0 (this title's page fully shown) to 1 (scrolled away).
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * enterPercent goes from 0 (this title's page not shown) to 1 (fully shown).
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
