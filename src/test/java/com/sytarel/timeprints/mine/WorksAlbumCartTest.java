/*
 * Checks three entries of the Mine tab: the works list, the album grid and the cart row. Data is
 * put in place before the tab opens: a book saved on the server and a draft in local storage. Each
 * screen is then polled until its list shows what was prepared. shown counts the rendered items
 * across the staggered list's columns, since that list nests its items one level deeper than a
 * plain list.
 */
package com.sytarel.timeprints.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.editbook.BookTextActivity;
import com.sytarel.timeprints.editbook.bean.book.BookDataUtil;
import com.sytarel.timeprints.editbook.bean.book.LocalAndUploadData;
import com.sytarel.timeprints.editbook.bean.shoppingcart.OnLineShoppingCartActivity;
import com.sytarel.timeprints.mine.adapter.ViewPagerFragmentAdapter;
import com.sytarel.timeprints.mview.stagged.MultiColumnListView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WorksAlbumCartTest extends MineTestSupport {

    /** Books shown in a two-column works list. */
    static int shown(MultiColumnListView list) {
        // The list's first child holds one view group per column, and the column children are
        // summed. For example, one book in the left column and none in the right gives 1.
        ViewGroup columns = (ViewGroup) list.getChildAt(0);
        int count = 0;
        for (int c = 0; c < columns.getChildCount(); c++) {
            count += ((ViewGroup) columns.getChildAt(c)).getChildCount();
        }
        return count;
    }

    @Test
    public void myWorksListsPublishedBooksAndLocalDrafts() {
        newUser();
        savedBook("夏天");
        LocalAndUploadData draft = new LocalAndUploadData();
        // The user id is narrowed to int for the local record.
        draft.setUserId((int) UserDataManeger.getInstance().getUserInfo().getUserId());
        draft.setBookName("草稿");
        BookDataUtil.updateOrCreateLocalData(draft);

        MainActivity main = openMineTab();
        main.findViewById(R.id.rl_fragment_mine_mymate).performClick();
        MyWorksActivity works = startedFrom(main, MyWorksActivity.class);
        ViewPager pager = works.findViewById(R.id.vp_notify);
        ViewPagerFragmentAdapter tabs = (ViewPagerFragmentAdapter) pager.getAdapter();
        // Each tab's view exists only once the pager has created its fragment. Both pages must
        // hide their empty view and show exactly one book.
        for (int tab = 0; tab < 2; tab++) {
            View page = tabs.getItem(tab).getView();
            MultiColumnListView list = page.findViewById(R.id.lv_fragment_order);
            waitUntil(() -> page.findViewById(R.id.empty).getVisibility() == View.GONE
                    && shown(list) == 1);
        }
    }

    @Test
    public void albumModeShowsTheBooksAndOpensOne() {
        newUser();
        int bookId = savedBook("春游");
        MainActivity main = openMineTab();
        main.findViewById(R.id.rl_fragment_mine_myphoto).performClick();
        MyPhotoListActivity album = startedFrom(main, MyPhotoListActivity.class);
        RecyclerView grid = album.findViewById(R.id.rl_photo);
        // The grid fills asynchronously, and one cell is expected for the one saved book.
        waitUntil(() -> grid.getChildCount() == 1);
        assertEquals("春游", text(grid.getChildAt(0), R.id.tv_name));
        grid.getChildAt(0).findViewById(R.id.rl_photo).performClick();
        Intent open = shadowOf(album).getNextStartedActivity();
        assertEquals(BookTextActivity.class.getName(), open.getComponent().getClassName());
        // The started intent must carry the id that savedBook returned.
        assertEquals(bookId, open.getIntExtra("bookId", 0));
    }

    @Test
    public void cartRowOpensTheOnlineCart() {
        newUser();
        MainActivity main = openMineTab();
        main.findViewById(R.id.rl_fragment_mine_cart).performClick();
        // Only the started intent's target is checked; the cart screen itself is not built.
        assertEquals(OnLineShoppingCartActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
