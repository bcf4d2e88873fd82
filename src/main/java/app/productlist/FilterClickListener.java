/*
 * Forwards a tap on a filter row as the bound string and its position to the adapter's
 * PromoListener.
 */
package app.productlist;

import android.view.View;

import app.promoview.PromoView;

import mf.u_2;

public final class FilterClickListener implements View.OnClickListener {

    public final u_2 valueRef;
    public final FilterAdapter adapter;
    public final int position;

    public FilterClickListener(u_2 valueRef, FilterAdapter adapter, int position) {
        this.valueRef = valueRef;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PromoView.PromoListener listener = adapter.listener;
        // A null listener makes the tap do nothing, since there is no local state to update.
        if (listener != null)
            listener.onFilterSelected((String) this.valueRef.c, this.position);

    }
}
