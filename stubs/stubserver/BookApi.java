/*
 * Stands in for the TimePrints app's backend: books and what they are made with. Creating a book,
 * photo upload tokens, saving the edited book JSON, name, public switch, delete, reading a book
 * back (whole, as a card, its photos), the user's book lists, templates of a book type, and the
 * craft catalogue (sizes, papers, films, bindings, prices).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class BookApi {

    private BookApi() {
    }

    static void register(StubServer server) {
        server.on("app/addbook", BookApi::addBook);
        server.on("app/getQiNiuUpTokenForBook", BookApi::photoToken);
        server.onCode("app/modibook", BookApi::saveBook);
        server.onCode("app/modibookname", BookApi::rename);
        server.on("app/setBookIsPublic", BookApi::setPublic);
        server.onCode("app/deletebook", BookApi::deleteBook);
        server.on("app/selectBookById", c -> {
            Store.User viewer = c.viewer();
            Store.Book b = readableBook(c, viewer);
            return bookReply(c.store, b, viewer, c.store.views.book(b));
        });
        server.on("selectShareBookById", c -> {
            Store.User viewer = c.viewer();
            Store.Book b = readableBook(c, viewer);
            return bookReply(c.store, b, viewer, c.store.views.bookThumb(b));
        });
        server.on("app/getBookImgList", BookApi::photos);
        server.on("app/myBook", BookApi::myBooks);
        server.on("app/getUserBookList", BookApi::userBooks);
        server.on("app/getBookTemplate", c -> {
            int bookType = c.num("bookType", 0);
            if (c.store.cat.bookType(bookType) == null) {
                throw new ApiError("书籍类型不存在");
            }
            return J.obj("templateList", c.store.cat.templates(bookType));
        });
        server.on("app/listPricePicSize", BookApi::sizeCards);
        server.on("app/technique/detail", c -> J.obj("result", craft(c.store, technique(c, "techniqueId"))));
        server.on("app/outprice/listallprice", BookApi::prices);
        server.on("app/convertTechnique", BookApi::convertTechniques);
        server.on("pub/index/listtechnique", c -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : c.store.cat.array("techniques")) {
                list.add(J.obj("techniqueId", e.getAsJsonObject().get("techniqueId").getAsInt(),
                        "name", e.getAsJsonObject().get("name").getAsString(),
                        "describe", e.getAsJsonObject().get("describe").getAsString()));
            }
            return J.obj("result", list);
        });
    }

    /** BookResponse / BookWithTextResponse fields around a book view. */
    static Map<String, Object> bookReply(Store store, Store.Book b, Store.User viewer, Map<String, Object> book) {
        Store.Dynamic d = store.dynamicOfBook(b.id);
        Store.User author = store.users.get(b.userId);
        return J.obj("book", book, "user", author == null ? null : store.views.user(author),
                "isCollect", viewer != null && d != null && d.collects.contains(viewer.id),
                "isFavorite", viewer != null && d != null && d.likes.contains(viewer.id),
                "shareUrl", store.views.shareUrl(b));
    }

    /** A book the caller may read: their own, or a public one. */
    private static Store.Book readableBook(Call c, Store.User viewer) {
        Store.Book b = c.store.books.get(c.num("bookId", 0));
        if (b == null || b.deleted || b.content == null || (!b.isPublic && (viewer == null || viewer.id != b.userId))) {
            throw new ApiError("作品不存在或未公开");
        }
        return b;
    }

    private static Map<String, Object> addBook(Call c) {
        Store.User u = c.user();
        int bookType = c.num("bookType", 0);
        if (c.store.cat.bookType(bookType) == null) {
            throw new ApiError("书籍类型不存在");
        }
        Store.Book b = new Store.Book();
        b.id = c.store.next("book");
        b.userId = u.id;
        b.booktypeId = bookType;
        b.pageCount = Math.max(0, c.num("pageCount", 0));
        c.store.books.put(b.id, b);
        return J.obj("bookId", b.id);
    }

    /**
     * An upload token for one photo of a book. A photo the user already uploaded (same imageMd5)
     * needs no second upload: the token is empty and the known image id comes back.
     */
    private static Map<String, Object> photoToken(Call c) {
        Store.User u = c.user();
        Store.Book b = c.store.ownBook(u, c.num("bookId", 0));
        String md5 = c.str("imageMd5");
        if (!md5.isEmpty()) {
            for (Store.Image image : c.store.images.values()) {
                if (image.userId == u.id && md5.equalsIgnoreCase(image.md5)) {
                    return J.obj("token", "", "image", J.obj("imageId", image.key));
                }
            }
        }
        String key = "book-" + b.id + "-" + c.store.next("image");
        return J.obj("token", c.store.grant("book", u.id, b.id, key), "image", J.obj("imageId", key));
    }

    /** Saves the edited book (the app's Book JSON in field "book"). */
    private static Map<String, Object> saveBook(Call c) {
        Store.User u = c.user();
        Store.Book b = c.store.ownBook(u, c.num("bookId", 0));
        JsonObject book;
        try {
            JsonElement parsed = JsonParser.parseString(c.raw("book") == null ? "" : c.raw("book"));
            book = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            book = null;
        }
        if (book == null || !book.has("frontCover") || !book.get("frontCover").isJsonObject()
                || !book.has("pageList") || !book.get("pageList").isJsonArray()) {
            throw new ApiError("作品数据不完整");
        }
        for (JsonObject page : Store.pages(book)) {
            int templateId = page.has("templateId") && page.get("templateId").isJsonPrimitive() ? page.get("templateId").getAsInt() : 0;
            if (templateId != 0 && (templateId / 1000 != b.booktypeId || c.store.cat.template(templateId) == null)) {
                throw new ApiError("页面模板与书籍类型不符");
            }
        }
        for (String imageId : Store.imageIds(book)) {
            if (!c.store.images.containsKey(imageId)) {
                throw new ApiError("图片还未上传完成，请重试");
            }
        }
        b.content = book;
        if (book.has("name") && book.get("name").isJsonPrimitive() && !book.get("name").getAsString().trim().isEmpty()) {
            b.name = book.get("name").getAsString().trim();
        } else if (b.name.isEmpty()) {
            b.name = "我的书";
        }
        b.pageCount = book.has("pageCount") && book.get("pageCount").isJsonPrimitive()
                ? book.get("pageCount").getAsInt() : book.getAsJsonArray("pageList").size();
        return null;
    }

    private static Map<String, Object> rename(Call c) {
        Store.User u = c.user();
        Store.Book b = c.store.ownBook(u, c.num("bookId", 0));
        String name = c.need("bookName", "书名不能为空");
        if (name.length() > 10) {
            throw new ApiError("书名不能超过10个字");
        }
        b.name = name;
        return null;
    }

    /** Public books can be opened by others; a private one also leaves the feed. */
    private static Map<String, Object> setPublic(Call c) {
        Store.User u = c.user();
        Store.Book b = c.store.ownBook(u, c.num("bookId", 0));
        b.isPublic = c.bool("isPublic");
        if (!b.isPublic) {
            Store.Dynamic d = c.store.dynamicOfBook(b.id);
            if (d != null) {
                c.store.dynamics.remove(d.id);
            }
        }
        return J.obj("isPublic", b.isPublic);
    }

    private static Map<String, Object> deleteBook(Call c) {
        Store.User u = c.user();
        Store.Book b = c.store.ownBook(u, c.num("bookId", 0));
        b.deleted = true;
        b.isPublic = false;
        Store.Dynamic d = c.store.dynamicOfBook(b.id);
        if (d != null) {
            c.store.dynamics.remove(d.id);
        }
        c.store.cart.values().removeIf(item -> item.type == 1 && item.bookId == b.id);
        return null;
    }

    private static Map<String, Object> photos(Call c) {
        Store.User viewer = c.viewer();
        Store.Book b = readableBook(c, viewer);
        List<Object> list = new ArrayList<>();
        for (String id : Store.imageIds(b.content)) {
            String url = c.store.imageUrl(id);
            list.add(J.obj("imageId", id, "urls", J.obj("edit", url, "small", url)));
        }
        return J.obj("imgList", list);
    }

    /** Uploaded books of a user, newest first (only public ones for other viewers). */
    private static List<Store.Book> booksOf(Store store, int userId, boolean onlyPublic) {
        List<Store.Book> list = new ArrayList<>();
        for (Store.Book b : store.books.values()) {
            if (b.userId == userId && !b.deleted && b.content != null && (b.isPublic || !onlyPublic)) {
                list.add(0, b);
            }
        }
        return list;
    }

    /** My works: status "2" the private ones, otherwise every uploaded book. */
    private static Map<String, Object> myBooks(Call c) {
        Store.User u = c.user();
        List<Store.Book> all = new ArrayList<>();
        for (Store.Book b : booksOf(c.store, u.id, false)) {
            if (!"2".equals(c.str("status")) || !b.isPublic) {
                all.add(b);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Store.Book b : J.page(all, c.page(), c.size())) {
            list.add(c.store.views.bookThumb(b));
        }
        return J.obj("hasMore", J.hasMore(all, c.page(), c.size()), "bookList", list);
    }

    private static Map<String, Object> userBooks(Call c) {
        Store.User viewer = c.viewer();
        int userId = c.num("searchUserId", viewer == null ? 0 : viewer.id);
        List<Store.Book> all = booksOf(c.store, userId, viewer == null || viewer.id != userId);
        List<Object> list = new ArrayList<>();
        for (Store.Book b : J.page(all, c.page(), c.size())) {
            list.add(c.store.views.bookThumb(b));
        }
        return J.obj("hasMore", J.hasMore(all, c.page(), c.size()), "totalCount", all.size(), "result", list);
    }

    // ---- crafts and prices ---------------------------------------------------------------------

    private static JsonObject technique(Call c, String field) {
        JsonObject t = c.store.cat.technique(c.num(field, 0));
        if (t == null) {
            throw new ApiError("工艺不存在");
        }
        return t;
    }

    /** A craft with its sizes, papers (and their films) and bindings: CraftDetailResponse.result. */
    private static Map<String, Object> craft(Store store, JsonObject t) {
        List<Object> sizes = new ArrayList<>();
        for (JsonElement id : t.getAsJsonArray("bookTypes")) {
            sizes.add(store.views.bookType(id.getAsInt()));
        }
        List<Object> papers = new ArrayList<>();
        for (JsonElement e : t.getAsJsonArray("papers")) {
            JsonObject p = e.getAsJsonObject();
            List<Object> films = new ArrayList<>();
            for (JsonElement f : p.getAsJsonArray("films")) {
                films.add(J.obj("filmId", f.getAsInt(), "name", store.cat.nameOf("films", "filmId", f.getAsInt())));
            }
            papers.add(J.obj("paperId", p.get("paperId").getAsInt(), "name", p.get("name").getAsString(),
                    "containsPvc", p.get("containsPvc").getAsInt(), "listFilm", films));
        }
        List<Object> bindings = new ArrayList<>();
        for (JsonElement b : t.getAsJsonArray("bindings")) {
            bindings.add(J.obj("bindingId", b.getAsInt(), "name", store.cat.nameOf("bindings", "bindingId", b.getAsInt())));
        }
        return J.obj("techniqueId", t.get("techniqueId").getAsInt(), "name", t.get("name").getAsString(),
                "pic", t.get("pic").getAsString(), "minPaper", t.get("minPaper").getAsInt(),
                "maxPaper", t.get("maxPaper").getAsInt(), "listbooktype", sizes, "listpaper", papers, "listbinding", bindings);
    }

    /** Home tab cards of a craft: one per size, with the price of the plainest choice. */
    private static Map<String, Object> sizeCards(Call c) {
        JsonObject t = technique(c, "technique");
        JsonObject paper = t.getAsJsonArray("papers").get(0).getAsJsonObject();
        List<Object> list = new ArrayList<>();
        for (JsonElement id : t.getAsJsonArray("bookTypes")) {
            JsonObject type = c.store.cat.bookType(id.getAsInt());
            BigDecimal[] price = c.store.cat.craftPrice(t.get("techniqueId").getAsInt(), id.getAsInt(),
                    paper.getAsJsonArray("films").get(0).getAsInt(), paper.get("containsPvc").getAsInt());
            list.add(J.obj("pic", type.get("pic").getAsString(), "bookTypeName", t.get("name").getAsString() + " " + type.get("typeName").getAsString(),
                    "size", type.get("dimension").getAsString(),
                    "price", price == null ? "" : price[0].setScale(0, RoundingMode.HALF_UP).toPlainString()));
        }
        return J.obj("result", list);
    }

    /** CraftDetailPrice.result: the price rows of a craft, one per size. */
    private static Map<String, Object> prices(Call c) {
        JsonObject t = technique(c, "techniqueId");
        int techniqueId = t.get("techniqueId").getAsInt();
        List<Object> list = new ArrayList<>();
        for (JsonElement e : c.store.cat.array("prices")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("techniqueId").getAsInt() != techniqueId) {
                continue;
            }
            int id = list.size() + 1;
            List<Object> out = new ArrayList<>();
            out.add(J.obj("id", id, "type", 1, "outType", 1, "productId", techniqueId, "outId", id, "outPriceId", id,
                    "base", p.get("base").getAsDouble(), "paper", p.get("paper").getAsDouble(),
                    "paperFilm", p.get("paperFilm").getAsDouble(), "shellHard", p.get("shellHard").getAsDouble(),
                    "pvc", p.get("pvc").getAsDouble(), "outBase", p.get("base").getAsDouble(),
                    "outPaper", p.get("paper").getAsDouble(), "outPaperFilm", p.get("paperFilm").getAsDouble(),
                    "outShellHard", p.get("shellHard").getAsDouble(), "outPvc", p.get("pvc").getAsDouble()));
            list.add(J.obj("id", id, "tag", 1, "productId", techniqueId, "booktypeId", p.get("booktypeId").getAsInt(),
                    "describe", t.get("name").getAsString(), "describese", t.get("describe").getAsString(), "outPrice", out));
        }
        return J.obj("result", list);
    }

    /** The crafts a book of this size can be printed with (CreateNewBookResponse.result). */
    private static Map<String, Object> convertTechniques(Call c) {
        int bookTypeId = c.num("bookTypeId", 0);
        if (c.store.cat.bookType(bookTypeId) == null) {
            throw new ApiError("书籍类型不存在");
        }
        List<Object> list = new ArrayList<>();
        for (JsonObject t : c.store.cat.techniquesFor(bookTypeId)) {
            Map<String, Object> craft = craft(c.store, t);
            craft.remove("listbooktype");
            list.add(craft);
        }
        return J.obj("result", list);
    }
}
