/*
 * Drives the comment screen of a circle entry against the stub server with several signed-in
 * users. One user creates a book, and another comments, replies, likes, collects, reports and
 * follows. Set-up goes straight through HomeRequest: inFeed, send and comments store each
 * callback's result in a Shop.Reply and read it back with get. discuss builds the main screen and
 * waits for the emoji list before it opens the comment screen. The row helpers assume child 0 of
 * the list is the header, with comments from child 1 on, and the tall screen keeps every row laid
 * out.
 */
package com.sytarel.timeprints.shop;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.AppTestSupport;
import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.User;
import com.sytarel.timeprints.circle.ReportActivity;
import com.sytarel.timeprints.editbook.CommentDetailActivity;
import com.sytarel.timeprints.editbook.FavoriteUserActivity;
import com.sytarel.timeprints.mine.PersonalActivity;
import com.sytarel.timeprints.model.AddOrReComment;
import com.sytarel.timeprints.model.Dynamic;
import com.sytarel.timeprints.mview.emoticon.AndroidEmoji;
import com.sytarel.timeprints.network.request.HomeRequest;
import com.sytarel.timeprints.network.response.CommentListResponse;
import com.sytarel.timeprints.network.response.DynamicListResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.sytarel.timeprints.shop.ReadTest.popup;
import static com.sytarel.timeprints.shop.Shop.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall phone, so that the whole discussion is on screen at once. */
@Config(qualifiers = "w360dp-h2000dp")
public class CommentTest extends AppTestSupport {

    /** Lets the last screen's pending layout pass (its keyboard listener) run while the app still exists. */
    @After
    public void settle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The circle feed's entry of a book, as the circle tab loads it. */
    static Dynamic inFeed(int bookId) {
        final Shop.Reply<DynamicListResponse> feed = new Shop.Reply<>();
        // The callback records either the error or the response in the shared Reply, and get is
        // then read for the response.
        HomeRequest.circleListFirst(new MDBaseResponseCallBack<DynamicListResponse>() {
            public void onError(Exception e) {
                feed.error = e;
            }

            public void onResponse(DynamicListResponse r) {
                feed.value = r;
            }
        });
        // Only the feed's first page is scanned; a book that is missing fails the test with its id
        // in the message.
        for (Dynamic d : feed.get().getResult()) {
            if (d.getBookId() == bookId) {
                return d;
            }
        }
        throw new AssertionError("book " + bookId + " not in the feed");
    }

    /**
     * Runs any request that takes a BaseResponse callback, such as a lambda around
     * HomeRequest.userEvaluateDynamic, and drops the response once get returns.
     */
    static void send(HomeRequestCall call) {
        final Shop.Reply<BaseResponse> reply = new Shop.Reply<>();
        call.run(new MDBaseResponseCallBack<BaseResponse>() {
            public void onError(Exception e) {
                reply.error = e;
            }

            public void onResponse(BaseResponse r) {
                reply.value = r;
            }
        });
        reply.get();
    }

    interface HomeRequestCall {
        void run(MDBaseResponseCallBack<BaseResponse> callback);
    }

    static List<com.sytarel.timeprints.model.UserEvaluateDynamic> comments(int dynamicId) {
        final Shop.Reply<CommentListResponse> reply = new Shop.Reply<>();
        // Asks for comment page 0 of one dynamic.
        HomeRequest.getDynamicEvaluateList(0, dynamicId, new MDBaseResponseCallBack<CommentListResponse>() {
            public void onError(Exception e) {
                reply.error = e;
            }

            public void onResponse(CommentListResponse r) {
                reply.value = r;
            }
        });
        return reply.get().getEvaluateList();
    }

    /** The comment screen as a circle entry opens it (for result 18), after the app has started. */
    static CommentDetailActivity discuss(Dynamic dynamic) {
        // The main screen is built first, and the emoji list is waited for, so the comment
        // screen's emoji panel has entries.
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> !AndroidEmoji.getEmojiList().isEmpty());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity.class);
        intent.putExtra("bookData", dynamic);
        intent.putExtra("requestCode", 18);
        CommentDetailActivity detail = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
        // The list holds the header, one row per comment and one further row, so one comment gives
        // 3. The adapter count and the laid-out count must both match.
        await(() -> list(detail).getAdapter().getItemCount() == dynamic.getEvaluateCount() + 2
                && list(detail).getChildCount() == dynamic.getEvaluateCount() + 2);
        return detail;
    }

    static RecyclerView list(CommentDetailActivity detail) {
        return detail.findViewById(R.id.listview_content);
    }

    static View header(CommentDetailActivity detail) {
        return list(detail).getChildAt(0);
    }

    static String commentText(CommentDetailActivity detail, int index, int id) {
        // Child 0 is the header, so comment index 0 is child 1.
        return ((TextView) list(detail).getChildAt(index + 1).findViewById(id)).getText().toString();
    }

    /**
     * Searches depth-first in child order. It returns the view itself if it is a GridView,
     * otherwise the first GridView found below it, or null.
     */
    static GridView firstGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = firstGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aDiscussionTakesCommentsRepliesWithEmojiLikesCollectsFollowsAndReports() {
        User author = Shop.logIn();
        int bookId = Shop.book("讨论", 11, 14, Shop.SOFT, true);
        int dynamicId = inFeed(bookId).getDynamicId();
        AddOrReComment first = new AddOrReComment();
        first.setDynamicId(dynamicId);
        first.setContent("作者说两句");
        // The author's own comment is posted through the request layer before the session switches
        // to the viewer.
        send(callback -> HomeRequest.userEvaluateDynamic(first, callback));
        User viewer = Shop.logIn();

        // The feed is read again so that the entry's comment count includes the author's comment,
        // giving 3 rows to wait for.
        CommentDetailActivity detail = discuss(inFeed(bookId));
        assertEquals(author.getName(), ((TextView) header(detail).findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("作者说两句", commentText(detail, 0, R.id.tv_item_mate_details_comment_content));

        // a comment with an emoji from the panel
        EditText input = detail.findViewById(R.id.et_comment);
        input.setText("真好看");
        // The toggle opens the emoji panel, but its grid is created later, hence the wait.
        detail.findViewById(R.id.rl_toggle).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.input_menu).getVisibility());
        await(() -> firstGrid(detail.findViewById(R.id.input_menu)) != null);
        GridView emojis = firstGrid(detail.findViewById(R.id.input_menu));
        emojis.performItemClick(emojis.getAdapter().getView(0, null, emojis), 0, 0);
        // Character.toChars turns the emoji's code point into chars, which is a surrogate pair for
        // code points beyond the basic plane.
        String emoji = new String(Character.toChars(AndroidEmoji.getEmojiList().get(0).getCode()));
        assertEquals("真好看" + emoji, input.getText().toString());
        detail.findViewById(R.id.tv_send).performClick();
        // Four rows now: the header, two comments and the further row.
        await(() -> list(detail).getAdapter().getItemCount() == 4 && list(detail).getChildCount() == 4);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertEquals("真好看" + emoji, commentText(detail, 1, R.id.tv_item_mate_details_comment_content));
        assertEquals("刚刚", commentText(detail, 1, R.id.tv_time));

        // a reply to the author's comment
        list(detail).getChildAt(1).performClick();
        // Tapping the author's comment row, child 1, turns the input into a reply, and the hint
        // names the author.
        assertEquals("回复" + author.getName() + ":", input.getHint().toString());
        input.setText("谢谢分享");
        detail.findViewById(R.id.tv_send).performClick();
        // The reply adds a fifth row. At child 3, which is comment index 2, it shows the reply
        // marker and the author as the user replied to.
        await(() -> list(detail).getAdapter().getItemCount() == 5 && list(detail).getChildCount() == 5);
        assertEquals(View.VISIBLE, list(detail).getChildAt(3).findViewById(R.id.tv_reply).getVisibility());
        assertEquals(author.getName(), commentText(detail, 2, R.id.tv_user_bereply));
        List<com.sytarel.timeprints.model.UserEvaluateDynamic> saved = comments(dynamicId);
        // The server's list confirms that the third comment goes from the viewer to the author.
        assertEquals((int) viewer.getUserId(), (int) saved.get(2).getUser().getUserId());
        assertEquals((int) author.getUserId(), (int) saved.get(2).getEvaluationUser().getUserId());

        // like: the count and the likers' row grow
        header(detail).findViewById(R.id.img_like).performClick();
        // The like count is refreshed only after the server answers, so it is polled.
        await(() -> "1".equals(((TextView) header(detail).findViewById(R.id.tv_like_count)).getText().toString()));
        RecyclerView likers = header(detail).findViewById(R.id.like_rv);
        assertEquals(1, likers.getAdapter().getItemCount());

        // collect, then report, from the "more" sheet
        header(detail).findViewById(R.id.img_more).performClick();
        popup().getContentView().findViewById(R.id.ll_layout_invite_share_collection).performClick();
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The feed entry is fetched again to confirm the collect on the server side.
        assertTrue(inFeed(bookId).isCollect());
        header(detail).findViewById(R.id.img_more).performClick();
        popup().getContentView().findViewById(R.id.ll_layout_invite_share_report).performClick();
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(dynamicId, report.getIntExtra("dynamicId", 0));
        // The report screen gets the dynamic id and the author's id as the user being reported.
        assertEquals((int) author.getUserId(), report.getIntExtra("beUserId", 0));

        // follow the author from their page, opened from the avatar
        header(detail).findViewById(R.id.img_head).performClick();
        // The profile is started for a result, so its intent is peeked rather than taken before
        // Shop.next is called.
        Intent page = shadowOf(detail).peekNextStartedActivityForResult().intent;
        assertEquals(PersonalActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(author.getUserId(), page.getLongExtra("userId", 0));
        PersonalActivity personal = Shop.next(detail, PersonalActivity.class).get();
        // The follow button's listener is set only after the profile loads.
        await(() -> personal.findViewById(R.id.img_add_follow).hasOnClickListeners());
        personal.findViewById(R.id.img_add_follow).performClick();
        // The follow is confirmed through the user attached to the book's feed entry.
        await(() -> inFeed(bookId).getUser().isFollow());
    }

    @Test
    public void theLikersAreListed() {
        Shop.logIn();
        int bookId = Shop.book("点赞", 11, 14, Shop.SOFT, true);
        int dynamicId = inFeed(bookId).getDynamicId();
        User fan = Shop.logIn();
        // The fan likes the entry through the request layer. The next login leaves yet another
        // user viewing, so the single liker is not the viewer.
        send(callback -> HomeRequest.userFavoriteDynamic(Shop.userId(), dynamicId, callback));
        Shop.logIn();

        CommentDetailActivity detail = discuss(inFeed(bookId));
        RecyclerView likers = header(detail).findViewById(R.id.like_rv);
        await(() -> likers.getChildCount() == 1);
        // Tapping a liker's avatar in the header opens the full list of likers.
        likers.getChildAt(0).findViewById(R.id.img_like_circle).performClick();
        FavoriteUserActivity who = Shop.next(detail, FavoriteUserActivity.class).get();
        RecyclerView users = who.findViewById(R.id.recyclerview);
        await(() -> users.getChildCount() == 1);
        // The list shows the fan's name on its one row.
        assertEquals(fan.getName(), ((TextView) users.getChildAt(0).findViewById(R.id.tv_focus_name)).getText().toString());
    }
}
