/*
 * Lists the signed-in user's locally stored books in a multi-column grid under a swipe-to-refresh
 * spinner, and swaps in an empty-state view when there are none. Every resume and every swipe goes
 * from onRefresh to request to initData. initData reads the local books on a worker thread and
 * posts the list swap back through handler. The message sent afterwards makes handleMessage either
 * redraw the adapter or show the empty view, and then stop the spinner. getDataNext appends a
 * server page to the same list while isHasMore allows it.
 */
package com.sytarel.timeprints.mine.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.editbook.adapter.EditGoodsAdapter;
import com.sytarel.timeprints.editbook.bean.book.BookDataUtil;
import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;
import com.sytarel.timeprints.mview.emptyview.EmptyView;
import com.sytarel.timeprints.mview.stagged.MultiColumnListView;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.MyBookListResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

public class EditFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout srl_fragment_order;
    private MultiColumnListView lv_fragment_order;
    /**
     * The adapter is given this same list object; later code only clears, refills or appends to it
     * and never reassigns it.
     */
    private List<Object> bookList = new ArrayList<>();
    private EmptyView tv_fragment_empty;
    private EditGoodsAdapter adapter;
    boolean isHasMore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mywork, null);
        srl_fragment_order = view.findViewById(R.id.srl_fragment_order);
        lv_fragment_order = view.findViewById(R.id.lv_fragment_order);
        adapter = new EditGoodsAdapter((BaseActivity) getActivity(), bookList, 3);
        srl_fragment_order.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);

        lv_fragment_order.setAdapter(adapter);
        srl_fragment_order.setOnRefreshListener(this);
        tv_fragment_empty = view.findViewById(R.id.empty);
        tv_fragment_empty.setTv(getString(R.string.empty_works));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        srl_fragment_order.setRefreshing(true);
        // The spinner is switched on first so it shows at once, while the load itself is posted to
        // run after onResume returns rather than inline.
        srl_fragment_order.post(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        });
    }

    public void request() {
        initData();
    }

    /**
     * Set before the worker thread starts and cleared only in the runnable posted to handler, so a
     * resume or swipe that arrives while a load is in flight returns early instead of starting a
     * second thread.
     */
    private boolean mIsRefreshing = false;

    private void initData() {
        if (mIsRefreshing) {
            return;
        }
        srl_fragment_order.setRefreshing(true);
        mIsRefreshing = true;
        new Thread() {
            @Override
            public void run() {
                final List<Object> data = new ArrayList<Object>(BookDataUtil.getLocalData((int) UserDataManeger.getInstance().getUserInfo().getUserId()));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The contents are replaced here, on handler's thread, so bookList changes
                        // on the same thread that notifies the adapter.
                        bookList.clear();
                        bookList.addAll(data);
                        // The message is queued behind this runnable, so both flags below are
                        // already reset by the time handleMessage runs.
                        handler.sendEmptyMessage(0);
                        isHasMore = false;
                        mIsRefreshing = false;
                    }
                });
            }
        }.start();
    }

    // Updates the list or the empty view on the main thread once data has changed.
    Handler handler = new Handler() {
        // msg.what is ignored, so any message redraws: with 4 books the grid is shown and the
        // adapter notified, and with 0 books the empty view is shown.
        @Override
        public void handleMessage(Message msg) {
            if (bookList.size() > 0) {
                showEmpty(false);
                if (adapter != null) {
                    adapter.setScrollState(false);
                    adapter.notifyDataSetChanged();
                }
            } else {
                showEmpty(true);
            }
        }
    };

    private void showEmpty(boolean b) {
        if (srl_fragment_order != null && tv_fragment_empty != null) {
            if (b) {
                srl_fragment_order.setVisibility(View.GONE);
                tv_fragment_empty.setVisibility(View.VISIBLE);
                tv_fragment_empty.setShow(true);
            } else {
                srl_fragment_order.setVisibility(View.VISIBLE);
                tv_fragment_empty.setVisibility(View.GONE);
            }
            srl_fragment_order.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        request();
    }

    public void getDataNext() {
        if (!isHasMore) return;
        MineRequest.getMyWorkNext("2", new OkHttpClientManager.ResultCallback<MyBookListResponse>() {
            @Override
            public void onError(Exception e) {
                if (srl_fragment_order != null) {
                    srl_fragment_order.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(MyBookListResponse response) {
                // New books are appended after the existing ones and any book without a front
                // cover is skipped, so a page of 10 with 2 coverless books adds 8.
                for (BookWithFrontCover b : response.getBookList()) {
                    if (b.getFrontCover() != null) {
                        bookList.add(b);
                    }
                }
                isHasMore = response.isHasMore();
                handler.sendEmptyMessage(0);
            }
        });
    }
}
