/*
 * Places orders through the confirm-order screen and checks them against the server.
 * orderEverything() ticks every cart line and opens that screen, and choose() picks rows from its
 * bottom list dialogs for courier and payment. returnTo() hands results back from the address and
 * coupon screens, and unpaidOrders() asks the server what is left unpaid. The tests cover a
 * changed address, courier and coupon paid by Alipay, a missing address, the wallet without and
 * with balance, WeChat without and with the app installed, and an order refused because its cart
 * line is gone. Totals asserted on screen are checked again on the server's order records.
 */
package com.sytarel.timeprints.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.AppTestSupport;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.shoppingcart.EnsureOrderActivity;
import com.sytarel.timeprints.editbook.bean.shoppingcart.OnLineShoppingCartActivity;
import com.sytarel.timeprints.mine.AddressManageActivity;
import com.sytarel.timeprints.mine.UnUsedCouponActivity;
import com.sytarel.timeprints.model.Order;
import com.sytarel.timeprints.mview.mydialog.dialog.WaitDialog;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.ShopState;

import static com.sytarel.timeprints.shop.Shop.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends AppTestSupport {

    /** Ticks every cart line and goes on to the order screen, once its address and prices have loaded. */
    static EnsureOrderActivity orderEverything(int lines) {
        OnLineShoppingCartActivity cart = CartTest.cart(lines);
        // ll_check_all ticks every line, so the order covers all of them.
        cart.findViewById(R.id.ll_check_all).performClick();
        cart.findViewById(R.id.tv_order).performClick();
        EnsureOrderActivity order = Shop.next(cart, EnsureOrderActivity.class).get();
        // Freight and the activity name come from separate loads; waiting for both means the
        // totals shown are final.
        await(() -> text(order, R.id.yunfei).startsWith("¥") && !text(order, R.id.tv_huodong_name).isEmpty());
        return order;
    }

    /** Picks a row of the bottom list dialog the order screens show. */
    static void choose(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lv_list);
        // The adapter builds a fresh row view, which is passed with the position as both position
        // and id; this fires the list's item-click listener without laying out the dialog.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Hands the screen's result back to the one that asked for it. */
    static void returnTo(Activity caller, Activity screen) {
        // Robolectric delivers no results on its own. The caller's last for-result intent is
        // peeked, not consumed, and the screen's result code and data are fed back through
        // receiveResult, which runs the caller's onActivityResult.
        Intent request = shadowOf(caller).peekNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The label at the start of the summary row that holds the price with the id. */
    static String label(Activity screen, int id) {
        // Assumes that the price view's parent row starts with its label TextView.
        return ((TextView) ((ViewGroup) screen.findViewById(id).getParent()).getChildAt(0)).getText().toString();
    }

    static List<Order> unpaidOrders() {
        // Status "1" is the unpaid list, as the 待付款 status name on its orders shows; the call
        // returns the list directly.
        return MineRequest.getMyOrderFirst("1").getResult();
    }

    @Test
    public void anOrderWithAnotherAddressCourierAndCouponIsPlacedAndLeftUnpaidByAlipay() {
        Shop.logIn();
        Shop.addAddress("张三", "110101", "1");
        Shop.addAddress("李四", "650000", "0");
        // bookId is kept so that the shared post can be found in the feed at the end.
        int bookId = Shop.book("我们的夏天", 11, 10, Shop.SOFT, false);
        Shop.lampInCart(101, "");
        EnsureOrderActivity order = orderEverything(2);
        // 张三, the first address added, is the one the screen loads.
        assertEquals("张三", text(order, R.id.tv_user_name));
        // 29 (book) + 99 (lamp) - 10 (over 99) + 12 (SF to Beijing)
        assertEquals("¥130.00", text(order, R.id.tv_price));
        assertEquals("商品金额", label(order, R.id.tv_total_price));

        order.findViewById(R.id.rel_addr).performClick();
        AddressManageActivity addresses = Shop.next(order, AddressManageActivity.class).get();
        ListView rows = addresses.findViewById(R.id.addresslist);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // Row 1 is 李四; clicking its content picks that address and closes the list.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.relative_address_item_content).performClick();
        assertTrue(addresses.isFinishing());
        returnTo(order, addresses);
        assertEquals("李四", text(order, R.id.tv_user_name));

        order.findViewById(R.id.rel_youhui).performClick();
        UnUsedCouponActivity coupons = Shop.next(order, UnUsedCouponActivity.class).get();
        RecyclerView couponRows = coupons.findViewById(R.id.lv_fragment_user);
        // This user is expected to hold exactly one usable coupon.
        await(() -> couponRows.getAdapter() != null && couponRows.getChildCount() == 1);
        couponRows.getChildAt(0).performClick();
        assertTrue(coupons.isFinishing());
        returnTo(order, coupons);
        assertEquals("注册礼券", text(order, R.id.tv_coupon));
        // the coupon's saving stands in the coupon's row, the activities after their own label
        assertEquals("— ¥5.00", text(order, R.id.tv_you_hui_price));
        assertEquals(R.id.rel_youhui, ((View) order.findViewById(R.id.tv_you_hui_price).getParent()).getId());
        assertEquals("活动优惠", label(order, R.id.tv_huodong_name));
        assertEquals("满99.0减10.0元", text(order, R.id.tv_huodong_name));

        order.findViewById(R.id.logistics_select).performClick();
        // Row 1 of the courier dialog is 中通快递, and the total changes asynchronously after it is
        // picked.
        choose(1);
        assertEquals("中通快递", text(order, R.id.logistics_name));
        // 128 - 5 (coupon) - 10 (over 99) + 18 (ZTO to a remote province)
        await(() -> text(order, R.id.tv_price).equals("¥131.00"));

        // the book is shared into the feed with the order, with the words typed on its line
        ListView lines = order.findViewById(R.id.order_lv);
        // Child 1 of the order list is the book's line, and its share box starts ticked.
        View bookLine = lines.getChildAt(1);
        assertTrue(((CheckBox) bookLine.findViewById(R.id.check_dynamic)).isChecked());
        ((TextView) bookLine.findViewById(R.id.et_share_content)).setText("夏天的回忆");

        order.findViewById(R.id.pay_select).performClick();
        // Row 0 of the payment dialog is Alipay, which answers here with a payment failure, so the
        // screen closes while the order stays unpaid.
        choose(0);
        assertEquals("支付宝支付", text(order, R.id.pay_name));
        order.findViewById(R.id.tv_order).performClick();
        // the book's share and the payment answer separately: either toast may come last
        await(() -> ShadowToast.showedToast("支付失败") && ShadowToast.showedToast("分享成功"));
        assertTrue(order.isFinishing());

        List<Order> unpaid = unpaidOrders();
        assertEquals(1, unpaid.size());
        // The server keeps the order at the final 131, with the changed address.
        assertEquals(131.0, unpaid.get(0).getPrice(), 0.001);
        assertEquals("李四", unpaid.get(0).getAddress().getAddressee());
        assertEquals("待付款", unpaid.get(0).getStatusName());
        assertEquals("夏天的回忆", CommentTest.inFeed(bookId).getContent());
    }

    @Test
    public void withoutAnAddressTheAddressListOpensAndNoOrderIsPlaced() {
        Shop.logIn();
        Shop.lampInCart(101, "");
        OnLineShoppingCartActivity cart = CartTest.cart(1);
        cart.findViewById(R.id.ll_check_all).performClick();
        cart.findViewById(R.id.tv_order).performClick();
        EnsureOrderActivity order = Shop.next(cart, EnsureOrderActivity.class).get();
        // the cart's start of this screen is on the list too, without a request code
        await(() -> shadowOf(order).peekNextStartedActivityForResult().requestCode >= 0);
        // With no address on file, the order screen sent the user to the address list for a
        // result.
        assertEquals(AddressManageActivity.class.getName(),
                shadowOf(order).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Ordering without an address only toasts, and no order reaches the server.
        order.findViewById(R.id.tv_order).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(unpaidOrders().isEmpty());
    }

    @Test
    public void theWalletPaysOnlyWhenItHoldsEnough() {
        Shop.logIn();
        Shop.addAddress("张三", "110101", "1");
        Shop.lampInCart(101, "");
        EnsureOrderActivity order = orderEverything(1);
        // a lamp alone ships free; 99 reaches the 10 off
        assertEquals("¥89.00", text(order, R.id.tv_price));
        order.findViewById(R.id.pay_select).performClick();
        // Row 2 is the wallet, labelled with its 0.00 balance.
        choose(2);
        assertEquals("余额支付(0.00元)", text(order, R.id.pay_name));
        order.findViewById(R.id.tv_order).performClick();
        await(() -> "余额不足，请充值".equals(ShadowToast.getTextOfLatestToast()));
        // With too little balance, the screen stays open for another try.
        assertFalse(order.isFinishing());
        assertTrue(unpaidOrders().isEmpty());

        // A balance of 100 covers the 89 total, so the same click now pays.
        ShopState.giveBalance(server, Shop.userId(), "100");
        order.findViewById(R.id.tv_order).performClick();
        await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(order.isFinishing());
        assertTrue(unpaidOrders().isEmpty());
        // Status "3" lists the paid order, whose pay type 3 records the wallet.
        List<Order> printing = MineRequest.getMyOrderFirst("3").getResult();
        assertEquals(1, printing.size());
        assertEquals(89.0, printing.get(0).getPrice(), 0.001);
        assertEquals(3, printing.get(0).getPayType());
    }

    @Test
    public void weChatPayNeedsWeChatAndLeavesTheOrderUnpaid() {
        Shop.logIn();
        Shop.addAddress("张三", "110101", "1");
        Shop.lampInCart(101, "");
        EnsureOrderActivity order = orderEverything(1);
        order.findViewById(R.id.pay_select).performClick();
        // Row 1 is WeChat Pay; without the WeChat package installed, the click only toasts and
        // creates no order.
        choose(1);
        order.findViewById(R.id.tv_order).performClick();
        assertEquals("您暂时没有安装微信，请安装后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(unpaidOrders().isEmpty());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Adding a package named com.tencent.mm to the shadow package manager makes the screen
        // treat WeChat as installed.
        shadowOf(order.getPackageManager()).installPackage(weChat);
        order.findViewById(R.id.tv_order).performClick();
        await(() -> "获取订单中...".equals(ShadowToast.getTextOfLatestToast()));
        // WeChat never reports back: the screen stays and the order waits for payment
        assertFalse(order.isFinishing());
        List<Order> unpaid = unpaidOrders();
        assertEquals(1, unpaid.size());
        // Pay type 2 records the WeChat choice.
        assertEquals(2, unpaid.get(0).getPayType());
    }

    @Test
    public void aRefusedOrderClosesTheWaitDialogAndSaysWhy() {
        Shop.logIn();
        Shop.addAddress("张三", "110101", "1");
        int line = Shop.lampInCart(101, "");
        EnsureOrderActivity order = orderEverything(1);
        // meanwhile the line is taken out of the cart on another phone
        AtomicReference<Object> deleted = new AtomicReference<>();
        // ReplyInto stores the reply in the reference, so the wait ends once the server has
        // answered the removal.
        MineRequest.deleteShoppingCart(line, new ReplyInto<BaseResponse>(deleted));
        await(() -> deleted.get() != null);
        order.findViewById(R.id.tv_order).performClick();
        await(() -> "购物车商品已失效，请刷新".equals(ShadowToast.getTextOfLatestToast()));
        Dialog wait = ShadowDialog.getLatestDialog();
        // The latest dialog is the wait dialog shown while ordering, and it must close after the
        // refusal.
        assertTrue(wait instanceof WaitDialog);
        assertFalse("the wait dialog still covers the screen", wait.isShowing());
        assertTrue(unpaidOrders().isEmpty());
    }
}
