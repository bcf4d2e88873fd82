/*
 * Positive-button click handler for a ConfirmDialog: it dismisses the dialog, then passes the
 * dialog's tag to onPositiveClick when a listener exists.
 */
package app.coupon3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CouponSelectWClickListener implements View.OnClickListener {
    public final ConfirmDialog.ConfirmDialogListener listener;
    public final ConfirmDialog fragment;

    public CouponSelectWClickListener(ConfirmDialog fragment, ConfirmDialog.ConfirmDialogListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        this.fragment.dismiss();

        ConfirmDialog.ConfirmDialogListener listener = this.listener;
        if (listener != null) {
            // A null tag throws a NullPointerException, so the listener always receives a non-null
            // tag.
            String tag = this.fragment.tag;
            if (tag == null) {
                Intrinsics.throwNpe();
            }
            listener.onPositiveClick(tag);
        }
    }
}
