/*
 * Robolectric tests for renaming a book from the page overview. tapTitle dismisses a visible guide
 * and then sends a real down/up touch to the centre of the title. rename takes the dialog that tap
 * opened, types the name and confirms it, and title reads back the shown text. The tests check
 * that a new name reaches both the title view and ConstantUtil.bookNickName. They also check that
 * an eleven-character name is refused while the dialog stays open, and that an empty name falls
 * back to BookDataUtil.getBookName().
 */
package com.sytarel.timeprints.editbook;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.BookDataUtil;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RenameTest extends EditBookTestSupport {

    /** A finger on the overview's title, where the screen shows it. */
    static void tapTitle(EditBookPageActivity overview) {
        View guide = overview.findViewById(R.id.iv_guide);
        // A visible guide is clicked first, before the title is touched; a missing or hidden one
        // is skipped.
        if (guide != null && guide.getVisibility() == View.VISIBLE) {
            guide.performClick();
        }
        View title = overview.findViewById(R.id.title_name);
        int[] at = new int[2];
        // getLocationInWindow gives the title's top-left corner in window coordinates, and adding
        // half the size aims at its centre; a title at (100, 40) sized 200x60 is touched at (200,
        // 70).
        title.getLocationInWindow(at);
        float x = at[0] + title.getWidth() / 2f;
        float y = at[1] + title.getHeight() / 2f;
        View window = overview.getWindow().getDecorView();
        // The touch goes through the decor view, so normal hit-testing delivers it to whatever
        // view lies at that point, as a 50 ms down/up tap.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the work posted by the tap, such as showing the dialog, before the caller looks for
        // the dialog.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Title tapped, this name typed and confirmed: the dialog. */
    static Dialog rename(EditBookPageActivity overview, String name) {
        tapTitle(overview);
        // This assumes the tap opened the name dialog; if it did not, the latest dialog is an
        // older one or none, and the lookups below fail.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_update_book_name)).setText(name);
        dialog.findViewById(R.id.tv_ok_update_book_name).performClick();
        return dialog;
    }

    static String title(EditBookPageActivity overview) {
        return ((TextView) overview.findViewById(R.id.title_name)).getText().toString();
    }

    /** The title tapped opens the name dialog; the new name is the book's title. */
    @Test
    public void renameFromTheTitle() throws Exception {
        registerUser();
        EditBookPageActivity overview = newBook("旧名", 2, 2);
        Dialog dialog = rename(overview, "新的名字");
        assertEquals("新的名字", title(overview));
        assertEquals("新的名字", ConstantUtil.bookNickName);
        // Confirming a valid name closes the dialog as well as updating the title.
        assertTrue(!dialog.isShowing());
    }

    /** Over ten characters is refused and the dialog stays; an empty name takes the dated default. */
    @Test
    public void tooLongIsRefusedAndEmptyTakesTheDefault() throws Exception {
        registerUser();
        EditBookPageActivity overview = newBook("旧名", 2, 2);
        // Eleven characters, one over the limit of ten.
        Dialog dialog = rename(overview, "一二三四五六七八九十一");
        assertEquals("书名不能超过10位^.^", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // The refused name leaves the title untouched.
        assertEquals("旧名", title(overview));

        ((EditText) dialog.findViewById(R.id.et_update_book_name)).setText("");
        dialog.findViewById(R.id.tv_ok_update_book_name).performClick();
        assertEquals(BookDataUtil.getBookName(), title(overview));
    }
}
