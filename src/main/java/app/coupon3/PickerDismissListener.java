/*
 * Dismiss listener for a progress dialog that reports the owner's tag to the supplied listener
 * through onProgressDismissed. With no listener nothing happens. With a listener, a dialog that
 * has no tag throws NullPointerException.
 */
package app.coupon3;

import android.content.DialogInterface;

public final class PickerDismissListener implements DialogInterface.OnDismissListener {
    public final ProgressDialog owner;
    public final ProgressDialog.ProgressListener callback;

    public PickerDismissListener(ProgressDialog progressDialog, ProgressDialog.ProgressListener progressListener) {
        owner = progressDialog;
        callback = progressListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ProgressDialog.ProgressListener actionCallback = callback;
        if (actionCallback != null) {
            String tag = owner.getTag();
            if (tag == null) {
                throw new NullPointerException();
            }
            actionCallback.onProgressDismissed(tag);
        }
    }
}
