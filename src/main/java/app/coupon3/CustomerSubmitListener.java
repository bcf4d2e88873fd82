/*
 * Validates the tax-invoice form on submit. When the form passes, it dismisses the dialog and
 * hands a new AddressItem, plus the dialog's saveEnabled flag, to the listener. It reads twelve
 * text fields through the dialog's cached views and then picks a rule set from isPersonal,
 * branchType and prefix, which other click listeners in this package change. On failure it shows
 * one snackbar naming the first empty field in a fixed order and leaves the dialog open.
 */
package app.coupon3;

import android.view.View;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

import app.image.SnackbarHelper;
import app.model3.AddressItem;
import app.ui.util.TextInputUtils;

public final class CustomerSubmitListener implements View.OnClickListener {
    public final AddOrEditTaxInvoiceDialog owner;
    public final AddOrEditTaxInvoiceDialog.TaxInvoiceDialogListener callback;

    public CustomerSubmitListener(AddOrEditTaxInvoiceDialog addOrEditTaxInvoiceDialog, AddOrEditTaxInvoiceDialog.TaxInvoiceDialogListener taxInvoiceDialogListener) {
        owner = addOrEditTaxInvoiceDialog;
        callback = taxInvoiceDialogListener;
    }

    @Override
    public final void onClick(View view) {
        String message;
        SnackbarHelper.Companion snackbar;
        AddOrEditTaxInvoiceDialog.TaxInvoiceDialogListener actionCallback = callback;
        // The root view is needed later as the snackbar anchor. Without a view this throws
        // NullPointerException before any field is read.
        View view2 = owner.getView();
        if (view2 == null) {
            throw new NullPointerException();
        }
        // Every check below calls length() directly on these results, so it relies on readText
        // returning a non-null string.
        String firstNameAddressField = TextInputUtils.readText((TextInputEditText) owner.findCachedView(R.id.textInputEditTextFirstName), "textInputEditTextFirstName");
        String lastNameAddressField = TextInputUtils.readText((TextInputEditText) owner.findCachedView(R.id.textInputEditTextLastName), "textInputEditTextLastName");
        String phoneAddressField = TextInputUtils.readText((TextInputEditText) owner.findCachedView(R.id.textInputEditTextPhoneNumber), "textInputEditTextPhoneNumber");
        String companyNameAddressField = TextInputUtils.readText((TextInputEditText) owner.findCachedView(R.id.textInputEditTextCompanyName), "textInputEditTextCompanyName");
        String branchNameAddressField = TextInputUtils.readText((TextInputEditText) owner.findCachedView(R.id.textInputEditTextBranchCode), "textInputEditTextBranchCode");
        String idTaxAddressField = TextInputUtils.readText((TextInputEditText) owner.findCachedView(R.id.textInputEditTextIDTax), "textInputEditTextIDTax");
        String featureNameAddressField = TextInputUtils.readText((TextInputEditText) owner.findCachedView(R.id.textInputEditTextAddress1), "textInputEditTextAddress1");
        String thoroughfareAddressField = TextInputUtils.readText((TextInputEditText) owner.findCachedView(R.id.textInputEditTextAddress2), "textInputEditTextAddress2");
        String localityAddressField = TextInputUtils.readText((TextInputEditText) owner.findCachedView(R.id.textInputEditTextAddress3), "textInputEditTextAddress3");
        String subAdminAreaAddressField = TextInputUtils.readText((TextInputEditText) owner.findCachedView(R.id.textInputEditTextAddress4), "textInputEditTextAddress4");
        String adminAreaAddressField = TextInputUtils.readText((TextInputEditText) owner.findCachedView(R.id.textInputEditTextAddress5), "textInputEditTextAddress5");
        String postCodeAddressField = TextInputUtils.readText((TextInputEditText) owner.findCachedView(R.id.textInputEditTextAddress6), "textInputEditTextAddress6");
        // When the dialog edits an existing record, that record's locationStatus is carried into
        // the new item's third constructor argument. With no record, or a null value, the empty
        // string is passed instead.
        AddressItem taxAddressItem = owner.taxInvoiceData;
        String randomAddressID = "";
        if (taxAddressItem != null) {
            try {
                String str = taxAddressItem.locationStatus;
                if (str != null) {
                    randomAddressID = str;
                } else {
                    // Thrown only to reach the catch below, which keeps the empty default.
                    throw new NullPointerException();
                }
            } catch (Exception ex) {
                // a missing value keeps the empty default
            }
        }
        String random = randomAddressID;
        // isPersonal is the flag that the personal and company option listeners set.
        if (owner.isPersonal) {
            // personal invoice: prefix, names, phone, tax id and the whole address are required
            if (owner.prefix.length() != 0 && firstNameAddressField.length() != 0 && lastNameAddressField.length() != 0
                    && phoneAddressField.length() != 0 && idTaxAddressField.length() != 0
                    && featureNameAddressField.length() != 0 && thoroughfareAddressField.length() != 0
                    && localityAddressField.length() != 0 && subAdminAreaAddressField.length() != 0
                    && adminAreaAddressField.length() != 0 && postCodeAddressField.length() != 0) {
                // Dismissal comes before the callback check, so a valid form always closes the
                // dialog even when no listener exists.
                owner.dismiss();
                if (actionCallback == null) {
                    return;
                }
                String prefix = owner.prefix;
                // For the personal item, company name and branch code are null and the type string
                // is "personal". The current saveEnabled value goes along as the second argument.
                actionCallback.addOrEditTaxInvoice(new AddressItem(featureNameAddressField, thoroughfareAddressField, random, localityAddressField, null, null, adminAreaAddressField, null, null, firstNameAddressField, null, lastNameAddressField, prefix, phoneAddressField, postCodeAddressField, null, subAdminAreaAddressField, idTaxAddressField, "personal", null, 558512), owner.saveEnabled);
                return;
            }
            // Reached only when some required personal field is empty, and the chain reports the
            // first empty one in this order. For example, a filled prefix with an empty first name
            // and an empty phone shows only the first-name warning.
            if (owner.prefix.length() == 0) {
                snackbar = SnackbarHelper.companion;
                message = owner.getString(R.string.warning_text_prefix_name_empty);
            } else if (firstNameAddressField.length() == 0) {
                snackbar = SnackbarHelper.companion;
                message = owner.getString(R.string.warning_text_fname_empty);
            } else if (lastNameAddressField.length() == 0) {
                snackbar = SnackbarHelper.companion;
                message = owner.getString(R.string.warning_text_lname_empty);
            } else if (phoneAddressField.length() == 0) {
                snackbar = SnackbarHelper.companion;
                message = owner.getString(R.string.warning_text_phone_empty);
            } else if (idTaxAddressField.length() == 0) {
                snackbar = SnackbarHelper.companion;
                message = owner.getString(R.string.warning_text_id_tax_empty);
            } else if (featureNameAddressField.length() == 0) {
                snackbar = SnackbarHelper.companion;
                message = owner.getString(R.string.hint_edit_edit_data_feature_name_empty);
            } else if (thoroughfareAddressField.length() == 0) {
                snackbar = SnackbarHelper.companion;
                message = owner.getString(R.string.hint_edit_edit_data_thoroughfare_empty);
            } else if (localityAddressField.length() == 0) {
                snackbar = SnackbarHelper.companion;
                message = owner.getString(R.string.hint_edit_edit_data_locality_empty);
            } else if (subAdminAreaAddressField.length() == 0) {
                snackbar = SnackbarHelper.companion;
                message = owner.getString(R.string.hint_edit_edit_data_sub_adminArea_empty);
            } else if (adminAreaAddressField.length() == 0) {
                snackbar = SnackbarHelper.companion;
                message = owner.getString(R.string.hint_edit_edit_data_adminArea_empty);
            } else if (postCodeAddressField.length() == 0) {
                snackbar = SnackbarHelper.companion;
                message = owner.getString(R.string.hint_edit_edit_data_post_code_empty);
            } else {
                // Cannot be reached, because the all-filled case already returned above.
                return;
            }
        } else if (companyNameAddressField.length() == 0 || idTaxAddressField.length() == 0
                || featureNameAddressField.length() == 0 || thoroughfareAddressField.length() == 0
                || localityAddressField.length() == 0 || subAdminAreaAddressField.length() == 0
                || adminAreaAddressField.length() == 0 || postCodeAddressField.length() == 0) {
            // company invoice with a missing required field
            if (companyNameAddressField.length() == 0) {
                // Company rules skip prefix, names and phone. The first empty field among company
                // name, tax id and the six address parts is reported.
                snackbar = SnackbarHelper.companion;
                message = owner.getString(R.string.warning_text_company_name_empty);
            } else if (idTaxAddressField.length() == 0) {
                snackbar = SnackbarHelper.companion;
                message = owner.getString(R.string.warning_text_id_tax_empty);
            } else if (featureNameAddressField.length() == 0) {
                snackbar = SnackbarHelper.companion;
                message = owner.getString(R.string.hint_edit_edit_data_feature_name_empty);
            } else if (thoroughfareAddressField.length() == 0) {
                snackbar = SnackbarHelper.companion;
                message = owner.getString(R.string.hint_edit_edit_data_thoroughfare_empty);
            } else if (localityAddressField.length() == 0) {
                snackbar = SnackbarHelper.companion;
                message = owner.getString(R.string.hint_edit_edit_data_locality_empty);
            } else if (subAdminAreaAddressField.length() == 0) {
                snackbar = SnackbarHelper.companion;
                message = owner.getString(R.string.hint_edit_edit_data_sub_adminArea_empty);
            } else if (adminAreaAddressField.length() == 0) {
                snackbar = SnackbarHelper.companion;
                message = owner.getString(R.string.hint_edit_edit_data_adminArea_empty);
            } else if (postCodeAddressField.length() == 0) {
                snackbar = SnackbarHelper.companion;
                message = owner.getString(R.string.hint_edit_edit_data_post_code_empty);
            } else {
                // Cannot be reached, because this branch is entered only when one of the checked
                // fields is empty.
                return;
            }
        } else {
            // head office or unspecified branch uses the dialog's own branch code
            if (!"branch".equals(owner.branchType)) {
                // Any branch type other than "branch", including "head", "notspecified" or null,
                // uses the dialog's defaultBranchCode, and the typed branch field is ignored.
                owner.dismiss();
                if (actionCallback == null) {
                    return;
                }
                String prefix = owner.prefix;
                String defaultBranchCode = owner.defaultBranchCode;
                // For the company item, phone is null and the type is "company". Prefix, first
                // name and last name are still passed from the form, although the company rules
                // never checked them.
                actionCallback.addOrEditTaxInvoice(new AddressItem(featureNameAddressField, thoroughfareAddressField, random, localityAddressField, companyNameAddressField, defaultBranchCode, adminAreaAddressField, null, null, firstNameAddressField, null, lastNameAddressField, prefix, null, postCodeAddressField, null, subAdminAreaAddressField, idTaxAddressField, "company", null, 566656), owner.saveEnabled);
                return;
            }
            // For "branch", the typed branch code is required and becomes the item's branch value.
            if (branchNameAddressField.length() != 0) {
                owner.dismiss();
                if (actionCallback == null) {
                    return;
                }
                String prefix = owner.prefix;
                actionCallback.addOrEditTaxInvoice(new AddressItem(featureNameAddressField, thoroughfareAddressField, random, localityAddressField, companyNameAddressField, branchNameAddressField, adminAreaAddressField, null, null, firstNameAddressField, null, lastNameAddressField, prefix, null, postCodeAddressField, null, subAdminAreaAddressField, idTaxAddressField, "company", null, 566656), owner.saveEnabled);
                return;
            }
            // Only the branch code can be empty here, since every other company field passed the
            // check above.
            snackbar = SnackbarHelper.companion;
            message = owner.getString(R.string.warning_text_branch_company_empty);
        }
        // Every failure path ends here with one message anchored to the dialog's root view. The
        // dialog stays open so the field can be corrected.
        snackbar.showSnackbar(view2, message);
    }
}
