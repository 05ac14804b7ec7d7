/*
 * Checks the masters ranking opened from the circle tab's header. Three accounts each share a book
 * under 21 so that a top three exists. An account with no works then sees itself unplaced, and one
 * with two works sees its own row and count. The masters() helper goes through the feed header to
 * reach MasterAllActivity, and firstList() reads the first tab's list. Both wait for their data
 * before returning.
 */
package com.sytarel.timeprints.social;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.circle.CircleFragment;
import com.sytarel.timeprints.circle.MasterAllActivity;
import com.sytarel.timeprints.mine.PersonalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MastersTest extends SocialTestSupport {

    @Test
    public void theRankingShowsTheTopThreeAndMyPlaceAndLeadsToProfiles() {
        for (int i = 0; i < 3; i++) {
            newUser();
            // Each loop pass makes a new account with one book, giving three ranked users.
            shareNewBook(21, "精装" + i, "");
        }
        newUser();
        // a viewer with no works has no place
        assertEquals("未上榜", text(row(firstList(masters()), 2), R.id.tv_ranking));
        int me = newUser();
        // The two books go under 21 and 22; the first tab spans all kinds, so both count towards
        // the works shown.
        shareNewBook(21, "我的一本", "");
        shareNewBook(22, "我的两本", "");

        MasterAllActivity masters = masters();
        TabLayout tabs = masters.findViewById(R.id.tabtop);
        assertEquals("达人榜", tabs.getTabAt(0).getText().toString());
        assertEquals("精装书达人", tabs.getTabAt(2).getText().toString());
        RecyclerView list = firstList(masters);

        View top = row(list, 0);
        // The top row shows names in its own fields (tv_name1), unlike the viewer row.
        assertTrue(text(top, R.id.tv_name1).length() > 0);
        View mine = row(list, 2);
        assertEquals("我", text(mine, R.id.tv_name));
        // "2" is the sum of the two books shared just above.
        assertEquals("2", text(mine, R.id.tv_work));
        mine.performClick();
        Intent profile = nextStarted(masters);
        assertEquals(PersonalActivity.class.getName(), profile.getComponent().getClassName());
        // The int id is widened to compare with the long extra.
        assertEquals(me, profile.getLongExtra("userId", 0));
    }

    /** The ranking as the circle tab's header opens it, once its tabs are there. */
    private MasterAllActivity masters() {
        MainActivity main = main();
        RecyclerView feed = openTab(main, R.id.rl_main_circle, CircleFragment.class).findViewById(R.id.lv);
        row(feed, 0).findViewById(R.id.ll_all).performClick();
        Intent all = nextStarted(main);
        assertEquals(MasterAllActivity.class.getName(), all.getComponent().getClassName());
        MasterAllActivity masters = Robolectric.buildActivity(MasterAllActivity.class, all).setup().get();
        TabLayout tabs = masters.findViewById(R.id.tabtop);
        // Four tabs mean the craft categories have loaded from the server.
        waitUntil(() -> tabs.getTabCount() == 4);
        return masters;
    }

    /** The first tab's list (all crafts), once its rows are there. */
    private static RecyclerView firstList(MasterAllActivity masters) {
        Fragment first = masters.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = first.getView().findViewById(R.id.recyclerview);
        // More than two rows are needed because the test reads row 2.
        waitUntil(() -> list.getAdapter().getItemCount() > 2);
        return list;
    }
}
