/*
 * Drives the checkout screen for shopping-cart items: it takes the cart list and pre-discount
 * total from the launching Intent, loads the default address, express companies, postage, balance
 * and promotional activities, and keeps the payable amount up to date. Data moves along a callback
 * chain: getAddressList → updateAddr → initCompanyList → company callback → getPostage →
 * updatePrice plus the activity list or filterActivityCondition → initActivityName → updatePrice.
 * The fields money, coupon, postage, company, huodongAmmount and showMoney are shared by these
 * steps and read again by the next recalculation. Pressing the order button creates the order,
 * fetches payment data and hands it to Alipay or WeChat, or settles it from the balance.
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
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.editbook.ExitToMainActivityUtil;
import com.sytarel.timeprints.event.WXPayEvent;
import com.sytarel.timeprints.mine.AddressManageActivity;
import com.sytarel.timeprints.mine.UnUsedCouponActivity;
import com.sytarel.timeprints.mine.fragment.OrderUtil;
import com.sytarel.timeprints.model.ActivityCondition;
import com.sytarel.timeprints.model.Address;
import com.sytarel.timeprints.model.Coupon;
import com.sytarel.timeprints.model.ExpressCompany;
import com.sytarel.timeprints.model.ShareBookModel;
import com.sytarel.timeprints.network.ActivityWithCondition;
import com.sytarel.timeprints.network.ExpressCompanyListResponse;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.network.request.MakeOrderByShoppingCartRequest;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.ActivityListResponse;
import com.sytarel.timeprints.network.response.AddressListResponse;
import com.sytarel.timeprints.network.response.ErrResponse;
import com.sytarel.timeprints.network.response.MakeOrderResponse;
import com.sytarel.timeprints.network.response.PayInfoResponse;
import com.sytarel.timeprints.network.response.PostageResponse;
import com.sytarel.timeprints.network.response.UserBalanceResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnShareCheckedListener so the adapter can report when a share row is shown or hidden,
 * and the fixed list height can grow or shrink with it.
 */
public class EnsureOrderActivity extends BaseActivity implements View.OnClickListener, OrderCartAdapter.OnShareCheckedListener {
    /**
     * initData replaces this with the list passed in the Intent, so the empty list only exists
     * until then.
     */
    private ArrayList<ShoppingCart> shoppingCartList = new ArrayList<>();

    private RelativeLayout back_layout;
    private RelativeLayout paySelect;
    private RelativeLayout logisticsSelect;
    private TextView payName;
    private TextView logisticsName;

    private TextView tv_price;
    private ListView order_lv;
    /**
     * PAY_ZHIFUBAO and PAY_WX are compared against payType, so their values must match payType
     * codes 1 and 2.
     */
    private static final int PAY_ZHIFUBAO = 1;
    private static final int PAY_WX = 2;
    private IWXAPI api;
    /**
     * Index of the selected row in the payment dialog; payType holds the matching request code,
     * which is 1, 2 or 3 (pos + 1).
     */
    private int payPos = 0;//0为支付宝支付，1为微信支付，2为余额支付
    /**
     * Remains true unless initHasMoney finds a cart item of type 1. While true, getPostage never
     * stores the fetched fee and updatePrice leaves postage out of the total.
     */
    boolean notMoney = true;


    private TextView priceTv;//实付钱
    private TextView postageTv;//邮费提醒
    private TextView couponTv;
    private TextView orderTv;//下单
    private TextView preTv;
    private TextView tv_user_name;
    private TextView tv_user_phone;
    private TextView tv_user_addr;
    private TextView tv_addr_choose;//选择地址
    private RelativeLayout youhuiRel;
    private RelativeLayout addrRel;
    private RelativeLayout addrDetailLayout;
    /**
     * Formatted balance shown in the payment dialog label. It stays "0.00" until getBalance
     * succeeds. The label is built each time the dialog opens, so a late response only affects
     * later openings.
     */
    private String tvMoney = "0.00";//用户余额

    private TextView tv_total_price;//总价
    /**
     * Pre-discount total from the Intent at scale 2. It is the base for the coupon price, the
     * coupon picker and the first activity evaluation.
     */
    private BigDecimal money;
    private TextView tv_you_hui;//优惠金额
    /**
     * Names of the express companies, index-aligned with expressCompanyList. It stays null until
     * the first non-empty company response, so tapping logistics does nothing before then.
     */
    private String[] expressCompany;
    private int requestCoupoonCode = 17;//选择优惠券请求code
    private int requestAddrCode = 18;//选取地址请求code

    private Address address;
    /**
     * Current postage in yuan, 0 until a postage response is stored. updatePrice can overwrite it
     * with 0.01, and that value stays for later recalculations.
     */
    private double postage;
    private Coupon coupon;
    /**
     * Index into expressCompanyList; -1 means no company has been chosen yet.
     */
    private int expressPos = -1;
    private ExpressCompany company;
    private List<ExpressCompany> expressCompanyList;
    /**
     * Set just before the first company request so the callback clears expressCompanyList before
     * appending the result.
     */
    private boolean isFirst = false;
    /**
     * Amount the user actually pays. It is shown in the totals and compared with the balance
     * before a balance order is placed.
     */
    private BigDecimal showMoney;
    private TextView tv_huodong_name;


    /**
     * Handler "what" value for the Alipay result; it only has to differ from GET_NET_TIME inside
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    private AliPayEntity entity;
    private WXPayEntity wxPayEntity;
    public static final String RSA_PUBLIC = "";
    public static String PARTNER = "";
    /**
     * 商户收款账号
     */
    public static String SELLER = "";

    /**
     * 商户私钥，pkcs8格式
     */
    public static String RSA_PRIVATE = "";
    /**
     * Signed order string built from the pay-info response; pay_zhifubao hands it to PayTask.
     */
    private String orderInfo;

    private OrderCartAdapter adapter;

    /**
     * Registering in ExitToMainActivityUtil lets popAllActivity close this screen after payment.
     * The EventBus registration receives WXPayEvent and is paired with the unregister in
     * onDestroy. initView must run before initData, because initData writes to tv_price and
     * tv_total_price, which initView looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ensure_order);
        ExitToMainActivityUtil.getInstance().pushActivity(this);
        EventBus.getDefault().register(this);
        initView();
        initTitle();
        initData();
    }

    //设置全选
    private void checkAllShareShoppingCartList() {
        // Does nothing for an empty or null list; otherwise every item starts as checked, which
        // share() later relies on.
        if (null == shoppingCartList || shoppingCartList.isEmpty()) {
            return;
        }
        for (int i = 0; i < shoppingCartList.size(); i++) {
            shoppingCartList.get(i).setIsChecked(true);
        }
    }

    //选择项不包含相册
    public void initHasMoney(ArrayList<ShoppingCart> shoppingCartList) {
        // A single type-1 item is enough to set notMoney false, and nothing sets it back to true,
        // so one call decides the postage handling for the screen.
        for (int i = 0; i < shoppingCartList.size(); i++) {
            if (shoppingCartList.get(i).getType() == 1) {
                notMoney = false;
            }
        }
    }

    private void initData() {
        // A missing extra gives 0. new BigDecimal(double) keeps the exact binary value before
        // rounding: 19.9 arrives as 19.8999999…, and setScale(2, HALF_DOWN) turns that into 19.90.
        double money1 = getIntent().getDoubleExtra("money", 0);
        money = new BigDecimal(money1).setScale(2, BigDecimal.ROUND_HALF_DOWN);
        showMoney = new BigDecimal(money1).setScale(2, BigDecimal.ROUND_HALF_DOWN);
        // The cast assumes the caller stored an ArrayList of ShoppingCart under this key.
        shoppingCartList = (ArrayList<ShoppingCart>) getIntent().getSerializableExtra("shoppingCartList");

        // Both steps run before the adapter is created, so the adapter starts with the flags
        // already set.
        initHasMoney(shoppingCartList);
        checkAllShareShoppingCartList();

        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        priceTv = (TextView) findViewById(R.id.tv_price_real);
        youhuiRel = (RelativeLayout) findViewById(R.id.rel_youhui);
        preTv = (TextView) findViewById(R.id.tv_date_pre);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tv_user_phone = (TextView) findViewById(R.id.tv_user_phone);
        tv_user_addr = (TextView) findViewById(R.id.tv_user_addr);
        tv_addr_choose = (TextView) findViewById(R.id.tv_addr_choose);
        couponTv = (TextView) findViewById(R.id.tv_coupon);
        postageTv = (TextView) findViewById(R.id.yunfei);
        addrDetailLayout = (RelativeLayout) findViewById(R.id.rel_addr_detail);
        addrRel = (RelativeLayout) findViewById(R.id.rel_addr);
        addrRel.setOnClickListener(this);
        youhuiRel.setOnClickListener(this);
        // Shows the undiscounted total first; updatePrice replaces it once postage and activities
        // are known.
        priceTv.setText("合计：" + showMoney.setScale(2, BigDecimal.ROUND_HALF_UP));

        tv_price.setText("¥" + showMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
        tv_total_price.setText("¥" + money.setScale(2, BigDecimal.ROUND_HALF_UP));


        adapter = new OrderCartAdapter(this, shoppingCartList);
        adapter.setOnShareCheckedListener(this);
        order_lv = ((ListView) findViewById(R.id.order_lv));
        order_lv.setAdapter(adapter);
        // Fixes the ListView height to the sum of its rows; onShareChecked later adds or removes a
        // fixed amount from this height.
        Utils.setListViewHeightBasedOnChildren(order_lv);

        // The delivery date is fetched on a worker thread and sent back as GET_NET_TIME, so
        // mHandler sets preTv on the main thread.
        new Thread() {
            @Override
            public void run() {
                String netTime = DateUtil.getAfterSevenNetTime();
                Message msg = mHandler.obtainMessage();
                msg.what = GET_NET_TIME;
                msg.obj = netTime;
                mHandler.sendMessage(msg);
            }
        }.start();

        // Starts the address → company → postage → activity chain; the balance request runs
        // alongside it and only feeds the dialog label.
        getAddressList();
        getBalance();
    }

    private void getBalance() {
        MineRequest.getBalance(new OkHttpClientManager.ResultCallback<UserBalanceResponse>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(UserBalanceResponse userBalanceResponse) {
                // The balance is only read when the error code is 0 and a balance object is
                // present; otherwise tvMoney keeps its previous value.
                if (userBalanceResponse.getErrorModel().getCode() == 0) {
                    if (userBalanceResponse.getUserBalance() != null) {
                        tvMoney = userBalanceResponse.getUserBalance().getTotalBalance().setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    }
                }
            }
        });
    }

    private void updateCoupon() {
        // A null coupon leaves the old label text, but the activities are still re-filtered, this
        // time with isCoupon false.
        if (coupon != null) {
            couponTv.setText(coupon.getName());
        }
        // filterActivityCondition ends in initActivityName → updatePrice, so this one call also
        // refreshes the totals.
        filterActivityCondition(coupon != null, company, getAfterYouhuiMoney());
    }

    private BigDecimal getAfterYouhuiMoney() {

        // OrderUtil computes the price after the coupon from the cart items, the base total and
        // the coupon; a null coupon is passed through as is.
        return OrderUtil.getAfterPrice(shoppingCartList, money, coupon);
    }

    private void updatePrice() {
        BigDecimal afterPrice = getAfterYouhuiMoney();
        // The discount line only shows the coupon's effect (money minus afterPrice); activity
        // reductions reach showMoney but not this label.
        tv_you_hui.setText("— ¥" + StringUtils.transformationKeep2((money.subtract(afterPrice).doubleValue())));
        // && binds tighter than ||, so this reads as (a coupon of type 4) or notMoney, and either
        // one drops postage from the total.
        if (coupon != null && coupon.getType() == 4 || notMoney) {//免邮卷
            this.showMoney = afterPrice;
        } else {
            this.showMoney = afterPrice.add(new BigDecimal(String.valueOf(postage)));
        }

        // When the coupon drives the amount to zero or below, the payable amount falls back to
        // postage, forced to 0.01 if postage is 0, so the order is never free.
        if (showMoney.doubleValue() <= 0) {
            if (postage == 0) {
                postage = 0.01;
                postageTv.setText("¥" + StringUtils.transformationKeep2(postage));
            }
            showMoney = new BigDecimal(String.valueOf(postage));
        }
        // Activity reductions are applied last. Example: money 100, coupon leaves 80, postage 10,
        // one reduction activity of 20 gives 80 + 10 − 20 = 70. A free-shipping activity adds
        // postage to huodongAmmount, so it cancels the 10 that was added.
        showMoney = showMoney.subtract(new BigDecimal(String.valueOf(huodongAmmount)));
        priceTv.setText("合计：" + showMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
        tv_price.setText("¥" + showMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    private void initView() {

        back_layout = (RelativeLayout) findViewById(R.id.back_layout);
        // The back button just closes the screen; the activity stack entry is removed in
        // onDestroy.
        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_total_price = (TextView) findViewById(R.id.tv_total_price);
        tv_you_hui = (TextView) findViewById(R.id.tv_you_hui_price);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_huodong_name = (TextView) findViewById(R.id.tv_huodong_name);
        paySelect = (RelativeLayout) findViewById(R.id.pay_select);
        logisticsSelect = (RelativeLayout) findViewById(R.id.logistics_select);
        payName = (TextView) findViewById(R.id.pay_name);
        logisticsName = (TextView) findViewById(R.id.logistics_name);
        paySelect.setOnClickListener(this);
        logisticsSelect.setOnClickListener(this);

    }

    private void initTitle() {
        // The order button acts as the submit control; onClick sends it to preorderadd.
        orderTv = (TextView) findViewById(R.id.tv_order);
        orderTv.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, so each branch must refer to the same field that was
        // wired in initView, initTitle or initData.
        if (v == orderTv) {
            preorderadd();

        }
        if (v == youhuiRel) {
            Intent intent = new Intent(this, UnUsedCouponActivity.class);
            intent.putExtra("couponFlag", "EnsureOrderActivity");
            // The coupon picker receives the pre-discount total, not the amount after activities.
            intent.putExtra("money", money.doubleValue());
            startActivityForResult(intent, requestCoupoonCode);
        }

        if (v == addrRel) {
            Intent intent = new Intent(this, AddressManageActivity.class);
            intent.putExtra("addressFlag", "EnsureOrderActivity");
            startActivityForResult(intent, requestAddrCode);
        }
        if (v == paySelect) {

            showListSelect("请选择支付方式", payPos, new onClickPosListener() {
                @Override
                public void onClickPos(int pos) {
                    payPos = pos;
                    // Dialog rows map to payType: row 0 → 1 (Alipay), row 1 → 2 (WeChat), row 2 →
                    // 3 (balance).
                    switch (pos) {
                        case 0:
                            payType = 1;
                            payName.setText("支付宝支付");
                            break;
                        case 1:
                            payType = 2;
                            payName.setText("微信支付");
                            break;
                        case 2:
                            payType = 3;
                            payName.setText("余额支付(" + tvMoney + "元)");
                            break;
                    }
                }
            }, "支付宝支付", "微信支付", "余额支付(" + tvMoney + "元)");
        }

        if (v == logisticsSelect) {
            if (expressCompany != null) {
                showListSelect("请选择物流方式", expressPos, new onClickPosListener() {
                    @Override
                    public void onClickPos(int pos) {
                        expressPos = pos;
                        // The selection re-filters the activities right away, then fetches the
                        // postage for the new company, and that response triggers another
                        // re-filter and price update.
                        company = expressCompanyList.get(pos);
                        logisticsName.setText(company.getName());
                        filterActivityCondition(coupon != null, company, getAfterYouhuiMoney());
                        getPostage();
                    }
                }, expressCompany);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any result that carries data with the matching request code
        // replaces the address or coupon.
        if (data != null && requestCode == requestAddrCode) {
            address = (Address) data.getExtras().getSerializable("address");
            updateAddr();

        }
        if (data != null && requestCode == requestCoupoonCode) {
            // If the extras have no "coupon" key, getSerializable returns null and the current
            // coupon is cleared.
            coupon = (Coupon) data.getExtras().getSerializable("coupon");
            updateCoupon();
        }
    }

    private void getAddressList() {
        // Cleared first so an address from a previous load cannot survive a response that has no
        // default.
        address = null;
        MineRequest.getAddressList(new MDBaseResponseCallBack<AddressListResponse>() {
            @Override
            public void onError(Exception e) {
                address = null;
            }

            @Override
            public void onResponse(AddressListResponse data) {
                List<Address> addressList = data.getAddressList();
                for (int i = 0; addressList != null && i < addressList.size(); i++) {
                    Address add = addressList.get(i);
                    // Takes the first address flagged as default. If none is flagged, address
                    // stays null and updateAddr opens the address manager.
                    if (add.getIsDefault()) {
                        address = add;
                        break;
                    }
                }

                updateAddr();
            }
        });
    }

    private void updateAddr() {
        // With an address, the detail block is shown; without one, the "choose" prompt is shown
        // and the address manager opens automatically.
        if (address != null) {
            addrDetailLayout.setVisibility(View.VISIBLE);
            tv_addr_choose.setVisibility(View.GONE);
            tv_user_name.setText(address.getAddressee());
            tv_user_phone.setText(address.getPhoneNo());
            tv_user_addr.setText(address.getAreaName() + " " + address.getDirection());
        } else {
            addrDetailLayout.setVisibility(View.GONE);
            tv_addr_choose.setVisibility(View.VISIBLE);
            Intent intent = new Intent(this, AddressManageActivity.class);
            intent.putExtra("addressFlag", "EnsureOrderActivity");
            startActivityForResult(intent, requestAddrCode);
        }
        // Runs in both branches, so the company or postage lookup goes ahead even while the user
        // is still picking an address.
        initCompanyList();
    }

    private void initCompanyList() {
        // The null list marks the first call, which fetches companies. Later calls, such as after
        // an address change, only re-fetch postage for the current company.
        if (expressCompanyList == null) {
            expressCompanyList = new ArrayList<ExpressCompany>();
            getCompanyListFirst();
        } else {
            getPostage();
        }
    }

    private void getCompanyListFirst() {
        isFirst = true;
        MineRequest.getCompanyListFirst(callback);
    }

    /**
     * Shared callback for the company list. An empty or null result is ignored, which leaves
     * expressCompany null and disables the logistics picker.
     */
    OkHttpClientManager.ResultCallback<ExpressCompanyListResponse> callback = new OkHttpClientManager.ResultCallback<ExpressCompanyListResponse>() {
        @Override
        public void onError(Exception e) {
        }

        @Override
        public void onResponse(ExpressCompanyListResponse response) {
            if (response.getResult() != null && response.getResult().size() > 0) {
                if (isFirst) {
                    expressCompanyList.clear();
                }
                expressCompanyList.addAll(response.getResult());
                expressCompany = new String[expressCompanyList.size()];
                for (int i = 0; i < expressCompanyList.size(); i++) {
                    expressCompany[i] = expressCompanyList.get(i).getName();
                    // The loop does not break, so if several companies are flagged default, the
                    // last one wins; if none is, index 0 is used.
                    if (expressCompanyList.get(i).isDefault()) {
                        expressPos = i;
                        logisticsName.setText(expressCompanyList.get(i).getName());
                    }
                }
                if (expressPos == -1) {
                    expressPos = 0;
                }
                company = expressCompanyList.get(expressPos);
                getPostage();
            }
        }
    };
    /**
     * Request code for the payment method: 1 Alipay, 2 WeChat, 3 balance. The default of 1 matches
     * payPos 0.
     */
    private int payType = 1;

    private void getPostage() {
        // Without an address no postage request is made, and the price chain stops here until an
        // address arrives.
        if (address != null) {
            int expressCompanyId = 0;
            // Falls back to company id 0 when no companies have been loaded.
            if (expressCompanyList != null && !expressCompanyList.isEmpty()) {
                expressCompanyId = expressCompanyList.get(expressPos).getExpressCompanyId();
            }
            MineRequest.getPostage(address.getAddressId() + "", expressCompanyId + "", new MDBaseResponseCallBack<PostageResponse>() {
                @Override
                public void onError(Exception e) {
                }

                @Override
                public void onResponse(PostageResponse response) {
                    double fee = response.getPostage();
                    // The fetched fee is only kept when the cart has a type-1 item; otherwise
                    // postage keeps its current value (0, or 0.01 if updatePrice set it).
                    if (!notMoney) {
                        postage = fee;
                    }
                    postageTv.setText("¥" + StringUtils.transformationKeep2(postage));
                    updatePrice();
                    // The first postage response loads the activity list; later ones re-filter the
                    // cached list using the coupon state and the price after the coupon.
                    if (activityWithConditionList.isEmpty()) {
                        initActivityCountList();
                    } else {
                        filterActivityCondition(coupon != null, company, getAfterYouhuiMoney());
                    }

                }
            });

        }
    }

    private void preorderadd() {
        final MakeOrderByShoppingCartRequest request = new MakeOrderByShoppingCartRequest();
        // The user id is narrowed from the stored value to int for the request.
        request.setUserId((int) UserDataManeger.getInstance().getUserInfo().getUserId());
        request.setShoppingCartIdsStr(getShoppingCartStr());
        request.setPayType(payType);


        // An address is required, while coupon and company are optional and are only sent when
        // set.
        if (address != null) {
            request.setAddressId(address.getAddressId());
        } else {
            ToastUtils.show("请选择收货地址", Toast.LENGTH_SHORT);
            return;
        }
        if (coupon != null) {
            request.setCouponId(coupon.getCouponId());
        }

        if (company != null) {
            request.setExpressCompanyId(company.getExpressCompanyId());
        }
        // Balance payments first re-check the live balance in getBalance(request); the other
        // methods create the order directly.
        if (payType == 3) {
            getBalance(request);
        } else {
            // WeChat payment is refused up front when the WeChat app is not installed, before any
            // order is created.
            if (payType == 2 && !Utils.isWeixinAvilible(this)) {
                ToastUtils.show("您暂时没有安装微信，请安装后重试", Toast.LENGTH_SHORT);
                return;
            }
            // Every path that ends this request hides the wait dialog, either in an onError or in
            // the final response handling.
            showWaitDialog();
            MineRequest.makeOrderByShoppingCart(request, new OkHttpClientManager.ResultCallback<MakeOrderResponse>() {
                @Override
                public void onError(Exception e) {
                    hideWaitDialog();
                }

                @Override
                public void onResponse(MakeOrderResponse data) {
                    if (data.getCode() == 0) {
                        // Sharing and the success toast happen as soon as the order exists, before
                        // payment is attempted.
                        share();
                        ToastUtils.showShort("下单成功");
                        // The pay-info request uses the new order id and the same payType, so the
                        // response holds the Alipay or WeChat payload that matches the chosen
                        // method.
                        BookRequest.getPayInfoByOrderId((int) UserDataManeger.getInstance().getUserInfo().getUserId(), data.getOrderId(), payType, new OkHttpClientManager.ResultCallback<PayInfoResponse>() {

                            @Override
                            public void onError(Exception e) {
                                hideWaitDialog();
                            }

                            @Override
                            public void onResponse(PayInfoResponse response) {
                                hideWaitDialog();

                                Gson gson = new Gson();
                                if (payType == PAY_ZHIFUBAO) {
                                    // The payload is serialized back to JSON so PayManager can
                                    // parse it into the entity that pay() reads.
                                    String data = gson.toJson(response.getZfb());

                                    PayManager.getInstance().setResultAliData(data);
                                    entity = PayManager.getInstance().getPayResult_Alipay();
                                    orderInfo = entity.getSignedString();
                                    pay(PAY_ZHIFUBAO);
                                } else if (payType == PAY_WX) {
                                    String data = gson.toJson(response.getWx());
                                    PayManager.getInstance().setResultWxData(data);
                                    wxPayEntity = PayManager.getInstance().getWXPayResult();
                                    pay(PAY_WX);
                                } else if (payType == 3) {
                                    // For balance payments the pay-info call itself settles the
                                    // order; an error code 0 means paid and closes the whole
                                    // activity stack.
                                    if (response.getErrorModel().getCode() == 0) {
                                        Toast.makeText(EnsureOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                        ExitToMainActivityUtil.getInstance().popAllActivity();
                                    } else {
                                        Toast.makeText(EnsureOrderActivity.this, response.getErrorModel().getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }
                        });
                    } else {
                        hideWaitDialog();
                        ToastUtils.showShort(data.getMsg());
                    }
                }
            });

        }
    }

    /**
     * Compares the server's total balance with showMoney. If it is lower, only a toast is shown
     * and no order is created; otherwise it follows the same order-then-pay-info path as
     * preorderadd.
     */
    private void getBalance(final MakeOrderByShoppingCartRequest request) {
        MineRequest.getBalance(new OkHttpClientManager.ResultCallback<UserBalanceResponse>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(UserBalanceResponse r) {
                if (r.getErrorModel().getCode() == 0) {
                    // Example: balance 50.00 and showMoney 70.00 shows the recharge toast and
                    // stops here.
                    if (r.getUserBalance().getTotalBalance().doubleValue() < showMoney.doubleValue()) {
                        ToastUtils.showShort("余额不足，请充值");
                    } else {
                        showWaitDialog();
                        MineRequest.makeOrderByShoppingCart(request, new OkHttpClientManager.ResultCallback<MakeOrderResponse>() {
                            @Override
                            public void onError(Exception e) {
                                hideWaitDialog();
                            }

                            @Override
                            public void onResponse(MakeOrderResponse data) {
                                hideWaitDialog();
                                if (data.getCode() == 0) {
                                    share();
                                    ToastUtils.showShort("下单成功");
                                    BookRequest.getPayInfoByOrderId((int) UserDataManeger.getInstance().getUserInfo().getUserId(), data.getOrderId(), payType, new OkHttpClientManager.ResultCallback<PayInfoResponse>() {

                                        @Override
                                        public void onError(Exception e) {

                                        }

                                        @Override
                                        public void onResponse(PayInfoResponse response) {
                                            hideWaitDialog();

                                            Gson gson = new Gson();
                                            if (payType == PAY_ZHIFUBAO) {
                                                String data = gson.toJson(response.getZfb());

                                                PayManager.getInstance().setResultAliData(data);
                                                entity = PayManager.getInstance().getPayResult_Alipay();
                                                orderInfo = entity.getSignedString();
                                                pay(PAY_ZHIFUBAO);
                                            } else if (payType == PAY_WX) {
                                                String data = gson.toJson(response.getWx());
                                                PayManager.getInstance().setResultWxData(data);
                                                wxPayEntity = PayManager.getInstance().getWXPayResult();
                                                pay(PAY_WX);
                                            } else if (payType == 3) {
                                                if (response.getErrorModel().getCode() == 0) {
                                                    Toast.makeText(EnsureOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                                    ExitToMainActivityUtil.getInstance().popAllActivity();
                                                } else {
                                                    Toast.makeText(EnsureOrderActivity.this, response.getErrorModel().getMsg(), Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                        }
                                    });
                                } else {
                                    ToastUtils.showShort(data.getMsg());
                                }
                            }
                        });

                    }

                }
            }
        });
    }

    /**
     * Builds the cart payload from every item, checked or not, each as an object with the type as
     * a string and the cart id. A type-1 item with numeric id 42 becomes
     * [{"type":"1","shoppingCartId":42}].
     */
    private String getShoppingCartStr() {
        int size = shoppingCartList.size();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject = new JSONObject();
            ShoppingCart shoppingCart = shoppingCartList.get(i);
            try {
                jsonObject.put("type", String.valueOf(shoppingCart.getType()));
                jsonObject.put("shoppingCartId", shoppingCart.getShoppingCartId());
            } catch (JSONException e) {
                // If a put fails, the exception is printed and the possibly incomplete object is
                // still added to the array.
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        return jsonArray.toString();
    }

    /**
     * The parameter shadows the payPos field and carries a payType code; any value other than 1 or
     * 2 does nothing here.
     */
    private void pay(int payPos) {
        if (payPos == PAY_ZHIFUBAO) {
            pay_zhifubao();
        } else if (payPos == PAY_WX) {
            pay_wx(wxPayEntity);
        }
    }

    private void pay_wx(WXPayEntity entity) {

        // The toast is shown even when the entity is null; in that case no request is sent.
        Toast.makeText(EnsureOrderActivity.this, "获取订单中...", Toast.LENGTH_SHORT).show();
        if (entity != null) {
            PayReq request = new PayReq();
            request.appId = entity.getAppid();
            request.partnerId = entity.getPartnerId();
            request.prepayId = entity.getPrepayId();
            request.nonceStr = entity.getNonceStr();
            request.timeStamp = entity.getTimeStamp();
            request.packageValue = entity.getPackageX();
            request.sign = entity.getSign();
            // When the app receives a WXPayEvent, onWxPayEvent closes the screens; sendReq's
            // return value is only logged.
            request.extData = "app data"; // optional
            // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
            Log.e("WXPay",api.sendReq(request)+"===========");

        }
    }

    private void pay_zhifubao() {
        // The signed string is copied into a final local so the worker thread uses the value as it
        // was when payment started.
        final String orderInfo1 = orderInfo;   // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(EnsureOrderActivity.this);

                // PayTask.pay blocks until the user finishes in the Alipay UI, so it runs off the
                // main thread and posts its result to mHandler as SDK_PAY_FLAG.
                String result = alipay.pay(orderInfo1, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * "what" code for the delivery-date message sent by the thread started in initData.
     */
    private static final int GET_NET_TIME = 0x1234;

    /**
     * Created on the main thread as a field initializer, so it runs messages from the worker
     * threads on that thread, where touching views is allowed.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(EnsureOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        ExitToMainActivityUtil.getInstance().popAllActivity();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(EnsureOrderActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(EnsureOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            // A failure or cancellation also closes every screen in the stack;
                            // only status 8000 keeps the user on this page.
                            ExitToMainActivityUtil.getInstance().popAllActivity();
                        }
                    }

                    break;
                }
                case GET_NET_TIME:
                    // The worker thread's result is inserted as is into the "expected to ship
                    // after" text.
                    preTv.setText("预计" + (String) msg.obj + "后发货");
                    break;

                default:
                    break;
            }

        }

        ;
    };

    @Subscribe
    public void onWxPayEvent(WXPayEvent event) {
        // Any WXPayEvent closes all screens; the event's content is not checked.
        ExitToMainActivityUtil.getInstance().popAllActivity();//支付成功 关闭所有页面
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations in onCreate so the bus and the exit stack do not keep a
        // reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
        ExitToMainActivityUtil.getInstance().popActivity(this);
    }


    private void share() {
        List<ShareBookModel> shareBooks = new ArrayList<>();
        for (int i = 0; i < shoppingCartList.size(); i++) {
            ShoppingCart shoppingCart = shoppingCartList.get(i);
            // Only checked type-1 items are shared; a null share text is sent as an empty string.
            if (shoppingCart.isChecked() && shoppingCart.getType() == 1) {
                ShareBookModel bookModel = new ShareBookModel();//得到一个Bean
                bookModel.setBookId(shoppingCart.getBookId());
                bookModel.setContent(shoppingCart.getShareContent() == null ? "" : shoppingCart.getShareContent());

                shareBooks.add(bookModel);//把bean添加到Bean的List集合
            }
        }
        // With nothing to share, no request is made; any response, whatever its content, shows the
        // success toast.
        if (shareBooks.isEmpty()) {
            return;
        }
        BookRequest.shareBooks(new Gson().toJson(shareBooks), new OkHttpClientManager.ResultCallback<ErrResponse>() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onResponse(ErrResponse errResponse) {
                showToast("分享成功");
            }
        });
    }

    @Override
    public void onShareChecked(boolean isChecked) {
        if (isChecked) {
            // The height set by setListViewHeightBasedOnChildren is fixed, so each toggle adds or
            // removes 72dp (converted to pixels) to keep the share row visible.
            order_lv.getLayoutParams().height = order_lv.getLayoutParams().height + DisplayUtil.dip2px(this, 72);
        } else {
            order_lv.getLayoutParams().height = order_lv.getLayoutParams().height - DisplayUtil.dip2px(this, 72);
        }
    }

    /**
     * Cache of all activities; getPostage uses its emptiness to decide between fetching and
     * re-filtering.
     */
    private List<ActivityWithCondition> activityWithConditionList = new ArrayList<>();//当前所有活动
    private List<ActivityCondition> activityConditionList = new ArrayList<>();//当前参加的活动与对应的条件
    /**
     * Sum of the reductions from the activities that currently apply; updatePrice subtracts it
     * from showMoney.
     */
    private double huodongAmmount = 0;//参加所有活动的优惠

    /**
     * Replaces the cache and evaluates it without a coupon and against the pre-discount money,
     * then refreshes the label and the price.
     */
    public void initActivityCountList() {
        MineRequest.getActivityList(new OkHttpClientManager.ResultCallback<ActivityListResponse>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(ActivityListResponse r) {
                if (r.getActivityList() != null) {
                    activityWithConditionList.clear();
                    activityWithConditionList.addAll(r.getActivityList());

                    activityConditionList = OrderUtil.getAllCanJoinActivityList(false, money, postage, company, activityWithConditionList);
                    initActivityName();
                }
            }
        });
    }

    //过滤出所有可参加的活动
    private void filterActivityCondition(boolean isCoupon, ExpressCompany company, BigDecimal price) {
        // OrderUtil picks the activities that apply to the given coupon flag, price, current
        // postage and company.
        activityConditionList = OrderUtil.getAllCanJoinActivityList(isCoupon, price, postage, company, activityWithConditionList);
        initActivityName();
    }

    //显示活动名称
    private void initActivityName() {
        // Reset first so repeated recalculations do not add up reductions from earlier runs.
        huodongAmmount = 0;
        String name = "";
        int size = activityConditionList.size();
        for (int i = 0; i < size; i++) {
            ActivityCondition condition = activityConditionList.get(i);
            // Activity id 2 is a spend-and-save reduction that adds its discount; id 3 is free
            // shipping, which adds the current postage so updatePrice cancels it. Other ids are
            // ignored.
            if (condition.getActivityId() == 2) {
                name += ",满" + condition.getConditionPrice() + "减" + condition.getActivityPrice()+"元";
                huodongAmmount += condition.getActivityPrice();
            } else if (condition.getActivityId() == 3) {
                String companyName = condition.getExpressCompany().getName();
                double price = condition.getConditionPrice();
                // A threshold of 0 means shipping is free on everything, so no company name is
                // shown.
                if (price == 0) {
                    name += ",全场商品包邮";
                } else {
                    name += ",满" + price + companyName + "包邮";
                }
                huodongAmmount += postage;
            }
        }
        if (!TextUtils.isEmpty(name)) {
            // Each part starts with a comma, so the first character is dropped: ",A,B" becomes
            // "A,B". With no parts the label reads "无".
            name = name.substring(1, name.length());
        } else {
            name = "无";
        }
        tv_huodong_name.setText(name);
        // Every activity recalculation ends with a price refresh, so huodongAmmount and showMoney
        // stay in step.
        updatePrice();
    }




    /**
     * Adapter for the bottom picker dialog; the row at curPos is drawn in the highlight color.
     */
    private class MyAdapter extends BaseAdapter {
        List<String> datas;
        private int curPos;

        public MyAdapter(List<String> datas, int pos) {
            this.datas = datas;
            this.curPos = pos;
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
            ViewHolder vh = null;
            // Standard holder reuse: a new row is inflated only when there is no recycled view.
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom, parent, false);
                vh.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            vh.tvContent.setText(datas.get(position));
            // The default color is set first so a recycled row that was highlighted before loses
            // the highlight.
            vh.tvContent.setTextColor(Color.parseColor("#3a3a3a"));
            if (position == curPos) {
                vh.tvContent.setTextColor(Color.parseColor("#E54515"));
            }
            return convertView;
        }

        class ViewHolder {
            TextView tvContent;
        }

    }


    /**
     * Callback that receives the index of the row tapped in showListSelect.
     */
    public interface onClickPosListener {
        void onClickPos(int pos);
    }

    /**
     * Shows a bottom-anchored dialog listing strs, highlighting selectIndex; with -1 no row
     * matches, so none is highlighted. Tapping a row dismisses the dialog and then reports the
     * position.
     */
    private void showListSelect(String s, int selectIndex, final onClickPosListener positiveClickListener, String... strs) {
        final Dialog dialog = new Dialog(this, R.style.bottomPopupDialog);


        View root = LayoutInflater.from(this).inflate(R.layout.layout_bottom_title_select, null);
        TextView tvTitle = (TextView) root.findViewById(R.id.tv_title);
        tvTitle.setText(s);

        ListView lvList = (ListView) root.findViewById(R.id.lv_list);
        lvList.setAdapter(new MyAdapter(Arrays.asList(strs), selectIndex));
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if (positiveClickListener != null) {
                    positiveClickListener.onClickPos(position);
                }
            }
        });

        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        // Gravity BOTTOM and the MATCH_PARENT width make the dialog appear as a full-width bottom
        // sheet.
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
    }





}
