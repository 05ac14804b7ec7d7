/*
 * Lets the user browse the device's photos by folder and toggle selections in a multi-choice grid
 * that scrolls by itself while touched. onCreate creates the views and adapters, then initData
 * loads all photos and folders on a background thread. The results are swapped into the adapters'
 * lists on the main thread and the handler refreshes both adapters. Selection state lives in
 * MDImageManager's select map, shared with the photo adapter. The manager's current list follows
 * the folder picked in folderItemClick and is reset to the first folder's photos in onDestroy.
 */
package com.sytarel.timeprints.editbook;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.adapter.FolderListAdapter;
import com.sytarel.timeprints.editbook.adapter.ListItemClickHelp;
import com.sytarel.timeprints.editbook.adapter.PhotoListAdapter;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.picker.MDImageManager;
import com.sytarel.timeprints.galleryfianl.GalleryFinal;
import com.sytarel.timeprints.model.PhotoFolderInfo;
import com.sytarel.timeprints.mview.GridViewAutoScrollHelper;
import com.sytarel.timeprints.mview.MultipleChoiceGridView;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.PhotoTools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加图片
 */
public class AddPicGalleryActivity extends BaseActivity implements ListItemClickHelp, View.OnClickListener {
	/**
	 * Grid of photoList entries; taps reach photoItemClick with the tapped view and its position.
	 */
	private MultipleChoiceGridView gridView;
	/**相册之前的一些设置*/
	private List<ImageBeanData> photoList = new ArrayList<ImageBeanData>();
	private List<PhotoFolderInfo> mAllPhotoFolderList = new ArrayList<PhotoFolderInfo>();
	/**
	 * Static, so it survives this instance; folderItemClick sets it to null or to the chosen
	 * folder's directory.
	 */
	protected static String mPhotoTargetFolder;
	private ListView mLvFolderList;
	private LinearLayout mLlFolderPanel;
	private LinearLayout mLlTitle;
	private TextView mTvSubTitle;
	private PhotoListAdapter mPhotoListAdapter;
	private FolderListAdapter mFolderListAdapter;

	private ImageView backImg;
	/**
	 * Built on the main thread with the other fields, so it is bound to the main looper; any
	 * message, whatever its contents, refreshes both adapters there.
	 */
	@SuppressLint("HandlerLeak") 
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mPhotoListAdapter.notifyDataSetChanged();
			mFolderListAdapter.notifyDataSetChanged();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_pic_gallery);
	    
	    // initGridView has to precede initData, since the loader's refresh message uses the
	    // adapters that initGridView creates.
	    initGridView();
	    setMyTitle();
	    initData();

	}

	/**
	 * 初始化相册
	 * */
	private void initGridView() {
		/**相册*/
		mLlFolderPanel = (LinearLayout) findViewById(R.id.ll_folder_panel);
		mTvSubTitle = (TextView) findViewById(R.id.tv_sub_title);
		mLlTitle = (LinearLayout) findViewById(R.id.ll_title);
		mLlTitle.setOnClickListener(this);
		mTvSubTitle.setOnClickListener(this);

		// Only the shorter side is passed on: for 1080x1920, whether portrait or landscape,
		// minSide is 1080.
		int width = DisplayUtil.getDisplayWidthPixels(this);
		int height = DisplayUtil.getDisplayheightPixels(this);
		// 屏幕较短的一边
		int minSide = Math.min(width, height);
		gridView = (MultipleChoiceGridView) findViewById(R.id.gv_photo_list);

		// The adapter holds the manager's select map itself, so the check marks it draws stay in
		// step with photoItemClick's toggles.
		mPhotoListAdapter = new PhotoListAdapter(this, photoList, MDImageManager.getInstance(this).getSelectMap(), minSide, this,1);

		mFolderListAdapter = new FolderListAdapter(this, mAllPhotoFolderList, GalleryFinal.getFunctionConfig());

		
		gridView.setAdapter(mPhotoListAdapter);
		
		// The helper becomes the grid's touch listener and must be enabled to act. Its edges are
		// set to 0 and to 10 dp, with dip2px converting the 10 dp to pixels for the current screen
		// density.
		GridViewAutoScrollHelper helper = new GridViewAutoScrollHelper(gridView);
	    helper.setMaximumEdges(0,DisplayUtil.dip2px(AddPicGalleryActivity.this, 10));
	    gridView.setOnTouchListener(helper);
	    helper.setEnabled(true);//开启自动滑动

		gridView.setOnClickPosListener(new MultipleChoiceGridView.OnClickPosListener() {
            @Override
            public void onClickPos(View v, int pos) {
                photoItemClick(v,pos);
            }
        });
		mLvFolderList = (ListView) findViewById(R.id.lv_folder_list);
		mLvFolderList.setAdapter(mFolderListAdapter);
		// The tapped position indexes mAllPhotoFolderList.
		mLvFolderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				folderItemClick(position);
			}
		});

	}

	/**初始化数据*/
	private void initData() {
		new Thread() {
			@Override
			public void run() {
				// The photo and folder queries run off the main thread; the folder query is also
				// handed the select map.
				final List<ImageBeanData> tmpList = PhotoTools.getAllPhotos(AddPicGalleryActivity.this);
				final List<PhotoFolderInfo> folderList = PhotoTools.getAllPhotoFolder(AddPicGalleryActivity.this, MDImageManager.getInstance(AddPicGalleryActivity.this).getSelectMap());
				// The lists the adapters hold change only on the main thread, right before the
				// refresh is sent.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						photoList.clear();
						photoList.addAll(tmpList);
						mAllPhotoFolderList.clear();
								mAllPhotoFolderList.addAll(folderList);
						// Queued on the handler, so both adapters refresh once this runnable has
						// finished filling the lists.
						handler.sendMessage(handler.obtainMessage());
					}
				});
			}
		}.start();
	}

	private void setMyTitle() {
		backImg = (ImageView) findViewById(R.id.iv_back);
		backImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Closes the screen without changing the selection map.
				finish();

			}
		});
	}

	/**
	 * 点击图片时切换选中状态
	 * */
	private void photoItemClick(final View v, int position) {
		ImageBeanData photo = photoList.get(position);

		// The selection is toggled in the manager before any view work; the returned flag chooses
		// the animation.
		final boolean isChecked = MDImageManager.getInstance(AddPicGalleryActivity.this).modifyResults(photo);

		final PhotoListAdapter.PhotoViewHolder photoViewHolder = (PhotoListAdapter.PhotoViewHolder) v.getTag();
		
		// A view without a holder tag cannot be animated, so the whole grid is redrawn from the
		// select map.
		if (null != photoViewHolder) {
			if (isChecked) {
				photoViewHolder.mIvCheck.setImageResource(R.drawable.chose2);
				// 动画
				ValueAnimator animator = ValueAnimator.ofFloat(1, 0.9f);
				// Over 500 ms the tile bounces from full size to 90% and, if it is a FrameLayout,
				// receives a #b0000000 foreground, a mostly opaque black in Color.parseColor's
				// #AARRGGBB notation.
				animator.setDuration(500);
				animator.setInterpolator(new BounceInterpolator());
				animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator arg0) {
						float cVal = (Float) arg0.getAnimatedValue();
						v.setScaleX(cVal);
						v.setScaleY(cVal);
						if (v instanceof FrameLayout) {
							((FrameLayout) v).setForeground(new ColorDrawable(Color.parseColor("#b0000000")));
						}
					}
				});
				animator.start();
			} else {
				photoViewHolder.mIvCheck.setImageResource(R.drawable.chose1);
				// Undoes the selected look: the tile grows from 90% back to full size and its
				// foreground becomes fully transparent.
				ValueAnimator animator = ValueAnimator.ofFloat(0.9f, 1);
				animator.setDuration(500);
				animator.setInterpolator(new BounceInterpolator());
				animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator arg0) {
						float cVal = (Float) arg0.getAnimatedValue();
						v.setScaleX(cVal);
						v.setScaleY(cVal);
						if (v instanceof FrameLayout) {
							((FrameLayout) v).setForeground(new ColorDrawable(Color.parseColor("#00000000")));
						}
					}
				});
				animator.start();
			}
		} else {
			mPhotoListAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 返回时刷新相册
	 * */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 111 refreshes, and only the photo adapter; onActivityResult already
		// runs on the main thread, so it calls the adapter directly.
		if(requestCode == 111){
			mPhotoListAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 退出时把当前列表恢复为第一个相册（全部图片）
	 */
	protected void onDestroy() {
		super.onDestroy();
		// When the loader has not yet filled the folder list it is empty, and the manager's
		// current list is left as it was.
		if(mAllPhotoFolderList.size() >0){
			PhotoFolderInfo photoFolderInfo = mAllPhotoFolderList.get(0);
			MDImageManager.getInstance(AddPicGalleryActivity.this).setCurrentList(photoFolderInfo.getPhotoList());
		}
		
	}

	/**设置 相册list 选择图片的 点击时*/
	private void folderItemClick(int position) {
		// The panel closes first. photoList is cleared and refilled in place because the adapter
		// reads that same list; a null folder photo list leaves the grid empty.
		mLlFolderPanel.setVisibility(View.GONE);
		photoList.clear();
		PhotoFolderInfo photoFolderInfo = mAllPhotoFolderList.get(position);
		if (null != photoFolderInfo.getPhotoList()) {
			photoList.addAll(photoFolderInfo.getPhotoList());
		}
		mPhotoListAdapter.notifyDataSetChanged();
		// The manager receives photoList itself, the same object that the next folder click clears
		// and refills.
		MDImageManager.getInstance(AddPicGalleryActivity.this).setCurrentList(photoList);
		// Position 0 sets the target folder to null. Elsewhere the cover photo's path supplies it,
		// so /storage/DCIM/Camera/a.jpg gives /storage/DCIM/Camera. A missing cover or an empty
		// path gives null.
		if (position == 0) {
			mPhotoTargetFolder = null;

		} else {
			ImageBeanData coverPhoto = photoFolderInfo.getCoverPhoto();
			if (null != coverPhoto && !StringUtils.isEmpty(coverPhoto.getUrl())) {
				File file = new File(coverPhoto.getUrl());

				mPhotoTargetFolder = file.getParent();
			} else {
				mPhotoTargetFolder = null;
			}

		}

		mTvSubTitle.setText(photoFolderInfo.getFolderName());
		// Marking the chosen folder and refreshing lets the folder list redraw its selected entry.
		mFolderListAdapter.setSelectFolder(photoFolderInfo);

		mFolderListAdapter.notifyDataSetChanged();

	}

	@Override
	public void onClick(View v) {
		// The title bar and the subtitle share one toggle for the folder panel; other view ids are
		// ignored.
		switch (v.getId()) {
			case R.id.ll_title:
			case R.id.tv_sub_title:
				// A shown panel is hidden with the flip-out animation; a hidden one gets the
				// flip-in animation attached before becoming visible.
				if (mLlFolderPanel.getVisibility() == View.VISIBLE) {
					mLlFolderPanel.setVisibility(View.GONE);
					mLlFolderPanel.setAnimation(AnimationUtils.loadAnimation(this, R.anim.gf_flip_horizontal_out));
				} else {
					mLlFolderPanel.setAnimation(AnimationUtils.loadAnimation(this, R.anim.gf_flip_horizontal_in));
					mLlFolderPanel.setVisibility(View.VISIBLE);
				}
				break;
		}
	}



	/**后退*/
	public void clickCancel(View v){
		// Back and done both only finish; neither touches the select map here.
		finish();
	}
	/**完成*/
	public void clickComplete(View v){
		finish();
	}

	/**
	 * Left empty; taps are handled through photoItemClick.
	 */
	@Override
	public void selectOnClick(View v, int position) {
	}

}
