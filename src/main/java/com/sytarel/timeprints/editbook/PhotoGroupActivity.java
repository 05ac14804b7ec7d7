package com.sytarel.timeprints.editbook;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.MDAppcofig;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.adapter.GalleryAdapter;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.bean.bookTemplate.BookTemplate;
import com.sytarel.timeprints.editbook.picker.MDImageManager;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;
import com.sytarel.timeprints.editbook.utils.FilterTemplateUtil;
import com.sytarel.timeprints.editbook.utils.PageUtil;
import com.sytarel.timeprints.event.DeletePageEvent;
import com.sytarel.timeprints.event.FocusEvent;
import com.sytarel.timeprints.mview.MyCustomDialogManager;
import com.sytarel.timeprints.mview.MyGridLayout;
import com.sytarel.timeprints.mview.MyPageLayout;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.utils.BookManager;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.MDMyUtils;
import com.sytarel.timeprints.utils.TemplateManager;
import com.sytarel.timeprints.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PhotoGroupActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Views and state are bound in initView, and the lists are cleared to null in onDestroy.
     */
    private RelativeLayout btn_next;
    private LinearLayout choseLayout;
    /**
     * When checked, the gallery shows only photos not yet placed on any page. Toggling it runs
     * checkedChosen or notCheckedChosen through its listener.
     */
    public CheckBox choseBox;
    /**
     * The grid of the page the user tapped most recently; it is the drop target for
     * onEventClickDrop and is highlighted by updateSelectState.
     */
    private MyGridLayout selectGridLayout;

    private RecyclerView recyclerView;
    /**
     * Backed by the same list object as originalListCopy, so clear and addAll on that list change
     * what the gallery shows once the adapter is notified.
     */
    public GalleryAdapter adapter;
    private TextView suggest_tv;
    private TextView pic_count;
    private ScrollView scrollView;

    private GridLayout myPage;
    /**
     * Set in initDimension and then reduced in initPage, so the value used for image sizing is the
     * reduced one.
     */
    private int pageWidth;
    private int pageHeight;
    private int minPage;
    private int maxPage;
    private ImageView add_page;
    private RelativeLayout.LayoutParams pageLayoutParams;
    /**
     * Tag of the source page for a page-to-page drag (dragType 2); compared against the target
     * page tag in onDrop and used by deleteOriginalPage.
     */
    private String page_tag;
    private MyPageLayout selectPageLayout;
    private MyTitle myTitle;
    private RelativeLayout.LayoutParams imageLayoutParams;
    private int imgMargin;
    /**
     * Tag of the dragged image on its source page, removed from that page by deleteOriginalPage.
     */
    private String img_tag;
    /**
     * Every photo returned by MDImageManager, unfiltered; the full gallery is rebuilt from it.
     */
    private ArrayList<ImageBeanData> originalList = new ArrayList<>();

    /**
     * The list the gallery actually displays, either a full copy of originalList or a filtered
     * version of it.
     */
    private List<ImageBeanData> originalListCopy = new ArrayList<>();
    private List<ImageBeanData> afterDeleteChosenList = new ArrayList<>();
    /**
     * Set after a gallery deletion or a return from the add-photo screen, so the next filter pass
     * starts again from originalList instead of the already filtered copy.
     */
    private boolean isReCount = false;
    /**
     * True while the title's edit mode is on, which shows the delete buttons on pages and on newly
     * placed images.
     */
    private boolean switch_edit = false;
    /**
     * Supplies the bitmap and data for a page-to-page drag (dragType 2).
     */
    private MyDragShadowBuilder2 mysBuilder = null;
    /**
     * A single holder reused for each drop: updateImageHolder fills it and updatePageStatus then
     * adds its view, so these two must run in that order.
     */
    ImgHolder imgHolder = new ImgHolder();
    /**
     * Once a page holds this many images, updatePageStatus resizes all of them to fit instead of
     * using the fixed three-column size.
     */
    private int maxPageImgCount = 9;
    /**
     * Passed to PageUtil.addFourPage, and when true it blocks drops onto the fold page (type 3).
     */
    private boolean isBarky = false;





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_group);
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Order matters: the adapter and checkbox must exist before gotoAddPicFragment, and
     * initDimension must set pageLayoutParams before initPage adds pages.
     */
    private void initView() {
        initRecyclerView();
        initNext();
        initDimension();
        initPage();
        setMyTitle();
        gotoAddPicFragment();

    }

    /**
     * Handles an ImageBeanData event by scrolling the selected page into view and dropping onto
     * its grid. Nothing happens until a page has been tapped.
     */
    @Subscribe
    public void onEventClickDrop(ImageBeanData event) {
        if (selectGridLayout != null && selectPageLayout != null) {
            float currentFullHeight = selectPageLayout.getY();
            scrollView.smoothScrollTo(0, (int) currentFullHeight);
            onDrop(selectGridLayout);
        }
    }

    /**
     * Deletes a pair of inner pages. showDelete only offers delete on right pages, at odd indices
     * from 5 on, so removing at deleteIndex - 1 twice removes the left partner first and then the
     * tagged page, which has shifted into that slot. For example, deleteIndex 5 removes children 4
     * and 5.
     */
    @Subscribe
    public void onEventDelete(DeletePageEvent event) {
        if (checkSmallerThanMinpage()) {
            MyCustomDialogManager.showMCD1(PhotoGroupActivity.this, "需要保留最小书页数量，不能再删除了呢^.^");
            return;
        }
        // Hidden during the deletion and shown again after 600 ms.
        add_page.setVisibility(View.INVISIBLE);
        int deleteIndex = getBookIndexByTag(event.getPageTag());
        if (deleteIndex != -1) {
            myPage.removeViewAt(deleteIndex - 1);
            myPage.removeViewAt(deleteIndex - 1);
            // If the selected page was one of the removed views, it no longer has a parent, so the
            // selection is cleared and later drops are ignored.
            if (selectPageLayout != null && selectPageLayout.getParent() == null) {
                selectPageLayout = null;
                selectGridLayout = null;
            }
            // Listeners capture child indices, so they are rebound after the children shift.
            setOnClickPageListener();
            refreshBottomStr();
            add_page.postDelayed(new Runnable() {
                @Override
                public void run() {
                    add_page.setVisibility(View.VISIBLE);
                }
            }, 600);
        }
    }


    /**
     * Back only closes the screen once every page has a template. Otherwise checkGroupedList shows
     * a toast and focuses the failing page.
     */
    @Override
    public void onBackPressed() {
        if (checkGroupedList()) {
            super.onBackPressed();
        }
    }

    public void onDrop(MyGridLayout myGridLayout) {
        if (myGridLayout.getTag() == null)
            return;
        String pageTag = (String) myGridLayout.getTag();
        myGridLayout.hideDescription();
        int type = myGridLayout.getType();
        if (type == 3 && isBarky) {
            if (selectGridLayout != null) {
                selectPageLayout.showToastTv("该工艺没有折页，请编辑其他页面~");
            }
            return;
        }

        if (type == 5) {
            return;
        }

        if (type == 2) {
            if (selectGridLayout != null) {
                selectPageLayout.showToastTv("版权页和后折页不可以放图片");
            }
            return;
        }

        if (type == 4) {
            if (selectGridLayout != null) {
                selectPageLayout.showToastTv("版权页和后折页不可以放图片");
            }
            return;
        }

        if (MDAppcofig.dragType == 2) {
            if (page_tag.equals(pageTag)) { //同一页面，不能拖动
                return;
            }

            if (checkExceed(myGridLayout)) {
                return; //图片超出，不能拖动
            }

            addImageToPage(myGridLayout);
            deleteOriginalPage();
        } else if (MDAppcofig.dragType == 1) { //从图片集添加
            if (checkExceed(myGridLayout)) {
                return; //图片超出，不能拖动
            }
            addImageToPage(myGridLayout);
        }
    }

    /**
     * Linear scan over the page children by tag; returns null when no page matches.
     */
    private MyPageLayout getBookPageLayoutByTag(String pageTag) {
        int i = myPage.getChildCount();
        for (int j = 0; j < i; j++) {
            MyPageLayout myPageLayout = (MyPageLayout) myPage.getChildAt(j);
            if (((String) myPageLayout.getTag()).equals(pageTag)) {
                return myPageLayout;
            }
        }
        return null;
    }


    /**
     * Removes the dragged image from its source page and re-lays out the remaining images. The
     * page is marked not full again (status 0) when it drops below its capacity.
     */
    private void deleteOriginalPage() {
        Log.e("HLJ", "deleteOriginalPageTag=================" + page_tag);
        Log.e("HLJ", "deleteOriginalImgTag=================" + img_tag);
        MyPageLayout sourcePageLayout = getBookPageLayoutByTag(page_tag);
        MyGridLayout sourceGridLayout = (MyGridLayout) sourcePageLayout.getGridLayout(); //源页面删除图片，其他不变
        sourceGridLayout.delImageByTag(img_tag);
        dynamicDimensionAddImage(sourceGridLayout);
        if (sourceGridLayout.getChildCount() < sourceGridLayout.getMaxImageCount()) {
            sourceGridLayout.setCurrentStatus(0);
        }
    }

    /**
     * Builds the view for one dropped image inside the shared imgHolder. The new UUID is written
     * to both the source data and a clone, so the gallery item and the placed copy share a tag,
     * and the ungrouped filter matches on that tag. The clone, page tag and image tag are stored
     * as view tags for later reads.
     */
    private void updateImageHolder(final MyGridLayout targetMyGridLayout) {
        final String pageTag = (String) targetMyGridLayout.getTag();
        final String imgTag = UUID.randomUUID().toString();

        imgHolder.itemImgView = (RelativeLayout) View.inflate(this, R.layout.item_page_grid_drag, null);
        imgHolder.itemImg = (ImageView) imgHolder.itemImgView.findViewById(R.id.img);
        imgHolder.itemImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (MDAppcofig.dragType == 1) {
            imgHolder.itemImg.setImageBitmap(adapter.getItemBitmap());
        } else if (MDAppcofig.dragType == 2) {
            imgHolder.itemImg.setImageBitmap(mysBuilder.getBit());
        }
        ImageBeanData data = null;
        if (MDAppcofig.dragType == 1) {
            data = adapter.getItemPosition(adapter.getPos());
        } else {
            data = mysBuilder.getInfo();
        }
        imgHolder.itemImgView.setTag(imgTag);
        data.setImgTag(imgTag);
        ImageBeanData cloneData = (ImageBeanData) data.clone();
        cloneData.setImgTag(imgTag);
        imgHolder.itemImg.setTag(R.id.pic_img_data, cloneData);//图片数据
        imgHolder.itemImg.setTag(R.id.pic_page_tag, pageTag); //页面tag
        imgHolder.itemImg.setTag(R.id.pic_img_tag, imgTag);
        //删除按钮的逻辑
        imgHolder.itemImgDelete = ((ImageView) imgHolder.itemImgView.findViewById(R.id.img_delete));
        // Deleting a placed image reopens a full page, restores the highlight if it is the
        // selected page, resizes the rest and refreshes the gallery count and filter.
        imgHolder.itemImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                targetMyGridLayout.delImageByTag(imgTag);
                if (targetMyGridLayout.getChildCount() < targetMyGridLayout.getMaxImageCount()) {
                    targetMyGridLayout.setCurrentStatus(0);
                    if (selectGridLayout == targetMyGridLayout) {
                        targetMyGridLayout.setBackgroundResource(R.drawable.bg_page_solid_line);
                    }
                }
                dynamicDimensionAddImage(targetMyGridLayout);
                checkedChosenAfterDeleteInGroup();
            }
        });
    }


    /**
     * Detaches every image view, asks PageUtil for one size based on the page and the number of
     * images, then re-adds the views in their original order with that size and uniform margins.
     */
    private void dynamicDimensionAddImage(MyGridLayout targetMyGridLayout) {
        List<RelativeLayout> addLayoutList = new ArrayList<>();
        int targetChildCount = targetMyGridLayout.getChildCount();

        for (int i = 0; i < targetChildCount; i++) {
            RelativeLayout addLayout = (RelativeLayout) targetMyGridLayout.getChildAt(i);
            addLayoutList.add(addLayout);
        }
        targetMyGridLayout.removeAllViews();
        GridLayout.LayoutParams dynamicLayoutParams = PageUtil.getImageLayoutParams(targetMyGridLayout, imageLayoutParams.width, pageWidth, targetChildCount, imgMargin);
        for (int i = 0; i < targetChildCount; i++) {
            GridLayout.LayoutParams dynamicParams = new GridLayout.LayoutParams();
            dynamicParams.width = dynamicLayoutParams.width;
            dynamicParams.height = dynamicLayoutParams.height;
            dynamicParams.leftMargin = imgMargin;
            dynamicParams.topMargin = imgMargin;
            addLayoutList.get(i).setLayoutParams(dynamicParams);
            targetMyGridLayout.addView(addLayoutList.get(i));
        }
    }

    /**
     * With fewer than maxPageImgCount children, the image is added at the fixed size. When both
     * the page capacity and the current count are at least maxPageImgCount, it is added and every
     * image is then resized. For any other count, nothing is added. The page is marked full
     * (status 1) once its count reaches its capacity.
     */
    private void updatePageStatus(final MyGridLayout targetMyGridLayout) {

        if (targetMyGridLayout.getChildCount() < maxPageImgCount && targetMyGridLayout.getMaxImageCount() >= 1) {
            normalAddImage(targetMyGridLayout);
        } else if (targetMyGridLayout.getMaxImageCount() >= maxPageImgCount && targetMyGridLayout.getChildCount() >= maxPageImgCount) {
            normalAddImage(targetMyGridLayout);
            dynamicDimensionAddImage(targetMyGridLayout);
        }

        if (targetMyGridLayout.getChildCount() >= targetMyGridLayout.getMaxImageCount()) {
            targetMyGridLayout.setCurrentStatus(1);
        }

        if (switch_edit == true) {
            imgHolder.itemImgDelete.setVisibility(View.VISIBLE);
        }
        // 勾选时刷新未分组的图片列表
        if (choseBox.isChecked()) {
            checkedChosen();
        }

    }


    /**
     * Adds the holder's view at the fixed three-column image size from initPage.
     */
    private void normalAddImage(final MyGridLayout targetMyGridLayout) {
        GridLayout.LayoutParams dynamicParams = new GridLayout.LayoutParams();
        dynamicParams.width = imageLayoutParams.width;
        dynamicParams.height = imageLayoutParams.height;
        dynamicParams.leftMargin = imgMargin;
        dynamicParams.topMargin = imgMargin;
        targetMyGridLayout.addImage(imgHolder.itemImgView, dynamicParams);
    }

    private void addImageToPage(final MyGridLayout targetMyGridLayout) {
        updateImageHolder(targetMyGridLayout);
        updatePageStatus(targetMyGridLayout);

    }

    /**
     * Only status 1 blocks a drop. The flyleaf (type 6) hint for an empty page is advisory and
     * still allows the drop.
     */
    private boolean checkExceed(MyGridLayout myGridLayout) {
        if (myGridLayout.getType() == 6 && myGridLayout.getChildCount() == 0) {
            if (selectGridLayout != null) {
                selectPageLayout.showToastTv("扉页用文字模板效果更好哦^.^");
            }
        }

        if (myGridLayout.getCurrentStatus() == 1) { //超出图片数量限制
            if (selectGridLayout != null) {
                selectPageLayout.showToastTv("最多只能放" + myGridLayout.getMaxImageCount() + "张图片");
            }
            return true;
        }
        return false;
    }


    /**
     * Sizes a page as half the screen width after 24 dp of padding, with the image area rounded
     * down to a multiple of three. For example, with a width of 1000 px, dipToPx returning 48 and
     * imgMargin 10: content is 952, half is 476, 476 - 40 = 436, 436 / 3 * 3 = 435, and the page
     * width is 435 + 40 = 475 with height 480.
     */
    private void initDimension() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int contentWidth = metrics.widthPixels - MDMyUtils.dipToPx(this, 24);
        pageWidth = (int) (1.0f * contentWidth / 2);
        imgMargin = DisplayUtil.dip2px(this, 5);
        pageWidth = pageWidth - 4 * imgMargin;
        pageWidth = pageWidth / 3 * 3 + 4 * imgMargin;
        pageHeight = pageWidth + 5;
        pageLayoutParams = new RelativeLayout.LayoutParams(pageWidth, pageHeight);
    }


    private void initPage() { //就四个固定页面，允许后续添加页面

        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        myPage = (GridLayout) findViewById(R.id.myPage);
        PageUtil.addFourPage(this, myPage, pageLayoutParams, isBarky);

        // After the pages are created at full size, the working width and height shrink by 6 dp,
        // and images are sized from that. Continuing the example with 12 px: width 463, and
        // imageWidth = (463 - 40) / 3 = 141.
        int statusHeight = DisplayUtil.dip2px(this, 6);//用于消除间距
        pageWidth = pageWidth - statusHeight;
        pageHeight = pageHeight - statusHeight;

        int imageWidth = (pageWidth - 4 * imgMargin) / 3;
        imageLayoutParams = new RelativeLayout.LayoutParams(imageWidth, imageWidth);

        add_page = (ImageView) findViewById(R.id.add_page);
        add_page.setOnClickListener(PhotoGroupActivity.this);
        Log.e("HLJ", "addFourPage ");
        setOnClickPageListener();

        minPage = ConstantUtil.minPage;
        maxPage = ConstantUtil.maxPage;
        //默认为第一次选中的封面页
        myPage.getChildAt(0).performClick();
    }


    private boolean checkBiggerThanMaxPage() {
        int pages = myPage.getChildCount();
        return pages > (2 + maxPage);
    }

    private boolean checkGroupedList() {
        //算完校验
        ArrayList<BookData> pageList = getPagesData();
        int count = pageList.size();
        BookData cacheBookData = null;
        BookTemplate bookTemplate = null;
        for (int i = 0; i < count; i++) {
            cacheBookData = pageList.get(i);
            if (i == 1) {
                bookTemplate = FilterTemplateUtil.getTemplate(TemplateManager.getInstance().getOrginalBookTemplateList(), cacheBookData, true);
            } else{
                if (cacheBookData.getImgBeanList().size() > 0) {
                    bookTemplate = FilterTemplateUtil.getTemplate(TemplateManager.getInstance().getOrginalBookTemplateList(), cacheBookData, false);
                } else {
                    bookTemplate = FilterTemplateUtil.getTemplate(TemplateManager.getInstance().getOrginalBookTemplateList(), cacheBookData, true);
                }
            }

            if (bookTemplate == null) {
                if (cacheBookData.getType() == 2 || cacheBookData.getType() == 4 || cacheBookData.getType() == 3) {
                    //版权页、后折页、折页可以没有模板
                } else {
                    toastByType(cacheBookData.getType(), cacheBookData.getImgBeanList().size(), i);
                    EventBus.getDefault().post(new FocusEvent(i));
                    return false;
                }
            } else {
                cacheBookData.setTemplate(bookTemplate);
                cacheBookData.setPageIndex(i);
            }
        }
        BookManager.setPageList(pageList);
        return true;
    }

    private void addPage() {
        MyPageLayout copyright = (MyPageLayout) myPage.getChildAt(myPage.getChildCount() - 2);
        MyPageLayout backPage = (MyPageLayout) myPage.getChildAt(myPage.getChildCount() - 1);
        myPage.removeViewAt(myPage.getChildCount() - 1);
        myPage.removeViewAt(myPage.getChildCount() - 1);

        PageUtil.addNormalPage(PhotoGroupActivity.this, myPage, pageLayoutParams);
        myPage.post(new Runnable() {
            @Override
            public void run() {
                myPage.addView(copyright);
                myPage.addView(backPage);
                if (switch_edit) {
                    showDelete();
                } else {
                    hideDelete();
                }

                setOnClickPageListener();
            }
        });
    }


    /**
     * Each listener captures its child index at bind time, so this must be rerun whenever pages
     * are added or removed.
     */
    private void setOnClickPageListener() {
        int j = myPage.getChildCount();
        for(int i=0; i < j; i++) {
            final MyPageLayout page = (MyPageLayout) myPage.getChildAt(i);
            final int finalI = i;
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { //失去与获得选中状态要修改背景和是否可点击
                    selectPageLayout = page;
                    selectGridLayout = page.getGridLayout();
                    updateSelectState(finalI);
                }
            });
        }
    }


    /**
     * The copy is a shallow clone of the manager's list. From here on it is only changed in place,
     * because the adapter keeps a reference to it.
     */
    private void initRecyclerView() {
        suggest_tv = (TextView) findViewById(R.id.suggest_tv);
        pic_count = (TextView) findViewById(R.id.pic_count);
        recyclerView = (RecyclerView) findViewById(R.id.myRecyclerview);
        originalList = MDImageManager.getInstance(this).getResultList();
        originalListCopy = (List<ImageBeanData>) originalList.clone();
        adapter = new GalleryAdapter(this, originalListCopy);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Tells the adapter whether the list is moving, both during a user drag and while
        // settling.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: //滑动停止
                        adapter.setIsScroll(false);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:// 用户又开始滑动
                    case RecyclerView.SCROLL_STATE_SETTLING: //屏幕自滚动初始化
                        adapter.setIsScroll(true);
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * Resets every page grid to the default background, then highlights the one at the given child
     * index.
     */
    private void updateSelectState(int index) {
        int j = myPage.getChildCount();
        for (int i = 0; i < j; i++) {
            MyPageLayout page = (MyPageLayout) myPage.getChildAt(i);
            MyGridLayout current = (MyGridLayout) page.getGridLayout();
            current.setBackgroundResource(R.drawable.page);
            if (i == index) {
                current.setBackgroundResource(R.drawable.bg_page_solid_line);
            }
        }
    }

    private void initNext() {
        btn_next = (RelativeLayout) findViewById(R.id.btn_next);
        btn_next.setOnClickListener(this);
        choseLayout = (LinearLayout) findViewById(R.id.linear_chose);
        choseLayout.setOnClickListener(this);
        choseBox = (CheckBox) findViewById(R.id.chose);
        // Fires on every state change, including setChecked calls from gotoAddPicFragment and
        // onClick.
        choseBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkedChosen();
                } else {
                    notCheckedChosen();

                }
            }
        });
    }


    private void setMyTitle() {
        myTitle = (MyTitle) findViewById(R.id.title);
        myTitle.setTitleName("分组");
        myTitle.setBackButton(-1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Toggles edit mode. The text shows the action the next tap will take, and the flag flips
        // after the views are updated.
        myTitle.setRightButton(getString(R.string.edit), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!switch_edit) {
                    showDelete();
                    myTitle.setRightBtnText("完成");
                } else {
                    hideDelete();
                    myTitle.setRightBtnText("编辑");
                }
                switch_edit = !switch_edit;
            }
        });
    }

    /**
     * Counts inner pages by leaving out the two back pages and the four front pages. For example,
     * 16 children gives 10, which is compared with minPage.
     */
    private boolean checkSmallerThanMinpage() {
        int noBookPage = 4; //封面、折页、书脊、扉页
        if (myPage.getChildCount() - 2 - noBookPage < minPage) {

            return true;
        }
        return false;
    }

    private void refreshBottomStr() {
        for (int i = 4; i < myPage.getChildCount(); i++) {
            MyPageLayout current = (MyPageLayout) myPage.getChildAt(i);
            current.setBottomText("书页" + (i - 2));
            if (i == myPage.getChildCount() - 2) {
                current.setBottomText("版权页");
            }
            if (i == myPage.getChildCount() - 1) {
                current.setBottomText("后折页");
            }
        }
    }

    /**
     * 通过页面tag，获取页面序列
     */
    private int getBookIndexByTag(String imgPageTag) {
        int i = myPage.getChildCount();
        for (int j = 0; j < i; j++) {
            MyPageLayout myPageLayout = (MyPageLayout) myPage.getChildAt(j);
            if (((String) myPageLayout.getTag()).equals(imgPageTag)) {
                return j;
            }
        }
        return -1;
    }

    /**
     * Offers delete only on right-hand inner pages: odd indices from 4 up, excluding the last two
     * children. onEventDelete relies on this to remove a left and right pair.
     */
    private void showDelete() {
        for (int i = 0; i < myPage.getChildCount(); i++) {
            MyPageLayout current = (MyPageLayout) myPage.getChildAt(i);
            if (i >= 4 && i != myPage.getChildCount() - 2 && i != myPage.getChildCount() - 1 && i % 2 != 0)
                current.showDelete(true);
            else
                current.showDelete(false);
        }
    }


    private void hideDelete() {
        for (int i = 0; i < myPage.getChildCount(); i++) {
            MyPageLayout current = (MyPageLayout) myPage.getChildAt(i);
            current.hideDelete();
        }
    }


    /**
     * Rebuilds the gallery from the full list, then removes one entry for each placed image whose
     * tag matches, leaving only photos not placed on any page.
     */
    public void checkedChosenAfterDeleteInGroup() {
        // Unchecked shows the full list; checked rebuilds from the full list, and the count text
        // is refreshed.
        if (!choseBox.isChecked()) {
            notCheckedChosen();
            return;
        }
        originalListCopy.clear();
        originalListCopy.addAll(originalList);
        ImageBeanData cacheImageData = null;
        ImageBeanData originalCacheData = null;
        ArrayList<BookData> book = getPagesData();
        for (int i = 0; i < book.size(); i++) {
            ArrayList<ImageBeanData> temp = (ArrayList<ImageBeanData>) book.get(i).getImgBeanList();
            for (int j = 0; j < temp.size(); j++) {
                cacheImageData = temp.get(j);
                for (int k = 0; k < originalListCopy.size(); k++) {
                    originalCacheData = originalListCopy.get(k);
                    if (cacheImageData.getImgTag() != null && cacheImageData.getImgTag().equals(originalCacheData.getImgTag())) {
                        originalListCopy.remove(k);
                        break;
                    }

                }
            }
        }
        updateGallerySize(originalListCopy.size() + "");
        adapter.notifyDataSetChanged();

    }

    /**
     * Applies the ungrouped filter computed by getAfterChosenList to the displayed list and count.
     */
    public void checkedChosen() {
        getAfterChosenList();
        originalListCopy.clear();
        originalListCopy.addAll(afterDeleteChosenList);
        updateGallerySize(originalListCopy.size() + "");
        adapter.notifyDataSetChanged();
    }

    public void notCheckedChosen() {
        originalListCopy.clear();
        originalListCopy.addAll(originalList);
        updateGallerySize(originalListCopy.size() + "");
        adapter.notifyDataSetChanged();
    }

    /**
     * Starts from the current displayed list, or from the full list when isReCount is set, and
     * clears the flag. For each image on each page it removes the first gallery entry with the
     * same tag. Null tags never match, so photos never placed all stay.
     */
    private void getAfterChosenList() {
        if (isReCount) {
            originalListCopy.clear();
            originalListCopy.addAll(originalList);
            isReCount = false;
        }
        afterDeleteChosenList.clear();
        afterDeleteChosenList.addAll(originalListCopy);
        ImageBeanData cacheImageData = null;
        ImageBeanData originalCacheData = null;
        ArrayList<BookData> book = getPagesData();
        for (int i = 0; i < book.size(); i++) {
            ArrayList<ImageBeanData> temp = (ArrayList<ImageBeanData>) book.get(i).getImgBeanList();
            for (int j = 0; j < temp.size(); j++) {
                cacheImageData = temp.get(j);
                for (int k = 0; k < afterDeleteChosenList.size(); k++) {
                    originalCacheData = afterDeleteChosenList.get(k);
                    if (cacheImageData.getImgTag() != null && cacheImageData.getImgTag().equals(originalCacheData.getImgTag())) {
                        afterDeleteChosenList.remove(k);
                        break;
                    }

                }
            }
        }
    }


    public void updateGallerySize(String count) {
        pic_count.setText(count);
    }

    /**
     * Appends to the end of the list but notifies the adapter at the position the caller gives.
     */
    public void galleryAdd(int pos, ImageBeanData img) {
        originalListCopy.add(img);
        if (adapter != null) {
            adapter.notifyItemInserted(pos);
        }
    }

    public void galleryDelete(int pos) {
        originalListCopy.remove(pos);
        adapter.removeItem(pos);
    }


    /**
     * Only asks the manager to delete; isReCount makes the next filter pass start again from the
     * full list.
     */
    public void deleteFromGallery(int pos) {
        isReCount = true;
        MDImageManager.getInstance(this).deleteFromResults(this, originalListCopy.get(pos), pos);
    }

    /**
     * Request 111 is the add-photo screen launched by clickAddPic. The gallery is refreshed in
     * whichever filter mode is active, starting from the full list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            isReCount = true;
            if (choseBox.isChecked()) {
                checkedChosen();
            } else {
                notCheckedChosen();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
        // Tapping the row around the checkbox toggles it, which runs the checkbox listener.
        if (v.getId() == R.id.linear_chose) {
            if (choseBox.isChecked()) {
                choseBox.setChecked(false);
            } else {
                choseBox.setChecked(true);
            }
        }
        if (v.getId() == R.id.add_page) {

            // A new page is added only while the page count is at or below the limit. Otherwise a
            // dialog explains that the maximum is reached.
            if (!checkBiggerThanMaxPage()) {
                addPage();
            } else {
                MyCustomDialogManager.showMCD1(PhotoGroupActivity.this, "到达书页数量上限，不能再增加了呢^.^");
            }

        }
    }


    public ArrayList<BookData> getPagesData() {
        if (myPage == null)
            return new ArrayList<>();
        ArrayList<BookData> pagesList = new ArrayList<>();

        BookData bookData1 = new BookData();
        bookData1.setType(1);
        bookData1.setPageType(0);
        bookData1.setImgBeanList(getPageImageList(0));
        bookData1.setBottomStr("封面");

        BookData bookData2 = new BookData();
        bookData2.setType(3);
        bookData2.setPageType(0);
        bookData2.setImgBeanList(getPageImageList(1));
        bookData2.setBottomStr("折页");

        BookData bookData3 = new BookData();
        bookData3.setType(5);
        bookData3.setPageType(0);
        bookData3.setImgBeanList(getPageImageList(2));
        bookData3.setBottomStr("书脊");

        BookData bookData4 = new BookData();
        bookData4.setType(6);
        bookData4.setPageType(0);
        bookData4.setImgBeanList(getPageImageList(3));
        bookData4.setBottomStr("扉页");



        pagesList.add(bookData1);
        pagesList.add(bookData2);
        pagesList.add(bookData3);
        pagesList.add(bookData4);

        // With 10 children, (10 - 6) / 2 = 2 pairs covering children 4 to 7, labelled 2 to 5.
        for (int i = 0; i < (myPage.getChildCount() - 6) / 2; i++) { //左右页，从第4页开始左右
            BookData bookDataLeft = new BookData();//左页
            bookDataLeft.setType(7);
            bookDataLeft.setPageType(2);
            bookDataLeft.setImgBeanList(getPageImageList(4 + i * 2));
            bookDataLeft.setBottomStr((2 + i * 2) + "");
            BookData bookDataRight = new BookData();
            bookDataRight.setType(7);
            bookDataRight.setPageType(3);
            bookDataRight.setImgBeanList(getPageImageList(5 + i * 2));
            bookDataRight.setBottomStr((3 + i * 2) + "");
            pagesList.add(bookDataLeft);
            pagesList.add(bookDataRight);
        }

        BookData bookDataCopyRight = new BookData();
        bookDataCopyRight.setType(2);
        bookDataCopyRight.setImgBeanList(getPageImageList(myPage.getChildCount() - 2));
        bookDataCopyRight.setBottomStr("版权页");
        BookData bookDataEnd = new BookData();
        bookDataEnd.setType(4);
        bookDataEnd.setImgBeanList(getPageImageList(myPage.getChildCount() - 1));
        bookDataEnd.setBottomStr("后折页");

        pagesList.add(bookDataCopyRight);
        pagesList.add(bookDataEnd);

        return pagesList;
    }


    /**
     * Reads the image data list straight from the grid at this child index.
     */
    private List<ImageBeanData> getPageImageList(int index) {
        List<ImageBeanData> imgList = new ArrayList<>();
        MyPageLayout current = (MyPageLayout) myPage.getChildAt(index);
        MyGridLayout myGirdLayout = current.getGridLayout();
        imgList = myGirdLayout.getImageDataList();
        return imgList;
    }


    /**
     * Names the front page that failed, and says whether it has no images or no template for its
     * image count. Any other type reports an inner page number, with index minus 2 matching the
     * labels from refreshBottomStr.
     */
    private void toastByType(int type, int imageCount, int curIndex) {
        String toastStr;
        switch (type) {
            case 1:
                toastStr = "前封面";
                break;
            case 3:
                toastStr = "前折页";
                break;
            case 5:
                toastStr = "书脊";
                break;
            case 6:
                toastStr = "扉页";
                break;
            default:
                ToastUtils.showShort("书页" + (curIndex - 2) + "暂时没有" + imageCount + "张图片的模板");
                return;
        }
        if (imageCount == 0) {
            ToastUtils.showShort(toastStr + "需要选择图片");
        } else {
            ToastUtils.showShort(toastStr + "暂时没有" + imageCount + "张图片的模板");
        }
    }

    /**
     * Checking the box here triggers the listener, so the gallery opens already filtered to
     * ungrouped photos.
     */
    private void gotoAddPicFragment() {
        suggest_tv.setVisibility(View.VISIBLE);
        choseLayout.setVisibility(View.VISIBLE);
        adapter.setFragmentMode(1);
        if (!choseBox.isChecked()) {
            choseBox.setChecked(true);
        }
        View footer = View.inflate(this, R.layout.layout_footer, null);
        adapter.setFooterView(footer);
    }


    /****************************************资源回收************************************************************/
    @Override
    protected void onDestroy() {
        // Unregisters from EventBus so events are no longer delivered to this activity after it is
        // destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        originalList = null;
        originalListCopy = null;
        afterDeleteChosenList = null;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Uses request code 111, which onActivityResult handles by refreshing the gallery.
     */
    public void clickAddPic() {
        Intent intent = new Intent(this, AddPicGalleryActivity.class);
        startActivityForResult(intent, 111);
    }

    /**
     * Holds the root view, image and delete button of the most recently built placed image; it is
     * overwritten on each drop.
     */
    private class ImgHolder {
        public ImageView itemImg;
        public RelativeLayout itemImgView;
        public ImageView itemImgDelete;
    }


}
