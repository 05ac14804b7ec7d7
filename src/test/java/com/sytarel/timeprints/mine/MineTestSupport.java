package com.sytarel.timeprints.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;
import com.sytarel.timeprints.AppTestSupport;
import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.login.Accounts;
import com.sytarel.timeprints.model.Address;
import com.sytarel.timeprints.mview.bgabadgeview.BGABadgeRelativeLayout;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.network.request.HomeRequest;
import com.sytarel.timeprints.network.request.LoginRequest;
import com.sytarel.timeprints.network.request.MakeOrderByShoppingCartRequest;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.AddressListResponse;
import com.sytarel.timeprints.network.response.ErrResponse;
import com.sytarel.timeprints.network.response.GetApplyInfoResponse;
import com.sytarel.timeprints.network.response.LanternRequest;
import com.sytarel.timeprints.network.response.LanternTypeResponse;
import com.sytarel.timeprints.network.response.MakeOrderResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.utils.MySharedpreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.OutsideServices;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the Mine tab's tests: a registered, logged-in user (through the app's own
 * register request and login screen), and orders made through the app's cart/order requests.
 */
abstract class MineTestSupport extends AppTestSupport {

    static final String PASSWORD = "secret123";
    /** The first lamp of the catalogue (spuId 1, skuId 101, 99 yuan). */
    static final int LAMP = 101;

    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.currentTimeMillis() / 1000 % 10000000));

    /** The user takes a moment before the next tap (taps within half a second count as one). */
    static void aMomentLater() {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    static String newPhone() {
        return "166" + String.format("%08d", PHONES.incrementAndGet() % 100000000);
    }

    /** Registers through LoginRequest.regist (with an invite code or ""); returns the new user's id. */
    static int register(String phone, String inviteCode) {
        return (int) Accounts.register(phone, PASSWORD, inviteCode).getUser().getUserId();
    }

    /** Logs in on the login screen, as the user would. */
    static void logIn(String phone) {
        Activity login = Accounts.submitLogin(phone, PASSWORD);
        waitUntil(() -> phone.equals(UserDataManeger.getInstance().getUserInfo().getPhoneNo()));
        assertTrue(MySharedpreferences.getBoolean("isLogin"));
        login.finish();
        forgetStartedActivities();
    }

    /** A new user, registered (optionally invited) and logged in; returns the user id. */
    static int newUser(String inviteCode) {
        String phone = newPhone();
        register(phone, inviteCode);
        logIn(phone);
        return (int) UserDataManeger.getInstance().getUserInfo().getUserId();
    }

    static int newUser() {
        return newUser("");
    }

    /** The main screen with the Mine tab opened (privacy dialog agreed first). */
    static MainActivity openMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (ShadowAlertDialog.getLatestAlertDialog() != null) {
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
        }
        main.findViewById(R.id.rl_main_me).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    /** Drops the record of screens started so far (the login's next screen...). */
    static void forgetStartedActivities() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
    }

    /** Builds the activity the last click started, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T startedFrom(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    // ---- through the app's own request classes ------------------------------------------------

    /** A request callback that puts the reply, or the error, into holder[0] (see await). */
    static class Into<T> extends MDBaseResponseCallBack<T> {
        private final Object[] holder;

        Into(Object[] holder) {
            this.holder = holder;
        }

        @Override
        public void onError(Exception e) {
            holder[0] = e;
        }

        @Override
        public void onResponse(T response) {
            holder[0] = response;
        }
    }

    static <T> T await(AtomicReference<Object> reply) {
        waitUntil(() -> reply.get() != null);
        return await(new Object[] {reply.get()});
    }

    static <T> T await(Object[] holder) {
        waitUntil(() -> holder[0] != null);
        if (holder[0] instanceof Exception) {
            throw new AssertionError("request failed", (Exception) holder[0]);
        }
        @SuppressWarnings("unchecked") T t = (T) holder[0];
        return t;
    }

    /** The logged-in user's addresses as the server has them (MineRequest.getAddressList). */
    static List<Address> serverAddresses() {
        final Object[] list = new Object[1];
        MineRequest.getAddressList(new Into<AddressListResponse>(list));
        return ((AddressListResponse) await(list)).getAddressList();
    }

    /** Adds an address through MineRequest.addAddress and returns the user's first address. */
    static Address addAddress() {
        final Object[] added = new Object[1];
        MineRequest.addAddress("110105", "建国路1号", "100020", "13800138000", "张三", "true",
                new Into<BaseResponse>(added));
        await(added);
        return serverAddresses().get(0);
    }

    /** Puts lamps in the cart (LanternRequest.addSkuToShoppingCart); returns the cart line id. */
    static int lampsInCart(int number) {
        final Object[] reply = new Object[1];
        LanternRequest.addSkuToShoppingCart(LAMP, 1, number, "", new Into<LanternTypeResponse>(reply));
        return ((LanternTypeResponse) await(reply)).getResult().getShoppingCartId();
    }

    /** Orders lamps from the cart (MineRequest.makeOrderByShoppingCart, Alipay); returns the order id. */
    static int orderLamps(int number) {
        return orderLamps(number, 0);
    }

    /** As above, paying with the given coupon (0: none). */
    static int orderLamps(int number, int couponId) {
        int cartId = lampsInCart(number);
        MakeOrderByShoppingCartRequest request = new MakeOrderByShoppingCartRequest();
        request.setShoppingCartIdsStr("[{\"type\":\"2\",\"shoppingCartId\":" + cartId + "}]");
        request.setPayType(1);
        request.setCouponId(couponId);
        request.setAddressId(addAddress().getAddressId());
        request.setExpressCompanyId(1);
        AtomicReference<Object> reply = new AtomicReference<>();
        MineRequest.makeOrderByShoppingCart(request, new ReplyInto<MakeOrderResponse>(reply));
        MakeOrderResponse made = await(reply);
        assertEquals(0, made.getCode());
        return made.getOrderId();
    }

    /** The logged-in user's invite code (MineRequest.getApplyInfo). */
    static String inviteCode() {
        AtomicReference<Object> reply = new AtomicReference<>();
        MineRequest.getApplyInfo(UserDataManeger.getInstance().getUserInfo().getUserId() + "",
                new ReplyInto<GetApplyInfoResponse>(reply));
        return ((GetApplyInfoResponse) await(reply)).getResult().getInviteCode();
    }

    /**
     * A user who has earned 18.80 commission: a friend registered with their invite code and paid
     * an order of two lamps (188.00, 10%; lamps ship free). Ends logged in as that user; returns their phone.
     */
    static String userWithCommission() {
        return userWithCommission(2);
    }

    /** As above, the friend's order being of the given number of lamps (11: 1064.00, 106.40 earned). */
    static String userWithCommission(int lamps) {
        String phone = newPhone();
        register(phone, "");
        logIn(phone);
        String code = inviteCode();
        newUser(code);
        OutsideServices.orderPaid(server, orderLamps(lamps));
        logIn(phone);
        return phone;
    }

    /**
     * A book of the logged-in user saved on the server (BookRequest.createBook + modiBook), with
     * its title on the cover; returns its id.
     */
    static int savedBook(String title) {
        int userId = (int) UserDataManeger.getInstance().getUserInfo().getUserId();
        final Object[] created = new Object[1];
        BookRequest.createBook(userId, 11, 20, new Into<String>(created));
        int bookId = JsonParser.parseString((String) await(created)).getAsJsonObject().get("bookId").getAsInt();
        AtomicReference<Object> saved = new AtomicReference<>();
        BookRequest.modiBook(userId, bookId, "{\"frontCover\":{\"type\":1,\"imageBoxList\":[],"
                        + "\"textBoxList\":[{\"content\":\"" + title + "\"}]},\"pageList\":[],\"pageCount\":20}",
                new ReplyInto<ErrResponse>(saved));
        assertEquals(0, ((ErrResponse) await(saved)).getCode());
        return bookId;
    }

    /** The logged-in user follows another (HomeRequest.favoriteUser). */
    static void follow(int userId, int otherId) {
        final Object[] reply = new Object[1];
        HomeRequest.favoriteUser(userId, otherId, new Into<BaseResponse>(reply));
        await(reply);
    }

    /** The text a badge shows, "" for a plain dot, null when hidden. */
    static String badge(View badgeLayout) {
        Object helper = ((BGABadgeRelativeLayout) badgeLayout).getmBadgeViewHeler();
        if (!Boolean.TRUE.equals(field(helper, "showBadge"))) {
            return null;
        }
        String text = (String) field(helper, "badgeText");
        return text == null ? "" : text;
    }

    /** Reads a private field of a view (badge state has no getter). */
    static Object field(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
