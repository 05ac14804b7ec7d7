/*
 * Adapts a list of BookSelected entries into RecyclerView rows, each inflated from one item layout
 * and filled with a cover photo, the author's avatar with a rank frame, names, a bracketed cover
 * title, and comment and like counts. setlistBookSelected replaces the whole list, while
 * addlistBookSelected appends to it; both refresh every row. A tap on a row's content area passes
 * that row's entry to the OnItemClick registered through setOnClick.
 */
package com.sytarel.timeprints.discover;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.model.BookSelected;
import com.sytarel.timeprints.share.ShareManager;
import com.sytarel.timeprints.utils.ConstantShow;
import com.sytarel.timeprints.utils.PhotoManager;

import java.util.ArrayList;
import java.util.List;

public class DiscoverSelectedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private List<BookSelected> listBookSelecteds = new ArrayList<>();
    private Context context;
    int widthPixels;
    public DiscoverSelectedListAdapter(Context context) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        widthPixels=context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The listener is called without a null check, so it must be registered before any row can be
     * tapped.
     */
    public void setOnClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    OnItemClick onItemClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored and every row gets an Item1ViewHolder, which is why onBindViewHolder
        // can cast the holder without checking its type.
        return new Item1ViewHolder(mLayoutInflater.inflate(R.layout.item_discover_all, parent, false));
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list
     * stay hidden until the next set or add call.
     */
    public void setlistBookSelected(ArrayList<BookSelected> listBookSelected) {
        this.listBookSelecteds.clear();
        this.listBookSelecteds.addAll(listBookSelected);
        notifyDataSetChanged();
    }

    /**
     * New entries go after the existing ones, so 20 rows plus a page of 10 gives 30.
     * notifyDataSetChanged rebinds all rows, not just the added range.
     */
    public void addlistBookSelected(ArrayList<BookSelected> listBookSelected) {
        this.listBookSelecteds.addAll(listBookSelected);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding, such as an entry without a user, is only printed. Because
        // holders are recycled, the row may keep views from an earlier entry.
        try {
            final BookSelected bookSelected = listBookSelecteds.get(position);

            // The drawable arguments are placeholders for the cover and the circular avatar.
            PhotoManager.getInstance().loadPhoto(bookSelected.getPic(), ((Item1ViewHolder) holder).ivShow, R.drawable.bg_default_book_info_circle);
            PhotoManager.getInstance().loadClirlcPhoto(bookSelected.getUser().getHeadURL(), ((Item1ViewHolder) holder).ivHead, R.drawable.head_circle);

            // Ranked users get a frame background, so the avatar is pushed to the bottom
            int type= ConstantShow.getDiscoverBgDrawable(bookSelected.getUser().getRanking());
            ((Item1ViewHolder) holder).rlHead.setBackgroundResource(type);
            // A type of 0 means no frame resource, and setBackgroundResource(0) clears the
            // background, so the avatar stays vertically centred.
            if(type==0){
                ((Item1ViewHolder) holder).rlHead.setVerticalGravity(Gravity.CENTER_VERTICAL);
            }else{
                ((Item1ViewHolder) holder).rlHead.setVerticalGravity(Gravity.BOTTOM);
            }

            ((Item1ViewHolder) holder).ivHeadRight.setBackgroundResource(ConstantShow.getRankDrawable(bookSelected.getUser().getRankType()));

            ((Item1ViewHolder) holder).tvName.setText(bookSelected.getUser().getName());
            ((Item1ViewHolder) holder).tvTitle.setText(bookSelected.getSelectedName());
            ((Item1ViewHolder) holder).tvContent.setText("《" + ShareManager.getShareTitleFromFrontCover(bookSelected.getBookWithPage()) + "》");
            ((Item1ViewHolder) holder).tvGroundCommon.setText(bookSelected.getCommentNumber() + "");
            ((Item1ViewHolder) holder).tvGroundGood.setText(bookSelected.getZanNumber() + "");

            ((Item1ViewHolder) holder).llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bookSelected is captured per bind, and every bind replaces the listener on
                    // the reused view, so a tap reports the entry currently shown.
                    onItemClick.onClickMark(bookSelected);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return listBookSelecteds.size();
    }


    /**
     * All child views are looked up once when the holder is created, so binding does not search
     * the view tree again.
     */
    public static class Item1ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivShow, ivHead,ivHeadRight;
        TextView tvName,tvTitle, tvContent, tvGroundCommon, tvGroundGood;
        LinearLayout llContent;
        RelativeLayout rlHead;
        public Item1ViewHolder(View itemView) {
            super(itemView);
            ivShow = (ImageView) itemView
                    .findViewById(R.id.iv_show);
            tvTitle = (TextView) itemView
                    .findViewById(R.id.tv_title);
            ivHead = (ImageView) itemView
                    .findViewById(R.id.iv_head);
            ivHeadRight = (ImageView) itemView
                    .findViewById(R.id.iv_head_right);
            tvName = (TextView) itemView
                    .findViewById(R.id.tv_name);
            tvContent = (TextView) itemView
                    .findViewById(R.id.tv_content);
            tvGroundCommon = (TextView) itemView
                    .findViewById(R.id.tv_ground_common);
            tvGroundGood = (TextView) itemView
                    .findViewById(R.id.tv_ground_good);


            llContent = (LinearLayout) itemView
                    .findViewById(R.id.ll_content);
            rlHead = (RelativeLayout) itemView
                    .findViewById(R.id.rl_head);
        }
    }

    public interface OnItemClick {

        void onClickMark(BookSelected bookSelected);
    }
}
