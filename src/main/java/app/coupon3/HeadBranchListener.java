/*
 * Sets the tax-invoice dialog's branch type to "head", then redraws the branch choice so the new
 * value shows.
 */
package app.coupon3;

import android.view.View;

public final class HeadBranchListener implements View.OnClickListener {
    public final AddOrEditTaxInvoiceDialog owner;

    public HeadBranchListener(AddOrEditTaxInvoiceDialog addOrEditTaxInvoiceDialog) {
        owner = addOrEditTaxInvoiceDialog;
    }

    @Override
    public final void onClick(View view) {
        owner.setBranchType("head");
        owner.updateBranchSelection();
    }
}
