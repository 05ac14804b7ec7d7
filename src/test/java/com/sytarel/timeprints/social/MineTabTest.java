/*
 * Checks that after logging in, the mine tab shows the account's id and its stored name.
 */
package com.sytarel.timeprints.social;

import android.view.View;

import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.mine.MineFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MineTabTest extends SocialTestSupport {

    @Test
    public void theMineTabOpensOnceLoggedIn() {
        int me = newUser();
        MainActivity main = main();
        View mine = openTab(main, R.id.rl_main_me, MineFragment.class);
        // The id appears in the form "ID: " followed by the number.
        waitUntil(() -> ("ID: " + me).equals(text(mine, R.id.tv_id)));
        assertEquals(UserDataManeger.getInstance().getUserInfo().getName(), text(mine, R.id.tv_name));
    }
}
