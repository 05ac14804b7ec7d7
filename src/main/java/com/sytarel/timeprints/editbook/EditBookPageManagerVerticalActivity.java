/*
 * Shows the book's pages as rows of two in a vertical drag grid inside a scroll view, so the user
 * can delete, insert and reorder rows and see the running price. onCreate builds everything in a
 * fixed order. initData fills the page list, lineCount and pageWidth. initLeftLayout builds the
 * rows, and page 0's cell records the sizes that later cells reuse. initAmount then derives the
 * price from the list size. The add, delete and drag handlers change bookPageList, lineCount, the
 * container's children and ammount together. A finished drag swaps page data through BookManager
 * and rebuilds every row. Tapping the price label loads a technique list over the network once,
 * then shows a price popup.
 */
package com.sytarel.timeprints.editbook;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;
import com.sytarel.timeprints.editbook.utils.FilterTemplateUtil;
import com.sytarel.timeprints.editbook.utils.MyPageView;
import com.sytarel.timeprints.model.CreateNewBookResponse;
import com.sytarel.timeprints.mview.MyCustomDialogManager;
import com.sytarel.timeprints.mview.MyDragGridLayout;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.utils.BookManager;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.TemplateManager;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.math.BigDecimal;
import java.util.List;

public class EditBookPageManagerVerticalActivity extends BaseActivity implements View.OnClickListener {
    private Bitmap delBitmap, addBitmap, moveBitmap;
    private MyDragGridLayout container;
    /**
     * Left margin of a row's left page, in raw pixels rather than dp; editable rows override it
     * with 12dp.
     */
    private int allMargin = 10;
    private List<BookData> bookPageList;
    /**
     * Number of two-page rows, kept equal to the container's child count by the add and delete
     * handlers.
     */
    private int lineCount;
    private RelativeLayout backLayout;
    private int pageWidth;
    private int pageHeight;
    RelativeLayout editBookTitle;
    /**
     * Price above the base price for the pages beyond the minimum; it can go negative if the list
     * is shorter than the minimum plus four.
     */
    private double ammount;
    TextView bookNickName;
    PopupWindow popupWindow;
    FrameLayout flTransBottom;
    /**
     * Read in addTwoPage: when true, the right page of row 0 is made invisible.
     */
    private boolean isBarky = false;
    /**
     * Set to true by every add, delete and drag start.
     */
    boolean isChange = false;

    /**
     * Measured after layout; a drag leaving the scroll view above this height scrolls up,
     * otherwise down.
     */
    int titleHeight;
    private List<CreateNewBookResponse.ResultBean> techniqueList;
    /**
     * Positions into techniqueList, its paper list and film list, taken from the intent and
     * defaulting to 0.
     */
    int techniquePos,pagerPos,filmPos;

    ScrollView left_scroll;
    ValueAnimator valueAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_book_page_manager_vertical);

        // Must be set before initLeftLayout, because addTwoPage reads it for row 0.
        isBarky=ConstantUtil.craftId!=1;
        // initData must run before initLeftLayout, since rows need lineCount and pageWidth, and
        // initAmount needs the loaded list.
        initView();
        initData();
        initLeftLayout();
        initAmount();
        updateLeftSelectState();
    }

    private void initView() {
        Intent intent=getIntent();
        techniquePos=intent.getIntExtra("techniquePos",0);
        pagerPos=intent.getIntExtra("pagerPos",0);
        filmPos=intent.getIntExtra("filmPos",0);

        container = findViewById(R.id.edit_page_container);
        backLayout = (RelativeLayout) findViewById(R.id.edit_back_layout);
        flTransBottom= (FrameLayout) findViewById(R.id.fl_trans_bottom);

        editBookTitle = (RelativeLayout) findViewById(R.id.edit_book_title);

        // Posted so the height is read after the first layout pass; read directly here, it would
        // still be 0.
        editBookTitle.post(new Runnable() {
            @Override
            public void run() {
                titleHeight=editBookTitle.getHeight();
            }
        });

        left_scroll= (ScrollView) findViewById(R.id.left_scroll);
        bookNickName = (TextView) findViewById(R.id.book_nick_name);
        bookNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPrice();
            }
        });

        delBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.page_delete);
        addBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.page_add);
        moveBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.page_move);
        backLayout.setOnClickListener(this);

        // The listener sits on the scroll view, not the grid, so event coordinates are in the
        // scroll view's frame and getIndex must add scrollY.
        left_scroll.setOnDragListener(dragListener);
    }
    //传递给后台获取bookType是根据int值
    private int getLocalBookTypeId() {
        // Uses booktypeId when it is non-zero and falls back to bookType otherwise.
        int booktypeId = ConstantUtil.bookType.getBooktypeId()==0?ConstantUtil.bookType.getBookType():ConstantUtil.bookType.getBooktypeId();
        return booktypeId;
    }

    /**
     * The first tap fetches the list and opens the popup when it arrives; later taps reuse the
     * cached list.
     */
    public void editPrice(){
        if (techniqueList==null){
            // On an error or a non-zero code techniqueList stays null, so the next tap requests it
            // again.
            covertTechnique(getLocalBookTypeId());
        }else{
            showBottomPopupWindow(bookNickName);
        }
    }
    //根据书籍种类获取款式和价格列表
    private void covertTechnique(int bookTypeId) {
        showWaitDialog();
        BookRequest.covertTechnique(bookTypeId, new OkHttpClientManager.ResultCallback<CreateNewBookResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
            }

            @Override
            public void onResponse(CreateNewBookResponse response) {
                hideWaitDialog();
                if (response.getErr().getCode()==0){
                    techniqueList=response.getResult();
                    showBottomPopupWindow(bookNickName);
                }
            }
        });
    }
    //展示弹窗
    private void showBottomPopupWindow(View v) {
        // The overlay frame is shown under the popup and hidden again by the dismiss listener
        // below.
        flTransBottom.setVisibility(View.VISIBLE);
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_bottom, null);
        TextView tvTechnology = (TextView) contentView.findViewById(R.id.tv_technology);
        TextView tvPaper = (TextView) contentView.findViewById(R.id.tv_paper);
        TextView tvTest = (TextView) contentView.findViewById(R.id.tv_test);
        TextView allPrice = (TextView) contentView.findViewById(R.id.tv_all_price);
        TextView eachPrice = (TextView) contentView.findViewById(R.id.tv_each_price);

        // Walks technique, then paper, then film with the three intent positions; each position
        // must lie within its list.
        tvTechnology.setText(techniqueList.get(techniquePos).getName());
        tvPaper.setText(techniqueList.get(techniquePos).getListpaper().get(pagerPos).getName());
        tvTest.setText(techniqueList.get(techniquePos).getListpaper().get(pagerPos).getListFilm().get(filmPos).getName());

        // Prices are rounded half up to whole units, so a base price of 59.5 shows as 60.
        allPrice.setText(getResources().getString(R.string.edit_price_base, new BigDecimal(ConstantUtil.basePrice).setScale(0, BigDecimal.ROUND_HALF_UP).toString(), ConstantUtil.minPage + ""));
        eachPrice.setText(getResources().getString(R.string.edit_price_each, new BigDecimal(ConstantUtil.pagePrice).setScale(0, BigDecimal.ROUND_HALF_UP).toString()));

        // 295dp wide with wrapped height; the popup takes focus.
        popupWindow = new PopupWindow(contentView,
                DisplayUtil.dip2px(this,295), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // A non-null background lets the focusable popup close on an outside touch.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                flTransBottom.setVisibility(View.GONE);
            }
        });
        // Anchored at the bottom of the window and raised 60dp.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0,DisplayUtil.dip2px(this,60));

    }

    private void initData() {
        bookPageList = BookManager.getInstance().getPageList();
        // Integer division pairs the pages into rows, so 24 pages give 12 rows; a trailing odd
        // page gets no row.
        lineCount = bookPageList.size() / 2;
        // pageHeight is not set here; getLayout takes it from page 0's shown height.
        pageWidth = DisplayUtil.dip2px(EditBookPageManagerVerticalActivity.this, 140);
    }

    private void initLeftLayout() {
        // Rows are built from row 0 upward, so page 0 records coverWidth and coverHeight before
        // any later page needs them.
        for (int line = 0; line < lineCount; line++) {
            addTwoPage(line, false);
        }
    }

    /**
     * Builds one row for list entries 2*line and 2*line+1 and either appends it or, when nowInsert
     * is set, inserts it at position line. The row's children are the left page cell, then the
     * right cell if added, then the delete, move and add icons. refreshBottomStr and
     * updateLeftSelectState read the page cells by these child positions.
     */
    private void addTwoPage(int line, boolean nowInsert) {
        int index = line * 2;

        final BookData left = bookPageList.get(index);
        final BookData right = bookPageList.get(index + 1);

        final RelativeLayout lineLayout = new RelativeLayout(this);
        GridLayout.LayoutParams gridParams = new GridLayout.LayoutParams();
        gridParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        gridParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lineLayout.setLayoutParams(gridParams);

        //整个页面区域
        RelativeLayout pagelayout = getLayout(left, index);
        // The id lets the right cell's RIGHT_OF rule find this cell.
        pagelayout.setId(R.id.left);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pagelayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_LEFT);
        layoutParams.leftMargin = allMargin;
        // Only the very first row sits without a top margin, on both of its cells.
        if (index!=0){
            layoutParams.topMargin=20;
        }
        // Editable rows, from 2 up to the one before last, get a 12dp left margin; rows 0, 1 and
        // the last keep allMargin.
        if (line >= 2 && line != (lineCount - 1))
            layoutParams.leftMargin = DisplayUtil.dip2px(this, 12);

        lineLayout.addView(pagelayout);

        RelativeLayout pagelayout2 = getLayout(right, index + 1);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) pagelayout2.getLayoutParams();
        layoutParams2.addRule(RelativeLayout.RIGHT_OF, pagelayout.getId());
        if ((index + 1)!=1)
            layoutParams2.topMargin=20;
        // The fixed rows get a 24dp gap before the right page instead.
        if (line < 2 || line == (lineCount - 1))
            layoutParams2.leftMargin = DisplayUtil.dip2px(this, 24);

        // The row holding the final list entry gets no right cell; with 24 pages, row 11 holds
        // entries 22 and 23, and 23 equals size minus 1.
        if (index+1!=bookPageList.size()-1){
            lineLayout.addView(pagelayout2);
        }


        // && binds tighter than ||, so controls appear on rows 2 to lineCount-2 and on every
        // inserted row; with 12 rows that is rows 2 to 10.
        if (line >= 2 && line != (lineCount - 1) || nowInsert) {
            //移动按钮位置
            ImageView moveView = new ImageView(this);
            moveView.setImageBitmap(moveBitmap);
            RelativeLayout.LayoutParams moveViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Move icon sits 6dp past one page width, add icon 6dp past two, delete icon at the
            // row's left edge.
            moveViewParams.leftMargin = pageWidth + DisplayUtil.dip2px(this, 6);
            moveView.setLayoutParams(moveViewParams);

            ImageView del = new ImageView(this);
            del.setImageBitmap(delBitmap);
            RelativeLayout.LayoutParams delParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            delParams.leftMargin = DisplayUtil.dip2px(this, 0);
            del.setLayoutParams(delParams);

            lineLayout.addView(del);
            lineLayout.addView(moveView);

            ImageView add = new ImageView(this);
            add.setImageBitmap(addBitmap);
            RelativeLayout.LayoutParams addParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addParams.leftMargin = pageWidth * 2 + DisplayUtil.dip2px(this, 6);
            add.setLayoutParams(addParams);

            lineLayout.addView(add);

            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting is refused once it would leave fewer than the minimum number of
                    // content pages.
                    if (checkSmallerThanMinpage()){
                        MyCustomDialogManager.showMCD1(EditBookPageManagerVerticalActivity.this,"需要保留最小书页数量，不能再删除了呢^.^");
                    }else{
                        String str1 = "确认删除吗?";
                        MyCustomDialogManager.showMCD3(EditBookPageManagerVerticalActivity.this, str1, new MyCustomDialogManager.IClick3() {
                            @Override
                            public void iclickSure() {
                                // The row's current position is looked up at click time, because
                                // earlier inserts and deletes shift rows after this one was built.
                                lineCount--;
                                int lineIndex = container.indexOfChild(lineLayout);
                                container.removeViewAt(lineIndex);
                                // Both removals use the same index, since the first shifts the
                                // right page down; for row 4, entries 8 and 9 go.
                                bookPageList.remove(lineIndex * 2);
                                bookPageList.remove(lineIndex * 2);
                                // Only rows and entries from the removed position onward need new
                                // labels and indexes.
                                refreshBottomStr(lineIndex);
                                updateLeftSelectState();

                                minusAmount();

                                isChange = true;
                            }
                        });
                    }
                }
            });
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkBiggerThanMaxPage()){
                        MyCustomDialogManager.showMCD1(EditBookPageManagerVerticalActivity.this,"到达书页数量上限，不能再增加了呢^.^");
                    }else{
                        // The new row goes directly below the tapped row, at its current position
                        // plus one.
                        int lineIndex = container.indexOfChild(lineLayout);
                        lineCount++;
                        addBookData(lineIndex + 1);

                        isChange = true;
                    }

                }
            });
            moveView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    isChange = true;
                    // Both indexes are reset so the first location event of this drag records the
                    // starting row.
                    dragStartIndex = -1;
                    dragTargetIndex = -1;
                    currentView = lineLayout;
                    // The drag carries no clip data; the listener works only from the indexes
                    // recorded during the drag.
                    lineLayout.startDrag(null, new View.DragShadowBuilder(lineLayout), null, 0);
                    return true;
                }
            });

        }

        // Row 0's right cell stays in the layout but is invisible, so row 0 keeps its width.
        if (isBarky && (index + 1) == 1) {
            pagelayout2.setVisibility(View.INVISIBLE);
        } else {
            pagelayout2.setVisibility(View.VISIBLE);
        }
        if (nowInsert == false) {
            container.addView(lineLayout, gridParams);
        } else {
            container.addView(lineLayout, line, gridParams);
        }
    }

    @Override
    public void onBackPressed() {
        // Result code 1 is set before finishing so the calling screen receives it.
        setResult(1);
        finish();
        super.onBackPressed();
    }

    View currentView;
    /**
     * Shown size of page 0, reused for any page whose view gets no layout params from init.
     */
    int coverWidth;
    int coverHeight;

    /**
     * Builds one page cell: a frame (id template_view) holding the page view, with the page's
     * bottom label under it. Child 0 is always the frame and child 1 the label, which other
     * methods rely on. Returns null for null data.
     */
    private RelativeLayout getLayout(BookData bookData, int pageIndex) {
        if (bookData == null)
            return null;
        RelativeLayout pageLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams pageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pages whose type is 5 get a fixed width of pageWidth.
        if (bookData.getType() == 5) {
            pageParams.width = pageWidth;
            pageParams.addRule(RelativeLayout.RIGHT_OF);
        }
        pageLayout.setLayoutParams(pageParams);

        MyPageView pageView = new MyPageView(this);
        // pageHeight is 0 on the very first call and page 0's shown height after that.
        pageView.init(bookData.getTemplate(), pageWidth, pageHeight, false);
        RelativeLayout.LayoutParams pageViewParams = (RelativeLayout.LayoutParams) pageView.getLayoutParams();
        // If init left the view without layout params, it falls back to the cover size and a white
        // background.
        if (pageViewParams != null) {
            pageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        } else {
            pageViewParams = new RelativeLayout.LayoutParams(coverWidth, coverHeight);
            pageView.setLayoutParams(pageViewParams);

            pageView.setShowWidth(coverWidth);
            pageView.setShowHeight(coverHeight);

            pageView.setBackgroundColor(Color.WHITE);
        }

        // Images are loaded at 40 by 40 since the pages are small thumbnails.
        ImageSize imagesize = new ImageSize(40, 40);
        pageView.setData(bookData, false, false, false, false, imagesize);

        RelativeLayout templateView = new RelativeLayout(this);
        templateView.setId(R.id.template_view);
        // The frame is 6 px larger than the page so the border background set in
        // updateLeftSelectState shows around it.
        RelativeLayout.LayoutParams bookParams = new RelativeLayout.LayoutParams(pageView.getShowWidth() + 6, pageView.getShowHeight() + 6);
        bookParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        templateView.setLayoutParams(bookParams);

        TextView nickName = new TextView(this);
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.addRule(RelativeLayout.BELOW, R.id.template_view);
        nameParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        nameParams.topMargin = 10;
        nickName.setLayoutParams(nameParams);
        nickName.setText(bookData.getBottomStr());

        templateView.addView(pageView);
        pageLayout.addView(templateView);
        pageLayout.addView(nickName);

        // Only page 0 records sizes; every later cell and pageHeight follow it.
        if (pageIndex == 0) {
            coverWidth = pageView.getShowWidth();
            coverHeight = pageView.getShowHeight();
            pageHeight = pageView.getShowHeight();
        }
        return pageLayout;
    }

    //底部编号
    private void refreshBottomStr(int lineIndex) {
        // Relabels rows from lineIndex down: row i gets i*2-2 and i*2-1, so row 3 shows 4 and 5.
        // The last row's left label is left as it is.
        for (int i = lineIndex; i < container.getChildCount(); i++) {
            RelativeLayout line = (RelativeLayout) container.getChildAt(i);
            int firstBottom = i * 2 - 2;
            int secondBottom = i * 2 - 1;
            if (line != null) {
                View leftPage = line.getChildAt(0);
                TextView nickName = (TextView) ((RelativeLayout) leftPage).getChildAt(1);
                //最后一行不更新左页编号
                if (i != container.getChildCount() - 1)
                    nickName.setText(firstBottom + "");

                // The last row may have no right cell; the exception from reading it is caught so
                // the loop continues.
                try {
                    View rightPage = line.getChildAt(1);
                    TextView nickName2 = (TextView) ((RelativeLayout) rightPage).getChildAt(1);
                    nickName2.setText(secondBottom + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Data pass matching the labels: each entry's pageIndex becomes its list position, and its
        // label becomes position minus 2, so entry 8 reads 6. The last two entries keep their
        // labels.
        for (int i = lineIndex * 2; i < bookPageList.size(); i++) {
            bookPageList.get(i).setPageIndex(i);
            if (i != bookPageList.size() - 1 && i != bookPageList.size() - 2)
                bookPageList.get(i).setBottomStr((i - 2) + "");
        }
    }

    /**
     * Rebuilds every row from BookManager's list, re-reading isBarky, the list, lineCount and
     * pageWidth; the price label is not recomputed here.
     */
    public void refreshAll() {
        container.removeAllViews();
        isBarky=ConstantUtil.craftId!=1;
        initData();
        initLeftLayout();
        updateLeftSelectState();
    }

    /**
     * Puts the border background on each page cell's frame, which is child 0 of a cell with
     * exactly two children.
     */
    private void updateLeftSelectState() {
        for (int index = 0; index < container.getChildCount(); index++) {
            RelativeLayout lineLayout = (RelativeLayout) container.getChildAt(index);
            RelativeLayout leftPage = (RelativeLayout) lineLayout.getChildAt(0);
            if (leftPage != null) {
                if (leftPage.getChildCount() == 2)
                    ((RelativeLayout) leftPage.getChildAt(0)).setBackgroundResource(R.drawable.bg_solid_line_c5);
            }
            // Any exception while reading a row's right cell is ignored, and the loop goes on to
            // the next row.
            try {
                RelativeLayout rightPage = (RelativeLayout) lineLayout.getChildAt(1);
                if (rightPage != null) {
                    if (rightPage.getChildCount() == 2)
                        ((RelativeLayout) rightPage.getChildAt(0)).setBackgroundResource(R.drawable.bg_solid_line_c5);
                }
            } catch (Exception e) {

            }
        }
    }

    private boolean checkBiggerThanMaxPage() {
        // With maxPage 40, adding is refused once the list holds 43 entries or more.
        return bookPageList.size()>ConstantUtil.maxPage+2;
    }

    @Override
    public void onClick(View view) {
        if (view == backLayout) {
            onBackPressed();
        }
    }

    /**
     * Creates a pair of blank type 7 pages, with page types 2 and 3 and templates from the
     * original template list. They go into the list at 2*lineIndex, their row is built at the same
     * position, later rows are relabelled, and the price grows by two pages. For lineIndex 5 the
     * labels are 8 and 9.
     */
    private void addBookData(int lineIndex) {
        BookData left = new BookData();
        left.setPageType(2);
        left.setType(7);
        left.setTemplate(FilterTemplateUtil.getTemplate(TemplateManager.getInstance().getOrginalBookTemplateList(), left, true));
        left.setBottomStr((2*lineIndex-2) + "");

        BookData right = new BookData();
        right.setPageType(3);
        right.setType(7);
        right.setTemplate(FilterTemplateUtil.getTemplate(TemplateManager.getInstance().getOrginalBookTemplateList(), right, true));
        right.setBottomStr((2*lineIndex-1) + "");
        bookPageList.add(2 * lineIndex, left);
        bookPageList.add(2 * lineIndex + 1, right);

        addTwoPage(lineIndex, true);

        refreshBottomStr(lineIndex);

        addAmount();
    }

    /**
     * Swaps the labels and page indexes of the two rows' pages and passes each page with its new
     * index to BookManager.updatePage. The local list order is not changed here; the drag end
     * calls refreshAll, which reloads the list from BookManager.
     */
    public void moveData(int startLineIndex, int finishLineIndex) {

        BookData fly = bookPageList.get(startLineIndex * 2);
        BookData fry = bookPageList.get(startLineIndex * 2 + 1);
        BookData ply = bookPageList.get(finishLineIndex * 2);
        BookData pry = bookPageList.get(finishLineIndex * 2 + 1);

        String tempBottom = fly.getBottomStr();
        String tempBottom2 = fry.getBottomStr();

        fly.setBottomStr(ply.getBottomStr());
        fry.setBottomStr(pry.getBottomStr());

        ply.setBottomStr(tempBottom);
        pry.setBottomStr(tempBottom2);

        fly.setPageIndex(finishLineIndex * 2);
        ply.setPageIndex(startLineIndex * 2);


        pry.setPageIndex(startLineIndex * 2 + 1);
        fry.setPageIndex(finishLineIndex * 2 + 1);

        BookManager.getInstance().updatePage(fly, finishLineIndex * 2);
        BookManager.getInstance().updatePage(ply, startLineIndex * 2);
        BookManager.getInstance().updatePage(pry, startLineIndex * 2 + 1);
        BookManager.getInstance().updatePage(fry, finishLineIndex * 2 + 1);

    }

    /**
     * Bounds of each row in grid coordinates, taken once when a drag starts; array positions match
     * container children.
     */
    Rect[] rects;

    //获取每个item 矩形
    protected void createRect() {
        rects = new Rect[container.getChildCount()];
        for (int i = 0; i < container.getChildCount(); i++) {
            View dragview = container.getChildAt(i);
            Rect rect = new Rect(dragview.getLeft(),
                    dragview.getTop(),
                    dragview.getRight(),
                    dragview.getBottom());
            rects[i] = rect;
        }
    }

    /**
     * Adds scrollY to the event's y to turn scroll view coordinates into content coordinates.
     * Returns the first row whose bounds contain the point, or -1.
     */
    protected int getIndex(DragEvent event) {
        int x = (int) event.getX();
        int y = (int) (left_scroll.getScrollY()+event.getY());
        for (int i = 0; i < rects.length; i++) {
            Rect rect = rects[i];
            if (rect.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Start is the row under the first location event; target is the row under the latest one.
     */
    int dragStartIndex = -1;
    int dragTargetIndex = -1;
    /**
     * Last pointer y in scroll view coordinates, used on exit to pick the auto-scroll direction.
     */
    float lastDragY;

    private View.OnDragListener dragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    System.out.println(" 开始拖拽 ");
                    // Row bounds are snapshot here, so rows added or moved during a drag are not
                    // seen until the next drag.
                    createRect();
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    // Coming back into the scroll view stops any running auto-scroll.
                    if (valueAnimator!=null){
                        valueAnimator.cancel();
                    }
                    System.out.println(" 进入拖拽控件范围 ");
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    //离开范围时根据位置自动滚动：位于标题栏以上则向上滚动，否则向下滚动
                    if (lastDragY<titleHeight){
                        // The animated values are unused; each frame just scrolls 20 px up.
                        // Duration is scrollY/0.9 ms, so scrollY 900 runs for 1000 ms.
                        valueAnimator = ValueAnimator.ofFloat(lastDragY, 0);
                        valueAnimator.setDuration((long)(left_scroll.getScrollY()/0.9f));
                        valueAnimator.setTarget(container);
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int num = left_scroll.getScrollY()-20;
                                left_scroll.smoothScrollTo(0,num);
                            }
                        });
                        valueAnimator.start();
                    }else{
                        //滚动条下部剩余空间
                        int remainItem=left_scroll.getChildAt(0).getHeight()-left_scroll.getScrollY();

                        valueAnimator = ValueAnimator.ofFloat(0, (int) (left_scroll.getChildAt(0).getHeight() - event.getY()));
                        valueAnimator.setDuration((long)(remainItem/0.9f));
                        valueAnimator.setTarget(container);
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int num = left_scroll.getScrollY()+20;
                                left_scroll.smoothScrollTo(0,num);
                            }
                        });
                        valueAnimator.start();
                    }

                    Log.d("testDrag", event.getY() + "");
                    System.out.println(" 离开拖拽控件范围 ");
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:{
                    System.out.println(" 拖拽控件移动 ");
                    int tempIndex = getIndex(event);
                    dragTargetIndex = tempIndex;
                    lastDragY = event.getY();
                    // Only the first location event sets the start row; later events move just the
                    // target.
                    if (dragStartIndex == -1) {
                        dragStartIndex = tempIndex;
                    }
                    if (tempIndex > 1) {
                        if (currentView != null) {
                            container.getChildAt(tempIndex);
                        }
                    }
                    break;
                }
                case DragEvent.ACTION_DROP:
                    System.out.println(" 松开手指 ");
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    System.out.println(" 结束拖拽 ");
                    // Rows 0, 1 and the last row can never be a drop target, and -1 means the drop
                    // fell outside every row. Only a real move swaps data and then rebuilds all rows.
                    if (dragStartIndex != dragTargetIndex && dragTargetIndex != -1 && dragTargetIndex != 0 && dragTargetIndex != 1 && dragTargetIndex != container.getChildCount() - 1) {
                        moveData(dragStartIndex, dragTargetIndex);
                        if (currentView != null)
                            currentView.setEnabled(true);
                        if (valueAnimator!=null)
                            valueAnimator.cancel();
                        refreshAll();
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    //计算金额展示
    private void initAmount() {
        // The list holds four entries beyond the content pages. With 28 entries, minPage 20 and
        // pagePrice 2, ammount is (28-4-20)*2 = 8, and the label shows basePrice+8 rounded.
        ammount = (bookPageList.size() - 4 - ConstantUtil.minPage) * ConstantUtil.pagePrice;
        bookNickName.setText(" ¥"+new BigDecimal(ConstantUtil.basePrice + ammount).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
    }

    private void addAmount() {
        // Each row holds two pages, so adding one row adds twice the page price; minusAmount
        // mirrors this.
        ammount += (ConstantUtil.pagePrice * 2);
        bookNickName.setText("¥" + new BigDecimal(ammount + ConstantUtil.basePrice).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
    }

    private boolean checkSmallerThanMinpage() {
        // Subtracts the row about to go (2) and the four non-content entries. With minPage 20, 26
        // entries may still lose a row, leaving 24, but 24 entries may not.
        return bookPageList.size()-2-4<ConstantUtil.minPage;
    }

    private void minusAmount() {
        ammount -= (ConstantUtil.pagePrice * 2);
        bookNickName.setText("¥" + new BigDecimal(ammount + ConstantUtil.basePrice).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
    }
}
