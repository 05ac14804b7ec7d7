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

    @Test
    public void searchFindsUsersByNamePageByPageAndOpensTheirProfile() {
        // 21 users named 用户77NN (a phone account's first name ends with the phone's last four digits)
        String prefix = "177" + newPhone().substring(7);
        for (int i = 0; i <= 20; i++) {
            register(prefix + String.format("77%02d", i));
        }
        newUser();

        MainActivity main = main();
        openTab(main, R.id.rl_main_circle, CircleFragment.class).findViewById(R.id.img_add_friend).performClick();
        Intent search = nextStarted(main);
        assertEquals(SearchFriendActivity.class.getName(), search.getComponent().getClassName());
        SearchFriendActivity screen = Robolectric.buildActivity(SearchFriendActivity.class, search).setup().get();
        EditText key = screen.findViewById(R.id.et_search);
        key.setText("用户77");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = screen.findViewById(R.id.recyclerview);
        waitUntil(() -> found.getAdapter().getItemCount() == 20);

        // scrolling to the end brings the next page below the first
        row(found, 19);
        found.scrollBy(0, found.getHeight() * 30);
        waitUntil(() -> found.getAdapter().getItemCount() > 20);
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
        // 21 users named 用户88NN (not the 77NN of the other case: all of them fit in two pages)
        String prefix = "177" + newPhone().substring(7);
        for (int i = 0; i <= 20; i++) {
            register(prefix + String.format("88%02d", i));
        }
        newUser();
        MainActivity main = main();
        openTab(main, R.id.rl_main_circle, CircleFragment.class).findViewById(R.id.img_add_friend).performClick();
        SearchFriendActivity screen = Robolectric.buildActivity(SearchFriendActivity.class, nextStarted(main)).setup().get();
        EditText key = screen.findViewById(R.id.et_search);
        key.setText("用户88");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = screen.findViewById(R.id.recyclerview);
        waitUntil(() -> found.getAdapter().getItemCount() == 20);
        row(found, 19);
        found.scrollBy(0, found.getHeight() * 30);
        waitUntil(() -> found.getAdapter().getItemCount() > 20);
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
