/*
 * Contract between the address form view and its handler. The view hands out its root, and
 * setListener installs the one listener that receives taps and choices.
 */
package billing.address.ui;

import android.view.View;

public interface AddressFormView {

    View getRootView();
    void setListener(AddressFormListener listener);

    interface AddressFormListener {

        void onBackClicked();

        void onPrefixNameClicked();

        void onTaxInvoicePersonSelected();

        void onTaxInvoiceCompanySelected();

        void onHeadOfficeSelected();

        void onBranchOfficeSelected();

        void onNotSpecifiedSelected();

        void onConfirmClicked();
    }
}
