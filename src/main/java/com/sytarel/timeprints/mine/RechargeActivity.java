/*
 * Shows the recharge screen, where the user picks a top-up option from a server-supplied list and
 * pays for it with Alipay or WeChat. getData fetches the options, and loadRechargeMoney lays them
 * out two per row, each one wired to changeState, which records the chosen index in postion. The
 * two payment rows set payType. The complete button runs completePay, which asks the server for
 * payment parameters and hands them to the chosen SDK. Alipay returns its result through mHandler.
 * WeChat reports back through an EventBus WXPayEvent, so the activity registers in onCreate and
 * unregisters in onDestroy.
 */
package com.sytarel.timeprints.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.ExitToMainActivityUtil;
import com.sytarel.timeprints.event.WXPayEvent;
import com.sytarel.timeprints.model.ChargeOption;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.GetChargeListResponse;
import com.sytarel.timeprints.network.response.PayInfoResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.utils.MyUtils;
import com.sytarel.timeprints.utils.ToastUtils;
import com.sytarel.timeprints.utils.Utils;
import com.sytarel.timeprints.utils.pay.AliPayEntity;
import com.sytarel.timeprints.utils.pay.PayManager;
import com.sytarel.timeprints.utils.pay.PayResult;
import com.sytarel.timeprints.utils.pay.WXPayEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RechargeActivity extends BaseActivity implements View.OnClickListener {
    private MyTitle mtRecharge;
    private TextView tvMoney;
    private Button btComplete;
    private RelativeLayout rlAlipay,rlWeixin;
    private LinearLayout llCharge;

    /**
     * Options from the charge-list response. It is null until getData succeeds, which is why
     * completePay checks it before indexing.
     */
    private List<ChargeOption> result;
    /**
     * Price cells in display order, so cell i shows and selects result.get(i). The padding cell of
     * an odd-sized list is removed, so the sizes match.
     */
    private List<RelativeLayout> rlPrices;
    private WXPayEntity wxPayEntity;
    private AliPayEntity entity;
    private IWXAPI api;
    /**
     * Kept in step with the selected payment row. The default of 1 matches rlAlipay being
     * preselected in initView.
     */
    int payType = 1;//2 微信 1支付宝
    /**
     * Index into result of the selected option. The default of 0 matches the first cell, which
     * loadRechargeMoney preselects.
     */
    int postion = 0;

    private static final int SDK_PAY_FLAG = 1;

    private static final int PAY_ZHIFUBAO = 1;
    private static final int PAY_WX = 2;

    /**
     * Signed Alipay order string set in completePay and read by pay_zhifubao.
     */
    private String orderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        initView();
        initEvent();
        // Registration lets onWxPayEvent receive WeChat results. It is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initEvent() {
        btComplete.setOnClickListener(this);
        rlWeixin.setOnClickListener(this);
        rlAlipay.setOnClickListener(this);
    }

    private void initView() {
        mtRecharge = (MyTitle) findViewById(R.id.mt_recharge);
        mtRecharge.setTitleName(getString(R.string.recharge_title));
        mtRecharge.setBack(this);

        tvMoney = (TextView) findViewById(R.id.tv_money);
        btComplete = (Button) findViewById(R.id.bt_complete);
        rlAlipay = (RelativeLayout) findViewById(R.id.rl_alipay);
        rlWeixin = (RelativeLayout) findViewById(R.id.rl_weixin);
        rlAlipay.setSelected(true);
        llCharge = (LinearLayout) findViewById(R.id.ll_charge);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        // Runs after the views are bound, because loadRechargeMoney adds rows to llCharge and
        // writes tvMoney.
        getData();
    }
    /**
     * Fills one price cell. The title shows the gained amount struck through, the content shows
     * the paid amount, and the convert label shows the ratio as a discount.
     */
    @SuppressLint("SetTextI18n")
    private void loadUI(View v, ChargeOption d){
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvTitle.setText("充值"+d.getGainAmount());

        TextView tvContent= (TextView) v.findViewById(R.id.tv_content);
        tvContent.setText(d.getPayAmount());

        TextView tvConvert = (TextView) v.findViewById(R.id.tv_convert);
        // Both amounts are truncated to whole numbers before dividing. For example, pay "80" and
        // gain "100" give 80*100/100 = 80.
        int pay=(int)Double.parseDouble(d.getPayAmount());
        int gain=(int)Double.parseDouble(d.getGainAmount());
        int vip=pay*100/gain;
        // 80 ends in zero, so it shows as "8折". A ratio of 85 shows as "85折".
        tvConvert.setText(vip%10==0?(vip/10)+"折":vip+"折");
    }
    private void getData() {
        MineRequest.getChargeList(1, 100, new OkHttpClientManager.ResultCallback<GetChargeListResponse>() {
            @Override
            public void onError(Exception e) {
            }
            @Override
            public void onResponse(GetChargeListResponse response) {
                // Only error code 0 counts as success. Otherwise the server's message is shown as
                // a toast and no cells are built.
                if (response.getErrorModel().getCode() == 0) {
                    result=response.getResult();
                    loadRechargeMoney(result);
                } else {
                    ToastUtils.showShort(response.getErrorModel().getMsg());
                }
            }
        });
    }

    /**
     * 加载金额
     *
     */
    private void loadRechargeMoney(final List<ChargeOption> result){
        // Rebuilt on each call, because the click listeners and changeState rely on its indexes.
        rlPrices = new ArrayList<>();
        boolean isEven;
        if(result.size()%2==0){
            isEven = true;
        }else {
            isEven = false;
        }

        // Rounds up, so that 5 options need 3 rows and 4 options need 2.
        int lineNum = result.size()/2;
        if(!isEven){
            lineNum+=1;
        }


        for(int i=0;i<lineNum;i++){
            LinearLayout ll = new LinearLayout(this);
            ll.setVerticalGravity(Gravity.NO_GRAVITY);
            ll.setWeightSum(2);

            View v1 = LayoutInflater.from(this).inflate(R.layout.item_recharge_money,null);
            // Each cell takes weight 1 of the row's weight sum of 2, so the two cells share the
            // width equally after the second cell's left margin.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0,MyUtils.dipToPx(this,74),1);
            v1.setLayoutParams(params1);

            View v2 = LayoutInflater.from(this).inflate(R.layout.item_recharge_money,null);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0,MyUtils.dipToPx(this,74),1);
            params2.setMargins(MyUtils.dipToPx(this,22),0,0,0);
            v2.setLayoutParams(params2);

            ll.addView(v1);
            ll.addView(v2);


            // Only rows after the first get a top margin, which keeps the first row flush with the
            // top of the container.
            if(i>0){
                LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                llParams.setMargins(0,MyUtils.dipToPx(this,12),0,0);
                ll.setLayoutParams(llParams);
            }
            llCharge.addView(ll);
            rlPrices.add((RelativeLayout) v1);
            rlPrices.add((RelativeLayout) v2);
        }

        // With 5 options, 3 rows create 6 cells. Cell 5 is made invisible, so it keeps its half of
        // the row, and is dropped from the list, leaving 5 cells for 5 options.
        if(!isEven){
            rlPrices.get(result.size()).setVisibility(View.INVISIBLE);
            rlPrices.remove(result.size());
        }

        for (int i=0;i<rlPrices.size();i++){
            final int finalI=i;
            RelativeLayout rl = rlPrices.get(i);
            // finalI is captured so each listener selects and prices its own option.
            loadUI(rl,result.get(finalI));
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeState(v, finalI);
                    tvMoney.setText("支付金额: "+result.get(finalI).getPayAmount()+"元");
                }
            });
        }
        // Preselects the first option, matching the default postion of 0. If the list is empty,
        // nothing is selected and the price text stays unset.
        if (rlPrices.size()>0){
            rlPrices.get(0).setSelected(true);
            tvMoney.setText("支付金额: "+result.get(0).getPayAmount()+"元");
        }
    }

    /**
     * A tap on the cell that is already selected returns early. Otherwise every cell is cleared
     * before the tapped one is marked, so only one option is ever selected.
     */
    private void changeState(View v,int postion){
        if(v.isSelected()){
            return;
        }
        for(int i=0;i<rlPrices.size();i++){
            rlPrices.get(i).setSelected(false);
        }
        v.setSelected(true);
        this.postion=postion;
    }

    /**
     * Works the same way for the two payment rows. payType is set by onClick, not here.
     */
    private void changePayState(View v){
        if(v.isSelected()){
            return;
        }
        rlWeixin.setSelected(false);
        rlAlipay.setSelected(false);
        v.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_weixin:
                changePayState(rlWeixin);
                payType=2;
                break;
            case R.id.rl_alipay:
                changePayState(rlAlipay);
                payType=1;
                break;
            case R.id.bt_complete:
                completePay();
                break;
        }
    }

    private void completePay() {
        // No options means no id to send, so the button does nothing before the list loads or when
        // it is empty.
        if (result == null || result.isEmpty()) {
            return;
        }
        // WeChat payment needs the WeChat app, so this stops early with a toast instead of calling
        // the server.
        if(payType==2){
            if(!Utils.isWeixinAvilible(this)){
                ToastUtils.show("您暂时没有安装微信，请安装后重试", 0);
                return;
            }
        }
        showWaitDialog();
        // Sends the selected option's id and the payment type. The wait dialog is hidden on a
        // network error and on a response with code 0.
        MineRequest.getPayInfoByCoid(result.get(postion).getId() + "", payType, new OkHttpClientManager.ResultCallback<PayInfoResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
            }

            @Override
            public void onResponse(PayInfoResponse response) {
                if (response.getErrorModel().getCode() == 0) {
                    hideWaitDialog();
                    Gson gson = new Gson();
                    // The wrapped payment object is serialised back to JSON so that PayManager can
                    // parse it into an entity. For Alipay, the signed string becomes orderInfo
                    // before pay runs.
                    if (payType == 1) {
                        String payInfo = gson.toJson(response.getZfb());
                        PayManager.getInstance().setResultAliData(payInfo);
                        entity = PayManager.getInstance().getPayResult_Alipay();
                        orderInfo = entity.getSignedString();
                        pay(PAY_ZHIFUBAO);
                    } else if (payType == 2) {
                        String payInfo = gson.toJson(response.getWx());
                        PayManager.getInstance().setResultWxData(payInfo);
                        wxPayEntity = PayManager.getInstance().getWXPayResult();
                        pay(PAY_WX);
                    }
                }
            }
        });
    }

    /**
     * Type 1 and type 2 are PAY_ZHIFUBAO and PAY_WX, as completePay passes them.
     */
    private void pay(int type) {
        if (type == 1) {
            pay_zhifubao();
        } else if (type == 2) {
            pay_wx(wxPayEntity);
        }
    }

    /**
     * Only sends the request. The outcome arrives later as a WXPayEvent. Nothing is sent when the
     * entity is null.
     */
    private void pay_wx(WXPayEntity wxPayEntity) {
        Toast.makeText(this, "获取订单中...", Toast.LENGTH_SHORT).show();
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
            // sendReq returns whether the request was handed off, and this is only logged.
            String msg = api.sendReq(req) + "===========";
            Log.e("HLJ", msg);
        }
    }

    /**
     * PayTask.pay blocks until the user finishes, so it runs on a new thread. Its result string is
     * posted to mHandler, which updates the UI on the main thread.
     */
    private void pay_zhifubao() {
        final String payInfo = orderInfo;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                final String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created while the activity is constructed on the main thread, so messages from the pay
     * thread are handled on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 获取支付宝返回的信息
                    String resultInfo = payResult.getResult();
                    // 获取支付宝支付状态码
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(RechargeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent=new Intent(RechargeActivity.this,WalletOperateResultActivity.class);
                        intent.putExtra("state", 1);
                        startActivity(intent);
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(RechargeActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(RechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            // Any status other than the two checked above is treated as failure
                            // and triggers popAllActivity.
                            ExitToMainActivityUtil.getInstance().popAllActivity();
                        }
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onWxPayEvent(WXPayEvent wxPayEvent){
        if(wxPayEvent.isSuccess()){
            Intent intent=new Intent(RechargeActivity.this,WalletOperateResultActivity.class);
            intent.putExtra("state", 1);
            startActivity(intent);
        }
    }
}
