/*
 * Shows a single order: the server returns it by id, and the screen then fills in the address,
 * goods list, status and price breakdown, with action buttons that depend on the status. startSelf
 * puts the id in the "timePrintsOrderId" extra, initView reads it, and request then uses it, so
 * that order must hold. Status 1 offers pay and cancel, status 2 offers confirm receipt, and every
 * other status hides the button row. Cancel and confirm each ask for confirmation, call the
 * server, and on error code 0 show a toast and close the screen.
 */
package com.sytarel.timeprints.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.adapter.GoodsAdapter;
import com.sytarel.timeprints.editbook.bean.shoppingcart.PayOrderActivity;
import com.sytarel.timeprints.model.Address;
import com.sytarel.timeprints.model.Order;
import com.sytarel.timeprints.model.OrderGoods;
import com.sytarel.timeprints.mview.MyCustomDialogManager;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.OrderDetailResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.StringUtils;
import com.sytarel.timeprints.utils.ToastUtils;
import com.sytarel.timeprints.utils.Utils;

import java.util.List;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_shifu, tv_totalPrice, tv_youhui, tv_yunfei, tv_info_use, noTv, timeTv;
    private TextView tv_name, tv_phone, tv_address;
    private ListView myListView;
    private Button bt_cancel, bt_update, bt_pay;
    /**
     * Null until the detail response arrives. The cancel and confirm clicks check for this.
     */
    private Order order;
    private int bookViewWidth;
    private int timePrintsOrderId; //订单id
    private LinearLayout ll_order_btns;


    /**
     * Starts this screen for one order id, the only extra that request depends on.
     */
    public static void startSelf(Context context, int timePrintsOrderId) {
        Intent intent = new Intent();
        intent.setClass(context, OrderDetailActivity.class);
        intent.putExtra("timePrintsOrderId", timePrintsOrderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        initView();
        request();
    }

    private void initView() {
        tv_info_use = (TextView) findViewById(R.id.tv_info_use);
        noTv = (TextView) findViewById(R.id.tv_no);
        timeTv = (TextView) findViewById(R.id.tv_time);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_address = (TextView) findViewById(R.id.tv_address);

        myListView = (ListView) findViewById(R.id.myList);

        tv_yunfei = (TextView) findViewById(R.id.yunfei);
        tv_totalPrice = (TextView) findViewById(R.id.tv_total_price);
        tv_youhui = (TextView) findViewById(R.id.tv_you_hui);
        tv_shifu = (TextView) findViewById(R.id.tv_price);

        bt_pay = (Button) findViewById(R.id.bt_pay);
        bt_cancel = (Button) findViewById(R.id.bt_cancel);
        bt_update = (Button) findViewById(R.id.bt_update);
        ll_order_btns = findViewById(R.id.ll_order_btns);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailActivity.this.finish();
            }
        });

        bt_cancel.setOnClickListener(this);
        bt_pay.setOnClickListener(this);
        bt_update.setOnClickListener(this);


        bookViewWidth = DisplayUtil.dip2px(this, 100);
        // Falls back to -1 when the extra is missing, and that value is still sent to the server.
        timePrintsOrderId = getIntent().getIntExtra("timePrintsOrderId", -1);

    }


    /**
     * The wait dialog is hidden on both outcomes. An error leaves every field empty, while a
     * response stores the order and renders it.
     */
    private void request() {
        showWaitDialog();
        MineRequest.getOrderDetail(timePrintsOrderId, new OkHttpClientManager.ResultCallback<OrderDetailResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();

            }

            @Override
            public void onResponse(OrderDetailResponse response) {
                hideWaitDialog();
                order = response.getOrder();
                initData();
            }
        });
    }

    private void initData() {
        Address address = order.getAddress();
        tv_name.setText(address.getAddressee());
        tv_phone.setText(address.getPhoneNo());
        tv_address.setText(address.getAreaName() + " " + address.getDirection());

        List<OrderGoods> bookList = order.getGoods();
        GoodsAdapter myAdapter = new GoodsAdapter(this, bookList);
        myListView.setAdapter(myAdapter);
        Utils.setListViewHeightBasedOnChildren(myListView);

        tv_yunfei.setText("¥" + StringUtils.transformationKeep2(order.getPostage()));
        // noTv and tv_info_use are set again by the status branch below, which decides their final
        // text.
        noTv.setText("订单号：" + order.getOrderNo());
        timeTv.setText("下单时间：" + order.getCreateTime());
        tv_info_use.setText(order.getStatusName());
        // The buttons are set before the text branch. Both read the same status value.
        updateBottomButtonsByStatus(order.getStatus());
        // Status 2 or 4 shows the courier number, and the courier company follows the status name;
        // any other status shows the order number.
        if (order.getStatus() == 2 || order.getStatus() == 4) {
            noTv.setText("快递单号：" + address.getPostNum());
            tv_info_use.setText(order.getStatusName() + "(" + address.getPostComName() + ")");
        } else {
            noTv.setText("订单编号：" + order.getOrderNo());
            tv_info_use.setText(order.getStatusName());
        }
        tv_totalPrice.setText("¥" + StringUtils.transformationKeep2(order.getOriginalPrice()));
        // Discount is computed as original price plus postage minus the amount paid. For example,
        // 100 + 10 − 95 gives 15, shown after "— ¥".
        tv_youhui.setText("— ¥" + StringUtils.transformationKeep2(order.getOriginalPrice() + order.getPostage() - order.getPrice()));
        tv_shifu.setText("¥" + StringUtils.transformationKeep2(order.getPrice()));
    }

    /**
     * 根据状态 更新底部按钮状态
     */
    private void updateBottomButtonsByStatus(int status) {

        // Status 1, awaiting payment: pay and cancel are shown and confirm receipt is hidden.
        if (status == 1) { //待付款
            bt_pay.setVisibility(View.VISIBLE);
            bt_update.setVisibility(View.GONE);
            bt_cancel.setVisibility(View.VISIBLE);
            ll_order_btns.setVisibility(View.VISIBLE);

        } else if (status == 2) {
            bt_pay.setVisibility(View.GONE);
            bt_update.setVisibility(View.VISIBLE);
            bt_cancel.setVisibility(View.GONE);
            ll_order_btns.setVisibility(View.VISIBLE);
        } else {
            bt_pay.setVisibility(View.GONE);
            bt_update.setVisibility(View.GONE);
            bt_cancel.setVisibility(View.GONE);
            ll_order_btns.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cancel:  //取消订单
                // Ignored until the order has loaded. The id comes from the loaded order, not from
                // the intent extra.
                if (order != null) {
                    cancelOrder(order.getTimePrintsOrderId());
                }
                break;
            case R.id.bt_pay:  //付款
                Intent payIntent = new Intent(OrderDetailActivity.this, PayOrderActivity.class);
                // Hands the whole loaded order to the payment screen under the key "order".
                payIntent.putExtra("order", this.order);
                startActivity(payIntent);
                break;
            case R.id.bt_update:  //确认收货
                if (order != null) {
                    ensureReciveProduct();
                }
                break;
        }
    }

    /**
     * The request is sent only after the user confirms. On error code 0 the screen shows a toast
     * and closes; any other code or an error only hides the wait dialog.
     */
    private void cancelOrder(final int timePrintsOrderId) {
        MyCustomDialogManager.showMCD3(this, "确定取消该订单？", new MyCustomDialogManager.IClick3() {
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
     * Same flow as cancelOrder, but it marks the order finished. The id comes from the order
     * field, which the click handler has already checked is not null.
     */
    private void ensureReciveProduct() {
        MyCustomDialogManager.showMCD3(this, "是否确认收货？", new MyCustomDialogManager.IClick3() {
            @Override
            public void iclickSure() {
                showWaitDialog();
                MineRequest.updateFinshedOrder(order.getTimePrintsOrderId(), new OkHttpClientManager.ResultCallback<BaseResponse>() {
                    @Override
                    public void onError(Exception e) {
                        hideWaitDialog();
                    }

                    @Override
                    public void onResponse(BaseResponse response) {
                        hideWaitDialog();
                        if (response.getErrorModel().getCode() == 0) {
                            showToast("您已确认收货!");
                            finish();
                        }
                    }
                });
            }
        });
    }


    private View.OnClickListener phoneListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }

    };

    private View.OnClickListener deteleListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };

}
