/*
 * Watches the search field of a ListSpinnerDialog and acts only once each edit is done, since the
 * other two callbacks are empty. Non-empty text shows the clear button and hands the query with
 * the dialog tag to the listener. Empty text hides the clear button and restores the dialog's full
 * item list with its selected index.
 */
package app.coupon3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.priravio.cpfreshmart.R;

import kotlin.jvm.internal.Intrinsics;

public final class CouponQueryTextWatcher implements TextWatcher {
    public final ListSpinnerDialog.ListSpinnerListener listener;
    public final ListSpinnerDialog fragment;

    public CouponQueryTextWatcher(ListSpinnerDialog fragment, ListSpinnerDialog.ListSpinnerListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean flag = false;
        // String.valueOf turns a null Editable into the text "null", which also counts as
        // non-empty here.
        if (String.valueOf(s).length() > 0) {
            flag = true;
        }

        if (flag) {
            AppCompatImageView btnClear = (AppCompatImageView) fragment.findCachedViewById(R.id.btnClear);
            Intrinsics.checkExpressionValueIsNotNull(btnClear, "btnClear");
            btnClear.setVisibility(View.VISIBLE);
            ListSpinnerDialog.ListSpinnerListener listener = this.listener;
            if (listener != null) {
                String query = String.valueOf(s);
                String tag = fragment.tag;
                // A null tag throws a NullPointerException, so onSearchChanged never receives a
                // null tag.
                if (tag == null) {
                    Intrinsics.throwNpe();
                }
                listener.onSearchChanged(query, tag);
                return;
            }
        } else {
            AppCompatImageView btnClear = (AppCompatImageView) fragment.findCachedViewById(R.id.btnClear);
            Intrinsics.checkExpressionValueIsNotNull(btnClear, "btnClear");
            btnClear.setVisibility(View.GONE);
            // Emptied text makes no listener call; only the adapter is reset, and a null adapter
            // leaves the list as it was.
            ListSpinnerDialog.ChoiceAdapter choiceAdapter = fragment.adapter;
            if (choiceAdapter != null) {
                choiceAdapter.setChoices(fragment.items, fragment.selectedIndex);
                return;
            }
        }
    }
}
