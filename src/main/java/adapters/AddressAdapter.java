/*
 * Shows a list of shipping addresses in a RecyclerView, one row per entry of items. Each bind
 * shows either the home icon or the other icon depending on the address type, and joins house
 * number, both address lines and city into one line of text. The click listener made at each bind
 * hands that row's address to the shared DeliveryMethodListener. items starts as an empty list and
 * is public and non-final; count and bind both read it directly, and nothing here tells the view
 * when it changes.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.delivery.view.DeliveryMethodView;
import app.model3.ShippingAddressResponse;
import app.product.grid.StringBuilderFactory;
import app.product.grid.ViewInflater;

import com.priravio.cpfreshmart.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref.ObjectRef;

import util.Intrinsics;

public final class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public List<ShippingAddressResponse> items;
   public final DeliveryMethodView.DeliveryMethodListener callback;

   public AddressAdapter(DeliveryMethodView.DeliveryMethodListener callback) {
      this.callback = callback;
      this.items = new ArrayList<>();
   }

   @Override
   public int getItemCount() {
      // Both branches give the same number: size() when the list has entries and 0 when it is
      // empty, which is what size() returns anyway.
      return this.items.isEmpty() ^ true ? this.items.size() : 0;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = ViewInflater.inflateView(parent, R.layout.item_delivery_address_place, parent, false, "LayoutInflater.from(pare\u2026      false\n            )");
      return new AddressViewHolder(view);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      View vhItemView = ((AddressViewHolder)holder).itemView;
      // A fresh holder is made on every bind, so each row's listener keeps the address that row
      // was last bound with, even after the view is recycled for another position.
      final ObjectRef<ShippingAddressResponse> shop = new ObjectRef<>();
      ShippingAddressResponse currentShop = this.items.get(position);
      shop.element = currentShop;
      // Only the exact lowercase type "home" picks the home icon; every other type, such as "Home"
      // or "office", shows the other icon.
      boolean isHome = Intrinsics.areEqual(currentShop.type, "home");
      Intrinsics.checkNotNullExpressionValue(vhItemView, "vhItemView");
      ImageView placeIcon;
      // Both icons are set on every bind because recycled rows keep the visibility of their last
      // use; setting only one icon could leave both visible or both hidden.
      if (isHome) {
         placeIcon = (AppCompatImageView)vhItemView.findViewById(R.id.imgPlaceHome);
         Intrinsics.checkNotNullExpressionValue(placeIcon, "vhItemView.imgPlaceHome");
         placeIcon.setVisibility(View.VISIBLE);
         placeIcon = (AppCompatImageView)vhItemView.findViewById(R.id.imgPlaceOther);
         Intrinsics.checkNotNullExpressionValue(placeIcon, "vhItemView.imgPlaceOther");
         placeIcon.setVisibility(View.GONE);
      } else {
         placeIcon = (AppCompatImageView)vhItemView.findViewById(R.id.imgPlaceHome);
         Intrinsics.checkNotNullExpressionValue(placeIcon, "vhItemView.imgPlaceHome");
         placeIcon.setVisibility(View.GONE);
         placeIcon = (AppCompatImageView)vhItemView.findViewById(R.id.imgPlaceOther);
         Intrinsics.checkNotNullExpressionValue(placeIcon, "vhItemView.imgPlaceOther");
         placeIcon.setVisibility(View.VISIBLE);
      }

      AppCompatTextView tvAddress = (AppCompatTextView)vhItemView.findViewById(R.id.tvAddress);
      StringBuilder builder = StringBuilderFactory.createStringBuilder(tvAddress, "vhItemView.tvAddress");

      // Missing address parts are shown as empty text.
      String houseNo;
      // shop.element was just read from items, so this guard only matters when the list itself
      // holds a null entry.
      if (shop.element != null) {
         houseNo = shop.element.houseNo;
      } else {
         houseNo = null;
      }
      if (houseNo == null) {
         houseNo = "";
         try {
            Intrinsics.throwNpe();
            throw null;
         } catch (Exception e) {
         }
      }
      // Every part is followed by a space, even when it is empty. For example, houseNo "12",
      // address1 "Main Rd", address2 null and city "Bangkok" give "12 Main Rd  Bangkok", with two
      // spaces where address2 would go.
      builder.append(houseNo).append(' ');

      String address1;
      if (shop.element != null) {
         address1 = shop.element.address1;
      } else {
         address1 = null;
      }
      if (address1 == null) {
         address1 = "";
         try {
            Intrinsics.throwNpe();
            throw null;
         } catch (Exception e) {
         }
      }
      builder.append(address1).append(' ');

      String address2;
      if (shop.element != null) {
         address2 = shop.element.address2;
      } else {
         address2 = null;
      }
      if (address2 == null) {
         address2 = "";
         try {
            Intrinsics.throwNpe();
            throw null;
         } catch (Exception e) {
         }
      }
      builder.append(address2).append(' ');

      String city;
      if (shop.element != null) {
         city = shop.element.city;
      } else {
         city = null;
      }
      if (city == null) {
         city = "";
         try {
            Intrinsics.throwNpe();
            throw null;
         } catch (Exception e) {
         }
      }

      tvAddress.setText(builder.append(city).toString());
      // The listener is replaced on every bind, so a tap always reaches the address bound most
      // recently.
      vhItemView.setOnClickListener(new AddressClickListener(shop, this, position));
   }

   /**
    * The holder keeps no view references, so bind looks up each child view by id every time.
    */
   public static final class AddressViewHolder extends RecyclerView.ViewHolder {
      public AddressViewHolder(View view) {
         super(view);
      }
   }
}
