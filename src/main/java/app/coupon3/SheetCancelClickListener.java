/*
 * Click handler that reports onBannerClicked to a BannerPopupListener if one was given; it holds
 * no dialog, so it never hides or dismisses anything itself.
 */
package app.coupon3;

import android.view.View;

public final class SheetCancelClickListener implements View.OnClickListener {

    public final BannerPopupDialog.BannerPopupListener listener;

    public SheetCancelClickListener(BannerPopupDialog.BannerPopupListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        BannerPopupDialog.BannerPopupListener listener = this.listener;
        if (listener != null) {
            listener.onBannerClicked();
        }
    }
}
