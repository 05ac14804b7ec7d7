package com.sytarel.timeprints.editbook;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.shoppingcart.OnLineShoppingCartActivity;
import com.sytarel.timeprints.utils.BookManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PrintTest extends EditBookTestSupport {

    /** "print" off Wi-Fi asks first, warns of empty boxes, then uploads the book into the cart. */
    @Test
    public void printUploadsTheBookIntoTheCart() throws Exception {
        registerUser();
        EditBookPageActivity overview = newBook("夏天", 2, 2);
        EditPageTest.photoOnPage4(overview);

        print(overview);
        Intent[] started = new Intent[1];
        waitWithClock(() -> (started[0] = startedScreen(overview)) != null);
        Intent cartIntent = started[0];
        assertEquals(OnLineShoppingCartActivity.class.getName(), cartIntent.getComponent().getClassName());

        OnLineShoppingCartActivity cart = EditBookTestSupport.<OnLineShoppingCartActivity>start(cartIntent).get();
        ListView rows = cart.findViewById(R.id.swipe_lv);
        waitWithClock(() -> rows.getAdapter().getCount() == 1 && rows.getChildCount() == 1);
        assertEquals("夏天", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_book_name)).getText().toString());
        // the photo was uploaded: it now carries the image id the server gave it
        assertTrue(BookManager.getInstance().getPageList().get(4).getImgBeanList().get(0).getImageId().startsWith("book-"));
    }

    /** A save the server doesn't answer ends the progress: back works again, and print can be retried. */
    @Test
    public void aFailedSaveEndsTheProgressAndPrintCanBeTriedAgain() throws Exception {
        registerUser();
        EditBookPageActivity overview = newBook("秋天", 2, 2);
        EditPageTest.photoOnPage4(overview);

        server.failNext("app/modibook");
        print(overview);
        // the photo is uploaded, then the save fails
        waitWithClock(() -> EditPageTest.page4().getImgBeanList().get(0).getImageId() != null
                && overview.getProgressLayout().getVisibility() == View.GONE);
        assertNull(startedScreen(overview));
        Dialog before = ShadowDialog.getLatestDialog();
        overview.onBackPressed();
        assertNotSame(before, ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().dismiss();

        print(overview);
        waitWithClock(() -> overview.getProgressLayout().getVisibility() == View.GONE && startedScreen(overview) != null);
    }

    /** "print" off Wi-Fi asks first, then warns of the empty boxes; carries on. */
    private static void print(EditBookPageActivity overview) {
        overview.clickPrint(null);
        Dialog mobileData = ShadowDialog.getLatestDialog();
        assertEquals("当前不是wif网络状态,确认同步数据？", ((TextView) mobileData.findViewById(R.id.tv_content)).getText().toString());
        mobileData.findViewById(R.id.okBtn).performClick();

        Dialog missing = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) missing.findViewById(R.id.tv_ensure_print_content)).getText().toString().endsWith("页缺少图片"));
        missing.findViewById(R.id.tv_print_resume).performClick();
    }
}
