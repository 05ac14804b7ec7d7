/*
 * Lets the user reorder the book's spreads by dragging them in a grid, then writes the new order
 * back to BookManager. initData splits the manager's page list into two-page pairs held in
 * datalist. PageAdapter renders one grid cell per pair. Each drag calls onDataModelMove, which
 * moves a pair inside datalist and renumbers page indices and labels through refreshIndex. save
 * flattens the pairs back into one list; the save button, the back arrow and the system back key
 * all run it, so each of these exits stores the new order.
 */
package com.sytarel.timeprints.editbook;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.drag.DragSortAdapter;
import com.sytarel.timeprints.drag.DragSortGridView;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;
import com.sytarel.timeprints.editbook.utils.MyPageView;
import com.sytarel.timeprints.utils.BookManager;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;
import java.util.List;

public class ChangePositionActivity extends Activity {
    private DragSortGridView dragSortGridView;
    private PageAdapter colorAdapter;
    private ImageView saveImg, backImg;
    /**
     * Padding in pixels applied to all four sides of each cell's outer layout, converted once from
     * 8 dp in onCreate.
     */
    private int spacing;
    private int pageWidth;
    private int pageHeight;
    /**
     * Size of the first spread's left page, taken in getView when position 0 is built. Both values
     * stay 0 until then, and updateParams uses them to size the cover and back-cover slots.
     */
    private int bookCoverWidth;
    private int bookCoverHeight;
    /**
     * One entry per spread, each a two-element list holding the left page and then the right page;
     * the order of this list is the order save writes back.
     */
    private ArrayList<ArrayList<BookData>> datalist = new ArrayList<>();
    private int numColumns = 5;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_position);
        saveImg = (ImageView) findViewById(R.id.img_save_change);
        saveImg.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                save();
            }
        });
        backImg = (ImageView) findViewById(R.id.back_btn);
        // The back arrow also saves, so neither button on this screen leaves without storing the
        // new order.
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                save();
            }
        });
        // initData has to run before the adapter is set, because getView reads datalist, pageWidth
        // and pageHeight.
        initData();
        spacing = DisplayUtil.dip2px(this, 8);
        colorAdapter = new PageAdapter();
        dragSortGridView = (DragSortGridView) findViewById(R.id.dragSortGridView1);
        // Book type 4 uses five columns and smaller 30 dp pages (see initData); other types use
        // six columns and 40 dp pages.
        if (ConstantUtil.bookType.getBooktypeId() == 4) {
            dragSortGridView.setNumColumns(5);
        } else {
            dragSortGridView.setNumColumns(6);
        }
        dragSortGridView.setDragModel(1);
        // The counts of 2 at the head and 1 at the foot line up with the cells that updateParams
        // draws with the cn1 background: positions 0 and 1 and the last position.
        dragSortGridView.setFootNoPositionChangeItemCount(1);
        dragSortGridView.setNoPositionChangeItemCount(2);
        dragSortGridView.setAdapter(colorAdapter);
    }

    /**
     * Pairs pages 2i and 2i+1 into one spread. With an odd page count the last page is left out
     * here and re-appended by save. Example: 7 pages give 3 spreads (pages 0-1, 2-3, 4-5), and
     * page 6 stays only in the manager's list.
     */
    private void initData() {
        List<BookData> pageList = BookManager.getInstance().getPageList();
        for (int i = 0; i < pageList.size() / 2; i++) {
            ArrayList<BookData> data = new ArrayList<>();
            data.add(pageList.get(2 * i));
            data.add(pageList.get(2 * i + 1));
            datalist.add(data);
        }
        // 根据需求配置页面页面宽高
        if (ConstantUtil.bookType.getBooktypeId() == 4) {
            pageWidth = DisplayUtil.dip2px(this, 30);
            pageHeight = DisplayUtil.dip2px(this, 30);
        } else {
            pageWidth = DisplayUtil.dip2px(this, 40);
            pageHeight = DisplayUtil.dip2px(this, 40);
        }
    }

    /**
     * Renumbers spreads from minPosition up to, but not including, the last one, so the final
     * spread keeps its stored index and label. Spread i gets indices 2i and 2i+1 and labels two
     * lower; for i = 3 that is indices 6 and 7 with labels "4" and "5".
     */
    private void refreshIndex(int minPosition) {
        // 拖动结束后重新遍历内容数据datalist，需要重新计算index值的item至少是0(封面), 1，2，3，4，5，6....,len-2,len-1
        for (int i = minPosition; i < datalist.size() - 1; i++) {
            ArrayList<BookData> bookDatas = datalist.get(i);
            BookData left = bookDatas.get(0);
            BookData right = bookDatas.get(1);
            left.setPageIndex(i * 2);
            right.setPageIndex(i * 2 + 1);
            left.setBottomStr((i * 2 - 2) + "");
            right.setBottomStr((i * 2 - 1) + "");
        }
    }

    @Override public void onBackPressed() {
        save();
    }

    /**
     * Rebuilds a flat page list from datalist, which holds the dragged BookData objects
     * themselves. It then replaces the manager's list and closes with result code 0.
     */
    public void save() {
        ArrayList<BookData> dataList = new ArrayList<>();
        for (int i = 0; i < datalist.size(); i++) {
            ArrayList<BookData> data = datalist.get(i);
            dataList.add(data.get(0));
            dataList.add(data.get(1));
        }
        List<BookData> pageList = BookManager.getInstance().getPageList();
        // The unpaired last page that initData skipped is read from the manager's list before
        // setPageList replaces it, so it is still there to copy.
        if (pageList.size() % 2 == 1) {
            dataList.add(pageList.get(pageList.size() - 1));
        }
        BookManager.setPageList(dataList);
        setResult(0);
        finish();
    }

    /**
     * Adapts datalist to the drag grid, with one cell per spread built from a two-page item
     * layout.
     */
    class PageAdapter extends DragSortAdapter {

        @Override public int getCount() {
            return datalist.size();
        }

        @Override public Object getItem(int position) {
            return datalist.get(position);
        }

        @Override public long getItemId(int position) {
            return position;
        }

        @Override public View getView(final int position, View convertView, ViewGroup parent) {
            ChangePositionHolder holder;
            View view;
            // A new cell looks up its views once and caches them in a ChangePositionHolder stored
            // as the view tag; a recycled cell reuses that holder.
            if (convertView == null) {
                holder = new ChangePositionHolder();
                view = View.inflate(ChangePositionActivity.this, R.layout.layout_change_position_list_item, null);
                holder.left_page_parent = (RelativeLayout) view.findViewById(R.id.left_layout_parent);
                holder.right_page_parent = (RelativeLayout) view.findViewById(R.id.right_layout_parent);
                holder.leftLayout = (RelativeLayout) view.findViewById(R.id.rel_left);
                holder.rightLayout = (RelativeLayout) view.findViewById(R.id.rel_right);
                holder.leftPageView = (MyPageView) view.findViewById(R.id.page_left);
                holder.leftPageView.setId(R.id.left_page);
                holder.rightPageView = (MyPageView) view.findViewById(R.id.page_right);
                holder.leftTv = (TextView) view.findViewById(R.id.tv_left_bottom);
                holder.rightTv = (TextView) view.findViewById(R.id.tv_right_bottom);
                holder.allLayout = (RelativeLayout) view.findViewById(R.id.rel_all);
                holder.allLayout.setPadding(spacing, spacing, spacing, spacing);
                view.setTag(holder);
            } else {
                holder = (ChangePositionHolder) convertView.getTag();
                view = convertView;
            }
            ArrayList<BookData> bookDatas = datalist.get(position);
            BookData left = bookDatas.get(0);
            BookData right = bookDatas.get(1);

            // The page view's tag holds the BookData it last rendered. Comparing by identity skips
            // the re-init when a recycled cell is bound to the same page again. Pages with
            // template id 0 are not built here.
            if (left.getTemplateId() != 0 && left != holder.leftPageView.getTag()) {
                holder.leftPageView.removeAllViews();
                holder.leftPageView.init(left.getTemplate(), pageWidth, pageHeight, false);
                holder.leftPageView.setData(left, false, false, false, false, new ImageSize(20, 20));
                holder.leftPageView.setOnClickListener(null);
                holder.leftPageView.setTag(left);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.left_page_parent.getLayoutParams();
                // The parent frame is 6 px larger than the drawn page in each direction. For
                // example, a 120 x 90 page gets a 126 x 96 frame, which leaves room for the line
                // background.
                layoutParams.width = holder.leftPageView.getShowWidth() + 6;
                layoutParams.height = holder.leftPageView.getShowHeight() + 6;
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                holder.left_page_parent.setBackgroundResource(R.drawable.bg_solid_line_c5);
                holder.leftTv.setText(left.getBottomStr());
                // The cover's drawn size is kept for updateParams, which sizes the cover's right
                // slot and the back cover from it.
                if (position == 0) {
                    bookCoverWidth = holder.leftPageView.getShowWidth();
                    bookCoverHeight = holder.leftPageView.getShowHeight();
                }
            }

            // A right page with template id 0 makes its slot invisible rather than gone, so the
            // cell keeps its width.
            if (right.getTemplateId() != 0 && right != null) {
                holder.rightLayout.setVisibility(View.VISIBLE);
                if (right != holder.rightPageView.getTag()) {
                    holder.rightPageView.removeAllViews();
                    // 如果是蒙面点装，得去除封面
                    if (ConstantUtil.craftId == 1 || position != 0) {
                        holder.rightPageView.init(right.getTemplate(), pageWidth, pageHeight, false);
                        holder.rightPageView.setData(right, false, false, false, false, new ImageSize(20, 20));
                    }
                    holder.rightPageView.setOnClickListener(null);
                    holder.rightPageView.setTag(right);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.right_page_parent.getLayoutParams();
                    layoutParams.width = holder.rightPageView.getShowWidth() + 6;
                    layoutParams.height = holder.rightPageView.getShowHeight() + 6;
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    if (ConstantUtil.craftId == 1 || position != 0) {
                        holder.right_page_parent.setBackgroundResource(R.drawable.bg_solid_line_c5);
                    }
                    if (ConstantUtil.craftId == 1 || position != 0) {
                        holder.rightTv.setText(right.getBottomStr());
                    }
                }
            } else {
                holder.rightLayout.setVisibility(View.INVISIBLE);
            }

            // Runs on every bind, even when the page views were not rebuilt, so position-dependent
            // sizes and backgrounds follow the cell's current position.
            updateParams(position, left, holder);
            return view;
        }

        /**
         * Applies layout rules that depend on the spread's position in datalist. It reads
         * bookCoverWidth and bookCoverHeight, which are 0 until position 0 has been bound.
         */
        private void updateParams(int position, BookData left, ChangePositionHolder holder) {
            // 封面只显示右面
            if (position == 0 && ConstantUtil.craftId != 1) {
                holder.rightPageView.getLayoutParams().width = bookCoverWidth;
                holder.rightPageView.getLayoutParams().height = bookCoverHeight;
            }
            // 封底只显示右面
            if (position == datalist.size() - 1) {
                holder.rightPageView.getLayoutParams().width = bookCoverWidth;
                holder.rightPageView.getLayoutParams().height = bookCoverHeight;
            }

            RelativeLayout.LayoutParams leftLayoutLP = (RelativeLayout.LayoutParams) holder.leftLayout.getLayoutParams();
            // 封面只显示右面
            if (left.getType() == 5) {
                leftLayoutLP.width = bookCoverWidth;
                leftLayoutLP.addRule(RelativeLayout.RIGHT_OF);
            }
            RelativeLayout.LayoutParams rightLayoutLP = (RelativeLayout.LayoutParams) holder.rightLayout.getLayoutParams();
            rightLayoutLP.addRule(RelativeLayout.RIGHT_OF);
            // The right half sits to the right of the left half with a 5 dp gap; this two-argument
            // call replaces the anchor set on the line above.
            rightLayoutLP.addRule(RelativeLayout.RIGHT_OF, holder.leftLayout.getId());
            rightLayoutLP.leftMargin = DisplayUtil.dip2px(ChangePositionActivity.this, 5);

            RelativeLayout.LayoutParams leftPageLp = (RelativeLayout.LayoutParams) holder.leftPageView.getLayoutParams();
            leftPageLp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            RelativeLayout.LayoutParams rightPageLp = (RelativeLayout.LayoutParams) holder.rightPageView.getLayoutParams();
            rightPageLp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            // 封底封面
            if (position <= 1 || position == datalist.size() - 1) {
                holder.allLayout.setBackgroundResource(R.drawable.bg_solid_line_cn1);
            } else {
                holder.allLayout.setBackgroundResource(R.drawable.bg_solid_line_c5);
            }
        }

        //----------------------------拖动排序

        @Override public void onDataModelMove(int needPosition, int noNeedPosition) {
            // Moves the dragged spread from needPosition to noNeedPosition. Only spreads from the
            // smaller of the two indices onward change place, so renumbering starts there. For
            // example, moving spread 5 to 2 shifts spreads 2 to 5, and refreshIndex begins at 2.
            ArrayList<BookData> remove = datalist.remove(needPosition);
            datalist.add(noNeedPosition, remove);
            refreshIndex(Math.min(needPosition, noNeedPosition));
        }
    }

    /**
     * Cached child views of one grid cell, created once for each inflated view in getView.
     */
    class ChangePositionHolder {
        RelativeLayout left_page_parent;
        RelativeLayout right_page_parent;
        RelativeLayout leftLayout, rightLayout;
        MyPageView leftPageView, rightPageView;
        TextView leftTv, rightTv;
        RelativeLayout allLayout;
    }
}
