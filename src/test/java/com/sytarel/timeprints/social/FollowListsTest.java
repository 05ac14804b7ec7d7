package com.sytarel.timeprints.social;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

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
import com.sytarel.timeprints.network.response.DynamicListResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

public class FollowListsTest extends SocialTestSupport {

    private static final MDBaseResponseCallBack<BaseResponse> DONE = new MDBaseResponseCallBack<BaseResponse>() {
        @Override
        public void onError(Exception e) {
            throw new AssertionError(e);
        }

        @Override
        public void onResponse(BaseResponse response) {
            DONE_COUNT.incrementAndGet();
        }
    };
    private static final AtomicInteger DONE_COUNT = new AtomicInteger();

    /** The dynamic of the feed whose shared text is the content. */
    private static int dynamicWith(String content) {
        AtomicInteger id = new AtomicInteger();
        HomeRequest.circleListFirst(new MDBaseResponseCallBack<DynamicListResponse>() {
            @Override
            public void onError(Exception e) {
                throw new AssertionError(e);
            }

            @Override
            public void onResponse(DynamicListResponse response) {
                for (Dynamic d : response.getResult()) {
                    if (content.equals(d.getContent())) {
                        id.set(d.getDynamicId());
                    }
                }
            }
        });
        waitUntil(() -> id.get() != 0);
        return id.get();
    }

    @Test
    public void fansFollowsAndCollectionsListTheRightPeopleAndBooks() {
        int author = newUser();
        String content = "收藏我" + newPhone();
        shareNewBook(11, "冬", content);
        int me = newUser();
        int before = DONE_COUNT.get();
        HomeRequest.favoriteUser(me, author, DONE);
        HomeRequest.userCollectDynamic(me, dynamicWith(content), DONE);
        waitUntil(() -> DONE_COUNT.get() == before + 2);

        // the author's profile: TA的粉丝 lists me and leads to my profile
        PersonalActivity theirs = Robolectric.buildActivity(PersonalActivity.class,
                new Intent().putExtra("userId", (long) author)).setup().get();
        waitUntil(() -> "1".equals(text(theirs.getWindow().getDecorView(), R.id.tv_fans_count)));
        theirs.findViewById(R.id.ll_fans).performClick();
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class, nextStarted(theirs)).setup().get();
        assertEquals("TA的粉丝", text(fans.getWindow().getDecorView(), R.id.title_name));
        RecyclerView fanList = fans.findViewById(R.id.recyclerview);
        waitUntil(() -> fanList.getAdapter().getItemCount() == 1);
        row(fanList, 0).performClick();
        assertEquals(me, nextStarted(fans).getLongExtra("userId", 0));

        // my profile: 我的关注 lists the author, 我的收藏 the book, which opens its comments
        PersonalActivity mine = Robolectric.buildActivity(PersonalActivity.class,
                new Intent().putExtra("userId", (long) me)).setup().get();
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
        waitUntil(() -> books.getAdapter() != null && books.getAdapter().getCount() == 1);
        View book = books.getAdapter().getView(0, null, books);
        book.findViewById(R.id.book_cover).performClick();
        Intent comments = nextStarted(collections);
        assertEquals(CommentDetailActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(content, ((Dynamic) comments.getSerializableExtra("bookData")).getContent());
    }
}
