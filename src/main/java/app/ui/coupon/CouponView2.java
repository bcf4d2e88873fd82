/*
 * Builds the coupon screen from the fragment_coupons layout and connects its tabs, search box,
 * clear button and page container. setListener must run before any user input is reported, since
 * it stores the CouponListener and attaches CouponTabListener and CouponSearchTextWatcher, which
 * read the listener field back from this view. Clicks on the clear button and the container come
 * back through onClick, and several paths end in hideKeyboard.
 */
package app.ui.coupon;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.adapter.KeyboardUtils;
import app.ui.creditcard.ServiceLocator;

import u.d_2;

public final class CouponView2 implements CouponView, View.OnClickListener {

     public View mRootView;
     public CouponListener listener;

    public CouponView2(LayoutInflater inflater) {
        // Inflated with no parent, so the root view is not attached to any container here.
        View rootView = inflater.inflate(R.layout.fragment_coupons, (ViewGroup) null);
        this.mRootView = rootView;
    }

    @Override
    public View getView() {
        return this.mRootView;
    }

    /**
     * A tap on the toolbar dismisses the keyboard; this is separate from setListener and needs its
     * own call.
     */
    @Override
    public void setupToolbar(FragmentActivity activity) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CouponView2.this.hideKeyboard();
            }
        }));
    }

    public final void hideKeyboard() {
        // Looks up the input-method service through the root view; the manager is only used when
        // this returns non-null.
        Object service = ServiceLocator.getService(this.mRootView, "mRootView", "input_method");

        if (service != null) {
            InputMethodManager imm = (InputMethodManager) service;
            View rootView = this.mRootView;
            d_2.c(rootView, "mRootView");
            TextInputEditText searchEditText = (TextInputEditText) rootView.findViewById(R.id.textInputEditSearchCoupon);
            String expressionName = "mRootView.textInputEditSearchCoupon";
            // Flags of 0 are passed along with the search field and the manager.
            KeyboardUtils.setTextAndHideKeyboard(searchEditText, expressionName, imm, 0);
        } else {
            d_2.o();
            throw null;
        }
    }



    @Override
    public void setListener(CouponListener listener) {
        this.listener = listener;
        View rootView = this.mRootView;
        d_2.c(rootView, "mRootView");
        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
        rootView = this.mRootView;
        d_2.c(rootView, "mRootView");
        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        CouponTabListener tabLayoutListener = new CouponTabListener(CouponView2.this, viewPager);
        // Each call to setListener adds another tab listener and text watcher without removing
        // earlier ones, so calling it twice would deliver each event twice.
        tabLayout.addOnTabSelectedListener(tabLayoutListener);

        rootView = this.mRootView;
        d_2.c(rootView, "mRootView");
        ((TextInputEditText) rootView.findViewById(R.id.textInputEditSearchCoupon)).addTextChangedListener((TextWatcher) (new CouponSearchTextWatcher(CouponView2.this)));
        // This view handles both the clear button and the container in onClick, telling them apart
        // there by view id.
        rootView = this.mRootView;
        d_2.c(rootView, "mRootView");
        ((AppCompatImageView) rootView.findViewById(R.id.btnClearSearch)).setOnClickListener((View.OnClickListener) this);
        rootView = this.mRootView;
        d_2.c(rootView, "mRootView");
        final ConstraintLayout onEditorDoneLayout = (ConstraintLayout) rootView.findViewById(R.id.containerPage);
        onEditorDoneLayout.setOnClickListener((View.OnClickListener) this);



    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which matches neither branch, so the click is ignored.
        Integer viewId = view != null ? view.getId() : null;
        View rootView = this.mRootView;
        d_2.c(rootView, "mRootView");
        AppCompatImageView clearButton = (AppCompatImageView) rootView.findViewById(R.id.btnClearSearch);
        d_2.c(clearButton, "mRootView.btnClearSearch");
        int cacheViewId = clearButton.getId();
        if (viewId != null && viewId == cacheViewId) {
            // Emptying the text fires CouponSearchTextWatcher, which hides this button and passes
            // an empty query on to the listener.
            rootView = this.mRootView;
            d_2.c(rootView, "mRootView");
            ((TextInputEditText) rootView.findViewById(R.id.textInputEditSearchCoupon)).setText((CharSequence) "");
        } else {
            rootView = this.mRootView;
            d_2.c(rootView, "mRootView");
            ConstraintLayout containerId = (ConstraintLayout) rootView.findViewById(R.id.containerPage);
            d_2.c(containerId, "mRootView.containerPage");
            cacheViewId = containerId.getId();
            // A tap on the page container closes the keyboard.
            if (viewId != null && viewId == cacheViewId) {
                hideKeyboard();
            }
        }

    }


}
