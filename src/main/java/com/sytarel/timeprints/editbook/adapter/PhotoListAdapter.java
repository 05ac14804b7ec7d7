/*
 * Binds a grid of photo thumbnails and marks as chosen each photo whose URL is a key in the
 * selection map passed in. Each bind loads the thumbnail through PhotoManager and styles the cell
 * as selected or unselected. The preview icon opens MDPhotoBrowserActivity at that position. Cell
 * height comes from a quarter of the screen width given to the constructor. This class only reads
 * the selection map, so callers change it and rebind to show the change.
 */
package com.sytarel.timeprints.editbook.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.finalteam.toolsfinal.adapter.ViewHolderAdapter;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.picker.ui.MDPhotoBrowserActivity;
import com.sytarel.timeprints.mview.GFImageView;
import com.sytarel.timeprints.utils.PhotoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PhotoListAdapter extends ViewHolderAdapter<PhotoListAdapter.PhotoViewHolder, ImageBeanData> {

    /**
     * Keyed by picture URL and shared with the caller, who owns its contents.
     */
    private Map<String, ImageBeanData> mSelectList;
    private ListItemClickHelp callback;
    /**
     * Forwarded unchanged as the "type" extra to the photo browser.
     */
    private int type;
    
    private Activity mActivity;


    private List<Integer> clickPost = new ArrayList<>();

    private int mRowWidth;
    private int mScreenWidth;

    public PhotoListAdapter(Activity activity, List<ImageBeanData> list, Map<String, ImageBeanData> mSelectToUploadList, int mScreenWidth, ListItemClickHelp callback, int type) {
        super(activity, list);
        this.mSelectList = mSelectToUploadList;
        this.mScreenWidth = mScreenWidth;
        this.mRowWidth = mScreenWidth / 4;
        this.mActivity = activity;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = inflate(R.layout.gf_adapter_photo_list_item, parent);
        setHeight(view);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
        final ImageBeanData imageBeanData = getDatas().get(position);

        // A null item falls back to an empty URL, so the load and the selection check still run.
        String pictureUrl = "";
        if (imageBeanData != null) {
            pictureUrl = imageBeanData.getUrl();
        }

        PhotoManager.getInstance().loadPhoto(pictureUrl, holder.mIvThumb, R.drawable.ic_gf_default_photo, 100, 100);
        // Clears any animation left on a reused cell before it is restyled.
        holder.mView.setAnimation(null);

        // Both branches set the icon, the overlay and the scale, because reused cells must not
        // keep an earlier selected look; the root view must be a FrameLayout for the overlay cast.
        if (mSelectList.get(pictureUrl) != null) {
            holder.mIvCheck.setImageResource(R.drawable.chose2);
            ((FrameLayout) holder.mView).setForeground(new ColorDrawable(Color.parseColor("#b0000000")));
            holder.mView.setScaleX(0.9f);
            holder.mView.setScaleY(0.9f);
        } else {
            holder.mIvCheck.setImageResource(R.drawable.chose1);
            ((FrameLayout) holder.mView).setForeground(new ColorDrawable(Color.parseColor("#00000000")));
            holder.mView.setScaleY(1f);
            holder.mView.setScaleX(1f);
        }

        // The listener is replaced on every bind, so it always carries this cell's current
        // position.
        holder.iv_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageBrower(position, type);
            }
        });

    }

    /**
     * 设置item 高度
     */
    private void setHeight(View view) {
        // For a 1080 px screen width this gives 1080 / 4 - 8 = 262 px: a quarter of the width
        // minus 8 px.
        int height = mScreenWidth / 4 - 4 * 2;
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
    }

    public class PhotoViewHolder extends ViewHolder {
        public GFImageView mIvThumb;
        public ImageView mIvCheck;
        public View mView;
        public ImageView iv_see;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            mIvThumb = (GFImageView) itemView.findViewById(R.id.iv_thumb);
            mIvCheck = (ImageView) itemView.findViewById(R.id.iv_check);
            iv_see = (ImageView) itemView.findViewById(R.id.iv_see);
        }
    }

    /**
     * The browser's result comes back to mActivity under request code 111, and position and type
     * are passed as extras.
     */
    protected void imageBrower(int position, int type) {
        Intent intent = new Intent(mActivity, MDPhotoBrowserActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        mActivity.startActivityForResult(intent, 111);
    }

}
