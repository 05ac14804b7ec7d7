/*
 * Robolectric tests for editing the cover title's text. openCoverTitle opens page 0 in the
 * vertical page editor, clicks its first text box and builds the EditVerticalTextActivity that
 * click started. coverTitle reads the first text of page 0 straight from the BookManager
 * singleton, so it shows the edit once it is confirmed. The tests check that confirmed, centred
 * text lands in that model and, later, in the user's local draft. They also check that empty text
 * is refused and that input stops at the box's limit.
 */
package com.sytarel.timeprints.editbook;

import android.widget.EditText;
import android.widget.TextView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.User;
import com.sytarel.timeprints.editbook.bean.book.BookDataUtil;
import com.sytarel.timeprints.editbook.bean.book.TextBeanData;
import com.sytarel.timeprints.editbook.utils.MyVerticalPageView;
import com.sytarel.timeprints.utils.BookManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TextEditTest extends EditBookTestSupport {

    /** The cover's title box tapped in the page editor: the text screen it opens. */
    static EditVerticalTextActivity openCoverTitle(EditBookPageActivity overview) {
        // Page 0 is the cover.
        EditBookVerticalActivity page = openPage(overview, 0);
        ((MyVerticalPageView) page.findViewById(R.id.choose_template_view)).getTextBoxViews().get(0).performClick();
        // next builds the activity that the page started when the text box was clicked.
        return EditBookTestSupport.<EditVerticalTextActivity>next(page).get();
    }

    static TextBeanData coverTitle() {
        return BookManager.getInstance().getPageList().get(0).getTextBeanList().get(0);
    }

    /** J6b: the cover title typed and centred is on the page and in the local draft. */
    @Test
    public void coverTitleIsWrittenToThePageAndTheDraft() throws Exception {
        User user = registerUser();
        EditBookPageActivity overview = newBook("文字", 2, 2);
        EditVerticalTextActivity text = openCoverTitle(overview);
        ((EditText) text.findViewById(R.id.edit_et)).setText("我们的夏天");
        // The test expects this button to set the alignment to "center".
        text.findViewById(R.id.horizontal_btn).performClick();
        // The confirm action; on success the text screen finishes.
        text.findViewById(R.id.right_text).performClick();
        assertTrue(text.isFinishing());

        assertEquals("我们的夏天", coverTitle().getContent());
        assertEquals("center", coverTitle().getAlign());
        // The local draft may not be written yet when the screen finishes, so it is polled. The
        // draft list is keyed by the int user id, and the check reads the first draft's first
        // page's first text.
        waitUntil(() -> !BookDataUtil.getLocalData((int) user.getUserId()).isEmpty()
                && "我们的夏天".equals(BookDataUtil.getLocalData((int) user.getUserId()).get(0)
                .getLocalData().get(0).getTextBeanList().get(0).getContent()));
    }

    /** Empty text is refused; typing past the box's length is cut at its limit. */
    @Test
    public void emptyTextIsRefusedAndLongTextIsCut() throws Exception {
        registerUser();
        EditBookPageActivity overview = newBook("文字", 2, 2);
        EditVerticalTextActivity text = openCoverTitle(overview);
        // Confirming with the field still empty shows the toast and keeps the screen open.
        text.findViewById(R.id.right_text).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());

        EditText field = text.findViewById(R.id.edit_et);
        field.setText("一二三四五六七八九十");
        // The counter reads typed/limit, so ten characters fill this box's limit of ten.
        assertEquals("10/10", ((TextView) text.findViewById(R.id.tv_suggest)).getText().toString());
        // An eleventh character is dropped, and the field keeps the first ten.
        field.append("多");
        assertEquals("一二三四五六七八九十", field.getText().toString());
    }
}
