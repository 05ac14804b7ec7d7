/*
 * Pays or cancels an order that already exists. pay() opens the payment screen with the order in
 * its "order" extra and waits for the couriers to load. One test pays a wallet order in full. The
 * other lets Alipay fail and then cancels the order, checking each result against the server's
 * order lists.
 */
package com.sytarel.timeprints.shop;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import com.sytarel.timeprints.AppTestSupport;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.shoppingcart.PayOrderActivity;
import com.sytarel.timeprints.model.Order;
import com.sytarel.timeprints.network.request.MineRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.ShopState;

import static com.sytarel.timeprints.shop.OrderTest.choose;
import static com.sytarel.timeprints.shop.OrderTest.label;
import static com.sytarel.timeprints.shop.OrderTest.unpaidOrders;
import static com.sytarel.timeprints.shop.Shop.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PayOrderTest extends AppTestSupport {

    /** The payment screen as the order list's "立即付款" opens it, once its couriers have loaded. */
    static PayOrderActivity pay(Order order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class);
        // The order record itself travels in the intent; the second test rebuilds the screen from
        // a freshly fetched copy.
        intent.putExtra("order", order);
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
        await(() -> !text(pay, R.id.logistics_name).isEmpty());
        return pay;
    }

    @Test
    public void anUnpaidWalletOrderIsPaidFromTheWallet() {
        Shop.logIn();
        // The argument is shown back as the order's pay type: 3 here for the wallet, 1 below for
        // Alipay.
        Order order = Shop.unpaidOrder(3);
        ShopState.giveBalance(server, Shop.userId(), "200");
        PayOrderActivity pay = pay(order);
        assertEquals("订单号：" + order.getOrderNo(), text(pay, R.id.tv_no));
        assertEquals("¥129.00", text(pay, R.id.tv_total_price));
        // The goods come to ¥129 and the amount due is ¥119, which is 10 less.
        assertEquals("¥119.00", text(pay, R.id.tv_price));
        assertEquals("商品金额", label(pay, R.id.tv_total_price));
        assertEquals("王五", text(pay, R.id.tv_user_name));
        assertEquals("中通快递", text(pay, R.id.logistics_name));

        // the order's own pay type shows, with the wallet's balance once it has loaded, and is
        // the one the choice marks
        await(() -> text(pay, R.id.pay_name).equals("余额支付(200.00元)"));
        pay.findViewById(R.id.pay_select).performClick();
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        // Row 2, the wallet, is drawn in #E54515, the colour that marks the order's current pay
        // type.
        assertEquals(Color.parseColor("#E54515"), ((TextView) choices.getAdapter().getView(2, null, choices).findViewById(R.id.tv_content)).getCurrentTextColor());
        choose(2);
        pay.findViewById(R.id.tv_order).performClick();
        await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.isFinishing());
        assertTrue(unpaidOrders().isEmpty());
        List<Order> printing = MineRequest.getMyOrderFirst("3").getResult();
        // The paid order now heads the status "3" list under the same order number.
        assertEquals(order.getOrderNo(), printing.get(0).getOrderNo());
    }

    @Test
    public void alipayLeavesTheOrderUnpaidAndItCanThenBeCancelled() {
        Shop.logIn();
        Order order = Shop.unpaidOrder(1);
        PayOrderActivity pay = pay(order);
        assertEquals("支付宝支付", text(pay, R.id.pay_name));
        pay.findViewById(R.id.tv_order).performClick();
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Alipay fails here, yet the screen still closes and the order stays in the unpaid list.
        assertTrue(pay.isFinishing());
        assertEquals(1, unpaidOrders().size());

        PayOrderActivity again = pay(unpaidOrders().get(0));
        // the bottom bar's left word is the cancel
        TextView cancel = again.findViewById(R.id.tv_price_real);
        assertEquals("取消订单", cancel.getText().toString());
        cancel.performClick();
        // bt_dialog_sure confirms the cancel.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_sure).performClick();
        await(() -> "取消订单成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(again.isFinishing());
        assertTrue(unpaidOrders().isEmpty());
        // The cancelled order is in neither the unpaid list nor the status "0" list.
        assertTrue(MineRequest.getMyOrderFirst("0").getResult().isEmpty());
    }
}
