/*
 * Exercises the spread manager reached from the overview's centre menu: adding and deleting
 * spreads, the price label that follows them, reordering through the adapter's move callback, and
 * the craft's page limits. openManager and rowButton wrap the taps and waits that each step needs.
 * The page data is read from BookManager's shared list. The manager changes that list in place, so
 * a list fetched once shows every later add, delete or move.
 */
package com.sytarel.timeprints.editbook;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.utils.BookManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PageManagerTest extends EditBookTestSupport {

    /**
     * Opens the centre popup, taps its add_friend entry, and takes the manager that the overview
     * started. It then waits for the rows to be bound, since the first layout happens after start.
     */
    static EditBookPageManagerVertical111Activity openManager(EditBookPageActivity overview) {
        overview.findViewById(R.id.ll_center).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.add_friend).performClick();
        EditBookPageManagerVertical111Activity manager = EditBookTestSupport.<EditBookPageManagerVertical111Activity>next(overview).get();
        waitWithClock(() -> ((RecyclerView) manager.findViewById(R.id.rv)).getChildCount() > 0);
        return manager;
    }

    /**
     * Scrolls first, because findViewHolderForAdapterPosition returns null for a row that is not
     * laid out. After the tap it waits until no layout is in progress, so the next lookup does not
     * run during a rebind.
     */
    static void rowButton(EditBookPageManagerVertical111Activity manager, int row, int button) {
        RecyclerView rows = manager.findViewById(R.id.rv);
        rows.scrollToPosition(row);
        waitWithClock(() -> rows.findViewHolderForAdapterPosition(row) != null);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(button).performClick();
        waitWithClock(() -> !rows.isComputingLayout());
    }

    static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Add a spread (price up), delete one after confirming, reorder; the overview follows on back. */
    @Test
    public void addDeleteAndMoveSpreads() throws Exception {
        registerUser();
        EditBookPageActivity overview = newBook("页面", 2, 2);
        EditBookPageManagerVertical111Activity manager = openManager(overview);
        List<BookData> pages = BookManager.getInstance().getPageList();
        // Each row holds two page entries: 16 entries give 8 rows.
        assertEquals(8, ((RecyclerView) manager.findViewById(R.id.rv)).getAdapter().getItemCount());
        TextView price = manager.findViewById(R.id.book_nick_name);
        assertEquals(" ¥29", price.getText().toString());

        // An add on row 2 inserts one spread of two entries, 16 to 18, and the price rises from 29
        // to 31, so one spread adds 2 here.
        rowButton(manager, 2, R.id.iv_add);
        assertEquals(18, pages.size());
        assertEquals("¥31", price.getText().toString());
        assertEquals("6", pages.get(8).getBottomStr());

        // A delete first shows a confirmation dialog. Nothing is removed until bt_dialog_sure is
        // tapped, which brings the count back to 16 and the price back to 29.
        rowButton(manager, 4, R.id.iv_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认删除吗?", dialogText(confirm, R.id.tv_dialog_content));
        confirm.findViewById(R.id.bt_dialog_sure).performClick();
        assertEquals(16, pages.size());
        assertEquals("¥29", price.getText().toString());

        // the drag handle's drop: spreads move together, the fixed first rows stay
        RecyclerView rows = manager.findViewById(R.id.rv);
        // The adapter itself implements ItemMoveListener, so calling onItemMove directly stands
        // for the drop at the end of a drag.
        EditBookPageManagerVertical111Activity.ItemMoveListener drop =
                (EditBookPageManagerVertical111Activity.ItemMoveListener) rows.getAdapter();
        BookData left = pages.get(4);
        BookData right = pages.get(5);
        // Row r covers entries 2r and 2r+1. Moving row 2 to row 3 therefore carries entries 4 and
        // 5 together to 6 and 7, and their labels are renumbered.
        assertTrue(drop.onItemMove(2, 3));
        assertSame(left, pages.get(6));
        assertSame(right, pages.get(7));
        assertEquals("4", left.getBottomStr());
        assertFalse(drop.onItemMove(3, 1));

        // The result is handed to the overview by hand. The overview then rebuilds its container
        // with 8 children, one for each of the 8 rows.
        manager.onBackPressed();
        shadowOf(overview).receiveResult(shadowOf(overview).getNextStartedActivityForResult().intent,
                shadowOf(manager).getResultCode(), null);
        assertEquals(8, ((android.view.ViewGroup) overview.findViewById(R.id.edit_page_container)).getChildCount());
    }

    /** The page limits: no deleting below the craft's least pages, no adding past its most. */
    @Test
    public void spreadsStayWithinTheCraftsPageLimits() throws Exception {
        registerUser();
        EditBookPageActivity overview = newBook("页数", 2, 2);
        EditBookPageManagerVertical111Activity manager = openManager(overview);
        List<BookData> pages = BookManager.getInstance().getPageList();

        // At 16 entries the book is already at the craft's least page count. The delete shows the
        // refusal dialog at once and leaves the list unchanged.
        rowButton(manager, 2, R.id.iv_delete);
        assertEquals("需要保留最小书页数量，不能再删除了呢^.^", dialogText(ShadowDialog.getLatestDialog(), R.id.tv_ensure_print_content));
        assertEquals(16, pages.size());

        // soft cover: at most 40 pages, the book has 12
        for (int i = 0; i < 14; i++) {
            rowButton(manager, 2, R.id.iv_add);
        }
        assertEquals(44, pages.size());
        rowButton(manager, 2, R.id.iv_add);
        assertEquals("到达书页数量上限，不能再增加了呢^.^", dialogText(ShadowDialog.getLatestDialog(), R.id.tv_ensure_print_content));
        assertEquals(44, pages.size());
    }
}
