/*
 * RecyclerView adapter for rows of OrderStatusBundle. onCreateViewHolder inflates
 * item_order_status, and onBindViewHolder fills a row's badge, name and status image and attaches
 * an ItemClickListener. A tap on a row sends that row's tag to the MenuListener's onItemSelected.
 * items starts as an empty list and is public, so callers supply its contents.
 */
package app.ixrario;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;

import java.util.ArrayList;
import java.util.List;

import app.order.status.OrderStatusBundle;
import app.product.grid.ViewInflater;
import app.profile.menu.MenuView;
import mf.u_2;
import u.d_2;

public final class OrderStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null, in which case row clicks are ignored.
     */
    public final MenuView.MenuListener listener;
    public List<OrderStatusBundle> items;

    public static final class OrderStatusViewHolder extends RecyclerView.ViewHolder {
        public OrderStatusViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        return !this.items.isEmpty() ? this.items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        d_2.k(holder, "holder");
        // The cast relies on onCreateViewHolder, which only ever returns OrderStatusViewHolder.
        View view = ((OrderStatusViewHolder) holder).itemView;
        // The row's bundle is kept in ref's field c, so the click listener later reads the same
        // object.
        u_2 ref = new u_2();
        ref.c = this.items.get(i);
        // When d_2.b(badge, "0") is false, tvBadge is shown with the badge text; otherwise it is
        // set to View.GONE.
        boolean z = !d_2.b(((OrderStatusBundle) ref.c).badge, "0");
        d_2.c(view, "vhItemView");
        if (z) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tvBadge);
            d_2.c(appCompatTextView, "vhItemView.tvBadge");
            appCompatTextView.setVisibility(0);
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.tvBadge);
            d_2.c(appCompatTextView2, "vhItemView.tvBadge");
            appCompatTextView2.setText(((OrderStatusBundle) ref.c).badge);
        } else {
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(R.id.tvBadge);
            d_2.c(appCompatTextView3, "vhItemView.tvBadge");
            appCompatTextView3.setVisibility(8);
        }
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(R.id.tvName);
        d_2.c(appCompatTextView4, "vhItemView.tvName");
        appCompatTextView4.setText(((OrderStatusBundle) ref.c).name);
        ((AppCompatImageView) view.findViewById(R.id.imgStatus)).setImageDrawable(view.getContext().getDrawable(((OrderStatusBundle) ref.c).img));
        // Each bind attaches a new listener, which replaces the one left from the row this view
        // showed before.
        view.setOnClickListener(new ItemClickListener(ref, this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        d_2.k(viewGroup, "parent");
        // Each holder wraps one freshly inflated item_order_status view.
        View view = ViewInflater.inflateView(viewGroup, R.layout.item_order_status, viewGroup, false, "LayoutInflater.from(pare…      false\n            )");
        return new OrderStatusViewHolder(view);
    }

    public OrderStatusAdapter(MenuView.MenuListener menuListener) {
        this.listener = menuListener;
        this.items = new ArrayList();
    }

    // Forwards a click on a status row to the adapter's listener
    public static final class ItemClickListener implements View.OnClickListener {
        /**
         * The tag is taken at click time from the bundle captured at bind, not from items, so it
         * belongs to the row that was bound even if items has changed since.
         */
        public final u_2 itemRef;
        public final OrderStatusAdapter adapter;

        @Override
        public final void onClick(View view) {
            MenuView.MenuListener menuListener = this.adapter.listener;
            if (menuListener != null) {
                menuListener.onItemSelected(((OrderStatusBundle) this.itemRef.c).tag);
            }
        }

        public ItemClickListener(u_2 itemRef, OrderStatusAdapter adapter, int position) {
            this.itemRef = itemRef;
            this.adapter = adapter;
        }
    }
}
