/*
 * Walks from a launching activity into a book intro and on to the craft screen. It checks the
 * loaded page, the price as options change, the detail dialog, and the case of a craft the server
 * does not know. The intro is opened either through MyOpenActivityManager or through
 * BookIntroActivity.startSelf, and each following screen is built from the intent its predecessor
 * started. price and tags read the base-price label and a group's radio tags, which fill in only
 * after the craft data arrives, so the tests wait on them.
 */
package com.sytarel.timeprints.editbook;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.utils.MyOpenActivityManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CraftIntroTest extends EditBookTestSupport {

    static TextView price(Activity craft) {
        return craft.findViewById(R.id.tv_base_price);
    }

    static RadioGroup tags(Activity craft, int group) {
        return craft.findViewById(group).findViewById(R.id.rg_tag);
    }

    /** The Home tab's book row opens the intro; "start" opens the crafts, whose price follows the choice. */
    @Test
    public void introThenCraftChoiceWithLivePrice() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MyOpenActivityManager.openBookIntroActivity(home, "软皮故事书", "http://www.shop.example/APP-page/softcovers_book.html", 1, 1);
        BookIntroActivity intro = EditBookTestSupport.<BookIntroActivity>next(home).get();
        assertEquals("http://www.shop.example/APP-page/softcovers_book.html",
                shadowOf((WebView) intro.findViewById(R.id.webView)).getLastLoadedUrl());

        intro.findViewById(R.id.tv_start).performClick();
        // Start finishes the intro as it opens the craft screen, so backing out of the craft
        // screen does not return to the intro.
        assertTrue(intro.isFinishing());
        CraftIntroActivity craft = EditBookTestSupport.<CraftIntroActivity>next(intro).get();
        // The price only appears once the craft data loads, so the test waits for it rather than
        // asserting at once.
        waitUntil(() -> price(craft).getText().toString().equals("¥29元"));
        assertEquals("软皮故事书最多可制作40页", ((TextView) craft.findViewById(R.id.tv_hint)).getText().toString());
        assertEquals(2, tags(craft, R.id.ll_dimens).getChildCount());
        // the title keeps its own height: "开始制作" lies within the window
        View create = craft.findViewById(R.id.fl_create);
        // getLocationInWindow fills at with x then y; the button's bottom edge, at[1] plus its
        // height, must stay within the decor view's height or the button would be cut off.
        int[] at = new int[2];
        create.getLocationInWindow(at);
        assertTrue(at[1] + create.getHeight() <= craft.getWindow().getDecorView().getHeight());

        // a laminated film costs 0.3 a page over the 12 pages of the base price
        tags(craft, R.id.ll_film).getChildAt(1).performClick();
        assertEquals("¥32元", price(craft).getText().toString());
        // the landscape size has its own base price
        tags(craft, R.id.ll_dimens).getChildAt(1).performClick();
        // Tags are picked by child index, so index 1 in the size group is the second of the two
        // sizes counted above.
        assertEquals("¥35元", price(craft).getText().toString());

        craft.findViewById(R.id.fl_info).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        // The dialog reflects the last choices: a base price of 35 with 12 pages included and 1.6
        // for each extra page.
        assertEquals("工艺详情\n基础价：35元\n基础价含页数：12页\n每增加一页：1.6元", ((TextView) detail.findViewById(R.id.tv_hint)).getText().toString());
    }

    /** An intro opened without a craft (BookIntroActivity.startSelf): the server knows no craft -1, so no book can be made. */
    @Test
    public void unknownCraftRefusesToCreate() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BookIntroActivity.startSelf(home, "书", "http://www.shop.example/APP-page/softcovers_book.html");
        BookIntroActivity intro = EditBookTestSupport.<BookIntroActivity>next(home).get();
        intro.findViewById(R.id.tv_start).performClick();
        CraftIntroActivity craft = EditBookTestSupport.<CraftIntroActivity>next(intro).get();
        // Either a toast or some size tags ends the wait, so a failed load is told apart from a
        // slow one; the clock is advanced meanwhile so delayed posts run.
        waitWithClock(() -> ShadowToast.shownToastCount() > 0 || tags(craft, R.id.ll_dimens).getChildCount() > 0);
        // No size tags were built, which shows the craft data never arrived.
        assertEquals(0, tags(craft, R.id.ll_dimens).getChildCount());

        // Create then only shows a toast asking the user to leave and re-enter.
        craft.findViewById(R.id.fl_create).performClick();
        assertEquals("工艺获取失败，请退出当前页面重新进入", ShadowToast.getTextOfLatestToast());
    }
}
