/*
 * Same photo picker as the horizontal gallery but with a vertical layout: worker threads load the
 * picker result list, optionally without photos already placed on book pages, and post it to a
 * main-thread Handler that refills the grid. A tap usually checks the photo against the slot box
 * from "pageData" and delivers it by event or activity result, chosen by the "from" extra. When
 * "from" is EditBookPageActivity, a tap goes to the adapter's startOpenPhoto instead. The right
 * button opens AddPicGalleryActivity, and the list reloads when it returns.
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

public class GalleryVerticalActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared by reference with ChoosePhotoAdapter and only mutated in place, so
     * notifyDataSetChanged is enough to refresh the grid.
     */
    private List<ImageBeanData> galleryImageList = new ArrayList<>();
    private GridView galleryGrid;
    private BookData pageData;
    /**
     * Slot box size in pixels; left at 0 when pageData or imgIndex gives no valid slot, which lets
     * every non-negative photo size pass the check in itemClick.
     */
    private int maxWidth = 0, maxHeight = 0;
    private ChoosePhotoAdapter adapter;
    private int chooseMode = 0;
    private HashMap<String, ImageBeanData> hashMap = new HashMap<>();
    /**
     * Bound to the main Looper because the activity is constructed there; the loaders' threads
     * send it lists, and all view and list updates happen in handleMessage.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // With no List in obj (the unfiltered loader when the manager returns null) the grid
            // keeps its items, yet it is refreshed and reset still runs.
            if (msg.obj instanceof List) {
                galleryImageList.clear();
                galleryImageList.addAll((List<ImageBeanData>) msg.obj);
            }
            adapter.notifyDataSetChanged();
            // what is always 0 from both loaders here, so reset follows every load.
            if (msg.what == 0) {
                reset();
            }
        }
    };

    private String from;
    private int pageIndex;
    private int imgIndex;
    private TextView rightTv;
    LinearLayout llGalleryGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_vertical);
        // Order matters: initView creates the adapter, rightTv and mLlTitle before initData starts
        // a load whose handler message uses them.
        initView();
        initData();
    }

    private void initView() {
        // imgIndex is needed now so initMaxWidthAndHeight can size the box before the adapter is
        // built with those values.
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

        // Looked up together with the grid; package-private, unlike the other view fields.
        llGalleryGrid = this.findViewById(R.id.ll_gallery_grid);
        galleryGrid = this.findViewById(R.id.gallery_grid);
        // maxWidth and maxHeight are copied into the adapter here as ints, so they must already be
        // final by this point.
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
        // The static ConstantUtil.isHide flag survives this screen and is shared with
        // GalleryActivity; changing the box reloads the list with the matching loader.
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
        // Posts a fresh copy of the manager's result list from a worker thread, leaving the
        // manager's own list untouched by the grid.
        new Thread() {
            @Override
            public void run() {
                ArrayList<ImageBeanData> list = MDImageManager.getInstance(GalleryVerticalActivity.this).getResultList();
                Message message = handler.obtainMessage();
                message.what = 0;
                if (list != null) {
                    message.obj = new ArrayList<>(list);
                }
                handler.sendMessage(message);
            }
        }.start();
    }

    private void checkedChosen() {
        new Thread() {
            @Override
            public void run() {
                ArrayList<ImageBeanData> list = MDImageManager.getInstance(GalleryVerticalActivity.this).getResultList();
                Message message = handler.obtainMessage();
                message.what = 0;
                // Uses the on-screen items when the manager returns no list, then strips used
                // photos from that copy.
                ArrayList<ImageBeanData> newList = new ArrayList<>(list != null ? list : galleryImageList);
                HashMap<String, ImageBeanData> selectMap = MDImageManager.getInstance(GalleryVerticalActivity.this).getSelectMap();

                ArrayList<BookData> pList = BookManager.getInstance().getPageList();

                // For each image on each page in BookManager, a URL present in the select map
                // removes that map's ImageBeanData from the copy. For example, a photo used on any
                // page is no longer offered.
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
     * Routes the chosen bean by "from". EditBookActivity gets a SetImageBeanEvent (edit flag
     * cleared) for pageIndex and imgIndex. EditPhotoActivity gets result code 101 with an
     * "imgBean" extra. Any other caller, including EditBookPageActivity, gets nothing, and the
     * activity stays open.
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
     * After each load, the right button starts the add-photo screen and the title bar, one of the
     * folder-panel toggles, is hidden.
     */
    public void reset() {
        rightTv.setOnClickListener(gotoListener);
        mLlTitle.setVisibility(View.GONE);
    }

    View.OnClickListener gotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens AddPicGalleryActivity, where the horizontal screen opens
            // AddEditPicGalleryActivity; request 333 makes the return reload the list.
            Intent in = new Intent(GalleryVerticalActivity.this, AddPicGalleryActivity.class);
            startActivityForResult(in, 333);
        }
    };

    /**
     * Missing "pageIndex" and "imgIndex" extras fall back to 0, and the first load follows the
     * current isHide setting.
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
     * The range check keeps a stale or negative imgIndex from indexing the page; in that case the
     * box stays 0×0.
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
        // A result with request 111 and code 222 takes the image from "data" and passes it to
        // clickSure directly, skipping the size check.
        if (requestCode == 111 && resultCode == 222) {
            ImageBeanData imgBean = (ImageBeanData) data.getSerializableExtra("data");
            clickSure(imgBean);
        }
        // Coming back from the add-photo screen under request 333 reloads the grid regardless of
        // the result code.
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
     * The confirm callback is the only path to clickSure here; dismissing the dialog leaves the
     * selection open.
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

        // A caller of EditBookPageActivity gets no size check or delivery; the tap position and 6
        // are passed to the adapter's startOpenPhoto.
        if ("EditBookPageActivity".equals(from)) {
            adapter.startOpenPhoto(position, 6);
        } else {
            // Too small when either side times 1.1 is below the box. For a 600×600 box, a 500×700
            // photo gives 550 < 600 and asks first. A 550×550 photo gives 605 on both sides and is
            // delivered.
            if (data.getWidth() * 1.1f < maxWidth ||
                    data.getHeight() * 1.1f < maxHeight) {
                showAlertDialog(data);
            } else {
                clickSure(data);
            }
        }

    }

    private LinearLayout mLlFolderPanel;
    private FolderListAdapter mFolderListAdapter;
    private ListView mLvFolderList;
    private TextView mTvSubTitle;
    private LinearLayout mLlTitle;
    /**
     * Static, so the folder chosen in folderItemClick is shared across instances and visible to
     * the package and subclasses.
     */
    protected static String mPhotoTargetFolder;//当前选中的目录

    /**
     * Hides the panel, then refills the grid from the tapped folder, leaving it empty when that
     * folder has no photo list.
     */
    private void folderItemClick(int position) {
        mLlFolderPanel.setVisibility(View.GONE);
        galleryImageList.clear();

        PhotoFolderInfo folder = mAllPhotoFolderList.get(position);
        if (folder.getPhotoList() != null) {
            galleryImageList.addAll(folder.getPhotoList());
        }
        adapter.notifyDataSetChanged();
        // Index 0 leaves no target folder. Other folders take the parent directory of the cover
        // photo, so /sdcard/Pictures/b.png gives /sdcard/Pictures, with null when the cover or its
        // URL is missing.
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
     * Created at construction, before initView gives the same instance to FolderListAdapter, so
     * list and adapter positions always agree.
     */
    private List<PhotoFolderInfo> mAllPhotoFolderList = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_title:
            case R.id.tv_sub_title:
                // Shows or hides the folder panel with the flip animations: the out animation is
                // attached after GONE, and the in animation before VISIBLE.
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
