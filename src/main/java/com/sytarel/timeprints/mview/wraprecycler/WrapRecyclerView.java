/*
 * A RecyclerView that puts header and footer views around another adapter's items by wrapping that
 * adapter in HeaderViewRecyclerAdapter. The two view lists are handed to the wrapper by reference,
 * so views added later go into the same lists the wrapper already holds. If headers or footers
 * exist before setAdapter, the wrapping happens there. If they are added afterwards, addHeaderView
 * or addFooterView wraps the current adapter once.
 */
package com.sytarel.timeprints.mview.wraprecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class WrapRecyclerView extends androidx.recyclerview.widget.RecyclerView {

    // 添加头部样式
    private final ArrayList<View> mHeaderViewInfos = new ArrayList<>();

    // 添加底部样式
    private final ArrayList<View> mFooterViewInfos = new ArrayList<>();

    /**
     * The adapter actually installed on the view: the wrapper when headers or footers exist,
     * otherwise the caller's adapter. It is null until setAdapter runs, and in that case the add
     * methods only record the view.
     */
    private Adapter mAdapter;

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 添加头部
     *
     * @param v 视图
     */
    public void addHeaderView(View v) {
        mHeaderViewInfos.add(v);

        // 适配头部样式
        if (mAdapter != null) {
            // The instanceof check means the wrapping happens only once. After that, a new header
            // just joins the shared list and no new adapter is set.
            if (!(mAdapter instanceof HeaderViewRecyclerAdapter)) {
                mAdapter = new HeaderViewRecyclerAdapter(mHeaderViewInfos, mFooterViewInfos, mAdapter);
                super.setAdapter(mAdapter);
            }
        }
    }

    /**
     * 添加底部(加载更多布局就是底部的一部分)
     *
     * @param v 视图
     */
    public void addFooterView(View v) {
        mFooterViewInfos.add(v);

        // 适配头部底部样式
        if (mAdapter != null) {
            if (!(mAdapter instanceof HeaderViewRecyclerAdapter)) {
                mAdapter = new HeaderViewRecyclerAdapter(mHeaderViewInfos, mFooterViewInfos, mAdapter);
                super.setAdapter(mAdapter);
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // 判断是否有头部或底部数据
        if (mHeaderViewInfos.size() > 0 || mFooterViewInfos.size() > 0) {
            // 头部样式适配器
            mAdapter = new HeaderViewRecyclerAdapter(mHeaderViewInfos, mFooterViewInfos, adapter);
        } else {
            // With no headers or footers, the caller's adapter is installed unwrapped, so a later
            // addHeaderView or addFooterView call wraps it at that point.
            mAdapter = adapter;
        }

        super.setAdapter(mAdapter);
    }
}
