/*
 * Collects user feedback. The user picks one of four categories and enters a phone number and a
 * question, and the submit view sends them through MineRequest.feedback, closing the screen on
 * success. The four radio buttons are styled by hand: clearRadioButton plus the matching onClick
 * case keep exactly one highlighted and copy its label into type. The activity is itself the click
 * listener for the radio buttons, the submit view and the call-service view. The call path checks
 * CALL_PHONE, fetches the support number into phone and shows a confirm dialog whose okListener
 * opens the dialer.
 */
package com.sytarel.timeprints.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.model.DocInfoBean;
import com.sytarel.timeprints.mview.mydialog.MineDialog;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.runtimepermissions.PermissionsManager;
import com.sytarel.timeprints.runtimepermissions.PermissionsResultAction;
import com.sytarel.timeprints.utils.MDMyUtils;
import com.sytarel.timeprints.utils.ToastUtils;

public class FeedActivity extends BaseActivity implements OnClickListener{

	private MyTitle myTitle;
	
	private RadioButton mRadioButton1;
	private RadioButton mRadioButton2;
	private RadioButton mRadioButton3;
	private RadioButton mRadioButton4;
	private TextView mTextViewSubmit;
	
	private EditText mEditTextPhone;
	private EditText mEditTextQuestion;
	
	/**
	 * Label of the selected category. It stays empty until a category is tapped, and submit
	 * rejects an empty value before any other check.
	 */
	private String type = "";
	private TextView tvCallService;
	private MineDialog dialog;
	/**
	 * Support number from the last successful getDocInfo call, read by okListener. It is separate
	 * from the number the user types into et_phone.
	 */
	private String phone;

	@Override
	protected void onCreate(Bundle saveInstanceBundle) {
		super.onCreate(saveInstanceBundle);
		setContentView(R.layout.activity_feed_back);
		initView();
	}
	
	private void initView() {
		myTitle = (MyTitle) findViewById(R.id.feed_back_title);
		// The listener handed to MyTitle.setAll starts the same support-number fetch as the
		// call_service view.
		myTitle.setAll(this, "意见反馈", R.drawable.back_arrow, new OnClickListener() {

			@Override
			public void onClick(View v) {
				showPhoneDialog();
			}
		});
		
		mRadioButton1 = (RadioButton) findViewById(R.id.radiobutton_1);
		mRadioButton2 = (RadioButton) findViewById(R.id.radiobutton_2);
		mRadioButton3 = (RadioButton) findViewById(R.id.radiobutton_3);
		mRadioButton4 = (RadioButton) findViewById(R.id.radiobutton_4);
		
		mRadioButton1.setOnClickListener(this);
		mRadioButton2.setOnClickListener(this);
		mRadioButton3.setOnClickListener(this);
		mRadioButton4.setOnClickListener(this);
		
		mTextViewSubmit = (TextView) findViewById(R.id.tv_submit);
		
		mTextViewSubmit.setOnClickListener(this);
		
		mEditTextPhone = (EditText) findViewById(R.id.et_phone);
		mEditTextQuestion = (EditText) findViewById(R.id.et_question);

		tvCallService = (TextView) findViewById(R.id.call_service);
		tvCallService.setOnClickListener(this);
	}
	
	/**
	 * Resets all four buttons to unchecked, the normal background and CN4 text before a case
	 * highlights one. For example, tapping button 3 after button 1 first returns button 1 to the
	 * normal look, then gives button 3 the pressed background and CN1 text.
	 */
	private void clearRadioButton() {
		mRadioButton1.setChecked(false);
		mRadioButton2.setChecked(false);
		mRadioButton3.setChecked(false);
		mRadioButton4.setChecked(false);
		mRadioButton1.setBackgroundResource(R.drawable.bg_feedback_normal);
		mRadioButton2.setBackgroundResource(R.drawable.bg_feedback_normal);
		mRadioButton3.setBackgroundResource(R.drawable.bg_feedback_normal);
		mRadioButton4.setBackgroundResource(R.drawable.bg_feedback_normal);
		mRadioButton1.setTextColor(getResources().getColor(R.color.CN4));
		mRadioButton2.setTextColor(getResources().getColor(R.color.CN4));
		mRadioButton3.setTextColor(getResources().getColor(R.color.CN4));
		mRadioButton4.setTextColor(getResources().getColor(R.color.CN4));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.radiobutton_1:
			clearRadioButton();
			mRadioButton1.setChecked(true);
			type = getString(R.string.feedback_type_1);
			mRadioButton1.setBackgroundResource(R.drawable.bg_feedback_pressed);
			mRadioButton1.setTextColor(getResources().getColor(R.color.CN1));
			break;
		case R.id.radiobutton_2:
			clearRadioButton();
			mRadioButton2.setChecked(true);
			type = getString(R.string.feedback_type_2);
			mRadioButton2.setBackgroundResource(R.drawable.bg_feedback_pressed);
			mRadioButton2.setTextColor(getResources().getColor(R.color.CN1));
			break;
		case R.id.radiobutton_3:
			clearRadioButton();
			mRadioButton3.setChecked(true);
			type = getString(R.string.feedback_type_3);
			mRadioButton3.setBackgroundResource(R.drawable.bg_feedback_pressed);
			mRadioButton3.setTextColor(getResources().getColor(R.color.CN1));
			break;
		case R.id.radiobutton_4:
			clearRadioButton();
			mRadioButton4.setChecked(true);
			type = getString(R.string.feedback_type_4);
			mRadioButton4.setBackgroundResource(R.drawable.bg_feedback_pressed);
			mRadioButton4.setTextColor(getResources().getColor(R.color.CN1));
			break;
		case R.id.tv_submit:
			// This local phone is the user's own number and hides the phone field inside this
			// case.
			String phone = mEditTextPhone.getText().toString().trim();
			String question = mEditTextQuestion.getText().toString().trim();
			
			// The checks run in order and only the first failure is shown: category, empty phone,
			// phone format, then empty question.
			if (TextUtils.isEmpty(type)) {
				ToastUtils.showShort(getString(R.string.hint_question_type));
			} else if (TextUtils.isEmpty(phone)) {
				ToastUtils.showShort("请输入手机号码");
			} else if (!TextUtils.isEmpty(phone) && !MDMyUtils.isPhone(phone)) {
				ToastUtils.showShort("你输入的手机号格式不正确");
			} else if (TextUtils.isEmpty(question)) {
				ToastUtils.showShort("请输入反馈内容");
			} else {
				MineRequest.feedback(type, question, phone, new MDBaseResponseCallBack<BaseResponse>() {
					
					@Override
					public void onError(Exception e) {
						// Failures only print the stack trace. The screen stays open with the
						// input kept, so the user can submit again.
						if (e != null) e.printStackTrace();
					}
					
					@Override
					public void onResponse(BaseResponse response) {
						ToastUtils.showShort("感谢您的反馈");
						finish();
					}
				});
			}
			break;
		case R.id.call_service:
			// Here CALL_PHONE is checked before the number is fetched. The fetch runs at once when
			// the permission is held, or from onGranted once the request grants it.
			if (PermissionsManager.getInstance().hasPermission(FeedActivity.this, Manifest.permission.CALL_PHONE)) {
				//已经拥有拨打电话权限
				showPhoneDialog();
			} else {
				PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
					@Override
					public void onGranted() {
						showPhoneDialog();
					}
					@Override
					public void onDenied(String permission) {
						ToastUtils.show("拒绝该权限，将无法使用拨打电话服务", Toast.LENGTH_LONG);
					}
				});
			}

			break;
		}
	}

	private void showPhoneDialog() {
		showWaitDialog();
		MineRequest.getDocInfo("doc.contactphoneno.android", new OkHttpClientManager.ResultCallback<DocInfoBean>() {
			@Override public void onError(Exception e) {
				hideWaitDialog();
			}

			@Override public void onResponse(DocInfoBean response) {
				hideWaitDialog();
				// Only error code 0 stores the number and shows the confirm dialog; otherwise only
				// the wait dialog closes.
				if (response.getErrorModel().getCode() == 0) {
					phone = response.doc;
					dialog = new MineDialog(FeedActivity.this, "确定拨打电话吗？", phone, null, okListener);
					dialog.showDialog();
				}
			}
		});
	}

	OnClickListener okListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// ACTION_DIAL fills the support number into the dialer without placing the call.
			Intent intent = new Intent(Intent.ACTION_DIAL);
			Uri uri = Uri.parse("tel:"+phone);
			intent.setData(uri);
			startActivity(intent);
		}
	};
}
