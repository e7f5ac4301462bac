/*
 * Stand-in for Android-PickerView's IPickerViewData (com.contrarywind:Android-PickerView), which is
 * not served here. AllSubjectListBean and its DataListBean implement it; this is the one method
 * they override.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
