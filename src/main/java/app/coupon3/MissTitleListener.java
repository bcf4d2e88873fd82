/*
 * Sets the tax-invoice dialog's prefix to "miss", then redraws the prefix choice so the selection
 * shows.
 */
package app.coupon3;

import android.view.View;

public final class MissTitleListener implements View.OnClickListener {
    public final AddOrEditTaxInvoiceDialog owner;

    public MissTitleListener(AddOrEditTaxInvoiceDialog addOrEditTaxInvoiceDialog) {
        owner = addOrEditTaxInvoiceDialog;
    }

    @Override
    public final void onClick(View view) {
        owner.setPrefix("miss");
        owner.updatePrefixSelection();
    }
}
