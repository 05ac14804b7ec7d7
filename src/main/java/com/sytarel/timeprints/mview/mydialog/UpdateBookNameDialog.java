/*
 * A title-less dialog for editing a book name. It shows a title, an edit field and cancel/OK
 * buttons from dialog_ycs2, and exposes setters for the text and getBookName to read it back.
 * Touches outside do not close it. Dismissal goes through reflection on Dialog's private mShowing
 * flag.
 */
package com.sytarel.timeprints.mview.mydialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sytarel.timeprints.R;

import java.lang.reflect.Field;

public class UpdateBookNameDialog extends Dialog {
	private EditText contentEt;
	private TextView titleTv;
	private Button okTv;
	private Button cancleTv;

	public UpdateBookNameDialog(final Activity context,
			View.OnClickListener cancleListener, View.OnClickListener okListener) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_ycs2);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setCanceledOnTouchOutside(false);
		cancleTv = (Button) findViewById(R.id.tv_cancel_update_book_name);
		okTv = (Button) findViewById(R.id.tv_ok_update_book_name);
		contentEt = (EditText) findViewById(R.id.et_update_book_name);
		titleTv = (TextView) findViewById(R.id.tv_update_book_name);

		// Without a cancel listener, cancel closes the dialog through manualDismiss. The OK button
		// gets no handler at all when okListener is null, so the caller's listener must dismiss if
		// needed.
		if (cancleListener != null) {
			cancleTv.setOnClickListener(cancleListener);
		} else {
			cancleTv.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					manualDismiss();
				}
			});
		}

		if (okListener != null) {
			okTv.setOnClickListener(okListener);
		}
	}

	public void setTopTitleName(String name) {
		titleTv.setText(name);
	}

	public void setHintName(String hint) {
		contentEt.setHint(hint);
	}

	public void setContentText(String name) {
		contentEt.setText(name);
	}

	public void setBookNickName(String nickName) {
		contentEt.setText(nickName);
	}

	public String getBookName() {
		String text = contentEt.getText().toString();
		if (text == null) {
			return "";
		}
		return text;
	}

	/**
	 * 手动显示弹框
	 */
	public void manualShow() {
		try {
			Field field = getClass().getSuperclass().getDeclaredField(
					"mShowing");
			field.setAccessible(true);
			field.set(this, false);
			dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 手动取消弹框
	 */
	public void manualDismiss() {
		try {
			// The field is looked up on the runtime class's superclass, so it is Dialog only when
			// this class is used directly; any reflection failure is printed and dismiss is
			// skipped.
			Field field = getClass().getSuperclass().getDeclaredField(
					"mShowing");
			field.setAccessible(true);
			field.set(this, true);
			dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
