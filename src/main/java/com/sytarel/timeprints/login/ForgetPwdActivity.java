/*
 * Lets a user reset a password with an account, a verification code sent through
 * VerificationCodeButton, and a new password typed twice. initView binds the views, hides the
 * password text, attaches three watchers that show each clear icon only for non-blank input, and
 * starts the code button with a 60000 ms countdown tied to the account field. On submit, the
 * inputs are checked in a fixed order and then sent to LoginRequest.resetPSW together with the
 * code id the button holds. Success opens LoginActivity and finishes this screen. onDestroy
 * cancels the code button and unregisters from LoginActivityManager.
 */
package com.sytarel.timeprints.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.VerificationCodeButton;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.request.LoginRequest;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

/**
 * 忘了密码
 */

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {

    private MyTitle mt_register;

    private EditText et_register;

    private ImageView iv_register_clear;

    private EditText et_pwd;

    private ImageView iv_pwd_clear;

    /**
     * Sends the verification code for the account in et_register and holds the code id that
     * resetPSW needs; it is initialized in initView and cancelled in onDestroy.
     */
    private VerificationCodeButton tv_code;

    private EditText et_pwd2;

    private ImageView iv_pwd_clear2;

    private Button bt_register;

    private EditText et_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        LoginActivityManager.getManager().add(this);
        initView();
    }

    private void initView() {
        mt_register = (MyTitle) findViewById(R.id.mt_register);
        et_register = (EditText) findViewById(R.id.et_register);
        iv_register_clear = (ImageView) findViewById(R.id.iv_register_clear);

        et_pwd = (EditText) findViewById(R.id.et_pwd);
        // The password variation masks the text; the default typeface is set because the password
        // input type otherwise switches the field to a monospace font.
        et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_pwd.setTypeface(Typeface.DEFAULT);
        iv_pwd_clear = (ImageView) findViewById(R.id.iv_pwd_clear);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_code = (VerificationCodeButton) findViewById(R.id.tv_code);
        et_pwd2 = (EditText) findViewById(R.id.et_pwd_2);
        et_pwd2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_pwd2.setTypeface(Typeface.DEFAULT);
        iv_pwd_clear2 = (ImageView) findViewById(R.id.iv_pwd_clear_2);
        bt_register = (Button) findViewById(R.id.bt_re_register);

        iv_register_clear.setOnClickListener(this);
        iv_pwd_clear.setOnClickListener(this);
        bt_register.setOnClickListener(this);
        iv_pwd_clear2.setOnClickListener(this);

        et_register.addTextChangedListener(loginWatcher);
        et_pwd.addTextChangedListener(pwdWatcher);
        et_pwd2.addTextChangedListener(pwdWatcher2);

        mt_register.setTitleName(getResources().getString(R.string.re_register));
        mt_register.setBack(this);
        // 60000 ms countdown; the button reads the account from et_register when asked for a code.
        tv_code.init(60000, et_register);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each clear icon empties its own field, which fires that field's watcher and hides
            // the icon again.
            case R.id.iv_register_clear://清空账号
                et_register.setText("");
                break;
            case R.id.iv_pwd_clear://清空密码
                et_pwd.setText("");
                break;
            case R.id.bt_re_register:
                String re_account = et_register.getText().toString().trim();
                String re_pwd = et_pwd.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                String re_pwd2 = et_pwd2.getText().toString().trim();

                // Checks run in order and the first failure shows a toast and stops: account,
                // password, code and second password must be non-blank, then the two passwords
                // must match, then be at least 6 characters, e.g. "abc12" typed twice passes the
                // match check but fails 5 < 6.
                if (TextUtils.isEmpty(re_account)) {
                    Toast.makeText(this, "账号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(re_pwd)) {
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(re_pwd2)) {
                    Toast.makeText(this, "第二次密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextUtils.equals(re_pwd, re_pwd2)) {
                    Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (re_pwd.length() < 6) {
                    Toast.makeText(this, "新密码不能少于6位", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Sends the typed code together with the code id from tv_code; on error nothing is
                // shown and the form stays as filled in.
                LoginRequest.resetPSW(re_account, code, tv_code.getCodeId(), re_pwd, new OkHttpClientManager.ResultCallback<BaseResponse>() {
                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onResponse(BaseResponse response) {
                        Toast.makeText(ForgetPwdActivity.this, "修改密码成功", Toast.LENGTH_SHORT).show();
                        // After success a fresh LoginActivity is started and this screen is
                        // finished, so back does not return to the form.
                        Intent intent = new Intent();
                        intent.setClass(ForgetPwdActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }


                });

                break;
            case R.id.iv_pwd_clear_2:
                et_pwd2.setText("");
                break;

        }
    }

    /**
     * The three watchers below share one rule: after each change the matching clear icon is
     * visible only when the trimmed text is non-empty.
     */
    private TextWatcher loginWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String name = et_register.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                iv_register_clear.setVisibility(View.GONE);
            } else {
                iv_register_clear.setVisibility(View.VISIBLE);
            }
        }
    };
    private TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String pwd = et_pwd.getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                iv_pwd_clear.setVisibility(View.GONE);
            } else {
                iv_pwd_clear.setVisibility(View.VISIBLE);
            }

        }
    };
    private TextWatcher pwdWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String pwd = et_pwd2.getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                iv_pwd_clear2.setVisibility(View.GONE);
            } else {
                iv_pwd_clear2.setVisibility(View.VISIBLE);
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the code button's countdown before this activity is unregistered.
        tv_code.cancle();
        LoginActivityManager.getManager().remove(this);
    }
}
