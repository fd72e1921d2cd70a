/*
 * Builds a MagicIndicator strip from a list of titles and ties it to a ViewPager in both
 * directions. The three public entry points differ only in where the titles come from, whether the
 * titles share the width, their padding and their text size; all of them go through setTab. setTab
 * installs a CommonNavigator whose adapter makes one ScaleTransitionPagerTitleView per title and a
 * green line indicator. bind then forwards the pager's page events to the strip. The pager's
 * adapter should have as many pages as there are titles, since a title tap calls setCurrentItem
 * with the title's index.
 */
package com.braviza.mmke.util;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.braviza.mmke.R;
import com.braviza.mmke.entity.resp.VipListData;
import com.braviza.mmke.widget.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds MagicIndicator tab strips bound to a ViewPager: tapping a title selects its page, and the
 * strip follows the pager when it is swiped.
 */
public class TabCreateUtils {

    /**
     * Text sizes are in sp, as TextView.setTextSize takes them; the padding is in dp and is
     * converted in setTab.
     */
    private static final int DEFAULT_TEXT_SIZE = 16;
    private static final int HOME_TYPE_TEXT_SIZE = 15;
    private static final int HOME_TYPE_PADDING = 10;

    private TabCreateUtils() {
    }

    /**
     * A strip of the given titles. With isAdjustMode the titles share the strip's width evenly;
     * padding (dp) goes on both sides of each title.
     */
    public static void setDefaultTab(Context context, MagicIndicator magicIndicator, ViewPager viewPager,
                                     List<String> titles, boolean isAdjustMode, int padding) {
        setTab(context, magicIndicator, viewPager, titles, isAdjustMode, padding, DEFAULT_TEXT_SIZE);
    }

    /**
     * The scrollable strip of tree names on the home page.
     */
    public static void setHomeTypeTab(Context context, MagicIndicator magicIndicator, ViewPager viewPager,
                                      List<String> titles) {
        // isAdjustMode is false here, so the titles keep their own widths and the strip scrolls
        // when they do not fit.
        setTab(context, magicIndicator, viewPager, titles, false, HOME_TYPE_PADDING, HOME_TYPE_TEXT_SIZE);
    }

    /**
     * A strip of member levels, titled by level name; isAdjustMode and padding as in setDefaultTab.
     */
    public static void setVipTab(Context context, MagicIndicator magicIndicator, ViewPager viewPager,
                                 List<VipListData> levels, boolean isAdjustMode, int padding) {
        List<String> titles = new ArrayList<>();
        // A null list gives an empty title list, so the strip shows no tabs rather than failing.
        if (levels != null) {
            for (VipListData level : levels) {
                titles.add(level.getLevelName());
            }
        }
        setTab(context, magicIndicator, viewPager, titles, isAdjustMode, padding, DEFAULT_TEXT_SIZE);
    }

    private static void setTab(Context context, MagicIndicator magicIndicator, final ViewPager viewPager,
                               final List<String> titles, boolean isAdjustMode, int padding, int textSize) {
        // Converted once, outside the adapter, so every title view reuses the same pixel value.
        final int paddingPx = DensityUtils.dip2px(padding);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list counts as zero, so getTitleView is never asked for an index.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // Both colours must be set before the navigator selects a tab, since the title
                // view blends between them.
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_light_font));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_dark_font));
                titleView.setTextSize(textSize);
                titleView.setPadding(paddingPx, 0, paddingPx, 0);
                titleView.setText(titles.get(index));
                // The index is captured per title; the tap moves the pager, and the pager's events
                // in bind then move the strip.
                titleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 17 dp width set below, centred under
                // the title, rather than at the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_17B883));
                indicator.setLineWidth(DensityUtils.dip2px(17));
                indicator.setLineHeight(DensityUtils.dip2px(3));
                return indicator;
            }
        });
        // Set before setNavigator, which attaches the navigator and lays out the titles with this
        // mode.
        commonNavigator.setAdjustMode(isAdjustMode);
        magicIndicator.setNavigator(commonNavigator);
        bind(magicIndicator, viewPager);
    }

    /**
     * Passes the pager's page events on to the strip and selects the pager's current page.
     */
    private static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // Each call adds another listener; listeners from an earlier call on the same pager stay
        // attached.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // The strip starts on the pager's current page, for example a restored page 2, instead of
        // waiting for the first page event.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
