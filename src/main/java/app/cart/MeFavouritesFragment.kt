/*
 * Shows the user's wishlist as a two-column grid, loads it page by page from a remote service, and
 * lets each row be opened, removed from the wishlist, or added to the cart by count or by weight.
 * A page request from loadWishList comes back in acceptFilter, which merges it into wishItems;
 * refreshAdapterData then rebuilds the adapter's parallel per-row lists, taking quantities from
 * the order saved in PreferenceStore. Row actions arrive through FavouritesListener and are passed
 * to the two presenters, whose callbacks dismiss the loading dialog, update one row or open a
 * dialog. Those callbacks find their row through selectedProductId, so it must be set before each
 * presenter call. Confirm dialogs are routed back by their tag string, and the delivery screen
 * returns its address through onActivityResult with request code 888.
 */
package app.cart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiConnection
import app.api.ApiServiceFactory
import app.api.ErrorSnackbarHandler2
import app.api.ResponseDispatcherE
import app.api.ViewMessageUtils
import app.callback.EventFilterSink
import app.callback.FileTailSink
import app.cart2.CartPresenter
import app.cart2.CartScreen
import app.cart4.CartPresenter2
import app.cart4.CartView
import app.checkout.model.CartProduct
import app.checkout.model.WishlistDeleteRequestModel
import app.coupon3.ConfirmDialog
import app.coupon3.ListSpinnerDialog
import app.coupon3.ProgressDialog
import app.favourites.view.FavouritesView
import app.favourites.view.FavouritesViewImpl
import app.image.PreferenceStore
import app.image.SnackbarHelper
import app.model.singleton.SingletonWishListResponseModel
import app.model2.Order
import app.model2.ProductWeight
import app.model3.SingleProductOfStoreResponseModel
import app.model3.UnitPricingMeasure
import app.model3.WishlistItem as WishListItem
import app.model3.CartData as WishListResponse
import app.model3.WishlistDeleteResponseModel
import com.priravio.cpfreshmart.R
import com.priravio.cpfreshmart.controller.checkout.CheckOutActivity
import com.priravio.cpfreshmart.controller.deliverymethod.DeliveryMethodActivity
import com.priravio.cpfreshmart.controller.login.LoginActivity
import com.priravio.cpfreshmart.controller.main.MainActivity
import com.priravio.cpfreshmart.controller.productdetail.ProductDetailActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.analytics.FirebaseAnalytics

class MeFavouritesFragment : Fragment(), FavouritesView.FavouritesListener, EventFilterSink, FileTailSink, ConfirmDialog.ConfirmDialogListener, CartScreen, CartView, ListSpinnerDialog.ListSpinnerListener {
    /**
     * View returned from onCreateView; it comes from meFavouritesView, so it only exists after
     * onCreate has run.
     */
    private var rootView: View? = null
    private var adapter: ProductAdapter? = null
    /**
     * Last non-null page response seen by acceptFilter; each page replaces it rather than being
     * merged into it.
     */
    @JvmField var wishList: WishListResponse? = null
    @JvmField var isPending = false
    @JvmField var retryCount = 0
    /**
     * Set in onCreate; every getView() call below relies on that having happened first.
     */
    private lateinit var meFavouritesView: FavouritesView
    /**
     * Created in onViewCreated; the show and dismiss helpers check isDialogShowing, so repeated
     * calls neither stack nor fail.
     */
    private var loadingDialog: ProgressDialog? = null
    /**
     * Address used for createCart; set by onAddressSelected or the delivery result, and cleared
     * when the user declines the default shipping.
     */
    private var selectedShippingAddress: Order? = null
    /**
     * Used here for checkHasCart and createCart; cartPresenter handles product, weight, removal
     * and order calls.
     */
    private var checkoutHelper: CartPresenter? = null
    private var cartPresenter: CartPresenter2? = null
    /**
     * Set by onItemMoved so that the next onOrderSummary only caches the weight list and leaves
     * the row unchanged.
     */
    private var skipNextWeightUpdate = false
    /**
     * True between onAddressSelected and the next onSwitchAddress; it makes onSwitchAddress
     * re-fetch the product instead of reloading the whole wishlist.
     */
    private var awaitingShippingSelection = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreateView ignores its inflater and container and just hands back whatever this view
        // object holds.
        meFavouritesView = FavouritesViewImpl(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = meFavouritesView.getView()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress dialog is configured only through its arguments bundle, using the title and
        // tag keys.
        val strLoading = resources.getString(R.string.text_loading)
        val tag = MeFavouritesFragment::class.simpleName!!
        loadingDialog = ProgressDialog()
        val loadingDi = Bundle()
        loadingDi.putString("title", strLoading)
        loadingDi.putString("tag", tag)
        loadingDialog!!.setArguments(loadingDi)
        // Both presenters get this fragment as their callback target and childFragmentManager for
        // their own dialogs, and they need the inflated view, so they are built here rather than
        // in onCreate.
        checkoutHelper = CartPresenter(activity, meFavouritesView.getView().context, meFavouritesView.getView(), this, childFragmentManager, MeFavouritesFragment::class.java.name)
        cartPresenter = CartPresenter2(meFavouritesView.getView().context, meFavouritesView.getView(), this, childFragmentManager, MeFavouritesFragment::class.java.name)
        // Two spans and orientation 1, which is RecyclerView.VERTICAL, not reversed.
        val linearLayoutManager = GridLayoutManager(rootView?.context, 2, 1, false)
        linearLayoutManager.isAutoMeasureEnabled = false
        // Each lookup is null-safe, so a layout without this id leaves the list unconfigured
        // without an error.
        this.view?.findViewById<View>(R.id.recyclerViewFavourites)?.let {
            (it as RecyclerView).setLayoutManager(linearLayoutManager)
        }
        adapter = ProductAdapter(this@MeFavouritesFragment, activity)
        this.view?.findViewById<View>(R.id.recyclerViewFavourites)?.let {
            (it as RecyclerView).setAdapter(adapter)
        }
        this.view?.findViewById<View>(R.id.recyclerViewFavourites)?.let {
            (it as RecyclerView).addOnScrollListener(LoadMoreScrollListener(this@MeFavouritesFragment))
        }
        // The listener is attached last, so row callbacks only arrive once the adapter and both
        // presenters exist.
        meFavouritesView.setListener(this@MeFavouritesFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Like onPause, this calls logOut, which only resets the UI: the dialog, the placeholders
        // and the pending row.
        logOut()
        super.onDestroy()
    }

    override fun onPause() {
        logOut()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after the super call also drops whatever super wrote, so a re-created fragment
        // gets nothing back from this bundle.
        outState.clear()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * Dispatches on the dialog's tag. Login, OrderFail and ClearCart match the tags set where
     * those dialogs are shown below, and an unknown tag does nothing.
     */
    override fun onPositiveClick(tag: String) {
        if (tag == "Login") {
            // Shares request code 888 with openDeliveryMethod; onActivityResult tells the two
            // apart only by the AGRUMENT2 extra being "delivery".
            startActivityForResult(LoginActivity.createIntent(meFavouritesView.getView().context, ProductDetailActivity::class.simpleName!!, "", ""), 888)
        } else if (tag == "OrderFail") {
            startActivity(MainActivity.createIntent(meFavouritesView.getView().context).also {
                // NEW_TASK together with CLEAR_TASK empties the current task, so MainActivity
                // starts as its only activity.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            })
        } else if (tag == "ClearCart") {
            // The loading dialog stays up until a presenter callback dismisses it.
            showLoadingDialog()
            cartPresenter?.fetchOrders(true)
        } else if (tag == "UseDefaultShipping") {
            showLoadingDialog()
            // With no stored address, only the loading dialog appears and no cart is created.
            selectedShippingAddress?.let {
                checkoutHelper?.createCart(it)
            }
        }
    }

    override fun onNegativeClick(tag: String) {
        if (tag == "UseDefaultShipping") {
            // Dropping the address means the next cart is built from whatever the delivery screen
            // returns.
            selectedShippingAddress = null
            openDeliveryMethod()
        }
    }

    override fun onCloseClick(tag: String) {}
    /**
     * Resets the UI only: it dismisses the dialog, hides the shimmer and load-more views and
     * redraws the pending row.
     */
    private fun logOut() {
        dismissLoadingDialog()
        hideShimmerPlaceholder()
        hideLoadMore()
        clearPendingProduct()
    }

    /**
     * Scans for the row of selectedProductId, keeping the last match if ids repeat; -1 (not found)
     * skips the adapter update.
     */
    override fun hideLoading() {
        var posProduct = -1
        for (i in wishItems!!.indices) {
            if (wishItems!![i].product.id == selectedProductId) {
                posProduct = i
            }
        }
        if (posProduct > -1) {
            adapter?.clearLoadingPosition(posProduct, true)
        }
        dismissLoadingDialog()
    }

    override fun showLoading() {
        // Shows nothing itself; it asks cartPresenter to fetch the selected product's store data
        // again.
        cartPresenter?.fetchProductOfStore(selectedProductId)
    }

    override fun onSearchChanged(text: String, tag: String) {}
    /**
     * The hasCart flag is ignored, so both outcomes lead to the same product fetch.
     */
    override fun onCheckoutEnabled(hasCart: Boolean) {
        cartPresenter?.fetchProductOfStore(selectedProductId)
    }

    override fun onCartLoaded(data: List<SingleProductOfStoreResponseModel>, itemsInOrder: List<CartProduct>) {}
    /**
     * Once payment starts, the delivery method screen opens; its answer comes back through
     * onActivityResult.
     */
    override fun onPaymentStarted() {
        dismissLoadingDialog()
        openDeliveryMethod()
    }

    /**
     * Clears the selected row's spinner, then shows an OK-only dialog tagged OrderFail, whose
     * positive click restarts MainActivity in a fresh task.
     */
    override fun onPaymentError(message: String) {
        dismissLoadingDialog()
        var posProduct = -1
        for (i in wishItems!!.indices) {
            if (wishItems!![i].product.id == selectedProductId) {
                posProduct = i
            }
        }
        if (posProduct > -1) {
            adapter?.clearLoadingPosition(posProduct, true)
        }
        // A DialogFragment can't be shown on a finishing or destroyed activity; every dialog in
        // this class has the same guard.
        if (meFavouritesView.getView().context is Activity) {
            if ((meFavouritesView.getView().context as Activity).isFinishing || (meFavouritesView.getView().context as Activity).isDestroyed) {
                return
            }
        }
        val textOK = resources.getString(R.string.btn_ok)
        val confirmDialog = ConfirmDialog()
        val bundle = Bundle()
        bundle.putString("title", "")
        bundle.putString("message", message)
        bundle.putString("textBtnNegative", "")
        bundle.putString("textBtnPositive", textOK)
        bundle.putString("tag", "OrderFail")
        confirmDialog.arguments = bundle
        confirmDialog.show(childFragmentManager, MeFavouritesFragment::class.java.name)
    }

    /**
     * Rebuilds the rows from the saved order, then refreshes the cart badge. The host must be
     * MainActivity, or the cast throws ClassCastException.
     */
    override fun onLoadingFinished() {
        dismissLoadingDialog()
        refreshAdapterData()
        (activity as MainActivity).updateCartBadge(true)
    }

    /**
     * Replaces any retry with the login prompt; its positive button opens LoginActivity.
     */
    override fun onRetry() {
        dismissLoadingDialog()
        showLoginRequiredDialog()
    }

    /**
     * Same follow-up as onLoadingFinished: the rows are re-read from the saved order and the badge
     * is refreshed.
     */
    override fun onCartCleared() {
        dismissLoadingDialog()
        refreshAdapterData()
        (activity as MainActivity).updateCartBadge(true)
    }

    override fun onItemIncreased(item: WishListItem, position: Int) {}
    /**
     * Logs a view_item analytics event with an empty parameter bundle, then opens the product
     * detail screen for the row's product.
     */
    override fun onItemDeleted(item: WishListItem) {
        val productId = item.product.id
        val firebaseAnalytics = FirebaseAnalytics.getInstance(meFavouritesView.getView().context)
        firebaseAnalytics.logEvent("view_item", Bundle())
        startActivity(ProductDetailActivity.createIntent(meFavouritesView.getView().context, productId, false))
    }

    /**
     * Fetches the product for this row position with skipNextWeightUpdate set, so the resulting
     * onOrderSummary leaves the row as it is.
     */
    override fun onItemMoved(item: WishListItem, position: Int) {
        skipNextWeightUpdate = true
        selectedProductId = item.product.id
        cartPresenter?.fetchProductOfStore(selectedProductId, position)
    }

    /**
     * Sends a wishlist delete for the product. pendingProductId remembers it so
     * clearPendingProduct can redraw that row, and the delete response type matches acceptTail,
     * which reloads from page 1.
     */
    override fun onItemTapped(wishListItem: WishListItem) {
        val p_id = wishListItem.product.id
        pendingProductId = p_id
        val apiConnection = ApiConnection(meFavouritesView.getView().context, "removeWishListApi")
        apiConnection.removeWishList(meFavouritesView.getView(), this@MeFavouritesFragment, WishlistDeleteRequestModel(p_id))
    }

    /**
     * Resets the row to its unselected state, then asks cartPresenter to remove the product from
     * the cart; an id that is not found passes -1 as the position.
     */
    override fun onItemFavouriteToggled(wishListItem: WishListItem) {
        selectedProductId = wishListItem.product.id
        var posProduct = -1
        for (i in wishItems!!.indices) {
            if (wishItems!![i].product.id == wishListItem.product.id) {
                posProduct = i
            }
        }
        adapter?.resetItems(false, posProduct)
        cartPresenter?.removeProduct(wishListItem.product.id)
    }

    /**
     * Sets the row first because the CartScreen callbacks that answer checkHasCart use
     * selectedProductId.
     */
    override fun onItemCheckedChanged(item: WishListItem, position: Int) {
        selectedProductId = item.product.id
        checkoutHelper?.checkHasCart()
    }

    /**
     * Raises awaitingShippingSelection so that the onSwitchAddress after this cart creation
     * re-fetches the product.
     */
    override fun onAddressSelected(dataModel: Order, shippingType: String, shippingName: String) {
        awaitingShippingSelection = true
        selectedShippingAddress = dataModel
        checkoutHelper?.createCart(dataModel)
    }

    override fun onProductAdded(quantity: Int, productId: String, groupId: Int) {}
    /**
     * Page 1 replaces the list and later pages append to it: 10 items on page 1 and 4 on page 2
     * give 14 rows. An empty page keeps the current rows, and a null model still updates the empty
     * and list containers.
     */
    override fun acceptFilter(model: WishListResponse?, tag: String) {
        hideShimmerPlaceholder()
        hideLoadMore()
        if (page == 1) {
            wishItems!!.clear()
        }
        if (model != null) {
            wishList = model
            if (model.wishList.isNotEmpty()) {
                SingletonWishListResponseModel.getInstance()?.setResponseModel(model)
                wishItems!!.addAll(model.wishList)
                // Setting hasSelection to false forces refreshAdapterData to take the full rebuild
                // branch, so the appended rows reach the adapter.
                adapter?.hasSelection = false
                refreshAdapterData()
            } else {
                // An empty page stores an empty response in the singleton, even after earlier
                // pages filled it.
                SingletonWishListResponseModel.getInstance()?.setResponseModel(WishListResponse())
            }
        }
        // Chooses between the list and the empty-state view from the merged list, not from this
        // page alone.
        if (wishItems!!.isEmpty()) {
            view?.findViewById<View>(R.id.containerListWishList)?.let {
                (it as LinearLayout).visibility = View.GONE
            }
            view?.findViewById<View>(R.id.containerEmptyData)?.let {
                (it as LinearLayout).visibility = View.VISIBLE
            }
        } else {
            view?.findViewById<View>(R.id.containerListWishList)?.let {
                (it as LinearLayout).visibility = View.VISIBLE
            }
            view?.findViewById<View>(R.id.containerEmptyData)?.let {
                (it as LinearLayout).visibility = View.GONE
            }
        }
    }

    private fun hideLoadMore() {
        view?.findViewById<View>(R.id.progressBarLoadMore)?.let {
            (it as ProgressBar).visibility = View.GONE
        }
    }

    /**
     * Always resets the loading UI; only a failed wishlist delete (tag authDeleteWishList) also
     * redraws the pending row and asks the user to log in.
     */
    override fun logInfo(message: String, tag: String) {
        hideShimmerPlaceholder()
        hideLoadMore()
        dismissLoadingDialog()
        if (tag == "authDeleteWishList") {
            clearPendingProduct()
            showLoginRequiredDialog()
        }
    }

    /**
     * Also called from loadWishList when offline, with tag getWishListApi, in which case it only
     * resets the loading UI.
     */
    override fun reportWarning(tag: String) {
        hideShimmerPlaceholder()
        hideLoadMore()
        dismissLoadingDialog()
        if (tag == "authDeleteWishList") {
            clearPendingProduct()
        }
    }

    /**
     * Resets the loading UI only; wishItems and the page number stay as they were.
     */
    override fun reportError(error: Throwable?, tag: String) {
        dismissLoadingDialog()
        hideShimmerPlaceholder()
        hideLoadMore()
    }

    /**
     * After a delete, shows the shimmer and reloads from page 1; page = 1 makes acceptFilter clear
     * the old rows first.
     */
    override fun acceptTail(model: WishlistDeleteResponseModel?, tag: String) {
        clearPendingProduct()
        showShimmerPlaceholder()
        page = 1
        loadWishList()
    }

    private fun openDeliveryMethod() {
        startActivityForResult(DeliveryMethodActivity.createIntent(meFavouritesView.getView().context, "FlashSale"), 888)
    }

    /**
     * Acts only on request 888 with RESULT_OK and AGRUMENT2 equal to "delivery". It reads the
     * Order from AGRUMENT3, stores it as JSON, refreshes the host's address view and creates the
     * cart.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 888) {
            if (resultCode == Activity.RESULT_OK) {
                val kind = data?.getStringExtra("AGRUMENT2")
                if ("delivery" == kind) {
                    selectedShippingAddress = data?.getParcelableExtra<Order>("AGRUMENT3")
                    showLoadingDialog()
                    if (selectedShippingAddress != null) {
                        // Preferences file "grocery" + "shippingaddress", key "shippingaddress";
                        // the Order is serialized with Gson.
                        val sharedPrefs = meFavouritesView.getView().context.getSharedPreferences("grocery" + "shippingaddress", Context.MODE_PRIVATE)
                        val prefsEditor = sharedPrefs.edit()
                        val json = com.google.gson.Gson().toJson(selectedShippingAddress)
                        // commit() writes synchronously, so the address is on disk before
                        // createCart runs.
                        prefsEditor.putString("shippingaddress", json).commit()
                        // Any exception from the cast or the refresh is swallowed, so cart
                        // creation still goes ahead.
                        try {
                            (activity as MainActivity).refreshDeliveryAddressView()
                        } catch (e: Exception) {
                        }
                        // Cleared so that the next onSwitchAddress takes the reload branch instead
                        // of re-fetching the product.
                        awaitingShippingSelection = false
                        checkoutHelper?.createCart(selectedShippingAddress!!)
                    }
                }
            }
        }
    }

    /**
     * With a pending address selection, this only re-fetches the selected product; otherwise it
     * reloads the wishlist from page 1 behind the shimmer.
     */
    override fun onSwitchAddress() {
        if (awaitingShippingSelection) {
            awaitingShippingSelection = false
            cartPresenter?.fetchProductOfStore(selectedProductId)
        } else {
            dismissLoadingDialog()
            showShimmerPlaceholder()
            page = 1
            loadWishList()
        }
    }

    /**
     * Does nothing when the dialog is already showing or the activity is going away.
     */
    private fun showLoadingDialog() {
        if (loadingDialog != null && !loadingDialog!!.isDialogShowing) {
            if (meFavouritesView.getView().context is Activity) {
                if ((meFavouritesView.getView().context as Activity).isFinishing || (meFavouritesView.getView().context as Activity).isDestroyed) {
                    return
                }
            }
            loadingDialog!!.show(childFragmentManager, MeFavouritesFragment::class.java.name)
        }
    }

    /**
     * Requests page `page` with 10 items per page, both sent as strings, together with the stored
     * token. The request is subscribed with an error handler and a response dispatcher, each given
     * this fragment as its callback target.
     */
    fun loadWishList() {
        val apiConnection = ApiConnection(meFavouritesView.getView().context, "getWishListApi")
        val anchorView = meFavouritesView.getView()
        val perPage = "" + 10
        val pageNumber = "" + page
        // When offline, a network warning appears in the view and reportWarning clears the
        // placeholders, so no shimmer is left running.
        if (apiConnection.isNetworkConnected()) {
            val request = ApiServiceFactory(apiConnection.context, "https://api.grocery.example/wp-json/grocery/v2/", false, 0).create()
                .getWishlist(apiConnection.getToken(), perPage, pageNumber)
                .subscribeOn(le.a_2.a())
                .observeOn(ze.a_2.a)
            ye.a_2.a(request, ErrorSnackbarHandler2(apiConnection, anchorView, this), ResponseDispatcherE(apiConnection, this))
        } else {
            ViewMessageUtils.showStringInView(apiConnection.context, R.string.warning_text_network_connecting_failed,
                "context.resources.getStr\u2026etwork_connecting_failed)", SnackbarHelper.Companion, anchorView)
            reportWarning(apiConnection.tag)
        }
    }

    /**
     * Hides the list behind the placeholder and starts the shimmer only if it isn't already
     * running, so repeated calls don't restart it.
     */
    fun showShimmerPlaceholder() {
        view?.findViewById<View>(R.id.placeHolder)?.let {
            (it as ConstraintLayout).visibility = View.VISIBLE
        }
        view?.findViewById<View>(R.id.containerListWishList)?.let {
            (it as LinearLayout).visibility = View.GONE
        }
        val shimmerFrameLayout = view?.findViewById<View>(R.id.shimmer) as ShimmerFrameLayout?
        if (shimmerFrameLayout != null && !shimmerFrameLayout.isShimmerStarted()) {
            shimmerFrameLayout.startShimmer()
        }
    }

    /**
     * The reverse of showShimmerPlaceholder; the shimmer is stopped only if it was started.
     */
    private fun hideShimmerPlaceholder() {
        view?.findViewById<View>(R.id.placeHolder)?.let {
            (it as ConstraintLayout).visibility = View.GONE
        }
        view?.findViewById<View>(R.id.containerListWishList)?.let {
            (it as LinearLayout).visibility = View.VISIBLE
        }
        val shimmerFrameLayout = view?.findViewById<View>(R.id.shimmer) as ShimmerFrameLayout?
        if (shimmerFrameLayout != null && shimmerFrameLayout.isShimmerStarted()) {
            shimmerFrameLayout.stopShimmer()
        }
    }

    /**
     * 1-based page number; it is set to 1 before every full reload so that acceptFilter clears the
     * old rows.
     */
    @JvmField var page = 1
    /**
     * All rows loaded so far across pages; after a full refresh their order matches the adapter
     * positions.
     */
    private var wishItems: MutableList<WishListItem> = ArrayList()
    /**
     * Product that the current presenter round-trip concerns; the callbacks find its row by
     * scanning wishItems for this id.
     */
    private var selectedProductId = ""
    /**
     * Set in onItemTapped; while it is empty, clearPendingProduct does nothing.
     */
    private var pendingProductId = ""
    /**
     * Grows by one entry per onOrderSummary and can hold repeats for one product; onItemSelected
     * uses the last match by groupId.
     */
    private var weightSelections: MutableList<ProductWeight> = ArrayList()
    /**
     * Choices behind the open weight dialog; the dialog's selectedPos indexes into this list.
     */
    private var weightOptions: List<UnitPricingMeasure> = ArrayList()
    /**
     * Builds parallel per-row lists with defaults of count 1, weight 0.1 and unselected, then
     * overrides them from the saved order. For example, favourites A, B, C with B saved as SKU W
     * 0.5 and C as 2 give amounts [1,1,2], weights [0.1,0.5,0.1] and selected [false,true,true].
     */
    private fun refreshAdapterData() {
        val listAmount = ArrayList<Int>()
        val listAmountWeight = ArrayList<Double>()
        val listCheck = ArrayList<Boolean>()
        for (item in wishItems!!) {
            listAmount.add(1)
            listAmountWeight.add(0.1)
        }
        val preferenceStore = PreferenceStore(meFavouritesView.getView().context)
        val orderData = preferenceStore.getOrSaveOrder(null)
        // Take over the quantities of favourites that are already in the saved order
        if (orderData != null) {
            for (i in wishItems!!.indices) {
                val item = wishItems!![i]
                var add = false
                for (j in orderData.items.indices) {
                    val itemOrder = orderData.items[j]
                    if (item.product.id == itemOrder.productId) {
                        add = true
                        // A row with SKU "W" keeps its Double quantity in the weights list; every
                        // other row keeps an Int count in amounts.
                        if (itemOrder.stockKeepingUnit == "W") {
                            var quantity = 0.1
                            try {
                                quantity = itemOrder.quantity
                            } catch (e: Exception) {
                            }
                            listAmountWeight[i] = quantity
                        } else {
                            var quantity = 1
                            try {
                                // toInt truncates, so a stored 2.7 becomes a count of 2.
                                quantity = Integer.valueOf(itemOrder.quantity.toInt())
                            } catch (e: Exception) {
                            }
                            listAmount[i] = quantity
                        }
                    }
                }
                listCheck.add(add)
            }
        }
        // Without a saved order listCheck is still empty: every row gets an unselected flag.
        for (i in listCheck.size until wishItems!!.size) {
            listCheck.add(false)
        }
        var hasSelection = false
        // If the adapter is null the exception is caught and hasSelection stays false;
        // adapter?.let then does nothing anyway.
        try {
            hasSelection = adapter!!.hasSelection
        } catch (e: Exception) {
        }
        // Once rows are in place, only the per-row values are replaced. Otherwise products,
        // values, ids and text watchers are all rebuilt from wishItems.
        if (hasSelection) {
            adapter?.let {
                it.amounts = listAmount
                it.weights = listAmountWeight
                it.selected = listCheck
                it.notifyDataSetChanged()
            }
        } else {
            adapter?.let {
                // hasSelection only turns true once there are rows, so an empty list keeps taking
                // the full rebuild branch.
                if (wishItems!!.isNotEmpty()) {
                    it.hasSelection = true
                }
                it.products.clear()
                it.products.addAll(wishItems!!)
                it.selected = listCheck
                it.amounts.clear()
                it.amounts.addAll(listAmount)
                it.weights = listAmountWeight
                // Pads productIds with one 0 for each item that has no entry yet, so every row has one.
                for (i in it.productIds.size until wishItems!!.size) {
                    it.productIds.add(0)
                }
                // Each row gets a fresh AmountTextWatcher, replacing the old ones, so there is
                // exactly one watcher per row.
                it.watchers.clear()
                val sizeW = wishItems!!.size
                for (i in 0 until sizeW) {
                    it.watchers.add(ProductAdapter.AmountTextWatcher())
                }
                it.notifyDataSetChanged()
            }
        }
    }

    /**
     * Resets wishListPosition to -1 and redraws every adapter row whose product matches the
     * pending id.
     */
    private fun clearPendingProduct() {
        if (pendingProductId!!.length > 0) {
            adapter?.let {
                it.wishListPosition = -1
                for (i in it.products.indices) {
                    if (pendingProductId == it.products[i].product.id) {
                        it.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    /**
     * Shows a Cancel/Login dialog tagged Login; its positive click opens LoginActivity with
     * request code 888.
     */
    private fun showLoginRequiredDialog() {
        if (meFavouritesView.getView().context is Activity) {
            if ((meFavouritesView.getView().context as Activity).isFinishing || (meFavouritesView.getView().context as Activity).isDestroyed) {
                return
            }
        }
        val message = resources.getString(R.string.text_want_login)
        val textCancel = resources.getString(R.string.btn_cancel)
        val textLogin = resources.getString(R.string.btn_login)
        val confirmDialog = ConfirmDialog()
        val bundle = Bundle()
        bundle.putString("title", "")
        bundle.putString("message", message)
        bundle.putString("textBtnNegative", textCancel)
        bundle.putString("textBtnPositive", textLogin)
        bundle.putString("tag", "Login")
        confirmDialog.arguments = bundle
        confirmDialog.show(childFragmentManager, MeFavouritesFragment::class.java.name)
    }

    private fun dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog!!.isDialogShowing) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Finds this product's cached weight options and its saved quantity, builds labels in Thai
     * when the language is "th" and in English otherwise, then preselects the option whose unit
     * equals the saved quantity. With units [0, 0.5, 1.0] and 0.5 saved, selectedPos is 1.
     */
    override fun onItemSelected(item: WishListItem) {
        selectedProductId = item.product.id
        weightOptions = ArrayList()
        for (j in weightSelections.indices) {
            if (selectedProductId == weightSelections[j].groupId) {
                weightOptions = weightSelections[j].weights
            }
        }
        val options = ArrayList<String?>()
        var selectedWeight = 0.0
        // With no matching unit, the dialog opens on index 1.
        var selectedPos = 1
        val preferenceStore = PreferenceStore(meFavouritesView.getView().context)
        val orderData = preferenceStore.getOrSaveOrder(null)
        if (orderData != null) {
            for (i in 0 until orderData.items.size) {
                if (orderData.items[i].productId == selectedProductId) {
                    selectedWeight = orderData.items[i].quantity
                }
            }
        }
        val language = preferenceStore.language
        for (i in weightOptions.indices) {
            if (selectedWeight == weightOptions[i].unit.toDouble()) {
                selectedPos = i
            }
            options.add(if ("th" == language) weightOptions[i].thai else weightOptions[i].english)
        }
        // Index 0 is never preselected: a saved quantity matching the first unit still opens on
        // index 1.
        if (selectedPos == 0) {
            selectedPos++
        }
        if (options.isNotEmpty()) {
            if (meFavouritesView.getView().context is Activity) {
                if ((meFavouritesView.getView().context as Activity).isFinishing || (meFavouritesView.getView().context as Activity).isDestroyed) {
                    return
                }
            }
            val itemDialog = ListSpinnerDialog()
            val bundle = Bundle()
            bundle.putString("title", "")
            bundle.putBoolean("isShowSearch", false)
            bundle.putSerializable("item", options)
            bundle.putInt("selected", selectedPos)
            bundle.putString("tag", "ProductWeight")
            itemDialog.arguments = bundle
            itemDialog.show(childFragmentManager, CheckOutActivity::class.java.name)
        } else {
            // No cached weights for this product: a cart check starts instead, and its callbacks
            // fetch the product data that fills weightSelections.
            showLoadingDialog()
            checkoutHelper?.checkHasCart()
        }
    }

    /**
     * Applies the dialog choice to the selected row. A unit above 0 sets that row's weight and
     * adds it to the cart with the option's price: unit "0.5" and price "45" give weight 0.5 and
     * price 45.0. A unit of 0 or less resets the row and removes the product.
     */
    override fun onItemSelected(selectedPos: Int, choice: String, tag: String) {
        var posProduct = -1
        for (i in wishItems!!.indices) {
            if (wishItems!![i].product.id == selectedProductId) {
                posProduct = i
            }
        }
        val itemSelected = weightOptions[selectedPos]
        if (itemSelected.unit.toDouble() > 0) {
            var weight = 0.0
            var price = 0.0
            try {
                // Unparsable unit or price text leaves 0.0 in place of that value.
                weight = weightOptions[selectedPos].unit.toDouble()
            } catch (e: Exception) {
            }
            try {
                price = weightOptions[selectedPos].price.toDouble()
            } catch (e: Exception) {
            }
            adapter?.let {
                it.weights[posProduct] = weight
                it.notifyItemChanged(posProduct)
            }
            cartPresenter?.addWeightProduct(selectedProductId, weight, true, price, wishItems!![posProduct].product.personalizationType)
        } else {
            adapter?.resetItems(false, posProduct)
            cartPresenter?.removeProduct(selectedProductId)
        }
    }

    /**
     * Caches the product's weight list for later weight dialogs. Unless onItemMoved set
     * skipNextWeightUpdate, it marks the selected row as chosen, weight-based (SKU "W") and
     * carrying selectedWeight.
     */
    override fun onOrderSummary(price: Double, productId: String, selectedWeight: Double, weightList: List<UnitPricingMeasure>) {
        dismissLoadingDialog()
        weightSelections.add(ProductWeight(productId, price, weightList))
        var posProduct = -1
        for (i in wishItems!!.indices) {
            if (wishItems!![i].product.id == selectedProductId) {
                posProduct = i
            }
        }
        // The flag only skips this one update and is cleared here.
        if (skipNextWeightUpdate) {
            skipNextWeightUpdate = false
        } else {
            adapter?.let {
                it.clearLoadingPosition(0, false)
                it.selected[posProduct] = true
                it.productIds[posProduct] = 0
                it.products[posProduct].product.stockKeepingUnit = "W"
                it.weights[posProduct] = selectedWeight
                it.notifyItemChanged(posProduct)
            }
        }
    }

    /**
     * Resets the selected row, then asks whether to proceed with a pre-order; confirming (tag
     * ClearCart) shows the loading dialog and calls fetchOrders(true).
     */
    override fun onCouponCleared() {
        var posProduct = -1
        for (i in wishItems!!.indices) {
            if (wishItems!![i].product.id == selectedProductId) {
                posProduct = i
            }
        }
        adapter?.resetItems(false, posProduct)
        dismissLoadingDialog()
        if (meFavouritesView.getView().context is Activity) {
            if ((meFavouritesView.getView().context as Activity).isFinishing || (meFavouritesView.getView().context as Activity).isDestroyed) {
                return
            }
        }
        val wantPreOrder = this.resources.getString(R.string.text_pre_order)
        val askNo = this.resources.getString(R.string.btn_cancel)
        val askYes = this.resources.getString(R.string.btn_ok)
        val cartDialog = ConfirmDialog()
        val dialogBundle = Bundle()
        dialogBundle.putString("title", "")
        dialogBundle.putString("message", wantPreOrder)
        dialogBundle.putString("textBtnNegative", askNo)
        dialogBundle.putString("textBtnPositive", askYes)
        dialogBundle.putString("tag", "ClearCart")
        cartDialog.arguments = dialogBundle
        cartDialog.show(childFragmentManager, MeFavouritesFragment::class.java.name)
    }
}
