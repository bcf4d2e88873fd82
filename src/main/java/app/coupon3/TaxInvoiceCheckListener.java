/*
 * Copies the save switch's checked state into the dialog's saveEnabled flag, which the submit
 * handler passes along with the finished tax-invoice item.
 */
package app.coupon3;

import android.widget.CompoundButton;

public final class TaxInvoiceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AddOrEditTaxInvoiceDialog owner;

    public TaxInvoiceCheckListener(AddOrEditTaxInvoiceDialog addOrEditTaxInvoiceDialog) {
        owner = addOrEditTaxInvoiceDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        owner.saveEnabled = isChecked;
    }
}
