/*
 * Shows the device's photos as a multi-select grid with a switchable folder list, and keeps the
 * selection in MDImageManager's select map, keyed by photo URL. onCreateView builds the views and
 * adapters once. getPhotos then loads all folders on a background thread and passes them to the
 * handler, which fills the folder list and shows the first folder's photos. Tapping a folder
 * replaces the grid's contents, and tapping a photo or its check mark toggles it in the select map
 * within the configured maximum, then sends the new count to the hosting PhotoPickerActivity.
 * onDestroy nulls the adapters so that a late load result is dropped.
 */
package com.sytarel.timeprints.editbook.fragment;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.PhotoPickerActivity;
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
import com.sytarel.timeprints.utils.SharedPreferencesUtils;
import com.sytarel.timeprints.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener,ListItemClickHelp {

	/**
	 * Inflated once and kept, so a later onCreateView returns the same tree without rebuilding
	 * adapters or reloading photos.
	 */
	private View view;


	private MultipleChoiceGridView mGvPhotoList;
	private ListView mLvFolderList;
	private LinearLayout mLlTitle;
	private TextView mTvSubTitle;
	private LinearLayout mLlFolderPanel;
	private ImageView mIvBack;
	/**
	 * Smaller of screen width and height in pixels, given to the photo adapter; for example 1080 x
	 * 1920 gives 1080.
	 */
	protected int mRowWidth;
	/**
	 * Parent directory of the chosen folder's cover photo, or null for the first folder or when
	 * the cover has no URL; it is static, so every instance shares it, and it is reset on each
	 * first inflate.
	 */
	protected static String mPhotoTargetFolder;
	private TextView mTvEmptyView;

	/**
	 * Folders handed to the folder adapter at creation; the list is cleared and refilled in place
	 * and never reassigned.
	 */
	private List<PhotoFolderInfo> mAllPhotoFolderList;
	/**
	 * Photos of the folder shown in the grid, indexed by the grid positions the click handlers
	 * receive; each refill from a non-null folder also registers it with MDImageManager as the
	 * current list.
	 */
	private List<ImageBeanData> mCurPhotoList;
	private List<Integer> positions;

	private PhotoListAdapter mPhotoListAdapter;
	private FolderListAdapter mFolderListAdapter;
	private LinearLayout cancelLayout;


	/**
	 * The message code that refreshAdapter posts and the handler matches.
	 */
	private final int HANDLER_REFRESH_LIST_EVENT = 1002;

	private int curRow = 0;

	/**
	 * Built without a Looper argument, so it runs on the looper of the thread that creates the
	 * fragment; the loader thread reaches the lists only through it.
	 */
	private Handler mHanlder = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case HANDLER_REFRESH_LIST_EVENT:
				// A load that ends after the fragment is destroyed has nothing left to show.
				if (mPhotoListAdapter == null) {
					break;
				}
				// The cast matches the object refreshAdapter puts in obj.
				List<PhotoFolderInfo> allList = (List<PhotoFolderInfo>) msg.obj;
				mAllPhotoFolderList.clear();
				mAllPhotoFolderList.addAll(allList);
				mCurPhotoList.clear();
				// The first folder is the one shown after loading; with no folders, or a null
				// photo list, the grid stays empty.
				if (allList.size() > 0 && allList.get(0).getPhotoList() != null) {
					mCurPhotoList.addAll(allList.get(0).getPhotoList());
					MDImageManager.getInstance(getActivity()).setCurrentList(mCurPhotoList);
				}
				refreshSelectCount();
				mPhotoListAdapter.notifyDataSetChanged();
				mFolderListAdapter.notifyDataSetChanged();
				// Index 0 is the folder whose photos were just put in the grid; the empty text is
				// only replaced when that folder has no photos.
				if (mAllPhotoFolderList.get(0).getPhotoList() == null
						|| mAllPhotoFolderList.get(0).getPhotoList().size() == 0) {
					mTvEmptyView.setText(R.string.no_photo);
				}
				// Re-enables the controls that getPhotos disabled while loading.
				mGvPhotoList.setEnabled(true);
				mLlTitle.setEnabled(true);
				break;

			default:
				break;
			}
		};
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(R.layout.gf_activity_photo_select,
					container, false);

			// Reset so a new picker starts from the first folder instead of a value left by an
			// earlier instance.
			mPhotoTargetFolder = null;

			findViews(view);
			setListener();

			mAllPhotoFolderList = new ArrayList<PhotoFolderInfo>();
			mFolderListAdapter = new FolderListAdapter(getActivity(), mAllPhotoFolderList,
					GalleryFinal.getFunctionConfig());
			mLvFolderList.setAdapter(mFolderListAdapter);

			mCurPhotoList = new ArrayList<ImageBeanData>();
			mRowWidth = Math.min(
					DisplayUtil.getDisplayWidthPixels(getActivity()),
					DisplayUtil.getDisplayheightPixels(getActivity()));
			mPhotoListAdapter = new PhotoListAdapter(getActivity(), mCurPhotoList,
					MDImageManager.getInstance(getActivity()).getSelectMap(), mRowWidth,this,1);
			mGvPhotoList.setAdapter(mPhotoListAdapter);

			GridViewAutoScrollHelper helper = new GridViewAutoScrollHelper(
					mGvPhotoList);
			helper.setMaximumEdges(0, DisplayUtil.dip2px(getActivity(), 10));
			mGvPhotoList.setOnTouchListener(helper);
			helper.setEnabled(true);

			// The empty text starts as the waiting message from getPhotos and is switched to
			// no_photo when the shown folder is empty.
			mGvPhotoList.setEmptyView(mTvEmptyView);
			// Photo taps reported by the grid go through photoItemClick, which animates the cell.
			mGvPhotoList.setOnClickPosListener(new MultipleChoiceGridView.OnClickPosListener() {

				@Override
				public void onClickPos(View view, int selectPosition) {
					photoItemClick(view, selectPosition);
				}
			});
			refreshSelectCount();
			// Runs after the adapters exist, because the handler refreshes them when the load
			// finishes.
			getPhotos();

			if (GalleryFinal.getCoreConfig() != null
					&& GalleryFinal.getCoreConfig().getPauseOnScrollListener() != null) {
				mGvPhotoList.setOnScrollListener(GalleryFinal.getCoreConfig()
						.getPauseOnScrollListener());
			}
		}
		return view;
	}

	// 根据屏幕坐标估算所在的格子序号（按每行 4 列计算）
	private int getGridViewPostion(float x, float y) {
		// Uses the first visible child's screen position and size as the cell geometry for the
		// whole grid.
		View view = mGvPhotoList.getChildAt(0);
		int[] iLocation = new int[2];

		view.getLocationOnScreen(iLocation);

		int iHeight = view.getMeasuredHeight();
		int iWidth = view.getMeasuredWidth();
		if (x < mGvPhotoList.getLeft() && x > mGvPhotoList.getRight()
				&& y < mGvPhotoList.getTop() && y > mGvPhotoList.getBottom()) {
			return -1;
		}
		// Adding one when the offset is not an exact multiple makes the row 1-based: with 100 px
		// cells and an offset of 150, 1.5 becomes 2.5 and truncates to row 2.
		float iRowNum = (y - iLocation[1]) / iHeight;
		if ((y - iLocation[1]) % iHeight != 0) {
			iRowNum++;
		}
		float iColumnNum = (x - iLocation[0]) / iWidth;
		if ((x - iLocation[0]) % iWidth != 0) {
			iColumnNum++;
		}
		// Converts the 1-based row and column to a 0-based index with 4 per row: row 2, column 2
		// gives (2-1)*4+2-1 = 5.
		return Math.abs(((int) iRowNum - 1) * 4 + (int) iColumnNum - 1);
	}

	private void findViews(View viewa) {
		mGvPhotoList = (MultipleChoiceGridView) viewa.findViewById(R.id.gv_photo_list);
		mLvFolderList = (ListView) viewa.findViewById(R.id.lv_folder_list);
		mTvSubTitle = (TextView) viewa.findViewById(R.id.tv_sub_title);
		mLlFolderPanel = (LinearLayout) viewa.findViewById(R.id.ll_folder_panel);
		mIvBack = (ImageView) viewa.findViewById(R.id.iv_back);
		mTvEmptyView = (TextView) viewa.findViewById(R.id.tv_empty_view);
		mLlTitle = (LinearLayout) viewa.findViewById(R.id.ll_title);
		cancelLayout=(LinearLayout) viewa.findViewById(R.id.cancel_layout);
		// The cancel bar closes the whole activity, whether or not the folder panel is open.
		cancelLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});


		setTitle();

	}
	private void setTitle(){
	int type =(int) SharedPreferencesUtils.get(getActivity(),"book_type_pos",0);
	}

	private void setListener() {
		// The title bar, its subtitle and the back icon go to onClick, and folder rows go to
		// onItemClick; the grid is also registered there, but that switch ignores it, so photo
		// taps arrive through the OnClickPosListener.
		mLlTitle.setOnClickListener(this);
		mIvBack.setOnClickListener(this);
		mTvSubTitle.setOnClickListener(this);

		mLvFolderList.setOnItemClickListener(this);
		mGvPhotoList.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_title:
		case R.id.tv_sub_title:
			// Toggles the folder panel: the out animation is attached after hiding it and the in
			// animation before showing it.
			if (mLlFolderPanel.getVisibility() == View.VISIBLE) {
				mLlFolderPanel.setVisibility(View.GONE);
				mLlFolderPanel.setAnimation(AnimationUtils.loadAnimation(
						getActivity(), R.anim.gf_flip_horizontal_out));
			} else {
				mLlFolderPanel.setAnimation(AnimationUtils.loadAnimation(
						getActivity(), R.anim.gf_flip_horizontal_in));
				mLlFolderPanel.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.iv_back:
			if (mLlFolderPanel.getVisibility() == View.VISIBLE) {
				// Reuses the title toggle to close the panel, so back first closes an open panel
				// and only a second back finishes the activity.
				mLlTitle.performClick();
			} else {
				getActivity().finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.lv_folder_list:
			folderItemClick(position);
			break;
		default:
			break;
		}
	}

	private void folderItemClick(int position) {
		mLlFolderPanel.setVisibility(View.GONE);
		mCurPhotoList.clear();

		// The position indexes mAllPhotoFolderList directly, so it must match the order the folder
		// adapter shows.
		PhotoFolderInfo info = mAllPhotoFolderList.get(position);
		if (info.getPhotoList() != null) {
			mCurPhotoList.addAll(info.getPhotoList());
			MDImageManager.getInstance(getActivity()).setCurrentList(mCurPhotoList);
		}
		mPhotoListAdapter.notifyDataSetChanged();
		// Folder 0 has no target folder; any other uses the parent directory of its cover photo,
		// so a cover URL /a/b/c.jpg gives /a/b.
		if (position == 0) {
			mPhotoTargetFolder = null;
		} else {
			ImageBeanData imageBeanData = info.getCoverPhoto();

			if (imageBeanData == null
					|| StringUtils.isEmpty(imageBeanData.getUrl())) {
				mPhotoTargetFolder = null;
			} else {
				File targetFolder = new File(imageBeanData.getUrl());
				mPhotoTargetFolder = targetFolder.getParent();

			}
		}

		mTvSubTitle.setText(info.getFolderName());
		mFolderListAdapter.setSelectFolder(info);
		mFolderListAdapter.notifyDataSetChanged();
		// The empty text is only changed for an empty folder; for a non-empty one the grid hides
		// its empty view by itself.
		if (mCurPhotoList.size() == 0) {
			mTvEmptyView.setText(R.string.no_photo);
		}
	}

	private void photoItemClick(View view, int selectPosition) {
		ImageBeanData imageBeanData = mCurPhotoList.get(selectPosition);
		boolean isCheck;
		// A photo counts as selected when the select map has an entry for its URL.
		if (MDImageManager.getInstance(getActivity()).getSelectMap()
				.get(imageBeanData.getUrl()) == null) {
			isCheck = true;
			// Refuses a new pick once the map holds exactly the configured maximum; returning here
			// leaves the map, the results and the count unchanged.
			if (GalleryFinal.getFunctionConfig() != null
					&& GalleryFinal.getFunctionConfig().isMutiSelect()
					&& MDImageManager.getInstance(getActivity())
							.getSelectMap().size() == GalleryFinal
							.getFunctionConfig().getMaxSize()) {
				ToastUtils.showShort(getString(R.string.select_max_tips));
				return;
			}
			MDImageManager.getInstance(getActivity())
					.addSelect(imageBeanData.getUrl(), imageBeanData);
		} else {
			isCheck = false;
			MDImageManager.getInstance(getActivity()).deleteSelect(
					imageBeanData.getUrl());
		}
		// Runs after the map changes, both when adding and when removing, so the results follow
		// the map.
		MDImageManager.getInstance(getActivity()).modifyResults((PhotoPickerActivity)getActivity(), imageBeanData);
		refreshSelectCount();
		// A tagged holder lets the tapped cell update in place with an animation; without one the
		// whole grid is redrawn from the select map.
		PhotoListAdapter.PhotoViewHolder holder = (PhotoListAdapter.PhotoViewHolder) view.getTag();
		if (holder != null) {
			if (isCheck) {
				holder.mIvCheck.setImageResource(R.drawable.chose2);
				// 选中：缩小并加上半透明遮罩
				ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.9f);
				animator.setDuration(500);
				animator.setInterpolator(new BounceInterpolator());
				animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						float curValue = (float) animation.getAnimatedValue();
						view.setScaleX(curValue);
						view.setScaleY(curValue);
						// The overlay is reapplied on each frame, and only when the cell is a
						// FrameLayout.
						if(view instanceof FrameLayout){
							((FrameLayout) view).setForeground(new ColorDrawable(Color.parseColor("#b0000000")));
						}
					}
				});
				animator.start();
			} else {
				holder.mIvCheck.setImageResource(R.drawable.chose1);
				// 取消选中：恢复大小并去掉遮罩
				ValueAnimator animator = ValueAnimator.ofFloat(0.9f, 1.0f);
				animator.setInterpolator(new BounceInterpolator());
				animator.setDuration(500);
				animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						float curValue = (float) animation.getAnimatedValue();
						view.setScaleX(curValue);
						view.setScaleY(curValue);
						if(view instanceof FrameLayout) {
							((FrameLayout) view).setForeground(new ColorDrawable(Color.parseColor("#00000000")));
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
	 * Redraws check states from the select map and resends the count; it does not reload the
	 * folders.
	 */
	public void updatePhoneAdapter(){
		mPhotoListAdapter.notifyDataSetChanged();
		refreshSelectCount();
	}

	
	/**
	 * Sends the size of MDImageManager's result list to the host activity as a string. Any
	 * exception is caught and the update skipped, for example a null activity after detach or a
	 * host that is not a PhotoPickerActivity.
	 */
	public void refreshSelectCount(){
		try {
		((PhotoPickerActivity)getActivity()).updateGallerySize(MDImageManager
				.getInstance(getActivity()).getResultList().size()
				+ "");
	} catch (Exception e) {
	}
	}

	public void getPhotos() {
		mTvEmptyView.setText(R.string.waiting);
		// Disables the grid and title while the lists are empty; the handler re-enables them when
		// the load result arrives.
		mGvPhotoList.setEnabled(false);
		mLlTitle.setEnabled(false);
		new Thread() {
			@Override
			public void run() {
				super.run();
				
				// Runs off the main thread and passes the current select map along with the
				// activity.
				List<PhotoFolderInfo> allList = PhotoTools.getAllPhotoFolder(
						getActivity(), MDImageManager.getInstance(
								getActivity()).getSelectMap());
				
				refreshAdapter(allList);
			};
		}.start();
	}
	
	private void refreshAdapter(List<PhotoFolderInfo> allList){
		// The loaded folders go through the main-thread handler with a 100 ms delay, so the lists
		// are refilled there rather than on the loader thread.
		mHanlder.sendMessageDelayed(mHanlder.obtainMessage(HANDLER_REFRESH_LIST_EVENT, allList), 100);
	}
	

	@Override
	public void selectOnClick(View view, int position) {

		ImageBeanData imageBeanData = mCurPhotoList.get(position);
		boolean isCheck;
		if (MDImageManager.getInstance(getActivity()).getSelectMap()
				.get(imageBeanData.getUrl()) == null) {
			isCheck = true;
			// Unlike photoItemClick, this reads the function config without a null check first.
			if (GalleryFinal.getFunctionConfig().isMutiSelect()
					&& MDImageManager.getInstance(getActivity())
					.getSelectMap().size() == GalleryFinal
					.getFunctionConfig().getMaxSize()) {
				ToastUtils.showShort(getString(R.string.select_max_tips));
				return;
			}
			MDImageManager.getInstance(getActivity())
					.addSelect(imageBeanData.getUrl(), imageBeanData);
		} else {
			isCheck = false;
			MDImageManager.getInstance(getActivity()).deleteSelect(
					imageBeanData.getUrl());
		}
		MDImageManager.getInstance(getActivity()).modifyResults((PhotoPickerActivity)getActivity(), imageBeanData);
		refreshSelectCount();
		PhotoListAdapter.PhotoViewHolder holder = (PhotoListAdapter.PhotoViewHolder) view.getTag();
		if (holder != null) {
			if (isCheck){
				holder.mIvCheck.setImageResource(R.drawable.chose2);
			}else {
				holder.mIvCheck.setImageResource(R.drawable.chose1);
			}
		} else {
			mPhotoListAdapter.notifyDataSetChanged();
		}

	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// A null photo adapter makes a pending refresh message exit early; the lists are cleared
		// but stay non-null.
		mPhotoListAdapter=null;
		mFolderListAdapter=null;
		mAllPhotoFolderList.clear();
		mCurPhotoList.clear();
		// Detaches the grid's position listener so taps no longer reach photoItemClick.
		mGvPhotoList.removeOnClickPosListener();
	}
}
