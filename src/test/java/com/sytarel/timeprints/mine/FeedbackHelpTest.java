/*
 * Covers feedback, the service-number dialog and the about page. Feedback needs a type, a valid
 * phone and non-blank text before FeedActivity sends it. Dialling goes through phoneDialog(),
 * which waits for the number dialog, and answerPermissionRequest(), which plays the system's
 * CALL_PHONE prompt back to the activity as a result. Only a granted answer leads to a dial
 * intent. The about test reads the version and follows the page's two link spans to the agreement
 * and the privacy policy.
 */
package com.sytarel.timeprints.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.sytarel.timeprints.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.OutsideServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackHelpTest extends MineTestSupport {

    /** The service number dialog once the number has come from the server. */
    static Dialog phoneDialog() {
        // Requiring okBtn as well as a showing dialog tells the number dialog apart from any other
        // dialog that may be showing first.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.okBtn) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The user answers the system's phone permission dialog. */
    static void answerPermissionRequest(Activity activity, boolean grant) {
        // Robolectric records a runtime permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS, so the request is taken from that queue and answered with
        // receiveResult.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        if (grant) {
            // The permission is also granted on the application, so later checks by the app find
            // it held; the feedback dial at the end of the service-number test relies on this.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.CALL_PHONE})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                        new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
    }

    @Test
    public void feedbackIsSentWithItsTypeAndContact() {
        newUser();
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class).setup().get();
        // radiobutton_3 is the type sent as "订单问题", as the recorded advice below shows.
        feed.findViewById(R.id.radiobutton_3).performClick();
        type(feed, R.id.et_phone, "13900001111");
        type(feed, R.id.et_question, "订单什么时候发货？");
        feed.findViewById(R.id.tv_submit).performClick();
        waitUntil(feed::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The server records the advice as type, question and phone joined by colons.
        assertTrue(OutsideServices.feedbackAdvice(server).contains("订单问题:订单什么时候发货？:13900001111"));
    }

    @Test
    public void feedbackNeedsATypeAValidPhoneAndText() {
        // No user is set up, since none of these taps gets as far as a successful send.
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class).setup().get();
        type(feed, R.id.et_phone, "1390000");
        type(feed, R.id.et_question, "你好");
        feed.findViewById(R.id.tv_submit).performClick();
        // The type check comes first, so the short phone "1390000" is not reported until a type is
        // picked.
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        feed.findViewById(R.id.radiobutton_1).performClick();
        feed.findViewById(R.id.radiobutton_4).performClick();
        // The type buttons are exclusive: picking the fourth unchecks the first.
        assertFalse(((android.widget.RadioButton) feed.findViewById(R.id.radiobutton_1)).isChecked());
        feed.findViewById(R.id.tv_submit).performClick();
        assertEquals("你输入的手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(feed, R.id.et_phone, "13900001111");
        // A single space counts as no content.
        type(feed, R.id.et_question, " ");
        feed.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feed.isFinishing());
    }

    @Test
    public void theServiceNumberIsDialledOnlyWithThePhonePermission() {
        EmergencyActivity emergency = Robolectric.buildActivity(EmergencyActivity.class).setup().get();
        emergency.findViewById(R.id.tel).performClick();
        Dialog dialog = phoneDialog();
        // The number shown comes from the server, which is why phoneDialog() waits rather than
        // reading the dialog at once.
        assertEquals("400-000-0000", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        // the permission is asked for; refused, nothing is dialled
        dialog.findViewById(R.id.okBtn).performClick();
        // When the permission is refused, a toast explains why and no dial intent follows.
        answerPermissionRequest(emergency, false);
        assertEquals("拒绝该权限，将无法使用拨打电话服务", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(emergency).getNextStartedActivity());

        // granted: the dialer opens with the number
        dialog.findViewById(R.id.okBtn).performClick();
        // The same dialog is tapped again, which asks a second time; once granted, the next
        // started activity is the dialer.
        answerPermissionRequest(emergency, true);
        Intent dial = shadowOf(emergency).getNextStartedActivity();

        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // the feedback screen offers the same number once the permission is held
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class).setup().get();
        // Dialogs are reset so that phoneDialog() cannot pick up the emergency screen's dialog.
        ShadowDialog.reset();
        feed.findViewById(R.id.call_service).performClick();
        phoneDialog().findViewById(R.id.okBtn).performClick();
        // With CALL_PHONE already granted, okBtn dials straight away, with no permission request
        // in between.
        assertEquals("tel:400-000-0000", shadowOf(feed).getNextStartedActivity().getDataString());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheLegalPages() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEquals("2.2.4", text(help, R.id.tv_version));
        TextView links = help.findViewById(R.id.tv_click);
        // The link text must lie below the help title, not overlap it.
        assertTrue(links.getTop() >= help.findViewById(R.id.tv_help_title).getBottom());
        Spanned text = (Spanned) links.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // There are exactly two links: span 0 opens the service agreement and span 1 the privacy
        // policy, each on RegulationsActivity.
        assertEquals(2, spans.length);
        spans[0].onClick(links);
        RegulationsActivity page = startedFrom(help, RegulationsActivity.class);
        assertEquals("服务协议", text(page, R.id.title_name));
        // The agreement page loads its web address into the WebView.
        assertEquals("http://www.vendor.example/user-agreement.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        spans[1].onClick(links);
        // The second page gets its title through the titleName extra.
        assertEquals("隐私政策", startedFrom(help, RegulationsActivity.class).getIntent().getStringExtra("titleName"));
    }
}
