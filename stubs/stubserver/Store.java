/*
 * Stands in for the TimePrints app's backend: everything the server keeps in memory (accounts,
 * tokens, codes, books, feed, messages, addresses, coupons, cart, orders, wallet, uploaded images)
 * and the work shared by several endpoints. Callers hold the lock on this object.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    static final long MINUTE = 60 * 1000L;
    static final long DAY = 24 * 60 * MINUTE;

    static final class User {
        int id;
        String phone = "";
        String password = "";
        String name = "";
        String headURL = "";
        int sex;
        String birthday = "";
        String inviteCode;
        int invitedBy;
        String qqOpenId;
        String wxOpenId;
        String wbUid;
        String deviceToken = "";
        /** "0" plain user, "1" personal agent, "2" channel. */
        String type = "0";
        long agentEnd;
        /** Recharged money; the wallet total is balance + commission. */
        BigDecimal balance = BigDecimal.ZERO;
        /** Earned commission, the part that can be withdrawn. */
        BigDecimal commission = BigDecimal.ZERO;
        boolean pushOn = true;
        int receiveNum = 1;
        /** True until the profile has been completed once (updateUserInfo with a name). */
        boolean newUser = true;
        boolean deleted;
        long changePhoneUntil;
        long created = System.currentTimeMillis();
    }

    static final class Code {
        int id;
        String phone;
        String code;
        long created = System.currentTimeMillis();
        boolean used;
        int wrongTries;
    }

    static final class Address {
        int id;
        int userId;
        String addressee;
        String phoneNo;
        String areaCode;
        String direction;
        String postCode;
        boolean isDefault;
    }

    static final class Coupon {
        int id;
        int userId;
        String name;
        int type;
        /** 0 unused, 1 used, 2 expired. */
        int status;
        BigDecimal couponPrice;
        BigDecimal couponConditionPrice;
        BigDecimal discount;
        long endTime;
    }

    static final class Book {
        int id;
        int userId;
        int booktypeId;
        String name = "";
        int pageCount;
        /** The book JSON last saved by modibook (null until then). */
        JsonObject content;
        boolean isPublic;
        /** Deleted by its owner; kept only for the orders that printed it. */
        boolean deleted;
        /** Craft of the last cart entry: techniqueId, paperId, filmId, bindingId, coverId, names. */
        Map<String, Object> techniqueLog;
        long created = System.currentTimeMillis();
    }

    static final class Dynamic {
        int id;
        int userId;
        int bookId;
        String content = "";
        long created = System.currentTimeMillis();
        final Set<Integer> likes = new LinkedHashSet<>();
        final Set<Integer> collects = new LinkedHashSet<>();
        int shares;
    }

    static final class Comment {
        int id;
        int dynamicId;
        int userId;
        int evaluationUserId;
        int beEvaluationId;
        String content;
        long created = System.currentTimeMillis();
    }

    static final class Message {
        int id;
        int userId;
        /** 1 system, 2 user (comments and likes). */
        int type;
        String title;
        String content;
        int fromUserId;
        int dynamicId;
        /** Reported by getRed as unread; listing it after that makes it read. */
        boolean reported;
        boolean read;
        long created = System.currentTimeMillis();
    }

    static final class CartItem {
        int id;
        int userId;
        /** 1 book, 2 product (SKU). */
        int type;
        int bookId;
        int skuId;
        int number;
        int printingId;
        Map<String, Object> techniqueLog;
        /** Products: 1 original, 2 text, 3 picture. */
        int customizedStatus;
        String context = "";
        String imageKey;
        long created = System.currentTimeMillis();
    }

    static final class OrderGood {
        int type;
        int bookId;
        int skuId;
        int number;
        BigDecimal price;
        Map<String, Object> techniqueLog;
        int customizedStatus;
        String context;
        String imageKey;
    }

    static final class Order {
        int id;
        int userId;
        String orderNo;
        int status = 1;
        int payType;
        Address address;
        int couponId;
        int expressCompanyId;
        String postNum = "";
        String remark = "";
        BigDecimal originalPrice;
        BigDecimal postage;
        BigDecimal price;
        final List<OrderGood> goods = new ArrayList<>();
        long created = System.currentTimeMillis();
        long paidAt;
    }

    static final class BalanceRecord {
        int userId;
        /** 1 spent, 2 recharged, 3 commission, 4 withdrawn. */
        int tranType;
        BigDecimal amount;
        String summary;
        long time = System.currentTimeMillis();
    }

    static final class Image {
        String key;
        byte[] data;
        String sha1;
        String md5;
        int userId;
    }

    /** What an upload token allows: a book photo, an avatar, a product's customer picture. */
    static final class Grant {
        String purpose;
        int userId;
        int refId;
        String key;
        long expires;
    }

    final Catalogue cat;
    final String base;
    private final Map<String, Integer> sequences = new HashMap<>();

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, Code> smsCodes = new HashMap<>();
    final Map<Integer, Code> captchas = new HashMap<>();
    final Map<Integer, Address> addresses = new LinkedHashMap<>();
    final Map<Integer, Coupon> coupons = new LinkedHashMap<>();
    final Map<Integer, Book> books = new LinkedHashMap<>();
    final Map<Integer, Dynamic> dynamics = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final Map<Integer, Message> messages = new LinkedHashMap<>();
    final Map<Integer, CartItem> cart = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final List<BalanceRecord> balanceRecords = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final Map<String, Image> images = new HashMap<>();
    final Map<String, Grant> grants = new HashMap<>();
    /** Who each user follows. */
    final Map<Integer, Set<Integer>> following = new HashMap<>();
    /** Phone numbers whose SMS code a third-party account has proved in bindPhone, for mergeinfo. */
    final Map<Integer, String> pendingBinds = new HashMap<>();
    /** "userId:cdKey" of redeemed codes. */
    final Set<String> redeemed = new HashSet<>();

    final Views views;

    Store(Catalogue cat, String base) {
        this.cat = cat;
        this.base = base;
        this.views = new Views(this);
    }

    int next(String kind) {
        Integer n = sequences.get(kind);
        n = n == null ? 1 : n + 1;
        sequences.put(kind, n);
        return n;
    }

    String imageUrl(String key) {
        return key == null || key.isEmpty() ? "" : base + "/img/" + key;
    }

    // ---- accounts ----------------------------------------------------------------------------

    User newUser() {
        User u = new User();
        u.id = 10000 + next("user");
        u.inviteCode = "TP" + Integer.toString(u.id, 36).toUpperCase();
        users.put(u.id, u);
        return u;
    }

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (!u.deleted && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    User userByInviteCode(String code) {
        for (User u : users.values()) {
            if (!u.deleted && code.equalsIgnoreCase(u.inviteCode)) {
                return u;
            }
        }
        return null;
    }

    String issueToken(User u) {
        byte[] random = new byte[18];
        J.RANDOM.nextBytes(random);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(random);
        tokens.put(token, u.id);
        return token;
    }

    void revokeTokens(User u) {
        tokens.values().removeIf(id -> id == u.id);
    }

    boolean isAgent(User u) {
        return "1".equals(u.type) && u.agentEnd > System.currentTimeMillis();
    }

    /** Checks an SMS code the server sent to {@code phone} and uses it up. */
    void checkSms(String phone, String codeId, String code) {
        if (code.isEmpty()) {
            throw new ApiError("请输入验证码");
        }
        Code sent = null;
        try {
            sent = smsCodes.get(Integer.parseInt(codeId));
        } catch (NumberFormatException ignored) {
            // no such code
        }
        if (sent == null || !sent.phone.equals(phone) || sent.used) {
            throw new ApiError("验证码错误，请重新获取");
        }
        if (System.currentTimeMillis() - sent.created > 10 * MINUTE) {
            throw new ApiError("验证码已过期，请重新获取");
        }
        if (!sent.code.equals(code)) {
            // five wrong guesses use the code up
            sent.used = ++sent.wrongTries >= 5;
            throw new ApiError("验证码错误");
        }
        sent.used = true;
    }

    /** Checks a picture captcha (otpcode) and uses it up. */
    void checkCaptcha(int id, String code) {
        Code c = captchas.get(id);
        if (code.isEmpty()) {
            throw new ApiError("请输入图形验证码");
        }
        if (c == null || c.used || System.currentTimeMillis() - c.created > 10 * MINUTE) {
            throw new ApiError("图形验证码已失效，请刷新");
        }
        c.used = true;
        if (!c.code.equalsIgnoreCase(code)) {
            throw new ApiError("图形验证码错误");
        }
    }

    boolean follows(int userId, int otherId) {
        Set<Integer> set = following.get(userId);
        return set != null && set.contains(otherId);
    }

    List<User> followersOf(int userId) {
        List<User> result = new ArrayList<>();
        for (Map.Entry<Integer, Set<Integer>> e : following.entrySet()) {
            User u = users.get(e.getKey());
            if (e.getValue().contains(userId) && u != null && !u.deleted) {
                result.add(u);
            }
        }
        return result;
    }

    /** Removes an account and what only it could see; its public dynamics leave the feeds. */
    void deleteUser(User u) {
        u.deleted = true;
        u.phone = "";
        u.qqOpenId = null;
        u.wxOpenId = null;
        u.wbUid = null;
        revokeTokens(u);
        dynamics.values().removeIf(d -> d.userId == u.id);
        cart.values().removeIf(c -> c.userId == u.id);
        addresses.values().removeIf(a -> a.userId == u.id);
        following.remove(u.id);
        for (Set<Integer> set : following.values()) {
            set.remove(u.id);
        }
    }

    // ---- messages ------------------------------------------------------------------------------

    void message(int toUserId, int type, String title, String content, int fromUserId, int dynamicId) {
        if (toUserId == fromUserId && type == 2) {
            return;
        }
        Message m = new Message();
        m.id = next("message");
        m.userId = toUserId;
        m.type = type;
        m.title = title;
        m.content = content;
        m.fromUserId = fromUserId;
        m.dynamicId = dynamicId;
        messages.put(m.id, m);
    }

    // ---- wallet --------------------------------------------------------------------------------

    void record(User u, int tranType, BigDecimal amount, String summary) {
        BalanceRecord r = new BalanceRecord();
        r.userId = u.id;
        r.tranType = tranType;
        r.amount = J.money(amount);
        r.summary = summary;
        balanceRecords.add(r);
    }

    /** Pays from the wallet: recharged money first, then commission. */
    void payFromWallet(User u, BigDecimal amount, String summary) {
        if (u.balance.add(u.commission).compareTo(amount) < 0) {
            throw new ApiError("余额不足，请充值");
        }
        BigDecimal fromBalance = u.balance.min(amount);
        u.balance = u.balance.subtract(fromBalance);
        u.commission = u.commission.subtract(amount.subtract(fromBalance));
        record(u, 1, amount, summary);
    }

    // ---- orders --------------------------------------------------------------------------------

    /** Marks an order paid: it goes to printing, and the inviter of the buyer earns commission. */
    void orderPaid(Order o, int payType) {
        User buyer = users.get(o.userId);
        o.status = 3;
        o.payType = payType;
        o.paidAt = System.currentTimeMillis();
        message(o.userId, 1, "支付成功", "订单 " + o.orderNo + " 已支付，正在安排印刷", 0, 0);
        User inviter = buyer == null ? null : users.get(buyer.invitedBy);
        if (inviter != null && !inviter.deleted) {
            BigDecimal rate = cat.object("agent").get("commissionRate").getAsBigDecimal();
            BigDecimal earned = J.money(o.price.multiply(rate));
            if (earned.signum() > 0) {
                inviter.commission = inviter.commission.add(earned);
                record(inviter, 3, earned, "好友" + buyer.name + "下单佣金");
            }
        }
    }

    /** The print shop at work: paid orders ship after a while, with a courier tracking number. */
    void advanceOrders() {
        long wait = Long.getLong("stubserver.shipAfterSeconds", cat.root.get("shipAfterSeconds").getAsLong()) * 1000L;
        long now = System.currentTimeMillis();
        for (Order o : orders.values()) {
            if (o.status == 3 && now - o.paidAt >= wait) {
                o.status = 2;
                JsonObject company = cat.expressCompany(o.expressCompanyId);
                String prefix = company == null ? "TP" : company.get("postCom").getAsString().substring(0, 2).toUpperCase();
                o.postNum = prefix + J.digits(12);
                message(o.userId, 1, "订单已发货", "订单 " + o.orderNo + " 已发货，快递单号 " + o.postNum, 0, 0);
            }
        }
    }

    // ---- books and images ------------------------------------------------------------------------

    /** A user's book, or an error when it is not theirs. */
    Book ownBook(User u, int bookId) {
        Book b = books.get(bookId);
        if (b == null || b.userId != u.id || b.deleted) {
            throw new ApiError("作品不存在");
        }
        return b;
    }

    Dynamic dynamicOfBook(int bookId) {
        for (Dynamic d : dynamics.values()) {
            if (d.bookId == bookId) {
                return d;
            }
        }
        return null;
    }

    /** Image ids of every picture placed in a saved book, in page order. */
    static List<String> imageIds(JsonObject book) {
        List<String> ids = new ArrayList<>();
        if (book == null) {
            return ids;
        }
        for (JsonObject page : pages(book)) {
            if (page.has("imageBoxList") && page.get("imageBoxList").isJsonArray()) {
                for (JsonElement box : page.getAsJsonArray("imageBoxList")) {
                    JsonElement image = box.isJsonObject() ? box.getAsJsonObject().get("image") : null;
                    if (image != null && image.isJsonObject() && image.getAsJsonObject().has("imageId")
                            && image.getAsJsonObject().get("imageId").isJsonPrimitive()) {
                        String id = image.getAsJsonObject().get("imageId").getAsString();
                        if (!ids.contains(id)) {
                            ids.add(id);
                        }
                    }
                }
            }
        }
        return ids;
    }

    /** The pages of a saved book, covers first, as the app's Book class orders them. */
    static List<JsonObject> pages(JsonObject book) {
        List<JsonObject> pages = new ArrayList<>();
        for (String name : new String[]{"frontCover", "frontFlap", "spine", "titlePage"}) {
            if (book.has(name) && book.get(name).isJsonObject()) {
                pages.add(book.getAsJsonObject(name));
            }
        }
        if (book.has("pageList") && book.get("pageList").isJsonArray()) {
            for (JsonElement e : book.getAsJsonArray("pageList")) {
                if (e.isJsonObject()) {
                    pages.add(e.getAsJsonObject());
                }
            }
        }
        for (String name : new String[]{"colophon", "backFlap"}) {
            if (book.has(name) && book.get(name).isJsonObject()) {
                pages.add(book.getAsJsonObject(name));
            }
        }
        return pages;
    }

    /** Issues an upload token in Qiniu's "ak:sign:policy" form, so Qiniu's client accepts it. */
    String grant(String purpose, int userId, int refId, String key) {
        Grant g = new Grant();
        g.purpose = purpose;
        g.userId = userId;
        g.refId = refId;
        g.key = key;
        g.expires = System.currentTimeMillis() + 60 * MINUTE;
        byte[] random = new byte[15];
        J.RANDOM.nextBytes(random);
        Base64.Encoder b64 = Base64.getUrlEncoder();
        String policy = "{\"scope\":\"timeprints\",\"deadline\":" + g.expires / 1000 + "}";
        // The middle part of the token is random bytes; Qiniu's real upload tokens carry there an
        // HMAC-SHA1 signature of the encoded policy, made with a secret key. So these tokens only
        // have the form of Qiniu's, and only a lookup in the grants map can check one.
        String token = "timeprints-stub:" + b64.encodeToString(random) + ":"
                + b64.encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        grants.put(token, g);
        return token;
    }

    /** Stores uploaded bytes under the token's key (or the given key, or a new one). */
    Image upload(String token, String key, byte[] data) {
        Grant g = token == null ? null : grants.get(token);
        if (g == null) {
            throw new ApiError(401, "invalid upload token");
        }
        if (g.expires < System.currentTimeMillis()) {
            throw new ApiError(401, "expired upload token");
        }
        if (data.length == 0) {
            throw new ApiError(400, "empty file");
        }
        Image image = new Image();
        image.key = g.key != null ? g.key : key != null && !key.isEmpty() ? key : "u" + g.userId + "-" + next("image");
        image.data = data;
        image.sha1 = J.hex("SHA-1", data);
        // the app asks for a token with the MD5 of the file's Base64 text, to skip a second upload
        image.md5 = J.hex("MD5", Base64.getEncoder().encode(data));
        image.userId = g.userId;
        images.put(image.key, image);
        if ("head".equals(g.purpose)) {
            User u = users.get(g.userId);
            if (u != null) {
                u.headURL = imageUrl(image.key);
            }
        } else if ("custom".equals(g.purpose)) {
            CartItem item = cart.get(g.refId);
            if (item != null) {
                item.customizedStatus = 3;
                item.imageKey = image.key;
            }
        }
        return image;
    }

    /** Uploaded bytes first, then the catalogue's images. */
    byte[] imageBytes(String key) {
        Image image = images.get(key);
        return image != null ? image.data : cat.image(key);
    }

    // ---- pages served as HTML -------------------------------------------------------------------

    String pageHtml(String name) {
        JsonObject pages = cat.object("pages");
        return pages.has(name) ? html(name, pages.get(name).getAsString()) : null;
    }

    /** A shared book's web page: its name and pictures. */
    String shareHtml(String bookIdText) {
        Book b;
        try {
            b = books.get(Integer.parseInt(bookIdText));
        } catch (NumberFormatException e) {
            return null;
        }
        if (b == null || !b.isPublic) {
            return null;
        }
        StringBuilder sb = new StringBuilder("<h2>").append(escape(b.name)).append("</h2>");
        User author = users.get(b.userId);
        if (author != null) {
            sb.append("<p>").append(escape(author.name)).append("</p>");
        }
        for (String id : imageIds(b.content)) {
            sb.append("<img style=\"width:100%\" src=\"").append(imageUrl(id)).append("\"/>");
        }
        return html(b.name, sb.toString());
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + escape(title) + "</title></head><body>" + body + "</body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
