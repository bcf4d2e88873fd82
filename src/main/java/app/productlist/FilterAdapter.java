/*
 * Lists filter choices as plain text rows. Each bind writes the string at that position into the
 * row and attaches a FilterClickListener holding that string and position. The listener hands both
 * to the adapter's PromoListener. Unlike the category list, this adapter keeps no selection state
 * and never changes a row's look after a tap.
 */
package app.productlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.product.grid.ViewInflater;
import app.promoview.PromoView;

import com.priravio.cpfreshmart.R;

import java.util.ArrayList;
import java.util.List;

import mf.u_2;

public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final PromoView.PromoListener listener;
    public List<String> items;

    @Override
    public int getItemCount() {
        // An empty list gives 0, the same as its size.
        return !(items.isEmpty())
                ? items.size()
                : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        u.d_2.k(parent, "parent");
        View view = ViewInflater.inflateView(parent, R.layout.item_filter, parent,
                false, "LayoutInflater.from(pare\u2026      false\n            )");
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        u.d_2.k(holder, "holder");
        View vhItemView = ((FilterViewHolder) holder).itemView;

        // The bound string is kept in objectRef so the click reports exactly the text shown in
        // this row.
        u_2 objectRef = new u_2();
        objectRef.c = items.get(position);

        u.d_2.c(vhItemView, "vhItemView");
        TextView tvChoice = (AppCompatTextView) vhItemView.findViewById(R.id.tvChoice);
        u.d_2.c(tvChoice, "vhItemView.tvChoice");
        tvChoice.setText((String) objectRef.c);

        // Each bind replaces the row's listener, so a recycled row reports its current string and
        // position.
        vhItemView.setOnClickListener(new FilterClickListener(objectRef, this, position));

    }

    public FilterAdapter(PromoView.PromoListener listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    public static final class FilterViewHolder extends RecyclerView.ViewHolder {

        public FilterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
