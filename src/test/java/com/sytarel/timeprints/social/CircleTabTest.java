/*
 * Checks the circle tab's feed of shared books end to end. Each test first creates accounts and
 * shared books through the SocialTestSupport helpers, then opens MainActivity on the circle tab.
 * Rows are found by their share text, so other books in the same feed do not get in the way. A
 * later call to main() builds a fresh activity that loads the feed again, and this shows what the
 * server kept. A click that leaves the screen is checked through the next started Intent, and the
 * target is built from that Intent only when the test goes on inside it.
 */
package com.sytarel.timeprints.social;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.circle.CircleFragment;
import com.sytarel.timeprints.circle.ReportActivity;
import com.sytarel.timeprints.editbook.CommentDetailActivity;
import com.sytarel.timeprints.login.LoginActivity;
import com.sytarel.timeprints.model.Dynamic;

import com.sytarel.timeprints.network.request.LoginRequest;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CircleTabTest extends SocialTestSupport {

    /**
     * Row 0 of this list is the header that holds the masters, and the books start at row 1. A
     * count above one therefore means that at least one book has arrived.
     */
    private static RecyclerView feed(MainActivity main) {
        RecyclerView feed = openTab(main, R.id.rl_main_circle, CircleFragment.class).findViewById(R.id.lv);
        waitUntil(() -> feed.getAdapter().getItemCount() > 1);
        return feed;
    }

    @Test
    public void circleShowsTheSharedBooksAndKeepsALike() {
        newUser();
        // The fresh phone number makes this share text distinct, so rowWith can pick out this
        // book's row.
        String content = "晒书" + newPhone();
        shareNewBook(11, "夏日", content);
        // The viewer gets an account but is logged out, so the first visit to the feed is
        // anonymous.
        String viewer = newPhone();
        register(viewer);
        logOut();

        MainActivity main = main();
        RecyclerView feed = feed(main);
        View row = rowWith(feed, R.id.tv_book_share_content, content);
        // The title is the name passed to shareNewBook, wrapped in book-title brackets.
        assertEquals("《夏日》", text(row, R.id.tv_book_title));
        // above the feed: the masters, in a reply of their own
        waitUntil(() -> ((RecyclerView) row(feed, 0).findViewById(R.id.rl_top)).getAdapter().getItemCount() > 0);
        // liking needs a login
        row.findViewById(R.id.img_like).performClick();
        // Only the started Intent is checked; the login screen itself is never launched.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // After logging in, a new MainActivity is built so that the feed is fetched with the
        // viewer's session.
        logIn(viewer);
        main = main();
        View liked = rowWith(feed(main), R.id.tv_book_share_content, content);
        liked.findViewById(R.id.img_like).performClick();
        // The count is read from the same row view that was clicked. A new book with a single like
        // shows "1".
        waitUntil(() -> "1".equals(text(liked, R.id.tv_like_count)));
        // the like is kept: the next start shows it
        main = main();
        row = rowWith(feed(main), R.id.tv_book_share_content, content);
        // The count view is only checked as visible once a like exists, and its text is checked
        // after that.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_like_count).getVisibility());
        assertEquals("1", text(row, R.id.tv_like_count));

        // the comment area opens the dynamic's comments
        row.findViewById(R.id.ll_bottom).performClick();
        Intent comments = nextStarted(main);
        assertEquals(CommentDetailActivity.class.getName(), comments.getComponent().getClassName());
        // "bookData" carries the whole Dynamic, and its content shows that the clicked entry was
        // the one passed.
        assertEquals(content, ((Dynamic) comments.getSerializableExtra("bookData")).getContent());
    }

    @Test
    public void theMoreMenuCountsSharesThatFailReportsAndCollects() {
        newUser();
        String content = "分享" + newPhone();
        shareNewBook(12, "秋天", content);
        // A second newUser switches to another account, so the menu acts on someone else's book.
        newUser();

        MainActivity main = main();
        View row = rowWith(feed(main), R.id.tv_book_share_content, content);
        row.findViewById(R.id.img_more).performClick();
        // The popup is the latest one recorded by the application's shadow.
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(more.isShowing());

        // no share service here: the user is told it failed; the share is counted all the same
        more.getContentView().findViewById(R.id.ll_layout_invite_share_weixin).performClick();
        waitUntil(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));

        // collect
        more.getContentView().findViewById(R.id.ll_layout_invite_share_collection).performClick();
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // report: the screen sends the chosen reason and closes
        more.getContentView().findViewById(R.id.ll_layout_invite_share_report).performClick();
        // Choosing report closes the popup before the report screen starts.
        assertFalse(more.isShowing());
        Intent report = nextStarted(main);
        // The report screen is built from the captured Intent, so it receives what the feed
        // passed.
        ReportActivity reportScreen = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        ListView reasons = reportScreen.findViewById(R.id.lv_reason);
        // Picks the second reason; the view, the position and the id all refer to that row.
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);
        reportScreen.findViewById(R.id.right).performClick();
        waitUntil(() -> "举报成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reportScreen.isFinishing());

        // the next start shows the share count and the book collected
        main = main();
        row = rowWith(feed(main), R.id.tv_book_share_content, content);
        // The share count is shown as text on img_more itself. The failed share above brings it to
        // "1".
        assertEquals("1", text(row, R.id.img_more));
        row.findViewById(R.id.img_more).performClick();
        more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        more.getContentView().findViewById(R.id.ll_layout_invite_share_collection).performClick();
        // Collect works as a toggle: the book is already collected, so the same option now removes
        // it.
        waitUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void afterALoadMoreFailsPullingUpAgainStillLoadsTheNextPage() {
        newUser();
        // Twenty-one books make sure there is a next page. The first page settles at 21 rows once
        // the header is included.
        for (int i = 1; i <= 21; i++) {
            shareNewBook(11, "书" + i, "");
        }
        newUser();
        MainActivity main = main();
        RecyclerView feed = feed(main);
        waitUntil(() -> feed.getAdapter().getItemCount() == 21);
        // Pull gestures go to the feed's parent, the container that wraps the list.
        View springView = (View) feed.getParent();

        // the account goes away on the server: the next page is refused
        AtomicBoolean loggedOff = new AtomicBoolean();
        // Errors are ignored here. If the log-off fails the flag stays unset, and the wait below
        // does not end.
        LoginRequest.logOffUser(new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onResponse(BaseResponse response) {
                loggedOff.set(true);
            }
        });
        waitUntil(loggedOff::get);
        pullUp(springView, feed);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // The refused page leads to LoginActivity and leaves the rows already loaded in place.
        assertEquals(21, feed.getAdapter().getItemCount());

        // browsing on without an account, pulling up loads the next page
        logOut();
        pullUp(springView, feed);
        // Growing past 21 shows that the failed load-more did not block the next one.
        waitUntil(() -> feed.getAdapter().getItemCount() > 21);
    }

    @Test
    public void pullingDownShowsABookSharedSinceTheFeedOpened() {
        newUser();
        shareNewBook(11, "春", "先" + newPhone());
        MainActivity main = main();
        RecyclerView feed = feed(main);
        assertEquals("《春》", text(row(feed, 1), R.id.tv_book_title));

        // another book shared meanwhile: pulling the feed down at its top reloads it, newest first
        shareNewBook(12, "冬", "后" + newPhone());
        // The header row is fetched first, so the pull starts with the feed at its top.
        row(feed, 0);
        pullDown((View) feed.getParent());
        // the header springs back once the reload has come
        waitUntil(() -> feed.getTranslationY() == 0);
        // Newest first: the later book sits right under the header in row 1, and the earlier one
        // moves down to row 2.
        assertEquals("《冬》", text(row(feed, 1), R.id.tv_book_title));
        assertEquals("《春》", text(row(feed, 2), R.id.tv_book_title));
    }
}
