/*
 * Runs an SMS code request from a text button: init stores the phone field, builds the countdown
 * and registers the click handler, so it must run before the first click. A click checks the phone
 * number, disables the button, starts the countdown and sends the request; a failed request stops
 * the countdown early, and a successful one stores the returned code id.
 */
package com.sytarel.timeprints.mview;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.sytarel.timeprints.network.request.LoginRequest;
import com.sytarel.timeprints.network.response.CodeResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.utils.MDMyUtils;

/**
 * 获取验证码按钮: 点击后检查手机号, 请求短信验证码并倒计时, 倒计时结束前不可点击.
 */
public class VerificationCodeButton extends AppCompatTextView implements View.OnClickListener {

    private static final String TEXT_NORMAL = "获取验证码";

    private EditText phoneField;
    private CountDownTimer timer;
    /**
     * Empty until a request succeeds, and keeps the last id after later failures.
     */
    private String codeId = "";

    public VerificationCodeButton(Context context) {
        this(context, null);
    }

    public VerificationCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param millis     倒计时时长(毫秒)
     * @param phoneField 手机号输入框
     */
    public void init(long millis, EditText phoneField) {
        this.phoneField = phoneField;
        // Text given in XML is kept; the default label is set only when the button has none.
        if (TextUtils.isEmpty(getText())) {
            setText(TEXT_NORMAL);
        }
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down; 59400 ms shows 59.
                setText(millisUntilFinished / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phone = phoneField.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!MDMyUtils.isPhone(phone)) {
            Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The button is disabled and the countdown started before the request, so repeated clicks
        // cannot send a second one while it runs.
        setEnabled(false);
        timer.start();
        LoginRequest.code(phone, new OkHttpClientManager.ResultCallback<CodeResponse>() {
            @Override
            public void onError(Exception e) {
                cancle();
                Toast.makeText(getContext(), "获取验证码失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(CodeResponse response) {
                // A response with no error model counts as success; only a null response or a
                // non-zero error code fails.
                if (response == null || (response.getErrorModel() != null && response.getErrorModel().getCode() != 0)) {
                    cancle();
                    String msg = response == null ? null : response.getErrorModel().getMsg();
                    // Falls back to the generic message when the server gives none.
                    Toast.makeText(getContext(), TextUtils.isEmpty(msg) ? "获取验证码失败" : msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                codeId = String.valueOf(response.getCodeId());
            }
        });
    }

    /**
     * 验证码id, 未请求时为""
     */
    public String getCodeId() {
        return codeId;
    }

    /**
     * 停止倒计时
     */
    public void cancle() {
        // timer is null if init was never called; the text and enabled state are restored either
        // way.
        if (timer != null) {
            timer.cancel();
        }
        reset();
    }

    private void reset() {
        setText(TEXT_NORMAL);
        setEnabled(true);
    }
}
