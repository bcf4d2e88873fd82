/*
 * Inflates the pick-up-at-shop screen and turns taps on its buttons, search field and map markers
 * into calls on a PickupView.Listener. setListener has to run before taps are forwarded: it stores
 * the listener, registers this object as click listener on seven views and attaches a
 * SearchTextWatcher to the search field. onClick finds the tapped view by comparing its id with
 * each of those views in turn and calls the matching listener method. A tap on the page background
 * is handled here instead, by hiding the province list and the keyboard. bindMap sends marker taps
 * to the same listener, and getView hands the inflated layout to the host.
 */
package app.pickup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

import app.adapter.KeyboardUtils;
import app.ui.creditcard.ServiceLocator;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import u.d_2;

public final class PickupAtShopView implements PickupView, View.OnClickListener {

    /**
     * Read by onClick, the marker callback and SearchTextWatcher at the moment of each event, so
     * replacing it takes effect at once; while it is null, forwarded events are dropped.
     */
    public PickupView.Listener listener;

    public View rootView;

    /**
     * Kept so setListener can remove the previous watcher before adding a new one.
     */
    private SearchTextWatcher searchTextWatcher;

    public PickupAtShopView(LayoutInflater layoutInflater) {
        // Inflated with no parent, so the host decides where the returned view is attached.
        rootView = layoutInflater.inflate(R.layout.activity_delivery_method_pickup_at_shop, null);
    }

    @Override
    public final void onClick(View view) {
        // A null view gives a null id, which fails every comparison below, so nothing happens for
        // it.
        Integer valueOf = view != null ? view.getId() : null;
        View view2 = rootView;
        d_2.c(view2, "mRootView");
        // Each nested check looks up one view and compares ids in this order: back,
        // back-from-search, clear search, province selector, confirm, place selector and finally
        // the page background; the else branches at the bottom dispatch the matches.
        ImageView imageView = (ImageView) view2.findViewById(R.id.btnBack);
        d_2.c(imageView, "mRootView.btnBack");
        if (valueOf == null || valueOf.intValue() != imageView.getId()) {
            d_2.c(view2, "mRootView");
            ImageView imageView2 = (ImageView) view2.findViewById(R.id.btnBackSearch);
            d_2.c(imageView2, "mRootView.btnBackSearch");
            if (valueOf == null || valueOf.intValue() != imageView2.getId()) {
                d_2.c(view2, "mRootView");
                ImageView imageView3 = (ImageView) view2.findViewById(R.id.btnClearSearch);
                d_2.c(imageView3, "mRootView.btnClearSearch");
                if (valueOf == null || valueOf.intValue() != imageView3.getId()) {
                    d_2.c(view2, "mRootView");
                    LinearLayout linearLayout =
                            (LinearLayout) view2.findViewById(R.id.containerSelectProvince);
                    d_2.c(linearLayout, "mRootView.containerSelectProvince");
                    if (valueOf == null || valueOf.intValue() != linearLayout.getId()) {
                        d_2.c(view2, "mRootView");
                        AppCompatButton appCompatButton =
                                (AppCompatButton) view2.findViewById(R.id.btnConfirm);
                        d_2.c(appCompatButton, "mRootView.btnConfirm");
                        if (valueOf == null || valueOf.intValue() != appCompatButton.getId()) {
                            d_2.c(view2, "mRootView");
                            LinearLayout linearLayout2 =
                                    (LinearLayout) view2.findViewById(R.id.groupSelectPlace);
                            d_2.c(linearLayout2, "mRootView.groupSelectPlace");
                            if (valueOf == null || valueOf.intValue() != linearLayout2.getId()) {
                                d_2.c(view2, "mRootView");
                                ConstraintLayout constraintLayout =
                                        (ConstraintLayout) view2.findViewById(
                                                R.id.containerPage);
                                d_2.c(constraintLayout, "mRootView.containerPage");
                                // A tap on the page background hides the province list and the keyboard.
                                if (valueOf != null && valueOf.intValue() == constraintLayout.getId()) {
                                    d_2.c(view2, "mRootView");
                                    RecyclerView recyclerView =
                                            (RecyclerView) view2.findViewById(
                                                    R.id.recyclerViewProvince);
                                    d_2.c(recyclerView, "mRootView.recyclerViewProvince");
                                    // 8 is View.GONE, so the province list also gives up its
                                    // layout space.
                                    recyclerView.setVisibility(8);
                                    // The system input method service is required to hide the
                                    // keyboard; it is looked up from the root view through
                                    // ServiceLocator.
                                    InputMethodManager inputMethodManager =
                                            (InputMethodManager) ServiceLocator.getService(rootView,
                                                    "mRootView", "input_method");
                                    if (inputMethodManager == null) {
                                        d_2.o();
                                        throw null;
                                    }
                                    d_2.c(view2, "mRootView");
                                    KeyboardUtils.setTextAndHideKeyboard(
                                            (TextInputEditText) view2.findViewById(
                                                    R.id.textInputEditTextSearch),
                                            "mRootView.textInputEditTextSearch",
                                            inputMethodManager, 0);
                                }
                            } else {
                                // This and each branch below forward one tap to the listener and
                                // skip the call when no listener is set; this one handles the
                                // place selector.
                                PickupView.Listener currentListener = listener;
                                if (currentListener != null) {
                                    currentListener.onSelectPlaceClicked();
                                }
                            }
                        } else {
                            // Confirm button tap.
                            PickupView.Listener currentListener = listener;
                            if (currentListener != null) {
                                currentListener.onConfirmClicked();
                            }
                        }
                    } else {
                        // Province selector tap.
                        PickupView.Listener currentListener = listener;
                        if (currentListener != null) {
                            currentListener.onSelectProvinceClicked();
                        }
                    }
                } else {
                    // Clear-search button tap.
                    PickupView.Listener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onClearSearchClicked();
                    }
                }
            } else {
                // Back-from-search button tap.
                PickupView.Listener currentListener = listener;
                if (currentListener != null) {
                    currentListener.onBackSearchClicked();
                }
            }
        } else {
            // Back button tap.
            PickupView.Listener currentListener = listener;
            if (currentListener != null) {
                currentListener.onBackClicked();
            }
        }
    }

    /**
     * Each call replaces the SearchTextWatcher on the search field and the click listeners, so
     * every text change reaches the listener once.
     */
    @Override
    public final void setListener(PickupView.Listener newListener) {
        listener = newListener;
        View view = rootView;
        d_2.c(view, "it");
        ((ImageView) view.findViewById(R.id.btnBack)).setOnClickListener(this);
        ((ImageView) view.findViewById(R.id.btnBackSearch)).setOnClickListener(this);
        ((LinearLayout) view.findViewById(R.id.containerSelectProvince)).setOnClickListener(
                this);
        ((AppCompatButton) view.findViewById(R.id.btnConfirm)).setOnClickListener(this);
        TextInputEditText searchField =
                (TextInputEditText) view.findViewById(R.id.textInputEditTextSearch);
        // The watcher is null only on the first call.
        if (searchTextWatcher != null) {
            searchField.removeTextChangedListener(searchTextWatcher);
        }
        // The new watcher reads listener from this view on each change rather than holding
        // newListener, so it always reports to the current listener.
        searchTextWatcher = new SearchTextWatcher(view, this);
        searchField.addTextChangedListener(searchTextWatcher);
        ((ImageView) view.findViewById(R.id.btnClearSearch)).setOnClickListener(this);
        ((LinearLayout) view.findViewById(R.id.groupSelectPlace)).setOnClickListener(this);
        ((ConstraintLayout) view.findViewById(R.id.containerPage)).setOnClickListener(
                this);
    }

    @Override
    public final void bindMap(GoogleMap map) {
        // A null map leaves no marker listener bound.
        if (map != null) {
            map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public final boolean onMarkerClick(Marker marker) {
                    PickupView.Listener currentListener = PickupAtShopView.this.listener;
                    if (currentListener != null) {
                        currentListener.onMarkerClicked(marker);
                    }
                    // Returning true marks the tap as consumed, so the map skips its default
                    // marker behaviour.
                    return true;
                }
            });
        }
    }

    @Override
    public final View getView() {
        // Returns the same inflated layout on every call.
        return rootView;
    }
}
