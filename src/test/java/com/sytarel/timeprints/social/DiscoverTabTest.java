/*
 * Checks the discover tab while logged out. Its curated sections load, the banner and a section's
 * book each open their screen, and a section's full list loads one page at a time. Twenty-one
 * books are shared under 31 before the account logs out, so the albums section has more than one
 * page. Each click is checked through the next started Intent. The all-books screen is then built
 * from its Intent to test paging.
 */
package com.sytarel.timeprints.social;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.discover.DiscoverAllActivity;
import com.sytarel.timeprints.discover.DiscoverFragment;
import com.sytarel.timeprints.editbook.BookTextActivity;
import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class DiscoverTabTest extends SocialTestSupport {

    @Test
    public void discoverShowsTheCuratedBooksAndAllOfASectionPagesOn() {
        newUser();
        for (int i = 1; i <= 21; i++) {
            shareNewBook(31, "相册" + i, "");
        }
        logOut();

        MainActivity main = main();
        View discover = openTab(main, R.id.rl_main_discover, DiscoverFragment.class);
        RecyclerView sections = discover.findViewById(R.id.rl_other);
        waitUntil(() -> sections.getAdapter().getItemCount() > 0);
        // The albums section is found by its heading among the loaded sections.
        View albums = rowWith(sections, R.id.tv_title, "精选·相册");

        // the banner shows the server's Discover ads; the first opens its page
        ViewPager banner = (ViewPager) ((ViewGroup) discover.findViewById(R.id.banner_home)).getChildAt(0);
        waitUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        banner.getChildAt(0).performClick();
        assertEquals("发现好书", nextStarted(main).getStringExtra("titleName"));

        // a book of the section opens the book screen
        View firstBook = ((ViewPager) albums.findViewById(R.id.rl_other)).getChildAt(0);
        String name = text(firstBook, R.id.tv_title);
        firstBook.findViewById(R.id.ll_base).performClick();
        Intent book = nextStarted(main);
        assertEquals(BookTextActivity.class.getName(), book.getComponent().getClassName());
        // Matching the cover title against the Intent's BookWithFrontCover shows that the clicked
        // book was passed.
        assertEquals(name, ((BookWithFrontCover) book.getSerializableExtra("book")).getName());

        // all of the section: the first page of 20, then pulling up adds the next page below it
        albums.findViewById(R.id.ll_all).performClick();
        Intent all = nextStarted(main);
        DiscoverAllActivity allBooks = Robolectric.buildActivity(DiscoverAllActivity.class, all).setup().get();
        RecyclerView list = allBooks.findViewById(R.id.rl_other);
        // Exactly 20 rows is the first page, even though 21 books exist.
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        String first = text(row(list, 0), R.id.tv_title);
        pullUp(allBooks.findViewById(R.id.sv), list);
        waitUntil(() -> list.getAdapter().getItemCount() > 20);
        // The first title has not changed, so the new page was added below rather than replacing
        // the list.
        assertEquals(first, text(row(list, 0), R.id.tv_title));
    }
}
