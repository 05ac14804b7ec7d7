package com.sytarel.timeprints.social;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.sytarel.timeprints.AppTestSupport;
import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.login.Accounts;
import com.sytarel.timeprints.model.Dynamic;
import com.sytarel.timeprints.mview.bgabadgeview.BGABadgeRelativeLayout;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.network.request.HomeRequest;
import com.sytarel.timeprints.network.request.LoginRequest;
import com.sytarel.timeprints.network.response.DynamicListResponse;
import com.sytarel.timeprints.network.response.ErrResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.utils.MySharedpreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Accounts and feed content for the social tests, made through the app's own requests and login
 * screen against the server stand-in.
 */
public abstract class SocialTestSupport extends AppTestSupport {

    static final String PASSWORD = "secret123";
    private static final AtomicLong PHONES = new AtomicLong(16600000000L + (System.nanoTime() / 1000 % 9000000) * 10);

    static String newPhone() {
        return String.valueOf(PHONES.incrementAndGet());
    }

    /** Registers a phone account (SMS code, then LoginRequest.regist) and returns its user id. */
    static int register(String phone) {
        return (int) Accounts.register(phone, PASSWORD).getUser().getUserId();
    }

    /** Logs in through the login screen, as a user does; leaves whatever screen it opened. */
    static int logIn(String phone) {
        Activity login = Accounts.submitLogin(phone, PASSWORD);
        waitUntil(() -> MySharedpreferences.getBoolean("isLogin")
                && phone.equals(UserDataManeger.getInstance().getUserInfo().getPhoneNo()));
        // the screen login leads to is not of interest here
        while (shadowOf(login).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (int) UserDataManeger.getInstance().getUserInfo().getUserId();
    }

    static int newUser() {
        String phone = newPhone();
        register(phone);
        return logIn(phone);
    }

    /** Forgets the logged-in user the way the settings screen's log-out does. */
    static void logOut() {
        MySharedpreferences.clearData();
        MySharedpreferences.putBoolean("isLogin", false);
    }

    /**
     * The logged-in user makes a book of the given type with the name on its cover, uploads it and
     * shares it into the circle with the content; returns the book id.
     */
    static int shareNewBook(int bookType, String name, String content) {
        int bookId = uploadNewBook(bookType, name);
        AtomicReference<ErrResponse> shared = new AtomicReference<>();
        BookRequest.shareBook(bookId, content, callback(shared));
        waitUntil(() -> shared.get() != null);
        return bookId;
    }

    /** The logged-in user makes a book of the given type with the name on its cover and uploads it. */
    static int uploadNewBook(int bookType, String name) {
        int userId = (int) UserDataManeger.getInstance().getUserInfo().getUserId();
        AtomicReference<String> created = new AtomicReference<>();
        BookRequest.createBook(userId, bookType, 0, new MDBaseResponseCallBack<String>() {
            @Override
            public void onError(Exception e) {
                throw new AssertionError(e);
            }

            @Override
            public void onResponse(String response) {
                created.set(response);
            }
        });
        waitUntil(() -> created.get() != null);
        int bookId = JsonParser.parseString(created.get()).getAsJsonObject().get("bookId").getAsInt();
        String book = "{\"name\":\"" + name + "\",\"frontCover\":{\"textBoxList\":[{\"content\":\"" + name
                + "\"}],\"imageBoxList\":[]},\"pageList\":[]}";
        AtomicReference<ErrResponse> saved = new AtomicReference<>();
        BookRequest.modiBook(userId, bookId, book, callback(saved));
        waitUntil(() -> saved.get() != null);
        return bookId;
    }

    private static OkHttpClientManager.ResultCallback<ErrResponse> callback(AtomicReference<ErrResponse> into) {
        return new OkHttpClientManager.ResultCallback<ErrResponse>() {
            @Override
            public void onError(Exception e) {
                throw new AssertionError(e);
            }

            @Override
            public void onResponse(ErrResponse response) {
                if (response.getCode() != 0) {
                    throw new AssertionError("server code " + response.getCode());
                }
                into.set(response);
            }
        };
    }

    /** Sends one of the app's requests (given its callback) and waits for the server's answer. */
    static void await(Consumer<MDBaseResponseCallBack<BaseResponse>> request) {
        AtomicReference<BaseResponse> reply = new AtomicReference<>();
        request.accept(new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                throw new AssertionError(e);
            }

            @Override
            public void onResponse(BaseResponse response) {
                reply.set(response);
            }
        });
        waitUntil(() -> reply.get() != null);
    }

    /** The id of the circle's dynamic whose shared text is the content. */
    static int dynamicWith(String content) {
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

    /** The main screen as the launcher opens it, the privacy notice agreed to (network permissions held). */
    static MainActivity main() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.VIBRATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        if (privacy != null && privacy.isShowing()) {
            ((CheckBox) privacy.findViewById(R.id.acb_policy)).setChecked(true);
            privacy.findViewById(R.id.tv_update).performClick();
        }
        return main;
    }

    /** Whether the main screen's Message tab shows its red dot. */
    static boolean messageBadge(MainActivity main) {
        return ((BGABadgeRelativeLayout) main.findViewById(R.id.rl_badge_message)).getmBadgeViewHeler().isShowBadge();
    }

    /** Taps a tab of the main screen and returns the view of the tab's fragment once shown. */
    static View openTab(MainActivity main, int tab, Class<? extends Fragment> fragment) {
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f) && !f.isHidden()) {
                return f.getView();
            }
        }
        throw new AssertionError(fragment.getSimpleName() + " not shown");
    }

    /** The row of a list at the position, laid out (scrolled to it first). */
    static View row(RecyclerView list, int position) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        View row = laidOut(list, position);
        assertNotNull("row " + position + " not shown", row);
        return row;
    }

    private static View laidOut(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth() > 0 ? list.getWidth() : 1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight() > 0 ? list.getHeight() : 1920, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The first row of the list whose view with the id shows the text (waiting for it to come). */
    static View rowWith(RecyclerView list, int id, String text) {
        AtomicReference<View> found = new AtomicReference<>();
        waitUntil(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount() && found.get() == null; i++) {
                View row = laidOut(list, i);
                View view = row == null ? null : row.findViewById(id);
                if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                    found.set(row);
                }
            }
            return found.get() != null;
        });
        return found.get();
    }

    /** Scrolls the list to its end and drags the spring view up past its footer (load more). */
    static void pullUp(View springView, RecyclerView content) {
        row(content, content.getAdapter().getItemCount() - 1);
        while (content.canScrollVertically(1)) {
            content.scrollBy(0, content.getHeight());
        }
        drag(springView, -1);
    }

    /** Drags the spring view down past its header (refresh); the list is at its top. */
    static void pullDown(View springView) {
        drag(springView, 1);
    }

    private static void drag(View view, int direction) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + direction * i * 40, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, y + direction * 800, 0));
    }

    /** The next screen the activity opened (waiting for the reply it opens on). */
    static Intent nextStarted(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
