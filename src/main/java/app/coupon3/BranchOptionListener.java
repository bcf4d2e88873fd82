/*
 * Sets the tax-invoice dialog's branch type to "branch" and then asks it to redraw the branch
 * choice, so the redraw sees the new value.
 */
package app.coupon3;

import android.view.View;

public final class BranchOptionListener implements View.OnClickListener {
    public final AddOrEditTaxInvoiceDialog owner;

    public BranchOptionListener(AddOrEditTaxInvoiceDialog addOrEditTaxInvoiceDialog) {
        owner = addOrEditTaxInvoiceDialog;
    }

    @Override
    public final void onClick(View view) {
        owner.setBranchType("branch");
        owner.updateBranchSelection();
    }
}
