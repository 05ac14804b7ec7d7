/*
 * Shows the user's works in a multi-column list with pull-to-refresh and paging, loaded through
 * MineRequest with the argument "4". Each onResume starts a spinner and posts onRefresh, which
 * calls request; request replaces the list with the first page. Reaching the end of the list calls
 * getDataNext, which appends the next page. Both response paths change the one list handed to
 * EditGoodsAdapter and then go through initData. initData either tells the adapter the data
 * changed or swaps the list for the empty view.
 */
package com.sytarel.timeprints.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.adapter.EditGoodsAdapter;
import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;
import com.sytarel.timeprints.mview.emptyview.EmptyView;
import com.sytarel.timeprints.mview.stagged.MultiColumnListView;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.MyBookListResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

public class PublishedFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private MultiColumnListView lv_fragment_order;
    private SwipeRefreshLayout srl_fragment_order;
    EditGoodsAdapter adapter;
    private EmptyView tv_fragment_empty;
    /**
     * The list is created once and never reassigned, only cleared and added to, so the reference
     * handed to the adapter in onCreateView stays the one the callbacks fill.
     */
    private List<Object> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mywork, null);
        srl_fragment_order = (SwipeRefreshLayout) view.findViewById(R.id.srl_fragment_order);
        lv_fragment_order = (MultiColumnListView) view.findViewById(R.id.lv_fragment_order);
        // The list view calls this listener when it wants more rows, and that starts the
        // append-only page request.
        lv_fragment_order.setDataNextListener(new MultiColumnListView.GetDataNextListener() {
            @Override
            public void getNext() {
                getDataNext();
            }
        });
        tv_fragment_empty = view.findViewById(R.id.empty);
        tv_fragment_empty.setTv(getString(R.string.empty_works));
        srl_fragment_order.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        srl_fragment_order.setOnRefreshListener(this);
        // The adapter gets the shared list at construction, so later changes reach the screen only
        // through the notifyDataSetChanged call in initData.
        adapter = new EditGoodsAdapter((BaseActivity) getActivity(), list, 2);
        adapter.setIsCreate(true);
        lv_fragment_order.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The spinner is shown before the fetch is posted, so it appears at once; the fetch runs
        // later on the UI thread. Every return to this fragment reloads the first page.
        srl_fragment_order.setRefreshing(true);
        srl_fragment_order.post(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        });
    }

    public void request() {
        // Returns when the fragment is not attached to an activity, so no spinner is started and
        // no request is sent.
        if (getActivity() == null) {
            return;
        }
        srl_fragment_order.setRefreshing(true);
        MineRequest.getMyWorkFirst("4",
                new OkHttpClientManager.ResultCallback<MyBookListResponse>() {
                    @Override
                    public void onError(Exception error) {
                        //返回失败
                        if (srl_fragment_order != null) {
                            srl_fragment_order.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(MyBookListResponse response) {
                        // Clearing first makes a refresh replace the data rather than append to
                        // it. Books with a null front cover are dropped, so a response of 5 books
                        // with one missing cover leaves 4 rows.
                        list.clear();
                        for (BookWithFrontCover bookWithFrontCover : response.getBookList()) {
                            if (bookWithFrontCover.getFrontCover() != null) {
                                list.add(bookWithFrontCover);
                            }
                        }
                        adapter.setScrollState(false);
                        initData(true);
                        if (srl_fragment_order != null) {
                            srl_fragment_order.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * With an empty list it shows the empty view and does not notify the adapter; otherwise it
     * shows the list and notifies only when isUpData is true.
     */
    private void initData(boolean isUpData) {
        if (list.size() > 0) {
            showEmpty(false);
            if (isUpData) {
                adapter.notifyDataSetChanged();
            }
        } else {
            showEmpty(true);
        }
    }

    @Override
    public void onRefresh() {
        request();
    }

    /**
     * Does nothing until both views have been looked up in onCreateView.
     */
    private void showEmpty(boolean b) {
        if (srl_fragment_order == null || tv_fragment_empty == null) {
            return;
        }
        if (b) {
            // While the empty view shows, the refresh layout is GONE, so the user cannot pull to
            // refresh; the list comes back only when a later request or getDataNext returns rows.
            srl_fragment_order.setVisibility(View.GONE);
            tv_fragment_empty.setVisibility(View.VISIBLE);
            tv_fragment_empty.setShow(true);
        } else {
            srl_fragment_order.setVisibility(View.VISIBLE);
            tv_fragment_empty.setVisibility(View.GONE);
        }
    }

    /**
     * Appends to the list without clearing it. Unlike request, it never turns the spinner on; both
     * callbacks only turn it off.
     */
    public void getDataNext() {
        MineRequest.getMyWorkNext("4",
                new OkHttpClientManager.ResultCallback<MyBookListResponse>() {
                    @Override
                    public void onError(Exception error) {
                        //返回失败
                        if (srl_fragment_order != null) {
                            srl_fragment_order.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(MyBookListResponse response) {
                        for (BookWithFrontCover bookWithFrontCover : response.getBookList()) {
                            if (bookWithFrontCover.getFrontCover() != null) {
                                list.add(bookWithFrontCover);
                            }
                        }
                        // Whether to notify depends on the raw response size, not on how many
                        // books passed the cover filter. For example, a page of 3 books that all
                        // lack covers still causes a notify, while an empty page does not.
                        if (response.getBookList().size() != 0) {
                            initData(true);
                        } else {
                            initData(false);
                        }
                        if (srl_fragment_order != null) {
                            srl_fragment_order.setRefreshing(false);
                        }
                    }
                });
    }
}
