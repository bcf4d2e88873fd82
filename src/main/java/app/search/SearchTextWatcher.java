/*
 * Watches the search field: on each edit it reports the text to the owner's listener as a query
 * change, then shows or hides the clear button and reports the text again as a submitted search.
 * The listener is read from the owner at each call, so it must be set before the user types.
 */
package app.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.priravio.cpfreshmart.R;

import u.d_2;

public final class SearchTextWatcher implements TextWatcher {


    public final View view;
    public final SearchScreen owner;

    @Override
    public void afterTextChanged(Editable editable) {
        // The length decides visibility: "ab" gives 2 and shows the button, an emptied field gives
        // 0 and hides it.
        int mTextSize = String.valueOf(editable).length();

        // The clear button is only shown while there is text
        if (mTextSize > 0) {
            View it = this.view;
            d_2.c(it, "it");
            AppCompatImageView btnClearSearch = (AppCompatImageView) it.findViewById(R.id.btnClearSearch);
            d_2.c(btnClearSearch, "it.btnClearSearch");

            btnClearSearch.setVisibility(View.VISIBLE);
        } else {
            View it = this.view;
            d_2.c(it, "it");
            AppCompatImageView btnClearSearch = (AppCompatImageView) it.findViewById(R.id.btnClearSearch);
            d_2.c(btnClearSearch, "it.btnClearSearch");

            // INVISIBLE keeps the button's space in the layout, so the field does not shift when
            // it hides.
            btnClearSearch.setVisibility(View.INVISIBLE);
        }

        if (owner.listener == null) {
            d_2.o();
            throw null;
        }
        owner.listener.onSearchSubmitted(String.valueOf(editable));
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (owner.listener == null) {
            d_2.o();
            throw null;
        }
        owner.listener.onQueryChanged(String.valueOf(text));
    }

    public SearchTextWatcher(View view, SearchScreen owner) {
        this.view = view;
        this.owner = owner;
    }

}
