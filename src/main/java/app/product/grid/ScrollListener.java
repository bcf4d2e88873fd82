/*
 * Starts loading the next page of products when the list's last attached child ends flush with the
 * bottom of the viewport. The check runs only on scroll-state changes, and onScrolled only
 * delegates. The state it uses belongs to the activity: isExpanded latches so that one arrival at
 * the end starts at most one load, pages gates that load, and page is advanced before loadProducts
 * is called.
 */
package app.product.grid;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.allproduct.AllProductActivity;

import util.Checks;

public final class ScrollListener extends RecyclerView.OnScrollListener {

    /**
     * The screen whose flags, counters, adapter and progress bar this listener reads and changes.
     */
    public final AllProductActivity activity;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {


            Checks.checkNotNullParameter(recyclerView, "recyclerView");
            super.onScrollStateChanged(recyclerView, newState);

            // This is the last attached child, not the last adapter item. It is null when the list
            // has no children, and then nothing changes.
            View endOfScroll__Check = recyclerView.getChildAt(recyclerView.getChildCount() - 1);

            if (endOfScroll__Check != null) {
                // Zero means that child's bottom meets the viewport bottom. For example, height
                // 1200, scrollY 0 and bottom 1200 give 0, which can load; bottom 1350 gives 150,
                // which re-arms isExpanded.
                int diff =
                        endOfScroll__Check.getBottom() - (recyclerView.getHeight() + recyclerView.getScrollY());

                // === Calling the Api when user reaches the end of scroll view ===
                if (diff == 0) {
                    // The latch is cleared before any load, so further state changes while still
                    // at the end do nothing until a non-zero diff sets it again.
                    if( activity.isExpanded ) {
                        // === 'hasMore' lets only one load start per arrival at the end;
                        // === it is set again once the list moves away from the end

                        activity.isExpanded = false;

                        // === Every arrival at the end loads; [pages] is reset once the arrival is counted
                        if (++activity.pages > 1) {
                            // Reached only if pages already held 1 or more on arrival; that
                            // arrival is used up without loading.
                            activity.pages = 0;
                        } else {
                            // From 0, pages counted to 1 above and drops back to 0 here, so the
                            // next arrival can load again.
                            activity.pages = 0;
                            activity.page++;
                            ProductGridAdapter adapter = activity.gridAdapter;
                            if (adapter != null) {
                                // Clears the adapter's hasFilter flag before the new results
                                // arrive; a null adapter is skipped.
                                adapter.hasFilter = false;
                            }
                            // Finds the load-more spinner through the activity's view cache and
                            // shows it; a null lookup fails in the check.
                            ProgressBar progressBar = (ProgressBar) activity.findCachedView(R.id.progressBarLoadMore);
                            Checks.checkNotNullExpressionValue(progressBar, "progressBarLoadMore");
                            progressBar.setVisibility(View.VISIBLE);
                            activity.loadProducts();
                        }
                    }

                } else {
                    // Any state change away from the flush position re-arms the latch for the next
                    // arrival.
                    activity.isExpanded = true;
                }
            }
        }

    public ScrollListener(AllProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Nothing here reacts to movement; only the parameter check and the superclass call run.
        Checks.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
    }
}
