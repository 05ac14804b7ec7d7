package com.sytarel.timeprints.editbook;

import android.widget.GridView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.picker.MDImageManager;

import org.junit.Test;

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

        gallery.findViewById(R.id.choose_cancel_btn).performClick();
        AddPicGalleryActivity phone = EditBookTestSupport.<AddPicGalleryActivity>next(gallery).get();
        GridView all = phone.findViewById(R.id.gv_photo_list);
        waitWithClock(() -> all.getChildCount() == 3);
        tap(all, all.getChildAt(2));
        phone.clickComplete(null);
        assertTrue(phone.isFinishing());
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivityForResult().intent, 0, null);

        waitWithClock(() -> pool.getChildCount() == 3);
        assertEquals(3, MDImageManager.getInstance(gallery).getResultList().size());
    }
}
