/*
 * Turns the branch-code field's counter on when focus arrives and off when focus leaves. It finds
 * that layout inside a view given at construction.
 */
package billing.address.ui;

import android.view.View;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

// Shows the character counter only while the field has focus.
public final class BranchCodeFocusListener implements View.OnFocusChangeListener {
    public BranchCodeFocusListener(View pView) {
        this.view = pView;
    }
    @Override
    public final void onFocusChange(View view, boolean pIsFocus) {
        // The view argument is ignored and the layout is looked up again on each call. The null
        // check throws if it is absent, and focus events only come while the field is enabled.
        View it = this.view;
        TextInputLayout textInputLayoutBranchCode = (TextInputLayout)it.findViewById(R.id.textInputLayoutBranchCode);
        Intrinsics.checkExpressionValueIsNotNull(textInputLayoutBranchCode, "it.textInputLayoutBranchCode");
        textInputLayoutBranchCode.setCounterEnabled(pIsFocus);
    }
    public final View view;
}
