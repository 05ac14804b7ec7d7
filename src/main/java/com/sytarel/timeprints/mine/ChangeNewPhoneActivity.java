/*
 * Second step of changing the phone number: the user enters the new number and its SMS code. A
 * server reply also updates the locally stored user, so the app shows the new number. Two text
 * watchers keep the button label in step with whether both fields are filled.
 */
package com.sytarel.timeprints.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.User;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.mview.VerificationCodeButton;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.request.LoginRequest;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

public class ChangeNewPhoneActivity extends BaseActivity {

    private MyTitle myTitle;
    private EditText phone;
    private VerificationCodeButton code;
    private EditText et_code;
    private Button next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_new_phone);
        initView();
    }

    private void initView() {
        myTitle = (MyTitle) findViewById(R.id.my_title);
        phone = (EditText) findViewById(R.id.phone);
        code = (VerificationCodeButton) findViewById(R.id.code);
        et_code = (EditText) findViewById(R.id.et_code);
        next = (Button) findViewById(R.id.next);

        myTitle.setBack(this);
        myTitle.setTitleName(getResources().getString(R.string.chage_phone));

        phone.addTextChangedListener(phoneListener);
        // Uses the same 60000 wait as the first step and takes the phone field as the number the
        // code button checks before sending a code.
        code.init(60000, phone);
        et_code.addTextChangedListener(etCodeListener);
        next.setOnClickListener(nextListener);
    }

    private TextWatcher phoneListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both watchers call updateButton, so editing either field refreshes the label.
            updateButton();
        }
    };
    private TextWatcher etCodeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateButton();
        }
    };

    private void updateButton() {
        // The label reads next while either field is blank after trimming, and sure once both hold
        // text. Only the label changes; the button stays clickable.
        if (TextUtils.isEmpty(phone.getText().toString().trim()) || TextUtils.isEmpty(et_code.getText().toString().trim())) {
            next.setText(getResources().getString(R.string.next));
        } else {
            next.setText(getResources().getString(R.string.sure));
        }
    }

    private View.OnClickListener nextListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Declared final so the callback can write this same number into the stored user.
            final String phoneNo = phone.getText().toString().trim();
            LoginRequest.changePhoneNo(phoneNo, et_code.getText().toString().trim(), code.getCodeId(), new OkHttpClientManager.ResultCallback<BaseResponse>() {
                @Override
                public void onError(Exception e) {

                }

                @Override
                public void onResponse(BaseResponse response) {
                    Toast.makeText(ChangeNewPhoneActivity.this,"修改手机号成功",Toast.LENGTH_SHORT).show();
                    // The stored user is read, given the new number and saved back through
                    // UserDataManeger, so later screens that read it see the change.
                    User userInfo = UserDataManeger.getInstance().getUserInfo();
                    userInfo.setPhoneNo(phoneNo);
                    UserDataManeger.getInstance().seveUserInfo(userInfo);
                    finish();
                }
            });
        }
    };
}
