// Stand-in backend: its state, seeded from stubs/backend/data.json, with carts, orders, addresses and sessions in memory.
package backend;

import static backend.StandInServer.err;
import static backend.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Data {
    /**
     * Seven days in seconds: 7 * 24 * 3600 = 604800.
     */
    static final long SESSION_SECONDS = 7L * 24 * 3600;
    /**
     * Shared source for session tokens, OTP digits and reference codes.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Kept after construction so stock() can read store_stock on every call.
     */
    final JsonObject seed;
    final List<JsonObject> accounts;
    final List<JsonObject> products;
    final List<JsonObject> categories;
    final List<JsonObject> tags;
    final List<JsonObject> stores;
    final List<JsonObject> coupons;

    /** token -> user id, and token -> expiry (epoch seconds). */
    final Map<String, String> tokens = new HashMap<>();
    /**
     * Shares its keys with tokens; accountForToken rejects a token whose expiry is below now().
     */
    final Map<String, Long> tokenExpiry = new HashMap<>();
    /** Tokens from a verified OTP: token -> mobile (registration) or user id (password reset). */
    final Map<String, String> verifyTokens = new HashMap<>();
    final Map<String, String> resetTokens = new HashMap<>();
    /** OTPs by reference code: {phone, code, purpose, user_id}. */
    final Map<String, JsonObject> otps = new LinkedHashMap<>();
    /** Carts and orders by id (a cart is an order in status "pending"). */
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /**
     * Per-user lists, filled from the seed accounts in the constructor and created empty on first
     * access by shipping(), billing() and cards().
     */
    final Map<String, List<JsonObject>> shipping = new HashMap<>();
    final Map<String, List<JsonObject>> billing = new HashMap<>();
    final Map<String, List<JsonObject>> cards = new HashMap<>();
    /** user id -> product id -> date added. */
    final Map<String, LinkedHashMap<String, String>> wishlists = new HashMap<>();
    /** user id -> ids of the coupons the user has collected. */
    final Map<String, Set<String>> collected = new HashMap<>();
    /** Stock taken by placed orders: "storeId/productId" -> quantity. */
    final Map<String, Double> taken = new HashMap<>();
    /** Card tokens from the card gateway: token id -> card. */
    final Map<String, JsonObject> cardTokens = new HashMap<>();
    /** Uploaded profile pictures by image name, served under /img/NAME. */
    final Map<String, byte[]> pictures = new HashMap<>();
    /**
     * Counter behind newId(); it only grows and is not reset.
     */
    private int nextId = 50000;

    /**
     * Each catalogue list holds deep copies, so edits to its objects leave seed untouched; a key
     * absent from the seed gives an empty list.
     */
    private Data(JsonObject seed) {
        this.seed = seed;
        accounts = list("accounts");
        products = list("products");
        categories = list("categories");
        tags = list("tags");
        stores = list("stores");
        coupons = list("coupons");
        // A coupon whose collected_by lists user "7" adds its id to collected("7"); a coupon
        // without the key adds nothing.
        for (JsonObject c : coupons) {
            for (JsonElement user : c.has("collected_by") ? c.getAsJsonArray("collected_by") : new JsonArray()) {
                collected(user.getAsString()).add(str(c, "id"));
            }
        }
        for (JsonObject account : accounts) {
            // Cards and addresses are copied, so edits made through cards(), shipping() and
            // billing() leave the account's own arrays unchanged.
            for (JsonElement card : account.has("saved_cards") ? account.getAsJsonArray("saved_cards") : new JsonArray()) {
                cards(str(account, "id")).add(card.getAsJsonObject().deepCopy());
            }
            for (JsonElement a : account.has("shipping_addresses") ? account.getAsJsonArray("shipping_addresses") : new JsonArray()) {
                shipping(str(account, "id")).add(a.getAsJsonObject().deepCopy());
            }
            for (JsonElement a : account.has("billing_addresses") ? account.getAsJsonArray("billing_addresses") : new JsonArray()) {
                billing(str(account, "id")).add(a.getAsJsonObject().deepCopy());
            }
        }
        // Past orders, already in the shape the order endpoints keep (see OrderApi.newCart).
        for (JsonObject order : list("orders")) {
            // If two seed orders share an id, the later one replaces the earlier.
            orders.put(str(order, "id"), order);
        }
    }

    /** Reads the file named by -Dshop.backend.data, else stubs/backend/data.json, else the class path copy. */
    static Data load() throws IOException {
        String named = System.getProperty("shop.backend.data", "stubs/backend/data.json");
        Path path = Paths.get(named);
        // A file on disk takes precedence; the class-path resource is read only when the file is
        // absent, and the IOException names the absolute path tried when neither is found.
        if (Files.exists(path)) {
            try (Reader in = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                return new Data(JsonParser.parseReader(in).getAsJsonObject());
            }
        }
        InputStream res = Data.class.getResourceAsStream("/backend/data.json");
        if (res == null) {
            throw new IOException("stand-in backend data not found: " + path.toAbsolutePath());
        }
        try (Reader in = new InputStreamReader(res, StandardCharsets.UTF_8)) {
            return new Data(JsonParser.parseReader(in).getAsJsonObject());
        }
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        if (seed.has(key)) {
            for (JsonElement e : seed.getAsJsonArray(key)) {
                out.add(e.getAsJsonObject().deepCopy());
            }
        }
        return out;
    }

    /**
     * Returns the counter as text, then advances it: the first call gives "50000", the next
     * "50001".
     */
    String newId() {
        return String.valueOf(nextId++);
    }

    /**
     * 32 hex digits, each from nextInt(16), giving 128 random bits.
     */
    static String randomToken() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        }
        return sb.toString();
    }

    /**
     * n decimal digits built as text, so leading zeros are kept.
     */
    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * Four letters, each drawn uniformly from the alphabet string below.
     */
    static String randomRef() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(letters.charAt(RANDOM.nextInt(letters.length())));
        }
        return sb.toString();
    }

    /**
     * Whole epoch seconds with the milliseconds truncated, the same unit that tokenExpiry stores.
     */
    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- sessions ----

    /** Issues a session token for the user; returns {token, expire_in, user_id}. */
    JsonObject issueToken(JsonObject account) {
        return issueToken(account, SESSION_SECONDS);
    }

    /**
     * Each call adds a new token; tokens already issued to the account stay valid until they
     * expire.
     */
    JsonObject issueToken(JsonObject account, long seconds) {
        String token = randomToken();
        tokens.put(token, str(account, "id"));
        tokenExpiry.put(token, now() + seconds);
        return session(token);
    }

    JsonObject session(String token) {
        // expire_in is the absolute expiry second as text, not the time remaining.
        return StandInServer.o("token", token, "expire_in", String.valueOf(tokenExpiry.get(token)), "user_id", tokens.get(token));
    }

    /** The account a session token names, or null when the token is unknown or expired. */
    JsonObject accountForToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        // Strips a "Bearer " prefix in any letter case, so "bearer abc" becomes "abc" and an
        // Authorization header value also resolves.
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) {
            token = token.substring(7).trim();
        }
        String id = tokens.get(token);
        Long exp = tokenExpiry.get(token);
        // A token that expires exactly at now() still passes, because only exp < now() rejects it.
        if (id == null || exp == null || exp < now()) {
            return null;
        }
        return account(id);
    }

    /** The caller's account from its Token header; 401 when it carries no valid session. */
    JsonObject user(StandInServer.Req r) {
        // The Token header is tried first; Authorization is read only when Token gives no account.
        JsonObject account = accountForToken(r.header("Token"));
        if (account == null) {
            account = accountForToken(r.header("Authorization"));
        }
        if (account == null) {
            // Thrown rather than returned, so callers of user() never see null.
            throw err(401, "invalid_token", "Your session has expired. Please log in again.");
        }
        return account;
    }

    JsonObject account(String id) {
        // Linear scan; the first account with a matching id wins.
        for (JsonObject a : accounts) {
            if (str(a, "id").equals(id)) {
                return a;
            }
        }
        return null;
    }

    JsonObject accountBy(String key, String value) {
        // Compares ignoring case against the trimmed value, so " XY " matches "xy"; a null or
        // empty value returns null before the scan.
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject a : accounts) {
            if (str(a, key).equalsIgnoreCase(value.trim())) {
                return a;
            }
        }
        return null;
    }

    // ---- catalogue look-ups ----

    static JsonObject byId(List<JsonObject> items, String key, String id) {
        // Returns the first item whose key equals id exactly, or null when none does.
        for (JsonObject o : items) {
            if (str(o, key).equals(id)) {
                return o;
            }
        }
        return null;
    }

    JsonObject product(String id) {
        return byId(products, "id", id);
    }

    JsonObject store(String id) {
        return byId(stores, "store_id", id);
    }

    JsonObject tag(String id) {
        return byId(tags, "id", id);
    }

    JsonObject category(String id) {
        // A match on id is preferred; only when there is none is the same string tried as a slug.
        JsonObject c = byId(categories, "id", id);
        return c != null ? c : byId(categories, "slug", id);
    }

    JsonObject coupon(String idOrCode) {
        for (JsonObject c : coupons) {
            // id is compared exactly and code ignoring case, so "save10" finds a coupon coded
            // "SAVE10".
            if (str(c, "id").equals(idOrCode) || str(c, "code").equalsIgnoreCase(idOrCode)) {
                return c;
            }
        }
        return null;
    }

    /** Stock of a product at a store: the store's own figure in store_stock, else the product's. */
    int stock(JsonObject product, String storeId) {
        // If store_stock, the store's entry or the product's entry is absent, the product's own
        // stock is used, and zero if that is absent too.
        JsonObject perStore = seed.has("store_stock") ? seed.getAsJsonObject("store_stock") : new JsonObject();
        JsonObject s = perStore.has(storeId) ? perStore.getAsJsonObject(storeId) : null;
        String id = str(product, "id");
        int base = s != null && s.has(id) ? s.get(id).getAsInt() : product.has("stock") ? product.get("stock").getAsInt() : 0;
        // Subtracts what placed orders took for this store/product pair, floors the result and
        // clamps it at zero: base 5 with 2.5 taken gives 2, and base 1 with 3 taken gives 0.
        return (int) Math.max(0, Math.floor(base - taken.getOrDefault(storeId + "/" + id, 0.0)));
    }

    /** Text in the asked language: the "_th" variant when lang is th and it exists. */
    static String text(JsonObject o, String key, String lang) {
        // Reads key_lang, for example name_th when lang is th, and falls back to the plain key
        // when that variant reads empty; any lang builds its suffix the same way.
        String local = str(o, key + "_" + lang);
        return local.isEmpty() ? str(o, key) : local;
    }

    Set<String> collected(String userId) {
        // The set is stored on first access, so additions made to the returned set persist in
        // collected.
        return collected.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    LinkedHashMap<String, String> wishlist(String userId) {
        return wishlists.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    List<JsonObject> shipping(String userId) {
        return shipping.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    List<JsonObject> billing(String userId) {
        return billing.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    List<JsonObject> cards(String userId) {
        return cards.computeIfAbsent(userId, k -> new ArrayList<>());
    }
}
