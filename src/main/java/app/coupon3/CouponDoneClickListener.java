/*
 * Click handler that hides a WarningLocationDialog and then reports a confirm to its
 * OnDialogListener, if one was given.
 */
package app.coupon3;

import android.view.View;

public final class CouponDoneClickListener implements View.OnClickListener {

    public CouponDoneClickListener(WarningLocationDialog fragment, WarningLocationDialog.OnDialogListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Hiding comes first, so onConfirmClick runs with the dialog already closing; a null
        // listener skips the callback.
        this.fragment.hideDialog(false, false);
        WarningLocationDialog.OnDialogListener listener = this.listener;
        if (listener != null) {
            listener.onConfirmClick();
        }

    }

    public final WarningLocationDialog fragment;
    public final WarningLocationDialog.OnDialogListener listener;
}
