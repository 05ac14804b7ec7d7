/*
 * Shows a book as a vertical list of two-page spreads and lets the user add, delete and
 * drag-reorder them. The caller hands over a flat BookData list with setlistBookSelected, and the
 * adapter edits that same list in place. Item n draws pages 2n and 2n+1 side by side through
 * addTwoPage and getLayout. The first two spreads and the last one are fixed: isMove hides their
 * buttons and onItemMove refuses to drop onto them. Each edit renumbers page labels with
 * refreshBottomStr, then reports to the OnItemClick listener or the ItemMoveListener caller before
 * redrawing.
 */
package com.sytarel.timeprints.editbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.EditBookPageManagerVertical111Activity;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;
import com.sytarel.timeprints.editbook.utils.FilterTemplateUtil;
import com.sytarel.timeprints.editbook.utils.MyPageView;
import com.sytarel.timeprints.mview.MyCustomDialogManager;
import com.sytarel.timeprints.utils.TemplateManager;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.Collections;
import java.util.List;

public class BookPageReplaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements EditBookPageManagerVertical111Activity.ItemMoveListener {

    /**
     * Width of each page cell and the height given to MyPageView.init; both come from
     * setlistBookSelected.
     */
    private int pageWidth, pageHeight;
    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * The caller's own list, not a copy, so adds, deletes and swaps here change it directly. Every
     * bound or counted position reads it, so setlistBookSelected must run before the RecyclerView
     * asks for items.
     */
    private List<BookData> bookPageList;
    OnItemClick onItemClick;

    /**
     * 添加两页空白书页
     *
     * @param position 插入的双页位置
     */
    private void addBookData(int position) {
        BookData left = new BookData();
        left.setPageType(2);
        left.setType(7);
        left.setTemplate(FilterTemplateUtil.getTemplate(TemplateManager.getInstance().getOrginalBookTemplateList(), left, true));
        // A left page lands at index position*2, so position*2-2 matches the index-2 label that
        // refreshBottomStr gives; for position 3 the pages go to indices 6 and 7 with labels "4"
        // and "5".
        left.setBottomStr("" + (position * 2 - 2));
        BookData right = new BookData();
        right.setPageType(3);
        right.setType(7);
        right.setTemplate(FilterTemplateUtil.getTemplate(TemplateManager.getInstance().getOrginalBookTemplateList(), right, true));
        right.setBottomStr("" + (position * 2 - 1));
        // The left page is inserted first so that the right page's index position*2+1 directly
        // follows it.
        bookPageList.add(position * 2, left);
        bookPageList.add(position * 2 + 1, right);
    }

    /**
     * 刷新页码
     */
    private void refreshBottomStr(int typePosition) {
        // Starts at the first page of spread typePosition; for typePosition 2 the loop begins at
        // index 4, whose label becomes "2" because labels trail indices by two.
        for (int index = typePosition * 2; index < bookPageList.size(); index++) {

            BookData tempMyPageView = bookPageList.get(index);
            tempMyPageView.setPageIndex(index);
            // The last two pages form the fixed closing spread, so they keep their own labels but
            // still get a fresh pageIndex.
            if (index == bookPageList.size() - 1 || index == bookPageList.size() - 2)
                continue;
            tempMyPageView.setBottomStr("" + (index - 2));
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        //固定区域不能动
        if (isMove(toPosition)) {
            return false;
        }
        // Both pages of the two spreads are swapped so each stays a left and right pair.
        Collections.swap(bookPageList, fromPosition * 2, toPosition * 2);
        Collections.swap(bookPageList, fromPosition * 2 + 1, toPosition * 2 + 1);
        // Renumbers from spread 2 onward, since spreads 0 and 1 can never change place.
        refreshBottomStr(2);
        // Only a move is announced, so the swapped rows keep their views and labels until the next
        // full refresh.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void noticeChange() {
        notifyDataSetChanged();
    }

    public void setOnClick(OnItemClick iphoto) {
        this.onItemClick = iphoto;
    }

    public static class Item1ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlPage;
        RelativeLayout ivDelete;
        RelativeLayout ivAdd;
        RelativeLayout ivDrag;
        RelativeLayout rlOperation;

        public Item1ViewHolder(View itemView) {
            super(itemView);
            rlPage = itemView.findViewById(R.id.rl_page);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            ivAdd = itemView.findViewById(R.id.iv_add);
            ivDrag = itemView.findViewById(R.id.iv_drag);
            rlOperation = itemView.findViewById(R.id.rl_operation);
        }
    }


    public BookPageReplaceAdapter(Context mContext) {
        this.context = mContext;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = mLayoutInflater.inflate(R.layout.item_book_page_list, parent, false);
        return new Item1ViewHolder(view);
    }

    public void setlistBookSelected(List<BookData> bookPageList, int pageWidth, int pageHeight) {
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.bookPageList = bookPageList;
        notifyDataSetChanged();
    }


    //左右
    private void addTwoPage(RelativeLayout rlComplex, final int position) {
        int mPosition01 = position * 2;
        int mPosition02 = mPosition01 + 1;
        BookData left = bookPageList.get(mPosition01);
        BookData right = bookPageList.get(mPosition02);
        ViewGroup.LayoutParams lp = rlComplex.getLayoutParams();
        // The spread spans the row width and wraps the two page cells in height.
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        RelativeLayout rl0 = getLayout(left, mPosition01);
        // The left cell needs an id so the right cell can be placed RIGHT_OF it.
        rl0.setId(R.id.left);
        RelativeLayout.LayoutParams rlp0 = (RelativeLayout.LayoutParams) rl0.getLayoutParams();
        rlp0.addRule(RelativeLayout.ALIGN_LEFT);
        rlComplex.addView(rl0);
        RelativeLayout rl1 = getLayout(right, mPosition02);
        RelativeLayout.LayoutParams rlp1 = (RelativeLayout.LayoutParams) rl1.getLayoutParams();
        rlp1.addRule(RelativeLayout.RIGHT_OF, rl0.getId());
        rlComplex.addView(rl1);
    }

    private RelativeLayout getLayout(BookData myPageView, int typePosition) {
        if (myPageView == null) return null;
        RelativeLayout rlItem = new RelativeLayout(context);
        // Each cell is pageWidth wide, so two cells side by side fill the spread.
        RelativeLayout.LayoutParams rlp0 = new RelativeLayout.LayoutParams(pageWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlItem.setLayoutParams(rlp0);

        MyPageView mpv = new MyPageView(context);

        //init
        mpv.init(myPageView.getTemplate(), pageWidth, pageHeight, false);
        //setData
        mpv.setData(myPageView, false, false, false, false, new ImageSize(40, 40));
        RelativeLayout ll = new RelativeLayout(context);
        ll.setId(R.id.template_view);
        // The page view's own shown size plus 6 pixels of width; it is centred, and the page label
        // sits below it through the template_view id.
        RelativeLayout.LayoutParams layoutParams0 = new RelativeLayout.LayoutParams(mpv.getShowWidth() + 6, mpv.getShowHeight());
        layoutParams0.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        ll.setLayoutParams(layoutParams0);

        TextView tv = new TextView(context);
        RelativeLayout.LayoutParams layoutParams02 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams02.addRule(RelativeLayout.BELOW, R.id.template_view);
        layoutParams02.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        tv.setLayoutParams(layoutParams02);

        tv.setText(myPageView.getBottomStr());

        ll.addView(mpv);
        rlItem.addView(ll);
        rlItem.addView(tv);
        return rlItem;
    }

    public boolean isMove(int position) {
        // Spreads are counted as size/2, so with 20 pages the spreads are 0 to 9 and spreads 0, 1
        // and 9 are fixed.
        if (position == 0 || position == 1 || position == bookPageList.size() / 2 - 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final Item1ViewHolder item = (Item1ViewHolder) holder;
        item.rlPage.removeAllViews();
        // Fixed spreads hide the add, delete and drag controls.
        if (isMove(position)) {
            item.rlOperation.setVisibility(View.GONE);
        } else {
            item.rlOperation.setVisibility(View.VISIBLE);
        }
        //左右页
        addTwoPage(item.rlPage, position);

        item.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBiggerThanMaxPage()) {
                    MyCustomDialogManager.showMCD1(context, "到达书页数量上限，不能再增加了呢^.^");
                    return;
                }
                // position+1 puts the blank pair right after the tapped spread, and renumbering
                // starts there because every later label shifts by two.
                addBookData(position + 1);
                refreshBottomStr(position + 1);
                onItemClick.onAdd(v, position);
                notifyDataSetChanged();
            }

        });

        item.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkSmallerThanMinpage()) {
                    MyCustomDialogManager.showMCD1(context, "需要保留最小书页数量，不能再删除了呢^.^");
                    return;
                }
                MyCustomDialogManager.showMCD3(context, "确认删除吗?", new MyCustomDialogManager.IClick3() {
                    @Override
                    public void iclickSure() {
                        // Both calls use the same index because the first removal shifts the right
                        // page down into it.
                        bookPageList.remove(position * 2);
                        bookPageList.remove(position * 2);
                        onItemClick.onDelete(v, position);
                        // Renumbers from the deleted spread's index, which now holds the spread
                        // that followed it.
                        refreshBottomStr(position);
                        notifyDataSetChanged();
                    }
                });
            }

        });

        item.ivDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the handle is reported, and false leaves the event to other
                // handlers.
                onItemClick.onDrag(holder, position);
                return false;
            }
        });
    }

    /**
     * 是否少于最小页码
     */
    private boolean checkSmallerThanMinpage() {
        // Two fixed pages at the end and four at the start are left out; with 30 pages this gives
        // 24 user pages to compare with minPage before the delete.
        int userAddPage = bookPageList.size() - 2 - 4;
        if (userAddPage < ConstantUtil.minPage) {
            return true;
        }
        return false;
    }

    /**
     * 是否大于最大页码
     */
    private boolean checkBiggerThanMaxPage() {
        // The extra 2 lets the closing fixed pair sit above maxPage.
        if (bookPageList.size() > ConstantUtil.maxPage + 2) {
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // One row per two-page spread.
        return bookPageList.size() / 2;
    }

    public interface OnItemClick {
        void onAdd(View v, int position);

        void onDelete(View v, int position);

        void onDrag(RecyclerView.ViewHolder holder, int position);
    }
}
