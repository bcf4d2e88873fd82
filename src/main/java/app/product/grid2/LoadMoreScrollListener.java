/*
 * Loads the next product page for AllProductByTagActivity when scrolling leaves the last laid-out
 * row exactly at the list's bottom edge. The check runs only on scroll-state changes.
 * hasPendingLoad on the activity is a one-shot flag: it is set whenever a check finds the list
 * away from the edge and cleared when a page is requested. Resting at the bottom therefore asks
 * for one page until the list moves off it again.
 */
package app.product.grid2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.allproductbytag.AllProductByTagActivity;

import u.d_2;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final AllProductByTagActivity activity;

    public LoadMoreScrollListener(AllProductByTagActivity allProductByTagActivity) {
        this.activity = allProductByTagActivity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        d_2.k(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        d_2.k(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        // The last index gives the last attached child view; with no children there is nothing to
        // measure.
        View childAt = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        if (childAt == null) {
            return;
        }
        // The comparison is exact, so a bottom even one pixel off the edge counts as away from it
        // and re-arms the flag.
        int bottom = childAt.getBottom();
        int height = recyclerView.getHeight();
        AllProductByTagActivity limitReached = null;
        // the last child touches the bottom edge: request the next page
        if ((bottom - (recyclerView.getScrollY() + height)) == 0) {
            AllProductByTagActivity owner = this.activity;
            if (owner.hasPendingLoad) {
                owner.hasPendingLoad = false;
                int attempts = owner.unusedCounter + 1;
                owner.unusedCounter = attempts;
                // Every arrival raises the counter to 1, resets it to 0 and requests a page.
                if (attempts > 1) {
                    limitReached = owner;
                }
                if (limitReached == null) {
                    owner.unusedCounter = 0;
                    AllProductByTagActivity target = this.activity;
                    // pageIndex is advanced, the adapter's isLoading cleared and the load-more bar
                    // made visible before requestProducts is called.
                    target.pageIndex++;
                    ProductGridAdapter productGridAdapter = target.adapter;
                    if (productGridAdapter != null) {
                        productGridAdapter.isLoading = false;
                    }
                    ProgressBar progressBar = (ProgressBar) target.findCachedView(R.id.progressBarLoadMore);
                    d_2.c(progressBar, "progressBarLoadMore");
                    progressBar.setVisibility(0);
                    this.activity.requestProducts();
                    return;
                }
                owner.unusedCounter = 0;
                return;
            }
            return;
        }
        this.activity.hasPendingLoad = true;
    }
}
