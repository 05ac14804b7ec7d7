/*
 * Shows each book page as a thumbnail in a GridLayout and opens EditBookActivity at the tapped
 * page, or at page 0 from the title's next button. initView builds one cell per page through
 * manage. onResume calls refreshAllView, which rebinds each cell to the manager's current page
 * data so that edits made in the editor show on return. Cells are added in page order, so a
 * container child's index equals its page index.
 */
package com.sytarel.timeprints.editbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.utils.MyPageView;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.utils.BookManager;
import com.sytarel.timeprints.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseTemplateActivity extends BaseActivity {
    private List<BookData> originalBookPageList = new ArrayList<>();
    private MyTitle myTitle;
    private GridLayout container;
    /**
     * pageHeight starts at 0 and is set from page 0's drawn height in manage; allMargin and
     * pageMargin are margins in pixels.
     */
    private int pageWidth, pageHeight, allMargin = 20, pageMargin = 2;
    private String titleName = "预览";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_template);
        container = (GridLayout) findViewById(R.id.template_container);
        initView();
    }

    @Override protected void onResume() {
        super.onResume();
        refreshAllView();
    }

    private void refreshAllView() {
        List<BookData> pageList = BookManager.getInstance().getPageList();
        int count = pageList.size();
        // Relies on one child per page, built in initView. Pages added since then get their
        // child built here.
        for (int i = 0; i < count; i++) {
            if (i >= container.getChildCount()) {
                manage(pageList.get(i), i);
            }
            RelativeLayout child = (RelativeLayout) container.getChildAt(i);
            // Assumes the page view is the cell's first child, as manage adds it before the label.
            MyPageView pageView = (MyPageView) child.getChildAt(0);
            pageView.setData(pageList.get(i), false, false, false, false, null);
        }
    }

    private void initView() {
        myTitle = (MyTitle) findViewById(R.id.choose_title);
        myTitle.setTitleName(titleName);
        myTitle.setBackButton(-1, new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        myTitle.setRightButton("下一步", new View.OnClickListener() {
            @Override public void onClick(View v) {
                startEditPhoto(0);
            }
        });
        // Each page takes half the screen width minus allMargin; for example, a 1080 px wide
        // screen gives 520 px.
        pageWidth = DisplayUtil.getDisplayWidthPixels(this) / 2 - allMargin;
        originalBookPageList = BookManager.getInstance().getPageList();

        for (int i = 0; i < originalBookPageList.size(); i++) {
            BookData page = originalBookPageList.get(i);
            manage(page, i);
        }
    }

    private void startEditPhoto(int position) {
        Intent intent = new Intent(ChooseTemplateActivity.this, EditBookActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * Builds one cell: a RelativeLayout holding the page view with its label below it. The cell is
     * added to the container before it is filled, so its child index matches position.
     */
    private void manage(BookData data, final int position) {
        RelativeLayout relativeLayout = new RelativeLayout(this);
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
        lp.width = pageWidth;
        lp.height = GridLayout.LayoutParams.WRAP_CONTENT;
        // Even pages are aligned right and odd pages left, so each pair meets in the middle as a
        // spread. Every pair except the first gets a 20 px top margin.
        if (position % 2 == 0) {
            lp.setGravity(Gravity.RIGHT);
            lp.leftMargin = allMargin;
            if (position != 0) {
                lp.topMargin = 20;
            }
        } else {
            lp.setGravity(Gravity.LEFT);
            lp.leftMargin = pageMargin;
            if (position != 1) {
                lp.topMargin = 20;
            }
        }
        container.addView(relativeLayout, lp);
        MyPageView pageView = new MyPageView(this);
        pageView.setId(R.id.template_view);
        pageView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                startEditPhoto(position);
            }
        });
        // Both branches initialise the page the same way. Type 5 pages are also centred
        // horizontally, which relies on init having given the page view RelativeLayout params.
        if (data.getType() == 5) {
            pageView.init(data.getTemplate(), pageWidth, pageHeight, false);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pageView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        } else {
            pageView.init(data.getTemplate(), pageWidth, pageHeight, false);
        }

        TextView tv = new TextView(this);
        RelativeLayout.LayoutParams tvLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The label is anchored by id below the page view. Every cell reuses R.id.template_view,
        // which works because each rule resolves inside its own RelativeLayout.
        tvLp.addRule(RelativeLayout.BELOW, R.id.template_view);
        tvLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        tvLp.topMargin = 10;
        tv.setLayoutParams(tvLp);
        tv.setText(data.getBottomStr());
        relativeLayout.addView(pageView);
        relativeLayout.addView(tv);
        // Page 0 is built with a pageHeight of 0. Its drawn height then becomes the height that
        // every later page is initialised with.
        if (position == 0) {
            pageHeight = pageView.getShowHeight();
        }
    }
}
