/*
 * Holds two parallel lists of page views, fronts and backs, indexed by sheet. CurlView takes the
 * sheet count from the fronts and fetches either side by index, getting null outside a list's
 * range.
 */
package com.sytarel.timeprints.mview.pageturn;

import com.sytarel.timeprints.editbook.utils.MyPageView;

import java.util.ArrayList;

/**
 * 给CurlView提供书页: 每一张纸的正面和背面.
 */
public class MyLayoutPageProvider {

    /**
     * The lists are stored as passed, not copied, so later changes made by the caller appear on
     * the next draw.
     */
    private ArrayList<MyPageView> myPageViewList = new ArrayList<>();
    private ArrayList<MyPageView> backViewList = new ArrayList<>();

    public void setMyPageViewList(ArrayList<MyPageView> myPageViewList) {
        this.myPageViewList = myPageViewList;
    }

    public void setBackViewList(ArrayList<MyPageView> backViewList) {
        this.backViewList = backViewList;
    }

    /**
     * 纸张数
     */
    int getPageCount() {
        // Only fronts are counted. If the back list is shorter, the extra sheets get null backs,
        // which CurlView draws as blank paper.
        return myPageViewList.size();
    }

    MyPageView getFront(int index) {
        return index >= 0 && index < myPageViewList.size() ? myPageViewList.get(index) : null;
    }

    MyPageView getBack(int index) {
        return index >= 0 && index < backViewList.size() ? backViewList.get(index) : null;
    }
}
