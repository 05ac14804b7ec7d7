/*
 * Builds a ranking screen with one tab per works type. It first requests the type list, then puts
 * a tab with id 0 named 达人榜 in front. init creates one HomeTopTabListFragment per type, passes the
 * type id as the "tabType" argument, and links the TabLayout to the pager. The wait dialog is
 * shown before the request. This class hides it only on an error or a null list; on success it is
 * left for the tab fragments to hide.
 */
package com.sytarel.timeprints.circle;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.circle.adapter.FragmentTopVPAdapter;
import com.sytarel.timeprints.model.Master;
import com.sytarel.timeprints.model.UserWithFollow;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.request.HomeRequest;
import com.sytarel.timeprints.network.response.MasterTypeResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.utils.DisplayUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MasterAllActivity extends BaseActivity {

    TabLayout mTabTop;
    ViewPager mVpTop;
    ArrayList<UserWithFollow> userWithFollows = new ArrayList<>();
    FragmentTopVPAdapter adapter;

    private MyTitle myTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.master_all);

        myTitle = (MyTitle) findViewById(R.id.report_title);
        myTitle.setTitleName("排行榜");
        myTitle.setBack(this);
        // The right button opens MasterRegulationsActivity.
        myTitle.setRightButton("规则", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MasterAllActivity.this, MasterRegulationsActivity.class);
                startActivity(intent);
            }
        });
        myTitle.setFocusableInTouchMode(true);
        myTitle.requestFocus();
        mTabTop = (TabLayout) findViewById(R.id.tabtop);
        mVpTop = (ViewPager) findViewById(R.id.vptop);

        requestMasterType();
    }


    public void init(List<Master> list) {
        FragmentTopVPAdapter adapter = new FragmentTopVPAdapter(getSupportFragmentManager());

        List<HomeTopTabListFragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            HomeTopTabListFragment homeTopTabListFragment = new HomeTopTabListFragment();
            Bundle bundle = new Bundle();
            // The worksTypeId becomes the fragment's tabType, and the name becomes the page title.
            bundle.putInt("tabType", list.get(i).getWorksTypeId());
            homeTopTabListFragment.setArguments(bundle);
            adapter.addFragment(homeTopTabListFragment,list.get(i).getName());
            fragmentList.add(homeTopTabListFragment);
        }

        mVpTop.setAdapter(adapter);
        // ViewPager keeps up to three pages on each side of the current one alive. Those fragments
        // keep their loaded lists instead of requesting again when the user swipes back.
        mVpTop.setOffscreenPageLimit(3);


        mTabTop.post(new Runnable() {  //动态计算tab的宽度
            @Override
            public void run() {
                float tabWidth = DisplayUtils.getScreenWidth(MasterAllActivity.this) * 1f / 4f - DisplayUtils.dp2px(MasterAllActivity.this, 12);//获得需要设置的宽度
                Paint paint = new Paint();//获得画笔，用于测量文字宽度
                paint.setTextSize(DisplayUtils.sp2px(MasterAllActivity.this, 14));
                float tabTextWidth = paint.measureText("达人榜");
                DisplayUtils.px2dp(MasterAllActivity.this, (tabWidth - tabTextWidth) / 4);
            }

        });

        // The tabs are built from the pager adapter's page titles, so they follow the order of the
        // list, with 达人榜 first.
        mTabTop.setupWithViewPager(mVpTop);
        mTabTop.setTabsFromPagerAdapter(adapter);

    }

    /**
     * Reads the private field "mTabStrip" from the runtime class of tabs and treats it as a
     * LinearLayout. Each child's padding is cleared, and each child gets equal weight 1 width with
     * the given margins. Dips are converted with system display metrics and truncated to int, so
     * 10 dip at density 2 becomes 20 px.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    private void requestMasterType() {
        showWaitDialog();
        HomeRequest.listType(new MDBaseResponseCallBack<MasterTypeResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
            }

            @Override
            public void onResponse(MasterTypeResponse response) {
                List<Master> reslut = response.getReslut();
                // With no list, no tabs are created and the dialog is hidden here.
                if (reslut == null) {
                    hideWaitDialog();
                    return;
                }
                Master master = new Master();
                master.setWorksTypeId(0);
                master.setName("达人榜");
                // Inserted at index 0 so this tab is first. Its fragment sends type 0 to the
                // server.
                reslut.add(0, master);
                init(reslut);
            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
    }
}
