/*
 * Click handler for a CouponListDialog that returns the dialog to its plain list state before
 * closing it, and then passes the dialog's tagId to onCouponCancel.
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

/**
 * Shows the list in place of the progress view, hides the keyboard, clears the search text and
 * closes the dialog. Only after all that does it report onCouponCancel with the dialog tag.
 */
public final class CouponSubmitNClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // These steps undo what a search shows: the progress container is hidden and the coupon
        // list made visible again.
        FrameLayout containerProgress = (FrameLayout) this.fragment.findCachedViewById(R.id.containerProgress);
        Intrinsics.checkExpressionValueIsNotNull(containerProgress, "containerProgress");
        containerProgress.setVisibility(View.GONE);
        RecyclerView recyclerViewListCoupon = (RecyclerView) this.fragment.findCachedViewById(R.id.recyclerViewListCoupon);
        Intrinsics.checkExpressionValueIsNotNull(recyclerViewListCoupon, "recyclerViewListCoupon");
        recyclerViewListCoupon.setVisibility(View.VISIBLE);
        Context context = this.fragment.getContext();
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE; a fragment with no context
        // gives null, and the throw below stops the handler before the keyboard, the field or the
        // dialog is touched, though the list is already visible.
        InputMethodManager inputManager = (InputMethodManager) (context != null ? context.getSystemService("input_method") : null);
        if (inputManager == null) {
            Intrinsics.throwNpe();
        }
        // The setText call after this helper empties the field whatever text the helper left in
        // it.
        KeyboardUtils.setTextAndHideKeyboard((TextInputEditText) this.fragment.findCachedViewById(R.id.textInputEditSearchCoupon), "textInputEditSearchCoupon", inputManager, 0);
        ((TextInputEditText) this.fragment.findCachedViewById(R.id.textInputEditSearchCoupon)).setText((CharSequence) "");
        this.fragment.hideDialog(false, false);
        CouponListDialog.CouponActionListener couponActionListener = this.listener;
        if (couponActionListener != null) {
            // The listener gets tagId, not tag; a null tagId throws a NullPointerException only
            // after the dialog is already hidden, and a null listener skips the read.
            String tag = this.fragment.tagId;
            if (tag == null) {
                Intrinsics.throwNpe();
            }

            couponActionListener.onCouponCancel(tag);
        }
    }

    public CouponSubmitNClickListener(CouponListDialog fragment, CouponListDialog.CouponActionListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    public final CouponListDialog fragment;
    public final CouponListDialog.CouponActionListener listener;
}
