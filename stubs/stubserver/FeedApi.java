/*
 * Stands in for the TimePrints app's backend: the social side. Circle and discover feeds, the
 * curated Discover selections, likes, collections, comments, reports, sharing a book into the feed,
 * share counts, messages and red dots, masters ranking, banners and the shop's product list.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class FeedApi {

    private FeedApi() {
    }

    static void register(StubServer server) {
        server.on("app/index", c -> dynamicPage(c, newest(c.store)));
        server.on("app/findIndex", c -> dynamicPage(c, popular(c.store, null)));
        server.on("pub/listSelected", FeedApi::listSelected);
        server.on("pub/listBookBySelectedId", FeedApi::listBySelection);
        server.on("app/userFavoriteDynamic", FeedApi::like);
        server.on("app/userCollectDynamic", FeedApi::collect);
        server.on("app/userEvaluateDynamic", FeedApi::comment);
        server.on("app/getDynamicEvaluateList", FeedApi::comments);
        server.on("app/userReport", FeedApi::report);
        server.onCode("app/shareBook", c -> {
            Store.User u = c.user();
            share(c.store, u, c.needNum("bookId", "请选择作品"), c.str("content"));
            return null;
        });
        server.onCode("app/shareBooks", FeedApi::shareBooks);
        server.on("pub/forwardBook", FeedApi::forward);
        server.on("app/geMessageList", FeedApi::messages);
        server.on("app/deleteMessageList", FeedApi::deleteMessages);
        server.on("app/getRed", FeedApi::red);
        server.on("app/getUserCollectList", FeedApi::collections);
        server.on("app/master/listtype", FeedApi::masterTypes);
        server.on("app/master/listmaster", FeedApi::masters);
        server.on("app/indexBanner", FeedApi::banners);
        server.on("app/findSpuList", FeedApi::spus);
    }

    private static Store.Dynamic dynamic(Call c) {
        Store.Dynamic d = c.store.dynamics.get(c.num("dynamicId", 0));
        if (d == null) {
            throw new ApiError("动态不存在或已删除");
        }
        return d;
    }

    private static List<Store.Dynamic> newest(Store store) {
        List<Store.Dynamic> list = new ArrayList<>(store.dynamics.values());
        Collections.sort(list, (a, b) -> Long.compare(b.created, a.created) != 0 ? Long.compare(b.created, a.created) : b.id - a.id);
        return list;
    }

    /** Shared books by likes, comments and shares (only those of the given crafts when set). */
    private static List<Store.Dynamic> popular(Store store, Set<Integer> techniques) {
        List<Store.Dynamic> list = new ArrayList<>();
        for (Store.Dynamic d : newest(store)) {
            Store.Book b = store.books.get(d.bookId);
            if (b != null && (techniques == null || techniques.contains(store.views.techniqueOf(b)))) {
                list.add(d);
            }
        }
        Collections.sort(list, (a, b) -> heat(store, b) - heat(store, a));
        return list;
    }

    private static int heat(Store store, Store.Dynamic d) {
        return d.likes.size() * 2 + store.views.commentCount(d.id) + d.shares;
    }

    private static Map<String, Object> dynamicPage(Call c, List<Store.Dynamic> all) {
        Store.User viewer = c.viewer();
        List<Object> result = new ArrayList<>();
        for (Store.Dynamic d : J.page(all, c.page(), c.size())) {
            result.add(c.store.views.dynamic(d, viewer));
        }
        return J.obj("hasMore", J.hasMore(all, c.page(), c.size()), "result", result);
    }

    private static Set<Integer> ids(JsonArray array) {
        Set<Integer> set = new HashSet<>();
        for (JsonElement e : array) {
            set.add(e.getAsInt());
        }
        return set;
    }

    private static Map<String, Object> selection(Store store, JsonObject sel, List<Store.Dynamic> books) {
        List<Object> list = new ArrayList<>();
        for (Store.Dynamic d : books) {
            list.add(store.views.bookSelected(d, sel.get("selectedTypeId").getAsString()));
        }
        return J.obj("mainTitle", sel.get("mainTitle").getAsString(), "subTitle", sel.get("subTitle").getAsString(),
                "listBookSelectedWithComment", list);
    }

    /** Discover: each curated selection with its first books; empty selections are left out. */
    private static Map<String, Object> listSelected(Call c) {
        c.viewer();
        List<Object> result = new ArrayList<>();
        for (JsonElement e : c.store.cat.array("selections")) {
            JsonObject sel = e.getAsJsonObject();
            List<Store.Dynamic> books = popular(c.store, ids(sel.getAsJsonArray("techniqueIds")));
            if (!books.isEmpty()) {
                result.add(selection(c.store, sel, J.page(books, 1, 6)));
            }
        }
        return J.obj("hasMore", false, "result", result);
    }

    private static Map<String, Object> listBySelection(Call c) {
        c.viewer();
        JsonObject sel = c.store.cat.find("selections", "selectedTypeId", c.str("selectedId"));
        if (sel == null) {
            throw new ApiError("专题不存在");
        }
        List<Store.Dynamic> books = popular(c.store, ids(sel.getAsJsonArray("techniqueIds")));
        List<Object> result = new ArrayList<>();
        result.add(selection(c.store, sel, J.page(books, c.page(), c.size())));
        return J.obj("hasMore", J.hasMore(books, c.page(), c.size()), "result", result);
    }

    /** Likes, or takes the like back; the author hears of a new like. */
    private static Map<String, Object> like(Call c) {
        Store.User u = c.user();
        Store.Dynamic d = dynamic(c);
        boolean liked = !d.likes.remove(u.id);
        if (liked) {
            d.likes.add(u.id);
            c.store.message(d.userId, 2, "赞", "赞了你的作品", u.id, d.id);
        }
        return J.obj("isFavorite", liked, "favoriteCount", d.likes.size());
    }

    private static Map<String, Object> collect(Call c) {
        Store.User u = c.user();
        Store.Dynamic d = dynamic(c);
        boolean collected = !d.collects.remove(u.id);
        if (collected) {
            d.collects.add(u.id);
        }
        return J.obj("isCollect", collected);
    }

    /** A comment, or a reply (evaluationUserId answered, beEvaluationId the top comment). */
    private static Map<String, Object> comment(Call c) {
        Store.User u = c.user();
        Store.Dynamic d = dynamic(c);
        String content = c.need("content", "评论内容不能为空");
        if (content.length() > 200) {
            throw new ApiError("评论不能超过200个字");
        }
        Store.Comment comment = new Store.Comment();
        comment.id = c.store.next("comment");
        comment.dynamicId = d.id;
        comment.userId = u.id;
        comment.content = content;
        Store.User to = c.store.users.get(c.num("evaluationUserId", 0));
        comment.evaluationUserId = to == null ? 0 : to.id;
        Store.Comment top = c.store.comments.get(c.num("beEvaluationId", 0));
        comment.beEvaluationId = top != null && top.dynamicId == d.id ? top.id : 0;
        c.store.comments.put(comment.id, comment);
        c.store.message(d.userId, 2, "评论", content, u.id, d.id);
        if (to != null && to.id != d.userId) {
            c.store.message(to.id, 2, "回复", "回复了你：" + content, u.id, d.id);
        }
        return J.obj("userEvaluateDynamic", c.store.views.comment(comment));
    }

    private static Map<String, Object> comments(Call c) {
        Store.Dynamic d = dynamic(c);
        List<Object> list = new ArrayList<>();
        for (Store.Comment comment : c.store.comments.values()) {
            if (comment.dynamicId == d.id) {
                list.add(c.store.views.comment(comment));
            }
        }
        return J.obj("evaluateList", list, "hasMore", false);
    }

    private static Map<String, Object> report(Call c) {
        Store.User u = c.user();
        String content = c.need("content", "请填写举报原因");
        c.store.reports.add(J.obj("userId", u.id, "refId", c.num("refId", 0), "type", c.num("type", 0),
                "beUserId", c.num("beUserId", 0), "content", content, "time", J.time(System.currentTimeMillis())));
        return null;
    }

    /** Puts one of the user's books into the feed (again on top when already shared) and makes it public. */
    static Store.Dynamic share(Store store, Store.User u, int bookId, String content) {
        Store.Book b = store.ownBook(u, bookId);
        if (b.content == null) {
            throw new ApiError("作品还未上传完成");
        }
        if (content.length() > 200) {
            throw new ApiError("分享内容不能超过200个字");
        }
        Store.Dynamic d = store.dynamicOfBook(b.id);
        if (d == null) {
            d = new Store.Dynamic();
            d.id = store.next("dynamic");
            d.userId = u.id;
            d.bookId = b.id;
            store.dynamics.put(d.id, d);
        }
        d.content = content;
        d.created = System.currentTimeMillis();
        b.isPublic = true;
        return d;
    }

    /** Shares several books at once: a JSON list of {bookId, content}. */
    private static Map<String, Object> shareBooks(Call c) {
        Store.User u = c.user();
        JsonArray list = J.array(c.raw("dynamicsJsonStr"));
        if (list == null || list.size() == 0) {
            throw new ApiError("请选择要分享的作品");
        }
        for (JsonElement e : list) {
            if (!e.isJsonObject()) {
                throw new ApiError("分享内容格式不正确");
            }
            JsonObject item = e.getAsJsonObject();
            String content = item.has("content") && !item.get("content").isJsonNull() ? item.get("content").getAsString() : "";
            share(c.store, u, item.has("bookId") ? item.get("bookId").getAsInt() : 0, content);
        }
        return null;
    }

    /** Counts a share of a book to outside apps; answers the book as BookResponse. */
    private static Map<String, Object> forward(Call c) {
        Store.User viewer = c.viewer();
        Store.Book b = c.store.books.get(c.num("bookId", 0));
        if (b == null || (!b.isPublic && (viewer == null || b.userId != viewer.id))) {
            throw new ApiError("作品不存在或未公开");
        }
        Store.Dynamic d = c.store.dynamicOfBook(b.id);
        if (d != null) {
            d.shares++;
        }
        return BookApi.bookReply(c.store, b, viewer, c.store.views.book(b));
    }

    private static Map<String, Object> messages(Call c) {
        Store.User u = c.user();
        int type = c.num("type", 1);
        List<Store.Message> all = new ArrayList<>();
        for (Store.Message m : c.store.messages.values()) {
            if (m.userId == u.id && m.type == type && live(c.store, m)) {
                all.add(0, m);
            }
        }
        List<Object> result = new ArrayList<>();
        for (Store.Message m : J.page(all, c.page(), c.size())) {
            // read once listed, but only after getRed has reported it (the app asks both at once)
            m.read |= m.reported;
            result.add(c.store.views.message(m, u));
        }
        return J.obj("hasMore", J.hasMore(all, c.page(), c.size()), "result", result);
    }

    /** A user message is shown only while its sender and its dynamic still exist. */
    static boolean live(Store store, Store.Message m) {
        if (m.type != 2) {
            return true;
        }
        Store.User from = store.users.get(m.fromUserId);
        return from != null && !from.deleted && store.dynamics.containsKey(m.dynamicId);
    }

    private static Map<String, Object> deleteMessages(Call c) {
        Store.User u = c.user();
        List<String> ids = new ArrayList<>();
        if (c.has("messageIds")) {
            for (String id : c.str("messageIds").split(",")) {
                ids.add(id.trim());
            }
        } else {
            ids.add(c.str("messageId"));
        }
        int deleted = 0;
        for (String id : ids) {
            try {
                Store.Message m = c.store.messages.get(Integer.parseInt(id));
                if (m != null && m.userId == u.id) {
                    c.store.messages.remove(m.id);
                    deleted++;
                }
            } catch (NumberFormatException ignored) {
                // not a message id
            }
        }
        if (deleted == 0) {
            throw new ApiError("请选择要删除的消息");
        }
        return null;
    }

    /** Red dots: ids of the unread user messages and system messages. */
    private static Map<String, Object> red(Call c) {
        Store.User u = c.user();
        List<Integer> user = new ArrayList<>();
        List<Integer> system = new ArrayList<>();
        for (Store.Message m : c.store.messages.values()) {
            if (m.userId == u.id && !m.read && live(c.store, m)) {
                m.reported = true;
                (m.type == 2 ? user : system).add(m.id);
            }
        }
        return J.obj("userMessageId", user, "sysMessageId", system);
    }

    private static Map<String, Object> collections(Call c) {
        Store.User viewer = c.viewer();
        int searchUserId = c.num("searchUserId", viewer == null ? 0 : viewer.id);
        List<Store.Dynamic> all = new ArrayList<>();
        for (Store.Dynamic d : newest(c.store)) {
            if (d.collects.contains(searchUserId)) {
                all.add(d);
            }
        }
        return dynamicPage(c, all);
    }

    private static Map<String, Object> masterTypes(Call c) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : c.store.cat.array("masterTypes")) {
            list.add(J.obj("worksTypeId", e.getAsJsonObject().get("worksTypeId").getAsInt(),
                    "name", e.getAsJsonObject().get("name").getAsString()));
        }
        return J.obj("reslut", list);
    }

    /**
     * A masters list (type 0 = all crafts): the top three, then a page of the rest (isMore), or the
     * first entries for the circle's header row; plus the caller's own entry.
     */
    private static Map<String, Object> masters(Call c) {
        Store.User viewer = c.viewer();
        int type = c.num("type", 0);
        List<Store.User> ranked = c.store.views.ranked(type);
        Set<Integer> techniques = c.store.views.techniquesOfMasterType(type);
        List<Object> top = new ArrayList<>();
        for (int i = 0; i < Math.min(3, ranked.size()); i++) {
            top.add(c.store.views.master(ranked.get(i), i + 1, c.store.views.score(ranked.get(i), techniques)));
        }
        List<Store.User> rest = c.bool("isMore") ? ranked.subList(Math.min(3, ranked.size()), ranked.size()) : ranked;
        int offset = ranked.size() - rest.size();
        List<Store.User> page = J.page(rest, c.page(), c.size());
        List<Object> list = new ArrayList<>();
        for (Store.User u : page) {
            list.add(c.store.views.master(u, offset + rest.indexOf(u) + 1, c.store.views.score(u, techniques)));
        }
        Map<String, Object> result = J.obj("hasMore", J.hasMore(rest, c.page(), c.size()), "listUser", list, "listUser123", top);
        if (viewer != null) {
            // an unranked viewer's place lies past the last one the app shows as a number (9999)
            int place = ranked.indexOf(viewer) + 1;
            result.put("user", c.store.views.master(viewer, place == 0 ? 10000 : place,
                    c.store.views.score(viewer, techniques)));
        }
        return J.obj("result", result);
    }

    /** Banners of a place (2 Discover, 3 Home); a book banner shows the most popular shared book. */
    private static Map<String, Object> banners(Call c) {
        String type = c.need("type", "请指定广告位");
        List<Store.Dynamic> hot = popular(c.store, null);
        List<Object> list = new ArrayList<>();
        for (JsonElement e : c.store.cat.array("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (!type.equals(b.get("type").getAsString())) {
                continue;
            }
            int adType = b.get("adType").getAsInt();
            Map<String, Object> ad = J.obj("picURL", b.get("picURL").getAsString(), "adType", adType,
                    "name", b.get("name").getAsString(), "url", b.has("url") ? b.get("url").getAsString() : "");
            if (adType == 2) {
                if (hot.isEmpty()) {
                    continue;
                }
                ad.put("innerPicUrl", String.valueOf(hot.get(0).bookId));
                ad.put("dynamicId", hot.get(0).id);
            }
            list.add(ad);
        }
        return J.obj("bannerList", list);
    }

    /** SpuVo list of a shop category, each with its lowest variant price. */
    private static Map<String, Object> spus(Call c) {
        int category = c.num("shopCategoryId", 0);
        List<Object> list = new ArrayList<>();
        for (JsonElement e : c.store.cat.array("spus")) {
            JsonObject spu = e.getAsJsonObject();
            if (spu.get("shopCategoryId").getAsInt() != category) {
                continue;
            }
            int lowest = Integer.MAX_VALUE;
            for (JsonElement s : c.store.cat.array("skus")) {
                if (s.getAsJsonObject().get("spuId").getAsInt() == spu.get("spuId").getAsInt()) {
                    lowest = Math.min(lowest, s.getAsJsonObject().get("skuPresentPrice").getAsInt());
                }
            }
            list.add(J.obj("spuId", spu.get("spuId").getAsInt(), "spuName", spu.get("spuName").getAsString(),
                    "appUrl", spu.get("appUrl").getAsString(), "skuPresentPrice", lowest == Integer.MAX_VALUE ? 0 : lowest,
                    "imageList", spu.get("imageList")));
        }
        return J.obj("result", list);
    }
}
