package com.contrarywind.interfaces;

/** Stands in for IPickerViewData of Android-PickerView's wheel view: the text an option shows. */
public interface IPickerViewData {
    String getPickerViewText();
}
