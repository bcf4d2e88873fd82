/*
 * Focus listener for a CouponListDialog's coupon search field that hides the soft keyboard through
 * KeyboardUtils when the field loses focus; gaining focus does nothing.
 */
package app.coupon3;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

import app.adapter.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SearchFocusLostListener implements View.OnFocusChangeListener {

    public SearchFocusLostListener(CouponListDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            Context context = this.fragment.getContext();
            // The fragment's context is needed; if it is null the InputMethodManager is null too
            // and a NullPointerException is thrown.
            InputMethodManager inputManager = (InputMethodManager) (context != null ? context.getSystemService("input_method") : null);
            if (inputManager == null) {
                Intrinsics.throwNpe();
            }
            KeyboardUtils.setTextAndHideKeyboard((TextInputEditText) this.fragment.findCachedViewById(R.id.textInputEditSearchCoupon), "textInputEditSearchCoupon", inputManager, 0);
        }
    }

    public final CouponListDialog fragment;


}
