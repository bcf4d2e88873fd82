/*
 * Positive-button handler for the service-area dialog. It dismisses the dialog, then passes the
 * dialog's tag field to onPositiveClick. The listener is optional, but when one is present the tag
 * must be non-null, or NullPointerException is thrown after the dismissal.
 */
package app.coupon3;

import android.view.View;

public final class ReasonConfirmListener implements View.OnClickListener {
    public final ServiceAreaDialog owner;
    public final ServiceAreaDialog.ServiceAreaListener callback;

    public ReasonConfirmListener(ServiceAreaDialog serviceAreaDialog, ServiceAreaDialog.ServiceAreaListener serviceAreaListener) {
        owner = serviceAreaDialog;
        callback = serviceAreaListener;
    }

    @Override
    public final void onClick(View view) {
        owner.dismiss();
        ServiceAreaDialog.ServiceAreaListener actionCallback = callback;
        if (actionCallback != null) {
            String tag = owner.tag;
            if (tag == null) {
                throw new NullPointerException();
            }
            actionCallback.onPositiveClick(tag);
        }
    }
}
