/*
 * Test fixtures that create accounts, addresses, cart lines, orders and books on the server
 * through the app's own request classes. Each asynchronous request pairs a callback with a Reply,
 * and Reply.get blocks through await, which runs the main looper until the callback fires or ten
 * seconds pass. logIn stores the token and user in UserDataManeger. userId and the later helpers
 * read the user from there, so logIn must come first. book() creates a book, uploads photos,
 * builds pages from the server's templates, saves the book, puts it in the cart and can share it.
 * next() launches an activity the way the system would from a recorded intent.
 */
package com.sytarel.timeprints.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.sytarel.timeprints.User;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.editbook.bean.book.Book;
import com.sytarel.timeprints.editbook.bean.book.Page;
import com.sytarel.timeprints.editbook.bean.bookTemplate.BookTemplate;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBean;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBox;
import com.sytarel.timeprints.editbook.bean.bookTemplate.TextBox;
import com.sytarel.timeprints.login.Accounts;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.network.request.LoginRequest;
import com.sytarel.timeprints.model.Order;
import com.sytarel.timeprints.network.request.MakeOrderByShoppingCartRequest;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.AddressListResponse;
import com.sytarel.timeprints.network.response.MakeOrderResponse;
import com.sytarel.timeprints.network.response.BookTemplateResponse;
import com.sytarel.timeprints.network.response.ErrResponse;
import com.sytarel.timeprints.network.response.LanternRequest;
import com.sytarel.timeprints.network.response.LanternTypeResponse;
import com.sytarel.timeprints.network.response.LoginResponse;
import com.sytarel.timeprints.network.response.QiniuTokenResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Accounts, books, addresses and cart lines made through the app's own request classes. */
final class Shop {

    /**
     * Every account made by logIn uses this one password.
     */
    static final String PASSWORD = "secret123";
    /**
     * Seeded from the clock in microseconds modulo 90,000,000, so separate runs start from
     * different phone numbers. Increments are atomic.
     */
    private static final AtomicLong PHONES = new AtomicLong(System.nanoTime() / 1000 % 90000000L);

    private Shop() {
    }

    /** One reply of an asynchronous request. */
    static final class Reply<T> {
        T value;
        Exception error;

        /**
         * A reply counts as done only once a value or an error has been set. A callback that
         * delivers a null value with no error never finishes, and await fails after ten seconds.
         */
        boolean done() {
            return value != null || error != null;
        }

        /**
         * Blocks until done, then throws any error as an AssertionError, so a failed request fails
         * the test.
         */
        T get() {
            await(this::done);
            if (error != null) {
                throw new AssertionError(error);
            }
            return value;
        }
    }

    /**
     * Runs the main looper, letting its clock move on (the app posts delayed work), until the
     * condition holds; HTTP replies arrive from other threads meanwhile.
     */
    static void await(BooleanSupplier condition) {
        // The deadline uses wall-clock time, not the looper's clock, which idleFor moves forward.
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before any idling, so a condition that already holds returns at
        // once.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            // Advances the main looper's clock by 100 ms and runs the work that falls due in that
            // time, including delayed posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // A real pause lets the HTTP threads deliver their callbacks between looper steps.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static String newPhone() {
        // Produces eight zero-padded digits after "137". For example, a counter value of 12345
        // gives "13700012345".
        return "137" + String.format("%08d", PHONES.incrementAndGet() % 100000000L);
    }

    /** Registers an account (the server hands the SMS code back) and logs it in as LoginActivity does. */
    static User logIn() {
        String phone = newPhone();
        Accounts.register(phone, PASSWORD);
        final Reply<LoginResponse> login = new Reply<>();
        LoginRequest.login(phone, PASSWORD, "", new OkHttpClientManager.ResultCallback<LoginResponse>() {
            public void onError(Exception e) {
                login.error = e;
            }

            public void onResponse(LoginResponse r) {
                login.value = r;
            }
        });
        // The second login.get() returns the stored reply without waiting again.
        User user = login.get().getUser();
        user.setPhoneNo(phone);
        UserDataManeger.getInstance().saveUserToken(login.get().getToken());
        UserDataManeger.getInstance().seveUserInfo(user);
        return user;
    }

    static int userId() {
        // The stored user id is a long and is narrowed to an int here.
        return (int) UserDataManeger.getInstance().getUserInfo().getUserId();
    }

    static void addAddress(String addressee, String areaCode, String isDefault) {
        final Reply<BaseResponse> reply = new Reply<>();
        // Street, postcode and phone are fixed. Only the addressee, area code and default flag
        // vary, and the flag is passed as a string such as "1".
        MineRequest.addAddress(areaCode, "幸福路1号", "100000", "13900000000", addressee, isDefault,
                new MDBaseResponseCallBack<BaseResponse>() {
                    public void onError(Exception e) {
                        reply.error = e;
                    }

                    public void onResponse(BaseResponse r) {
                        reply.value = r;
                    }
                });
        // Waits so the address exists on the server before the caller goes on.
        reply.get();
    }

    /** A lamp of the catalogue put into the cart as the lamp screen does; returns the cart id. */
    static int lampInCart(int skuId, String text) {
        final Reply<LanternTypeResponse> reply = new Reply<>();
        LanternRequest.addSkuToShoppingCart(skuId, 2, 1, text, new MDBaseResponseCallBack<LanternTypeResponse>() {
            public void onError(Exception e) {
                reply.error = e;
            }

            public void onResponse(LanternTypeResponse r) {
                reply.value = r;
            }
        });
        // The cart id is read from the reply's result, and unpaidOrder uses it to place the order.
        return reply.get().getResult().getShoppingCartId();
    }

    /**
     * An unpaid order of one text lamp (129, 10 off over 99) to the user's new default address,
     * placed through the cart's order request with ZTO as courier.
     */
    static Order unpaidOrder(int payType) {
        // The address is added first so that the address list fetched below contains it.
        addAddress("王五", "110105", "1");
        int cartId = lampInCart(102, "一路顺风");
        final Reply<AddressListResponse> addresses = new Reply<>();
        MineRequest.getAddressList(new MDBaseResponseCallBack<AddressListResponse>() {
            public void onError(Exception e) {
                addresses.error = e;
            }

            public void onResponse(AddressListResponse r) {
                addresses.value = r;
            }
        });
        MakeOrderByShoppingCartRequest request = new MakeOrderByShoppingCartRequest();
        request.setUserId(userId());
        // The cart line is sent as a JSON string. A cart id of 57 gives
        // [{"type":"2","shoppingCartId":57}].
        request.setShoppingCartIdsStr("[{\"type\":\"2\",\"shoppingCartId\":" + cartId + "}]");
        request.setPayType(payType);
        // Uses the first address in the server's list.
        request.setAddressId(addresses.get().getAddressList().get(0).getAddressId());
        request.setExpressCompanyId(2);
        final Reply<MakeOrderResponse> made = new Reply<>();
        MineRequest.makeOrderByShoppingCart(request, new OkHttpClientManager.ResultCallback<MakeOrderResponse>() {
            public void onError(Exception e) {
                made.error = e;
            }

            public void onResponse(MakeOrderResponse r) {
                made.value = r;
            }
        });
        // A reply code other than 0 fails the test, showing the server's message.
        assertEquals(made.get().getMsg(), 0, made.get().getCode());
        // getMyOrderFirst is called synchronously, and the first order in its result is returned.
        return MineRequest.getMyOrderFirst("1").getResult().get(0);
    }

    /** Pictures of the catalogue used as phone photos: 32x16, 16x16 and 40x30 pixels. */
    static final String[] PHOTOS = {"banner_1.png", "booktype_11.png", "tpl_landscape_1.png"};

    /** A phone photo: a copy of a catalogue picture on the device. */
    static File photo(String picture) {
        try {
            // The copy goes into the app's cache folder and overwrites any earlier copy of the
            // same name. The source path is relative to the working directory, and an IOException
            // fails the test.
            File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), picture);
            Files.copy(new File("stubs/stubserver/img/" + picture).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Crafts as {techniqueId, paperId, filmId, bindingId, containsPvc}: a soft cover story book... */
    static final int[] SOFT = {1, 1, 1, 1, 0};
    /** ...and a hardback (art paper with PVC, no film, binding 3). */
    static final int[] HARDBACK = {2, 3, 1, 3, 1};

    /**
     * A book of the given book type with {@code pages} inner pages, uploaded as the editor does
     * (addbook, a photo through the upload token, modibook), put into the cart with its craft (which
     * the server records as the book's craft) and, when asked, shared into the feed.
     */
    static int book(String name, int bookType, int pages, int[] craft, boolean share) {
        final int userId = userId();
        final Reply<String> created = new Reply<>();
        BookRequest.createBook(userId, bookType, pages, new MDBaseResponseCallBack<String>() {
            public void onError(Exception e) {
                created.error = e;
            }

            public void onResponse(String r) {
                created.value = r;
            }
        });
        // The create reply is a raw JSON string, and the new book's id is read from its bookId
        // field.
        int bookId = new Gson().fromJson(created.get(), JsonObject.class).get("bookId").getAsInt();

        // three photos of different sizes; the inner pages take them in turn
        String[] photos = new String[PHOTOS.length];
        for (int i = 0; i < PHOTOS.length; i++) {
            // A fresh upload token is fetched for each photo, and the token's image id identifies
            // that upload.
            QiniuTokenResponse token = BookRequest.getQiniuToken(userId, bookId, null);
            final Reply<ResponseInfo> uploaded = new Reply<>();
            // The completion handler only sets value, so a failed upload shows up as a status code
            // other than 200.
            new UploadManager().put(photo(PHOTOS[i]), null, token.getToken(), (key, info, response) -> uploaded.value = info, null);
            assertEquals(200, uploaded.get().statusCode);
            photos[i] = token.getImage().getImageId();
        }
        // The first uploaded photo fills every page outside the inner pages.
        String imageId = photos[0];

        final Reply<BookTemplateResponse> templates = new Reply<>();
        BookRequest.getAllTemplate(bookType, new MDBaseResponseCallBack<BookTemplateResponse>() {
            public void onError(Exception e) {
                templates.error = e;
            }

            public void onResponse(BookTemplateResponse r) {
                templates.value = r;
            }
        });
        List<BookTemplate> list = templates.get().getTemplateList();
        Book book = new Book();
        book.setName(name);
        book.setPageCount(pages);
        // Template ids are the book type times 1000 plus a fixed offset. With book type 11, the
        // cover uses 11001, the front flap 11004, the spine 11006, the title page 11008, each
        // inner page 11009, the colophon 11015 and the back flap 11017.
        book.setFrontCover(page(list, bookType * 1000 + 1, 0, imageId));
        book.setFrontFlap(page(list, bookType * 1000 + 4, 1, imageId));
        book.setSpine(page(list, bookType * 1000 + 6, 2, imageId));
        book.setTitlePage(page(list, bookType * 1000 + 8, 3, imageId));
        List<Page> inner = new ArrayList<>();
        for (int i = 0; i < pages; i++) {
            // The inner pages take the index 4 + i and the photos in turn. With 14 pages they fill
            // indexes 4 to 17, and pages 0, 3, 6, 9 and 12 get the first photo.
            inner.add(page(list, bookType * 1000 + 9, 4 + i, photos[i % photos.length]));
        }
        book.setPageList(inner);
        // The page indexes continue after the inner pages. With 14 pages the colophon is index 18
        // and the back flap is 19.
        book.setColophon(page(list, bookType * 1000 + 15, 4 + pages, imageId));
        book.setBackFlap(page(list, bookType * 1000 + 17, 5 + pages, imageId));
        final Reply<ErrResponse> saved = new Reply<>();
        BookRequest.modiBook(userId, bookId, new Gson().toJson(book), new OkHttpClientManager.ResultCallback<ErrResponse>() {
            public void onError(Exception e) {
                saved.error = e;
            }

            public void onResponse(ErrResponse r) {
                saved.value = r;
            }
        });
        // The save must return code 0 before the book is put into the cart.
        assertEquals(saved.get().getMsg(), 0, saved.get().getCode());

        final Reply<LanternTypeResponse> printed = new Reply<>();
        // The five craft values are passed in array order as technique, paper, film, binding and
        // PVC flag.
        MineRequest.addShoppingCartByCreateNewBook(bookId, 1, 1, craft[0], craft[1], craft[2], craft[3], craft[4], 1,
                new OkHttpClientManager.ResultCallback<LanternTypeResponse>() {
                    public void onError(Exception e) {
                        printed.error = e;
                    }

                    public void onResponse(LanternTypeResponse r) {
                        printed.value = r;
                    }
                });
        printed.get();
        if (share) {
            final Reply<ErrResponse> shared = new Reply<>();
            // The share text is "看看" followed by the book name. A reply code other than 0 fails
            // the test.
            BookRequest.shareBook(bookId, "看看" + name, new OkHttpClientManager.ResultCallback<ErrResponse>() {
                public void onError(Exception e) {
                    shared.error = e;
                }

                public void onResponse(ErrResponse r) {
                    shared.value = r;
                }
            });
            assertEquals(0, shared.get().getCode());
        }
        return bookId;
    }

    /**
     * Finds the template by id with a linear search, and fails the test if none matches. Image
     * boxes are cloned from the landscape, portrait and square lists in that order. Each clone
     * gets a new image with the given id and the box's own width. The text boxes are copied into a
     * new list.
     */
    private static Page page(List<BookTemplate> templates, int templateId, int index, String imageId) {
        for (BookTemplate t : templates) {
            if (t.getTemplateId() == templateId) {
                Page page = new Page();
                page.setTemplateId(templateId);
                page.setType(t.getType());
                page.setIndex(index);
                List<ImageBox> boxes = new ArrayList<>();
                List<ImageBox> all = new ArrayList<>(t.getLandscapeImageBoxList());
                all.addAll(t.getPortraitImageBoxList());
                all.addAll(t.getSquareImageBoxList());
                for (ImageBox box : all) {
                    ImageBox placed = (ImageBox) box.clone();
                    ImageBean image = new ImageBean();
                    image.setImageId(imageId);
                    image.setWidth(box.getWidth());
                    placed.setImage(image);
                    boxes.add(placed);
                }
                page.setImageBoxList(boxes);
                page.setTextBoxList(new ArrayList<TextBox>(t.getTextBoxList()));
                return page;
            }
        }
        throw new AssertionError("no template " + templateId);
    }

    /** Starts the activity the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> ActivityController<A> next(Activity from, Class<A> expected) {
        // getNextStartedActivity removes the intent from the queue. The target class is checked
        // before the activity is built and set up with that same intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }
}
