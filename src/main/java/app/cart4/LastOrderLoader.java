/*
 * Makes sure a cart id is known and reports the outcome through LastOrderCallback. A stored id
 * triggers onLastOrderFound at once; otherwise the last order is requested with this object as
 * sink. A returned order's id is saved before onLastOrderFound, while finish, warning and detail
 * reports lead to onNoLastOrder.
 */
package app.cart4;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.api.ApiConnection;
import app.callback.FileTreeSink;
import app.image.PreferenceStore;
import app.model3.OrderResponseModel;

public final class LastOrderLoader implements FileTreeSink {
    public final Context context;
    public final View view;
    public final LastOrderCallback listener;

    public LastOrderLoader(
            Context context,
            View view,
            LastOrderCallback listener) {
        super();

        this.context = context;
        this.view = view;
        this.listener = listener;

        SharedPreferences pref = context
                .getSharedPreferences("cpfreshmartcartId", Context.MODE_PRIVATE);
        // Defaults to empty, so a missing key or a read that throws both lead to the server
        // request.
        String cartId = "";
        try {
            String stored = pref.getString("cartId", "");
            if (stored != null) {
                cartId = stored;
            }
        } catch (Exception ignored) {
        }

        // Without a stored cart id, ask the server for the last order
        if ((cartId).isEmpty()) {
            ApiConnection connection = new ApiConnection(this.context,
                    "getLastOrderApi");
            connection.getLastOrder(this.view, this);
        } else {
            // This fires synchronously inside the constructor, so the listener must be ready
            // before this object is built.
            this.listener.onLastOrderFound();
        }
    }

    @Override
    public void acceptFile(OrderResponseModel order, String tag) {
        // A null order triggers no callback at all.
        if (order != null) {
            final PreferenceStore store = new PreferenceStore(context);
            store.setCartId(order.id);
            listener.onLastOrderFound();
        }
    }


    @Override
    public void finish2() {
        listener.onNoLastOrder();
    }

    @Override
    public void reportWarning(String tag) {
        listener.onNoLastOrder();
    }

    @Override
    public void reportDetail2(String message, String code, String tag) {
        listener.onNoLastOrder();
    }

    public interface LastOrderCallback {
        void onLastOrderFound();

        void onNoLastOrder();
    }
}
