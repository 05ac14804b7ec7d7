/*
 * Exercises the online cart against the stub shop server: ticking lines and reading the total,
 * stepping quantities, swipe-to-delete, and ordering with nothing ticked. cart builds the screen
 * and waits until every line is both in the adapter and laid out. row, rowText and pick rely on
 * that wait, because they index the list's children by position. The tests check the server's copy
 * by building a second cart after a change, which tells a value that only changed on screen apart
 * from one that was saved.
 */
package com.sytarel.timeprints.shop;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sytarel.timeprints.AppTestSupport;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.shoppingcart.OnLineShoppingCartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.sytarel.timeprints.shop.LampTest.tap;
import static com.sytarel.timeprints.shop.Shop.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CartTest extends AppTestSupport {

    /** The cart as the Mine tab's cart row opens it, once its lines have loaded. */
    static OnLineShoppingCartActivity cart(int lines) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnLineShoppingCartActivity.class);
        OnLineShoppingCartActivity cart = Robolectric.buildActivity(OnLineShoppingCartActivity.class, intent).setup().get();
        ListView list = cart.findViewById(R.id.swipe_lv);
        // Both counts are compared: the adapter count shows the data arrived, and the child count
        // shows the rows were laid out, so getChildAt can reach them.
        await(() -> list.getAdapter().getCount() == lines && list.getChildCount() == lines);
        return cart;
    }

    static View row(OnLineShoppingCartActivity cart, int position) {
        // Child index equals position only while all rows are on screen from the top, as cart
        // waits for.
        return ((ListView) cart.findViewById(R.id.swipe_lv)).getChildAt(position);
    }

    static String rowText(OnLineShoppingCartActivity cart, int position, int id) {
        return ((TextView) row(cart, position).findViewById(id)).getText().toString();
    }

    static void pick(OnLineShoppingCartActivity cart, int position) {
        ListView list = cart.findViewById(R.id.swipe_lv);
        // Clicks the item the way the list itself would, with an id equal to the position; this
        // ticks the line.
        list.performItemClick(row(cart, position), position, position);
    }

    @Test
    public void linesAreTickedCountedAndSwipedAway() {
        Shop.logIn();
        Shop.lampInCart(101, "");
        // The cart lists the newest line first, so the lamp with text is row 0 and the plain lamp
        // is row 1.
        Shop.lampInCart(102, "生日快乐");
        OnLineShoppingCartActivity cart = cart(2);
        // newest first, nothing ticked yet; the shop's activities are listed under the lines
        assertEquals("文字定制", rowText(cart, 0, R.id.tv_book_feature).replaceAll(".*：", ""));
        assertEquals("合计：¥0.00", text(cart, R.id.tv_price_total));
        // The activities section shows only after its own load, and four entries are expected from
        // the stub server.
        await(() -> cart.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE
                && ((ListView) cart.findViewById(R.id.lv_activity)).getAdapter().getCount() == 4);
        // the quantity stepper stands clear of the price
        assertTrue(row(cart, 0).findViewById(R.id.tv_order_total).getRight()
                <= ((View) row(cart, 0).findViewById(R.id.rel_minus).getParent()).getLeft());

        // Ticking only the plain lamp gives 99.00.
        pick(cart, 1);
        assertEquals("合计：¥99.00", text(cart, R.id.tv_price_total));
        row(cart, 1).findViewById(R.id.rel_add).performClick();
        assertEquals("2", rowText(cart, 1, R.id.et_number));
        // The stepper shows 2 at once, but the total follows asynchronously: 2 × 99 = 198.00.
        await(() -> text(cart, R.id.tv_price_total).equals("合计：¥198.00"));
        cart.findViewById(R.id.ll_check_all).performClick();
        // Ticking all adds the text lamp, and 327.00 − 198.00 means that line costs 129.00.
        assertEquals("合计：¥327.00", text(cart, R.id.tv_price_total));

        // swipe the text lamp's line left and tap its delete button, then confirm
        ListView list = cart.findViewById(R.id.swipe_lv);
        View line = row(cart, 0);
        // After the swipe, the row's second child holds the revealed buttons, and its first button
        // asks for deletion.
        swipeLeft(list, line);
        ((ViewGroup) ((ViewGroup) line).getChildAt(1)).getChildAt(0).performClick();
        // The deletion is only carried out once the confirm dialog is accepted.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.bt_dialog_sure).performClick();
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // With the text lamp gone, only the plain lamp at quantity 2 stays ticked: 198.00.
        assertEquals("合计：¥198.00", text(cart, R.id.tv_price_total));

        // the server kept the quantity and dropped the deleted line
        OnLineShoppingCartActivity again = cart(1);
        assertEquals("2", rowText(again, 0, R.id.et_number));
        assertEquals("原装月球灯", rowText(again, 0, R.id.tv_book_feature).replaceAll(".*：", ""));
    }

    static void swipeLeft(View list, View line) {
        long now = android.os.SystemClock.uptimeMillis();
        // The touch runs along the row's vertical middle, starting 20 px in from the list's right
        // edge.
        float y = line.getTop() + line.getHeight() / 2f;
        float x = list.getWidth() - 20;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 30 px each, at 10 ms steps, are followed by a release 300 px left of the
        // start at 120 ms. Idling one second then lets the swipe settle.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + i * 10, android.view.MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 120, android.view.MotionEvent.ACTION_UP, x - 300, y, 0));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void orderingNeedsATickedLineAndQuantityStaysWithinWhatTheServerTakes() {
        Shop.logIn();
        // Built directly rather than through cart, since an empty cart has no rows to wait for.
        OnLineShoppingCartActivity empty = Robolectric.buildActivity(OnLineShoppingCartActivity.class).setup().get();
        await(() -> empty.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        empty.findViewById(R.id.tv_order).performClick();
        assertEquals("请选择商品后再来噢!", ShadowToast.getTextOfLatestToast());

        Shop.lampInCart(101, "");
        OnLineShoppingCartActivity cart = cart(1);
        // With a line present but none ticked, the toast differs from the empty-cart one and no
        // order screen starts.
        cart.findViewById(R.id.tv_order).performClick();
        assertEquals("请选择商品!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());

        // Stepping down from 1 leaves 1.
        row(cart, 0).findViewById(R.id.rel_minus).performClick();
        assertEquals("1", rowText(cart, 0, R.id.et_number));

        ((TextView) row(cart, 0).findViewById(R.id.et_number)).setText("99");
        // After 99 is typed, stepping up shows 100 on screen first.
        row(cart, 0).findViewById(R.id.rel_add).performClick();
        assertEquals("100", rowText(cart, 0, R.id.et_number));
        // The server refuses 100, and the field falls back to 99 along with the toast giving the 1
        // to 99 range.
        await(() -> rowText(cart, 0, R.id.et_number).equals("99"));
        assertEquals("数量应在1到99之间", ShadowToast.getTextOfLatestToast());
        // A fresh cart still reads 1, so neither the typed 99 nor the refused 100 was saved.
        assertEquals("1", rowText(cart(1), 0, R.id.et_number));
    }

    @Test
    public void steppingAClearedQuantityLeavesTheLineAsItWas() {
        Shop.logIn();
        Shop.lampInCart(101, "");
        OnLineShoppingCartActivity cart = cart(1);
        pick(cart, 0);
        ((TextView) row(cart, 0).findViewById(R.id.et_number)).setText("");
        // With the field cleared, neither step changes it, and the ticked line's total stays at
        // 99.00.
        row(cart, 0).findViewById(R.id.rel_add).performClick();
        row(cart, 0).findViewById(R.id.rel_minus).performClick();
        assertEquals("", rowText(cart, 0, R.id.et_number));
        assertEquals("合计：¥99.00", text(cart, R.id.tv_price_total));
        // the server still holds one lamp
        assertEquals("1", rowText(cart(1), 0, R.id.et_number));
    }
}
