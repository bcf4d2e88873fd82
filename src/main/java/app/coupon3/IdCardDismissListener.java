/*
 * Click handler that closes the owning ID-card dialog without notifying any listener.
 */
package app.coupon3;

import android.view.View;

public final class IdCardDismissListener implements View.OnClickListener {
    public final CouponIdCardDialog owner;

    public IdCardDismissListener(CouponIdCardDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        owner.dismiss();
    }
}
