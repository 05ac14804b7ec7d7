/*
 * Shows the signed-in user's coupons and lets the user pick one for an order whose amount arrives
 * as the "money" extra. Each resume starts the spinner and reloads the list, and a successful load
 * rebuilds the adapter with a click handler. A coupon that OrderUtil.getIscanUse rejects for that
 * amount only raises a toast. An accepted one is returned to the caller in an intent with result
 * code 17, and the activity closes.
 */
package com.sytarel.timeprints.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.editbook.adapter.CouponAdapter;
import com.sytarel.timeprints.editbook.bean.shoppingcart.EnsureOrderActivity;
import com.sytarel.timeprints.mine.fragment.OrderUtil;
import com.sytarel.timeprints.model.Coupon;
import com.sytarel.timeprints.mview.MyRecycleView;
import com.sytarel.timeprints.mview.SpaceItemDecoration;
import com.sytarel.timeprints.mview.emptyview.EmptyView;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.CouponListResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.utils.DisplayUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class UnUsedCouponActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private MyTitle myTitle;
    private SwipeRefreshLayout srl_fragment_user;
    private MyRecycleView lv_fragment_user;
    private List<Coupon> list = new ArrayList<>();
    private EmptyView tv_empty;
    private BigDecimal money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_coupon);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen; the post lets the spinner appear before the
        // request starts.
        srl_fragment_user.setRefreshing(true);
        srl_fragment_user.post(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        });
    }

    private void initView() {
        myTitle = (MyTitle) findViewById(R.id.coupon_mt_notify);
        myTitle.setVisibility(View.VISIBLE);
        myTitle.setBack(this);
        myTitle.setTitleName(getResources().getString(R.string.coupon_title));
        myTitle.setRightButton("使用说明", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegulationsActivity.startSelf(UnUsedCouponActivity.this, "使用说明", "http://www.shop.example/APP-page/couponRules.html");
            }
        });
        // The double is turned into its decimal string first, so 12.5 becomes exactly 12.5 in the
        // BigDecimal instead of the double's binary expansion; with no extra the amount is 0.0.
        money = new BigDecimal(String.valueOf(getIntent().getDoubleExtra("money", 0)));
        srl_fragment_user = (SwipeRefreshLayout) findViewById(R.id.srl_fragment_user);
        lv_fragment_user = (MyRecycleView) findViewById(R.id.lv_fragment_user);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lv_fragment_user.setLayoutManager(linearLayoutManager);
        lv_fragment_user.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 22)));
        srl_fragment_user.setOnRefreshListener(this);
        srl_fragment_user.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent);
        tv_empty = (EmptyView) findViewById(R.id.empty);
        tv_empty.setTv(getString(R.string.empty_voucher));
    }

    private void request() {
        // Both callbacks hide the wait dialog and stop the spinner, so neither stays up after a
        // failure.
        showWaitDialog();
        // The user id is narrowed to int for this request.
        MineRequest.myCouponList((int) UserDataManeger.getInstance().getUserInfo().getUserId(), 0, new MDBaseResponseCallBack<CouponListResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                srl_fragment_user.setRefreshing(false);
            }

            @Override
            public void onResponse(CouponListResponse couponListResponse) {
                hideWaitDialog();
                // The list is replaced as a whole and shown before the spinner is stopped.
                list.clear();
                list.addAll(couponListResponse.getCouponList());
                initData();
                srl_fragment_user.setRefreshing(false);
            }
        });
    }

    private void initData() {
        if (list.size() > 0) {
            showEmpty(false);
            // A fresh adapter, with its own click listener, is built on every successful load.
            CouponAdapter couponAdapter = new CouponAdapter(this, list);
            couponAdapter.setOnItemClickListener(new CouponAdapter.MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position indexes list directly, the same list the adapter was built
                    // from.
                    Coupon c = list.get(position);
                    if (!OrderUtil.getIscanUse(c, money)) {
                        showToast("金额不足，暂不能使用该优惠券!");
                    } else {
                        Intent intent = new Intent(UnUsedCouponActivity.this, EnsureOrderActivity.class);
                        intent.putExtra("coupon", c);
                        // The intent's target class is not launched; the coupon goes back under
                        // result code 17 to the activity that started this one for a result.
                        setResult(17, intent);
                        finish();
                    }

                }
            });
            lv_fragment_user.setAdapter(couponAdapter);
        } else {
            showEmpty(true);
        }
    }

    @Override
    public void onRefresh() {
        request();
    }

    private void showEmpty(boolean setEmpty) {
        if (setEmpty) {
            // Hiding the swipe layout removes pull-to-refresh, so the list then reloads only on
            // the next resume.
            srl_fragment_user.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
            tv_empty.setShow(true);
        } else {
            srl_fragment_user.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
        }
    }
}
