package shop;

import android.content.Context;
import android.view.View;

import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.api.CheckoutFetchErrorHandler;
import app.api.CheckoutResponseCallback;
import app.callback.QueueItemSink;
import app.model3.StoreAvailableResponseModel;

/**
 * Asks the backend whether a store is still open (GET store_available?store_id) as soon as it is
 * built, and tells the listener. A store that answers with status "200" is available; any other
 * answer, a failed call or no network counts as not available.
 */
public final class ShopLookupTask implements QueueItemSink {
    public final ShopLookupListener listener;
    public final View view;

    public ShopLookupTask(String storeId, Context context, View view, ShopLookupListener listener) {
        this.listener = listener;
        this.view = view;
        ApiConnection api = new ApiConnection(context, "storeAvailableApi");
        if (api.isNetworkAvailable()) {
            var observable = new ApiServiceFactory(context, "https://api.store.example/wp-json/store/v2/", false, 0)
                    .createService().getStoreAvailable(storeId).a(le.a_2.a()).d(ze.a_2.a);
            ye.a_2.a(observable, new CheckoutFetchErrorHandler(api, this), new CheckoutResponseCallback(api, this));
        } else {
            listener.onRefreshResult(false, null);
        }
    }

    @Override
    public void acceptQueueItem(StoreAvailableResponseModel item) {
        listener.onRefreshResult(true, item);
    }

    @Override
    public void reportError(Throwable error, String tag) {
        listener.onRefreshResult(false, null);
    }

    @Override
    public void logInfo(String scope, String message) {
        listener.onRefreshResult(false, null);
    }
}
