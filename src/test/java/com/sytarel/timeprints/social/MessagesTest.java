/*
 * Checks the message tab, the two message lists and the tab's red dot. likedAuthor() sets up an
 * account that has its welcome notice and one like from another account. Each test then opens
 * MainActivity and waits for the badge before doing anything else. NotifyActivity shows user
 * messages at index 0 and notices at index 1; it is built directly with that extra or reached from
 * the tab. Reading, deleting and refreshing are checked on screen and then, through a fresh
 * MainActivity, on the server.
 */
package com.sytarel.timeprints.social;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.message.MessageFragment;
import com.sytarel.timeprints.mine.NotifyActivity;
import com.sytarel.timeprints.network.request.HomeRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MessagesTest extends SocialTestSupport {

    /** A new account (with its welcome notice, logged in) whose shared book someone else likes. */
    private static void likedAuthor() {
        newUser();
        // The fresh phone number makes the share text unique, so dynamicWith can find this book.
        String content = "赞我" + newPhone();
        shareNewBook(11, "赞", content);
        int fan = register(newPhone());
        // The like is sent as the second account directly through HomeRequest, and await waits for
        // it.
        await(done -> HomeRequest.userFavoriteDynamic(fan, dynamicWith(content), done));
    }

    @Test
    public void theMessageTabShowsTheNewestOfEachKindAndAMessageCanBeDeleted() {
        likedAuthor();
        MainActivity main = main();
        waitUntil(() -> messageBadge(main));

        View tab = openTab(main, R.id.rl_main_message, MessageFragment.class);
        // the two kinds come in separate replies
        waitUntil(() -> text(tab, R.id.tv_user_content).endsWith("：赞了你的作品")
                && "欢迎加入时光印记".equals(text(tab, R.id.tv_system_content)));
        // Each kind has a single unread message at this point.
        assertEquals("1", text(tab, R.id.rc_unread_comment_message_right));
        assertEquals("1", text(tab, R.id.rc_unread_system_message_right));

        tab.findViewById(R.id.ll_comment).performClick();
        Intent open = nextStarted(main);
        assertEquals(NotifyActivity.class.getName(), open.getComponent().getClassName());
        NotifyActivity notify = Robolectric.buildActivity(NotifyActivity.class, open).setup().get();
        assertEquals("用户消息", text(notify.getWindow().getDecorView(), R.id.title_name));
        ListView messages = notify.findViewById(R.id.lv_fragment_user);
        // The only user message is the like.
        waitUntil(() -> messages.getAdapter().getCount() == 1);
        View message = messages.getAdapter().getView(0, null, messages);
        assertEquals("赞了你的作品", text(message, R.id.tv_message_content));

        // a long press deletes, once confirmed
        messages.getOnItemLongClickListener().onItemLongClick(messages, message, 0, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.bt_dialog_sure).performClick();
        // The empty view shows once the list has no messages left.
        waitUntil(() -> notify.findViewById(R.id.empty).getVisibility() == View.VISIBLE);

        // the server no longer has it
        View again = openTab(main(), R.id.rl_main_message, MessageFragment.class);
        waitUntil(() -> "暂无新消息".equals(text(again, R.id.tv_user_content)));
    }

    /** Opening a list clears its dots; messages the next check reports as unread get one on refresh. */
    @Test
    public void aMessageReportedUnreadWhileItsListIsOpenGetsARedDot() {
        likedAuthor();
        List<NotifyActivity> screens = new ArrayList<>();
        for (int index = 0; index < 2; index++) {
            // One screen is opened per list, 0 then 1, and each is kept open for the refresh
            // below.
            NotifyActivity notify = Robolectric.buildActivity(NotifyActivity.class, new Intent().putExtra("index", index)).setup().get();
            ListView rows = notify.findViewById(R.id.lv_fragment_user);
            waitUntil(() -> rows.getAdapter().getCount() == 1);
            // Opening a list clears the dot on its row.
            assertEquals(View.GONE, redDot(rows));
            screens.add(notify);
        }

        MainActivity main = main();
        // The new MainActivity checks for messages, and that check reports them unread again.
        waitUntil(() -> messageBadge(main));
        for (NotifyActivity notify : screens) {
            ListView rows = notify.findViewById(R.id.lv_fragment_user);
            ((SwipeRefreshLayout.OnRefreshListener) notify.getSupportFragmentManager().getFragments().get(0)).onRefresh();
            waitUntil(() -> redDot(rows) == View.VISIBLE);
        }
    }

    /** The visibility of the red dot of the list's first row. */
    private static int redDot(ListView rows) {
        return rows.getAdapter().getView(0, null, rows).findViewById(R.id.iv_red).getVisibility();
    }

    @Test
    public void theTabsRedDotStaysUntilBothKindsHaveBeenRead() {
        likedAuthor();
        MainActivity main = main();
        waitUntil(() -> messageBadge(main));

        ActivityController<NotifyActivity> users = Robolectric.buildActivity(NotifyActivity.class,
                new Intent().putExtra("index", 0)).setup();
        // The user list is closed without waiting for its rows; the notice is still unread, so the
        // badge stays.
        users.pause().stop().destroy();
        assertTrue(messageBadge(main));

        ActivityController<NotifyActivity> notices = Robolectric.buildActivity(NotifyActivity.class,
                new Intent().putExtra("index", 1)).setup();
        // The notices must finish loading before the screen closes, or they would not count as
        // read.
        waitUntil(() -> ((ListView) notices.get().findViewById(R.id.lv_fragment_user)).getAdapter().getCount() == 1);
        notices.pause().stop().destroy();
        assertFalse(messageBadge(main));

        // read on the server as well: the next start shows no dot
        MainActivity next = main();
        View tab = openTab(next, R.id.rl_main_message, MessageFragment.class);
        waitUntil(() -> "欢迎加入时光印记".equals(text(tab, R.id.tv_system_content)));
        assertFalse(messageBadge(next));
        // The system unread counter is gone as well as the tab badge.
        assertEquals(View.GONE, tab.findViewById(R.id.rc_unread_system_message_right).getVisibility());
    }
}
