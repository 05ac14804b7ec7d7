/*
 * Checks that reposting a book through ShareManager's input dialog adds a dynamic to the circle
 * feed. repost drives the dialog and waits for the success toast, while feed opens the circle tab
 * of a new main screen. The test then looks for a feed row showing the shared text, once with
 * typed text and once left blank.
 */
package com.sytarel.timeprints.social;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.circle.CircleFragment;
import com.sytarel.timeprints.share.ShareManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class ShareTest extends SocialTestSupport {

    private static void repost(MainActivity main, int bookId, String typed, String defaultContent) {
        ShareManager.getInstance().showShareInputDialog(main, bookId, defaultContent);
        Dialog input = ShadowDialog.getLatestDialog();
        assertEquals("请输入分享内容", ((EditText) input.findViewById(R.id.et_update_book_name)).getHint().toString());
        ((EditText) input.findViewById(R.id.et_update_book_name)).setText(typed);
        // The test reposts twice, so the old toast is cleared first; otherwise the wait below
        // could pass at once on the first repost's toast.
        ShadowToast.reset();
        input.findViewById(R.id.tv_ok_update_book_name).performClick();
        waitUntil(() -> "分享成功!".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static RecyclerView feed() {
        return openTab(main(), R.id.rl_main_circle, CircleFragment.class).findViewById(R.id.lv);
    }

    @Test
    public void repostingABookPutsItInTheCircleWithTheTextOrTheDefault() {
        newUser();
        int bookId = uploadNewBook(32, "相册");
        // (the input takes up to 10 characters)
        String typed = "新书" + newPhone().substring(5);
        repost(main(), bookId, typed, "默认的话");
        rowWith(feed(), R.id.tv_book_share_content, typed);

        // left blank, the text offered by the caller goes with it
        String offered = "默认的话" + newPhone();
        // The full phone in the offered text keeps it apart from any earlier dynamic, so rowWith
        // cannot match an old row.
        repost(main(), bookId, "", offered);
        rowWith(feed(), R.id.tv_book_share_content, offered);
    }
}
