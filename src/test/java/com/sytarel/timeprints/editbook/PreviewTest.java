/*
 * Tests the preview opened by the overview's preView: stepping through labelled spreads with
 * clickAfter and clickPrevious, and sharing, after which the book can be fetched again through
 * selectShareBookById. openPreview waits for the page label to be filled, since it is set after
 * the activity starts. The sharing test reads ConstantUtil.bookId once sharing has run, then
 * registers again before the lookup, so the book is read back after a fresh registration.
 */
package com.sytarel.timeprints.editbook;

import android.view.View;
import android.widget.TextView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.network.response.BookWithTextResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PreviewTest extends EditBookTestSupport {

    static PreviewActivity1 openPreview(EditBookPageActivity overview) {
        overview.preView(null);
        PreviewActivity1 preview = EditBookTestSupport.<PreviewActivity1>next(overview).get();
        // The label is empty until the first spread is bound, so an empty label means the preview
        // is not ready yet.
        waitWithClock(() -> !pageLabel(preview).isEmpty());
        return preview;
    }

    static String pageLabel(PreviewActivity1 preview) {
        return ((TextView) preview.findViewById(R.id.tv_page_desp)).getText().toString();
    }

    /** The preview opens on the cover and pages spread by spread to the last one. */
    @Test
    public void previewPagesThroughTheBook() throws Exception {
        registerUser();
        EditBookPageActivity overview = newBook("预览", 2, 2);
        PreviewActivity1 preview = openPreview(overview);
        assertEquals("预览", ((TextView) preview.findViewById(R.id.tv_preview)).getText().toString());
        assertEquals("封面", pageLabel(preview));
        preview.clickAfter(null);
        assertEquals("折页-扉页", pageLabel(preview));
        preview.clickAfter(null);
        assertEquals("2-3页", pageLabel(preview));
        // From 2-3, five steps pass 4-5, 6-7, 8-9 and 10-11 and land on the closing spread.
        // Reaching it raises the last-page toast.
        for (int i = 0; i < 5; i++) {
            preview.clickAfter(null);
        }
        assertEquals("版权页-后折页", pageLabel(preview));
        assertEquals("已经是最后页了", ShadowToast.getTextOfLatestToast());
        // At the last spread, clickAfter leaves the label unchanged, and one clickPrevious goes
        // back to 10-11.
        preview.clickAfter(null);
        assertEquals("版权页-后折页", pageLabel(preview));
        preview.clickPrevious(null);
        assertEquals("10-11页", pageLabel(preview));

        preview.findViewById(R.id.preview_close).performClick();
        assertTrue(preview.isFinishing());
    }

    /** Share to WeChat from the preview uploads the book and makes it public for other readers. */
    @Test
    public void shareMakesTheUploadedBookPublic() throws Exception {
        registerUser();
        EditBookPageActivity overview = newBook("分享", 2, 2);
        EditPageTest.photoOnPage4(overview);
        PreviewActivity1 preview = openPreview(overview);

        // The more menu opens a popup. Its share_friend entry then replaces it with the
        // share-target popup, which is why getLatestPopupWindow is read again at 620.
        preview.showPopupWindow(preview.findViewById(R.id.iv_more));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.share_friend).performClick();
        View shareTo = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shareTo.findViewById(R.id.tv_layout_add_dialog_weixin).performClick();
        // Two dialogs follow the WeChat choice, and both must be confirmed before the upload and
        // the public step run.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_print_resume).performClick();
        // the book is made public first; WeChat itself can't be had here and its stand-in fails
        waitWithClock(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        // The id is read only after the failure toast, once sharing has set it, and before
        // registerUser runs again.
        int bookId = ConstantUtil.bookId;

        registerUser();
        AtomicReference<BookWithTextResponse> seen = new AtomicReference<>();
        // The request is sent with the saved id as a string. Its callback only fills the
        // reference, and the test waits on that.
        BookRequest.selectShareBookById(0, "" + bookId, new OkHttpClientManager.ResultCallback<BookWithTextResponse>() {
            @Override
            public void onError(Exception e) {
                // Any request error is rethrown as an AssertionError.
                throw new AssertionError(e);
            }

            @Override
            public void onResponse(BookWithTextResponse response) {
                seen.set(response);
            }
        });
        waitWithClock(() -> seen.get() != null);
        assertEquals("分享", seen.get().getBook().getName());
        // A non-zero id shows the lookup found a stored book and not an empty one.
        assertNotEquals(0, seen.get().getBook().getBookId());
    }
}
