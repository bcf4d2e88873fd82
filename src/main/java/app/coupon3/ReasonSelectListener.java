/*
 * Negative-button handler for the service-area dialog. It dismisses the dialog, then passes the
 * dialog's tag field to onNegativeClick. The listener is optional, but when one is present a null
 * tag throws NullPointerException after the dismissal.
 */
package app.coupon3;

import android.view.View;

public final class ReasonSelectListener implements View.OnClickListener {
    public final ServiceAreaDialog owner;
    public final ServiceAreaDialog.ServiceAreaListener callback;

    public ReasonSelectListener(ServiceAreaDialog serviceAreaDialog, ServiceAreaDialog.ServiceAreaListener serviceAreaListener) {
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
            actionCallback.onNegativeClick(tag);
        }
    }
}
