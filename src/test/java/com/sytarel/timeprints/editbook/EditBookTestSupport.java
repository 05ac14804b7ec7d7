package com.sytarel.timeprints.editbook;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.sytarel.timeprints.AppTestSupport;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.User;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.editbook.utils.MyVerticalPageView;
import com.sytarel.timeprints.login.Accounts;
import com.sytarel.timeprints.network.response.RegistResponse;
import com.sytarel.timeprints.utils.MyOpenActivityManager;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the photo-book editor's tests: a user, phone photos, the screens the app opens. */
public abstract class EditBookTestSupport extends AppTestSupport {

    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 100000));

    /** Registers a new account through the app's requests and keeps it as LoginActivity does. */
    static User registerUser() {
        String phone = "139" + String.format("%08d", PHONES.incrementAndGet() % 100000000);
        RegistResponse reply = Accounts.register(phone, "secret1");
        UserDataManeger.getInstance().saveUserToken(reply.getToken());
        UserDataManeger.getInstance().seveUserInfo(reply.getUser());
        return reply.getUser();
    }

    /** The phone's pictures as MediaStore lists them: real PNG files with their rows. */
    public static class Photos extends ContentProvider {
        static final List<Object[]> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            passPhotoGate();
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : ROWS) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = value(row, projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        private static Object value(Object[] row, String column) {
            switch (column) {
                case MediaStore.Images.Media._ID: return row[0];
                case MediaStore.Images.Media.DATA: return row[1];
                case MediaStore.Images.Media.WIDTH: return row[2];
                case MediaStore.Images.Media.HEIGHT: return row[3];
                case MediaStore.Images.Media.BUCKET_ID: return row[4];
                case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: return row[5];
                default: return 0;
            }
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Puts count pictures (newest first) of the given size in the phone's "Camera" folder. */
    static List<String> putPhotos(int count, int width, int height) throws Exception {
        Photos.ROWS.clear();
        File dir = new File(System.getProperty("java.io.tmpdir"), "editbook-photos-" + System.nanoTime());
        dir.mkdirs();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(dir, "IMG_" + i + ".png");
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            image.setRGB(i, i, 0xff8800);
            ImageIO.write(image, "png", file);
            Photos.ROWS.add(new Object[]{1000 + i, file.getPath(), width, height, 7, "Camera"});
            paths.add(file.getPath());
        }
        Robolectric.setupContentProvider(Photos.class, "media");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return paths;
    }

    /**
     * Like waitUntil, but lets the app's clock run too, so delayed posts (list refreshes after a
     * loader thread, animations) happen while waiting.
     */
    static void waitWithClock(BooleanSupplier condition) {
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** A finger tap at the middle of a child of the given view (for views that read raw touches). */
    static void tap(ViewGroup parent, View child) {
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The craft screen as the Home tab opens it (HomeFragment.onClickMark), with its price loaded. */
    static CraftIntroActivity openCraft(int id, String title) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MyOpenActivityManager.openCraftIntroActivity(home, id, title, "", false);
        CraftIntroActivity craft = EditBookTestSupport.<CraftIntroActivity>next(home).get();
        waitUntil(() -> ((TextView) craft.findViewById(R.id.tv_base_price))
                .getText().toString().matches("¥[1-9].*"));
        return craft;
    }

    /** "Create" on the craft screen, the book's name typed in the dialog: the photo picker it opens. */
    static PhotoPickerActivity nameBook(CraftIntroActivity craft, String name) {
        craft.findViewById(R.id.fl_create).performClick();
        return confirmName(craft, ShadowDialog.getLatestDialog(), name);
    }

    /** This name typed in the open name dialog and confirmed: the photo picker it leads to, started. */
    static ActivityController<PhotoPickerActivity> openPicker(CraftIntroActivity craft, Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.et_update_book_name)).setText(name);
        dialog.findViewById(R.id.tv_ok_update_book_name).performClick();
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = startedScreen(craft)) != null);
        return start(started[0]);
    }

    /** The same, once the picker shows the phone's photos. */
    static PhotoPickerActivity confirmName(CraftIntroActivity craft, Dialog dialog, String name) {
        PhotoPickerActivity picker = openPicker(craft, dialog, name).get();
        GridView grid = picker.findViewById(R.id.gv_photo_list);
        waitWithClock(() -> grid.getChildCount() == Photos.ROWS.size());
        return picker;
    }

    /** Ticks the photos at these places of the picker's grid. */
    static void tick(PhotoPickerActivity picker, int... cells) {
        GridView grid = picker.findViewById(R.id.gv_photo_list);
        for (int cell : cells) {
            tap(grid, grid.getChildAt(cell));
        }
    }

    /** A new book of the soft-cover craft with the first photos ticked, open in the editor. */
    static EditBookPageActivity newBook(String name, int photos, int ticked) throws Exception {
        return newBook(1, "软皮故事书", name, photos, ticked);
    }

    /** A new book of this craft (Home tab's id and title) with the first photos ticked, in the editor. */
    static EditBookPageActivity newBook(int craft, String title, String name, int photos, int ticked) throws Exception {
        return newBook(craft, title, name, photos, ticked, 1200, 900);
    }

    /** The same with phone photos of this size. */
    static EditBookPageActivity newBook(int craft, String title, String name, int photos, int ticked,
                                        int width, int height) throws Exception {
        putPhotos(photos, width, height);
        PhotoPickerActivity picker = nameBook(openCraft(craft, title), name);
        for (int i = 0; i < ticked; i++) {
            tick(picker, i);
        }
        picker.findViewById(R.id.btn_next).performClick();
        return EditBookTestSupport.<EditBookPageActivity>next(picker).get();
    }

    private static DragEvent dragEvent(int action, Intent payload) {
        try {
            for (Method m : DragEvent.class.getMethods()) {
                if (m.getName().equals("obtain") && m.getParameterCount() == 12) {
                    return (DragEvent) m.invoke(null, action, 1f, 1f, 0f, 0f, 0, null, null,
                            action == DragEvent.ACTION_DROP ? ClipData.newIntent("value", payload) : null,
                            null, null, action != DragEvent.ACTION_DRAG_ENDED);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no DragEvent.obtain");
    }

    /** A drag whose ClipData carries this intent, dropped on the view, as the system delivers it. */
    static void dropOn(View target, Intent payload) {
        target.dispatchDragEvent(dragEvent(DragEvent.ACTION_DRAG_STARTED, null));
        target.dispatchDragEvent(dragEvent(DragEvent.ACTION_DROP, payload));
        target.dispatchDragEvent(dragEvent(DragEvent.ACTION_DRAG_ENDED, null));
    }

    /** The overview's thumbnail of the page at this place of the book, tapped: the page editor it opens. */
    static EditBookVerticalActivity openPage(EditBookPageActivity overview, int position) {
        ViewGroup row = (ViewGroup) ((ViewGroup) overview
                .findViewById(R.id.edit_page_container)).getChildAt(position / 2);
        row.getChildAt(position % 2).performClick();
        EditBookVerticalActivity page = EditBookTestSupport.<EditBookVerticalActivity>next(overview).get();
        waitWithClock(() -> ((MyVerticalPageView) page
                .findViewById(R.id.choose_template_view)).getChildCount() > 0);
        return page;
    }

    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /** Screens left open are destroyed, so none of them still answers the app's events in later tests. */
    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : STARTED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // destroyed by the test itself
            }
        }
        STARTED.clear();
    }

    /** The system destroying the screens that finished (their onDestroy clean-up runs). */
    static void destroyFinished() {
        for (ActivityController<?> controller : new ArrayList<>(STARTED)) {
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                STARTED.remove(controller);
            }
        }
    }

    /** Builds and starts the activity an intent asks for, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            STARTED.add(controller);
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen the given activity started (permission prompts skipped), or null. */
    static Intent startedScreen(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** The screen the given activity started next, built and started. */
    static <T extends Activity> ActivityController<T> next(Activity from) {
        Intent intent = startedScreen(from);
        if (intent == null) {
            throw new AssertionError("nothing was started from " + from);
        }
        return start(intent);
    }
}
