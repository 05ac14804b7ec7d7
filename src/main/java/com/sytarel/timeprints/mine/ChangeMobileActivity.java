/*
 * First step of changing the phone number: the user enters the current number and an SMS code, and
 * the server checks them before ChangeNewPhoneActivity takes the new number. The code button both
 * sends the code and keeps the codeId that must travel with it.
 */
package com.sytarel.timeprints.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.VerificationCodeButton;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.request.LoginRequest;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

public class ChangeMobileActivity extends BaseActivity {


    private MyTitle mt_activity_change_mobile;
    private TextView tvTipChangeMobile;
    private EditText etOldPwdChangeMobile;
    private VerificationCodeButton tvGetCode;
    private Button btnNextChangeMobile;
    private EditText et_code;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile);
        initView();
        btnNextChangeMobile.setOnClickListener(clickListener);

        //init()方法的第一个参数表示需要等待的时间，第二个参数表示需要校验的手机号控件
        tvGetCode.init(60000, etOldPwdChangeMobile);
    }

    /**
     * Checks the phone first and then the code for emptiness, stopping at the first empty one with
     * a toast, so no request goes out with a blank field.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String phone = etOldPwdChangeMobile.getText().toString().trim();
            String code = et_code.getText().toString().trim();
            // The codeId comes from the last code request made by tvGetCode. It is sent along with
            // the typed code so the server can match the two.
            String codeId = tvGetCode.getCodeId();
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(ChangeMobileActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(ChangeMobileActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            LoginRequest.applyChangePhoneNo(phone, code,codeId, new OkHttpClientManager.ResultCallback<BaseResponse>() {
                @Override
                public void onError(Exception e) {

                }

                @Override
                public void onResponse(BaseResponse response) {
                    // The next screen is opened only from onResponse. This one is finished so that
                    // going back from the new-number screen does not return here.
                    Intent intent = new Intent(ChangeMobileActivity.this,ChangeNewPhoneActivity.class);
                    startActivity( intent);
                    finish();
                }
            });

        }
    };

    private void initView() {
        mt_activity_change_mobile = (MyTitle) findViewById(R.id.mt_activity_change_mobile);
        tvTipChangeMobile = (TextView) findViewById(R.id.tv_tip_change_mobile);
        etOldPwdChangeMobile = (EditText) findViewById(R.id.et_old_pwd_change_mobile);
        tvGetCode = (VerificationCodeButton) findViewById(R.id.tv_get_code);
        btnNextChangeMobile = (Button) findViewById(R.id.btn_next_change_mobile);
        et_code = (EditText) findViewById(R.id.et_code);

        //添加Title
        mt_activity_change_mobile.setBackButton(R.drawable.back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow only closes the screen; nothing has been changed at this step.
                finish();
            }
        });
        mt_activity_change_mobile.setTitleName(getResources().getString(R.string.chage_phone));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
