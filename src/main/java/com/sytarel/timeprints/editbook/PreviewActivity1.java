/*
 * Shows the pages in BookManager's page list as a landscape viewer of two-page spreads. It offers
 * previous and next navigation, a book title that can be renamed, and a popup menu for share,
 * check and save. It also converts the pages into the Page list that its share and print base
 * class works with. onCreate fixes the root view to landscape size. A posted runnable then works
 * out the page size, initSomeData builds the first window of page views, and refreshPage draws it.
 * previousPage and nextPage move index and shift pageViewList together, so that list slots 2 and 3
 * stay the left and right page of the current spread.
 */
package com.sytarel.timeprints.editbook;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.bean.book.BookDataUtil;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.bean.book.Page;
import com.sytarel.timeprints.editbook.bean.book.TextBeanData;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBean;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBox;
import com.sytarel.timeprints.editbook.bean.bookTemplate.TextBox;
import com.sytarel.timeprints.editbook.crop.CoordinateData;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;
import com.sytarel.timeprints.editbook.utils.CoordinateUtil;
import com.sytarel.timeprints.editbook.utils.MyImageBoxView;
import com.sytarel.timeprints.editbook.utils.MyPageView;
import com.sytarel.timeprints.mview.FlikerProgressBar;
import com.sytarel.timeprints.mview.mydialog.UpdateBookNameDialog;
import com.sytarel.timeprints.utils.BookManager;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.ToastUtils;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享界面
 */
public class PreviewActivity1 extends BaseSharePrintActivity {


    private TextView titleTv;
    private TextView despTv;
    private LinearLayout previewLayout;
    private ImageView closeImg;
    private int screenWidth;
    private int screenHeight;
    private int pageWidth;// 一面的宽度
    private int pageHeight;// 高度

    private UpdateBookNameDialog updateNameDialog;
    private ImageView previousImg;
    private ImageView nextImg;
    /**
     * Displayed size of one page, read back from the first MyPageView in initSomeData and then
     * reused for both page slots and for every view that getPageView builds.
     */
    private int bookWidth;
    private int bookHeight;
    /**
     * Number of spreads, which is the page count halved and rounded up; for example, 9 pages give
     * 5, so index runs from 0 to 4.
     */
    private int pageCount;
    private RelativeLayout leftLayout;
    private RelativeLayout rightLayout;
    private TextView centerTv;
    /**
     * Sliding window of prebuilt page views where a null slot shows nothing; slots 2 and 3 are the
     * spread on screen, the two before them the previous spread, and the ones after them the next
     * spread.
     */
    private List<MyPageView> pageViewList;
    /**
     * Current spread: 0 is the cover and pageCount - 1 is the last spread.
     */
    private int index = 0;

    List<BookData> bookDataList;
    private PopupWindow popupWindow;
    private ViewGroup parent;

    @Override
    public void chooseIndex(int position) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview1);
        // Registers this activity on the stack that onDestroy pops it from.
        ExitToMainActivityUtil.getInstance().pushActivity(this);
        // Taking the longer display side as width and the shorter as height sizes the screen for
        // landscape whatever the current orientation.
        screenWidth = Math.max(DisplayUtil.getDisplayWidthPixels(this),
                DisplayUtil.getDisplayheightPixels(this));
        screenHeight = Math.min(DisplayUtil.getDisplayWidthPixels(this),
                DisplayUtil.getDisplayheightPixels(this));
        // This root is also what getCurrentParent hands to the base class.
        parent = (ViewGroup) findViewById(R.id.preview1_main);
        parent.setLayoutParams(new FrameLayout.LayoutParams(
                screenWidth,
                screenHeight));
        initView();
    }

    private void initView() {
        previousImg = (ImageView) findViewById(R.id.img_previous);
        nextImg = (ImageView) findViewById(R.id.img_next);
        despTv = (TextView) findViewById(R.id.tv_page_desp);
        titleTv = (TextView) findViewById(R.id.tv_preview);
        // The nickname is a shared static field that clickTitleName also writes.
        if (!TextUtils.isEmpty(ConstantUtil.bookNickName)) {// 书名初始化
            titleTv.setText(ConstantUtil.bookNickName);
        } else {
            titleTv.setText("请输入书名");
        }
        previewLayout = (LinearLayout) findViewById(R.id.layout_book_land);
        closeImg = (ImageView) findViewById(R.id.preview_close);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Page views, navigation and getBookData all read this same list, and getPageView may
        // blank fields inside its entries.
        bookDataList = BookManager.getInstance().getPageList();
        pageViewList = new ArrayList<>();
        leftLayout = (RelativeLayout) previewLayout.findViewById(R.id.left_page);
        rightLayout = (RelativeLayout) previewLayout.findViewById(R.id.right_page);
        centerTv = (TextView) previewLayout.findViewById(R.id.center_page);

        // 让UI相关代码执行在UI线程，在UI线程插入到队列的尾部，这时候主线程已经初始化好控件了
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Each page gets half the landscape width less a 40dp margin, and the full height
                // less 106dp; if 40dp is 120px on a 1920-wide screen, the page width is 960 - 120
                // = 840.
                pageWidth = screenWidth / 2 - DisplayUtil.dip2px(PreviewActivity1.this, 40);
                pageHeight = screenHeight - DisplayUtil.dip2px(PreviewActivity1.this, 106);
                // initSomeData must run before initData, because refreshLayout reads slots 2 and 3
                // of the window that it fills.
                initSomeData();
                initData();
            }
        });
    }

    /**
     * 显示弹出菜单
     *
     * @param view
     */
    public void showPopupWindow(View view) {
        // Builds a new focusable popup each time it is called and drops it just below the given
        // view.
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popup_add, null);
        LinearLayout llAddFriend = (LinearLayout) contentView.findViewById(R.id.add_friend);
        LinearLayout llAddPhone = (LinearLayout) contentView.findViewById(R.id.add_phone_friend);
        LinearLayout llAddCraft = (LinearLayout) contentView.findViewById(R.id.ll_craft);
        LinearLayout llGroup = (LinearLayout) contentView.findViewById(R.id.group_chat);
        LinearLayout llSweep = (LinearLayout) contentView.findViewById(R.id.sweep);
        LinearLayout llShare = (LinearLayout) contentView.findViewById(R.id.share_friend);
        // Only the group, sweep and share entries stay visible, and each one runs its action and
        // then dismisses the popup.
        llAddCraft.setVisibility(View.GONE);
        llAddPhone.setVisibility(View.GONE);
        llAddFriend.setVisibility(View.GONE);
        llShare.setVisibility(View.VISIBLE);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(this, 130), true);
        popupWindow.setTouchable(true);
        // Giving the focusable popup a background lets a touch outside it dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        contentView.measure(0, 0);
        int measuredWidth = contentView.getMeasuredWidth();
        popupWindow.showAsDropDown(view,
                0, 0);
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickShare(null);
                popupWindow.dismiss();
            }
        });
        llGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCheck();
                popupWindow.dismiss();
            }
        });
        llSweep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSave();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 初始化一些数据
     */
    private void initSomeData() {
        // Page 0 is built here only to learn the displayed page size; this view is not kept.
        BookData bookData = bookDataList.get(0);
        int width = pageWidth;
        int height = pageHeight;

        MyPageView myPageView = new MyPageView(this);
        myPageView.setId(R.id.template_view);
        myPageView.init(bookData.getTemplate(), width, height, true);
        // 设置数据
        myPageView.setData(bookData, true, true, false, false, new ImageSize(200, 200));
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) myPageView.getLayoutParams();
        if (params2 == null) {
            params2 = new RelativeLayout.LayoutParams(bookWidth, bookHeight);
            myPageView.setLayoutParams(params2);
            myPageView.setShowWidth(bookWidth);
            myPageView.setShowHeight(bookHeight);
            myPageView.setBackgroundColor(Color.WHITE);
        }
        // The size the view reports becomes the size of both page slots and the height of the
        // centre label.
        bookWidth = myPageView.getShowWidth();
        bookHeight = myPageView.getShowHeight();
        leftLayout.getLayoutParams().width = bookWidth;
        leftLayout.getLayoutParams().height = bookHeight;
        rightLayout.getLayoutParams().width = bookWidth;
        rightLayout.getLayoutParams().height = bookHeight;
        centerTv.getLayoutParams().height = bookHeight;
        leftLayout.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.VISIBLE);
        // For example, 7 pages give 3 + 1 = 4 spreads.
        pageCount = bookDataList.size() % 2 == 0 ? bookDataList.size() / 2 : bookDataList.size() / 2 + 1;
        // Builds the window [null, null, null, page 0, page 1, page 3], so at index 0 the left
        // slot is empty and the cover (page 0) is on the right, with pages 1 and 3 queued for the
        // next spread.
        MyPageView result0 = getPageView(0);
        pageViewList.add(result0);
        pageViewList.add(0, null);
        pageViewList.add(0, null);
        pageViewList.add(0, null);
        MyPageView result1 = getPageView(1);
        pageViewList.add(result1);
        MyPageView result2 = getPageView(3);
        pageViewList.add(result2);
    }

    /**
     * Builds a fresh view for one BookData entry, or returns null when the index is outside the
     * list; for example, getPageView(3) on a three-page book gives null, which stays in the window
     * as an empty slot.
     */
    private MyPageView getPageView(int index) {
        if (index >= bookDataList.size() || index < 0) {
            return null;
        }
        BookData bookData = bookDataList.get(index);
        // Unless craftId is 1, page 1's image URLs and text contents are set to empty strings in
        // the shared BookData itself, so the blanking carries into getBookData and into any later
        // build of that page.
        if (ConstantUtil.craftId != 1&&index==1) {
            List<ImageBeanData> imgBeanList = bookData.getImgBeanList();
            List<TextBeanData> textBeanList = bookData.getTextBeanList();
            for (int j = 0; j < imgBeanList.size(); j++) {
                ImageBeanData imageBeanData = imgBeanList.get(j);
                imageBeanData.setUrl("");
            }
            for (int k = 0; k < textBeanList.size(); k++) {
                TextBeanData textBeanData = textBeanList.get(k);
                textBeanData.setContent("");
            }
        }
        int width = pageWidth;
        int height = pageHeight;
        MyPageView myPageView = new MyPageView(this);
        myPageView.setId(R.id.template_view);
        myPageView.init(bookData.getTemplate(), width, height, true);
        // 设置数据
        myPageView.setData(bookData, true, true, false, false, new ImageSize(200, 200));
        // The layout params use bookWidth and bookHeight from initSomeData, so this method must
        // run only after that has set them.
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) myPageView.getLayoutParams();
        if (params2 == null) {
            params2 = new RelativeLayout.LayoutParams(bookWidth, bookHeight);
            myPageView.setLayoutParams(params2);
            myPageView.setShowWidth(bookWidth);
            myPageView.setShowHeight(bookHeight);
            myPageView.setBackgroundColor(Color.WHITE);
        }
        return myPageView;
    }

    private void initData() {
        refreshPage(0);
    }

    /**
     * 上一页
     */
    private void previousPage() {
        // Each branch puts the previous spread's pair in front of the window, inserting the right
        // page first so that the left page ends up ahead of it; for example, moving back to index
        // 3 puts pages 4 and 5 in front.
        index--;
        // At the cover already, so index goes back to 0 and nothing else changes.
        if (index < 0) {
            index = 0;
            return;
        } else if (index == 0) {
            MyPageView result0 = null;
            MyPageView result1 = null;
            pageViewList.add(0, result0);
            pageViewList.add(0, result1);
        } else if (index == 1) {
            MyPageView result0 = getPageView(0);
            MyPageView result1 = null;
            pageViewList.add(0, result0);
            pageViewList.add(0, result1);
        } else if (index == 2) {
            MyPageView result0 = getPageView(3);
            MyPageView result1 = getPageView(1);
            pageViewList.add(0, result0);
            pageViewList.add(0, result1);
        } else {
            MyPageView result0 = getPageView(index * 2 - 1);
            MyPageView result1 = getPageView(index * 2 - 2);
            pageViewList.add(0, result0);
            pageViewList.add(0, result1);
        }
        // Once the window reaches eight entries, the last two (the spread furthest ahead) are
        // dropped, bringing it back to six.
        if (pageViewList.size() >= 8) {
            for (int i = 0; i < 2; i++) {
                MyPageView oldView = pageViewList.get(pageViewList.size() - 1);
                if (oldView != null) {
                    List<MyImageBoxView> imageBoxViews = oldView.getImageBoxViews();
                    for (int j = 0; imageBoxViews != null && j < imageBoxViews.size(); j++) {
                        MyImageBoxView myImageBoxView = imageBoxViews.get(j);
                    }
                }
                pageViewList.remove(pageViewList.size() - 1);
            }
        }
        refreshPage(index);
    }

    /**
     * 下一页
     */
    private void nextPage() {
        // Stepping past the last spread is undone; otherwise the spread after the new one is
        // appended, pages 2*index+2 and 2*index+3, so reaching index 2 appends pages 6 and 7.
        index++;
        if (index == pageCount) {// 下一页不能点
            index = index - 1;
            return;
        }
        MyPageView result0 = getPageView(index * 2 + 2);
        MyPageView result1 = getPageView(index * 2 + 3);
        pageViewList.add(result0);
        pageViewList.add(result1);
        // Dropping the first two entries keeps six and moves the current spread into slots 2 and
        // 3; from the starting window, index 1 leaves [null, page 0, page 1, page 3, page 4, page
        // 5], so pages 1 and 3 are shown.
        if (pageViewList.size() >= 8) {
            for (int i = 0; i < 2; i++) {
                MyPageView oldView = pageViewList.get(0);
                if (oldView != null) {
                    List<MyImageBoxView> imageBoxViews = oldView.getImageBoxViews();
                    for (int j = 0; imageBoxViews != null && j < imageBoxViews.size(); j++) {
                        MyImageBoxView myImageBoxView = imageBoxViews.get(j);
                    }
                }
                pageViewList.remove(0);
            }
        }
        refreshPage(index);
    }

    /**
     * 刷新页面显示
     *
     * @param index
     */
    private void refreshPage(int index) {
        // The cover hides the left slot and the back arrow, and the last spread shows a toast and
        // hides the forward arrow and the right slot. Every other spread shows all four, which
        // also brings them back after leaving either end.
        if (index == 0) {// 封面
            leftLayout.setVisibility(View.INVISIBLE);
            previousImg.setVisibility(View.INVISIBLE);
        } else if (index == pageCount - 1) {
            showToast("已经是最后页了");
            nextImg.setVisibility(View.INVISIBLE);
            rightLayout.setVisibility(View.INVISIBLE);
        } else {
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.VISIBLE);
            previousImg.setVisibility(View.VISIBLE);
            nextImg.setVisibility(View.VISIBLE);
        }
        refreshLayout(index);
    }

    /**
     * 刷新布局
     *
     * @param index
     */
    private void refreshLayout(int index) {
        // Both slots are emptied before views are added again, because an Android view can have
        // only one parent at a time.
        leftLayout.removeAllViews();
        rightLayout.removeAllViews();
        MyPageView leftView = pageViewList.get(2);
        if (leftView != null) {
            leftLayout.addView(leftView);
            leftLayout.postInvalidate();
        }
        MyPageView rightView = pageViewList.get(3);
        if (rightView != null) {
            rightLayout.addView(rightView);
            rightLayout.postInvalidate();
        }
        String content;
        if (index == 0) {
            content = "封面";
        } else if (index == 1) {
            content = ConstantUtil.craftId == 1 ? "折页-扉页" : "扉页";
            leftView.getLayoutParams().width = bookWidth;
        } else if (index == pageCount - 1) {
            content = "版权页-后折页";
        } else {
            // Inner spreads are numbered from their list entries less two; for example, index 3
            // shows entries 6 and 7 under the label 4-5页, the same shift that getBookData applies
            // with i - 2.
            content = (index * 2 - 2) + "-" + (index * 2 - 1) + "页";

        }
        despTv.setText(content);
        // Tapping the left page goes back and tapping the right page goes forward; the listeners
        // are set again on every refresh.
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previousPage();
            }
        });
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextPage();
            }
        });
    }

    /**
     * 上一页
     *
     * @param v
     */
    public void clickPrevious(View v) {
        // Same path as tapping the left page.
        previousPage();
    }

    /**
     * 下一页
     *
     * @param v
     */
    public void clickAfter(View v) {
        // Same path as tapping the right page.
        nextPage();
    }

    /**
     * Name shown before editing, which is kept if the dialog is confirmed with an empty entry.
     */
    String tempTitle = "";

    public void clickTitleName(View v) {
        // The dialog and its confirm listener are created once and then reused on later taps.
        if (updateNameDialog == null) {
            updateNameDialog = new UpdateBookNameDialog(PreviewActivity1.this, null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String content = updateNameDialog.getBookName();
                            // A name over 10 characters keeps the dialog open with a toast, so an
                            // 11-character name is refused and nothing is saved.
                            if (content.length() > 10) {
                                updateNameDialog.manualShow();
                                ToastUtils.showShort("书名不能超过10位^.^");
                                return;
                            }
                            if (TextUtils.isEmpty(content)) {
                                content = tempTitle;
                            }
                            // The new name goes into the shared nickname before saveDataTolocal
                            // runs and before the title text is updated.
                            ConstantUtil.bookNickName = content;// 此处会改变bookNickName
                            saveDataTolocal();
                            titleTv.setText(content);
                            updateNameDialog.manualDismiss();
                        }
                    });
        }

        // With no nickname yet, the fallback comes from BookDataUtil and the dialog's text is left
        // unchanged.
        if (TextUtils.isEmpty(ConstantUtil.bookNickName)) {// 原来为空
            tempTitle = BookDataUtil.getBookName();
        } else {
            tempTitle = ConstantUtil.bookNickName;
            updateNameDialog.setContentText(tempTitle);
        }
        updateNameDialog.setTopTitleName("编辑书名");
        updateNameDialog.show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pops the activity that onCreate pushed, then empties and drops the page window and asks
        // the runtime to collect garbage.
        ExitToMainActivityUtil.getInstance().popActivity(this);
        pageViewList.clear();
        pageViewList = null;
        System.gc();
    }

    public void goChangePos() {
        Intent i = new Intent(this, ChangePositionActivity.class);
        // Starts ChangePositionActivity with request code 291.
        startActivityForResult(i, 291);
    }

    @Override
    public List<Page> getBookData() {
        // Builds one Page for each BookData entry, in order, from its template id, type, image
        // boxes and text boxes.
        List<Page> pageList = new ArrayList<Page>();
        for (int i = 0; i < bookDataList.size(); i++) {
            BookData data = bookDataList.get(i);
            Page page = new Page();
            page.setTemplateId(data.getTemplateId());
            page.setType(data.getType());
            // Entries 0 to 3 keep Page's default index; from entry 4 onward the index is the entry
            // number less two, so entry 4 becomes page 2.
            if (i > 3) {
                page.setIndex(i - 2);
            }
            List<ImageBox> imageBoxList = new ArrayList<ImageBox>();
            for (int j = 0; data.getImgBeanList() != null
                    && j < data.getImgBeanList().size(); j++) {
                ImageBeanData imageBeanData = data.getImgBeanList().get(j);
                ImageBox imgBox = (ImageBox) imageBeanData.getImgBox().clone();
                // Only boxes whose entry has a non-empty URL get an ImageBean, so page 1's boxes
                // that getPageView blanked go out without an image.
                if (imageBeanData != null && !TextUtils.isEmpty(imageBeanData.getUrl())) {
                    CoordinateData.CoordinateFloatData uploadData = imageBeanData.getUploadData();
                    ImageBean imageBean = new ImageBean();
                    imageBean.setImageId(imageBeanData.getImageId());

                    // A saved crop uses its float position and width cut down to int, together
                    // with its rotation. Without one, CoordinateUtil works out a default placement
                    // for the box's width and height, with rotation 0.
                    if (uploadData != null) {
                        imageBean.setWidth((int) uploadData.getWidth());
                        imageBean.setX((int) uploadData.getX());
                        imageBean.setY((int) uploadData.getY());
                        imageBean.setRotation(uploadData.getRotation());
                    } else {
                        CoordinateData.CoordinateIntData coordinateData = CoordinateUtil.getDefaultCoordinate(imageBeanData, imgBox.getWidth(), imgBox.getHeight());
                        imageBean.setX(coordinateData.getX());
                        imageBean.setY(coordinateData.getY());
                        imageBean.setWidth(coordinateData.getWidth());
                        imageBean.setRotation(0);
                    }
                    imgBox.setImage(imageBean);
                }
                imageBoxList.add(imgBox);
            }
            page.setImageBoxList(imageBoxList);
            List<TextBox> tempBoxList = new ArrayList<TextBox>();
            for (int j = 0; data.getTextBeanList() != null
                    && j < data.getTextBeanList().size(); j++) {
                TextBeanData textBeanData = data.getTextBeanList().get(j);
                TextBox textBox = (TextBox) textBeanData.getTextBox().clone();
                // Align, vertical align and content override the template box's values only when
                // they are non-null.
                if (textBeanData != null) {
                    if (textBeanData.getAlign() != null) {
                        textBox.setAlign(textBeanData.getAlign());
                    }
                    if (textBeanData.getVerticalAlign() != null) {
                        textBox.setVerticalAlign(textBeanData.getVerticalAlign());
                    }
                    if (textBeanData.getContent() != null) {
                        textBox.setContent(textBeanData.getContent());
                    }
                }
                tempBoxList.add(textBox);
            }
            page.setTextBoxList(tempBoxList);
            pageList.add(page);
        }
        int heightStr = bookDataList.size() - pageList.size();
        if (heightStr != 0) {
            for (int i = 0; i < heightStr; i++) {
                pageList.add(new Page());
            }
        }
        return pageList;
    }

    /**
     * These getters give the base class this layout's progress bar, progress layout, preview
     * image, root, title and cancel views.
     */
    @Override
    public View getProgressLayout() {
        return findViewById(R.id.preview1_linear_progress_new);
    }

    @Override
    public FlikerProgressBar getProgressBar() {
        return (FlikerProgressBar) findViewById(R.id.preview1_progress_new);
    }

    @Override
    public View getIvAll() {
        return findViewById(R.id.preview1_iv_all);
    }

    @Override
    public View getCurrentParent() {
        return parent;
    }

    @Override
    public TextView getTitleTv() {
        return titleTv;
    }

    @Override
    public TextView getCancelTv() {
        return (TextView) findViewById(R.id.preview1_tv_cancel_new);
    }
}
