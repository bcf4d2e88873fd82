/*
 * Click handler that closes the owning confirm dialog and notifies no listener; the clicked view
 * is ignored.
 */
package app.coupon3;

import android.view.View;

public final class AddressDismissListener implements View.OnClickListener {
    public final CouponCpsConfirmDialog owner;

    public AddressDismissListener(CouponCpsConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        owner.dismiss();
    }
}
