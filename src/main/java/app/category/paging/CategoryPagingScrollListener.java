/*
 * Watches the category product list and asks AllProductByCategoryActivity for the next page when a
 * scroll-state change finds the list resting at its bottom. The activity's canLoadMore works as a
 * latch: reaching the bottom clears it and starts one load, and a later state change away from the
 * bottom sets it again, so staying at the bottom starts no repeat loads. Before loadProducts runs,
 * page is advanced, the adapter's isAddToCart is cleared and the load-more progress bar is shown.
 */
package app.category.paging;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.allproductbycategory.AllProductByCategoryActivity;

import u.d_2;

public final class CategoryPagingScrollListener extends RecyclerView.OnScrollListener {
    public final AllProductByCategoryActivity activity;

    public CategoryPagingScrollListener(AllProductByCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        d_2.k(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);

        // With no children the index is -1, for which getChildAt returns null, so an empty list
        // never loads.
        View view = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        if (view != null) {
            // Zero when the last child's bottom edge meets the bottom of the list
            int diff = (view.getBottom() - (recyclerView.getHeight() + recyclerView.getScrollY()));

            // For example, a last child ending at 1840 in a list 1840 high with scrollY 0 gives 0
            // and may load; ending at 1900 gives 60 and re-arms the latch.
            if (diff == 0) {
                if (activity.canLoadMore) {
                    activity.canLoadMore = false;
                    activity.loadCount++;
                    // Every arrival loads; loadCount is reset to 0 once the arrival is counted.
                    if (activity.loadCount <= 1) {
                        activity.loadCount = 0;
                        activity.page++;
                        if (activity.adapter != null) {
                            activity.adapter.isAddToCart = false;
                        }
                        ProgressBar progressBar = (ProgressBar) activity._$_findCachedViewById(R.id.progressBarLoadMore);
                        d_2.c(progressBar, "progressBarLoadMore");
                        progressBar.setVisibility(View.VISIBLE);
                        activity.loadProducts();
                    } else {
                        // Reached only when loadCount was already 1 or more before this arrival;
                        // the load is skipped and the count cleared.
                        activity.loadCount = 0;
                    }
                }
            } else {
                activity.canLoadMore = true;
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        d_2.k(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
    }
}
