/*
 * Shows a grid of photo thumbnails from a list of ImageBeanData, optionally followed by one footer
 * cell that asks the host activity to add pictures. Each thumbnail is a square one fifth of the
 * screen wide, loaded asynchronously through PhotoManager into a SimpleTargets target that ignores
 * results from an earlier bind. What a click does depends on fragmentMode: select mode opens a
 * photo browser, while add mode starts a drag and posts the item on EventBus. The dragged position
 * and shadow builder are kept in fields so getPos and getItemBitmap can read them back afterwards.
 * A long press opens a dialog with the full image that closes when the press is released or the
 * image is touched, and isScroll, set from outside, turns off clicks and long presses.
 */
package com.sytarel.timeprints.editbook.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sytarel.timeprints.MDAppcofig;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.MyDragShadowBuilder2;
import com.sytarel.timeprints.editbook.PhotoGroupActivity;
import com.sytarel.timeprints.editbook.PhotoPickerActivity;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.picker.ui.MDPhotoBrowserActivity;
import com.sytarel.timeprints.mview.MyCustomDialogManager;
import com.sytarel.timeprints.mview.MyLongPressView;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.ImageLoaderUtil;
import com.sytarel.timeprints.utils.PhotoManager;
import com.sytarel.timeprints.utils.RecycleUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //添加图片的按钮
    private View mFooterView;
    /**
     * Host activity, used for dialogs and intents, and checked with instanceof to route delete and
     * add callbacks to PhotoPickerActivity or PhotoGroupActivity.
     */
    public Activity mContext;
    /**
     * Held as passed, not copied, so changes the caller makes to this list are what the adapter
     * binds.
     */
    private List<ImageBeanData> list;
    private DisplayMetrics metric;
    /**
     * Screen width in pixels, read once in the constructor; each cell and the footer use width /
     * 5, e.g. 1080 gives a 216 px square.
     */
    private int width;
    private BitmapFactory.Options opts;
    /**
     * Scratch field rebuilt by setOnClickListenerByFragmentMode on each bind and attached right
     * away; a mode other than 0 or 1 leaves the previous listener in place.
     */
    private View.OnClickListener imgClickListener;
    //模式
    private int fragmentMode = 0;
    private static final int FRAGMENTSELECT = 0;
    private static final int FRAGMENTADD = 1;
    /**
     * Set by ClickDropListener when a drag starts and null until then, so getItemBitmap must be
     * called only after a drag.
     */
    private MyDragShadowBuilder2 mysBuilder;
    private Bitmap bitmap;
    /**
     * Index of the item last dragged in add mode, not the position being bound.
     */
    private int position;
    public final static int TYPE_FOOTER = 1;//说明是带有Footer的
    public final static int TYPE_NORMAL = 2;//说明是不带有header和footer的
    private DisplayImageOptions options;
    private boolean isScroll;
    /**
     * Most recent big-image dialog; the long-press release listener and the image touch listener
     * both dismiss whatever is stored here.
     */
    private Dialog dialog;

    public GalleryAdapter(Activity context, List<ImageBeanData> list) {
        this.mContext = context;
        this.list = list;
        metric = new DisplayMetrics();
        //取得窗口属性
        context.getWindowManager().getDefaultDisplay().getMetrics(metric);
        //窗口的宽度
        width = metric.widthPixels;
        opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        //缩略图大小为原始图片大小的几分之一
        opts.inSampleSize = 20;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        //进行判断显示类型，来创建返回不同的View
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new FootHolder(mFooterView);
        }
        View contentView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_page_grid, viewGroup, false);
        ViewHolder holder = new ViewHolder(contentView);
        return holder;
    }

    /**
     * 点击的模式
     */
    public void setFragmentMode(int mode) {
        fragmentMode = mode;
        notifyDataSetChanged();
    }

    /**
     * The listener captures the position at bind time, which is why removeItem has to trigger a
     * rebind of the later items.
     */
    private void setOnClickListenerByFragmentMode(ViewHolder holder, int position) {
        //普通模式点击跳到大图模式
        if (fragmentMode == FRAGMENTSELECT) {
            imgClickListener = new BigImageListener(position);
        }
        //添加页面模式点击可以拖动
        if (fragmentMode == FRAGMENTADD) {
            imgClickListener = new ClickDropListener(position, holder.mImageView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            if (holder instanceof ViewHolder) {
                ViewHolder viewHolders = (ViewHolder) holder;
                //设置图片的相对于屏幕的宽高
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width / 5, width / 5);
                // Holders are recycled, so the old image is released and cleared before the new
                // load to avoid briefly showing another photo.
                RecycleUtils.releaseImageViewResouce(viewHolders.mImageView);
                viewHolders.mImageView.setImageDrawable(null);
                // A new SimpleTargets tags the view with a fresh token, so a slower result from an
                // earlier bind of this view is dropped.
                PhotoManager.getInstance().loadPhoto(list.get(position).getUrl(),50,50, new SimpleTargets(viewHolders.mImageView));
                viewHolders.mImageView.setLayoutParams(params);
                viewHolders.mImageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // While scrolling, the long press is consumed without opening the preview.
                        if (isScroll) {
                            return true;
                        }
                        showBigImgDialog(list.get(position).getUrl());
                        return true;
                    }
                });
                // The release callback closes the preview, making it a press-and-hold view.
                viewHolders.mImageView.setLoosenListener(new MyLongPressView.LoosenListener() {
                    @Override
                    public void loose() {
                        if (null != dialog) {
                            dialog.dismiss();
                        }
                    }
                });
                setOnClickListenerByFragmentMode(viewHolders, position);
                viewHolders.mImageView.setOnClickListener(imgClickListener);
            }
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            // The footer image is sized to the same fifth-of-width square as the photos.
            ImageView img = mFooterView.findViewById(R.id.img_footer);
            img.getLayoutParams().width = width / 5;
            img.getLayoutParams().height = width / 5;
        }
    }

    /**
     * The dialog is created and shown only after the image has loaded, so a failed load shows
     * nothing.
     */
    private void showBigImgDialog(String url) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        final ImageView imgView = (ImageView) View.inflate(mContext, R.layout.layout_explain, null);
        imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        alertDialog.setView(imgView);
        ImageLoaderUtil.showNormal(mContext, url, imgView, new ImageLoaderUtil.LoadCompleteListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view) {

            }

            @Override
            public void onLoadingComplete(View view, Bitmap bitmap) {
                // Assigning the field here lets the release and touch listeners dismiss this
                // dialog.
                dialog = alertDialog.create();
                dialog.show();
                Window window = dialog.getWindow();
                // A transparent background leaves only the image visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
                // wh is the larger screen side; e.g. on a 1080x2340 screen a 3000 px tall bitmap
                // exceeds 2340, so the window is capped to the screen height minus 160 dp and
                // moved up 20 dp.
                int wh = Math.max(DisplayUtil.getDisplayWidthPixels(mContext),
                        DisplayUtil.getDisplayheightPixels(mContext));

                    // 如果图片的宽高比例特殊 默认缩放很小
                    if (bitmap.getHeight() > wh) {
                        android.view.WindowManager.LayoutParams params = window.getAttributes();
                        params.height = DisplayUtil.getDisplayheightPixels(mContext) - DisplayUtil.dip2px(mContext, 160);
                        params.y = params.y - DisplayUtil.dip2px(mContext, 20);
                        window.setAttributes(params);
                    }
            }
        });
        // Touching the image closes the dialog and releases the image view's resource.
        imgView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
                dialog.dismiss();
                RecycleUtils.releaseImageViewResouce(imgView);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra slot is counted for the footer when one is set, e.g. 10 photos give 11.
        if (mFooterView == null) {
            return list.size();
        } else if (mFooterView != null) {
            return list.size() + 1;
        }
        return list.size();
    }
    /**
     * 拖拽的image
     *
     * @return
     */
    public Bitmap getItemBitmap() {
        // Returns the bitmap held by the shadow builder of the last drag.
        return mysBuilder.getBit();
    }

    public int getPos() {
        return position;
    }

    public ImageBeanData getItemPosition(int i) {
        return list.get(i);
    }

    /**
     * Only notifies; the list must already be changed by the caller. Items from position to the
     * end are rebound so their listeners capture the shifted indices.
     */
    public void removeItem(int position) {
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, (list.size() - position));
    }

    @Override
    public int getItemViewType(int position) {
        if (mFooterView == null) {
            return TYPE_NORMAL;
        }
        // The footer always takes the last slot, index list.size().
        if (position == getItemCount() - 1) {
            //最后一个,应该加载Footer
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // With the footer now counted, the last index is the footer's own slot.
        notifyItemInserted(getItemCount() - 1);
    }

    public void setIsScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }

    //继承的RecyclerView的ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        public MyLongPressView mImageView;
        public ImageView img_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.img);
            img_delete = itemView.findViewById(R.id.img_delete);
            img_delete.setVisibility(View.VISIBLE);
            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyCustomDialogManager.showMCD3(mContext, "确定删除该图片？", new MyCustomDialogManager.IClick3() {
                        @Override
                        public void iclickSure() {
                            if (mContext instanceof PhotoPickerActivity) {
                                ((PhotoPickerActivity) mContext).deleteFromGallery(getPosition());
                            }
                            if (mContext instanceof PhotoGroupActivity) {
                                ((PhotoGroupActivity) mContext).deleteFromGallery(getPosition());
                            }
                        }
                    });
                }
            });
        }
    }


    // 底部添加图片的按钮
    public class FootHolder extends RecyclerView.ViewHolder {
        public ImageView mImageView;

        public FootHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.img_footer);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext != null) {
                        if (mContext instanceof PhotoPickerActivity) {
                            ((PhotoPickerActivity) mContext).clickAddPic();
                        }
                        if (mContext instanceof PhotoGroupActivity) {
                            ((PhotoGroupActivity) mContext).clickAddPic();
                        }
                    }
                }
            });
        }
    }

    // 点击图片，则跳转到大图页
    class BigImageListener implements View.OnClickListener {
        private int index;

        public BigImageListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (isScroll) {
                return;
            }
            Intent intent = new Intent(mContext, MDPhotoBrowserActivity.class);
            intent.putExtra("position", index);
            intent.putExtra("type", 2);
            ((PhotoPickerActivity) mContext).startActivityForResult(intent, 111);
        }
    }

    //点击拖一拖
    class ClickDropListener implements View.OnClickListener {
        private int index;
        private ImageView mImageView;

        public ClickDropListener(int index, ImageView imageView) {
            this.index = index;
            mImageView = imageView;
        }

        @Override
        public void onClick(View v) {
            if (isScroll) {
                return;
            }
            position = index;
            MDAppcofig.dragType = 1;
            mysBuilder = new MyDragShadowBuilder2(mImageView, getItemPosition(position));
            v.startDrag(null, mysBuilder, null, 0);
            EventBus.getDefault().post(getItemPosition(position));
        }
    }

    /**
     * Glide target that applies the bitmap only if the view still carries this target's token,
     * comparing by identity, and shows it center-cropped.
     */
    private class SimpleTargets extends SimpleTarget<Bitmap> {
        private ImageView imageView;
        private final Object token = new Object();

        public SimpleTargets(ImageView imageView) {
            this.imageView = imageView;
            imageView.setTag(R.id.img, token);

        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            if (imageView.getTag(R.id.img) != token) {
                return;
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(resource);
        }

    }
}
