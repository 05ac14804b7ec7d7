/*
 * A confirmation dialog with an optional title, optional content text and two buttons, built
 * entirely in either constructor. Empty text hides its view, and the cancel button falls back to
 * closing the dialog. The OK button gets no fallback. Call showDialog rather than show so the
 * window background is also cleared.
 */
package com.sytarel.timeprints.mview.mydialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.sytarel.timeprints.MyApplication;
import com.sytarel.timeprints.R;

public class MineDialog extends Dialog {
	private Button cancleBtn;
	private Button onBtn;
	private TextView contentTv;
	private TextView titleTv;

	public MineDialog(Activity context, String title, String content, View.OnClickListener cancelListen, View.OnClickListener okListen) {
		super(context);
		// The window feature must be requested before setContentView adds content, or Android
		// throws at runtime.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_comfirm_mine);
		// Touching outside the dialog does not close it, so the buttons are the only way out apart
		// from the back key.
		setCanceledOnTouchOutside(false);// 丠屏幕不可消失
		cancleBtn = (Button) this.findViewById(R.id.cancelBtn);
		onBtn = (Button) this.findViewById(R.id.okBtn);
		contentTv = (TextView) this.findViewById(R.id.tv_content);
		titleTv = (TextView) this.findViewById(R.id.tv_title);
		/*
         * 判断tyitle内容是否为空
         */
		if (TextUtils.isEmpty(title)) {
			// A null or empty title uses GONE rather than INVISIBLE, so it takes no space and the
			// content moves up.
			titleTv.setVisibility(View.GONE);
		} else {
			titleTv.setVisibility(View.VISIBLE);
			titleTv.setText(title);
		}
		/*
         * 判断内容是否为空
         */
		if (TextUtils.isEmpty(content)) {
			contentTv.setVisibility(View.GONE);
		} else {
			contentTv.setVisibility(View.VISIBLE);
			contentTv.setText(content);
		}
		/**
		 * 点击事件不为空时，执行传过来的点击事件
		 */
		if (cancelListen != null) {
			cancleBtn.setOnClickListener(cancelListen);
		} else {
			// Without a caller's cancel listener, the cancel button only dismisses the dialog.
			cancleBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					MineDialog.this.dismiss();
				}
			});
		}

		// The OK button has no fallback: with a null okListen, tapping it does nothing and the
		// dialog stays open.
		if (okListen != null) {
			onBtn.setOnClickListener(okListen);
		}

	}
	/**
	 * Repeats the Activity constructor step for step for an application context, so any change to
	 * the setup must be made in both.
	 */
	public MineDialog(MyApplication context, String title, String content, View.OnClickListener cancelListen, View.OnClickListener okListen) {
		super(context);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_comfirm_mine);
		setCanceledOnTouchOutside(false);// 丠屏幕不可消失
		cancleBtn = (Button) this.findViewById(R.id.cancelBtn);
		onBtn = (Button) this.findViewById(R.id.okBtn);
		contentTv = (TextView) this.findViewById(R.id.tv_content);
		titleTv = (TextView) this.findViewById(R.id.tv_title);
		/*
         * 判断tyitle内容是否为空
         */
		if (TextUtils.isEmpty(title)) {
			titleTv.setVisibility(View.GONE);
		} else {
			titleTv.setVisibility(View.VISIBLE);
			titleTv.setText(title);
		}
		/*
         * 判断内容是否为空
         */
		if (TextUtils.isEmpty(content)) {
			contentTv.setVisibility(View.GONE);
		} else {
			contentTv.setVisibility(View.VISIBLE);
			contentTv.setText(content);
		}
		/**
		 * 点击事件不为空时，执行传过来的点击事件
		 */
		if (cancelListen != null) {
			cancleBtn.setOnClickListener(cancelListen);
		} else {
			cancleBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					MineDialog.this.dismiss();
				}
			});
		}

		if (okListen != null) {
			onBtn.setOnClickListener(okListen);
		}

	}
	

	/**
	 * 显示Dialog
	 */
	public void showDialog() {
		show();
		// The window background is made transparent, so only the inflated layout's own drawing is
		// visible around the content.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

}
