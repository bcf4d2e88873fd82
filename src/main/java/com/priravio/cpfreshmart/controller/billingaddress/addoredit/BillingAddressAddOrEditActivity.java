/*
 * Collects a billing and tax-invoice address on one form and sends it to the server, either as a
 * new record or as an update of an existing one. onCreate inflates the form view and reads an
 * optional AddressItem from the launching Intent; when one is present it fills every field and
 * sets the personal/company and branch selections from it, and when it is absent the screen is in
 * add mode. The form view reports user choices through listener callbacks that only update
 * personalTaxInvoice, branchType and prefixIndex, which onConfirmClicked then uses to pick its
 * validation rules. Once validation passes, submitBillingAddress disables the confirm button,
 * builds the request and hands it to ApiConnection with this activity as the callback; every
 * result, error, warning or info callback re-enables the button, and success shows a ConfirmDialog
 * whose negative click finishes with RESULT_OK.
 */
package com.priravio.cpfreshmart.controller.billingaddress.addoredit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.priravio.cpfreshmart.R;

import billing.address.ui.AddressFormView;
import billing.address.ui.BillingAddressFormView;
import app.api.ApiConnection;
import app.locale2.LocaleActivity;
import app.callback.FeedSink;
import app.callback.HashSink;
import dialog.ConfirmDialog;
import app.coupon3.ListSpinnerDialog;
import kotlin.jvm.internal.Intrinsics;
import app.model3.AddressItem;
import app.model3.BillingAddressUpdateResponseModel;
import app.model3.BillingResult;
import app.checkout.model.BillingAddressSaveRequest;
import app.checkout.model.BillingAddressUpdateRequestModel;
import strings.StringSplitter;
import textutil.TextReader;
import app.ui.util.FragmentLauncher;
import app.ui.util.TextInputUtils;
import app.image.ProgressStyleWhite;
import app.image.SnackbarHelper;

import com.github.razir.progressbutton.e_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the callback target for ApiConnection (FeedSink, HashSink), the prefix picker
 * (ListSpinnerDialog), the result dialog (ConfirmDialog) and the form view (AddressFormView), so
 * all of the screen's events arrive as method calls on this one object.
 */
public final class BillingAddressAddOrEditActivity extends LocaleActivity implements FeedSink, HashSink, ListSpinnerDialog.ListSpinnerListener, ConfirmDialog.ConfirmDialogListener, AddressFormView.AddressFormListener {

    /**
     * Map from a view id to the View found for it, created on first use; in this class it is read
     * and written only by findCachedView.
     */
    public HashMap viewCache;

    /**
     * Address passed in by the caller under the Intent key "AGRUMENT". Null selects add mode and
     * non-null selects edit mode, both in onCreate and in submitBillingAddress, and its billingId
     * identifies the record in the update request.
     */
    public AddressItem billingAddress;
    /**
     * True when the tax invoice is for a person: the ID card field then supplies taxId and
     * "personal" is sent as taxIdType, while false switches to the tax ID field and "company". It
     * starts true to match the add-mode layout, where only the ID card block is shown.
     */
    public boolean personalTaxInvoice = true;
    /**
     * Holds "head", "branch" or "notspecified" once set, and stays empty in add mode until the
     * form reports a choice. It is not sent to the server; onConfirmClicked uses it only to demand
     * a branch code when it equals "branch".
     */
    public String branchType = "";
    /**
     * Position of the chosen title in prefixNames, passed to the picker as its current selection;
     * -1 when the saved title matched none of the first three entries or nothing has been picked
     * yet.
     */
    public int prefixIndex = -1;
    /**
     * Copy of the R.array.prefix_name entries used as the picker's items, so positions here match
     * the array indexes that onCreate and submitBillingAddress compare against.
     */
    public List<String> prefixNames = new ArrayList<>();
    /**
     * Form view whose root becomes the content view; the same root anchors every snackbar and is
     * passed to ApiConnection with each request.
     */
    public AddressFormView billingAddressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LayoutInflater inflater = getLayoutInflater();
        // The form view is built before setContentView because its root is what gets installed,
        // and every later findCachedView lookup searches that hierarchy.
        billingAddressView = new BillingAddressFormView(inflater);
        setContentView(billingAddressView.getRootView());
        View decorView = getWindow().getDecorView();
        // Lets the layout extend under the status bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Read before any field is filled, since every branch below depends on whether this is
        // null.
        billingAddress = getIntent().getParcelableExtra("AGRUMENT");

        // The toolbar becomes the action bar, but with the up arrow, home icon and title all
        // turned off.
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
        }
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }


        // Filled in both modes because the prefix picker can be opened whether or not an address
        // was passed in.
        String[] dataPrefixRes = getResources().getStringArray(R.array.prefix_name);
        for (int index = 0, length = dataPrefixRes.length; index < length; index++) {
            prefixNames.add(dataPrefixRes[index]);
        }

        // Edit mode: copy the saved address into the form and derive the selection state from its
        // values.
        if (billingAddress != null) {
            String[] dataPrefixRes1 = getResources().getStringArray(R.array.prefix_name);
            String prefixValue;
            // The saved title may be either a code ("mrs", "miss", "mr") or the display string
            // itself, and either form maps to the same array index; this needs prefix_name to hold
            // at least three entries in that order. For example, nameTitle "miss" shows entry 1 in
            // tvPrefix and sets prefixIndex to 1.
            if (Intrinsics.areEqual(billingAddress.nameTitle, "mrs") || Intrinsics.areEqual(billingAddress.nameTitle, dataPrefixRes1[0].toString())) {
                prefixValue = dataPrefixRes1[0].toString();
                prefixIndex = 0;
            } else if (Intrinsics.areEqual(billingAddress.nameTitle, "miss") || Intrinsics.areEqual(billingAddress.nameTitle, dataPrefixRes1[1].toString())) {
                prefixValue = dataPrefixRes1[1].toString();
                prefixIndex = 1;
            } else if (Intrinsics.areEqual(billingAddress.nameTitle, "mr") || Intrinsics.areEqual(billingAddress.nameTitle, dataPrefixRes1[2].toString())) {
                prefixValue = dataPrefixRes1[2].toString();
                prefixIndex = 2;
            } else {
                // Any other title, including null, shows the placeholder text, which
                // onConfirmClicked treats as no prefix chosen.
                prefixValue = getString(R.string.text_name_prefix);
                prefixIndex = -1;
            }

            ((AppCompatTextView) findCachedView(R.id.tvPrefix)).setText(prefixValue);
            ((TextInputEditText) findCachedView(R.id.textInputEditTextName)).setText(billingAddress.firstName + " " + billingAddress.lastName);
            ((TextInputEditText) findCachedView(R.id.textInputEditTextPhoneNumber)).setText(billingAddress.phone);
            ((TextInputEditText) findCachedView(R.id.textInputEditTextEmail)).setText(billingAddress.email);
            // A non-empty company name or company number puts the form in company mode: the tax ID
            // block replaces the ID card block and taxId goes into the tax ID field. Otherwise the
            // same taxId goes into the ID card field and personal mode is kept.
            if (!TextUtils.isEmpty(billingAddress.company) || !TextUtils.isEmpty(billingAddress.companyNumber)) {
                // company
                ((LinearLayout) findCachedView(R.id.containIDCard)).setVisibility(View.GONE);
                ((LinearLayout) findCachedView(R.id.containIDTax)).setVisibility(View.VISIBLE);

                ((AppCompatImageView) findCachedView(R.id.imgCheckTaxInvoicePerson)).setImageDrawable(getDrawable(R.drawable.ic_checkbox_oval_green_uncheck));
                ((AppCompatImageView) findCachedView(R.id.imgCheckTaxInvoiceCompany)).setImageDrawable(getDrawable(R.drawable.ic_checkbox_oval_green_checked));

                ((TextInputEditText) findCachedView(R.id.textInputEditTextIDTax)).setText(billingAddress.taxId);
                ((TextInputEditText) findCachedView(R.id.textInputEditTextCompanyName)).setText(billingAddress.company);
                // Branch type comes from companyNumber: empty or "00000" means head office,
                // "not_specified" means not specified, and any other value is a branch code. For
                // example, "00012" gives "branch" and prefills the branch code field with "00012",
                // while "00000" gives "head" and hides that field.
                if (TextUtils.isEmpty(billingAddress.companyNumber) || Intrinsics.areEqual(billingAddress.companyNumber, "00000")) {
                    branchType = "head";
                } else {
                    branchType = Intrinsics.areEqual(billingAddress.companyNumber, "not_specified") ? "notspecified" : "branch";
                }
                // Each case checks exactly one of the three icons; outside the branch case the
                // branch code field is disabled and its layout made INVISIBLE, so it keeps its
                // space on screen.
                switch (branchType) {
                    case "head": {
                        ((AppCompatImageView) findCachedView(R.id.imgCheckHeadOffice)).setImageDrawable(getDrawable(R.drawable.ic_checkbox_oval_green_checked));
                        ((AppCompatImageView) findCachedView(R.id.imgCheckBranch)).setImageDrawable(getDrawable(R.drawable.ic_checkbox_oval_green_uncheck));
                        ((AppCompatImageView) findCachedView(R.id.imgCheckNotSpecified)).setImageDrawable(getDrawable(R.drawable.ic_checkbox_oval_green_uncheck));

                        ((TextInputEditText) findCachedView(R.id.textInputEditTextBranchCode)).setEnabled(false);
                        ((TextInputLayout) findCachedView(R.id.textInputLayoutBranchCode)).setVisibility(View.INVISIBLE);
                        break;
                    }
                    case "branch": {
                        ((AppCompatImageView) findCachedView(R.id.imgCheckHeadOffice)).setImageDrawable(getDrawable(R.drawable.ic_checkbox_oval_green_uncheck));
                        ((AppCompatImageView) findCachedView(R.id.imgCheckBranch)).setImageDrawable(getDrawable(R.drawable.ic_checkbox_oval_green_checked));
                        ((AppCompatImageView) findCachedView(R.id.imgCheckNotSpecified)).setImageDrawable(getDrawable(R.drawable.ic_checkbox_oval_green_uncheck));

                        ((TextInputEditText) findCachedView(R.id.textInputEditTextBranchCode)).setEnabled(true);
                        ((TextInputEditText) findCachedView(R.id.textInputEditTextBranchCode)).setText(billingAddress.companyNumber);
                        ((TextInputLayout) findCachedView(R.id.textInputLayoutBranchCode)).setVisibility(View.VISIBLE);
                        break;
                    }
                    case "notspecified": {
                        ((AppCompatImageView) findCachedView(R.id.imgCheckHeadOffice)).setImageDrawable(getDrawable(R.drawable.ic_checkbox_oval_green_uncheck));
                        ((AppCompatImageView) findCachedView(R.id.imgCheckBranch)).setImageDrawable(getDrawable(R.drawable.ic_checkbox_oval_green_uncheck));
                        ((AppCompatImageView) findCachedView(R.id.imgCheckNotSpecified)).setImageDrawable(getDrawable(R.drawable.ic_checkbox_oval_green_checked));

                        ((TextInputEditText) findCachedView(R.id.textInputEditTextBranchCode)).setEnabled(false);
                        ((TextInputLayout) findCachedView(R.id.textInputLayoutBranchCode)).setVisibility(View.INVISIBLE);
                        break;
                    }
                }
                // Records company mode so that onConfirmClicked checks the company fields and
                // submitBillingAddress reads the tax ID field.
                personalTaxInvoice = false;

            } else {
                // personal
                personalTaxInvoice = true;
                ((LinearLayout) findCachedView(R.id.containIDCard)).setVisibility(View.VISIBLE);
                ((LinearLayout) findCachedView(R.id.containIDTax)).setVisibility(View.GONE);

                ((AppCompatImageView) findCachedView(R.id.imgCheckTaxInvoicePerson)).setImageDrawable(getDrawable(R.drawable.ic_checkbox_oval_green_checked));
                ((AppCompatImageView) findCachedView(R.id.imgCheckTaxInvoiceCompany)).setImageDrawable(getDrawable(R.drawable.ic_checkbox_oval_green_uncheck));

                ((TextInputEditText) findCachedView(R.id.textInputEditTextIDCard)).setText(billingAddress.taxId);

            }

            ((TextInputEditText) findCachedView(R.id.textInputEditTextAddress1)).setText(billingAddress.address1);
            ((TextInputEditText) findCachedView(R.id.textInputEditTextAddress2)).setText(billingAddress.address2);
            ((TextInputEditText) findCachedView(R.id.textInputEditTextAddress3)).setText(billingAddress.city);
            ((TextInputEditText) findCachedView(R.id.textInputEditTextAddress4)).setText(billingAddress.state);
            ((TextInputEditText) findCachedView(R.id.textInputEditTextAddress5)).setText(billingAddress.country);
            ((TextInputEditText) findCachedView(R.id.textInputEditTextAddress6)).setText(billingAddress.postcode);
        } else {
            ((LinearLayout) findCachedView(R.id.containIDCard)).setVisibility(View.VISIBLE);
            ((LinearLayout) findCachedView(R.id.containIDTax)).setVisibility(View.GONE);
        }

        // The listener is registered only after the fields are filled; from here on the form's
        // choices are reported to this activity.
        billingAddressView.setListener(this);
    }


    /**
     * Sends the current form contents as an update request carrying billingAddress.billingId when
     * editing, or as a save request otherwise. Both requests take the same field values in the
     * same order, and the update adds the billingId. In this class it is called only from
     * onConfirmClicked, after validation passes.
     */
    public final void submitBillingAddress() {
        if (billingAddress != null) {
            // Disables the confirm button before the request is sent, so it cannot be tapped again
            // until an ApiConnection callback calls resetConfirmButton.
            showConfirmLoading();
            // The name field is split on a single space: item 0 becomes firstName and item 1, when
            // present, lastName, so "Anna Lee" gives "Anna" and "Lee", and the size check gives a
            // one-word name an empty lastName instead of indexing past the list. The text in
            // tvPrefix is mapped back to "mrs", "miss" or "mr" by its position in prefix_name, and
            // the placeholder becomes an empty string. taxId comes from the ID card field in
            // personal mode and from the tax ID field in company mode, matching taxIdType.
            BillingAddressUpdateRequestModel requestModel = new BillingAddressUpdateRequestModel(
                    /*address1*/TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextAddress1), "textInputEditTextAddress1"),
                    /*address2*/TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextAddress2), "textInputEditTextAddress2"),
                    /*address3*/TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextAddress3), "textInputEditTextAddress3"),
                    /*company*/TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextCompanyName), "textInputEditTextCompanyName"),
                    /*branchCode*/TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextBranchCode), "textInputEditTextBranchCode"),
                    /*address5*/TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextAddress5), "textInputEditTextAddress5"),
                    /*email*/TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextEmail), "textInputEditTextEmail"),
                    /*firstName*/(String) StringSplitter.split(TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextName), "textInputEditTextName"), new String[]{" "}, false, 0, 6).get(0),
                    "",
                    /*lastName*/StringSplitter.split(TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextName), "textInputEditTextName"), new String[]{" "}, false, 0, 6).size() > 1 ? (String) StringSplitter.split(TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextName), "textInputEditTextName"), new String[]{" "}, false, 0, 6).get(1) : "",
                    /*prefixName*/Intrinsics.areEqual(((AppCompatTextView) findCachedView(R.id.tvPrefix)).getText(), getResources().getStringArray(R.array.prefix_name)[0])
                            ? "mrs"
                            : (Intrinsics.areEqual(((AppCompatTextView) findCachedView(R.id.tvPrefix)).getText(), getResources().getStringArray(R.array.prefix_name)[1])
                            ? "miss"
                            : (Intrinsics.areEqual(((AppCompatTextView) findCachedView(R.id.tvPrefix)).getText(), getResources().getStringArray(R.array.prefix_name)[2])
                            ? "mr"
                            : "")),
                    TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextPhoneNumber), "textInputEditTextPhoneNumber"),
                    TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextAddress6), "textInputEditTextAddress6"),
                    TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextAddress4), "textInputEditTextAddress4"),
                    /*taxId*/(personalTaxInvoice) ? TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextIDCard), "textInputEditTextIDCard") : TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextIDTax), "textInputEditTextIDTax"),
                    /*taxIdType*/(personalTaxInvoice) ? "personal" : "company",
                    billingAddress.billingId);
            // The update request goes out through getCustomerInfo with the
            // "updateBillingAddressApi" tag, the form root and this activity as the callback.
            ApiConnection apiConnection = new ApiConnection(this, "updateBillingAddressApi");
            apiConnection.getCustomerInfo(billingAddressView.getRootView(), this, requestModel);
        } else {
            // Add mode takes the same loading step and builds the same fields, without a
            // billingId.
            showConfirmLoading();
            BillingAddressSaveRequest requestModel = new BillingAddressSaveRequest(
                    /*address1*/TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextAddress1), "textInputEditTextAddress1"),
                    /*address2*/TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextAddress2), "textInputEditTextAddress2"),
                    /*address3*/TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextAddress3), "textInputEditTextAddress3"),
                    /*company*/TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextCompanyName), "textInputEditTextCompanyName"),
                    /*branchCode*/TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextBranchCode), "textInputEditTextBranchCode"),
                    /*address5*/TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextAddress5), "textInputEditTextAddress5"),
                    /*email*/TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextEmail), "textInputEditTextEmail"),
                    /*firstName*/(String) StringSplitter.split(TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextName), "textInputEditTextName"), new String[]{" "}, false, 0, 6).get(0),
                    "",
                    /*lastName*/StringSplitter.split(TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextName), "textInputEditTextName"), new String[]{" "}, false, 0, 6).size() > 1 ? (String) StringSplitter.split(TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextName), "textInputEditTextName"), new String[]{" "}, false, 0, 6).get(1) : "",
                    /*prefixName*/Intrinsics.areEqual(((AppCompatTextView) findCachedView(R.id.tvPrefix)).getText(), getResources().getStringArray(R.array.prefix_name)[0])
                            ? "mrs"
                            : (Intrinsics.areEqual(((AppCompatTextView) findCachedView(R.id.tvPrefix)).getText(), getResources().getStringArray(R.array.prefix_name)[1])
                            ? "miss"
                            : (Intrinsics.areEqual(((AppCompatTextView) findCachedView(R.id.tvPrefix)).getText(), getResources().getStringArray(R.array.prefix_name)[2])
                            ? "mr"
                            : "")),
                    TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextPhoneNumber), "textInputEditTextPhoneNumber"),
                    TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextAddress6), "textInputEditTextAddress6"),
                    TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextAddress4), "textInputEditTextAddress4"),
                    /*taxId*/(personalTaxInvoice) ? TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextIDCard), "textInputEditTextIDCard") : TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditTextIDTax), "textInputEditTextIDTax"),
                    /*taxIdType*/(personalTaxInvoice) ? "personal" : "company");
            // The save request goes out through getCustomerAddress with the
            // "saveBillingAddressApi" tag; as on the update path, the outcome arrives through this
            // activity's callbacks.
            ApiConnection apiConnection = new ApiConnection(this, "saveBillingAddressApi");
            apiConnection.getCustomerAddress(billingAddressView.getRootView(), this, requestModel);
        }
    }

    /**
     * Receives a BillingResult: re-enables the button and shows the "added" message in a
     * ConfirmDialog tagged "addtaxinvoice". Neither the result object nor the tag is inspected.
     */
    @Override
    public void acceptFeed(BillingResult result, String tag) {
        resetConfirmButton();

        // The dialog is attached only while the activity is still alive, since the response can
        // arrive after the user has left the screen.
        if (!isFinishing() && !isDestroyed()) {
            String messageText = getString(R.string.text_billing_address_tax_invoice_added);
            String informText = getResources().getString(R.string.btn_close);
            Class where = BillingAddressAddOrEditActivity.class;
            FragmentLauncher.replaceFragment(getSupportFragmentManager(), "this@BillingAddressAddOr\u2026ty.supportFragmentManager", where, ConfirmDialog.newInstance("", messageText, "", informText, "addtaxinvoice"), getSupportFragmentManager());
        }

    }

    /**
     * Counterpart of acceptFeed for a BillingAddressUpdateResponseModel, with the same button
     * reset and liveness check, but showing the "updated" message under the "updatetaxinvoice"
     * tag.
     */
    @Override
    public void acceptHash(BillingAddressUpdateResponseModel result, String tag) {
        resetConfirmButton();

        if (!isFinishing() && !isDestroyed()) {
            String messageText = getString(R.string.text_billing_address_tax_invoice_updated);
            String informText = getResources().getString(R.string.btn_close);
            Class where = BillingAddressAddOrEditActivity.class;

            FragmentLauncher.replaceFragment(getSupportFragmentManager(), "this@BillingAddressAddOr\u2026ty.supportFragmentManager", where, ConfirmDialog.newInstance("", messageText, "", informText, "updatetaxinvoice"), getSupportFragmentManager());
        }

    }

    /**
     * A failure only restores the confirm button so the form can be submitted again; no message is
     * shown from here.
     */
    @Override
    public void reportError(Throwable error, String tag) {
        resetConfirmButton();
    }

    /**
     * Like reportError and logInfo, this only ends the loading state and leaves the form contents
     * untouched.
     */
    @Override
    public void reportWarning(String tag) {
        resetConfirmButton();
    }

    @Override
    public void logInfo(String message, String tag) {
        resetConfirmButton();
    }

    /**
     * These three callbacks only record the branch choice; onConfirmClicked reads it to decide
     * whether an empty branch code blocks submission.
     */
    @Override
    public void onBranchOfficeSelected() {
        branchType = "branch";
    }

    @Override
    public void onHeadOfficeSelected() {
        branchType = "head";
    }

    @Override
    public void onNotSpecifiedSelected() {
        branchType = "notspecified";
    }

    /**
     * Switches both the validation rules in onConfirmClicked and the taxId source and taxIdType in
     * submitBillingAddress.
     */
    @Override
    public void onTaxInvoiceCompanySelected() {
        personalTaxInvoice = false;
    }

    @Override
    public void onTaxInvoicePersonSelected() {
        personalTaxInvoice = true;
    }

    /**
     * Opens the single-choice picker over prefixNames with prefixIndex preselected and the tag
     * "PREFIX"; the choice comes back through onItemSelected.
     */
    @Override
    public void onPrefixNameClicked() {
        String title = getResources().getString(R.string.text_name_prefix);
        final ListSpinnerDialog dialog = ListSpinnerDialog.newInstance(title, false, prefixNames, prefixIndex, "PREFIX");
        dialog.show(getSupportFragmentManager(), BillingAddressAddOrEditActivity.class.getName());

    }

    /**
     * The tag is ignored because "PREFIX" is the only picker this activity opens. The stored
     * position lets the next picker open at the same entry, and the displayed text is what
     * submitBillingAddress maps to a title code.
     */
    @Override
    public void onItemSelected(int position, String value, String tag) {
        this.prefixIndex = position;
        ((AppCompatTextView) findCachedView(R.id.tvPrefix)).setText(value);

    }

    /**
     * Search text from the picker needs no handling here.
     */
    @Override
    public void onSearchChanged(String valueSearch, String tag) {

    }

    /**
     * Validates the form against the current mode, then either submits or shows a snackbar for the
     * first problem found. Each field except the prefix goes through StringSplitter.trim before
     * the checks. submitBillingAddress reads the fields again itself rather than using these
     * copies.
     */
    @Override
    public void onConfirmClicked() {

        String phoneNumber = StringSplitter.trim(String.valueOf(((TextInputEditText) findCachedView(R.id.textInputEditTextPhoneNumber)).getText())).toString();
        // The prefix is read as displayed text, so the placeholder string has to be ruled out
        // separately from an empty value.
        CharSequence prefixName = TextReader.readText((AppCompatTextView) findCachedView(R.id.tvPrefix), "tvPrefix");
        String fullName = StringSplitter.trim(String.valueOf(((TextInputEditText) findCachedView(R.id.textInputEditTextName)).getText())).toString();
        String idTax = StringSplitter.trim(String.valueOf(((TextInputEditText) findCachedView(R.id.textInputEditTextIDTax)).getText())).toString();
        String idCard = StringSplitter.trim(String.valueOf(((TextInputEditText) findCachedView(R.id.textInputEditTextIDCard)).getText())).toString();
        String branchCode = StringSplitter.trim(String.valueOf(((TextInputEditText) findCachedView(R.id.textInputEditTextBranchCode)).getText())).toString();
        String companyName = StringSplitter.trim(String.valueOf(((TextInputEditText) findCachedView(R.id.textInputEditTextCompanyName)).getText())).toString();
        String address1 = StringSplitter.trim(String.valueOf(((TextInputEditText) findCachedView(R.id.textInputEditTextAddress1)).getText())).toString();
        String address2 = StringSplitter.trim(String.valueOf(((TextInputEditText) findCachedView(R.id.textInputEditTextAddress2)).getText())).toString();
        String address3 = StringSplitter.trim(String.valueOf(((TextInputEditText) findCachedView(R.id.textInputEditTextAddress3)).getText())).toString();
        String address4 = StringSplitter.trim(String.valueOf(((TextInputEditText) findCachedView(R.id.textInputEditTextAddress4)).getText())).toString();
        String address5 = StringSplitter.trim(String.valueOf(((TextInputEditText) findCachedView(R.id.textInputEditTextAddress5)).getText())).toString();
        String address6 = StringSplitter.trim(String.valueOf(((TextInputEditText) findCachedView(R.id.textInputEditTextAddress6)).getText())).toString();

        // Personal mode needs a real prefix, the name, phone, ID card number and all six address
        // fields. Company mode needs the tax ID, company name and the six address fields, and
        // skips the prefix, name and phone checks.
        if (personalTaxInvoice) {
            if (prefixName.length() != 0 && !Intrinsics.areEqual(prefixName, getString(R.string.text_name_prefix)) && !fullName.isEmpty() && !phoneNumber.isEmpty() && !idCard.isEmpty() && !address1.isEmpty() && !address2.isEmpty() && !address3.isEmpty() && !address4.isEmpty() && !address5.isEmpty() && !address6.isEmpty()) {
                // Only the length of the phone number is checked: "0812345678" (10 characters)
                // passes, while "081234567" (9) is rejected with a warning.
                if (phoneNumber.length() >= 10) {
                    submitBillingAddress();
                } else {
                    String warningText = getString(R.string.warning_text_phone_low_10_digit);
                    SnackbarHelper.Companion.showSnackbar(billingAddressView.getRootView(), warningText);
                }
            } else if (prefixName.length() == 0 || Intrinsics.areEqual(prefixName, getString(R.string.text_name_prefix))) {
                // The else-if chain follows the order of the combined check above, so only the
                // first missing field is reported; filling it and confirming again reveals the
                // next one.
                String warningText = getString(R.string.warning_text_prefix_name_empty);
                SnackbarHelper.Companion.showSnackbar(billingAddressView.getRootView(), warningText);
            } else if (fullName.isEmpty()) {
                String warningText = getString(R.string.warning_text_fname_empty);
                SnackbarHelper.Companion.showSnackbar(billingAddressView.getRootView(), warningText);
            } else if (phoneNumber.isEmpty()) {
                String warningText = getString(R.string.warning_text_phone_empty);
                SnackbarHelper.Companion.showSnackbar(billingAddressView.getRootView(), warningText);
            } else if (idCard.isEmpty()) {
                String warningText = getString(R.string.warning_text_id_tax_empty);
                SnackbarHelper.Companion.showSnackbar(billingAddressView.getRootView(), warningText);
            } else if (address1.isEmpty()) {
                String warningText = getString(R.string.hint_edit_edit_data_feature_name_empty);
                SnackbarHelper.Companion.showSnackbar(billingAddressView.getRootView(), warningText);
            } else if (address2.isEmpty()) {
                String warningText = getString(R.string.hint_edit_edit_data_thoroughfare_empty);
                SnackbarHelper.Companion.showSnackbar(billingAddressView.getRootView(), warningText);
            } else if (address3.isEmpty()) {
                String warningText = getString(R.string.hint_edit_edit_data_locality_empty);
                SnackbarHelper.Companion.showSnackbar(billingAddressView.getRootView(), warningText);
            } else if (address4.isEmpty()) {
                String warningText = getString(R.string.hint_edit_edit_data_sub_adminArea_empty);
                SnackbarHelper.Companion.showSnackbar(billingAddressView.getRootView(), warningText);
            } else if (address5.isEmpty()) {
                String warningText = getString(R.string.hint_edit_edit_data_adminArea_empty);
                SnackbarHelper.Companion.showSnackbar(billingAddressView.getRootView(), warningText);
            } else if (address6.isEmpty()) {
                String warningText = getString(R.string.hint_edit_edit_data_post_code_empty);
                SnackbarHelper.Companion.showSnackbar(billingAddressView.getRootView(), warningText);
            }
        } else {
            // idTax and companyName and branchCode
            if (!idTax.isEmpty() && !companyName.isEmpty() && !address1.isEmpty() && !address2.isEmpty() && !address3.isEmpty() && !address4.isEmpty() && !address5.isEmpty() && !address6.isEmpty()) {
                // With all required company fields present, a branch selection still needs a
                // branch code; head office, not specified and an unset branchType submit directly.
                if (Intrinsics.areEqual(branchType, "branch") && branchCode.isEmpty()) {
                    String warningText = getString(R.string.warning_text_branch_company_empty);
                    SnackbarHelper.Companion.showSnackbar(billingAddressView.getRootView(), warningText);
                } else {
                    submitBillingAddress();
                }
            } else if (idTax.isEmpty()) {
                // As in personal mode, only the first missing field gets a snackbar.
                String warningText = getString(R.string.warning_text_id_tax_empty);
                SnackbarHelper.Companion.showSnackbar(billingAddressView.getRootView(), warningText);
            } else if (companyName.isEmpty()) {
                String warningText = getString(R.string.warning_text_company_name_empty);
                SnackbarHelper.Companion.showSnackbar(billingAddressView.getRootView(), warningText);
            } else if (address1.isEmpty()) {
                String warningText = getString(R.string.hint_edit_edit_data_feature_name_empty);
                SnackbarHelper.Companion.showSnackbar(billingAddressView.getRootView(), warningText);
            } else if (address2.isEmpty()) {
                String warningText = getString(R.string.hint_edit_edit_data_thoroughfare_empty);
                SnackbarHelper.Companion.showSnackbar(billingAddressView.getRootView(), warningText);
            } else if (address3.isEmpty()) {
                String warningText = getString(R.string.hint_edit_edit_data_locality_empty);
                SnackbarHelper.Companion.showSnackbar(billingAddressView.getRootView(), warningText);
            } else if (address4.isEmpty()) {
                String warningText = getString(R.string.hint_edit_edit_data_sub_adminArea_empty);
                SnackbarHelper.Companion.showSnackbar(billingAddressView.getRootView(), warningText);
            } else if (address5.isEmpty()) {
                String warningText = getString(R.string.hint_edit_edit_data_adminArea_empty);
                SnackbarHelper.Companion.showSnackbar(billingAddressView.getRootView(), warningText);
            } else if (address6.isEmpty()) {
                String warningText = getString(R.string.hint_edit_edit_data_post_code_empty);
                SnackbarHelper.Companion.showSnackbar(billingAddressView.getRootView(), warningText);
            }
        }
    }

    /**
     * Ends the loading state started by showConfirmLoading by re-enabling the button and restoring
     * its confirm label. It is called from every ApiConnection callback, whether the request
     * succeeded or not.
     */
    public final void resetConfirmButton() {
        Button btnConfirm = (AppCompatButton) findCachedView(R.id.btnConfirm);
        String btnConfirmText = getString(R.string.btn_confirm);
        btnConfirm.setEnabled(true);
        btnConfirm.setText(btnConfirmText);

    }


    /**
     * Applies a ProgressStyleWhite built with the loading text to the button through e_2.a, then
     * disables the button; resetConfirmButton re-enables it and resets its text.
     */
    public final void showConfirmLoading() {
        Button btnConfirm = (AppCompatButton) findCachedView(R.id.btnConfirm);
        e_2.a(btnConfirm, new ProgressStyleWhite(R.string.text_loading));
        btnConfirm.setEnabled(false);
    }

    /**
     * Handled the same way as the system back key.
     */
    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onPositiveClick(String tag) {

    }

    /**
     * A negative click from any dialog, whatever its tag, returns RESULT_OK with an empty Intent
     * and closes the screen, so the launching screen gets the same result after either the add or
     * the update dialog.
     */
    @Override
    public void onNegativeClick(String tag) {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onCloseClick(String tag) {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Returns the View for an id, calling findViewById once per id as long as the lookup found
     * something. A null result is stored too, but because get then returns null, the next call
     * searches again.
     */
    public View findCachedView(int id) {
        // The map is created on first use, so the earliest lookups in onCreate work without any
        // other setup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View target = (View) this.viewCache.get(id);
        if (target == null) {
            target = findViewById(id);
            this.viewCache.put(id, target);
        }
        return target;
    }

}
