// Stand-in backend: the catalogue (products, categories, tags, search, flash sale, home sections, banners, pages, stores).
package backend;

import static backend.StandInServer.a;
import static backend.StandInServer.data;
import static backend.StandInServer.dbl;
import static backend.StandInServer.err;
import static backend.StandInServer.img;
import static backend.StandInServer.money;
import static backend.StandInServer.o;
import static backend.StandInServer.route;
import static backend.StandInServer.str;

import backend.StandInServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class CatalogApi {
    private CatalogApi() {
    }

    static void routes() {
        route("GET", "product/icons/tag", CatalogApi::iconTags);
        route("GET", "products", CatalogApi::products);
        route("GET", "products/{id}", CatalogApi::oneProduct);
        route("GET", "product/flashsale", CatalogApi::flashSale);
        route("POST", "product/search", CatalogApi::suggest);
        route("GET", "product/search/result", CatalogApi::searchResult);
        route("GET", "product/search_popular", CatalogApi::popular);
        route("GET", "product/category", CatalogApi::categories);
        route("GET", "product/category_promotion", CatalogApi::promotionCategories);
        route("GET", "product/index_menu_promotions", CatalogApi::homeMenus);
        route("GET", "product/personalization", CatalogApi::personalization);
        route("GET", "menu_banner/mobile", CatalogApi::banners);
        route("GET", "banner/popup", CatalogApi::bannerPopup);
        route("GET", "menu-footer", CatalogApi::footer);
        route("GET", "pages/{id}", CatalogApi::page);
        route("GET", "notification", CatalogApi::notifications);
        route("POST", "store/v2/collect", r -> collectStores());
        route("POST", "store/v2/delivery_to_your_door", CatalogApi::storesNear);
        route("POST", "store/v2/location_services", CatalogApi::locations);
        route("GET", "store_available", CatalogApi::storeAvailable);
        route("GET", "timeslots", CatalogApi::timeslots);
        route("GET", "geocode/json", CatalogApi::geocode);
    }

    // ---- product JSON ----

    static String slug(String name) {
        return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    static String price(JsonObject p) {
        return str(p, "sale_price").isEmpty() ? str(p, "regular_price") : str(p, "sale_price");
    }

    static JsonObject tagJson(JsonObject t, String lang) {
        return o("id", str(t, "id"), "name", Data.text(t, "name", lang), "slug", str(t, "slug"),
                "icon", img(str(t, "icon")), "icon_hover", img(str(t, "icon")), "display_single", str(t, "display_single"));
    }

    /** A product in WooCommerce form, with the extra keys the app's several product models read. */
    static JsonObject product(JsonObject p, String storeId, String lang) {
        String id = str(p, "id");
        String name = Data.text(p, "name", lang);
        String imageName = str(p, "image").isEmpty() ? "product-" + id + ".png" : str(p, "image");
        String src = img(imageName);
        String created = str(p, "date").isEmpty() ? "2026-01-01" : str(p, "date");
        created += "T09:00:00";
        int stock = data.stock(p, storeId);
        boolean onSale = !str(p, "sale_price").isEmpty();
        JsonObject image = o("id", "9" + id, "src", src, "name", imageName, "alt", name, "position", 0,
                "date_created", created, "date_created_gmt", created, "date_modified", created, "date_modified_gmt", created,
                "image_id", "9" + id, "image_src", src, "image_name", imageName, "alt_text", name);
        JsonArray cats = new JsonArray();
        for (JsonElement c : p.getAsJsonArray("categories")) {
            JsonObject cat = data.category(c.getAsString());
            if (cat != null) {
                cats.add(o("id", str(cat, "id"), "name", Data.text(cat, "name", lang), "slug", str(cat, "slug")));
            }
        }
        JsonArray tags = new JsonArray();
        for (JsonElement t : p.getAsJsonArray("tags")) {
            JsonObject tag = data.tag(t.getAsString());
            if (tag != null) {
                tags.add(tagJson(tag, lang));
            }
        }
        JsonArray meta = new JsonArray();
        String[][] metaPairs = {
            {"manual_discount_display", onSale ? "yes" : "no"},
            {"sale_flash_color", !onSale ? "" : p.has("sale_flash_color") ? str(p, "sale_flash_color") : "#E53935"},
            {"discount_single_custom_text", onSale ? "ลดราคา" : ""},
            {"discount_single_custom_text_en", onSale ? "Sale" : ""},
        };
        int n = 1;
        for (String[] kv : metaPairs) {
            meta.add(o("id", String.valueOf(n), "key", kv[0], "value", kv[1], "meta_id", String.valueOf(n), "meta_key", kv[0], "meta_value", kv[1]));
            n++;
        }
        JsonArray units = new JsonArray();
        if (p.has("weights")) {
            for (JsonElement w : p.getAsJsonArray("weights")) {
                JsonObject wo = w.getAsJsonObject();
                units.add(o("unit", str(wo, "unit"), "price", money(dbl(price(p)) * dbl(str(wo, "unit"))), "th", str(wo, "th"), "en", str(wo, "en")));
            }
        }
        JsonArray related = new JsonArray();
        for (JsonObject other : data.products) {
            if (other != p && shareCategory(p, other) && related.size() < 4) {
                related.add(Integer.parseInt(str(other, "id")));
            }
        }
        String link = "https://shop.example/wp-json/wc/v3/products";
        String description = str(p, "description").isEmpty() ? "<p>" + name + ", fresh from the shop.</p>" : str(p, "description");
        // Unlike WooCommerce, which gives id, parent_id and stock_quantity as numbers and
        // date_created_gmt in UTC, this stub sends those three as strings. All four dates are the
        // seed date at 09:00, or 2026-01-01 when the seed has none. type is always simple. No
        // attributes, variations, upsell_ids or cross_sell_ids keys are sent.
        return o("id", id, "name", name, "slug", slug(str(p, "name")), "permalink", "https://shop.example/product/" + slug(str(p, "name")),
                "date_created", created, "date_created_gmt", created, "date_modified", created, "date_modified_gmt", created,
                "type", "simple", "status", str(p, "status").isEmpty() ? "publish" : str(p, "status"), "featured", false,
                "catalog_visibility", "visible", "description", description, "short_description", "<p>" + name + "</p>",
                "sku", str(p, "sku"), "price", price(p), "regular_price", str(p, "regular_price"), "sale_price", str(p, "sale_price"),
                "date_on_sale_from", "", "date_on_sale_from_gmt", "", "date_on_sale_to", "", "date_on_sale_to_gmt", "",
                "price_html", "<span>&#3647;" + price(p) + "</span>", "on_sale", onSale, "is_on_sale", onSale, "purchasable", stock > 0,
                "total_sales", p.has("sales") ? p.get("sales").getAsInt() : 0, "virtual", false, "downloadable", false,
                "download_limit", -1, "download_expiry", -1, "external_url", "", "button_text", "",
                "tax_status", "taxable", "tax_class", "", "manage_stock", true, "stock_quantity", String.valueOf(stock),
                "stock_status", stock > 0 ? "instock" : "outofstock", "in_stock", stock > 0, "stock_left_in_store", String.valueOf(stock),
                "store_id", storeId, "backorders", "no", "backorders_allowed", false, "backordered", false,
                "sold_individually", false, "weight", str(p, "weight"),
                "dimensions", p.has("dimensions") ? p.get("dimensions") : o("length", "", "width", "", "height", ""),
                "shipping_required", true, "shipping_taxable", true, "shipping_class", "", "shipping_class_id", "0",
                "reviews_allowed", false, "average_rating", str(p, "rating").isEmpty() ? "0" : str(p, "rating"), "rating_count", 0,
                "related_ids", related, "parent_id", "0", "purchase_note", "", "menu_order", 0,
                "categories", cats, "tags", tags, "images", a(Arrays.asList(image)), "meta_data", meta,
                "stock_keeping_unit", str(p, "unit").isEmpty() ? "U" : str(p, "unit"),
                "personalization_type", str(p, "personalization"), "unit_pricing_measure", units,
                "flashsale_label", p.has("flash_sale") ? str(data.seed.getAsJsonObject("flash_sale"), "label") : "",
                "css_code", "",
                "_links", o("self", a(Arrays.asList(o("href", link + "/" + id))), "collection", a(Arrays.asList(o("href", link)))));
    }

    private static boolean shareCategory(JsonObject p, JsonObject other) {
        for (JsonElement c : p.getAsJsonArray("categories")) {
            if (other.getAsJsonArray("categories").contains(c)) {
                return true;
            }
        }
        return false;
    }

    static JsonArray productArray(List<JsonObject> items, String storeId, String lang) {
        JsonArray out = new JsonArray();
        for (JsonObject p : items) {
            out.add(product(p, storeId, lang));
        }
        return out;
    }

    private static boolean inCategory(JsonObject p, JsonObject category) {
        for (JsonElement c : p.getAsJsonArray("categories")) {
            if (c.getAsString().equals(str(category, "id"))) {
                return true;
            }
            JsonObject cat = data.category(c.getAsString());
            if (cat != null && str(cat, "parent").equals(str(category, "id"))) {
                return true;
            }
        }
        return false;
    }

    /** Filters (category, tag, include, search, status) and sorts (orderby, order) like WooCommerce's /products. */
    static List<JsonObject> select(Req r) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject category = r.p("category").isEmpty() ? null : data.category(r.p("category"));
        Set<String> include = new HashSet<>();
        for (String id : r.p("include").split(",")) {
            if (!id.trim().isEmpty()) {
                include.add(id.trim());
            }
        }
        String search = r.p("search").toLowerCase(Locale.ROOT).trim();
        for (JsonObject p : data.products) {
            String status = str(p, "status").isEmpty() ? "publish" : str(p, "status");
            if (!r.p("status").isEmpty() && !r.p("status").equals("any") && !r.p("status").equals(status)) {
                continue;
            }
            if (!r.p("category").isEmpty() && (category == null || !inCategory(p, category))) {
                continue;
            }
            if (!r.p("tag").isEmpty() && !p.getAsJsonArray("tags").contains(new com.google.gson.JsonPrimitive(r.p("tag")))) {
                continue;
            }
            if (!include.isEmpty() && !include.contains(str(p, "id"))) {
                continue;
            }
            // WordPress search also matches a product's description and excerpt. Here only the
            // English name, the SKU and the Thai name are searched. The Thai name is compared as
            // stored, without lower-casing, so a search like "abc" finds it only where the case
            // matches.
            if (!search.isEmpty() && !(str(p, "name").toLowerCase(Locale.ROOT).contains(search)
                    || str(p, "name_th").contains(search) || str(p, "sku").toLowerCase(Locale.ROOT).contains(search))) {
                continue;
            }
            out.add(p);
        }
        Comparator<JsonObject> by;
        // WooCommerce sorts by date, newest first, when orderby is absent, and answers 400
        // rest_invalid_param for an orderby value it does not know. Here an empty or unknown
        // orderby falls to the default case and keeps the seed order of data.products.
        switch (r.p("orderby")) {
            case "price":
                by = Comparator.comparingDouble(p -> dbl(price(p)));
                break;
            case "rating":
                by = Comparator.comparingDouble(p -> dbl(str(p, "rating")));
                break;
            case "popularity":
                by = Comparator.comparingInt(p -> p.has("sales") ? p.get("sales").getAsInt() : 0);
                break;
            case "title":
                by = Comparator.comparing(p -> str(p, "name"));
                break;
            case "date":
                by = Comparator.comparing(p -> str(p, "date"));
                break;
            default:
                by = null;
        }
        if (by != null) {
            out.sort(r.p("order").equalsIgnoreCase("asc") ? by : by.reversed());
        }
        return out;
    }

    static JsonElement products(Req r) {
        if (!r.p("category").isEmpty() && data.category(r.p("category")) == null) {
            throw err(400, "rest_invalid_param", "Invalid parameter(s): category");
        }
        return productArray(StandInServer.page(select(r), r), r.p("store_id"), r.lang());
    }

    static JsonElement oneProduct(Req r) {
        JsonObject p = data.product(r.p("id"));
        if (p == null) {
            throw err(404, "woocommerce_rest_product_invalid_id", "Invalid ID.");
        }
        return product(p, r.p("store_id"), r.lang());
    }

    static JsonElement iconTags(Req r) {
        JsonObject icons = data.seed.getAsJsonObject("icon_tags");
        JsonArray brand = new JsonArray();
        JsonArray icon = new JsonArray();
        for (JsonElement id : icons.getAsJsonArray("brand")) {
            JsonObject t = data.tag(id.getAsString());
            brand.add(o("id", str(t, "id"), "name", str(t, "name"), "icon", img(str(t, "icon"))));
        }
        for (JsonElement id : icons.getAsJsonArray("icon")) {
            JsonObject t = data.tag(id.getAsString());
            icon.add(o("id", str(t, "id"), "name", str(t, "name"), "icon", img(str(t, "icon"))));
        }
        return o("product_fix_tag_brand", brand, "product_fix_tag_icon", icon);
    }

    /** The sale runs in windows of flash_sale.hours from midnight, or until flash_sale.ends ("yyyy-MM-dd HH:mm:ss") when set; the answer counts down to its end. */
    static JsonElement flashSale(Req r) {
        int hours = data.seed.getAsJsonObject("flash_sale").get("hours").getAsInt();
        Calendar cal = Calendar.getInstance();
        long nowMs = cal.getTimeInMillis();
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.HOUR_OF_DAY, (cal.get(Calendar.HOUR_OF_DAY) / hours + 1) * hours);
        long endMs = cal.getTimeInMillis();
        String ends = str(data.seed.getAsJsonObject("flash_sale"), "ends");
        if (!ends.isEmpty()) {
            try {
                endMs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(ends).getTime();
            } catch (java.text.ParseException e) {
                throw err(500, "invalid_flash_sale_end", ends);
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : data.products) {
            if (p.has("flash_sale") && p.get("flash_sale").getAsBoolean()) {
                items.add(p);
            }
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return o("items", productArray(items, r.p("store_id"), r.lang()), "count", items.size(), "remaining", endMs - nowMs,
                "ms_end", endMs, "ms_now", nowMs, "time_end", f.format(new Date(endMs)), "time_now", f.format(new Date(nowMs)));
    }

    /** Keyword suggestions while typing. */
    static JsonElement suggest(Req r) {
        JsonArray out = new JsonArray();
        if (r.p("search").trim().isEmpty()) {
            return out;
        }
        for (JsonObject p : select(r)) {
            if (out.size() < 10) {
                out.add(o("id", str(p, "id"), "name", Data.text(p, "name", r.lang()), "slug", slug(str(p, "name")),
                        "image", img(str(p, "image").isEmpty() ? "product-" + str(p, "id") + ".png" : str(p, "image"))));
            }
        }
        return out;
    }

    static JsonElement searchResult(Req r) {
        return productArray(StandInServer.page(select(r), r), r.p("store_id"), r.lang());
    }

    static JsonElement popular(Req r) {
        JsonArray out = new JsonArray();
        int n = 1;
        for (JsonElement word : data.seed.getAsJsonArray("popular_searches")) {
            out.add(o("id", String.valueOf(n++), "name", word.getAsString(), "keyword", word.getAsString()));
        }
        return out;
    }

    static JsonObject categoryJson(JsonObject c, String lang) {
        JsonArray children = new JsonArray();
        for (JsonObject child : data.categories) {
            if (str(child, "parent").equals(str(c, "id"))) {
                children.add(categoryJson(child, lang));
            }
        }
        int count = 0;
        for (JsonObject p : data.products) {
            count += inCategory(p, c) ? 1 : 0;
        }
        String icon = img(str(c, "icon"));
        return o("id", str(c, "id"), "name", Data.text(c, "name", lang), "slug", str(c, "slug"), "parent", str(c, "parent"),
                "count", count, "icon", icon, "icon_hover", icon, "image_url", icon, "active_image_url", icon,
                "items", children, "children", children);
    }

    static JsonElement categories(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : data.categories) {
            if (str(c, "parent").equals("0")) {
                out.add(categoryJson(c, r.lang()));
            }
        }
        return out;
    }

    static JsonElement promotionCategories(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement id : data.seed.getAsJsonArray("promotion_categories")) {
            JsonObject t = data.tag(id.getAsString());
            out.add(o("id", str(t, "id"), "name", Data.text(t, "name", r.lang()), "slug", str(t, "slug"),
                    "icon", img(str(t, "icon")), "icon_hover", img(str(t, "icon"))));
        }
        return out;
    }

    /** The products of one home section: a tag's or a category's. */
    static List<JsonObject> sectionProducts(JsonObject menu) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject cat = str(menu, "type").equals("category") ? data.category(str(menu, "term_id")) : null;
        for (JsonObject p : data.products) {
            if (cat != null ? inCategory(p, cat) : p.getAsJsonArray("tags").contains(menu.get("term_id"))) {
                out.add(p);
            }
        }
        return out;
    }

    static JsonObject section(JsonObject menu, List<JsonObject> items, Req r) {
        return o("term_id", str(menu, "term_id"), "type", str(menu, "type"), "name", Data.text(menu, "name", r.lang()),
                "display", str(menu, "display"), "icon", img(str(menu, "icon")), "icon_hover", img(str(menu, "icon")),
                "count", String.valueOf(items.size()), "products", productArray(items, r.p("store_id"), r.lang()));
    }

    static JsonElement homeMenus(Req r) {
        JsonArray menus = new JsonArray();
        for (JsonElement e : data.seed.getAsJsonArray("home_menus")) {
            JsonObject menu = e.getAsJsonObject();
            menus.add(section(menu, sectionProducts(menu), r));
        }
        // Home sends its session token as user_id.
        JsonObject user = data.account(r.p("user_id")) != null ? data.account(r.p("user_id")) : data.accountForToken(r.p("user_id"));
        if (r.p("personalization").equals("true") && user != null) {
            List<JsonObject> bought = boughtBy(str(user, "id"));
            if (!bought.isEmpty()) {
                menus.add(section(o("term_id", "0", "type", "personalization", "name", "Buy again", "name_th", "ซื้ออีกครั้ง",
                        "display", "slide", "icon", "tag-again.png"), bought, r));
            }
        }
        return o("menu", menus);
    }

    /** Products the user has ordered before, newest first. */
    static List<JsonObject> boughtBy(String userId) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> orders = new ArrayList<>(data.orders.values());
        java.util.Collections.reverse(orders);
        for (JsonObject order : orders) {
            if (str(order, "customer_id").equals(userId) && !str(order, "status").equals("pending")) {
                for (JsonElement item : order.getAsJsonArray("items")) {
                    JsonObject p = data.product(str(item.getAsJsonObject(), "product_id"));
                    if (p != null && !out.contains(p)) {
                        out.add(p);
                    }
                }
            }
        }
        return out;
    }

    /** display "related" with a sku: products sharing its category; otherwise the user's own or the best sellers. */
    static JsonElement personalization(Req r) {
        JsonObject base = null;
        for (JsonObject p : data.products) {
            if (!r.p("sku").isEmpty() && str(p, "sku").equals(r.p("sku"))) {
                base = p;
            }
        }
        List<JsonObject> items = new ArrayList<>();
        if (base != null) {
            for (JsonObject p : data.products) {
                if (p != base && shareCategory(base, p)) {
                    items.add(p);
                }
            }
        } else {
            items.addAll(boughtBy(r.p("user_id")));
            if (items.isEmpty()) {
                items.addAll(data.products);
                items.sort(Comparator.comparingInt((JsonObject p) -> p.has("sales") ? p.get("sales").getAsInt() : 0).reversed());
                items = items.subList(0, Math.min(6, items.size()));
            }
        }
        JsonObject section = section(o("term_id", 0, "type", "personalization", "name", "You may also like",
                "name_th", "สินค้าแนะนำ", "display", r.p("display"), "icon", ""), items, r);
        section.addProperty("count", items.size());
        return o("personalization", section, "data", section);
    }

    static JsonObject bannerJson(JsonObject b) {
        return o("name", str(b, "name"), "image", img(str(b, "image")), "link", str(b, "link"), "category_id", str(b, "category_id"),
                "product_id", str(b, "product_id"), "tag_id", str(b, "tag_id"), "page_id", str(b, "page_id"));
    }

    static JsonElement banners(Req r) {
        JsonObject out = new JsonObject();
        JsonObject seed = data.seed.getAsJsonObject("banners");
        for (String slot : seed.keySet()) {
            JsonArray list = new JsonArray();
            for (JsonElement b : seed.getAsJsonArray(slot)) {
                list.add(bannerJson(b.getAsJsonObject()));
            }
            out.add(slot, list);
        }
        return out;
    }

    static JsonElement bannerPopup(Req r) {
        JsonObject b = data.seed.getAsJsonObject("banner_popup");
        return o("image", img(str(b, "image")), "link", str(b, "link"), "internal_link", str(b, "internal_link"),
                "category_id", str(b, "category_id"), "product_id", str(b, "product_id"), "tag_id", str(b, "tag_id"));
    }

    static JsonElement footer(Req r) {
        JsonObject f = data.seed.getAsJsonObject("footer");
        JsonArray menu = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            menu.add(o("name", str(item, "label"), "link", str(item, "value"), "label", str(item, "label"), "value", str(item, "value"),
                    "image_icon", "", "category_id", "", "product_id", "", "tag_id", "", "page_id", ""));
        }
        return o("menu_footer_5", o("title", str(f, "title"), "menu", menu, "items", menu));
    }

    static JsonElement page(Req r) {
        JsonObject pages = data.seed.getAsJsonObject("pages");
        if (!pages.has(r.p("id"))) {
            throw err(404, "rest_post_invalid_id", "Invalid post ID.");
        }
        JsonObject p = pages.getAsJsonObject(r.p("id"));
        // WordPress names the content flag protected, not is_protected. WordPress also sends link,
        // date, slug, status, excerpt and other page fields, which this stub leaves out. The title
        // carries only rendered, straight from the seed.
        return o("id", r.p("id"), "title", o("rendered", str(p, "title")), "content", o("rendered", str(p, "content"), "is_protected", false));
    }

    /** The recipes page that the app's Home shortcut shows in its web view: each recipe with its products at today's prices. */
    static String recipesPage(Req r) {
        String lang = r.p("lang").isEmpty() ? "en" : r.p("lang");
        StringBuilder html = new StringBuilder("<html><body><h1>Recipes</h1>");
        for (JsonElement e : data.seed.getAsJsonArray("recipes")) {
            JsonObject recipe = e.getAsJsonObject();
            html.append("<h2>").append(Data.text(recipe, "title", lang)).append("</h2><ul>");
            for (JsonElement id : recipe.getAsJsonArray("products")) {
                JsonObject p = data.product(id.getAsString());
                html.append("<li>").append(Data.text(p, "name", lang)).append(": ").append(price(p)).append(" Baht</li>");
            }
            html.append("</ul>");
        }
        return html.append("</body></html>").toString();
    }

    static JsonElement notifications(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.seed.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            out.add(o("id", str(n, "id"), "title", o("rendered", str(n, "title")),
                    "acf", o("description", str(n, "description"), "image", img(str(n, "image")), "url", img(str(n, "image")), "product_id", str(n, "product_id"),
                            "tag_id", str(n, "tag_id"), "category_id", str(n, "category_id"), "link", str(n, "link"))));
        }
        return a(StandInServer.page(out, r));
    }

    // ---- stores ----

    static JsonElement collectStores() {
        JsonArray out = new JsonArray();
        for (JsonObject s : data.stores) {
            if (s.get("collect").getAsBoolean()) {
                out.add(o("store_id", str(s, "store_id"), "name", str(s, "name_en"), "phone", str(s, "phone"),
                        "latitude", str(s, "latitude"), "longitude", str(s, "longitude"), "img", img(str(s, "image"))));
            }
        }
        return out;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** Stores that deliver to the given point (within their delivery_km), nearest first. */
    static JsonElement storesNear(Req r) {
        double lat = dbl(r.p("latitude")), lng = dbl(r.p("longitude"));
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject s : data.stores) {
            double d = km(lat, lng, dbl(str(s, "latitude")), dbl(str(s, "longitude")));
            if (d <= s.get("delivery_km").getAsDouble()) {
                near.add(o("ID", str(s, "store_id"), "store_id", str(s, "store_id"), "name_en", str(s, "name_en"), "name_th", str(s, "name_th"),
                        "store_name", str(s, "name_en"), "store_name_en", str(s, "name_en"), "store_name_th", str(s, "name_th"),
                        "phone", str(s, "phone"), "latitude", str(s, "latitude"), "longitude", str(s, "longitude"),
                        "is_dark_store", str(s, "is_dark_store"), "distance", String.format(Locale.ROOT, "%.2f", d),
                        "distance_km", (int) d, "distance_meter", (int) (d * 1000)));
            }
        }
        if (near.isEmpty()) {
            throw err(400, "out_of_service_area", "No shop delivers to this point.");
        }
        near.sort(Comparator.comparingInt(s -> s.get("distance_meter").getAsInt()));
        return a(near);
    }

    /** Provinces the shops serve, with the names the address picker shows and geocodes. */
    static JsonElement locations(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.seed.getAsJsonArray("location_services")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            for (String lang : new String[] {"en", "th"}) {
                l.addProperty("display_" + lang, str(l, "name_" + lang));
                l.addProperty("search_name_" + lang, str(l, "name_" + lang) + ", Thailand");
            }
            out.add(l);
        }
        return out;
    }

    static JsonElement storeAvailable(Req r) {
        JsonObject s = data.store(r.p("store_id"));
        if (s == null) {
            return o("code", "store_not_found", "message", "Please choose a shop.", "data", o("status", "false"));
        }
        boolean open = s.get("open").getAsBoolean();
        return o("code", open ? "store_available" : "store_not_available",
                "message", open ? "The shop is open." : "Sorry, this shop is closed today.",
                "data", o("status", open ? "true" : "false"), "store_id", str(s, "store_id"), "store_name", str(s, "name_en"),
                "store_name_en", str(s, "name_en"), "store_name_th", str(s, "name_th"));
    }

    /**
     * Dated slots ("yyyy-MM-dd HH:mm:ss") for today's remaining hours and the next two days; today's slot is
     * offered while its payment deadline, one hour before its start, is still ahead. A slot is full
     * once placed orders hold as many deliveries as its capacity (its third value, else timeslot_capacity);
     * a full slot is left out.
     */
    static JsonElement timeslots(Req r) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        JsonArray slots = new JsonArray();
        Calendar cal = Calendar.getInstance();
        for (int d = 0; d < 3; d++) {
            String date = day.format(cal.getTime());
            for (JsonElement e : data.seed.getAsJsonArray("timeslots")) {
                JsonArray slot = e.getAsJsonArray();
                String start = date + " " + slot.get(0).getAsString() + ":00";
                String end = date + " " + slot.get(1).getAsString() + ":00";
                int capacity = slot.size() > 2 ? slot.get(2).getAsInt() : data.seed.get("timeslot_capacity").getAsInt();
                int taken = 0;
                for (JsonObject order : data.orders.values()) {
                    String status = str(order, "status");
                    taken += !status.equals("pending") && !status.equals("cancelled")
                            && OrderApi.meta(order, "delivery_time_start").equals(start) ? 1 : 0;
                }
                if (start.compareTo(full.format(new Date(now.getTime() + 3600_000L))) > 0 && taken < capacity) {
                    slots.add(o("delivery_time_start", start, "delivery_time_end", end, "start_time", start, "end_time", end));
                }
            }
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return o("current_time", full.format(now), "delivery_available", slots, "slots", slots);
    }

    /** Reverse geocoding for the address picker: names the province (from location_services) nearest the point; with address= instead, the named province's point. */
    static JsonElement geocode(Req r) {
        // Google's Geocoding API needs a key and answers REQUEST_DENIED without one. This stub
        // never reads a key parameter and serves every request.
        String[] ll = r.p("latlng").split(",");
        if (ll.length != 2 && !r.p("address").isEmpty()) {
            // Geocoding a place name (as the device's geocoder does): the point of the province it names.
            for (JsonElement e : data.seed.getAsJsonArray("location_services")) {
                JsonObject l = e.getAsJsonObject();
                if (r.p("address").startsWith(str(l, "name_en")) || r.p("address").startsWith(str(l, "name_th"))) {
                    ll = new String[] {str(l, "latitude"), str(l, "longitude")};
                }
            }
            if (ll.length != 2) {
                return o("status", "ZERO_RESULTS", "results", new JsonArray());
            }
        }
        if (ll.length != 2) {
            return o("status", "INVALID_REQUEST", "results", new JsonArray(), "plus_code", o("compound_code", "", "global_code", ""));
        }
        double lat = dbl(ll[0]), lng = dbl(ll[1]);
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : data.seed.getAsJsonArray("location_services")) {
            JsonObject l = e.getAsJsonObject();
            double d = km(lat, lng, dbl(str(l, "latitude")), dbl(str(l, "longitude")));
            if (d < bestKm) {
                bestKm = d;
                best = l;
            }
        }
        String province = r.p("language").startsWith("th") ? str(best, "name_th") : str(best, "name_en");
        String address = String.format(Locale.ROOT, "%.5f,%.5f, %s, Thailand", lat, lng, province);
        // Google answers with a list of place results, each with street-level components and a
        // geometry that also holds location_type and a viewport. This stub always gives one
        // result: the province nearest the point. Its formatted_address is built from the
        // coordinates themselves, for example 13.75000,100.50000, plus the province name. place_id
        // is "standin-" plus the province code, not a Google place ID.
        JsonObject result = o("formatted_address", address, "place_id", "standin-" + str(best, "code"),
                "address_components", a(Arrays.asList(
                        o("long_name", province, "short_name", province, "types", a(Arrays.asList("administrative_area_level_1"))),
                        o("long_name", "Thailand", "short_name", "TH", "types", a(Arrays.asList("country"))))),
                "geometry", o("location", o("lat", lat, "lng", lng)), "types", a(Arrays.asList("street_address")));
        return o("status", "OK", "results", a(Arrays.asList(result)), "plus_code", o("compound_code", province, "global_code", ""));
    }
}
