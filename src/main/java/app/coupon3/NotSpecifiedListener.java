/*
 * Sets the tax-invoice dialog's branch type to "notspecified", which submit treats like head
 * office, then redraws the branch choice.
 */
package app.coupon3;

import android.view.View;

public final class NotSpecifiedListener implements View.OnClickListener {
    public final AddOrEditTaxInvoiceDialog owner;

    public NotSpecifiedListener(AddOrEditTaxInvoiceDialog addOrEditTaxInvoiceDialog) {
        owner = addOrEditTaxInvoiceDialog;
    }

    @Override
    public final void onClick(View view) {
        owner.setBranchType("notspecified");
        owner.updateBranchSelection();
    }
}
