/*
 * Shows local photos in a grid, lets the user tick photos for selection, and marks photos that are
 * too small for the target size. getView reuses row views through a tag-held ChoosePhotoHolder.
 * The selection lives in selectList, keyed by the ImageBeanData objects, so it survives row
 * recycling. The eye icon opens MDPhotoBrowserActivity for a result with the same size limits.
 */
package com.sytarel.timeprints.editbook.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.picker.ui.MDPhotoBrowserActivity;
import com.sytarel.timeprints.utils.BookImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;
import java.util.List;

public class ChoosePhotoAdapter extends BaseAdapter {
    private Activity activity;
    private List<ImageBeanData> imgBeanList;
    /**
     * Ticked photos in the order they were ticked; each bind reads the checkbox state back from
     * this list, since recycled views keep the state of a previous photo.
     */
    List<ImageBeanData> selectList = new ArrayList<>();
    private int choosePhotoMode;
    private int maxWidth, maxHeight;

    public ChoosePhotoAdapter(Activity activity, List<ImageBeanData> imgBeanlist, int choosePhotoMode, int maxWidth, int maxHeight) {
        this.activity = activity;
        this.imgBeanList = imgBeanlist;
        this.choosePhotoMode = choosePhotoMode;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public int getCount() {
        return imgBeanList.size();
    }

    public Object getItem(int position) {
        // Returns the index, not the ImageBeanData, so callers must look up imgBeanList
        // themselves.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ChoosePhotoHolder holder;
        if (convertView == null) {
            holder = new ChoosePhotoHolder();
            convertView = activity.getLayoutInflater().inflate(R.layout.choose_photo_gallery_item, parent, false);
            holder.img = (ImageView) convertView.findViewById(R.id.image);
            holder.ch_check = (CheckBox) convertView.findViewById(R.id.ch_check);
            holder.blurlayout = (RelativeLayout) convertView.findViewById(R.id.rel_blur);
            holder.iv_see = (ImageView) convertView.findViewById(R.id.iv_see);
            convertView.setTag(holder);
        } else {
            holder = (ChoosePhotoHolder) convertView.getTag();
        }
        ImageSize imageSize = new ImageSize(100, 100);
        ImageBeanData imageBeanData = imgBeanList.get(position);
        BookImageLoader.showNormal(activity, imageBeanData.getUrl(), holder.img, imageSize);
        // Mode 0 sets no checkbox and no row click listener, so the grid is view-only.
        if (choosePhotoMode != 0) {
            holder.ch_check.setVisibility(View.VISIBLE);
            final ChoosePhotoHolder priHolder = holder;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the box first, then reads the new state: checked adds the photo,
                    // unchecked removes it if present.
                    priHolder.ch_check.setChecked(!priHolder.ch_check.isChecked());
                    if (priHolder.ch_check.isChecked()) {
                        selectList.add(imageBeanData);
                    } else if (selectList.contains(imageBeanData)) {
                        selectList.remove(imageBeanData);
                    }
                }

            });
            // Resets the box for this photo on every bind, so a recycled row never shows the
            // previous photo's tick.
            if (selectList.contains(imageBeanData)) {
                holder.ch_check.setChecked(true);
            } else {
                holder.ch_check.setChecked(false);
            }
        }

        holder.iv_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 4 and the tapped index go to the browser through startOpenPhoto.
                startOpenPhoto(position, 4);
            }
        });

        // Marks the photo if either side, raised by 10%, is still under the limit; with maxWidth
        // 1000 a 900-pixel width gives 990 and shows the mark, while 910 gives 1001 and passes.
        if (imageBeanData.getWidth() * 1.1f < maxWidth || imageBeanData.getHeight() * 1.1f < maxHeight) {
            holder.blurlayout.setVisibility(View.VISIBLE);
        } else {
            holder.blurlayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void startOpenPhoto(int positon, int choosetype) {
        Intent intent = new Intent(activity, MDPhotoBrowserActivity.class);
        intent.putExtra("maxWidth", maxWidth);
        intent.putExtra("maxHeight", maxHeight);
        intent.putExtra("position", positon);
        intent.putExtra("type", choosetype);
        // Request code 111 routes the browser's result to this activity's onActivityResult.
        activity.startActivityForResult(intent, 111);
    }

    class ChoosePhotoHolder {
        RelativeLayout blurlayout;
        CheckBox ch_check;
        ImageView img;
        ImageView iv_see;
    }

}
