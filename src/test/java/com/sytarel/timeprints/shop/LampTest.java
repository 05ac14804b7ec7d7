/*
 * Drives the moon-lamp purchase through its screens under Robolectric against the test server.
 * choose() opens the choosing screen and waits for its price, option() clicks a size or colour,
 * and mark() carries those choices into the customising screen. pickThePhoto() goes through the
 * photo picker from there. Each test logs in with Shop.logIn() first and seeds the gallery or
 * server as it needs. It then checks what reaches the cart, which toast appears, or that no next
 * screen starts. The @After hook idles the main looper so that work the last screen queued still
 * runs before teardown.
 */
package com.sytarel.timeprints.shop;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sytarel.timeprints.AppTestSupport;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.PhotoLampPickerActivity;
import com.sytarel.timeprints.editbook.bean.shoppingcart.OnLineShoppingCartActivity;
import com.sytarel.timeprints.lantern.LunarLanternChooseActivity;
import com.sytarel.timeprints.lantern.LunarLanternMarkActivity;
import com.sytarel.timeprints.utils.CountEditText;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static com.sytarel.timeprints.shop.Shop.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LampTest extends AppTestSupport {

    /** Lets the last screen's pending layout pass (its keyboard listener) run while the app still exists. */
    @After
    public void settle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The screen the Home tab's moon-lamp row opens (HomeFragment.onClickMark). */
    static Intent chooseIntent() {
        // Id 1 is the product whose base price the first test reads as ¥99;
        // createOnALampTheShopNoLongerSellsDoesNothing overwrites it with 999.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LunarLanternChooseActivity.class);
        intent.putExtra("id", 1);
        intent.putExtra("titleName", "月球灯");
        intent.putExtra("type", "");
        return intent;
    }

    static LunarLanternChooseActivity choose() {
        // setup() takes the screen through create, start and resume to visible, but the price
        // arrives later, so the wait holds until tv_base_price shows a ¥ amount.
        LunarLanternChooseActivity choose = Robolectric.buildActivity(LunarLanternChooseActivity.class, chooseIntent()).setup().get();
        await(() -> text(choose, R.id.tv_base_price).startsWith("¥"));
        return choose;
    }

    static RadioButton option(View root, String label) {
        // Each child of ll_groups holds an rg_tag radio group whose children are all cast to
        // RadioButton; the first button whose text equals the label wins, so a label present in
        // two groups resolves to the earlier group.
        ViewGroup groups = root.findViewById(R.id.ll_groups);
        for (int g = 0; g < groups.getChildCount(); g++) {
            ViewGroup group = groups.getChildAt(g).findViewById(R.id.rg_tag);
            for (int i = 0; i < group.getChildCount(); i++) {
                RadioButton button = (RadioButton) group.getChildAt(i);
                if (button.getText().toString().equals(label)) {
                    return button;
                }
            }
        }
        // An unknown label fails the test with the label named, instead of handing null to the
        // caller.
        throw new AssertionError("no option " + label);
    }

    static int bannerPages(View banner) {
        // Assumes the banner's first child is the ViewPager; its adapter count is the number of
        // pictures, 1 on the choosing screen and 2 on the mark screen once photo mode is on.
        return ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter().getCount();
    }

    static void tap(View view, float x, float y) {
        // A down and an up at the same point, sharing one down time and 50 ms apart, form a single
        // gesture, so the view's own touch handling sees a tap at that spot.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The phone's one photo picked through the "add picture" button of the mark screen. */
    static void pickThePhoto(LunarLanternMarkActivity mark) {
        mark.findViewById(R.id.im_add).performClick();
        // Shop.next supplies a controller for the picker that the add-picture click started; get()
        // yields the running activity.
        PhotoLampPickerActivity picker = Shop.next(mark, PhotoLampPickerActivity.class).get();
        GridView grid = picker.findViewById(R.id.gv_photo_list);
        // The grid has no cells until it is measured and laid out, so each check lays it out at
        // 480×800. The check passes once the grid is enabled and holds exactly one cell, the one
        // photo PhoneGallery was given.
        await(() -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 480, 800);
            return grid.isEnabled() && grid.getChildCount() == 1;
        });
        View cell = grid.getChildAt(0);
        // The tap lands at the cell's centre, computed from its laid-out bounds, so the selection
        // goes through the grid's touch path.
        tap(grid, cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f);
        // cancel_layout closes the picker, and the assertion after it confirms that the picker
        // finishes.
        picker.findViewById(R.id.cancel_layout).performClick();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void photoLampGoesIntoTheCartWithItsPictureUploaded() {
        Shop.logIn();
        PhoneGallery.holds(Shop.photo("spu_1.png"));
        LunarLanternChooseActivity choose = choose();
        assertEquals("¥99", text(choose, R.id.tv_base_price));
        assertEquals(1, bannerPages(choose.findViewById(R.id.iv_introduce)));
        option(choose.getWindow().getDecorView(), "15cm").performClick();
        // Choosing 15cm raises the ¥99 base to ¥129, the figure that later shows as the cart
        // total.
        assertEquals("¥129", text(choose, R.id.tv_base_price));

        choose.findViewById(R.id.fl_create).performClick();
        LunarLanternMarkActivity mark = Shop.next(choose, LunarLanternMarkActivity.class).get();
        mark.findViewById(R.id.bt_picture).performClick();
        // Photo mode reveals the add-picture button that pickThePhoto clicks.
        assertEquals(View.VISIBLE, mark.findViewById(R.id.im_add).getVisibility());
        // the banner turns to the two sample pictures of photo lamps
        assertEquals(2, bannerPages(mark.findViewById(R.id.iv_introduce)));
        pickThePhoto(mark);

        mark.findViewById(R.id.tv_addShoping).performClick();
        // The cart opens only after the picture upload answers, so the test waits for a started
        // activity before building it.
        await(() -> shadowOf(mark).peekNextStartedActivity() != null);
        OnLineShoppingCartActivity cart = Shop.next(mark, OnLineShoppingCartActivity.class).get();
        ListView rows = cart.findViewById(R.id.swipe_lv);
        // The cart loads its lines asynchronously; one line is expected because this test added
        // only the lamp.
        await(() -> rows.getAdapter().getCount() == 1);
        // getView with a null convertView builds a fresh row, so the row can be read without
        // laying out the list.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("尺寸 ：15cm", ((TextView) row.findViewById(R.id.lantern)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_book_feature)).getText().toString().endsWith("图片定制"));
        // the lamp just added arrives ticked
        assertEquals("合计：¥129.00", text(cart, R.id.tv_price_total));
    }

    static LunarLanternMarkActivity mark(String... options) {
        // Each call uses a fresh choosing screen and clicks the labels in the given order; with no
        // labels, the lamp keeps its default options.
        LunarLanternChooseActivity choose = choose();
        for (String label : options) {
            option(choose.getWindow().getDecorView(), label).performClick();
        }
        choose.findViewById(R.id.fl_create).performClick();
        return Shop.next(choose, LunarLanternMarkActivity.class).get();
    }

    static boolean checked(LunarLanternMarkActivity mark, int id) {
        return ((RadioButton) mark.findViewById(id)).isChecked();
    }

    @Test
    public void aLampOffersOnlyTheModesItsSkuAllowsAndAPhotoModeNeedsAPhoto() {
        Shop.logIn();
        // the tri-colour lamp cannot carry text
        LunarLanternMarkActivity mark = mark("三色");
        // After 三色 is chosen, the text button refuses with a toast, normal mode stays checked, and
        // the text input stays hidden.
        mark.findViewById(R.id.bt_text).performClick();
        assertEquals("当前月球灯不支持此定制", ShadowToast.getTextOfLatestToast());
        assertTrue(checked(mark, R.id.bt_normal));
        assertEquals(View.GONE, mark.findViewById(R.id.cet_content).getVisibility());

        mark.findViewById(R.id.bt_picture).performClick();
        assertTrue(checked(mark, R.id.bt_picture));
        // In photo mode with no photo picked, the add-to-cart click only shows a toast.
        mark.findViewById(R.id.tv_addShoping).performClick();
        assertEquals("您还没添加定制内容，请添加~", ShadowToast.getTextOfLatestToast());
        // Idling first lets any start that the click posted happen, so the null check shows that
        // no screen opened.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(mark).getNextStartedActivity());
    }

    @Test
    public void leavingTextModeWithTextTypedAsksFirst() {
        Shop.logIn();
        LunarLanternMarkActivity mark = mark();
        // Text mode shows the counted input, and getInputContent reads back what is typed into its
        // inner edittext_content.
        mark.findViewById(R.id.bt_text).performClick();
        CountEditText content = mark.findViewById(R.id.cet_content);
        assertEquals(View.VISIBLE, content.getVisibility());
        ((TextView) content.findViewById(R.id.edittext_content)).setText("生日快乐");

        mark.findViewById(R.id.bt_normal).performClick();
        // The negative button keeps text mode and the typed words; the positive button, further
        // down, switches to normal mode, empties the input and hides it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(checked(mark, R.id.bt_text));
        assertEquals("生日快乐", content.getInputContent());

        mark.findViewById(R.id.bt_normal).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(checked(mark, R.id.bt_normal));
        assertEquals("", content.getInputContent());
        assertEquals(View.GONE, content.getVisibility());
    }

    @Test
    public void createOnALampTheShopNoLongerSellsDoesNothing() {
        Shop.logIn();
        // the home row names a product the shop has since taken off: its lamps never arrive
        Intent intent = chooseIntent();
        // Id 999 names no product, so the screen only toasts, and the create click then starts
        // nothing.
        intent.putExtra("id", 999);
        LunarLanternChooseActivity choose = Robolectric.buildActivity(LunarLanternChooseActivity.class, intent).setup().get();
        await(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        choose.findViewById(R.id.fl_create).performClick();
        assertNull(shadowOf(choose).getNextStartedActivity());
    }

    /** A picture gone from the phone before the lamp is added: the upload gives up and says so. */
    @Test
    public void aPictureThatCannotBeUploadedEndsTheWaitWithAMessage() {
        Shop.logIn();
        File photo = Shop.photo("spu_1.png");
        PhoneGallery.holds(photo);
        LunarLanternMarkActivity mark = mark("15cm");
        mark.findViewById(R.id.bt_picture).performClick();
        pickThePhoto(mark);
        // Deleting the file after it is picked leaves the screen holding a path that no longer
        // exists, so the upload started by add-to-cart fails.
        assertTrue(photo.delete());

        mark.findViewById(R.id.tv_addShoping).performClick();
        await(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast, the wait dialog is dismissed and no cart screen has started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(mark).getNextStartedActivity());
    }

    /** The lamp picker's photos reach its grid and folder list only with their refresh; leaving before it harms nothing. */
    @Test
    public void lampPickerListsChangeOnlyWithTheirRefreshEvenAfterLeaving() throws Exception {
        Shop.logIn();
        PhoneGallery.holds(Shop.photo("spu_1.png"));
        LunarLanternMarkActivity mark = mark("15cm");
        mark.findViewById(R.id.bt_picture).performClick();
        // photoGate and pickerListsWaitForTheirRefresh are inherited from AppTestSupport; the
        // fresh one-count latch is set before the click that opens the picker.
        photoGate = new CountDownLatch(1);
        mark.findViewById(R.id.im_add).performClick();
        // The picker is passed on as its controller, without get(), so the shared check decides
        // how to use it.
        ActivityController<PhotoLampPickerActivity> picker = Shop.next(mark, PhotoLampPickerActivity.class);
        pickerListsWaitForTheirRefresh(picker);
    }
}
