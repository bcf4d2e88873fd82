/*
 * Click handler for a row's set-primary button, reading a holder it shares with the adapter that
 * contains the address's primaryAddress value.
 */
package ui.billing;

import android.view.View;

import app.billing.BillingAddressView;
import app.model3.AddressItem;

import util.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class SetPrimaryClickListener implements View.OnClickListener {
    public final BillingAddressAdapter adapter;
    public final AddressItem item;
    public final ObjectRef primaryRef;

    @Override
    public final void onClick(View it) {
        BillingAddressView.BillingAddressListener billingAddressListener;
        // Only an exact no triggers onCountrySelected; yes, null or any other value makes the
        // click a no-op.
        if (Intrinsics.areEqual((String) this.primaryRef.element, "no") && (billingAddressListener = this.adapter.listener) != null) {
            billingAddressListener.onCountrySelected(this.item);
        }
    }

    public SetPrimaryClickListener(ObjectRef objectRef, AddressItem addressItem, BillingAddressAdapter billingAddressAdapter, int i) {
        this.primaryRef = objectRef;
        this.item = addressItem;
        this.adapter = billingAddressAdapter;
    }
}
