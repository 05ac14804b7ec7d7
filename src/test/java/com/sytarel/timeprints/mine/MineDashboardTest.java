/*
 * Builds a logged-in user who follows two fresh accounts, has one unpaid order and one cart line,
 * then opens the Mine tab and checks its counts, its cart badge, its order strip and where the
 * strip and the head picture lead. All data is made through the app's own requests before the
 * screen is built, so the screen's first load has to show it.
 */
package com.sytarel.timeprints.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineDashboardTest extends MineTestSupport {

    @Test
    public void mineTabShowsTheUsersDataAndLeadsToOrdersAndTheBigHead() {
        // Both friends register but never log in, so only the final newUser session is active for
        // the follow and order calls.
        int friend1 = register(newPhone(), "");
        int friend2 = register(newPhone(), "");
        int me = newUser();
        follow(me, friend1);
        follow(me, friend2);
        // orderLamps also puts a line in the cart on its own, yet the cart badge below is expected
        // to read 1. So it counts the single line that remains outside an order, not the two lamps
        // in it.
        orderLamps(1);
        lampsInCart(2);

        MainActivity main = openMineTab();
        // User data arrives asynchronously, so the id text is awaited as the sign that the reply
        // has been shown before the other fields are read.
        waitUntil(() -> text(main, R.id.tv_id).equals("ID: " + me));
        assertTrue(text(main, R.id.tv_name).startsWith("用户"));
        // Follows reads 2 from the two follow calls; fans and collections stay 0 because nobody
        // follows this user or collects anything.
        assertEquals("2", text(main, R.id.tv_fragment_mine_follows));
        assertEquals("0", text(main, R.id.tv_fragment_mine_fans));
        assertEquals("0", text(main, R.id.tv_fragment_mine_collections));
        assertEquals("1", badge(main.findViewById(R.id.rl_badge_shopping)));

        // the order strip: one item per status, the unpaid one counting the new order
        ViewGroup strip = main.findViewById(R.id.ll_m_horizontal);
        assertEquals(4, strip.getChildCount());
        assertEquals("待付款", text(strip.getChildAt(0), R.id.tv_item_name));
        assertEquals("1", badge(strip.getChildAt(0).findViewById(R.id.rl_badge)));
        // badge returns null for a hidden badge, so the second status shows no count at all rather
        // than a 0.
        assertEquals(null, badge(strip.getChildAt(1).findViewById(R.id.rl_badge)));
        strip.getChildAt(2).performClick();
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The clicked item is at index 2 and the intent carries that same index as page; -1 is the
        // default, so a missing extra would fail here.
        assertEquals(2, orders.getIntExtra("page", -1));

        // the head opens the big picture, which a tap closes
        main.findViewById(R.id.mine_head_img).performClick();
        BigImageActivity big = startedFrom(main, BigImageActivity.class);
        ((ViewGroup) big.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The looper runs for a second so that the finish the tap triggers has happened before
        // isFinishing is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(big.isFinishing());
    }
}
