// Stand-in backend: carts, checkout, orders, addresses, coupons, saved cards and the (always unpaid) payment gateways.
package backend;

import static backend.StandInServer.str;

import com.google.gson.JsonObject;
import java.util.List;

final class OrderApi {
    private OrderApi() {
    }

    static void routes() {
    }

    static final class Totals {
        double subtotal;
        double discount;
        double shipping;
        double total;
    }

    static Totals totals(JsonObject order) {
        return new Totals();
    }

    /** The primary address of a list (the first when none is marked). */
    static JsonObject primary(List<JsonObject> list) {
        for (JsonObject a : list) {
            if (str(a, "primary_address").equals("yes")) {
                return a;
            }
        }
        return list.isEmpty() ? new JsonObject() : list.get(0);
    }
}
