/*
 * Inflates the billing-address form and turns taps on its controls into calls on one
 * AddressFormListener, keeping part of the screen state itself. setListener must run before any
 * tap arrives. It stores the listener, makes this object the click handler for eleven views, and
 * gives the branch-code field and six address fields focus listeners that toggle their counters.
 * onClick identifies the tapped control by comparing ids down a fixed chain. The invoice-type and
 * office choices update check icons and field visibility before notifying the listener, while
 * background taps go to hideKeyboard without any notification.
 */
package billing.address.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.KeyboardUtils;
import app.ui.creditcard.ServiceLocator;
import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.internal.Intrinsics;

public final class BillingAddressFormView implements AddressFormView, View.OnClickListener {

    /**
     * Root of the inflated layout. onClick and hideKeyboard search inside it on every call, and
     * setListener hands it to each focus listener.
     */
    public View rootView;

    /**
     * Assigned only by setListener. Every notifying branch of onClick throws through
     * Intrinsics.throwNpe while this is still null, so any tap other than a background one fails
     * before setListener has run.
     */
    public AddressFormView.AddressFormListener listener;

    /**
     * Builds the whole view tree at once; nothing is wired until setListener runs.
     */
    public BillingAddressFormView(LayoutInflater pLayoutInflater) {
        // A null parent means the tree is attached nowhere here, and no parent layout params are
        // applied. getRootView hands it out for placement.
        this.rootView = pLayoutInflater.inflate(R.layout.activity_billing_address_add_or_edit, null);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    /**
     * Wires all input for the form and is meant to be called once, before the user can tap.
     * Calling it again re-registers the same handlers and replaces the stored listener.
     */
    @Override
    public void setListener(AddressFormView.AddressFormListener listener) {
        // Stored before the wiring below, so a click dispatched to onClick can already reach it.
        this.listener = listener;

        // Every click source goes to this object's single onClick, which tells the sources apart
        // by id. The page, card and toolbar containers are registered so a tap outside the fields
        // also reaches onClick. Each focus listener gets the root view, not its own field, because
        // it looks up the matching layout by id.
        View it = this.rootView;

        ((ImageView)it.findViewById(R.id.btnBack)).setOnClickListener(this);
        ((FrameLayout)it.findViewById(R.id.btnSelectPrefixName)).setOnClickListener(this);
        ((LinearLayout)it.findViewById(R.id.containTaxInvoicePerson)).setOnClickListener(this);
        ((LinearLayout)it.findViewById(R.id.containTaxInvoiceCompany)).setOnClickListener(this);
        ((LinearLayout)it.findViewById(R.id.toggleHeadOffice)).setOnClickListener(this);
        ((LinearLayout)it.findViewById(R.id.toggleBranchOffice)).setOnClickListener(this);
        ((LinearLayout)it.findViewById(R.id.toggleNotSpecified)).setOnClickListener(this);
        ((AppCompatButton)it.findViewById(R.id.btnConfirm)).setOnClickListener(this);
        ((ConstraintLayout)it.findViewById(R.id.containerPage)).setOnClickListener(this);
        ((CardView)it.findViewById(R.id.containerCard)).setOnClickListener(this);
        ((Toolbar)it.findViewById(R.id.toolbar)).setOnClickListener(this);

        ((TextInputEditText)it.findViewById(R.id.textInputEditTextBranchCode)).
                setOnFocusChangeListener(new BranchCodeFocusListener(it));
        ((TextInputEditText)it.findViewById(R.id.textInputEditTextAddress1)).
                setOnFocusChangeListener(new Address1FocusListener(it));
        ((TextInputEditText)it.findViewById(R.id.textInputEditTextAddress2)).
                setOnFocusChangeListener(new Address2FocusListener(it));
        ((TextInputEditText)it.findViewById(R.id.textInputEditTextAddress3)).
                setOnFocusChangeListener(new Address3FocusListener(it));
        ((TextInputEditText)it.findViewById(R.id.textInputEditTextAddress4)).
                setOnFocusChangeListener(new Address4FocusListener(it));
        ((TextInputEditText)it.findViewById(R.id.textInputEditTextAddress5)).
                setOnFocusChangeListener(new Address5FocusListener(it));
        ((TextInputEditText)it.findViewById(R.id.textInputEditTextAddress6)).
                setOnFocusChangeListener(new Address6FocusListener(it));
    }

    /**
     * Dispatches a tap by testing its id against the controls in this order: back, prefix name,
     * person, company, head office, branch office, not specified, confirm, then page, card and
     * toolbar. The first match wins, and an unknown id returns without effect. For example, a tap
     * on toggleBranchOffice fails the first five tests and runs the branch-office branch.
     */
    @Override
    public void onClick(View view) {
        // Boxed so a null view can be represented. With it1 null, every test below takes its
        // fall-through path, and the method returns at the final toolbar check without doing
        // anything.
        Integer it1 = null;
        if (view != null) {
            it1 = view.getId();
        }
        // Each control is looked up again on every tap so its id comes from the live layout. A
        // control missing from the layout makes its null check throw, even when the tap was meant
        // for a control tested later.
        View it = this.rootView;

        ImageView btnBack = (ImageView)it.findViewById(R.id.btnBack);
        Intrinsics.checkExpressionValueIsNotNull(btnBack, "it.btnBack");
        int btnBack1 = btnBack.getId();
        // Comparing an Integer with an int unboxes it, so this is a numeric id comparison, not an
        // identity comparison.
        if (it1 == null || it1 != btnBack1) {
            FrameLayout btnSelectPrefixName = (FrameLayout)it.findViewById(R.id.btnSelectPrefixName);
            Intrinsics.checkExpressionValueIsNotNull(btnSelectPrefixName, "it.btnSelectPrefixName");
            int btnSelectPrefixName1 = btnSelectPrefixName.getId();
            if (it1 == null || it1 != btnSelectPrefixName1) {
                LinearLayout containTaxInvoicePerson = (LinearLayout)it.findViewById(R.id.containTaxInvoicePerson);
                Intrinsics.checkExpressionValueIsNotNull(containTaxInvoicePerson, "it.containTaxInvoicePerson");
                int containTaxInvoicePerson1 = containTaxInvoicePerson.getId();
                if (it1 == null || it1 != containTaxInvoicePerson1) {
                    LinearLayout containTaxInvoiceCompany = (LinearLayout)it.findViewById(R.id.containTaxInvoiceCompany);
                    Intrinsics.checkExpressionValueIsNotNull(containTaxInvoiceCompany, "it.containTaxInvoiceCompany");
                    int containTaxInvoiceCompany1 = containTaxInvoiceCompany.getId();
                    if (it1 == null || it1 != containTaxInvoiceCompany1) {
                        LinearLayout toggleHeadOffice = (LinearLayout)it.findViewById(R.id.toggleHeadOffice);
                        Intrinsics.checkExpressionValueIsNotNull(toggleHeadOffice, "it.toggleHeadOffice");
                        int toggleHeadOffice1 = toggleHeadOffice.getId();
                        if (it1 == null || it1 != toggleHeadOffice1) {
                            LinearLayout toggleBranchOffice = (LinearLayout)it.findViewById(R.id.toggleBranchOffice);
                            Intrinsics.checkExpressionValueIsNotNull(toggleBranchOffice, "it.toggleBranchOffice");
                            int toggleBranchOffice1 = toggleBranchOffice.getId();
                            if (it1 == null || it1 != toggleBranchOffice1) {
                                LinearLayout toggleNotSpecified = (LinearLayout)it.findViewById(R.id.toggleNotSpecified);
                                Intrinsics.checkExpressionValueIsNotNull(toggleNotSpecified, "it.toggleNotSpecified");
                                int toggleNotSpecified1 = toggleNotSpecified.getId();
                                if (it1 == null || it1 != toggleNotSpecified1) {
                                    // Found as an AppCompatButton but held as a Button; only its
                                    // id is read.
                                    Button btnConfirm = (AppCompatButton)it.findViewById(R.id.btnConfirm);
                                    Intrinsics.checkExpressionValueIsNotNull(btnConfirm, "it.btnConfirm");
                                    int btnConfirm1 = btnConfirm.getId();
                                    if (it1 == null || it1 != btnConfirm1) {
                                        // Taps on the page, the card or the toolbar hide the keyboard.
                                        ViewGroup containerPage = (ConstraintLayout)it.findViewById(R.id.containerPage);
                                        Intrinsics.checkExpressionValueIsNotNull(containerPage, "it.containerPage");
                                        int id = containerPage.getId();
                                        if (it1 == null || it1 != id) {
                                            FrameLayout containerCard = (CardView)it.findViewById(R.id.containerCard);
                                            Intrinsics.checkExpressionValueIsNotNull(containerCard, "it.containerCard");
                                            int id1 = containerCard.getId();
                                            if (it1 == null || it1 != id1) {
                                                ViewGroup toolbar = (Toolbar)it.findViewById(R.id.toolbar);
                                                Intrinsics.checkExpressionValueIsNotNull(toolbar, "it.toolbar");
                                                int id2 = toolbar.getId();
                                                // Reached only when none of the eleven ids matched.
                                                // Such a tap, or a null view, is ignored.
                                                if (it1 == null || it1 != id2) {
                                                    return;
                                                }
                                            }
                                        }
                                        // Runs when the id equals the page, card or toolbar id,
                                        // because a match skips the nested return.
                                        this.hideKeyboard();
                                    } else {
                                        // Confirm changes nothing in the view; it only notifies
                                        // the listener.
                                        AddressFormListener addressFormListener = this.listener;
                                        if (addressFormListener == null) {
                                            // A null listener throws here, as in every notifying
                                            // branch. The throw null after it is never reached
                                            // once throwNpe has thrown.
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        addressFormListener.onConfirmClicked();
                                    }
                                } else {
                                    ((AppCompatImageView)it.findViewById(R.id.imgCheckHeadOffice)).setImageDrawable(it.getContext().getDrawable(R.drawable.ic_checkbox_oval_green_uncheck));
                                    ((AppCompatImageView)it.findViewById(R.id.imgCheckBranch)).setImageDrawable(it.getContext().getDrawable(R.drawable.ic_checkbox_oval_green_uncheck));
                                    ((AppCompatImageView)it.findViewById(R.id.imgCheckNotSpecified)).setImageDrawable(it.getContext().getDrawable(R.drawable.ic_checkbox_oval_green_checked));
                                    // The three office icons just above are set together so
                                    // exactly one option shows as checked, a radio-like rule kept
                                    // by hand in each office branch. Not specified then disables
                                    // the branch-code field.
                                    EditText textInputEditTextBranchCode = (TextInputEditText)it.findViewById(R.id.textInputEditTextBranchCode);
                                    Intrinsics.checkExpressionValueIsNotNull(textInputEditTextBranchCode, "it.textInputEditTextBranchCode");
                                    textInputEditTextBranchCode.setEnabled(false);
                                    TextInputLayout textInputLayoutBranchCode = (TextInputLayout)it.findViewById(R.id.textInputLayoutBranchCode);
                                    Intrinsics.checkExpressionValueIsNotNull(textInputLayoutBranchCode, "it.textInputLayoutBranchCode");
                                    // INVISIBLE keeps the layout's space, so the form does not
                                    // move when branch office is later chosen. The ID containers
                                    // use GONE instead.
                                    textInputLayoutBranchCode.setVisibility(View.INVISIBLE);

                                    // The view is updated before the listener is read. With no
                                    // listener set, the icons and field state have already changed
                                    // when the throw happens.
                                    AddressFormListener addressFormListener = this.listener;
                                    if (addressFormListener == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    addressFormListener.onNotSpecifiedSelected();
                                }
                            } else {
                                ((AppCompatImageView)it.findViewById(R.id.imgCheckHeadOffice)).setImageDrawable(it.getContext().getDrawable(R.drawable.ic_checkbox_oval_green_uncheck));
                                ((AppCompatImageView)it.findViewById(R.id.imgCheckBranch)).setImageDrawable(it.getContext().getDrawable(R.drawable.ic_checkbox_oval_green_checked));
                                ((AppCompatImageView)it.findViewById(R.id.imgCheckNotSpecified)).setImageDrawable(it.getContext().getDrawable(R.drawable.ic_checkbox_oval_green_uncheck));
                                // Only the branch-office choice enables the branch-code field and
                                // shows its layout. Its BranchCodeFocusListener then shows the
                                // counter while the field has focus.
                                TextInputEditText textInputEditTextBranchCode = (TextInputEditText)it.findViewById(R.id.textInputEditTextBranchCode);
                                Intrinsics.checkExpressionValueIsNotNull(textInputEditTextBranchCode, "it.textInputEditTextBranchCode");
                                textInputEditTextBranchCode.setEnabled(true);
                                TextInputLayout textInputLayoutBranchCode = (TextInputLayout)it.findViewById(R.id.textInputLayoutBranchCode);
                                Intrinsics.checkExpressionValueIsNotNull(textInputLayoutBranchCode, "it.textInputLayoutBranchCode");
                                textInputLayoutBranchCode.setVisibility(View.VISIBLE);

                                AddressFormListener addressFormListener = this.listener;
                                if (addressFormListener == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                addressFormListener.onBranchOfficeSelected();
                            }
                        } else {
                            ((AppCompatImageView)it.findViewById(R.id.imgCheckHeadOffice)).setImageDrawable(it.getContext().getDrawable(R.drawable.ic_checkbox_oval_green_checked));
                            ((AppCompatImageView)it.findViewById(R.id.imgCheckBranch)).setImageDrawable(it.getContext().getDrawable(R.drawable.ic_checkbox_oval_green_uncheck));
                            ((AppCompatImageView)it.findViewById(R.id.imgCheckNotSpecified)).setImageDrawable(it.getContext().getDrawable(R.drawable.ic_checkbox_oval_green_uncheck));
                            // Head office resets the branch-code field the same way as not
                            // specified. The field is disabled and hidden, but its text is not
                            // cleared, so it remains present when branch office is picked again.
                            TextInputEditText textInputEditTextBranchCode = (TextInputEditText)it.findViewById(R.id.textInputEditTextBranchCode);
                            Intrinsics.checkExpressionValueIsNotNull(textInputEditTextBranchCode, "it.textInputEditTextBranchCode");
                            textInputEditTextBranchCode.setEnabled(false);
                            TextInputLayout textInputLayoutBranchCode = (TextInputLayout)it.findViewById(R.id.textInputLayoutBranchCode);
                            Intrinsics.checkExpressionValueIsNotNull(textInputLayoutBranchCode, "it.textInputLayoutBranchCode");
                            textInputLayoutBranchCode.setVisibility(View.INVISIBLE);

                            AddressFormListener addressFormListener = this.listener;
                            if (addressFormListener == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            addressFormListener.onHeadOfficeSelected();
                        }
                    } else {
                        // Company shows the tax-ID container and removes the ID-card container
                        // with GONE, so the removed one takes no space. The person branch does the
                        // exact reverse.
                        LinearLayout containIDCard = (LinearLayout)it.findViewById(R.id.containIDCard);
                        Intrinsics.checkExpressionValueIsNotNull(containIDCard, "it.containIDCard");
                        containIDCard.setVisibility(View.GONE);
                        LinearLayout containIDTax = (LinearLayout)it.findViewById(R.id.containIDTax);
                        Intrinsics.checkExpressionValueIsNotNull(containIDTax, "it.containIDTax");
                        containIDTax.setVisibility(View.VISIBLE);

                        ((AppCompatImageView)it.findViewById(R.id.imgCheckTaxInvoicePerson)).setImageDrawable(it.getContext().getDrawable(R.drawable.ic_checkbox_oval_green_uncheck));
                        ((AppCompatImageView)it.findViewById(R.id.imgCheckTaxInvoiceCompany)).setImageDrawable(it.getContext().getDrawable(R.drawable.ic_checkbox_oval_green_checked));

                        // The invoice-type icons above are swapped as a pair, company checked and
                        // person unchecked, before the listener is told.
                        AddressFormListener addressFormListener = this.listener;
                        if (addressFormListener == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        addressFormListener.onTaxInvoiceCompanySelected();
                    }
                } else {
                    // Mirror of the company branch: ID card visible, tax ID gone, and the icon
                    // pair flipped to person checked.
                    LinearLayout containIDCard = (LinearLayout)it.findViewById(R.id.containIDCard);
                    Intrinsics.checkExpressionValueIsNotNull(containIDCard, "it.containIDCard");
                    containIDCard.setVisibility(View.VISIBLE);
                    LinearLayout containIDTax = (LinearLayout)it.findViewById(R.id.containIDTax);
                    Intrinsics.checkExpressionValueIsNotNull(containIDTax, "it.containIDTax");
                    containIDTax.setVisibility(View.GONE);

                    ((AppCompatImageView)it.findViewById(R.id.imgCheckTaxInvoicePerson)).setImageDrawable(it.getContext().getDrawable(R.drawable.ic_checkbox_oval_green_checked));
                    ((AppCompatImageView)it.findViewById(R.id.imgCheckTaxInvoiceCompany)).setImageDrawable(it.getContext().getDrawable(R.drawable.ic_checkbox_oval_green_uncheck));

                    AddressFormListener addressFormListener = this.listener;
                    if (addressFormListener == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    addressFormListener.onTaxInvoicePersonSelected();
                }
            } else {
                // Prefix-name taps change nothing in the view; only the listener reacts.
                AddressFormListener addressFormListener = this.listener;
                if (addressFormListener == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                addressFormListener.onPrefixNameClicked();
            }
        } else {
            // Back is the first id tested, so it is dispatched after a single lookup.
            AddressFormListener addressFormListener = this.listener;
            if (addressFormListener == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            addressFormListener.onBackClicked();
        }
    }

    /**
     * Fetches the input-method service, then passes each of twelve text fields to
     * KeyboardUtils.setTextAndHideKeyboard. Each call gets the same manager, a label naming the
     * field, and 0. onClick calls this for background taps.
     */
    public final void hideKeyboard() {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE. A null result throws just
        // below instead of failing at the cast.
        Object service = ServiceLocator.getService(this.rootView, "mRootView", "input_method");
        if (service == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The cast assumes the service for that name is an InputMethodManager.
        InputMethodManager inputMethodManager = (InputMethodManager)service;
        // The fields go in a fixed order with one shared manager. These lookups get no null check
        // here before being passed on, unlike those in onClick.
        KeyboardUtils.setTextAndHideKeyboard(
                (TextInputEditText)this.rootView.findViewById(R.id.textInputEditTextName),
                "mRootView.textInputEditTextName", inputMethodManager, 0
        );
        KeyboardUtils.setTextAndHideKeyboard(
                (TextInputEditText)this.rootView.findViewById(R.id.textInputEditTextPhoneNumber),
                "mRootView.textInputEditTextPhoneNumber", inputMethodManager, 0
        );
        KeyboardUtils.setTextAndHideKeyboard(
                (TextInputEditText)this.rootView.findViewById(R.id.textInputEditTextIDCard),
                "mRootView.textInputEditTextIDCard", inputMethodManager, 0
        );
        KeyboardUtils.setTextAndHideKeyboard(
                (TextInputEditText)this.rootView.findViewById(R.id.textInputEditTextIDTax),
                "mRootView.textInputEditTextIDTax", inputMethodManager, 0
        );
        KeyboardUtils.setTextAndHideKeyboard(
                (TextInputEditText)this.rootView.findViewById(R.id.textInputEditTextCompanyName),
                "mRootView.textInputEditTextCompanyName", inputMethodManager, 0
        );
        KeyboardUtils.setTextAndHideKeyboard(
                (TextInputEditText)this.rootView.findViewById(R.id.textInputEditTextBranchCode),
                "mRootView.textInputEditTextBranchCode", inputMethodManager, 0
        );
        KeyboardUtils.setTextAndHideKeyboard(
                (TextInputEditText)this.rootView.findViewById(R.id.textInputEditTextAddress1),
                "mRootView.textInputEditTextAddress1", inputMethodManager, 0
        );
        KeyboardUtils.setTextAndHideKeyboard(
                (TextInputEditText)this.rootView.findViewById(R.id.textInputEditTextAddress2),
                "mRootView.textInputEditTextAddress2", inputMethodManager, 0
        );
        KeyboardUtils.setTextAndHideKeyboard(
                (TextInputEditText)this.rootView.findViewById(R.id.textInputEditTextAddress3),
                "mRootView.textInputEditTextAddress3", inputMethodManager, 0
        );
        KeyboardUtils.setTextAndHideKeyboard(
                (TextInputEditText)this.rootView.findViewById(R.id.textInputEditTextAddress4),
                "mRootView.textInputEditTextAddress4", inputMethodManager, 0
        );
        KeyboardUtils.setTextAndHideKeyboard(
                (TextInputEditText)this.rootView.findViewById(R.id.textInputEditTextAddress5),
                "mRootView.textInputEditTextAddress5", inputMethodManager, 0
        );
        // The last address field ends the sequence; fields not listed here are never passed to
        // KeyboardUtils.
        KeyboardUtils.setTextAndHideKeyboard(
                (TextInputEditText)this.rootView.findViewById(R.id.textInputEditTextAddress6),
                "mRootView.textInputEditTextAddress6", inputMethodManager, 0
        );
    }
}
