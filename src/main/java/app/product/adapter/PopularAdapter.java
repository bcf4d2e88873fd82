/*
 * Binds popular-search models to the row layout shared with HistoryAdapter, writing only each
 * model's name into tvName and attaching a PopularClickListener to the row; the delete button in
 * that layout is left as the layout defines it.
 */
package app.product.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;

import app.model3.PopularSearchResponseModel;
import app.product.grid.ViewInflater;
import app.search.SearchView;

import app.click.ClickBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows popular filters by name. Tapping a row applies its PopularSearchResponseModel through onFilterApplied.
 */
public final class PopularAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Filled or replaced by the owner and read by position in onBindViewHolder.
     */
    public List<PopularSearchResponseModel> items;
    public final SearchView.SearchListener listener;
    
    public PopularAdapter(final SearchView.SearchListener searchListener) {
        this.listener = searchListener;
        this.items = new ArrayList<PopularSearchResponseModel>();
    }
    
    @Override
    public int getItemCount() {
        // Returns the list size; an empty list gives 0 either way.
        return this.items.isEmpty() ? 0 : this.items.size();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        return new PopularAdapter.PopularViewHolder(ViewInflater.inflateView(viewGroup, R.layout.item_search_history_and_popular, (ViewGroup)viewGroup, false, "LayoutInflater.from(pare\u2026      false\n            )"));
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        final View view = ((PopularViewHolder) holder).itemView;

        final PopularSearchResponseModel filterModel = this.items.get(n);

        final AppCompatTextView appCompatTextView = (AppCompatTextView)view.findViewById(R.id.tvName);
        appCompatTextView.setText(filterModel.name);

        // The listener holds the model itself, so a tap reports the object bound at that moment
        // even if items is later replaced.
        ClickBinder.forView(view).setOnClickListener(new PopularClickListener(filterModel, this, n));
    }
    
    public static final class PopularViewHolder extends RecyclerView.ViewHolder
    {
        public PopularViewHolder(final View view) {
            super(view);
        }
    }
}
