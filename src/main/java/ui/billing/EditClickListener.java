/*
 * Click handler on a billing address row's edit button; it passes that row's address to the
 * adapter's listener via onDistrictSelected, skipping the call when no listener is set.
 */
package ui.billing;

import android.view.View;

import app.billing.BillingAddressView;
import app.model3.AddressItem;

public final class EditClickListener implements View.OnClickListener {
    public final BillingAddressAdapter adapter;
    public final AddressItem item;

    @Override
    public final void onClick(View it) {
        BillingAddressView.BillingAddressListener billingAddressListener = this.adapter.listener;
        if (billingAddressListener != null) {
            billingAddressListener.onDistrictSelected(this.item);
        }
    }

    public EditClickListener(AddressItem addressItem, BillingAddressAdapter billingAddressAdapter, int i) {
        this.item = addressItem;
        this.adapter = billingAddressAdapter;
    }
}
