/*
 * Handles keyboard actions from a CouponListDialog's coupon search field. For the search action,
 * non-empty text switches to a loading view (progress shown, list hidden, clear-search button
 * shown) and hands the text to onCouponSearch. Empty text returns to the full stored coupon list
 * with the clear-search button made invisible. Any other action is left unhandled so the TextView
 * can apply its default.
 */
package app.coupon3;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.util.TextInputUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public SearchEditorActionListener(CouponListDialog fragment, CouponListDialog.CouponActionListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The field is read before actionId is checked, so it is read for every action, including
        // those ignored below.
        String query = TextInputUtils.readText((TextInputEditText) this.fragment.findCachedViewById(R.id.textInputEditSearchCoupon), "textInputEditSearchCoupon");
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId == 3) {
            // This branch leaves the progress view showing and the list hidden; nothing in this
            // handler switches them back after onCouponSearch.
            if (query.length() > 0) {
                FrameLayout containerProgress = (FrameLayout) this.fragment.findCachedViewById(R.id.containerProgress);
                Intrinsics.checkExpressionValueIsNotNull(containerProgress, "containerProgress");
                containerProgress.setVisibility(View.VISIBLE);
                RecyclerView recyclerViewListCoupon = (RecyclerView) this.fragment.findCachedViewById(R.id.recyclerViewListCoupon);
                Intrinsics.checkExpressionValueIsNotNull(recyclerViewListCoupon, "recyclerViewListCoupon");
                recyclerViewListCoupon.setVisibility(View.GONE);
                AppCompatImageView btnClearSearch = (AppCompatImageView) this.fragment.findCachedViewById(R.id.btnClearSearch);
                Intrinsics.checkExpressionValueIsNotNull(btnClearSearch, "btnClearSearch");
                btnClearSearch.setVisibility(View.VISIBLE);
                CouponListDialog.CouponActionListener couponActionListener = this.listener;
                // With a null listener the loading view is still shown, but no search is
                // requested.
                if (couponActionListener != null) {
                    TextInputEditText textInputEditSearchCoupon = (TextInputEditText) this.fragment.findCachedViewById(R.id.textInputEditSearchCoupon);
                    Intrinsics.checkExpressionValueIsNotNull(textInputEditSearchCoupon, "textInputEditSearchCoupon");
                    // The query goes to onCouponSearch, re-read from the field rather than taken
                    // from query.
                    couponActionListener.onCouponSearch(String.valueOf(textInputEditSearchCoupon.getText()));
                }
            } else {
                FrameLayout containerProgress = (FrameLayout) this.fragment.findCachedViewById(R.id.containerProgress);
                Intrinsics.checkExpressionValueIsNotNull(containerProgress, "containerProgress");
                containerProgress.setVisibility(View.GONE);
                RecyclerView recyclerViewListCoupon = (RecyclerView) this.fragment.findCachedViewById(R.id.recyclerViewListCoupon);
                Intrinsics.checkExpressionValueIsNotNull(recyclerViewListCoupon, "recyclerViewListCoupon");
                recyclerViewListCoupon.setVisibility(View.VISIBLE);
                AppCompatImageView btnClearSearch = (AppCompatImageView) this.fragment.findCachedViewById(R.id.btnClearSearch);
                Intrinsics.checkExpressionValueIsNotNull(btnClearSearch, "btnClearSearch");
                // INVISIBLE keeps the button's space in the layout, unlike the GONE used for the
                // progress container.
                btnClearSearch.setVisibility(View.INVISIBLE);
                CouponListDialog.CouponAdapter couponAdapter = this.fragment.adapter;
                if (couponAdapter != null) {
                    // The dialog's stored coupons replace whatever the adapter held, so an emptied
                    // search drops earlier results; the false argument matches the call in
                    // SearchResetClickListener.
                    couponAdapter.setItems(this.fragment.coupons, false);
                }
            }

            // Returning true marks the search action as consumed; false for any other action lets
            // default handling run.
            return true;
        } else {
            return false;
        }
    }


    public final CouponListDialog fragment;
    public final CouponListDialog.CouponActionListener listener;
}
