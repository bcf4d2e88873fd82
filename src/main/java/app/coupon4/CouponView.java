/*
 * Contract for the coupon screen: the view exposes its root and reports back, search, collect and
 * coupon changes to a Listener.
 */
package app.coupon4;

import android.view.View;

import app.model3.CouponMyResponseModel;

public interface CouponView {
   View getView();

   void setListener(Listener listener);

   public interface Listener {
      void onBack();

      void onCouponChanged(int position, CouponMyResponseModel coupon);

      void onCouponCollected();

      void onSearchChanged(String query);
   }
}
