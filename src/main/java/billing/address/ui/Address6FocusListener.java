/*
 * Turns the sixth address field's counter on when focus arrives and off when focus leaves. It
 * finds that layout inside a view given at construction.
 */
package billing.address.ui;

import android.view.View;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

// Shows the character counter only while the field has focus.
public final class Address6FocusListener implements View.OnFocusChangeListener {
    public Address6FocusListener(View pView) {
        this.view = pView;
    }
    @Override
    public final void onFocusChange(View view, boolean pIsFocus) {
        // The lookup runs against the stored root, not the view argument, and repeats on every
        // focus change. A missing layout makes the null check throw.
        View it = this.view;
        TextInputLayout textInputLayoutAddress6 = (TextInputLayout)it.findViewById(R.id.textInputLayoutAddress6);
        Intrinsics.checkExpressionValueIsNotNull(textInputLayoutAddress6, "it.textInputLayoutAddress6");
        textInputLayoutAddress6.setCounterEnabled(pIsFocus);
    }
    public final View view;
}
