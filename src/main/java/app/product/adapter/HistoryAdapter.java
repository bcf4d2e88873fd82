/*
 * Lists saved search keywords as rows with a visible delete button. Binding sets the row text and
 * attaches two listeners that carry the row's keyword to the SearchListener: a row tap goes to
 * onKeywordSelected, a delete tap to onTextSubmitted.
 */
package app.product.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;

import app.product.grid.ViewInflater;
import app.search.SearchView;

import app.click.ClickBinder;

import java.util.ArrayList;
import java.util.List;

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Filled or replaced by the owner; the adapter only reads it by position.
     */
    public List<String> items;
    public final SearchView.SearchListener listener;

    public HistoryAdapter(final SearchView.SearchListener searchListener) {
        this.listener = searchListener;
        this.items = new ArrayList<String>();
    }

    @Override
    public int getItemCount() {
        // Returns the list size, which is 0 for an empty list either way.
        return this.items.isEmpty() ? 0 : this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // Uses the same row layout as PopularAdapter, holding tvName and btnDelete.
        return new HistoryViewHolder(ViewInflater.inflateView(viewGroup, R.layout.item_search_history_and_popular, (ViewGroup)viewGroup, false, "LayoutInflater.from(pare\u2026      false\n            )"));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {

        final View view = ((HistoryViewHolder) holder).itemView;
        final String s = this.items.get(n);

        final AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tvName);
        appCompatTextView.setText(s);

        final AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.btnDelete);
        // Set visible on every bind; PopularAdapter inflates the same layout without changing this
        // button.
        appCompatImageView.setVisibility(View.VISIBLE);

        ClickBinder.forView(view).setOnClickListener(new HistoryItemClickListener(s, this, n));

        ((AppCompatImageView) view.findViewById(R.id.btnDelete)).setOnClickListener(new HistoryDeleteClickListener(s, this, n));
    }

    public static final class HistoryViewHolder extends RecyclerView.ViewHolder
    {
        public HistoryViewHolder(final View view) {
            super(view);
        }
    }
}
