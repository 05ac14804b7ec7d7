/*
 * Covers leaving the editor through its back dialog: save keeps a local draft that My works lists
 * and reopens, exit leaves no draft, and cancel keeps the editor open. reopenFirstDraft starts My
 * works and switches its pager to the editing tab. It finds that tab's list and waits for a row
 * with a cover, then climbs to the view holding the click listener and clicks it. Finally it
 * builds the editor from the intent that click started. draftsOf counts the drafts stored locally
 * under a user's id.
 */
package com.sytarel.timeprints.editbook;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.User;
import com.sytarel.timeprints.editbook.bean.book.BookDataUtil;
import com.sytarel.timeprints.editbook.picker.MDImageManager;
import com.sytarel.timeprints.mine.MyWorksActivity;
import com.sytarel.timeprints.mine.fragment.EditFragment;
import com.sytarel.timeprints.utils.BookManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DraftTest extends EditBookTestSupport {

    /** Mine → My works, "editing" tab: the first draft tapped, the editor it opens. */
    static EditBookPageActivity reopenFirstDraft() {
        MyWorksActivity works = EditBookTestSupport.<MyWorksActivity>start(
                new Intent(RuntimeEnvironment.getApplication(), MyWorksActivity.class)).get();
        ((ViewPager) works.findViewById(R.id.vp_notify)).setCurrentItem(1);
        // One-element arrays let the lambdas below store results that the method reads afterwards,
        // since locals a lambda captures must be effectively final.
        View[] drafts = new View[1];
        for (Fragment tab : works.getSupportFragmentManager().getFragments()) {
            // If several EditFragment instances are attached, the last one in the manager's list
            // decides which list is used.
            if (tab instanceof EditFragment) {
                drafts[0] = tab.getView().findViewById(R.id.lv_fragment_order);
            }
        }
        waitWithClock(() -> drafts[0].findViewById(R.id.book_cover) != null);
        View row = drafts[0].findViewById(R.id.book_cover);
        // The cover image itself has no listener; the loop climbs parents until it reaches the row
        // view that handles the click.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the first intent that names a component, so
        // the return below can start it.
        waitWithClock(() -> (started[0] = startedScreen(works)) != null);
        return EditBookTestSupport.<EditBookPageActivity>start(started[0]).get();
    }

    static int draftsOf(User user) {
        // getLocalData takes an int key, so the user id is narrowed before the lookup.
        return BookDataUtil.getLocalData((int) user.getUserId()).size();
    }

    /** Back → "save" keeps the draft and leaves; My works lists it and reopens it with its photos. */
    @Test
    public void savedDraftReopensFromMyWorks() throws Exception {
        User user = registerUser();
        EditBookPageActivity overview = newBook("草稿", 2, 2);
        EditPageTest.photoOnPage4(overview);
        String placed = EditPageTest.page4().getImgBeanList().get(0).getUrl();
        // Placing a photo already writes a draft, so exactly one exists before the rename and the
        // back press.
        waitUntil(() -> draftsOf(user) == 1);
        RenameTest.rename(overview, "旅行");

        overview.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_save).performClick();
        assertTrue(overview.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved title reaches the stored draft only after a delay, so the test waits until the
        // first draft carries the new name.
        waitUntil(() -> "旅行".equals(BookDataUtil.getLocalData((int) user.getUserId()).get(0).getBookNickName()));
        assertEquals(1, draftsOf(user));
        // Destroying the finished editor runs its onDestroy clean-up, after which the picker's
        // shared result list is expected to be empty; reopening must then fill it again.
        destroyFinished();
        assertEquals(0, MDImageManager.getInstance(overview).getResultList().size());

        EditBookPageActivity reopened = reopenFirstDraft();

        assertEquals("旅行", ((TextView) reopened.findViewById(R.id.title_name)).getText().toString());
        assertEquals(" ¥29", ((TextView) reopened.findViewById(R.id.book_nick_name)).getText().toString());
        assertEquals(placed, BookManager.getInstance().getPageList().get(4).getImgBeanList().get(0).getUrl());
        // Reopening the draft brings both ticked photos back into the picker's results.
        waitUntil(() -> MDImageManager.getInstance(reopened).getResultList().size() == 2);
    }

    /** Back → "exit" leaves the editor without a draft; "cancel" stays. */
    @Test
    public void exitLeavesWithoutADraftAndCancelStays() throws Exception {
        User user = registerUser();
        EditBookPageActivity overview = newBook("不存", 2, 2);
        overview.onBackPressed();
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.bt_dialog_cancel).performClick();
        assertTrue(!overview.isFinishing());

        overview.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_exit).performClick();
        assertTrue(overview.isFinishing());
        // A short pause gives any background save time to finish, so a zero count shows that none
        // was written.
        Thread.sleep(300);
        assertEquals(0, draftsOf(user));
    }
}
