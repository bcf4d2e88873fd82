/*
 * Click handler that hides a BannerPopupDialog through hideDialog(false, false) and reports
 * nothing to any listener.
 */
package app.coupon3;

import android.view.View;

public final class SheetDismissClickListener implements View.OnClickListener {
    public SheetDismissClickListener(BannerPopupDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.hideDialog(false, false);
    }

    public final BannerPopupDialog fragment;
}
