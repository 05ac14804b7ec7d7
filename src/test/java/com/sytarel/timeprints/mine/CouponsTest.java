/*
 * Checks the coupon screens. The Mine tab's voucher entry opens tabbed lists of unused and used
 * coupons. The order-side picker accepts a coupon only when the money passed in is above the
 * coupon's condition price. A refresh after spending the only coupon leaves the unused list empty.
 * rows() waits on a RecyclerView until its adapter is set and it shows exactly the expected number
 * of children. Each test starts from newUser(), whose single coupon, "满30.0减5.0", is the row every
 * check reads.
 */
package com.sytarel.timeprints.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.mine.adapter.ViewPagerFragmentAdapter;
import com.sytarel.timeprints.model.Coupon;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.CouponListResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CouponsTest extends MineTestSupport {

    static RecyclerView rows(View root, int count) {
        RecyclerView list = root.findViewById(R.id.lv_fragment_user);
        // Requiring the adapter keeps a list that has not loaded from matching, and the exact
        // count makes extra rows fail instead of pass.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() == count);
        return list;
    }

    @Test
    public void couponTabsListTheNewUserCoupon() {
        newUser();
        MainActivity main = openMineTab();
        main.findViewById(R.id.rl_fragment_mine_voucher).performClick();
        CouponActivity coupons = startedFrom(main, CouponActivity.class);

        // The tabs are reached through the ViewPager's adapter: item 0 is the unused list and item
        // 1 the used one.
        ViewPagerFragmentAdapter tabs = (ViewPagerFragmentAdapter) ((ViewPager) coupons.findViewById(R.id.vp_notify)).getAdapter();
        View unused = rows(tabs.getItem(0).getView(), 1).getChildAt(0);
        assertEquals("满30.0减5.0", text(unused, R.id.tv_coupon_money));
        // Either day count is accepted, so the check does not depend on the time of day at which
        // the test runs.
        assertTrue(text(unused, R.id.tv_coupon_status).matches("还有(29|30)天过期"));
        View used = tabs.getItem(1).getView();
        // A new user has no used coupons, which shows as the used tab's empty view.
        waitUntil(() -> used.findViewById(R.id.empty).getVisibility() == View.VISIBLE);

        coupons.findViewById(R.id.tv_coupon_rult).performClick();
        assertEquals(RegulationsActivity.class.getName(),
                shadowOf(coupons).getNextStartedActivity().getComponent().getClassName());
    }

    /** The order screen's coupon pick: a coupon counts only above its condition price (30 here). */
    @Test
    public void pickingACouponNeedsMoreThanItsConditionPrice() {
        newUser();
        // A money value of 30.0 equals the condition price, and the picker refuses it because the
        // amount must be strictly greater.
        Intent atCondition = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), UnUsedCouponActivity.class)
                .putExtra("couponFlag", "EnsureOrderActivity").putExtra("money", 30.0);
        UnUsedCouponActivity pick = Robolectric.buildActivity(UnUsedCouponActivity.class, atCondition).setup().get();
        rows(pick.getWindow().getDecorView(), 1).getChildAt(0).performClick();
        assertEquals("金额不足，暂不能使用该优惠券!", ShadowToast.getTextOfLatestToast());
        assertFalse(pick.isFinishing());

        // The same intent is reused with money 30.01, just above 30, so tapping the row finishes
        // the picker and returns the chosen coupon as a serializable extra.
        UnUsedCouponActivity enough = Robolectric.buildActivity(UnUsedCouponActivity.class,
                atCondition.putExtra("money", 30.01)).setup().get();
        rows(enough.getWindow().getDecorView(), 1).getChildAt(0).performClick();
        assertTrue(enough.isFinishing());
        assertEquals(17, shadowOf(enough).getResultCode());
        assertEquals("注册礼券", ((Coupon) shadowOf(enough).getResultIntent().getSerializableExtra("coupon")).getName());
    }

    @Test
    public void refreshingAfterTheOnlyCouponIsUsedEmptiesTheUnusedList() {
        newUser();
        MainActivity main = openMineTab();
        main.findViewById(R.id.rl_fragment_mine_voucher).performClick();
        CouponActivity coupons = startedFrom(main, CouponActivity.class);
        ViewPagerFragmentAdapter tabs = (ViewPagerFragmentAdapter) ((ViewPager) coupons.findViewById(R.id.vp_notify)).getAdapter();
        UnUsedCouponFragment unused = (UnUsedCouponFragment) tabs.getItem(0);
        RecyclerView list = rows(unused.getView(), 1);

        // the new-user coupon pays part of an order of one lamp (99 > 30)
        final Object[] mine = new Object[1];
        // The response is handed into the one-element array by Into and read back with await; its
        // first coupon id is then spent on an order.
        MineRequest.myCouponList((int) UserDataManeger.getInstance().getUserInfo().getUserId(), 0,
                new Into<CouponListResponse>(mine));
        orderLamps(1, ((CouponListResponse) await(mine)).getCouponList().get(0).getCouponId());

        // the user pulls the list down (the swipe layout's refresh listener)
        unused.onRefresh();
        View empty = unused.getView().findViewById(R.id.empty);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        // The RecyclerView kept from before the refresh must hold no rows, not merely sit behind
        // the empty view.
        assertEquals("rows left on screen", 0, list.getChildCount());
    }
}
