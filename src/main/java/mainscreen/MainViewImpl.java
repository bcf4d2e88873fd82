/*
 * Inflates the main screen layout and turns taps on nine of its controls into calls on one
 * MainViewListener. The constructor builds the view tree once. setListener stores the listener and
 * registers this object as the click handler on each control. onClick then matches the tapped
 * view's id against those same controls, in the same order, and forwards the tap to the one
 * matching callback. Click handlers are attached only in setListener, so a tap can reach onClick
 * only after a listener has been assigned, possibly null.
 */
package mainscreen;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priravio.cpfreshmart.R;

import u.d_2;

public final class MainViewImpl implements MainView, View.OnClickListener {
    /**
     * Inflated once in the constructor and not reassigned by this class's own methods; every
     * lookup in setListener and onClick searches this tree.
     */
    public View rootView;
    /**
     * onClick has no fallback when this is null: a tap with no listener ends in the d_2.o() call
     * followed by throw null.
     */
    public MainViewListener listener;

    @Override
    public void setListener(MainViewListener listener) {
        // Calling this again replaces the listener, and setOnClickListener replaces any earlier
        // handler on a view, so repeated calls do not stack handlers.
        this.listener = listener;
        View it = this.rootView;
        // Each findViewById result is cast to the exact widget class the layout must use for that
        // id. A different class throws ClassCastException. An absent id yields null, so the
        // following setOnClickListener call throws NullPointerException.
        d_2.c(it, "it");
        ((ImageView) it.findViewById(R.id.btnBack)).setOnClickListener(this);
        ((FrameLayout) it.findViewById(R.id.btnMyCart)).setOnClickListener(this);
        ((LinearLayout) it.findViewById(R.id.btnHome)).setOnClickListener(this);
        ((LinearLayout) it.findViewById(R.id.btnCategories)).setOnClickListener(this);
        ((LinearLayout) it.findViewById(R.id.btnCoupon)).setOnClickListener(this);
        ((LinearLayout) it.findViewById(R.id.btnNotification)).setOnClickListener(this);
        ((LinearLayout) it.findViewById(R.id.btnMe)).setOnClickListener(this);
        ((ImageView) it.findViewById(R.id.btnCategorySearch)).setOnClickListener(this);
        ((ConstraintLayout) it.findViewById(R.id.containerDeliveryOrCollectAddress)).setOnClickListener(this);
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    /**
     * Inflating with a null parent leaves the tree detached and ignores the root element's layout
     * parameters from the XML; nothing is shown until a caller places getRootView() into a window
     * or parent.
     */
    public MainViewImpl(LayoutInflater inflater) {
        this.rootView = inflater.inflate(R.layout.activity_main, null);
    }

    @Override
    public void onClick(View v) {
        // Boxed so that a null view can be represented. Each test below checks for null first and
        // short-circuits before unboxing. Comparing this Integer with an int unboxes it and
        // compares by value; if both sides became Integer, == and != would compare references
        // instead.
        Integer clickedId = v != null ? Integer.valueOf(v.getId()) : null;
        View it = this.rootView;
        d_2.c(it, "it");
        ImageView btnBack = (ImageView) it.findViewById(R.id.btnBack);
        d_2.c(btnBack, "it.btnBack");
        // A view found by R.id.btnBack reports that same id from getId(), so each comparison is
        // effectively against the resource id.
        int id = btnBack.getId();
        // The chain is inverted: each test means "not this control" and nests the next test inside
        // it, and the matching callback sits after the nested block. For a null view, every test
        // is true and the chain falls through to the end.
        if (clickedId == null || clickedId != id) {
            FrameLayout btnMyCart = (FrameLayout) it.findViewById(R.id.btnMyCart);
            d_2.c(btnMyCart, "it.btnMyCart");
            int id2 = btnMyCart.getId();
            if (clickedId == null || clickedId != id2) {
                LinearLayout btnHome = (LinearLayout) it.findViewById(R.id.btnHome);
                d_2.c(btnHome, "it.btnHome");
                int id3 = btnHome.getId();
                if (clickedId == null || clickedId != id3) {
                    LinearLayout btnCategories = (LinearLayout) it.findViewById(R.id.btnCategories);
                    d_2.c(btnCategories, "it.btnCategories");
                    int id4 = btnCategories.getId();
                    if (clickedId == null || clickedId != id4) {
                        LinearLayout btnCoupon = (LinearLayout) it.findViewById(R.id.btnCoupon);
                        d_2.c(btnCoupon, "it.btnCoupon");
                        int id5 = btnCoupon.getId();
                        // Example: tapping btnCoupon gives clickedId equal to R.id.btnCoupon. The
                        // "not equal" tests for back, cart, home and categories are true, so
                        // control goes deeper. This one is false, so the nested block is skipped
                        // and control drops to the onCouponClick call after it.
                        if (clickedId == null || clickedId != id5) {
                            LinearLayout btnNotification = (LinearLayout) it.findViewById(R.id.btnNotification);
                            d_2.c(btnNotification, "it.btnNotification");
                            int id6 = btnNotification.getId();
                            if (clickedId == null || clickedId != id6) {
                                LinearLayout btnMe = (LinearLayout) it.findViewById(R.id.btnMe);
                                d_2.c(btnMe, "it.btnMe");
                                int id7 = btnMe.getId();
                                if (clickedId == null || clickedId != id7) {
                                    ImageView btnCategorySearch = (ImageView) it.findViewById(R.id.btnCategorySearch);
                                    d_2.c(btnCategorySearch, "it.btnCategorySearch");
                                    int id8 = btnCategorySearch.getId();
                                    if (clickedId == null || clickedId != id8) {
                                        ConstraintLayout containerDeliveryOrCollectAddress = (ConstraintLayout) it.findViewById(R.id.containerDeliveryOrCollectAddress);
                                        d_2.c(containerDeliveryOrCollectAddress, "it.containerDeliveryOrCollectAddress");
                                        id8 = containerDeliveryOrCollectAddress.getId();
                                        // This is the only positive test in the chain. A null
                                        // view, or an id matching none of the nine controls, skips
                                        // it and returns below without any callback.
                                        if (clickedId != null && clickedId == id8) {
                                            MainViewListener currentListener = this.listener;
                                            if (currentListener != null) {
                                                currentListener.onDeliveryAddressClick();
                                                return;
                                            } else {
                                                // Reached only when the listener is null; if d_2.o()
                                                // returns, throw null raises a NullPointerException.
                                                // Every branch below repeats this pattern.
                                                d_2.o();
                                                throw null;
                                            }
                                        }
                                        return;
                                    }
                                    MainViewListener currentListener = this.listener;
                                    if (currentListener != null) {
                                        currentListener.onCategorySearchClick();
                                        return;
                                    } else {
                                        d_2.o();
                                        throw null;
                                    }
                                }
                                MainViewListener currentListener = this.listener;
                                if (currentListener != null) {
                                    currentListener.onMeClick();
                                    return;
                                } else {
                                    d_2.o();
                                    throw null;
                                }
                            }
                            MainViewListener currentListener = this.listener;
                            if (currentListener != null) {
                                currentListener.onNotificationClick();
                                return;
                            } else {
                                d_2.o();
                                throw null;
                            }
                        }
                        MainViewListener currentListener = this.listener;
                        if (currentListener != null) {
                            currentListener.onCouponClick();
                            return;
                        } else {
                            d_2.o();
                            throw null;
                        }
                    }
                    MainViewListener currentListener = this.listener;
                    if (currentListener != null) {
                        currentListener.onCategoriesClick();
                        return;
                    } else {
                        d_2.o();
                        throw null;
                    }
                }
                MainViewListener currentListener = this.listener;
                if (currentListener != null) {
                    currentListener.onHomeClick();
                    return;
                } else {
                    d_2.o();
                    throw null;
                }
            }
            MainViewListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onMyCartClick();
                return;
            } else {
                d_2.o();
                throw null;
            }
        }
        // Reached only when clickedId equals the back button's id, the first control tested.
        MainViewListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onBackClick();
        } else {
            d_2.o();
            throw null;
        }
    }
}
