/*
 * Click handler that hides a CouponListDialog through hideDialog(false, false) without resetting
 * its search state or notifying any listener.
 */
package app.coupon3;

import android.view.View;

public final class PanelDismissClickListener implements View.OnClickListener {
    public PanelDismissClickListener(CouponListDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.hideDialog(false, false);
    }

    public final CouponListDialog fragment;

}
