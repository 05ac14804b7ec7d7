/*
 * Drives the new-book flow in Robolectric, from the craft screen that openCraft returns, through
 * the naming dialog and the photo picker, to the page overview editor that opens after it. Each
 * test first registers a user and puts photos on the device with putPhotos. The checks then read
 * the picker's count label and its strip of ticked photos, the editor's title, the shared
 * MDImageManager pool and the BookManager page list. The order of the ticks decides the order of
 * the pool.
 */
package com.sytarel.timeprints.editbook;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.picker.MDImageManager;
import com.sytarel.timeprints.utils.BookManager;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NewBookTest extends EditBookTestSupport {

    /** Name the book, the templates load, tick phone photos, the skeleton opens in the editor. */
    @Test
    public void nameTemplatesPhotosThenEditor() throws Exception {
        registerUser();
        // putPhotos returns the paths it created, in order, so the later checks can compare pool
        // URLs against them.
        List<String> photos = putPhotos(3, 1200, 900);
        PhotoPickerActivity picker = nameBook(openCraft(1, "软皮故事书"), "夏天");
        tick(picker, 0, 2);
        assertEquals("2", ((TextView) picker.findViewById(R.id.pic_count)).getText().toString());

        picker.findViewById(R.id.btn_next).performClick();
        EditBookPageActivity editor = EditBookTestSupport.<EditBookPageActivity>next(picker).get();
        assertEquals("夏天", ((TextView) editor.findViewById(R.id.title_name)).getText().toString());
        assertEquals(2, MDImageManager.getInstance(editor).getResultList().size());
        assertEquals(photos.get(0), MDImageManager.getInstance(editor).getResultList().get(0).getUrl());
        assertEquals(photos.get(2), MDImageManager.getInstance(editor).getResultList().get(1).getUrl());
        // After the picker hands over, the skeleton for this craft has 16 entries in BookManager's
        // page list.
        assertEquals(16, BookManager.getInstance().getPageList().size());
    }

    /** The name is required and at most ten characters; a second tap unticks a photo. */
    @Test
    public void nameRulesAndUntickingAPhoto() throws Exception {
        registerUser();
        putPhotos(2, 1200, 900);
        CraftIntroActivity craft = openCraft(1, "软皮故事书");
        craft.findViewById(R.id.fl_create).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        // Tapping OK with the field still empty only raises the toast. The dialog must stay up for
        // the next two attempts.
        name.findViewById(R.id.tv_ok_update_book_name).performClick();
        assertEquals("请输入书名^.^", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.et_update_book_name)).setText("一二三四五六七八九十一");
        name.findViewById(R.id.tv_ok_update_book_name).performClick();
        assertEquals("书名不能超过10位^.^", ShadowToast.getTextOfLatestToast());
        assertTrue(name.isShowing());

        // This name is eight characters, within the limit, so confirmName can close the dialog and
        // reach the picker.
        PhotoPickerActivity picker = confirmName(craft, name, "十个字以内的书名");
        tick(picker, 0, 1);
        // A second tick on index 0 unticks it, which leaves only photo 1: the count label reads 1
        // and the strip adapter holds one item.
        tick(picker, 0);
        assertEquals("1", ((TextView) picker.findViewById(R.id.pic_count)).getText().toString());
        assertEquals(1, ((RecyclerView) picker.findViewById(R.id.myRecyclerview)).getAdapter().getItemCount());
    }

    /** The phone's photos reach the picker's grid and folder list only with their refresh; leaving before it harms nothing. */
    @Test
    public void pickerListsChangeOnlyWithTheirRefreshEvenAfterLeaving() throws Exception {
        registerUser();
        putPhotos(3, 1200, 900);
        CraftIntroActivity craft = openCraft(1, "软皮故事书");
        craft.findViewById(R.id.fl_create).performClick();
        // The one-count latch must be assigned before openPicker, so that the picker opened there
        // runs against this gate and not a stale one.
        photoGate = new CountDownLatch(1);
        // The controller, and not just the activity, is handed on, so the helper can step the
        // picker's lifecycle, including leaving it before the refresh.
        ActivityController<PhotoPickerActivity> picker = openPicker(craft, ShadowDialog.getLatestDialog(), "秋天");
        pickerListsWaitForTheirRefresh(picker);
    }
}
