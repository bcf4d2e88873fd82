/*
 * Paginates the order-history list by watching scroll-state changes and asking the activity for
 * the next page once the last child reaches the bottom edge. It shares three fields with
 * OrderHistoryActivity: hasMore acts as a latch, retryCount counts arrivals, and currentPage is
 * advanced before loadOrders runs.
 */
package app.orderhistory;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.main.me.overview.orderhistory.OrderHistoryActivity;

import u.d_2;

public final class OrderHistoryScrollListener extends RecyclerView.OnScrollListener {

    public final OrderHistoryActivity activity;

    public OrderHistoryScrollListener(OrderHistoryActivity activity) {
        this.activity = activity;
    }

    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        d_2.k(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        d_2.k(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        // Only the last laid-out child matters. With no children, view is null and nothing
        // happens.
        View view = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        if (view != null) {
            // distance between the last child's bottom and the visible bottom edge
            int distance = view.getBottom() - (recyclerView.getHeight() + recyclerView.getScrollY());
            // For example, a last-child bottom of 1800 with height 1800 and scrollY 0 gives 0, so
            // the bottom is reached. Any other value counts as away from the bottom.
            if (distance == 0) {
                if (activity.hasMore) {
                    // Clearing hasMore first stops further state changes at the bottom from
                    // loading again until the list moves away and sets it back.
                    activity.hasMore = false;
                    activity.retryCount = activity.retryCount + 1;
                    int count = activity.retryCount;
                    // Every arrival loads; retryCount is reset to 0 once the arrival is counted.
                    if (count <=  1) {
                        activity.retryCount = 0;
                        activity.currentPage = activity.currentPage + 1;
                        ProgressBar progressBarLoadMore = (ProgressBar) activity.findCachedView(R.id.progressBarLoadMore);
                        if (progressBarLoadMore != null) {
                            progressBarLoadMore.setVisibility(View.VISIBLE);
                        }
                        activity.loadOrders();
                    } else activity.retryCount = 0;
                }
            } else {
                activity.hasMore = true;
            }
        }
    }
}
