/*
 * Tests redeeming gift codes on the exchange screen. redeem() types a code, submits it, and waits
 * for the captcha dialog (a LoadingView). It then fills in either the given text or the captcha
 * the server last issued, and returns once a toast appears. One test checks that a valid code adds
 * a coupon, seen as the second row of the coupon list. The other walks through an empty code, a
 * wrong captcha, an unknown code, a success and a repeat of that code in lower case.
 */
package com.sytarel.timeprints.mine;

import android.app.Dialog;

import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.LoadingView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.OutsideServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ExchangeTest extends MineTestSupport {

    /** Types the code, submits, and answers the captcha dialog with the given text (null: as shown). */
    static void redeem(ExchangeActivity exchange, String code, String captcha) {
        // The toast is cleared here and dialogs after the call, so the waits see only this
        // redemption's dialog and toast; otherwise a second call would find the previous toast at
        // once.
        ShadowToast.reset();
        type(exchange, R.id.et_code, code);
        exchange.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof LoadingView && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null captcha means the text the server last issued, read through OutsideServices.
        type(dialog.getWindow().getDecorView(), R.id.et_code, captcha != null ? captcha : OutsideServices.lastCaptchaText(server));
        dialog.findViewById(R.id.bt_code).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        ShadowDialog.reset();
    }

    @Test
    public void aGiftCodeWithTheCaptchaGivesItsCoupon() {
        newUser();
        MainActivity main = openMineTab();
        main.findViewById(R.id.rl_fragment_mine_exchange).performClick();
        ExchangeActivity exchange = startedFrom(main, ExchangeActivity.class);

        redeem(exchange, "TP2024NEW", null);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.rl_fragment_mine_voucher).performClick();
        CouponActivity coupons = startedFrom(main, CouponActivity.class);
        // The new-user coupon is row 0, so the redeemed coupon is row 1 of two.
        assertEquals("满50.0减10.0", text(CouponsTest.rows(coupons.getWindow().getDecorView(), 2).getChildAt(1),
                R.id.tv_coupon_money));
    }

    @Test
    public void emptyCodesWrongCaptchasAndUsedCodesAreRefused() {
        newUser();
        ExchangeActivity exchange = org.robolectric.Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        // Spaces alone are refused at once, with no captcha dialog, which is why redeem() is not
        // used here.
        type(exchange, R.id.et_code, "   ");
        exchange.findViewById(R.id.btn_submit).performClick();
        assertEquals("兑换码不能为空", ShadowToast.getTextOfLatestToast());

        redeem(exchange, "TPCASH20", "abcd");
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        redeem(exchange, "NOSUCHCODE", null);
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
        redeem(exchange, "TPCASH20", null);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // The lower-case form of the code just redeemed is treated as the same code.
        redeem(exchange, "tpcash20", null);
        assertEquals("该兑换码已兑换过", ShadowToast.getTextOfLatestToast());
        assertTrue(!exchange.isFinishing());
    }
}
