/*
 * Contract for the coupon screen's view: it exposes its root view, wires toolbar clicks, and
 * reports tab and search changes through CouponListener.
 */
package app.ui.coupon;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public interface CouponView {
    View getView();
    void setupToolbar(FragmentActivity activity);
    void setListener(CouponListener listener);

    interface CouponListener {
        void onPageSelected(int itemPosition);
        void onSearchQueryChanged(String query);
    }
}
