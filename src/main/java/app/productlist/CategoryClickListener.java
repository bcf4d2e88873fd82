/*
 * Handles a tap on a category row by moving the adapter's single highlight to the tapped position
 * and passing the new position and the bound model to the adapter's PromoListener, if one is set.
 */
package app.productlist;

import android.view.View;

import app.model3.CategoryPromotionResponseModel;
import app.promoview.PromoView;

import mf.u_2;

public final class CategoryClickListener implements View.OnClickListener {

    public final u_2 categoryRef;
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(u_2 categoryRef, CategoryAdapter adapter, int position) {
        this.categoryRef = categoryRef;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Both the previously highlighted row and the tapped row are invalidated. Their rebind
        // runs on a later layout pass, after selectedPosition already holds the new value, so one
        // loses the highlight and the other gains it.
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.notifyItemChanged(position);
        adapter.selectedPosition = position;

        PromoView.PromoListener listener = adapter.listener;
        // With no listener set, the highlight still moves but nobody is told.
        if (listener != null)
            listener.onCategorySelected(adapter.selectedPosition, (CategoryPromotionResponseModel)
                    this.categoryRef.c);

    }
}
