/*
 * Checks the home screen without any account: the banner row, then the product cards of two tabs.
 * The tabs and the list are two RecyclerViews; clicking a tab reloads the list, which the test
 * waits on before reading cards. Every click is checked only through the next started Intent and
 * its extras.
 */
package com.sytarel.timeprints.social;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.BookIntroActivity;
import com.sytarel.timeprints.editbook.CraftIntroActivity;
import com.sytarel.timeprints.lantern.LunarLanternChooseActivity;
import com.sytarel.timeprints.mine.RegulationsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeTabTest extends SocialTestSupport {

    @Test
    public void homeShowsTheBannersAndEachTabsProductsLeadToTheirScreens() {
        MainActivity main = main();
        // Clicking a row of the top list swaps what the lower list shows.
        RecyclerView tabs = main.findViewById(R.id.rl_top);
        RecyclerView list = main.findViewById(R.id.rl_other);

        // 当季活动: the server's home banners; the first opens its page
        row(list, 0).findViewById(R.id.iv_show).performClick();
        Intent page = nextStarted(main);
        assertEquals(RegulationsActivity.class.getName(), page.getComponent().getClassName());
        // The page screen gets its title and address as extras; only the end of the address is
        // checked.
        assertEquals("新年印书季", page.getStringExtra("titleName"));
        assertTrue(page.getStringExtra("loadUrl").endsWith("/page/newyear"));

        // 软皮故事书: one card per size, 做书 leads to the craft screen, the picture to the intro page
        row(tabs, 1).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View card = row(list, 0);
        assertTrue(text(card, R.id.tv_title).startsWith("软皮故事书"));
        card.findViewById(R.id.ll_introduc).performClick();
        Intent craft = nextStarted(main);
        assertEquals(CraftIntroActivity.class.getName(), craft.getComponent().getClassName());
        // The craft screen receives id 1 for this product.
        assertEquals(1, craft.getIntExtra("id", 0));
        // The card title ends with a colon and the size, and the same size travels in the Intent.
        assertTrue(text(card, R.id.tv_title).endsWith(":" + craft.getStringExtra("size")));
        card.findViewById(R.id.detail).performClick();
        Intent intro = nextStarted(main);
        assertEquals(BookIntroActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("软皮故事书", intro.getStringExtra("titleName"));

        // 月球灯: the shop's lamps; 定制 leads to choosing a lamp
        row(tabs, 4).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View lamp = row(list, 0);
        assertEquals("月球灯", text(lamp, R.id.tv_title));
        lamp.findViewById(R.id.ll_introduc).performClick();
        Intent choose = nextStarted(main);
        assertEquals(LunarLanternChooseActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals(1, choose.getIntExtra("id", 0));
    }
}
