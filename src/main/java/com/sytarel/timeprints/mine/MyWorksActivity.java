/*
 * Hosts two tabbed pages of the user's works, a published list and an edit list, in a ViewPager
 * that is linked to a TabLayout. onCreate finds the views, then creates both fragments and adds
 * them to the adapter, published at index 0 and edit at index 1, before binding the tabs.
 * Selecting a page calls onRefresh on the matching fragment, so the positions checked in
 * onPageSelected must follow the order of the addFragment calls.
 */
package com.sytarel.timeprints.mine;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mine.adapter.ViewPagerFragmentAdapter;
import com.sytarel.timeprints.mine.fragment.EditFragment;
import com.sytarel.timeprints.mine.fragment.PublishedFragment;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.utils.DisplayUtil;


public class MyWorksActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    ImageView backImg;
    boolean isInit = false;
    private ViewPager vp_notify;
    private ViewPagerFragmentAdapter adapter;
    private TabLayout tl_notify;
    private MyTitle mt_notify;
    PublishedFragment publishedFragment;
    EditFragment editFragment;
    private TextView tv_coupon_rult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        initView();
        request();

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void initView() {
        tv_coupon_rult = (TextView) findViewById(R.id.tv_coupon_rult);
        // The layout contains tv_coupon_rult, which this screen hides.
        tv_coupon_rult.setVisibility(View.GONE);
        backImg = (ImageView) findViewById(R.id.back_img);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tl_notify = (TabLayout) findViewById(R.id.tl_notify);

        vp_notify = (ViewPager) findViewById(R.id.vp_notify);
        // The listener is registered before the adapter is set, so later page changes reach
        // onPageSelected.
        vp_notify.addOnPageChangeListener(this);


    }


    private void request() {
        initData();
    }


    private void initData() {
        // Both fragments are kept in fields because onPageSelected refreshes them directly.
        adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        publishedFragment = new PublishedFragment();
        editFragment = new EditFragment();
        adapter.addFragment(publishedFragment, getResources().getString(R.string.works_publish_title));
        adapter.addFragment(editFragment, getResources().getString(R.string.works_edit_title));

        vp_notify.setAdapter(adapter);

        vp_notify.setCurrentItem(0);
        // Binding after setAdapter lets the tabs take their labels from the page titles passed to
        // addFragment.
        tl_notify.setupWithViewPager(vp_notify);
        tl_notify.setTabMode(TabLayout.MODE_FIXED);
        // Must run after setupWithViewPager, because the tab views it adjusts exist only once the
        // tabs are built.
        updateInd();
    }

    /**
     * Gives each tab equal width (width 0, weight 1), no padding and 30dp start and end margins,
     * so the two tabs share the row evenly with gaps between them. The API check matters because
     * setMarginStart and setMarginEnd exist only from API 17.
     */
    private void updateInd() {
        try {
            if (Build.VERSION.SDK_INT > 16) {
                // Reads the TabLayout's tab strip, its first child. If it is missing, the
                // exception is caught and the tabs keep their default layout.
                LinearLayout linearLayout = (LinearLayout) tl_notify.getChildAt(0);

                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    View child = linearLayout.getChildAt(i);
                    child.setPadding(0, 0, 0, 0);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                            LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    params.setMarginStart(DisplayUtil.dip2px(this, 30));
                    params.setMarginEnd(DisplayUtil.dip2px(this, 30));

                    child.setLayoutParams(params);
                    child.invalidate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 is the published page and 1 is the edit page, matching the order of the
        // addFragment calls.
        if (position == 0) {
            publishedFragment.onRefresh();
        } else if (position == 1) {
            editFragment.onRefresh();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
