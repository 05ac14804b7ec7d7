/*
 * Shows a book as two-page spreads, each list item a horizontal LinearLayout holding two
 * consecutive pages drawn as QiniuPageView. Call setPageBorder and setBookBorder before views are
 * built, because getView reads those sizes. The count is pageList.size() / 2, so an odd last page
 * gets no spread, e.g. 7 pages give 3 spreads covering pages 0 to 5.
 */
package com.sytarel.timeprints.editbook.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.Page;
import com.sytarel.timeprints.editbook.bean.qiniu.QiniuPageView;

import java.util.List;

public class PagerAdapter extends BaseAdapter {
    private List<Page> pageList;
    private Context context;
    /**
     * Page size is handed to initViewByPageData for layout; book size is the size each page is
     * shown at.
     */
    private int pageWidth;
    private int pageHeight;
    private int bookWidth;
    private int bookHeight;

    public PagerAdapter(Context context, List<Page> pageList) {
        super();
        this.context = context;
        this.pageList = pageList;
    }

    public void setPageBorder(int pageWidth, int pageHeight) {
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
    }

    public void setBookBorder(int bookWidth, int bookHeight) {
        this.bookWidth = bookWidth;
        this.bookHeight = bookHeight;
    }

    public int getCount() {
        return pageList.size() / 2;
    }

    public Object getItem(int position) {
        return pageList.get(position);
    }

    public long getItemId(int position) {
        return position;

    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout layout = null;
        if (convertView == null) {
            layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            // Only new layouts get params, twice the book width wide to fit two pages side by
            // side.
            layout.setLayoutParams(new ViewGroup.LayoutParams(bookWidth * 2, bookHeight));
        } else {
            layout = (LinearLayout) convertView;
        }
        setContentView(layout, position);
        return layout;
    }

    private View setContentView(LinearLayout layout, int position) {
        // Page views are rebuilt on every bind; only the outer layout is reused.
        layout.removeAllViews();
        // Spread n holds pages 2n and 2n+1, e.g. spread 3 holds pages 6 and 7.
        int posLeft = position * 2;
        int posRight = posLeft + 1;
        QiniuPageView leftView = getPageView(posLeft);
        QiniuPageView rightView = getPageView(posRight);
        if (leftView != null) {
            layout.addView(leftView);
        }
        if (rightView != null) {
            layout.addView(rightView);
        }
        return layout;
    }

    private QiniuPageView getPageView(int index) {
        QiniuPageView finalView;
        // An out-of-range index or a null page returns null, and the spread then shows only its
        // other page.
        if (index >= pageList.size() || index < 0) {
            return null;
        }
        Page page = pageList.get(index);
        if (page == null) {
            return null;
        } else {
            QiniuPageView pageView = new QiniuPageView(context);
            pageView.setId(R.id.template_view);
            //先初始化页面尺寸，再设置照片数据
            pageView.initViewByPageData(page,pageWidth,pageHeight);
            pageView.setQiniuData(page, true,true);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    bookWidth, bookHeight);
            // Laid out and shown at the book size, apart from the page size used above.
            pageView.setLayoutParams(params);
            pageView.setShowWidth(bookWidth);
            pageView.setShowHeight(bookHeight);
            pageView.setBackgroundColor(Color.WHITE);
            finalView = pageView;
        }
        return finalView;
    }
}
