package com.sytarel.timeprints.editbook.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import com.sytarel.timeprints.mview.MyGridLayout;
import com.sytarel.timeprints.mview.MyPageLayout;

import java.util.UUID;

public class PageUtil {

    /**
     * Every page gets a fresh random tag, the shared page params and a 3x3 row and column count.
     * Each special page gets its own setMyBookType value, and only the spine starts with status 1.
     */
    public static void addFourPage(Context mContext,GridLayout grid ,RelativeLayout.LayoutParams pageLyParams,boolean isFromServer) {
        MyPageLayout pageLayoutPm = new MyPageLayout(mContext).setBottomText("封皮").setMyBookPageTag(getUUid()).setPageParams(pageLyParams).setRowCount(3).setColumnCount(3).setMyBookType(1).setStatus(0).setPageType(0);
        MyPageLayout pageLayoutZy = new MyPageLayout(mContext).setBottomText("折页").setMyBookPageTag(getUUid()).setPageParams(pageLyParams).setRowCount(3).setColumnCount(3).setMyBookType(3).setStatus(0).setPageType(0);
        // For books from the server, only the fold page loses its description, label and help.
        if (isFromServer) {
            pageLayoutZy.hideDescription();
            pageLayoutZy.setBottomText("");
            pageLayoutZy.setShowHelp(false);
        }
        // The spine sits in a container 60 pixels wide (LayoutParams sizes are pixels) with the
        // page's height, centred horizontally.
        RelativeLayout.LayoutParams bookLyParams = new RelativeLayout.LayoutParams(60, pageLyParams.height);
        bookLyParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        MyPageLayout pageLayoutSj = new MyPageLayout(mContext).setBottomText("书脊").setMyBookPageTag(getUUid()).setRowCount(3).setColumnCount(3).setMyBookType(5).setStatus(1).setPageParams(pageLyParams).setContainerParams(bookLyParams).setPageType(0);
        pageLayoutSj.hideDescription();
        MyPageLayout pageLayoutYy = new MyPageLayout(mContext).setBottomText("扉页").setMyBookPageTag(getUUid()).setPageParams(pageLyParams).setRowCount(3).setColumnCount(3).setMyBookType(6).setStatus(0).setPageType(0);
        grid.addView(pageLayoutPm);
        grid.addView(pageLayoutZy);
        grid.addView(pageLayoutSj);
        grid.addView(pageLayoutYy);
        // Adds minPage/2 - 1 pairs; if minPage were 24 this would add 11 pairs, or 22 content
        // pages.
        for (int i = 0; i < ConstantUtil.minPage / 2 - 1; i++) {
            addNormalPage(mContext, grid, pageLyParams);
        }
        MyPageLayout pageLayoutBq = new MyPageLayout(mContext).setBottomText("版权页").setMyBookPageTag(getUUid()).setPageParams(pageLyParams).setRowCount(3).setColumnCount(3).setMyBookType(2).setStatus(0).setPageType(0);
        pageLayoutBq.hideDescription();
        MyPageLayout pageLayoutZy_Last = new MyPageLayout(mContext).setBottomText("后折页").setMyBookPageTag(getUUid()).setPageParams(pageLyParams).setRowCount(3).setColumnCount(3).setMyBookType(4).setStatus(0).setPageType(0);
        pageLayoutZy_Last.hideDescription();
        grid.addView(pageLayoutBq);
        grid.addView(pageLayoutZy_Last);
    }

    public static void addNormalPage(Context mContext,GridLayout grid,RelativeLayout.LayoutParams pageLyParams) {
        // Reduces to (childCount/2)*2 - 2 with integer division. After addFourPage's first four
        // pages, a count of 4 gives 2, so this pair is labelled 2 and 3. The next call sees 6
        // children and labels 4 and 5. A count of 5 also gives 2.
        int pageNum=(grid.getChildCount()/2)-1;
        pageNum+=1;
        pageNum=pageNum*2-2;
        // Each call adds a left and a right page
        for (int i = 0; i < 2; i++) {
            String uuid = UUID.randomUUID().toString();
            MyPageLayout pageLayout = new MyPageLayout(mContext).setMyBookPageTag(getUUid()).setPageParams(pageLyParams).setRowCount(3).setColumnCount(3).setMyBookType(7);
            pageLayout.setStatus(0);
            // This replaces the tag set in the chain above, so the page keeps uuid as its tag.
            pageLayout.setMyBookPageTag(uuid);
            if(i==0){
                String bottomText="书页"+pageNum;
                pageLayout.setBottomText(bottomText);
                pageLayout.setPageType(2);
            }
            if(i==1){
                String bottomText="书页"+(pageNum+1);
                pageLayout.setBottomText(bottomText);
                pageLayout.setPageType(3);
            }
            grid.addView(pageLayout);
        }

    }


    private static String getUUid(){
        return UUID.randomUUID().toString();
    }

    /**
     * Up to nine images use square tempWidth cells in three columns. Above nine, columns =
     * ceil(tips_count/3): for example, 10 images give 4 columns, and with parentPaddingX 500 and
     * padding 10 each cell is (500 - 50)/4 = 112, truncated. Both branches change the grid's
     * column count as a side effect.
     */
    public static GridLayout.LayoutParams getImageLayoutParams(MyGridLayout myGridLayout, int tempWidth, int parentPaddingX, int tips_count, int padding) {
        GridLayout.LayoutParams imgParams = new GridLayout.LayoutParams();
        if (tips_count <= 9) {
            imgParams.width = tempWidth;
            imgParams.height = tempWidth;
            myGridLayout.setColumnCount(3);
        } else {
            int column;
            int row = tips_count % 3;
            if (row == 0) {
                column = tips_count / 3;
            } else {
                column = tips_count / 3 + 1;
            }
            myGridLayout.setColumnCount(column);
            imgParams.width = (parentPaddingX - (column + 1) * padding) / column;
            imgParams.height = (parentPaddingX - (column + 1) * padding) / column;
        }
        return imgParams;
    }

    /**
     * ORs a horizontal and a vertical Gravity flag. A null, empty or unknown word falls back to
     * LEFT or TOP, so (null, "middle") gives LEFT | CENTER_VERTICAL.
     */
    public static int getAlign(String align, String alignV) {
        return getLocationByAlign(align) | getLocationByVerticalAlign(alignV);
    }

    private static int getLocationByAlign(String align) {
        if (TextUtils.isEmpty(align)) {
            return Gravity.LEFT;
        }
        if ("left".equals(align)) {
            return Gravity.LEFT;
        }
        if ("right".equals(align)) {
            return Gravity.RIGHT;
        }
        if ("center".equals(align)) {
            return Gravity.CENTER;
        }
        return Gravity.LEFT;
    }

    private static int getLocationByVerticalAlign(String alignV) {
        if (TextUtils.isEmpty(alignV)) {
            return Gravity.TOP;
        }
        if ("up".equals(alignV)) {
            return Gravity.TOP;
        }
        if ("middle".equals(alignV)) {
            return Gravity.CENTER_VERTICAL;
        }
        if ("down".equals(alignV)) {
            return Gravity.BOTTOM;
        }
        return Gravity.TOP;
    }

}
