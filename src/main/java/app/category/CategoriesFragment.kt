/*
 * Drives a shop screen with a category list, a horizontal child-category strip, a two-column
 * product grid and a sort panel, and runs cart and wishlist actions from it. onViewCreated builds
 * the adapters and the two cart presenters, then requests categories. acceptLog puts an "all
 * products" entry in front of them and starts the first product page. acceptList and acceptWindow
 * append each page to products, and refreshProductList rebuilds the adapter's per-row lists from
 * the stored wishlist and the saved order. Every user action checks isBusy and sets it through
 * setLoading, and the presenter and API callbacks clear it again. Checkout goes through
 * DeliveryMethodActivity (request 888), then onActivityResult or onAddressSelected, createCart and
 * onSwitchAddress.
 */
package app.category

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiConnection
import app.api.ApiServiceFactory
import app.api.ItemsLoadHandler
import app.api.PagedResponseCallback
import app.api.ResponseMismatchErrorHandler
import app.api.WpPagedResponseCallback
import app.callback.AssetListSink
import app.callback.FileTailSink
import app.callback.GroupRoleSink
import app.callback.LogRecordSink
import app.callback.WindowSink
import app.cart2.CartPresenter
import app.cart2.CartScreen
import app.cart4.CartPresenter2
import app.cart4.CartView
import app.checkout.model.CartProduct
import app.checkout.model.WishlistDeleteRequestModel
import app.checkout.model.WishlistSaveRequestModel
import app.coupon3.ConfirmDialog
import app.coupon3.ListSpinnerDialog
import app.coupon3.ProgressDialog
import app.image.PreferenceStore
import app.image.SnackbarHelper
import app.model.singleton.SingletonIconTagResponseModel
import app.model.singleton.SingletonWishListResponseModel
import app.model2.Order
import app.model2.ProductWeight
import app.model3.SingleProductOfStoreResponseModel as CartProductDetail
import app.model3.Child as CategoryChild
import app.model3.CategoryResponseModel as CategoryItem
import app.model3.IconTagResponseModel
import app.model3.ProductResponse
import app.model3.UnitPricingMeasure
import app.model3.WishListAddResponse
import app.model3.WishlistDeleteResponseModel
import app.view.CategoriesView
import app.view.CategoriesViewImpl
import com.priravio.cpfreshmart.R
import com.priravio.cpfreshmart.controller.checkout.CheckOutActivity
import com.priravio.cpfreshmart.controller.deliverymethod.DeliveryMethodActivity
import com.priravio.cpfreshmart.controller.login.LoginActivity
import com.priravio.cpfreshmart.controller.main.MainActivity
import com.priravio.cpfreshmart.controller.productdetail.ProductDetailActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Acts as the sink and listener for all its collaborators at once: the API callbacks, both cart
 * presenters, the confirm and list-spinner dialogs and the three adapters all call back into
 * methods of this one instance.
 */
class CategoriesFragment: Fragment(), CategoriesView.ProductActionListener,
    AssetListSink, LogRecordSink,
    ConfirmDialog.ConfirmDialogListener, GroupRoleSink, FileTailSink,
    CartScreen, CartView, WindowSink, ListSpinnerDialog.ListSpinnerListener {


    /**
     * Selects the onSwitchAddress path; see onActivityResult and onAddressSelected.
     */
    var pendingRefresh = false
    /**
     * Page count from the last list response. A new category, child category or sort resets it to
     * 0 together with pageNumber.
     */
    @JvmField var totalPages = 0
    @JvmField var canLoadMore = false
    @JvmField var loadMoreHits = 0
    /**
     * Created lazily by findViewByIdCached and emptied in onDestroyView, so views from a destroyed
     * hierarchy are not handed out again.
     */
    var viewCache: HashMap<Int, View?>? = null

    /**
     * Created in onCreate and reused for the fragment's lifetime. Its root view is what
     * onCreateView returns and the context for every request, so any use before onCreate throws.
     */
    lateinit var categoriesView: CategoriesView
    /**
     * The three adapters are null until onViewCreated builds them, which is why every use goes
     * through a null-safe call.
     */
    var categoryAdapter: CategoryAdapter? = null
    var childCategoryAdapter: ChildCategoryAdapter? = null
    var productAdapter: ProductGridAdapter? = null
    /**
     * Set only when acceptLog receives a non-null list, so reading it before the first category
     * response throws.
     */
    lateinit var categoryList: List<CategoryItem>
    var loadingDialog: ProgressDialog? = null
    /**
     * Delivery address chosen in DeliveryMethodActivity or reported by onAddressSelected, passed
     * to createCart.
     */
    var selectedShippingAddress: Order? = null
    /**
     * CartPresenter checks and creates the cart. productActionHelper adds, removes and loads
     * products within it.
     */
    var cartHelper: CartPresenter? = null
    var productActionHelper: CartPresenter2? = null

    /**
     * Becomes true after the first acceptList, from then on onResume re-reads the saved token and
     * refreshes the cart badge.
     */
    var hasLoadedSearchLog = false
    /**
     * The screen-wide lock. Only setLoading writes it, and every tap handler returns early while
     * it is true, so only one cart or list request runs at a time.
     */
    var isBusy = false
    /**
     * One-based page sent to the product endpoints. Every new query resets it to 1, and products
     * is cleared at the same time.
     */
    @JvmField var pageNumber = 1
    /**
     * Records which endpoint ran last, so onSortSelected re-sorts the same listing: true for all
     * products, false for a category.
     */
    @JvmField var useAllProductApi = true
    /**
     * Holds a child category's id from onChildCategoryClicked or a top category's slug from
     * onCategoryClicked. Either is sent as the category filter.
     */
    var categoryId = ""
    /**
     * Every product page received so far, in order. Its indices line up with the adapter's
     * itemList, wishlist, quantityAmount, weigh and flagCheckChilds.
     */
    var products: MutableList<ProductResponse> = ArrayList()
    /**
     * Product the current cart action is about. The cart callbacks find its row by scanning
     * products for this id.
     */
    var selectedProductId = ""
    /**
     * Product of the wishlist request in flight. setWishlistState updates only rows with this id.
     */
    var wishlistProductId = ""
    /**
     * Default sort sent with each product request. onSortSelected replaces both values from the
     * filter_product_orderby and filter_product_order arrays.
     */
    var orderBy = "rating"
    var order = "desc"
    /**
     * Index into the sort arrays. The default 3 matches the label listString[3] that onViewCreated
     * puts into tvFilter.
     */
    var filterPosition = 3
    /**
     * Weight choices per product, appended by onOrderSummary and refreshProductList and never
     * removed here. Duplicates can build up, and onSelectWeightClicked takes the last match.
     */
    var productWeights: MutableList<ProductWeight> = ArrayList()
    /**
     * Weight choices for the product whose picker is open. Index positions match the dialog's list
     * and the index onItemSelected receives.
     */
    var weightOptions: List<UnitPricingMeasure> = ArrayList()
    /**
     * False between onPause and the next onStart or onResume. Guards dialogs, placeholders and
     * adapter updates.
     */
    var isActive = true
    /**
     * Makes the "searched" app event fire at most once per fragment instance.
     */
    var shouldLogSearch = true


    /**
     * Result of the weight picker opened by onSelectWeightClicked. A unit above zero sets that
     * weight on the row and adds it to the cart; a unit of zero or less clears the row and removes
     * the product. Example: units ["0","0.5","1"] and index 2 give totalWeight 1.0 and the price
     * parsed from that option. The row scan keeps the last matching index.
     */
    override fun onItemSelected(index: Int, label: String, tag: String) {
        var selectedIndex = -1
        for (i in products.indices) {
            if (products[i].productId == selectedProductId) {
                selectedIndex = i
            }
        }
        if (!isBusy) {
            setLoading(true)
            if (weightOptions[index].unit.toDouble() > 0) {
                var totalWeight = 0.0
                var basePrice = 0.0
                // Parse failures leave the value at 0.0 and do not abort the add.
                try {
                    totalWeight = weightOptions[index].unit.toDouble()
                } catch (ignored: Exception) {
                }
                try {
                    basePrice = weightOptions[index].price.toDouble()
                } catch (ignored: Exception) {
                }
                productAdapter?.let {
                    it.weigh[selectedIndex] = totalWeight
                    it.notifyItemChanged(selectedIndex)
                }
                productActionHelper?.addWeightProduct(selectedProductId, totalWeight, true, basePrice, products[selectedIndex].personalizationType)
            } else {
                productAdapter?.resetAmounts(false, selectedIndex)
                productActionHelper?.removeProduct(selectedProductId)
            }
        }
    }


    /**
     * Starts a fresh page-1 listing for a child category while keeping the strip. It is ignored
     * while another request runs, but the filter panel still closes.
     */
    override fun onChildCategoryClicked(item: CategoryChild) {
        hideFilterPanel()
        if (!isBusy) {
            setLoading(true)
            pageNumber = 1
            totalPages = 0
            categoryId = item.id
            // The adapter's per-row lists are cleared along with products so they cannot fall out
            // of step with the new page's indices.
            products.clear()
            productAdapter?.let {
                it.flagCheckChilds.clear()
                it.quantityAmount.clear()
                it.weigh.clear()
            }
            // With hasPendingUpdate false, the next refreshProductList does a full rebind that
            // also replaces itemList, instead of only swapping the per-row lists.
            productAdapter?.let {
                it.hasPendingUpdate = false
            }
            showProductPlaceholder()
            loadProductsByCategory()
        }
    }


    /**
     * Cart operation finished: rebuild the rows from the saved order, unlock the screen, and ask
     * the host to refresh its cart badge. The catch covers a host that is not a MainActivity or is
     * already detached.
     */
    override fun onLoadingFinished() {
        refreshProductList()
        markMainActivityBusy()
        setLoading(false)
        dismissLoadingDialog()
        try {
            (activity as MainActivity)
                .updateCartBadge(true)
        } catch (ignored: Exception) {
        }
    }


    /**
     * A counted product was added: mark its row as in the cart and store the new stock and
     * quantity. This scan stops at the first matching row.
     */
    override fun onProductAdded(stock: Int, productId: String, quantity: Int) {
        markMainActivityBusy()
        dismissLoadingDialog()
        var selectedIndex = -1
        for (i in products.indices) {
            if (products[i].productId == selectedProductId) {
                selectedIndex = i
                break
            }
        }
        productAdapter?.let {
            it.clearLoadingState()
            it.flagCheckChilds[selectedIndex] = true
            it.itemList[selectedIndex].stockLeftInStore = stock.toString()
            it.quantityAmount[selectedIndex] = quantity
            it.notifyItemChanged(selectedIndex)
        }
    }


    /**
     * Resets the selected row, unwinds loading, then asks for confirmation. A positive answer on
     * "ClearCart" calls fetchOrders(true) in onPositiveClick.
     */
    override fun onCouponCleared() {
        var selectedIndex = -1
        for (i in products.indices) {
            if (products[i].productId == selectedProductId) {
                selectedIndex = i
            }
        }
        productAdapter?.resetAmounts(false, selectedIndex)
        markMainActivityBusy()
        setLoading(false)
        dismissLoadingDialog()
        // Shows the dialog only while the hosting Activity is neither finishing nor destroyed. A
        // context that is not an Activity counts as running.
        val isRunning =
            if (categoriesView.getRootView().context is Activity) {
                val w4 = (categoriesView.getRootView().context as Activity)
                !(w4.isFinishing || w4.isDestroyed)
            } else {
                true
            }
        if (isRunning) {
            val title = resources.getString(R.string.text_pre_order)
            val title1 = resources.getString(R.string.btn_cancel)
            val title2 = resources.getString(R.string.btn_ok)
            val confirmDialog = ConfirmDialog()
            val bundle = Bundle()
            bundle.putString("title", "")
            bundle.putString("message", title)
            bundle.putString("textBtnNegative", title1)
            bundle.putString("textBtnPositive", title2)
            bundle.putString("tag", "ClearCart")
            confirmDialog.setArguments(bundle)
            confirmDialog.show(childFragmentManager, CategoriesFragment::class.java.name)
        }
    }


    /**
     * Only re-enables clicks on the host MainActivity. onViewCreated disables them, and every
     * unwind path calls this. It does nothing when the host is not a MainActivity.
     */
    fun markMainActivityBusy() {
        try {
            (activity as MainActivity).clickEnabled = true
        } catch (ignored: Exception) {
        }
    }


    /**
     * Requests page pageNumber of all published products, 10 per page, with the stored language,
     * store id and current sort. The page comes back through WpPagedResponseCallback with this
     * fragment as its sink.
     */
    fun loadAllProducts() {
        useAllProductApi = true
        val apiConnection = ApiConnection(
            categoriesView.getRootView().context,
            "getAllProductApi"
        )
        val v2_ = categoriesView.getRootView()
        val pageNum = pageNumber.toString()
        val countStr = 10.toString()
        // Local copies fix the sort values at the moment the request is built.
        val orderBy = orderBy
        val order = order
        if (apiConnection.isNetworkAvailable()) {
            ApiServiceFactory(apiConnection.context, "https://api.store.example/wp-json/wc/v3/", false, 0)
                .createService()
                .getProductList(
                    apiConnection.getAuthHeader(), pageNum,
                    countStr,
                    "publish",
                    apiConnection.getLanguage(),
                    apiConnection.getStoreId(), orderBy, order
                )
                .enqueue(
                    WpPagedResponseCallback(
                        apiConnection,
                        this,
                        v2_
                    )
                )
        } else {
            // Offline: show the network warning, then reportWarning undoes the placeholders and
            // the lock the caller set.
            SnackbarHelper.showSnackbar(
                v2_,
                apiConnection.context.resources.getString(R.string.warning_text_network_connecting_failed)
            )
            reportWarning(apiConnection.tag)
        }
    }


    /**
     * Same as loadAllProducts but filtered by categoryId. The service method takes the page size
     * before the page number, so the argument order must match its signature.
     */
    fun loadProductsByCategory() {
        useAllProductApi = false
        val apiConnection = ApiConnection(
            categoriesView.getRootView().context,
            "productsByCateApi"
        )
        val v2_ = categoriesView.getRootView()
        val pageSize = 10.toString()
        val pageNumStr = pageNumber.toString()
        val catId = categoryId
        val orderBy = orderBy
        val order = order
        if (apiConnection.isNetworkAvailable()) {
            ApiServiceFactory(apiConnection.context, "https://api.store.example/wp-json/wc/v3/", false, 0)
                .createService()
                .getProductsByCategoryCall(
                    apiConnection.getAuthHeader(),
                    apiConnection.getLanguage(),
                    pageSize,
                    pageNumStr,
                    catId,
                    "publish",
                    apiConnection.getStoreId(), orderBy, order
                )
                .enqueue(PagedResponseCallback(apiConnection, this, v2_))
        } else {
            // Offline handling mirrors loadAllProducts.
            SnackbarHelper.showSnackbar(
                v2_,
                apiConnection.context.resources.getString(R.string.warning_text_network_connecting_failed)
            )
            reportWarning(apiConnection.tag)
        }
    }


    /**
     * Shared unwind for a finished or failed request: hides the dialog, the placeholders and the
     * load-more spinner. For wishlist calls it also reverts the row to its state before the tap.
     */
    override fun logInfo(message: String, tag: String) {
        dismissLoadingDialog()
        hideCategoryPlaceholder()
        hideProductPlaceholder()
        findViewByIdCached(R.id.progressBarLoadMore)?.let {
            val show1 = (it as ProgressBar).visibility == View.VISIBLE
            if (show1) {
                hideLoadMoreProgress()
            }
        }
        // Reverts the optimistic wishlist toggle. A failed remove restores the heart (true) and a
        // failed save clears it (false).
        if (tag == "removeWishListApi" || tag == "saveWishListApi") {
            setWishlistState(tag == "removeWishListApi")
        }
        markMainActivityBusy()
        setLoading(false)
    }


    /**
     * Reads the stored login token from shared preferences. When one exists, asks MainActivity to
     * refresh its cart badge, and swallows the cast failure if the host is something else.
     */
    fun loadSavedToken() {
        var token = ""
        val context = categoriesView.getRootView().context
        if (token.isEmpty()) {
            val preferences = context.getSharedPreferences("cpfreshmart" + "token", 0)
            try {
                token = preferences.getString("token", "")!!
            } catch (ignored: Exception) {
            }
        } else {
            val editor = context.getSharedPreferences("cpfreshmart" + "token", 0).edit()
            editor.putString("token", token)
            editor.commit()
        }
        if (token.isNotEmpty()) {
            try {
                (activity as MainActivity)
                    .updateCartBadge(true)
            } catch (ignored: Exception) {
            }
        }
    }


    /**
     * Error counterpart of logInfo with the same unwind. action carries the request tag, so a
     * failed wishlist call reverts its row the same way.
     */
    override fun reportError(tag: Throwable?, action: String) {
        dismissLoadingDialog()
        hideCategoryPlaceholder()
        hideProductPlaceholder()
        findViewByIdCached(R.id.progressBarLoadMore)?.let {
            val show1 = (it as ProgressBar).visibility == View.VISIBLE
            if (show1) {
                hideLoadMoreProgress()
            }
        }
        if (action == "removeWishListApi" || action == "saveWishListApi") {
            setWishlistState(action == "removeWishListApi")
        }
        markMainActivityBusy()
        setLoading(false)
    }


    /**
     * Unlocks the screen and stops the spinner on the selected product's row. If that product is
     * no longer in products, no row is touched.
     */
    override fun hideLoading() {
        markMainActivityBusy()
        setLoading(false)
        var selectedIndex = -1
        for (i in products.indices) {
            if (products[i].productId == selectedProductId) {
                selectedIndex = i
            }
        }
        if (selectedIndex > -1) {
            productAdapter?.clearLoadingState(selectedIndex, true)
        }
        dismissLoadingDialog()
    }


    /**
     * Dismisses only a dialog that is showing, so this is safe to call repeatedly from every
     * unwind path.
     */
    fun dismissLoadingDialog() {
        loadingDialog?.let {
            val isRunning = it.isDialogShowing
            if (isRunning) {
                it.dismissDialog(false, false)
            }
        }
    }


    /**
     * A weight-sold product was added. Its weight choices are recorded for the picker, and the row
     * is flagged as in the cart and marked with stockKeepingUnit "W", which refreshProductList and
     * the picker use to tell weight from quantity items. The row also gets the chosen weight.
     */
    override fun onOrderSummary(amount: Double, productId: String, weight: Double, weightList: List<UnitPricingMeasure>) {
        dismissLoadingDialog()
        productWeights.add(
            ProductWeight(
                productId,
                amount,
                weightList
            )
        )
        var selectedIndex = -1
        for (i in products.indices) {
            if (products[i].productId == selectedProductId) {
                selectedIndex = i
            }
        }
        productAdapter?.let {
            it.clearLoadingState()
            it.flagCheckChilds[selectedIndex] = true
            it.itemList[selectedIndex].stockLeftInStore = amount.toString()
            it.itemList[selectedIndex].stockKeepingUnit = "W"
            it.weigh[selectedIndex] = weight
            it.notifyItemChanged(selectedIndex)
        }
    }


    /**
     * Also called directly when the network is unavailable, so it must undo everything a loader
     * shows: dialog, both placeholders and the load-more spinner.
     */
    override fun reportWarning(tag: String) {
        dismissLoadingDialog()
        hideCategoryPlaceholder()
        hideProductPlaceholder()
        findViewByIdCached(R.id.progressBarLoadMore)?.let {
            val show1 = (it as ProgressBar).visibility == View.VISIBLE
            if (show1) {
                hideLoadMoreProgress()
            }
        }
        if (tag == "removeWishListApi" || tag == "saveWishListApi") {
            setWishlistState(tag == "removeWishListApi")
        }
        markMainActivityBusy()
        setLoading(false)
    }


    /**
     * Flips the sort panel between VISIBLE and GONE. Every other tap handler closes it through
     * hideFilterPanel.
     */
    override fun toggleFilterPanel() {
        findViewByIdCached(R.id.containerFilter)?.let {
            val isVisible = (it as CardView).visibility == View.VISIBLE
            (it).visibility = if (isVisible) View.GONE else View.VISIBLE
        }
    }


    /**
     * Rebuilds the adapter's per-row lists, each sized to products. Example: products [A, B],
     * wishlist holding B, saved order holding A as a counted item with quantity 3, and a token
     * present give wishlist [false, true], quantityAmount [3, 1], weigh [0.1, 0.1] and
     * flagCheckChilds [true, false].
     */
    fun refreshProductList() {
        val idsCached: MutableList<Boolean> = ArrayList()
        val singletonWishListResponseModel = SingletonWishListResponseModel.getInstance()
        val wishlistData = singletonWishListResponseModel?.responseModel
        // With no stored wishlist response, idsCached holds false for every product.
        if (wishlistData != null) {
            val productCount = products.size
            for (n in 0 until productCount) {
                idsCached.add(false)
                val favCount = wishlistData.wishList.size
                for (fav in 0 until favCount) {
                    if (products[n].productId == wishlistData.wishList[fav].product.id) {
                        idsCached[n] = true
                        break
                    }
                }
            }
        } else {
            for (n in products.indices) idsCached.add(false)
        }
        // Defaults per row: quantity 1 and weight 0.1. Only rows found in the saved order are
        // overwritten.
        val amountLoad: MutableList<Int> = ArrayList()
        val weightLoad: MutableList<Double> = ArrayList()
        val weightLoadCount = products.size
        for (k in 0 until weightLoadCount) {
            amountLoad.add(1)
            weightLoad.add(0.1)
        }
        val context = categoriesView.getRootView().context
        val preferenceStore = PreferenceStore(context)
        val savedOrder = preferenceStore.getOrSaveOrder(null)
        val activeFlags: MutableList<Boolean> = ArrayList()
        // With no saved order, activeFlags holds false for every product.
        if (savedOrder != null) {
            val productCount = products.size
            for (i_ in 0 until productCount) {
                val productResponse = products[i_]
                // h ends up as the product's own index, so products[h] below is the current
                // product. It stays -1 when the saved order does not contain the product.
                var h = -1
                val itemCount = savedOrder.items.size
                for (k_ in 0 until itemCount) {
                    val o4_ = savedOrder.items[k_]
                    if (productResponse.productId == o4_.productId) {
                        // An item marked "W" fills the weight list; any other item fills the
                        // quantity list with its quantity cut to an integer.
                        if (o4_.stockKeepingUnit == "W") {
                            val weight = try {
                                o4_.quantity
                            } catch (what: Exception) {
                                0.1
                            }
                            weightLoad[i_] = weight
                        } else {
                            amountLoad[i_] = try {
                                o4_.quantity.toInt()
                            } catch (what: Exception) {
                                1
                            }
                        }
                        h = i_
                    }
                }
                val showAddToCart: Boolean
                // A row shows as in the cart only when its product is in the saved order and an
                // access token exists, so logged-out users never see cart state.
                if (h > -1 && preferenceStore.accessToken().isNotEmpty()) {
                    var amount = 0.0
                    try {
                        amount = products[h].stockLeftInStore.toDouble()
                    } catch (ignored: Exception) {
                    }
                    // Weight products found in the saved order also record their weight choices,
                    // so the picker works without first adding the product again. A stock value
                    // that does not parse is stored as 0.0.
                    if (products[h].stockKeepingUnit == "W") {
                        productWeights.add(
                            ProductWeight(
                                products[h].productId,
                                amount,
                                products[h].unitPricingMeasure
                            )
                        )
                    }
                    showAddToCart = true
                } else {
                    showAddToCart = false
                }
                activeFlags.add(showAddToCart)
            }
        } else {
            for (i_ in products.indices) activeFlags.add(false)
        }
        val cachedOnline = try {
            (productAdapter?.hasPendingUpdate ?: false)
        } catch (ignored: Exception) {
            false
        }
        // Light path: the adapter already holds this product list, so only the cart-related lists
        // are swapped in.
        if (cachedOnline) {
            productAdapter?.let {
                it.quantityAmount = amountLoad
                it.weigh = weightLoad
                it.flagCheckChilds = activeFlags
                it.notifyDataSetChanged()
            }
        } else {
            // Full rebind. The icon tags fall back to an empty model when no tag response is
            // cached.
            var iconTagModel: IconTagResponseModel = IconTagResponseModel()
            val bundleModelSingleton = SingletonIconTagResponseModel.getInstance()
            if (bundleModelSingleton != null) {
                iconTagModel = bundleModelSingleton.responseModel
            }
            productAdapter?.let {
                // Arms the light path for the next call, but only once there is something to show.
                // An empty list keeps using the full rebind.
                if (products.isNotEmpty()) {
                    it.hasPendingUpdate = true
                }
                it.itemList = products
                it.wishlist = idsCached
                it.listTags = iconTagModel
                it.flagCheckChilds = activeFlags
                it.quantityAmount = amountLoad
                it.weigh = weightLoad
                // One text watcher per row, recreated so the count always equals itemList's size.
                it.timerCheckoutList.clear()
                for (i in it.itemList.indices) {
                    val amountWatcher = ProductGridAdapter.AmountTextWatcher()
                    it.timerCheckoutList.add(amountWatcher)
                }
                it.notifyDataSetChanged()
            }
        }
    }


    /**
     * Same unwind and badge refresh as onLoadingFinished, after the cart was emptied.
     */
    override fun onCartCleared() {
        refreshProductList()
        markMainActivityBusy()
        setLoading(false)
        dismissLoadingDialog()
        try {
            (activity as MainActivity)
                .updateCartBadge(true)
        } catch (ignored: Exception) {
        }
    }


    /**
     * Leaves every row whose id equals wishlistProductId with its wishlist flag equal to
     * isFavorite, and resets selectedPos to -1. Does nothing when no wishlist request has set an
     * id.
     */
    fun setWishlistState(isFavorite: Boolean) {
        if (wishlistProductId.isNotEmpty()) {
            productAdapter?.let {
                val productName = wishlistProductId
                var selectedIndex = 0
                it.selectedPos = -1
                for (i in it.itemList.indices) {
                    if (productName == it.itemList[i].productId) {
                        it.wishlist[i] = true
                        selectedIndex = i
                    }
                }
                it.notifyItemChanged(selectedIndex)
            }
            if (isFavorite) {
                productAdapter?.let {
                    val productName = wishlistProductId
                    for (i in it.itemList.indices) {
                        if (productName == it.itemList[i].productId) {
                            it.wishlist[i] = true
                            it.notifyItemChanged(i)
                        }
                    }
                }
            } else {
                productAdapter?.let {
                    val productName = wishlistProductId
                    for (i in it.itemList.indices) {
                        if (productName == it.itemList[i].productId) {
                            it.wishlist[i] = false
                            it.notifyItemChanged(i)
                        }
                    }
                }
            }
        }
    }


    /**
     * Category response. A non-empty list is shown behind an extra first entry named with the
     * all-products label, and onCategoryClicked treats position 0 as that entry. The all-products
     * load then starts whatever the response held, even null.
     */
    override fun acceptLog(items: List<CategoryItem>?, tag: String) {
        if (items != null) {
            categoryList = items
            if (categoryList.isNotEmpty() && isActive) {
                val modelArrayList = ArrayList<CategoryItem>()
                var label = ""
                // getString throws when the fragment is no longer attached; the label then falls
                // back to empty.
                label = try {
                    getString(R.string.home_header_text_all_product)
                } catch (ignored: Exception) {
                    ""
                }
                modelArrayList.add(CategoryItem(name = label))
                modelArrayList.addAll(items)
                categoryAdapter?.let {
                    it.items = modelArrayList
                    it.notifyDataSetChanged()
                }
            } else {
                // An empty list, or a response that arrives while paused, leaves the category
                // placeholder showing without its shimmer.
                showCategoryPlaceholder(false)
            }
        }
        products.clear()
        loadAllProducts()
    }


    /**
     * Position 0 is the entry added in acceptLog: it empties the child strip and lists all
     * products. Any other position fills the strip with the category's children and filters
     * products by the category's slug.
     */
    override fun onCategoryClicked(position: Int, category: CategoryItem) {
        hideFilterPanel()
        if (!isBusy) {
            findViewByIdCached(R.id.tvCateName)?.let {
                (it as TextView).text = category.name
            }
            productAdapter?.let {
                it.flagCheckChilds.clear()
                it.quantityAmount.clear()
                it.weigh.clear()
            }
            productAdapter?.let {
                it.hasPendingUpdate = false
            }
            pageNumber = 1
            totalPages = 0
            setLoading(true)
            if (position == 0) {
                showProductPlaceholder()
                if (childCategoryAdapter != null) {
                    childCategoryAdapter?.setItems(ArrayList())
                }
                products.clear()
                loadAllProducts()
            } else {
                if (category.items.isNotEmpty()) {
                    childCategoryAdapter?.let {
                        it.setItems(category.items)
                    }
                    childCategoryAdapter?.let {
                        it.selectedPosition = -1
                    }
                } else {
                    childCategoryAdapter?.let {
                        it.setItems(ArrayList())
                    }
                }
                categoryId = category.slug
                products.clear()
                showProductPlaceholder()
                loadProductsByCategory()
            }
        }
    }


    /**
     * Besides the isBusy flag, locks taps in both category adapters so the list cannot change
     * during a request.
     */
    fun setLoading(isLoading: Boolean) {
        isBusy = isLoading
        categoryAdapter?.clickLocked = isLoading
        childCategoryAdapter?.clickLocked = isLoading
    }


    /**
     * Remembers the product before asking the cart presenter whether a cart exists. The
     * presenter's later callbacks act on the row found through selectedProductId.
     */
    override fun onProductSelected(product: ProductResponse, position: Int) {
        hideFilterPanel()
        if (!isBusy) {
            setLoading(true)
            selectedProductId = product.productId
            cartHelper?.checkHasCart()
        }
    }


    /**
     * Product page callback. The page is appended, never replaces earlier pages, and the header is
     * always set to the all-products label, even when the request was a category listing.
     */
    override fun acceptList(items: List<ProductResponse>?, tag: String, total: Int, totalPages: Int) {
        this.totalPages = totalPages
        val logTag = CategoriesFragment::class.simpleName!!
        val logMessage = "total:$total"
        findViewByIdCached(R.id.tvCateName)?.let {
            val text = getString(R.string.home_header_text_all_product)
            (it as TextView).text = text
        }
        findViewByIdCached(R.id.tvTotalProduct)?.let {
            val text = total.toString()
            (it as TextView).text = text
        }
        // hasPendingUpdate is reset so refreshProductList rebinds with the grown list.
        if (items != null) {
            products.addAll(items)
        }
        productAdapter?.let {
            it.hasPendingUpdate = false
        }
        refreshProductList()
        hideCategoryPlaceholder()
        hideProductPlaceholder()
        findViewByIdCached(R.id.progressBarLoadMore)?.let {
            val show1 = (it as ProgressBar).visibility == View.VISIBLE
            if (show1) {
                hideLoadMoreProgress()
            }
        }
        loadSavedToken()
        hasLoadedSearchLog = true

        // Lets the host switch its header. The catch covers a host that is not a MainActivity.
        try {
            (activity as MainActivity).showAllProductsHeader()
        } catch (ignored: Exception) { }

        markMainActivityBusy()
        setLoading(false)
        if (shouldLogSearch) {
            com.facebook.appevents.AppEventsLogger.newLogger(
                categoriesView
                    .getRootView()
                    .context
            )
                .logEvent("searched")
            shouldLogSearch = false
        }
    }


    /**
     * Sends the quantity entered on a row to the cart presenter. The result comes back through the
     * cart callbacks that unlock the screen.
     */
    override fun onCartQuantityChanged(product: ProductResponse, quantity: Int) {
        hideFilterPanel()
        if (!isBusy) {
            setLoading(true)
            productActionHelper?.addProductWithQuantity(
                product.productId,
                quantity,
                product.personalizationType,
                true
            )
        }
    }


    /**
     * Shows the login question only while the Activity is alive. Its positive button, tag "Login",
     * launches LoginActivity for request 777 in onPositiveClick.
     */
    fun promptLogin() {
        val context = categoriesView.getRootView().context
        val isRunning =
            if (context is Activity) !(context.isFinishing || context.isDestroyed) else true
        if (isRunning) {
            val title = resources.getString(R.string.text_want_login)
            val title1 = resources.getString(R.string.btn_cancel)
            val title2 = resources.getString(R.string.btn_login)

            val confirmDialog = ConfirmDialog()
            val bundle = Bundle()
            bundle.putString("title", "")
            bundle.putString("message", title)
            bundle.putString("textBtnNegative", title1)
            bundle.putString("textBtnPositive", title2)
            bundle.putString("tag", "Login")
            confirmDialog.setArguments(bundle)
            confirmDialog.show(childFragmentManager, CategoriesFragment::class.java.name)
        }
    }


    /**
     * Request 888 comes back from DeliveryMethodActivity and request 777 from LoginActivity. A
     * resultCode of -1 is Activity.RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var reloadRequested = false
        if (requestCode == 888) {
            // Only a successful result whose "AGRUMENT2" extra equals "delivery" carries an
            // address in "AGRUMENT3".
            if (resultCode == -1 && data?.getStringExtra("AGRUMENT2") == "delivery") {
                selectedShippingAddress = data?.getParcelableExtra<Order>("AGRUMENT3")
                showLoadingDialog()
                val address = selectedShippingAddress
                if (address != null) {
                    val context = categoriesView.getRootView().context
                    // The chosen address is kept as Gson JSON under "shippingaddress", then the
                    // host's address view is refreshed before the cart is created.
                    val sharedPreferences =
                        context.getSharedPreferences("cpfreshmart" + "shippingaddress", 0)
                    val editor = sharedPreferences.edit()
                    editor.putString("shippingaddress", com.google.gson.Gson().toJson(address))
                    editor.commit()
                    try {
                        (activity as MainActivity).refreshDeliveryAddressView()
                    } catch (ignored: Exception) {
                    }
                    // pendingRefresh selects the path taken in onSwitchAddress. False here reopens
                    // MainActivity; true, set in onAddressSelected, re-syncs the selected
                    // product.
                    pendingRefresh = false
                    cartHelper?.createCart(address)
                }
            }
        } else if (requestCode == 777 && resultCode == -1 && data != null) {
            // After login, a true "AGRUMENT6" flag restarts MainActivity on "cate" to reload the
            // screen as a signed-in user.
            try {
                reloadRequested = data.getBooleanExtra("AGRUMENT6", false)
            } catch (ignored: Exception) {
            }
            if (reloadRequested) {
                openMainActivity("cate")
            }
        }
    }


    /**
     * The cached views belong to the destroyed hierarchy. Clearing the cache makes
     * findViewByIdCached look them up again in the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }


    /**
     * Order matters: the loading dialog and both presenters must exist before any request can call
     * back, the adapters before data arrives, and the category request comes last. Host clicks
     * stay disabled until an unwind path re-enables them.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val loadingText = resources.getString(R.string.text_loading)
        val tag = CategoriesFragment::class.simpleName!!
        val progressDialog = ProgressDialog()
        val progressArguments = Bundle()
        progressArguments.putString("title", loadingText)
        progressArguments.putString("tag", tag)
        progressDialog.setArguments(progressArguments)
        loadingDialog = progressDialog
        val activity = activity
        val viewContext = categoriesView.getRootView().context
        cartHelper = CartPresenter(
            activity,
            viewContext,
            categoriesView.getRootView(),
            this,
            childFragmentManager,
            CategoriesFragment::class.java.name
        )
        productActionHelper = CartPresenter2(
            categoriesView.getRootView().context,
            categoriesView.getRootView(),
            this,
            childFragmentManager,
            CategoriesFragment::class.java.name
        )
        // The category placeholder shows with its shimmer until a category or product response, or
        // reportWarning, hides it.
        showCategoryPlaceholder(true)
        findViewByIdCached(R.id.recyclerViewCategories)?.let {
            val itemRecyclerView = it as RecyclerView
            itemRecyclerView.layoutManager =
                LinearLayoutManager(context)
        }
        findViewByIdCached(R.id.recyclerViewCategories)?.let {
            val itemRecyclerView = it as RecyclerView
            // The RecyclerView comes from categoriesView, which outlives view recreation, so the
            // divider is added only once.
            if (itemRecyclerView.itemDecorationCount == 0) {
                itemRecyclerView.addItemDecoration(
                    DividerItemDecoration(
                        context,
                        1
                    )
                )
            }
        }
        categoryAdapter = CategoryAdapter(this)
        findViewByIdCached(R.id.recyclerViewCategories)?.let {
            val itemRecyclerView = it as RecyclerView
            itemRecyclerView.adapter = categoryAdapter
        }
        // Orientation 0 is horizontal, so child categories scroll sideways.
        val layoutManager =
            LinearLayoutManager(categoriesView.getRootView().context)
        layoutManager.setOrientation(0)
        findViewByIdCached(R.id.recyclerViewChildCategories)?.let {
            val itemRecyclerView = it as RecyclerView
            itemRecyclerView.layoutManager = layoutManager
        }
        childCategoryAdapter = ChildCategoryAdapter(this)
        findViewByIdCached(R.id.recyclerViewChildCategories)?.let {
            val itemRecyclerView = it as RecyclerView
            itemRecyclerView.adapter = childCategoryAdapter
        }
        val layoutManager2: RecyclerView.LayoutManager =
            GridLayoutManager(
                categoriesView.getRootView().context,
                2
            )
        layoutManager2.isAutoMeasureEnabled = false
        findViewByIdCached(R.id.recyclerViewProduct)?.let {
            val itemRecyclerView = it as RecyclerView
            itemRecyclerView.layoutManager = layoutManager2
        }
        // Store id read from preferences for the product adapter. A missing value or a failed read
        // gives "".
        val storePreferences =
            categoriesView.getRootView().context.getSharedPreferences("cpfreshmartstoreId", 0)
        val storeId = try {
            storePreferences.getString("storeId", "")!!
        } catch (ignored: Exception) {
            ""
        }
        productAdapter = ProductGridAdapter(
            this,
            storeId,
            activity
        )
        findViewByIdCached(R.id.recyclerViewProduct)?.let {
            val itemRecyclerView = it as RecyclerView
            itemRecyclerView.adapter = productAdapter
        }
        // Existing scroll listeners are cleared first, so a recreated view does not end up with
        // two load-more listeners on the same RecyclerView.
        findViewByIdCached(R.id.recyclerViewProduct)?.let {
            val listener1 = LoadMoreScrollListener(this)
            (it as RecyclerView).clearOnScrollListeners()
            (it as RecyclerView).addOnScrollListener(listener1)
        }
        findViewByIdCached(R.id.recyclerViewFilter)?.let {
            val itemRecyclerView = it as RecyclerView
            val filterLayoutManager =
                LinearLayoutManager(categoriesView.getRootView().context)
            itemRecyclerView.layoutManager = filterLayoutManager
        }
        val filterAdapter = FilterAdapter(this)
        findViewByIdCached(R.id.recyclerViewFilter)?.let {
            val itemRecyclerView = it as RecyclerView
            itemRecyclerView.adapter = filterAdapter
        }
        // Sort labels for the filter panel. onSortSelected receives one of these labels and its
        // index into the matching orderby and order arrays.
        val editedItem =
            resources.getStringArray(R.array.filter_product_name).toMutableList()
        filterAdapter.items = editedItem
        filterAdapter.notifyDataSetChanged()
        val stringList =
            resources.getStringArray(R.array.filter_product_name)
        val listString = stringList.toMutableList()
        (findViewByIdCached(R.id.tvFilter) as AppCompatTextView).text =
            listString[3]
        try {
            (activity as MainActivity).clickEnabled = false
        } catch (ignored: Exception) {
        }

        val apiConnection = ApiConnection(
            categoriesView.getRootView().context,
            "getCategoriesApi"
        )
        val context1 = categoriesView.getRootView().context
        val sharedPreferences =
            context1.getSharedPreferences("cpfreshmartlanguage", 0)
        // Category language from preferences, defaulting to "th".
        var language = ""
        try {
            language = sharedPreferences.getString("language", "th")!!
        } catch (ignored: Exception) {
        }
        val connected = apiConnection.isNetworkAvailable()
        if (connected) {
            val categoriesRequest =
                ApiServiceFactory(apiConnection.context, "https://api.store.example/wp-json/store/v2/", false, 0)
                    .createService()
                    .getCategoryList(language)
                    .subscribeOn(le.a_2.a())
                    .observeOn(ze.a_2.a)
            ye.a_2.a(
                categoriesRequest,
                ResponseMismatchErrorHandler(apiConnection, this),
                ItemsLoadHandler(apiConnection, this)
            )
        } else {
            // Offline: unwinds the placeholder shown above and re-enables host clicks.
            reportWarning(apiConnection.tag)
        }
        // The view's listener is set last, after all adapters and presenters exist.
        categoriesView.setListener(this)
    }


    /**
     * Locks the screen and asks the presenter to remove the product from the cart. Taps while busy
     * are ignored.
     */
    override fun onRemoveFromCartClicked(item: ProductResponse) {
        if (!isBusy) {
            setLoading(true)
            selectedProductId = item.productId
            productActionHelper?.removeProduct(selectedProductId)
        }
    }


    /**
     * Second page callback. Products are appended and the rows rebound only while the fragment is
     * active, so a page that arrives while paused is dropped. The placeholders and the lock are
     * cleared either way. Unlike acceptList, it leaves the header label and host clicks alone.
     */
    override fun acceptWindow(data: List<ProductResponse>?, total: Int, totalPages: Int) {
        this.totalPages = totalPages
        if (isActive) {
            findViewByIdCached(R.id.tvTotalProduct)?.let {
                val text = total.toString()
                (it as TextView).text = text
            }
            if (data != null) {
                products.addAll(data)
            }
            productAdapter?.let {
                it.hasPendingUpdate = false
            }
            refreshProductList()
        }
        hideCategoryPlaceholder()
        hideProductPlaceholder()
        findViewByIdCached(R.id.progressBarLoadMore)?.let {
            val show1 = (it as ProgressBar).visibility == View.VISIBLE
            if (show1) {
                hideLoadMoreProgress()
            }
        }
        setLoading(false)
    }


    /**
     * Confirm-dialog results by tag: "Login" starts sign-in, "OrderFail" restarts MainActivity,
     * and "ClearCart" asks the presenter for the orders with true, unless a request is already
     * running.
     */
    override fun onPositiveClick(tag: String) {
        if (tag == "Login") {
            startActivityForResult(
                LoginActivity.createIntent(
                    categoriesView.getRootView().context,
                    CategoriesFragment::class.simpleName!!,
                    "", ""
                ),
                777
            )
        } else if (tag == "OrderFail") {
            openMainActivity("")
        } else if (tag == "ClearCart") {
            showLoadingDialog()
            if (!isBusy) {
                setLoading(true)
                productActionHelper?.fetchOrders(true)
            }
        }
    }


    /**
     * Opens the weight picker for a product. Choices come from the last productWeights entry for
     * it. The preselected index is the option whose unit equals the quantity in the saved order,
     * and 0 is raised to 1. Example: units [0, 0.5, 1] with a saved 0.5 select 1; no saved item
     * gives 0.0, which matches 0 and becomes 1.
     */
    override fun onSelectWeightClicked(product: ProductResponse) {
        selectedProductId = product.productId
        for (i in productWeights.indices) {
            if (productWeights[i].groupId == product.productId) {
                weightOptions = productWeights[i].weights
            }
        }
        val list = ArrayList<String>()
        val context = categoriesView.getRootView().context
        val preferenceStore = PreferenceStore(context)
        var selectedWeight = 0.0
        val savedOrder = preferenceStore.getOrSaveOrder(null)
        if (savedOrder != null) {
            val itemCount = savedOrder.items.size
            for (j in 0 until itemCount) {
                if (savedOrder.items[j].productId == selectedProductId) {
                    selectedWeight = savedOrder.items[j].quantity
                }
            }
        }
        // Labels come in Thai when the stored language is "th" and in English otherwise.
        val currentLanguage = preferenceStore.getLanguage()
        var selectedIndex = 1
        var i = 0
        while (i < weightOptions.size) {
            if (selectedWeight == weightOptions[i].unit.toDouble()) {
                selectedIndex = i
            }
            if (currentLanguage == "th") {
                list.add(weightOptions[i].thai)
            } else {
                list.add(weightOptions[i].english)
            }
            i++
        }
        if (selectedIndex == 0) {
            selectedIndex++
        }
        val isRunning =
            if (categoriesView.getRootView().context is Activity) {
                val w4 = (categoriesView.getRootView().context as Activity)
                !(w4.isFinishing || w4.isDestroyed)
            } else {
                true
            }
        // The choice returns through onItemSelected with the picked index.
        if (isRunning) {
            val listSpinnerDialog = ListSpinnerDialog()
            val bundle = Bundle()
            bundle.putString("title", "")
            bundle.putBoolean("isShowSearch", false)
            bundle.putSerializable("item", list)
            bundle.putInt("selected", selectedIndex)
            bundle.putString("tag", "ProductWeight")
            listSpinnerDialog.setArguments(bundle)
            listSpinnerDialog.show(
                childFragmentManager,
                CheckOutActivity::class.java.name
            )
        }
    }


    /**
     * Cart is ready for checkout: unlock, then open delivery method selection. Its result arrives
     * in onActivityResult as request 888.
     */
    override fun onPaymentStarted() {
        setLoading(false)
        markMainActivityBusy()
        dismissLoadingDialog()
        startActivityForResult(
            DeliveryMethodActivity.createIntent(
                categoriesView.getRootView().context,
                "Cate"
            ),
            888
        )
    }


    /**
     * Opens the product detail screen and logs a "view_item" analytics event with an empty bundle.
     * Ignored while a request runs.
     */
    override fun onProductClicked(item: ProductResponse) {
        hideFilterPanel()
        if (!isBusy) {
            val id = item.productId
            val context = categoriesView.getRootView().context
            FirebaseAnalytics.getInstance(context)
                .logEvent("view_item", Bundle())
            startActivity(
                ProductDetailActivity.createIntent(
                    categoriesView.getRootView().context, id,
                    false
                )
            )
        }
    }


    /**
     * isFav is the row's current state, so true sends a remove and false sends a save. The result
     * arrives in acceptTail or acceptRole, and failures revert the row in logInfo, reportError or
     * reportWarning. Without a stored token the heart is cleared and the login prompt shown.
     */
    override fun onWishlistClicked(product: ProductResponse, isFav: Boolean) {
        hideFilterPanel()
        wishlistProductId = product.productId
        val context = categoriesView.getRootView().context
        var token = ""
        if (token.isEmpty()) {
            val preferences = context.getSharedPreferences("cpfreshmart" + "token", 0)
            try {
                token = preferences.getString("token", "")!!
            } catch (ignored: Exception) {
            }
        } else {
            val editor = context.getSharedPreferences("cpfreshmart" + "token", 0).edit()
            editor.putString("token", token)
            editor.commit()
        }
        if (token.isNotEmpty()) {
            val productName = wishlistProductId
            if (isFav) {
                val apiConnection = ApiConnection(
                    categoriesView.getRootView().context,
                    "removeWishListApi"
                )
                apiConnection.removeWishList(
                    categoriesView.getRootView(),
                    this, WishlistDeleteRequestModel(productName)
                )
            } else {
                val apiConnection = ApiConnection(
                    categoriesView.getRootView().context,
                    "saveWishListApi"
                )
                apiConnection.saveWishList(
                    categoriesView.getRootView(),
                    this, WishlistSaveRequestModel(productName)
                )
            }
        } else {
            setWishlistState(false)
            promptLogin()
        }
    }


    /**
     * Cart failure: unlock, stop the row spinner, and show the message with only an OK button. Its
     * tag, "OrderFail", restarts MainActivity in onPositiveClick.
     */
    override fun onPaymentError(message: String) {
        markMainActivityBusy()
        setLoading(false)
        dismissLoadingDialog()
        var selectIndex = -1
        for (i in products.indices) {
            if (products[i].productId == selectedProductId) {
                selectIndex = i
            }
        }
        if (selectIndex > -1) {
            productAdapter?.clearLoadingState(selectIndex, true)
        }
        val isRunning =
            if (categoriesView.getRootView().context is Activity) {
                val w4 = (categoriesView.getRootView().context as Activity)
                !(w4.isFinishing || w4.isDestroyed)
            } else {
                true
            }
        if (isRunning) {
            val title = resources.getString(R.string.btn_ok)
            val confirmDialog = ConfirmDialog()
            val bundle = Bundle()
            bundle.putString("title", "")
            bundle.putString("message", message)
            bundle.putString("textBtnNegative", "")
            bundle.putString("textBtnPositive", title)
            bundle.putString("tag", "OrderFail")
            confirmDialog.setArguments(bundle)
            confirmDialog.show(childFragmentManager, CategoriesFragment::class.java.name)
        }
    }


    /**
     * Successful wishlist removal: the row's heart is cleared.
     */
    override fun acceptTail(response: WishlistDeleteResponseModel?, tag: String) {
        setWishlistState(false)
        setLoading(false)
    }


    /**
     * Locks the screen and has the presenter load the selected product for the current store,
     * passing the arguments 0, null and 6 unchanged.
     */
    override fun showLoading() {
        setLoading(true)
        productActionHelper?.let { CartPresenter2.fetchProductOfStore(it, selectedProductId, 0, null, 6) }
    }


    override fun onCartLoaded(data: List<CartProductDetail>, itemsInOrder: List<CartProduct>) {
    }


    /**
     * Looks a view up once and caches it by id. A lookup that finds nothing is not kept as a hit
     * and is tried again next time. Returns null before the fragment has a view.
     */
    fun findViewByIdCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }


    override fun onSearchChanged(text: String, tag: String) {
    }


    fun hideFilterPanel() {
        findViewByIdCached(R.id.containerFilter)?.let {
            (it as CardView).visibility = View.GONE
        }
    }


    /**
     * Successful wishlist save: the row's heart is set.
     */
    override fun acceptRole(response: WishListAddResponse?, tag: String) {
        setWishlistState(true)
        setLoading(false)
    }


    /**
     * Stops the category shimmer if it runs and hides the category placeholder. Safe to call when
     * neither is showing.
     */
    fun hideCategoryPlaceholder() {
        findViewByIdCached(R.id.shimmerFrameLayout)?.let {
            val v2_ = it as ShimmerFrameLayout
            val isRunning = v2_.isShimmerStarted()
            if (isRunning) {
                v2_.stopShimmer()
            }
        }
        findViewByIdCached(R.id.placeHolderPage)?.let {
            (it as LinearLayout).visibility =
                View.GONE
        }
    }


    /**
     * Reverses showProductPlaceholder: stops the shimmer, shows the grid and hides the
     * placeholder.
     */
    fun hideProductPlaceholder() {
        findViewByIdCached(R.id.shimmerProduct)?.let {
            val v2_ = it as ShimmerFrameLayout
            val isRunning = v2_.isShimmerStarted()
            if (isRunning) {
                v2_.stopShimmer()
            }
        }
        findViewByIdCached(R.id.recyclerViewProduct)?.let {
            (it as RecyclerView)
                .visibility = View.VISIBLE
        }
        findViewByIdCached(R.id.placeHolderProduct)?.let {
            (it as ConstraintLayout)
                .visibility = View.GONE
        }
    }


    fun hideLoadMoreProgress() {
        findViewByIdCached(R.id.progressBarLoadMore)?.let {
            val show1 = it as ProgressBar
            show1.visibility = View.GONE
        }
    }


    /**
     * An empty or null argument opens MainActivity without an extra. NEW_TASK together with
     * CLEAR_TASK removes the current task, so this screen closes too.
     */
    fun openMainActivity(itemIndex: String?) {
        val intent: Intent = if (itemIndex.isNullOrEmpty()) {
            MainActivity.createIntent(
                categoriesView.getRootView().context
            )
        } else {
            MainActivity.createIntent(
                categoriesView.getRootView().context,
                itemIndex
            )
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }


    /**
     * The presenter reports that sign-in is needed: unwind, then show the login question.
     */
    override fun onRetry() {
        markMainActivityBusy()
        dismissLoadingDialog()
        promptLogin()
        setLoading(false)
    }


    /**
     * Re-queries page 1 with a new sort. orderBy and order are read from their arrays at the same
     * index, so index 0 pairs orderby[0] with order[0]. The query re-runs on whichever endpoint
     * last ran.
     */
    override fun onSortSelected(sortLabel: String, sortIndex: Int) {
        hideFilterPanel()
        if (!isBusy) {
            findViewByIdCached(R.id.tvFilter)?.let {
                (it as TextView).text = sortLabel
            }
            val arrayOrderBy =
                resources.getStringArray(R.array.filter_product_orderby)
            val arrayOrder =
                resources.getStringArray(R.array.filter_product_order)
            filterPosition = sortIndex
            pageNumber = 1
            totalPages = 0
            orderBy = arrayOrderBy[sortIndex]
            order = arrayOrder[filterPosition]
            products.clear()
            setLoading(true)
            showProductPlaceholder()
            if (useAllProductApi) {
                loadAllProducts()
            } else {
                loadProductsByCategory()
            }
        }
    }


    /**
     * Shows the shared dialog only when it is not already up and the fragment is active, so it is
     * never shown twice or while paused.
     */
    fun showLoadingDialog() {
        loadingDialog?.let {val showing = it.isDialogShowing
            if (!showing) {
                if (isActive) {
                    it.show(
                        childFragmentManager,
                        CategoriesFragment::class.java.name
                    )
                }
            }
        }
    }


    override fun onSwitchAddress() {
        if (pendingRefresh) {
            // The flag is reset before the fetch, so a later call falls back to the reopen path
            // unless onAddressSelected sets it again.
            pendingRefresh = false
            productActionHelper?.let { CartPresenter2.fetchProductOfStore(it, selectedProductId, 0, null, 6) }
        } else {
            // This path unwinds everything before restarting MainActivity on the "cate" screen.
            dismissLoadingDialog()
            markMainActivityBusy()
            setLoading(false)
            openMainActivity("cate")
        }
    }


    /**
     * The view wrapper is built here, before onCreateView returns its root, and survives view
     * recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoriesView = CategoriesViewImpl(layoutInflater)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = categoriesView.getRootView()


    /**
     * Unwinds any visible loading UI before the fragment is destroyed.
     */
    override fun onDestroy() {
        dismissLoadingDialog()
        hideCategoryPlaceholder()
        hideProductPlaceholder()
        hideLoadMoreProgress()
        super.onDestroy()
    }


    /**
     * isActive is cleared first so that show calls made by late callbacks become no-ops. The lock
     * is released so the screen is usable when the user returns.
     */
    override fun onPause() {
        isActive = false
        dismissLoadingDialog()
        hideCategoryPlaceholder()
        hideProductPlaceholder()
        hideLoadMoreProgress()
        markMainActivityBusy()
        setLoading(false)
        super.onPause()
    }


    /**
     * The cart may have changed on other screens, so the rows are rebuilt from the saved order on
     * every resume. The token and badge are only re-checked after the first product page.
     */
    override fun onResume() {
        super.onResume()
        isActive = true
        if (hasLoadedSearchLog) {
            loadSavedToken()
        }
        refreshProductList()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }


    /**
     * Sets isActive before the fragment becomes visible again, in case onResume has not yet run.
     */
    override fun onStart() {
        isActive = true
        super.onStart()
    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }


    /**
     * Shows the category placeholder while active. The shimmer starts only when asked for and not
     * already running.
     */
    fun showCategoryPlaceholder(isShimmerEffect: Boolean) {
        if (isActive) {
            findViewByIdCached(R.id.placeHolderPage)?.let {
                (it as LinearLayout).visibility =
                    View.VISIBLE
            }
            if (isShimmerEffect && findViewByIdCached(R.id.shimmerFrameLayout) != null) {
                val value = findViewByIdCached(R.id.shimmerFrameLayout)
                if (!(value as ShimmerFrameLayout?)!!.isShimmerStarted()) {
                    findViewByIdCached(R.id.shimmerFrameLayout)?.let {
                        (it as ShimmerFrameLayout).startShimmer()
                    }
                }
            }
        }
    }


    /**
     * Quantity steps only close the filter panel here. The cart change goes through
     * onCartQuantityChanged.
     */
    override fun onQuantityIncreased(item: ProductResponse, position: Int) { hideFilterPanel() }


    /**
     * Hides the grid behind a shimmering placeholder while a page loads. Does nothing while
     * paused, so a late call cannot cover the grid.
     */
    fun showProductPlaceholder() {
        if (isActive) {
            findViewByIdCached(R.id.placeHolderProduct)?.let {
                (it as ConstraintLayout).visibility =
                    View.VISIBLE
            }
            findViewByIdCached(R.id.recyclerViewProduct)?.let {
                (it as RecyclerView).visibility =
                    View.GONE
            }
            findViewByIdCached(R.id.shimmerProduct)?.let {
                (it as ShimmerFrameLayout).startShimmer()
            }
        }
    }


    override fun onQuantityDecreased(item: ProductResponse, position: Int) { hideFilterPanel() }


    override fun onNegativeClick(tag: String) {
    }


    /**
     * Any change to checkout availability reloads the selected product with the same arguments as
     * showLoading.
     */
    override fun onCheckoutEnabled(isChanged: Boolean) {
        productActionHelper?.let { CartPresenter2.fetchProductOfStore(it, selectedProductId, 0, null, 6) }
    }


    override fun onCloseClick(tag: String) {
    }


    /**
     * An address picked in-app sets pendingRefresh, so the onSwitchAddress that follows createCart
     * re-syncs the selected product instead of restarting MainActivity.
     */
    override fun onAddressSelected(
        dataModel: Order,
        shippingType: String,
        shippingName: String
    ) {
        pendingRefresh = true
        setLoading(false)
        markMainActivityBusy()
        selectedShippingAddress = dataModel
        cartHelper?.createCart(dataModel)
    }

}
