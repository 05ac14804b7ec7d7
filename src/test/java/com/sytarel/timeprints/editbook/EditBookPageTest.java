/*
 * Checks on a fresh soft-cover book that the overview shows its price and that picking another
 * cover template reaches both the saved local draft and the shared page list in BookManager.
 */
package com.sytarel.timeprints.editbook;

import android.widget.ListView;
import android.widget.TextView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.User;
import com.sytarel.timeprints.editbook.bean.book.BookDataUtil;
import com.sytarel.timeprints.editbook.bean.book.LocalAndUploadData;
import com.sytarel.timeprints.utils.BookManager;
import com.sytarel.timeprints.utils.TemplateManager;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class EditBookPageTest extends EditBookTestSupport {

    /** The overview shows the price; picking another template for the cover is kept in the local draft. */
    @Test
    public void coverTemplateChoiceIsSavedToTheDraft() throws Exception {
        User user = registerUser();
        EditBookPageActivity editor = newBook("春游", 3, 2);
        assertEquals(" ¥29", ((TextView) editor.findViewById(R.id.book_nick_name)).getText().toString());

        ListView templates = editor.findViewById(R.id.edit_lv);
        // Two cover templates are offered for this book.
        assertEquals(2, templates.getAdapter().getCount());
        int before = BookManager.getInstance().getPageList().get(0).getTemplateId();
        // the list offers the cover templates in the order the server sent them
        int other = TemplateManager.getInstance().getOrginalBookTemplateList().get(0).getTemplateId() == before ? 1 : 0;
        shadowOf(templates).performItemClick(other);

        // The draft appears only after a delay, so the test waits until one exists for this user.
        waitUntil(() -> !BookDataUtil.getLocalData((int) user.getUserId()).isEmpty());
        List<LocalAndUploadData> drafts = BookDataUtil.getLocalData((int) user.getUserId());
        assertEquals("春游", drafts.get(0).getBookNickName());
        // Page 0 of the saved draft must carry the new template id, differ from the old one, and
        // match page 0 of the shared page list.
        int after = drafts.get(0).getLocalData().get(0).getTemplateId();
        assertNotEquals(before, after);
        assertEquals(after, BookManager.getInstance().getPageList().get(0).getTemplateId());
    }
}
