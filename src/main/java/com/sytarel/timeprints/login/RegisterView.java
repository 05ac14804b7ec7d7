package com.sytarel.timeprints.login;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.VerificationCodeButton;

/**
 * Register page of LoginActivity's pager (layout view_register): phone number, SMS code with its
 * "get code" button, password and optional invite code. The code button sends the code to the
 * typed number and counts down 60 s; its code id goes with the registration.
 */
public class RegisterView extends LinearLayout {

    private static final int CODE_COUNTDOWN_MILLIS = 60000;

    private EditText et_register;
    private EditText et_code;
    private EditText et_pwd;
    private EditText et_InviteCode;
    private VerificationCodeButton tv_code;

    public RegisterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_register, this, true);
        et_register = (EditText) findViewById(R.id.et_register);
        et_code = (EditText) findViewById(R.id.et_code);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        et_InviteCode = (EditText) findViewById(R.id.et_invite_code);
        tv_code = (VerificationCodeButton) findViewById(R.id.tv_code);
        et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_pwd.setTypeface(Typeface.DEFAULT);
        LoginView.bindClearButton(this, et_register, R.id.iv_register_clear);
        LoginView.bindClearButton(this, et_code, R.id.iv_code_clear);
        LoginView.bindClearButton(this, et_pwd, R.id.iv_pwd_clear);
        LoginView.bindClearButton(this, et_InviteCode, R.id.iv_invite_clear);
        tv_code.init(CODE_COUNTDOWN_MILLIS, et_register);
    }

    public EditText getEt_register() {
        return et_register;
    }

    public EditText getEt_code() {
        return et_code;
    }

    public EditText getEt_pwd() {
        return et_pwd;
    }

    public EditText getEt_InviteCode() {
        return et_InviteCode;
    }

    public VerificationCodeButton getTv_code() {
        return tv_code;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The page leaves the window with its screen; stop the countdown with it.
        tv_code.cancle();
    }
}
