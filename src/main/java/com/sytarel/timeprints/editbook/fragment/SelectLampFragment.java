/*
 * Shows the device's photos grouped by folder and lets the user pick photos, keeping the picks in
 * the shared MDImageManager singleton. onCreateView inflates once and init wires two lists (all
 * folders, and the photos of the open folder) to their adapters, then getPhotos loads folders on a
 * worker thread. The loaded folders are posted to mHanlder, which refills both lists on the main
 * thread and re-enables input. Tapping the title toggles a folder panel; choosing a folder swaps
 * the grid's contents. Check-mark taps reach selectOnClick, which adds or removes URLs in the
 * manager's select map within the configured maximum, and the cancel button hands the manager's
 * result list to the GalleryFinal callback.
 */
package com.sytarel.timeprints.editbook.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.finalteam.toolsfinal.StringUtils;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.PhotoPickerActivity;
import com.sytarel.timeprints.editbook.adapter.FolderListAdapter;
import com.sytarel.timeprints.editbook.adapter.ListItemClickHelp;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.picker.MDImageManager;
import com.sytarel.timeprints.galleryfianl.GalleryFinal;
import com.sytarel.timeprints.lantern.PhotoLanternListAdapter;
import com.sytarel.timeprints.model.PhotoFolderInfo;
import com.sytarel.timeprints.mview.SingleChoiceGridView;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.PhotoTools;
import com.sytarel.timeprints.utils.SharedPreferencesUtils;
import com.sytarel.timeprints.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Title and back clicks arrive through onClick, folder-list taps through onItemClick, and
 * check-mark taps from the grid adapter through selectOnClick, since init passes this fragment to
 * PhotoLanternListAdapter.
 */
public class SelectLampFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, ListItemClickHelp{

    private SingleChoiceGridView mGvPhotoList;
    private ListView mLvFolderList;
    private TextView mTvSubTitle;
    private LinearLayout mLlFolderPanel;
    private ImageView mIvBack;
    private TextView mTvEmptyView;
    private LinearLayout mLlTitle;
    /**
     * FolderListAdapter holds this same list instance, so it is cleared and refilled in place
     * rather than replaced; notifyDataSetChanged then shows the new contents.
     */
    private List<PhotoFolderInfo> mAllPhotoFolderList;
    /**
     * Backs the grid adapter and is also handed to MDImageManager.setCurrentList, so it too is
     * only ever mutated in place.
     */
    private List<ImageBeanData> mCurPhotoList;

    private PhotoLanternListAdapter mPhotoListAdapter;
    private FolderListAdapter mFolderListAdapter;
    /**
     * The shorter screen side, so the value is the same in portrait and landscape; for a 1080x1920
     * display it is 1080.
     */
    protected int mRowWidth;
    /**
     * Static, so shared by every instance; holds the directory of the chosen folder, or null for
     * the first folder or one without a usable cover photo.
     */
    protected static String mPhotoTargetFolder;


    private final int HANDLER_REFRESH_LIST_EVENT = 1002;
    /**
     * Cached so a second onCreateView call on the same fragment returns the existing view without
     * inflating or running init again.
     */
    private View view;

    private LinearLayout cancelLayout;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.gf_activity_photo_select_lamp, container, false);
            init(view);
        }
        return view;
    }

    private int curRow = 0;

    /**
     * A Handler built with no Looper argument binds to the thread that creates the fragment, which
     * is why the worker thread posts here instead of touching the views itself.
     */
    private Handler mHanlder = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A load that ends after the fragment is destroyed has nothing left to show.
            if (msg.what == HANDLER_REFRESH_LIST_EVENT && mPhotoListAdapter != null) {
                List<PhotoFolderInfo> allPhotoFolder = (List<PhotoFolderInfo>) msg.obj;
                //父文件夹
                mAllPhotoFolderList.clear();
                mAllPhotoFolderList.addAll(allPhotoFolder);
                mCurPhotoList.clear();
                //图片列表
                if (allPhotoFolder.size() > 0 && allPhotoFolder.get(0).getPhotoList() != null) {
                    mCurPhotoList.addAll(allPhotoFolder.get(0).getPhotoList());
                    MDImageManager.getInstance(getActivity()).setCurrentList(mCurPhotoList);
                }
                mPhotoListAdapter.notifyDataSetChanged();
                mFolderListAdapter.notifyDataSetChanged();
                // Only an empty first folder changes the text; otherwise the grid has items and
                // the empty view is hidden, so the "waiting" text is never seen.
                if (mAllPhotoFolderList.isEmpty() || mAllPhotoFolderList.get(0).getPhotoList() == null || mAllPhotoFolderList.get(0).getPhotoList().size() == 0) {
                    mTvEmptyView.setText(R.string.no_photo);
                }
                // Undoes the disabling done in getPhotos, once the lists hold the loaded data.
                mGvPhotoList.setEnabled(true);
                mLlTitle.setEnabled(true);
            }
        }
    };

    private void init(View view) {
        // Cleared on every init because the field is static and could still hold a folder from an
        // earlier instance.
        mPhotoTargetFolder = null;

        findViews(view);
        setListener();

        mAllPhotoFolderList = new ArrayList<>();
        mFolderListAdapter = new FolderListAdapter(getActivity(), mAllPhotoFolderList, GalleryFinal.getFunctionConfig());
        mLvFolderList.setAdapter(mFolderListAdapter);
        mCurPhotoList = new ArrayList<>();
        mRowWidth = Math.min(DisplayUtil.getDisplayWidthPixels(getActivity()), DisplayUtil.getDisplayheightPixels(getActivity()));
        mPhotoListAdapter = new PhotoLanternListAdapter(getActivity(), mCurPhotoList, MDImageManager.getInstance(getActivity()).getSelectMap(), mRowWidth, this);
        mGvPhotoList.setAdapter(mPhotoListAdapter);
        mGvPhotoList.setEmptyView(mTvEmptyView);
        mGvPhotoList.setOnClickPosListener(new SingleChoiceGridView.OnClickPosListener() {
            @Override
            public void onClickPos(View view1, int pos) {
                photoItemClick(view1, pos);
            }
        });


        // Must run after both adapters exist, because the handler that receives the results calls
        // notifyDataSetChanged on them.
        getPhotos();
        if (GalleryFinal.getCoreConfig() != null && GalleryFinal.getCoreConfig().getPauseOnScrollListener() != null) {
            mGvPhotoList.setOnScrollListener(GalleryFinal.getCoreConfig().getPauseOnScrollListener());
        }
    }

    /**
     * 根据屏幕坐标计算网格（每行4个）中的位置
     */
    private int getGridViewPostion(float x, float y) {
        View childVIew = mGvPhotoList.getChildAt(0);
        int[] childpoint = new int[2];
        childVIew.getLocationOnScreen(childpoint);
        int childH = childVIew.getMeasuredHeight();
        int childW = childVIew.getMeasuredWidth();
        if (x<mGvPhotoList.getLeft() &&x>mGvPhotoList.getRight() && y <mGvPhotoList.getTop() && y>mGvPhotoList.getBottom())
            return -1;
        float currentRow = (y - childpoint[1])/childH;
        int row = (int) (((y - childpoint[1])%childH==0)? currentRow:currentRow+1);
        float currentColumn = (x - childpoint[0])/childW;
        int column = (int) (((x - childpoint[0])%childW==0)? currentColumn:currentColumn+1);
        return Math.abs((row-1)*4+column-1);
    }

    private void findViews(View view) {
        mGvPhotoList = (SingleChoiceGridView) view.findViewById(R.id.gv_photo_list);
        mLvFolderList = (ListView) view.findViewById(R.id.lv_folder_list);
        mTvSubTitle = (TextView) view.findViewById(R.id.tv_sub_title);
        mLlFolderPanel = (LinearLayout) view.findViewById(R.id.ll_folder_panel);
        mIvBack = (ImageView) view.findViewById(R.id.iv_back);
        mTvEmptyView = (TextView) view.findViewById(R.id.tv_empty_view);
        mLlTitle = (LinearLayout) view.findViewById(R.id.ll_title);


        cancelLayout = (LinearLayout) view.findViewById(R.id.cancel_layout);
        // Closing the picker returns the manager's current result list through the GalleryFinal
        // callback with code 1002, then finishes the host activity.
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GalleryFinal.getCallback().onHanlderSuccess(1002, MDImageManager.getInstance(getActivity()).getResultList());
                getActivity().finish();
            }
        });
        setTitle();
    }

    private void setTitle(){
        int typePos = (int) SharedPreferencesUtils.get(getActivity(), "book_type_pos", 0);
    }

    /**
     * The grid is registered here too, but onItemClick only reacts to the folder list; photo taps
     * reach photoItemClick through the grid's OnClickPosListener instead.
     */
    private void setListener() {
        mLlTitle.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mTvSubTitle.setOnClickListener(this);
        mLvFolderList.setOnItemClickListener(this);
        mGvPhotoList.setOnItemClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_title || id == R.id.tv_sub_title) {
            if (mLlFolderPanel.getVisibility() == View.VISIBLE) {
                mLlFolderPanel.setVisibility(View.GONE);
                mLlFolderPanel.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.gf_flip_horizontal_out));
            } else {
                mLlFolderPanel.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.gf_flip_horizontal_in));
                mLlFolderPanel.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.iv_back) {
            // Back first closes an open folder panel by reusing the title's toggle, and leaves the
            // activity only when the panel is already hidden.
            if (mLlFolderPanel.getVisibility() == View.VISIBLE) {
                mLlTitle.performClick();
            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.lv_folder_list) {
            folderItemClick(position);
        }
    }

    /**
     * 文件夹点击
     */
    private void folderItemClick(int position) {
        mLlFolderPanel.setVisibility(View.GONE);
        mCurPhotoList.clear();
        // The position indexes mAllPhotoFolderList directly, since the folder adapter is built on
        // that list.
        PhotoFolderInfo info = mAllPhotoFolderList.get(position);

        if (info.getPhotoList() != null) {
            mCurPhotoList.addAll(info.getPhotoList());
            MDImageManager.getInstance(getActivity()).setCurrentList(mCurPhotoList);
        }
        mPhotoListAdapter.notifyDataSetChanged();

        // For other folders the target is the parent directory of the cover photo, e.g. a cover at
        // /sdcard/DCIM/Camera/a.jpg gives /sdcard/DCIM/Camera.
        if (position == 0) {
            mPhotoTargetFolder = null;
        } else {
            ImageBeanData coverPhoto = info.getCoverPhoto();
            if (coverPhoto != null && !StringUtils.isEmpty(coverPhoto.getUrl())) {
                File photoFile = new File(coverPhoto.getUrl());
                mPhotoTargetFolder = photoFile.getParent();
            } else {
                mPhotoTargetFolder = null;
            }
        }
        mTvSubTitle.setText(info.getFolderName());
        // Marks the chosen folder in the adapter so the panel highlights it when reopened.
        mFolderListAdapter.setSelectFolder(info);
        mFolderListAdapter.notifyDataSetChanged();
        if (mCurPhotoList.size() == 0) {
            mTvEmptyView.setText(R.string.no_photo);
        }
    }
    View checkView;
    ImageBeanData checkInfo;
    PhotoLanternListAdapter.PhotoViewHolder checkHolder;

    /**
     * 取消被选中的项
     */

    public void setCheck(){
        if (checkInfo == null) {
            return;
        }

        MDImageManager.getInstance(getActivity()).deleteSelect(checkInfo.getUrl());
        MDImageManager.getInstance(getActivity()).modifyResults(getActivity(), checkInfo);

      checkHolder.mIvCheck.setImageResource(R.drawable.chose1);
    }


    /**
     * 图片点击事件
     */
    private void photoItemClick(View view, int pos){

        ImageBeanData info = mCurPhotoList.get(pos);
        MDImageManager.getInstance(getActivity()).changeCurrenLanternPicStatus(info, false);
        updatePhoneAdapter();


        if (MDImageManager.getInstance(getActivity()).getSelectMap().get(info.getUrl()) == null) {
            if (GalleryFinal.getFunctionConfig().isMutiSelect()) {
                ToastUtils.showShort(getString(R.string.select_max_tips));
            }
        }
    }






    /**
     * Public so the host can force a grid redraw after changing selection state held in
     * MDImageManager.
     */
    public void updatePhoneAdapter(){
        mPhotoListAdapter.notifyDataSetChanged();
    }

    /**
     * 加载相册图片
     */
    private void getPhotos() {
        // The grid and title stay disabled until the handler has filled the lists, so no photo or
        // folder can be tapped against a half-loaded list.
        mTvEmptyView.setText(R.string.waiting);
        mGvPhotoList.setEnabled(false);
        mLlTitle.setEnabled(false);

        new Thread() {
            @Override
            public void run() {
                super.run();
                // The folder query runs off the main thread, and its result is passed to
                // refreshAdapter for delivery to the handler.
                List<PhotoFolderInfo> allPhotoFolder = PhotoTools.getAllPhotoFolder(getActivity(), MDImageManager.getInstance(getActivity()).getSelectMap());
                refreshAdapter(allPhotoFolder);
            }
        }.start();
    }

    private void refreshAdapter(List<PhotoFolderInfo> allPhotoFolder) {
        // The loaded folders are posted with a 100 ms delay to the main-thread handler, since
        // this is called from the loading thread; the lists are refilled there.
        mHanlder.sendMessageDelayed(mHanlder.obtainMessage(HANDLER_REFRESH_LIST_EVENT, allPhotoFolder), 100);
    }

    @Override
    public void selectOnClick(View view, int pos) {
        ImageBeanData info = mCurPhotoList.get(pos);
        boolean isSelect=false;
        // Selection is keyed by the photo URL. The limit is only checked when adding: with a
        // maximum of 9 and 9 selected, tapping a tenth photo shows the tip and changes nothing,
        // while tapping a selected one still removes it.
        if ( MDImageManager.getInstance(getActivity()).getSelectMap().get(info.getUrl()) == null) {
            isSelect=true;
            if (GalleryFinal.getFunctionConfig().isMutiSelect() && MDImageManager.getInstance(getActivity()).getSelectMap().size() == GalleryFinal.getFunctionConfig().getMaxSize()) {
                ToastUtils.showShort(getString(R.string.select_max_tips));
                return;
            }
            MDImageManager.getInstance(getActivity()).addSelect(info.getUrl(), info);
        } else {
            isSelect=false;
            MDImageManager.getInstance(getActivity()).deleteSelect(info.getUrl());
        }
        // The cast requires the host activity to be a PhotoPickerActivity.
        MDImageManager.getInstance(getActivity()).modifyResults((PhotoPickerActivity)getActivity(),info);
            // Redraws just the tapped cell's check icon (chose2 selected, chose1 not) from the
            // holder stored in the view's tag, and falls back to redrawing the whole grid when no
            // holder is attached.
            PhotoLanternListAdapter.PhotoViewHolder viewHolder = (PhotoLanternListAdapter.PhotoViewHolder) view.getTag();
            if (viewHolder != null) {
                if (isSelect)
                    viewHolder.mIvCheck.setImageResource(R.drawable.chose2);
                else
                    viewHolder.mIvCheck.setImageResource(R.drawable.chose1);
            }else{
                mPhotoListAdapter.notifyDataSetChanged();
            }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPhotoListAdapter = null;
        mFolderListAdapter = null;
        mAllPhotoFolderList.clear();
        mCurPhotoList.clear();
        // Detaching the grid's position listener drops the grid's reference to this fragment's
        // photoItemClick callback.
        mGvPhotoList.removeOnClickPosListener();
    }
}
