/*
 * Stands in for the TimePrints app's backend: the JSON shapes of the server's records, named as the
 * app's Gson models read them (User, UserWithFollow, UserDetail, BookWithFrontCover, Book, Page,
 * Dynamic, Message, Address, Coupon, ShoppingCart, Order, SkuVo...).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Views {

    private final Store s;

    Views(Store store) {
        this.s = store;
    }

    // ---- users ---------------------------------------------------------------------------------

    /** User: userId, name, headURL, phoneNo, sex, birthday, ranking, rankType. */
    Map<String, Object> user(Store.User u) {
        int[] rank = rank(u);
        return J.obj("userId", u.id, "name", u.name, "headURL", u.headURL, "phoneNo", u.phone, "sex", u.sex,
                "birthday", u.birthday, "ranking", rank[0], "rankType", rank[1]);
    }

    /** UserWithFollow: a User plus whether the viewer follows them. */
    Map<String, Object> userWithFollow(Store.User u, Store.User viewer) {
        Map<String, Object> m = user(u);
        m.put("isFollow", viewer != null && s.follows(viewer.id, u.id));
        return m;
    }

    /** UserDetail, as the profile page and the Mine tab read it. */
    Map<String, Object> userDetail(Store.User u, Store.User viewer) {
        int[] rank = rank(u);
        int collects = 0;
        for (Store.Dynamic d : s.dynamics.values()) {
            if (d.collects.contains(u.id)) {
                collects++;
            }
        }
        Set<Integer> follows = s.following.get(u.id);
        return J.obj("userId", u.id, "name", u.name, "headURL", u.headURL, "ranking", rank[0], "rankType", rank[1],
                "rankName", rank[1] == 0 ? "" : masterTypeName(rank[1]), "type", s.isAgent(u) ? "1" : "2".equals(u.type) ? "2" : "0",
                "favoriteNum", follows == null ? 0 : follows.size(), "collectNum", collects,
                "fansNum", s.followersOf(u.id).size(), "isFollow", viewer != null && s.follows(viewer.id, u.id));
    }

    /** UserWithScoreAndWorks, one row of the masters ranking. */
    Map<String, Object> master(Store.User u, int place, int[] scoreAndWorks) {
        return J.obj("userId", u.id, "name", u.name, "headURL", u.headURL, "ranking", place,
                "score", scoreAndWorks[0], "works", scoreAndWorks[1]);
    }

    private String masterTypeName(int worksTypeId) {
        return s.cat.nameOf("masterTypes", "worksTypeId", worksTypeId);
    }

    /** The craft a book was made with: the craft of its last cart entry, else the first for its size. */
    int techniqueOf(Store.Book b) {
        if (b.techniqueLog != null && b.techniqueLog.get("techniqueId") != null) {
            return (Integer) b.techniqueLog.get("techniqueId");
        }
        List<JsonObject> ts = s.cat.techniquesFor(b.booktypeId);
        return ts.isEmpty() ? 0 : ts.get(0).get("techniqueId").getAsInt();
    }

    /** {score, works} of a user over shared books of the given crafts (null = all crafts). */
    int[] score(Store.User u, Set<Integer> techniqueIds) {
        int score = 0;
        int works = 0;
        for (Store.Dynamic d : s.dynamics.values()) {
            Store.Book b = s.books.get(d.bookId);
            if (d.userId != u.id || b == null || (techniqueIds != null && !techniqueIds.contains(techniqueOf(b)))) {
                continue;
            }
            works++;
            score += 1 + d.likes.size() * 2 + d.shares + commentCount(d.id);
        }
        return new int[]{score, works};
    }

    /** Users with shared works, best first, for a masters list (worksTypeId 0 = all crafts). */
    List<Store.User> ranked(int worksTypeId) {
        final Set<Integer> techniques = techniquesOfMasterType(worksTypeId);
        final Map<Integer, int[]> scores = new LinkedHashMap<>();
        List<Store.User> result = new ArrayList<>();
        for (Store.User u : s.users.values()) {
            int[] sw = score(u, techniques);
            if (!u.deleted && sw[1] > 0) {
                scores.put(u.id, sw);
                result.add(u);
            }
        }
        Collections.sort(result, (a, b) -> {
            int[] x = scores.get(a.id);
            int[] y = scores.get(b.id);
            return x[0] != y[0] ? y[0] - x[0] : x[1] != y[1] ? y[1] - x[1] : a.id - b.id;
        });
        return result;
    }

    Set<Integer> techniquesOfMasterType(int worksTypeId) {
        JsonObject type = s.cat.find("masterTypes", "worksTypeId", String.valueOf(worksTypeId));
        if (type == null) {
            return null;
        }
        Set<Integer> ids = new HashSet<>();
        for (JsonElement e : type.getAsJsonArray("techniqueIds")) {
            ids.add(e.getAsInt());
        }
        return ids;
    }

    /** {ranking, rankType}: the user's best place over the works-type lists; {-1, 0} when unranked. */
    int[] rank(Store.User u) {
        int best = -1;
        int bestType = 0;
        for (JsonElement e : s.cat.array("masterTypes")) {
            int type = e.getAsJsonObject().get("worksTypeId").getAsInt();
            int place = ranked(type).indexOf(u) + 1;
            if (place > 0 && (best == -1 || place < best)) {
                best = place;
                bestType = type;
            }
        }
        return new int[]{best, bestType};
    }

    int commentCount(int dynamicId) {
        int n = 0;
        for (Store.Comment c : s.comments.values()) {
            if (c.dynamicId == dynamicId) {
                n++;
            }
        }
        return n;
    }

    // ---- books ---------------------------------------------------------------------------------

    /** BookType with its printing prices (first craft that prints on it, cheapest choices). */
    Map<String, Object> bookType(int booktypeId) {
        JsonObject t = s.cat.bookType(booktypeId);
        if (t == null) {
            return null;
        }
        List<Object> printings = new ArrayList<>();
        int minPage = 0;
        int maxPage = 0;
        for (JsonObject tech : s.cat.techniquesFor(booktypeId)) {
            JsonObject paper = tech.getAsJsonArray("papers").get(0).getAsJsonObject();
            BigDecimal[] price = s.cat.craftPrice(tech.get("techniqueId").getAsInt(), booktypeId,
                    paper.getAsJsonArray("films").get(0).getAsInt(), paper.get("containsPvc").getAsInt());
            if (price == null) {
                continue;
            }
            if (printings.isEmpty()) {
                minPage = tech.get("minPaper").getAsInt();
                maxPage = tech.get("maxPaper").getAsInt();
            }
            printings.add(J.obj("bookType", booktypeId, "printingId", tech.get("techniqueId").getAsInt(),
                    "name", tech.get("name").getAsString(), "basePrice", price[0], "pagePrice", price[1],
                    "printingBasePrice", price[0], "printingPagePrince", price[1]));
        }
        return J.obj("booktypeId", booktypeId, "bookType", booktypeId, "typeName", t.get("typeName").getAsString(),
                "dimension", t.get("dimension").getAsString(), "pic", t.get("pic").getAsString(),
                "width", t.get("width").getAsInt(), "height", t.get("height").getAsInt(),
                "minPage", minPage, "maxPage", maxPage, "paperThickness", t.get("paperThickness").getAsInt(),
                "paperName", t.get("paperName").getAsString(), "introduce", t.get("introduce").getAsString(),
                "printings", printings);
    }

    /** A saved page with its size (from its template) and each picture's previewUrl filled in. */
    JsonObject page(JsonObject page, int booktypeId) {
        JsonObject p = page.deepCopy();
        int templateId = p.has("templateId") && p.get("templateId").isJsonPrimitive() ? p.get("templateId").getAsInt() : 0;
        JsonObject bookType = s.cat.bookType(booktypeId);
        if (bookType != null && (!p.has("width") || !p.get("width").isJsonPrimitive() || p.get("width").getAsInt() == 0)) {
            Map<String, Object> template = s.cat.template(templateId);
            int[] size = template != null ? new int[]{(Integer) template.get("width"), (Integer) template.get("height")}
                    : Catalogue.pageSize(bookType, p.has("type") && p.get("type").isJsonPrimitive() ? p.get("type").getAsInt() : 7);
            p.addProperty("width", size[0]);
            p.addProperty("height", size[1]);
        }
        if (!p.has("imageBoxList") || !p.get("imageBoxList").isJsonArray()) {
            p.add("imageBoxList", new JsonArray());
        }
        if (!p.has("textBoxList") || !p.get("textBoxList").isJsonArray()) {
            p.add("textBoxList", new JsonArray());
        }
        for (JsonElement box : p.getAsJsonArray("imageBoxList")) {
            JsonElement image = box.isJsonObject() ? box.getAsJsonObject().get("image") : null;
            if (image != null && image.isJsonObject() && image.getAsJsonObject().has("imageId")
                    && image.getAsJsonObject().get("imageId").isJsonPrimitive()) {
                image.getAsJsonObject().addProperty("previewUrl", s.imageUrl(image.getAsJsonObject().get("imageId").getAsString()));
            }
        }
        return p;
    }

    /** Book: the whole saved book, every page ready to draw. */
    Map<String, Object> book(Store.Book b) {
        Map<String, Object> m = J.obj("bookId", b.id, "name", b.name, "pageCount", b.pageCount);
        Store.Dynamic d = s.dynamicOfBook(b.id);
        m.put("dynamicId", d == null ? 0 : d.id);
        if (b.content != null) {
            for (String name : new String[]{"frontCover", "frontFlap", "spine", "titlePage", "colophon", "backFlap"}) {
                if (b.content.has(name) && b.content.get(name).isJsonObject()) {
                    m.put(name, page(b.content.getAsJsonObject(name), b.booktypeId));
                }
            }
            List<Object> pageList = new ArrayList<>();
            if (b.content.has("pageList") && b.content.get("pageList").isJsonArray()) {
                for (JsonElement e : b.content.getAsJsonArray("pageList")) {
                    pageList.add(page(e.getAsJsonObject(), b.booktypeId));
                }
            }
            m.put("pageList", pageList);
        }
        return m;
    }

    /** BookWithFrontCover: the book's card (BookThumb) with its cover page and craft. */
    Map<String, Object> bookThumb(Store.Book b) {
        Store.Dynamic d = s.dynamicOfBook(b.id);
        Map<String, Object> m = J.obj("bookId", b.id, "name", b.name, "bookType", bookType(b.booktypeId),
                "pageCount", b.pageCount, "userId", b.userId, "userdynamicId", d == null ? 0 : d.id,
                "isPublic", b.isPublic, "createTime", J.time(b.created));
        if (b.content != null && b.content.has("frontCover") && b.content.get("frontCover").isJsonObject()) {
            m.put("frontCover", page(b.content.getAsJsonObject("frontCover"), b.booktypeId));
        }
        if (b.techniqueLog != null) {
            m.put("techniqueLog", b.techniqueLog);
        }
        return m;
    }

    /** Picture of a book's cover (first picture placed in it), "" when it has none. */
    String coverUrl(Store.Book b) {
        List<String> ids = Store.imageIds(b.content);
        return ids.isEmpty() ? "" : s.imageUrl(ids.get(0));
    }

    String shareUrl(Store.Book b) {
        return b.isPublic ? s.base + "/share/" + b.id : "";
    }

    // ---- feed ----------------------------------------------------------------------------------

    /** Dynamic: a shared book in the feed, with the viewer's like/collect state. */
    Map<String, Object> dynamic(Store.Dynamic d, Store.User viewer) {
        Store.Book b = s.books.get(d.bookId);
        Store.User author = s.users.get(d.userId);
        List<Object> likers = new ArrayList<>();
        for (int id : d.likes) {
            Store.User u = s.users.get(id);
            if (u != null && !u.deleted) {
                likers.add(userWithFollow(u, viewer));
            }
        }
        List<Object> evaluations = new ArrayList<>();
        for (Store.Comment c : s.comments.values()) {
            if (c.dynamicId == d.id) {
                evaluations.add(comment(c));
            }
        }
        return J.obj("dynamicId", d.id, "bookId", d.bookId, "book", b == null ? null : bookThumb(b),
                "user", author == null ? null : userWithFollow(author, viewer),
                "shareUrl", b == null ? "" : shareUrl(b), "content", d.content, "createTime", J.time(d.created),
                "isFavorite", viewer != null && d.likes.contains(viewer.id), "favoriteCount", d.likes.size(),
                "isCollect", viewer != null && d.collects.contains(viewer.id), "favoriteUserList", likers,
                "evaluateCount", evaluations.size(), "evaluateList", evaluations, "totalShare", d.shares);
    }

    /** UserEvaluateDynamic: a comment, with the user it answers. */
    Map<String, Object> comment(Store.Comment c) {
        Store.User author = s.users.get(c.userId);
        Store.User to = s.users.get(c.evaluationUserId);
        return J.obj("userEvaluateDynamicId", c.id, "user", author == null ? null : user(author),
                "content", c.content, "evaluationUser", to == null ? null : user(to),
                "beEvaluationId", c.beEvaluationId, "createTime", J.time(c.created));
    }

    /** BookSelected: a shared book in a Discover selection. */
    Map<String, Object> bookSelected(Store.Dynamic d, String selectedTypeId) {
        Store.Book b = s.books.get(d.bookId);
        Store.User author = s.users.get(d.userId);
        return J.obj("bookId", d.bookId, "userdynamicId", d.id, "pic", coverUrl(b), "selectedName", b.name,
                "selectedTypeId", selectedTypeId, "bookWithPage", bookThumb(b), "commentNumber", commentCount(d.id),
                "zanNumber", d.likes.size(), "user", author == null ? null : user(author));
    }

    /** Message: a system notice, or a comment/like with its sender and dynamic. */
    Map<String, Object> message(Store.Message m, Store.User viewer) {
        Map<String, Object> v = J.obj("messageId", m.id, "type", m.type, "title", m.title, "content", m.content,
                "createTime", J.time(m.created), "isSelect", false);
        Store.User from = s.users.get(m.fromUserId);
        if (from != null) {
            v.put("user", user(from));
        }
        Store.Dynamic d = s.dynamics.get(m.dynamicId);
        if (d != null) {
            v.put("dynamic", dynamic(d, viewer));
        }
        return v;
    }

    // ---- shop ----------------------------------------------------------------------------------

    Map<String, Object> address(Store.Address a) {
        return J.obj("addressId", a.id, "addressee", a.addressee, "phoneNo", a.phoneNo, "areaCode", a.areaCode,
                "areaName", s.cat.areaName(a.areaCode), "direction", a.direction, "postCode", a.postCode,
                "isDefault", a.isDefault);
    }

    Map<String, Object> coupon(Store.Coupon c) {
        return J.obj("couponId", c.id, "name", c.name, "type", c.type, "status", c.status,
                "couponPrice", c.couponPrice, "couponConditionPrice", c.couponConditionPrice,
                "discount", c.discount, "endTime", J.time(c.endTime));
    }

    /** ExpressCompany (without the catalogue's postage figures). */
    Map<String, Object> expressCompany(JsonObject e) {
        return J.obj("expressCompanyId", e.get("expressCompanyId").getAsInt(), "name", e.get("name").getAsString(),
                "postCom", e.get("postCom").getAsString(), "isDefault", e.get("isDefault").getAsBoolean());
    }

    /** SkuVo, as the lamp screens list a product's variants. */
    Map<String, Object> skuVo(JsonObject sku) {
        return J.obj("spuId", sku.get("spuId").getAsInt(), "skuId", sku.get("skuId").getAsInt(),
                "skuName", sku.get("skuName").getAsString(), "skuIntroduce", sku.get("skuIntroduce").getAsString(),
                "skuIntroduction", sku.get("skuIntroduce").getAsString(), "customized", sku.get("customized").getAsString(),
                "skuProList", sku.get("skuProList"), "imageVoList", sku.get("imageVoList"),
                "skuMarketPrice", sku.get("skuMarketPrice").getAsInt(), "skuPresentPrice", sku.get("skuPresentPrice").getAsInt());
    }

    /** SkuVoDetail, as cart and order rows read a product. */
    Map<String, Object> skuVoDetail(JsonObject sku) {
        JsonObject spu = s.cat.find("spus", "spuId", sku.get("spuId").getAsString());
        return J.obj("skuId", sku.get("skuId").getAsInt(), "spuId", sku.get("spuId").getAsInt(),
                "spuName", spu == null ? "" : spu.get("spuName").getAsString(), "skuName", sku.get("skuName").getAsString(),
                "skuIntroduce", sku.get("skuIntroduce").getAsString(), "customized", sku.get("customized").getAsString(),
                "skuMarketPrice", sku.get("skuMarketPrice").getAsString(), "skuPresentPrice", sku.get("skuPresentPrice").getAsDouble(),
                "skuCostPrice", sku.get("skuCostPrice").getAsDouble(), "skuStatus", 1,
                "skuProList", sku.get("skuProList"), "imageVoList", sku.get("imageVoList"));
    }

    /** Unit price of a cart line: a book's craft price with its extra pages, or the product price. */
    BigDecimal unitPrice(int type, int bookId, int skuId, Map<String, Object> techniqueLog) {
        if (type == 2) {
            JsonObject sku = s.cat.sku(skuId);
            return sku == null ? BigDecimal.ZERO : sku.get("skuPresentPrice").getAsBigDecimal();
        }
        Store.Book b = s.books.get(bookId);
        if (b == null || techniqueLog == null) {
            return BigDecimal.ZERO;
        }
        int techniqueId = (Integer) techniqueLog.get("techniqueId");
        BigDecimal[] price = s.cat.craftPrice(techniqueId, b.booktypeId, (Integer) techniqueLog.get("filmId"),
                (Integer) techniqueLog.get("paperPvc"));
        if (price == null) {
            return BigDecimal.ZERO;
        }
        JsonObject t = s.cat.technique(techniqueId);
        // the editor counts the inner pages plus colophon and back flap against minPaper
        int pages = Math.min(b.pageCount + 2, t.get("maxPaper").getAsInt());
        int extra = Math.max(0, pages - t.get("minPaper").getAsInt());
        return J.money(price[0].add(price[1].multiply(new BigDecimal(extra))));
    }

    /** ShoppingCart: one cart line. */
    Map<String, Object> cartItem(Store.CartItem c) {
        Map<String, Object> m = J.obj("id", c.id, "shoppingCartId", c.id, "userId", c.userId, "type", c.type,
                "number", c.number, "printingId", c.printingId, "customizedStatus", c.customizedStatus,
                "createTime", J.time(c.created), "isSelect", false, "isChecked", false,
                "unitPrice", unitPrice(c.type, c.bookId, c.skuId, c.techniqueLog));
        if (c.type == 1) {
            Store.Book b = s.books.get(c.bookId);
            m.put("bookId", c.bookId);
            m.put("book", b == null ? null : bookThumb(b));
            m.put("techniqueLog", c.techniqueLog);
            m.put("printingName", c.techniqueLog == null ? "" : c.techniqueLog.get("techniqueName"));
        } else {
            JsonObject sku = s.cat.sku(c.skuId);
            m.put("bookId", c.skuId);
            m.put("skuVoDetail", sku == null ? null : skuVoDetail(sku));
        }
        return m;
    }

    Map<String, Object> order(Store.Order o) {
        List<Object> goods = new ArrayList<>();
        int number = 0;
        for (Store.OrderGood g : o.goods) {
            number += g.number;
            Map<String, Object> m = J.obj("type", g.type, "number", g.number, "price", g.price,
                    "customizedStatus", g.customizedStatus, "shareContent", "", "isChecked", false);
            if (g.type == 1) {
                Store.Book b = s.books.get(g.bookId);
                m.put("book", b == null ? J.obj("bookId", g.bookId, "name", "") : bookThumb(b));
                m.put("techniqueLog", g.techniqueLog);
            } else {
                JsonObject sku = s.cat.sku(g.skuId);
                m.put("skuVoDetail", sku == null ? null : skuVoDetail(sku));
            }
            goods.add(m);
        }
        Map<String, Object> address = address(o.address);
        JsonObject company = s.cat.expressCompany(o.expressCompanyId);
        address.put("postCom", company == null ? "" : company.get("postCom").getAsString());
        address.put("postComName", company == null ? "" : company.get("name").getAsString());
        address.put("postNum", o.postNum);
        Map<String, Object> m = J.obj("timePrintsOrderId", o.id, "userId", o.userId, "orderNo", o.orderNo,
                "number", number, "status", o.status, "statusName", statusName(o.status), "payType", o.payType,
                "price", o.price, "originalPrice", o.originalPrice, "postage", o.postage,
                "createTime", J.time(o.created), "goods", goods, "address", address);
        Store.Coupon c = s.coupons.get(o.couponId);
        if (c != null) {
            m.put("coupon", coupon(c));
        }
        return m;
    }

    String statusName(int status) {
        for (JsonElement e : s.cat.array("orderStatuses")) {
            if (e.getAsJsonObject().get("dictValue").getAsInt() == status) {
                return e.getAsJsonObject().get("outName").getAsString();
            }
        }
        return s.cat.object("cancelledStatus").get("outName").getAsString();
    }

    /** UserBalance: the wallet total and the withdrawable commission part. */
    Map<String, Object> balance(Store.User u) {
        return J.obj("totalBalance", J.money(u.balance.add(u.commission)), "commissionBalance", J.money(u.commission));
    }

    /**
     * PayInfoResponse fields for the payment services (Alipay zfb / WeChat wx). Billing can't be had
     * here: the payment stand-in answers unpaid, so nothing is credited.
     */
    Map<String, Object> payInfo(int payType, String subject, String outTradeNo, BigDecimal amount) {
        if (payType == 1) {
            // Unlike a real Alipay app-pay order string, this one has a fixed app_id and the
            // literal sign "stub" in place of an RSA signature over the sorted parameters, so it
            // is not an order the Alipay service would accept.
            String order = "app_id=stub&biz_content={\"out_trade_no\":\"" + outTradeNo + "\",\"total_amount\":\""
                    + J.money(amount) + "\",\"subject\":\"" + subject + "\"}&method=alipay.trade.app.pay&sign=stub";
            return J.obj("zfb", J.obj("signedString", order));
        }
        long now = System.currentTimeMillis() / 1000;
        // Real WeChat Pay app payments take prepayId from WeChat's unified-order call and sign
        // with an uppercase MD5 over the sorted appid, noncestr, package, partnerid, prepayid and
        // timestamp plus the merchant key; here prepayId is "wx" plus outTradeNo and the MD5
        // covers only outTradeNo and the timestamp, so WeChat would refuse it.
        return J.obj("wx", J.obj("appid", "YOUR_WX_APP_ID", "partnerId", "stub", "prepayId", "wx" + outTradeNo,
                "nonceStr", J.digits(16), "timeStamp", String.valueOf(now), "package", "Sign=WXPay",
                "sign", J.md5(outTradeNo + now).toUpperCase()));
    }
}
