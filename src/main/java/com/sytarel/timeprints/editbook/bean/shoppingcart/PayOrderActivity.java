/*
 * Shows an already created order and lets the user pay it by Alipay, WeChat or account balance,
 * switch the pay method, or cancel the order. onCreate wires the views, then initData reads the
 * Order passed in the intent, fills the screen and starts four background loads: the estimated
 * ship time, the user balance, the express company list and the pay-method label. Tapping the
 * order button fetches signed pay data from the server and hands it to the matching SDK. Alipay
 * results come back through mHandler, WeChat results through an EventBus WXPayEvent. Success, and
 * most failures, close the whole activity stack held by ExitToMainActivityUtil.
 */
package com.sytarel.timeprints.editbook.bean.shoppingcart;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.ExitToMainActivityUtil;
import com.sytarel.timeprints.event.WXPayEvent;
import com.sytarel.timeprints.model.Address;
import com.sytarel.timeprints.model.Coupon;
import com.sytarel.timeprints.model.ExpressCompany;
import com.sytarel.timeprints.model.Order;
import com.sytarel.timeprints.model.OrderGoods;
import com.sytarel.timeprints.mview.MyCustomDialogManager;
import com.sytarel.timeprints.network.ExpressCompanyListResponse;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.PayInfoResponse;
import com.sytarel.timeprints.network.response.UserBalanceResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.utils.DateUtil;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.StringUtils;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayOrderActivity extends BaseActivity implements View.OnClickListener, PayOrderAdapter.OnShareCheckedListener {
    public static String PARTNER = "";
    public static String SELLER = "";
    public static String RSA_PRIVATE = "";
    public static final String RSA_PUBLIC = "";
    /**
     * Message codes for mHandler; SDK_PAY_FLAG carries the Alipay result string and GET_NET_TIME
     * carries the ship-time text.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int PAY_ZHIFUBAO = 1;
    private static final int PAY_WX = 2;
    private static final int GET_NET_TIME = 0x1234;
    private RelativeLayout back_layout;
    private TextView tv_total_price, tv_you_hui, tv_price, logisticsName;
    private IWXAPI api;

    private List<OrderGoods> orderGoodsList = new ArrayList<>();
    private ListView order_lv;
    private PayOrderAdapter adapter;
    TextView timeTv, noTv;
    private RelativeLayout addrRel;
    private TextView preTv;
    private TextView tv_user_name, tv_user_phone, tv_user_addr, tv_addr_choose;
    private RelativeLayout paySelect, addrLayout;
    TextView payName, tvPriceReal;
    private TextView couponTv;
    private ExpressCompanyAdapter expressCompanyAdapter;
    private List<ExpressCompany> expressCompanyList;
    private Order order;
    private TextView orderTv;
    private Coupon coupon;
    private String postCom;
    private TextView postageTv;
    /**
     * Row index of the current pay method in the selection dialog, kept in step with payType by
     * updatePayType.
     */
    private int payPos = 0;
    private String orderInfo;
    private Address address;
    private ExpressCompany company;
    private double postage;
    private double money;
    private double showMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView and initTitle must run before initData, because initData writes to tv_price,
        // tv_total_price, tv_you_hui and orderTv-adjacent views they look up. Registering with
        // EventBus here is what lets onWxPayEvent receive WeChat results.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        ExitToMainActivityUtil.getInstance().pushActivity(this);
        EventBus.getDefault().register(this);
        initView();
        initTitle();
        initData();

    }

    /**
     * Fills the screen from the intent's Order and starts the async loads; the intent must carry a
     * non-null "order" extra, or the first getter throws.
     */
    private void initData() {
        Intent intent = getIntent();
        order = (Order) intent.getSerializableExtra("order");
        money = order.getPrice();
        address = order.getAddress();
        coupon = order.getCoupon();
        orderGoodsList = order.getGoods();
        // The pay method stored on the order replaces the field default, so the dialog and label
        // open on the order's own choice.
        payType = order.getPayType();
        money = order.getOriginalPrice();
        showMoney = order.getPrice();
        postage = order.getPostage();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");

        addrRel = (RelativeLayout) findViewById(R.id.rel_addr);
        preTv = (TextView) findViewById(R.id.tv_date_pre);
        noTv = (TextView) findViewById(R.id.tv_no);
        timeTv = (TextView) findViewById(R.id.tv_time);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tv_user_phone = (TextView) findViewById(R.id.tv_user_phone);
        tv_user_addr = (TextView) findViewById(R.id.tv_user_addr);
        tv_addr_choose = (TextView) findViewById(R.id.tv_addr_choose);
        couponTv = (TextView) findViewById(R.id.tv_coupon);
        postageTv = (TextView) findViewById(R.id.yunfei);
        paySelect = (RelativeLayout) findViewById(R.id.pay_select);
        paySelect.setOnClickListener(this);
        payName = (TextView) findViewById(R.id.pay_name);
        tvPriceReal = (TextView) findViewById(R.id.tv_price_real);
        tvPriceReal.setOnClickListener(this);
        addrLayout = (RelativeLayout) findViewById(R.id.rel_addr);
        addrRel.setOnClickListener(this);

        noTv.setText("订单号：" + order.getOrderNo());
        timeTv.setText("下单时间：" + order.getCreateTime());
        tv_price.setText("¥" + StringUtils.transformationKeep2(showMoney));
        tv_total_price.setText("¥" + StringUtils.transformationKeep2(money));
        postageTv.setText("¥" + StringUtils.transformationKeep2(postage));
        // Discount is derived as original price plus postage minus final price; for example 100 +
        // 10 - 95 shows a discount of 15.
        tv_you_hui.setText("— ¥" + StringUtils.transformationKeep2(order.getOriginalPrice() + order.getPostage() - order.getPrice()));
        // Marks every goods item checked before the adapter is built, so each row starts in its
        // checked state.
        updateAllShareList();
        adapter = new PayOrderAdapter(this, orderGoodsList);
        adapter.setOnShareCheckedListener(this);
        order_lv = (ListView) findViewById(R.id.order_lv);
        order_lv.setAdapter(adapter);
        // The list's height is set from its children, and onShareChecked later adds or removes
        // fixed amounts from this height.
        Utils.setListViewHeightBasedOnChildren(order_lv);

        // The ship-time lookup runs off the main thread and posts its text to mHandler, which
        // updates preTv on the UI thread.
        new Thread() {
            public void run() {
                String year_minute = DateUtil.getAfterSevenNetTime();
                Message msg = mHandler.obtainMessage();
                msg.what = GET_NET_TIME;
                msg.obj = year_minute;
                mHandler.sendMessage(msg);

            }
        }.start();
        // initAddr must run before the company list arrives, since the callback matches companies
        // against the postCom it sets.
        initAddr();
        updatePayType();
        initCompanyList();
        getBalance();
    }

    //获取用户余额
    private String tvMoney = "0.00";

    /**
     * Fetches the balance and stores it rounded half-up to two places, so 12.345 becomes "12.35";
     * updatePayType then refreshes the label, which only shows the balance when payType is 3. On
     * error or a non-zero code tvMoney stays "0.00".
     */
    private void getBalance() {
        OkHttpClientManager.ResultCallback<UserBalanceResponse> cb = new OkHttpClientManager.ResultCallback<UserBalanceResponse>() {
            @Override
            public void onResponse(UserBalanceResponse response) {
                if (response.getErrorModel().getCode() == 0) {
                    if (response.getUserBalance() != null) {
                        tvMoney = response.getUserBalance().getTotalBalance().setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                        updatePayType();
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        };
        MineRequest.getBalance(cb);
    }

    private void updateAllShareList() {
        for (int i = 0; i < orderGoodsList.size(); i++) {
            orderGoodsList.get(i).setIsChecked(true);
        }
    }

    /**
     * With an address, shows name, phone and "area direction" and records its postCom; without
     * one, shows the choose prompt and postCom stays null, so no express company is preselected.
     */
    private void initAddr() {
        if (address != null) {
            postCom = address.getPostCom();
            addrLayout.setVisibility(View.VISIBLE);
            tv_addr_choose.setVisibility(View.GONE);
            tv_user_name.setText(address.getAddressee());
            tv_user_phone.setText(address.getPhoneNo());
            String areaName = address.getAreaName();
            String direction = address.getDirection();
            String shipToAddress = areaName + " " + direction;
            tv_user_addr.setText(shipToAddress);
        } else {
            addrLayout.setVisibility(View.GONE);
            tv_addr_choose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter starts with no selection (-1); the callback picks one once the list has loaded.
     */
    private void initCompanyList() {
        expressCompanyList = new ArrayList<>();
        expressCompanyAdapter = new ExpressCompanyAdapter(this, expressCompanyList);
        expressCompanyAdapter.setSelection(-1);
        getCompanyListFirst();
    }

    private void initView() {
        back_layout = (RelativeLayout) findViewById(R.id.back_layout);
        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_total_price = (TextView) findViewById(R.id.tv_total_price);
        tv_you_hui = (TextView) findViewById(R.id.tv_you_hui_price);
        tv_price = (TextView) findViewById(R.id.tv_price);
        logisticsName = (TextView) findViewById(R.id.logistics_name);
    }

    private void initTitle() {
        orderTv = (TextView) findViewById(R.id.tv_order);
        orderTv.setOnClickListener(this);
        orderTv.setText("支付订单");
        TextView titleName = (TextView) findViewById(R.id.title_name);
        titleName.setText("订单详情");
    }

    /**
     * Handles the pay button, the pay-method row and the cancel text; each branch compares the
     * clicked view by identity.
     */
    @Override
    public void onClick(View view) {
        if (view == orderTv) {
            // WeChat pay (payType 2) is blocked with a toast when WeChat is not installed, before
            // any server request is made.
            if (payType == 2) {
                if (!Utils.isWeixinAvilible(this)) {
                    ToastUtils.show("您暂时没有安装微信，请安装后重试", Toast.LENGTH_SHORT);
                    return;
                }
            }
            showWaitDialog();
            BookRequest.getPayInfoByOrderId(order.getUserId(), order.getTimePrintsOrderId(), payType, new OkHttpClientManager.ResultCallback<PayInfoResponse>() {
                @Override
                public void onError(Exception e) {
                    hideWaitDialog();

                }

                @Override
                public void onResponse(PayInfoResponse response) {
                    hideWaitDialog();
                    Gson gson = new Gson();
                    // Each branch serializes its part of the response back to JSON and feeds it to
                    // PayManager, which parses it into the entity the SDK call needs; the field
                    // must be set before pay() reads it.
                    if (payType == PAY_ZHIFUBAO) {
                        String strResult = gson.toJson(response.getZfb());
                        PayManager.getInstance().setResultAliData(strResult);
                        entity = PayManager.getInstance().getPayResult_Alipay();
                        orderInfo = entity.getSignedString();
                        pay(PAY_ZHIFUBAO);
                    } else if (payType == PAY_WX) {
                        String strResult = gson.toJson(response.getWx());
                        PayManager.getInstance().setResultWxData(strResult);
                        wxPayEntity = PayManager.getInstance().getWXPayResult();
                        pay(PAY_WX);
                    } else if (payType == 3) {//余额支付
                        if (response.getErrorModel().getCode() == 0) {
                            Toast.makeText(PayOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            ExitToMainActivityUtil.getInstance().popAllActivity();
                        } else {
                            Toast.makeText(PayOrderActivity.this, response.getErrorModel().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });

        }
        if (view == paySelect) {
            // The row positions 0, 1 and 2 map to payType 1, 2 and 3. The label order in the
            // varargs must match updatePayType's cases.
            showListSelect("请选择支付方式", payPos, new EnsureOrderActivity.onClickPosListener() {
                @Override
                public void onClickPos(int pos) {
                    payType = pos + 1;
                    updatePayType();
                }
            }, "支付宝支付", "微信支付", "余额支付(" + tvMoney + "元)");
        }
        // Cancelling asks for confirmation first; see cancelOrder.
        if (view == tvPriceReal) {
            cancelOrder(order.getTimePrintsOrderId());
        }
    }

    //取消订单
    private void cancelOrder(final int timePrintsOrderId) {
        // Only a response with error code 0 toasts and finishes this screen; other codes and
        // network errors just hide the wait dialog.
        MyCustomDialogManager.showMCD3(this, "确认取消订单？", new MyCustomDialogManager.IClick3() {
            @Override
            public void iclickSure() {
                showWaitDialog();
                MineRequest.updateCancelOrder(timePrintsOrderId, new OkHttpClientManager.ResultCallback<BaseResponse>() {
                    @Override
                    public void onError(Exception e) {
                        hideWaitDialog();
                    }

                    @Override
                    public void onResponse(BaseResponse response) {
                        hideWaitDialog();
                        if (response.getErrorModel().getCode() == 0) {
                            ToastUtils.showShort("取消订单成功!");
                            finish();
                        }
                    }
                });
            }
        });
    }

    /**
     * Replaces the company list with the server result, selects the company whose postCom matches
     * the address, and shows its name. For list [A, B, C] with postCom equal to B's, selection
     * becomes 1 and B's name is shown.
     */
    OkHttpClientManager.ResultCallback callback = new OkHttpClientManager.ResultCallback<ExpressCompanyListResponse>() {
        @Override
        public void onResponse(ExpressCompanyListResponse response) {
            if (response.getResult() != null) {
                expressCompanyList.clear();
                expressCompanyList.addAll(response.getResult());
                // A match is applied only if it differs from the current selection, avoiding a
                // redundant refresh.
                int select = getSelectPos();
                if (select != -1 && expressCompanyAdapter.getSelection() != select) {
                    expressCompanyAdapter.setSelection(select);
                    expressCompanyAdapter.notifyDataSetChanged();
                }
                // If no company matched and none was selected before, the logistics label is left
                // unchanged.
                if (expressCompanyAdapter.getSelection() != -1) {
                    company = expressCompanyList.get(expressCompanyAdapter.getSelection());
                    logisticsName.setText(company.getName());
                }
            }
        }

        @Override
        public void onError(Exception e) {

        }
    };

    private void getCompanyListFirst() {
        MineRequest.getCompanyListFirst(callback);
    }

    /**
     * Returns the index of the first company whose postCom equals the address's postCom, or -1
     * when none match or postCom is null.
     */
    private int getSelectPos() {
        int select = -1;
        for (int i = 0, size = expressCompanyList.size(); i < size; i++) {
            if (expressCompanyList.get(i).getPostCom().equals(postCom)) {
                select = i;
                break;
            }
        }
        return select;
    }

    /**
     * Pay method code: 1 Alipay, 2 WeChat, 3 balance; the same codes are sent to the server and
     * switched on in updatePayType.
     */
    private int payType = PAY_ZHIFUBAO;
    private AliPayEntity entity;
    private WXPayEntity wxPayEntity;


    /**
     * Dispatches to the SDK call for the given method; any other code, including balance, does
     * nothing here.
     */
    private void pay(int PayType) {
        if (PayType == PAY_ZHIFUBAO) {
            pay_zhifubao();
        } else if (PayType == PAY_WX) {
            pay_wx(wxPayEntity);
        }

    }


    /**
     * Copies the server-signed fields into a PayReq and sends it to WeChat; sendReq's boolean only
     * reports whether the request was handed off, and the actual outcome arrives later as a
     * WXPayEvent. A null entity sends nothing.
     */
    private void pay_wx(WXPayEntity entity) {
        Toast.makeText(PayOrderActivity.this, "获取订单中...", Toast.LENGTH_SHORT).show();
        if (entity != null) {
            PayReq req = new PayReq();
            req.appId = entity.getAppid();
            req.partnerId = entity.getPartnerId();
            req.prepayId = entity.getPrepayId();
            req.nonceStr = entity.getNonceStr();
            req.timeStamp = entity.getTimeStamp();
            req.packageValue = entity.getPackageX();
            req.sign = entity.getSign();
            req.extData = "app data"; // optional
            boolean w = api.sendReq(req);
            Log.e("HLJ", w + "===========");
        }
    }


    /**
     * Row adapter for the bottom selection dialog; the row at curPos is drawn in the highlight
     * color.
     */
    private class MyAdapter extends BaseAdapter {
        List<String> datas;
        private int curPos;

        public MyAdapter(List<String> datas, int curPos) {
            this.datas = datas;
            this.curPos = curPos;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom, parent, false);
                holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();
            holder.tvContent.setText(datas.get(position));
            // The default color is reset on every bind because a recycled row may still carry the
            // highlight from another position.
            holder.tvContent.setTextColor(Color.parseColor("#3a3a3a"));
            if (position == curPos)
                holder.tvContent.setTextColor(Color.parseColor("#E54515"));
            return convertView;
        }

        class ViewHolder {
            TextView tvContent;
        }
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and posts the
     * result string to mHandler as SDK_PAY_FLAG. orderInfo must already hold the signed string
     * from the pay-info response.
     */
    private void pay_zhifubao() {
        final String payInfo = orderInfo;   // 订单信息
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayOrderActivity.this);
                String result = alipay.pay(payInfo, true);
                Message  message = new Message();
                message.what = SDK_PAY_FLAG;
                message.obj = result;
                mHandler.sendMessage(message);
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * Created as a field on the main thread, so its messages are handled on the UI thread even
     * when sent from worker threads.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_NET_TIME:
                    preTv.setText("预计" + (String) msg.obj + "后发货");
                    break;
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PayOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        ExitToMainActivityUtil.getInstance().popAllActivity();
                    } else {
                        // Status 8000 only toasts that the result is being confirmed and keeps the
                        // screen open; any other non-9000 status counts as failure and closes the
                        // stack.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(PayOrderActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值就可以判断为支付失败
                            Toast.makeText(PayOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            ExitToMainActivityUtil.getInstance().popAllActivity();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Any WXPayEvent closes the activity stack; the event's content is not checked here.
     */
    @Subscribe
    public void onWxPayEvent(WXPayEvent event) {
        ExitToMainActivityUtil.getInstance().popAllActivity();
    }


    /**
     * Unregisters from EventBus to match the registration in onCreate and removes this activity
     * from the exit stack.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ExitToMainActivityUtil.getInstance().popActivity(this);
    }


    /**
     * Keeps the list height, set manually from its children, in step with an item expanding or
     * collapsing by 72dp.
     */
    @Override
    public void onShareChecked(boolean isChecked) {
        if (isChecked) {
            order_lv.getLayoutParams().height += DisplayUtil.dip2px(this, 72);
        } else {
            order_lv.getLayoutParams().height -= DisplayUtil.dip2px(this, 72);
        }
    }

    public interface onClickPosListener {
        void onClickPos(int pos);
    }

    /**
     * Shows a bottom dialog listing the given labels with row pos highlighted; a tap dismisses the
     * dialog and then reports the tapped index to the listener.
     */
    private void showListSelect(String title, int pos, final EnsureOrderActivity.onClickPosListener onClickPosListener, String... array) {
        final Dialog dialog = new Dialog(this, R.style.bottomPopupDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_title_select, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        ListView listView = (ListView) view.findViewById(R.id.lv_list);
        MyAdapter myAdapter = new MyAdapter(Arrays.asList(array), pos);
        listView.setAdapter(myAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if (onClickPosListener != null)
                    onClickPosListener.onClickPos(position);
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = -1;//设置宽度;
        dialog.show();
    }

    /**
     * Maps payType to the dialog row and label: 1 to row 0, 2 to row 1, 3 to row 2 with the
     * current balance. Other values leave both unchanged.
     */
    private void updatePayType() {
        switch (payType) {
            case 1:
                payPos = 0;
                payName.setText("支付宝支付");
                break;
            case 2:
                payPos = 1;
                payName.setText("微信支付");
                break;
            case 3:
                payPos = 2;
                payName.setText("余额支付(" + tvMoney + "元)");
                break;
        }
    }
};
