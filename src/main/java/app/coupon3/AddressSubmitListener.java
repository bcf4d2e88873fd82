/*
 * Confirm-button handler that dismisses the owning dialog first and then calls onConfirm on the
 * supplied listener. When the listener is null, the click only closes the dialog.
 */
package app.coupon3;

import android.view.View;

public final class AddressSubmitListener implements View.OnClickListener {
    public final CouponCpsConfirmDialog owner;
    public final CouponCpsConfirmDialog.OnDialogListener callback;

    public AddressSubmitListener(CouponCpsConfirmDialog cpsConfirmDialog, CouponCpsConfirmDialog.OnDialogListener onDialogListener) {
        owner = cpsConfirmDialog;
        callback = onDialogListener;
    }

    @Override
    public final void onClick(View view) {
        owner.dismiss();
        // Copied to a local so the null check and the call use the same reference.
        CouponCpsConfirmDialog.OnDialogListener actionCallback = callback;
        if (actionCallback != null) {
            actionCallback.onConfirm();
        }
    }
}
