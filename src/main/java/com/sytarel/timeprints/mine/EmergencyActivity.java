/*
 * Shows a help page whose tel view fetches the contact number from the server and asks the user to
 * confirm before opening the dialer with it. The fetch stores the number in phone before it shows
 * the confirm dialog, so okListener and goCallPhone read the number from the latest successful
 * fetch. The CALL_PHONE permission is checked only after the user confirms.
 */
package com.sytarel.timeprints.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.model.DocInfoBean;
import com.sytarel.timeprints.mview.mydialog.MineDialog;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.runtimepermissions.PermissionsManager;
import com.sytarel.timeprints.runtimepermissions.PermissionsResultAction;
import com.sytarel.timeprints.utils.ToastUtils;

public class EmergencyActivity extends BaseActivity {

	private MineDialog dialog;
	private String     phone;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_emergency);

		findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				finish();
			}
		});

		findViewById(R.id.tel).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				showPhoneDialog();
			}
		});
	}

	private void showPhoneDialog() {
		showWaitDialog();
		MineRequest.getDocInfo("doc.contactphoneno.android", new OkHttpClientManager.ResultCallback<DocInfoBean>() {
			@Override public void onError(Exception e) {
				hideWaitDialog();
			}

			@Override public void onResponse(DocInfoBean response) {
				hideWaitDialog();
				// Only error code 0 shows the dialog. Other codes, and onError, just hide the wait
				// dialog, so the user sees nothing further.
				if (response.getErrorModel().getCode() == 0) {
					phone = response.doc;
					dialog = new MineDialog(EmergencyActivity.this, "确定拨打电话吗？", phone, null, okListener);
					dialog.showDialog();
				}
			}
		});
	}

	View.OnClickListener okListener = v -> {
		
		if (PermissionsManager.getInstance().hasPermission(EmergencyActivity.this, Manifest.permission.CALL_PHONE)) {
			//已经拥有拨打电话权限
			goCallPhone();
		} else {
			// If CALL_PHONE has not been granted yet, the dial runs only from onGranted; a denial
			// shows a long toast instead.
			PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
				@Override
				public void onGranted() {
					goCallPhone();
				}
				@Override
				public void onDenied(String permission) {
					ToastUtils.show("拒绝该权限，将无法使用拨打电话服务", Toast.LENGTH_LONG);
				}
			});
		}
	};
	
	private void goCallPhone() {
		// ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
		// the user.
		Intent intent = new Intent(Intent.ACTION_DIAL);
		Uri uri = Uri.parse("tel:"+phone);
		intent.setData(uri);
		startActivity(intent);
	}
}
