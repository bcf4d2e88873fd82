/*
 * Passes a tapped address row to the adapter's listener. The address comes from the holder shared
 * with the bind, and it is read at click time. If the adapter has no listener, the tap does
 * nothing.
 */
package adapters;

import android.view.View;

import app.delivery.view.DeliveryMethodView;
import app.model3.ShippingAddressResponse;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class AddressClickListener implements View.OnClickListener {
   public final ObjectRef shop;
   public final AddressAdapter adapter;

   @Override
   public final void onClick(View view) {
      DeliveryMethodView.DeliveryMethodListener callback = this.adapter.callback;
      if (callback != null) {
         callback.onMethodLoaded((ShippingAddressResponse)this.shop.element);
      }
   }

   public AddressClickListener(ObjectRef shop, AddressAdapter adapter, int position) {
      this.shop = shop;
      this.adapter = adapter;
   }
}
