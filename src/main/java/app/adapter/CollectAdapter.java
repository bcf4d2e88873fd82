/*
 * Lists pickup-at-shop collection points in a RecyclerView, one row per ShippingAddressResponse in
 * items. onCreateViewHolder inflates a plain row holder. onBindViewHolder writes the row's store
 * name and attaches a click listener that hands that same response object to
 * PickupView.Listener.onPickupPointSelected. The list starts empty and getItemCount and
 * onBindViewHolder read it directly, so callers that change it must notify the adapter.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;

import java.util.ArrayList;
import java.util.List;

import app.pickup.PickupView;
import app.product.grid.ViewInflater;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.model3.ShippingAddressResponse;
import util.Intrinsics;

public final class CollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; the click listener checks it before calling, so with no listener a tap does
     * nothing.
     */
    public final PickupView.Listener listener;
    public List<ShippingAddressResponse> items;


    @Override
    public int getItemCount() {
        // Yields items.size() in every case, which is 0 for an empty list.
        return !items.isEmpty() ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        final View view = ViewInflater.inflateView(parent, R.layout.item_pick_up_at_shop_collect, parent, false, "LayoutInflater.from(pare\u2026      false\n            )");
        return new CollectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        final View vhItemView = holder.itemView;
        // The row's item is boxed in an ObjectRef so the click listener can read it later. It is
        // filled before the listener is built, so a click reports the item bound at this position.
        final ObjectRef dataItem = new ObjectRef();
        dataItem.element = this.items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(vhItemView, "vhItemView");
        final AppCompatTextView tvCollectName = vhItemView.findViewById(R.id.tvCollectName);
        Intrinsics.checkExpressionValueIsNotNull(tvCollectName, "vhItemView.tvCollectName");
        String storeName = ((ShippingAddressResponse) dataItem.element).storeName;

        // A missing store name shows as an empty row label instead of reaching setText as null.
        if (storeName == null) {
            storeName = "";
        }

        tvCollectName.setText(storeName);

        vhItemView.setOnClickListener(new CollectClickListener(dataItem, this, position));
    }

    public CollectAdapter(PickupView.Listener listener) {
        this.listener = listener;
        this.items = (List) (new ArrayList());
    }


    public static final class CollectViewHolder extends RecyclerView.ViewHolder {
        public CollectViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static final class CollectClickListener implements View.OnClickListener {
        private final ObjectRef ref;
        private final CollectAdapter adapter;

        public void onClick(View it) {
            if (adapter.listener != null) {
                adapter.listener.onPickupPointSelected((ShippingAddressResponse) ref.element);
            }

        }


        public CollectClickListener(ObjectRef ref, CollectAdapter adapter, int position) {
            this.ref = ref;
            this.adapter = adapter;

        }
    }
}
