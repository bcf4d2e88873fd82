/*
 * Builds the add-credit-card screen from activity_add_credit_card and routes its taps to a
 * CreditCardListener. setActionListener must be called after construction: it stores the listener,
 * registers this object as click handler for the back, save, payment, page and toolbar views, and
 * attaches an ExpiryDateWatcher and a CvvWatcher to the expiry and CVV fields. onClick matches the
 * tapped view's id against each of those views in turn and dismisses the keyboard on every match.
 * The public expiryEdited flag is state shared with ExpiryDateWatcher, which reads and writes it
 * while formatting the expiry text.
 */
package app.ui.creditcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

import app.adapter.KeyboardUtils;
import u.d_2;

public final class AddCreditCardScreen implements CreditCardScreen, View.OnClickListener {
    /**
     * ExpiryDateWatcher sets this once the expiry text grows past two characters and clears it
     * when the text falls back to two. It decides whether the " / " separator is appended at
     * length two.
     */
    public boolean expiryEdited = false;

    public View getRootView() {
        return rootView;
    }

    public AddCreditCardScreen(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.activity_add_credit_card, (ViewGroup) null);
    }

    public void setActionListener(CreditCardListener listener) {
        // Calling this again adds a second pair of text watchers to the expiry and CVV fields,
        // because addTextChangedListener appends, while the click listeners are simply replaced.
        this.listener = listener;
        View view = rootView;
        View root = view;
        ImageView backButton = (ImageView) root.findViewById(R.id.btnBack);
        backButton.setOnClickListener(this);
        ((LinearLayout) root.findViewById(R.id.btnSaveCreditCard)).setOnClickListener(this);
        ((AppCompatButton) root.findViewById(R.id.btnPayment)).setOnClickListener(this);
        ((ConstraintLayout) root.findViewById(R.id.containerPage)).setOnClickListener(this);
        ((Toolbar) root.findViewById(R.id.toolbar)).setOnClickListener(this);
        ((TextInputEditText) root.findViewById(R.id.textInputEditTextCardExp)).addTextChangedListener(new ExpiryDateWatcher(root, this));
        ((TextInputEditText) root.findViewById(R.id.textInputEditTextCardCVV)).addTextChangedListener(new CvvWatcher(root));
    }

    /**
     * Fetches the InputMethodManager through ServiceLocator, then passes the name, card number,
     * expiry and CVV fields in that order to KeyboardUtils.setTextAndHideKeyboard, each with the
     * same trailing argument 0.
     */
    public final void hideKeyboard() {
        AddCreditCardScreen screen = this;
        Object service = ServiceLocator.getService(rootView, "mRootView", "input_method");
        if (service == null) {
            // A null lookup result ends the method with this exception before any field is
            // touched.
            throw new NullPointerException("null cannot be cast to non-null type android.view.inputmethod.InputMethodManager");
        } else {
            InputMethodManager imm = (InputMethodManager) service;
            View mRootView = screen.rootView;
            d_2.c(mRootView, "mRootView");
            KeyboardUtils.setTextAndHideKeyboard((TextInputEditText) mRootView.findViewById(R.id.textInputEditTextName), "mRootView.textInputEditTextName", imm, 0);
            mRootView = screen.rootView;
            d_2.c(mRootView, "mRootView");
            KeyboardUtils.setTextAndHideKeyboard((TextInputEditText) mRootView.findViewById(R.id.textInputEditTextCardNumber), "mRootView.textInputEditTextCardNumber", imm, 0);
            mRootView = screen.rootView;
            d_2.c(mRootView, "mRootView");
            KeyboardUtils.setTextAndHideKeyboard((TextInputEditText) mRootView.findViewById(R.id.textInputEditTextCardExp), "mRootView.textInputEditTextCardExp", imm, 0);
            mRootView = screen.rootView;
            d_2.c(mRootView, "mRootView");
            KeyboardUtils.setTextAndHideKeyboard((TextInputEditText) mRootView.findViewById(R.id.textInputEditTextCardCVV), "mRootView.textInputEditTextCardCVV", imm, 0);
        }
    }

    /**
     * Dispatch compares ids in the order back, save, payment, then page or toolbar, and the first
     * match wins. A null view yields a null id, so nothing matches and nothing happens. When the
     * listener is null, the matched branch still hides the keyboard but notifies no one. Example:
     * tapping btnSaveCreditCard fails the back test, matches the save id, hides the keyboard, then
     * calls onSaveClicked.
     */
    public void onClick(View v) {
        Integer clickedId = v != null ? v.getId() : null;
        View root = rootView;
        d_2.c(root, "mRootView");
        ImageView backButton = (ImageView) root.findViewById(R.id.btnBack);
        d_2.c(backButton, "mRootView.btnBack");
        int id = backButton.getId();
        // The null check must come first because the == comparison unboxes clickedId, which would
        // throw on a null Integer.
        if (clickedId != null && clickedId == id) {
            // The keyboard is dismissed before the listener is notified, in every branch.
            hideKeyboard();
            CreditCardListener backListener = listener;
            if (backListener != null) {
                backListener.onBackPressed2();
            }
        } else {
            root = rootView;
            d_2.c(root, "mRootView");
            LinearLayout saveButton = (LinearLayout) root.findViewById(R.id.btnSaveCreditCard);
            d_2.c(saveButton, "mRootView.btnSaveCreditCard");
            id = saveButton.getId();
            if (clickedId != null && clickedId == id) {
                hideKeyboard();
                CreditCardListener saveListener = listener;
                if (saveListener != null) {
                    saveListener.onSaveClicked();
                }
            } else {
                root = rootView;
                d_2.c(root, "mRootView");
                AppCompatButton payButton = (AppCompatButton) root.findViewById(R.id.btnPayment);
                d_2.c(payButton, "mRootView.btnPayment");
                id = payButton.getId();
                if (clickedId != null && clickedId == id) {
                    hideKeyboard();
                    CreditCardListener payListener = listener;
                    if (payListener != null) {
                        payListener.onPayClicked();
                    }
                } else {
                    root = rootView;
                    d_2.c(root, "mRootView");
                    ConstraintLayout container = (ConstraintLayout) root.findViewById(R.id.containerPage);
                    d_2.c(container, "mRootView.containerPage");
                    id = container.getId();
                    // Tapping the page background or the toolbar only dismisses the keyboard
                    if ((clickedId != null && clickedId == id) || (clickedId != null && clickedId == ((Toolbar) rootView.findViewById(R.id.toolbar)).getId())) {
                        hideKeyboard();
                    }
                }
            }
        }
    }

   public View rootView;
   public CreditCardListener listener;

}
