/*
 * Runs the editor for one page of a vertically laid out book: arrows step through the pages in
 * bookPageList, a centre view draws the current page from its template, and a bottom panel hosts
 * three tab fragments. choosePagePosition is the shared index that every part reads. Edits from
 * the image popup, from activity results and from EventBus events are written through BookManager,
 * then the affected box is redrawn and the tab fragments are told. Sizes are computed up front in
 * initDimens, but placement waits for layout: a posted runnable sets margins, and a one-shot
 * global layout listener calls refreshCenter once editContainer has a width. The check box opens
 * or closes the panel, and closing also enlarges the page and moves it to the centre of the full
 * area.
 */
package com.sytarel.timeprints.editbook;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.bean.book.TextBeanData;
import com.sytarel.timeprints.editbook.bean.bookTemplate.BookTemplate;
import com.sytarel.timeprints.editbook.crop.CropImageViewVertical;
import com.sytarel.timeprints.editbook.fragment.EditBookTab1Fragment;
import com.sytarel.timeprints.editbook.fragment.EditBookTab2Fragment;
import com.sytarel.timeprints.editbook.fragment.EditBookTab3Fragment;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;
import com.sytarel.timeprints.editbook.utils.MyTextBoxView;
import com.sytarel.timeprints.editbook.utils.MyVerticalImageBoxView;
import com.sytarel.timeprints.editbook.utils.MyVerticalPageView;
import com.sytarel.timeprints.event.SetImageBeanEvent;
import com.sytarel.timeprints.event.SetTextBeanEvent;
import com.sytarel.timeprints.utils.BookManager;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.MySharedpreferences;
import com.sytarel.timeprints.utils.NoFastClickUtils;
import com.sytarel.timeprints.utils.RecycleUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * OnClickListener serves only the back button. OnGlobalLayoutListener is a one-shot hook:
 * setLayout and setContentLayparm register it, and onGlobalLayout removes it before rebuilding the
 * page, so each registration gives one refreshCenter after editContainer has been measured.
 */
public class EditBookVerticalActivity extends BaseActivity implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    private RelativeLayout backLayout;
    private RelativeLayout editContainer;
    private TextView titleTv;

    /**
     * Width and height of the first template offered for the current page. getContainerWidth uses
     * their ratio to turn a height into a width, and setTemplet updates both when the page
     * changes.
     */
    float templateWidth;
    private List<BookData> bookPageList;
    /**
     * Index into bookPageList of the page being edited. The arrows, the popup, activity results
     * and every event handler read it.
     */
    private int choosePagePosition;
    private FragmentManager mManager;
    /**
     * Fragment currently shown in the container; switchFragment hides it before showing the next
     * one.
     */
    private Fragment mFragmentBefor;
    CheckBox cbShowData;
    ViewStub vsSplash;
    ImageView ivTopLeft, ivTopRight;
    /**
     * Panel heights for the three tabs, indexed by tab position. setMarginAndLayout and getTranY1
     * always use the third entry as the space reserved below the page.
     */
    int[] tabDimens = new int[3];
    RelativeLayout rlCenter;
    /**
     * Height that refreshCenter passes to chooseTemplateView.init. getContainerWidth overwrites it
     * with whatever height it is given, so after setMarginAndLayout it equals showSmallHeight.
     */
    float containerHeight;
    RelativeLayout rlTopRight, rlTopLeft;
    TabLayout mTabTop;
    ViewGroup defaultShow;
    /**
     * Ratio of the enlarged page height (panel closed) to the small one (panel open); initDimens
     * lowers it on tall screens.
     */
    float scaleSize = 1.3f;
    /**
     * True when ConstantUtil.craftId is not 1; the page arrows then skip index 1 in both
     * directions.
     */
    private boolean isBarky = false;
    ArrayList<Fragment> fragments = new ArrayList<>();
    int positionTab;
    ImageView mImageViewGuide;
    int startTime = 0;
    int templateHeight;
    RelativeLayout editPageLayout;
    private PopupWindow popupWindow;
    private MyVerticalPageView chooseTemplateView;
    /**
     * expectHeight is the page height with the panel closed and showSmallHeight the height with it
     * open. startCloseAnimation1 scales by expectHeight / showSmallHeight, which equals scaleSize.
     */
    float expectHeight;
    float showSmallHeight;
    private ArrayList<ArrayList<BookData>> datalist = new ArrayList<>();


    /**
     * onCreate passes the template's height as tempWidth and its width as tempHeight, so
     * containerHeight = realWidth * height / width: the height that keeps the template's aspect at
     * the full usable width. Example: a 1080 px screen with 40 px margins gives realWidth 1000; a
     * 1000 x 1400 template gives 1400, and expectHeight = 1400 * 1.3 = 1820.
     */
    public void initDimens(double tempWidth,double tempHeight){
        tabDimens[0] = getResources().getDimensionPixelSize(R.dimen.edit_tab1_height);
        tabDimens[1] = getResources().getDimensionPixelSize(R.dimen.edit_tab2_height);
        tabDimens[2] = getResources().getDimensionPixelSize(R.dimen.edit_tab3_height);

        int realWidth = DisplayUtil.getDisplayWidthPixels(this) - 2 * getResources().getDimensionPixelSize(R.dimen.edit_book_margin);
        containerHeight = (float) (realWidth / tempHeight * tempWidth);
        showSmallHeight = containerHeight;
        expectHeight = containerHeight * scaleSize;

        // Screen height over width picks the split. On a 2400 x 1080 screen the ratio is 2.22, so
        // scaleSize becomes 1.1 and containerHeight = 1820 / 1.1 ≈ 1655. Between 1.9 and 2.1 it is
        // 1.2, and at 1.9 or below nothing changes. expectHeight is fixed before this branch, so
        // only the small height varies with screen shape.
        double length = DisplayUtil.getDisplayheightPixels(this) / (double) DisplayUtil.getDisplayWidthPixels(this);
        if (length > 2.1){
            scaleSize = 1.1f;
            containerHeight = expectHeight / scaleSize;
            showSmallHeight = containerHeight;
        }else if(length > 1.9){
            scaleSize = 1.2f;
            containerHeight = expectHeight / scaleSize;
            showSmallHeight = containerHeight;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_book_vertical);

        isBarky = ConstantUtil.craftId != 1;
        choosePagePosition = getIntent().getIntExtra("position", 0);
        bookPageList = BookManager.getInstance().getPageList();

        // Fragments must exist first, because the template lists below come from the second tab's
        // fragment.
        initFragments();

        // The first template for this page sets the page ratio, and the first template of list 0
        // sizes the container.
        List<BookTemplate> bookTemplates = ((EditBookTab2Fragment)(getFragments().get(1))).setTemplateList(choosePagePosition);
        BookTemplate maxBookTemplate = ((EditBookTab2Fragment)(getFragments().get(1))).getTemplateList(0).get(0);
        BookTemplate minBookTemplate = bookTemplates.get(0);
        templateWidth = minBookTemplate.getWidth();
        templateHeight = minBookTemplate.getHeight();

        // initDimens must run before initView, whose posted setContentLayparm reads
        // showSmallHeight. setDefault needs the arrow views that initView looks up.
        initDimens(maxBookTemplate.getHeight(), maxBookTemplate.getWidth());
        initView();
        refreshRight(true);
        setDefault();

    }

    /**
     * Tab 1 and tab 2 share one Bundle holding the page position, and tab 3 gets no arguments.
     * Only tab 1 is added now; switchFragment adds the others the first time their tab is chosen.
     */
    private void initFragments() {
        EditBookTab1Fragment tab1Fragment = new EditBookTab1Fragment();
        EditBookTab2Fragment tab2Fragment = new EditBookTab2Fragment();
        EditBookTab3Fragment tab3Fragment = new EditBookTab3Fragment();

        Bundle bundle = new Bundle();
        bundle.putInt("position", choosePagePosition);
        tab1Fragment.setArguments(bundle);
        tab2Fragment.setArguments(bundle);

        fragments.add(tab1Fragment);
        fragments.add(tab2Fragment);
        fragments.add(tab3Fragment);

        mManager = getSupportFragmentManager();
        mFragmentBefor = getFragments().get(0);

        mManager.beginTransaction().add(R.id.container, mFragmentBefor).commit();
    }
    public ArrayList<Fragment> getFragments() {
        return fragments;
    }

    /**
     * Does nothing if the target is already shown. A target not yet added is added to the
     * container, and one already added is just shown, so fragments persist across tab switches.
     * Any exception is printed and swallowed, and mFragmentBefor then keeps its old value.
     */
    private void switchFragment(Fragment to) {
        try {
            if (mFragmentBefor != to) {
                FragmentTransaction transaction = mManager.beginTransaction();
                if(!to.isAdded()) {
                    transaction
                            .hide(mFragmentBefor)
                            .add(R.id.container, to)
                            .commitAllowingStateLoss();
                } else {
                    transaction
                            .hide(mFragmentBefor)
                            .show(to)
                            .commitAllowingStateLoss();
                }
                mFragmentBefor = to;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //event接收EventBus传递过来的事件
    @Subscribe
    public void showPop(final Integer position){
        showPopupWindow(position);
    }
    //显示popupwindow
    private void showPopupWindow(final int position) {
        //设置contentView
        final View contentView = LayoutInflater.from(this).inflate(R.layout.popup_edit_book_picture_choose, null);
        LinearLayout camera = (LinearLayout) contentView.findViewById(R.id.add_friend);
        LinearLayout recent = (LinearLayout) contentView.findViewById(R.id.add_phone_friend);
        LinearLayout fold = (LinearLayout) contentView.findViewById(R.id.group_chat);
        LinearLayout fit = (LinearLayout) contentView.findViewById(R.id.sweep);
        LinearLayout craft = (LinearLayout) contentView.findViewById(R.id.ll_craft);

        // The last argument makes the window focusable; together with the background drawable set
        // below, a touch outside dismisses it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Measures the content with unspecified size specs, so its size is known before the window
        // is shown.
        popupWindow.getContentView().measure(0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popupWindow点击外部隐藏时的监听
                chooseTemplateView.setImageBg(-1);
            }
        });

        // Opens the photo editor for this slot with request code 333; onActivityResult then asks
        // the photo tab to recheck its states.
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                BookData book = bookPageList.get(choosePagePosition);
                Intent intent = new Intent(EditBookVerticalActivity.this, EditPhotoVerticalActivity.class);
                intent.putExtra("from", "EditPhotoActivity");
                intent.putExtra("pageIndex", book.getPageIndex());
                intent.putExtra("imgIndex", position);
                intent.putExtra("testWidth", chooseTemplateView.getImageBoxViews().get(position).getImageView().getFocusWidth());

                intent.putExtra("imgBox", chooseTemplateView.getImageBoxViews().get(position).getImgBox());
                intent.putExtra("imgBean", chooseTemplateView.getImageBoxViews().get(position).getData());
                intent.putExtra("pageData",book);
                startActivityForResult(intent, 333);
            }
        });
        recent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult reads imageIndex, not the result intent, to learn which slot a
                // resultCode 101 result belongs to.
                imageIndex = position;
                BookData book = bookPageList.get(choosePagePosition);

                Intent intent = new Intent(EditBookVerticalActivity.this, GalleryVerticalActivity.class);
                intent.putExtra("pageData", book);
                intent.putExtra("imgIndex", position);
                intent.putExtra("from", "EditPhotoActivity");
                startActivityForResult(intent, 1);
                popupWindow.dismiss();
            }
        });
        fold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to MATRIX scaling, so the view draws through its image matrix, then
                // rotates 90 degrees.
                CropImageViewVertical cropImageView = chooseTemplateView.getImageBoxViews().get(position).getImageView();
                cropImageView.setScaleType(ImageView.ScaleType.MATRIX);
                cropImageView.rotateImage(90);
                popupWindow.dismiss();
            }
        });
        fit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                chooseTemplateView.getImageBoxViews().get(position).getImageView().fit(true);
            }
        });
        craft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the slot through the deal 1 path of onImageBeanEvent. That path deletes
                // the bean in BookManager, returns it to the photo tab and redraws the box empty;
                // the page tab is then given the page's template.
                popupWindow.dismiss();
                BookData book = bookPageList.get(choosePagePosition);
                SetImageBeanEvent event = new SetImageBeanEvent(book.getPageIndex(), position);
                event.setImgBean(book.getImgBeanList().get(position));
                event.setDeal(1);
                onImageBeanEvent(event);
                refreshLeft(bookPageList.get(choosePagePosition).getTemplate());
            }
        });
        popupWindow.showAsDropDown(chooseTemplateView.getImageBoxViews().get(position), 0, DisplayUtil.dip2px(EditBookVerticalActivity.this,10));
    }


    /**
     * Returns templateWidth * height / templateHeight, the width that keeps the template ratio at
     * this height. For a 1000 x 1400 template and height 700, bl = 2 and the width is 500. As a
     * side effect it stores height in containerHeight, which refreshCenter later reads.
     */
    public float getContainerWidth(float height){
        containerHeight=height;
        float bl =templateHeight*1.0f/ (height*1.0f);
        return templateWidth/bl;
    }

    /**
     * Scales from full size to bl on both axes around the top-left corner, which is
     * ScaleAnimation's default pivot, over 300 ms. fillAfter keeps the scaled state after it ends.
     */
    public  ScaleAnimation getScale(float bl){
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, bl,
                1f, bl);
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillAfter(true);
        return scaleAnimation;
    }

    /**
     * Slides the tab panel vertically by fractions of its own height: 0 to 1 moves it down by its
     * full height, and 1 to 0 brings it back into place. The view is set GONE right after the
     * start, so callers that open the panel set it VISIBLE in the returned animation's end
     * listener.
     */
    public  TranslateAnimation startTran(float fromYBl,float toYBl,int duration){
        TranslateAnimation fromAnimation=new TranslateAnimation( Animation.RELATIVE_TO_SELF
                ,0f,Animation.RELATIVE_TO_SELF
                , 0f, Animation.RELATIVE_TO_SELF
                ,fromYBl, Animation.RELATIVE_TO_SELF ,toYBl);
        fromAnimation.setDuration(duration);
        defaultShow.startAnimation(fromAnimation);
        defaultShow.setVisibility(View.GONE);
        return fromAnimation;
    }

    /**
     * Places rlCenter at the small height, centred horizontally in editPageLayout and vertically
     * in its height minus the third tab's panel. Example: a 1080 x 1800 layout, a 600 px panel and
     * height 1000 with a 1000 x 1400 template give width 714, left margin 182 and top margin 100.
     */
    public void setMarginAndLayout(){
        int tabHeight = tabDimens[2];

        float containerHeight = showSmallHeight;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlCenter.getLayoutParams();
        params.setMargins(getMarginLeft(getContainerWidth(containerHeight)), getMarginTop(containerHeight, tabHeight), 0, 0);
        params.height = (int) containerHeight;
        params.width = (int)getContainerWidth(containerHeight);
        rlCenter.setLayoutParams(params);

    }


    /**
     * Moves to another page: refills the template tab, takes the page ratio from its first
     * template, then re-lays the page and rebuilds it after the next layout pass.
     */
    public void setTemplet(int pagePosition) {
        choosePagePosition = pagePosition;
        List<BookTemplate> bookTemplates = ((EditBookTab2Fragment)(getFragments().get(1))).setTemplateList(choosePagePosition);
        BookTemplate minBookTemplate = bookTemplates.get(0);
        templateWidth = minBookTemplate.getWidth();
        templateHeight = minBookTemplate.getHeight();


        setLayout();
    }
    public void setLayout(){
        setMarginAndLayout();
        editContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Only sets the arrow images. Index 0 greys the left arrow and size - 2 greys the right,
     * because returnRight never goes past size - 2. With two pages, index 0 takes the first branch
     * only, so the right arrow stays dark.
     */
    public void setDefault() {

        if (choosePagePosition ==  0) {//第一页
            //不可点击左翻页
            ivTopLeft.setImageResource(R.drawable.edit_book_top_gray_left);
            ivTopRight.setImageResource(R.drawable.edit_book_top_black_right);
        } else if (choosePagePosition == bookPageList.size() - 2) {//最后一页
            //不可点击右翻页
            ivTopRight.setImageResource(R.drawable.edit_book_top_gray_right);
            ivTopLeft.setImageResource(R.drawable.edit_book_top_black_left);
        } else {
            ivTopLeft.setImageResource(R.drawable.edit_book_top_black_left);
            ivTopRight.setImageResource(R.drawable.edit_book_top_black_right);
            //可点击左右翻页
        }
    }

    /**
     * Steps back one page, or two from index 2 when isBarky, so index 1 is skipped. The left arrow
     * greys when the move lands on index 0, that is from 1, or from 2 with isBarky. The right
     * arrow always darkens, since a page now lies to the right. Only the page tab is told, through
     * switchPage.
     */
    public void returnLeft() {
        if (choosePagePosition < 1){
            return;
        } else if (choosePagePosition == 1 || (isBarky && choosePagePosition == 2)) {//第一本
            //不可点击左翻页
            ivTopLeft.setImageResource(R.drawable.edit_book_top_gray_left);
        }
        ivTopRight.setImageResource(R.drawable.edit_book_top_black_right);
        if (isBarky && choosePagePosition == 2) {
            choosePagePosition--;
        }
        choosePagePosition--;
        ((EditBookTab1Fragment)getFragments().get(0)).switchPage(choosePagePosition);

    }

    /**
     * Stops when the index is past size - 3, so size - 2 is the last page reachable. With 10
     * pages, moving right from 7 reaches 8 and greys the right arrow. With isBarky, index 0 jumps
     * straight to 2.
     */
    public void returnRight() {
        if (choosePagePosition > bookPageList.size() - 3){
            return;
        } else if (choosePagePosition == bookPageList.size() - 3) {//最后一本
            //不可点击右翻页
            ivTopRight.setImageResource(R.drawable.edit_book_top_gray_right);
        }
        ivTopLeft.setImageResource(R.drawable.edit_book_top_black_left);
        if (isBarky && choosePagePosition == 0) {
            choosePagePosition++;
        }
        choosePagePosition++;
        ((EditBookTab1Fragment)getFragments().get(0)).switchPage(choosePagePosition);
    }

    /**
     * Records the tab, shows its fragment, hides the panel and cancels any running slide, then
     * sets the panel height from tabDimens for that tab.
     */
    public void switchTab(TabLayout.Tab tab){
        positionTab = tab.getPosition();
        switchFragment(getFragments().get(positionTab));
        defaultShow.setVisibility(View.INVISIBLE);
        defaultShow.clearAnimation();
        int defaultHeight = (int) (tabDimens[positionTab]);
        defaultShow.getLayoutParams().height = defaultHeight;
    }

    /**
     * Runs only while the preference flag is unset, and the flag is written before the guide
     * appears, so the guide shows once. A ViewStub inflates only once, so a repeat call falls back
     * to making the stub visible.
     */
    public void initGuide() {
        if (!MySharedpreferences.getBoolean("isGuideInEditBookVertical")) {
            MySharedpreferences.putBoolean("isGuideInEditBookVertical", true);
            try {
                vsSplash.inflate();
            } catch (Exception e) {
                vsSplash.setVisibility(View.VISIBLE);
            }
            mImageViewGuide = (ImageView) findViewById(R.id.iv_guide);
            mImageViewGuide.setVisibility(View.VISIBLE);
            mImageViewGuide.setImageResource(R.drawable.guide_03_01);
            mImageViewGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps after the guide has closed find the field null and do nothing.
                    if (mImageViewGuide == null){
                        return;
                    }
                    // 回收其对应的drawable
                    RecycleUtils.forceReleaseImageViewResouce(mImageViewGuide);
                    if (visible == 0) {
                        mImageViewGuide.setImageResource(R.drawable.guide_03_02);
                    } else if (visible == 1) {
                        mImageViewGuide.setImageResource(R.drawable.guide_03_03);
                    } else {
                        mImageViewGuide.setVisibility(View.GONE);

                        // 回收其对应的drawable
                        RecycleUtils.forceReleaseImageViewResouce(mImageViewGuide);
                        mImageViewGuide.setImageDrawable(null);
                        mImageViewGuide = null;
                    }
                    visible++;
                }
            });
        }
    }

    /**
     * Count of taps on the guide image, which picks the next guide image.
     */
    int visible = 0;

    private void initView() {
        rlCenter = (RelativeLayout) findViewById(R.id.rl_center);
        cbShowData = (CheckBox) findViewById(R.id.cb_show_data);
        vsSplash = (ViewStub)findViewById(R.id.vs_splash);

        initGuide();
        rlTopLeft = (RelativeLayout) findViewById(R.id.rl_top_left);
        rlTopLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnLeft();
            }
        });
        rlTopRight = (RelativeLayout) findViewById(R.id.rl_top_right);
        rlTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnRight();
            }
        });
        ivTopLeft = (ImageView) findViewById(R.id.iv_top_left);
        ivTopRight = (ImageView) findViewById(R.id.iv_top_right);
        editPageLayout = findViewById(R.id.edit_page_layout);
        editPageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the page area closes an open panel through the check-box listener.
                if (cbShowData.isChecked()) {
                    cbShowData.setChecked(false);
                }
            }
        });

        cbShowData.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A toggle that comes too fast is reverted, so the box stays in step with the
                // panel. The revert doesn't re-enter this listener: CompoundButton calls no
                // listener while it is already calling one.
                if (NoFastClickUtils.isFastClick()) {
                    cbShowData.setChecked(!isChecked);
                    return;
                }

                if (isChecked) {
                    startOpenAnimation1();
                } else {
                    startCloseAnimation1();
                }
            }
        });
        mTabTop = (TabLayout) findViewById(R.id.tabtop);

        // Tab order must match the fragments list and tabDimens, because switchTab indexes both by
        // tab position.
        for (String s : Arrays.asList("页面", "模板", "照片" )){
            TabLayout.Tab tab = mTabTop.newTab();
            tab.setCustomView(R.layout.tab_item);
            TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
            textView.setText(s);
            mTabTop.addTab(tab);
        }

        mTabTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // With the panel open, it slides out in 150 ms, the tab switches, and 100 ms later
                // it slides back in and is made visible. With it closed, the tab switches and the
                // box is checked 100 ms later, which opens the panel through the check-box
                // listener.
                if(cbShowData.isChecked()){
                    startTran(0f,1f,150).setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            switchTab(tab);
                            // A Handler binds to the looper of the thread that creates it, here
                            // the main thread, so the delayed message runs there.
                            new Handler(){
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    startTran(1f,0f,150).setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {
                                        }
                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            defaultShow.setVisibility(View.VISIBLE);
                                        }
                                        @Override
                                        public void onAnimationRepeat(Animation animation) {
                                        }
                                    });
                                }
                            }.sendEmptyMessageDelayed(1, 100);
                        }
                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }else {
                    switchTab(tab);
                    new Handler(){
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            cbShowData.setChecked(true);
                        }
                    }.sendEmptyMessageDelayed(1, 100);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the selected tab again toggles the panel.
                cbShowData.setChecked(!cbShowData.isChecked());
            }
        });
        titleTv = (TextView) findViewById(R.id.title_name);
        titleTv.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch unconsumed, so the view's normal touch handling
                // still runs.
                return false;
            }
        });
        backLayout = (RelativeLayout) findViewById(R.id.edit_back_layout);
        editContainer = (RelativeLayout) findViewById(R.id.edit_photo_container);
        defaultShow = findViewById(R.id.container);
        chooseTemplateView = findViewById(R.id.choose_template_view);

        chooseTemplateView.setOnClick(new MyVerticalPageView.OnClick() {
            @Override
            public void click(int position) {
                showPopupWindow(position);
            }
        });
        // Deferred until after layout, so editPageLayout has a real size when setContentLayparm
        // computes the margins.
        editPageLayout.post(new Runnable() {
            @Override
            public void run() {
                setContentLayparm();
            }
        });

        backLayout.setOnClickListener(this);

        // Paired with the unregister in onDestroy; from here on, the @Subscribe methods receive
        // posts.
        EventBus.getDefault().register(this);
    }

    /**
     * Slides the panel out and grows the page by scaleSize. getTranY1 shifts it so it sits centred
     * in the full layout height.
     */
    public void startCloseAnimation1() {

        startTran(0f,1f,300);
        startCenter1(expectHeight / showSmallHeight, getTranY1());
    }

    /**
     * Reverses the close: slides the panel in, shows it when the slide ends, and returns the page
     * to scale 1 with no shift.
     */
    public void startOpenAnimation1() {

        startTran(1f,0f,300).setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                defaultShow.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        startCenter2();
    }

    /**
     * Animates scaleX, scaleY and translationY of rlCenter together with one ObjectAnimator.
     * Scaling is about the view's pivot, which defaults to its centre, so only the vertical shift
     * has to be computed.
     */
    public void startCenter1(float scale, float tran) {
        AnimatorSet animationSet = new AnimatorSet();
        PropertyValuesHolder pvh = PropertyValuesHolder.ofFloat("scaleX", scale);
        PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("scaleY", scale);
        PropertyValuesHolder pvh3 = PropertyValuesHolder.ofFloat("translationY", tran);
        animationSet.setDuration(300);
        ObjectAnimator.ofPropertyValuesHolder(rlCenter,pvh,pvh2,pvh3).start();
    }
    public void startCenter2() {
        AnimatorSet animationSet = new AnimatorSet();

        PropertyValuesHolder pvh = PropertyValuesHolder.ofFloat("scaleX", 1);
        PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("scaleY", 1);
        PropertyValuesHolder pvh3 = PropertyValuesHolder.ofFloat("translationY", 0);
        animationSet.setDuration(300);
        ObjectAnimator.ofPropertyValuesHolder(rlCenter,pvh,pvh2,pvh3).start();
    }

    /**
     * Hides the panel unless the box is checked, then lays out the page and registers the one-shot
     * listener that builds it.
     */
    public void setContentLayparm() {
        if(!cbShowData.isChecked())
            defaultShow.setVisibility(View.GONE);
        setMarginAndLayout();
        editContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Left offset that centres the given width in editPageLayout; the int cast drops the fraction.
     */
    public int getMarginLeft(float width) {
        return  (int)((editPageLayout.getWidth() - width) / 2);
    }

    /**
     * Top offset that centres the given height in editPageLayout's height minus hideHeight, the
     * space kept for the panel.
     */
    public int getMarginTop(float height,int hideHeight) {
        return (int)((editPageLayout.getHeight() - hideHeight - height) / 2);
    }

    /**
     * Scaling keeps the page centre fixed, so the shift is the distance from the current centre to
     * the centre of the whole layout. Example: layout 1800, panel 600, small 1000, large 1300 give
     * module 100 and top 250. The result is 250 - 100 + 150 = 300, moving the centre from 600 to
     * 900.
     */
    public float getTranY1() {//(totalHeight-containerHeight)/2-(totalHeight-tabHeight-smallContainerHeight)/2+(containerHeight-smallContainerHeight)/2
        int totalHeight = editPageLayout.getHeight();
        int tabHeight = tabDimens[2];
        float smallContainerHeight = showSmallHeight;
        float containerHeight = expectHeight;
        float module = ((float)(totalHeight) - tabHeight);
        module =   ((module-smallContainerHeight)) / 2;
        float top = (float)(totalHeight - containerHeight) / 2;
        return  top - module + (containerHeight - smallContainerHeight)/2;
    }

    /**
     * The slot is the box's position in the image box list; a view not in that list gives -1,
     * which is passed on unchanged. A null bean deletes the slot; otherwise the bean is marked
     * edited and stored. The page tab then gets the template.
     */
    public void saveImageStatue(ImageBeanData imgBean, MyVerticalImageBoxView view) {
        int index = chooseTemplateView.getImageBoxViews().indexOf(view);
        if (imgBean == null) {
            BookManager.getInstance().deleteImageBeanData(bookPageList.get(choosePagePosition).getPageIndex(), index);
        } else {
            imgBean.setIsEdit(true);
            BookManager.getInstance().updateImageBeanData(bookPageList.get(choosePagePosition).getPageIndex(), index, imgBean);
        }
        refreshLeft(bookPageList.get(choosePagePosition).getTemplate());
    }


    @Override
    public void onClick(View v) {
        // Only the back layout is registered with this listener.
        if (v == backLayout) {
            onBackPressed();
        }
    }

    /**
     * Slot set when the gallery opens and read when a result with code 101 arrives.
     */
    private int imageIndex;
    public void savePrePage() {
        // Saves through BookManager the page at the current index.
        BookManager.getInstance().save(choosePagePosition);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        clearListener();


    }
    private void clearListener() {
        backLayout.setOnClickListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request-code and result-code checks are independent, so one result can match both a
        // request branch and the 101 branch.
        if (requestCode == 291) {
            refreshAll();
        }
        if (requestCode == 333) {
            ((EditBookTab3Fragment)(getFragments().get(2))).setCheckStates();
        }
        // A 101 result must come with an intent holding extras; a missing imgBean is ignored.
        if (resultCode == 101) {
            ImageBeanData imgBean = (ImageBeanData) (data.getExtras().getSerializable("imgBean"));
            if (imgBean == null) {
                return;
            }
            BookData page = bookPageList.get(choosePagePosition);
            imgBean.setIsEdit(false);
            // No setDeal is called here, so the BookManager write depends on the deal the
            // constructor leaves. The final refresh still redraws slot imageIndex with the bean.
            SetImageBeanEvent setImageBeanEvent = new SetImageBeanEvent(page.getPageIndex(), imageIndex, imgBean);
            onImageBeanEvent(setImageBeanEvent);

        }
    }

    /**
     * Reloads the page tab, rebuilds the centre page from its template and refreshes the template
     * tab with isDefault false.
     */
    public void refreshAll() {
        ((EditBookTab1Fragment)(getFragments().get(0))).initData();
        refreshCenter(bookPageList.get(choosePagePosition).getTemplate(), true);
        ((EditBookTab2Fragment)(getFragments().get(1))).setRefreshStates(false,choosePagePosition);
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so the listener fires once per registration; otherwise the child changes
        // made by refreshCenter would trigger it again.
        editContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        refreshCenter(bookPageList.get(choosePagePosition).getTemplate(), true);
    }

    /**
     * index is compared with the child position, not the position among image boxes. It therefore
     * hits the right box only while image boxes fill the first child slots, the same layout
     * refreshText assumes. A null bean becomes an empty ImageBeanData, so the box is cleared.
     */
    public void refresh(int index, ImageBeanData imgBean) {

        for (int i = 0, size = chooseTemplateView.getChildCount(); i < size; i++) {
            View view = chooseTemplateView.getChildAt(i);
            if (view instanceof MyVerticalImageBoxView) {
                if (index == i) {
                    MyVerticalImageBoxView iv = (MyVerticalImageBoxView) view;
                    iv.removeAllViews();

                    if (imgBean == null) {
                        imgBean = new ImageBeanData();
                    }
                    iv.setData(imgBean, true);
                }
            }
        }
    }

    /**
     * Hands each bean to the photo tab's pictureAdd; an empty list does nothing.
     */
    public void setPicState(ArrayList<ImageBeanData> imageBeanDatas) {
        for(int i = 0;i<imageBeanDatas.size();i++) {
            ((EditBookTab3Fragment)(getFragments().get(2))).pictureAdd(imageBeanDatas.get(i));
        }
    }

    /**
     * Only moves the index; nothing is redrawn until a refresh call.
     */
    public void setPagePosition(int pagePosition) {
        choosePagePosition = pagePosition;
    }

    public void refreshRight(boolean isDefault) {
        ((EditBookTab2Fragment)(getFragments().get(1))).setRefreshStates(isDefault, choosePagePosition);
    }
    public void refreshLeft(BookTemplate bookTemplate) {
        ((EditBookTab1Fragment)(getFragments().get(0))).setBookTemplate(bookTemplate);
    }

    /**
     * Rebuilds the page view from scratch. Clicks are detached first and reattached last, so no
     * box reacts mid-rebuild. bookData.setTemplate applies the template, and the beans it returns
     * go to the photo tab. The view is sized from editContainer's width, so this needs a finished
     * layout; a null template leaves everything as it was.
     */
    public void refreshCenter(BookTemplate bookTemplate, boolean isAdd) {
        if (bookTemplate == null) {
            return;
        }
        chooseTemplateView.clearClickListener();


        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        chooseTemplateView.setLayoutParams(layoutParams);
        chooseTemplateView.removeAllViews();
        BookData bookData = bookPageList.get(choosePagePosition);
        ArrayList<ImageBeanData> imageBeans = bookData.setTemplate(bookTemplate);
        setPicState(imageBeans);

        chooseTemplateView.init(bookTemplate, editContainer.getWidth(), (int) containerHeight, false);
        chooseTemplateView.setData(bookData, true, false, isAdd,true);
        titleTv.setText(bookData.getBottomStr());
        // From index 4 on, a numeric bottom string is framed as a page number, so "5" shows as
        // 第5页. parseInt throws on anything else, and the text then stays unchanged.
        if (choosePagePosition > 3) {
            try {
                Integer.parseInt(bookData.getBottomStr());
                titleTv.setText("第" + bookData.getBottomStr() + "页");
            } catch (Exception e) {
                titleTv.setText(bookData.getBottomStr());
            }
        }
        RelativeLayout.LayoutParams mWebViewlp = (RelativeLayout.LayoutParams) chooseTemplateView.getLayoutParams();
        // -1 is RelativeLayout.TRUE, which centres the page view in its parent.
        mWebViewlp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        chooseTemplateView.setClickListener();
    }

    @Subscribe
    public void onTextBoxEvent(SetTextBeanEvent e) {
        TextBeanData txtBean = e.getTextBeanData();
        int pageIdx = e.getPageIndex();
        int txtIdx = e.getTxtIndex();
        BookManager.getInstance().updateTextBeanData(pageIdx, txtIdx, txtBean);
        refreshText(txtIdx, txtBean);
    }

    /**
     * Text boxes follow the image boxes among the children, so a text index is the child position
     * minus the image box count. With 3 image boxes, child 4 is text index 1.
     */
    public void refreshText(int index, TextBeanData textBeanData) {
        for (int i = 0, size = chooseTemplateView.getChildCount(); i < size; i++) {
            View view = chooseTemplateView.getChildAt(i);
            if (view instanceof MyTextBoxView) {
                if (index == i - chooseTemplateView.getImageBoxViews().size()) {
                    chooseTemplateView.setTextData(((MyTextBoxView) view), textBeanData, true, false, true);
                }
            }
        }
    }

    @Subscribe
    public void onImageBeanEvent(SetImageBeanEvent e) {
        ImageBeanData imgBean = e.getImgBean();
        int pageIdx = e.getPageIndex();
        int imgIdx = e.getImgIndex();
        switch (e.getDeal()) {
            case 1:
                BookManager.getInstance().deleteImageBeanData(pageIdx, imgIdx);
                ((EditBookTab3Fragment)(getFragments().get(2))).pictureAdd(imgBean);
                imgBean = null;
                break;
            case 2:
                BookManager.getInstance().updateImageBeanData(pageIdx, imgIdx, imgBean);
                ImageBeanData oldData = e.getOldBean();
                if (oldData != null) {
                    ((EditBookTab3Fragment)(getFragments().get(2))).pictureAdd(oldData);
                }
                ((EditBookTab3Fragment)(getFragments().get(2))).pictureRemove(imgBean);
                break;
            case 3:
                BookManager.getInstance().updateImageBeanData(pageIdx, imgIdx, imgBean);
                break;
        }
        refresh(imgIdx, imgBean);
    }

    /**
     * EventBus matches events by class, so every posted ArrayList arrives here. Only the first two
     * entries are read, and fewer than two throws. In the first entry, the bean must be non-null:
     * a bean without upload data is deleted from its slot, otherwise it is stored. In the second
     * entry, a null bean deletes.
     */
    @Subscribe
    public void onImageBeanEvent(ArrayList<SetImageBeanEvent> es) {
        SetImageBeanEvent e = es.get(0);
        ImageBeanData imgBean = e.getImgBean();
        int pageIdx = e.getPageIndex();
        int imgIdx = e.getImgIndex();
        if (imgBean.getUploadData() == null) {
            BookManager.getInstance().deleteImageBeanData(pageIdx, imgIdx);
        } else {
            BookManager.getInstance().updateImageBeanData(pageIdx, imgIdx, imgBean);
        }
        refresh(imgIdx, imgBean);

        e = es.get(1);
        imgBean = e.getImgBean();
        pageIdx = e.getPageIndex();
        imgIdx = e.getImgIndex();
        if (imgBean == null) {
            BookManager.getInstance().deleteImageBeanData(pageIdx, imgIdx);
        } else {
            BookManager.getInstance().updateImageBeanData(pageIdx, imgIdx, imgBean);
        }
        refresh(imgIdx, imgBean);
    }
}
