/*
 * Shows a swipeable full-screen gallery of image beans, filled according to the intent's "type"
 * extra, and lets the user toggle, confirm or return the image on screen. initView reads the
 * extras and fills `list`, either directly or on a background thread, and then posts a message to
 * `handler`. The handler marks the tick icon, builds an ImagePagerAdapter and jumps to the start
 * position. The page callbacks keep `currentPos` and `isDelete` in step with the visible page, and
 * onClick acts on `list.get(currentPos)` according to `type`. Background threads write `list`, and
 * the main thread reads it when the handler runs.
 */
package com.sytarel.timeprints.editbook.picker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.picker.MDImageManager;
import com.sytarel.timeprints.editbook.picker.photoView.HackyViewPager;
import com.sytarel.timeprints.editbook.picker.photoView.PhotoView;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;
import com.sytarel.timeprints.mview.MyCustomDialogManager;
import com.sytarel.timeprints.utils.BookManager;
import com.sytarel.timeprints.utils.LogManager;
import com.sytarel.timeprints.utils.PhotoManager;
import com.sytarel.timeprints.utils.PhotoTools;
import com.sytarel.timeprints.utils.RecycleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 图片大图浏览
 */
public class MDPhotoBrowserActivity extends BaseActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener {
    /**
     * Start index taken from the intent, defaulting to 0; the handler uses it to open the pager
     * and to test whether that image is already chosen.
     */
    private int position;
    private List<ImageBeanData> list;
    private HackyViewPager pager;
    /**
     * Chooses the data source in initView and the action in onClick; it defaults to 2 (preview
     * chosen images) when the extra is absent.
     */
    private int type;
    private ImageView tv_back, tv_select;
    RelativeLayout rlRight;
    private PhotoView imageView;
    private TextView currentPage;
    /**
     * Index of the page on screen, updated only from onPageScrolled; onClick reads the bean at
     * this index.
     */
    private int currentPos;


    /**
     * Target size from the intent; when it is 0, no non-negative image size triggers the warning
     * in itemClick.
     */
    int maxHeight;
    int maxWidth;

    /**
     * A Handler built without a Looper argument binds to the looper of the thread that creates it.
     * The activity is constructed on the main thread, so pager work posted from the worker threads
     * runs there. The message content is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            List<ImageBeanData> resultList = MDImageManager.getInstance(MDPhotoBrowserActivity.this).getResultList();
            for (int i = 0; i < resultList.size(); i++) {
                // Compares only when `position` indexes into `list`.
                // isDelete is only ever set true here and starts false.
                if (position < list.size() && resultList.get(i).getImageId().equals(list.get(position).getImageId())) {
                    tv_select.setImageDrawable(getResources().getDrawable(R.drawable.yes));
                    isDelete = true;
                }
            }
            // A new adapter is made for each message, so a later message rebuilds the pages from
            // whatever `list` holds by then.
            ImagePagerAdapter adapter = new ImagePagerAdapter(list);
            pager.setAdapter(adapter);
            pager.setCurrentItem(position);
            // The listener is registered only after the adapter exists.
            pager.setOnPageChangeListener(MDPhotoBrowserActivity.this);

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_image_pager);
        initView();
    }

    /**
     * Scans the device photos off the main thread, calls getAllPhotoFolder with the manager's
     * select map, replaces the contents of `list`, and then posts to the handler so the pager is
     * built on the main thread.
     */
    public void getAll() {
        new Thread() {
            @Override
            public void run() {
                List<ImageBeanData> allPhotos = PhotoTools.getAllPhotos(MDPhotoBrowserActivity.this);
                PhotoTools.getAllPhotoFolder(MDPhotoBrowserActivity.this, MDImageManager.getInstance(MDPhotoBrowserActivity.this).getSelectMap());
                list.clear();
                list.addAll(allPhotos);
                handler.sendMessage(handler.obtainMessage());
            }
        }.start();
    }

    // 当前图片是否已选中
    boolean isDelete = false;

    public void initView() {
        position = getIntent().getIntExtra("position", 0);
        type = getIntent().getIntExtra("type", 2);
        maxWidth = getIntent().getIntExtra("maxWidth", 0);
        maxHeight = getIntent().getIntExtra("maxHeight", 0);

        pager = (HackyViewPager) findViewById(R.id.pager);
        tv_back = (ImageView) findViewById(R.id.back);
        tv_select = (ImageView) findViewById(R.id.select);
        rlRight = (RelativeLayout) findViewById(R.id.rl_right);

        currentPage = (TextView) findViewById(R.id.currentPage);
        list = new ArrayList<>();
        list.clear();


        // Types 1, 3 and the default show the manager's current list, and type 2 shows its result
        // list. Cases 4 and 6 post one message at once, while the worker may not have filled
        // `list` yet, and the worker posts another, so the pager can be built twice. Case 5 posts
        // only from getAll.
        switch (type) {
            case 1://通过图片选择器，进入大图浏览，模式1的selectlist
                list.addAll(MDImageManager.getInstance(this).getCurrentList());
                handler.sendMessage(handler.obtainMessage());
                break;
            case 2://预览已选择图片
                list.addAll(MDImageManager.getInstance(this).getResultList());
                handler.sendMessage(handler.obtainMessage());
                break;
            case 3://九宫格时，选中图片预览
                list.addAll(MDImageManager.getInstance(this).getCurrentList());
                handler.sendMessage(handler.obtainMessage());
                break;
            case 4://添加单张图片至画册
                // ConstantUtil.isHide decides whether images already placed on book pages are
                // filtered out.
                if (ConstantUtil.isHide) {
                    checkedChosen();
                } else {
                    notCheckedChosen();
                }
                handler.sendMessage(handler.obtainMessage());
                break;
            case 5://镂空画册
                getAll();
                break;
            case 6://裁剪图片
                // In crop mode the select icon is hidden; the rl_right container still receives
                // clicks.
                tv_select.setVisibility(View.GONE);
                if (ConstantUtil.isHide) {
                    checkedChosen();
                } else {
                    notCheckedChosen();
                }
                handler.sendMessage(handler.obtainMessage());
                break;
            default:
                list.addAll(MDImageManager.getInstance(this).getCurrentList());
                handler.sendMessage(handler.obtainMessage());
                break;
        }
        tv_back.setOnClickListener(this);
        rlRight.setOnClickListener(this);
    }

    /**
     * Each page is an inflated item_pager_image layout. instantiateItem returns that layout as the
     * page key, so isViewFromObject can compare view and key by equality, and destroyItem removes
     * that same view.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private List<ImageBeanData> images;
        private LayoutInflater inflater;

        public ImagePagerAdapter(List<ImageBeanData> images) {
            this.images = images;
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
            // The shared `imageView` field is overwritten for every page built, so it holds the
            // most recently instantiated page, and that page is the one onDestroy releases.
            imageView = (PhotoView) imageLayout.findViewById(R.id.image);
            final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
            PhotoManager.getInstance().loadPhoto(images.get(position).getUrl(), imageView, R.drawable.ic_empty, R.drawable.ic_error);
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

    }

    /**
     * Only the confirm callback returns the image, so an undersized image is sent back only after
     * the user agrees.
     */
    private void showAlertDialog(final ImageBeanData imageBean) {

        MyCustomDialogManager.showMCD3(this, "当前图片像素不足，仍然选择？", new MyCustomDialogManager.IClick3() {
            @Override
            public void iclickSure() {
                setResult(imageBean);
            }
        });
    }

    /**
     * 回退传值
     */
    public void setResult(ImageBeanData data) {
        MDImageManager.getInstance(this).addResults(this, data);
        Intent intent = new Intent();
        intent.putExtra("data", data);
        setResult(222, intent);
        finish();
    }

    /**
     * 比较图片尺寸，像素不足时弹框确认，否则直接回传
     */
    private void itemClick(final ImageBeanData imageBean) {
        // Accepts images up to about 9% below the target. For example, with maxWidth 1000, a width
        // of 900 gives 990 < 1000 and shows the dialog, while a width of 910 gives 1001 and the
        // image is returned directly.
        if ((imageBean.getWidth() * 1.1f < maxWidth) || (imageBean.getHeight() * 1.1f < maxHeight)) {
            showAlertDialog(imageBean);
        } else {
            setResult(imageBean);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_right:
                // Reads `currentPos`, which onPageScrolled sets, not the `position` extra.
                ImageBeanData bean = list.get(currentPos);
                switch (type) {
                    case 1: //通过图片选择器，进入大图浏览，模式1的selectlist
                    case 2: //预览已选择图片
                    case 5: //镂空画册
                        // Flips the icon by comparing the constant state of its current drawable
                        // with that of `yes`. modifyResults is called in both branches, so the
                        // manager decides whether the bean is added or removed.
                        if (tv_select.getDrawable().getCurrent().getConstantState().
                                equals(getResources().getDrawable(R.drawable.yes).getConstantState())) {
                            tv_select.setImageDrawable(getResources().getDrawable(R.drawable.check_no));
                        } else {
                            tv_select.setImageDrawable(getResources().getDrawable(R.drawable.yes));
                        }
                        MDImageManager.getInstance(this).modifyResults(this, bean);
                        break;
                    case 3://九宫格时，选中图片预览
                        // Type 3 hands over the selected state tracked in `isDelete`, then closes
                        // the preview.
                        MDImageManager.getInstance(this).changeCurrenLanternPicStatus(bean, isDelete);
                        finish();
                        break;
                    case 4: //单张图片选择传值   图片不够大的时候进行弹框
                        itemClick(bean);
                        break;
                    default:
                        break;
                }
                break;
        }
    }


    /**
     * 加载已选图片列表
     */
    private void notCheckedChosen() {

        new Thread() {
            @Override
            public void run() {
                ArrayList<ImageBeanData> resultList = MDImageManager.getInstance(MDPhotoBrowserActivity.this).getResultList();
                Message message = handler.obtainMessage();
                message.what = 0;
                if (resultList != null) {
                    list.clear();
                    list.addAll(resultList);
                }
                handler.sendMessage(message);
            }
        }.start();
    }


    /**
     * 加载已选图片列表，并去掉已放入画册页面的图片
     */
    private void checkedChosen() {
        new Thread() {
            @Override
            public void run() {
                ArrayList<ImageBeanData> resultList = MDImageManager.getInstance(MDPhotoBrowserActivity.this).getResultList();
                Message message = handler.obtainMessage();
                message.what = 0;
                if (resultList != null) {
                    list.clear();
                    list.addAll(resultList);
                }
                // For every image on every book page, a URL key found in the select map removes
                // the mapped bean from `list`. remove(Object) uses equals and drops only the first
                // match.
                HashMap<String, ImageBeanData> selectMap = MDImageManager.getInstance(MDPhotoBrowserActivity.this).getSelectMap();
                ArrayList<BookData> pageList = BookManager.getInstance().getPageList();
                for (int i = 0; i < pageList.size(); i++) {
                    List<ImageBeanData> imgBeanList = pageList.get(i).getImgBeanList();
                    for (int j = 0; j < imgBeanList.size(); j++) {
                        ImageBeanData imageBeanData = imgBeanList.get(j);
                        if (selectMap.containsKey(imageBeanData.getUrl())) {
                            list.remove(selectMap.get(imageBeanData.getUrl()));
                        }
                    }
                }
                handler.sendMessage(message);
            }
        }.start();
    }


    @Override
    public void onPageScrolled(int currentPos, float positionOffset, int positionOffsetPixels) {
        // Shows the index as 1-based; for example, index 2 of 5 images displays "3/5".
        this.currentPos = currentPos;
        currentPage.setText((currentPos + 1) + "/" + list.size());
    }

    @Override
    public void onPageSelected(int position) {
        // Logs the ids, then sets the tick and `isDelete` to true on the first id match and
        // returns; if no id matches, it shows check_no and clears `isDelete`.
        List<ImageBeanData> resultList = MDImageManager.getInstance(this).getResultList();
        for (int i = 0; i < resultList.size(); i++) {
            LogManager.e("resultList = " + resultList.get(i).getImageId());
        }
        LogManager.e("picId = " + list.get(position).getImageId());
        for (int i = 0; i < resultList.size(); i++) {
            if (list.get(position).getImageId().equals(resultList.get(i).getImageId())) {
                tv_select.setImageDrawable(getResources().getDrawable(R.drawable.yes));
                isDelete = true;
                return;
            }
        }
        tv_select.setImageDrawable(getResources().getDrawable(R.drawable.check_no));
        isDelete = false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the image resources of the last page stored in `imageView`.
        RecycleUtils.releaseImageViewResouce(imageView);
    }

}
