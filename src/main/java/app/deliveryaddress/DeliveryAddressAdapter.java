/*
 * Shows a list of delivery address strings in a RecyclerView, each row with its text, a visible
 * delete button and a divider. onCreateViewHolder inflates a row and onBindViewHolder fills it and
 * wires two handlers. A row tap is reported to the listener. A delete tap removes the entry from
 * the addresses list, notifies the RecyclerView and then reports the deletion. getItemCount and
 * binding both read the same public list, so its contents decide what is shown.
 */
package app.deliveryaddress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;

import java.util.ArrayList;
import java.util.List;

import app.address.DeliveryAddressView.DeliveryAddressListener;
import app.product.grid.ViewInflater;

import u.d_2;

public final class DeliveryAddressAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final DeliveryAddressListener listener;
    /**
     * Backing data; it starts empty, so no rows appear until addresses are supplied.
     */
    public List<String> addresses = new ArrayList<>();

    public DeliveryAddressAdapter(DeliveryAddressListener deliveryAddressListener) {
        this.listener = deliveryAddressListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        d_2.k(parent, "parent");
        View parentView = ViewInflater.inflateView(parent, R.layout.item_delivery_address, parent, false,
                "LayoutInflater.from(pare\u2026      false\n            )");
        return new AddressViewHolder(parentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        d_2.k(viewHolder, "holder");
        final int index = position;
        final View view = ((AddressViewHolder) viewHolder).itemView;
        String address = addresses.get(index);
        d_2.c(view, "vhItemView");
        ImageButton imageButton = (AppCompatImageButton) view.findViewById(R.id.btnDelete);
        d_2.c(imageButton, "vhItemView.btnDelete");
        imageButton.setVisibility(View.VISIBLE);
        TextView textView = (AppCompatTextView) view.findViewById(R.id.tvNameAddress);
        d_2.c(textView, "vhItemView.tvNameAddress");
        textView.setText(address);
        View divider = view.findViewById(R.id.divider);
        d_2.c(divider, "vhItemView.divider");
        divider.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                DeliveryAddressListener deliveryAddressListener = listener;
                if (deliveryAddressListener != null) {
                    deliveryAddressListener.onAddressClick();
                }
            }
        });
        ((AppCompatImageButton) view.findViewById(R.id.btnDelete)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View clickedView) {
                // Reads the position at click time rather than the bound index, because deleting a
                // row shifts the rows after it without rebinding them. Example: with [A, B, C],
                // deleting A leaves [B, C]; B's holder now reports 0, so removing index 0 deletes
                // B.
                int current = viewHolder.getAdapterPosition();
                // NO_POSITION means the row is being removed or is not laid out yet; acting then
                // could remove the wrong entry or index past the end.
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                // The data is changed before the notification, so the RecyclerView already sees
                // the smaller size when it animates the removal.
                addresses.remove(current);
                notifyItemRemoved(current);
                DeliveryAddressListener deliveryAddressListener = listener;
                if (deliveryAddressListener != null) {
                    deliveryAddressListener.onAddressDeleted();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (addresses.isEmpty()) {
            return 0;
        }
        return addresses.size();
    }

    public static final class AddressViewHolder extends RecyclerView.ViewHolder {
        public AddressViewHolder(View itemView) {
            super(itemView);
        }
    }
}
