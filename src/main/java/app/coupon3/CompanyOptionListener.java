package app.coupon3;

import android.view.View;

public final class CompanyOptionListener implements View.OnClickListener {
    public final AddOrEditTaxInvoiceDialog owner;

    public CompanyOptionListener(AddOrEditTaxInvoiceDialog addOrEditTaxInvoiceDialog) {
        owner = addOrEditTaxInvoiceDialog;
    }

    @Override
    public final void onClick(View view) {
        AddOrEditTaxInvoiceDialog dialog = owner;
        // Clears the flag submit uses to pick the personal rule set, then redraws the selection.
        dialog.isPersonal = false;
        dialog.updateTaxTypeSelection();
    }
}
