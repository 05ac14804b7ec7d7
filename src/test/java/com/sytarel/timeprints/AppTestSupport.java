package com.sytarel.timeprints;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sytarel.timeprints.okhttp.OkHttpClientManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.OutsideServices;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs on a free loopback port for the whole JVM,
 * and the app's HTTP client is pointed at it through the "timeprints.server" setting.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestSupport {

    /** The backend stand-in, for tests that play the part of services outside the app (payments). */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws java.io.IOException {
        server = OutsideServices.running();
        System.setProperty("timeprints.server", server.baseUrl());
        // the app's other plain-HTTP fetches (network time, pictures on fixed hosts) go to the
        // stand-in too, as their proxy: no request leaves this machine
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(java.net.URI.create(server.baseUrl()).getPort()));
    }

    /**
     * FileProvider keeps the roots it resolved (external storage, cache...) in a static map, while
     * each test gets new directories: without this, a second test that shares a file through it
     * is refused ("Failed to find configured root").
     */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        synchronized (cache.get(null)) {
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        }
    }

    /** A fresh process: the app's double-tap guard has seen no tap yet (its clock restarts per test). */
    @Before
    public void forgetLastTap() throws ReflectiveOperationException {
        java.lang.reflect.Field last = com.sytarel.timeprints.utils.MDMyUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /**
     * Glide is a JVM-wide singleton whose loads finish on its own threads: a picture a screen asked
     * for can arrive after its test, while the next one is starting, and lay out the old screen with
     * no application (its keyboard listener then fails). A fresh process has no such loads, so
     * each test ends by stopping them; the next test's app starts a new Glide. A server reply still
     * on its way would do the same, so each test first lets its replies land on its own screens.
     */
    @After
    public void stopImageLoads() throws ReflectiveOperationException, InterruptedException {
        java.lang.reflect.Field client = OkHttpClientManager.class.getDeclaredField("mOkHttpClient");
        client.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(OkHttpClientManager.getInstance())).dispatcher();
        for (long end = System.currentTimeMillis() + 2000; calls.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        com.bumptech.glide.Glide.tearDown();
    }

    /** While set, the tests' media stores hold each query until it opens, as on a phone with many photos. */
    public static volatile CountDownLatch photoGate;

    /** Called by the tests' media stores as a query starts: waits while photoGate is shut. */
    public static void passPhotoGate() {
        try {
            CountDownLatch held = photoGate;
            if (held != null) {
                held.await(10, TimeUnit.SECONDS);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens photoGate and gives the loader threads that waited on it time to finish. */
    public static void openPhotoGate() throws InterruptedException {
        photoGate.countDown();
        photoGate = null;
        Thread.sleep(300);
    }

    /**
     * Opens photoGate while the picker waits for its photos: the grid and the folder list still
     * match their adapters (they change only with their refresh). Then the user leaves before the
     * refresh comes, which must harm nothing.
     */
    public static void pickerListsWaitForTheirRefresh(ActivityController<? extends Activity> picker) throws InterruptedException {
        GridView grid = picker.get().findViewById(R.id.gv_photo_list);
        ListView folders = picker.get().findViewById(R.id.lv_folder_list);
        openPhotoGate();
        assertEquals(grid.getCount(), grid.getAdapter().getCount());
        assertEquals(folders.getCount(), folders.getAdapter().getCount());

        picker.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @After
    public void forgetPhotoGate() {
        photoGate = null;
    }

    /** The text the view with the id shows. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the text into the field with the id. */
    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A request's callback that puts the reply (or the error) into the reference. */
    public static class ReplyInto<T> extends com.sytarel.timeprints.okhttp.OkHttpClientManager.ResultCallback<T> {
        private final AtomicReference<Object> into;

        public ReplyInto(AtomicReference<Object> into) {
            this.into = into;
        }

        @Override
        public void onError(Exception e) {
            into.set(e);
        }

        @Override
        public void onResponse(T response) {
            into.set(response);
        }
    }

    /** Runs the main looper until the condition holds (HTTP replies arrive from other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
