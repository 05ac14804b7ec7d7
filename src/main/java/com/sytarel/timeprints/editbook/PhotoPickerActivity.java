/*
 * Drives a two-step flow for picking photos and grouping them into book pages. A SelectFragment is
 * shown first, and gotoAddPicFragment swaps in an AddPicFragment above a horizontal gallery strip.
 * The strip is bound to originalListCopy, a working copy of MDImageManager's picked list. That
 * copy is rebuilt in place whenever the "chosen" checkbox toggles or photos are added or deleted;
 * when the box is checked, images already placed on pages are removed by tag. Pressing next builds
 * a page skeleton, looks up a template for each page, stores the pages in BookManager and opens
 * the page editor. Posted NoOrYesEvents and the back key lead to an exit confirmation that resets
 * the grouping.
 */
package com.sytarel.timeprints.editbook;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.adapter.GalleryAdapter;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.bean.bookTemplate.BookTemplate;
import com.sytarel.timeprints.editbook.fragment.AddPicFragment;
import com.sytarel.timeprints.editbook.fragment.SelectFragment;
import com.sytarel.timeprints.editbook.picker.MDImageManager;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;
import com.sytarel.timeprints.editbook.utils.FilterTemplateUtil;
import com.sytarel.timeprints.event.FocusEvent;
import com.sytarel.timeprints.event.NoOrYesEvent;
import com.sytarel.timeprints.mview.MyCustomDialogManager;
import com.sytarel.timeprints.runtimepermissions.PermissionsManager;
import com.sytarel.timeprints.runtimepermissions.PermissionsResultAction;
import com.sytarel.timeprints.utils.BookManager;
import com.sytarel.timeprints.utils.MySharedpreferences;
import com.sytarel.timeprints.utils.RecycleUtils;
import com.sytarel.timeprints.utils.TemplateManager;
import com.sytarel.timeprints.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PhotoPickerActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mImageViewGuide;
    //点击“下一步”的次数
    private int clickNextCount = 0;
    private FragmentManager fm;
    public SelectFragment selectFragment;
    private AddPicFragment addPicFragment;
    private RecyclerView recyclerView;
    public GalleryAdapter adapter;
    private RelativeLayout btn_next;
    public CheckBox choseBox;
    private LinearLayout choseLayout;
    /**
     * Unfiltered picked images taken from MDImageManager in initRecyclerView; every rebuild of the
     * gallery list starts from this list.
     */
    private ArrayList<ImageBeanData> originalList = new ArrayList<>();
    /**
     * Bound to GalleryAdapter, so it is only ever changed in place (clear/addAll/add/remove);
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<ImageBeanData> originalListCopy = new ArrayList<>();
    /**
     * Scratch result of getAfterChosenList, copied into originalListCopy by checkedChosen.
     */
    private List<ImageBeanData> afterDeleteChosenList = new ArrayList<>();
    private TextView chooseTv, pic_count;
    private TextView suggest_tv;
    /**
     * Marks that the picked set changed (deletion or return from the add-photo screen), so the
     * next filter pass restarts from originalList rather than from the already filtered copy.
     */
    private boolean isReCount = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        ExitToMainActivityUtil.getInstance().pushActivity(this);
        // Clears the shared manager's previous selection before the fragments and gallery read
        // from it.
        MDImageManager.getInstance(PhotoPickerActivity.this).clearChoose();
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initPermission();
    }

    /**
     * Requests only those storage permissions not yet held, and shows a toast on any denial;
     * granting does nothing here, because onRequestPermissionsResult reloads photos for request
     * code 1.
     */
    private void initPermission() {
        String[] PERMISSIONS = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE};
        List<String> list = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (!PermissionsManager.getInstance().hasPermission(this, permission)) {
                list.add(permission);
            }
        }
        // When both permissions are already held, no request is made at all.
        if (list.size() > 0) {
            String[] permissions = list.toArray(new String[list.size()]);
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                }

                @Override
                public void onDenied(String permission) {
                    ToastUtils.show("拒绝权限，将不能使用部分功能", 1);
                }
            });
        }
    }

    /**
     * initRecyclerView runs before initNext, so the adapter the checkbox listener uses already
     * exists.
     */
    private void initView() {
        initGuide();
        initFragement();
        initRecyclerView();
        initNext();
    }

    private void initGuide() {
        mImageViewGuide = (ImageView) findViewById(R.id.iv_guide);
        mImageViewGuide.setOnClickListener(this);
    }

    /**
     * Only selectFragment is attached here. addPicFragment is created now so getPagesData and
     * resetAll can be called on it, but it is added to the container lazily in gotoAddPicFragment.
     */
    private void initFragement() {
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        addPicFragment = new AddPicFragment();
        selectFragment = new SelectFragment();
        transaction.add(R.id.contentFrameLayout, selectFragment);
        transaction.commit();
    }

    private void initRecyclerView() {
        suggest_tv = (TextView) findViewById(R.id.suggest_tv);
        chooseTv = (TextView) findViewById(R.id.tv_choose);
        pic_count = (TextView) findViewById(R.id.pic_count);
        recyclerView = (RecyclerView) findViewById(R.id.myRecyclerview);
        originalList = MDImageManager.getInstance(this).getResultList();
        // ArrayList.clone is shallow: the copy is a separate list sharing the same ImageBeanData
        // objects, so removals from it leave the manager's list intact.
        originalListCopy = (List<ImageBeanData>) originalList.clone();
        adapter = new GalleryAdapter(this, originalListCopy);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Case 1 falls through to case 2, so both a drag and a fling mark the adapter as
                // scrolling; only the idle state clears it.
                switch (newState) {
                    /**
                     * 当屏幕停止滚动时为0；
                     * 当屏幕滚动时为1；
                     * 手指做了抛的动作（手指离开屏幕前，用力滑了一下）为2
                     */
                    case 0:
                        adapter.setIsScroll(false);
                        break;
                    case 1:

                    case 2:
                        adapter.setIsScroll(true);
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    private void initNext() {
        btn_next = (RelativeLayout) findViewById(R.id.btn_next);
        btn_next.setOnClickListener(this);
        choseLayout = (LinearLayout) findViewById(R.id.linear_chose);
        choseLayout.setOnClickListener(this);
        choseBox = (CheckBox) findViewById(R.id.chose);
        // Checking hides images already placed on pages; unchecking shows every picked image
        // again. setChecked calls elsewhere fire this listener too.
        choseBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkedChosen();
                } else {
                    notCheckedChosen();
                }
            }
        });
    }

    /**
     * Rebuilds the copy from originalList, then, for each image on any page, removes the first
     * gallery entry with an equal non-null tag. Example: gallery tags A,B,C with B on a page
     * leaves A,C. Each placed image removes at most one entry. Unlike checkedChosen, this does not
     * update the count label.
     */
    public void checkedChosenAfterDeleteInGroup() {
        originalListCopy.clear();
        originalListCopy.addAll(originalList);
        ArrayList<BookData> pageList = addPicFragment.getPagesData();
        for (int i = 0; i < pageList.size(); i++) {
            ArrayList<ImageBeanData> imgBeanList = (ArrayList<ImageBeanData>) pageList.get(i).getImgBeanList();
            for (int j = 0; j < imgBeanList.size(); j++) {
                ImageBeanData imageBeanData = imgBeanList.get(j);
                for (int k = 0; k < originalListCopy.size(); k++) {
                    if (imageBeanData.getImgTag() != null && imageBeanData.getImgTag().equals(originalListCopy.get(k).getImgTag())) {
                        originalListCopy.remove(k);
                        break;
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Filtering runs into afterDeleteChosenList first and is then copied into the bound list, so
     * the adapter's reference stays the same; the label shows the filtered count.
     */
    public void checkedChosen() {
        getAfterChosenList();
        originalListCopy.clear();
        originalListCopy.addAll(afterDeleteChosenList);
        updateGallerySize(originalListCopy.size() + "");
        adapter.notifyDataSetChanged();
    }


    /**
     * Restores the full picked list and its count, undoing any filtering.
     */
    public void notCheckedChosen() {
        originalListCopy.clear();
        originalListCopy.addAll(originalList);
        updateGallerySize(originalListCopy.size() + "");
        adapter.notifyDataSetChanged();
    }


    //如果图片被删除了，最新的图片列表已经改变，需要先用原始数据重置，再去掉已分组的图片
    private void getAfterChosenList() {
        // After a change the copy may hold stale or already filtered entries, so it is reset from
        // originalList once and the flag is cleared.
        if (isReCount) {
            originalListCopy.clear();
            originalListCopy.addAll(originalList);
            isReCount = false;
        }
        afterDeleteChosenList.clear();
        afterDeleteChosenList.addAll(originalListCopy);

        // The nested loop costs pages × images per page × gallery size; images with a null tag are
        // never matched and so stay in the gallery.
        ArrayList<BookData> pageList = addPicFragment.getPagesData();
        for (int i = 0; i < pageList.size(); i++) {
            ArrayList<ImageBeanData> imgBeanList = (ArrayList<ImageBeanData>) pageList.get(i).getImgBeanList();
            for (int j = 0; j < imgBeanList.size(); j++) {
                ImageBeanData imageBeanData = imgBeanList.get(j);
                for (int k = 0; k < afterDeleteChosenList.size(); k++) {
                    if (imageBeanData.getImgTag() != null && imageBeanData.getImgTag().equals(afterDeleteChosenList.get(k).getImgTag())) {
                        afterDeleteChosenList.remove(k);
                        break;
                    }
                }
            }
        }
    }

    public void updateGallerySize(String size) {
        pic_count.setText(size);
    }

    /**
     * Appends the image to the end of the working list; the position is only passed to the insert
     * notification. The null check allows this to be called before initRecyclerView has created
     * the adapter.
     */
    public void galleryAdd(int position, ImageBeanData imageBeanData) {
        originalListCopy.add(imageBeanData);
        if (adapter != null) {
            adapter.notifyItemInserted(position);
        }
    }

    /**
     * The position indexes the working list and must be in range, otherwise remove throws.
     */
    public void galleryDelete(int position) {
        originalListCopy.remove(position);
        adapter.removeItem(position);
    }

    /**
     * The position refers to originalListCopy, which may be filtered, not to originalList.
     * isReCount is set so the next filter pass starts from the manager's updated list.
     */
    public void deleteFromGallery(int position) {
        isReCount = true;
        MDImageManager.getInstance(this).deleteFromResults(this, originalListCopy.get(position), position);
        selectFragment.updatePhoneAdapter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新页面图片
        if (requestCode == 111) {
            //如果又添加了新的图片就重新加载
            selectFragment.updatePhoneAdapter();
            selectFragment.refreshSelectCount();
            // Set before checkedChosen runs, so getAfterChosenList resets from originalList before
            // removing placed images.
            isReCount = true;
            if (choseBox.isChecked()) {
                checkedChosen();
            } else {
                notCheckedChosen();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 reloads the fragment's photos after a permission prompt returns.
        if (requestCode == 1) {
            selectFragment.getPhotos();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) {
            next();
        }
        if (v.getId() == R.id.linear_chose) {
            // Flipping the box fires its change listener, so tapping the whole row filters the
            // gallery just as tapping the box does.
            if (choseBox.isChecked()) {
                choseBox.setChecked(false);
            } else {
                choseBox.setChecked(true);
            }
        }
        // The first tap shows the second guide image and replaces this listener, so a second tap
        // hides the view and drops its drawable. The old bitmap is released before the new
        // resource is set.
        if(v.getId()==R.id.iv_guide) {
            if (mImageViewGuide == null)
                return;
            RecycleUtils.forceReleaseImageViewResouce(mImageViewGuide);
            mImageViewGuide.setImageResource(R.drawable.guide_01_02);
            mImageViewGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mImageViewGuide == null)
                        return;
                    mImageViewGuide.setVisibility(View.GONE);
                    RecycleUtils.forceReleaseImageViewResouce(mImageViewGuide);
                    mImageViewGuide.setImageDrawable(null);
                }
            });
        }
    }

    /**
     * 跳转到编辑页面
     */
    private void next() {
        // checkGroupedList both validates the pages and stores them in BookManager; the flags are
        // set and the editor is opened only when every page passes.
        if (checkGroupedList()) {
            ConstantUtil.isImageSave = false;
            ConstantUtil.isHide = true;
            Intent intent = new Intent(this, EditBookPageActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Shows the guide overlay at most once, using a persisted preference flag, and switches to the
     * grouping fragment each time. Because of the pre-increment, the first call moves
     * clickNextCount from 0 to 1 and only switches views; the second reaches 2, validates, and
     * opens EditBookActivity.
     */
    private void next1() {
        if (!MySharedpreferences.getBoolean("isGuideInPhotoPick")) {
            MySharedpreferences.putBoolean("isGuideInPhotoPick", true);
            mImageViewGuide.setVisibility(View.VISIBLE);
        }
        gotoAddPicFragment();
        if (++clickNextCount >= 2) {
            if (checkGroupedList()) {
                ConstantUtil.isImageSave = false;
                ConstantUtil.isHide = true;
                Intent intent = new Intent(this, EditBookActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Builds a blank page skeleton: four front pieces (types 1, 3, 5, 6), then content pages in
     * pairs, then types 2 and 4. Pairs = (minPage − 2) / 2 with integer division. For example,
     * minPage 24 gives 11 pairs, 22 content pages labelled "2" to "23", and 28 entries in total.
     * An odd minPage drops the remainder.
     */
    public ArrayList<BookData> getPagesData(){
        ArrayList<BookData> bookList = new ArrayList<>();

        BookData aa11 = new BookData();
        aa11.setType(1);
        aa11.setPageType(0);
        aa11.setImgBeanList(new ArrayList<ImageBeanData>());
        aa11.setBottomStr("封面");

        BookData aa12 = new BookData();
        aa12.setType(3);
        aa12.setPageType(0);
        aa12.setImgBeanList(new ArrayList<ImageBeanData>());
        aa12.setBottomStr("折页");

        BookData aa13 = new BookData();
        aa13.setType(5);
        aa13.setPageType(0);
        aa13.setImgBeanList(new ArrayList<ImageBeanData>());
        aa13.setBottomStr("书脊");

        BookData aa14 = new BookData();
        aa14.setType(6);
        aa14.setPageType(0);
        aa14.setImgBeanList(new ArrayList<ImageBeanData>());
        aa14.setBottomStr("扉页");

        bookList.add(aa11);bookList.add(aa12);bookList.add(aa13);bookList.add(aa14);

        int contentCount = ConstantUtil.minPage - 2;
        for (int i = 0; i < contentCount / 2; i++) {
            BookData aa111 = new BookData();
            aa111.setType(7);
            aa111.setPageType(2);
            aa111.setImgBeanList(new ArrayList<ImageBeanData>());
            // Pair i is labelled 2+2i and 3+2i, so i=0 gives "2" and "3"; the pageType alternates
            // 2, 3.
            aa111.setBottomStr(2 + i * 2 + "");

            BookData aa112 = new BookData();
            aa112.setType(7);
            aa112.setPageType(3);
            aa112.setImgBeanList(new ArrayList<ImageBeanData>());
            aa112.setBottomStr(3 + i * 2 + "");

            bookList.add(aa111);
            bookList.add(aa112);
        }

        // These last two entries have no setPageType call, unlike every earlier one.
        BookData aa16 = new BookData();
        aa16.setType(2);
        aa16.setImgBeanList(new ArrayList<ImageBeanData>());
        aa16.setBottomStr("版权页");

        BookData aa17 = new BookData();
        aa17.setType(4);
        aa17.setImgBeanList(new ArrayList<ImageBeanData>());
        aa17.setBottomStr("后折页");

        bookList.add(aa16);
        bookList.add(aa17);
        return bookList;
    }

    /**
     * 校验分组后的每一页是否有对应图片张数的模板
     */
    private boolean checkGroupedList1() {
        ArrayList<BookData> bookList = addPicFragment.getPagesData();
        int size = bookList.size();
        for (int i = 0; i < size; i++) {
            BookData bookData = bookList.get(i);
            BookTemplate template;

            // Apart from index 1 and the cover, the flag is true only when the page has no images.
            if(i==1){
                template = FilterTemplateUtil.getTemplate(TemplateManager.getInstance().getOrginalBookTemplateList(), bookData, true);
            }else {
                if(bookData.getImgBeanList().size()>0 || i==0){//封面应该特殊处理
                    template = FilterTemplateUtil.getTemplate(TemplateManager.getInstance().getOrginalBookTemplateList(), bookData, false);
                }else {
                    template = FilterTemplateUtil.getTemplate(TemplateManager.getInstance().getOrginalBookTemplateList(), bookData, true);
                }
            }

            if (template == null) {
                // A missing template is tolerated for types 2, 3 and 4. Any other type stops at
                // the first failure: a toast, a FocusEvent carrying the page index, and false,
                // with BookManager left unchanged.
                if (bookData.getType() != 2 && bookData.getType() != 4 && bookData.getType() != 3) {
                    toastByType(bookData.getType(), bookData.getImgBeanList().size(), i);
                    EventBus.getDefault().post(new FocusEvent(i));
                    return false;
                }

            } else {
                bookData.setTemplate(template);
                bookData.setPageIndex(i);
            }
        }
        // Pages before a failure already had setTemplate/setPageIndex applied, but the list is
        // stored only after every page passes.
        BookManager.setPageList(bookList);
        return true;

    }

    /**
     * Validates the fresh skeleton from getPagesData, whose image lists are all empty, so every
     * page is looked up with the true flag. The result depends only on which templates
     * TemplateManager holds.
     */
    private boolean checkGroupedList() {
        ArrayList<BookData> bookList = getPagesData();
        int size = bookList.size();
        for (int i = 0; i < size; i++) {
            BookData bookData = bookList.get(i);
            BookTemplate template;

            if(i==1){
                template = FilterTemplateUtil.getTemplate(TemplateManager.getInstance().getOrginalBookTemplateList(), bookData, true);
            }else {
                if(bookData.getImgBeanList().size()>0){
                    template = FilterTemplateUtil.getTemplate(TemplateManager.getInstance().getOrginalBookTemplateList(), bookData, false);
                }else {
                    template = FilterTemplateUtil.getTemplate(TemplateManager.getInstance().getOrginalBookTemplateList(), bookData, true);
                }
            }

            if (template == null) {
                if (bookData.getType() != 2 && bookData.getType() != 4 && bookData.getType() != 3) {
                    toastByType(bookData.getType(), bookData.getImgBeanList().size(), i);
                    EventBus.getDefault().post(new FocusEvent(i));
                    return false;
                }

            } else {
                bookData.setTemplate(template);
                bookData.setPageIndex(i);
            }
        }
        BookManager.setPageList(bookList);
        return true;
    }

    /**
     * Named types (1, 3, 5, 6) get "needs a picture" when size is 0, or "no template for N
     * pictures" otherwise. Any other type reports content page i−2; for example, i=4, the first
     * content page in the skeleton, shows page 2, matching its label.
     */
    private void toastByType(int datumType, int size, int i) {
        String typeName = "";
        switch (datumType) {
            case 1:
                typeName = "前封面";
                break;
            case 3:
                typeName = "前折页";
                break;
            case 5:
                typeName = "书脊";
                break;
            case 6:
                typeName = "扉页";
                break;
            default:
                ToastUtils.showShort("书页" + (i - 2) + "暂时没有" + size + "张图片的模板");
                return;
        }
        if (size == 0) {
            ToastUtils.showShort(typeName + "需要选择图片");
        } else {
            ToastUtils.showShort( typeName + "暂时没有" + size + "张图片的模板");
        }
    }

    /**
     * 下一页,分组图片页
     */
    private void gotoAddPicFragment() {
        // The fragment is added only once and shown/hidden afterwards, which keeps its state.
        // Forcing the box on fires the listener, so the gallery shows only images not yet placed;
        // mode 1 and the footer belong to the grouping step.
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
        if (!addPicFragment.isAdded()) {//如果没有add，就添加另一个fragment到FrameLayout上去。
            transaction.add(R.id.contentFrameLayout, addPicFragment);

        }
        transaction.hide(selectFragment).show(addPicFragment).commit();
        suggest_tv.setVisibility(View.VISIBLE);
        chooseTv.setVisibility(View.GONE);
        choseLayout.setVisibility(View.VISIBLE);
        adapter.setFragmentMode(1);
        if (!choseBox.isChecked())
            choseBox.setChecked(true);
        View foot = View.inflate(this, R.layout.layout_footer, null);
        adapter.setFooterView(foot);

    }

    /**
     * 回退到选照片页面
     */
    private void backToSelectFragment() {
        // Mirrors gotoAddPicFragment with reversed animations. Resetting clickNextCount makes back
        // leave without a prompt again, and unchecking restores the full gallery through the
        // listener.
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out, R.anim.slide_left_out, R.anim.slide_right_in);
        transaction.hide(addPicFragment).show(selectFragment).commit();
        clickNextCount = 0;
        choseLayout.setVisibility(View.GONE);
        suggest_tv.setVisibility(View.GONE);
        chooseTv.setVisibility(View.VISIBLE);
        adapter.setFragmentMode(0);
        choseBox.setChecked(false);
        adapter.setFooterView(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Templates are cleared here because this activity's lifetime spans the selection and
        // grouping steps.
        EventBus.getDefault().unregister(this);
        TemplateManager.getInstance().clearAll();
        ExitToMainActivityUtil.getInstance().popActivity(this);
        clickNextCount = 0;
        originalList = null;
        originalListCopy = null;
        afterDeleteChosenList = null;
    }

    /**
     * 收到事件后弹出退出确认框
     */
    @Subscribe
    public void onEventTransactionCommit(NoOrYesEvent event) {
        showExitDialog();
    }

    @Override
    public void onBackPressed() {
        // During the grouping step, back asks for confirmation and, on confirm, returns to
        // selection rather than closing. Otherwise, it clears BookManager, removes this activity
        // from the exit stack and finishes.
        if (clickNextCount >= 1) {
            showExitDialog();
        } else {
            BookManager.getInstance().clearAll();
            ExitToMainActivityUtil.getInstance().popActivity(this);
            finish();
        }
    }

    private void showExitDialog() {
        //add a dialog
        MyCustomDialogManager.showMCD3(this, "分组的结果还没有保存，确认退出？", new MyCustomDialogManager.IClick3() {
            @Override
            public void iclickSure() {
                addPicFragment.resetAll();
                backToSelectFragment();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void clickAddPic() {
        // Result code 111 is handled in onActivityResult, which refreshes the fragment and
        // rebuilds the gallery.
        startActivityForResult(new Intent(PhotoPickerActivity.this, AddPicGalleryActivity.class), 111);
    }
}
