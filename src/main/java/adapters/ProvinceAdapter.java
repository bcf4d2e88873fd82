/*
 * Lists service provinces in a RecyclerView and labels each row in Thai or English. On every bind
 * it reads the saved language from shared preferences: "en" shows the English name and any other
 * value shows the Thai name. A tap passes that row's item to the listener's onAddressChanged.
 */
package adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.api.SharedPrefsUtil;
import app.delivery.view.DeliveryMethodView;
import app.model3.LocationServiceItem;
import app.product.grid.ViewInflater;

import app.click.ClickBinder;

import com.priravio.cpfreshmart.R;

import java.util.ArrayList;
import java.util.List;

import util.Intrinsics;

public final class ProvinceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public List<LocationServiceItem> items;
   public final DeliveryMethodView.DeliveryMethodListener callback;

   public ProvinceAdapter(DeliveryMethodView.DeliveryMethodListener callback) {
      this.callback = callback;
      this.items = new ArrayList<>();
   }

   @Override
   public int getItemCount() {
      // This equals items.size(), and it is 0 for an empty list.
      return this.items.isEmpty() ^ true ? this.items.size() : 0;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = ViewInflater.inflateView(parent, R.layout.item_delivery_province, parent, false, "LayoutInflater.from(pare\u2026      false\n            )");
      return new ProvinceViewHolder(view);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      View vhItemView = ((ProvinceViewHolder)holder).itemView;
      final LocationServiceItem item = this.items.get(position);
      Intrinsics.checkNotNullExpressionValue(vhItemView, "vhItemView");
      Context context = vhItemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "vhItemView.context");
      Intrinsics.checkNotNullParameter(context, "context");
      // The preferences are read again on every bind, so a language change shows on rows as they
      // are bound next. Mode 0 is private mode.
      SharedPreferences sharedPref = SharedPrefsUtil.getPreferences("cpfreshmart", "language", context, 0, "context.getSharedPrefere\u2026ROJECTNAME + LANGUAGE, 0)");
      String language;
      try {
         // A missing key gives "th". A read that fails, or a null value, gives "", which falls
         // through to the Thai name below.
         language = sharedPref.getString("language", "th");
         if (language == null) {
            Intrinsics.throwNpe();
            throw null;
         }
      } catch (Exception e) {
         language = "";
      }

      // The English name is shown only when the saved language is English.
      TextView tvProvince;
      String displayName;
      // For example, a saved "en" shows displayEn, while "th", "" or any other code shows
      // displayTh.
      if (Intrinsics.areEqual(language, "en")) {
         tvProvince = (AppCompatTextView)vhItemView.findViewById(R.id.tvProvince);
         Intrinsics.checkNotNullExpressionValue(tvProvince, "vhItemView.tvProvince");
         displayName = item.displayEn;
      } else {
         tvProvince = (AppCompatTextView)vhItemView.findViewById(R.id.tvProvince);
         Intrinsics.checkNotNullExpressionValue(tvProvince, "vhItemView.tvProvince");
         displayName = item.displayTh;
      }
      tvProvince.setText(displayName);

      // The click handler is attached through ClickBinder on every bind, so a recycled row now
      // points at its current item.
      ClickBinder.bind(vhItemView).click(new ProvinceClickListener(item, this, position));
   }

   /**
    * The holder keeps no view references; bind finds tvProvince by id each time.
    */
   public static final class ProvinceViewHolder extends RecyclerView.ViewHolder {
      public ProvinceViewHolder(View view) {
         super(view);
      }
   }
}
