/*
 * Handles a tap on a suggestion row by passing the bound SearchResponseModel to the adapter
 * listener's onCategorySelected; the position argument is not kept.
 */
package app.product.adapter;

import android.view.View;

import app.model3.SearchResponseModel;

public final class KeywordClickListener implements View.OnClickListener {
    public final KeywordAdapter adapter;

    public final SearchResponseModel item;

    public KeywordClickListener(final SearchResponseModel searchResponseModel, final KeywordAdapter adapter, final int n) {
        this.item = searchResponseModel;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View view) {
        this.adapter.listener.onCategorySelected(this.item);
    }
}
