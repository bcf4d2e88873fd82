package app.product

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the deals strip moving: each time it comes to rest, the next item becomes the target of
 * the delayed auto-scroll (back to the first after the last). A tap on a deal's add button stops it.
 */
class BannerScrollListener(val fragment: HomeFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val layoutManager = fragment.dealLayoutManager ?: return
        val handler = fragment.handler ?: return
        if (newState != RecyclerView.SCROLL_STATE_IDLE || fragment.isFreshDealClicked) {
            handler.removeCallbacks(fragment.dealScrollRunnable)
            return
        }
        val count = layoutManager.itemCount
        if (count == 0) {
            return
        }
        val last = layoutManager.findLastVisibleItemPosition()
        fragment.freshDealScrollPosition = if (last + 1 < count) last + 1 else 0
        handler.removeCallbacks(fragment.dealScrollRunnable)
        handler.postDelayed(fragment.dealScrollRunnable, fragment.dealScrollDelay)
    }
}
