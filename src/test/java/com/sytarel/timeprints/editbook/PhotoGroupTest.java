/*
 * Tests the photo grouping screen opened from the overview's centre menu. A slot in the myPage
 * grid is tapped, then the first thumbnail of the strip, and that photo is assigned to the slot's
 * page. pic_count counts the photos left in the strip. Back either writes the grouping into
 * BookManager's pages or, when a page's photo count has no template, stays on the screen with a
 * toast.
 */
package com.sytarel.timeprints.editbook;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.picker.MDImageManager;
import com.sytarel.timeprints.utils.BookManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhotoGroupTest extends EditBookTestSupport {

    /**
     * Taps the add_phone_friend entry of the centre popup, then waits until the strip has bound
     * its first thumbnails.
     */
    static PhotoGroupActivity openGrouping(EditBookPageActivity overview) {
        overview.findViewById(R.id.ll_center).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.add_phone_friend).performClick();
        PhotoGroupActivity group = EditBookTestSupport.<PhotoGroupActivity>next(overview).get();
        waitWithClock(() -> ((RecyclerView) group.findViewById(R.id.myRecyclerview)).getChildCount() > 0);
        return group;
    }

    /** Taps the page at this place of the grouping grid, then the first photo of the strip. */
    static void putFirstPhotoOn(PhotoGroupActivity group, int page) {
        ((ViewGroup) group.findViewById(R.id.myPage)).getChildAt(page).performClick();
        RecyclerView strip = group.findViewById(R.id.myRecyclerview);
        // The first child is always tapped. An assigned photo leaves the strip, so the next call
        // picks the next pool photo.
        strip.getChildAt(0).findViewById(R.id.img).performClick();
        // Waits until the strip has finished relaying out after the removal, so the next
        // getChildAt(0) sees the updated list.
        waitWithClock(() -> !strip.isComputingLayout());
    }

    /** Photos tapped onto the cover and a page are grouped; back makes them the book's pages. */
    @Test
    public void groupPhotosOntoPages() throws Exception {
        registerUser();
        EditBookPageActivity overview = newBook("分组", 3, 3);
        List<ImageBeanData> pool = MDImageManager.getInstance(overview).getResultList();
        PhotoGroupActivity group = openGrouping(overview);
        TextView left = group.findViewById(R.id.pic_count);
        assertEquals("3", left.getText().toString());

        putFirstPhotoOn(group, 0);
        putFirstPhotoOn(group, 4);
        assertEquals("1", left.getText().toString());

        group.onBackPressed();
        assertTrue(group.isFinishing());
        assertEquals(pool.get(0).getUrl(), BookManager.getInstance().getPageList().get(0).getImgBeanList().get(0).getUrl());
        assertEquals(pool.get(1).getUrl(), BookManager.getInstance().getPageList().get(4).getImgBeanList().get(0).getUrl());
    }

    /** No cover template holds two photos: back is refused with the reason. */
    @Test
    public void backIsRefusedWhileAPageHasNoTemplate() throws Exception {
        registerUser();
        EditBookPageActivity overview = newBook("分组", 2, 2);
        PhotoGroupActivity group = openGrouping(overview);
        // Two photos go onto slot 0, the front cover. With no two-photo cover template, back is
        // refused and the toast names both the cover and the count.
        putFirstPhotoOn(group, 0);
        putFirstPhotoOn(group, 0);
        group.onBackPressed();
        assertFalse(group.isFinishing());
        assertEquals("前封面暂时没有2张图片的模板", ShadowToast.getTextOfLatestToast());
    }
}
