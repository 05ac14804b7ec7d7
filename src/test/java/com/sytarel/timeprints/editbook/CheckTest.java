/*
 * Opens the check entry of the overview's "More" popup on a fresh two-photo soft-cover book. It
 * asserts which pages the warning lists as missing photos and where the jump lands. The chosen
 * helper turns a book position into a row of two thumbnails (position / 2) and a column (position
 * % 2). It then compares the frame's background resource with the outline drawable, and the test
 * uses that outline to tell which page the overview marks.
 */
package com.sytarel.timeprints.editbook;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytarel.timeprints.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckTest extends EditBookTestSupport {

    /** The overview's thumbnail frame of the page at this place shows the "chosen" outline. */
    static boolean chosen(EditBookPageActivity overview, int position) {
        // Thumbnails sit two per row, so position 4 is row 2, column 0, and position 0 is row 0,
        // column 0.
        ViewGroup row = (ViewGroup) ((ViewGroup) overview.findViewById(R.id.edit_page_container)).getChildAt(position / 2);
        View frame = ((ViewGroup) row.getChildAt(position % 2)).getChildAt(0);
        // True only when the frame's background was built from this outline drawable; any other
        // background counts as not chosen.
        return shadowOf(frame.getBackground()).getCreatedFromResId() == R.drawable.bg_solid_line_cn1;
    }

    /** "More" → check lists the pages still missing photos; "jump" goes to the first of them. */
    @Test
    public void checkListsEmptyBoxesAndJumpsToTheFirst() throws Exception {
        registerUser();
        EditBookPageActivity overview = newBook("检查", 2, 2);
        // Opening page 4 and backing out leaves the editor's result pending; delivering it with
        // code 0 and no data must leave page 4 outlined in the overview.
        openPage(overview, 4).onBackPressed();
        shadowOf(overview).receiveResult(shadowOf(overview).getNextStartedActivityForResult().intent, 0, null);
        assertTrue(chosen(overview, 4));

        overview.findViewById(R.id.ll_top).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.group_chat).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        String text = ((TextView) warning.findViewById(R.id.tv_ensure_print_content)).getText().toString();
        // With two photos ticked, the cover and pages 2 to 11 still lack pictures; only the start
        // and end of the message are checked, and the text doubles as the failure message so a
        // mismatch shows it.
        assertTrue(text, text.startsWith("封面,"));
        assertTrue(text, text.endsWith("第2,3,4,5,6,7,8,9,10,11页缺少图片"));

        warning.findViewById(R.id.bt_dialog_sure).performClick();
        // Confirming jumps to the first page in the list, the cover at position 0, so the outline
        // moves there from page 4.
        assertTrue(chosen(overview, 0));
    }
}
