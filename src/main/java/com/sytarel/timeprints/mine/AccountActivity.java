/*
 * Shows the account screen: a title whose back button closes the activity, the signed-in user's
 * phone number with its middle four digits masked, and two rows that open the phone-change or
 * password-change screen. onCreate sets the layout before initTitle and initView, because both
 * look up views in it.
 */
package com.sytarel.timeprints.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.mview.title.MyTitle;

public class AccountActivity extends BaseActivity implements View.OnClickListener {

    private MyTitle mTitle;
    private RelativeLayout mLayoutPhone;
    private RelativeLayout mLayoutPwd;
    private TextView phoneTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        initTitle();
        initView();
    }

    private void initTitle() {
        mTitle = (MyTitle) findViewById(R.id.mt_account);
        mTitle.setTitleName(getString(R.string.title_account));
        mTitle.setBackButton(R.drawable.back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void initView() {
        mLayoutPhone = (RelativeLayout) findViewById(R.id.rl_update_phone);
        mLayoutPwd = (RelativeLayout) findViewById(R.id.rl_update_pwd);
        mLayoutPhone.setOnClickListener(this);
        mLayoutPwd.setOnClickListener(this);
        phoneTv = (TextView) findViewById(R.id.tv_phone);
        // The masked number is read once here, in onCreate's path, so a change made on
        // ChangeMobileActivity shows only when this activity is created again.
        phoneTv.setText(getPhoneWithStar());
    }


    /**
     * Builds the masked text from the cached user info: indices 4 to 7 become asterisks, so
     * 12345678901 gives 1234****901. An empty or null number, or one whose length is not 11,
     * yields the empty string, because the builder is then left empty.
     */
    private String getPhoneWithStar() {
        String phoneNo = UserDataManeger.getInstance().getUserInfo().getPhoneNo();
        String replaceStr = "";
        //判断电话号是否为空
        if (!TextUtils.isEmpty(phoneNo)) {
            StringBuilder builder = new StringBuilder();
            //判断是否是11位的常规手机号
            if (phoneNo.length() == 11) {
                for (int i = 0; i < 11; i++) {
                    if (i >= 4 && i <= 7) {
                        builder.append("*");
                    } else {
                        builder.append(phoneNo.charAt(i));
                    }
                }
            }
            replaceStr = builder.toString();
        }
        return replaceStr;
    }

    @Override
    public void onClick(View v) {

        // Ids other than the two rows fall through and do nothing.
        switch (v.getId()){
            case R.id.rl_update_phone:
                startActivity(new Intent(this, ChangeMobileActivity.class));
                break;
            case R.id.rl_update_pwd:
                startActivity(new Intent(this, ChangePWDActivity.class));
                break;
        }

    }
}
