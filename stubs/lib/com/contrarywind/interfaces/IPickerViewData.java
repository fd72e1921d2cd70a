/*
 * Stand-in for the wheel view's IPickerViewData (part of Android-PickerView, not served by any
 * registry): an item that names its own picker label.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
