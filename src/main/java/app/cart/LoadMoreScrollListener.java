/*
 * Triggers wishlist paging on the fragment when a scroll settles with the last visible child flush
 * against the list's bottom edge. The listener and the fragment share state through fields that
 * this class writes directly. A scroll state change that finds the last child not flush sets
 * isPending, and only a pending trigger fires, so resting at the bottom across several state
 * changes loads only once per arrival. Each load advances page, shows the load-more progress bar
 * and calls loadWishList.
 */
package app.cart;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;

import u.d_2;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final MeFavouritesFragment fragment;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        d_2.k(recyclerView, "recyclerView");

        super.onScrollStateChanged(recyclerView, newState);
        // With no children the index is -1 and getChildAt returns null, so an empty list never
        // loads.
        View view = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        if (view != null) {
            // Zero once the last child is scrolled flush with the bottom edge.
            int diff = view.getBottom() - (recyclerView.getHeight() + recyclerView.getScrollY());
            MeFavouritesFragment favouritesFragment;
            // Example: a child bottom of 1200, a height of 1000 and a scrollY of 0 give 200, which
            // only sets the trigger.
            if (diff != 0) {
                favouritesFragment = this.fragment;
                favouritesFragment.isPending = true;
            } else {
                favouritesFragment = this.fragment;
                if (favouritesFragment.isPending) {
                    favouritesFragment.isPending = false;
                    MeFavouritesFragment fragment = this.fragment;
                    ++fragment.retryCount;
                    // Every arrival at the bottom loads; retryCount is reset to 0 once it is counted.
                    if (fragment.retryCount <= 1) {
                        fragment.retryCount = 0;
                        fragment.page++;

                        // requireView throws if the fragment has no view.
                        ProgressBar progressBar = (ProgressBar) fragment.requireView().findViewById(R.id.progressBarLoadMore);
                        if (progressBar != null) {
                            progressBar.setVisibility(View.VISIBLE);
                        }

                        this.fragment.loadWishList();
                    } else {
                        fragment.retryCount = 0;
                    }
                }
            }

        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        d_2.k(recyclerView, "recyclerView");

        super.onScrolled(recyclerView, dx, dy);
    }

    public LoadMoreScrollListener(MeFavouritesFragment fragment) {
        this.fragment = fragment;
    }


}
