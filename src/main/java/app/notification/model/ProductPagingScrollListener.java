/*
 * Watches the notification list and asks NotificationFragment for the next page when a
 * scroll-state change finds the list resting at its bottom. The fragment's canLoadMore works as a
 * latch: reaching the bottom clears it and starts one load, and a later state change away from the
 * bottom sets it again. Before loadNextPage runs, pageNumber is advanced and the load-more
 * progress bar is shown if the fragment finds it.
 */
package app.notification.model;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;

import u.d_2;

public final class ProductPagingScrollListener extends RecyclerView.OnScrollListener {
    public final NotificationFragment pagingAdapter;

    public ProductPagingScrollListener(NotificationFragment pagingAdapter) {
        this.pagingAdapter = pagingAdapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        d_2.k(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);

        // An empty list gives index -1, for which getChildAt returns null, so nothing loads.
        View view = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        if (view != null) {
            // Zero when the last child's bottom edge meets the bottom of the list
            int diff = (view.getBottom() - (recyclerView.getHeight() + recyclerView.getScrollY()));

            if (diff == 0) {
                if (pagingAdapter.canLoadMore) {
                   pagingAdapter.canLoadMore = false;
                   pagingAdapter.loadCount++;
                    // Every arrival loads; the count is reset to 0 once the arrival is counted.
                    if (pagingAdapter.loadCount <= 1) {
                        pagingAdapter.loadCount = 0;
                        pagingAdapter.pageNumber++;

                        ProgressBar progressBar = (ProgressBar) pagingAdapter.findCachedViewById(R.id.progressBarLoadMore);
                        if (null != progressBar) progressBar.setVisibility(View.VISIBLE);
                        pagingAdapter.loadNextPage();
                    } else {
                       // Reached only when loadCount was already 1 or more before this arrival;
                       // the load is skipped and the count cleared.
                       pagingAdapter.loadCount = 0;
                    }
                }
            } else {
               pagingAdapter.canLoadMore = true;
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        d_2.k(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
    }
}
