/*
 * Wheel adapter over a list of District objects that shows each item's name. An index outside
 * 0..size-1 gives null text, and the count is read from the list's current size on every call.
 */
package com.sytarel.timeprints.mview.wheelView.wheelAdapters;

import android.content.Context;

import com.sytarel.timeprints.model.District;

import java.util.List;

public class ArrayWheelAdapter<T extends District> extends AbstractWheelTextAdapter {

    private List<T> items;

    public ArrayWheelAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items.size()) {
            District item = items.get(index);
            return item.getName();
        }
        return null;
    }

    public int getItemsCount() {
        return items.size();
    }
}
