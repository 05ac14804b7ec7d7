/*
 * Shows a vertical RecyclerView strip whose first row is an add button and whose other rows are
 * the photos in the supplied list. getItemViewType marks position 0 as the head, and
 * onCreateViewHolder picks the matching holder. onBindViewHolder then either wires the head to
 * open AddPicGalleryActivity for a result, or loads the photo at position minus one into a
 * FootHolder. Touches on a photo row go to the Click set through setOnClick, along with the row's
 * ImageView, the MotionEvent and its ImageBeanData.
 */
package com.sytarel.timeprints.editbook.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.AddPicGalleryActivity;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.utils.PhotoManager;
import com.sytarel.timeprints.utils.RecycleUtils;

import java.util.List;

public class PhotoBottomVerticalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0; //普通Item View
    private static final int TYPE_HEAD = 1; //顶部HeadView

    private DisplayMetrics metric;
    private BitmapFactory.Options opts;
    private List<ImageBeanData> list;
    public Activity mContext;
    private int position;
    Click click;

    public PhotoBottomVerticalAdapter(Activity context, List<ImageBeanData> picList) {
        mContext = context;
        list = picList;
        metric = new DisplayMetrics();
        // Fills metric with the metrics of the activity's default display.
        mContext.getWindowManager().getDefaultDisplay().getMetrics(metric);
        opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inSampleSize = 20;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_HEAD gets a FootHolder, so TYPE_ITEM rows use the footer
        // layout.
        if(viewType == TYPE_HEAD){
            View view = LayoutInflater.from(mContext).inflate(R.layout.head_view_photo_add,null);
            return new HeadViewHolder(view);
        }else {
            View view = View.inflate(mContext, R.layout.layout_footer, null);
            return new FootHolder(view);
        }
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder,final int position) {
        if(holder instanceof HeadViewHolder){
            ((HeadViewHolder)holder).mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AddPicGalleryActivity.class);
                    // The result comes back to the hosting activity's onActivityResult under
                    // request code 333.
                    mContext.startActivityForResult(intent, 333);
                }
            });
        }else {
            // Row positions are shifted by one for the head: with 3 photos there are 4 rows, and
            // row 2 shows list index 1.
            ImageBeanData mIndexList = list.get(position-1);
            final FootHolder footHolder = (FootHolder) holder;
            // Returning true consumes every touch on the row background, so with no Click set the
            // touches are still consumed and dropped.
            footHolder.llBg.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (click != null) {
                        click.onClick(((FootHolder) holder).mImageView, event, list.get(position-1));
                    }
                    return true;
                }
            });
            // Runs before the new load, so the reused ImageView goes through RecycleUtils before
            // it gets its next photo.
            RecycleUtils.releaseImageViewResouce(footHolder.mImageView);
            // A null entry shows the err drawable instead of a URL.
            if(mIndexList != null)
                PhotoManager.getInstance().loadPhoto(mIndexList.getUrl(), footHolder.mImageView);
            else
                PhotoManager.getInstance().loadPhoto(R.drawable.err, footHolder.mImageView);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the add-photo head at position 0.
        return list.size()+1;
    }

    public int getPos() {
        return position;
    }


    public class FootHolder extends RecyclerView.ViewHolder {
        public ImageView mImageView;
        public LinearLayout llBg;

        public FootHolder(View view) {
            super(view);
            mImageView = (ImageView)view.findViewById(R.id.img_footer);
            llBg = (LinearLayout)view.findViewById(R.id.ll_bg);

        }
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder{
        public ImageView mImageView;
        public LinearLayout llBg;

        public HeadViewHolder(View view) {
            super(view);
            mImageView = (ImageView)view.findViewById(R.id.img_header);
            llBg = (LinearLayout)view.findViewById(R.id.ll_bg_header);
        }
    }

    /**
     * Only one Click is kept: a later call replaces it, and null stops touches from being
     * forwarded.
     */
    public void setOnClick(Click click) {
        this.click = click;
    }

    @Override
    public int getItemViewType(int position) {
        // position=0的时候，是HeadView,
        if (position == 0) {
            return TYPE_HEAD;
        }
        // 其他返回0
        return TYPE_ITEM;
    }

    /**
     * Receives the photo row's ImageView, the raw MotionEvent of each touch and that row's
     * ImageBeanData.
     */
    public interface Click {
        public void onClick(View view, MotionEvent event, ImageBeanData imageBeanData);
    }
}
