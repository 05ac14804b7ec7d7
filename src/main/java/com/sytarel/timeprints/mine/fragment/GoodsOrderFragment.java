/*
 * Presents orders in a swipe-to-refresh list through OrderFragment's MyAdapter, falling back to an
 * empty-state view when list holds nothing. onCreateView finds and wires the views and runs one
 * load, and each swipe runs it again. request calls initData synchronously and then clears the
 * spinner. initData either attaches a new adapter over list or shows the empty view.
 */
package com.sytarel.timeprints.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.MyRecycleView;
import com.sytarel.timeprints.mview.emptyview.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class GoodsOrderFragment extends OrderFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    private SwipeRefreshLayout srl_fragment_order;
    private MyRecycleView lv_fragment_order;
    private EmptyView tv_fragment_empty;
    private List list = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, null);
        srl_fragment_order = view.findViewById(R.id.srl_fragment_order);
        lv_fragment_order = view.findViewById(R.id.lv_fragment_order);
        tv_fragment_empty = view.findViewById(R.id.empty);
        srl_fragment_order.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        srl_fragment_order.setOnRefreshListener(this);

        // The load must come after the three views are assigned, since initData and showEmpty use
        // them with no null checks.
        request();
        return view;
    }

    private void request() {
        initData();
        // Nothing here is asynchronous, so the spinner can be turned off as soon as initData
        // returns.
        srl_fragment_order.setRefreshing(false);
    }

    private void initData() {
        if (list.size() > 0) {
            showEmpty(false);
            // Each non-empty refresh builds and sets a brand-new adapter rather than notifying the
            // previous one.
            OrderFragment.MyAdapter adapter = new OrderFragment.MyAdapter(getActivity(), list);
            lv_fragment_order.setAdapter(adapter);
        } else {
            showEmpty(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onRefresh() {
        request();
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
