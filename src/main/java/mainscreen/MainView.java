/*
 * Contract for the main screen view and the code that owns it: the view exposes its root View and
 * forwards each of nine taps to one registered MainViewListener.
 */
package mainscreen;

import android.view.View;

public interface MainView {
    public interface MainViewListener {
        void onBackClick();
        void onMyCartClick();
        void onHomeClick();
        void onCategoriesClick();
        void onCouponClick();
        void onNotificationClick();
        void onMeClick();
        void onCategorySearchClick();
        void onDeliveryAddressClick();
    }
    void setListener(MainViewListener listener);
    View getRootView();
}
