/*
 * Reset handler for a CouponListDialog's coupon search: it hides the progress container, shows the
 * list, hides the keyboard, empties the search field and reloads the adapter with the dialog's
 * stored coupons. Unlike the cancel and confirm handlers it keeps the dialog open and calls no
 * listener.
 */
package app.coupon3;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

import app.adapter.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResetClickListener implements View.OnClickListener {
    public SearchResetClickListener(CouponListDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FrameLayout containerProgress = (FrameLayout) this.fragment.findCachedViewById(R.id.containerProgress);
        Intrinsics.checkExpressionValueIsNotNull(containerProgress, "containerProgress");
        containerProgress.setVisibility(View.GONE);
        RecyclerView recyclerViewListCoupon = (RecyclerView) this.fragment.findCachedViewById(R.id.recyclerViewListCoupon);
        Intrinsics.checkExpressionValueIsNotNull(recyclerViewListCoupon, "recyclerViewListCoupon");
        recyclerViewListCoupon.setVisibility(View.VISIBLE);
        Context context = this.fragment.getContext();
        // A fragment without context makes the manager null and throws before the field and
        // adapter are reset, though the list is already visible.
        InputMethodManager inputManager = (InputMethodManager) (context != null ? context.getSystemService("input_method") : null);
        if (inputManager == null) {
            Intrinsics.throwNpe();
        }
        KeyboardUtils.setTextAndHideKeyboard((TextInputEditText) this.fragment.findCachedViewById(R.id.textInputEditSearchCoupon), "textInputEditSearchCoupon", inputManager, 0);
        ((TextInputEditText) this.fragment.findCachedViewById(R.id.textInputEditSearchCoupon)).setText((CharSequence) "");
        // Same setItems call as the empty-search branch of SearchEditorActionListener; with a null
        // adapter the list keeps its current items.
        CouponListDialog.CouponAdapter couponAdapter = this.fragment.adapter;
        if (couponAdapter != null) {
            couponAdapter.setItems(this.fragment.coupons, false);
        }
    }

    public final CouponListDialog fragment;

}
