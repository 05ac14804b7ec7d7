/*
 * Contract a wheel uses to get its item count and its item and empty-slot views for a parent
 * ViewGroup, and to register or unregister DataSetObserver instances.
 */
package com.sytarel.timeprints.mview.wheelView.wheelAdapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View view, ViewGroup viewGroup);

    View getEmptyItem(View view, ViewGroup viewGroup);

    void registerDataSetObserver(DataSetObserver dataSetObserver);

    void unregisterDataSetObserver(DataSetObserver dataSetObserver);
}
