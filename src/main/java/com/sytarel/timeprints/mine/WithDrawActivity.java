/*
 * Collects bank card number, holder name, SMS code and amount for a commission withdrawal, checks
 * them against the withdrawable commission passed in the "commission" extra, and submits them
 * through MineRequest.commissionWithDraw. The verification code button is set up with the stored
 * phone number and supplies the code id sent with the request. A zero error code opens the result
 * screen with state 0 and closes this one; any other code toasts the server message.
 */
package com.sytarel.timeprints.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.mview.VerificationCodeButton;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.utils.ToastUtils;

import java.math.BigDecimal;

public class WithDrawActivity extends BaseActivity implements View.OnClickListener {

    private MyTitle mtWithDraw;
    private EditText etBankNum;
    private EditText etCardName;
    private EditText etIncome;
    private Button btComplete;
    private VerificationCodeButton vcCode;
    /**
     * Stays 0 when the extra is missing, since Bundle.getDouble returns 0 for an absent key, so
     * every positive amount is then rejected.
     */
    private double commission;//可提现佣金
    private EditText etCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);

        //获取商家佣金
        Intent intent = getIntent();
        // Read before initView, because the amount hint shows this value.
        if (intent != null ) {
            Bundle extras = intent.getExtras();
            if (extras != null ) {
                commission = extras.getDouble("commission");

            }
        }

        initView();
        initEvent();
    }

    private void initEvent() {
        btComplete.setOnClickListener(this);
    }

    private void initView() {
        mtWithDraw = (MyTitle) findViewById(R.id.mt_withdraw);
        mtWithDraw.setTitleName(getString(R.string.withdraw_title));
        mtWithDraw.setBack(this);

        btComplete = (Button) findViewById(R.id.bt_complete);

        vcCode = (VerificationCodeButton) findViewById(R.id.tv_code);
        // The button is given a detached EditText filled with the stored phone number rather than
        // a field on screen, with a 60 000 ms countdown.
        EditText tv = new EditText(this);
        tv.setText(UserDataManeger.getInstance().getUserInfo().getPhoneNo());

        vcCode.init(60 * 1000,tv);//验证码按钮控件初始化（单位毫秒ms）

        etBankNum = (EditText) findViewById(R.id.et_bank_num);
        etCardName = (EditText) findViewById(R.id.et_cardName);
        etCode = (EditText) findViewById(R.id.et_code);
        etIncome = (EditText) findViewById(R.id.et_income);
        // Rounds half up to two decimals for the hint, e.g. 7 shows "7.00" and 12.5 shows "12.50".
        etIncome.setHint("可提现佣金为"+new BigDecimal(commission).setScale(2, BigDecimal.ROUND_HALF_UP).toString()+"元");

    }

    @Override
    public void onClick(View v) {
        //完成
        switch (v.getId()) {
            case R.id.bt_complete:
                // Fields are checked in screen order; the first failure toasts and stops.
                final String bankNum = etBankNum.getText().toString().trim();

                if (TextUtils.isEmpty(bankNum)) {
                    ToastUtils.showShort("请输入银行卡号");
                    return;
                }

                String cardName = etCardName.getText().toString().trim();
                if (TextUtils.isEmpty(cardName)) {
                    ToastUtils.showShort("请输入持卡人姓名");
                    return;
                }
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                String income = etIncome.getText().toString().trim();
                if (TextUtils.isEmpty(income)) {
                    ToastUtils.showShort("请输入要提取的佣金");
                    return;
                }

                double amount;
                // Non-numeric input such as "abc" gets the same prompt as an empty field.
                try {
                    amount = Double.parseDouble(income);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("请输入要提取的佣金");
                    return;
                }
                // The upper limit is checked first, e.g. with 50 available, 60 is rejected here.
                if (amount>commission){
                    ToastUtils.showShort("不能超过可提现佣金额度");
                    return;
                }
                // Zero and negative amounts are rejected after the upper bound.
                if (Double.parseDouble(income)<= 0){
                    ToastUtils.showShort("提现金额必须大于0元");
                    return;
                }

                // Without a code id from the button the request is not sent, even if a code was
                // typed.
                if (TextUtils.isEmpty(vcCode.getCodeId())){
                    ToastUtils.showShort("请输入正确的验证码");
                    return;
                }
                // The wait dialog is hidden in both callbacks.
                showWaitDialog();

                // The amount goes out as the trimmed text, not the parsed double, and the user id
                // as a string.
                MineRequest.commissionWithDraw(bankNum,cardName,UserDataManeger.getInstance().getUserInfo().getUserId()+"",
                        income,code,vcCode.getCodeId(), new OkHttpClientManager.ResultCallback<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse response) {
                        hideWaitDialog();


                        // Error code 0 means success; the result screen opens before this activity
                        // finishes.
                        if (response.getErrorModel().getCode() == 0){
                            ToastUtils.showShort("提现申请已提交成功");
                            completeSuccess();
                            finish();

                        }else{
                            ToastUtils.showShort(response.getErrorModel().getMsg());
                        }

                    }

                    @Override
                    public void onError(Exception e) {
                         hideWaitDialog();

                    }
                });
                break;

        }
    }

    /**
     * 提交成功
     */
    private void completeSuccess() {
        // State 0 selects the withdrawal texts on the result screen.
        Intent intent = new Intent(WithDrawActivity.this,WalletOperateResultActivity.class);
        intent.putExtra("state",0);
        startActivity(intent);
    }
}
