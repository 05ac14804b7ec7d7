/*
 * A popup window that inflates the share layout, wires its five share buttons to itself and routes
 * each tap to a matching OnContentClickListener callback. The listener is set after construction
 * through setOnContentClickListener, and taps before then are ignored. The window is focusable and
 * animated with a right-to-left style.
 */
package com.sytarel.timeprints.mview.mydialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sytarel.timeprints.R;

@SuppressWarnings("deprecation")
public class ShareWindow extends PopupWindow implements View.OnClickListener {
	private OnContentClickListener mListener;
	private TextView mWeixinCircle;
	private TextView mWeixin;
	private TextView mWeibo;
	private TextView mQQ, mQzone;
	private Context mContext;

	public ShareWindow(Context context) {
		super(context);

		// init runs in the constructor, so the content view and click wiring exist before the
		// window can be shown.
		init(context);
	}

	@Override
	public void onClick(View v) {
		// Each known button id maps to exactly one callback; ids not listed fall through and do
		// nothing.
		switch (v.getId()) {
		case R.id.tv_layout_add_dialog_weixin_circle:
			if (mListener != null) {
				mListener.onWinxinCircleClick();
			}
			break;
		case R.id.tv_layout_add_dialog_weixin:
			if (mListener != null) {
				mListener.onWinxinClick();
			}
			break;
		case R.id.tv_layout_add_dialog_sina:
			if (mListener != null) {
				mListener.onSinaClick();
			}
			break;
		case R.id.tv_layout_add_dialog_qq:
			if (mListener != null) {
				mListener.onQQClick();
			}
			break;
		case R.id.tv_layout_add_dialog_qzone:
			if (mListener != null) {
				mListener.onQzoneClick();
			}
			break;
		}

	}

	public interface OnContentClickListener {

		void onWinxinCircleClick();

		void onWinxinClick();

		void onSinaClick();

		void onQQClick();

		void onQzoneClick();

		void onTimeClick();
	}

	private void init(Context context) {
		mContext = context;
		ViewGroup view = (ViewGroup) View.inflate(context,
				R.layout.layout_add_dialog, null);
		this.setContentView(view);
		// All five lookups must find their views, because each is immediately given this as its
		// click listener; a missing id in layout_add_dialog would throw a NullPointerException
		// here.
		mWeixinCircle = (TextView) view
				.findViewById(R.id.tv_layout_add_dialog_weixin_circle);
		mWeixin = (TextView) view.findViewById(R.id.tv_layout_add_dialog_weixin);
		mWeibo = (TextView) view.findViewById(R.id.tv_layout_add_dialog_sina);
		mQQ = (TextView) view.findViewById(R.id.tv_layout_add_dialog_qq);
		mQzone = (TextView) view.findViewById(R.id.tv_layout_add_dialog_qzone);

		mWeixinCircle.setOnClickListener(this);
		mWeixin.setOnClickListener(this);
		mWeibo.setOnClickListener(this);
		mQQ.setOnClickListener(this);
		mQzone.setOnClickListener(this);
		// 设置动画
		this.setAnimationStyle(R.style.right_left_animation);
		// 设置点击其他地方是否会消失
		this.setFocusable(true);
		// 点击空白处会消失
		this.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * Replaces any earlier listener; passing null turns every button tap into a no-op.
	 */
	public void setOnContentClickListener(OnContentClickListener listener) {
		this.mListener = listener;
	}

}
