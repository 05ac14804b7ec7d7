/*
 * Robolectric tests for the my-works screen. works() opens MyWorksActivity and runs the main
 * looper until the published grid shows the expected number of cards. rows() reads those cards in
 * list order across the grid's columns. The test creates a private and a shared book through Shop.
 * It then opens, deletes and makes public books from the list, polls the server for the change,
 * and reopens the screen to see what the server kept.
 */
package com.sytarel.timeprints.shop;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.sytarel.timeprints.AppTestSupport;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.BookTextActivity;
import com.sytarel.timeprints.mine.MyWorksActivity;
import com.sytarel.timeprints.mview.stagged.MultiColumnListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.sytarel.timeprints.shop.Shop.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorksTest extends AppTestSupport {

    /** My works as the Mine tab opens it, once the published tab shows the given number of books. */
    static MyWorksActivity works(int books) {
        MyWorksActivity works = Robolectric.buildActivity(MyWorksActivity.class).setup().get();
        // Waits on the count of visible cards, so callers can pass the number of books they expect
        // to have loaded.
        await(() -> rows(works).size() == books);
        return works;
    }

    /** The published tab's book cards, in list order (the grid fills its two columns in turn). */
    static List<View> rows(MyWorksActivity works) {
        // Before the grid view exists the list comes back empty, which keeps works() waiting.
        MultiColumnListView grid = works.findViewById(R.id.lv_fragment_order);
        List<View> rows = new ArrayList<>();
        if (grid == null) {
            return rows;
        }
        ViewGroup columns = (ViewGroup) grid.getChildAt(0);
        // With two columns, index 0 is column 0 row 0, index 1 is column 1 row 0, index 2 is
        // column 0 row 1, and so on. The walk stops at the first index whose column has no card at
        // that row.
        for (int i = 0; ; i++) {
            ViewGroup column = (ViewGroup) columns.getChildAt(i % columns.getChildCount());
            if (i / columns.getChildCount() >= column.getChildCount()) {
                return rows;
            }
            rows.add(column.getChildAt(i / columns.getChildCount()));
        }
    }

    static boolean isPublic(View row) {
        // A card counts as public when its publish icon is in the selected state.
        return row.findViewById(R.id.iv_publish).isSelected();
    }

    @Test
    public void myWorksOpenDeleteAndSwitchPublic() {
        Shop.logIn();
        int spring = Shop.book("春天", 11, 14, Shop.SOFT, false);
        Shop.book("夏天", 11, 14, Shop.SOFT, true);
        MyWorksActivity works = works(2);
        // newest first: the shared summer book is public, the spring one private
        assertTrue(isPublic(rows(works).get(0)));
        assertFalse(isPublic(rows(works).get(1)));

        rows(works).get(1).performClick();
        // Picks the second option of the dialog that the card click opens. This starts
        // BookTextActivity for the spring book.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select2).performClick();
        await(() -> shadowOf(works).peekNextStartedActivity() != null);
        Intent read = shadowOf(works).getNextStartedActivity();
        assertEquals(BookTextActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(spring, read.getIntExtra("bookId", 0));

        // Deletes the first card, which is the summer book, and confirms in the dialog that
        // follows.
        rows(works).get(0).findViewById(R.id.img_del).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.bt_dialog_sure).performClick();
        await(() -> rows(works).size() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        View left = rows(works).get(0);
        assertFalse(isPublic(left));
        // Clicking the icon switches the card to public at once. The await below waits until the
        // server has stored the change.
        left.findViewById(R.id.iv_publish).performClick();
        assertTrue(isPublic(left));
        await(() -> ReadTest.shared(spring).getBook().isPublic());

        // the server kept the delete and the switch
        MyWorksActivity again = works(1);
        assertTrue(isPublic(rows(again).get(0)));
    }
}
