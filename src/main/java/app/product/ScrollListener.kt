package app.product

import android.view.View
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import com.priravio.cpfreshmart.R

/**
 * Pages the Home feed's all-products grid. When the page is scrolled down to its end and the grid
 * has grown since the last request, the next page is requested with the load-more spinner shown.
 */
class ScrollListener(private val fragment: HomeFragment) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val content = v.getChildAt(v.childCount - 1) ?: return
        if (scrollY <= oldScrollY || scrollY < content.measuredHeight - v.measuredHeight) {
            return
        }
        val manager = fragment.allProductLayoutManager ?: return
        fragment.visibleItemCount = manager.childCount
        fragment.totalItemCount = manager.itemCount
        fragment.pastVisibleItems = manager.findFirstVisibleItemPosition()
        if (fragment.totalItemCount > fragment.previousTotal &&
            fragment.visibleItemCount + fragment.pastVisibleItems >= fragment.totalItemCount
        ) {
            fragment.previousTotal = fragment.totalItemCount
            fragment.page++
            (fragment.findCachedView(R.id.progressBarLoadMore) as ProgressBar?)?.visibility = View.VISIBLE
            fragment.loadAllProduct()
        }
    }
}
