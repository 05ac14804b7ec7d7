/*
 * Tests the order list screen opened from the Mine tab with two orders: one left unpaid, and one
 * that the stub server marks as paid and then printed. The test checks which status tab lists each
 * order, that paying starts the payment screen with that order, that cancelling empties the unpaid
 * tab, and that confirming receipt in the detail screen moves the shipped order to the last tab.
 * tab selects a pager page and waits until its list has settled at a row count, reads flattens a
 * row's texts, and confirm taps the sure button of the newest dialog.
 */
package com.sytarel.timeprints.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.shoppingcart.PayOrderActivity;
import com.sytarel.timeprints.model.Order;
import com.sytarel.timeprints.mine.adapter.ViewPagerFragmentAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.OutsideServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyOrdersTest extends MineTestSupport {

    /** The order list of one status tab, once it holds the given number of rows. */
    static RecyclerView tab(MyOrderActivity orders, int position, int rows) {
        // The pager's adapter is awaited before any page is selected, since getItem below casts
        // and reads it.
        ViewPager pager = orders.findViewById(R.id.vp_activity_myorder);
        waitUntil(() -> pager.getAdapter() != null);
        // The page is selected first so that its fragment has a view whose list can be looked up.
        pager.setCurrentItem(position);
        RecyclerView list = ((ViewPagerFragmentAdapter) pager.getAdapter()).getItem(position).getView()
                .findViewById(R.id.lv_fragment_order);
        // Both counts are awaited because the adapter count changes before layout adds the child
        // rows, and callers call getChildAt on those rows.
        waitUntil(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    /** The texts of a part of a row, one after the other. */
    static String reads(View view) {
        // Recurses depth-first: a TextView gives its text and a group joins its children's texts
        // in order. Any other view fails the ViewGroup cast.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(reads(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    static void confirm() {
        // Relies on the newest dialog being the confirmation with bt_dialog_sure; any other dialog
        // would give a null button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_dialog_sure).performClick();
    }

    @Test
    public void ordersAreListedByStatusAndCanBeCancelledOrReceived() {
        newUser();
        int unpaid = orderLamps(1);
        // The second order has two lamps; being paid and then printing done is what puts it on the
        // third tab (index 2) as shipped.
        int shipped = orderLamps(2);
        OutsideServices.orderPaid(server, shipped);
        OutsideServices.printingDone(server, shipped);

        MainActivity main = openMineTab();
        main.findViewById(R.id.rl_fragment_mine_myorder).performClick();
        MyOrderActivity orders = startedFrom(main, MyOrderActivity.class);

        // unpaid tab: pay (the payment screen gets the order) or cancel, which empties it
        View row = tab(orders, 0, 1).getChildAt(0);
        assertTrue(text(row, R.id.tv_order_code).endsWith(String.valueOf(unpaid)));
        assertEquals("立即付款", text(row, R.id.tv_order));
        // The total section's child texts are joined with nothing between them, so the whole line
        // is compared as one string.
        assertEquals("共1件商品(含运费¥0.00)合计：¥89.00", reads(row.findViewById(R.id.rel_order_total)));
        row.findViewById(R.id.tv_order).performClick();
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen receives the whole Order as a Serializable extra named order,
        // identified here by its id.
        assertEquals(unpaid, ((Order) pay.getSerializableExtra("order")).getTimePrintsOrderId());
        // The pay click only recorded an intent that is never built, so the same row is still on
        // screen and can be cancelled.
        row.findViewById(R.id.tv_cancel).performClick();
        confirm();
        waitUntil(() -> "取消订单成功!".equals(ShadowToast.getTextOfLatestToast()));
        // A row count of 0 waits for the list to reload without the cancelled order.
        tab(orders, 0, 0);

        // a shipped order opens its detail with the courier's tracking number; receipt is confirmed there
        row = tab(orders, 2, 1).getChildAt(0);
        assertEquals("确认收货", text(row, R.id.tv_order));
        row.performClick();
        OrderDetailActivity detail = startedFrom(orders, OrderDetailActivity.class);
        // The detail is loaded asynchronously; the status text with the courier name shows that
        // the load has finished.
        waitUntil(() -> text(detail, R.id.tv_info_use).equals("已发货(顺丰速运)"));
        assertTrue(text(detail, R.id.tv_no).matches("快递单号：SH\\d{12}"));
        assertEquals("¥198.00", text(detail, R.id.tv_total_price));
        // A shipped order hides the pay button, leaving only the receipt button.
        assertEquals(View.GONE, detail.findViewById(R.id.bt_pay).getVisibility());
        detail.findViewById(R.id.bt_update).performClick();
        confirm();
        // The detail finishes only once the confirmed receipt has been handled, so the toast is
        // read after that.
        waitUntil(detail::isFinishing);
        assertEquals("您已确认收货!", ShadowToast.getTextOfLatestToast());

        // back on the list the order has moved to the finished tab
        tab(orders, 3, 1);
        tab(orders, 2, 0);
    }
}
