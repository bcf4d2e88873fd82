package shop;

import app.model3.StoreAvailableResponseModel;

/**
 * Told by ShopLookupTask whether the store can still take orders. The response is null when the
 * check failed before an answer arrived.
 */
public interface ShopLookupListener {
    void onRefreshResult(boolean available, StoreAvailableResponseModel response);
}
