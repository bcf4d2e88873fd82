package shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.model3.StoreAvailableResponseModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the backend whether the shop storeId is open (GET store_available) as soon as it is made,
 * and tells the listener: open when the answer's data.status is "true". A failed request, or no
 * network, counts as closed.
 */
public final class ShopLookupTask {
    public final String storeId;
    public final View view;
    public final ShopLookupListener listener;

    @SuppressLint("CheckResult")
    public ShopLookupTask(String storeId, Context context, View view, ShopLookupListener listener) {
        this.storeId = storeId;
        this.view = view;
        this.listener = listener;
        ApiConnection apiConnection = new ApiConnection(context, "storeAvailableApi");
        if (!apiConnection.isNetworkAvailable()) {
            listener.onStoreAvailabilityResult(false, null);
            return;
        }
        new ApiServiceFactory(apiConnection.context, "https://api.shop.example/wp-json/shop/v2/", false, 0).createService()
                .getStoreAvailable(storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResult, error -> listener.onStoreAvailabilityResult(false, null));
    }

    public void onResult(StoreAvailableResponseModel response) {
        boolean open = response != null && response.data != null && "true".equals(response.data.status);
        listener.onStoreAvailabilityResult(open, response);
    }
}
