/*
 * Tests the invite screen and paying for a personal agent. invites() takes the MyInviteActivity
 * started from a screen and waits until its RecyclerView shows the header with the invite code,
 * plus the given number of invite rows with their amounts bound. One test lets a user with
 * commission see an invited friend and open the share popup. It then pays the 99.0 agent fee from
 * the wallet, after which the invite header shows a validity date and the Mine tab shows the agent
 * mark. The other test fails the wallet, WeChat and Alipay payments and checks that no agent
 * resulted.
 */
package com.sytarel.timeprints.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InviteAndAgentTest extends MineTestSupport {

    /** The invite screen once its header and invite list have loaded. */
    static MyInviteActivity invites(Activity from, int rows) {
        MyInviteActivity invite = startedFrom(from, MyInviteActivity.class);
        RecyclerView list = invite.findViewById(R.id.wrv);
        // The header is child 0, so the list needs rows + 1 children; requiring tv_money on the
        // last child ensures the invite rows are bound, not just the header.
        waitUntil(() -> !text(list, R.id.tv_invite_code).isEmpty() && list.getChildCount() == rows + 1
                && list.getChildAt(rows).findViewById(R.id.tv_money) != null);
        return invite;
    }

    @Test
    public void invitedFriendsShowAndTheWalletPaysForThePersonalAgent() {
        userWithCommission(11);
        String code = inviteCode();
        MainActivity main = openMineTab();
        // Waits for the user id, so the agent mark is checked after the profile has loaded.
        waitUntil(() -> !text(main, R.id.tv_id).isEmpty());
        // The mark is INVISIBLE, not GONE, for a user who is not yet an agent.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_user_type).getVisibility());
        main.findViewById(R.id.rl_fragment_mine_invite).performClick();
        MyInviteActivity invite = invites(main, 1);
        RecyclerView list = invite.findViewById(R.id.wrv);
        assertEquals(code, text(list, R.id.tv_invite_code));
        // the header, inflated without a parent, spans the list
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
        assertEquals(View.GONE, list.findViewById(R.id.tv_validity).getVisibility());
        // Child 1 is the first invite row, below the header, and carries the amount.
        assertTrue(text(list.getChildAt(1), R.id.tv_money).contains("106.40"));

        // inviting brings up the share choices
        list.findViewById(R.id.btn_invite).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        list.findViewById(R.id.btn_submit_agent).performClick();
        ApplyPersonAgentActivity apply = startedFrom(invite, ApplyPersonAgentActivity.class);
        // The button's fee and the pay screen's amount both read 99.0.
        assertEquals("支付99.0元，申请个人代理", text(apply, R.id.btn_submit_pay));
        apply.findViewById(R.id.btn_submit_pay).performClick();
        ApplyAgentPayActivity pay = startedFrom(apply, ApplyAgentPayActivity.class);
        assertEquals("¥99.0", text(pay, R.id.tv_money));
        // rl_balance picks the wallet before bt_complete pays.
        pay.findViewById(R.id.rl_balance).performClick();
        pay.findViewById(R.id.bt_complete).performClick();

        // paid from the wallet: back on the invite screen with the agent's validity; the Mine tab shows the agent
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // peek rather than get leaves the intent queued, so invites() can still take the same
        // started screen from pay.
        Intent back = shadowOf(pay).peekNextStartedActivity();
        assertEquals("1", back.getStringExtra("type"));
        invite = invites(pay, 1);
        assertTrue(text(invite.findViewById(R.id.wrv), R.id.tv_validity).startsWith("您个人代理的有效期为: 20"));
        MainActivity again = openMineTab();
        // A freshly opened Mine tab must show the agent mark once its data has loaded.
        waitUntil(() -> again.findViewById(R.id.iv_user_type).getVisibility() == View.VISIBLE);
    }

    @Test
    public void agentPaymentFailsWithoutBalanceAndAlipayLeavesItUnpaid() {
        newUser();
        // Opened directly with a money extra of 99.0 for a new user, whose wallet does not cover
        // it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyAgentPayActivity.class).putExtra("money", 99.0);
        ApplyAgentPayActivity pay = Robolectric.buildActivity(ApplyAgentPayActivity.class, intent).setup().get();
        pay.findViewById(R.id.rl_balance).performClick();
        pay.findViewById(R.id.bt_complete).performClick();
        waitUntil(() -> "余额不足，请充值".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());

        pay.findViewById(R.id.rl_weixin).performClick();
        pay.findViewById(R.id.bt_complete).performClick();
        // The WeChat choice is refused at once with a toast, because no WeChat app is installed
        // here.
        assertEquals("您暂时没有安装微信，请安装后重试", ShadowToast.getTextOfLatestToast());

        pay.findViewById(R.id.rl_alipay).performClick();
        pay.findViewById(R.id.bt_complete).performClick();
        // Alipay fails too, and no next screen is started.
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
        // still no agent on the server's side
        assertTrue(inviteCode().startsWith("TP"));
        MyInviteActivity invite = Robolectric.buildActivity(MyInviteActivity.class).setup().get();
        RecyclerView list = invite.findViewById(R.id.wrv);
        waitUntil(() -> !text(list, R.id.tv_invite_code).isEmpty());
        // A newly built invite screen shows no validity line once its header loads, so none of the
        // three attempts made the user an agent.
        assertEquals(View.GONE, list.findViewById(R.id.tv_validity).getVisibility());
    }
}
