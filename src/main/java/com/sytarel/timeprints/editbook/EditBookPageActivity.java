/*
 * Shows the current book as a vertical grid of page thumbnails, two pages per row, next to a list
 * of templates that fit the selected page, and lets the user change craft, paper, film and
 * binding. Page data comes from BookManager's page list; picking a template, or a text or image
 * edit arriving over EventBus, updates the selected page, re-renders its thumbnail and saves
 * locally. A server-fetched technique list drives the price popup and the conversion dialog;
 * confirming a conversion may add or cut pages, then writes the choice into ConstantUtil statics
 * and reloads prices. The displayed price is always derived from ConstantUtil.basePrice,
 * ConstantUtil.pagePrice and the page count.
 */
package com.sytarel.timeprints.editbook;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.adapter.TemplateAdapter;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.bean.book.BookDataUtil;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.bean.book.Page;
import com.sytarel.timeprints.editbook.bean.book.TextBeanData;
import com.sytarel.timeprints.editbook.bean.bookTemplate.BookTemplate;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBean;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBox;
import com.sytarel.timeprints.editbook.bean.bookTemplate.TextBox;
import com.sytarel.timeprints.editbook.crop.CoordinateData;
import com.sytarel.timeprints.editbook.picker.MDImageManager;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;
import com.sytarel.timeprints.editbook.utils.CoordinateUtil;
import com.sytarel.timeprints.editbook.utils.FilterTemplateUtil;
import com.sytarel.timeprints.editbook.utils.MyImageBoxView;
import com.sytarel.timeprints.editbook.utils.MyPageView;
import com.sytarel.timeprints.editbook.utils.MyTextBoxView;
import com.sytarel.timeprints.event.SetImageBeanEvent;
import com.sytarel.timeprints.event.SetTextBeanEvent;
import com.sytarel.timeprints.model.CraftDetailPrice;
import com.sytarel.timeprints.model.CreateNewBookResponse;
import com.sytarel.timeprints.mview.CustomeAlertDialog;
import com.sytarel.timeprints.mview.FlikerProgressBar;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.utils.BookManager;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.MySharedpreferences;
import com.sytarel.timeprints.utils.RecycleUtils;
import com.sytarel.timeprints.utils.TemplateManager;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
* 书籍版面总览：左侧两页一行的缩略图，右侧模板列表
* */
public class EditBookPageActivity extends BaseSharePrintActivity implements View.OnClickListener {


    /**
     * Back button; onClick matches it by identity, and clearListener detaches its listener in
     * onDestroy.
     */
    private RelativeLayout backLayout;
    LinearLayout llEditPrice;
    /**
     * Decoded once in initView and shared by the delete icon of every row that addTwoPage builds.
     */
    private Bitmap delBitmap;
    /**
     * Each child is one row: a RelativeLayout holding the left page layout, then the right page
     * layout when it was added, then the delete icon.
     */
    private GridLayout container;
    private ScrollView scrollView;

    /**
     * Index into bookPageList of the selected page; its row is index / 2, and it sits on the left
     * when even and on the right when odd.
     */
    private int choosePagePosition;

    /**
     * Taken from BookManager in initData and read again on every refreshAll; addBookData inserts
     * into it and clipPager reassigns it.
     */
    private List<BookData> bookPageList;
    private List<BookTemplate> originalTemplateList = new ArrayList<BookTemplate>();
    private ListView mRightListView;
    private TemplateAdapter adapter;
    private int pageMargin = 2;
    /**
     * Left margin in pixels for a row's left page; addTwoPage also uses it to offset the delete
     * icon.
     */
    private int allMargin = 10;

    /**
     * Set to 140dp in initData and used as the thumbnail width for every page.
     */
    private int pageWidth;
    /**
     * Only getLayout writes this, from the shown height of the page at index 0, so it stays 0
     * until that page has been built once.
     */
    private int pageHeight;
    /**
     * Shown size of the page at index 0, used by getLayout as the fallback size when a MyPageView
     * comes out of init with no layout params.
     */
    int coverWidth;
    int coverHeight;

    private TextView bookTitleTv;
    /**
     * Price of the pages above the technique minimum; initAmount recomputes it from the page
     * count, and addAmount and minusAmount shift it by two pages.
     */
    private double ammount;
    /**
     * Row count, bookPageList.size() / 2 with integer division, e.g. 26 pages give 13 rows.
     */
    private int lineCount;
    TextView titleTv;

    /**
     * True when the current craft id is not 1; addTwoPage then leaves the first row's right page
     * (index 1) invisible but still taking up space.
     */
    private boolean isBarky = false;
    ImageView ivCenterArrow;
    ImageView ivArrow;
    FrameLayout fyTrans;
    private Dialog dialog;
    /**
     * Each group is looked up inside the conversion dialog, so these stay null until
     * showConvertTechniqueDialog has run.
     */
    private RadioGroup rgBookBindingTag, rgPagerTag, rgFilmTag, rgCoverTag;
    /**
     * Section headings from the covert_technique array; initTitles reads indices 0 to 3.
     */
    private String[] titles;
    LinearLayout llCenter;
    /**
     * Null until covertTechnique gets a response with code 0; edit_price uses the null check to
     * decide whether it must fetch first.
     */
    private List<CreateNewBookResponse.ResultBean> techniqueList;
    private int rbMinWidth = 0;
    /**
     * The four positions index, in order, into techniqueList, the technique's paper list, that
     * paper's film list, and the technique's binding list.
     */
    private int techniquePos = 0;//工艺position
    private int pagerPos = 0;//纸张position
    private int filmPos = 0;//包膜position
    private int bindPos = 0;//书胚position
    FrameLayout flTransBottom;
    private View llCover, llPager, llFilm, llBookBinding;
    private PopupWindow popupWindow;
    /**
     * Price table loaded by getCraftAllPrice and read by loadBasePrice.
     */
    private List<CraftDetailPrice.ResultBean> craftPrices;
    /**
     * Per-page paper price from the last loadBasePrice run, taken before any film or PVC surcharge
     * is added.
     */
    private double paperPrice;
    private Dialog dialogClip;
    ViewStub vsSplash;
    ImageView mImageViewGuide ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_book_page);
        isBarky = ConstantUtil.craftId != 1;
        // Matched by popActivity in onDestroy.
        ExitToMainActivityUtil.getInstance().pushActivity(this);
        // Page to select first; 0 when the launching intent has no "position" extra.
        choosePagePosition = getIntent().getIntExtra("position", 0);
        initView();
        initGuide() ;
        initData();
        initLeftLayout();
        initRightLayout();
        updateLeftSelectState();

    }

    /**
     * Shows a one-time guide overlay on the first visit; the flag is saved before the overlay is
     * shown, so it will not appear again even if this visit ends early.
     */
    public void initGuide() {

        if (!MySharedpreferences.getBoolean("isGuideInManagerBook")) {

            MySharedpreferences.putBoolean("isGuideInManagerBook", true);
            try {
                // A ViewStub can inflate only once, so if inflate throws, the catch just makes the
                // stub's area visible instead.
                vsSplash.inflate() ;
            }catch (Exception e){
                vsSplash.setVisibility(View.VISIBLE);
            }
            mImageViewGuide = (ImageView) findViewById(R.id.iv_guide);
            mImageViewGuide.setVisibility(View.VISIBLE);
            mImageViewGuide.setImageResource(R.drawable.guide_03_04);
            mImageViewGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The field is cleared after the first tap, so any later tap returns here
                    // without touching a released view.
                    if (mImageViewGuide == null){
                        return ;
                    }
                    RecycleUtils.forceReleaseImageViewResouce(mImageViewGuide);
                    mImageViewGuide.setVisibility(View.GONE);

                    RecycleUtils.forceReleaseImageViewResouce(mImageViewGuide);
                    mImageViewGuide.setImageDrawable(null) ;
                    mImageViewGuide= null;
                }
            });
        }

    }


    private void initView() {
        // Every view lookup happens here, and EventBus registration comes at the end; onDestroy
        // undoes it with unregister.
        vsSplash = (ViewStub) findViewById(R.id.vs_splash) ;
        titleTv = (TextView) findViewById(R.id.title_name) ;
        llCenter = (LinearLayout) findViewById(R.id.ll_center);
        llEditPrice = (LinearLayout) findViewById(R.id.ll_edit_price);
        fyTrans = (FrameLayout) findViewById(R.id.fy_trans);
        flTransBottom = (FrameLayout) findViewById(R.id.fl_trans_bottom);
        ivArrow = (ImageView) findViewById(R.id.iv_arrow);
        ivCenterArrow = (ImageView) findViewById(R.id.iv_center_arrow);


        bookTitleTv = (TextView) findViewById(R.id.book_nick_name);
        scrollView = (ScrollView) findViewById(R.id.left_scroll);
        backLayout = (RelativeLayout) findViewById(R.id.edit_back_layout);
        container = (GridLayout) findViewById(R.id.edit_page_container);
        mRightListView = (ListView) findViewById(R.id.edit_lv);


        backLayout.setOnClickListener(this);
        // Decoded once for the whole screen rather than once per row.
        delBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_delete);
        EventBus.getDefault().register(this);
        titleTv.setOnClickListener(this);
    }

    /**
     * show popup window
     */
    private void showPopupWindow(View view, boolean is) {
        fyTrans.setVisibility(View.VISIBLE);
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popup_other_add, null);
        LinearLayout llAddFriend = (LinearLayout) contentView
                .findViewById(R.id.add_friend);
        LinearLayout llAddPhoneFriend = (LinearLayout) contentView
                .findViewById(R.id.add_phone_friend);
        LinearLayout llGroupChat = (LinearLayout) contentView
                .findViewById(R.id.group_chat);
        LinearLayout llSweep = (LinearLayout) contentView
                .findViewById(R.id.sweep);
        LinearLayout llCraft = (LinearLayout) contentView
                .findViewById(R.id.ll_craft);
        // One third of the screen wide; the final true makes the popup focusable, so a tap outside
        // it closes it.
        popupWindow = new PopupWindow(contentView, DisplayUtil.getDisplayWidthPixels(this) / 3, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Gives the popup a background; PopupWindow needs one to close on outside taps on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置好参数之后再show
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (is) {
                    ivCenterArrow.animate().setDuration(300).rotation(0).start();
                } else {
                    ivArrow.animate().setDuration(300).rotation(0).start();
                }
                fyTrans.setVisibility(View.GONE);
            }
        });
        int popupWidth = popupWindow.getContentView().getMeasuredWidth();
        if (is) {
            llAddFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    // Passes the current craft positions; that screen returning result code 1 for
                    // request 0 makes onActivityResult rebuild the grid.
                    Intent intent = new Intent(EditBookPageActivity.this, EditBookPageManagerVertical111Activity.class);
                    intent.putExtra("techniquePos", techniquePos);
                    intent.putExtra("pagerPos", pagerPos);
                    intent.putExtra("filmPos", filmPos);
                    startActivityForResult(intent, 0);
                }
            });
            llAddPhoneFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    goChangePos();
                }
            });
            llGroupChat.setVisibility(View.GONE);
            llSweep.setVisibility(View.GONE);
            llCraft.setVisibility(View.GONE);
            popupWindow.showAsDropDown(view, 2, 0);

        } else {
            llGroupChat.setOnClickListener(new View.OnClickListener() {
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
            llCraft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing false means the fetched list opens the conversion dialog instead of
                    // the price popup.
                    covertTechnique(getLocalBookTypeId(), false);
                    popupWindow.dismiss();
                }
            });
            llAddFriend.setVisibility(View.GONE);
            llAddPhoneFriend.setVisibility(View.GONE);
            popupWindow.showAsDropDown(view, 0, 0);
        }

    }

    /**
     * show popup window
     */
    private void showBottomPopupWindow(View view) {
        flTransBottom.setVisibility(View.VISIBLE);
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popup_bottom, null);
        TextView tvTecnology = (TextView) contentView
                .findViewById(R.id.tv_technology);
        TextView tvPaper = (TextView) contentView
                .findViewById(R.id.tv_paper);
        TextView tvTest = (TextView) contentView
                .findViewById(R.id.tv_test);
        TextView tvAllPrice = (TextView) contentView
                .findViewById(R.id.tv_all_price);
        TextView tvEachPrice = (TextView) contentView
                .findViewById(R.id.tv_each_price);
        tvTecnology.setText(techniqueList.get(techniquePos).getName());
        tvPaper.setText(techniqueList.get(techniquePos).getListpaper().get(pagerPos).getName());
        tvTest.setText(techniqueList.get(techniquePos).getListpaper().get(pagerPos).getListFilm().get(filmPos).getName());
        // Prices are rounded half up to whole units, e.g. a base price of 59.5 shows as 60, next
        // to the technique's minimum page count.
        tvAllPrice.setText(getResources().getString(R.string.edit_price_base, new BigDecimal(ConstantUtil.basePrice).setScale(0, BigDecimal.ROUND_HALF_UP).toString(), ConstantUtil.minPage + ""));
        tvEachPrice.setText(getResources().getString(R.string.edit_price_each, new BigDecimal(ConstantUtil.pagePrice).setScale(0, BigDecimal.ROUND_HALF_UP).toString()));

        popupWindow = new PopupWindow(contentView, DisplayUtil.dip2px(this, 295), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置好参数之后再show
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                flTransBottom.setVisibility(View.GONE);
            }
        });
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, DisplayUtil.dip2px(this, 60));
    }

    /**
     * 获取该书籍的种类id
     *
     * @return
     */
    private int getLocalBookTypeId() {
        return ConstantUtil.bookType.getBooktypeId() == 0 ? ConstantUtil.bookType.getBookType() : ConstantUtil.bookType.getBooktypeId();
    }

    public void preView(View view) {
        clickPreView();
    }

    /**
     * 编辑价格
     *
     * @param view
     */
    public void edit_price(View view) {
        if (techniqueList == null) {
            covertTechnique(getLocalBookTypeId(), true);
        } else {
            showBottomPopupWindow(llEditPrice);
        }

    }

    /**
     * Opens the gallery with request code 1 and tells it which screen asked.
     */
    public void chooseImage(View view) {
        Intent it = new Intent(this, GalleryVerticalActivity.class);
        it.putExtra("from", "EditBookPageActivity");
        startActivityForResult(it, 1);
    }

    public void pageManager(View view) {
        // The arrow stays turned 180 degrees while the menu is open; the popup's dismiss listener
        // turns it back.
        ivCenterArrow.animate().setDuration(300).rotation(180).start();
        showPopupWindow(llCenter, true);
    }

    public void otherManager(View view) {
        ivArrow.animate().setDuration(300).rotation(180).start();
        showPopupWindow(view, false);
    }

    /**
     * Reads the page list fresh each time, so refreshAll picks up a list that clipPager replaced;
     * it also sets the title, row count and thumbnail width.
     */
    private void initData() {
        getTitleTv().setText(ConstantUtil.bookNickName);
        bookPageList = BookManager.getInstance().getPageList();
        lineCount = bookPageList.size() / 2;
        pageWidth = DisplayUtil.dip2px(this, 140);

    }

    @Override
    protected void onResume() {
        // The price is rebuilt on every resume so that page changes made on other screens show up.
        super.onResume();
        initAmount();
    }

    @Subscribe
    public void onTextBoxEvent(SetTextBeanEvent event) {
        TextBeanData tbd = event.getTextBeanData();
        int pagePos = event.getPageIndex();
        int boxIndex = event.getTxtIndex();
        BookManager.getInstance().updateTextBeanData(pagePos, boxIndex, tbd);
        refreshLeft((bookPageList.get(choosePagePosition).getTemplate()));
        saveDataTolocal();

    }

    @Subscribe
    public void onImageBeanEvent(SetImageBeanEvent event) {
        ImageBeanData ibd = event.getImgBean();
        int pagePos = event.getPageIndex();
        int boxIndex = event.getImgIndex();
        if (ibd == null) {
            BookManager.getInstance().deleteImageBeanData(pagePos, boxIndex);
        } else {
            BookManager.getInstance().updateImageBeanData(pagePos, boxIndex, ibd);

        }
        refreshLeft((bookPageList.get(choosePagePosition).getTemplate()));
        saveDataTolocal();

    }

    /**
     * Appends one row per pair of pages, in list order.
     */
    private void initLeftLayout() {
        for (int i = 0; i < lineCount; i++) {
            addTwoPage(i, false);
        }
    }


    /**
     * 刷新左边的选中效果
     */
    private void updateLeftSelectState() {
        for (int i = 0; i < container.getChildCount(); i++) {
            RelativeLayout totalLayout = (RelativeLayout) container.getChildAt(i);
            RelativeLayout left = (RelativeLayout) totalLayout.getChildAt(0);
            if (left != null && left.getChildCount() == 2) {
                RelativeLayout leftFram = (RelativeLayout) left.getChildAt(0);
                leftFram.setBackgroundResource(R.drawable.bg_solid_line_c5);
                if (i * 2 == choosePagePosition) {
                    leftFram.setBackgroundResource(R.drawable.bg_solid_line_cn1);
                }
            }

            // When a row has no right page, child 1 is the delete icon; the cast then throws and
            // the catch skips that row's right side.
            try {
                RelativeLayout right = (RelativeLayout) totalLayout.getChildAt(1);
                if (right != null && right.getChildCount() == 2) {
                    RelativeLayout rightFram = (RelativeLayout) right.getChildAt(0);
                    rightFram.setBackgroundResource(R.drawable.bg_solid_line_c5);
                    if (i * 2 + 1 == choosePagePosition) {
                        rightFram.setBackgroundResource(R.drawable.bg_solid_line_cn1);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Used for both left and right pages. When a different page is tapped, the old page is saved
     * before the index changes; the vertical editor then opens with request code 291, and its
     * return makes onActivityResult rebuild the grid.
     */
    private void leftPageClick(RelativeLayout left, final int index) {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choosePagePosition != index) {
                    savePrePage();
                    choosePagePosition = index;
                    updateLeftSelectState();
                }
                Intent intent = new Intent(EditBookPageActivity.this, EditBookVerticalActivity.class);
                intent.putExtra("position", choosePagePosition);
                startActivityForResult(intent, 291);
            }
        });

    }

    /**
     * Switches the selection without opening the editor: it saves the old page, scrolls to the top
     * and redraws the borders; it does nothing when the page is already selected.
     */
    private void refreshleftPage(int index){
        if(choosePagePosition != index){
            savePrePage();
            choosePagePosition = index;
            scrollView.smoothScrollTo(0, 0);
            updateLeftSelectState();

        }
    }



    /**
     * Finds the selected page's MyPageView along row to page layout to frame to view, stores the
     * template on the page data, and re-renders it with 80x80 image loads. For example,
     * choosePagePosition 5 gives row 2, right side. Finally it scrolls that row into view.
     */
    private void refreshLeft(BookTemplate temp) {
        updateLeftSelectState();

        int i = choosePagePosition/ 2;

        RelativeLayout totalLayout = (RelativeLayout) (container.getChildAt(i));
        MyPageView renderPageView = null;

        if (choosePagePosition % 2 == 0) {
            RelativeLayout left = (RelativeLayout) totalLayout.getChildAt(0);
            RelativeLayout nowLayout = (RelativeLayout) left.getChildAt(0);
            renderPageView = (MyPageView) nowLayout.getChildAt(0);
        } else {
            // A row without a right page makes this cast throw, and renderPageView then stays
            // null, so nothing is redrawn.
            try {
                RelativeLayout right = (RelativeLayout) totalLayout.getChildAt(1);
                RelativeLayout nowLayout = (RelativeLayout) right.getChildAt(0);
                renderPageView = (MyPageView) nowLayout.getChildAt(0);
            } catch (Exception e) {
            }
        }

        if (temp != null && renderPageView != null) {
            renderPageView.removeAllViews();
            BookData pageData = bookPageList.get(choosePagePosition);
            pageData.setTemplate(temp);
            renderPageView.init(temp, pageWidth, pageHeight, false);
            ImageSize imageSize = new ImageSize(80, 80);
            renderPageView.setData(pageData, false, false, false, false, imageSize);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) renderPageView.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        }
        final float y = container.getChildAt(i).getY();
        scrollView.smoothScrollTo(0, (int) (y));
    }

    /**
     * Shows the templates that FilterTemplateUtil keeps for the selected page's type and page
     * type; if the stored index is past the end of the list, the list is left without an adapter.
     */
    private void initRightLayout() {
        List<BookTemplate> tempList = TemplateManager.getInstance().getOrginalBookTemplateList();
        if (choosePagePosition >= bookPageList.size()) {
            return;
        }
        originalTemplateList = FilterTemplateUtil.getTemplateList(tempList, bookPageList.get(choosePagePosition).getType(), bookPageList.get(choosePagePosition).getPageType());
        adapter = new TemplateAdapter(this, originalTemplateList);
        mRightListView.setAdapter(adapter);
        mRightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the template that is already selected does nothing, so the page is not
                // re-rendered or saved again.
                if (adapter.getSelection() == position) {
                    return;
                }
                refreshLeft(originalTemplateList.get(position));
                changeSelected(position);
                saveDataTolocal();
            }
        });
    }


    /**
     * 选中右边
     *
     * @param i
     */
    private void changeSelected(int i) {
        adapter.changeSelected(i);
    }

    @Override
    public void onClick(View v) {
        if (v == backLayout) {
            onBackPressed();
        } else if (v == titleTv) {
            editName();
        }
    }


    /**
     * Must run before choosePagePosition changes, since BookManager saves the page at the index
     * passed in.
     */
    private void savePrePage() {
        BookManager.getInstance().save(choosePagePosition);
    }

    /**
     * Flattens the rows into page layouts in display order; a row without a right page adds its
     * left page and then stops when the cast of the delete icon throws.
     */
    private List<RelativeLayout> getAllDataLayout() {
        List<RelativeLayout> layoutList = new ArrayList<RelativeLayout>();
        for (int i = 0; i < container.getChildCount(); i++) {
            RelativeLayout totalLayout = (RelativeLayout) container.getChildAt(i);
            RelativeLayout left = (RelativeLayout) totalLayout.getChildAt(0);
            try {
                layoutList.add(left);
                RelativeLayout right = (RelativeLayout) totalLayout.getChildAt(1);
                layoutList.add(right);
            } catch (Exception e) {
            }
        }

        return layoutList;
    }

    /**
     * Builds the upload pages from the rendered thumbnails rather than from bookPageList, copying
     * each page's template id and type and cloning its image and text boxes. Only pages past
     * display position 3 get an index, set to the position minus 2, e.g. position 4 gets index 2.
     */
    @Override
    public List<Page> getBookData() {
        List<Page> pageList = new ArrayList<Page>();

        List<RelativeLayout> layoutList = getAllDataLayout();
        for (int i = 0; i < layoutList.size(); i++) {
            RelativeLayout dataLayout = layoutList.get(i);

            RelativeLayout nowLayout = (RelativeLayout) dataLayout.getChildAt(0);
            MyPageView pageView = (MyPageView) nowLayout.getChildAt(0);
            BookData oldData = pageView.getPageData();

            Page page = new Page();
            page.setTemplateId(oldData.getTemplateId());
            page.setType(oldData.getType());
            if (i > 3) {
                page.setIndex(i - 2);
            }

            ArrayList<ImageBox> imageBoxList = new ArrayList<ImageBox>();
            for (int s = 0; s < pageView.getImageBoxViews().size(); s++) {

                MyImageBoxView view = (MyImageBoxView) pageView.getImageBoxViews().get(s);
                // Box clones are filled in, so the template's own boxes stay untouched.
                ImageBox box = (ImageBox) view.getImgBox().clone();

                ImageBeanData imageBeanData = view.getData();
                // An image counts only when it has a non-empty URL; other boxes go up with no
                // image set.
                if (imageBeanData != null && !TextUtils.isEmpty(imageBeanData.getUrl())) {


                    CoordinateData.CoordinateFloatData coordinate = imageBeanData.getUploadData();
                    ImageBean imgBean = new ImageBean();
                    imgBean.setImageId(imageBeanData.getImageId());
                    if (coordinate != null) {
                        int rotation = coordinate.getRotation();
                        // For a quarter turn the image lies sideways, so its crop height becomes
                        // the uploaded width.
                        if (rotation == 90 || rotation == 270) {
                            imgBean.setWidth((int) coordinate.getHeight());
                        } else {
                            imgBean.setWidth((int) coordinate.getWidth());

                        }
                        imgBean.setX((int) coordinate.getX());
                        imgBean.setY((int) coordinate.getY());
                        imgBean.setRotation(rotation);
                    } else {
                        // With no crop data, a default placement is worked out from the image and
                        // the box size, with no rotation.
                        CoordinateData.CoordinateIntData data = CoordinateUtil.getDefaultCoordinate(imageBeanData, box.getWidth(), box.getHeight());
                        imgBean.setX(data.getX());
                        imgBean.setY(data.getY());
                        imgBean.setWidth(data.getWidth());
                        imgBean.setRotation(0);
                    }
                    box.setImage(imgBean);

                }

                imageBoxList.add(box);
            }
            page.setImageBoxList(imageBoxList);

            List<TextBox> textBoxList = new ArrayList<TextBox>();
            for (int s = 0; s < pageView.getTextBoxViews().size(); s++) {
                MyTextBoxView myTextBoxView = (MyTextBoxView) pageView.getTextBoxViews().get(s);
                TextBox textBox = (TextBox) myTextBoxView.getTextBox().clone();
                TextBeanData textBeanData = myTextBoxView.getData();
                // Each of alignment, vertical alignment and content is copied only when not null,
                // so the template's own value stays in place otherwise.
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
                textBoxList.add(textBox);

            }
            page.setTextBoxList(textBoxList);
            pageList.add(page);
        }

        // Pads with empty pages so the result is as long as bookPageList, e.g. 26 pages with 25
        // laid out adds one empty Page; when nothing is missing, nothing is added.
        int number = bookPageList.size() - pageList.size();
        if (number != 0) {
            for (int i = 0; i < number; i++) {
                pageList.add(new Page());
            }
        }
        return pageList;
    }

    @Override
    public View getProgressLayout() {
        return findViewById(R.id.linear_progress_new);
    }

    @Override
    public FlikerProgressBar getProgressBar() {
        return (FlikerProgressBar) findViewById(R.id.progress_new);
    }


    @Override
    public View getIvAll() {
        return findViewById(R.id.edit_book_iv_all);
    }

    @Override
    public View getCurrentParent() {
        return findViewById(R.id.edit_book_main);
    }

    @Override
    public TextView getTitleTv() {
        return titleTv;
    }

    @Override
    public void chooseIndex(int index) {
        choosePagePosition = index;
        int i = index / 2;

        int rl = getResources().getDimensionPixelSize(R.dimen.templet_page_top);
        int sv = getResources().getDimensionPixelSize(R.dimen.templet_page_margin_top);
        int rlH = container.getChildAt(0).getHeight();

        int itemY = rl + (sv + rlH) * i;

        scrollView.smoothScrollTo(0, itemY);
        updateLeftSelectState();

    }

    @Override
    public TextView getCancelTv() {
        return (TextView) findViewById(R.id.tv_cancel_new);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        clearListener();
        ExitToMainActivityUtil.getInstance().popActivity(this);
        if (MDImageManager.getInstance(this).getResultList() != null) {
            MDImageManager.getInstance(this).getResultList().clear();
        }
    }

    private void clearListener() {
        backLayout.setOnClickListener(null);
    }

    /**
     * 添加书籍的实际数据,并添加书籍的两页dom
     *
     * @param i
     */
    private void addBookData(int i) {
        BookData data1 = new BookData();
        data1.setPageType(2);
        data1.setType(7);

        BookTemplate template = FilterTemplateUtil.getTemplate(TemplateManager.getInstance().getOrginalBookTemplateList(), data1, true);
        data1.setTemplate(template);
        data1.setBottomStr((i * 2 - 2) + "");

        BookData data2 = new BookData();
        data2.setPageType(3);
        data2.setType(7);
        BookTemplate template2 = FilterTemplateUtil.getTemplate(TemplateManager.getInstance().getOrginalBookTemplateList(), data2, true);
        data2.setTemplate(template2);
        data2.setBottomStr((i * 2 - 1) + "");

        bookPageList.add(bookPageList.size() - 2, data2);
        bookPageList.add(bookPageList.size() - 3, data1);

        addTwoPage(i, true);
        refreshBottomStr(i);
        addAmount();
    }

    /**
     * layout : total document
     * left : data left with delete doc
     * total <- left
     * right : data right with delete doc
     * total <- right
     *
     * @param i
     * @param isAdd  if add one book page, from 1 to n.
     */
    private void addTwoPage(int i, boolean isAdd) {

        int lPagePos = i * 2;
        int rPagePos = lPagePos + 1;
        BookData leftData = bookPageList.get(lPagePos);
        BookData rightData = bookPageList.get(rPagePos);


        // Total Layout
        RelativeLayout layout = new RelativeLayout(this);
        GridLayout.LayoutParams gridLayoutParams = new GridLayout.LayoutParams();
        gridLayoutParams.width = GridLayout.LayoutParams.MATCH_PARENT;
        gridLayoutParams.height = GridLayout.LayoutParams.WRAP_CONTENT;
        layout.setLayoutParams(gridLayoutParams);

        // layout left
        RelativeLayout left = getLayout(leftData, lPagePos);
        left.setId(R.id.left);
        RelativeLayout.LayoutParams RelativeLayoutParamsLeft = (RelativeLayout.LayoutParams) left.getLayoutParams();
        RelativeLayoutParamsLeft.addRule(RelativeLayout.ALIGN_LEFT);
        RelativeLayoutParamsLeft.leftMargin = allMargin;
        if (lPagePos != 0) {
            RelativeLayoutParamsLeft.topMargin = getResources().getDimensionPixelSize(R.dimen.templet_page_margin_top);
        }
        if (i >= 2 && i != lineCount - 1) {
            RelativeLayoutParamsLeft.leftMargin = DisplayUtil.dip2px(this, 12);
        }

        // layout right
        RelativeLayout right = getLayout(rightData, rPagePos);
        RelativeLayout.LayoutParams RelativeLayoutParamsRight = (RelativeLayout.LayoutParams) right.getLayoutParams();
        RelativeLayoutParamsRight.addRule(RelativeLayout.RIGHT_OF, left.getId());
        if (rPagePos != 1) {
            RelativeLayoutParamsRight.topMargin = getResources().getDimensionPixelSize(R.dimen.templet_page_margin_top);
        }
        if (i < 2 || i == lineCount - 1) {
            RelativeLayoutParamsRight.leftMargin = DisplayUtil.dip2px(this, 24);
        }

        // delete button
        ImageView delete = new ImageView(this);
        delete.setImageBitmap(delBitmap);
        RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The delete icon sits near the left page's right edge, e.g. a 420px page gives 420 - 5 =
        // 415px; it starts hidden.
        deleteParams.leftMargin = (pageWidth - allMargin / 2);
        delete.setLayoutParams(deleteParams);
        delete.setVisibility(View.GONE);

        layout.addView(left);//左边的layout加到总览中
        // When the right page is the last entry of bookPageList it is not added, e.g. 10 pages
        // give 5 rows and row 4 shows only page 8.
        if (bookPageList.size() - 1 == rPagePos) {
            //右边的layout不加到总览中
        } else {
            layout.addView(right);
        }
        layout.addView(delete);

        // INVISIBLE rather than GONE, so the first row keeps its width; foldState flips this same
        // view later.
        if (isBarky && rPagePos == 1) { // 非 craftId 1 的书首行右页隐藏
            right.setVisibility(View.INVISIBLE);
        } else {
            right.setVisibility(View.VISIBLE);
        }


        // The first build appends rows; addBookData inserts the new row at index i, ahead of the
        // rows that follow it.
        if (!isAdd) {
            container.addView(layout, gridLayoutParams);
        } else {
            container.addView(layout, i, gridLayoutParams);
        }

    }


    /**
     * 创建单页布局：带边框的版面缩略图和下面的页码文字，点击进入编辑版面
     *
     * @param templatePageData
     * @param pageIndex
     * @return
     */
    private RelativeLayout getLayout(BookData templatePageData, int pageIndex) {
        if (templatePageData == null) {
            return null;
        }

        RelativeLayout layout = new RelativeLayout(this);


        RelativeLayout.LayoutParams RelativeLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (templatePageData.getType() == 5) {
            RelativeLayoutParams.width = pageWidth;
            RelativeLayoutParams.addRule(RelativeLayout.RIGHT_OF);
        }
        layout.setLayoutParams(RelativeLayoutParams);


        // page
        MyPageView page = new MyPageView(this);
        page.init(templatePageData.getTemplate(), pageWidth, pageHeight, false);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) page.getLayoutParams();
        // If init left the page with no layout params, the view falls back to the cover's recorded
        // size on a white background.
        if (params != null) {
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        } else {
            page.setLayoutParams(new RelativeLayout.LayoutParams(coverWidth, coverHeight));
            page.setShowWidth(coverWidth);
            page.setShowHeight(coverHeight);
            page.setBackgroundColor(Color.WHITE);
        }
        page.setData(templatePageData, true, false, false, false, new ImageSize(40, 40));

        // doc layout
        RelativeLayout docLayout = new RelativeLayout(this);
        docLayout.setId(R.id.template_view);
        RelativeLayout.LayoutParams docLayoutParams = new RelativeLayout.LayoutParams(page.getShowWidth() + 6, page.getShowHeight() + 6);
        docLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        docLayout.setLayoutParams(docLayoutParams);


        // 版次
        TextView textView = new TextView(this);
        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewParams.addRule(RelativeLayout.BELOW, R.id.template_view);
        textViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        textViewParams.topMargin = 10;
        textView.setLayoutParams(textViewParams);
        textView.setText(templatePageData.getBottomStr());


        docLayout.addView(page);
        layout.addView(docLayout);
        layout.addView(textView);
        // Only page 0 sets the cover size and pageHeight, and it is built first, so every later
        // page uses its height; page 0 itself is initialised with whatever pageHeight held before.
        if (pageIndex == 0) {
            coverWidth = page.getShowWidth();
            coverHeight = page.getShowHeight();
            pageHeight=page.getShowHeight();
        }

        // The tap listener carries the page index; refreshBottomStr replaces it when rows shift.
        leftPageClick(layout, pageIndex);
        return layout;
    }

    /**
     * 刷新每页的数字,pos对应的位置到实际book dom的position , i为所有的二级position
     *
     * @param i
     */
    private void refreshBottomStr(int i) {
        for (int a = i; a < container.getChildCount(); a++) {
            RelativeLayout lineLayout = (RelativeLayout) container.getChildAt(a);
            int leftPos = a * 2 - 2;
            int rightPos = a * 2 - 1;

            if (lineLayout == null) {
                continue;
            }
            RelativeLayout leftLayout = (RelativeLayout) lineLayout.getChildAt(0);

            leftPageClick(leftLayout, a * 2);
            TextView tv_leftPage = (TextView) leftLayout.getChildAt(1);

            if (a != container.getChildCount() - 1) {
                tv_leftPage.setText(leftPos + "");
            }
            // A missing right page makes the cast throw; the trace is printed and the loop moves
            // on to the next row.
            try {
                RelativeLayout rightLayout = (RelativeLayout) lineLayout.getChildAt(1);
                leftPageClick(rightLayout, a * 2 + 1);
                ((TextView) rightLayout.getChildAt(1)).setText(rightPos + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        for (int a = i * 2; a < bookPageList.size(); a++) {
            bookPageList.get(a).setPageIndex(a);
            if (a != bookPageList.size() - 1 && a != bookPageList.size() - 2) {
                bookPageList.get(a).setBottomStr((a - 2) + "");
            }
        }
    }

    /**
     * 跳转到调换图片的页面
     */
    public void goChangePos() {
        Intent intent = new Intent(this, PhotoGroupActivity.class);
        startActivityForResult(intent, 291);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 291 rebuilds whatever the result code is; request 0 rebuilds only when the
        // result code is 1.
        if (requestCode == 291) {//调换图片页面
            refreshAll();
        }
        if (requestCode == 0 && resultCode == 1) {
            refreshAll();
        }
    }

    /**
     * 刷新界面
     */
    public void refreshAll() {
        container.removeAllViews();
        getTitleTv().setText(ConstantUtil.bookNickName);
        isBarky = ConstantUtil.craftId != 1;
        initData();
        initLeftLayout();
        updateLeftSelectState();
    }

    /**
     * init amount
     */
    private void initAmount() {
        double amountNew = bookPageList.size() - 4 - ConstantUtil.minPage;
        ammount = amountNew * ConstantUtil.pagePrice;
        bookTitleTv.setText(" ¥" + new BigDecimal(ConstantUtil.basePrice + ammount).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
    }

    /**
     * add Amount
     */
    private void addAmount() {
        ammount = ammount + ConstantUtil.pagePrice * 2;
        bookTitleTv.setText("¥" + new BigDecimal(ammount+ ConstantUtil.basePrice).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
    }

    /**
     * minus Amount
     */
    private void minusAmount() {

        ammount = ammount - ConstantUtil.pagePrice * 2;
        bookTitleTv.setText("¥" + new BigDecimal(ammount+ConstantUtil.basePrice).setScale(0, BigDecimal.ROUND_HALF_UP));
    }

    /**
     * 获取该书籍的所有工艺和装帧
     *
     * @param bookTypeId
     * @param firstOnclick
     */
    private void covertTechnique(int bookTypeId, final boolean firstOnclick) {
        showWaitDialog();
        BookRequest.covertTechnique(bookTypeId, new OkHttpClientManager.ResultCallback<CreateNewBookResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
            }

            @Override
            public void onResponse(CreateNewBookResponse response) {
                hideWaitDialog();
                if (response.getErr().getCode() == 0) {
                    techniqueList = response.getResult();
                    if (firstOnclick) {
                        for (int i = 0; i < techniqueList.size(); i++) {
                            CreateNewBookResponse.ResultBean bean = techniqueList.get(i);
                            if (bean.getTechniqueId() == ConstantUtil.craftId) {
                                techniquePos = i;
                                pagerPos = ConstantUtil.pagerPos;
                                filmPos = ConstantUtil.filmPos;
                                bindPos = ConstantUtil.bindPos;
                                showBottomPopupWindow(llEditPrice);
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < techniqueList.size(); i++) {
                            CreateNewBookResponse.ResultBean bean = techniqueList.get(i);
                            if (bean.getTechniqueId() == ConstantUtil.craftId) {
                                techniquePos = i;
                                showConvertTechniqueDialog();
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取该工艺的所有价格
     *
     * @param techniqueId
     */
    private void getCraftAllPrice(final int techniqueId) {
        showWaitDialog();
        BookRequest.getCraftListPrice(techniqueId, new OkHttpClientManager.ResultCallback<CraftDetailPrice>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
            }

            @Override
            public void onResponse(CraftDetailPrice response) {
                hideWaitDialog();
                if (response.getErr().getCode() == 0) {
                    craftPrices = response.getResult();
                    loadBasePrice();
                    initAmount();

                }
            }
        });
    }


    /**
     * Option width from the screen width: with 1080px, 1 option gives 432, 2 give 360 and 3 give
     * 257; any other count gives 0.
     */
    private int getTagWidth(int count) {
        int width = 0;
        if (count == 1) {//1个按钮
            width = DisplayUtil.getDisplayWidthPixels(this) * 2 / 5;
        } else if (count == 2) {//两个按钮
            width = DisplayUtil.getDisplayWidthPixels(this) / 3;
        } else if (count == 3) {
            width = (DisplayUtil.getDisplayWidthPixels(this) - 50) / 4;
        }
        return width;
    }


    /**
     * Fills the technique group and then the paper, film and binding groups. The listener is
     * attached after the first check so that the initial selection does not reset the other
     * positions; a later change of technique resets paper, film and binding to 0 and rebuilds
     * their groups.
     */
    private void loadTag() {
        String[] techniqueTitles = new String[techniqueList.size()];
        for (int i = 0; i < techniqueList.size(); i++) {
            techniqueTitles[i] = techniqueList.get(i).getName();
        }

        rbMinWidth = getTagWidth(techniqueTitles.length);

        loadTag(rgCoverTag, techniquePos, techniqueTitles);
        rgCoverTag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // loadTag adds only RadioButtons, so a child's index is the index into the list it
                // came from.
                for (int i = 0; i < group.getChildCount(); i++) {
                    View view = group.getChildAt(i);
                    if (view != null && view instanceof RadioButton) {
                        RadioButton rb = (RadioButton) view;
                        if (rb.isChecked()) {
                            techniquePos = i;
                        }
                    }
                }
                pagerPos = 0;
                filmPos = 0;
                bindPos = 0;
                loadPagerTag();
                loadBindTag();
            }
        });

        loadPagerTag();

        loadBindTag();
    }

    /**
     * Listeners are removed before the groups are cleared and refilled, so the rebuild does not
     * fire stale handlers. When the shown technique is the current craft, the stored paper and
     * film ids decide the preselected options; otherwise the current positions are kept.
     */
    private void loadPagerTag() {
        rgPagerTag.removeAllViews();
        rgPagerTag.setOnCheckedChangeListener(null);
        rgFilmTag.removeAllViews();
        rgFilmTag.setOnCheckedChangeListener(null);
        List<CreateNewBookResponse.ResultBean.ListpaperBean> paperTypeList = techniqueList.get(techniquePos).getListpaper();

        if (paperTypeList != null && paperTypeList.size() > 0) {
            String[] paperTitles = new String[paperTypeList.size()];
            for (int i = 0; i < paperTypeList.size(); i++) {
                paperTitles[i] = paperTypeList.get(i).getName();
                if (ConstantUtil.craftId == techniqueList.get(techniquePos).getTechniqueId() && ConstantUtil.pagerId == paperTypeList.get(i).getPaperId()) {
                    pagerPos = i;
                }
            }

            rbMinWidth = getTagWidth(paperTitles.length);

            loadTag(rgPagerTag, pagerPos, paperTitles);

            List<CreateNewBookResponse.ResultBean.ListpaperBean.ListFilmBean> filmList = paperTypeList.get(pagerPos).getListFilm();
            if (filmList != null) {
                String[] filmTitles = new String[filmList.size()];
                for (int i = 0; i < filmList.size(); i++) {
                    filmTitles[i] = filmList.get(i).getName();
                    if (ConstantUtil.craftId == techniqueList.get(techniquePos).getTechniqueId() && ConstantUtil.filmId == filmList.get(i).getFilmId()) {
                        filmPos = i;
                    }
                }
                rbMinWidth = getTagWidth(filmTitles.length);
                loadTag(rgFilmTag, filmPos, filmTitles);
            }

            rgPagerTag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    for (int i = 0; i < group.getChildCount(); i++) {
                        View view = group.getChildAt(i);
                        if (view != null && view instanceof RadioButton) {
                            RadioButton rb = (RadioButton) view;
                            if (rb.isChecked()) {
                                pagerPos = i;
                            }
                        }
                    }
                    // A new paper choice rebuilds the film options from that paper and selects the
                    // first one.
                    List<CreateNewBookResponse.ResultBean.ListpaperBean.ListFilmBean> filmList = paperTypeList.get(pagerPos).getListFilm();
                    rgFilmTag.removeAllViews();
                    filmPos = 0;
                    if (filmList != null) {
                        String[] filmTitles = new String[filmList.size()];
                        for (int i = 0; i < filmList.size(); i++) {
                            filmTitles[i] = filmList.get(i).getName();
                        }
                        rbMinWidth = getTagWidth(filmTitles.length);
                        loadTag(rgFilmTag, filmPos, filmTitles);
                    }
                }
            });

            rgFilmTag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    for (int i = 0; i < group.getChildCount(); i++) {
                        View view = group.getChildAt(i);
                        if (view != null && view instanceof RadioButton) {
                            RadioButton rb = (RadioButton) view;
                            if (rb.isChecked()) {
                                filmPos = i;
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * The binding starts at 0 and moves to the stored binding id only when the shown technique is
     * the current craft.
     */
    private void loadBindTag() {
        rgBookBindingTag.removeAllViews();
        rgBookBindingTag.setOnCheckedChangeListener(null);
        List<CreateNewBookResponse.ResultBean.ListbindingBean> bindTypeList = techniqueList.get(techniquePos).getListbinding();
        rgBookBindingTag.removeAllViews();
        if (bindTypeList != null && bindTypeList.size() > 0) {
            String[] bindTitles = new String[bindTypeList.size()];

            bindPos = 0;
            for (int i = 0; i < bindTypeList.size(); i++) {

                bindTitles[i] = bindTypeList.get(i).getName();
                if (ConstantUtil.craftId == techniqueList.get(techniquePos).getTechniqueId() && ConstantUtil.bindingId == bindTypeList.get(i).getBindingId()) {
                    bindPos = i;
                }
            }
            rbMinWidth = getTagWidth(bindTitles.length);
            loadTag(rgBookBindingTag, bindPos, bindTitles);
            rgBookBindingTag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    for (int i = 0; i < group.getChildCount(); i++) {
                        View view = group.getChildAt(i);
                        if (view != null && view instanceof RadioButton) {
                            RadioButton rb = (RadioButton) view;
                            if (rb.isChecked()) {
                                bindPos = i;
                            }
                        }
                    }

                }
            });
        }

    }

    /**
     * Adds one RadioButton per title, with its button hidden and a selector background, and checks
     * the one at postion. check runs after addView, by which time the group has given the button
     * an id; if postion is out of range, nothing is checked.
     */
    private void loadTag(RadioGroup rgTag, int postion, String... titles) {
        for (int i = 0; i < titles.length; i++) {
            RadioButton rb = new RadioButton(this);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, DisplayUtil.dip2px(this, 5), 0);
            rb.setLayoutParams(layoutParams);
            rb.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            rb.setBackgroundResource(R.drawable.bg_craft_info_bg_selector);
            rb.setPadding(DisplayUtil.dip2px(this, 5), DisplayUtil.dip2px(this, 5), DisplayUtil.dip2px(this, 5), DisplayUtil.dip2px(this, 5));
            rb.setGravity(Gravity.CENTER);
            rb.setText(titles[i]);
            rgTag.addView(rb);
            if (i == postion) {
                rgTag.check(rb.getId());
            }
        }
    }

    /**
     * 转换工艺dialog
     */
    private void showConvertTechniqueDialog() {
        titles = getResources().getStringArray(R.array.covert_technique);
        dialog = new Dialog(this, R.style.createNewBookPopupDialog);
        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_convert_technique_vertical, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        llCover = view.findViewById(R.id.ll_cover);
        rgCoverTag = (RadioGroup) llCover.findViewById(R.id.rg_tag);
        initTitles(llCover, 0);
        llPager = view.findViewById(R.id.ll_pager);
        rgPagerTag = (RadioGroup) llPager.findViewById(R.id.rg_tag);
        initTitles(llPager, 1);
        llFilm = view.findViewById(R.id.ll_film);
        rgFilmTag = (RadioGroup) llFilm.findViewById(R.id.rg_tag);
        initTitles(llFilm, 2);
        llBookBinding = view.findViewById(R.id.ll_bookbinding);
        rgBookBindingTag = (RadioGroup) llBookBinding.findViewById(R.id.rg_tag);
        initTitles(llBookBinding, 3);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btnComplete = (Button) view.findViewById(R.id.btn_complete);

        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // For example, 28 entries in the list count as 24 pages.
                int currentPageNum = bookPageList.size() - 4;
                if (currentPageNum > techniqueList.get(techniquePos).getMaxPaper()) {//当前书本页数超出编辑工艺页数
                    showClipHint(techniqueList.get(techniquePos).getName(), techniqueList.get(techniquePos).getMaxPaper() + "");
                } else if (currentPageNum < techniqueList.get(techniquePos).getMinPaper()) {//当前书本页数低于编辑工艺页数
                    if (ConstantUtil.craftId == 1 && (techniqueList.get(techniquePos).getTechniqueId() != 1)) {
                        CustomeAlertDialog dialog = new CustomeAlertDialog(EditBookPageActivity.this);
                        dialog.setMessage(getMessage(techniqueList.get(techniquePos).getTechniqueId()));
                        dialog.setOnClickListener(new CustomeAlertDialog.onClickListener() {

                            @Override
                            public void onPositive(Dialog dialog) {
                                dialog.dismiss();
                                // Leaving technique 1 hides the first row's right page and moves
                                // the selection off page 1 before pages are added.
                                foldState(false);
                                if (choosePagePosition == 1) {
                                    refreshleftPage(0);
                                }

                                polishPager();
                            }

                            @Override
                            public void onNegative(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        if (ConstantUtil.craftId != 1 && (techniqueList.get(techniquePos).getTechniqueId() == 1)) {
                            CustomeAlertDialog dialog = new CustomeAlertDialog(EditBookPageActivity.this);
                            dialog.setMessage(getMessage(techniqueList.get(techniquePos).getTechniqueId()));
                            dialog.setOnClickListener(new CustomeAlertDialog.onClickListener() {

                                @Override
                                public void onPositive(Dialog dialog) {
                                    dialog.dismiss();
                                    // Switching to technique 1 shows the first row's right page
                                    // again and selects page 1.
                                    foldState(true);
                                    refreshleftPage(1);
                                    polishPager();
                                }

                                @Override
                                public void onNegative(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else {
                            polishPager();
                        }
                    }
                } else {
                    if (ConstantUtil.craftId == 1 && (techniqueList.get(techniquePos).getTechniqueId() != 1)) {
                        CustomeAlertDialog dialog = new CustomeAlertDialog(EditBookPageActivity.this);
                        dialog.setMessage(getMessage(techniqueList.get(techniquePos).getTechniqueId()));
                        dialog.setOnClickListener(new CustomeAlertDialog.onClickListener() {

                            @Override
                            public void onPositive(Dialog dialog) {
                                dialog.dismiss();
                                foldState(false);
                                if (choosePagePosition == 1) {
                                    refreshleftPage(0);
                                }
                                normalPager();
                            }

                            @Override
                            public void onNegative(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        if (ConstantUtil.craftId != 1 && (techniqueList.get(techniquePos).getTechniqueId() == 1)) {
                            CustomeAlertDialog dialog = new CustomeAlertDialog(EditBookPageActivity.this);
                            dialog.setMessage(getMessage(techniqueList.get(techniquePos).getTechniqueId()));
                            dialog.setOnClickListener(new CustomeAlertDialog.onClickListener() {

                                @Override
                                public void onPositive(Dialog dialog) {
                                    dialog.dismiss();
                                    foldState(true);
                                    refreshleftPage(1);
                                    normalPager();
                                }

                                @Override
                                public void onNegative(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else {
                            normalPager();
                        }
                    }
                }
            }
        });
        loadTag();
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is 13/14 of the screen width, centred.
        lp.width = DisplayUtil.getDisplayWidthPixels(this) * 13 / 14;
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Sets the visibility of row 0's right page. isBarky is read from the craft id as it stands at
     * the call, which in the confirm handlers is still the old one, since loadBookInfo writes the
     * new id afterwards.
     */
    private void foldState(boolean state) {
        isBarky = ConstantUtil.craftId != 1;
        if (state) {
            RelativeLayout left = (RelativeLayout) container.getChildAt(0);
            View leftLayout = left.getChildAt(1);
            leftLayout.setVisibility(View.VISIBLE);
        } else {
            RelativeLayout left = (RelativeLayout) container.getChildAt(0);
            View leftLayout = left.getChildAt(1);
            leftLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The page count already fits, so only the selection is stored and the prices reloaded.
     */
    private void normalPager() {
        loadBookInfo();
        getCraftAllPrice(techniqueList.get(techniquePos).getTechniqueId());
    }

    /**
     * Adds pairs up to the minimum, inserting each new row before the last row. For example, a
     * minimum of 20 with 16 counted pages adds (20 - 16) / 2 = 2 pairs; an odd gap of 3 adds only
     * 1.
     */
    private void polishPager() {

        int i = (techniqueList.get(techniquePos).getMinPaper() - (bookPageList.size() -4))/2;
        for(int j = 0; j<i;j++){
            addBookData(container.getChildCount()-1);
        }
        loadBookInfo();
        getCraftAllPrice(techniqueList.get(techniquePos).getTechniqueId());
    }


    /**
     * Copies the chosen technique, paper, film and binding ids and names, the PVC flag and the
     * page limits into ConstantUtil, and resets bookId and isUpload to 0. Choosing technique 1
     * also shows the first row's right page.
     */
    private void loadBookInfo(){
        ConstantUtil.bookId = 0;
        ConstantUtil.pagerId = techniqueList.get(techniquePos).getListpaper().get(pagerPos).getPaperId();
        ConstantUtil.pagerName = techniqueList.get(techniquePos).getListpaper().get(pagerPos).getName();
        ConstantUtil.filmId = techniqueList.get(techniquePos).getListpaper().get(pagerPos).getListFilm().get(filmPos).getFilmId();
        ConstantUtil.filmName = techniqueList.get(techniquePos).getListpaper().get(pagerPos).getListFilm().get(filmPos).getName();
        ConstantUtil.bindingId = techniqueList.get(techniquePos).getListbinding().get(bindPos).getBindingId();
        ConstantUtil.bindingName = techniqueList.get(techniquePos).getListbinding().get(bindPos).getName();
        ConstantUtil.paperPvc = techniqueList.get(techniquePos).getListpaper().get(pagerPos).getContainsPvc();
        ConstantUtil.craftId = techniqueList.get(techniquePos).getTechniqueId();
        ConstantUtil.craftName = techniqueList.get(techniquePos).getName();
        ConstantUtil.minPage = techniqueList.get(techniquePos).getMinPaper();
        ConstantUtil.maxPage = techniqueList.get(techniquePos).getMaxPaper();
        ConstantUtil.bookName = BookDataUtil.getSpecialBookName();
        ConstantUtil.isUpload = 0;
        if (ConstantUtil.craftId == 1) {
            foldState(true);
        }
    }

    /**
     * Sets a section's heading from titles, so showConvertTechniqueDialog must load titles first.
     */
    private void initTitles(View view, int postion) {
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(titles[postion]);
    }


    /**
     * Warns that the book will be cut down to the technique's maximum; confirming goes through the
     * same technique-1 checks as the conversion dialog and then calls clipPager.
     */
    private void showClipHint(String techniqueName, String maxPaper) {
        dialogClip = new Dialog(this, R.style.createNewBookPopupDialog);
        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_new_book_hint, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText(getResources().getString(R.string.create_new_hint, techniqueName, maxPaper));
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvEnter = (TextView) view.findViewById(R.id.tv_enter);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClip.dismiss();
            }
        });
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClip.dismiss();
                if (ConstantUtil.craftId == 1 && (techniqueList.get(techniquePos).getTechniqueId() != 1)) {

                    CustomeAlertDialog dialog = new CustomeAlertDialog(EditBookPageActivity.this);
                    dialog.setMessage(getMessage(techniqueList.get(techniquePos).getTechniqueId()));
                    dialog.setOnClickListener(new CustomeAlertDialog.onClickListener() {

                        @Override
                        public void onPositive(Dialog dialog) {
                            dialog.dismiss();
                            foldState(false);
                            if (choosePagePosition == 1) {
                                refreshleftPage(0);
                            }
                            clipPager();
                        }

                        @Override
                        public void onNegative(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    if (ConstantUtil.craftId != 1 && (techniqueList.get(techniquePos).getTechniqueId() == 1)) {
                        CustomeAlertDialog dialog = new CustomeAlertDialog(EditBookPageActivity.this);
                        dialog.setMessage(getMessage(techniqueList.get(techniquePos).getTechniqueId()));
                        dialog.setOnClickListener(new CustomeAlertDialog.onClickListener() {

                            @Override
                            public void onPositive(Dialog dialog) {
                                dialog.dismiss();
                                foldState(true);
                                refreshleftPage(1);
                                clipPager();
                            }

                            @Override
                            public void onNegative(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        clipPager();
                    }
                }
            }
        });
        dialogClip.setContentView(view);
        dialogClip.getWindow().setGravity(Gravity.CENTER);
        dialogClip.show();
    }

    private void clipPager() {
        // Keeps the first maxPaper + 2 entries plus the final two, e.g. a maximum of 20 with 30
        // entries keeps 0 to 21 and the last two, 24 in all, which count as 20 pages.
        int currentPage = techniqueList.get(techniquePos).getMaxPaper() + 2;
        BookData end_1 = bookPageList.get(bookPageList.size() - 2);
        BookData end_2 = bookPageList.get(bookPageList.size() - 1);
        bookPageList = bookPageList.subList(0, currentPage);
        bookPageList.add(end_1);
        bookPageList.add(end_2);
        BookManager.getInstance();
        // The copy becomes BookManager's list, and refreshAll then reloads bookPageList from it.
        BookManager.setPageList(new ArrayList<BookData>(bookPageList));
        // The rebuild runs before loadBookInfo, so isBarky here is taken from the old craft id;
        // the foldState call inside loadBookInfo then sets the first row for the new one.
        refreshAll();
        loadBookInfo();
        getCraftAllPrice(techniqueList.get(techniquePos).getTechniqueId());

    }

    /**
     * For price entries of this book type with out-price type 1, the page price starts at the
     * paper price and the base at the base fee. A film whose id is not 1 adds paperFilm per page
     * and paperFilm * minPaper to the base; names without 软皮 (hardcover, as the inline comment
     * says) add shellHard; PVC paper adds pvc the same way. Example: base 30, paper 1.5, film 0.5,
     * minimum 20, shell 20 gives a base of 60 and a page price of 2.0.
     */
    private String loadBasePrice() {
        double paperFilmPrice, coverPvcPrice, pagePaperPrice;
        double basePrice = 0;
        try {
            for (int j = 0; j < craftPrices.size(); j++) {
                if (craftPrices.get(j).getBooktypeId() == getLocalBookTypeId()) {
                    for (int i = 0; i < craftPrices.get(j).getOutPrice().size(); i++) {
                        if (craftPrices.get(j).getOutPrice().get(i).getType() == 1) {
                            pagePaperPrice = craftPrices.get(j).getOutPrice().get(i).getPaper();
                            paperPrice = pagePaperPrice;
                            basePrice += craftPrices.get(j).getOutPrice().get(i).getBase();
                            if (techniqueList.get(techniquePos).getListpaper().get(pagerPos).getListFilm().get(filmPos).getFilmId() != 1) {//是否包膜
                                paperFilmPrice = craftPrices.get(j).getOutPrice().get(i).getPaperFilm();
                                basePrice += paperFilmPrice * techniqueList.get(techniquePos).getMinPaper();
                                pagePaperPrice += craftPrices.get(j).getOutPrice().get(i).getPaperFilm();
                            }
                            if (!techniqueList.get(techniquePos).getName().contains("软皮")) {//精装
                                basePrice += craftPrices.get(j).getOutPrice().get(i).getShellHard();
                            }
                            if (techniqueList.get(techniquePos).getListpaper().get(pagerPos).getContainsPvc() == 1) {
                                coverPvcPrice = craftPrices.get(j).getOutPrice().get(i).getPvc();
                                basePrice += coverPvcPrice * techniqueList.get(techniquePos).getMinPaper();
                                pagePaperPrice += craftPrices.get(j).getOutPrice().get(i).getPvc();
                            }
                            ConstantUtil.pagePrice = pagePaperPrice;
                            ConstantUtil.basePrice = basePrice;
                        }
                    }
                }
            }
            return new BigDecimal(basePrice).setScale(2, BigDecimal.ROUND_HALF_DOWN).toString();
        } catch (Exception e) {
            // Any exception returns "0", and whatever ConstantUtil values were already written
            // stay in place.
            return "0";
        }
    }

    /**
     * Confirmation text for the target technique id; ids other than 1, 2 and 3 get an empty
     * message.
     */
    private String getMessage(int techniqueId) {
        String message = "";
        switch (techniqueId) {
            case 1://软皮故事书
                message = "软皮故事书有书衣和折页，将添加书衣和折页，是否继续？";
                break;

            case 2://精装硬皮书
                message = "精装硬皮书没有书衣和折页，将删除书衣和折页，是否继续？";
                break;

            case 3://精装相册
                message = "精装相册没有书衣和折页，将删除书衣和折页，是否继续？";
                break;

        }
        return message;
    }


}
