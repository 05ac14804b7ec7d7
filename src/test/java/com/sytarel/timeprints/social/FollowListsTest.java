/*
 * Checks the fan, follow and collection lists reached from profiles. One account shares a book; a
 * second account, "me", follows the author and collects the book straight through HomeRequest, so
 * the screens only have to show data already on the server. Each PersonalActivity is built with a
 * long userId extra, and the list screens are built from the Intents their profile starts. Each
 * list must hold exactly one entry, and clicking it must open the right person or book.
 */
package com.sytarel.timeprints.social;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.CommentDetailActivity;
import com.sytarel.timeprints.mine.MyCollectionActivity;
import com.sytarel.timeprints.mine.MyFansActivity;
import com.sytarel.timeprints.mine.MyFocusActivity;
import com.sytarel.timeprints.mine.PersonalActivity;
import com.sytarel.timeprints.model.Dynamic;
import com.sytarel.timeprints.mview.stagged.MultiColumnListView;
import com.sytarel.timeprints.network.request.HomeRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class FollowListsTest extends SocialTestSupport {

    @Test
    public void fansFollowsAndCollectionsListTheRightPeopleAndBooks() {
        // The author's id is kept so that profile targets can be compared against it later.
        int author = newUser();
        String content = "收藏我" + newPhone();
        shareNewBook(11, "冬", content);
        // This newUser replaces the author as the logged-in account, and its id is the one the
        // lists must show.
        int me = newUser();
        // await waits for each request's callback before the screens are opened.
        await(done -> HomeRequest.favoriteUser(me, author, done));
        await(done -> HomeRequest.userCollectDynamic(me, dynamicWith(content), done));

        // the author's profile: TA的粉丝 lists me and leads to my profile
        PersonalActivity theirs = Robolectric.buildActivity(PersonalActivity.class,
                new Intent().putExtra("userId", (long) author)).setup().get();
        // The fan count turns to "1" only after the profile has loaded the follow made above.
        waitUntil(() -> "1".equals(text(theirs.getWindow().getDecorView(), R.id.tv_fans_count)));
        theirs.findViewById(R.id.ll_fans).performClick();
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class, nextStarted(theirs)).setup().get();
        assertEquals("TA的粉丝", text(fans.getWindow().getDecorView(), R.id.title_name));
        RecyclerView fanList = fans.findViewById(R.id.recyclerview);
        waitUntil(() -> fanList.getAdapter().getItemCount() == 1);
        row(fanList, 0).performClick();
        // The int id is widened to long, to match getLongExtra in the comparison.
        assertEquals(me, nextStarted(fans).getLongExtra("userId", 0));

        // my profile: 我的关注 lists the author, 我的收藏 the book, which opens its comments
        PersonalActivity mine = Robolectric.buildActivity(PersonalActivity.class,
                new Intent().putExtra("userId", (long) me)).setup().get();
        // On my own profile the follow count, not the fan count, reflects the follow above.
        waitUntil(() -> "1".equals(text(mine.getWindow().getDecorView(), R.id.tv_follow_count)));
        mine.findViewById(R.id.ll_follow).performClick();
        MyFocusActivity follows = Robolectric.buildActivity(MyFocusActivity.class, nextStarted(mine)).setup().get();
        assertEquals("我的关注", text(follows.getWindow().getDecorView(), R.id.title_name));
        RecyclerView followList = follows.findViewById(R.id.recyclerview);
        waitUntil(() -> followList.getAdapter().getItemCount() == 1);
        row(followList, 0).performClick();
        assertEquals(author, nextStarted(follows).getLongExtra("userId", 0));

        mine.findViewById(R.id.ll_collections).performClick();
        MyCollectionActivity collections = Robolectric.buildActivity(MyCollectionActivity.class, nextStarted(mine)).setup().get();
        assertEquals("我的收藏", text(collections.getWindow().getDecorView(), R.id.tv_collection_title));
        MultiColumnListView books = collections.findViewById(R.id.list);
        // The adapter is null until the collection arrives, so that is checked before the count.
        waitUntil(() -> books.getAdapter() != null && books.getAdapter().getCount() == 1);
        // getView with no view to reuse builds a fresh row, detached from the list, just to click
        // its cover.
        View book = books.getAdapter().getView(0, null, books);
        book.findViewById(R.id.book_cover).performClick();
        Intent comments = nextStarted(collections);
        assertEquals(CommentDetailActivity.class.getName(), comments.getComponent().getClassName());
        // The collected entry opens its comments with the same Dynamic that was shared.
        assertEquals(content, ((Dynamic) comments.getSerializableExtra("bookData")).getContent());
    }
}
