/*
 * Shows a grid of book photos as thumbnails, and tapping one opens a full-screen browser at that
 * photo. setlistBookSelected copies the given list into the adapter's own list and redraws. Each
 * bound row loads its thumbnail through PhotoManager and sets a click listener that launches
 * MDPhotoBrowserStyleNewActivity.
 */
package com.sytarel.timeprints.editbook.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.picker.ui.MDPhotoBrowserStyleNewActivity;
import com.sytarel.timeprints.model.BookPhoto;
import com.sytarel.timeprints.model.Dynamic;
import com.sytarel.timeprints.utils.PhotoManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BookPhotoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater mLayoutInflater;
    private Dynamic dynamic;
    /**
     * The adapter owns this ArrayList and refills it on each update, so later changes to the
     * caller's list do not show until setlistBookSelected is called again.
     */
    private List<BookPhoto.ResultBean> listBookSelecteds = new ArrayList<>();
    OnItemClick onItemClick;

    public static class Item1ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivShow;

        public Item1ViewHolder(View itemView) {
            super(itemView);
            ivShow = (ImageView) itemView.findViewById(R.id.iv_show);
        }
    }

    public BookPhotoListAdapter(Context mContext, Dynamic dynamic) {
        this.context = mContext;
        this.dynamic = dynamic;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnClick(OnItemClick iphoto) {
        this.onItemClick = iphoto;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = mLayoutInflater.inflate(R.layout.item_book_photo_list, parent, false);
        return new Item1ViewHolder(view);
    }

    public void setlistBookSelected(List<BookPhoto.ResultBean> listBookSelecteds) {
        this.listBookSelecteds.clear();
        this.listBookSelecteds.addAll(listBookSelecteds);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            // Appends a fixed query string to each photo's edit URL before loading, with
            // bg_default_book as the placeholder.
            String urlPhoto = listBookSelecteds.get(position).getUrls().getEdit() + "?imageView2/2/h/200"; //edit
            PhotoManager.getInstance().loadPhoto(urlPhoto, ((Item1ViewHolder) holder).ivShow, R.drawable.bg_default_book);
            ((Item1ViewHolder) holder).ivShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MDPhotoBrowserStyleNewActivity.class);
                    // The position is read when the tap happens, not when the row was bound, so it
                    // follows later inserts and moves.
                    intent.putExtra("position", holder.getBindingAdapterPosition());
                    // The whole list is passed along with the position, so the browser can page
                    // through every photo; the field is an ArrayList, so the cast to Serializable
                    // holds.
                    intent.putExtra("urls", (Serializable) listBookSelecteds);
                    context.startActivity(intent);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return listBookSelecteds.size();
    }

    public interface OnItemClick {
        void onClickMark(Object object, int position);
    }
}
