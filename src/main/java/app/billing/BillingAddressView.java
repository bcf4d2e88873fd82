/*
 * Contract for the billing address screen: it exposes its root view and takes one listener for
 * back, save and country, province or district selection.
 */
package app.billing;

import android.view.View;

import app.model3.AddressItem;

public interface BillingAddressView {



    public interface BillingAddressListener {
        public void onBack();
        public void onSave();
        public void onCountrySelected(AddressItem caption);
        public void onProvinceSelected(AddressItem caption);
        public void onDistrictSelected(AddressItem caption);
    }


    public View getView();

    public void setListener(BillingAddressListener listener);

}
