package com.sytarel.timeprints.social;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.circle.CircleFragment;
import com.sytarel.timeprints.circle.SearchFriendActivity;
import com.sytarel.timeprints.mine.PersonalActivity;
import com.sytarel.timeprints.mine.adapter.FocusAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;

public class SearchFriendTest extends SocialTestSupport {

    /**
     * 21 users named 用户{digits}NN (a phone account's first name ends with the phone's last four
     * digits) are searched by name from the circle tab, and the list is scrolled to its end: the
     * next page comes below the first.
     */
    static SearchFriendActivity searchPastTheFirstPage(String prefix, String digits) {
        for (int i = 0; i <= 20; i++) {
            register(prefix + digits + String.format("%02d", i));
        }
        newUser();

        MainActivity main = main();
        openTab(main, R.id.rl_main_circle, CircleFragment.class).findViewById(R.id.img_add_friend).performClick();
        Intent search = nextStarted(main);
        assertEquals(SearchFriendActivity.class.getName(), search.getComponent().getClassName());
        SearchFriendActivity screen = Robolectric.buildActivity(SearchFriendActivity.class, search).setup().get();
        EditText key = screen.findViewById(R.id.et_search);
        key.setText("用户" + digits);
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = screen.findViewById(R.id.recyclerview);
        waitUntil(() -> found.getAdapter().getItemCount() == 20);

        row(found, 19);
        found.scrollBy(0, found.getHeight() * 30);
        waitUntil(() -> found.getAdapter().getItemCount() > 20);
        return screen;
    }

    @Test
    public void searchFindsUsersByNamePageByPageAndOpensTheirProfile() {
        SearchFriendActivity screen = searchPastTheFirstPage("177" + newPhone().substring(7), "77");
        RecyclerView found = screen.findViewById(R.id.recyclerview);
        // each user once
        FocusAdapter users = (FocusAdapter) found.getAdapter();
        Set<Long> ids = new HashSet<>();
        for (int i = 0; i < users.getItemCount(); i++) {
            ids.add(users.getItem(i).getUserId());
        }
        assertEquals(users.getItemCount(), ids.size());

        // a user leads to their profile
        row(found, 0).performClick();
        Intent profile = nextStarted(screen);
        assertEquals(PersonalActivity.class.getName(), profile.getComponent().getClassName());
    }

    @Test
    public void aNewSearchMadeAtTheEndOfTheListReplacesTheResults() {
        // users named 用户88NN, not the 77NN of the other case: all of them fit in two pages
        String prefix = "177" + newPhone().substring(7);
        SearchFriendActivity screen = searchPastTheFirstPage(prefix, "88");
        EditText key = screen.findViewById(R.id.et_search);
        RecyclerView found = screen.findViewById(R.id.recyclerview);
        int shown = found.getAdapter().getItemCount();
        row(found, shown - 1);
        found.scrollBy(0, found.getHeight() * 30);

        // one user searched by phone; the list is nudged at its end before the answer comes
        key.setText(prefix + "8805");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        found.scrollBy(0, -10);
        found.scrollBy(0, 10);
        waitUntil(() -> found.getAdapter().getItemCount() != shown);
        assertEquals(1, found.getAdapter().getItemCount());
    }
}
