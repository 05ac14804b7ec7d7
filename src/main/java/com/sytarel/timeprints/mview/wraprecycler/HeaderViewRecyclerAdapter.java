/*
 * Wraps a RecyclerView adapter so the list shows header views, then the wrapped adapter's items,
 * then footer views. Positions map to the inner adapter by subtracting the header count. Header
 * and footer view types come from two bands reserved at the low end of the int range, which
 * onCreateViewHolder checks before delegating. Inner change notices are forwarded shifted by the
 * header count, while moves and full changes become a full refresh. The header and footer lists
 * are stored as passed, not copied.
 */
package com.sytarel.timeprints.mview.wraprecycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 给RecyclerView的适配器加上头部和底部view: 头部在最前, 底部在最后, 中间是被包装的适配器的条目.
 */
public class HeaderViewRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header i gets type MIN_VALUE + i and footer j gets MIN_VALUE / 2 + j; inner types must stay
     * outside both bands, or they would receive a header or footer holder.
     */
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE / 2;

    private final ArrayList<View> headerViews;
    private final ArrayList<View> footerViews;
    private final RecyclerView.Adapter adapter;

    public HeaderViewRecyclerAdapter(ArrayList<View> headerViews, ArrayList<View> footerViews, RecyclerView.Adapter adapter) {
        this.headerViews = headerViews;
        this.footerViews = footerViews;
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Shifted by the header count, e.g. an inner insert at 0 with 2 headers is
                // reported at 2.
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is reported as a full refresh, not as a shifted move.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + adapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = headerViews.size();
        if (position < headers) {
            return TYPE_HEADER_BASE + position;
        }
        int inner = position - headers;
        if (inner < adapter.getItemCount()) {
            return adapter.getItemViewType(inner);
        }
        // With 2 headers and 5 items, position 8 gives inner 6, which is footer 6 - 5 = 1.
        return TYPE_FOOTER_BASE + inner - adapter.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
            // Each header type wraps that exact view instance, and a view can have only one
            // parent.
            return new FixedViewHolder(headerViews.get(viewType - TYPE_HEADER_BASE));
        }
        if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + footerViews.size()) {
            return new FixedViewHolder(footerViews.get(viewType - TYPE_FOOTER_BASE));
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int inner = position - headerViews.size();
        // Header and footer positions bind nothing, because their views are fixed.
        if (inner >= 0 && inner < adapter.getItemCount()) {
            adapter.onBindViewHolder(holder, inner);
        }
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
            // 没有LayoutParams(inflate时没给parent)或宽度为wrap_content的头部/底部占满列表的宽度
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            if (params == null || params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // Only the width is forced to MATCH_PARENT; an existing height is kept.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height));
            }
        }
    }
}
