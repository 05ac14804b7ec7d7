package com.sytarel.timeprints.editbook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.bean.bookTemplate.BookTemplate;
import com.sytarel.timeprints.editbook.fragment.EditBookTab2Fragment;
import com.sytarel.timeprints.editbook.picker.MDImageManager;
import com.sytarel.timeprints.editbook.utils.MyVerticalImageBoxView;
import com.sytarel.timeprints.editbook.utils.MyVerticalPageView;
import com.sytarel.timeprints.utils.BookManager;
import com.sytarel.timeprints.utils.TabIndicatorUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditPageTest extends EditBookTestSupport {

    static List<MyVerticalImageBoxView> boxes(EditBookVerticalActivity page) {
        return ((MyVerticalPageView) page.findViewById(R.id.choose_template_view)).getImageBoxViews();
    }

    /** Picks the page's template with this many photo boxes and no text on the template tab. */
    static void chooseTemplate(EditBookVerticalActivity page, int photoBoxes) {
        TabLayout tabs = page.findViewById(R.id.tabtop);
        tabs.getTabAt(1).select();
        waitWithClock(() -> page.getFragments().get(1).getView() != null);
        List<BookTemplate> offered = ((EditBookTab2Fragment) page.getFragments().get(1)).getTemplateList(4);
        int index = -1;
        for (int i = 0; i < offered.size(); i++) {
            if (offered.get(i).getImageBoxCount() == photoBoxes && offered.get(i).getTextBoxCount() == 0) {
                index = i;
            }
        }
        RecyclerView list = page.getFragments().get(1).getView().findViewById(R.id.edit_lv);
        list.scrollToPosition(index);
        int shown = index;
        waitWithClock(() -> list.findViewHolderForAdapterPosition(shown) != null);
        list.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.rel_item_parent).performClick();
        waitWithClock(() -> boxes(page).size() == photoBoxes);
    }

    /** A photo of the pool dragged onto a box of the page, shown there once loaded. */
    static void placePhoto(EditBookVerticalActivity page, int box, ImageBeanData photo) {
        dropOn(boxes(page).get(box), new Intent().putExtra("imageBeanData", photo));
        waitWithClock(() -> boxes(page).get(box).getImageView().getDrawable() != null);
    }

    /** The box menu of the page editor (tap on a photo box), its entry with this id tapped. */
    static void boxMenu(EditBookVerticalActivity page, int box, int entry) {
        boxes(page).get(box).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(entry).performClick();
    }

    /** A photo put on page 4 through the page editor, back on the overview. */
    static void photoOnPage4(EditBookPageActivity overview) {
        EditBookVerticalActivity page = openPage(overview, 4);
        EditPageTest.placePhoto(page, 0, MDImageManager.getInstance(page).getResultList().get(0));
        page.onBackPressed();
        shadowOf(overview).receiveResult(shadowOf(overview).getNextStartedActivityForResult().intent, 0, null);
    }

    static BookData page4() {
        return BookManager.getInstance().getPageList().get(4);
    }

    /** Choose a two-photo template, drop a pool photo in, rotate it, drag it to the other box. */
    @Test
    public void templatePlaceRotateAndSwapPhotos() throws Exception {
        registerUser();
        EditBookPageActivity overview = newBook("相册", 3, 3);
        EditBookVerticalActivity page = openPage(overview, 4);
        chooseTemplate(page, 2);

        ImageBeanData photo = MDImageManager.getInstance(page).getResultList().get(1);
        placePhoto(page, 0, photo);
        assertEquals(photo.getUrl(), page4().getImgBeanList().get(0).getUrl());

        boxMenu(page, 0, R.id.group_chat);
        assertEquals(90, page4().getImgBeanList().get(0).getUploadData().getRotation());

        // a drag from one box to the other, as MyVerticalPageView.startDrag packs it
        boxes(page).get(0).getImageView().setFloat();
        Intent fromBox = new Intent().putExtra("state", 1).putExtra("imageIndex", 0)
                .putExtra("imageBeanData", boxes(page).get(0).getImageView().getData());
        dropOn(boxes(page).get(1), fromBox);
        assertEquals(photo.getUrl(), page4().getImgBeanList().get(1).getUrl());
        assertNull(page4().getImgBeanList().get(0).getUrl());

        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /** "edit" in the box menu opens the crop screen; a turn made there is on the page when done. */
    @Test
    public void cropScreenTurnReachesThePage() throws Exception {
        registerUser();
        EditBookPageActivity overview = newBook("裁剪", 2, 2);
        EditBookVerticalActivity page = openPage(overview, 4);
        chooseTemplate(page, 1);
        placePhoto(page, 0, MDImageManager.getInstance(page).getResultList().get(0));

        boxMenu(page, 0, R.id.add_friend);
        EditPhotoVerticalActivity crop = EditBookTestSupport.<EditPhotoVerticalActivity>next(page).get();
        waitWithClock(() -> ((ImageView) crop.findViewById(R.id.cv_crop_image)).getDrawable() != null);
        crop.findViewById(R.id.layout_ratate).performClick();
        crop.findViewById(R.id.report_title).findViewById(R.id.right).performClick();
        assertTrue(crop.isFinishing());

        ImageBeanData placed = page4().getImgBeanList().get(0);
        assertEquals(90, placed.getUploadData().getRotation());
        assertEquals(90, placed.getLocalData().getRotation());
        assertTrue(placed.isEdit());
    }

    /**
     * Picks the first photo in the gallery that {@code from} opened, once {@code count} photos show, and
     * hands the pick back to {@code from}.
     */
    static GalleryVerticalActivity pickFirstPhoto(Activity from, int count) {
        GalleryVerticalActivity gallery = EditBookTestSupport.<GalleryVerticalActivity>next(from).get();
        GridView photos = gallery.findViewById(R.id.gallery_grid);
        waitWithClock(() -> photos.getChildCount() == count);
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        return gallery;
    }

    /** A turn on the crop screen is dropped when another photo is chosen there: the new photo is saved unturned. */
    @Test
    public void cropScreenRepickForgetsTheTurn() throws Exception {
        registerUser();
        EditBookPageActivity overview = newBook(1, "软皮故事书", "重选", 2, 2, 1000, 1400);
        EditBookVerticalActivity page = openPage(overview, 4);
        chooseTemplate(page, 3);
        placePhoto(page, 2, MDImageManager.getInstance(page).getResultList().get(0));

        boxMenu(page, 2, R.id.add_friend);
        EditPhotoVerticalActivity crop = EditBookTestSupport.<EditPhotoVerticalActivity>next(page).get();
        ImageView shown = crop.findViewById(R.id.cv_crop_image);
        waitWithClock(() -> shown.getDrawable() != null);
        Drawable first = shown.getDrawable();
        crop.findViewById(R.id.layout_ratate).performClick();

        crop.findViewById(R.id.layout_choose).performClick();
        pickFirstPhoto(crop, 1); // the photo not yet in the book
        waitWithClock(() -> shown.getDrawable() != null && shown.getDrawable() != first);
        crop.findViewById(R.id.report_title).findViewById(R.id.right).performClick();

        ImageBeanData placed = page4().getImgBeanList().get(2);
        assertEquals(MDImageManager.getInstance(page).getResultList().get(1).getUrl(), placed.getUrl());
        assertEquals(0, placed.getUploadData().getRotation());
        assertEquals(0, placed.getLocalData().getRotation());
    }

    /** Replace from the box menu: a tall photo fits a narrow box of the page without the low-resolution warning. */
    @Test
    public void replaceJudgesThePhotoAgainstTheTappedBox() throws Exception {
        registerUser();
        EditBookPageActivity overview = newBook(1, "软皮故事书", "换图", 2, 2, 1000, 1400);
        EditBookVerticalActivity page = openPage(overview, 4);
        chooseTemplate(page, 3);

        boxMenu(page, 2, R.id.add_phone_friend);
        GalleryVerticalActivity gallery = pickFirstPhoto(page, 2);
        assertTrue(gallery.isFinishing());

        ImageBeanData chosen = (ImageBeanData) shadowOf(gallery).getResultIntent().getSerializableExtra("imgBean");
        waitWithClock(() -> chosen.getUrl().equals(page4().getImgBeanList().get(2).getUrl()));
    }

    /** TabIndicatorUtils spaces the line of each of the page editor's tabs evenly. */
    @Test
    public void theTabLinesTakeTheIndicatorMargins() throws Exception {
        registerUser();
        EditBookVerticalActivity page = openPage(newBook("标签", 2, 2), 4);
        TabLayout tabs = page.findViewById(R.id.tabtop);
        tabs.setTag("页面");
        tabs.layout(0, 0, 600, 80);

        TabIndicatorUtils.setIndicatorNew(tabs, 14);
        tabs.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        for (int i = 0; i < tabs.getTabCount(); i++) {
            LinearLayoutCompat.LayoutParams line = (LinearLayoutCompat.LayoutParams)
                    tabs.getTabAt(i).getCustomView().findViewById(R.id.view_tab_line).getLayoutParams();
            assertTrue(line.leftMargin > 0);
            assertEquals(line.leftMargin, line.rightMargin);
        }
    }
}
