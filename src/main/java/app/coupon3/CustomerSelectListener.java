/*
 * Cancel handler for the tax-invoice dialog. It closes the dialog, then reports the cancel through
 * onDialogCancelled; with a null listener, only the dismissal happens.
 */
package app.coupon3;

import android.view.View;

public final class CustomerSelectListener implements View.OnClickListener {
    public final AddOrEditTaxInvoiceDialog owner;
    public final AddOrEditTaxInvoiceDialog.TaxInvoiceDialogListener callback;

    public CustomerSelectListener(AddOrEditTaxInvoiceDialog addOrEditTaxInvoiceDialog, AddOrEditTaxInvoiceDialog.TaxInvoiceDialogListener taxInvoiceDialogListener) {
        owner = addOrEditTaxInvoiceDialog;
        callback = taxInvoiceDialogListener;
    }

    @Override
    public final void onClick(View view) {
        owner.dismiss();
        AddOrEditTaxInvoiceDialog.TaxInvoiceDialogListener actionCallback = callback;
        if (actionCallback != null) {
            actionCallback.onDialogCancelled();
        }
    }
}
