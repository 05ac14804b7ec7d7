/*
 * Shows the user's orders in a tab row over a pager, with one OrderFragment per order status
 * fetched from the server. onCreate prepares the views and requests the status list. On success,
 * the status names are copied into nameList on a worker thread, and a handler message then runs
 * initData on the main thread to build the fragments, adapter and tabs. The first visible tab
 * comes from the page intent extra, or from the stored orderIndex preference when that extra is 0,
 * and onDestroy resets the preference.
 */
package com.sytarel.timeprints.mine;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mine.adapter.ViewPagerFragmentAdapter;
import com.sytarel.timeprints.mine.fragment.OrderFragment;
import com.sytarel.timeprints.model.OrderStatus;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.OrderStatusResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.MySharedpreferences;

import java.util.ArrayList;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener {
    private ViewPager vp_order;
    private TabLayout tl_order;
    private ImageView backImg;
    private ViewPagerFragmentAdapter adapter;
    /**
     * Created on the main thread while the activity is constructed, so handleMessage, and with it
     * initData, runs on the main thread; any message triggers a full rebuild.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData();
        }
    };
    /**
     * Replaced by the server list on success; index i here matches tab i, fragment i and nameList
     * entry i.
     */
    private ArrayList<OrderStatus> orderStatusList = new ArrayList<>();
    private ArrayList<String> nameList = new ArrayList<>();
    private ArrayList<OrderFragment> orderFragments = new ArrayList<>();
    /**
     * Tab index to open; read from the page intent extra and overwritten whenever a tab is
     * selected.
     */
    public int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);

        initView();
        requestOrderStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initView() {
        tl_order = (TabLayout) findViewById(R.id.tl_activity_myorder);
        tl_order.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                page = tab.getPosition();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        backImg = (ImageView) findViewById(R.id.back_img);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        vp_order = (ViewPager) findViewById(R.id.vp_activity_myorder);
        // A limit below 1 is raised to the pager's default of 1; initData sets the real limit once
        // the tab count is known.
        vp_order.setOffscreenPageLimit(0);
        page= getIntent().getIntExtra("page",0);
        Log.e("HLJ",page+"===================");
        // Runs before any tabs exist, so the strip has no children yet; initData calls it again
        // after the tabs are built.
        updateInd();
    }

    private void requestOrderStatus() {
        // Errors are ignored, which leaves the pager without pages.
        MineRequest.getOrderStatus(new MDBaseResponseCallBack<OrderStatusResponse>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(OrderStatusResponse response) {
                orderStatusList = response.getOrderStatus();
                nameList.clear();
                // nameList is filled off the main thread and read only after the handler message,
                // which is posted once the loop ends.
                new Thread() {
                    @Override
                    public void run() {
                        for (int i = 0; i < orderStatusList.size(); i++) {
                            OrderStatus os = orderStatusList.get(i);
                            nameList.add(os.getOutName());
                        }
                        handler.sendEmptyMessage(0);
                    }
                }.start();
            }

        });
    }

    private void initData() {
        hideWaitDialog();
        orderFragments.clear();
        adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        // Each fragment gets its index, display name and numeric status value as arguments. Titles
        // and arguments come from the same positions, so each tab stays paired with its status.
        for (int i = 0; i < nameList.size(); i++) {
            OrderFragment fragment = new OrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("fragmentIndex", i);
            bundle.putString("dictName", orderStatusList.get(i).getOutName());
            bundle.putInt("status", orderStatusList.get(i).getDictValue());
            fragment.setArguments(bundle);
            adapter.addFragment(fragment, nameList.get(i));
            orderFragments.add(fragment);
        }
        // Keeps every page alive: with 4 statuses the limit is 3, so all fragments stay attached
        // while swiping.
        vp_order.setOffscreenPageLimit(nameList.size() - 1);
        vp_order.setAdapter(adapter);
        vp_order.addOnPageChangeListener(this);
        // A non-zero page extra wins. With page 0 the stored orderIndex picks the tab, so a stored
        // 2 opens the third tab. The stored long is cast to int.
        int index = (int) MySharedpreferences.getLong("orderIndex");
        if (page ==0){
            vp_order.setCurrentItem(index);
        }else {
            vp_order.setCurrentItem(page);
        }
        // setupWithViewPager creates the tabs from the adapter's titles, after which updateInd can
        // reach them.
        tl_order.setupWithViewPager(vp_order);

        // More than five statuses make the row scroll; five or fewer share the width.
        if(nameList.size() > 5){
            tl_order.setTabMode(TabLayout.MODE_SCROLLABLE);
        }else {
            tl_order.setTabMode(TabLayout.MODE_FIXED);
        }
        updateInd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the stored index makes the next opening without a page extra start on the first
        // tab, unless the preference is set again.
        MySharedpreferences.putLong("orderIndex", 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions match orderFragments indexes because both were filled in the same loop.
        orderFragments.get(position).onRefresh();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // 通过反射调整各个 tab 的边距
    private void updateInd() {
        try {
            // On API 17 and above, each tab view in the strip gets zero padding, equal weight with
            // zero width, and 10dp side margins, so tabs split the width evenly with 20dp between
            // neighbours.
            if (Build.VERSION.SDK_INT > 16) {
                // Reads the tab strip, the TabLayout's only child. If it is absent, the exception
                // is logged and tabs keep their default spacing.
                LinearLayout ll = ( LinearLayout )tl_order.getChildAt(0);
                for (int i=0;i<ll.getChildCount();i++){
                    View ll_indicator = ll.getChildAt(i);
                    ll_indicator.setPadding(0,0,0,0);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,1);
                    params.leftMargin = DisplayUtil.dip2px(this, 10);
                    params.rightMargin = DisplayUtil.dip2px(this, 10);

                    ll_indicator.setLayoutParams(params);
                    ll_indicator.invalidate();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
