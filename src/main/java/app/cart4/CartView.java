/*
 * Display contract for the cart screen: loading state, order totals with refused amounts and
 * per-unit price lists, product-added counts, cart and coupon clearing, loaded cart contents,
 * checkout enablement and payment error messages.
 */
package app.cart4;

import app.checkout.model.CartProduct;
import app.model3.SingleProductOfStoreResponseModel;
import app.model3.UnitPricingMeasure;

import java.util.List;

public interface CartView {
    void hideLoading();

    void onLoadingFinished();

    void onOrderSummary(
            double total,
            String unit,
            double totalRefusedPrice,
            List<UnitPricingMeasure> totalListPrice
    );

    void onProductAdded(
            int totalCart,
            String tag,
            int count
    );

    void onCartCleared();

    void onCartLoaded(
            List<SingleProductOfStoreResponseModel> list,
            List<CartProduct> cartProductList
    );

    void onCouponCleared();

    void onCheckoutEnabled(boolean isEnabled);

    void onPaymentError(String msg);
}
