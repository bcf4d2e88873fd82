/*
 * Shows the wallet payment page inflated from its layout and routes clicks on its back button,
 * next button, page container and toolbar. setListener has to run before any click is handled,
 * because it both stores the page listener and makes this object the click handler of those four
 * views. Each such click first runs showPhoneKeyboard, and back and next then also call onPrevious
 * or onNext when a listener is set.
 */
package app.ui.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.KeyboardUtils;
import app.ui.creditcard.ServiceLocator;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

public final class TrueWalletPage implements PageContract, android.view.View.OnClickListener{
    public PageContract.PageListener listener;
    public View rootView;


    public TrueWalletPage(LayoutInflater layoutInflater) {
        // A null parent means the inflated root keeps no layout parameters from a container.
        rootView = layoutInflater.inflate( R.layout.activity_payment_true_wallet, null);
    }
    @Override
    public View getView() {
        return rootView;
    }
    @Override
    public void setListener(PageListener pageListener) {
        listener = pageListener;
        View it = this.rootView;
        ((ImageView)it.findViewById(R.id.btnBack)).setOnClickListener(this);
        ((AppCompatButton)it.findViewById(R.id.btnNext)).setOnClickListener(this);
        ((ConstraintLayout)it.findViewById(R.id.containerPage)).setOnClickListener(this);
        ((Toolbar)it.findViewById(R.id.toolbar)).setOnClickListener(this);
    }

    public final void showPhoneKeyboard(){
        // When no input-method service comes back, the method throws NullPointerException instead
        // of touching the field.
        Object service = ServiceLocator.getService(this.rootView,"mRootView","input_method");
        if (service != null) {
            InputMethodManager imm = (InputMethodManager)service;
            KeyboardUtils.setTextAndHideKeyboard((TextInputEditText)this.rootView.findViewById( R.id.textInputEditTextPhoneNumber), "mRootView.textInputEditTextPhoneNumber", imm, 0);
        } else {
            throw new NullPointerException("null cannot be cast to non-null type android.view.inputmethod.InputMethodManager");
        }
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, so every comparison below fails and the method returns
        // without acting.
        Integer id = view != null? view.getId() : null;
        // Ids are compared in the order back, next, container, toolbar, and the first match
        // decides the action; an unmatched id returns at the toolbar check.
        if( id == null ||  id.intValue() != ((ImageView)this.rootView.findViewById(R.id.btnBack)).getId() )
            if( id == null ||  id.intValue() != ((Button)this.rootView.findViewById(R.id.btnNext)).getId() )
                if( id == null ||  id.intValue() != ((ConstraintLayout)this.rootView.findViewById(R.id.containerPage)).getId() ) {
                    if (id == null || id.intValue() != ((Toolbar) rootView.findViewById(R.id.toolbar)).getId()) return;
                    showPhoneKeyboard();
                }else showPhoneKeyboard();
            else {
                showPhoneKeyboard();
                // The keyboard step runs before navigation, and navigation is skipped when no
                // listener has been set.
                if( listener != null ) listener.onNext();
            }
        else {
            showPhoneKeyboard();
            if( listener != null ) listener.onPrevious();
        }
    }
}
