/*
 * Stands in for the TimePrints app's backend: accounts. SMS and picture codes, register, log in
 * (phone + MD5 password, or QQ / WeChat / Weibo openid), bind and merge accounts, passwords, phone
 * change, profile, log out / log off, avatar upload token, push switch, follows and user search,
 * and the Mine tab's dashboard.
 */
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.LinkedHashSet;

import javax.imageio.ImageIO;

final class AccountApi {

    /** Least time between two SMS codes to one phone (tests may lower it). */
    private static final long SMS_INTERVAL = Long.getLong("stubserver.smsIntervalSeconds", 60) * 1000L;

    /** MD5 of "", what the app sends for an empty password field. */
    private static final String EMPTY_MD5 = J.md5("");

    private AccountApi() {
    }

    static void register(StubServer server) {
        server.on("SMSCode", AccountApi::smsCode);
        server.on("otpcode", AccountApi::captcha);
        server.on("app/regist", AccountApi::regist);
        server.on("app/login", AccountApi::login);
        server.on("app/qqlogin", c -> socialLogin(c, "qq", c.str("openId")));
        server.on("app/wxlogin", c -> socialLogin(c, "wx", c.str("openid")));
        server.on("app/wblogin", c -> socialLogin(c, "wb", c.str("wbUid")));
        server.on("app/bindPhone", AccountApi::bindPhone);
        server.on("app/mergeinfo", AccountApi::mergeInfo);
        server.on("app/resetpwd", AccountApi::resetPassword);
        server.on("app/my/changePwd", AccountApi::changePassword);
        server.on("app/applyChangePhoneNo", AccountApi::applyChangePhone);
        server.on("app/changePhoneNo", AccountApi::changePhone);
        server.on("app/updateUserInfo", AccountApi::updateUserInfo);
        server.on("app/getUserInfo", AccountApi::userInfo);
        server.on("app/getUserDetail", c -> J.obj("userDetail", c.store.views.userDetail(target(c, "searchUserId"), c.viewer())));
        server.on("app/logout", AccountApi::logout);
        server.on("app/logOffUser", AccountApi::logOff);
        server.on("app/my/head/getQiNiuUpToken", c -> J.obj("token", c.store.grant("head", c.user().id, 0, null)));
        server.on("app/my/saveswitch", AccountApi::saveSwitch);
        server.on("app/my/getswitch", AccountApi::getSwitch);
        server.on("app/favoriteUser", AccountApi::follow);
        server.on("app/getUserFavoriteList", c -> J.obj("favoriteList", followList(c, true)));
        server.on("app/getUserFansList", c -> J.obj("fansList", followList(c, false)));
        server.on("app/selectUserBySearchKey", AccountApi::searchUsers);
        server.on("app/my/index", AccountApi::dashboard);
    }

    private static String phone(Call c) {
        String phone = c.need("phoneNo", "请输入手机号");
        if (!J.isPhone(phone)) {
            throw new ApiError("请输入正确的手机号");
        }
        return phone;
    }

    private static String password(Call c, String field, String msg) {
        String pwd = c.str(field).toLowerCase();
        if (pwd.isEmpty() || pwd.equals(EMPTY_MD5)) {
            throw new ApiError(msg);
        }
        if (!pwd.matches("[0-9a-f]{32}")) {
            throw new ApiError("密码格式不正确");
        }
        return pwd;
    }

    /** The user named by a field (userId of getUserInfo, searchUserId...), logged in or not. */
    private static Store.User target(Call c, String field) {
        Store.User u = c.store.users.get(c.num(field, 0));
        if (u == null || u.deleted) {
            throw new ApiError("用户不存在");
        }
        return u;
    }

    /** Sends (here: returns) an SMS code; with otpcodeId the picture captcha is checked first. */
    private static Map<String, Object> smsCode(Call c) {
        String phone = phone(c);
        if (c.has("otpcodeId")) {
            c.store.checkCaptcha(c.num("otpcodeId", 0), c.str("otpcode"));
        }
        long now = System.currentTimeMillis();
        for (Store.Code sent : c.store.smsCodes.values()) {
            if (sent.phone.equals(phone) && now - sent.created < SMS_INTERVAL) {
                throw new ApiError("验证码发送太频繁，请稍后再试");
            }
        }
        Store.Code code = new Store.Code();
        code.id = c.store.next("sms");
        code.phone = phone;
        code.code = J.digits(6);
        c.store.smsCodes.put(code.id, code);
        // No SMS can be sent from here: the code travels back in the reply.
        return J.obj("codeId", code.id, "code", code.code);
    }

    /** A picture captcha: its id and the URL of its image. */
    private static Map<String, Object> captcha(Call c) {
        Store.Code code = new Store.Code();
        code.id = c.store.next("captcha");
        code.code = J.digits(4);
        c.store.captchas.put(code.id, code);
        Store.Image image = new Store.Image();
        image.key = "captcha-" + code.id + ".png";
        image.data = captchaPng(code.code);
        c.store.images.put(image.key, image);
        return J.obj("otpcodeId", code.id, "optUrl", c.store.imageUrl(image.key));
    }

    private static Map<String, Object> loginReply(Store store, Store.User u, boolean newUser) {
        return J.obj("user", store.views.user(u), "token", store.issueToken(u), "rongyunToken", "", "newUser", newUser);
    }

    private static Map<String, Object> regist(Call c) {
        String phone = phone(c);
        String pwd = password(c, "password", "请输入密码");
        if (c.store.userByPhone(phone) != null) {
            throw new ApiError("该手机号已注册，请直接登录");
        }
        Store.User inviter = null;
        if (c.has("inviteCode")) {
            inviter = c.store.userByInviteCode(c.str("inviteCode"));
            if (inviter == null) {
                throw new ApiError("邀请码不存在");
            }
        }
        c.store.checkSms(phone, c.str("codeId"), c.str("code"));
        Store.User u = c.store.newUser();
        u.phone = phone;
        u.password = pwd;
        u.name = "用户" + phone.substring(7);
        if (inviter != null) {
            u.invitedBy = inviter.id;
        }
        welcome(c.store, u);
        return loginReply(c.store, u, true);
    }

    /** A new account gets a welcome notice and the new-user coupon. */
    private static void welcome(Store store, Store.User u) {
        store.message(u.id, 1, "欢迎加入时光印记", "把照片做成一本书吧，注册礼券已放入你的优惠券", 0, 0);
        ShopApi.addCoupon(store, u, store.cat.object("newUserCoupon"));
    }

    private static Map<String, Object> login(Call c) {
        String phone = phone(c);
        String pwd = password(c, "password", "请输入密码");
        Store.User u = c.store.userByPhone(phone);
        if (u == null) {
            throw new ApiError("该手机号未注册");
        }
        if (!u.password.equals(pwd)) {
            throw new ApiError("密码错误");
        }
        if (c.has("deviceToken")) {
            u.deviceToken = c.str("deviceToken");
        }
        return loginReply(c.store, u, u.newUser);
    }

    /** QQ / WeChat / Weibo: finds the account of the openid or opens one (newUser). */
    private static Map<String, Object> socialLogin(Call c, String platform, String openId) {
        if (openId.isEmpty()) {
            throw new ApiError("授权信息缺失，请重新授权");
        }
        Store.User found = null;
        for (Store.User u : c.store.users.values()) {
            String id = "qq".equals(platform) ? u.qqOpenId : "wx".equals(platform) ? u.wxOpenId : u.wbUid;
            if (!u.deleted && openId.equals(id)) {
                found = u;
            }
        }
        if (found == null) {
            found = c.store.newUser();
            found.name = ("qq".equals(platform) ? "QQ用户" : "wx".equals(platform) ? "微信用户" : "微博用户") + found.id;
            if ("qq".equals(platform)) {
                found.qqOpenId = openId;
            } else if ("wx".equals(platform)) {
                found.wxOpenId = openId;
            } else {
                found.wbUid = openId;
            }
            welcome(c.store, found);
        }
        if (c.has("deviceToken")) {
            found.deviceToken = c.str("deviceToken");
        }
        return loginReply(c.store, found, found.newUser);
    }

    /** Has an account data a merge would throw away: agent status or orders not finished. */
    private static boolean hasOpenBusiness(Store store, Store.User u) {
        if (store.isAgent(u)) {
            return true;
        }
        for (Store.Order o : store.orders.values()) {
            if (o.userId == u.id && o.status != 4 && o.status != 5) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> bindPhone(Call c) {
        Store.User u = c.user();
        String phone = phone(c);
        c.store.checkSms(phone, c.str("codeId"), c.str("code"));
        Store.User owner = c.store.userByPhone(phone);
        if (owner == null || owner == u) {
            u.phone = phone;
            if (u.invitedBy == 0 && c.has("inviteCode")) {
                Store.User inviter = c.store.userByInviteCode(c.str("inviteCode"));
                if (inviter != null && inviter != u) {
                    u.invitedBy = inviter.id;
                }
            }
            return J.obj("result", J.obj("bind", 1, "user", 0, "phone", 0));
        }
        c.store.pendingBinds.put(u.id, phone);
        return J.obj("result", J.obj("bind", 0, "user", hasOpenBusiness(c.store, u) ? 1 : 0,
                "phone", hasOpenBusiness(c.store, owner) ? 1 : 0));
    }

    /** After bindPhone found the phone taken: type 1 keeps this account, type 2 the phone's. */
    private static Map<String, Object> mergeInfo(Call c) {
        Store.User u = c.user();
        String phone = phone(c);
        if (!phone.equals(c.store.pendingBinds.get(u.id))) {
            throw new ApiError("请先验证手机号");
        }
        Store.User owner = c.store.userByPhone(phone);
        int type = c.num("type", 0);
        if (type != 1 && type != 2) {
            throw new ApiError("请选择要保留的账户");
        }
        c.store.pendingBinds.remove(u.id);
        if (owner == null || owner == u) {
            u.phone = phone;
            return null;
        }
        if (type == 1) {
            String password = owner.password;
            c.store.deleteUser(owner);
            u.phone = phone;
            u.password = password;
        } else {
            String qq = u.qqOpenId;
            String wx = u.wxOpenId;
            String wb = u.wbUid;
            c.store.deleteUser(u);
            owner.qqOpenId = qq != null ? qq : owner.qqOpenId;
            owner.wxOpenId = wx != null ? wx : owner.wxOpenId;
            owner.wbUid = wb != null ? wb : owner.wbUid;
        }
        return null;
    }

    private static Map<String, Object> resetPassword(Call c) {
        String phone = phone(c);
        String pwd = password(c, "password", "请输入新密码");
        Store.User u = c.store.userByPhone(phone);
        if (u == null) {
            throw new ApiError("该手机号未注册");
        }
        c.store.checkSms(phone, c.str("codeId"), c.str("code"));
        u.password = pwd;
        c.store.revokeTokens(u);
        return null;
    }

    private static Map<String, Object> changePassword(Call c) {
        Store.User u = c.user();
        String old = password(c, "oldPassword", "请输入原密码");
        String pwd = password(c, "password", "请输入新密码");
        if (!u.password.isEmpty() && !u.password.equals(old)) {
            throw new ApiError("原密码错误");
        }
        u.password = pwd;
        return null;
    }

    /** Step 1 of a phone change: prove the current phone with its SMS code. */
    private static Map<String, Object> applyChangePhone(Call c) {
        Store.User u = c.user();
        String phone = phone(c);
        if (!phone.equals(u.phone)) {
            throw new ApiError("手机号与当前账号绑定的不一致");
        }
        c.store.checkSms(phone, c.str("codeId"), c.str("code"));
        u.changePhoneUntil = System.currentTimeMillis() + 30 * Store.MINUTE;
        return null;
    }

    /** Step 2: the new phone, proved with its own SMS code. */
    private static Map<String, Object> changePhone(Call c) {
        Store.User u = c.user();
        String phone = phone(c);
        if (u.changePhoneUntil < System.currentTimeMillis()) {
            throw new ApiError("请先验证原手机号");
        }
        if (phone.equals(u.phone)) {
            throw new ApiError("新手机号不能与原手机号相同");
        }
        if (c.store.userByPhone(phone) != null) {
            throw new ApiError("该手机号已被其他账号使用");
        }
        c.store.checkSms(phone, c.str("codeId"), c.str("code"));
        u.phone = phone;
        u.changePhoneUntil = 0;
        return null;
    }

    private static Map<String, Object> updateUserInfo(Call c) {
        Store.User u = c.user();
        if (c.raw("name") != null) {
            String name = c.need("name", "请输入昵称");
            if (name.length() > 16) {
                throw new ApiError("昵称不能超过16个字");
            }
            u.name = name;
            u.newUser = false;
        }
        int sex = c.num("sex", u.sex);
        if (sex < 0 || sex > 2) {
            throw new ApiError("性别不正确");
        }
        u.sex = sex;
        if (c.has("birthday")) {
            String birthday = c.str("birthday");
            if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}") || birthday.compareTo(J.time(System.currentTimeMillis())) > 0) {
                throw new ApiError("生日格式不正确");
            }
            u.birthday = birthday;
        }
        return null;
    }

    private static Map<String, Object> userInfo(Call c) {
        Store.User u = target(c, "userId");
        return J.obj("userId", u.id, "headURL", u.headURL, "name", u.name, "sex", u.sex, "birthday", u.birthday,
                "phoneNo", u.phone);
    }

    private static Map<String, Object> logout(Call c) {
        Store.User u = c.user();
        c.store.revokeTokens(u);
        u.deviceToken = "";
        return null;
    }

    private static Map<String, Object> logOff(Call c) {
        Store.User u = c.user();
        if (hasOpenBusiness(c.store, u)) {
            throw new ApiError("账号还有未完成的订单或个人代理，暂不能注销");
        }
        c.store.deleteUser(u);
        return null;
    }

    private static Map<String, Object> saveSwitch(Call c) {
        Store.User u = c.user();
        u.pushOn = c.bool("isOn");
        u.receiveNum = c.num("receiveNum", u.receiveNum);
        if (c.has("deviceToken")) {
            u.deviceToken = c.str("deviceToken");
        }
        return null;
    }

    private static Map<String, Object> getSwitch(Call c) {
        Store.User u = c.user();
        List<Object> list = new ArrayList<>();
        list.add(J.obj("type", 1, "isOn", u.pushOn, "receiveNum", u.receiveNum));
        return J.obj("pushSwitchList", list);
    }

    /** Follows, or unfollows when already following. */
    private static Map<String, Object> follow(Call c) {
        Store.User u = c.user();
        Store.User other = target(c, "favoriteUserId");
        if (other == u) {
            throw new ApiError("不能关注自己");
        }
        Set<Integer> set = c.store.following.get(u.id);
        if (set == null) {
            set = new LinkedHashSet<>();
            c.store.following.put(u.id, set);
        }
        boolean now = !set.remove(other.id);
        if (now) {
            set.add(other.id);
        }
        return J.obj("isFollow", now);
    }

    private static List<Object> followList(Call c, boolean followees) {
        Store.User viewer = c.viewer();
        Store.User u = target(c, "searchUserId");
        List<Store.User> users = new ArrayList<>();
        if (followees) {
            Set<Integer> set = c.store.following.get(u.id);
            if (set != null) {
                for (int id : set) {
                    Store.User f = c.store.users.get(id);
                    if (f != null && !f.deleted) {
                        users.add(f);
                    }
                }
            }
        } else {
            users = c.store.followersOf(u.id);
        }
        List<Object> result = new ArrayList<>();
        for (Store.User f : users) {
            result.add(c.store.views.userWithFollow(f, viewer));
        }
        return result;
    }

    /** Users whose name, id or phone matches; with no key, the best-ranked users. */
    private static Map<String, Object> searchUsers(Call c) {
        Store.User viewer = c.viewer();
        String key = c.str("searchKey");
        List<Store.User> found = new ArrayList<>();
        if (key.isEmpty()) {
            found.addAll(c.store.views.ranked(0));
        } else {
            for (Store.User u : c.store.users.values()) {
                if (!u.deleted && (u.name.contains(key) || String.valueOf(u.id).equals(key) || key.equals(u.phone))) {
                    found.add(u);
                }
            }
        }
        found.remove(viewer);
        List<Object> result = new ArrayList<>();
        for (Store.User u : J.page(found, c.page(), c.size())) {
            result.add(c.store.views.userWithFollow(u, viewer));
        }
        return J.obj("hasMore", J.hasMore(found, c.page(), c.size()), "result", result);
    }

    /** AppIndexResponse: what the Mine tab shows. */
    private static Map<String, Object> dashboard(Call c) {
        Store.User u = c.user();
        boolean unread = false;
        for (Store.Message m : c.store.messages.values()) {
            unread |= m.userId == u.id && !m.read && FeedApi.live(c.store, m);
        }
        List<Object> statuses = new ArrayList<>();
        for (com.google.gson.JsonElement e : c.store.cat.array("orderStatuses")) {
            int status = e.getAsJsonObject().get("dictValue").getAsInt();
            int num = 0;
            for (Store.Order o : c.store.orders.values()) {
                if (o.userId == u.id && o.status == status) {
                    num++;
                }
            }
            statuses.add(J.obj("num", num, "dictValue", status, "outName", e.getAsJsonObject().get("outName").getAsString()));
        }
        int cartCount = 0;
        for (Store.CartItem item : c.store.cart.values()) {
            if (item.userId == u.id) {
                cartCount++;
            }
        }
        return J.obj("userDetail", c.store.views.userDetail(u, u), "hasNewMessage", unread, "orderStatus", statuses,
                "shoppingCartCount", cartCount, "userBalance", c.store.views.balance(u));
    }

    // ---- picture captcha -------------------------------------------------------------------------

    private static final String[] DIGIT_FONT = {
        "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
        "111100111001111", "111100111101111", "111001010010010", "111101111101111", "111101111001111"};

    /** Draws the code's digits (3x5 cells, scaled) with a little noise, as a PNG. */
    static byte[] captchaPng(String code) {
        int scale = 6;
        BufferedImage img = new BufferedImage(code.length() * 4 * scale + scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                img.setRGB(x, y, J.RANDOM.nextInt(12) == 0 ? 0xbbbbbb : 0xf4f1e8);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            String glyph = DIGIT_FONT[code.charAt(i) - '0'];
            int color = 0x204080 + J.RANDOM.nextInt(0x40) * 0x10000;
            for (int cell = 0; cell < 15; cell++) {
                if (glyph.charAt(cell) != '1') {
                    continue;
                }
                int x0 = scale + i * 4 * scale + (cell % 3) * scale;
                int y0 = scale + (cell / 3) * scale;
                for (int dx = 0; dx < scale; dx++) {
                    for (int dy = 0; dy < scale; dy++) {
                        img.setRGB(x0 + dx, y0 + dy, color);
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
