package app.product.adapter;

import android.view.View;

import app.model3.FilterModel;

/**
 * Handles a row tap by passing the bound FilterModel to the listener's onFilterApplied.
 */
public final class PopularClickListener implements View.OnClickListener {
    public final PopularAdapter adapter;

    public final FilterModel filter;

    public PopularClickListener(final FilterModel filterModel, final PopularAdapter adapter, final int n) {
        this.filter = filterModel;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View view) {
        this.adapter.listener.onFilterApplied(this.filter);
    }
}
