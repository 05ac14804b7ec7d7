/*
 * Runs the book page editor screen. It has a scrolling column of page thumbnails laid out two per
 * row, a large centre view of the selected page, and a list of layout templates that fit that
 * page. Every panel reads the shared page list from BookManager and is keyed by
 * choosePagePosition. Changing the selection therefore means saving the old page, moving the
 * index, then refreshing the highlight, the template list and the centre, in that order. Edits
 * arrive as EventBus events, are written back through BookManager and redrawn in the thumbnail and
 * the centre. A pop-up menu also switches the print technique: it loads options and prices from
 * the server, writes the choice into ConstantUtil, and pads or trims the page list to the new
 * limits.
 */
package com.sytarel.timeprints.editbook;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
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
import com.sytarel.timeprints.editbook.crop.CoordinateData.CoordinateFloatData;
import com.sytarel.timeprints.editbook.crop.CoordinateData.CoordinateIntData;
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
import com.sytarel.timeprints.mview.MyCustomDialogManager;
import com.sytarel.timeprints.mview.MyCustomDialogManager.IClick3;
import com.sytarel.timeprints.mview.ZoomableView;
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
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnClickListener so that one onClick handles the back, add, delete and guide views.
 * The pop-up menu entries, delete icons and dialog buttons use their own anonymous listeners.
 */
public class EditBookActivity extends BaseSharePrintActivity implements OnClickListener {
    private ImageView iv_more;
    private ZoomableView zoom_view;


    /**
     * Left column of rows. In each row, child 0 is the even page and child 1 the odd page, which
     * is omitted when it would show the final list entry. The last child is a hidden delete icon.
     * Each page layout holds a frame with the MyPageView at child 0 and its label at child 1.
     */
    private GridLayout container;
    /**
     * This is the same list instance the adapter is built on. refreshRight refills it in place
     * rather than replacing it, so the adapter keeps seeing the current templates.
     */
    private List<BookTemplate> originalTemplateList = new ArrayList<>();
    private MyPageView chooseTemplateView;
    /**
     * Index into bookPageList of the page shown in the centre and highlighted on the left. Its row
     * is index / 2, and it is the left page when the index is even.
     */
    private int choosePagePosition;

    /**
     * Number of thumbnail rows built by initLeftLayout, which is half the page-list size.
     */
    private int lineCount;

    private ListView mRightListView;
    private TemplateAdapter adapter;

    private RelativeLayout backLayout, editContainer;

    /**
     * Pixel gaps: pageMargin separates the two pages of a row and allMargin sits before the left
     * page. The delete icon is offset by pageWidth - allMargin / 2.
     */
    private int pageMargin = 2, allMargin = 10;
    /**
     * pageWidth is fixed at 45dp in initData. pageHeight is taken from the shown height of the
     * index-0 thumbnail when that thumbnail is built.
     */
    private int pageHeight, pageWidth;
    /**
     * Shown size of the index-0 thumbnail. It is used for any later thumbnail whose MyPageView
     * comes back from init without layout params.
     */
    int coverHeight;
    int coverWidth;
    /**
     * Live list held by BookManager, so adds and removes here change it directly. clipPager
     * instead hands BookManager a copy and reloads through refreshAll.
     */
    private List<BookData> bookPageList;

    private ImageView addImg, delImg;// 添加，删除一组书页
    /**
     * Decoded once and shared by the delete icon of every row.
     */
    private Bitmap delBitmap;

    private ViewStub vsSplash;
    private Dialog dialog;
    /**
     * True when ConstantUtil.craftId is not 1. In that case the first row's odd page keeps its
     * place in the layout but is made invisible.
     */
    private boolean isBarky = false;
    /**
     * Toggled by delImg. While it is true the delete icons stay visible, and addBookData shows
     * them again so that the inserted row is bound too.
     */
    private boolean deleteMode = false;

    private ImageView mImageViewGuide;
    private TextView titleTv, bookTitleTv;
    private double paperPrice;
    /**
     * Surcharge above the base price for pages beyond the minimum. initAmount recomputes it, and
     * each add or delete changes it by the price of two pages.
     */
    private double ammount;
    private ScrollView scrollView;
    /**
     * Technique options returned by covertTechnique. techniquePos and the paper, film and binding
     * positions index into this list and its nested lists.
     */
    private List<CreateNewBookResponse.ResultBean> techniqueList;
    private RadioGroup rgCoverTag, rgPagerTag, rgFilmTag, rgBookBindingTag;
    /**
     * Minimum width for the next radio buttons loadTag creates. It is set from getTagWidth right
     * before each loadTag call, because loadTag reads it.
     */
    private int rbMinWidth = 0;
    private View llCover, llPager, llFilm, llBookBinding;
    private Dialog dialogClip;
    /**
     * Current picks in the conversion dialog; loadBookInfo reads all four to build the new
     * settings.
     */
    private int techniquePos = 0, pagerPos = 0, filmPos = 0, bindPos = 0;
    /**
     * Price rows for the chosen technique. getCraftAllPrice fills them and loadBasePrice reads
     * them.
     */
    private List<CraftDetailPrice.ResultBean> craftPrices;
    /**
     * Section headings for the conversion dialog, read by initTitles with indices 0 to 3.
     */
    private String[] titles;
    private PopupWindow popupWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_book);
        // Must be set before initLeftLayout, because addTwoPage reads it to decide whether the
        // first row's odd page is hidden.
        isBarky = (ConstantUtil.craftId != 1);
        ExitToMainActivityUtil.getInstance().pushActivity(this);
        // initView only registers a layout listener for the centre. The first refreshCenter runs
        // after layout, by which time initData has loaded bookPageList.
        initView();
        // initData has to run before the left column is built, since it supplies the page list,
        // the row count and pageWidth.
        initData();
        initLeftLayout();
        initRightLayout();

        // The highlight and the template list are set only after the rows exist.
        // refreshRight(true) waits 500 ms before marking the selection.
        updateLeftSelectState();
        refreshRight(true);
    }


    private void initView() {
        vsSplash = (ViewStub) findViewById(R.id.vs_splash);
        // The guide overlay appears only on the first visit. The flag is stored before inflating,
        // so the guide is not shown again even if inflation throws.
        if (!MySharedpreferences.getBoolean("isGuideInEditBook")) {
            MySharedpreferences.putBoolean("isGuideInEditBook", true);
            try {
                vsSplash.inflate();
            } catch (Exception e) {
                vsSplash.setVisibility(View.VISIBLE);
            }
            mImageViewGuide = (ImageView) findViewById(R.id.iv_guide);
            mImageViewGuide.setVisibility(View.VISIBLE);
            mImageViewGuide.setOnClickListener(this);
        }

        addImg = (ImageView) findViewById(R.id.img_add);
        delImg = (ImageView) findViewById(R.id.img_del);
        zoom_view = (ZoomableView) findViewById(R.id.rel_zoom);
        titleTv = (TextView) findViewById(R.id.title_name);
        bookTitleTv = (TextView) findViewById(R.id.book_nick_name);
        scrollView = (ScrollView) findViewById(R.id.left_scroll);
        backLayout = (RelativeLayout) findViewById(R.id.edit_back_layout);
        editContainer = (RelativeLayout) findViewById(R.id.edit_photo_container);
        // The centre needs the container's measured width and height, which are zero until the
        // first layout pass. The listener removes itself, so it builds the centre once; later
        // redraws come from explicit refreshCenter calls.
        editContainer.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                editContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // bookPageList and choosePagePosition are already set by initData when this runs.
                refreshCenter(bookPageList.get(choosePagePosition).getTemplate(), true);
            }
        });
        container = (GridLayout) findViewById(R.id.edit_page_container);
        mRightListView = (ListView) findViewById(R.id.edit_lv);
        chooseTemplateView = (MyPageView) findViewById(R.id.choose_template_view);
        backLayout.setOnClickListener(this);
        addImg.setOnClickListener(this);
        delImg.setOnClickListener(this);

        delBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_delete);

        // Registered here and unregistered in onDestroy; the two @Subscribe handlers below receive
        // page edits.
        EventBus.getDefault().register(this);

        iv_more = (ImageView) findViewById(R.id.iv_more);
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(iv_more);
            }
        });
    }



    /**
     * Builds a new drop-down menu each time it is opened, anchored under the given view and
     * shifted left by 46dp minus 10 pixels. Each entry runs its action and then dismisses the
     * window.
     */
    private void showPopupWindow(View view) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_add, null);
        LinearLayout add_friend = (LinearLayout) contentView.findViewById(R.id.add_friend);
        LinearLayout add_phone_friend = (LinearLayout) contentView.findViewById(R.id.add_phone_friend);
        LinearLayout group_chat = (LinearLayout) contentView.findViewById(R.id.group_chat);
        LinearLayout sweep = (LinearLayout) contentView.findViewById(R.id.sweep);
        LinearLayout ll_craft = (LinearLayout) contentView.findViewById(R.id.ll_craft);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);

        // 设置好参数之后再show
        int xOffset = -DisplayUtil.dip2px(this, 46);
        popupWindow.getContentView().measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = popupWindow.getContentView().getMeasuredWidth();
        popupWindow.showAsDropDown(view, xOffset + 10, 0);


        // The first four entries call goChangePos, clickPreView, clickCheck and clickSave.
        // ll_craft starts the technique conversion for the local book type id.
        add_friend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goChangePos();
                popupWindow.dismiss();
            }
        });
        add_phone_friend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPreView();
                popupWindow.dismiss();
            }
        });
        group_chat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCheck();
                popupWindow.dismiss();
            }
        });
        sweep.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSave();
                popupWindow.dismiss();
            }
        });
        ll_craft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                covertTechnique(getLocalBookTypeId());
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Returns booktypeId, falling back to getBookType() when booktypeId is 0. For example,
     * booktypeId 0 with bookType 3 gives 3, and booktypeId 5 gives 5 whatever bookType is.
     */
    private int getLocalBookTypeId() {
        int index = 0;
        if (ConstantUtil.bookType.getBooktypeId() == 0) {
            index = ConstantUtil.bookType.getBookType();
        } else {
            index = ConstantUtil.bookType.getBooktypeId();
        }
        return index;
    }

    /**
     * Reads the start index from the "position" extra, defaulting to 0, and takes BookManager's
     * page list by reference. refreshAll calls this again, so the selection returns to that extra.
     */
    private void initData() {
        choosePagePosition = getIntent().getIntExtra("position", 0);
        bookPageList = BookManager.getInstance().getPageList();
        // With 24 entries this gives 12 rows.
        lineCount = bookPageList.size() / 2;
        pageWidth = DisplayUtil.dip2px(this, 45);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initAmount();
    }

    /**
     * Redraws the centre page with the given template and stores that template on the selected
     * BookData. A null template returns before anything changes. The view is sized to the
     * container, and the zoom view gets the container width, the page's shown height and the top
     * offset that centres it vertically. A container 1000 px high with a page 700 px high gives
     * (1000 - 700) / 2 = 150.
     */
    private void refreshCenter(BookTemplate template, boolean animation) {

        if (template == null) {
            return;
        }

        // Listeners are dropped before the child views are rebuilt, and are attached again at the
        // end once the new boxes exist.
        chooseTemplateView.clearClickListener();


        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        chooseTemplateView.setLayoutParams(layoutParams);

        chooseTemplateView.removeAllViews();

        BookData bookData = bookPageList.get(choosePagePosition);
        bookData.setTemplate(template);
        // The page is laid out to fit the container's current size, which is why this must wait
        // for the first layout pass.
        chooseTemplateView.init(template,editContainer.getWidth(),editContainer.getHeight(),false);
        zoom_view.setDimensionWidth(editContainer.getWidth(), chooseTemplateView.getShowHeight(), (editContainer
                .getHeight() - chooseTemplateView.getShowHeight()) * 1.0f / 2);

        // Loads the page's images and text into the full-size view and passes through the caller's
        // animation flag; image edits pass false.
        chooseTemplateView.setData(bookData, true, false, animation, true, null);
        // The title shows the page label. From index 4 on, a label that parses as an integer is
        // wrapped in a page-number text; any other label is shown as it is.
        titleTv.setText(bookData.getBottomStr());
        if (choosePagePosition > 3) {
            try {
                Integer.parseInt(bookData.getBottomStr());
                titleTv.setText("第" + bookData.getBottomStr() + "页");
            } catch (Exception e) {
                titleTv.setText(bookData.getBottomStr());
            }
        }
        LayoutParams params = (LayoutParams) chooseTemplateView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        chooseTemplateView.setClickListener();
    }

    /**
     * Runs on the posting thread. Writes the edited text into BookManager at the event's page and
     * box index, then redraws the thumbnail and centre of choosePagePosition, not of the event's
     * page index, and saves.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onTextBoxEvent(final SetTextBeanEvent setTextBeanEvent) {
        TextBeanData textBeanData = setTextBeanEvent.getTextBeanData();
        int pageIndex = setTextBeanEvent.getPageIndex();
        int txtIndex = setTextBeanEvent.getTxtIndex();
        BookManager.getInstance().updateTextBeanData(pageIndex, txtIndex, textBeanData);
        refreshLeft(bookPageList.get(choosePagePosition).getTemplate());
        refreshCenter(bookPageList.get(choosePagePosition).getTemplate(), true);
        saveDataTolocal();
    }

    /**
     * A null bean removes the image at that box; otherwise the box's image is replaced. The centre
     * then redraws without animation.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onImageBeanEvent(final SetImageBeanEvent setImageBeanEvent) {
        ImageBeanData imgBean = setImageBeanEvent.getImgBean();
        int pageIndex = setImageBeanEvent.getPageIndex();
        int imgIndex = setImageBeanEvent.getImgIndex();
        if (imgBean == null) {
            BookManager.getInstance().deleteImageBeanData(pageIndex, imgIndex);
        } else {
            BookManager.getInstance().updateImageBeanData(pageIndex, imgIndex, imgBean);
        }
        refreshLeft(bookPageList.get(choosePagePosition).getTemplate());
        refreshCenter(bookPageList.get(choosePagePosition).getTemplate(), false);
        saveDataTolocal();
    }

    /**
     * Builds rows 0 through lineCount - 1 in order. Row 0 has to come first, because building
     * index 0 sets pageHeight and the cover size that later rows use.
     */
    private void initLeftLayout() {
        for (int i = 0; i < lineCount; i++) {
            addTwoPage(i, false);
        }
    }


    /**
     * Resets every thumbnail frame to the normal border and gives the frame at choosePagePosition
     * the selected one. Left pages are matched against row*2 and right pages against row*2+1. In a
     * row without a right page, child 1 is the delete icon, so the cast throws and the catch skips
     * it.
     */
    private void updateLeftSelectState() {
        for (int i = 0; i < container.getChildCount(); i++) {
            RelativeLayout childAt = (RelativeLayout) container.getChildAt(i);
            RelativeLayout left = (RelativeLayout) childAt.getChildAt(0);
            // A page layout has exactly two children, its frame and its label.
            if (left != null && left.getChildCount() == 2) {
                RelativeLayout rel_progress = (RelativeLayout) left.getChildAt(0);
                rel_progress.setBackgroundResource(R.drawable.bg_solid_line_c5);
                if (i * 2 == choosePagePosition) {
                    rel_progress.setBackgroundResource(R.drawable.bg_solid_line_cn1);
                }

            }
            try {
                RelativeLayout right = (RelativeLayout) childAt.getChildAt(1);
                if (right != null && right.getChildCount() == 2) {
                    RelativeLayout rel_progress2 = (RelativeLayout) right.getChildAt(0);
                    rel_progress2.setBackgroundResource(R.drawable.bg_solid_line_c5);
                    if (i * 2 + 1 == choosePagePosition) {
                        rel_progress2.setBackgroundResource(R.drawable.bg_solid_line_cn1);
                    }
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * Binds a thumbnail to a fixed list index; refreshBottomStr rebinds it whenever rows shift.
     * Clicking the current page does nothing. Otherwise the old page is saved before the index
     * changes, and then the highlight, template list and centre are refreshed.
     */
    private void leftPageClick(RelativeLayout Layout, final int position) {
        Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choosePagePosition == position) return;
                savePrePage();
                choosePagePosition = position;
                updateLeftSelectState();
                refreshRight(false);
                refreshCenter(bookPageList.get(position).getTemplate(), true);
            }
        });
    }

    /**
     * Performs the same switch as a thumbnail click but also scrolls the column to the top. The
     * conversion flow uses it when it hides or shows the first row's odd page.
     */
    private void refreshleftPage(final int position) {
        if (choosePagePosition == position) return;
        savePrePage();
        choosePagePosition = position;
        scrollView.smoothScrollTo(0, 0);
        updateLeftSelectState();
        refreshRight(false);
        refreshCenter(bookPageList.get(position).getTemplate(), true);
    }

    /**
     * Redraws only the selected page's thumbnail, decoding images at 80x80, and scrolls the column
     * to that row. The row is index / 2 and the side is index % 2, so index 5 is the right page of
     * row 2. A null template skips the redraw but still updates the highlight and scrolls.
     */
    private void refreshLeft(BookTemplate template) {
        updateLeftSelectState();
        int lineNum = choosePagePosition / 2;
        RelativeLayout childAt = (RelativeLayout) container.getChildAt(lineNum);
        MyPageView mpv = null;
        if (choosePagePosition % 2 == 0) {
            RelativeLayout left = (RelativeLayout) childAt.getChildAt(0);
            RelativeLayout rel_progress = (RelativeLayout) left.getChildAt(0);
            mpv = (MyPageView) rel_progress.getChildAt(0);
        } else {
            try {
                RelativeLayout right = (RelativeLayout) childAt.getChildAt(1);
                RelativeLayout rel_progress2 = (RelativeLayout) right.getChildAt(0);
                mpv = (MyPageView) rel_progress2.getChildAt(0);
            } catch (Exception e) {
            }
        }
        if (template != null && mpv != null) {
            mpv.removeAllViews();

            BookData bookData = bookPageList.get(choosePagePosition);
            // Setting the template here, as refreshCenter also does, is what commits a template
            // picked from the list to the page data.
            bookData.setTemplate(template);
            mpv.init(template, pageWidth, pageHeight, false);
            mpv.setData(bookData, false, false, false, false, new ImageSize(80, 80));
            LayoutParams params = (LayoutParams) mpv.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        }

        float y = container.getChildAt(lineNum).getY();
        scrollView.smoothScrollTo(0, (int) y);
    }


    /**
     * Fills the template list with templates filtered by the selected page's type and page type,
     * and wraps that list in the adapter once; later selections only refill it.
     */
    private void initRightLayout() {
        originalTemplateList = FilterTemplateUtil.getTemplateList((TemplateManager.getInstance()
                .getOrginalBookTemplateList()), bookPageList.get(choosePagePosition).getType(), bookPageList
                .get(choosePagePosition).getPageType());
        adapter = new TemplateAdapter(this, originalTemplateList);
        mRightListView.setAdapter(adapter);
        mRightListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Picking the template that is already marked does nothing. Otherwise the template
                // is applied to the thumbnail and the centre, marked in the list, and saved.
                if (adapter.getSelection() == position) {
                    return;
                }
                refreshLeft(originalTemplateList.get(position));
                refreshCenter(originalTemplateList.get(position), true);
                changeSelected(position);
                saveDataTolocal();
            }
        });
    }

    /**
     * Refills the shared template list for the newly selected page and marks the page's current
     * template. The mark and scroll are posted to the list's queue, so they run after the current
     * call returns; the first load waits 500 ms instead.
     */
    private void refreshRight(boolean haveDelay) {
        List<BookTemplate> orginalBookTemplateList = FilterTemplateUtil.getTemplateList((TemplateManager
                        .getInstance().getOrginalBookTemplateList()), bookPageList.get(choosePagePosition).getType(),
                bookPageList.get(choosePagePosition).getPageType());
        originalTemplateList.clear();
        originalTemplateList.addAll(orginalBookTemplateList);
        // indexOf relies on the templates' equals and gives -1 when the page's template is not
        // among the filtered ones.
        final int selection = orginalBookTemplateList.indexOf(bookPageList.get(choosePagePosition).getTemplate());
        if (haveDelay) {
            mRightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    changeSelected(selection);
                    mRightListView.smoothScrollToPosition(selection);
                }
            }, 500);
        } else {
            mRightListView.post(new Runnable() {
                @Override
                public void run() {
                    changeSelected(selection);
                    mRightListView.smoothScrollToPosition(selection);
                }
            });
        }
    }

    private void changeSelected(int selection) {
        adapter.changeSelected(selection);
    }

    @Override
    public void onClick(View v) {
        if (v == backLayout) {
            onBackPressed();
        } else if (v == mImageViewGuide) {
            // The guide view is set to null after its second tap, so a late click is ignored.
            if (mImageViewGuide == null) {
                return;
            }
            // The first tap releases the first guide image and shows the second one. The new
            // listener hides the guide and drops the view on the next tap.
            RecycleUtils.forceReleaseImageViewResouce(mImageViewGuide);
            mImageViewGuide.setImageResource(R.drawable.guide_02_02);
            mImageViewGuide.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mImageViewGuide == null) {
                        return;
                    }
                    mImageViewGuide.setImageResource(R.drawable.guide_02_01);
                    mImageViewGuide.setVisibility(View.GONE);
                    RecycleUtils.forceReleaseImageViewResouce(mImageViewGuide);
                    mImageViewGuide.setImageDrawable(null);
                    mImageViewGuide = null;
                }
            });
        } else if (v == addImg) {
            // Adding is refused once the page list holds more than maxPage + 2 entries.
            if (checkBiggerThanMaxPage()) {
                MyCustomDialogManager.showMCD1(this, "到达书页数量上限，不能再增加了呢^.^");
                return;
            }
            // The new pair goes in as a row just before the last row.
            addBookData(container.getChildCount() - 1);
        } else if (v == delImg) {
            // Each tap flips delete mode and shows or hides the row delete icons.
            deleteMode = !deleteMode;
            if (deleteMode) {
                showDeleteImage();
            } else {
                hideDeleteImage();
            }
        }
    }

    /**
     * Hands the outgoing index to BookManager.save. Every caller does this before
     * choosePagePosition changes.
     */
    private void savePrePage() {
        BookManager.getInstance().save(choosePagePosition);
    }

    /**
     * Collects page layouts in list order, the left page and then the right page of each row. For
     * a row without a right page, the left page is added before the cast of the delete icon
     * throws, so that row adds one entry.
     */
    private List<RelativeLayout> getAllDataLayout() {
        List<RelativeLayout> list = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            RelativeLayout childAt = (RelativeLayout) container.getChildAt(i);
            RelativeLayout left = (RelativeLayout) childAt.getChildAt(0);
            try {
                list.add(left);
                RelativeLayout right = (RelativeLayout) childAt.getChildAt(1);
                list.add(right);
            } catch (Exception e) {
            }
        }

        return list;
    }

    /**
     * Builds the upload description from the thumbnails rather than from bookPageList. Each
     * thumbnail gives one Page with its template id and type, its cloned image boxes carrying crop
     * data, and its cloned text boxes carrying the edited text. The result is padded with empty
     * Page objects up to bookPageList's size; with 24 entries and 23 thumbnails, one empty Page is
     * added.
     */
    @Override
    public List<Page> getBookData() {
        List<Page> sendBookList = new ArrayList<>();
        List<RelativeLayout> list = getAllDataLayout();
        for (int i = 0; i < list.size(); i++) {
            RelativeLayout layout = list.get(i);
            RelativeLayout rel_progress = (RelativeLayout) layout.getChildAt(0);
            final MyPageView view = (MyPageView) rel_progress.getChildAt(0);
            BookData bData = view.getPageData();
            Page page = new Page();
            page.setTemplateId(bData.getTemplateId());
            page.setType(bData.getType());
            // Pages at position 4 and later get index position - 2, matching the page labels, so
            // position 6 is sent as 4.
            if (i > 3) {
                page.setIndex(i - 2);
            }
            ArrayList<ImageBox> imglists = new ArrayList<>();
            for (int j = 0; j < view.getImageBoxViews().size(); j++) {
                MyImageBoxView imgbv = (MyImageBoxView) view.getImageBoxViews().get(j);
                ImageBox imgbox = (ImageBox) imgbv.getImgBox().clone();
                ImageBeanData imgbData = imgbv.getData();
                // Only an image with a non-empty URL is attached to the box; other boxes are sent
                // without an image.
                if (imgbData != null && !TextUtils.isEmpty(imgbData.getUrl())) {
                    CoordinateFloatData cData = imgbData.getUploadData();
                    ImageBean imgBean = new ImageBean();
                    imgBean.setImageId(imgbData.getImageId());
                    // Saved crop values are truncated to int. Without them, the default placement
                    // for the box size is used with rotation 0.
                    if (cData != null) {
                        imgBean.setWidth((int) cData.getWidth());
                        imgBean.setX((int) cData.getX());
                        imgBean.setY((int) cData.getY());
                        imgBean.setRotation(cData.getRotation());
                    } else {
                        CoordinateIntData defaultCoordinate = CoordinateUtil.getDefaultCoordinate(imgbData, imgbox
                                .getWidth(), imgbox.getHeight());
                        imgBean.setX(defaultCoordinate.getX());
                        imgBean.setY(defaultCoordinate.getY());
                        imgBean.setWidth(defaultCoordinate.getWidth());
                        imgBean.setRotation(0);
                    }
                    imgbox.setImage(imgBean);
                }
                imglists.add(imgbox);
            }
            page.setImageBoxList(imglists);
            List<TextBox> txtBoxlists = new ArrayList<>();
            for (int j = 0; j < view.getTextBoxViews().size(); j++) {
                MyTextBoxView txtbv = (MyTextBoxView) view.getTextBoxViews().get(j);
                TextBox txtbox = (TextBox) txtbv.getTextBox().clone();
                TextBeanData txtData = txtbv.getData();
                // Only text fields the user has set replace the box's values; null fields leave
                // the template's values.
                if (txtData != null) {
                    if (txtData.getAlign() != null) {
                        txtbox.setAlign(txtData.getAlign());
                    }
                    if (txtData.getVerticalAlign() != null) {
                        txtbox.setVerticalAlign(txtData.getVerticalAlign());
                    }
                    if (txtData.getContent() != null) {
                        txtbox.setContent(txtData.getContent());
                    }
                }
                txtBoxlists.add(txtbox);
            }
            page.setTextBoxList(txtBoxlists);
            sendBookList.add(page);
        }
        // The difference is the list entries that have no thumbnail, such as a final entry left
        // out of the last row.
        int space = bookPageList.size() - sendBookList.size();
        if (space != 0) {
            for (int i = 0; i < space; i++) {
                Page page = new Page();
                sendBookList.add(page);
            }
        }
        return sendBookList;
    }

    /**
     * These overrides give the base activity this screen's progress bar, cancel text and
     * surrounding views, looked up by id.
     */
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
    public TextView getCancelTv() {
        return (TextView) findViewById(R.id.tv_cancel_new);
    }

    @Override
    public void chooseIndex(int index) {
    }

    @Override
    public TextView getTitleTv() {
        return null;
    }

    /**
     * Undoes what onCreate set up: the EventBus registration, the click listeners and the
     * exit-stack entry. It then empties the picker's result list if there is one.
     */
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
        addImg.setOnClickListener(null);
        delImg.setOnClickListener(null);
        iv_more.setOnClickListener(null);
    }

    /**
     * Inserts a new pair of pages, with page types 2 and 3 and type 7, each given a default
     * template. The pair goes just before the last two entries, and a matching thumbnail row is
     * inserted at relativeIndex. The method then renumbers from that row and raises the surcharge.
     */
    private void addBookData(int relativeIndex) {
        BookData bd = new BookData();
        bd.setPageType(2);
        bd.setType(7);
        bd.setTemplate(FilterTemplateUtil.getTemplate(TemplateManager.getInstance()
                .getOrginalBookTemplateList(), bd, true));
        int lineCount = relativeIndex * 2;
        // Trace with 24 entries and relativeIndex 11: lineCount is 22, so the labels are 20 and
        // 21. bd2 goes in at 22, then bd at 22 in front of it, and the old last two move to 24 and
        // 25.
        bd.setBottomStr(lineCount - 2 + "");

        BookData bd2 = new BookData();
        bd2.setPageType(3);
        bd2.setType(7);
        bd2.setTemplate(FilterTemplateUtil.getTemplate(TemplateManager.getInstance()
                .getOrginalBookTemplateList(), bd2, true));
        bd2.setBottomStr((lineCount - 1) + "");
        bookPageList.add(bookPageList.size() - 2, bd2);
        bookPageList.add(bookPageList.size() - 3, bd);
        // The last two entries moved down by two, so a selection on them follows.
        if (choosePagePosition >= bookPageList.size() - 4) {
            choosePagePosition += 2;
        }


        addTwoPage(relativeIndex, true);
        // Shows the icons again so that the inserted row gets one and the rows below it are bound
        // to their new indices.
        if (deleteMode) {
            showDeleteImage();
        }
        // Every row from the inserted one down has moved by one, so their labels and click indices
        // are rebuilt.
        refreshBottomStr(relativeIndex);
        addAmount();
    }

    /**
     * Builds one thumbnail row for list indices row*2 and row*2+1. It adds the row at the end, or
     * at position row when isAdd is true. Rows after the first get a 20 px top margin. Every row
     * ends with a hidden delete icon, so a full row has three children and a short row has two.
     */
    private void addTwoPage(int lineCount, boolean isAdd) {
        int left = lineCount * 2;
        int right = left + 1;
        BookData leftData = bookPageList.get(left);
        BookData rightData = bookPageList.get(right);

        RelativeLayout bigLayout = new RelativeLayout(this);
        GridLayout.LayoutParams bigLayoutParams = new GridLayout.LayoutParams();
        bigLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        bigLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        bigLayout.setLayoutParams(bigLayoutParams);


        RelativeLayout leftLayout = getLayout(leftData, left);
        leftLayout.setId(R.id.left);
        LayoutParams params = (LayoutParams) leftLayout.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_LEFT);

        params.leftMargin = allMargin;
        if (left != 0) {
            params.topMargin = 20;
        }

        bigLayout.addView(leftLayout);

        RelativeLayout rightLayout = getLayout(rightData, right);
        LayoutParams params2 = (LayoutParams) rightLayout.getLayoutParams();
        params2.addRule(RelativeLayout.RIGHT_OF, leftLayout.getId());
        if (right != 1) {
            params2.topMargin = 20;
        }
        params2.leftMargin = pageMargin;
        // The right page is left out only when it is the final list entry, which makes that row
        // short.
        if (right != bookPageList.size() - 1) {
            bigLayout.addView(rightLayout);
        }

        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(delBitmap);
        LayoutParams delParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        delParams.leftMargin = pageWidth - allMargin / 2;
        imageView.setLayoutParams(delParams);
        imageView.setVisibility(View.GONE);
        bigLayout.addView(imageView);
        // In row 0 the odd page is kept but hidden when isBarky is true, so its space stays
        // reserved.
        if (isBarky && right == 1) {
            rightLayout.setVisibility(View.INVISIBLE);
        } else {
            rightLayout.setVisibility(View.VISIBLE);
        }

        // Initial building appends rows; an added pair is inserted at its row position so the rows
        // below move down.
        if (!isAdd) {
            container.addView(bigLayout, bigLayoutParams);
        } else {
            container.addView(bigLayout, lineCount, bigLayoutParams);
        }
    }

    /**
     * Makes one thumbnail: a frame 6 px larger than the page's shown size that holds the
     * MyPageView, with the page label centred below it. Pages of type 5 get a fixed width of
     * pageWidth. A null page returns null. When init leaves the view without layout params, the
     * cover size is used and the background is set to white.
     */
    private RelativeLayout getLayout(BookData bookPage, int position) {

        if (bookPage == null) {
            return null;
        }
        RelativeLayout leftLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams leftLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (bookPage.getType() == 5) {
            leftLayoutParams.width = pageWidth;
            leftLayoutParams.addRule(RelativeLayout.RIGHT_OF);
        }
        leftLayout.setLayoutParams(leftLayoutParams);

        final MyPageView tv_my_pv_left = new MyPageView(this);
        tv_my_pv_left.init(bookPage.getTemplate(), pageWidth, pageHeight, false);
        LayoutParams params2 = (LayoutParams) tv_my_pv_left.getLayoutParams();
        if (params2 != null) {
            params2.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        } else {
            tv_my_pv_left.setLayoutParams(new LayoutParams(coverWidth, coverHeight));
            tv_my_pv_left.setShowWidth(coverWidth);
            tv_my_pv_left.setShowHeight(coverHeight);
            tv_my_pv_left.setBackgroundColor(Color.WHITE);
        }
        // Thumbnails decode their images at 40x40.
        tv_my_pv_left.setData(bookPage, false, false, false, false, new ImageSize(40, 40));

        RelativeLayout rel_progress = new RelativeLayout(this);
        rel_progress.setId(R.id.template_view);
        LayoutParams params = new LayoutParams(tv_my_pv_left.getShowWidth() + 6, tv_my_pv_left.getShowHeight() + 6);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        rel_progress.setLayoutParams(params);

        TextView tv_page = new TextView(this);
        LayoutParams params5 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params5.addRule(RelativeLayout.BELOW, R.id.template_view);
        params5.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        params5.topMargin = 10;
        tv_page.setLayoutParams(params5);
        tv_page.setText(bookPage.getBottomStr());

        rel_progress.addView(tv_my_pv_left);

        leftLayout.addView(rel_progress);
        leftLayout.addView(tv_page);
        // Building index 0 records its shown size as the cover size and as pageHeight, which later
        // thumbnails pass to init.
        if (position == 0) {
            coverWidth = tv_my_pv_left.getShowWidth();
            coverHeight = tv_my_pv_left.getShowHeight();
            pageHeight = tv_my_pv_left.getShowHeight();
        }
        // The click binding captures position; refreshBottomStr rebinds it when rows shift.
        leftPageClick(leftLayout, position);
        return leftLayout;
    }

    /**
     * Checked before a delete, which removes two entries. With minPage 20, 26 entries gives 20,
     * which is not below the minimum, so deleting down to 24 is allowed. 24 entries gives 18 and
     * the delete is refused, so the counted pages, size - 4, never drop below minPage through
     * deletion.
     */
    private boolean checkSmallerThanMinpage() {
        return bookPageList.size() - 2 - 4 < ConstantUtil.minPage;
    }

    /**
     * With maxPage 40, 42 entries still passes and grows to 44, which is 40 counted pages; at 44
     * entries adding is refused.
     */
    private boolean checkBiggerThanMaxPage() {
        return bookPageList.size() > ConstantUtil.maxPage + 2;
    }

    /**
     * Shows the delete icon on every row except the first two and the last, binding each icon to
     * the row's index at this moment. A confirmed delete removes the row and its two list entries,
     * selects the page now at the same index, renumbers, leaves delete mode and lowers the
     * surcharge. Leaving delete mode means no icon keeps an index from before the removal.
     */
    private void showDeleteImage() {
        for (int i = 0; i < container.getChildCount(); i++) {
            // Rows 0 and 1 and the last row can never be deleted.
            if (i < 2 || i == container.getChildCount() - 1) {
                continue;
            }
            final int rowIndex = i;
            RelativeLayout rl = (RelativeLayout) container.getChildAt(i);
            if (rl != null && rl.getChildCount() == 3) {
                ImageView img = (ImageView) rl.getChildAt(2);
                img.setVisibility(View.VISIBLE);
                img.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkSmallerThanMinpage()) {
                            MyCustomDialogManager.showMCD1(EditBookActivity.this, "需要保留最小书页数量，不能再删除了呢^.^");
                            return;
                        }
                        MyCustomDialogManager.showMCD3(EditBookActivity.this, "确认删除吗?", new IClick3() {
                            @Override
                            public void iclickSure() {
                                container.removeViewAt(rowIndex);
                                // The first remove shifts the odd page down to the same index, so
                                // removing that index twice drops both pages.
                                bookPageList.remove(rowIndex * 2);
                                bookPageList.remove(rowIndex * 2);
                                refreshBottomStr(rowIndex);
                                // Index rowIndex*2 now holds the left page of the row that
                                // followed the deleted one.
                                choosePagePosition = rowIndex * 2;
                                updateLeftSelectState();
                                refreshRight(false);
                                refreshCenter(bookPageList.get(choosePagePosition).getTemplate(), true);
                                hideDeleteImage();
                                deleteMode = false;
                                minusAmount();
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Hides the delete icon in every row that has three children, the same rows showDeleteImage
     * works on.
     */
    private void hideDeleteImage() {
        for (int i = 0; i < container.getChildCount(); i++) {
            RelativeLayout rl = (RelativeLayout) container.getChildAt(i);
            if (rl != null && rl.getChildCount() == 3) {
                ImageView img = (ImageView) rl.getChildAt(2);
                img.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Renumbers from the given row down. It rebinds each thumbnail's click index and sets its
     * label to index - 2, then updates pageIndex and the label in bookPageList the same way. The
     * last row's left label and the last two list entries keep their labels. Row 5, for example,
     * becomes indices 10 and 11 with labels 8 and 9.
     */
    private void refreshBottomStr(int position) {
        for (int i = position; i < container.getChildCount(); i++) {
            RelativeLayout rl = (RelativeLayout) container.getChildAt(i);
            int leftBottom = i * 2;
            int rightBottom = leftBottom + 1;
            leftBottom = leftBottom - 2;
            rightBottom = rightBottom - 2;
            if (rl != null) {

                RelativeLayout rel = (RelativeLayout) rl.getChildAt(0);
                leftPageClick(rel, i * 2);
                TextView tv_left_bottom = (TextView) rel.getChildAt(1);
                if (i != container.getChildCount() - 1) {
                    tv_left_bottom.setText(leftBottom + "");
                }

                try {
                    RelativeLayout rel2 = (RelativeLayout) rl.getChildAt(1);
                    leftPageClick(rel2, i * 2 + 1);
                    TextView tv_right_bottom = (TextView) rel2.getChildAt(1);
                    tv_right_bottom.setText(rightBottom + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Every entry from position*2 gets its list index as pageIndex, including the last two,
        // whose labels are left unchanged.
        for (int i = position * 2; i < bookPageList.size(); i++) {
            bookPageList.get(i).setPageIndex(i);
            if (i != bookPageList.size() - 1 && i != bookPageList.size() - 2) {
                bookPageList.get(i).setBottomStr((i - 2) + "");
            }
        }
    }

    /**
     * Request code 291 is matched in onActivityResult.
     */
    public void goChangePos() {
        startActivityForResult(new Intent(this, ChangePositionActivity.class), 291);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Any return from the reorder screen rebuilds the screen from BookManager's list,
            // whatever the result code.
            case 291:
                refreshAll();
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds every panel from scratch: it clears the rows, reads isBarky and the page list
     * again, then builds the rows, highlight, centre and template list. Because initData runs
     * again, the selection returns to the intent's start index.
     */
    public void refreshAll() {
        container.removeAllViews();
        isBarky = (ConstantUtil.craftId != 1);
        initData();
        initLeftLayout();
        updateLeftSelectState();
        refreshCenter(bookPageList.get(choosePagePosition).getTemplate(), true);
        refreshRight(false);
    }

    /**
     * The displayed price is basePrice plus pagePrice for each counted page above the minimum,
     * where counted pages are the entries minus 4. For example, 28 entries, minPage 20, pagePrice
     * 1.5 and basePrice 50 give (28 - 4 - 20) * 1.5 = 6, shown as 56.00 after rounding half up to
     * two places. Runs on every resume and after new prices arrive.
     */
    private void initAmount() {
        ammount = (bookPageList.size() - 4 - ConstantUtil.minPage) * ConstantUtil.pagePrice;
        bookTitleTv.setText(" ¥" + new BigDecimal(ConstantUtil.basePrice + ammount).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toString());
    }

    /**
     * Each added pair raises the surcharge by two pages; minusAmount below removes the same amount
     * for a deleted pair.
     */
    private void addAmount() {
        ammount = ammount + ConstantUtil.pagePrice * 2;
        bookTitleTv.setText("¥" + new BigDecimal(ammount + ConstantUtil.basePrice)
                .setScale(2, BigDecimal.ROUND_HALF_UP).toString());
    }

    private void minusAmount() {
        ammount = ammount - ConstantUtil.pagePrice * 2;
        bookTitleTv.setText("¥" + new BigDecimal(ammount + ConstantUtil.basePrice)
                .setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    /**
     * Fetches the techniques available for the book type. The dialog opens only if one of them has
     * the current craftId, and techniquePos is set to that entry. A failed request or a non-zero
     * error code only hides the wait dialog.
     */
    private void covertTechnique(int booktypeId) {
        showWaitDialog();
        BookRequest.covertTechnique(booktypeId, new OkHttpClientManager.ResultCallback<CreateNewBookResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
            }

            @Override
            public void onResponse(CreateNewBookResponse response) {
                hideWaitDialog();
                if (response.getErr().getCode() == 0) {
                    techniqueList = response.getResult();
                    for (int i = 0; i < techniqueList.size(); i++) {
                        // The loop stops at the first technique whose id matches the current
                        // craftId.
                        if (techniqueList.get(i).getTechniqueId() == ConstantUtil.craftId) {
                            techniquePos = i;
                            showConvertTechniqueDialog();
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads prices for a technique. On success loadBasePrice must run before initAmount, because
     * it sets the base price and per-page price that initAmount reads.
     */
    private void getCraftAllPrice(int techniqueId) {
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
     * Minimum button width by number of options, taken from the screen width. On a 1080 px screen
     * one option gets 432, two get 360 and three get (1080 - 50) / 4 = 257. Four or more get 0, so
     * the width follows the content.
     */
    private int getTagWidth(int count) {
        if (count == 1) {
            return DisplayUtil.getDisplayWidthPixels(this) * 2 / 5;
        } else if (count == 2) {
            return DisplayUtil.getDisplayWidthPixels(this) / 3;
        } else if (count == 3) {
            return (DisplayUtil.getDisplayWidthPixels(this) - 50) / 4;
        } else {
            return 0;
        }
    }

    /**
     * Fills the technique group and checks techniquePos, then fills the paper, film and binding
     * groups for that technique. The listener is set after the initial check, so that check does
     * not reset the other positions.
     */
    private void loadTag() {
        int tagLength = techniqueList.size();
        String[] titles = new String[tagLength];
        for (int i = 0; i < techniqueList.size(); i++) {
            String title = techniqueList.get(i).getName();
            titles[i] = title;
        }

        rbMinWidth = getTagWidth(tagLength);
        loadTag(rgCoverTag, techniquePos, titles);
        rgCoverTag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < group.getChildCount(); i++) {
                    View rbView = group.getChildAt(i);
                    if (rbView != null && rbView instanceof RadioButton) {
                        if (((RadioButton) rbView).isChecked()) {
                            techniquePos = i;
                        }
                    }
                }
                // A new technique resets the lower picks to 0 before rebuilding. The rebuild still
                // moves them to the saved ids when the technique is the current craft.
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
     * Clears the paper and film groups and their listeners first, so rebuilding triggers no old
     * handler. When the technique is the current craft, the paper and film that match the saved
     * ids are preselected; otherwise pagerPos and filmPos keep their values.
     */
    private void loadPagerTag() {
        rgPagerTag.removeAllViews();
        rgPagerTag.setOnCheckedChangeListener(null);
        rgFilmTag.removeAllViews();
        rgFilmTag.setOnCheckedChangeListener(null);
        final List<CreateNewBookResponse.ResultBean.ListpaperBean> listpaper =
                techniqueList.get(techniquePos).getListpaper();
        // A missing or empty paper list leaves both the paper and film groups empty.
        if (listpaper == null || listpaper.size() <= 0) {
            return;
        }
        int tagLength = listpaper.size();
        String[] titles = new String[tagLength];
        for (int i = 0; i < listpaper.size(); i++) {
            String title = listpaper.get(i).getName();
            titles[i] = title;
            if (ConstantUtil.craftId == techniqueList.get(techniquePos).getTechniqueId() && ConstantUtil.pagerId ==
                    listpaper.get(i).getPaperId()) {
                pagerPos = i;
            }
        }


        rbMinWidth = getTagWidth(tagLength);
        loadTag(rgPagerTag, pagerPos, titles);

        List<CreateNewBookResponse.ResultBean.ListpaperBean.ListFilmBean> listFilm =
                listpaper.get(pagerPos).getListFilm();
        // The film group is built from the films of the preselected paper; a null film list leaves
        // it empty.
        if (listFilm != null) {
            int filmLength = listFilm.size();
            String[] filmTitles = new String[filmLength];
            for (int i = 0; i < listFilm.size(); i++) {
                String title = listFilm.get(i).getName();
                filmTitles[i] = title;
                if (ConstantUtil.craftId == techniqueList.get(techniquePos).getTechniqueId() && ConstantUtil.filmId
                        == listFilm.get(i).getFilmId()) {
                    filmPos = i;
                }
            }


            rbMinWidth = getTagWidth(filmLength);
            loadTag(rgFilmTag, filmPos, filmTitles);
        }

        // Picking a paper rebuilds the film group for that paper with the first film checked;
        // saved film ids are not matched here.
        rgPagerTag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < group.getChildCount(); i++) {
                    View rbView = group.getChildAt(i);
                    if (rbView != null && rbView instanceof RadioButton) {
                        if (((RadioButton) rbView).isChecked()) {
                            pagerPos = i;
                        }
                    }
                }

                List<CreateNewBookResponse.ResultBean.ListpaperBean.ListFilmBean> listFilm =
                        listpaper.get(pagerPos).getListFilm();
                rgFilmTag.removeAllViews();
                filmPos = 0;
                if (listFilm == null) {
                    return;
                }
                int filmLength = listFilm.size();
                String[] filmTitles = new String[filmLength];
                for (int i = 0; i < listFilm.size(); i++) {
                    String title = listFilm.get(i).getName();
                    filmTitles[i] = title;
                }

                rbMinWidth = getTagWidth(filmLength);
                loadTag(rgFilmTag, filmPos, filmTitles);
            }
        });

        rgFilmTag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < group.getChildCount(); i++) {
                    View rbView = group.getChildAt(i);
                    if (rbView != null && rbView instanceof RadioButton) {
                        if (((RadioButton) rbView).isChecked()) {
                            filmPos = i;
                        }
                    }
                }
            }
        });
    }

    /**
     * Follows the paper group's pattern for binding: clear the group, preselect the saved binding
     * when the technique is the current craft, then listen for changes.
     */
    private void loadBindTag() {
        rgBookBindingTag.removeAllViews();
        rgBookBindingTag.setOnCheckedChangeListener(null);
        final List<CreateNewBookResponse.ResultBean.ListbindingBean> listbinding =
                techniqueList.get(techniquePos).getListbinding();
        rgBookBindingTag.removeAllViews();
        if (listbinding == null || listbinding.size() <= 0) {
            return;
        }
        int tagLength = listbinding.size();
        String[] titles = new String[tagLength];
        for (int i = 0; i < listbinding.size(); i++) {
            String title = listbinding.get(i).getName();
            titles[i] = title;
            if (ConstantUtil.craftId == techniqueList.get(techniquePos).getTechniqueId() && ConstantUtil.bindingId ==
                    listbinding.get(i).getBindingId()) {
                bindPos = i;
            }
        }

        rbMinWidth = getTagWidth(tagLength);
        loadTag(rgBookBindingTag, bindPos, titles);

        rgBookBindingTag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < group.getChildCount(); i++) {
                    View rbView = group.getChildAt(i);
                    if (rbView != null && rbView instanceof RadioButton) {
                        if (((RadioButton) rbView).isChecked()) {
                            bindPos = i;
                        }
                    }
                }
            }
        });
    }

    /**
     * Adds one radio button without an indicator for each title, using rbMinWidth. Horizontal
     * padding is 5dp when there are more than two titles and 10dp otherwise. The button at
     * position is checked.
     */
    private void loadTag(RadioGroup rgTag, int position, String... titles) {
        for (int i = 0; i < titles.length; i++) {
            RadioButton rb = new RadioButton(this);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, DisplayUtil.dip2px(this, 5), 0);
            rb.setLayoutParams(lp);
            rb.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            rb.setMinWidth(rbMinWidth);
            rb.setBackgroundResource(R.drawable.bg_craft_info_bg_selector);

            int pv = DisplayUtil.dip2px(this, 5);
            int ph;
            if (titles.length > 2) {
                ph = DisplayUtil.dip2px(this, 5);
            } else {
                ph = DisplayUtil.dip2px(this, 10);
            }
            rb.setPadding(ph, pv, ph, pv);
            rb.setGravity(Gravity.CENTER);
            rb.setText(titles[i]);


            // check has to come after addView, because RadioGroup gives a button without an id a
            // generated one when the button is added.
            rgTag.addView(rb);
            if (i == position) {
                rgTag.check(rb.getId());
            }
        }
    }

    /**
     * Builds the conversion dialog with four option groups and a confirm button. On confirm, the
     * counted pages (entries minus 4) are compared with the chosen technique's limits. Above the
     * maximum offers to trim, below the minimum pads with polishPager, and otherwise normalPager
     * keeps the pages. When the change goes between craft 1 and another technique, a confirmation
     * comes first, and on acceptance the first row's odd page is hidden or shown.
     */
    private void showConvertTechniqueDialog() {
        titles = getResources().getStringArray(R.array.covert_technique);
        dialog = new Dialog(this, R.style.createNewBookPopupDialog);
        View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_convert_technique, null);
        llCover = popupView.findViewById(R.id.ll_cover);
        rgCoverTag = (RadioGroup) llCover.findViewById(R.id.rg_tag);
        initTitles(llCover, 0);
        llPager = popupView.findViewById(R.id.ll_pager);
        rgPagerTag = (RadioGroup) llPager.findViewById(R.id.rg_tag);
        initTitles(llPager, 1);
        llFilm = popupView.findViewById(R.id.ll_film);
        rgFilmTag = (RadioGroup) llFilm.findViewById(R.id.rg_tag);
        initTitles(llFilm, 2);
        llBookBinding = popupView.findViewById(R.id.ll_bookbinding);
        rgBookBindingTag = (RadioGroup) llBookBinding.findViewById(R.id.rg_tag);
        initTitles(llBookBinding, 3);
        Button btLength = (Button) popupView.findViewById(R.id.btn_complete);
        btLength.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // With 44 entries pageNum is 40, so a maximum of 30 leads to the trim hint and a
                // minimum of 50 leads to padding.
                int pageNum = bookPageList.size() - 4;
                if (pageNum > techniqueList.get(techniquePos).getMaxPaper()) {
                    showClipHint(techniqueList.get(techniquePos).getName(), techniqueList.get(techniquePos).getMaxPaper()
                            + "");
                } else if (pageNum < techniqueList.get(techniquePos).getMinPaper()) {
                    if (ConstantUtil.craftId == 1 && techniqueList.get(techniquePos).getTechniqueId() != 1) {
                        CustomeAlertDialog customeAlertDialog = new CustomeAlertDialog(EditBookActivity.this);
                        customeAlertDialog.setMessage(getMessage(techniqueList.get(techniquePos).getTechniqueId()));
                        customeAlertDialog.setOnClickListener(new CustomeAlertDialog.onClickListener() {
                            @Override
                            public void onNegative(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onPositive(Dialog dialog) {
                                dialog.dismiss();
                                // Hides the first row's odd page; if that page is selected, the
                                // selection moves to index 0 first.
                                foldState(false);
                                if (choosePagePosition == 1) {
                                    refreshleftPage(0);
                                }
                                polishPager();
                            }
                        });
                        customeAlertDialog.show();
                    } else if (ConstantUtil.craftId != 1 && techniqueList.get(techniquePos).getTechniqueId() == 1) {
                        CustomeAlertDialog customeAlertDialog = new CustomeAlertDialog(EditBookActivity.this);
                        customeAlertDialog.setMessage(getMessage(techniqueList.get(techniquePos).getTechniqueId()));
                        customeAlertDialog.setOnClickListener(new CustomeAlertDialog.onClickListener() {
                            @Override
                            public void onNegative(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onPositive(Dialog dialog) {
                                dialog.dismiss();
                                foldState(true);
                                // Showing the page again also moves the selection to index 1.
                                refreshleftPage(1);
                                polishPager();
                            }
                        });
                        customeAlertDialog.show();
                    } else {
                        polishPager();
                    }
                } else {
                    if (ConstantUtil.craftId == 1 && techniqueList.get(techniquePos).getTechniqueId() != 1) {
                        CustomeAlertDialog customeAlertDialog = new CustomeAlertDialog(EditBookActivity.this);
                        customeAlertDialog.setMessage(getMessage(techniqueList.get(techniquePos).getTechniqueId()));
                        customeAlertDialog.setOnClickListener(new CustomeAlertDialog.onClickListener() {
                            @Override
                            public void onNegative(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onPositive(Dialog dialog) {
                                dialog.dismiss();
                                foldState(false);
                                if (choosePagePosition == 1) {
                                    refreshleftPage(0);
                                }
                                normalPager();
                            }
                        });
                        customeAlertDialog.show();
                    } else if (ConstantUtil.craftId != 1 && techniqueList.get(techniquePos).getTechniqueId() == 1) {
                        CustomeAlertDialog customeAlertDialog = new CustomeAlertDialog(EditBookActivity.this);
                        customeAlertDialog.setMessage(getMessage(techniqueList.get(techniquePos).getTechniqueId()));
                        customeAlertDialog.setOnClickListener(new CustomeAlertDialog.onClickListener() {
                            @Override
                            public void onNegative(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onPositive(Dialog dialog) {
                                dialog.dismiss();
                                foldState(true);
                                refreshleftPage(1);
                                normalPager();
                            }
                        });
                        customeAlertDialog.show();
                    } else {
                        normalPager();
                    }
                }
            }
        });

        // loadTag needs the four radio groups found above, so it runs after they are looked up and
        // before the dialog is shown.
        loadTag();


        dialog.setContentView(popupView);
        Window window = dialog.getWindow();
        // The dialog width is 9/14 of the screen height, so a 1920 px screen gives 1234 px.
        window.getAttributes().width = DisplayUtil.getDisplayheightPixels(this) * 9 / 14;
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Shows or hides child 1 of row 0, the first row's odd page, and reads isBarky again from the
     * current craftId.
     */
    private void foldState(boolean isVisible) {
        isBarky = (ConstantUtil.craftId != 1);
        RelativeLayout layout = (RelativeLayout) container.getChildAt(0);
        if (isVisible) {
            layout.getChildAt(1).setVisibility(View.VISIBLE);
        } else {
            layout.getChildAt(1).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Keeps the pages as they are, stores the new settings and reloads prices.
     */
    private void normalPager() {
        loadBookInfo();
        getCraftAllPrice(techniqueList.get(techniquePos).getTechniqueId());
    }

    /**
     * Adds rows until the counted pages reach the technique's minimum, two pages per row. A
     * minimum of 24 with 24 entries (20 counted) gives addSize 4 and 2 rows; an odd gap is rounded
     * down by the division. Each add raises the surcharge, which initAmount later recomputes once
     * prices arrive.
     */
    private void polishPager() {
        int addSize = techniqueList.get(techniquePos).getMinPaper() - (bookPageList.size() - 4);
        int lineSize = addSize / 2;
        for (int i = 0; i < lineSize; i++) {
            addBookData(container.getChildCount() - 1);
        }
        loadBookInfo();
        getCraftAllPrice(techniqueList.get(techniquePos).getTechniqueId());

    }

    /**
     * Copies the dialog's chosen technique, paper, film and binding into ConstantUtil along with
     * the limits and book name, and resets the book id, nickname and upload flag. craftId changes
     * only here, so earlier checks against ConstantUtil.craftId still compare with the old
     * technique. Choosing craft 1 shows the first row's odd page.
     */
    private void loadBookInfo() {
        ConstantUtil.bookId = 0;
        // Reads all four positions without bounds checks, so each nested list must hold the picked
        // index.
        ConstantUtil.pagerId = techniqueList.get(techniquePos).getListpaper().get(pagerPos).getPaperId();
        ConstantUtil.pagerName = techniqueList.get(techniquePos).getListpaper().get(pagerPos).getName();
        ConstantUtil.filmId = techniqueList.get(techniquePos).getListpaper().get(pagerPos).getListFilm().get(filmPos)
                .getFilmId();
        ConstantUtil.filmName = techniqueList.get(techniquePos).getListpaper().get(pagerPos).getListFilm().get
                (filmPos).getName();
        ConstantUtil.bindingId = techniqueList.get(techniquePos).getListbinding().get(bindPos).getBindingId();
        ConstantUtil.bindingName = techniqueList.get(techniquePos).getListbinding().get(bindPos).getName();
        ConstantUtil.paperPvc = techniqueList.get(techniquePos).getListpaper().get(pagerPos).getContainsPvc();
        ConstantUtil.craftId = techniqueList.get(techniquePos).getTechniqueId();
        ConstantUtil.craftName = techniqueList.get(techniquePos).getName();
        ConstantUtil.minPage = techniqueList.get(techniquePos).getMinPaper();
        ConstantUtil.maxPage = techniqueList.get(techniquePos).getMaxPaper();
        ConstantUtil.bookName = BookDataUtil.getSpecialBookName();
        ConstantUtil.bookNickName = "";
        ConstantUtil.isUpload = 0;
        if (ConstantUtil.craftId == 1) {
            foldState(true);
        }
    }

    /**
     * Sets a section heading from titles, using the index order in which
     * showConvertTechniqueDialog calls it: cover 0, pager 1, film 2, binding 3.
     */
    private void initTitles(View view, int index) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(titles[index]);
    }

    /**
     * Warns that pages beyond the maximum will be cut, with the technique name and maximum filled
     * into the text. Cancel drops the change; confirm goes through the same craft-switch
     * confirmation and then calls clipPager.
     */
    private void showClipHint(String techniqueName, String maxPaper) {
        dialogClip = new Dialog(this, R.style.createNewBookPopupDialog);
        View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_new_book_hint, null);

        TextView tvContent = (TextView) popupView.findViewById(R.id.tv_content);
        tvContent.setText(getResources().getString(R.string.create_new_hint, techniqueName, maxPaper));

        TextView tvCancel = (TextView) popupView.findViewById(R.id.tv_cancel);
        TextView tvEnter = (TextView) popupView.findViewById(R.id.tv_enter);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogClip.dismiss();
            }
        });
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogClip.dismiss();
                if (ConstantUtil.craftId == 1 && techniqueList.get(techniquePos).getTechniqueId() != 1) {
                    CustomeAlertDialog customeAlertDialog = new CustomeAlertDialog(EditBookActivity.this);
                    customeAlertDialog.setMessage(getMessage(techniqueList.get(techniquePos).getTechniqueId()));
                    customeAlertDialog.setOnClickListener(new CustomeAlertDialog.onClickListener() {
                        @Override
                        public void onNegative(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onPositive(Dialog dialog) {
                            dialog.dismiss();
                            foldState(false);
                            if (choosePagePosition == 1) {
                                refreshleftPage(0);
                            }
                            clipPager();
                        }
                    });
                    customeAlertDialog.show();
                } else if (ConstantUtil.craftId != 1 && techniqueList.get(techniquePos).getTechniqueId() == 1) {
                    CustomeAlertDialog customeAlertDialog = new CustomeAlertDialog(EditBookActivity.this);
                    customeAlertDialog.setMessage(getMessage(techniqueList.get(techniquePos).getTechniqueId()));
                    customeAlertDialog.setOnClickListener(new CustomeAlertDialog.onClickListener() {
                        @Override
                        public void onNegative(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onPositive(Dialog dialog) {
                            dialog.dismiss();
                            foldState(true);
                            refreshleftPage(1);
                            clipPager();
                        }
                    });
                    customeAlertDialog.show();
                } else {
                    clipPager();
                }
            }
        });

        dialogClip.setContentView(popupView);
        Window window = dialogClip.getWindow();
        window.setGravity(Gravity.CENTER);
        dialogClip.show();
    }

    /**
     * Keeps the first maxPaper + 2 entries and the last two, dropping the rest. With maxPaper 40
     * and 50 entries this leaves 42 + 2 = 44 entries, which is 40 counted pages. The end entries
     * are read before the cut because the sublist no longer reaches them. BookManager gets a copy,
     * and refreshAll reloads bookPageList from it before the new settings and prices are applied.
     */
    private void clipPager() {
        int clipSize = techniqueList.get(techniquePos).getMaxPaper() + 2;
        BookData penultimateData = bookPageList.get(bookPageList.size() - 2);
        BookData lastData = bookPageList.get(bookPageList.size() - 1);
        bookPageList = bookPageList.subList(0, clipSize);
        bookPageList.add(penultimateData);
        bookPageList.add(lastData);
        BookManager.getInstance().setPageList(new ArrayList<>(bookPageList));
        refreshAll();
        loadBookInfo();
        getCraftAllPrice(techniqueList.get(techniquePos).getTechniqueId());
    }

    /**
     * Derives the cover price and the per-page price from the type-1 price rows for the local book
     * type, and stores them in ConstantUtil. A film other than id 1 adds paperFilm to each page
     * and paperFilm times minPaper to the cover. A technique name without a fixed marker adds
     * shellHard, and a PVC paper adds pvc in the same way as film. Base 30, shellHard 10,
     * paperFilm 0.5, minPaper 20 and paper 1.2 give a cover of 50 and a page price of 1.7.
     */
    private String loadBasePrice() {
        double cover = 0;
        // cover is declared outside both loops, so several matching rows add up, while pagePrice
        // starts again for each row. Any exception, such as a missing list, returns 0.
        try {
            for (int i = 0; i < craftPrices.size(); i++) {
                if (craftPrices.get(i).getBooktypeId() == getLocalBookTypeId()) {
                    for (int j = 0; j < craftPrices.get(i).getOutPrice().size(); j++) {
                        if (craftPrices.get(i).getOutPrice().get(j).getType() == 1) {
                            double pagePrice = craftPrices.get(i).getOutPrice().get(j).getPaper();
                            paperPrice = pagePrice;
                            cover += craftPrices.get(i).getOutPrice().get(j).getBase();
                            if (techniqueList.get(techniquePos).getListpaper().get(pagerPos).getListFilm().get
                                    (filmPos).getFilmId() != 1) {
                                cover += craftPrices.get(i).getOutPrice().get(j).getPaperFilm() * techniqueList
                                        .get(techniquePos).getMinPaper();
                                pagePrice = pagePrice + craftPrices.get(i).getOutPrice().get(j).getPaperFilm();
                            }
                            if (!techniqueList.get(techniquePos).getName().contains("软皮")) {
                                cover += craftPrices.get(i).getOutPrice().get(j).getShellHard();
                            }
                            if (techniqueList.get(techniquePos).getListpaper().get(pagerPos).getContainsPvc() == 1) {
                                cover += craftPrices.get(i).getOutPrice().get(j).getPvc() * techniqueList.get
                                        (techniquePos).getMinPaper();
                                pagePrice = pagePrice + craftPrices.get(i).getOutPrice().get(j).getPvc();
                            }
                            // Written for each matching row, so the last matching row sets the
                            // page price.
                            ConstantUtil.pagePrice = pagePrice;
                            ConstantUtil.basePrice = cover;
                        }
                    }
                }
            }
            return new BigDecimal(cover).setScale(2, BigDecimal.ROUND_HALF_DOWN).toString();
        } catch (Exception e) {
            return "0";
        }

    }

    /**
     * Returns the confirmation text for the target technique id. Only ids 1, 2 and 3 have a text;
     * any other id returns the initial value of result.
     */
    private String getMessage(int techniqueId) {
        String result = "";
        switch (techniqueId) {
            case 1:
                result = "软皮故事书有书衣和折页，将添加书衣和折页，是否继续？";
                break;
            case 2:
                result = "精装硬皮书没有书衣和折页，将删除书衣和折页，是否继续？";
                break;
            case 3:
                result = "精装相册没有书衣和折页，将删除书衣和折页，是否继续？";
                break;
        }
        return result;
    }
}
