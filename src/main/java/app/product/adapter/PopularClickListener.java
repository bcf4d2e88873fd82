package app.product.adapter;

import android.view.View;

import app.model3.PopularSearchResponseModel;

/**
 * Handles a row tap by passing the bound PopularSearchResponseModel to the listener's onFilterApplied.
 */
public final class PopularClickListener implements View.OnClickListener {
    public final PopularAdapter adapter;

    public final PopularSearchResponseModel filter;

    public PopularClickListener(final PopularSearchResponseModel filterModel, final PopularAdapter adapter, final int n) {
        this.filter = filterModel;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View view) {
        this.adapter.listener.onFilterApplied(this.filter);
    }
}
