/*
 * Handles a tap on a history row by passing the stored keyword to the adapter listener's
 * onKeywordSelected; the position argument is not kept.
 */
package app.product.adapter;

import android.view.View;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;

    public final String keyword;

    public HistoryItemClickListener(final String keyword, final HistoryAdapter adapter, final int i) {
        this.keyword = keyword;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View view) {
        this.adapter.listener.onKeywordSelected(this.keyword);
    }
}
