/*
 * Binds a phone number to the signed-in account, verified by an SMS code, and resolves the
 * conflict when that number already belongs to another account. completeBindPhone validates the
 * fields and calls LoginRequest.bindPhone. On a direct bind it stores the phone in the local User
 * and leaves. If the number is taken, a dialog lets the user give up, keep the phone's account
 * (merge type 2) or keep the current account (merge type 1), sometimes after a deletion warning,
 * and each choice that goes ahead ends in mergeAccountInfo. The "type" extra, read into Pagertype,
 * decides whether leaving the screen also opens MainActivity.
 */
package com.sytarel.timeprints.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.User;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.editbook.ExitToLoginActivityUtil;
import com.sytarel.timeprints.model.BindPhoneResponse;
import com.sytarel.timeprints.mview.VerificationCodeButton;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.request.LoginRequest;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.utils.MDMyUtils;
import com.sytarel.timeprints.utils.MySharedpreferences;
import com.sytarel.timeprints.utils.SharedPreferencesUtils;
import com.sytarel.timeprints.utils.ToastUtils;

/**
 * Description 手机号绑定
 */

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {
    private MyTitle mtBind;
    private Button completeBind;
    private EditText etBind;
    private EditText etCode;
    private EditText etInvitationCode;
    private VerificationCodeButton tv_code;

    /**
     * -1 when the intent has no "type" extra; in that case every exit path (skip, direct bind,
     * type 1 merge) opens MainActivity before finishing, while any other value just finishes.
     */
    private int Pagertype = -1;
    private ImageView ivBindClear;
    private ImageView ivCodeClear;
    private ImageView ivInviteClear;
    /**
     * Shown in the dialog button "保留…账户信息"; it stays "当前" unless the stored account type is 1, 2
     * or 3.
     */
    private String currentAccountName = "当前";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        if (getIntent() != null) {
            Pagertype = getIntent().getIntExtra("type", -1);
        }

        // initTitle must run first because it looks up every view that initEvent and the text
        // watchers use.
        initTitle();
        initData();
        initEvent();
    }

    private void initData() {
        // Account type 1 maps to QQ, 2 to WeChat and 3 to Weibo; any other value keeps the default
        // label.
        int n = SharedPreferencesUtils.getAccountType(this);
        if (n == 1) {
            currentAccountName = "QQ";
        } else if (n == 2) {
            currentAccountName = "微信";
        } else if (n == 3) {
            currentAccountName = "微博";
        }
    }


    /**
     * Shows the clear icon only while the field holds non-blank text; typing only spaces trims to
     * empty, so the icon stays hidden.
     */
    private TextWatcher etBindWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (TextUtils.isEmpty(etBind.getText().toString().trim())) {
                ivBindClear.setVisibility(View.GONE);
            } else {
                ivBindClear.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Same rule as etBindWatcher, applied to the verification code field and its clear icon.
     */
    private TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                ivCodeClear.setVisibility(View.GONE);
            } else {
                ivCodeClear.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Same rule again, for the invitation code field.
     */
    private TextWatcher inviteCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (TextUtils.isEmpty(etInvitationCode.getText().toString().trim())) {
                ivInviteClear.setVisibility(View.GONE);
            } else {
                ivInviteClear.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Only the complete button is wired here; the clear icons and the title's skip button are
     * wired in initTitle.
     */
    private void initEvent() {
        completeBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                completeBindPhone();
            }
        });
    }

    private void completeBindPhone() {
        final String phoneNo = etBind.getText().toString().trim();
        String verificationCode = etCode.getText().toString().trim();
        // The invitation code is optional and is sent even when empty.
        final String mInvitationCode = etInvitationCode.getText().toString().trim();

        if (!MDMyUtils.isPhone(phoneNo)) {
            ToastUtils.show("请填写正确的手机号", Toast.LENGTH_SHORT);
            return;
        }

        // The request needs both the code id held by tv_code and the typed code; all three checks
        // run before any network call, so a rejected form never shows the wait dialog.
        if (TextUtils.isEmpty(tv_code.getCodeId())) {
            ToastUtils.showShort("请获取验证码");
            return;
        }

        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }

        // Both onError and onResponse hide this dialog, so it never stays up after the request
        // returns.
        showWaitDialog();//显示加载中对话框

        LoginRequest.bindPhone(phoneNo, verificationCode, tv_code.getCodeId(), mInvitationCode, new OkHttpClientManager.ResultCallback<BindPhoneResponse>() {

            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                ToastUtils.showShort("绑定失败");
            }

            @Override
            public void onResponse(final BindPhoneResponse response) {
                hideWaitDialog();
                // Error code 0 means the request went through. A bind value of 1 means the phone
                // is now bound; any other value means the number is already registered and the
                // conflict dialog is shown.
                if (response.getErrorModel().getCode() == 0) {
                    if (response.getResult().getBind() == 1) {//绑定上
                        // The cached user record gets the new number at once, so later screens
                        // read it without fetching the profile again.
                        User user = UserDataManeger.getInstance().getUserInfo();//修改数据库信息
                        user.setPhoneNo(phoneNo);
                        UserDataManeger.getInstance().seveUserInfo(user);
                        if (Pagertype == -1) {
                            Intent intent = new Intent(BindPhoneActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                        ToastUtils.showShort("绑定成功");
                        finish();
                    } else {//没有绑定上
                        // Positive only closes the dialog. Neutral keeps the phone's account and
                        // merges with type 2. Negative keeps the current account and merges with
                        // type 1.
                        new AlertDialog.Builder(BindPhoneActivity.this)
                                .setTitle("提示")
                                .setMessage("本手机号已经注册，继续绑定只可保留一个账户信息，请确定。")
                                .setPositiveButton("放弃绑定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setNeutralButton("保留手机号账户信息", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // When the response's user flag is 1, the user must first
                                        // confirm the deletion warning in savePhoneAccount;
                                        // otherwise the merge starts straight away.
                                        if (response.getResult().getUser() == 1) {
                                            savePhoneAccount(phoneNo, 2);
                                        } else {
                                            mergeAccountInfo(phoneNo, 2);
                                        }
                                    }
                                })
                                .setNegativeButton("保留" + currentAccountName + "账户信息", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Likewise, a phone flag of 1 goes through the warning in
                                        // saveThirdAccount before merging with type 1.
                                        if (response.getResult().getPhone() == 1) {
                                            saveThirdAccount(phoneNo, 1);
                                        } else {
                                            mergeAccountInfo(phoneNo, 1);
                                        }
                                    }
                                })
                                .show();
                    }
                } else {
                    ToastUtils.showShort(response.getErrorModel().getMsg());
                }
            }
        });
    }

    /**
     * Identical to savePhoneAccount: it shows the deletion warning and, only on confirm, passes
     * the given type on to mergeAccountInfo.
     */
    private void saveThirdAccount(final String phone, final int type) {
        new AlertDialog.Builder(BindPhoneActivity.this)
                .setTitle("提示")
                .setMessage("删除的账户中仍有个人代理/未完成订单，是否确认删除")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mergeAccountInfo(phone, type);//合併帳戶信息
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void savePhoneAccount(final String phone, final int type) {
        new AlertDialog.Builder(BindPhoneActivity.this)
                .setTitle("提示")
                .setMessage("删除的账户中仍有个人代理/未完成订单，是否确认删除")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mergeAccountInfo(phone, type);//合併帳戶信息
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Type 1 keeps the current account, so it ends like a direct bind. Any other type, here 2,
     * clears the stored preferences and login flag, closes every activity and opens LoginActivity,
     * so the user signs in again as the phone's account.
     */
    private void mergeAccountInfo(final String phoneNo, final int type) {
        showWaitDialog();
        LoginRequest.mergeInfo(phoneNo, type, new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                ToastUtils.showShort("账户合并失败，请稍后重试");
            }

            @Override
            public void onResponse(BaseResponse response) {
                hideWaitDialog();
                if (response.getErrorModel().getCode() == 0) {
                    if (type == 1) {
                        User user = UserDataManeger.getInstance().getUserInfo();//修改数据库信息
                        user.setPhoneNo(phoneNo);
                        UserDataManeger.getInstance().seveUserInfo(user);
                        if (Pagertype == -1) {
                            Intent intent = new Intent(BindPhoneActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    } else {
                        // Clearing the data first and then writing isLogin false leaves the login
                        // flag set explicitly in otherwise empty preferences.
                        MySharedpreferences.clearData();
                        MySharedpreferences.putBoolean("isLogin", false);//设置为未登陆
                        ExitToLoginActivityUtil.getInstance().popAllActivity();//结束所有activity
                        Intent intent = new Intent(BindPhoneActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    // Runs after either branch, because calling finish() does not end this method.
                    ToastUtils.showShort("绑定成功");
                } else {
                    ToastUtils.showShort(response.getErrorModel().getMsg());
                }
            }
        });
    }

    private void initTitle() {
        mtBind = (MyTitle) findViewById(R.id.mt_bind);
        mtBind.setTitleName(getResources().getString(R.string.bind_phone_title));
        // Skipping leaves without binding and follows the same Pagertype rule as a successful
        // bind.
        mtBind.setRightButton("跳过", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Pagertype == -1) {
                    Intent intent = new Intent();
                    intent.setClass(BindPhoneActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });
        completeBind = (Button) findViewById(R.id.bt_complete_bind);
        etBind = (EditText) findViewById(R.id.et_bind);
        tv_code = (VerificationCodeButton) findViewById(R.id.tv_code);
        tv_code.init(60000, etBind);
        etCode = (EditText) findViewById(R.id.et_code);
        etInvitationCode = (EditText) findViewById(R.id.et_invite_code);
        ivBindClear = (ImageView) findViewById(R.id.iv_bind_clear);
        ivCodeClear = (ImageView) findViewById(R.id.iv_code_clear);
        ivInviteClear = (ImageView) findViewById(R.id.iv_invite_clear);

        // Each watcher drives the clear icon next to its own field.
        etBind.addTextChangedListener(etBindWatcher);
        etCode.addTextChangedListener(codeWatcher);
        etInvitationCode.addTextChangedListener(inviteCodeWatcher);
        ivBindClear.setOnClickListener(this);
        ivCodeClear.setOnClickListener(this);
        ivInviteClear.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Emptying a field also fires its watcher, which hides the clear icon that was just
        // tapped.
        switch (view.getId()) {
            case R.id.iv_bind_clear:
                etBind.setText("");
                break;
            case R.id.iv_code_clear:
                etCode.setText("");
                break;
            case R.id.iv_invite_clear:
                etInvitationCode.setText("");
                break;
        }
    }
}
