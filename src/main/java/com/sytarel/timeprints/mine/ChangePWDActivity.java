/*
 * Changes the account password. Three fields hold the old password, the new one and its repeat.
 * The finish button validates them locally before sending the old and new values to the server,
 * and the screen closes once the server replies.
 */
package com.sytarel.timeprints.mine;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.request.LoginRequest;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

public class ChangePWDActivity extends BaseActivity {


    private MyTitle mt_title;
    private EditText oldpwd;
    private EditText newpwd;
    private EditText reNewPwd;
    private Button finish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        initView();


    }

    private void initView() {
        mt_title = (MyTitle) findViewById(R.id.my_title);
        oldpwd = (EditText) findViewById(R.id.old_pwd);
        // All three fields are set up the same way: the input type is applied first and the
        // default typeface after it, so the typeface set last is the one kept.
        oldpwd.setInputType(129);
        oldpwd.setTypeface(Typeface.DEFAULT);
        newpwd = (EditText) findViewById(R.id.new_pwd);
        newpwd.setInputType(129);
        newpwd.setTypeface(Typeface.DEFAULT);
        reNewPwd = (EditText) findViewById(R.id.re_new_pwd);
        reNewPwd.setInputType(129);
        reNewPwd.setTypeface(Typeface.DEFAULT);
        finish = (Button) findViewById(R.id.finish);

        mt_title.setTitleName(getResources().getString(R.string.change_pwd));
        mt_title.setBackButton(R.drawable.back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        finish.setOnClickListener(finishListener);
    }

    private View.OnClickListener finishListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String oldPwd = oldpwd.getText().toString().trim();
            // Trimming means leading and trailing spaces are neither checked nor sent.
            String newPwd = newpwd.getText().toString().trim();
            String reNewPWd = reNewPwd.getText().toString().trim();
            if (TextUtils.isEmpty(oldPwd)) {
                Toast.makeText(ChangePWDActivity.this, "旧密码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(newPwd)) {
                Toast.makeText(ChangePWDActivity.this, "新密码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(reNewPWd)) {
                Toast.makeText(ChangePWDActivity.this, "第二次密码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!newPwd.equals(reNewPWd)) {
                Toast.makeText(ChangePWDActivity.this, "两次密码不一致", Toast.LENGTH_SHORT).show();
                return;
            }
            if (newPwd.length() < 6) {
                Toast.makeText(ChangePWDActivity.this, "新密码不能少于6位", Toast.LENGTH_SHORT).show();
                return;
            }
            LoginRequest.changePWD(oldPwd, newPwd, new OkHttpClientManager.ResultCallback<BaseResponse>() {
                @Override
                public void onError(Exception e) {

                }

                @Override
                public void onResponse(BaseResponse response) {
                    // Success is reported from onResponse and the screen closes. Only the old and
                    // new passwords were sent; the repeat stays local.
                    Toast.makeText(ChangePWDActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        }
    };
}
