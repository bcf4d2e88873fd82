/*
 * On a click, sets the save-tax-invoice switch to the opposite of saveEnabled. If the switch's
 * checked-change listener is a TaxInvoiceCheckListener, that listener then stores the new state
 * back into saveEnabled.
 */
package app.coupon3;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.priravio.cpfreshmart.R;

public final class TaxSaveToggleListener implements View.OnClickListener {
    public final AddOrEditTaxInvoiceDialog owner;

    public TaxSaveToggleListener(AddOrEditTaxInvoiceDialog addOrEditTaxInvoiceDialog) {
        owner = addOrEditTaxInvoiceDialog;
    }

    @Override
    public final void onClick(View view) {
        SwitchCompat scSaveTaxInvoice = (SwitchCompat) owner.findCachedView(R.id.scSaveTaxInvoice);
        scSaveTaxInvoice.setChecked(!owner.saveEnabled);
    }
}
