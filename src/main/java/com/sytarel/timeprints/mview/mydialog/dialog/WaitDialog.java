/*
 * A waiting dialog that shows the dialog_wait layout and is not closed by touching outside it.
 */
package com.sytarel.timeprints.mview.mydialog.dialog;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.mydialog.MyBasicDialog;

public class WaitDialog extends MyBasicDialog
{
	
	
	public WaitDialog(BaseActivity ctx) {
		super(ctx);
		setCanceledOnTouchOutside(false);
		this.setContentView(R.layout.dialog_wait);
	}

}
