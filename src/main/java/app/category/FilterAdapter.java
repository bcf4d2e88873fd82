/*
 * Lists plain strings as tappable choices and passes the tapped string and its position to the
 * listener's sort callback. It keeps no selection state, so every row binds the same way and
 * nothing is restyled on tap.
 */
package app.category;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;

import java.util.ArrayList;
import java.util.List;

import app.view.CategoriesView.ProductActionListener;

import app.product.grid.ViewInflater;

public final class FilterAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ProductActionListener listener;
    /**
     * Starts empty; callers assign this public list directly and must notify the adapter.
     */
    public List<String> items;

    @Override
    public int getItemCount() {
        if (!this.items.isEmpty()) return this.items.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = ((FilterViewHolder) holder).itemView;
        String item = this.items.get(position);
        TextView choice = (AppCompatTextView) itemView.findViewById(R.id.tvChoice);
        choice.setText(item);
        // The position is the one captured at bind time; with a null listener the tap does
        // nothing.
        itemView.setOnClickListener(view -> {
            ProductActionListener current = this.listener;
            if (current != null) {
                current.onSortSelected(item, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // One layout serves every row; the view type argument is not read.
        return new FilterViewHolder(ViewInflater.inflateView(viewGroup, R.layout.item_filter, viewGroup, false, "LayoutInflater.from(pare\u2026      false\n            )"));
    }

    public FilterAdapter(ProductActionListener productActionListener) {
        this.listener = productActionListener;
        this.items = new ArrayList<>();
    }

    public static final class FilterViewHolder
    extends RecyclerView.ViewHolder {
        public FilterViewHolder(View view) {
            super(view);
        }
    }

}
