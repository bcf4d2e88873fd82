/*
 * Sets the tax-invoice dialog's prefix to "mr", then redraws the prefix choice so the selection
 * shows.
 */
package app.coupon3;

import android.view.View;

public final class MrTitleListener implements View.OnClickListener {
    public final AddOrEditTaxInvoiceDialog owner;

    public MrTitleListener(AddOrEditTaxInvoiceDialog addOrEditTaxInvoiceDialog) {
        owner = addOrEditTaxInvoiceDialog;
    }

    @Override
    public final void onClick(View view) {
        owner.setPrefix("mr");
        owner.updatePrefixSelection();
    }
}
