/*
 * Builds the horizontal strip of page thumbnails for the book being edited and keeps it in step
 * with the selected page. initView reads the page list from BookManager, lays out one GridLayout
 * cell per pair of pages in a single row, then scrolls to the selected cell after a delay. Each
 * cell holds up to two page views built by getLayout, and a click on one calls switchPage, which
 * has EditBookVerticalActivity save the previous page before the selection moves. refreshLeft
 * redraws the selected thumbnail with a newly chosen template and scrolls to it. The lookups rely
 * on the fixed nesting cell → page view → framed layout → MyPageView.
 */
package com.sytarel.timeprints.editbook.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.EditBookVerticalActivity;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.bean.bookTemplate.BookTemplate;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;
import com.sytarel.timeprints.editbook.utils.MyPageView;
import com.sytarel.timeprints.utils.BookManager;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.List;

//竖排tab的Fragment

public class EditBookTab1Fragment extends Fragment {


    /**
     * Page i lives in grid cell i / 2, as child i % 2 of that cell.
     */
    private List<BookData> bookPageList;
    private ViewGroup viewGroup;
    /**
     * Show size measured from page 0 in getLayout; a later MyPageView that comes out of init
     * without layout params is given this size.
     */
    int coverWidth;
    int coverHeight;
    HorizontalScrollView leftScroll;
    BookTemplate template;
    /**
     * Index into bookPageList of the highlighted page, first taken from the "position" argument
     * (default 0).
     */
    private int choosePagePosition;
    private GridLayout container;
    /**
     * Set when ConstantUtil.craftId is not 1; page 1 is then kept invisible in the strip.
     */
    private boolean isBarky = false;
    private int pageHeight;
    /**
     * Still 0 while page 0 itself is built, then the show width of page 0, which every later page
     * is initialised with.
     */
    private int pageWidth;
    /**
     * Cells needed, with the page count halved and rounded down: 10 pages give 5 cells for pages
     * 0–9, and 11 pages also give 5.
     */
    private int lineCount;

    /**
     * Passing null skips the redraw in refreshLeft, leaving only the highlight update and the
     * scroll.
     */
    public void setBookTemplate(BookTemplate template) {
        this.template = template;
        refreshLeft();
    }

    public EditBookTab1Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_edit_book_tab1, null, false);
        initView(viewGroup);
        return viewGroup;
    }


    public HorizontalScrollView getLeftScroll() {
        return leftScroll;
    }

    private void initView(ViewGroup viewGroup) {
        // The fragment must be created with an arguments bundle, since getInt is called on it
        // directly.
        final Bundle bundle = getArguments();
        isBarky = ConstantUtil.craftId != 1;
        choosePagePosition = bundle.getInt("position", 0);
        leftScroll = (HorizontalScrollView) viewGroup.findViewById(R.id.left_scroll);
        container = (GridLayout) viewGroup.findViewById(R.id.edit_page_container);
        // Must run before initLeftLayout, which needs lineCount, and before getLayout, which needs
        // pageHeight.
        initData();

        initLeftLayout();

        // Child getX stays 0 until the grid has been laid out, so the scroll is delayed by 500 ms
        // instead of being done right away.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                setPosition();
            }
        };
        handler.sendEmptyMessageDelayed(1, 500);
    }

    public void initData() {
        bookPageList = BookManager.getInstance().getPageList();
        pageHeight = DisplayUtil.dip2px(getActivity(), 70f);
        lineCount = bookPageList.size() / 2;
    }

    private void initLeftLayout() {
        // Giving the grid as many columns as cells keeps every cell in one row for the
        // HorizontalScrollView.
        container.setColumnCount(lineCount);
        for (int i = 0; i < lineCount; i++) {
            addTwoPage(i, false);
        }
        updateLeftSelectState();
    }

    /**
     * indexDefine inserts the cell at position index instead of appending it; initLeftLayout
     * always appends.
     */
    private void addTwoPage(int index, boolean indexDefine) {
        //注：封底永远最后一张
        int left = index * 2;
        int right = index * 2 + 1;
        BookData BookData1 = bookPageList.get(left);
        BookData BookData2 = bookPageList.get(right);

        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        relativeLayout.setLayoutParams(layoutParams);

        RelativeLayout view1 = getLayout(BookData1, left);
        // The id lets the second page be placed RIGHT_OF this one.
        view1.setId(R.id.left);
        RelativeLayout.LayoutParams LayoutParams1 = (RelativeLayout.LayoutParams) view1.getLayoutParams();
        LayoutParams1.addRule(RelativeLayout.ALIGN_LEFT);
        LayoutParams1.leftMargin = DisplayUtil.dip2px(getActivity(), 15f);
        // 第一页单独多加一个右margin，左侧封面的最后一页也需要重新添加右边距
        if (index < 2 || index == lineCount - 1) {
            LayoutParams1.rightMargin = DisplayUtil.dip2px(getActivity(), 15f);
        }
        relativeLayout.addView(view1);
        RelativeLayout view2 = getLayout(BookData2, right);
        RelativeLayout.LayoutParams LayoutParams2 = (RelativeLayout.LayoutParams) view2.getLayoutParams();
        LayoutParams2.addRule(RelativeLayout.RIGHT_OF, view1.getId());
        // The second page is built but not attached when it is the last list entry, so with 10
        // pages cell 4 shows page 8 alone.
        if (right != bookPageList.size() - 1) {
            relativeLayout.addView(view2);
        }

        if (isBarky && right == 1) {
            view2.setVisibility(View.INVISIBLE);
        } else {
            view2.setVisibility(View.VISIBLE);
        }
        if (!indexDefine) {
            getContainer().addView(relativeLayout, layoutParams);
        } else {
            getContainer().addView(relativeLayout, index, layoutParams);
        }
    }

    public void refreshLeft() {
        updateLeftSelectState();
        // Position 7 gives cell 3 and, being odd, the second page in it; position 6 gives the
        // first page of cell 3.
        int linePosition = choosePagePosition / 2;
        RelativeLayout relativeLayout = (RelativeLayout) getContainer().getChildAt(linePosition);
        MyPageView rightPageView = null;
        if (choosePagePosition % 2 == 0) {
            // The cell's first child is the page view, whose first child is the framed layout
            // holding the MyPageView.
            RelativeLayout view1 = (RelativeLayout) relativeLayout.getChildAt(0);
            //index = 0时左侧那张图
            RelativeLayout view2 = (RelativeLayout) view1.getChildAt(0);
            rightPageView = (MyPageView) view2.getChildAt(0);
        } else {
            // 第三点五页就没有右边的view了，用try暂且这么处理~
            try {
                // When the cell has only one page, getChildAt(1) is null, the next call throws,
                // and the catch leaves rightPageView null so no redraw happens.
                RelativeLayout relativeLayout2 = (RelativeLayout) relativeLayout.getChildAt(1);
                RelativeLayout view2 = (RelativeLayout) relativeLayout2.getChildAt(0);
                rightPageView = (MyPageView) view2.getChildAt(0);
            } catch (Exception e) {
            }
        }

        if (template != null && rightPageView != null) {
            rightPageView.removeAllViews();
            BookData BookData = bookPageList.get(choosePagePosition);
            // The template is also stored on the page's BookData, so later reads of that page see
            // the new choice.
            BookData.setTemplate(template);
            rightPageView.init(template, pageWidth, pageHeight, false);
            // Images are requested at 80x80 here, while getLayout builds thumbnails at 40x40.
            rightPageView.setData(BookData, false, false, false, false, new ImageSize(80, 80), R.drawable.edit_image_small_bg);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightPageView.getLayoutParams();
            // -1 is RelativeLayout.TRUE, so the page view is centred in its framed layout.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        }
        setPosition();
    }


    public void setPosition() {
        int linePosition = choosePagePosition / 2;
        // The selected cell's x offset is only meaningful after layout.
        float x = getContainer().getChildAt(linePosition).getX();
        getLeftScroll().smoothScrollTo((int) x, 0);
    }

    /**
     * Every framed layout is reset to the c5 background and only the one for choosePagePosition
     * gets cn1.
     */
    public void updateLeftSelectState() {
        //左滑动区域 左右分开判断
        for (int j = 0; j < getContainer().getChildCount(); j++) {
            RelativeLayout relativeLayout = (RelativeLayout) getContainer().getChildAt(j);
            // 左边Page的位置
            RelativeLayout relativeLayout1 = (RelativeLayout) relativeLayout.getChildAt(0);
            // A count of 2 means the framed layout plus the label, as getLayout builds them.
            if (relativeLayout1 != null && relativeLayout1.getChildCount() == 2) {
                RelativeLayout view1 = (RelativeLayout) relativeLayout1.getChildAt(0);
                view1.setBackgroundResource(R.drawable.bg_solid_line_c5);
                if (j * 2 == choosePagePosition) {
                    view1.setBackgroundResource(R.drawable.bg_solid_line_cn1);
                }
            }
            try {
                RelativeLayout relativeLayout2 = (RelativeLayout) relativeLayout.getChildAt(1);
                if (relativeLayout2 != null && relativeLayout2.getChildCount() == 2) {
                    RelativeLayout view2 = (RelativeLayout) relativeLayout2.getChildAt(0);
                    view2.setBackgroundResource(R.drawable.bg_solid_line_c5);
                    if (j * 2 + 1 == choosePagePosition) {
                        view2.setBackgroundResource(R.drawable.bg_solid_line_cn1);
                    }
                }
            } catch (Exception e) {
                // 第三点五页就没有右边的page了~
            }

        }

    }

    /**
     * Builds one thumbnail: an outer clickable layout holding a framed layout (id template_view)
     * that wraps the MyPageView, and a label under it. Returns null for null BookData.
     */
    private RelativeLayout getLayout(BookData BookData, final int index) {
        RelativeLayout view = null;
        if (BookData == null) {
            return view;
        }
        view = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Type 5 pages get half the page width.
        if (BookData.getType() == 5) {
            layoutParams.width = pageWidth / 2;
            layoutParams.addRule(RelativeLayout.RIGHT_OF);
        }
        view.setLayoutParams(layoutParams);
        MyPageView pageView = new MyPageView(getActivity());
        pageView.init(BookData.getTemplate(), pageWidth, pageHeight, false);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pageView.getLayoutParams();
        // Only when init left the page view without layout params does it get the cover size and a
        // white background here.
        if (params != null) {
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        } else {
            pageView.setLayoutParams(new RelativeLayout.LayoutParams(coverWidth, coverHeight));
            pageView.setShowWidth(coverWidth);
            pageView.setShowHeight(coverHeight);
            pageView.setBackgroundColor(Color.WHITE);
        }
        pageView.setData(BookData, false, false, false, false, new ImageSize(40, 40), R.drawable.edit_image_small_bg);

        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        relativeLayout.setId(R.id.template_view);
        // The frame is 6 px larger than the page in each direction, e.g. a 100x70 page gives
        // 106x76 with the centred page leaving 3 px on each side.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(pageView.getShowWidth() + 6, pageView.getShowHeight() + 6);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        relativeLayout.setLayoutParams(layoutParams2);

        TextView textView = new TextView(getActivity());
        RelativeLayout.LayoutParams LayoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParams2.addRule(RelativeLayout.BELOW, R.id.template_view);
        LayoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        LayoutParams2.topMargin = 10;
        textView.setLayoutParams(LayoutParams2);
        textView.setText(BookData.getBottomStr());
        relativeLayout.addView(pageView);
        view.addView(relativeLayout);
        view.addView(textView);
        // Page 0 is built first by initLeftLayout, so its size is recorded before any later page
        // reads pageWidth.
        if (index == 0) {
            coverWidth = pageView.getShowWidth();
            coverHeight = pageView.getShowHeight();
            pageWidth = pageView.getShowWidth();
        }
        leftPageClick(view, index);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Re-selecting the current page does nothing.
     */
    public void switchPage(int position) {
        if (choosePagePosition == position) {
            return;
        }
        ((EditBookVerticalActivity) getActivity()).savePrePage();
        choosePagePosition = position;
        updateLeftSelectState();
        // A null template only refreshes the highlight and scrolls to the new cell.
        setBookTemplate(null);
        ((EditBookVerticalActivity) getActivity()).setPagePosition(choosePagePosition);
        ((EditBookVerticalActivity) getActivity()).refreshRight(false);
        ((EditBookVerticalActivity) getActivity()).setTemplet(position);
    }

    public interface onTabSwitch {
        void swich(boolean isOneTab);
    }

    public GridLayout getContainer() {
        return container;
    }

    /**
     * The listener sits on the outer page view, so a tap anywhere on the thumbnail or its label
     * selects it.
     */
    private void leftPageClick(RelativeLayout view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPage(position);
                ((EditBookVerticalActivity) getActivity()).setDefault();
            }
        });
    }

}
