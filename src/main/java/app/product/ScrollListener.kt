package app.product

import android.view.View
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import com.priravio.cpfreshmart.R

/**
 * Pages the home grid: when the page is scrolled to its end and the grid has grown since the last
 * request, the next page of all products is asked for.
 */
class ScrollListener(val fragment: HomeFragment) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val content = v.getChildAt(v.childCount - 1) ?: return
        if (scrollY < content.measuredHeight - v.measuredHeight || scrollY <= oldScrollY) {
            return
        }
        val layoutManager = fragment.allProductLayoutManager ?: return
        fragment.visibleItemCount = layoutManager.childCount
        fragment.totalItemCount = layoutManager.itemCount
        fragment.pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
        if (fragment.totalItemCount > fragment.previousTotal) {
            fragment.previousTotal = fragment.totalItemCount
            fragment.page++
            (fragment.findCachedView(R.id.progressBarLoadMore) as ProgressBar?)?.visibility = View.VISIBLE
            fragment.loadAllProduct()
        }
    }
}
