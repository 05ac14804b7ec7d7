/*
 * Keeps discarded views in one stack per view type, each held by a weak reference so the garbage
 * collector can still reclaim it. addScrapView pushes and getScrapView pops using the same type
 * index.
 */
package com.sytarel.timeprints.mview.templeteView;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Stack;

public class Recycler {
    //一个View集合数组
    private Stack<WeakReference<View>>[] mScrapViews;

    public Recycler(int viewTypeCount) {
        //初始化数组
        mScrapViews = new Stack[viewTypeCount];
        //每种类型对应一个空栈
        for (int i = 0; i < viewTypeCount; i++) {
            mScrapViews[i] = new Stack<>();
        }
    }

    //往栈中取得View
    public View getScrapView(int viewType) {
        try {
            // An empty stack or an out-of-range type throws here and is swallowed by the catch,
            // giving null; a cleared reference also gives null.
            WeakReference<View> reference = mScrapViews[viewType].pop();
            if (reference != null) {
                return reference.get();
            }
        } catch (Exception e) {

        }
        return null;
    }

    //往栈中塞View
    public void addScrapView(View scrapView, int viewType) {
        // The type must lie in 0..viewTypeCount-1; unlike getScrapView, an out-of-range index
        // throws to the caller.
        WeakReference<View> reference = new WeakReference<>(scrapView);
        Stack<WeakReference<View>> viewTypes = mScrapViews[viewType];
        viewTypes.push(reference);
    }
}
