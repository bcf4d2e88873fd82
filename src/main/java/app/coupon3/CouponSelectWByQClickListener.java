/*
 * Positive-button click handler for a ListSpinnerDialog2 that forwards the dialog's tag to its
 * OnDialogListener.
 */
package app.coupon3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the dialog first, then reports onPositiveClick with the dialog's tag.
 */
public final class CouponSelectWByQClickListener implements View.OnClickListener {
    public final ListSpinnerDialog2.OnDialogListener listener;
    public final ListSpinnerDialog2 fragment;

    public CouponSelectWByQClickListener(ListSpinnerDialog2 fragment, ListSpinnerDialog2.OnDialogListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        this.fragment.dismiss();

        ListSpinnerDialog2.OnDialogListener listener = this.listener;
        if (listener != null) {
            // The tag is read after dismiss(); a null tag throws a NullPointerException before the
            // callback, and a null listener skips reading the tag at all.
            String items = this.fragment.tag;
            if (items == null) {
                Intrinsics.throwNpe();
            }
            listener.onPositiveClick(items);
        }

    }
}
