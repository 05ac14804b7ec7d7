package com.sytarel.timeprints.editbook;

import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.picker.MDImageManager;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhotoPoolTest extends EditBookTestSupport {

    /** J7b: the overview's photo button lists the book's photos; "add" ticks another phone photo into them. */
    @Test
    public void addAPhonePhotoToTheBooksPhotos() throws Exception {
        registerUser();
        EditBookPageActivity overview = newBook("照片", 3, 2);
        overview.chooseImage(null);
        GalleryVerticalActivity gallery = EditBookTestSupport.<GalleryVerticalActivity>next(overview).get();
        GridView pool = gallery.findViewById(R.id.gallery_grid);
        waitWithClock(() -> pool.getChildCount() == 2);

        photoGate = new CountDownLatch(1);
        gallery.findViewById(R.id.choose_cancel_btn).performClick();
        AddPicGalleryActivity phone = EditBookTestSupport.<AddPicGalleryActivity>next(gallery).get();
        GridView all = phone.findViewById(R.id.gv_photo_list);
        ListView folders = phone.findViewById(R.id.lv_folder_list);
        openPhotoGate();
        // the loaded photos and folders reach the lists only together with their refresh
        assertEquals(all.getCount(), all.getAdapter().getCount());
        assertEquals(folders.getCount(), folders.getAdapter().getCount());
        waitWithClock(() -> all.getChildCount() == 3);
        tap(all, all.getChildAt(2));
        phone.clickComplete(null);
        assertTrue(phone.isFinishing());
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivityForResult().intent, 0, null);

        waitWithClock(() -> pool.getChildCount() == 3);
        assertEquals(3, MDImageManager.getInstance(gallery).getResultList().size());
    }

    /** The hide box takes the photo on a page out of the pool and brings it back; the grid hears of each change with it. */
    @Test
    public void hidingThePhotosOnPagesChangesThePoolOnlyWithItsRefresh() throws Exception {
        registerUser();
        EditBookPageActivity overview = newBook("隐藏", 2, 2);
        EditPageTest.photoOnPage4(overview);
        overview.chooseImage(null);
        GalleryVerticalActivity gallery = EditBookTestSupport.<GalleryVerticalActivity>next(overview).get();
        GridView pool = gallery.findViewById(R.id.gallery_grid);
        CheckBox hide = gallery.findViewById(R.id.chose);
        hide.setChecked(true);
        waitWithClock(() -> pool.getChildCount() == 1);

        hide.performClick();
        Thread.sleep(300);
        assertEquals(pool.getCount(), pool.getAdapter().getCount());
        waitWithClock(() -> pool.getChildCount() == 2);
    }
}
