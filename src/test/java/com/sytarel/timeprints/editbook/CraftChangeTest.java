/*
 * Changes the print craft of an open book through the "More" popup and checks the new price, the
 * price-detail popup, and the cutting of a book longer than the new craft allows. changeCraft
 * opens the popup and waits until the craft dialog has its complete button. It then clicks a craft
 * by its index in the cover group and confirms. price reads the overview's price label, which the
 * tests poll because the new price is not there right after confirming.
 */
package com.sytarel.timeprints.editbook;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;
import com.sytarel.timeprints.utils.BookManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CraftChangeTest extends EditBookTestSupport {

    static String price(EditBookPageActivity overview) {
        return ((TextView) overview.findViewById(R.id.book_nick_name)).getText().toString();
    }

    /** "More" → craft: the crafts this size can be printed with; the one at this place chosen and confirmed. */
    static void changeCraft(EditBookPageActivity overview, int craft) {
        overview.findViewById(R.id.ll_top).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_craft).performClick();
        // Waiting for the complete button, not just any dialog, ensures the latest dialog is the
        // craft dialog with its contents in place before it is used.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_complete) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup crafts = dialog.findViewById(R.id.ll_cover).findViewById(R.id.rg_tag);
        // The index is a child position in the radio group, so it follows the order in which the
        // dialog lists the crafts.
        crafts.getChildAt(craft).performClick();
        dialog.findViewById(R.id.btn_complete).performClick();
    }

    /** A hard-cover book changed to the photo-album craft is priced anew; the price popup says so. */
    @Test
    public void changeCraftAndSeeTheNewPrice() throws Exception {
        registerUser();
        EditBookPageActivity overview = newBook(2, "精装硬皮书", "精装", 2, 2);
        // The overview's price label carries a leading space before the currency sign, so
        // comparisons include it.
        assertEquals(" ¥84", price(overview));

        changeCraft(overview, 1);
        waitUntil(() -> price(overview).equals(" ¥121"));
        // The change also lands in the static ConstantUtil.craftId field, which the next
        // assertions and later screens read.
        assertEquals(3, ConstantUtil.craftId);

        overview.findViewById(R.id.ll_edit_price).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("精装相册", ((TextView) popup.findViewById(R.id.tv_technology)).getText().toString());
        assertEquals("相片纸", ((TextView) popup.findViewById(R.id.tv_paper)).getText().toString());
        assertEquals("基础价：121元（含20页）", ((TextView) popup.findViewById(R.id.tv_all_price)).getText().toString());
        assertEquals("每增加一页：3元", ((TextView) popup.findViewById(R.id.tv_each_price)).getText().toString());
    }

    /** A book longer than the new craft allows is cut to its most pages once the user agrees. */
    @Test
    public void tooLongABookIsCutToTheNewCraftsMostPages() throws Exception {
        registerUser();
        EditBookPageActivity overview = newBook(2, "精装硬皮书", "精装", 2, 2);
        EditBookPageManagerVertical111Activity manager = PageManagerTest.openManager(overview);
        // Eleven adds on row 2 of the page manager grow the book. Backing out and delivering
        // result code 1 hands the change to the overview, after which the shared page list should
        // hold 46 entries.
        for (int i = 0; i < 11; i++) {
            PageManagerTest.rowButton(manager, 2, R.id.iv_add);
        }
        manager.onBackPressed();
        shadowOf(overview).receiveResult(shadowOf(overview).getNextStartedActivityForResult().intent, 1, null);
        assertEquals(46, BookManager.getInstance().getPageList().size());

        changeCraft(overview, 1);
        // Because 46 pages exceed the new craft's limit, a confirmation dialog appears instead of
        // the change applying at once.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("更换为精装相册后，作品最多保留40页，超出的页面将被删除，确定更换吗？",
                ((TextView) hint.findViewById(R.id.tv_content)).getText().toString());
        hint.findViewById(R.id.tv_enter).performClick();
        waitUntil(() -> price(overview).equals(" ¥189"));
        assertEquals(44, BookManager.getInstance().getPageList().size());
        assertEquals("版权页", BookManager.getInstance().getPageList().get(42).getBottomStr());
    }
}
