package com.sytarel.timeprints.editbook.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.toolsfinal.adapter.ViewHolderAdapter;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.galleryfianl.FunctionConfig;
import com.sytarel.timeprints.model.PhotoFolderInfo;
import com.sytarel.timeprints.mview.GFImageView;
import com.sytarel.timeprints.utils.PhotoManager;

import java.util.List;

/**
 * Folder list of the photo pickers: cover photo, folder name and photo count per row, with a tick
 * on the folder whose photos the grid shows. Until a folder is chosen that is the first row, the
 * "all photos" folder PhotoTools puts first.
 */
public class FolderListAdapter extends ViewHolderAdapter<FolderListAdapter.FolderViewHolder, PhotoFolderInfo> {

    private final Activity mActivity;
    private PhotoFolderInfo mSelectFolder;

    /**
     * @param functionConfig options of the current picker session; the folder rows look the same
     *                       for every session, so it is not needed to draw them
     */
    public FolderListAdapter(Activity activity, List<PhotoFolderInfo> list, FunctionConfig functionConfig) {
        super(activity, list);
        this.mActivity = activity;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(R.layout.gf_adapter_folder_list_item, parent);
        return new FolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        PhotoFolderInfo folder = getDatas().get(position);

        String coverUrl = "";
        ImageBeanData cover = folder.getCoverPhoto();
        if (cover != null && cover.getUrl() != null) {
            coverUrl = cover.getUrl();
        }
        PhotoManager.getInstance().loadPhoto(coverUrl, holder.mIvCover, R.drawable.ic_gf_default_photo, 200, 200);

        holder.mTvFolderName.setText(folder.getFolderName());
        int size = folder.getPhotoList() == null ? 0 : folder.getPhotoList().size();
        holder.mTvPhotoCount.setText(mActivity.getString(R.string.folder_photo_size, size));

        boolean selected = mSelectFolder == null ? position == 0 : mSelectFolder == folder;
        holder.mIvFolderCheck.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    /**
     * Marks the folder now shown in the grid; call notifyDataSetChanged afterwards.
     */
    public void setSelectFolder(PhotoFolderInfo photoFolderInfo) {
        this.mSelectFolder = photoFolderInfo;
    }

    public static class FolderViewHolder extends ViewHolderAdapter.ViewHolder {
        GFImageView mIvCover;
        ImageView mIvFolderCheck;
        TextView mTvFolderName;
        TextView mTvPhotoCount;

        public FolderViewHolder(View view) {
            super(view);
            mIvCover = (GFImageView) view.findViewById(R.id.iv_cover);
            mIvFolderCheck = (ImageView) view.findViewById(R.id.iv_folder_check);
            mTvFolderName = (TextView) view.findViewById(R.id.tv_folder_name);
            mTvPhotoCount = (TextView) view.findViewById(R.id.tv_photo_count);
        }
    }
}
