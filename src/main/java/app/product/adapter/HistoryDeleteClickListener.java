/*
 * Handles a tap on a history row's delete button by passing the stored keyword to the adapter
 * listener's onTextSubmitted; the position argument is not kept.
 */
package app.product.adapter;

import android.view.View;

public final class HistoryDeleteClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;

    public final String keyword;

    public HistoryDeleteClickListener(final String keyword, final HistoryAdapter adapter, final int i) {
        this.keyword = keyword;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View view) {
        this.adapter.listener.onTextSubmitted(this.keyword);
    }
}
