/*
 * Drives paged loading for SearchActivity's result list: when a scroll state change finds the last
 * visible row's bottom exactly at the list's bottom, it asks the activity for the next page. All
 * paging state (hasPendingAction, currentIndex, currentPage) lives on the activity.
 */
package app.product.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.search.SearchActivity;

public final class SearchScrollListener extends RecyclerView.OnScrollListener {

    public final SearchActivity activity;

    public SearchScrollListener(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        super.onScrolled(recyclerView, dx, dy);

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        super.onScrollStateChanged(recyclerView, newState);

        // loads the next page once the last child's bottom reaches the list's bottom
        View view = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        // With no children, getChildAt(-1) returns null, so an empty list never triggers a load.
        if (view != null) {
            // A last row ending at 1600 in a list 1600 high with scrollY 0 gives 0, the bottom
            // case.
            int diff = view.getBottom() - (recyclerView.getHeight() + recyclerView.getScrollY());
            if (diff == 0) {

                // Acts as a latch: it is cleared on a load and set again only when a check finds
                // the list away from the bottom, so repeated state changes at the bottom load one
                // page.
                if (activity.hasPendingAction) {

                    activity.hasPendingAction = false;

                    activity.currentIndex++;
                    // Every arrival at the bottom raises the index to 1, resets it to 0 and loads
                    // a page.
                    if (activity.currentIndex <= 1) {
                        activity.currentIndex = 0;
                        activity.currentPage++;

                        if (activity.productAdapter != null) {
                            activity.productAdapter.loading = false;
                        }

                        ProgressBar progressBarLoadMore = (ProgressBar) activity.findCachedView(R.id.progressBarLoadMore);
                        progressBarLoadMore.setVisibility(View.VISIBLE);
                        activity.loadSearchResults();
                    } else {
                        activity.currentIndex = 0;
                    }

                }

            } else {
                activity.hasPendingAction = true;
            }
        }

    }
}
