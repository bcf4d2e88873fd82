/*
 * Hands a tapped province item to the adapter's listener through onAddressChanged. The listener is
 * called without a null check, so it must be set before any row is tapped.
 */
package adapters;

import android.view.View;

import app.model3.LocationServiceItem;

public final class ProvinceClickListener implements View.OnClickListener {
   public final LocationServiceItem item;
   public final ProvinceAdapter adapter;

   @Override
   public final void onClick(View view) {
      this.adapter.callback.onAddressChanged(this.item);
   }

   public ProvinceClickListener(LocationServiceItem item, ProvinceAdapter adapter, int position) {
      this.item = item;
      this.adapter = adapter;
   }
}
