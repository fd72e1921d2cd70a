/*
 * Stand-in for MagicIndicator's PositionData (not served by any registry): the horizontal bounds of
 * one title, handed to the indicator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {

    public int mLeft;
    public int mRight;

    public int horizontalCenter() {
        return mLeft + (mRight - mLeft) / 2;
    }
}
