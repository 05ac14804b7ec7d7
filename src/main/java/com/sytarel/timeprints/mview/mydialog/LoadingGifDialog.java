/*
 * A dialog that plays a frame animation from the drawable resource given to its constructor. The
 * layout and the animation are set up in onCreate, so nothing is inflated until the dialog is
 * first shown. A touch outside closes it.
 */
package com.sytarel.timeprints.mview.mydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.sytarel.timeprints.R;

/**
 * Gif动画loading弹窗
 *
 */

public class LoadingGifDialog extends Dialog {

    private Context mContext;
    private ImageView mImageView;
    private String mLoadingTip;
    private AnimationDrawable mAnimation;//动画
    private int  mResid;
    private String oldLoadingTip;
    private int count = 0;

    public LoadingGifDialog(Context context, String loadingTip, int resId) {
        super(context);
        this.mContext = context;
        this.mLoadingTip = loadingTip;
        this.mResid = resId;
        setCanceledOnTouchOutside(true);
    }

    /**
     * 空实现，不更新文案
     */
    public void setContent(String tip) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initData() {
        mImageView.setBackgroundResource(mResid);
        // The cast succeeds only if resId is an animation-list drawable. The start is posted so
        // that it runs after the view is attached, when the AnimationDrawable can play its frames.
        mAnimation = (AnimationDrawable) mImageView.getBackground();

        //将动画执行放到UI队列中
        mImageView.post(new Runnable() {
            @Override
            public void run() {
                mAnimation.start();
            }
        });
    }

    private void initView() {
        setContentView(R.layout.dialog_loading_gif);
        mImageView = (ImageView) this.findViewById(R.id.loadingIv);
    }
}
