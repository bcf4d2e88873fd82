/*
 * Sets the tax-invoice dialog's prefix to "mrs", then redraws the prefix choice so the selection
 * shows.
 */
package app.coupon3;

import android.view.View;

public final class MrsTitleListener implements View.OnClickListener {
    public final AddOrEditTaxInvoiceDialog owner;

    public MrsTitleListener(AddOrEditTaxInvoiceDialog addOrEditTaxInvoiceDialog) {
        owner = addOrEditTaxInvoiceDialog;
    }

    @Override
    public final void onClick(View view) {
        owner.setPrefix("mrs");
        owner.updatePrefixSelection();
    }
}
