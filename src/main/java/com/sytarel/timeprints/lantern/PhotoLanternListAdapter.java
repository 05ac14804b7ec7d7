/*
 * Binds picker photos into grid cells, each a quarter of the screen width tall minus 8 pixels. A
 * cell shows a checked icon when the photo's url is a key in the selection map, which the caller
 * owns and this class only reads. Tapping a cell's preview icon opens a photo browser for that
 * position. The host must be a PhotoLampPickerActivity, because it receives the browser's result.
 */
package com.sytarel.timeprints.lantern;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import cn.finalteam.toolsfinal.adapter.ViewHolderAdapter;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.PhotoLampPickerActivity;
import com.sytarel.timeprints.editbook.adapter.ListItemClickHelp;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.picker.ui.MDPhotoBrowserActivity;
import com.sytarel.timeprints.mview.GFImageView;
import com.sytarel.timeprints.utils.PhotoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PhotoLanternListAdapter extends ViewHolderAdapter<PhotoLanternListAdapter.PhotoViewHolder, ImageBeanData> {

    private Map<String, ImageBeanData> mSelectList;
    private int mScreenWidth;
    private int mRowWidth;
    private Activity mActivity;
    private ListItemClickHelp callback;

    public PhotoLanternListAdapter(Activity activity, List<ImageBeanData> datas, Map<String, ImageBeanData> selectImages, int mScreenWidth,ListItemClickHelp callback) {
        super(activity, datas);
        // Kept by reference, so the caller's changes show on the next bind.
        mSelectList = selectImages;
        this.mScreenWidth = mScreenWidth;
        mRowWidth = mScreenWidth / 4;
        this.mActivity = activity;
        this.callback=callback;
    }

    @Override public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflate(R.layout.gf_adapter_photo_list_item, parent);
        // Height is mScreenWidth / 4 - 8 pixels, e.g. 1080 gives 262.
        setHeight(v);
        return new PhotoViewHolder(v);
    }

    @Override public void onBindViewHolder(PhotoViewHolder holder, final int position) {
        final ImageBeanData photoInfo = getDatas().get(position);
        // A null item uses an empty path for both loading and the selection lookup.
        String path = photoInfo != null ? photoInfo.getUrl() : "";
        PhotoManager.getInstance().loadPhoto(path, holder.mIvThumb, R.drawable.ic_gf_default_photo, 100, 100);
        // Clears any animation left on a reused cell view.
        holder.mView.setAnimation(null);

        // Selection is keyed by url, so two items with the same url show the same state.
        ImageBeanData temp = mSelectList.get(path);
        if (temp != null) {
            holder.mIvCheck.setImageResource(R.drawable.chose2);
        } else {
            holder.mIvCheck.setImageResource(R.drawable.chose1);
        }

        holder.iv_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageBrower(position);
            }
        });

    }

    private void setHeight(View view) {
        int heightSize = mScreenWidth / 4 - 8;
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, heightSize);
        view.setLayoutParams(param);
    }

    /**
     * Sends the position and type 3. The result returns to the host with request code 111. Any
     * other host activity makes the cast throw.
     */
    protected void imageBrower(int position) {
        Intent intent = new Intent(mActivity, MDPhotoBrowserActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("type", 3);
        ((PhotoLampPickerActivity)mActivity).startActivityForResult(intent, 111);
    }

    public class PhotoViewHolder extends ViewHolderAdapter.ViewHolder {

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

    private List<Integer> clickPost = new ArrayList<>();

}
