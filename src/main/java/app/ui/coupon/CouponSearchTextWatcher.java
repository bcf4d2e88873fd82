/*
 * Reacts to each edit of the coupon search box in CouponView2. The clear button is shown only
 * while there is text, and the full current text is passed to the view's CouponListener as the new
 * query.
 */
package app.ui.coupon;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.priravio.cpfreshmart.R;

import u.d_2;

public final class CouponSearchTextWatcher implements TextWatcher {

    public final CouponView2 couponView;

    public CouponSearchTextWatcher(CouponView2 couponView) {
        this.couponView = couponView;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean showClear = String.valueOf(s).length() > 0;
        ImageView ivClear = (AppCompatImageView) couponView.mRootView.findViewById(R.id.btnClearSearch);
        d_2.c(ivClear, "mRootView.btnClearSearch");
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift as
        // text appears.
        ivClear.setVisibility(showClear ? View.VISIBLE : View.INVISIBLE);
        CouponView.CouponListener listener = couponView.listener;

        if (listener == null) {
            d_2.o();
        }

        listener.onSearchQueryChanged(String.valueOf(s));
    }
}
