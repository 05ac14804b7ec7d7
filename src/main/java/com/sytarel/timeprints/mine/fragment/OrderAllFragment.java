/*
 * Holds an order list for a swipe-to-refresh view and switches between that list and an
 * empty-state view. onCreateView only finds and wires the views and starts no load. initData shows
 * the empty view when list has no items. Otherwise it creates MyAdapter over list on first use and
 * afterwards only notifies it.
 */
package com.sytarel.timeprints.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.MyRecycleView;
import com.sytarel.timeprints.mview.emptyview.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class OrderAllFragment extends OrderFragment implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout srl_fragment_order;
    private MyRecycleView lv_fragment_order;
    private EmptyView tv_fragment_empty;
    /**
     * Stays null until initData first finds items, and its null state decides between creating the
     * adapter and calling notifyDataSetChanged.
     */
    private MyAdapter adapter;
    private List list = new ArrayList<>();
    private boolean hasMore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, null);
        srl_fragment_order = view.findViewById(R.id.srl_fragment_order);
        lv_fragment_order = view.findViewById(R.id.lv_fragment_order);
        tv_fragment_empty = view.findViewById(R.id.empty);
        srl_fragment_order.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        srl_fragment_order.setOnRefreshListener(this);
        return view;
    }

    private void initData() {
        // For example, an empty list shows the empty view and leaves adapter null, while a first
        // call with 3 orders creates the adapter and later calls reuse it.
        if (list.size() > 0) {
            showEmpty(false);
            if (adapter == null) {
                adapter = new MyAdapter(getActivity(), list);
                lv_fragment_order.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            showEmpty(true);
        }
    }

    @Override
    public void onRefresh() {

    }

    private void showEmpty(boolean b) {
        if (b) {
            srl_fragment_order.setVisibility(View.GONE);
            tv_fragment_empty.setVisibility(View.VISIBLE);
        } else {
            srl_fragment_order.setVisibility(View.VISIBLE);
            tv_fragment_empty.setVisibility(View.GONE);
        }
    }

}
