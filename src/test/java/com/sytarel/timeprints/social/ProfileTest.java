/*
 * Checks a user's profile as reached from a book in the circle feed: the user, the works and fan
 * counts, the list of books, and a follow that is returned to the feed and kept on the server.
 * profile() builds PersonalActivity from an Intent and waits until the works count has text.
 * Reusing the same Intent later shows the server's state again.
 */
package com.sytarel.timeprints.social;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.circle.CircleFragment;
import com.sytarel.timeprints.mine.PersonalActivity;
import com.sytarel.timeprints.model.Dynamic;
import com.sytarel.timeprints.mview.stagged.MultiColumnListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends SocialTestSupport {

    static PersonalActivity profile(Intent intent) {
        PersonalActivity screen = Robolectric.buildActivity(PersonalActivity.class, intent).setup().get();
        // The works count has text once the profile data has arrived.
        waitUntil(() -> text(screen.getWindow().getDecorView(), R.id.tv_works_count).length() > 0);
        return screen;
    }

    @Test
    public void aProfileShowsTheUserAndTheirBooksAndAFollowIsKept() {
        int author = newUser();
        String content = "两本书" + newPhone();
        // Two books give a works count of 2. Only the second carries the text used to find its
        // row.
        shareNewBook(11, "春", "");
        shareNewBook(12, "夏", content);
        // A new account views the author, so the follow button acts on someone else.
        newUser();

        MainActivity main = main();
        View row = rowWith(openTab(main, R.id.rl_main_circle, CircleFragment.class).<RecyclerView>findViewById(R.id.lv),
                R.id.tv_book_share_content, content);
        String name = text(row, R.id.tv_user_name);
        row.findViewById(R.id.img_head).performClick();
        Intent intent = nextStarted(main);
        assertEquals(author, intent.getLongExtra("userId", 0));

        PersonalActivity screen = profile(intent);
        View page = screen.getWindow().getDecorView();
        assertEquals(name, text(page, R.id.tv_name));
        assertEquals("2", text(page, R.id.tv_works_count));
        // The fan count is "0" before the follow.
        assertEquals("0", text(page, R.id.tv_fans_count));
        ListAdapter books = ((MultiColumnListView) screen.findViewById(R.id.list)).getAdapter();
        assertEquals(2, books.getCount());

        screen.findViewById(R.id.img_add_follow).performClick();
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // back to the feed with the follow
        screen.onBackPressed();
        // Going back returns result code 18, with the follow flag and the updated Dynamic.
        assertEquals(18, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("follow", false));
        assertTrue(((Dynamic) shadowOf(screen).getResultIntent().getSerializableExtra("mData")).getUser().isFollow());

        // the server keeps it: the next visit counts the fan, and following again takes it back
        screen = profile(intent);
        assertEquals("1", text(screen.getWindow().getDecorView(), R.id.tv_fans_count));
        // The same button now unfollows.
        screen.findViewById(R.id.img_add_follow).performClick();
        waitUntil(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        // A third visit shows that the server dropped the fan again.
        assertEquals("0", text(profile(intent).getWindow().getDecorView(), R.id.tv_fans_count));
    }
}
