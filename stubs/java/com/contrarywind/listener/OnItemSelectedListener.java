// Replacement for Android-PickerView's wheel (not served): told when the user settles a wheel on an item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
