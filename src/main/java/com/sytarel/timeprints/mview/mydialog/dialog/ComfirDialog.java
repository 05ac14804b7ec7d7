/*
 * A confirmation dialog that shows the given content text with cancel and OK buttons and cannot be
 * closed by touching outside it.
 */
package com.sytarel.timeprints.mview.mydialog.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.mydialog.MyBasicDialog;

public class ComfirDialog extends MyBasicDialog
{

	private TextView contentTv;
	private Button cancleBtn;
	private Button onBtn;
	
	public ComfirDialog(BaseActivity ctx,String content,View.OnClickListener onleftclick,View.OnClickListener onrightClcik) {
		super(ctx);
		setCanceledOnTouchOutside(false);
		this.setContentView(R.layout.dialog_comfirm);
		cancleBtn = (Button) findViewById(R.id.cancelBtn);
		onBtn = (Button) findViewById(R.id.okBtn);
		contentTv = (TextView) findViewById(R.id.contentTv);
		contentTv.setText(content);
		
		// A null listener leaves that button without any click handler, so it does nothing and the
		// dialog stays open.
		if(onleftclick != null)cancleBtn.setOnClickListener(onleftclick);
		if(onrightClcik != null)onBtn.setOnClickListener(onrightClcik);
		
	} 
	
}
