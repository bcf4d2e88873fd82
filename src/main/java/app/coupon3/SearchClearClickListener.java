/*
 * Clear-button handler for a ListSpinnerDialog's search field: it empties the text, hides the
 * clear button and restores the dialog's full item list with its selected index.
 */
package app.coupon3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClearClickListener implements View.OnClickListener {

    public SearchClearClickListener(ListSpinnerDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((TextInputEditText) this.fragment.findCachedViewById(com.priravio.cpfreshmart.R.id.textInputEditTextSearch)).setText((CharSequence) "");
        AppCompatImageView btnClear = (AppCompatImageView) this.fragment.findCachedViewById(com.priravio.cpfreshmart.R.id.btnClear);
        Intrinsics.checkExpressionValueIsNotNull(btnClear, "btnClear");
        btnClear.setVisibility(View.GONE);
        // Same reset as the empty-text branch of CouponQueryTextWatcher; a null adapter leaves the
        // list unchanged.
        ListSpinnerDialog.ChoiceAdapter adapterChoices = this.fragment.adapter;
        if (adapterChoices != null) {
            adapterChoices.setChoices(this.fragment.items, this.fragment.selectedIndex);

        }

    }
    public final ListSpinnerDialog fragment;
}
