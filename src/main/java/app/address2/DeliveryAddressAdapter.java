/*
 * Shows a list of delivery address strings in a RecyclerView, each row with the address text, a
 * visible delete button and a divider. onCreateViewHolder inflates item_delivery_address into an
 * AddressViewHolder. onBindViewHolder fills that row and wires two clicks: tapping the row reports
 * a selection to the listener, and tapping delete removes that entry from addresses and then tells
 * the listener. The addresses list is the adapter's only data and is open to callers through the
 * public field.
 */
package app.address2;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;

import deliveryaddress.DeliveryAddressView;
import app.product.grid.ViewInflater;

import java.util.ArrayList;
import java.util.List;

import u.d_2;

public final class DeliveryAddressAdapter
       extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; both click handlers check it before calling, so rows and delete buttons still
     * work without one.
     */
    public final DeliveryAddressView.Listener listener;
    /**
     * Callers fill or replace this list directly; the adapter itself only signals the removals it
     * makes.
     */
    public List<String> addresses;

    public static final class AddressViewHolder
           extends RecyclerView.ViewHolder {
        public AddressViewHolder(View view) {
            super(view);
        }
    }

    public DeliveryAddressAdapter(DeliveryAddressView.Listener listener) {
        this.listener = listener;
        addresses = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return !addresses.isEmpty() ? this.addresses.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        d_2.k(holder, "holder");
        // The cast holds because onCreateViewHolder only ever returns an AddressViewHolder.
        View view = ((AddressViewHolder) holder).itemView;
        String address = this.addresses.get(position);
        d_2.c(view, "vhItemView");

            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) view.findViewById(R.id.btnDelete);
            d_2.c(appCompatImageButton, "vhItemView.btnDelete");
            appCompatImageButton.setVisibility(0);
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tvNameAddress);
            d_2.c(appCompatTextView, "vhItemView.tvNameAddress");
            appCompatTextView.setText(address);
            View divider = view.findViewById(R.id.divider);
            d_2.c(divider, "vhItemView.divider");
            divider.setVisibility(0);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    DeliveryAddressView.Listener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onAddressSelected();
                    }
                }
            });
            ((AppCompatImageButton) view.findViewById(R.id.btnDelete)).setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    // The position is read at click time rather than captured from the bound
                    // position, because earlier deletes shift rows without rebinding them: with
                    // three addresses, deleting index 1 moves the old index 2 row to index 1 while
                    // its captured position would still say 2. NO_POSITION means the row is no
                    // longer in the adapter, so the click is ignored.
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The list is shrunk before notifyItemRemoved so the item count the
                    // RecyclerView then sees already matches.
                    addresses.remove(currentPosition);
                    notifyItemRemoved(currentPosition);
                    DeliveryAddressView.Listener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onAddressRemoved();
                    }
                }
            });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        d_2.k(viewGroup, "parent");
        return new AddressViewHolder(ViewInflater.inflateView(viewGroup, (int) R.layout.item_delivery_address, viewGroup, false, "LayoutInflater.from(pare\u2026      false\n            )"));
    }
}
