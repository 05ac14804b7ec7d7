/*
 * Shows one list of messages, user or system, chosen by the "index" extra (0 for user, any other
 * value for system), in a pager with swiping turned off. An edit toggle in the title switches the
 * current MessageFragment between mode 0 and mode 1. In mode 1 a bottom popup offers select-all
 * and delete, and the pager reserves 44dp beneath it. The fragment reports how many items are
 * selected through updateDeleteCount, which relabels the delete button. When the activity is
 * destroyed, an "update" MessageBus event is posted on the default EventBus.
 */
package com.sytarel.timeprints.mine;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mine.adapter.ViewPagerFragmentAdapter;
import com.sytarel.timeprints.model.MessageBus;
import com.sytarel.timeprints.mview.wraprecycler.CustomViewPager;
import com.sytarel.timeprints.utils.DisplayUtil;

import org.greenrobot.eventbus.EventBus;

public class NotifyActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    TextView title;
    private ImageView backImg;
    private SystemMessageFragment systemMessageFragment;
    private CustomViewPager vp_notify;

    /**
     * Fragment that the edit, select-all and delete actions act on. initData sets it to the
     * adapter's only page, and onPageSelected reassigns it.
     */
    private MessageFragment fragment;

    private PopupWindow popupWindow;
    private UserMessageFragment userMessageFragment;
    private TextView editTv;
    private TextView allTv;
    /**
     * Space kept below the pager in edit mode so the popup does not cover the list. It is set in
     * onCreate before any click can read it.
     */
    private int marginBottom = 0;
    private TextView delTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify);

        initView();

        request();

        marginBottom = DisplayUtil.dip2px(this, 44);
    }


    private void initView() {
        vp_notify = (CustomViewPager) findViewById(R.id.vp_notify);
        vp_notify.setSlidingEnable(false);

        title = (TextView) findViewById(R.id.title_name);
        backImg = (ImageView) findViewById(R.id.back_img);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        editTv = (TextView) findViewById(R.id.tv_edit_message);
        editTv.setVisibility(View.VISIBLE);
        editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flipping the selected state first lets checkedEditTv receive the new mode.
                editTv.setSelected(!editTv.isSelected());
                checkedEditTv(editTv.isSelected());
            }
        });

        // Building the popup here makes delTv exist before edit mode starts, so updateDeleteCount
        // can relabel it at any time.
        initPopupWindow();

    }

    /**
     * A selected state enters edit mode: the text becomes "取消", the popup is shown at the bottom,
     * the bottom margin is reserved and the fragment gets mode 1. Leaving reverses each step, sets
     * mode 0 and throws the popup away.
     */
    private void checkedEditTv(boolean selected) {
        if (selected) {
            editTv.setText("取消");
            // Leaving edit mode sets the popup to null, so this inflates a new one on every later
            // entry.
            initPopupWindow();
            popupWindow.showAtLocation(editTv, Gravity.BOTTOM, 0, 0);
            // The pager sits in a LinearLayout, so its params can be cast and its bottom margin
            // raised by the popup's height.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vp_notify.getLayoutParams();
            layoutParams.bottomMargin = marginBottom;
            fragment.setMode(1);
        } else {
            editTv.setText("编辑");
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            // Dropping the popup means the next edit session starts with a new select-all label
            // and state, and delTv points at the new delete view.
            popupWindow = null;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vp_notify.getLayoutParams();
            layoutParams.bottomMargin = 0;
            fragment.setMode(0);
        }
    }

    /**
     * Inflates the edit bar only when no popup exists. Each inflation rebinds allTv and delTv to
     * the new views.
     */
    private void initPopupWindow() {
        if (popupWindow == null) {
            View contentView = getLayoutInflater().inflate(R.layout.layout_message_edit, null);
            allTv = (TextView) contentView.findViewById(R.id.tv_about_all);
            allTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    allTv.setSelected(!allTv.isSelected());
                    // The label shows the action the next tap performs: "取消全选" while everything is
                    // chosen, "全选" otherwise.
                    if (allTv.isSelected()) {
                        allTv.setText("取消全选");
                        fragment.chooseAll();
                    } else {
                        allTv.setText("全选");

                        fragment.notChooseAll();
                    }
                }
            });
            delTv = (TextView) contentView.findViewById(R.id.tv_delete);
            delTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fragment.deleteAllChoose();
                }
            });
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Not focusable, so taps on the title's edit toggle and on the list behind the popup
            // still reach the activity.
            popupWindow.setFocusable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            //设置popupwindow出现软键盘的时候  popupwindow显示在软键盘的上面
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }


    private void request() {
        initData();
    }

    private void initData() {
        int index = getIntent().getIntExtra("index", 0);
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        userMessageFragment = new UserMessageFragment();
        systemMessageFragment = new SystemMessageFragment();
        // Only one fragment is added, so the adapter always has exactly one page, at position 0.
        if (index == 0) {
            adapter.addFragment(userMessageFragment, getResources().getString(R.string.notify_tab_user));
        } else {
            adapter.addFragment(systemMessageFragment, getResources().getString(R.string.notify_tab_system));
        }
        vp_notify.setAdapter(adapter);

        // The screen title is the page title of that single page, either the user or the system
        // tab name.
        String charSequence = (String) adapter.getPageTitle(0);
        title.setText(charSequence);
        vp_notify.setCurrentItem(0);

        // The cast requires both message fragment types to be MessageFragment subtypes. The edit
        // actions use this reference.
        fragment = (MessageFragment) adapter.getItem(0);
        vp_notify.addOnPageChangeListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A count of 0 shows a plain "删除" in color CN5; a count of 3 shows "删除 (3)" in CN2. The null
     * check covers calls made before the popup views exist.
     */
    public void updateDeleteCount(int count) {
        if (delTv != null) {
            if (count == 0) {
                delTv.setText("删除");
                delTv.setTextColor(getResources().getColor(R.color.CN5));
            } else {
                delTv.setText("删除" + " (" + count + ")");
                delTv.setTextColor(getResources().getColor(R.color.CN2));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the popup window from outliving the activity's
        // window.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
        // Posted on every destroy, whether or not anything was deleted, so subscribers can refresh
        // their message state.
        EventBus.getDefault().post(new MessageBus("update"));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Leaves edit mode before switching, so selections made on one page never carry over to
        // the other.
        changeToNormal();
        if (position == 0) {
            fragment = userMessageFragment;
        } else {
            fragment = systemMessageFragment;
        }

    }

    /**
     * Public entry that turns edit mode off and clears the toggle's selected state so the two stay
     * in step.
     */
    public void changeToNormal() {
        editTv.setSelected(false);
        checkedEditTv(false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
