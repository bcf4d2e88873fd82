/*
 * Shows the notification list and loads it a page at a time. onViewCreated wires a
 * NotificationAdapter and a paging scroll listener into the list, then asks for the first page.
 * Each response arrives in acceptOrders, which appends it and shows the empty message only when no
 * rows exist at all. Errors, warnings, a missing network and log messages each just hide the
 * load-more spinner. Views are cached after their first lookup, and the cache is dropped in
 * onDestroyView.
 */
package app.notification.model

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiConnection
import app.api.ApiServiceFactory
import app.api.ErrorHandlerForOrder
import app.api.FavoritesUpdateCallback
import app.callback.NotificationCallbacks
import app.callback.OrderSink
import app.model3.NotificationResponseModel
import com.priravio.cpfreshmart.R
import com.priravio.cpfreshmart.controller.main.notification.detail.NotificationDetailActivity

/**
 * The Notifications tab: a list of notifications (GET notification), 10 a page, the next page
 * when the list is scrolled to its end (ProductPagingScrollListener). A row opens
 * NotificationDetailActivity with the notification as a NotificationBundle under "AGRUMENT".
 */
class NotificationFragment : Fragment(), OrderSink, NotificationCallbacks.OnNotificationClickListener {
    @JvmField var canLoadMore = true
    @JvmField var loadCount = 0
    /**
     * loadNextPage sends this as the page number.
     */
    @JvmField var pageNumber = 1
    var adapter: NotificationAdapter? = null
    var rootView: View? = null
    var viewCache: HashMap<Int, View?> = HashMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_notification, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = NotificationAdapter(this)
        val list = findCachedViewById(R.id.recyclerViewNotification) as RecyclerView
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        list.addOnScrollListener(ProductPagingScrollListener(this))
        // The adapter is set before this request, so a page arriving later has somewhere to go.
        loadNextPage()
    }

    /**
     * A cached null counts as a miss and is looked up again; before onCreateView sets rootView
     * every lookup gives null.
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = rootView?.findViewById(id)
            viewCache[id] = view
        }
        return view
    }

    fun loadNextPage() {
        // Without a view there is nothing to fill, so no request is made.
        val root = rootView ?: return
        val api = ApiConnection(root.context, "getNotificationApi")
        // Each request asks for 10 items of page pageNumber; results and errors come back to this
        // fragment through the handler and callback built here. With no network, reportWarning
        // runs with the connection's tag, which only hides the spinner.
        if (api.isNetworkAvailable()) {
            val observable = ApiServiceFactory(api.context, "https://api.store.example/wp-json/wp/v2/", false, 0).createService()
                .getNotifications(pageNumber.toString(), "10")
                .subscribeOn(le.a_2.a()).observeOn(ze.a_2.a)
            ye.a_2.a(observable, ErrorHandlerForOrder(api, root, this), FavoritesUpdateCallback(api, this))
        } else {
            reportWarning(api.tag)
        }
    }

    fun hideLoadMore() {
        (findCachedViewById(R.id.progressBarLoadMore) as ProgressBar?)?.visibility = View.GONE
    }

    override fun acceptOrders(orders: List<NotificationResponseModel>, tag: String) {
        hideLoadMore()
        val adapter = adapter ?: return
        // Pages accumulate rather than replace each other, and notifyDataSetChanged redraws every
        // row. The empty text follows the total, so an empty later page leaves it hidden.
        adapter.items.addAll(orders)
        adapter.notifyDataSetChanged()
        (findCachedViewById(R.id.tvNotificationEmpty) as AppCompatTextView?)?.visibility =
            if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun reportError(error: Throwable, tag: String) {
        hideLoadMore()
    }

    override fun reportWarning(tag: String) {
        hideLoadMore()
    }

    override fun logInfo(scope: String, message: String) {
        hideLoadMore()
    }

    override fun onNotificationClick(item: NotificationResponseModel) {
        val context = context ?: return
        val acf = item.acf
        // Missing acf or title values become empty strings, so none of those bundle fields is
        // null; the id is passed as it is.
        val bundle = NotificationBundle(acf?.categoryId ?: "", acf?.description ?: "", acf?.link ?: "", acf?.productId ?: "", acf?.tagId ?: "", item.id, item.title?.rendered ?: "", acf?.image?.toString() ?: "")
        val intent = android.content.Intent(context, NotificationDetailActivity::class.java)
        intent.putExtra("AGRUMENT", bundle)
        startActivity(intent)
    }

    override fun onDestroyView() {
        // Drops views of the destroyed hierarchy so a new view does not reuse them.
        viewCache.clear()
        super.onDestroyView()
    }
}
