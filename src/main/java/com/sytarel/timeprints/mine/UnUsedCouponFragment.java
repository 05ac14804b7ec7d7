/*
 * Shows the signed-in user's coupons inside a host activity that it casts to CouponActivity. The
 * list loads once when the view is created and again on each pull-to-refresh, and each successful
 * load reports the coupon count to the host through updateTitle(0, getNum()). Unlike the activity
 * version, the swipe layout stays visible when the list is empty and only the empty view is
 * toggled, so pull-to-refresh keeps working.
 */
package com.sytarel.timeprints.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.editbook.adapter.CouponAdapter;
import com.sytarel.timeprints.mview.MyRecycleView;
import com.sytarel.timeprints.mview.SpaceItemDecoration;
import com.sytarel.timeprints.mview.emptyview.EmptyView;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.CouponListResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class UnUsedCouponFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout srl_fragment_user;
    private MyRecycleView lv_fragment_user;
    /**
     * Raw list filled with the response's coupon objects; getNum reports its size.
     */
    private List list = new ArrayList();
    private EmptyView tv_empty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_coupon, null);
        initView(root);
        request();
        return root;
    }

    private void initView(View root) {
        srl_fragment_user = (SwipeRefreshLayout) root.findViewById(R.id.srl_fragment_user);
        lv_fragment_user = (MyRecycleView) root.findViewById(R.id.lv_fragment_user);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        lv_fragment_user.setLayoutManager(linearLayoutManager);
        lv_fragment_user.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(getActivity(), 22)));
        srl_fragment_user.setOnRefreshListener(this);
        srl_fragment_user.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent);
        tv_empty = (EmptyView) root.findViewById(R.id.empty);
        tv_empty.setTv(getString(R.string.empty_voucher));
    }

    private void request() {
        MineRequest.myCouponList((int) UserDataManeger.getInstance().getUserInfo().getUserId(), 0, new MDBaseResponseCallBack<CouponListResponse>() {
            @Override
            public void onError(Exception e) {
                // Replies that arrive after the fragment has left its activity are dropped.
                if (getActivity() == null) {
                    return;
                }
                srl_fragment_user.setRefreshing(false);
                // On failure the empty view appears only if no coupons from an earlier load
                // remain.
                showEmpty(list.isEmpty());
            }

            @Override
            public void onResponse(CouponListResponse couponListResponse) {
                if (getActivity() == null) {
                    return;
                }
                list.clear();
                list.addAll(couponListResponse.getCouponList());
                initData();
                ((CouponActivity) getActivity()).updateTitle(0, getNum());
                // The spinner stops only after the list and the title count are updated.
                srl_fragment_user.setRefreshing(false);
            }
        });
    }

    private void initData() {
        if (list.size() > 0) {
            showEmpty(false);
            // Each non-empty load attaches a new adapter.
            CouponAdapter couponAdapter = new CouponAdapter(getActivity(), list);
            lv_fragment_user.setAdapter(couponAdapter);
        } else {
            // When the list is now empty, an adapter from an earlier load is notified so it
            // redraws after the clear; before any load there is none.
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

    private void showEmpty(boolean setEmpty) {
        if (setEmpty) {
            tv_empty.setVisibility(View.VISIBLE);
            tv_empty.setShow(true);
        } else {
            tv_empty.setVisibility(View.GONE);
        }
    }

    /**
     * Returns 0 until the first successful load.
     */
    public int getNum() {
        return list.size();
    }
}
