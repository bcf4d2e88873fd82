/*
 * Holds one piece of search state, keyword, which typing, the suggestion timer and the See-all
 * buttons all read, and uses showPart to switch which of three containers is in view. Requests go
 * out through a new API service each time and come back through the sink methods this class
 * implements. acceptGroupList fills the suggestions, acceptKeys appends a page of results to the
 * grid, and acceptHeaders fills the popular list; the error, warning and info sinks only hide the
 * load-more progress bar. A fresh result search goes through searchAll, which resets the page
 * counters and the grid's lists before the first page is requested.
 */
package com.priravio.cpfreshmart.controller.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiConnection
import app.api.ApiServiceFactory
import app.api.ErrorViewResultHandler
import app.api.ItemsRefreshHandler
import app.api.ListResultDispatcher
import app.api.ViewResultErrorHandler
import app.callback.CacheKeySink
import app.callback.GroupListSink
import app.callback.HttpHeaderSink
import app.image.PreferenceStore
import app.locale2.LocaleActivity
import app.model3.PopularSearchResponseModel
import app.model3.Product
import app.model3.ProductSearchResponseModel
import app.model3.SearchResponseModel
import app.product.adapter.HistoryAdapter
import app.product.adapter.KeywordAdapter
import app.product.adapter.PopularAdapter
import app.product.adapter.ProductGridAdapter
import app.product.adapter.SearchScrollListener
import app.product.adapter.SearchTimerTask
import app.search.SearchScreen
import app.search.SearchView
import com.google.android.material.textfield.TextInputEditText
import com.priravio.cpfreshmart.R
import com.priravio.cpfreshmart.controller.cart.CartActivity
import com.priravio.cpfreshmart.controller.productdetail.ProductDetailActivity
import java.util.Timer

/**
 * Product search. Typing asks for keyword suggestions (POST product/search, debounced by
 * SearchTimerTask); "See all" or a history entry loads the paged result grid (GET
 * product/search/result), 10 a page, the next page when the grid is scrolled to its end. Searched
 * words are kept as a history in the preferences, and the popular searches (GET
 * product/search_popular) are listed under it. A product tap opens its detail screen.
 */
class SearchActivity : LocaleActivity(), SearchView.SearchListener, GroupListSink, CacheKeySink, HttpHeaderSink {
    lateinit var searchView: SearchView
    var viewCache: HashMap<Int, View?> = HashMap()
    @JvmField var productAdapter: ProductGridAdapter? = null
    var keywordAdapter: KeywordAdapter? = null
    var historyAdapter: HistoryAdapter? = null
    var popularAdapter: PopularAdapter? = null
    /**
     * Replaced on every edit, because a cancelled Timer cannot be scheduled again.
     */
    var searchTimer: Timer? = null
    /** Cleared by SearchScrollListener when it loads a page, set again when the grid moves. */
    @JvmField var hasPendingAction = true
    @JvmField var currentIndex = 0
    /**
     * currentPage is the 1-based page number sent to the results call; searchAll resets it to 1
     * and currentIndex to 0.
     */
    @JvmField var currentPage = 1
    /**
     * The trimmed search text, set by onQueryChanged and by searchAll. It is the query for every
     * results page and decides whether suggestions may show.
     */
    var keyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is set before super.onCreate and before the layout is inflated; any language
        // other than "th" gives English.
        if (PreferenceStore(this).getLanguage() == "th") {
            setAppLocale("th")
        } else {
            setAppLocale("en")
        }
        super.onCreate(savedInstanceState)
        searchView = SearchScreen(layoutInflater)
        setContentView(searchView.getView())
        keywordAdapter = KeywordAdapter(this)
        historyAdapter = HistoryAdapter(this)
        // History is loaded from the preferences before any list is shown, so the first screen
        // already lists it.
        historyAdapter!!.items = loadHistory()
        // The stored token goes to the grid adapter, or an empty string when none is saved.
        val token = getSharedPreferences("cpfreshmarttoken", MODE_PRIVATE).getString("token", "") ?: ""
        productAdapter = ProductGridAdapter(this, token, this)
        (findCachedView(R.id.recyclerViewKeyword) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this@SearchActivity)
            adapter = keywordAdapter
        }
        (findCachedView(R.id.recyclerViewHistory) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this@SearchActivity)
            adapter = historyAdapter
        }
        popularAdapter = PopularAdapter(this)
        (findCachedView(R.id.recyclerViewPopular) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this@SearchActivity)
            adapter = popularAdapter
        }
        (findCachedView(R.id.recyclerViewSearchResult) as RecyclerView).apply {
            layoutManager = GridLayoutManager(this@SearchActivity, 2)
            adapter = productAdapter
            addOnScrollListener(SearchScrollListener(this@SearchActivity))
        }
        // Starts on the history part; suggestions and results stay hidden until typing or a
        // search.
        showPart(R.id.containerHistory)
        searchView.setListener(this)
        loadPopular()
    }

    /**
     * Runs only with network; with none, nothing is requested and the popular list keeps its
     * current items.
     */
    fun loadPopular() {
        val api = ApiConnection(this, "searchPopularApi")
        if (api.isNetworkAvailable()) {
            val observable = ApiServiceFactory(api.context, "https://backend.shop.example/wp-json/ecom/v2/", true, 0).createService()
                .getPopularSearches(api.getLanguage())
                .subscribeOn(le.a_2.a()).observeOn(ze.a_2.a)
            ye.a_2.a(observable, ViewResultErrorHandler(api, searchView.getView(), this), ListResultDispatcher(api, this))
        }
    }

    override fun acceptHeaders(headers: List<PopularSearchResponseModel>, tag: String) {
        // A result that arrives before the adapter exists is dropped.
        val adapter = popularAdapter ?: return
        adapter.items = ArrayList(headers)
        adapter.notifyDataSetChanged()
    }

    /**
     * Looks each id up once and keeps the view by id. A lookup that finds nothing stores null, so
     * that id is searched again on the next call.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            viewCache[id] = view
        }
        return view
    }

    /** Shows one of the three parts of the page: history, suggestions or results. */
    fun showPart(id: Int) {
        // The three containers are set together, so only the matching one stays visible; an id
        // outside the three hides them all.
        for (part in intArrayOf(R.id.containerHistory, R.id.containerKeyword, R.id.containerSearchResult)) {
            findCachedView(part)?.visibility = if (part == id) View.VISIBLE else View.GONE
        }
    }

    fun loadHistory(): MutableList<String> {
        // History is stored as one string with one entry per line: "milk\neggs" becomes ["milk",
        // "eggs"]. An empty or missing value gives an empty list, because blank pieces are
        // dropped.
        val saved = getSharedPreferences("cpfreshmartsearch", MODE_PRIVATE).getString("history", "") ?: ""
        return saved.split("\n").filter { it.isNotEmpty() }.toMutableList()
    }

    fun saveHistory(items: List<String>) {
        // Joining with "\n" reverses loadHistory, and apply writes the change in the background.
        getSharedPreferences("cpfreshmartsearch", MODE_PRIVATE).edit().putString("history", items.joinToString("\n")).apply()
    }

    /** Starts a new result search for text: the first page, and the text goes to the top of the history. */
    fun searchAll(text: String) {
        keyword = text.trim()
        // Blank text such as "   " trims to empty and returns before the history, the grid or the
        // page counters change.
        if (keyword.isEmpty()) {
            return
        }
        val history = historyAdapter!!.items
        // Removing and then inserting at the top keeps each word once: ["eggs", "milk"] searched
        // with "milk" becomes ["milk", "eggs"].
        history.remove(keyword)
        history.add(0, keyword)
        saveHistory(history)
        historyAdapter!!.notifyDataSetChanged()
        // The page and index restart and the grid is emptied before the first page is requested,
        // so acceptKeys appends to an empty list.
        currentPage = 1
        currentIndex = 0
        productAdapter!!.products.clear()
        productAdapter!!.checkedStates.clear()
        productAdapter!!.wishStates.clear()
        productAdapter!!.quantities.clear()
        productAdapter!!.weights.clear()
        productAdapter!!.notifyDataSetChanged()
        showPart(R.id.containerSearchResult)
        loadSearchResults()
    }

    fun loadSearchResults() {
        val api = ApiConnection(this, "searchResultApi")
        if (api.isNetworkAvailable()) {
            val observable = ApiServiceFactory(api.context, "https://backend.shop.example/wp-json/ecom/v2/", true, 0).createService()
                .getSearchResults(keyword, currentPage.toString(), "10", "publish", api.getLanguage(), api.getStoreId())
                .subscribeOn(le.a_2.a()).observeOn(ze.a_2.a)
            ye.a_2.a(observable, ErrorViewResultHandler(api, searchView.getView(), this), ItemsRefreshHandler(api, this))
        } else {
            // Without network the warning sink is called directly, so the load-more spinner does
            // not stay visible.
            reportWarning(api.tag)
        }
    }

    override fun acceptGroupList(contacts: List<SearchResponseModel>, tag: String) {
        val adapter = keywordAdapter ?: return
        adapter.items = ArrayList(contacts)
        adapter.notifyDataSetChanged()
        // Suggestions show only while keyword is non-empty, so a reply that arrives after keyword
        // was cleared does not hide the history.
        if (keyword.isNotEmpty()) {
            showPart(R.id.containerKeyword)
        }
    }

    override fun acceptKeys(keys: List<ProductSearchResponseModel>, tag: String) {
        val adapter = productAdapter ?: return
        (findCachedView(R.id.progressBarLoadMore) as ProgressBar?)?.visibility = View.GONE
        // Each product adds one entry to each of these lists (unchecked, not wished, quantity 1,
        // weight 0.1), so index i of each list belongs to product i.
        for (product in keys) {
            adapter.products.add(product)
            adapter.checkedStates.add(false)
            adapter.wishStates.add(false)
            adapter.quantities.add(1)
            adapter.weights.add(0.1)
            adapter.watchers.add(ProductGridAdapter.QuantityWatcher())
        }
        adapter.notifyDataSetChanged()
        (findCachedView(R.id.tvSearchEmpty) as AppCompatTextView?)?.visibility =
            if (adapter.products.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Failures, warnings and info messages each only hide the load-more spinner in this class.
     */
    override fun reportError(error: Throwable, tag: String) {
        (findCachedView(R.id.progressBarLoadMore) as ProgressBar?)?.visibility = View.GONE
    }

    override fun reportWarning(tag: String) {
        (findCachedView(R.id.progressBarLoadMore) as ProgressBar?)?.visibility = View.GONE
    }

    override fun logInfo(scope: String, message: String) {
        (findCachedView(R.id.progressBarLoadMore) as ProgressBar?)?.visibility = View.GONE
    }

    override fun onQueryChanged(query: String) {
        // Only records the trimmed text; requests come from the timer set in onSearchSubmitted or
        // from the See-all paths.
        keyword = query.trim()
    }

    /** Each edit restarts the suggestion timer, so only a pause in typing sends a request. */
    override fun onSearchSubmitted(submitString: String) {
        // Cancelling first drops any request still waiting from the previous edit.
        searchTimer?.cancel()
        if (submitString.trim().isEmpty()) {
            // Blank input shows the history at once and sends no request.
            showPart(R.id.containerHistory)
            return
        }
        // A new Timer is created each time, because java.util.Timer cannot schedule again once it
        // has been cancelled. The task fires 500 ms after the last edit, so typing "mi" and then
        // "mil" 200 ms apart fires it only once.
        searchTimer = Timer()
        searchTimer!!.schedule(SearchTimerTask(this), 500)
    }

    /** A history row's delete button. */
    override fun onTextSubmitted(submitString: String) {
        val history = historyAdapter!!.items
        // Removes the first equal entry and saves at once, so the deletion holds after a restart.
        history.remove(submitString)
        saveHistory(history)
        historyAdapter!!.notifyDataSetChanged()
    }

    override fun onKeywordSelected(item: String) {
        (findCachedView(R.id.textInputEditTextSearch) as TextInputEditText).setText(item)
        // Cancelled after setText, so any suggestion timer pending here is stopped before the
        // results search, including one the text change may have started.
        searchTimer?.cancel()
        searchAll(item)
    }

    override fun onCategorySelected(item: SearchResponseModel) {
        // A suggestion opens its product directly instead of running a search.
        openProduct(item.id)
    }

    override fun onFilterApplied(filters: PopularSearchResponseModel) {
        // A popular entry searches by its name. A null name becomes "", so searchAll does nothing
        // beyond the box being cleared.
        onKeywordSelected(filters.name ?: "")
    }

    override fun onBack() {
        finish()
    }

    override fun onCartClicked() {
        val store = PreferenceStore(this)
        // The cart opens only when a cart id is saved; otherwise the tap does nothing.
        if (!store.getCartId().isNullOrEmpty()) {
            val intent = Intent(this, CartActivity::class.java)
            intent.putExtra("AGRUMENT", store.getCustomerId())
            startActivity(intent)
        }
    }

    override fun onClearSearch() {
        (findCachedView(R.id.textInputEditTextSearch) as TextInputEditText).setText("")
        showPart(R.id.containerHistory)
    }

    override fun onSeeAllClicked() {
        // Searches with the keyword already recorded from typing, after stopping any pending
        // suggestion request.
        searchTimer?.cancel()
        searchAll(keyword)
    }

    override fun onSeeAllSuggested() {
        onSeeAllClicked()
    }

    fun openProduct(productId: String?) {
        // A null id opens the detail screen with an empty id, and the false flag is passed as it
        // is.
        startActivity(ProductDetailActivity.createIntent(this, productId ?: "", false))
    }

    /**
     * Every grid and list callback from here down, whatever its name, opens the product's detail
     * screen; counts and positions are not used.
     */
    override fun onProductSelected(product: ProductSearchResponseModel, position: Int) = openProduct(product.id)
    override fun onProductDetail(product: ProductSearchResponseModel) = openProduct(product.id)
    override fun onProductAdded(product: ProductSearchResponseModel, count: Int) = openProduct(product.id)
    override fun onProductLiked(product: ProductSearchResponseModel) = openProduct(product.id)
    override fun onProductOpened(product: ProductSearchResponseModel) = openProduct(product.id)
    override fun onProductSelectedAgain(product: ProductSearchResponseModel) = openProduct(product.id)
    override fun onSuggestionAdded(product: ProductSearchResponseModel, count: Int) = openProduct(product.id)
    override fun onProductViewed(product: ProductSearchResponseModel, count: Int) = openProduct(product.id)
    override fun onItemSelected(item: Product) = openProduct(item.id)
    override fun onItemChanged(item: Product, count: Int) = openProduct(item.id)
    override fun onItemFavorited(item: Product) = openProduct(item.id)
    override fun onItemClicked(item: Product, count: Int) = openProduct(item.id)
    override fun onItemAdded(item: Product, count: Int) = openProduct(item.id)
    override fun onItemUpdated(item: Product, count: Int) = openProduct(item.id)
    override fun onItemRemoved(item: Product) = openProduct(item.id)
    override fun onItemTapped(item: Product) = openProduct(item.id)

    override fun onDestroy() {
        // Stopping the timer keeps a pending suggestion task from running after the screen is
        // destroyed.
        searchTimer?.cancel()
        super.onDestroy()
    }
}
