/*
 * Contract for the thank-you screen: its root view plus a listener for back, get-coupon and close
 * taps.
 */
package app.register.thankyou;

import android.view.View;

public interface ThankYouView {
    View getRootView();

    interface ThankYouListener {
        void onBackClick();

        void onGetCouponClick();

        void onCloseClick();
    }


    void bindListener(ThankYouListener listener);
}
