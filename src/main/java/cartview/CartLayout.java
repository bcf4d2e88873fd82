package cartview;

import android.view.View;

/**
 * The cart screen: its root view and the listener for its buttons.
 */
public interface CartLayout {
    interface CartLayoutListener extends cart.CartScreen.CartActionListener {
        void onBackClick();

        void onClearCartClick();

        void onMyCouponsClick();

        void onCheckoutClick();

        void onContinueShopping();
    }

    View getRootView();

    void setListener(CartLayoutListener listener);
}
