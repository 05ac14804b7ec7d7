/*
 * Shows the book photos passed in the launching intent as a swipeable, full-screen pager with a
 * page counter, and lets the user save or share the photo on screen. initView copies the "urls"
 * list into an inner PagerAdapter and jumps to the "position" extra. Page callbacks then keep the
 * index label current. Tapping the share bar opens a PictureChooseDialog with this activity as its
 * content listener; onAdd saves the current page's edit image to the gallery, and onShare checks
 * login before opening the share popup. The fields editUrl and imageView are shared with the
 * adapter, which rewrites both each time it builds a page.
 */
package com.sytarel.timeprints.editbook.picker.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.picker.MDImageManager;
import com.sytarel.timeprints.editbook.picker.photoView.HackyViewPager;
import com.sytarel.timeprints.editbook.utils.AnimUtil;
import com.sytarel.timeprints.login.LoginActivity;
import com.sytarel.timeprints.model.BookPhoto;
import com.sytarel.timeprints.mview.DragPhotoView;
import com.sytarel.timeprints.mview.mydialog.InviteAndShareFriendsDialog;
import com.sytarel.timeprints.mview.mydialog.PictureChooseDialog;
import com.sytarel.timeprints.share.ShareEntity;
import com.sytarel.timeprints.share.ShareManager;
import com.sytarel.timeprints.utils.BitmapUtils;
import com.sytarel.timeprints.utils.ImageLoaderUtil;
import com.sytarel.timeprints.utils.LogManager;
import com.sytarel.timeprints.utils.MySharedpreferences;
import com.sytarel.timeprints.utils.OptionUtils;
import com.sytarel.timeprints.utils.PhotoManager;
import com.sytarel.timeprints.utils.RecycleUtils;
import com.sytarel.timeprints.utils.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class MDPhotoBrowserStyleNewActivity extends BaseActivity implements View.OnClickListener,ViewPager.OnPageChangeListener,PictureChooseDialog.OnContentClickListener {

    /**
     * Built once in initView and reused for every page the adapter loads.
     */
    private DisplayImageOptions options;
    /**
     * Index of the page to open first, from the "position" extra; 0 when the extra is absent.
     */
    private int position;
    private int currentPos;// 滑动页面
    private List<BookPhoto.ResultBean> list;
    /**
     * Reassigned in every instantiateItem call, so it holds the most recently built page, which is
     * not always the one on screen; it anchors the share popup and is released in onDestroy.
     */
    private DragPhotoView imageView;
    RelativeLayout tv_share;

    private TextView currentPage;
    private TextView currentIndex;
    private HackyViewPager pager;

    String editUrl;
    /**
     * Kept in a field so onShare can dismiss an earlier popup before building a new one.
     */
    InviteAndShareFriendsDialog inviteAndShareFriendsDialog;
    ImageView circle_iv_all;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_image_pager_style_new);
        initView();
        // 沉浸式(透明)
        OptionUtils.immersiveMode(this);
    }

    public void initView() {
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        // The caller must supply a serializable "urls" list; without it images is null and the
        // addAll below throws a NullPointerException.
        ArrayList<BookPhoto.ResultBean> images = (ArrayList<BookPhoto.ResultBean>) intent.getSerializableExtra("urls");
        // Empty URIs and failed loads show fixed placeholders. Images are cached on disk but not
        // in memory. RGB_565 uses 2 bytes per pixel instead of 4, and each image fades in over 300
        // ms.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_error)
                .resetViewBeforeLoading(true)
                .cacheOnDisc(true)
                .cacheInMemory(false)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
        pager = findViewById(R.id.pager);

        circle_iv_all = findViewById(R.id.circle_iv_all);

        currentPage = findViewById(R.id.currentPage);
        currentIndex = findViewById(R.id.current_index);
        tv_share = findViewById(R.id.tv_share);
        tv_share.setOnClickListener(this);
        list = new ArrayList<BookPhoto.ResultBean>();
        list.clear();
        list.addAll(images);
        // Only the "/total" half of the counter; currentIndex supplies the number before it, so 12
        // photos on the third page read "3" then "/12".
        currentPage.setText("/"+list.size());
        pager.setAdapter(new ImagePagerAdapter(list));
        // Must follow setAdapter, because before that the pager has no pages to select.
        pager.setCurrentItem(position);
        // Registered after the initial jump, so that jump does not reach this activity's page
        // callbacks.
        pager.setOnPageChangeListener(this);

    }

    @Override
    public void onAdd() {
        // Reads the URL of the page on screen rather than trusting editUrl, which the adapter last
        // set for whichever page it built most recently.
        editUrl = list.get(pager.getCurrentItem()).getUrls().getEdit();
        // The bitmap arrives asynchronously; the gallery save and the toast happen only once
        // onResourceReady fires.
        PhotoManager.getInstance().loadPhoto(editUrl, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                BitmapUtils.saveImageToGallery(MDPhotoBrowserStyleNewActivity.this,resource);
                ToastUtils.showShort("保存成功");
            }
        });
    }

    @Override
    public void onShare() {
        // A user who is not logged in is sent to LoginActivity, and nothing is shared; they must
        // choose share again afterwards.
        if(!MySharedpreferences.getBoolean("isLogin")){
            startActivity(new Intent(this,LoginActivity.class));
            return;
        }
        editUrl = list.get(pager.getCurrentItem()).getUrls().getEdit();
        // Dismissing and clearing the old popup keeps at most one share popup open at a time.
        if(inviteAndShareFriendsDialog!=null){
            inviteAndShareFriendsDialog.dismiss();
            inviteAndShareFriendsDialog = null;
        }
        // Must come after editUrl is set, because initInViteAndShareDialog builds the share
        // content from it.
        initInViteAndShareDialog();
        // The popup is placed at the bottom of the window; the view passed in only supplies the
        // window to attach to.
        inviteAndShareFriendsDialog.showAtLocation(imageView, Gravity.BOTTOM, 0, 0);
        // Paired with propetyAnim2 in the dismiss listener, so circle_iv_all is animated on open
        // and again on close.
        AnimUtil.propetyAnim(100, circle_iv_all);
        inviteAndShareFriendsDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimUtil.propetyAnim2(100, circle_iv_all);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the share bar is wired to this listener; any other id falls through untouched.
        switch (view.getId()){
            case R.id.tv_share:
                showDialog();
                break;
            default:
                break;
        }
    }

    public void showDialog() {
        // This local variable shadows the field of the same name. The picture dialog is never
        // stored, so the dismiss logic in onShare never touches it.
        PictureChooseDialog inviteAndShareFriendsDialog = new PictureChooseDialog(this, tv_share);
        inviteAndShareFriendsDialog.setOnContentClickListener(this);
        inviteAndShareFriendsDialog.showDialog();
        AnimUtil.propetyAnim(100,circle_iv_all);
        inviteAndShareFriendsDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimUtil.propetyAnim2(100,circle_iv_all);
            }
        });
    }

    private void initInViteAndShareDialog() {
        inviteAndShareFriendsDialog = new InviteAndShareFriendsDialog(this);
        inviteAndShareFriendsDialog.setInVite(true);
        // The share entity is built once, here. Every platform button on this popup shares that
        // same entity, even if editUrl changes while the popup is open.
        ShareEntity shareEntity = ShareManager.getInstance().getSharePic(editUrl);
        inviteAndShareFriendsDialog.setOnContentClickListener(new InviteAndShareFriendsDialog.OnContentClickListener() {
            // Tapping this entry, or the collection and report entries below, does nothing on this
            // screen.
            @Override
            public void onTimePrintClick() {
            }
            @Override
            public void onWinxinCircleClick() {
                ShareManager.getInstance().shareWXQ(MDPhotoBrowserStyleNewActivity.this,shareEntity);
            }
            @Override
            public void onWinxinClick() {
                ShareManager.getInstance().shareWX(MDPhotoBrowserStyleNewActivity.this,shareEntity);
            }
            @Override
            public void onSinaClick() {
                ShareManager.getInstance().shareWEIBO(MDPhotoBrowserStyleNewActivity.this,shareEntity);
            }
            @Override
            public void onQQClick() {
                ShareManager.getInstance().shareQQ(MDPhotoBrowserStyleNewActivity.this,shareEntity);
            }
            @Override
            public void onQzoneClick() {
                ShareManager.getInstance().shareQQZONE(MDPhotoBrowserStyleNewActivity.this,shareEntity);
            }
            @Override
            public void onCollectionClick() {
            }
            @Override
            public void onReportClick() {
            }
        });
    }

    @Override
    public void onPageScrolled(int scrolledPosition, float positionOffset, int positionOffsetPixels) {
        // ViewPager reports the left-most visible page here. Dragging from page 3 toward page 4
        // keeps the label at "3" until the swipe settles, while dragging back from page 4 to page
        // 3 switches it to "3" as soon as the drag begins.
        currentPos = scrolledPosition;
        currentIndex.setText((scrolledPosition + 1) + "");
    }

    @Override
    public void onPageSelected(int selectedPosition) {
        // Logs the picker's selected image IDs and the ID of the page just selected, then walks
        // the list comparing IDs with equals.
        List<ImageBeanData> resultList = MDImageManager.getInstance(this).getResultList();

        for (int i = 0; i < resultList.size(); i++) {
            LogManager.e("resultList = " + resultList.get(i).getImageId());
        }

        LogManager.e("picId = " + list.get(selectedPosition).getImageId());

        for (int i = 0; i < resultList.size(); i++) {
            if (list.get(selectedPosition).getImageId().equals(resultList.get(i).getImageId())) {
                break;
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Inflates one page layout per position on demand and removes it in destroyItem. Each page
     * loads its image through Universal Image Loader with the activity's shared options.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;
        private List<BookPhoto.ResultBean> images;

        public ImagePagerAdapter(List<BookPhoto.ResultBean> list) {
            this.images = list;
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned as the page key;
            // isViewFromObject depends on that key being the view itself.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated without attaching, because the page is added to the container explicitly
            // further down.
            View imageLayout = inflater.inflate(R.layout.item_pager_image_scale,
                    view, false);
            imageView = (DragPhotoView) imageLayout.findViewById(R.id.image);

            // Tapping the photo, dragging it out, or clicking it all close the browser.
            imageView.setOnTapListener(new DragPhotoView.OnTapListener() {
                @Override
                public void onTap(DragPhotoView view) {
                    finish();
                }
            });

            imageView.setOnExitListener(new DragPhotoView.OnExitListener() {
                @Override
                public void onExit(DragPhotoView view, float x, float y,
                                   float w, float h) {
                    finish();
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            final ProgressBar spinner = (ProgressBar) imageLayout
                    .findViewById(R.id.loading);

            // The loader is taken from ImageLoaderUtil rather than ImageLoader.getInstance().
            ImageLoader loader = ImageLoaderUtil.getImageLoader();
            // editUrl is overwritten by whichever page is instantiated last; onAdd and onShare
            // point it back at the page shown.
            editUrl = images.get(position).getUrls().getEdit();
            loader.displayImage(editUrl, imageView, options,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            spinner.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri,
                                                    View view, FailReason failReason) {
                            super.onLoadingFailed(imageUri, view, failReason);
                            String message = null;
                            // On failure the view switches to CENTER_INSIDE, so the error
                            // placeholder from options is not enlarged to fill the page.
                            if (view instanceof ImageView) ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            switch (failReason.getType()) {
                                case IO_ERROR:
                                    message = getString(R.string.error_input_or_output);
                                    break;
                                case DECODING_ERROR:
                                    message = getString(R.string.error_decoded);
                                    break;
                                case NETWORK_DENIED:
                                    message = getString(R.string.error_denied);
                                    break;
                                case OUT_OF_MEMORY:
                                    message = getString(R.string.error_Memory);
                                    break;
                                case UNKNOWN:
                                    message = getString(R.string.error_Unknown);
                                    break;
                            }
                            // Shows the message chosen for the failure type, then hides the
                            // spinner.
                            Toast.makeText(MDPhotoBrowserStyleNewActivity.this,
                                    message, Toast.LENGTH_SHORT).show();

                            spinner.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri,
                                                      View view, Bitmap loadedImage) {
                            spinner.setVisibility(View.GONE);
                        }
                    });

            // Inserted at index 0 of the container, and the returned layout serves as this page's
            // key object.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        /**
         * Nothing is saved or restored, so the pager keeps no adapter state across recreation.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases only the page view held in imageView, which is the last one the adapter built.
        RecycleUtils.releaseImageViewResouce(imageView);
    }
}
