/*
 * Robolectric tests for reading a shared book in BookTextActivity: liking it, commenting, sharing,
 * the photo grid, page-by-page preview, saving a shown photo to the gallery, and sharing one's own
 * book from the cart preview. Each test first builds its data on the server through Shop. It then
 * drives the activities by clicking views and checks both the UI and the server. Waits go through
 * Shop.await, which runs the main looper until a condition holds. shared() reads the book back
 * from the server, and several tests poll it until a change has been stored.
 */
package com.sytarel.timeprints.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sytarel.timeprints.AppTestSupport;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.discover.DiscoverCommentActivity;
import com.sytarel.timeprints.editbook.BookTextActivity;
import com.sytarel.timeprints.editbook.DynamicPreviewActivity;
import com.sytarel.timeprints.editbook.bean.shoppingcart.OnLineShoppingCartActivity;
import com.sytarel.timeprints.editbook.picker.ui.MDPhotoBrowserStyleNewActivity;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.network.response.BookWithTextResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;

import org.junit.Test;

import java.io.File;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.sytarel.timeprints.shop.Shop.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReadTest extends AppTestSupport {

    /**
     * Fetches a book's share view as the logged-in user and blocks until the reply arrives. An
     * error reply is thrown from Reply.get as an AssertionError.
     */
    static BookWithTextResponse shared(int bookId) {
        final Shop.Reply<BookWithTextResponse> reply = new Shop.Reply<>();
        BookRequest.selectShareBookById(Shop.userId(), "" + bookId, new OkHttpClientManager.ResultCallback<BookWithTextResponse>() {
            public void onError(Exception e) {
                reply.error = e;
            }

            public void onResponse(BookWithTextResponse r) {
                reply.value = r;
            }
        });
        return reply.get();
    }

    /** Another user's shared book, opened as the feed and my works open it (openBookTextActivity). */
    static BookTextActivity readOthersBook(String name) {
        // The first login creates the account that owns and shares the book. The second login
        // switches to a fresh account, so the book is read as someone else's, with that second
        // user's like state.
        Shop.logIn();
        int bookId = Shop.book(name, 11, 14, Shop.SOFT, true);
        Shop.logIn();
        BookWithTextResponse book = shared(bookId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookTextActivity.class);
        intent.putExtra("book", book.getBook());
        intent.putExtra("userId", book.getUser().getUserId());
        intent.putExtra("bookId", book.getBook().getBookId());
        intent.putExtra("shareUrl", book.getShareUrl());
        intent.putExtra("userdynamicId", book.getBook().getUserdynamicId());
        intent.putExtra("like", book.isFavorite());
        // setup() runs the activity through create, start and resume with this intent, so its
        // views are ready when this returns.
        return Robolectric.buildActivity(BookTextActivity.class, intent).setup().get();
    }

    static PopupWindow popup() {
        // Returns the most recently created popup window of the application. Callers must open
        // their popup just before calling this.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void menu(BookTextActivity read, int model) {
        // The right title button opens the menu popup. The given id then picks an item inside that
        // popup, such as model1 for the preview or model2 for the photo grid.
        read.findViewById(R.id.rl_right_btn2).performClick();
        popup().getContentView().findViewById(model).performClick();
    }

    static RecyclerView photoGrid(BookTextActivity read) {
        // Waits until the grid exists, its adapter reports three items and three child views are
        // laid out. Three matches the three pictures that Shop.book uploads and spreads over the
        // inner pages.
        await(() -> {
            RecyclerView grid = read.findViewById(R.id.rl_photo);
            return grid != null && grid.getAdapter().getItemCount() == 3 && grid.getChildCount() == 3;
        });
        return read.findViewById(R.id.rl_photo);
    }

    /**
     * Reads another user's book: the page loaded, the like, the comment screen, the share popup
     * and the photo grid.
     */
    @Test
    public void aSharedBookIsReadLikedCommentedSharedAndSeenAsPhotos() {
        BookTextActivity read = readOthersBook("秋天");
        WebView page = read.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("wx_share.html?bookId=" + read.getIntent().getIntExtra("bookId", 0)));
        assertEquals("点赞", text(read, R.id.tv_start));

        // The label changes at once. The await below then polls the server until the like has been
        // stored for the reading user.
        read.findViewById(R.id.rl_add_good).performClick();
        assertEquals("已赞", text(read, R.id.tv_start));
        await(() -> shared(read.getIntent().getIntExtra("bookId", 0)).isFavorite());

        read.findViewById(R.id.rl_comment).performClick();
        // getNextStartedActivity removes the intent from the queue, so a later check of started
        // activities will not see the comment screen.
        Intent comment = shadowOf(read).getNextStartedActivity();
        assertEquals(DiscoverCommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals(read.getIntent().getIntExtra("userdynamicId", -1), comment.getIntExtra("userdynamicId", 0));

        read.findViewById(R.id.rl_share).performClick();
        assertTrue(popup().isShowing());
        assertEquals(View.VISIBLE, popup().getContentView().findViewById(R.id.ll_layout_invite_share_weixin).getVisibility());
        // The share popup is dismissed before the menu opens a new popup, which popup() then
        // returns.
        popup().dismiss();

        menu(read, R.id.model2);
        assertEquals(3, photoGrid(read).getAdapter().getItemCount());
    }

    @Test
    public void theBookFlipsSpreadBySpread() {
        BookTextActivity read = readOthersBook("翻书");
        menu(read, R.id.model1);
        // The preview is started asynchronously, so the test waits for the intent before Shop.next
        // consumes it.
        await(() -> shadowOf(read).peekNextStartedActivity() != null);
        DynamicPreviewActivity preview = Shop.next(read, DynamicPreviewActivity.class).get();
        await(() -> !text(preview, R.id.tv_page_desp).isEmpty());
        assertEquals("翻书", text(preview, R.id.tv_preview));
        assertEquals("封面", text(preview, R.id.tv_page_desp));
        assertEquals(View.INVISIBLE, preview.findViewById(R.id.img_previous).getVisibility());
        preview.findViewById(R.id.img_next).performClick();
        assertEquals("折页-扉页", text(preview, R.id.tv_page_desp));
        preview.findViewById(R.id.img_next).performClick();
        assertEquals("2-3页", text(preview, R.id.tv_page_desp));
        // 14 inner pages: cover, flap, seven spreads, colophon
        for (int i = 0; i < 7; i++) {
            // The preview starts at the cover, and two clicks reach "2-3". These seven more clicks
            // pass 4-5, 6-7, 8-9, 10-11, 12-13 and 14-15, and the seventh lands on the colophon
            // spread.
            preview.findViewById(R.id.img_next).performClick();
        }
        assertEquals("版权页-后折页", text(preview, R.id.tv_page_desp));
        assertEquals("已经是最后页了", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, preview.findViewById(R.id.img_next).getVisibility());
        preview.findViewById(R.id.img_previous).performClick();
        // Going back one step from the last spread gives the last inner spread again.
        assertEquals("14-15页", text(preview, R.id.tv_page_desp));
    }

    @Test
    public void theShownPhotoIsSavedToTheGallery() {
        BookTextActivity read = readOthersBook("照片");
        menu(read, R.id.model2);
        RecyclerView grid = photoGrid(read);
        // Clicking the first cell's image opens the photo browser at the first photo.
        grid.getChildAt(0).findViewById(R.id.iv_show).performClick();
        MDPhotoBrowserStyleNewActivity photos = Shop.next(read, MDPhotoBrowserStyleNewActivity.class).get();
        assertEquals("1", text(photos, R.id.current_index));
        assertEquals("/3", text(photos, R.id.currentPage));
        // the number stands before the total: "1/3"
        assertTrue(photos.findViewById(R.id.current_index).getRight() <= photos.findViewById(R.id.currentPage).getLeft());

        // the first photo (32x16) is shown: it is the one saved
        assertEquals("32x16", saveShownPhoto(photos));
        ((ViewPager) photos.findViewById(R.id.pager)).setCurrentItem(2);
        // Item 2 of the pager is the third photo, which is 40x30 pixels.
        assertEquals("40x30", saveShownPhoto(photos));
    }

    /** Save from the picture menu; answers the size of the picture that reached the gallery. */
    static String saveShownPhoto(MDPhotoBrowserStyleNewActivity photos) {
        File gallery = new File(Environment.getExternalStorageDirectory(), "dearxy");
        // Counts the gallery files before saving, treating a missing folder as zero, so the check
        // below sees exactly one new file.
        int before = gallery.exists() ? gallery.list().length : 0;
        // Clears earlier toasts, so the wait below only succeeds on a toast raised by this save.
        ShadowToast.reset();
        photos.findViewById(R.id.tv_share).performClick();
        assertEquals("保存到相册", text(popup().getContentView(), R.id.tv_add));
        popup().getContentView().findViewById(R.id.tv_add).performClick();
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = gallery.listFiles();
        assertEquals(before + 1, saved.length);
        // Sorts the files by path and decodes the one that sorts last as the picture just saved.
        // For example, a 32x16 picture gives "32x16".
        java.util.Arrays.sort(saved);
        Bitmap picture = BitmapFactory.decodeFile(saved[saved.length - 1].getPath());
        return picture.getWidth() + "x" + picture.getHeight();
    }

    /**
     * Shares one's own private book from the cart's preview title bar and checks that the server
     * marks it public.
     */
    @Test
    public void sharingOnesOwnBookFromTheCartPreviewMakesItPublicFirst() {
        Shop.logIn();
        int bookId = Shop.book("私藏", 11, 14, Shop.SOFT, false);
        OnLineShoppingCartActivity cart = CartTest.cart(1);
        CartTest.row(cart, 0).findViewById(R.id.book_cover).performClick();
        await(() -> shadowOf(cart).peekNextStartedActivity() != null);
        DynamicPreviewActivity preview = Shop.next(cart, DynamicPreviewActivity.class).get();
        assertEquals("私藏", text(preview, R.id.tv_preview));
        // The book was made with share set to false, so it starts out private on the server.
        assertFalse(shared(bookId).getBook().isPublic());

        ViewGroup title = preview.findViewById(R.id.rl_preview_title);
        // Clicks the last child of the preview title bar, which opens the share popup.
        title.getChildAt(title.getChildCount() - 1).performClick();
        popup().getContentView().findViewById(R.id.tv_layout_add_dialog_weixin).performClick();
        // Polls the server until the share has made the book public.
        await(() -> shared(bookId).getBook().isPublic());
    }
}
