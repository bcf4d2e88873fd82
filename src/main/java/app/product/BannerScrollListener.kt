package app.product

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the deals strip of the Home feed moving: each time a scroll settles, the row after the
 * last fully shown one (the first after the end) becomes the target of the fragment's deal
 * scroll, posted again after its delay. After a tap on a deal the strip stays where it is.
 */
class BannerScrollListener(private val fragment: HomeFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE || fragment.isFreshDealClicked) {
            return
        }
        val manager = fragment.dealLayoutManager ?: return
        val count = recyclerView.adapter?.itemCount ?: 0
        if (count == 0) {
            return
        }
        val last = manager.findLastCompletelyVisibleItemPosition()
        fragment.freshDealScrollPosition = if (last in 0 until count - 1) last + 1 else 0
        fragment.handler?.removeCallbacks(fragment.dealScrollRunnable)
        fragment.handler?.postDelayed(fragment.dealScrollRunnable, fragment.dealScrollDelay)
    }
}
