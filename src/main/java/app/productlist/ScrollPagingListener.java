/*
 * Drives page-by-page loading for the promotion product list by watching scroll state changes. A
 * load fires when the last laid-out child's bottom edge meets the list's visible bottom. isLoading
 * acts as an arm flag shared with the activity: it is set whenever a state change finds the list
 * away from the bottom and is cleared when the bottom is reached. A series of state changes while
 * sitting at the bottom therefore loads once. On a load it advances pageNumber, turns off the
 * product adapter's selection mode, shows the footer spinner and calls the activity's product
 * fetch.
 */
package app.productlist;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.allproductpromotion.AllProductPromotionActivity;

public final class ScrollPagingListener extends RecyclerView.OnScrollListener {

    public final AllProductPromotionActivity activity;

    public ScrollPagingListener(AllProductPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        u.d_2.k(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        u.d_2.k(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        // The last laid-out child is the lowest visible row, and it is null when the list has no
        // children.
        View view = recyclerView.getChildAt(recyclerView.getChildCount() - 1);

        if (view != null) {
            // Zero when the last child's bottom edge meets the visible bottom of the list
            int diff = view.getBottom() - (recyclerView.getHeight() +
                    recyclerView.getScrollY());

            if (diff == 0) {
                // Already disarmed means a load fired for this arrival, so further state changes
                // at the bottom are ignored.
                if (activity.isLoading) {
                    activity.isLoading = false;
                    activity.itemCount++;

                    // Loads on every arrival at the bottom; the counter is reset once it is counted
                    if (activity.itemCount <= 1) {
                        activity.itemCount = 0;
                        activity.pageNumber++;
                        ProductGridAdapter productAdapter = activity.productAdapter;
                        if (productAdapter != null) productAdapter.isSelectionMode = false;
                        ProgressBar progressBarLoadMore = (ProgressBar) activity
                                .findCachedView(R.id.progressBarLoadMore);
                        u.d_2.c(progressBarLoadMore, "progressBarLoadMore");
                        progressBarLoadMore.setVisibility(View.VISIBLE);
                        activity.callToGetProduct();
                    } else activity.itemCount = 0;
                }
            } else activity.isLoading = true;
        }
    }
}
