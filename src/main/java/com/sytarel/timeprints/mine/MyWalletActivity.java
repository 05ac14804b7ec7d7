/*
 * Shows the user's wallet: the total balance and the withdrawable commission from the server, with
 * entries for recharge, withdrawal and an account detail list. The balance is fetched again in
 * every onResume, and the raw commission it returns is kept in a field that controls the withdraw
 * flow. A withdraw tap first needs a bound phone number, then a loaded commission, and only then
 * opens the withdraw screen with that commission.
 */
package com.sytarel.timeprints.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.login.BindPhoneActivity;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.UserBalanceResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MyWalletActivity extends BaseActivity implements View.OnClickListener {
    private MyTitle mtWallet;
    private RelativeLayout rlRecharge, rlWithDraw;
    private TextView tvTotal;
    private TextView tvCommission;
    /**
     * Unrounded commission from the last successful load. It stays null until one arrives, and
     * while it is null a withdraw tap reloads the balance instead of opening the withdraw screen.
     */
    private BigDecimal commission;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than only in onCreate refreshes both figures after returning from
        // the recharge, withdraw or detail screens.
        loadData();
    }

    /**
     * Fills the two views only when the error code is 0 and a balance object is present. Both
     * amounts are rounded to two places with HALF_UP, so 12.345 shows as 12.35 and 7 shows as
     * 7.00. A failed request or a non-zero code leaves the views and the commission field
     * unchanged.
     */
    private void loadData() {
        MineRequest.getBalance(new OkHttpClientManager.ResultCallback<UserBalanceResponse>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(UserBalanceResponse response) {
                if (response.getErrorModel().getCode() == 0) {
                    if (response.getUserBalance() != null) {
                        tvTotal.setText(response.getUserBalance().getTotalBalance().setScale(2, RoundingMode.HALF_UP).toString());
                        tvCommission.setText("可提现佣金  " + response.getUserBalance().getCommissionBalance().setScale(2, RoundingMode.HALF_UP).toString());
                        // Keeps the value before rounding, so the withdraw screen receives the
                        // full amount rather than the two-place text on screen.
                        commission = response.getUserBalance().getCommissionBalance();
                    }
                }
            }
        });
    }

    private void initEvent() {
        rlRecharge.setOnClickListener(this);
        rlWithDraw.setOnClickListener(this);
    }

    private void initView() {
        mtWallet = (MyTitle) findViewById(R.id.mt_wallet);
        mtWallet.setTitleName(getString(R.string.my_wallet_title));
        mtWallet.setBack(this);
        // The title's right button opens the account detail list.
        mtWallet.setRightButton("明细", new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.setClass(MyWalletActivity.this, MyAccountDetailActivity.class);
                MyWalletActivity.this.startActivity(intent);
            }
        });
        rlRecharge = findViewById(R.id.rl_recharge);
        rlWithDraw = findViewById(R.id.rl_withdraw);
        tvTotal = findViewById(R.id.tv_total);
        tvCommission = findViewById(R.id.tv_commission);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_recharge:// 充值
                Intent intentRecharge = new Intent();
                intentRecharge.setClass(this, RechargeActivity.class);
                startActivity(intentRecharge);
                break;
            case R.id.rl_withdraw:// 提现
                // An empty or null phone number blocks withdrawal. A dialog appears whose positive
                // button opens the bind screen with extra "type" set to 1; cancel only closes the
                // dialog.
                if (TextUtils.isEmpty(UserDataManeger.getInstance().getUserInfo().getPhoneNo())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage("您需要绑定手机号才能进行此业务!");
                    builder.setPositiveButton("绑定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent goBindActivity = new Intent(MyWalletActivity.this, BindPhoneActivity.class);
                            goBindActivity.putExtra("type", 1);
                            startActivity(goBindActivity);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else if (commission == null) {
                    loadData();
                } else {
                    Intent intentWithDraw = new Intent();
                    intentWithDraw.setClass(this, WithDrawActivity.class);
                    Bundle bundle = new Bundle();
                    // BigDecimal is converted to a double under the key "commission", which the
                    // withdraw screen receives through the bundle.
                    bundle.putDouble("commission", commission.doubleValue());
                    intentWithDraw.putExtras(bundle);
                    startActivity(intentWithDraw);
                }
                break;
        }
    }
}
