/*
 * Close-button click handler for a ListSpinnerDialog: it dismisses the dialog, then passes the
 * dialog's tag to onCloseClick when a listener exists.
 */
package app.coupon3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CouponSelectXClickListener implements View.OnClickListener {
    public final ListSpinnerDialog.ListSpinnerListener listener;
    public final ListSpinnerDialog fragment;

    public CouponSelectXClickListener(ListSpinnerDialog fragment, ListSpinnerDialog.ListSpinnerListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        this.fragment.dismiss();

        ListSpinnerDialog.ListSpinnerListener listener = this.listener;
        if (listener != null) {
            // A null tag throws a NullPointerException, so onCloseClick always receives a non-null
            // tag.
            String tag = this.fragment.tag;
            if (tag == null) {
                Intrinsics.throwNpe();
            }
            listener.onCloseClick(tag);
        }
    }
}
