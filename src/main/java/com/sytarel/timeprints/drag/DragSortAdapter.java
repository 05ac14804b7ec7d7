/*
 * Base adapter for drag-sort lists: subclasses must reorder their data in onDataModelMove, and
 * copyView returns null unless it is overridden.
 */
package com.sytarel.timeprints.drag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 
 * @Description: 拖动排序列表Adapter抽象类
 */
public abstract class DragSortAdapter extends BaseAdapter {

	/**
	 * 数据交换位置
	 */
	public abstract void onDataModelMove(int from, int to);

	public boolean isUseCopyView() {
		return false;
	}

	public View copyView(int position, View oldView, ViewGroup parent) {
		return null;
	};

}
