/*
 * Wheel adapter over a list of any type. CharSequence items are shown as they are and other items
 * through toString(), and an index outside the list gives null. A null element throws at
 * toString().
 */
package com.sytarel.timeprints.mview.wheelView.wheelAdapters;

import android.content.Context;

import java.util.List;

public class ListWheelAdapter<T> extends AbstractWheelTextAdapter {

    private List<T> list;

    public ListWheelAdapter(Context context, List<T> list) {
        super(context);
        this.list = list;
    }

    public CharSequence getItemText(int index) {
        if (index >= 0 && index < list.size()) {
            T item = list.get(index);
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    public int getItemsCount() {
        return list.size();
    }
}
