/*
 * A ListView that measures itself tall enough to show every row at once, so it can sit inside a
 * scrolling parent without scrolling on its own.
 */
package com.sytarel.timeprints.mview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 一个解决和scrollView共存的问题
 *
 */
public class NoScroolListView extends ListView {

	public NoScroolListView(Context context) {
		super(context);
	}
	
	public NoScroolListView(Context context,AttributeSet attrs) {
        super(context, attrs);    
	}
	
	public NoScroolListView(Context context,AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);    
	}
	
	/**
	 * MeasureSpec keeps the mode in the top two bits, so the size is shifted to fit the low 30
	 * bits; under AT_MOST with that bound ListView sums its row heights, and the incoming height
	 * spec is ignored.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 高度用AT_MOST和一个很大的值测量,使所有item都展开显示
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
						MeasureSpec.AT_MOST));
	}

}
