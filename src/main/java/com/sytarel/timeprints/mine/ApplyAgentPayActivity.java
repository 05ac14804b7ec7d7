/*
 * Pays the personal agent application fee chosen on the previous screen. The amount arrives as the
 * "money" extra and is only shown here. The user picks Alipay, WeChat or balance, and the button
 * asks the server for an order of that pay type. An Alipay order is paid on a worker thread whose
 * result comes back through mHandler. A WeChat order is sent through the registered IWXAPI, and
 * its result comes back as a WXPayEvent on EventBus. Balance needs no third-party step, and every
 * success path ends in toApplyAgent, which opens the invite screen.
 */
package com.sytarel.timeprints.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.ExitToMainActivityUtil;
import com.sytarel.timeprints.event.WXPayEvent;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.PayInfoResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.utils.ToastUtils;
import com.sytarel.timeprints.utils.Utils;
import com.sytarel.timeprints.utils.pay.AliPayEntity;
import com.sytarel.timeprints.utils.pay.PayManager;
import com.sytarel.timeprints.utils.pay.PayResult;
import com.sytarel.timeprints.utils.pay.WXPayEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ApplyAgentPayActivity extends BaseActivity implements View.OnClickListener {
    private static final int PAY_ZHIFUBAO = 1;
    private static final int PAY_WX = 2;

    private RelativeLayout rlAlipay;
    private RelativeLayout rlWeixin;
    private RelativeLayout rlBalance;
    private Button btnComplete;
    private MyTitle myTitle;
    /**
     * Holds 1 for Alipay, 2 for WeChat and 3 for balance. It starts at 1 to match rl_alipay being
     * preselected in initView, and completePay both sends it to the server and branches on it.
     */
    private int payType = 1;//默认支付宝
    private double money;
    private TextView tvMoney;
    private IWXAPI api;
    private WXPayEntity wxPayEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_agent_pay);
        // Registered here and unregistered in onDestroy, so onWxPayEvent only receives WeChat
        // results while this screen exists.
        EventBus.getDefault().register(this);
        // Falls back to 0 when no "money" extra was put.
        money = getIntent().getDoubleExtra("money", 0d);
        initView();
        initEvent();

    }

    private void initEvent() {
        rlAlipay.setOnClickListener(this);
        rlWeixin.setOnClickListener(this);
        rlBalance.setOnClickListener(this);
        btnComplete.setOnClickListener(this);
    }

    private void initView() {
        myTitle = (MyTitle) findViewById(R.id.my_title);
        myTitle.setBack(this);
        myTitle.setTitleName("支付页面");

        rlAlipay = (RelativeLayout) findViewById(R.id.rl_alipay);
        rlWeixin = (RelativeLayout) findViewById(R.id.rl_weixin);
        rlBalance = (RelativeLayout) findViewById(R.id.rl_balance);
        rlAlipay.setSelected(true);
        btnComplete = (Button) findViewById(R.id.bt_complete);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        // The amount is rounded to two places but printed through doubleValue, so trailing zeros
        // drop: a money of 5 shows as ¥5.0 and 99.999 shows as ¥100.0.
        tvMoney.setText("¥" + new BigDecimal(money).setScale(2, RoundingMode.HALF_EVEN).doubleValue());
        //注册微信
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // pay_wx sends its request through this api, so registration has to happen before any
        // WeChat payment starts.
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Keeps exactly one of the three rows selected. Tapping an unselected row clears all three and
     * then selects it, while tapping the row that is already selected changes nothing.
     */
    private void changPayType(View view) {
        if (!view.isSelected()) {
            rlAlipay.setSelected(false);
            rlWeixin.setSelected(false);
            rlBalance.setSelected(false);
            view.setSelected(true);
        } else {
            return;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            /*支付方式*/
            case R.id.rl_alipay:
                payType = 1;
                changPayType(rlAlipay);
                break;
            case R.id.rl_weixin:
                changPayType(rlWeixin);
                payType = 2;
                break;
            case R.id.rl_balance:
                changPayType(rlBalance);
                payType = 3;
                break;

            /*完成*/
            case R.id.bt_complete:
                completePay();
                break;
        }
    }

    private void completePay() {
        // Only the WeChat choice needs the app installed, and the check runs before any order is
        // created on the server.
        if (payType == 2 && !Utils.isWeixinAvilible(this)) {
            ToastUtils.show("您暂时没有安装微信，请安装后重试", 0);
            return;
        }
        showWaitDialog();
        MineRequest.makePersonalAgentOrder(payType, new OkHttpClientManager.ResultCallback<PayInfoResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
            }

            @Override
            public void onResponse(PayInfoResponse response) {
                // Only a zero error code proceeds. The order's payment data is carried in the zfb
                // or the wx part of the response, depending on the type requested.
                if (response.getErrorModel().getCode() == 0) {
                    hideWaitDialog();
                    Gson gson = new Gson();
                    if(payType==1){
                        if(response.getZfb()==null){
                            ToastUtils.showShort("支付宝支付失败");
                            return;
                        }
                        // The Alipay part is turned back into JSON so PayManager can parse it. The
                        // signed string must be stored in orderInfo before pay(1), because
                        // pay_zhifubao reads that field.
                        String json = gson.toJson(response.getZfb());
                        PayManager.getInstance().setResultAliData(json);
                        entity = PayManager.getInstance().getPayResult_Alipay();
                        orderInfo = entity.getSignedString();
                        pay(1);
                    }else  if(payType==2){
                        if(response.getWx()==null){
                            ToastUtils.showShort("微信支付失败");
                            return;
                        }
                        String json = gson.toJson(response.getWx());
                        PayManager.getInstance().setResultWxData(json);
                        // pay(2) hands this field to pay_wx, so it is set first.
                        wxPayEntity = PayManager.getInstance().getWXPayResult();
                        pay(2);
                    }else  if(payType==3){
                        //余额支付
                        toApplyAgent();
                    }

                }
            }
        });
    }
    private AliPayEntity entity;
    private String orderInfo;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created as a field, so it belongs to the main thread that builds the activity. That lets
     * handleMessage show Toasts and start activities even though the Alipay result is posted from
     * a worker thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" toasts success and opens the invite screen. "8000" only toasts
                    // that the result is being confirmed and stays here. Any other status toasts
                    // failure and pops all activities through ExitToMainActivityUtil.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ApplyAgentPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        toApplyAgent();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(ApplyAgentPayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(ApplyAgentPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            ExitToMainActivityUtil.getInstance().popAllActivity();

                        }
                    }
                    break;
                }
            }
        }
    };
    private void pay(int type) {
        if (type == 1) {
            pay_zhifubao();
        }else
            if(type==2){
            pay_wx(wxPayEntity);
        }

    }

    private void pay_wx(WXPayEntity wxPayEntity) {
        Toast.makeText(this, "获取订单中...", Toast.LENGTH_SHORT).show();

        // The request is only built when completePay produced a non-null entity; the toast above
        // shows either way.
        if (wxPayEntity != null) {
            PayReq req = new PayReq();
            req.appId = wxPayEntity.getAppid();
            req.partnerId = wxPayEntity.getPartnerId();
            req.prepayId = wxPayEntity.getPrepayId();
            req.nonceStr = wxPayEntity.getNonceStr();
            req.timeStamp = wxPayEntity.getTimeStamp();
            req.packageValue = wxPayEntity.getPackageX();
            req.sign = wxPayEntity.getSign();
            req.extData = "app data";
            // sendReq only hands the request over to WeChat; the payment outcome arrives later
            // through onWxPayEvent.
            boolean send = api.sendReq(req);
            Log.e("HLJ",send+"===========");
        }
    }

    private void pay_zhifubao() {
        // Copied into a final local so the worker thread can use the order string as it stood when
        // payment started.
        final String payInfo = orderInfo;

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(ApplyAgentPayActivity.this);
                // PayTask.pay blocks until the Alipay flow finishes, which is why it runs on
                // payThread and not on the main thread. Its raw result string goes to mHandler
                // under SDK_PAY_FLAG.
                String result = payTask.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //微信支付结果回调
    @Subscribe
    public void onWxPayEvent(WXPayEvent event) {
        // Only a successful event moves on; any other result leaves the user on this screen.
        if (event.isSuccess()) {
            toApplyAgent();
        }
    }
    private void toApplyAgent() {
        Intent intent = new Intent(this, MyInviteActivity.class);
        // If MyInviteActivity is already in the back stack, the activities above it, this one
        // included, are cleared instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type","1");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
