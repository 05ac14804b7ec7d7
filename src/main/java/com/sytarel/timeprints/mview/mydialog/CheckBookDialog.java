/*
 * A confirmation dialog with a message and two buttons, built entirely in its constructor. The
 * resume button runs the given listener, or just dismisses when none is given. The return button
 * gets a listener only when one is passed. setContent, setResumeText and setReturnText replace the
 * layout's texts and ignore null or empty strings.
 */
package com.sytarel.timeprints.mview.mydialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sytarel.timeprints.R;

// 打印确认提示框
public class CheckBookDialog extends Dialog {
	private TextView       resumeTv;
	private TextView       returnTv;
	private TextView       tv_ensure_print_content;

	public CheckBookDialog(Activity ac, View.OnClickListener listener,View.OnClickListener returnListener) {
		super(ac);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_ensure_print);
		// The transparent window background lets the layout's own shape show instead of the
		// default dialog frame; a touch outside does not cancel.
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setCanceledOnTouchOutside(false);

		// 恢复作品
		resumeTv = (TextView) findViewById(R.id.tv_print_resume);
		// 返回
		returnTv = (TextView) findViewById(R.id.tv_print_return);
		//提示内容
		tv_ensure_print_content = findViewById(R.id.tv_ensure_print_content);
		if (listener != null) {
			resumeTv.setOnClickListener(listener);
		} else {
			resumeTv.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		}

		if (returnListener !=null){
			returnTv.setOnClickListener(returnListener);
		}

	}

	public void setContent(String content ){
		if(tv_ensure_print_content!=null&&!TextUtils.isEmpty(content)){
			tv_ensure_print_content.setText(content);
		}
	}

	public void setResumeText(String text){
		if (resumeTv!=null && !TextUtils.isEmpty(text)){
			resumeTv.setText(text);
		}
	}
	public void setReturnText(String text){
		if (returnTv!=null && !TextUtils.isEmpty(text)){
			returnTv.setText(text);
		}
	}

}
