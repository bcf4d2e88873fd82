/*
 * Coupon screen contract: exposes an inflated root view and takes a listener that is told the cart
 * total when a coupon is added or removed.
 */
package app.coupon5;

import android.view.View;

import app.model3.CouponAllResponseModel;

public interface CouponsView {
    View getRootView();

    void setListener(CouponsListener listener);

    interface CouponsListener {
        void onCouponAdded(
                int totalCart,
                CouponAllResponseModel coupon
        );

        void onCouponRemoved(
                int totalCart,
                CouponAllResponseModel dataPromo
        );
    }
}
