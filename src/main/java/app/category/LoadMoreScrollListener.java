/*
 * Pages through products by watching scroll-state changes on the list and asking the owning
 * fragment for the next page when the last child reaches the bottom edge. All paging state lives
 * on the fragment. canLoadMore latches, so one arrival at the bottom triggers at most one request,
 * and pageNumber, totalPages and useAllProductApi decide whether a request runs and which one.
 */
package app.category;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;

public final class LoadMoreScrollListener
extends RecyclerView.OnScrollListener {
    public final CategoriesFragment owner;

    public LoadMoreScrollListener(CategoriesFragment categoriesFragment) {
        this.owner = categoriesFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // With no children, getChildAt(-1) returns null and nothing happens.
        View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        if (lastChild != null) {
            int bottom = lastChild.getBottom();
            int height = recyclerView.getHeight();
            // Distance between the last child's bottom edge and the visible bottom of the list.
            int distance = bottom - (recyclerView.getScrollY() + height);
            CategoriesFragment fragment = this.owner;
            // Only an exact zero counts; any other distance re-arms the latch below.
            if (distance == 0) {
                if (fragment.canLoadMore) {
                    fragment.canLoadMore = false;
                    // Every bottom hit loads; the counter is reset to 0 once the hit is counted.
                    if (++fragment.loadMoreHits <= 1) {
                        fragment.loadMoreHits = 0;
                        int page = fragment.pageNumber;
                        // No request is made once pageNumber reaches totalPages. The page number
                        // is advanced before the request starts.
                        if (page < fragment.totalPages) {
                            // Example: pageNumber 2 with totalPages 3 becomes 3 and that page
                            // loads; at the next bottom hit 3 < 3 fails and no request is made.
                            fragment.pageNumber = page + 1;
                            ProgressBar bar = (ProgressBar) fragment.findViewByIdCached(R.id.progressBarLoadMore);
                            if (bar != null) {
                                bar.setVisibility(View.VISIBLE);
                            }
                            CategoriesFragment current = this.owner;
                            // The fragment's flag picks which of its two loaders fetches the page.
                            if (!current.useAllProductApi) {
                                current.loadProductsByCategory();
                            } else {
                                current.loadAllProducts();
                            }
                        }
                    } else {
                        fragment.loadMoreHits = 0;
                    }
                }
            } else {
                fragment.canLoadMore = true;
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int n, int n2) {
        super.onScrolled(recyclerView, n, n2);
    }
}
