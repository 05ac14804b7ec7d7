/*
 * Unit tests of OrderUtil's coupon and activity rules, with every model parsed by Gson from JSON
 * shaped like the server's. after always prices the same two cart lines (99 and 129, so 228 in
 * all) at a given goods price under one coupon. joined parses a fixed list of activities and asks
 * which conditions apply for a coupon flag, an amount to pay and a courier id.
 */
package com.sytarel.timeprints.mine;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytarel.timeprints.editbook.bean.shoppingcart.ShoppingCart;
import com.sytarel.timeprints.mine.fragment.OrderUtil;
import com.sytarel.timeprints.model.ActivityCondition;
import com.sytarel.timeprints.model.Coupon;
import com.sytarel.timeprints.model.ExpressCompany;
import com.sytarel.timeprints.network.ActivityWithCondition;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The coupon and activity price rules the order screens rest on, on the server's JSON shapes. */
public class OrderUtilTest {

    private static final Gson GSON = new Gson();

    /**
     * Parsing from JSON sets the fields as a server reply would; couponId is always 1 because the
     * rules read only the other fields.
     */
    private static Coupon coupon(int type, double price, double condition, double discount) {
        return GSON.fromJson("{\"couponId\":1,\"type\":" + type + ",\"couponPrice\":" + price
                + ",\"couponConditionPrice\":" + condition + ",\"discount\":" + discount + "}", Coupon.class);
    }

    /**
     * Only unitPrice is set on a line, and that is all the free-item coupon compares.
     */
    private static ShoppingCart line(double unitPrice) {
        return GSON.fromJson("{\"unitPrice\":" + unitPrice + "}", ShoppingCart.class);
    }

    private static BigDecimal after(Coupon coupon, String price) {
        return OrderUtil.getAfterPrice(Arrays.asList(line(99), line(129)), new BigDecimal(price), coupon);
    }

    private static void assertMoney(String expected, BigDecimal actual) {
        // compareTo ignores scale, so "208.0" matches 208.00; the message shows both values when
        // they differ.
        assertEquals(expected + " != " + actual, 0, new BigDecimal(expected).compareTo(actual));
    }

    @Test
    public void couponsApplyOnlyAboveTheirConditionAndByType() {
        // Type 1 takes 10 off only above its condition: at exactly 50 the price is unchanged, and
        // at 50.01 it becomes 40.01.
        assertMoney("50", after(coupon(1, 10, 50, 1), "50"));
        assertMoney("40.01", after(coupon(1, 10, 50, 1), "50.01"));
        // Type 3 with condition 0 always applies: 228 - 20 = 208.
        assertMoney("208.0", after(coupon(3, 20, 0, 1), "228"));
        // a free-item coupon takes off the dearest line
        assertMoney("99", after(coupon(2, 0, 0, 1), "228"));
        // Type 5 multiplies by its discount: 228 × 0.8 = 182.40, which is above its condition of
        // 30.
        assertMoney("182.40", after(coupon(5, 0, 30, 0.8), "228"));
        // free postage does not touch the goods price
        assertMoney("228", after(coupon(4, 0, 0, 1), "228"));
        assertMoney("228", after(null, "228"));
    }

    /** The catalogue's activities: 10 off from 99, 25 off from 199 (not with a coupon), free postage by courier. */
    private static final String ACTIVITIES = "["
            + "{\"activityId\":2,\"on\":true,\"activityConditionList\":["
            + "{\"activityId\":2,\"conditionPrice\":99.0,\"activityPrice\":10.0,\"canUseCoupon\":true},"
            + "{\"activityId\":2,\"conditionPrice\":199.0,\"activityPrice\":25.0,\"canUseCoupon\":false}]},"
            + "{\"activityId\":3,\"on\":true,\"activityConditionList\":["
            + "{\"activityId\":3,\"conditionPrice\":199.0,\"activityPrice\":0.0,\"canUseCoupon\":true,\"expressCompany\":{\"expressCompanyId\":2}},"
            + "{\"activityId\":3,\"conditionPrice\":299.0,\"activityPrice\":0.0,\"canUseCoupon\":true,\"expressCompany\":{\"expressCompanyId\":1}}]},"
            + "{\"activityId\":2,\"on\":false,\"activityConditionList\":["
            + "{\"activityId\":2,\"conditionPrice\":1.0,\"activityPrice\":99.0,\"canUseCoupon\":true}]}]";

    /**
     * The activity list is parsed again on each call, so no result can carry state from one call
     * into the next; courier becomes the express company's id.
     */
    private static List<ActivityCondition> joined(boolean coupon, String pay, int courier) {
        List<ActivityWithCondition> activities = GSON.fromJson(ACTIVITIES, new TypeToken<List<ActivityWithCondition>>() {
        }.getType());
        ExpressCompany company = GSON.fromJson("{\"expressCompanyId\":" + courier + "}", ExpressCompany.class);
        return OrderUtil.getAllCanJoinActivityList(coupon, new BigDecimal(pay), 12, company, activities);
    }

    @Test
    public void activitiesGiveTheBestConditionMet() {
        // At 98.99 no condition is met. The inactive activity offering 99 off from 1 never shows
        // up in any result, so activities with on false are skipped.
        assertEquals(0, joined(false, "98.99", 1).size());
        // the threshold is inclusive
        assertEquals(10.0, joined(false, "99", 1).get(0).getActivityPrice(), 0);
        // 25 off from 199 without a coupon; free postage only with its courier, checked after the 25 off
        List<ActivityCondition> best = joined(false, "220", 2);
        // At 220 the best condition of activity 2 is 25 off from 199, and it counts because no
        // coupon is used.
        assertEquals(25.0, best.get(0).getActivityPrice(), 0);
        // Free postage for courier 2 is then checked against 220 - 25 = 195, which is below its
        // 199, so only one condition applies.
        assertEquals(1, best.size());
        // At 224 the amount after 25 off is exactly 199, so free postage joins as the second
        // entry, from activity 3.
        best = joined(false, "224", 2);
        assertEquals(2, best.size());
        assertEquals(3, best.get(1).getActivityId());
        // With courier 1 the free postage needs 299, which 199 does not reach, so only the 25 off
        // remains.
        assertEquals(1, joined(false, "224", 1).size());
        // with a coupon the 25-off condition is out, 10 off remains
        assertEquals(10.0, joined(true, "230", 2).get(0).getActivityPrice(), 0);
        // With null lists the best-condition lookup returns null rather than failing.
        assertNull(OrderUtil.getMaxYouhuiActivityCondition(false, BigDecimal.ONE, null, null));
    }
}
