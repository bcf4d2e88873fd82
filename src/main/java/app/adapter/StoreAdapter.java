/*
 * Lists store search results, one row per CollectStoreLocation, showing its store id and name.
 * Rows are inflated from item_store_search and filled in onBindViewHolder. Clicking a row passes
 * that row's CollectStoreLocation to PickupView.Listener.onPlaceSelected through ClickBinder.
 * items begins empty and getItemCount reads it directly, so callers must notify the adapter after
 * changing it.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;

import app.click.ClickBinder;
import app.pickup.PickupView;
import app.product.grid.ViewInflater;
import app.model3.CollectStoreLocation;
import util.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be non-null before rows are tapped, because the click handler calls it directly.
     */
    public final PickupView.Listener listener;
    public List<CollectStoreLocation> items;


    @Override
    public int getItemCount() {
        return !items.isEmpty() ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        final View view = ViewInflater.inflateView(parent, R.layout.item_store_search, parent, false, "LayoutInflater.from(pare\u2026      false\n            )");
        return new StoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        Intrinsics.checkParameterIsNotNull(holder, "holder");
        final View vhItemView = holder.itemView;

        // position must be below items.size(); storeId and name go to their text views exactly as
        // stored.
        final CollectStoreLocation dataItem = this.items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(vhItemView, "vhItemView");
        final AppCompatTextView tvStoreId = vhItemView.findViewById(R.id.tvStoreId);
        Intrinsics.checkExpressionValueIsNotNull(tvStoreId, "vhItemView.tvStoreId");
        tvStoreId.setText(dataItem.storeId);

        final AppCompatTextView tvStoreName = vhItemView.findViewById(R.id.tvStoreName);
        Intrinsics.checkExpressionValueIsNotNull(tvStoreName, "vhItemView.tvStoreName");
        tvStoreName.setText(dataItem.name);

        // The listener holds the item bound here, so a click reports that item rather than looking
        // it up in items when tapped.
        ClickBinder.bind((View) vhItemView).click((View.OnClickListener) (new StoreClickListener(dataItem, this, position)));

    }

    public StoreAdapter(PickupView.Listener listener) {
        this.listener = listener;
        this.items = (List) (new ArrayList());
    }


    public static final class StoreViewHolder extends RecyclerView.ViewHolder {
        public StoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static final class StoreClickListener implements View.OnClickListener {
        private final CollectStoreLocation item;
        private final StoreAdapter adapter;

        public void onClick(View it) {
            adapter.listener.onPlaceSelected(item);
        }


        public StoreClickListener(CollectStoreLocation item, StoreAdapter adapter, int position) {
            this.item = item;
            this.adapter = adapter;

        }
    }
}
