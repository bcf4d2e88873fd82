package shop;

import app.model3.StoreAvailableResponseModel;

/**
 * Receives whether the shop of an order is open now.
 */
public interface ShopLookupListener {
    void onStoreAvailabilityResult(boolean shop, StoreAvailableResponseModel storeAvailable);
}
