/*
 * Inflates the cart layout and maps each of its five buttons to one listener call. setListener
 * registers this class as the click handler of all five, and onClick dispatches on the view id.
 * The row actions the listener inherits from CartActionListener are not called here.
 */
package cartview;

import android.view.LayoutInflater;
import android.view.View;

import com.priravio.cpfreshmart.R;

/**
 * Inflates activity_cart and reports its back, empty-cart, my-coupons, checkout and
 * continue-shopping buttons to the listener.
 */
public final class CartLayoutView implements CartLayout, View.OnClickListener {
    public final View rootView;
    public CartLayoutListener listener;

    public CartLayoutView(LayoutInflater inflater) {
        this.rootView = inflater.inflate(R.layout.activity_cart, null);
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public void setListener(CartLayoutListener listener) {
        this.listener = listener;
        // Each id must exist in activity_cart, since findViewById gives null for a missing one and
        // the loop would then throw.
        int[] ids = {R.id.btnBack, R.id.btnClearCart, R.id.btnMyCoupon, R.id.btnCheckout, R.id.btnContinueShopping};
        for (int id : ids) {
            this.rootView.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // A null listener passed to setListener leaves the buttons wired, so their taps end here.
        if (this.listener == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btnBack) {
            this.listener.onBackClick();
        } else if (id == R.id.btnClearCart) {
            this.listener.onClearCartClick();
        } else if (id == R.id.btnMyCoupon) {
            this.listener.onMyCouponsClick();
        } else if (id == R.id.btnCheckout) {
            this.listener.onCheckoutClick();
        } else if (id == R.id.btnContinueShopping) {
            this.listener.onContinueShopping();
        }
    }
}
