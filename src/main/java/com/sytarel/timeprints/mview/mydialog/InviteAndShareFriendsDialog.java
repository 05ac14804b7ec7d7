/*
 * A popup sheet of share targets, plus collect, report and cancel rows. Each row click goes to an
 * OnContentClickListener, and cancel only dismisses. init inflates and wires every row but sets no
 * size. Sizing is left to setInVite and setIsShow, which also choose the visible section, hide the
 * print row and apply the size through update. setCollectionState swaps the collect icon between
 * its pressed and normal drawables.
 */
package com.sytarel.timeprints.mview.mydialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.utils.DisplayUtil;

public class InviteAndShareFriendsDialog extends PopupWindow implements View.OnClickListener {
    /**
     * Visible when setInVite or setIsShow receives false, and gone when either receives true.
     */
    private LinearLayout ll_circle;
    private LinearLayout       ll_layout_invite_share_weixincircle;
    /**
     * Toggled only by setIsShow, where it is always the opposite of ll_circle; setInVite leaves it
     * as it was.
     */
    private LinearLayout       llShare;
    private LinearLayout       ll_layout_invite_share_weixin;
    private LinearLayout       ll_layout_invite_share_qq;
    private LinearLayout       ll_layout_invite_share_qq_zone;
    private LinearLayout       ll_layout_invite_share_weibo;
    private TextView       tv_layout_invite_share_cancel;
    /**
     * Hidden by both setInVite and setIsShow, so after either call it stays gone.
     */
    private LinearLayout ll_layout_invite_share_shiguang;
    private LinearLayout ll_layout_invite_share_collection;
    private LinearLayout ll_layout_invite_share_report;


    private Context mContext;
    private OnContentClickListener mListener;
    /**
     * Found at the end of init; the constructor runs init, so setCollectionState always has it.
     */
    private ImageView img_collection;

    public InviteAndShareFriendsDialog(Context context) {
        super(context);
        init(context);
    }

    /**
     * 改变收藏状态
     */
    public void setCollectionState(boolean state){
        // Only the icon changes; the class keeps no collected flag of its own.
        if ( state){
            img_collection.setImageResource(R.drawable.collection_dynamic_pressed);
        }else {
            img_collection.setImageResource(R.drawable.collection_dynamic_normal);
        }
    }

    /**
     * 设置分享的窗口高度
     */
    public void setInVite(boolean isInvite) {
        // The shorter screen side, so the sheet never spans the full width of a landscape screen.
        int dialogWidth = Math.min(DisplayUtil.getDisplayWidthPixels(mContext),
                                   DisplayUtil.getDisplayheightPixels(mContext));
        int height = 0;
        if (!isInvite) {
            ll_circle.setVisibility(View.VISIBLE);
            height = DisplayUtil.dip2px(mContext, 360);
        } else {
            ll_circle.setVisibility(View.GONE);
            height = DisplayUtil.dip2px(mContext, 250);
        }
        ll_layout_invite_share_shiguang.setVisibility(View.GONE);
        update(0, 0, dialogWidth, height);
    }

    /**
     * 设置分享弹窗内容
     */
    public void setIsShow(boolean isShow) {
        int dialogWidth = Math.min(DisplayUtil.getDisplayWidthPixels(mContext),
                                   DisplayUtil.getDisplayheightPixels(mContext));
        if (!isShow) {
            ll_circle.setVisibility(View.VISIBLE);
            llShare.setVisibility(View.GONE);
        } else {
            llShare.setVisibility(View.VISIBLE);
            ll_circle.setVisibility(View.GONE);
        }
        ll_layout_invite_share_shiguang.setVisibility(View.GONE);
        update(0, 0, dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    //初始化
    private void init(Context context) {
        mContext = context;

        // Every row is looked up inside this inflated root, so each id must exist in the layout,
        // or the listener calls below throw.
        View contentView = View.inflate(context, R.layout.layout_invite_share, null);
        ViewGroup group = (ViewGroup) contentView;
        setContentView(group);

        ll_circle = (LinearLayout) contentView.findViewById(R.id.ll_circle);
        ll_layout_invite_share_weixincircle = (LinearLayout) contentView.findViewById(R.id.ll_layout_invite_share_weixincircle);
        llShare = (LinearLayout) contentView.findViewById(R.id.ll_share);
        ll_layout_invite_share_weixin = (LinearLayout) contentView.findViewById(R.id.ll_layout_invite_share_weixin);
        ll_layout_invite_share_qq = (LinearLayout) contentView.findViewById(R.id.ll_layout_invite_share_qq);
        ll_layout_invite_share_qq_zone = (LinearLayout) contentView.findViewById(R.id.ll_layout_invite_share_qq_zone);
        ll_layout_invite_share_weibo = (LinearLayout) contentView.findViewById(R.id.ll_layout_invite_share_weibo);
        tv_layout_invite_share_cancel = (TextView) contentView.findViewById(R.id.tv_layout_invite_share_cancel);
        ll_layout_invite_share_shiguang = (LinearLayout) contentView.findViewById(R.id.ll_layout_invite_share_shiguang);
        ll_layout_invite_share_collection = (LinearLayout) contentView.findViewById(R.id.ll_layout_invite_share_collection);
        ll_layout_invite_share_report = (LinearLayout) contentView.findViewById(R.id.ll_layout_invite_share_report);

        ll_layout_invite_share_weixincircle.setOnClickListener(InviteAndShareFriendsDialog.this);
        ll_layout_invite_share_weixin.setOnClickListener(InviteAndShareFriendsDialog.this);
        ll_layout_invite_share_qq.setOnClickListener(InviteAndShareFriendsDialog.this);
        ll_layout_invite_share_qq_zone.setOnClickListener(InviteAndShareFriendsDialog.this);
        ll_layout_invite_share_weibo.setOnClickListener(InviteAndShareFriendsDialog.this);
        tv_layout_invite_share_cancel.setOnClickListener(InviteAndShareFriendsDialog.this);
        ll_layout_invite_share_shiguang.setOnClickListener(InviteAndShareFriendsDialog.this);
        ll_layout_invite_share_collection.setOnClickListener(InviteAndShareFriendsDialog.this);
        ll_layout_invite_share_report.setOnClickListener(InviteAndShareFriendsDialog.this);

        // 设置弹出框的可触性
        this.setFocusable(true);
        this.setTouchable(true);
        //设置点击事件外部的响应
        this.setOutsideTouchable(true);
        BitmapDrawable dw = new BitmapDrawable();
        this.setBackgroundDrawable(dw);

        img_collection = contentView.findViewById(R.id.img_collection);

    }

    /**
     * 点击事件的接口回调
     */
    @Override
    public void onClick(View v) {
        // A row click does not dismiss the popup, only cancel does; with no listener set, row
        // clicks do nothing.
        switch (v.getId()) {
            case R.id.ll_layout_invite_share_weixincircle://朋友圈
                if (mListener != null) {
                    mListener.onWinxinCircleClick();
                }
                break;
            case R.id.ll_layout_invite_share_weixin://微信
                if (mListener != null) {
                    mListener.onWinxinClick();
                }
                break;
            case R.id.ll_layout_invite_share_qq://qq
                if (mListener != null) {
                    mListener.onQQClick();
                }
                break;
            case R.id.ll_layout_invite_share_qq_zone:
                if (mListener != null) {
                    mListener.onQzoneClick();
                }
                break;
            case R.id.ll_layout_invite_share_weibo://微博
                if (mListener != null) {
                    mListener.onSinaClick();
                }
                break;
            case R.id.ll_layout_invite_share_shiguang://时光打印
                if (mListener != null) {
                    mListener.onTimePrintClick();
                }
                break;
            case R.id.ll_layout_invite_share_collection://收藏
                if (mListener!=null){
                    mListener.onCollectionClick();
                }
                break;
            case R.id.ll_layout_invite_share_report:
                if (mListener != null) {
                    mListener.onReportClick();
                }
                break;
            case R.id.tv_layout_invite_share_cancel:
                dismiss();
                break;
        }
    }

    /**
     * 点击事件接口
     */
    public interface OnContentClickListener {
        void onWinxinCircleClick();
        void onWinxinClick();
        void onQQClick();
        void onQzoneClick();
        void onSinaClick();
        void onTimePrintClick();
        void onCollectionClick();
        void onReportClick();
    }

    /**
     * 注册事件回调
     */
    public void setOnContentClickListener(OnContentClickListener l) {
        mListener = l;
    }
}
