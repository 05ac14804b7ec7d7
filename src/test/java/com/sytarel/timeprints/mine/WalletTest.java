/*
 * Covers the wallet flows against the stubbed server: withdrawing commission with an SMS code, the
 * withdrawal form's own checks, recharging through the payment choices, and a malformed amount.
 * Screens are opened either from the Mine tab or directly with a commission extra. Each following
 * screen is built from the intent the previous one started. Amounts are asserted as the formatted
 * text the screens show. The resulting sums, such as 18.80 less 15 leaving 3.80, are read from a
 * freshly built screen rather than from the one that made the change.
 */
package com.sytarel.timeprints.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.event.WXPayEvent;
import com.sytarel.timeprints.mview.VerificationCodeButton;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.OutsideServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends MineTestSupport {

    @Test
    public void commissionIsWithdrawnWithAnSmsCodeAndShowsInTheHistory() {
        // The returned phone number is needed later to read back the SMS code sent to it.
        String phone = userWithCommission();
        MainActivity main = openMineTab();
        main.findViewById(R.id.rl_fragment_mine_mywallet).performClick();
        MyWalletActivity wallet = startedFrom(main, MyWalletActivity.class);
        // The total is filled in asynchronously, so the test polls until it reads 18.80 before
        // checking the commission line.
        waitUntil(() -> text(wallet, R.id.tv_total).equals("18.80"));
        assertEquals("可提现佣金  18.80", text(wallet, R.id.tv_commission));

        wallet.findViewById(R.id.rl_withdraw).performClick();
        WithDrawActivity withdraw = startedFrom(wallet, WithDrawActivity.class);
        View form = withdraw.getWindow().getDecorView();
        // The amount field's hint is built from the commission handed on by the wallet.
        assertEquals("可提现佣金为18.80元", ((EditText) form.findViewById(R.id.et_income)).getHint().toString());
        type(form, R.id.et_bank_num, "6222020000001234");
        type(form, R.id.et_cardName, "张三");
        type(form, R.id.et_income, "15");
        // The stub server is prepared before the code button is pressed. The code it records for
        // this phone is typed into the form below.
        OutsideServices.smsWaitPasses(server);
        VerificationCodeButton sms = withdraw.findViewById(R.id.tv_code);
        sms.performClick();
        // A non-empty code id shows that the SMS request succeeded; submitting before that would
        // have no code to check against.
        waitUntil(() -> !sms.getCodeId().isEmpty());
        type(form, R.id.et_code, OutsideServices.lastSms(server, phone));
        withdraw.findViewById(R.id.bt_complete).performClick();
        // On success the screen closes, leaves a toast and starts the result screen.
        waitUntil(() -> withdraw.isFinishing());
        assertEquals("提现申请已提交成功", ShadowToast.getTextOfLatestToast());
        WalletOperateResultActivity result = startedFrom(withdraw, WalletOperateResultActivity.class);
        assertEquals("您的提现申请提交成功", text(result, R.id.tv_title));

        // back on the wallet the balance is reloaded; the history lists the commission and the withdrawal
        MyWalletActivity again = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // 18.80 minus the 15 withdrawn leaves 3.80, read here from a freshly built wallet.
        waitUntil(() -> text(again, R.id.tv_total).equals("3.80"));
        again.findViewById(R.id.right).performClick();
        MyAccountDetailActivity history = startedFrom(again, MyAccountDetailActivity.class);
        RecyclerView rows = history.findViewById(R.id.rv);
        // The history lists the newest entry first. The withdrawal is row 0 at -15.00 and the
        // commission is row 1 at +18.80. The title carries the last four digits, 1234, of the card
        // number typed earlier.
        waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("提现到银行卡(尾号1234，张三)", text(rows.getChildAt(0), R.id.title));
        assertEquals("-15.00", text(rows.getChildAt(0), R.id.tv_content));
        assertEquals("+18.80", text(rows.getChildAt(1), R.id.tv_content));
    }

    @Test
    public void withdrawalFormChecksItsFieldsAndTheServerChecksTheCode() {
        String phone = newPhone();
        register(phone, "");
        logIn(phone);
        // The commission extra of 20.0 only sets the form's own limit. The server still decides
        // what can really be paid out, as the end of this test shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithDrawActivity.class).putExtra("commission", 20.0);
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class, intent).setup().get();
        View form = withdraw.getWindow().getDecorView();
        View done = form.findViewById(R.id.bt_complete);
        // With every field empty, the bank card number is the first thing checked.
        done.performClick();
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_bank_num, "6222020000001234");
        type(form, R.id.et_cardName, "张三");
        type(form, R.id.et_code, "123456");
        // 20.01 is above the 20.0 limit passed in, so the over-limit toast appears.
        type(form, R.id.et_income, "20.01");
        done.performClick();
        assertEquals("不能超过可提现佣金额度", ShadowToast.getTextOfLatestToast());
        // Zero passes the limit but fails the rule that the amount must be above zero.
        type(form, R.id.et_income, "0");
        done.performClick();
        assertEquals("提现金额必须大于0元", ShadowToast.getTextOfLatestToast());
        // Twelve passes both amount rules, but the typed code is rejected while no code has been
        // requested.
        type(form, R.id.et_income, "12");
        done.performClick();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        // with a code sent, the server refuses more than the commission earned; the form stays
        OutsideServices.smsWaitPasses(server);
        VerificationCodeButton sms = withdraw.findViewById(R.id.tv_code);
        sms.performClick();
        waitUntil(() -> !sms.getCodeId().isEmpty());
        // The code button stays disabled after a successful request.
        assertFalse(sms.isEnabled());
        // Clears earlier toasts, so the wait below ends only on the server's answer.
        ShadowToast.reset();
        done.performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("可提现佣金不足", ShadowToast.getTextOfLatestToast());
        // A refusal from the server keeps the form open.
        assertFalse(withdraw.isFinishing());
    }

    @Test
    public void rechargeOptionsPayThroughAlipayWhichAnswersUnpaid() {
        newUser();
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        wallet.findViewById(R.id.rl_recharge).performClick();
        RechargeActivity recharge = startedFrom(wallet, RechargeActivity.class);
        LinearLayout options = recharge.findViewById(R.id.ll_charge);
        // The options arrive from the server, laid out in row groups; two groups are expected
        // before one is read.
        waitUntil(() -> options.getChildCount() == 2);
        // The option used is child 1 of the first row group.
        View second = ((ViewGroup) options.getChildAt(0)).getChildAt(1);
        assertEquals("充值105", text(second, R.id.tv_title));
        assertEquals("95折", text(second, R.id.tv_convert));
        // Selecting the option shows the amount to pay, which differs from the figure in its
        // title.
        second.performClick();
        assertEquals("支付金额: 100元", text(recharge, R.id.tv_money));

        // WeChat is not installed here
        recharge.findViewById(R.id.rl_weixin).performClick();
        recharge.findViewById(R.id.bt_complete).performClick();
        assertEquals("您暂时没有安装微信，请安装后重试", ShadowToast.getTextOfLatestToast());

        // Alipay answers unpaid: the user is told, nothing is credited
        recharge.findViewById(R.id.rl_alipay).performClick();
        recharge.findViewById(R.id.bt_complete).performClick();
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed payment must not open the result screen.
        assertNull(shadowOf(recharge).getNextStartedActivity());
        MyWalletActivity again = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // A freshly built wallet still totals 0.00, showing that nothing was credited.
        waitUntil(() -> text(again, R.id.tv_total).equals("0.00"));

        // a paid WeChat result (as WeChat's answer would be posted) shows the recharge done
        EventBus.getDefault().post(new WXPayEvent(true));
        // The recharge screen answers the posted event by starting the result screen, where the
        // hint row is hidden.
        WalletOperateResultActivity result = startedFrom(recharge, WalletOperateResultActivity.class);
        assertEquals("账户充值成功", text(result, R.id.tv_title));
        assertTrue(result.findViewById(R.id.tv_hint).getVisibility() == View.GONE);
    }

    @Test
    public void aLoneDecimalPointIsAskedForAnAmountAgain() {
        newUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithDrawActivity.class).putExtra("commission", 20.0);
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class, intent).setup().get();
        View form = withdraw.getWindow().getDecorView();
        type(form, R.id.et_bank_num, "6222020000001234");
        type(form, R.id.et_cardName, "张三");
        type(form, R.id.et_code, "123456");
        // A lone decimal point is rejected with a request for the amount, and the form is left
        // open.
        type(form, R.id.et_income, ".");
        withdraw.findViewById(R.id.bt_complete).performClick();
        assertEquals("请输入要提取的佣金", ShadowToast.getTextOfLatestToast());
        assertFalse(withdraw.isFinishing());
    }
}
