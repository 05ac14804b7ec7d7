/*
 * Reprints a finished book in a new craft. createNewFromFirstBook() opens the create-new screen
 * from the first book in my works and waits for its total. tags, checked and pick read and change
 * the radio rows for cover, size and paper. The tests check the recomputed total, the page-count
 * limits of a craft, and that the new print reaches the cart.
 */
package com.sytarel.timeprints.shop;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sytarel.timeprints.AppTestSupport;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.CreateNewBookActivity;
import com.sytarel.timeprints.editbook.bean.shoppingcart.OnLineShoppingCartActivity;
import com.sytarel.timeprints.mine.MyWorksActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.sytarel.timeprints.shop.CartTest.rowText;
import static com.sytarel.timeprints.shop.Shop.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewBookTest extends AppTestSupport {

    /** "Create new" on the first book of my works, once its crafts and prices have loaded. */
    static CreateNewBookActivity createNewFromFirstBook() {
        MyWorksActivity works = WorksTest.works(1);
        WorksTest.rows(works).get(0).performClick();
        // tv_select1 on the dialog that the row opens is the create-new choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select1).performClick();
        CreateNewBookActivity create = Shop.next(works, CreateNewBookActivity.class).get();
        // Until crafts and prices load, the total reads ¥0元, so the wait needs both the prefix and
        // a non-zero amount.
        await(() -> text(create, R.id.tv_base_price).startsWith("合计：¥") && !text(create, R.id.tv_base_price).equals("合计：¥0元"));
        return create;
    }

    static RadioGroup tags(CreateNewBookActivity create, int row) {
        return create.findViewById(row).findViewById(R.id.rg_tag);
    }

    static String checked(CreateNewBookActivity create, int row) {
        RadioGroup group = tags(create, row);
        // With nothing checked the id is -1, the lookup finds no view, and reading its text fails
        // with a NullPointerException.
        return ((TextView) group.findViewById(group.getCheckedRadioButtonId())).getText().toString();
    }

    static void pick(CreateNewBookActivity create, int row, String label) {
        RadioGroup group = tags(create, row);
        // Clicks the first tag whose text equals the label; an unknown label fails the test and
        // names it.
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton tag = (RadioButton) group.getChildAt(i);
            if (tag.getText().toString().equals(label)) {
                tag.performClick();
                return;
            }
        }
        throw new AssertionError("no tag " + label);
    }

    /**
     * NATIVE graphics measures text with real fonts, which the line-count check below depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aHardbackIsReprintedAsAPhotoAlbumIntoTheCart() {
        Shop.logIn();
        Shop.book("冬天", 21, 24, Shop.HARDBACK, true);
        CreateNewBookActivity create = createNewFromFirstBook();
        // the previous book's craft comes preselected
        assertEquals("精装硬皮书", checked(create, R.id.ll_cover));
        assertEquals("210x210", checked(create, R.id.ll_dimens));
        assertEquals("艺术纸", checked(create, R.id.ll_pager));
        // 59 + 15 (hard shell) + 20 × 0.5 (PVC) + 4 pages over 20 × 2.3
        assertEquals("合计：¥93元", text(create, R.id.tv_base_price));

        // Switching to 精装相册 keeps the paper choice and recomputes the total asynchronously, hence
        // the wait for ¥134 instead of an immediate check.
        pick(create, R.id.ll_cover, "精装相册");
        assertEquals("精装相册最多可制作40页", text(create, R.id.tv_hint));
        assertEquals("艺术纸", checked(create, R.id.ll_pager));
        await(() -> text(create, R.id.tv_base_price).equals("合计：¥134元"));
        // drawn with real fonts, the total keeps to one line beside the two buttons
        assertEquals(1, ((TextView) create.findViewById(R.id.tv_base_price)).getLineCount());

        create.findViewById(R.id.fl_create).performClick();
        await(() -> shadowOf(create).peekNextStartedActivity() != null);
        OnLineShoppingCartActivity cart = Shop.next(create, OnLineShoppingCartActivity.class).get();
        // The create screen finishes itself once the cart starts.
        assertTrue(create.isFinishing());
        // The cart is expected to show two rows, with the new print in row 0.
        await(() -> ((android.widget.ListView) cart.findViewById(R.id.swipe_lv)).getChildCount() == 2);
        // the new print comes first, ticked
        assertTrue(rowText(cart, 0, R.id.tv_book_feature).startsWith("24页|精装相册|210x210mm|艺术纸|"));
        // Only the new print is ticked, so the cart total equals its own row total.
        assertEquals("合计：" + rowText(cart, 0, R.id.tv_order_total) , text(cart, R.id.tv_price_total));
    }

    @Test
    public void theNewCraftMustHoldTheBooksPages() {
        Shop.logIn();
        Shop.book("薄书", 21, 14, Shop.HARDBACK, false);
        CreateNewBookActivity thin = createNewFromFirstBook();
        // 14 pages is below the chosen craft's minimum, so create only toasts and starts nothing.
        thin.findViewById(R.id.fl_create).performClick();
        assertEquals("该书的页数小于该工艺最小页，请选择其他工艺", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(thin).getNextStartedActivity());

        Shop.logIn();
        Shop.book("厚书", 21, 50, Shop.HARDBACK, false);
        CreateNewBookActivity thick = createNewFromFirstBook();
        // 50 pages is over the album's 40-page limit, so create first asks whether to drop the
        // pages past 40; tv_enter confirms, and the cart then starts.
        pick(thick, R.id.ll_cover, "精装相册");
        thick.findViewById(R.id.fl_create).performClick();
        Dialog clip = ShadowDialog.getLatestDialog();
        assertEquals("更换为精装相册后，作品最多保留40页，超出的页面将被删除，确定更换吗？",
                ((TextView) clip.findViewById(R.id.tv_content)).getText().toString());
        clip.findViewById(R.id.tv_enter).performClick();
        await(() -> shadowOf(thick).peekNextStartedActivity() != null);
        Shop.next(thick, OnLineShoppingCartActivity.class);
    }
}
