/*
 * Shows the signed-in user's coupons in a pull-to-refresh list, loaded by MineRequest.myCouponList
 * with the argument 1. Each successful load replaces the list, rebuilds the adapter, reports the
 * count to the hosting CouponActivity through updateTitle(count, 0) and stops the spinner. A
 * failed load stops the spinner and shows the empty view only if nothing has been loaded yet.
 * Tapping a coupon hands it to CouponActivity.gotoEnsureActivity.
 */
package com.sytarel.timeprints.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.editbook.adapter.CouponAdapter;
import com.sytarel.timeprints.model.Coupon;
import com.sytarel.timeprints.mview.MyRecycleView;
import com.sytarel.timeprints.mview.SpaceItemDecoration;
import com.sytarel.timeprints.mview.emptyview.EmptyView;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.CouponListResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 已使用代金券
 */

public class UsedCouponFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    private SwipeRefreshLayout srl_fragment_user;
    private MyRecycleView lv_fragment_user;
    /**
     * Shared by the adapter, the item click handler and getNum; cleared and refilled on each
     * successful response.
     */
    private List<Coupon> list = new ArrayList<>();
    private EmptyView tv_empty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_coupon, null);
        initView(view);
        // The first load starts as soon as the view is built, before any pull to refresh.
        request();
        return view;
    }

    private void initView(View view) {
        srl_fragment_user = view.findViewById(R.id.srl_fragment_user);
        lv_fragment_user = (MyRecycleView) view.findViewById(R.id.lv_fragment_user);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        lv_fragment_user.setLayoutManager(linearLayoutManager);
        lv_fragment_user.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(getActivity(), 22)));
        srl_fragment_user.setOnRefreshListener(this);
        srl_fragment_user.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent);
        tv_empty = (EmptyView) view.findViewById(R.id.empty);
        tv_empty.setTv(getString(R.string.empty_voucher));
    }

    private void request() {
        MineRequest.myCouponList((int) UserDataManeger.getInstance().getUserInfo().getUserId(), 1, new MDBaseResponseCallBack<CouponListResponse>() {
            @Override
            public void onError(Exception e) {
                srl_fragment_user.setRefreshing(false);
                if (list.isEmpty()) {
                    showEmpty(true);
                }
            }

            @Override
            public void onResponse(CouponListResponse response) {
                // The contents are replaced, not appended, so a refresh never duplicates coupons.
                list.clear();
                list.addAll(response.getCouponList());
                initData();
                // The host may be gone by the time the response arrives; the null check skips the
                // title update then, and the cast expects a CouponActivity host.
                CouponActivity activity = (CouponActivity) getActivity();
                if(activity!=null) {
                    activity.updateTitle(getNum(), 0);
                }
                // The refresh spinner is stopped here after a successful response, and in onError
                // after a failure.
                srl_fragment_user.setRefreshing(false);
            }
        });
    }

    private void initData() {
        // Each non-empty result gets a new adapter. An empty result only notifies any existing
        // adapter, so the cleared list draws no rows, and then the empty view is shown.
        if (list.size() > 0) {
            showEmpty(false);
            CouponAdapter adapter = new CouponAdapter(getActivity(), list);
            lv_fragment_user.setAdapter(adapter);
            adapter.setOnItemClickListener(new CouponAdapter.MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ((CouponActivity) getActivity()).gotoEnsureActivity(list.get(position));
                }
            });
        } else {
            if (lv_fragment_user.getAdapter() != null) {
                lv_fragment_user.getAdapter().notifyDataSetChanged();
            }
            showEmpty(true);
        }
    }

    @Override
    public void onRefresh() {
        request();
    }

    /**
     * 是否显示空页面
     */
    private void showEmpty(boolean isShow) {
        if (isShow) {
            tv_empty.setVisibility(View.VISIBLE);
            tv_empty.setShow(true);
        } else {
            tv_empty.setVisibility(View.GONE);
        }
    }

    /**
     * Number of coupons from the last successful load; it is 0 before the first load.
     */
    public int getNum() {
        return list.size();
    }

}
