package app.coupon3;

import android.view.View;

public final class PersonalOptionListener implements View.OnClickListener {
    public final AddOrEditTaxInvoiceDialog owner;

    public PersonalOptionListener(AddOrEditTaxInvoiceDialog addOrEditTaxInvoiceDialog) {
        owner = addOrEditTaxInvoiceDialog;
    }

    @Override
    public final void onClick(View view) {
        AddOrEditTaxInvoiceDialog dialog = owner;
        // Sets the flag so submit applies the personal rule set, then redraws the selection.
        dialog.isPersonal = true;
        dialog.updateTaxTypeSelection();
    }
}
