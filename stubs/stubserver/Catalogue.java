/*
 * Stands in for the TimePrints app's backend: the read-only catalogue (crafts, book types,
 * prices, templates, banners, products, couriers, activities, docs, regions) from catalogue.json
 * beside this code, with "{base}" replaced by the server's base URL, and its images from img/.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalogue {

    /** Folder of catalogue.json and img/ when they are not on the class path. */
    private static final String DIR = System.getProperty("stubserver.dir", "stubs/stubserver");

    final JsonObject root;
    private final String base;

    private Catalogue(JsonObject root, String base) {
        this.root = root;
        this.base = base;
    }

    static Catalogue load(String baseUrl) throws IOException {
        byte[] data = resource("catalogue.json");
        if (data == null) {
            throw new IOException("catalogue.json not found on the class path nor in " + DIR);
        }
        String text = new String(data, StandardCharsets.UTF_8).replace("{base}", baseUrl);
        return new Catalogue(JsonParser.parseString(text).getAsJsonObject(), baseUrl);
    }

    /** A file of the catalogue (catalogue.json, img/x.png): class path first, then the folder. */
    static byte[] resource(String name) throws IOException {
        if (name.contains("..")) {
            return null;
        }
        InputStream in = Catalogue.class.getResourceAsStream(name);
        if (in != null) {
            try {
                return StubServer.readAll(in);
            } finally {
                in.close();
            }
        }
        File file = new File(DIR, name);
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    JsonArray array(String name) {
        return root.getAsJsonArray(name);
    }

    JsonObject object(String name) {
        return root.getAsJsonObject(name);
    }

    /** The element of array {@code name} whose {@code idField} equals {@code id}, or null. */
    JsonObject find(String name, String idField, String id) {
        for (JsonElement e : array(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(idField) && o.get(idField).getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    JsonObject technique(int id) {
        return find("techniques", "techniqueId", String.valueOf(id));
    }

    JsonObject bookType(int id) {
        return find("bookTypes", "booktypeId", String.valueOf(id));
    }

    JsonObject sku(int skuId) {
        return find("skus", "skuId", String.valueOf(skuId));
    }

    JsonObject expressCompany(int id) {
        return find("expressCompanies", "expressCompanyId", String.valueOf(id));
    }

    JsonObject defaultExpressCompany() {
        for (JsonElement e : array("expressCompanies")) {
            if (e.getAsJsonObject().get("isDefault").getAsBoolean()) {
                return e.getAsJsonObject();
            }
        }
        return array("expressCompanies").get(0).getAsJsonObject();
    }

    /** The out-price row of a craft on a book type, or null. */
    JsonObject price(int techniqueId, int booktypeId) {
        for (JsonElement e : array("prices")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("techniqueId").getAsInt() == techniqueId && o.get("booktypeId").getAsInt() == booktypeId) {
                return o;
            }
        }
        return null;
    }

    /** The paper entry of a craft, or null. */
    JsonObject paper(JsonObject technique, int paperId) {
        for (JsonElement e : technique.getAsJsonArray("papers")) {
            if (e.getAsJsonObject().get("paperId").getAsInt() == paperId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    String nameOf(String arrayName, String idField, int id) {
        JsonObject o = find(arrayName, idField, String.valueOf(id));
        return o == null ? "" : o.get("name").getAsString();
    }

    /** The techniques whose crafts can be printed on a book type. */
    List<JsonObject> techniquesFor(int booktypeId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : array("techniques")) {
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("bookTypes")) {
                if (id.getAsInt() == booktypeId) {
                    result.add(e.getAsJsonObject());
                }
            }
        }
        return result;
    }

    /**
     * Base price and per-page price of a craft choice, worked out as the app's craft screen does:
     * base + film and PVC for minPaper pages + hard shell unless soft cover; page price = paper +
     * film + PVC. Returns {base, page}.
     */
    BigDecimal[] craftPrice(int techniqueId, int booktypeId, int filmId, int containsPvc) {
        JsonObject t = technique(techniqueId);
        JsonObject p = price(techniqueId, booktypeId);
        if (t == null || p == null) {
            return null;
        }
        BigDecimal minPaper = new BigDecimal(t.get("minPaper").getAsInt());
        BigDecimal basePrice = p.get("base").getAsBigDecimal();
        BigDecimal page = p.get("paper").getAsBigDecimal();
        if (filmId != 1) {
            basePrice = basePrice.add(p.get("paperFilm").getAsBigDecimal().multiply(minPaper));
            page = page.add(p.get("paperFilm").getAsBigDecimal());
        }
        if (!t.get("name").getAsString().contains("软皮")) {
            basePrice = basePrice.add(p.get("shellHard").getAsBigDecimal());
        }
        if (containsPvc == 1) {
            basePrice = basePrice.add(p.get("pvc").getAsBigDecimal().multiply(minPaper));
            page = page.add(p.get("pvc").getAsBigDecimal());
        }
        return new BigDecimal[]{basePrice, page};
    }

    /** Region names for an area code, e.g. "广东省 深圳市 南山区"; unknown levels are left out. */
    String areaName(String areaCode) {
        if (areaCode == null || !areaCode.matches("\\d{6}")) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (JsonElement p : array("regions")) {
            JsonObject province = p.getAsJsonObject();
            if (!province.get("code").getAsString().substring(0, 2).equals(areaCode.substring(0, 2))) {
                continue;
            }
            sb.append(province.get("name").getAsString());
            if (province.has("cities") && !areaCode.endsWith("0000")) {
                for (JsonElement c : province.getAsJsonArray("cities")) {
                    JsonObject city = c.getAsJsonObject();
                    if (!city.get("code").getAsString().substring(0, 4).equals(areaCode.substring(0, 4))) {
                        continue;
                    }
                    sb.append(' ').append(city.get("name").getAsString());
                    if (city.has("districts")) {
                        for (JsonElement d : city.getAsJsonArray("districts")) {
                            if (d.getAsJsonObject().get("code").getAsString().equals(areaCode)) {
                                sb.append(' ').append(d.getAsJsonObject().get("name").getAsString());
                            }
                        }
                    }
                }
            }
        }
        return sb.toString();
    }

    /** Catalogue images by name; the server looks here after the uploaded images. */
    byte[] image(String name) {
        try {
            return resource("img/" + name);
        } catch (IOException e) {
            return null;
        }
    }

    // ---- templates -------------------------------------------------------------------------

    /** The templates of a book type, in the shape the editor reads (BookTemplate). */
    List<Map<String, Object>> templates(int booktypeId) {
        List<Map<String, Object>> result = new ArrayList<>();
        JsonObject bookType = bookType(booktypeId);
        if (bookType == null) {
            return result;
        }
        for (JsonElement e : object("templateSets").getAsJsonArray(bookType.get("templateSet").getAsString())) {
            result.add(template(bookType, e.getAsJsonObject()));
        }
        return result;
    }

    /** The template with this id (booktypeId * 1000 + its number in the set), or null. */
    Map<String, Object> template(int templateId) {
        JsonObject bookType = bookType(templateId / 1000);
        if (bookType == null) {
            return null;
        }
        for (JsonElement e : object("templateSets").getAsJsonArray(bookType.get("templateSet").getAsString())) {
            if (e.getAsJsonObject().get("id").getAsInt() == templateId % 1000) {
                return template(bookType, e.getAsJsonObject());
            }
        }
        return null;
    }

    /** Page size in pixels of a template type on a book type: the spine is narrow, flaps half wide. */
    static int[] pageSize(JsonObject bookType, int type) {
        int width = bookType.get("width").getAsInt();
        int height = bookType.get("height").getAsInt();
        if (type == 5) {
            width = bookType.get("spineWidth").getAsInt();
        } else if (type == 3 || type == 4) {
            width = width / 2;
        }
        return new int[]{width, height};
    }

    private Map<String, Object> template(JsonObject bookType, JsonObject t) {
        int type = t.get("type").getAsInt();
        int[] size = pageSize(bookType, type);
        int w = size[0];
        int h = size[1];
        List<Object> landscape = new ArrayList<>();
        List<Object> portrait = new ArrayList<>();
        List<Object> square = new ArrayList<>();
        for (JsonElement box : t.getAsJsonArray("images")) {
            Map<String, Object> b = box(box.getAsJsonArray(), w, h);
            double ratio = ((Integer) b.get("width")) / (double) (Integer) b.get("height");
            (ratio > 1.05 ? landscape : ratio < 0.95 ? portrait : square).add(b);
        }
        List<Object> texts = new ArrayList<>();
        for (JsonElement e : t.getAsJsonArray("texts")) {
            JsonObject tx = e.getAsJsonObject();
            Map<String, Object> b = box(tx.getAsJsonArray("box"), w, h);
            b.put("pt", tx.get("pt").getAsDouble());
            b.put("maxLength", tx.get("maxLength").getAsInt());
            b.put("maxLine", tx.get("maxLine").getAsInt());
            b.put("align", tx.get("align").getAsString());
            b.put("verticalAlign", tx.get("verticalAlign").getAsString());
            b.put("content", tx.get("content").getAsString());
            texts.add(b);
        }
        int id = bookType.get("booktypeId").getAsInt() * 1000 + t.get("id").getAsInt();
        String url = base + "/img/tpl_" + bookType.get("templateSet").getAsString() + "_" + t.get("id").getAsInt() + ".png";
        Map<String, Object> template = new LinkedHashMap<>();
        template.put("templateId", id);
        template.put("bookType", bookType.get("booktypeId").getAsInt());
        template.put("type", type);
        template.put("pageType", t.get("pageType").getAsInt());
        template.put("width", w);
        template.put("height", h);
        template.put("banner", false);
        template.put("landscapeImageBoxList", landscape);
        template.put("portraitImageBoxList", portrait);
        template.put("squareImageBoxList", square);
        template.put("textBoxList", texts);
        template.put("imageBoxCount", landscape.size() + portrait.size() + square.size());
        template.put("textBoxCount", texts.size());
        template.put("thumbImage", J.obj("imageId", "tpl-" + id, "urls", J.obj("edit", url, "small", url)));
        return template;
    }

    private static Map<String, Object> box(JsonArray permille, int w, int h) {
        return J.obj("x", permille.get(0).getAsInt() * w / 1000, "y", permille.get(1).getAsInt() * h / 1000,
                "width", permille.get(2).getAsInt() * w / 1000, "height", permille.get(3).getAsInt() * h / 1000);
    }
}
