package app.ui.coupons;

import android.view.View;

import app.model3.CouponMyResponseModel;

/**
 * Screen contract for the coupon list: exposes its root view and forwards coupon taps to a
 * listener.
 */
public interface CouponsScreen {

    interface CouponsListener {

        /**
         * Called with an int and the coupon model of the tapped entry.
         */
        void onCouponClick(int i, CouponMyResponseModel couponMyResponseModel);

    }

    /**
     * Return Screen root view
     *
     * @return View
     */
    View getRootView();

    /**
     * Set the coupons action listener
     * @param listener CouponsListener
     */
    void setActionListener(CouponsListener listener);

}
