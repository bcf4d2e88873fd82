// Stand-in backend: app version check, sessions, accounts (login, register, OTP, passwords, profile) and wish lists.
package backend;

import static backend.StandInServer.a;
import static backend.StandInServer.data;
import static backend.StandInServer.err;
import static backend.StandInServer.img;
import static backend.StandInServer.log;
import static backend.StandInServer.o;
import static backend.StandInServer.route;
import static backend.StandInServer.str;

import backend.StandInServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class AccountApi {
    private AccountApi() {
    }

    static void routes() {
        route("POST", "version/v2/check", AccountApi::versionCheck);
        route("POST", "customer/token/authen", AccountApi::tokenAuthen);
        route("POST", "customer/login", AccountApi::login);
        route("POST", "customer/check_exists_email", AccountApi::checkExistsEmail);
        route("POST", "request-otp", AccountApi::requestOtp);
        route("POST", "verify-otp", AccountApi::verifyOtp);
        route("POST", "customer/register", AccountApi::register);
        route("POST", "customer/send_reset_password", AccountApi::sendResetPassword);
        route("POST", "customer/verify_forget_password_otp", AccountApi::verifyForgetPasswordOtp);
        route("POST", "customer/update_new_password", AccountApi::updateNewPassword);
        route("POST", "customer/profile", r -> profile(data.user(r)));
        route("POST", "customer/profile_picture", AccountApi::profilePicture);
        route("POST", "customer/change_password", AccountApi::changePassword);
        route("POST", "customer/sync_account", AccountApi::syncAccount);
        route("POST", "customer/update_thai_id", AccountApi::updateThaiId);
        route("POST", "customer/get_balance", AccountApi::balance);
        route("GET", "customer/wishlist", AccountApi::wishlist);
        route("POST", "customer/wishlist", AccountApi::addToWishlist);
        route("DELETE", "customer/wishlist", AccountApi::deleteFromWishlist);
    }

    static String date(long epochSeconds) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(epochSeconds * 1000));
    }

    // ---- start ----

    /** The app_versions entries of data.json for the asked platform (all when none is named). */
    static JsonElement versionCheck(Req r) {
        String platform = r.p("platform");
        JsonArray versions = new JsonArray();
        for (JsonElement e : data.seed.getAsJsonArray("app_versions")) {
            if (platform.isEmpty() || platform.equalsIgnoreCase(str(e.getAsJsonObject(), "platform"))) {
                versions.add(e);
            }
        }
        return o("api_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "app_current_version", versions);
    }

    /** Refreshes a stored session: the same token with a new expiry, or 401 when it is unknown. */
    static JsonElement tokenAuthen(Req r) {
        String token = r.p("token");
        if (data.accountForToken(token) == null && !data.tokens.containsKey(token)) {
            throw err(401, "invalid_token", "Your session has expired. Please log in again.");
        }
        data.tokenExpiry.put(token, Data.now() + Data.SESSION_SECONDS);
        return data.session(token);
    }

    // ---- accounts ----

    static JsonElement login(Req r) {
        String provider = r.p("provider").isEmpty() ? "email" : r.p("provider");
        JsonObject account;
        if (provider.equals("email")) {
            account = data.accountBy("email", r.p("email"));
            if (account == null || !str(account, "password").equals(r.p("password"))) {
                throw err(403, "incorrect_login", "The e-mail or password is incorrect.");
            }
        } else {
            String key = provider.equals("facebook") ? "facebook_id" : "line_id";
            account = data.accountBy(key, r.p("provider_id"));
            if (account == null) {
                throw err(404, "user_not_exits", "No account is linked to this " + provider + " login yet.");
            }
        }
        // "Remember me" keeps the session for 30 days; otherwise it lasts one day (token/authen extends it).
        return data.issueToken(account, r.p("remember").equals("true") ? 30L * 24 * 3600 : 24L * 3600);
    }

    static JsonElement checkExistsEmail(Req r) {
        String email = r.p("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw err(400, "invalid_email", "Please enter a valid e-mail address.");
        }
        if (data.accountBy("email", email) != null) {
            throw err(400, "email_exists", "This e-mail is already registered.");
        }
        return o("status", "true", "message", "This e-mail can be used.");
    }

    private static String newOtp(String phone, String purpose, String userId) {
        String ref = Data.randomRef();
        String code = Data.randomDigits(6);
        data.otps.put(ref, o("phone", phone, "code", code, "purpose", purpose, "user_id", userId,
                "expires", Data.now() + 300));
        StandInServer.send(phone, "your OTP is " + code + " (ref " + ref + ")");
        return ref;
    }

    /** Takes the OTP of a reference code once; null when the code is wrong or stale. */
    private static JsonObject takeOtp(String ref, String code, String purpose) {
        JsonObject otp = data.otps.get(ref);
        if (otp == null || !str(otp, "purpose").equals(purpose) || otp.get("expires").getAsLong() < Data.now()
                || !str(otp, "code").equals(code.trim())) {
            return null;
        }
        data.otps.remove(ref);
        return otp;
    }

    static JsonElement requestOtp(Req r) {
        String phone = r.p("phone").replaceAll("[^0-9]", "");
        if (phone.length() < 9) {
            return o("statusCode", "400", "body", o("status", "false", "message", "Please enter a valid mobile number.",
                    "ref_code", "", "expired_in", ""));
        }
        if (data.accountBy("mobile", phone) != null) {
            return o("statusCode", "400", "body", o("status", "false", "message", "This mobile number is already registered.",
                    "ref_code", "", "expired_in", ""));
        }
        String ref = newOtp(phone, "register", "");
        return o("statusCode", "200", "body", o("status", "true", "message", "OTP sent to " + phone, "ref_code", ref, "expired_in", "300"));
    }

    static JsonElement verifyOtp(Req r) {
        JsonObject otp = takeOtp(r.p("ref_code"), r.p("otp_code"), "register");
        if (otp == null || !str(otp, "phone").equals(r.p("phone").replaceAll("[^0-9]", ""))) {
            return o("statusCode", "400", "body", o("status", "false", "message", "The OTP is incorrect or has expired.", "token", ""));
        }
        String token = Data.randomToken();
        data.verifyTokens.put(token, str(otp, "phone"));
        return o("statusCode", "200", "body", o("status", "true", "message", "Verified", "token", token));
    }

    static JsonElement register(Req r) {
        String provider = !r.p("facebook_id").isEmpty() ? "facebook" : !r.p("line_id").isEmpty() ? "line" : "email";
        String verified = data.verifyTokens.get(r.header("Verify-Token"));
        String mobile = r.p("mobile").replaceAll("[^0-9]", "");
        if (verified == null || !verified.equals(mobile)) {
            throw err(401, "invalid_verify_token", "Please verify your mobile number first.");
        }
        if (data.accountBy("email", r.p("email")) != null) {
            throw err(400, "email_exists", "This e-mail is already registered.");
        }
        for (String field : new String[] {"email", "first_name", "last_name"}) {
            if (r.p(field).trim().isEmpty()) {
                throw err(400, "rest_missing_callback_param", "Missing parameter: " + field);
            }
        }
        if (provider.equals("email") && r.p("password").length() < 8) {
            throw err(400, "weak_password", "The password must have at least 8 characters.");
        }
        JsonObject account = o("id", data.newId(),
                "email", r.p("email").trim(), "password", r.p("password"), "title", r.p("title"),
                "first_name", r.p("first_name"), "last_name", r.p("last_name"), "mobile", mobile,
                "birth_date", r.p("birth_date"), "gender", r.p("gender"), "facebook_id", r.p("facebook_id"),
                "line_id", r.p("line_id"), "avatar", r.p("profile_picture_url"), "thai_id", "", "points", 0,
                "registered", Data.now());
        data.accounts.add(account);
        data.verifyTokens.remove(r.header("Verify-Token"));
        return data.issueToken(account);
    }

    /** data is an e-mail (a reset link goes to the log) or a mobile number (an OTP goes to the log). */
    static JsonElement sendResetPassword(Req r) {
        String to = r.p("data").trim();
        JsonObject account = to.contains("@") ? data.accountBy("email", to) : data.accountBy("mobile", to.replaceAll("[^0-9]", ""));
        if (account == null) {
            throw err(404, "user_not_exits", "No account uses " + to + ".");
        }
        if (to.contains("@")) {
            String token = Data.randomToken();
            data.resetTokens.put(token, str(account, "id"));
            String link = r.p("callback_url").isEmpty() ? "https://shop.example/forgetpassword" : r.p("callback_url");
            StandInServer.send(to, "reset your password at " + link + (link.contains("?") ? "&" : "?") + "token=" + token);
            return o("status", "true", "message", "We sent a link to " + to + ".", "type", "email", "refCode", "");
        }
        String ref = newOtp(str(account, "mobile"), "reset", str(account, "id"));
        return o("status", "true", "message", "We sent an OTP to " + str(account, "mobile") + ".", "type", "phone", "refCode", ref);
    }

    static JsonElement verifyForgetPasswordOtp(Req r) {
        JsonObject otp = takeOtp(r.p("ref_code"), r.p("otp"), "reset");
        if (otp == null) {
            throw err(400, "invalid_otp", "The OTP is incorrect or has expired.");
        }
        String token = Data.randomToken();
        data.resetTokens.put(token, str(otp, "user_id"));
        return o("status", "true", "message", "Verified", "token", token);
    }

    static JsonElement updateNewPassword(Req r) {
        String userId = data.resetTokens.get(r.p("token"));
        if (userId == null) {
            return o("status", "false", "message", "This reset link has expired. Please ask for a new one.");
        }
        if (r.p("new_password").length() < 8) {
            return o("status", "false", "message", "The password must have at least 8 characters.");
        }
        data.account(userId).addProperty("password", r.p("new_password"));
        data.resetTokens.remove(r.p("token"));
        return o("status", "true", "message", "Your password has been changed.");
    }

    // ---- profile ----

    static JsonObject profile(JsonObject u) {
        String id = str(u, "id");
        int orders = 0;
        double spent = 0;
        for (JsonObject order : data.orders.values()) {
            if (str(order, "customer_id").equals(id) && !str(order, "status").equals("pending")) {
                orders++;
                spent += OrderApi.totals(order).total;
            }
        }
        JsonArray meta = new JsonArray();
        int n = 1;
        for (String key : new String[] {"title", "mobile", "birth_date", "gender", "facebook_id", "line_id", "thai_id"}) {
            meta.add(o("id", n++, "key", key, "value", str(u, key)));
        }
        // Unlike WooCommerce's customer object, where the _gmt dates are in UTC and date_modified
        // follows each edit, all four dates here are the registration time in the server's local
        // zone. Seeds without a registered time get the fixed second 1700000000.
        String created = date(u.has("registered") ? u.get("registered").getAsLong() : 1700000000L);
        JsonObject billing = OrderApi.primary(data.billing(id));
        JsonObject shipping = OrderApi.primary(data.shipping(id));
        return o("id", id, "email", str(u, "email"), "username", str(u, "email"), "first_name", str(u, "first_name"),
                "last_name", str(u, "last_name"), "role", "customer", "avatar_url", img(str(u, "avatar")),
                "date_created", created, "date_created_gmt", created, "date_modified", created, "date_modified_gmt", created,
                "is_paying_customer", orders > 0, "orders_count", orders, "total_spent", StandInServer.money(spent),
                "meta_data", meta,
                "billing", o("first_name", str(billing, "first_name"), "last_name", str(billing, "last_name"),
                        "company", str(billing, "company"), "address_1", str(billing, "address_1"), "address_2", str(billing, "address_2"),
                        "city", str(billing, "city"), "state", str(billing, "state"), "postcode", str(billing, "postcode"),
                        "country", "TH", "email", str(u, "email"), "phone", str(u, "mobile"), "billing_id", str(billing, "billing_id"),
                        "company_no", str(billing, "company_number"), "tax_id", str(billing, "tax_id"), "name_title", str(billing, "name_title")),
                "shipping", o("first_name", str(shipping, "first_name"), "last_name", str(shipping, "last_name"),
                        "company", str(shipping, "company"), "address_1", str(shipping, "address_1"), "address_2", str(shipping, "address_2"),
                        "city", str(shipping, "city"), "state", str(shipping, "state"), "postcode", str(shipping, "postcode"), "country", "TH"));
    }

    static JsonElement profilePicture(Req r) {
        JsonObject u = data.user(r);
        if (r.multipartBytes == 0) {
            throw err(400, "rest_upload_no_data", "No picture was sent.");
        }
        u.addProperty("avatar", "avatar-" + str(u, "id") + "-" + data.newId() + ".png");
        byte[] picture = filePart(r.multipart, "upload");
        if (picture != null) {
            data.pictures.put(str(u, "avatar"), picture);
        }
        return profile(u);
    }

    /** The bytes of the multipart body's file part with this name; null when there is none. */
    private static byte[] filePart(byte[] body, String name) {
        String text = new String(body, java.nio.charset.StandardCharsets.ISO_8859_1);
        int header = text.indexOf("name=\"" + name + "\"");
        int start = header < 0 ? -1 : text.indexOf("\r\n\r\n", header);
        int end = start < 0 ? -1 : text.indexOf("\r\n--", start + 4);
        return end < 0 ? null : java.util.Arrays.copyOfRange(body, start + 4, end);
    }

    static JsonElement changePassword(Req r) {
        JsonObject u = data.user(r);
        if (!str(u, "password").equals(r.p("password"))) {
            return o("status", "false", "message", "Your current password is incorrect.");
        }
        if (r.p("new_password").length() < 8) {
            return o("status", "false", "message", "The new password must have at least 8 characters.");
        }
        u.addProperty("password", r.p("new_password"));
        return o("status", "true", "message", "Your password has been changed.");
    }

    static JsonElement syncAccount(Req r) {
        JsonObject u = data.user(r);
        String provider = r.p("provider");
        String key = provider.equals("facebook") ? "facebook_id" : provider.equals("line") ? "line_id" : null;
        if (key == null || r.p("provider_id").isEmpty()) {
            throw err(400, "invalid_provider", "Unknown login provider.");
        }
        JsonObject other = data.accountBy(key, r.p("provider_id"));
        if (other != null && other != u) {
            throw err(400, "provider_already_linked", "This " + provider + " login is linked to another account.");
        }
        u.addProperty(key, r.p("provider_id"));
        if (!r.p("provider_photo").isEmpty() && str(u, "avatar").isEmpty()) {
            u.addProperty("avatar", r.p("provider_photo"));
        }
        JsonObject p = profile(u);
        p.add("meta_data", new JsonArray());
        return o("code", "success", "message", "Your " + provider + " login is linked.", "data", p);
    }

    /** A Thai ID has 13 digits, the last a checksum of the others. */
    static JsonElement updateThaiId(Req r) {
        JsonObject u = data.user(r);
        String id = r.p("thai_id").replaceAll("[^0-9]", "");
        int sum = 0;
        for (int i = 0; i < 12 && id.length() == 13; i++) {
            sum += (id.charAt(i) - '0') * (13 - i);
        }
        if (id.length() != 13 || (11 - sum % 11) % 10 != id.charAt(12) - '0') {
            throw err(400, "cps_thai_id_invalid", "The Thai ID number is not valid.");
        }
        u.addProperty("thai_id", id);
        return o("status", "true", "data", o("id", str(u, "id"), "thaiId", id, "cardNumber", id, "user_id", str(u, "id"), "thai_id", id,
                "message", "Your Thai ID is saved."));
    }

    static JsonElement balance(Req r) {
        JsonObject u = data.user(r);
        return o("user_id", str(u, "id"), "balance", String.valueOf(u.has("points") ? u.get("points").getAsInt() : 0));
    }

    // ---- wish list ----

    /** One wish-list entry: {id, created_at, product}. */
    static JsonObject wishItem(JsonObject u, String productId, String added, String lang) {
        JsonObject p = data.product(productId);
        JsonArray cats = new JsonArray();
        for (JsonElement c : p.getAsJsonArray("categories")) {
            JsonObject cat = data.category(c.getAsString());
            cats.add(o("id", str(cat, "id"), "name", str(cat, "name"), "slug", str(cat, "slug")));
        }
        JsonObject product = CatalogApi.product(p, "", lang);
        return o("id", str(u, "id") + "-" + productId, "created_at", added,
                "product", o("id", productId, "name", str(product, "name"), "slug", str(product, "slug"), "sku", str(product, "sku"),
                        "price", str(product, "regular_price"), "sale_price", str(product, "sale_price"),
                        "regular_price", str(product, "regular_price"),
                        "features_image", product.getAsJsonArray("images").get(0).getAsJsonObject().get("src"),
                        "stock_quantity", String.valueOf(data.stock(p, "")), "stock_status", str(product, "stock_status"),
                        "stock_keeping_unit", str(product, "stock_keeping_unit"),
                        "personalization_type", str(product, "personalization_type"), "categories", cats,
                        "unit_pricing_measure", product.get("unit_pricing_measure")));
    }

    static JsonElement wishlist(Req r) {
        JsonObject u = data.user(r);
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<String, String> e : data.wishlist(str(u, "id")).entrySet()) {
            items.add(wishItem(u, e.getKey(), e.getValue(), r.lang()));
        }
        JsonArray pageItems = a(StandInServer.page(items, r));
        return o("user_id", str(u, "id"), "total", items.size(), "items", pageItems, "wish_list", pageItems);
    }

    static JsonElement addToWishlist(Req r) {
        JsonObject u = data.user(r);
        String productId = r.p("product_id");
        if (data.product(productId) == null) {
            throw err(404, "woocommerce_rest_product_invalid_id", "Invalid product ID.");
        }
        data.wishlist(str(u, "id")).put(productId, date(Data.now()));
        return o("status", "true", "data", wishItem(u, productId, data.wishlist(str(u, "id")).get(productId), r.lang()));
    }

    static JsonElement deleteFromWishlist(Req r) {
        JsonObject u = data.user(r);
        String productId = r.p("product_id");
        if (data.wishlist(str(u, "id")).remove(productId) == null) {
            throw err(404, "wishlist_item_not_found", "This product is not in your wish list.");
        }
        return o("status", "true", "wish_list_id", str(u, "id") + "-" + productId);
    }
}
