/*
 * Watches the pickup search field: after each edit it shows or hides the clear button and forwards
 * the new text to the listener currently held by its PickupAtShopView owner. Only afterTextChanged
 * does any work.
 */
package app.pickup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.priravio.cpfreshmart.R;

import u.d_2;

public final class SearchTextWatcher implements TextWatcher {

    public final View rootView;

    /**
     * The listener is read from the owner on each change instead of being stored here, so a later
     * setListener is honoured.
     */
    public final PickupAtShopView owner;

    public SearchTextWatcher(View view, PickupAtShopView pickupAtShopView) {
        rootView = view;
        owner = pickupAtShopView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean isEmpty = true;
        // A null or zero-length Editable counts as empty.
        if (editable != null && editable.length() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            View view = rootView;
            d_2.c(view, "it");
            ImageView imageView = (ImageView) view.findViewById(R.id.btnClearSearch);
            d_2.c(imageView, "it.btnClearSearch");
            // 4 is View.INVISIBLE, so the clear button keeps its layout space while hidden; 0
            // below is View.VISIBLE.
            imageView.setVisibility(4);
        } else {
            View view2 = rootView;
            d_2.c(view2, "it");
            ImageView imageView2 = (ImageView) view2.findViewById(R.id.btnClearSearch);
            d_2.c(imageView2, "it.btnClearSearch");
            imageView2.setVisibility(0);
        }
        PickupView.Listener listener = owner.listener;
        if (listener != null) {
            // String.valueOf turns a null Editable into the text "null" rather than passing null
            // on.
            listener.onSearchTextChanged(String.valueOf(editable));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
