/*
 * Lays out the user's books as RecyclerView tiles, each showing a cover thumbnail, a title and the
 * creation time. The tile side is half of the displayWidthPixels supplied by the caller, and
 * tapping a tile opens the book through MyOpenActivityManager. Binding runs inside one try block,
 * so an exception stops that tile's binding where it happened and is only printed. The caller's
 * list is used directly, so the item count follows it.
 */
package com.sytarel.timeprints.mine.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBox;
import com.sytarel.timeprints.share.ShareManager;
import com.sytarel.timeprints.utils.MyOpenActivityManager;
import com.sytarel.timeprints.utils.PhotoManager;

import java.util.List;

public class MyPhotoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Activity context;
    private List<BookWithFrontCover> bookWithFrontCovers;
    /**
     * Width in pixels supplied by the caller; each tile uses half of it for both sides.
     */
    private int displayWidthPixels;

    public static interface OnItemClick{
        void onClickMark(Object data, int pos);
    }

    OnItemClick onItemClick;
   public void setOnClick(OnItemClick onItemClick1){
       this.onItemClick=onItemClick1;

   }

    public MyPhotoListAdapter(Activity context,
                              List<BookWithFrontCover> bookWithFrontCovers,int displayWidthPixels) {
        this.displayWidthPixels = displayWidthPixels;
        this.context = context;
        this.bookWithFrontCovers = bookWithFrontCovers;
        mLayoutInflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type, so every position gets an Item1ViewHolder, which the casts in
        // onBindViewHolder rely on.
        return new Item1ViewHolder(mLayoutInflater.inflate(R.layout.item_my_photo_list, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            final BookWithFrontCover listBookSelected = bookWithFrontCovers.get(position);

            // The thumbnail is requested only when the front cover exists, has at least one image
            // box and the first box holds an image; otherwise no load is started for this bind.
            if (listBookSelected.getFrontCover() != null && listBookSelected.getFrontCover().getImageBoxList().size() > 0
                    && ((ImageBox) listBookSelected.getFrontCover().getImageBoxList().get(0)).getImage() != null) {
                // A fixed suffix is appended to the first box's preview URL before loading, and
                // bg_default_book is passed along with it.
                PhotoManager.getInstance().loadPhoto(
                        ((ImageBox) listBookSelected.getFrontCover().getImageBoxList().get(0)).getImage()
                                .getPreviewUrl()
                                + "|imageMogr2/thumbnail/!25p", ((Item1ViewHolder) holder).ivShow,
                        R.drawable.bg_default_book);
            }

            // Forces the tile square at half the given width, for example 1080 px gives a 540 by
            // 540 tile, and this is set again on every bind.
            ViewGroup.LayoutParams linearParams = ((Item1ViewHolder) holder).rlPhoto.getLayoutParams();
            linearParams.height = displayWidthPixels / 2;
            linearParams.width = displayWidthPixels / 2;
            ((Item1ViewHolder) holder).rlPhoto.setLayoutParams(linearParams);
            ((Item1ViewHolder) holder).rlPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the book captured by this bind; the listener is replaced whenever the
                    // holder is bound again.
                    MyOpenActivityManager.openBookTextActivity(context, listBookSelected, listBookSelected.getBookId(), "", 0L, 0, false);
                }
            });
            ((Item1ViewHolder) holder).tvName.setText(ShareManager.getShareTitleFromFrontCover(listBookSelected));
            String time=listBookSelected.getCreateTime();
            // Times longer than 10 characters are cut to their first 11. Shorter or empty times
            // are shown as they are.
            if (!TextUtils.isEmpty(time) && time.length()>10 ) {
                ((Item1ViewHolder) holder).tvTime.setText(time.substring(0,11));
            } else {
                ((Item1ViewHolder) holder).tvTime.setText(time == null ? "" : time);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return bookWithFrontCovers.size();
    }

    /**
     * Holds the tile container, cover image and two text views, looked up once when the holder is
     * created.
     */
    public static class Item1ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlPhoto;
        ImageView ivShow;
        TextView tvName;
        TextView tvTime;

        public Item1ViewHolder(View itemView) {
            super(itemView);
            rlPhoto = (RelativeLayout) itemView.findViewById(R.id.rl_photo);
            ivShow = (ImageView) itemView.findViewById(R.id.iv_show);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }

    }
}
