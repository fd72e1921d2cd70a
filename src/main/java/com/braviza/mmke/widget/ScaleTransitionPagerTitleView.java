/*
 * A MagicIndicator tab title that shows its selection by colour and scale. The navigator calls
 * onSelected and onDeselected for settled pages and onEnter and onLeave with a percentage during a
 * swipe; all four map to one fraction that apply turns into a blended colour and a scale.
 */
package com.braviza.mmke.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title whose colour goes from the normal to the selected colour, and whose size from
 * MIN_SCALE to full, as its tab becomes selected; both follow the swipe in between.
 */
public class ScaleTransitionPagerTitleView extends AppCompatTextView implements IPagerTitleView {

    private static final float MIN_SCALE = 0.8f;

    private int mSelectedColor;
    private int mNormalColor;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        // Titles start at MIN_SCALE and only grow to full size once the navigator selects them.
        setScaleX(MIN_SCALE);
        setScaleY(MIN_SCALE);
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        // Unlike the selected colour, the normal colour is shown at once, since a new title is
        // unselected.
        setTextColor(normalColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        apply(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        apply(0f);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // A tab being left at 25 % gets fraction 0.75, so its scale is 0.8 + 0.2 × 0.75 = 0.95.
        apply(1f - leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        apply(enterPercent);
    }

    /**
     * fraction 0 is the normal look, 1 the selected one.
     */
    private void apply(float fraction) {
        setTextColor(blend(mNormalColor, mSelectedColor, fraction));
        float scale = MIN_SCALE + (1f - MIN_SCALE) * fraction;
        setScaleX(scale);
        setScaleY(scale);
    }

    private static int blend(int from, int to, float fraction) {
        // Each channel moves linearly and is truncated: red from 0 to 255 at fraction 0.5 gives
        // 127.
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.argb(a, r, g, b);
    }
}
