// Stand-in backend: carts, checkout, orders, addresses, coupons, saved cards and the (always unpaid) payment gateways.
package backend;

import static backend.StandInServer.a;
import static backend.StandInServer.data;
import static backend.StandInServer.dbl;
import static backend.StandInServer.err;
import static backend.StandInServer.img;
import static backend.StandInServer.log;
import static backend.StandInServer.money;
import static backend.StandInServer.o;
import static backend.StandInServer.route;
import static backend.StandInServer.str;

import backend.StandInServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves the cart, order, address, coupon, saved-card and payment routes that routes() registers,
 * keeping every order as a JSON object in data.orders whose status "pending" marks it as a cart.
 * Each response goes through orderJson(), which recomputes the totals from the items, coupons and
 * delivery meta. place() turns a cart into an order: it moves stock into data.taken and counts
 * coupon use, while cancelOrder() gives that stock back. Card and wallet payments decline the
 * order unless StandInServer.paymentsApproved is set.
 */
final class OrderApi {
    private OrderApi() {
    }

    static void routes() {
        route("POST", "carts/current", OrderApi::currentCart);
        route("POST", "carts", OrderApi::createCart);
        route("GET", "carts/{id}", r -> orderJson(own(r, order(r.p("id"))), r.lang()));
        route("GET", "orders/{id}", r -> orderJson(own(r, order(r.p("id"))), r.lang()));
        route("GET", "orders", OrderApi::history);
        route("GET", "order_history/total", OrderApi::historyTotals);
        route("POST", "carts/items", OrderApi::setItems);
        route("POST", "carts/clear-items", OrderApi::clearItems);
        route("POST", "carts/coupons", OrderApi::applyCoupon);
        route("DELETE", "carts/coupons", OrderApi::removeCoupon);
        route("POST", "carts/update", OrderApi::updateCart);
        route("POST", "order/update", OrderApi::updateOrder);
        route("GET", "order/list_cancel_order", r -> o("popup", "Why do you want to cancel this order?",
                "choice", data.seed.getAsJsonArray("cancel_reasons")));
        route("POST", "order/cancel_order", OrderApi::cancelOrder);

        route("GET", "customer/shipping-address", r -> a(data.shipping(str(data.user(r), "id"))));
        route("POST", "customer/shipping-address", r -> saveAddress(r, data.shipping(str(data.user(r), "id")), "shipping_id"));
        route("PUT", "customer/shipping-address", r -> updateAddress(r, data.shipping(str(data.user(r), "id")), "shipping_id"));
        route("DELETE", "customer/shipping-address", r -> deleteAddress(r, data.shipping(str(data.user(r), "id")), "shipping_id"));
        route("PUT", "customer/set-primary-shipping-address", r -> setPrimary(r, data.shipping(str(data.user(r), "id")), "shipping_id"));
        route("GET", "customer/billing-address", r -> a(data.billing(str(data.user(r), "id"))));
        route("POST", "customer/billing-address", r -> saveAddress(r, data.billing(str(data.user(r), "id")), "billing_id"));
        route("PUT", "customer/billing-address", r -> updateAddress(r, data.billing(str(data.user(r), "id")), "billing_id"));
        route("DELETE", "customer/billing-address", r -> deleteAddress(r, data.billing(str(data.user(r), "id")), "billing_id"));
        route("PUT", "customer/set-primary-billing-address", r -> setPrimary(r, data.billing(str(data.user(r), "id")), "billing_id"));

        route("GET", "coupon/all_coupons", OrderApi::coupons);
        route("POST", "coupon/add_coupon", OrderApi::collectCoupon);
        route("GET", "coupon/get_coupon", OrderApi::findCoupon);

        route("POST", "payment/get-resource", r -> {
            data.user(r);
            return data.seed.getAsJsonObject("kbank");
        });
        route("POST", "token", OrderApi::cardToken);
        route("POST", "payment/result", OrderApi::cardPayment);
        route("POST", "payment/result-saved-card", OrderApi::savedCardPayment);
        route("GET", "payment/save-card", OrderApi::savedCards);
        route("DELETE", "payment/save-card", OrderApi::deleteCard);
        route("POST", "payment/set-primary-save-card", OrderApi::primaryCard);
        route("POST", "auth_get_otp", OrderApi::walletOtp);
        route("POST", "verify", OrderApi::walletPay);
    }

    // ---- orders ----

    static final class Totals {
        double subtotal;
        double saving;
        double couponDiscount;
        double shipping;
        double total;
    }

    static String meta(JsonObject order, String key) {
        return str(order.getAsJsonObject("meta"), key);
    }

    static JsonObject newCart(String customerId) {
        String id = data.newId();
        JsonObject cart = o("id", id, "customer_id", customerId, "status", "pending", "created", Data.now(),
                "items", new JsonArray(), "coupons", new JsonArray(), "meta", new JsonObject(),
                "shipping", new JsonObject(), "billing", new JsonObject(), "payment_method", "");
        data.orders.put(id, cart);
        return cart;
    }

    static JsonObject order(String id) {
        JsonObject order = data.orders.get(id == null ? "" : id.trim());
        if (order == null) {
            throw err(404, "woocommerce_rest_shop_order_invalid_id", "Invalid ID.");
        }
        return order;
    }

    /** The order, when it belongs to the session's customer (the token travels in Token or Authorization). */
    static JsonObject own(Req r, JsonObject order) {
        if (!str(order, "customer_id").equals(str(data.user(r), "id"))) {
            throw err(404, "woocommerce_rest_shop_order_invalid_id", "Invalid ID.");
        }
        return order;
    }

    /** An order that is still a cart; any other status may no longer change. */
    static JsonObject cart(String id) {
        JsonObject order = order(id);
        if (!str(order, "status").equals("pending")) {
            throw err(400, "order_status_not_allow", "This order has already been placed and can no longer change.");
        }
        return order;
    }

    static JsonObject pendingCartOf(String customerId) {
        JsonObject last = null;
        for (JsonObject order : data.orders.values()) {
            if (str(order, "customer_id").equals(customerId) && str(order, "status").equals("pending")) {
                last = order;
            }
        }
        return last;
    }

    static JsonObject currentCartOf(String customerId) {
        JsonObject last = pendingCartOf(customerId);
        return last != null ? last : newCart(customerId);
    }

    /** The customer's cart; one who has none yet gets an empty answer (the app makes the cart, carts, at the first add). */
    static JsonElement currentCart(Req r) {
        JsonObject cart = pendingCartOf(str(data.user(r), "id"));
        return cart != null ? orderJson(cart, r.lang()) : new JsonObject();
    }

    static JsonElement createCart(Req r) {
        String customer = r.p("customer_id");
        JsonObject account = data.accountForToken(r.header("Authorization"));
        if (customer.isEmpty() && account != null) {
            customer = str(account, "id");
        }
        if (data.account(customer) == null) {
            throw err(400, "woocommerce_rest_invalid_customer_id", "Invalid customer ID.");
        }
        JsonObject cart = currentCartOf(customer);
        JsonObject out = orderJson(cart, r.lang());
        out.addProperty("code", "success");
        out.addProperty("message", "Cart " + str(cart, "id") + " is ready.");
        return out;
    }

    static Totals totals(JsonObject order) {
        Totals t = new Totals();
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = data.product(str(item, "product_id"));
            double qty = item.get("quantity").getAsDouble();
            t.subtotal += dbl(CatalogApi.price(p)) * qty;
            t.saving += (dbl(str(p, "regular_price")) - dbl(CatalogApi.price(p))) * qty;
        }
        String type = meta(order, "cpfm_delivery_type");
        boolean delivery = type.equals("to-you-door") || type.equals("delivery");
        int fee = data.seed.get("delivery_fee").getAsInt();
        t.shipping = delivery && t.subtotal < data.seed.get("free_delivery_from").getAsDouble() ? fee : 0;
        for (JsonElement code : order.getAsJsonArray("coupons")) {
            t.couponDiscount += couponDiscount(data.coupon(code.getAsString()), t);
        }
        t.total = Math.max(0, t.subtotal + t.shipping - t.couponDiscount);
        return t;
    }

    static double couponDiscount(JsonObject c, Totals t) {
        double amount = dbl(str(c, "amount"));
        switch (str(c, "type")) {
            case "percent":
                return Math.round(t.subtotal * amount) / 100.0;
            case "free_shipping":
                return t.shipping;
            default:
                return Math.min(amount, t.subtotal);
        }
    }

    static JsonObject orderJson(JsonObject order, String lang) {
        Totals t = totals(order);
        String storeId = meta(order, "cpfm_store_id");
        String created = AccountApi.date(order.get("created").getAsLong());
        JsonArray lines = new JsonArray();
        int n = 1;
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = data.product(str(item, "product_id"));
            JsonObject pj = CatalogApi.product(p, storeId, lang);
            double qty = item.get("quantity").getAsDouble();
            String quantity = qty == Math.rint(qty) ? String.valueOf((long) qty) : String.valueOf(qty);
            String lineTotal = money(dbl(CatalogApi.price(p)) * qty);
            lines.add(o("id", str(order, "id") + n++, "name", str(pj, "name"), "product_id", str(p, "id"), "variation_id", "0",
                    "quantity", quantity, "tax_class", "", "_tax_status", "taxable", "subtotal", lineTotal, "subtotal_tax", "0.00",
                    "total", lineTotal, "total_tax", "0.00", "taxes", new JsonArray(), "sku", str(p, "sku"),
                    "price", CatalogApi.price(p), "featured_image", pj.getAsJsonArray("images").get(0).getAsJsonObject().get("src"),
                    "_weight", str(p, "weight"), "_length", "", "_width", "", "_height", "", "store_id", storeId,
                    "stock_left_in_store", str(pj, "stock_left_in_store"), "stock_keeping_unit", str(pj, "stock_keeping_unit"),
                    "personalization_type", str(item, "personalize"), "unit_pricing_measure", pj.get("unit_pricing_measure")));
        }
        JsonArray couponLines = new JsonArray();
        for (JsonElement code : order.getAsJsonArray("coupons")) {
            JsonObject c = data.coupon(code.getAsString());
            couponLines.add(o("id", str(c, "id"), "code", str(c, "code").toLowerCase(Locale.ROOT), "discount", couponDiscount(c, t),
                    "discount_tax", 0, "meta_data", a(Arrays.asList(o("id", "1", "key", "type_coupon_select", "value", str(c, "event"))))));
        }
        JsonArray meta = new JsonArray();
        int m = 1;
        for (Map.Entry<String, JsonElement> e : order.getAsJsonObject("meta").entrySet()) {
            meta.add(o("id", String.valueOf(m++), "key", e.getKey(), "value", e.getValue()));
        }
        JsonObject ship = order.getAsJsonObject("shipping");
        JsonObject bill = order.getAsJsonObject("billing");
        String[] shipKeys = {"first_name", "last_name", "company", "address_1", "address_2", "city", "state", "postcode",
            "country", "phone", "house_no", "name_title", "district", "sub_district"};
        String[] billKeys = {"first_name", "last_name", "company", "company_no", "address_1", "address_2", "city", "state",
            "postcode", "country", "email", "phone", "billing_id", "tax_id", "name_title"};
        JsonObject shipping = new JsonObject();
        for (String k : shipKeys) {
            shipping.addProperty(k, str(ship, k));
        }
        JsonObject billing = new JsonObject();
        for (String k : billKeys) {
            billing.addProperty(k, str(bill, k));
        }
        String payment = str(order, "payment_method");
        String link = "https://shop.example/wp-json/wc/v3/orders";
        return o("id", str(order, "id"), "parent_id", "0", "number", str(order, "id"), "order_key", "wc_order_" + str(order, "id"),
                "created_via", "rest-api", "version", "4.0.0", "status", str(order, "status"), "currency", "THB",
                "date_created", created, "date_created_gmt", created, "date_modified", created, "date_modified_gmt", created,
                "date_paid", "", "date_paid_gmt", "", "date_completed", "", "date_completed_gmt", "",
                "discount_total", money(t.couponDiscount), "discount_tax", "0.00", "discount_coupon_total", money(t.couponDiscount),
                "shipping_total", money(t.shipping), "shipping_tax", "0.00", "cart_tax", "0.00", "total", money(t.total),
                "total_tax", "0.00", "subtotal", money(t.subtotal), "save", money(t.saving), "prices_include_tax", true,
                "customer_id", str(order, "customer_id"), "customer_ip_address", "127.0.0.1", "customer_user_agent", "android",
                "customer_note", str(ship, "customer_note"), "billing", billing, "shipping", shipping,
                "payment_method", payment, "payment_method_title", payment, "transaction_id", "", "cart_hash", "",
                "meta_data", meta, "line_items", lines, "tax_lines", new JsonArray(), "shipping_lines", new JsonArray(),
                "coupon_lines", couponLines,
                "_links", o("self", a(Arrays.asList(o("href", link + "/" + str(order, "id")))), "collection", a(Arrays.asList(o("href", link)))));
    }

    /** Orders of a customer, newest first; carts are not orders yet. status may be a comma list. */
    static JsonElement history(Req r) {
        String customer = str(data.user(r), "id");
        if (!r.p("customer").isEmpty() && !r.p("customer").equals(customer)) {
            throw err(403, "woocommerce_rest_cannot_view", "Sorry, you cannot list the orders of another customer.");
        }
        List<String> statuses = r.p("status").isEmpty() || r.p("status").equals("any")
                ? Collections.emptyList() : Arrays.asList(r.p("status").split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : data.orders.values()) {
            if (str(order, "customer_id").equals(customer) && !str(order, "status").equals("pending")
                    && (statuses.isEmpty() || statuses.contains(str(order, "status")))) {
                out.add(orderJson(order, r.lang()));
            }
        }
        Collections.reverse(out);
        return a(StandInServer.page(out, r));
    }

    static JsonElement historyTotals(Req r) {
        String id = str(data.user(r), "id");
        String[] statuses = {"completed", "on-hold", "delivering", "processing", "readytopick", "wc-pending", "failed",
            "pendingrefund", "cancelled", "refunded"};
        String[] keys = {"status_completed", "status_onhold", "status_delivering", "status_processing", "status_readytopick",
            "status_pending", "status_failed", "status_pendingrefund", "status_cancelled", "status_refunded"};
        JsonObject out = new JsonObject();
        for (int i = 0; i < statuses.length; i++) {
            int count = 0;
            for (JsonObject order : data.orders.values()) {
                count += str(order, "customer_id").equals(id) && str(order, "status").equals(statuses[i]) ? 1 : 0;
            }
            out.addProperty(keys[i], String.valueOf(count));
        }
        return out;
    }

    // ---- cart contents ----

    /** Sets the quantity of each listed product (0 removes it), checking the stock of the cart's shop. */
    static JsonElement setItems(Req r) {
        JsonObject cart = cart(r.p("order_id"));
        String storeId = meta(cart, "cpfm_store_id");
        JsonArray items = cart.getAsJsonArray("items");
        for (JsonElement e : r.arr("items")) {
            JsonObject in = e.getAsJsonObject();
            String productId = str(in, "product_id");
            JsonObject p = data.product(productId);
            if (p == null) {
                throw err(404, "woocommerce_rest_product_invalid_id", "Invalid product ID " + productId + ".");
            }
            double qty = dbl(str(in, "quantity"));
            int stock = data.stock(p, storeId);
            if (qty > stock) {
                throw err(400, "product_out_of_stock", stock == 0 ? str(p, "name") + " is out of stock."
                        : "Only " + stock + " of " + str(p, "name") + " left.");
            }
            JsonObject line = null;
            for (JsonElement existing : items) {
                if (str(existing.getAsJsonObject(), "product_id").equals(productId)) {
                    line = existing.getAsJsonObject();
                }
            }
            if (qty <= 0) {
                if (line != null) {
                    items.remove(line);
                }
            } else if (line == null) {
                items.add(o("product_id", productId, "quantity", qty, "personalize", str(in, "product_personalize")));
            } else {
                line.addProperty("quantity", qty);
            }
        }
        dropUnmetCoupons(cart);
        return o("status", "true", "order_id", str(cart, "id"), "count", items.size());
    }

    /** Keeps only the given items (none: empties the cart). */
    static JsonElement clearItems(Req r) {
        JsonObject cart = cart(r.p("order_id"));
        JsonArray keep = new JsonArray();
        for (JsonElement e : r.arr("items_in_order")) {
            JsonObject in = e.getAsJsonObject();
            if (data.product(str(in, "product_id")) != null && dbl(str(in, "quantity")) > 0) {
                keep.add(o("product_id", str(in, "product_id"), "quantity", dbl(str(in, "quantity")), "personalize", ""));
            }
        }
        cart.add("items", keep);
        dropUnmetCoupons(cart);
        return orderJson(cart, r.lang());
    }

    /** A coupon whose minimum spend the cart no longer meets leaves the cart. */
    static void dropUnmetCoupons(JsonObject cart) {
        double subtotal = totals(cart).subtotal;
        JsonArray kept = new JsonArray();
        for (JsonElement code : cart.getAsJsonArray("coupons")) {
            JsonObject c = data.coupon(code.getAsString());
            if (c != null && subtotal >= (c.has("min_spend") ? c.get("min_spend").getAsDouble() : 0)) {
                kept.add(code);
            }
        }
        cart.add("coupons", kept);
    }

    // ---- coupons ----

    static boolean expired(JsonObject c) {
        return str(c, "expires").compareTo(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())) < 0;
    }

    static boolean usedUp(JsonObject c) {
        return StandInServer.num(str(c, "usage_count"), 0) >= StandInServer.num(str(c, "usage_limit"), Integer.MAX_VALUE);
    }

    /** Whether the user has a placed order that used the coupon. */
    static boolean usedBy(JsonObject c, String userId) {
        for (JsonObject order : data.orders.values()) {
            if (str(order, "customer_id").equals(userId) && !Arrays.asList("pending", "cancelled").contains(str(order, "status"))
                    && order.getAsJsonArray("coupons").contains(new JsonPrimitive(str(c, "code")))) {
                return true;
            }
        }
        return false;
    }

    static JsonObject couponJson(JsonObject c, String userId, String lang) {
        String expires = str(c, "expires");
        return o("id", str(c, "id"), "coupon_name", str(c, "code"), "coupon_amount", str(c, "amount"),
                "coupon_description", str(c, "description"), "short_description", Data.text(c, "name", lang),
                "coupon_image", img(str(c, "image")), "background", img(str(c, "image")), "background_mobile", img(str(c, "image")),
                "background_expire", img("coupon-expired.png"), "color", str(c, "color"), "coupon_created", "2026-01-01 00:00:00",
                "date_expires", expires.substring(0, 10), "datetime_expires", expires, "expired", expired(c) ? "yes" : "no",
                "keep_coupon", data.collected(userId).contains(str(c, "id")) ? "yes" : "no", "used", usedBy(c, userId) ? "yes" : "no",
                "type", kind(c), "type_event_coupon", str(c, "event"), "usage_count", str(c, "usage_count"),
                "usage_limit", str(c, "usage_limit"), "point_per_unit", c.has("points") ? str(c, "points") : "0", "code", str(c, "code"),
                "coupon_code", str(c, "code"));
    }

    /** The app's kind of a coupon: "ecom", "delivery" or "cps" (the discount itself follows "type"). */
    static String kind(JsonObject c) {
        return c.has("kind") ? str(c, "kind") : "free_shipping".equals(str(c, "type")) ? "delivery" : "ecom";
    }

    /** With customer_id: the coupons that customer collected; without: every coupon still running. */
    static JsonElement coupons(Req r) {
        String mine = r.p("customer_id");
        JsonObject u = mine.isEmpty() && r.header("Token").isEmpty() ? new JsonObject() : data.user(r);
        JsonArray out = new JsonArray();
        for (JsonObject c : data.coupons) {
            boolean show = mine.isEmpty() ? !expired(c) : data.collected(str(u, "id")).contains(str(c, "id"));
            if (show) {
                out.add(couponJson(c, str(u, "id"), r.lang()));
            }
        }
        return out;
    }

    static JsonElement collectCoupon(Req r) {
        JsonObject u = data.user(r);
        JsonObject c = data.coupon(r.p("coupon_id"));
        if (c == null) {
            throw err(404, "coupon_not_found", "This coupon does not exist.");
        }
        if (expired(c)) {
            throw err(400, "coupon_expired", "This coupon has expired.");
        }
        if (usedUp(c)) {
            throw err(400, "coupon_usage_limit", "All of these coupons have been collected.");
        }
        if ("cps".equals(kind(c)) && str(u, "thai_id").isEmpty()) {
            throw err(400, "cps_thai_id_invalid", "A Thai ID number is needed for this coupon.");
        }
        int points = u.has("points") ? u.get("points").getAsInt() : 0;
        int cost = "cps".equals(kind(c)) ? StandInServer.num(str(c, "points"), 0) : 0;
        if (points < cost) {
            throw err(400, "cps_points_not_enough", "You need " + cost + " points for this coupon; you have " + points + ".");
        }
        if (!data.collected(str(u, "id")).add(str(c, "id"))) {
            throw err(400, "coupon_already_collected", "You have already collected this coupon.");
        }
        u.addProperty("points", points - cost);
        c.addProperty("usage_count", String.valueOf(StandInServer.num(str(c, "usage_count"), 0) + 1));
        JsonObject out = couponJson(c, str(u, "id"), r.lang());
        out.addProperty("status", "true");
        out.addProperty("message", "The coupon is in your coupons.");
        return out;
    }

    static JsonElement findCoupon(Req r) {
        JsonObject u = data.user(r);
        JsonObject c = data.coupon(r.p("coupon_code").trim());
        if (c == null || !str(c, "code").equalsIgnoreCase(r.p("coupon_code").trim())) {
            throw err(404, "coupon_not_found", "No coupon has this code.");
        }
        return couponJson(c, str(u, "id"), r.lang());
    }

    static JsonElement applyCoupon(Req r) {
        JsonObject cart = cart(r.p("order_id"));
        JsonObject c = data.coupon(r.p("coupon_code").trim());
        if (c == null) {
            throw err(404, "invalid_coupon", "Coupon \"" + r.p("coupon_code") + "\" does not exist.");
        }
        if (expired(c)) {
            throw err(400, "coupon_expired", "This coupon has expired.");
        }
        if (usedUp(c)) {
            throw err(400, "coupon_usage_limit", "This coupon has reached its usage limit.");
        }
        if (cart.getAsJsonArray("coupons").contains(new JsonPrimitive(str(c, "code")))) {
            throw err(400, "coupon_already_applied", "This coupon is already in your cart.");
        }
        double min = c.has("min_spend") ? c.get("min_spend").getAsDouble() : 0;
        if (totals(cart).subtotal < min) {
            throw err(400, "coupon_min_spend", "This coupon needs an order of at least " + money(min) + " Baht.");
        }
        cart.getAsJsonArray("coupons").add(str(c, "code"));
        JsonObject out = couponJson(c, str(cart, "customer_id"), r.lang());
        out.addProperty("order_id", str(cart, "id"));
        out.addProperty("total", money(totals(cart).total));
        return out;
    }

    static JsonElement removeCoupon(Req r) {
        JsonObject cart = cart(r.p("order_id"));
        JsonObject c = data.coupon(r.p("coupon_code").trim());
        if (c == null || !cart.getAsJsonArray("coupons").remove(new JsonPrimitive(str(c, "code")))) {
            throw err(404, "invalid_coupon", "This coupon is not in the cart.");
        }
        return o("code", "success", "detail", couponJson(c, str(cart, "customer_id"), r.lang()));
    }

    // ---- checkout ----

    static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!e.getValue().isJsonNull()) {
                into.add(e.getKey(), e.getValue());
            }
        }
    }

    /**
     * carts/update takes several bodies: clear_data markers empty a part; shipping, billing and
     * meta_data are merged in; a payment choice with no shipping part places the order.
     */
    static JsonElement updateCart(Req r) {
        // No cart id: the session's customer's cart, made now when the customer has none yet.
        JsonObject cart = r.p("order_id").isEmpty() ? currentCartOf(str(data.user(r), "id")) : cart(r.p("order_id"));
        JsonObject meta = r.obj("meta_data");
        boolean clearing = false;
        for (String part : new String[] {"meta_data", "shipping", "billing", "coupon_lines"}) {
            if (r.body.has(part) && r.body.get(part).isJsonObject() && r.obj(part).has("clear_data")) {
                clearing = true;
                String target = part.equals("meta_data") ? "meta" : part.equals("coupon_lines") ? "coupons" : part;
                cart.add(target, part.equals("coupon_lines") ? new JsonArray() : new JsonObject());
            }
        }
        if (!clearing) {
            merge(cart.getAsJsonObject("shipping"), r.obj("shipping"));
            merge(cart.getAsJsonObject("billing"), r.obj("billing"));
            merge(cart.getAsJsonObject("meta"), meta);
            JsonObject ship = r.obj("shipping");
            JsonObject cartMeta = cart.getAsJsonObject("meta");
            if (!str(ship, "latitude").isEmpty()) {
                // The delivery point and its address, as the order screens read them back from the meta data.
                cartMeta.addProperty("cpfm_delivery_to_your_door_lat", str(ship, "latitude"));
                cartMeta.addProperty("cpfm_delivery_to_your_door_lng", str(ship, "longitude"));
                cartMeta.addProperty("google_address", str(ship, "google_address"));
                StringBuilder full = new StringBuilder();
                for (String k : new String[] {"house_no", "address_1", "address_2", "city", "state", "postcode"}) {
                    if (!str(ship, k).isEmpty()) {
                        full.append(full.length() > 0 ? " " : "").append(str(ship, k));
                    }
                }
                cartMeta.addProperty("full_address", full.toString());
            }
            JsonObject bill = r.obj("billing");
            if (bill.size() > 0) {
                cartMeta.addProperty("_billing_tax_company_type", str(bill, "type"));
                cartMeta.addProperty("_billing_tax_branch_text", str(bill, "company_no"));
            }
            if (!str(meta, "payment_select").isEmpty()) {
                cart.addProperty("payment_method", str(meta, "payment_select"));
            }
            boolean placing = !str(meta, "payment_select").isEmpty() && r.obj("shipping").size() == 0
                    && r.obj("billing").size() == 0 && str(meta, "delivery_time_start").isEmpty();
            if (placing) {
                place(cart);
            }
        }
        JsonObject out = orderJson(cart, r.lang());
        out.addProperty("code", "success");
        return out;
    }

    /** Turns the cart into an order: cash on delivery goes to processing, any other payment waits (wc-pending). */
    static void place(JsonObject cart) {
        if (cart.getAsJsonArray("items").size() == 0) {
            throw err(400, "cart_empty", "Your cart is empty.");
        }
        String type = meta(cart, "cpfm_delivery_type");
        if (type.isEmpty() || meta(cart, "cpfm_store_id").isEmpty()) {
            throw err(400, "order_type_invalid", "Please choose delivery or pick-up first.");
        }
        JsonObject store = data.store(meta(cart, "cpfm_store_id"));
        if (store == null || !store.get("open").getAsBoolean()) {
            throw err(400, "store_not_available", "Sorry, this shop is closed today.");
        }
        for (JsonElement e : cart.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = data.product(str(item, "product_id"));
            if (item.get("quantity").getAsDouble() > data.stock(p, str(store, "store_id"))) {
                throw err(400, "product_out_of_stock", str(p, "name") + " is no longer in stock.");
            }
        }
        for (JsonElement e : cart.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            data.taken.merge(str(store, "store_id") + "/" + str(item, "product_id"), item.get("quantity").getAsDouble(), Double::sum);
        }
        for (JsonElement code : cart.getAsJsonArray("coupons")) {
            JsonObject c = data.coupon(code.getAsString());
            c.addProperty("usage_count", String.valueOf(StandInServer.num(str(c, "usage_count"), 0) + 1));
        }
        if (type.equals("collect")) {
            // A pick-up order ships to its shop: the shop's name as the company, its address in the address fields.
            JsonObject ship = cart.getAsJsonObject("shipping");
            ship.addProperty("company", str(store, "name_en"));
            for (String k : new String[] {"house_no", "address_1", "address_2", "city", "state", "postcode", "country"}) {
                ship.addProperty(k, str(store, k));
            }
        }
        String payment = str(cart, "payment_method");
        cart.addProperty("status", payment.equals("cod") || payment.equals("cash") ? "processing" : "wc-pending");
        cart.addProperty("created", Data.now());
    }

    static JsonElement updateOrder(Req r) {
        JsonObject u = data.user(r);
        JsonObject order = order(r.p("order_id"));
        if (!str(order, "customer_id").equals(str(u, "id"))) {
            throw err(404, "woocommerce_rest_shop_order_invalid_id", "Invalid ID.");
        }
        if (!Arrays.asList("pending", "wc-pending", "processing").contains(str(order, "status"))) {
            throw err(400, "order_status_not_allow", "This order can no longer change.");
        }
        merge(order.getAsJsonObject("meta"), r.obj("meta_data"));
        if (!str(r.obj("meta_data"), "payment_select").isEmpty()) {
            order.addProperty("payment_method", str(r.obj("meta_data"), "payment_select"));
        }
        JsonObject out = orderJson(order, r.lang());
        out.addProperty("code", "success");
        return out;
    }

    static JsonElement cancelOrder(Req r) {
        JsonObject u = data.user(r);
        JsonObject order = order(r.p("order_id"));
        if (!str(order, "customer_id").equals(str(u, "id"))) {
            throw err(404, "woocommerce_rest_shop_order_invalid_id", "Invalid ID.");
        }
        if (!Arrays.asList("wc-pending", "processing", "on-hold").contains(str(order, "status"))) {
            throw err(400, "order_status_not_allow", "This order can no longer be cancelled.");
        }
        String storeId = meta(order, "cpfm_store_id");
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            data.taken.merge(storeId + "/" + str(item, "product_id"), -item.get("quantity").getAsDouble(), Double::sum);
        }
        order.addProperty("status", "cancelled");
        order.getAsJsonObject("meta").addProperty("cancel_reason", r.p("cancel_reason"));
        return o("code", "success", "reason", r.p("cancel_reason"), "order_id", str(order, "id"));
    }

    // ---- addresses ----

    static JsonObject primary(List<JsonObject> list) {
        for (JsonObject a : list) {
            if (str(a, "primary_address").equals("yes")) {
                return a;
            }
        }
        return list.isEmpty() ? new JsonObject() : list.get(0);
    }

    static final String[] SHIPPING_KEYS = {"name_title", "first_name", "last_name", "company", "email", "phone", "house_no",
        "address_1", "address_2", "city", "state", "postcode", "country", "google_address", "latitude", "longitude",
        "customer_note", "tax_id", "type", "type_title", "type_shipping", "cpfm_store_id", "cpfm_store_name", "cpfm_store_tel"};
    static final String[] BILLING_KEYS = {"name_title", "first_name", "last_name", "company", "company_number", "email",
        "phone", "address_1", "address_2", "city", "state", "postcode", "country", "google_address", "tax_id", "type"};

    static JsonObject find(List<JsonObject> list, String idKey, String id) {
        for (JsonObject a : list) {
            if (str(a, idKey).equals(id)) {
                return a;
            }
        }
        throw err(404, "address_not_found", "This address does not exist.");
    }

    static JsonElement saveAddress(Req r, List<JsonObject> list, String idKey) {
        if (r.p("first_name").trim().isEmpty() && r.p("address_1").trim().isEmpty() && r.p("cpfm_store_id").isEmpty()) {
            throw err(400, "rest_missing_callback_param", "Missing parameter(s): first_name, address_1");
        }
        JsonObject address = new JsonObject();
        String[] keys = idKey.equals("shipping_id") ? SHIPPING_KEYS : BILLING_KEYS;
        for (String key : keys) {
            address.addProperty(key, "");
        }
        merge(address, r.body);
        if (str(address, "type_title").isEmpty() && address.has("type_title")) {
            address.addProperty("type_title", str(address, "type"));
        }
        String now = AccountApi.date(Data.now());
        address.addProperty(idKey, data.newId());
        address.addProperty("primary_address", list.isEmpty() ? "yes" : "no");
        address.addProperty("create_date", now);
        address.addProperty("update_date", now);
        list.add(address);
        return address;
    }

    static JsonElement updateAddress(Req r, List<JsonObject> list, String idKey) {
        JsonObject address = find(list, idKey, r.p(idKey));
        merge(address, r.body);
        address.addProperty("update_date", AccountApi.date(Data.now()));
        return address;
    }

    static JsonElement deleteAddress(Req r, List<JsonObject> list, String idKey) {
        JsonObject address = find(list, idKey, r.p(idKey));
        list.remove(address);
        if (str(address, "primary_address").equals("yes") && !list.isEmpty()) {
            list.get(0).addProperty("primary_address", "yes");
        }
        return o("status", "true", idKey, r.p(idKey));
    }

    static JsonElement setPrimary(Req r, List<JsonObject> list, String idKey) {
        JsonObject chosen = find(list, idKey, r.p(idKey));
        for (JsonObject a : list) {
            a.addProperty("primary_address", a == chosen ? "yes" : "no");
        }
        return a(list);
    }

    // ---- payments: every charge is declined here ----

    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return number.length() >= 12 && sum % 10 == 0;
    }

    /** The card gateway's tokenisation: checks the card and returns a one-time token. */
    static JsonElement cardToken(Req r) {
        JsonObject card = r.obj("card");
        String number = str(card, "number").replaceAll("[^0-9]", "");
        int month = StandInServer.num(str(card, "expmonth"), 0);
        int year = StandInServer.num(str(card, "expyear"), 0);
        year = year < 100 ? 2000 + year : year;
        java.util.Calendar now = java.util.Calendar.getInstance();
        if (!luhn(number)) {
            throw err(400, "invalid_card", "The card number is not valid.");
        }
        if (month < 1 || month > 12 || year * 12 + month < now.get(java.util.Calendar.YEAR) * 12 + now.get(java.util.Calendar.MONTH) + 1) {
            throw err(400, "card_expired", "The card has expired.");
        }
        if (!str(card, "cvv").matches("[0-9]{3,4}")) {
            throw err(400, "invalid_cvv", "The security code (CVV) is not valid.");
        }
        String brand = number.startsWith("4") ? "VISA" : number.startsWith("5") ? "MASTERCARD" : number.startsWith("35") ? "JCB" : "CARD";
        String id = "tokn_test_" + Data.randomToken().substring(0, 16);
        JsonObject saved = o("id", "card_test_" + Data.randomToken().substring(0, 12), "object", "card", "brand", brand,
                "expmonth", String.format(Locale.ROOT, "%02d", month), "expyear", String.valueOf(year),
                "name", str(card, "name"), "card_masking", "XXXX-XXXX-XXXX-" + number.substring(number.length() - 4),
                "savecard", r.p("savecard"));
        data.cardTokens.put(id, saved);
        return o("id", id, "object", "token", "livemode", false, "used", false, "created", AccountApi.date(Data.now()),
                "dcc_data", "", "card", o("id", str(saved, "id"), "object", "card", "brand", brand,
                        "expmonth", str(saved, "expmonth"), "expyear", str(saved, "expyear")));
    }

    static JsonObject payable(String orderId) {
        JsonObject order = data.orders.get(orderId.trim());
        if (order == null) {
            throw err(404, "woocommerce_rest_shop_order_invalid_id", "Invalid order ID.");
        }
        if (!str(order, "status").equals("wc-pending")) {
            throw err(400, "order_status_not_allow", "This order is not waiting for payment.");
        }
        return order;
    }

    static JsonObject declined(JsonObject order) {
        order.getAsJsonObject("meta").addProperty("cpfm_kasikorn_payment_status", "fail");
        return o("status", "fail", "message", "The payment was declined.", "redirect_url", "", "order_id", str(order, "id"));
    }

    /**
     * The card gateway's answer: declined, unless a test approved payments (then the order is paid and
     * goes to processing). Either way the app is sent to the gateway's 3-D Secure page, which ends at the
     * shop's payment/callback.
     */
    static JsonObject charge(JsonObject order) {
        JsonObject out = declined(order);
        if (StandInServer.paymentsApproved) {
            order.getAsJsonObject("meta").addProperty("cpfm_kasikorn_payment_status", "success");
            order.addProperty("status", "processing");
            out = o("status", "success", "message", "The payment was approved.", "order_id", str(order, "id"));
        }
        out.addProperty("redirect_url", StandInServer.base + "/kbank/3ds?order_id=" + str(order, "id"));
        return out;
    }

    static JsonElement cardPayment(Req r) {
        JsonObject order = payable(r.p("ref_order"));
        JsonObject card = data.cardTokens.remove(r.p("token"));
        if (card == null) {
            throw err(400, "invalid_token", "The card token is unknown or already used.");
        }
        String wanted = r.p("save_card") + str(card, "savecard");
        if (wanted.contains("true") || wanted.contains("yes") || wanted.contains("1")) {
            List<JsonObject> cards = data.cards(str(order, "customer_id"));
            card.remove("savecard");
            card.remove("object");
            card.addProperty("expired", str(card, "expmonth") + "/" + str(card, "expyear").substring(2));
            card.addProperty("primary_card", cards.isEmpty() ? "yes" : "no");
            cards.add(card);
        }
        return charge(order);
    }

    static JsonElement savedCardPayment(Req r) {
        JsonObject order = payable(r.p("ref_order"));
        find(data.cards(str(order, "customer_id")), "id", r.p("save_card_id"));
        return charge(order);
    }

    static JsonElement savedCards(Req r) {
        return a(data.cards(str(data.user(r), "id")));
    }

    static JsonElement deleteCard(Req r) {
        List<JsonObject> cards = data.cards(str(data.user(r), "id"));
        JsonObject card = find(cards, "id", r.p("save_card_id"));
        cards.remove(card);
        if (str(card, "primary_card").equals("yes") && !cards.isEmpty()) {
            cards.get(0).addProperty("primary_card", "yes");
        }
        return card;
    }

    static JsonElement primaryCard(Req r) {
        List<JsonObject> cards = data.cards(str(data.user(r), "id"));
        JsonObject chosen = find(cards, "id", r.p("save_card_id"));
        for (JsonObject c : cards) {
            c.addProperty("primary_card", c == chosen ? "yes" : "no");
        }
        return o("status", "true");
    }

    /** The wallet sends an OTP by SMS (printed to the log). */
    static JsonElement walletOtp(Req r) {
        String mobile = r.p("mobile_number").replaceAll("[^0-9]", "");
        if (mobile.length() != 10 || !mobile.startsWith("0")) {
            return o("status", o("code", "invalid_mobile_number", "message", "Please enter a 10-digit mobile number."), "data", null);
        }
        String ref = Data.randomRef();
        String code = Data.randomDigits(6);
        String auth = "auth_" + Data.randomToken().substring(0, 12);
        data.otps.put(ref, o("phone", mobile, "code", code, "purpose", "wallet", "user_id", auth, "expires", Data.now() + 300));
        StandInServer.send(mobile, "your TrueMoney OTP is " + code + " (ref " + ref + ")");
        return o("status", o("code", "success", "message", "OTP sent"),
                "data", o("otp_ref", ref, "auth_code", auth, "mobile_number", mobile, "expire_in", "300"));
    }

    static JsonElement walletPay(Req r) {
        JsonObject otp = data.otps.get(r.p("otp_ref"));
        if (otp == null || !str(otp, "purpose").equals("wallet") || !str(otp, "code").equals(r.p("otp_code").trim())
                || !str(otp, "user_id").equals(r.p("auth_code"))) {
            throw err(400, "truemoney_payment_code_failed", "The OTP is incorrect or has expired.");
        }
        data.otps.remove(r.p("otp_ref"));
        JsonObject order = data.orders.get(r.p("cpfm_order_id").trim());
        if (order == null) {
            throw err(404, "invalid_cpfm_order_id", "Invalid order ID.");
        }
        if (!str(order, "status").equals("wc-pending")) {
            throw err(400, "order_status_not_allow", "This order is not waiting for payment.");
        }
        if (StandInServer.paymentsApproved) {
            order.addProperty("status", "processing");
            return o("cpfm_order_id", str(order, "id"), "cpfm_payment", "truewallet", "status", "success");
        }
        declined(order);
        throw err(400, "insufficient_fund", "Your TrueMoney wallet balance is too low for this order.");
    }
}
