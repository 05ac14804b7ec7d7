/*
 * List adapter that shows each Dynamic's book cover and opens CommentDetailActivity when a cover
 * is tapped. A flag set from outside through setScrollState picks how each cover is bound. While
 * the flag is set, the book goes into the cover view's tag and only a placeholder size is applied.
 * When the flag is clear, the tag is emptied and the cover is loaded at a width computed once in
 * the constructor.
 */
package com.sytarel.timeprints.qualitygoods;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.CommentDetailActivity;
import com.sytarel.timeprints.model.Dynamic;
import com.sytarel.timeprints.mview.BookCoverView;
import com.sytarel.timeprints.utils.DisplayUtil;

import java.util.List;

public class DiscoverAdapter extends BaseAdapter {

    private List<Dynamic> bookList;
    private BaseActivity activity;

    /**
     * Cover width taken once from the activity at construction and used for every row.
     */
    private int bookViewWidth;

    private boolean scrollState = false;

    public DiscoverAdapter(BaseActivity activity, List<Dynamic> bookList) {
        this.activity = activity;
        this.bookList = bookList;
        bookViewWidth = DisplayUtil.getBookWidth(activity);
    }

    public void setScrollState(boolean scrollState) {
        this.scrollState = scrollState;
    }

    public class ViewHolder {
        public BookCoverView bookCoverView;
    }

    @Override
    public int getCount() {
        return bookList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Dynamic at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.discover_list_item, null);
            viewHolder.bookCoverView = (BookCoverView) convertView.findViewById(R.id.book_cover);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (!scrollState) {
            // Clearing the tag removes any book left there by an earlier deferred bind of this
            // recycled view.
            viewHolder.bookCoverView.setTag(null);
            viewHolder.bookCoverView.setQiniuBookCoverData(bookList.get(position).getBook().getFrontCover(), bookViewWidth);
        } else {
            viewHolder.bookCoverView.setTag(bookList.get(position).getBook());
            viewHolder.bookCoverView.setPlaceHolderLayoutparams(bookViewWidth);
        }
        // The cast requires the cover's parent in discover_list_item to be a RelativeLayout. The
        // margins are 6dp top and 4dp left, converted to pixels.
        RelativeLayout.LayoutParams pragh = (RelativeLayout.LayoutParams) viewHolder.bookCoverView.getLayoutParams();
        pragh.topMargin = DisplayUtil.dip2px(activity, 6);
        pragh.leftMargin = DisplayUtil.dip2px(activity, 4);
        // The listener is replaced on every bind, so a recycled view opens the current row's item
        // and not the one it first showed.
        setViewHolderClickListener(viewHolder, bookList.get(position), position);
        return convertView;
    }

    private void setViewHolderClickListener(final ViewHolder viewHolder, final Dynamic dynamic, int pos) {
        viewHolder.bookCoverView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Taps on entries without a user do nothing.
                if (dynamic.getUser() != null)
                    gotoCommentDetailActivity(dynamic);
            }
        });
    }

    private void gotoCommentDetailActivity(Dynamic dynamic) {
        Intent intent = new Intent(activity, CommentDetailActivity.class);
        // Passes the whole Dynamic as an extra, so Dynamic must be Serializable or Parcelable.
        intent.putExtra("bookData", dynamic);
        activity.startActivity(intent);
    }

}
