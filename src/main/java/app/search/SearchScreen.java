/*
 * Inflates the search layout, routes taps on its buttons and toolbar to listener callbacks, and
 * hands typing in the search field to a SearchTextWatcher that reports each edit. setListener must
 * run first: it stores the listener and registers every click handler and the text watcher, and
 * both onClick and the watcher later read the stored listener. Taps on the cart, the page
 * container and the toolbar also go through showKeyboard, which gets the input method service and
 * passes the search field to KeyboardUtils.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

import app.adapter.KeyboardUtils;
import app.ui.creditcard.ServiceLocator;
import u.d_2;

public final class SearchScreen implements SearchView, View.OnClickListener {


    public View view;

    public SearchListener listener;

    @Override
    public void setListener(SearchListener listener) {
        this.listener = listener;

        View it = this.view;
        // d_2.c fails on a null value, naming it by the given text
        d_2.c(it, "it");
        ((ImageView) it.findViewById(R.id.btnBack)).setOnClickListener(this);
        ((AppCompatImageView) it.findViewById(R.id.btnClearSearch)).setOnClickListener(this);
        ((LinearLayout) it.findViewById(R.id.containerSeeAll)).setOnClickListener(this);
        ((FrameLayout) it.findViewById(R.id.btnMyCart)).setOnClickListener(this);
        ((LinearLayout) it.findViewById(R.id.containerPage)).setOnClickListener(this);
        ((Toolbar) it.findViewById(R.id.toolbar)).setOnClickListener(this);
        ((TextInputEditText) it.findViewById(R.id.textInputEditTextSearch)).addTextChangedListener(new SearchTextWatcher(it, this));
        ((LinearLayout) it.findViewById(R.id.btnSeeAllSuggestProduct)).setOnClickListener(this);

    }

    public SearchScreen(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.activity_search, null);
    }


    @Override
    public View getView() {
        return view;
    }

    public final void showKeyboard() {
        // The root view and its label are passed to ServiceLocator together with the input_method
        // service name.
        Object systemService = ServiceLocator.getService(view, "mRootView", "input_method");
        // A null service goes through d_2.o and throw null, so KeyboardUtils is never called
        // without an input manager.
        if (systemService == null) {
            // d_2.o reports the missing service
            d_2.o();
            throw null;
        }


        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        d_2.c(view, "mRootView");
        KeyboardUtils.setTextAndHideKeyboard((TextInputEditText) view.findViewById(R.id.textInputEditTextSearch), "mRootView.textInputEditTextSearch", inputMethodManager, 0);
    }

    @Override
    public void onClick(View view) {
        // The parameter named view is the tapped view; it holds this screen's root, used for all
        // lookups.
        View it = this.view;
        Integer btnMenuId;
        if (view == null) {
            btnMenuId = null;
        } else {
            btnMenuId = view.getId();
        }

        d_2.c(it, "it");
        ImageView btnBack = (ImageView) it.findViewById(R.id.btnBack);
        d_2.c(btnBack, "it.btnBack");


        // Ids are checked in a fixed order: back, clear, see all, suggested see all, cart, page
        // container, toolbar; a tap on the toolbar runs six non-matching lookups before the
        // seventh matches.
        if (btnMenuId != null && btnMenuId == btnBack.getId()) {
            if (listener == null) {
                d_2.o();
                throw null;
            }
            listener.onBack();
        } else {
            AppCompatImageView btnClearSearch = (AppCompatImageView) it.findViewById(R.id.btnClearSearch);
            d_2.c(btnClearSearch, "it.btnClearSearch");


            // Only the clear event is reported; the search text itself is not emptied here.
            if (btnMenuId != null && btnMenuId == btnClearSearch.getId()) {
                if (listener == null) {
                    d_2.o();
                    throw null;
                }
                listener.onClearSearch();
            } else {
                LinearLayout containerSeeAll = (LinearLayout) it.findViewById(R.id.containerSeeAll);
                d_2.c(containerSeeAll, "it.containerSeeAll");


                if (btnMenuId != null && btnMenuId == containerSeeAll.getId()) {
                    if (listener == null) {
                        d_2.o();
                        throw null;
                    }
                    listener.onSeeAllClicked();
                } else {
                    LinearLayout btnSeeAllSuggestProduct = (LinearLayout) it.findViewById(R.id.btnSeeAllSuggestProduct);
                    d_2.c(btnSeeAllSuggestProduct, "it.btnSeeAllSuggestProduct");


                    if (btnMenuId != null && btnMenuId == btnSeeAllSuggestProduct.getId()) {
                        if (listener == null) {
                            d_2.o();
                            throw null;
                        }
                        listener.onSeeAllSuggested();
                    } else {
                        FrameLayout btnMyCart = (FrameLayout) it.findViewById(R.id.btnMyCart);
                        d_2.c(btnMyCart, "it.btnMyCart");


                        if (btnMenuId != null && btnMenuId == btnMyCart.getId()) {
                            // showKeyboard runs before the listener check, so it still happens
                            // when no listener is set and the method then raises.
                            showKeyboard();
                            if (listener == null) {
                                d_2.o();
                                throw null;
                            }
                            listener.onCartClicked();
                        } else {
                            LinearLayout containerPage = (LinearLayout) it.findViewById(R.id.containerPage);
                            d_2.c(containerPage, "it.containerPage");


                            if (btnMenuId != null && btnMenuId == containerPage.getId()) {
                                // The page container and toolbar only call showKeyboard and send
                                // nothing to the listener.
                                showKeyboard();
                            } else {
                                Toolbar toolbar = (Toolbar) it.findViewById(R.id.toolbar);
                                d_2.c(toolbar, "it.toolbar");


                                // A tap on any view not listed above matches nothing and is
                                // ignored.
                                if (btnMenuId != null && btnMenuId == toolbar.getId()) {
                                    showKeyboard();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
