/*
 * Shows provinces for pickup-at-shop selection, one row per LocationServiceItem. Each bind reads
 * the app's stored language and shows the English name only when it is "en", otherwise the Thai
 * name. Clicking a row sends its item to PickupView.Listener.onProvinceSelected through
 * ClickBinder. items starts as an empty list that callers fill.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;

import app.api.SharedPrefsUtil;
import app.click.ClickBinder;
import app.pickup.PickupView;
import app.product.grid.ViewInflater;
import app.model3.LocationServiceItem;
import util.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ProvinceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The click handler calls this without a null check, so it must be non-null before any row is
     * tapped.
     */
    public final PickupView.Listener listener;
    public List<LocationServiceItem> items;


    @Override
    public int getItemCount() {
        return !items.isEmpty() ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        final View view = ViewInflater.inflateView(parent, R.layout.item_pickup_at_shop_province, parent, false, "LayoutInflater.from(pare\u2026      false\n            )");
        return new ProvinceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        Intrinsics.checkParameterIsNotNull(holder, "holder");
        final View vhItemView = holder.itemView;
        final LocationServiceItem dataItem = this.items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(vhItemView, "vhItemView");
        Context context = vhItemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "vhItemView.context");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Preferences are read again on every bind, so a changed language shows up the next time
        // rows are rebound, without rebuilding the adapter.
        SharedPreferences preferences = SharedPrefsUtil.getPreferences("cpfreshmart", "language", context, 0,
                "context.getSharedPrefere\u2026ROJECTNAME + LANGUAGE, 0)");


        // Reads the "language" key with "th" as the default. A stored null makes the throw below
        // fire. The catch turns any exception into "", which falls to the Thai branch just like
        // "th" or any other value that is not "en".
        String language = null;
        try {
            language = preferences.getString("language", "th");
            if (language == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception ex) {
            language = "";
        }


        // Only the exact string "en" selects displayEn; for example "EN" or "en-US" still shows
        // displayTh.
        if (Intrinsics.areEqual(language, "en")) {
            final AppCompatTextView tvProvince = vhItemView.findViewById(R.id.tvProvince);
            Intrinsics.checkExpressionValueIsNotNull(tvProvince, "vhItemView.tvProvince");
            tvProvince.setText(dataItem.displayEn);


        } else {
            final AppCompatTextView tvProvince = vhItemView.findViewById(R.id.tvProvince);
            Intrinsics.checkExpressionValueIsNotNull(tvProvince, "vhItemView.tvProvince");
            tvProvince.setText(dataItem.displayTh);
        }


        // The listener holds the dataItem bound here, so a click reports that item rather than
        // re-reading items when it is tapped.
        ClickBinder.bind((View) vhItemView).click((View.OnClickListener) (new ProvinceClickListener(dataItem, this, position)));

    }

    public ProvinceAdapter(PickupView.Listener listener) {
        this.listener = listener;
        this.items = (List) (new ArrayList());
    }


    public static final class ProvinceViewHolder extends RecyclerView.ViewHolder {


        public ProvinceViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static final class ProvinceClickListener implements View.OnClickListener {
        private final LocationServiceItem item;
        private final ProvinceAdapter adapter;

        public void onClick(View it) {
            adapter.listener.onProvinceSelected(item);
        }


        public ProvinceClickListener(LocationServiceItem item, ProvinceAdapter adapter, int position) {
            this.item = item;
            this.adapter = adapter;

        }
    }
}
