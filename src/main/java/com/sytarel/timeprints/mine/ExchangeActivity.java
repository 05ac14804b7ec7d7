/*
 * Lets the user redeem a gift code. Once the typed code passes an emptiness check, an OTP request
 * returns a URL and an id, and LoadingView shows that URL. The code the user enters there is sent
 * with the gift code to MineRequest.cdkeyConversation. The steps are nested callbacks, so each
 * request starts only after the previous one has answered.
 */
package com.sytarel.timeprints.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.LoadingView;
import com.sytarel.timeprints.network.request.LoginRequest;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.OTPCodeResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

public class ExchangeActivity extends BaseActivity {
	private EditText giftCodeEt;
	private Button submitBtn;
	private ImageView backImg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange);
		
		giftCodeEt = (EditText) findViewById(R.id.et_code);
		backImg = (ImageView) findViewById(R.id.back_img);
		
		backImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		submitBtn = (Button) findViewById(R.id.btn_submit);
		submitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}
	
	private void submit() {
		// The code is trimmed, so input made only of spaces counts as empty and is rejected before
		// any request is made.
		final String giftCode = giftCodeEt.getText().toString().trim();
		if(TextUtils.isEmpty(giftCode)) {
			showToast("兑换码不能为空");
			return;
		}
		LoginRequest.otpCode(new OkHttpClientManager.ResultCallback<OTPCodeResponse>() {
			@Override
			public void onError(Exception e) {
				hideWaitDialog();
			}

			@Override
			public void onResponse(OTPCodeResponse response) {
				hideWaitDialog();
				// These final copies let the inner callbacks read the gift code and the OTP id
				// that came with the shown URL.
				final OTPCodeResponse finalResponse=response;
				LoadingView.getLoadingView(ExchangeActivity.this).setView(response.getOptUrl(), new LoadingView.IClick() {
					@Override
					public void iClick(String code) {
						// Sends three values together: the gift code typed on this screen, the id
						// from the OTP response and the code returned by the LoadingView dialog.
						MineRequest.cdkeyConversation(giftCode,finalResponse.getOtpcodeId(), code,  new OkHttpClientManager.ResultCallback<BaseResponse>() {
							@Override
							public void onError(Exception e) {

							}

							@Override
							public void onResponse(BaseResponse response) {
								showToast("兑换成功");
							}
						});
					}
				}).show();
			}
		});
	}
	
}
