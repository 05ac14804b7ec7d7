/*
 * Shows the user's coupons in two tabs, unused and used, through a ViewPager whose fragments sit
 * in a ViewPagerFragmentAdapter linked to a TabLayout. onCreate finds the views, reads the
 * couponFlag extra and then builds the pages. updateInd re-lays the tab views each time the tabs
 * are rebuilt. When the screen was opened with the flag "EnsureOrderActivity", gotoEnsureActivity
 * hands a chosen coupon back to the opener and closes; otherwise it changes nothing and returns
 * false.
 */
package com.sytarel.timeprints.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.shoppingcart.EnsureOrderActivity;
import com.sytarel.timeprints.mine.adapter.ViewPagerFragmentAdapter;
import com.sytarel.timeprints.model.Coupon;
import com.sytarel.timeprints.utils.DisplayUtil;


public class CouponActivity extends AppCompatActivity {
	TextView		  titleNameTv;

	private TabLayout			tl_notify;
	private ViewPager			vp_notify;

	private ViewPagerFragmentAdapter	adapter;
	/**
	 * Origin marker read from the couponFlag extra. It is null when the extra is absent, and
	 * gotoEnsureActivity treats null like any other value that does not match.
	 */
	private String						flag;

	private TextView tv_coupon_rult;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon);
		// initView must run first, because initData uses vp_notify and tl_notify, which stay null
		// until initView finds them.
		initView();

		request();
	}

	// 初始化控件
	private void initView() {
		flag = getIntent().getStringExtra("couponFlag");
		tl_notify = (TabLayout) findViewById(R.id.tl_notify);
		vp_notify = (ViewPager) findViewById(R.id.vp_notify);
		titleNameTv = (TextView) findViewById(R.id.title_name); // 标题
		titleNameTv.setText(getResources().getString(R.string.coupon_title));
		((ImageView) findViewById(R.id.back_img)).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				finish();
			}
		});
		//右侧规则
		tv_coupon_rult = findViewById(R.id.tv_coupon_rult);
		tv_coupon_rult.setVisibility(View.VISIBLE);
		tv_coupon_rult.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RegulationsActivity.startSelf(CouponActivity.this,"使用说明","http://www.vendor.example/APP-page/couponRules.html");
			}
		});

	}

	private void request() {
		initData();
	}

	private void initData() {
		adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());

		UnUsedCouponFragment fragment0 = new UnUsedCouponFragment();
		UsedCouponFragment fragment1 = new UsedCouponFragment();

		fragment1.getNum();
		fragment0.getNum();

		// The order of addFragment calls sets the page order, so page 0 is the unused list that
		// setCurrentItem(0) opens on.
		adapter.addFragment(fragment0, "未使用");
		adapter.addFragment(fragment1, "已使用");

		vp_notify.setAdapter(adapter);
		vp_notify.setCurrentItem(0);
		// setupWithViewPager builds one tab per adapter page, so it must follow setAdapter;
		// updateInd then restyles those freshly built tab views.
		tl_notify.setupWithViewPager(vp_notify);
		tl_notify.setTabMode(TabLayout.MODE_FIXED);
		updateInd();
	}

	public void updateTitle(int num0, int num1) {
		// 格式化结果未被使用，标题保持固定文字
		if (num0 != 0) {
			String.format(getResources().getString(R.string.coupon_tab_used),num0);
		}
		if (num1 != 0) {
			String.format(getResources().getString(R.string.coupon_tab_unused),num1);
		}
		// The tabs always get these fixed texts. notifyDataSetChanged makes the linked TabLayout
		// rebuild its tabs, which drops the custom layout, so updateInd has to run again
		// afterwards.
		adapter.updateTitle("未使用","已使用");
		adapter.notifyDataSetChanged();
		updateInd();
	}

	private void updateInd() {
		try {
			// Runs only on API level 17 and above; older devices keep the default tab layout.
			if (Build.VERSION.SDK_INT > 16) {
				// This reads TabLayout's tab container, which is its first child. If that child
				// is not a LinearLayout, the exception is caught and printed and the tabs keep
				// their default layout.
				LinearLayout mTabStrip = (LinearLayout) tl_notify.getChildAt(0);

				for (int i = 0; i < mTabStrip.getChildCount(); i++) {
					View tabView = mTabStrip.getChildAt(i);
					tabView.setPadding(0, 0, 0, 0);
					// Width 0 with weight 1 splits the strip evenly among the tabs; with two tabs,
					// each gets half of the width left after its margins. Each tab also gets
					// DisplayUtil.dip2px(this, 30) on both sides.
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
					layoutParams.leftMargin = DisplayUtil.dip2px(this, 30);
					layoutParams.rightMargin = DisplayUtil.dip2px(this, 30);
					tabView.setLayoutParams(layoutParams);
					tabView.invalidate();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only when the screen was opened with the "EnsureOrderActivity" flag. In that
	 * case the coupon goes back under the extra key "coupon" with result code 17, and this screen
	 * finishes. Otherwise nothing changes and false is returned.
	 */
	public boolean gotoEnsureActivity(Coupon coupon) {
		if ("EnsureOrderActivity".equals(flag)) {
			//确认订单进入
			Intent intent = new Intent(this, EnsureOrderActivity.class);
			intent.putExtra("coupon", coupon);
			setResult(17, intent);
			finish();
			return true;
		} else {
			return false;
		}
	}
}
