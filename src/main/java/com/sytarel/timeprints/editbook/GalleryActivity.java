/*
 * Lets the user pick one photo for an image slot of a book page, then hands it back as an EventBus
 * event or as an activity result, depending on the "from" extra. Worker threads read the picker
 * result list from MDImageManager and can drop photos whose URLs are already placed on a page in
 * BookManager. They post the new list to a main-thread Handler that refills the grid. A tapped
 * photo is checked against the slot's box size from the "pageData" extra. A folder panel, toggled
 * from the title, can swap the grid for one folder's photos.
 */
package com.sytarel.timeprints.editbook;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.adapter.ChoosePhotoAdapter;
import com.sytarel.timeprints.editbook.adapter.FolderListAdapter;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.picker.MDImageManager;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;
import com.sytarel.timeprints.event.SetImageBeanEvent;
import com.sytarel.timeprints.galleryfianl.GalleryFinal;
import com.sytarel.timeprints.model.PhotoFolderInfo;
import com.sytarel.timeprints.mview.MyCustomDialogManager;
import com.sytarel.timeprints.utils.BookManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GalleryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Backing list shared by reference with the grid adapter; it is only cleared and refilled in
     * place, so the adapter keeps the same instance and just needs notifyDataSetChanged.
     */
    private List<ImageBeanData> galleryImageList = new ArrayList<>();
    private GridView galleryGrid;
    private BookData pageData;
    /**
     * Pixel size of the target image box; both stay 0 when no valid slot is found, and then the
     * size check in itemClick passes for any non-negative photo size.
     */
    private int maxWidth = 0, maxHeight = 0;
    private ChoosePhotoAdapter adapter;
    private int chooseMode = 0;
    private HashMap<String, ImageBeanData> hashMap = new HashMap<>();
    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so it is bound to that Looper and handleMessage runs there; worker threads hand lists over
     * through it instead of touching views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A message without a List (the unfiltered loader sends none when the manager returns
            // null) keeps the current items but still refreshes the grid and calls reset.
            if (msg.obj instanceof List) {
                galleryImageList.clear();
                galleryImageList.addAll((List<ImageBeanData>) msg.obj);
            }
            adapter.notifyDataSetChanged();
            // Both loaders send what = 0, so every finished load rewires the right button and
            // hides the title bar.
            if (msg.what == 0) {

                reset();
            }
        }
    };
    private String from;
    private int pageIndex;
    private int imgIndex;
    private TextView rightTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // initView must come first: it builds the adapter and finds rightTv and mLlTitle, which
        // the handler uses when the load started by initData finishes.
        initView();
        initData();
    }

    private void initView() {
        // imgIndex is read here, before initData reads it again, because the box size must be
        // known before the adapter is constructed.
        pageData = (BookData) getIntent().getSerializableExtra("pageData");
        imgIndex = getIntent().getIntExtra("imgIndex", 0);
        initMaxWidthAndHeight();
        rightTv = findViewById(R.id.choose_cancel_btn);
        findViewById(R.id.choose_back_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        galleryGrid = (GridView) this.findViewById(R.id.gallery_grid);
        // The adapter gets maxWidth and maxHeight as int values once, at construction, so later
        // changes to these fields would not reach it.
        adapter = new ChoosePhotoAdapter(this, galleryImageList, chooseMode, maxWidth, maxHeight);
        galleryGrid.setAdapter(adapter);
        galleryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                itemClick(position);
            }
        });
        mLvFolderList = (ListView) findViewById(R.id.lv_folder_list);
        mFolderListAdapter = new FolderListAdapter(this, mAllPhotoFolderList, GalleryFinal.getFunctionConfig());
        mLvFolderList.setAdapter(mFolderListAdapter);
        mLvFolderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                folderItemClick(position);
            }
        });
        // ConstantUtil.isHide is static, so the checkbox state carries over to later openings and
        // to the vertical gallery; each toggle reloads the grid with or without photos already
        // used in the book.
        CheckBox imageView = (CheckBox) findViewById(R.id.chose);
        imageView.setChecked(ConstantUtil.isHide);
        imageView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                ConstantUtil.isHide = b;
                if (ConstantUtil.isHide)
                    checkedChosen();
                else
                    notCheckedChosen();

            }
        });
        mLlFolderPanel = (LinearLayout) findViewById(R.id.ll_folder_panel);
        mTvSubTitle = (TextView) findViewById(R.id.tv_sub_title);
        mLlTitle = (LinearLayout) findViewById(R.id.ll_title);
        mLlTitle.setOnClickListener(this);
        mTvSubTitle.setOnClickListener(this);
    }

    private void notCheckedChosen() {
        // Reads the manager's result list off the main thread and posts a copy, so later changes
        // inside the manager do not alter the grid's list.
        new Thread() {
            @Override
            public void run() {
                ArrayList<ImageBeanData> list = MDImageManager.getInstance(GalleryActivity.this).getResultList();
                Message message = handler.obtainMessage();
                message.what = 0;
                if (list != null) {
                    message.obj = new ArrayList<>(list);
                }
                handler.sendMessage(message);
            }
        }.start();
    }

    /**
     * Same load as notCheckedChosen, but it also filters out photos already placed on book pages.
     */
    private void checkedChosen() {
        new Thread() {
            @Override
            public void run() {
                ArrayList<ImageBeanData> list = MDImageManager.getInstance(GalleryActivity.this).getResultList();
                Message message = handler.obtainMessage();
                message.what = 0;
                // Falls back to the grid's current items when the manager has no result list, so
                // the filter still applies to what is on screen.
                ArrayList<ImageBeanData> newList = new ArrayList<>(list != null ? list : galleryImageList);
                HashMap<String, ImageBeanData> selectMap = MDImageManager.getInstance(GalleryActivity.this).getSelectMap();

                ArrayList<BookData> pList = BookManager.getInstance().getPageList();

                // Walks every image of every page; when its URL is a key in the select map, the
                // ImageBeanData mapped to that URL is removed from the copy. For example, if a.jpg
                // sits on page 2 and is in the map, its entry leaves the grid while unused photos
                // stay.
                for (int i = 0; i < pList.size(); i++) {
                    List<ImageBeanData> imglist = pList.get(i).getImgBeanList();

                    for (int j = 0; j < imglist.size(); j++) {
                        ImageBeanData imageBeanData = imglist.get(j);
                        if (selectMap.containsKey(imageBeanData.getUrl())) {
                            newList.remove(selectMap.get(imageBeanData.getUrl()));
                        }
                    }
                }
                message.obj = newList;
                handler.sendMessage(message);

            }
        }.start();
    }

    /**
     * The "from" extra picks the route. For EditBookActivity it clears the edit flag and posts a
     * SetImageBeanEvent with pageIndex and imgIndex. For EditPhotoActivity it returns the bean as
     * the "imgBean" extra with result code 101. Any other value does nothing, and the screen stays
     * open.
     */
    private void clickSure(ImageBeanData data) {
        if ("EditBookActivity".equals(from)) {
            data.setIsEdit(false);
            EventBus.getDefault().post(new SetImageBeanEvent(pageIndex, imgIndex, data));
            finish();
        } else if ("EditPhotoActivity".equals(from)) {
            Intent in = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("imgBean", data);
            in.putExtras(bundle);
            setResult(101, in);
            finish();
        }
    }

    /**
     * Runs after each load: points the right button at the add-photo gallery and hides the title
     * bar, one of the two views that toggle the folder panel.
     */
    public void reset() {
        rightTv.setOnClickListener(gotoListener);
        mLlTitle.setVisibility(View.GONE);
    }

    View.OnClickListener gotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Request code 333 makes onActivityResult reload the list when that screen returns,
            // whatever its result code.
            Intent in = new Intent(GalleryActivity.this, AddEditPicGalleryActivity.class);
            startActivityForResult(in, 333);
        }
    };

    /**
     * pageIndex and imgIndex default to 0 when the caller leaves them out.
     */
    private void initData() {
        this.from = getIntent().getStringExtra("from");
        pageIndex = getIntent().getIntExtra("pageIndex", 0);
        imgIndex = getIntent().getIntExtra("imgIndex", 0);

        if (ConstantUtil.isHide)
            checkedChosen();
        else
            notCheckedChosen();

    }

    /**
     * Takes the box only when imgIndex is a valid position; for example, with three images and
     * imgIndex 3 both sizes stay 0.
     */
    private void initMaxWidthAndHeight() {
        if (pageData != null && imgIndex >= 0 && imgIndex < pageData.getImgBeanList().size()) {
            maxWidth = pageData.getImgBeanList().get(imgIndex).getImgBox().getWidth();
            maxHeight = pageData.getImgBeanList().get(imgIndex).getImgBox().getHeight();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 111/222 result carries the image in its "data" extra and goes straight to clickSure,
        // without the size check a grid tap gets.
        if (requestCode == 111 && resultCode == 222) {
            ImageBeanData imgBean = (ImageBeanData) data.getSerializableExtra("data");
            clickSure(imgBean);
        }
        // Returning from the add-photo gallery reloads the list with the current isHide setting,
        // so the grid reflects the manager's list after that screen.
        if (requestCode == 333) {
            if (ConstantUtil.isHide)
                checkedChosen();
            else
                notCheckedChosen();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        galleryImageList.clear();
        galleryGrid = null;
    }

    /**
     * Shows a confirmation dialog (its text warns that the image has too few pixels) and delivers
     * the bean only from the confirm callback.
     */
    private void showAlertDialog(final ImageBeanData bean) {
        MyCustomDialogManager.showMCD3(this, "当前图片像素不足，仍然选择？", new MyCustomDialogManager.IClick3() {
            @Override
            public void iclickSure() {
                clickSure(bean);
            }
        });

    }

    private void itemClick(int position) {
        ImageBeanData data = galleryImageList.get(position);


        // A photo counts as too small when 110% of either side is still below the box. For a
        // 1000×800 box, a 900×900 photo gives 990 < 1000 and opens the dialog. A 910×900 photo
        // gives 1001 and 990, so it is delivered at once.
        if (data.getWidth() * 1.1f < maxWidth ||
                data.getHeight() * 1.1f < maxHeight) {
            showAlertDialog(data);
        } else {
            clickSure(data);
        }
    }

    private LinearLayout mLlFolderPanel;
    private FolderListAdapter mFolderListAdapter;
    private ListView mLvFolderList;
    private TextView mTvSubTitle;
    private LinearLayout mLlTitle;
    /**
     * Static, so the value set by folderItemClick is shared by every instance and readable from
     * this package and subclasses.
     */
    protected static String mPhotoTargetFolder;//当前选中的目录
    /**
     * Closes the panel and replaces the grid contents with the tapped folder's photos, or leaves
     * the grid empty if that folder's list is null.
     */
    private void folderItemClick(int position) {
        mLlFolderPanel.setVisibility(View.GONE);
        galleryImageList.clear();

        PhotoFolderInfo folder = mAllPhotoFolderList.get(position);
        if (folder.getPhotoList() != null) {
            galleryImageList.addAll(folder.getPhotoList());
        }
        adapter.notifyDataSetChanged();
        // Position 0 clears the target folder. Other positions use the parent directory of the
        // cover photo's path, so /sdcard/DCIM/a.jpg gives /sdcard/DCIM. It is null when there is
        // no cover or its URL is empty.
        if (position == 0) {
            mPhotoTargetFolder = null;
        } else {
            ImageBeanData photo = folder.getCoverPhoto();
            if (photo != null && !StringUtils.isEmpty(photo.getUrl())) {
                mPhotoTargetFolder = new File(photo.getUrl()).getParent();
            } else {
                mPhotoTargetFolder = null;
            }
        }

        mTvSubTitle.setText(folder.getFolderName());
        mFolderListAdapter.setSelectFolder(folder);
        mFolderListAdapter.notifyDataSetChanged();
    }
    /**
     * Field initializers run at construction, so this list exists before initView hands it to
     * FolderListAdapter even though it is declared lower down; clicked positions index straight
     * into it.
     */
    private List<PhotoFolderInfo> mAllPhotoFolderList = new ArrayList<>();
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_title:
            case R.id.tv_sub_title:
                // Toggles the folder panel: hiding sets GONE before attaching the out animation,
                // showing attaches the in animation before making it visible.
                if (mLlFolderPanel.getVisibility() == View.VISIBLE) {
                    mLlFolderPanel.setVisibility(View.GONE);
                    mLlFolderPanel.setAnimation(AnimationUtils.loadAnimation(this, R.anim.gf_flip_horizontal_out));
                } else {
                    mLlFolderPanel.setAnimation(AnimationUtils.loadAnimation(this, R.anim.gf_flip_horizontal_in));
                    mLlFolderPanel.setVisibility(View.VISIBLE);
                }
                break;

            default:
                break;
        }
    }
}
