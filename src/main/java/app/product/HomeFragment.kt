/*
 * Builds the home screen and keeps its product rows in step with the stored cart and wish list.
 * onViewCreated sets up a loading dialog, two cart helpers and three lists: a horizontal
 * flash-sale row, one list per section and a two-column grid. It then either asks for a banner
 * popup, whose callback starts the four content loads, or starts those loads at once. Each load
 * answers through a sink callback that fills its adapter and swaps the shimmer placeholder for the
 * page. Cart and wish-list taps store clickAction or wishListSource plus the product id and set
 * isProcessing; later callbacks read these fields to find the row to update.
 */
package app.product

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.api.ApiConnection
import app.api.ApiServiceFactory
import app.api.Transition
import app.api.BannerPopupErrorHandler
import app.api.FormResultHandler
import app.api.ApplyResultCallback
import app.api.ProductIndexMenuErrorHandler
import app.api.ProductIndexResultHandler
import app.banner.BannerModelBundle
import app.banner.BannerPagerAdapter
import app.model.singleton.SingletonIconTagResponseModel
import app.model.singleton.SingletonWishListResponseModel
import app.callback.AssetListSink
import app.callback.BufferSink
import app.callback.ZoneSink
import app.callback.AssetLoadSink
import app.callback.ChannelSink
import app.callback.GroupRoleSink
import app.callback.FileTailSink
import app.cart4.CartListener
import app.cart4.CartPresenter2 as CartManager
import app.cart2.CartPresenter as DeliveryChecker
import app.cart2.CartScreen
import app.cart4.CartView
import com.priravio.cpfreshmart.R
import com.priravio.cpfreshmart.controller.allproduct.AllProductActivity
import com.priravio.cpfreshmart.controller.allproductbycategory.AllProductByCategoryActivity
import com.priravio.cpfreshmart.controller.allproductbytag.AllProductByTagActivity
import com.priravio.cpfreshmart.controller.allproductflashsale.AllProductFlashSaleActivity
import com.priravio.cpfreshmart.controller.allproductpromotion.AllProductPromotionActivity
import com.priravio.cpfreshmart.controller.deliverymethod.DeliveryMethodActivity
import com.priravio.cpfreshmart.controller.login.LoginActivity
import com.priravio.cpfreshmart.controller.main.MainActivity
import com.priravio.cpfreshmart.controller.productdetail.ProductDetailActivity
import com.priravio.cpfreshmart.controller.search.SearchActivity
import com.priravio.cpfreshmart.controller.showWeb.ShowWebActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import app.coupon3.BannerPopupDialog
import dialog.ConfirmDialog
import dialog.LoadingDialog
import app.coupon3.ListSpinnerDialog as WeightPickerDialog
import app.checkout.model.CartProduct as CartItem
import app.checkout.model.WishlistDeleteRequestModel
import app.checkout.model.WishlistSaveRequestModel
import app.home.HomeView
import app.home.HomeFragment as HomeViewImpl
import app.product.ProductGridAdapter as AllProductAdapter
import app.model2.Order as OrderModel
import app.model2.ProductWeight as ProductUnit
import app.model2.ProductSection as SectionUnit
import app.model3.ProductResponse as AllProductItem
import app.model3.Banner as BannerItem
import app.model3.BannerPopupResponse
import app.model3.BannerResponseModel
import app.checkout.model.CartProduct
import app.model3.CategoryWishlist
import app.model3.ItemFlashSale as FlashSaleProduct
import app.model3.FlashSaleResponse
import app.model3.SingleProductOfStoreResponseModel
import app.model3.IconTagResponseModel
import app.model3.ProductWishlist
import app.model3.Menu as SectionItem
import app.model3.ProductIndexMenuResponseModel as SectionResponse
import app.model3.UnitPricingMeasure
import app.model3.WishListAddResponse
import app.model3.WishlistItem as WishListItem
import app.model3.CartData as WishListResponse
import app.model3.WishlistDeleteResponseModel
import model.Product
import app.image.ImageLoader
import app.image.PreferenceStore
import util.toNotNullString
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask

/**
 * Every network sink, both cart helper callbacks and all the dialog listeners point back to this
 * one object. Its mutable fields therefore carry a pending action from the tap that starts it to
 * the callback that finishes it.
 */
class HomeFragment : Fragment(), HomeView.Listener, ZoneSink, BufferSink, ChannelSink, ConfirmDialog.Listener,
    GroupRoleSink, FileTailSink, AssetListSink, AssetLoadSink, BannerPopupDialog.BannerPopupListener,
    CartScreen, CartView, WeightPickerDialog.ListSpinnerListener {
    /**
     * Set when a fresh-deal row is tapped for add-to-cart or detail. Within this class it is only
     * ever written.
     */
    var isFreshDealClicked = false
    var visibleItemCount = 0
    var totalItemCount = 0
    var pastVisibleItems = 0
    var previousTotal = 0
    /**
     * Two-column grid used by the all-product list. It is built in onViewCreated.
     */
    var allProductLayoutManager: GridLayoutManager? = null
    /**
     * Last section-menu response. onItemSelected searches it for the product name sent with a
     * weighted add.
     */
    var sectionResponse: SectionResponse? = null
    /**
     * Last popup response. onBannerClicked reads it to decide where a popup tap goes.
     */
    var bannerPopup: BannerPopupResponse? = null
    /**
     * Starts the add-to-cart flow through checkHasCart and builds the cart once an address is
     * chosen. It stays null until onViewCreated, so earlier taps do nothing.
     */
    var deliveryChecker: DeliveryChecker? = null
    /**
     * Performs the cart changes: add by count, add by weight, remove, and fetch the product for
     * the store. Every call is null-safe, so it has no effect before onViewCreated.
     */
    var cartManager: CartManager? = null
    /**
     * While set, the next flash-sale result clears dataFreshDealProduct instead of appending to
     * it, and acceptZone then clears the flag.
     */
    var isRefreshFreshDeal = false
    /**
     * While set, the next section result empties productSection before rebuilding it.
     */
    var isRefreshSection = false
    /**
     * While set, acceptList drops the loaded pages and the adapter's busy flag, so the grid is
     * rebuilt from page data alone.
     */
    var isRefreshAllProduct = false
    /**
     * Blocks most tap handlers while a cart or wish-list request is running. Success, error and
     * pause paths set it back to false.
     */
    var isProcessing = false
    /**
     * Set by onAddressSelected after a new cart is requested for the chosen address.
     * onSwitchAddress reads it and clears it to decide whether to resume the waiting add or
     * restart the main screen.
     */
    var isShippingChanged = false
    /**
     * Created in onCreate and returned by onCreateView. Its root view's context is used for every
     * preference, API and intent call, so none of them may run before onCreate.
     */
    lateinit var homeView: HomeView
    /**
     * Created in onViewCreated. Show and dismiss both check isDialogShowing, so repeated calls are
     * harmless.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Maps view ids to looked-up views for findCachedView. It is cleared in onDestroyView so that
     * stale views of a destroyed layout are never returned.
     */
    var viewCache: HashMap<Int, View?>? = null
    var productAdapter: ProductAdapter? = null
    var adapterAllProduct: AllProductAdapter? = null
    var sectionAdapter: SectionAdapter? = null
    /**
     * First entry of bannerMobile2. onMediumBannerClick uses it.
     */
    var mediumBanner: BannerItem? = null
    /**
     * First entry of bannerMobile3. onBottomBannerClick uses it.
     */
    var bottomBanner: BannerItem? = null
    /**
     * The flash-sale countdown. It is cancelled in onPause, and its presence makes onResume fetch
     * the remaining time again.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Milliseconds left on the countdown, updated on each tick.
     */
    var timeLeft: Long = 0
    /**
     * Delivery order chosen on the delivery-method screen or passed to onAddressSelected.
     */
    var shippingData: OrderModel? = null
    /**
     * Row index in the flash-sale adapter that the current fresh-deal action targets. The result
     * callbacks index adapter lists with it directly.
     */
    var freshDealPosition = 0
    /**
     * Timer that pages the top banner. It is replaced, never stacked: acceptBuffer cancels any old
     * timer first, and onPause cancels the timer and sets this to null.
     */
    var bannerTimer: Timer? = null
    /**
     * Becomes true after the first banner response. onResume restarts auto-paging and deal
     * scrolling only when it is set.
     */
    var isBannerLoaded = false
    /**
     * Position that dealScrollRunnable scrolls the flash-sale row to.
     */
    var freshDealScrollPosition = 0
    var dealLayoutManager: LinearLayoutManager? = null
    /**
     * Banners from bannerMobile1. The pager task falls back to their count when the pager has no
     * adapter.
     */
    var topBanners: List<BannerItem> = ArrayList()
    /**
     * Product id of the fresh-deal item in the current cart action.
     */
    var freshDealProductId = ""
    /**
     * Product id of the all-product item in the current cart action.
     */
    var allProductId = ""
    /**
     * Product id whose heart icon updateWishListState will refresh.
     */
    var wishListProductId = ""
    /**
     * Milliseconds before the first banner page change and between later ones.
     */
    val bannerPeriod: Long = 3000L
    /**
     * Bound to the main looper, so dealScrollRunnable runs on the UI thread. It is used to post
     * and remove that runnable.
     */
    var handler: Handler? = Handler(Looper.getMainLooper())
    /**
     * Delay in milliseconds before the flash-sale row is scrolled after data loads or the fragment
     * resumes.
     */
    val dealScrollDelay: Long = 3000L

    // scrolls the fresh deal list to the current position on the UI thread
    var dealScrollRunnable: Runnable = Runnable {
        // Does nothing once the fragment has no activity, because activity is then null.
        this@HomeFragment.activity?.runOnUiThread {
            val recyclerView = findCachedView(R.id.recyclerViewDealBolt) as RecyclerView
            recyclerView.smoothScrollToPosition(freshDealScrollPosition)
        }
    }
    /**
     * Either "ClickAddToCartFreshDeal", "ClickAddToCartSection" or "ClickAddToCartAllProduct".
     * Every cart callback branches on it, so it must be set before any cart request starts.
     */
    var clickAction = ""
    /**
     * Product id of the section item in the current cart action.
     */
    var sectionProductId = ""
    /**
     * Name of the section holding sectionProductId. It is used to find that section's units and
     * menu entry.
     */
    var currentSectionName = ""
    /**
     * Page number sent by loadAllProduct. Pages hold 12 items each.
     */
    var page = 1
    /**
     * Published all-product items in display order. Adapter rows are indexed by position in this
     * list.
     */
    var dataAllProduct: MutableList<AllProductItem> = ArrayList()
    /**
     * Published flash-sale items in display order. freshDealPosition indexes into this list.
     */
    var dataFreshDealProduct: MutableList<FlashSaleProduct> = ArrayList()
    /**
     * Either "FreshDeal", "Section" or "AllProduct". It tells updateWishListState which adapter to
     * redraw.
     */
    var wishListSource = ""
    /**
     * Lets acceptChannel show the popup image only once in the life of this fragment.
     */
    var isFirstPopup = true
    /**
     * Sections from the last menu response that have at least one product. The cart fetch paths
     * search it by section name.
     */
    var sectionList: MutableList<SectionItem> = ArrayList()
    /**
     * Entries are only ever appended. Lookups loop to the end and keep the last entry whose
     * groupId matches, so the newest units win.
     */
    var freshDealWeights: MutableList<ProductUnit> = ArrayList() // set fresh deal unit
    var freshDealUnits: List<UnitPricingMeasure> = ArrayList() // current fresh deal unit
    var productSection: MutableList<SectionUnit> = ArrayList() // set section unit
    var sectionUnits: List<UnitPricingMeasure> = ArrayList() // current section unit
    var allProductWeights: MutableList<ProductUnit> = ArrayList() // set allProduct unit
    var allProductUnits: List<UnitPricingMeasure> = ArrayList() // current allProduct unit

    /**
     * Sends the typed quantity straight to the cart without checking isProcessing. isProcessing
     * stays set until a cart callback clears it.
     */
    override fun onFreshDealQuantityChange(item: FlashSaleProduct, quantity: Int) {
        val productId = item.id
        freshDealProductId = productId
        isProcessing = true
        cartManager?.addProductWithQuantity(productId, quantity, item.name, true)
    }

    /**
     * Stops the auto-scroll so the tapped row stays in place, records the row and id, and asks the
     * checker whether a cart exists. The outcome comes back through the CartScreen callbacks,
     * which read clickAction.
     */
    override fun onFreshDealAddToCartClick(item: FlashSaleProduct, position: Int) {
        if (!isProcessing) {
            isFreshDealClicked = true
            clickAction = "ClickAddToCartFreshDeal"
            handler?.removeCallbacks(dealScrollRunnable)
            freshDealProductId = item.id
            freshDealPosition = position
            deliveryChecker?.checkHasCart()
        }
    }

    /**
     * Reads the stored login token. With a token it adds or removes the wish-list entry, provided
     * no request is running. Without one it puts the heart back to its state before the tap and
     * offers login.
     */
    override fun onFreshDealWishListClick(item: FlashSaleProduct, isLiked: Boolean) {
        wishListSource = "FreshDeal"
        val context = homeView.getRootView().context
        var token: CharSequence = ""
        // Mode 0 is Context.MODE_PRIVATE.
        val preferences = context.getSharedPreferences("cpfreshmart" + "token", 0)
        // A missing key returns null, the !! throws, and the empty catch leaves token empty. That
        // path is treated as logged out.
        try {
            token = preferences.getString("token", "")!!
        } catch (e: Exception) {
        }
        if (token.isNotEmpty()) {
            if (!isProcessing) {
                val productId = item.id
                wishListProductId = productId
                if (isLiked) {
                    removeWishList(productId)
                } else {
                    saveWishList(productId)
                }
            }
        } else {
            wishListProductId = item.id
            updateWishListState(isLiked)
            showLoginDialog()
        }
    }

    /**
     * Receives the unit picked in the weight dialog. position indexes the unit list that the
     * matching weight-click handler stored for clickAction. A unit above zero adds that weight to
     * the cart; a unit of zero removes the product. With units [0, 0.5, 1.0], index 2 adds 1.0 and
     * index 0 removes the item.
     */
    override fun onItemSelected(position: Int, choice: String, tag: String) {
        val action = clickAction
        var price = 0.0
        val manager: CartManager
        val productId: String
        if (action != "ClickAddToCartFreshDeal") {
            if (action == "ClickAddToCartSection") {
                // Section branch. The unit list comes from sectionUnits, which
                // onSectionWeightClick filled.
                if (sectionUnits[position].unit.toDouble() > 0.0) {
                    var weight = 0.0
                    try {
                        weight = sectionUnits[position].unit.toDouble()
                    } catch (e: Exception) {
                    }
                    try {
                        price = sectionUnits[position].price.toDouble()
                    } catch (e: Exception) {
                    }
                    // Puts the new weight into the row straight away. The selected section is
                    // found by name, then the row by the last product with the same id.
                    val adapter = sectionAdapter
                    if (adapter != null) {
                        val id = sectionProductId
                        for (i in 0 until adapter.sections.size) {
                            if (adapter.sections[i].name == adapter.selectedName) {
                                val child = adapter.adapterFor(adapter.sections[i].name)
                                if (child != null) {
                                    val index = child.products.indexOfLast { it.id == id }
                                    child.weights[index] = weight
                                    child.notifyItemChanged(index)
                                }
                            }
                        }
                    }
                    // Looks up the product name in the cached menu by section name and product id.
                    // If nothing matches, the name stays empty.
                    val response = sectionResponse
                    var productName: String
                    if (response != null) {
                        productName = ""
                        for (i in 0 until response.menu.size) {
                            if (response.menu[i].name == currentSectionName) {
                                val products = response.menu[i].products
                                if (!products.isNullOrEmpty()) {
                                    for (j in 0 until response.menu[i].products!!.size) {
                                        val id = response.menu[i].products!![j].id ?: ""
                                        if (id == sectionProductId) {
                                            productName = response.menu[i].products!![j].name ?: ""
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        productName = ""
                    }
                    isProcessing = true
                    cartManager?.addWeightProduct(sectionProductId, weight, true, price, productName)
                    return
                }
                // Zero unit: clears the row's in-cart state, then falls through to the shared
                // remove call at the end.
                sectionAdapter?.updateSelection(false, sectionProductId)
                isProcessing = true
                manager = cartManager ?: return
                productId = sectionProductId
            } else {
                if (action != "ClickAddToCartAllProduct") {
                    return
                }
                // Row index of allProductId in dataAllProduct. The last match wins.
                var index = -1
                for (i in 0 until dataAllProduct.size) {
                    if (dataAllProduct[i].productId == allProductId) {
                        index = i
                    }
                }
                // All-product branch. It uses allProductUnits from onAllProductWeightClick and the
                // row index found above.
                if (allProductUnits[position].unit.toDouble() > 0.0) {
                    var weight = 0.0
                    try {
                        weight = allProductUnits[position].unit.toDouble()
                    } catch (e: Exception) {
                    }
                    try {
                        price = allProductUnits[position].price.toDouble()
                    } catch (e: Exception) {
                    }
                    val adapter = adapterAllProduct
                    if (adapter != null) {
                        adapter.weights[index] = weight
                        adapter.notifyItemChanged(index)
                    }
                    isProcessing = true
                    cartManager?.addWeightProduct(allProductId, weight, true, price, dataAllProduct[index].name)
                    return
                }
                // Zero unit: resets the grid row before the shared removal.
                adapterAllProduct?.resetSelection(false, index)
                isProcessing = true
                manager = cartManager ?: return
                productId = allProductId
            }
        } else {
            // Fresh-deal branch. The row is freshDealPosition and the units are freshDealUnits.
            if (freshDealUnits[position].unit.toDouble() > 0.0) {
                var weight = 0.0
                try {
                    weight = freshDealUnits[position].unit.toDouble()
                } catch (e: Exception) {
                }
                try {
                    price = freshDealUnits[position].price.toDouble()
                } catch (e: Exception) {
                }
                val adapter = productAdapter
                if (adapter != null) {
                    val position2 = freshDealPosition
                    adapter.weights[position2] = weight
                    adapter.notifyItemChanged(position2)
                }
                isProcessing = true
                cartManager?.addWeightProduct(
                    freshDealProductId, weight, true, price,
                    dataFreshDealProduct[freshDealPosition].name
                )
                return
            }
            // Zero unit: resets the flash-sale row before removal.
            productAdapter?.resetItemState(false, freshDealPosition)
            isProcessing = true
            manager = cartManager ?: return
            productId = freshDealProductId
        }
        // Shared removal for all three zero-unit cases. The product and manager were picked by the
        // branch above.
        manager.removeProduct(productId)
    }

    /**
     * Opens the weight picker for a grid item. Its units come from allProductWeights, which
     * onOrderSummary and updateAllProductAdapter fill. The stored cart weight decides which label
     * starts selected.
     */
    override fun onAllProductWeightClick(item: AllProductItem) {
        if (!isProcessing) {
            clickAction = "ClickAddToCartAllProduct"
            allProductId = item.productId
            // The last matching entry wins. If none matches, allProductUnits keeps whatever list
            // the previous pick left.
            for (i in 0 until allProductWeights.size) {
                if (allProductWeights[i].groupId == item.productId) {
                    allProductUnits = allProductWeights[i].weights
                }
            }
            val list = ArrayList<String>()
            val store = PreferenceStore(homeView.getRootView().context)
            var cartWeight = 0.0
            // Reads the stored cart. For weighted lines, quantity holds the weight in the cart.
            val cart = store.getOrSaveOrder(null)
            if (cart != null) {
                for (i in 0 until cart.items.size) {
                    if (cart.items[i].productId == allProductId) {
                        cartWeight = cart.items[i].quantity
                    }
                }
            }
            val language = store.getLanguage()
            // Preselects the unit equal to the weight already in the cart, compared as exact
            // doubles: a cart weight of 0.5 matches a unit value "0.5". With no match the dialog
            // opens at index 1.
            var selected = 1
            for (i in 0 until allProductUnits.size) {
                if (cartWeight == allProductUnits[i].unit.toDouble()) {
                    selected = i
                }
                // Labels use the Thai name when the stored language is "th" and the English one otherwise. The
                // label order matches the unit list, so the picked index maps straight back to a
                // unit.
                list.add(if (language == "th") allProductUnits[i].thai else allProductUnits[i].english)
            }
            showWeightDialog(list, selected)
        }
    }

    /**
     * Opens product detail and stops the auto-scroll so it does not move the row under the user.
     */
    override fun onFreshDealItemClick(item: FlashSaleProduct) {
        if (!isProcessing) {
            isFreshDealClicked = true
            handler?.removeCallbacks(dealScrollRunnable)
            openProductDetail(item.id)
        }
    }

    /**
     * Handles the banner response. Top banners fill a pager that is half the screen width high,
     * the medium and bottom banners each show their first image, and auto-paging starts. The
     * placeholder is hidden even when the response is null.
     */
    override fun acceptBuffer(response: BannerResponseModel?, tag: String) {
        if (response != null) {
            val banners = response.bannerMobile1
            topBanners = banners
            var bottomImage = ""
            // No top banners hides the whole top container, and no pager adapter is set.
            if (banners.isNullOrEmpty()) {
                (findCachedView(R.id.containTopBanner) as FrameLayout?)?.visibility = View.GONE
            } else {
                (findCachedView(R.id.containTopBanner) as FrameLayout?)?.visibility = View.VISIBLE
                // The pager is built only while the fragment is attached, because it needs
                // childFragmentManager and the window metrics.
                if (activity != null && isAdded) {
                    val list = ArrayList<BannerModelBundle>()
                    for (i in 0 until topBanners.size) {
                        var image = ""
                        // A non-string image fails the cast and leaves image empty, so that banner
                        // is left out of the pager.
                        try {
                            image = topBanners[i].image as String
                        } catch (e: Exception) {
                        }
                        if (image.isNotEmpty()) {
                            list.add(
                                BannerModelBundle(
                                    topBanners[i].categoryId,
                                    image,
                                    topBanners[i].link,
                                    topBanners[i].pageId,
                                    topBanners[i].name,
                                    topBanners[i].productId,
                                    topBanners[i].tagId
                                )
                            )
                        }
                    }
                    val bannerAdapter = BannerPagerAdapter(childFragmentManager, list)
                    (findCachedView(R.id.viewPagerTopBanner) as ViewPager?)?.adapter = bannerAdapter
                    // Sizes the pager to a 2:1 ratio. A 1080 px wide screen gives a height of 540
                    // px.
                    val metrics = DisplayMetrics()
                    activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
                    val width = metrics.widthPixels
                    val pager = findCachedView(R.id.viewPagerTopBanner) as ViewPager?
                    val layoutParams = pager?.layoutParams
                    if (layoutParams != null) {
                        layoutParams.height = width / 2
                    }
                    (findCachedView(R.id.viewPagerTopBanner) as ViewPager?)?.layoutParams = layoutParams
                }
            }

            // Only the first medium banner is shown and kept for tap handling. An empty image URL
            // hides the view.
            if (response.bannerMobile2.isNotEmpty()) {
                mediumBanner = response.bannerMobile2[0]
                (findCachedView(R.id.imgMediumBanner) as AppCompatImageView?)?.visibility = View.VISIBLE
                val imageView = findCachedView(R.id.imgMediumBanner) as AppCompatImageView?
                if (imageView != null) {
                    var image = ""
                    try {
                        image = response.bannerMobile2[0].image as String
                    } catch (e: Exception) {
                    }
                    if (image.isNotEmpty()) {
                        (findCachedView(R.id.imgMediumBanner) as AppCompatImageView?)?.visibility = View.VISIBLE
                        ImageLoader.instance.loadImage(homeView.getRootView().context, image, imageView)
                    } else {
                        (findCachedView(R.id.imgMediumBanner) as AppCompatImageView?)?.visibility = View.GONE
                    }
                }
            } else {
                (findCachedView(R.id.imgMediumBanner) as AppCompatImageView?)?.visibility = View.GONE
            }

            // Same rule for the bottom banner: its first item, hidden when the image is empty.
            if (response.bannerMobile3.isNotEmpty()) {
                bottomBanner = response.bannerMobile3[0]
                (findCachedView(R.id.imgBottomBanner) as AppCompatImageView?)?.visibility = View.VISIBLE
                try {
                    bottomImage = response.bannerMobile3[0].image as String
                } catch (e: Exception) {
                }
                val imageView = findCachedView(R.id.imgBottomBanner) as AppCompatImageView?
                if (bottomImage.isNotEmpty()) {
                    imageView?.visibility = View.VISIBLE
                    val bottomView = findCachedView(R.id.imgBottomBanner) as AppCompatImageView?
                    if (bottomView != null) {
                        ImageLoader.instance.loadImage(homeView.getRootView().context, bottomImage, bottomView)
                    }
                } else {
                    imageView?.visibility = View.GONE
                }
            } else {
                (findCachedView(R.id.imgBottomBanner) as AppCompatImageView?)?.visibility = View.GONE
            }

            isBannerLoaded = true
            // Cancels any earlier timer before starting a new one, so two timers never page the
            // banner together.
            if (topBanners.isNotEmpty()) {
                bannerTimer?.cancel()
                val timer = Timer()
                bannerTimer = timer
                timer.scheduleAtFixedRate(BannerAutoScrollTask(), bannerPeriod, bannerPeriod)
            }
        }
        showContent()
    }

    /**
     * Opens the recipes page in the in-app web screen.
     */
    override fun onRecipeClick() {
        startActivity(
            ShowWebActivity.createIntent(homeView.getRootView().context, "https://shop.example/recipes", "", false)
        )
    }

    /**
     * Cart change confirmed: clears isProcessing, redraws every row from the stored cart, hides
     * loading, re-enables the menu and refreshes the cart badge. The badge step is skipped if the
     * host is not MainActivity.
     */
    override fun onCartCleared() {
        isProcessing = false
        refreshCartState()
        dismissLoadingDialog()
        setMenuEnabled(true)
        try {
            (activity as MainActivity).updateCartBadge(true)
        } catch (e: Exception) {
        }
    }

    /**
     * Count-based add succeeded. quantity becomes the row's stock-left text, amount becomes its
     * count, and the row is flagged as in the cart. clickAction decides which adapter and row get
     * these values.
     */
    override fun onProductAdded(quantity: Int, productId: String, amount: Int) {
        dismissLoadingDialog()
        val action = clickAction
        if (action == "ClickAddToCartFreshDeal") {
            val adapter = productAdapter
            if (adapter != null) {
                val position = freshDealPosition
                adapter.resetAddToCartLoading()
                adapter.weightSelections[position] = true
                adapter.products[position].setStockLeftInStore(quantity.toString())
                adapter.amounts[position] = amount
                adapter.notifyItemChanged(position)
            }
        } else {
            // Section rows are found as in onItemSelected: selected section by name, then the last
            // row with sectionProductId.
            val isSection = action == "ClickAddToCartSection"
            var index = -1
            if (isSection) {
                val adapter = sectionAdapter
                if (adapter != null) {
                    val id = sectionProductId
                    for (i in 0 until adapter.sections.size) {
                        if (adapter.sections[i].name == adapter.selectedName) {
                            val child = adapter.adapterFor(adapter.sections[i].name)
                            if (child != null) {
                                val position = child.products.indexOfLast { it.id == id }
                                ProductAdapter2.clearLoading(child)
                                child.weightFlags[position] = true
                                child.products[position].stockLeftInStore = quantity.toString()
                                child.amounts[position] = amount
                                child.notifyItemChanged(position)
                            }
                        }
                    }
                }
            } else if (action == "ClickAddToCartAllProduct") {
                // Takes the first row with allProductId; the break stops the search there.
                for (i in 0 until dataAllProduct.size) {
                    if (dataAllProduct[i].productId == allProductId) {
                        index = i
                        break
                    }
                }
                val adapter = adapterAllProduct
                if (adapter != null) {
                    adapter.resetLoading()
                    adapter.selectedFlags[index] = true
                    adapter.products[index].setStockLeftInStore(quantity.toString())
                    adapter.quantities[index] = amount
                    adapter.notifyItemChanged(index)
                }
                return
            }
        }
    }

    /**
     * Removal runs even while another request is in progress. It records the section context so
     * later callbacks update the right row.
     */
    override fun onSectionRemoveClick(item: Product, sectionName: String) {
        sectionAdapter?.updateSelection(false, item.id)
        sectionAdapter?.selectedName = sectionName
        clickAction = "ClickAddToCartSection"
        sectionProductId = item.id ?: ""
        currentSectionName = sectionName
        isProcessing = true
        val manager = cartManager
        if (manager != null) {
            manager.removeProduct(item.id ?: "")
        }
    }

    override fun onSectionItemClick(item: Product, sectionName: String) {
        if (!isProcessing) {
            openProductDetail(item.id ?: "")
        }
    }

    /**
     * Marks processing and re-fetches the product for the store, using the product of the current
     * action. For sections, the fetch happens only while the product is still listed in the
     * current section of sectionList.
     */
    override fun showLoading() {
        isProcessing = true
        val action = clickAction
        val manager: CartManager
        val productId: String
        if (action == "ClickAddToCartFreshDeal") {
            manager = cartManager ?: return
            productId = freshDealProductId
        } else {
            if (action == "ClickAddToCartSection") {
                // The break ends only the inner product loop. Another section with the same name
                // could fetch again.
                for (i in 0 until sectionList.size) {
                    if (sectionList[i].name == currentSectionName) {
                        val products = sectionList[i].products
                        if (!products.isNullOrEmpty()) {
                            for (j in 0 until sectionList[i].products!!.size) {
                                val id = sectionList[i].products!![j].id ?: ""
                                if (sectionProductId == id) {
                                    cartManager?.let { CartManager.fetchProductOfStore(it, sectionProductId, 0, null, 6) }
                                    break
                                }
                            }
                        }
                    }
                }
                return
            }
            if (action != "ClickAddToCartAllProduct") {
                return
            }
            manager = cartManager ?: return
            productId = allProductId
        }
        // Fresh-deal and all-product share this fetch. It runs with the manager and id chosen
        // above.
        CartManager.fetchProductOfStore(manager, productId, 0, null, 6)
    }

    /**
     * Opens the weight picker for a section item. Units are found by section name and then by
     * product id in productSection. Preselection and labels work as in onAllProductWeightClick.
     */
    override fun onSectionWeightClick(item: Product, sectionName: String) {
        if (!isProcessing) {
            sectionAdapter?.selectedName = sectionName
            clickAction = "ClickAddToCartSection"
            sectionProductId = item.id ?: ""
            currentSectionName = sectionName
            for (i in 0 until productSection.size) {
                if (productSection[i].sectionName == sectionName) {
                    for (j in 0 until productSection[i].productWeightList.size) {
                        if (productSection[i].productWeightList[j].groupId == item.id) {
                            sectionUnits = productSection[i].productWeightList[j].weights
                        }
                    }
                }
            }
            val list = ArrayList<String>()
            val store = PreferenceStore(homeView.getRootView().context)
            var cartWeight = 0.0
            val cart = store.getOrSaveOrder(null)
            if (cart != null) {
                for (i in 0 until cart.items.size) {
                    if (cart.items[i].productId == sectionProductId) {
                        cartWeight = cart.items[i].quantity
                    }
                }
            }
            val language = store.getLanguage()
            var selected = 1
            for (i in 0 until sectionUnits.size) {
                if (cartWeight == sectionUnits[i].unit.toDouble()) {
                    selected = i
                }
                list.add(if (language == "th") sectionUnits[i].thai else sectionUnits[i].english)
            }
            showWeightDialog(list, selected)
        }
    }

    /**
     * Resets the row for the current action and hides loading. If the activity is still alive, it
     * asks with the pre-order message whether to go on. A positive answer arrives in
     * onPositiveClick under "ClearCart", which reloads orders.
     */
    override fun onCouponCleared() {
        var isFinishing = false
        isProcessing = false
        val action = clickAction
        if (action == "ClickAddToCartFreshDeal") {
            productAdapter?.resetItemState(false, freshDealPosition)
        } else if (action == "ClickAddToCartSection") {
            sectionAdapter?.updateSelection(false, sectionProductId)
        } else if (action == "ClickAddToCartAllProduct") {
            var index = -1
            for (i in 0 until dataAllProduct.size) {
                if (dataAllProduct[i].productId == allProductId) {
                    index = i
                    break
                }
            }
            adapterAllProduct?.resetSelection(false, index)
        }
        dismissLoadingDialog()
        setMenuEnabled(true)
        val context = homeView.getRootView().context
        // The dialog is skipped for an activity that is finishing or destroyed. The same check
        // guards every dialog in this class.
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                isFinishing = true
            }
        }
        if (!isFinishing) {
            val message = resources.getString(R.string.text_pre_order)
            val textBtnNegative = resources.getString(R.string.btn_cancel)
            val textBtnPositive = resources.getString(R.string.btn_ok)
            val dialog = ConfirmDialog()
            val bundle = Bundle()
            bundle.putString("title", "")
            bundle.putString("message", message)
            bundle.putString("textBtnNegative", textBtnNegative)
            bundle.putString("textBtnPositive", textBtnPositive)
            bundle.putString("tag", "ClearCart")
            dialog.arguments = bundle
            dialog.show(childFragmentManager, HomeFragment::class.java.name)
        }
    }

    /**
     * Starts the cart check for a grid item. The pending action is identified by clickAction and
     * allProductId.
     */
    override fun onListAllProductAddToCartClick(item: AllProductItem, position: Int) {
        if (!isProcessing) {
            clickAction = "ClickAddToCartAllProduct"
            allProductId = item.productId
            deliveryChecker?.checkHasCart()
        }
    }

    /**
     * Stores the popup and shows its image once, as a child fragment added without a container.
     * After that it starts the four content loads, whatever the popup held.
     */
    override fun acceptChannel(popup: BannerPopupResponse?, tag: String) {
        if (popup != null) {
            bannerPopup = popup
            if (isFirstPopup) {
                isFirstPopup = false
                val imageUrl = popup.image ?: ""
                if (imageUrl.isNotEmpty()) {
                    val context = homeView.getRootView().context
                    var isFinishing = false
                    if (context is Activity) {
                        if (context.isFinishing || context.isDestroyed) {
                            isFinishing = true
                        }
                    }
                    if (!isFinishing) {
                        val fragment: Fragment = BannerPopupDialog()
                        val bundle = Bundle()
                        bundle.putString("imgUrl", imageUrl)
                        fragment.arguments = bundle
                        val transaction = childFragmentManager.beginTransaction()
                        // Container id 0 adds the fragment without placing it in any view.
                        transaction.add(0, fragment, MainActivity::class.java.name)
                        transaction.commit()
                    }
                }
            }
        }
        loadBanner()
        loadFlashSale()
        loadProductIndexMenu()
        loadAllProduct()
    }

    /**
     * The target is chosen in this order: product detail, then tag list, then category list, then
     * an external link. The first non-empty field wins.
     */
    override fun onBottomBannerClick() {
        if (!isProcessing) {
            val banner = bottomBanner
            if (banner != null) {
                val title = banner.name ?: ""
                val productId = banner.productId
                if (!productId.isNullOrEmpty()) {
                    openProductDetail(productId)
                } else {
                    val tagId = banner.tagId
                    if (!tagId.isNullOrEmpty()) {
                        openTag(title, tagId)
                    } else {
                        val categoryId = banner.categoryId
                        if (!categoryId.isNullOrEmpty()) {
                            openCategory(title, categoryId)
                        } else {
                            val url = banner.link
                            if (!url.isNullOrEmpty()) {
                                startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The popup uses a different order: category first, then product, tag and finally link.
     */
    override fun onBannerClicked() {
        if (!isProcessing) {
            val popup = bannerPopup
            if (popup != null) {
                val categoryId = popup.categoryId
                if (!categoryId.isNullOrEmpty()) {
                    openCategory("", categoryId)
                } else {
                    val productId = popup.productId
                    if (!productId.isNullOrEmpty()) {
                        openProductDetail(productId)
                    } else {
                        val tagId = popup.tagId
                        if (!tagId.isNullOrEmpty()) {
                            openTag("", tagId)
                        } else {
                            val url = popup.link
                            if (!url.isNullOrEmpty()) {
                                startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the grid row and removes the item even if another request is running.
     */
    override fun onAllProductRemoveClick(item: AllProductItem) {
        var index = -1
        for (i in 0 until dataAllProduct.size) {
            if (item.productId == dataAllProduct[i].productId) {
                index = i
            }
        }
        adapterAllProduct?.resetSelection(false, index)
        val productId = item.productId
        allProductId = productId
        isProcessing = true
        cartManager?.removeProduct(productId)
    }

    override fun onAllProductItemClick(item: AllProductItem) {
        if (!isProcessing) {
            openProductDetail(item.productId)
        }
    }

    /**
     * Opens the full product list unless a request is running.
     */
    override fun onSeeAllProductClick() {
        if (!isProcessing) {
            val context = homeView.getRootView().context
            startActivity(Intent(context, AllProductActivity::class.java))
        }
    }

    /**
     * Opens the full flash-sale list unless a request is running.
     */
    override fun onSeeAllFlashSaleClick() {
        if (!isProcessing) {
            val context = homeView.getRootView().context
            startActivity(Intent(context, AllProductFlashSaleActivity::class.java))
        }
    }

    /**
     * Stores the section name as the adapter title, so updateWishListState can find the section
     * later. Otherwise it follows the fresh-deal wish-list flow.
     */
    override fun onSectionWishListClick(item: Product, isLiked: Boolean, sectionName: String) {
        wishListSource = "Section"
        sectionAdapter?.title = sectionName
        val context = homeView.getRootView().context
        var token: CharSequence
        val preferences = context.getSharedPreferences("cpfreshmart" + "token", 0)
        try {
            // The catch covers a missing key, where getString returns null and the !! throws.
            token = preferences.getString("token", "")!!
        } catch (e: Exception) {
            token = ""
        }
        if (token.isNotEmpty()) {
            if (!isProcessing) {
                currentSectionName = sectionName
                wishListProductId = item.id ?: ""
                if (isLiked) {
                    removeWishList(item.id ?: "")
                } else {
                    saveWishList(item.id ?: "")
                }
            }
        } else {
            wishListProductId = item.id ?: ""
            updateWishListState(isLiked)
            showLoginDialog()
        }
    }

    /**
     * Sends the typed quantity for a grid item straight to the cart, without checking
     * isProcessing.
     */
    override fun onAllProductQuantityChange(item: AllProductItem, quantity: Int) {
        val productId = item.productId
        allProductId = productId
        isProcessing = true
        cartManager?.addProductWithQuantity(productId, quantity, item.name, true)
    }

    /**
     * Turns the host's clickEnabled on or off. If the host is not MainActivity, the cast throws
     * and nothing changes.
     */
    fun setMenuEnabled(isEnabled: Boolean) {
        try {
            (activity as MainActivity).clickEnabled = isEnabled
        } catch (e: Exception) {
        }
    }

    /**
     * All failure callbacks reset the same state: processing cleared, placeholder replaced,
     * loading hidden and menu enabled. A failed save shows the row as not liked, a failed
     * removal as liked.
     */
    override fun logInfo(message: String, tag: String) {
        isProcessing = false
        showContent()
        dismissLoadingDialog()
        when (tag) {
            "saveWishListApi" -> updateWishListState(false)
            "removeWishListApi" -> updateWishListState(true)
        }
        setMenuEnabled(true)
    }

    /**
     * Requests the banners in the language stored in preferences, which defaults to "th". The
     * response goes to acceptBuffer through the handlers, which receive this fragment.
     */
    fun loadBanner() {
        val api = ApiConnection(homeView.getRootView().context, "getBannerApi")
        val context = homeView.getRootView().context
        val preferences = context.getSharedPreferences("cpfreshmart" + "language", 0)
        var language: String
        try {
            language = preferences.getString("language", "th")!!
        } catch (e: Exception) {
            language = ""
        }
        // Without network it calls reportWarning with the API tag. That resets the loading state
        // and reveals the page.
        if (api.isNetworkAvailable()) {
            val observable = ApiServiceFactory(api.context, "https://api.example/wp-json/ecom/v1/", false, 0).create()
                .getMenuBanner(language)
                .subscribeOn(le.a_2.a()).observeOn(ze.a_2.a)
            ye.a_2.a(observable, Transition(api, this), ApplyResultCallback(api, this))
        } else {
            reportWarning(api.tag)
        }
    }

    /**
     * Error path with the same reset as logInfo. The heart goes back to not liked after a failed
     * save and to liked after a failed removal.
     */
    override fun reportError(throwable: Throwable?, tag: String) {
        isProcessing = false
        showContent()
        dismissLoadingDialog()
        when (tag) {
            "saveWishListApi" -> updateWishListState(false)
            "removeWishListApi" -> updateWishListState(true)
        }
        setMenuEnabled(true)
    }

    /**
     * Request finished: clears the row's loading state for the current action, hides the dialog
     * and re-enables the menu.
     */
    override fun hideLoading() {
        isProcessing = false
        val action = clickAction
        if (action == "ClickAddToCartFreshDeal") {
            val position = freshDealPosition
            // A negative position means no row is targeted, so there is nothing to reset.
            if (position > -1) {
                productAdapter?.resetAddToCartLoading(position, true)
            }
        } else if (action == "ClickAddToCartSection") {
            sectionAdapter?.clearSelection(sectionProductId)
        } else if (action == "ClickAddToCartAllProduct") {
            var index = -1
            for (i in 0 until dataAllProduct.size) {
                if (dataAllProduct[i].productId == allProductId) {
                    index = i
                }
            }
            if (index > -1) {
                adapterAllProduct?.resetLoading(index, true)
            }
        }
        dismissLoadingDialog()
        setMenuEnabled(true)
    }

    /**
     * Weighted version of onProductAdded. It also records the product's units so the next
     * weight pick finds them, and marks the row with unit type "W".
     */
    override fun onOrderSummary(
        quantity: Double,
        productId: String,
        amountWeight: Double,
        weightList: List<UnitPricingMeasure>
    ) {
        dismissLoadingDialog()
        val action = clickAction
        if (action == "ClickAddToCartFreshDeal") {
            // Stores the returned units under the product id, so the next weight pick for this
            // item finds them.
            freshDealWeights.add(ProductUnit(productId, quantity, weightList))
            val adapter = productAdapter
            if (adapter != null) {
                val position = freshDealPosition
                adapter.resetAddToCartLoading()
                adapter.weightSelections[position] = true
                adapter.products[position].setStockLeftInStore(quantity.toString())
                adapter.products[position].stockKeepingUnit = "W"
                adapter.weights[position] = amountWeight
                adapter.notifyItemChanged(position)
            }
        } else {
            val isSection = action == "ClickAddToCartSection"
            var index = -1
            if (isSection) {
                val list = ArrayList<ProductUnit>()
                var sectionIndex = -1
                // Finds the current section's entry in productSection. The last match wins.
                for (i in 0 until productSection.size) {
                    if (currentSectionName == productSection[i].sectionName) {
                        sectionIndex = i
                    }
                }
                if (sectionIndex > -1) {
                    val units = productSection[sectionIndex].productWeightList
                    units.add(ProductUnit(productId, quantity, weightList))
                    // The units list was changed in place. The entry is rebuilt around it under
                    // the same section name.
                    productSection[sectionIndex] = SectionUnit(currentSectionName, units)
                } else {
                    // No entry exists for this section yet, so a new one is created holding just
                    // this product.
                    list.add(ProductUnit(productId, quantity, weightList))
                    productSection.add(SectionUnit(currentSectionName, list))
                }
                val adapter = sectionAdapter
                if (adapter != null) {
                    val id = sectionProductId
                    for (i in 0 until adapter.sections.size) {
                        if (adapter.sections[i].name == adapter.selectedName) {
                            val child = adapter.adapterFor(adapter.sections[i].name)
                            if (child != null) {
                                val position = child.products.indexOfLast { it.id == id }
                                ProductAdapter2.clearLoading(child)
                                child.weightFlags[position] = true
                                child.products[position].stockLeftInStore = quantity.toString()
                                child.products[position].stockKeepingUnit = "W"
                                child.weights[position] = amountWeight
                                child.notifyItemChanged(position)
                            }
                        }
                    }
                }
            } else if (action == "ClickAddToCartAllProduct") {
                // Records the units, then updates the first grid row with allProductId.
                allProductWeights.add(ProductUnit(productId, quantity, weightList))
                for (i in 0 until dataAllProduct.size) {
                    if (dataAllProduct[i].productId == allProductId) {
                        index = i
                        break
                    }
                }
                val adapter = adapterAllProduct
                if (adapter != null) {
                    adapter.resetLoading()
                    adapter.selectedFlags[index] = true
                    adapter.products[index].setStockLeftInStore(quantity.toString())
                    adapter.products[index].stockKeepingUnit = "W"
                    adapter.weights[index] = amountWeight
                    adapter.notifyItemChanged(index)
                }
                return
            }
        }
    }

    /**
     * Offline path. It makes the same reset as reportError.
     */
    override fun reportWarning(tag: String) {
        isProcessing = false
        showContent()
        dismissLoadingDialog()
        when (tag) {
            "saveWishListApi" -> updateWishListState(false)
            "removeWishListApi" -> updateWishListState(true)
        }
        setMenuEnabled(true)
    }

    /**
     * Requests the section menu with the store id, language and token. The result is handled
     * through the handlers built around this fragment, and without network it goes to
     * reportWarning.
     */
    fun loadProductIndexMenu() {
        val api = ApiConnection(homeView.getRootView().context, "getProductIndexMenuApi")
        if (api.isNetworkAvailable()) {
            val observable = ApiServiceFactory(api.context, "https://api.example/wp-json/ecom/v2/", false, 0).create()
                .getIndexMenuPromotions(api.getStoreId(), api.getLanguage(), true, api.getToken())
                .subscribeOn(le.a_2.a()).observeOn(ze.a_2.a)
            ye.a_2.a(observable, ProductIndexMenuErrorHandler(api, this), ProductIndexResultHandler(api, this))
        } else {
            reportWarning(api.tag)
        }
    }

    /**
     * Same reset as onCartCleared: clears processing, redraws from the cart, hides loading and
     * updates the badge.
     */
    override fun onLoadingFinished() {
        isProcessing = false
        refreshCartState()
        dismissLoadingDialog()
        setMenuEnabled(true)
        try {
            (activity as MainActivity).updateCartBadge(true)
        } catch (e: Exception) {
        }
    }

    /**
     * Wish-list save succeeded. The new entry is added to the shared cached wish list unless its
     * wishlist id is already there. Then the row is shown as liked.
     */
    override fun acceptRole(response: WishListAddResponse?, tag: String) {
        if (response != null) {
            val wishList = SingletonWishListResponseModel.getInstance().responseModel
            var isFound = false
            for (i in 0 until wishList.wishList.size) {
                if (response.wishlistData.id == wishList.wishList[i].id) {
                    isFound = true
                }
            }
            if (!isFound) {
                val items = SingletonWishListResponseModel.getInstance().responseModel.wishList
                val categories = ArrayList<CategoryWishlist>()
                for (i in 0 until response.wishlistData.product.categories.size) {
                    categories.add(
                        CategoryWishlist(
                            response.wishlistData.product.categories[i].id ?: "",
                            response.wishlistData.product.categories[i].name ?: "",
                            response.wishlistData.product.categories[i].slug ?: ""
                        )
                    )
                }
                // Null fields become strings through toNotNullString. The last two fields are left
                // empty.
                val product = ProductWishlist(
                    categories,
                    toNotNullString(response.wishlistData.product.featuresImage),
                    toNotNullString(response.wishlistData.product.productId),
                    toNotNullString(response.wishlistData.product.productName),
                    toNotNullString(response.wishlistData.product.price),
                    toNotNullString(response.wishlistData.product.salePrice),
                    toNotNullString(response.wishlistData.product.sku),
                    toNotNullString(response.wishlistData.product.slug),
                    toNotNullString(response.wishlistData.product.stockQuantity),
                    toNotNullString(response.wishlistData.product.stockStatus),
                    "",
                    ""
                )
                items.add(
                    WishListItem(
                        toNotNullString(response.wishlistData.createdAt),
                        toNotNullString(response.wishlistData.id),
                        product
                    )
                )
            }
        }
        updateWishListState(true)
    }

    /**
     * Opens the hot-sale list. It reads the same preference file and key as loadBanner, with the
     * same default "th". The language picks one of two fixed tag ids.
     */
    override fun onSeeAllHotSaleClick() {
        if (!isProcessing) {
            val title = getString(R.string.home_header_text_hot_sale)
            val context = homeView.getRootView().context
            val preferences = context.getSharedPreferences("cpfreshmartlanguage", 0)
            var language: String
            try {
                language = preferences.getString("language", "th")!!
            } catch (e: Exception) {
                language = ""
            }
            val tagId = if (language == "th") "11762" else "12223"
            val intent = Intent(homeView.getRootView().context, AllProductPromotionActivity::class.java)
            intent.putExtra("AGRUMENT", title)
            intent.putExtra("AGRUMENT2", tagId)
            startActivity(intent)
        }
    }

    /**
     * Dismisses only a dialog that is showing, so it is safe to call from every completion path.
     */
    fun dismissLoadingDialog() {
        val loading = loadingDialog
        if (loading != null && loading.isDialogShowing) {
            loading.dismiss()
        }
    }

    /**
     * Builds four lists, one entry per dataAllProduct item: wish-list flags, counts (default 1),
     * weights (default 0.1) and in-cart flags. Values come from the cached wish list and the
     * stored cart. After the first full bind, later calls replace only counts, weights and in-cart
     * flags.
     */
    fun updateAllProductAdapter() {
        val dataWishList = ArrayList<Boolean>()
        val wishListModel = SingletonWishListResponseModel.getInstance()
        val wishList = wishListModel?.responseModel
        // If there is no cached wish list, dataWishList stays empty.
        if (wishList != null) {
            for (i in 0 until dataAllProduct.size) {
                dataWishList.add(false)
                for (j in 0 until wishList.wishList.size) {
                    if (dataAllProduct[i].productId == wishList.wishList[j].product.id) {
                        dataWishList[i] = true
                        break
                    }
                }
            }
        }
        val amount = ArrayList<Int>()
        val amountWeight = ArrayList<Double>()
        for (i in 0 until dataAllProduct.size) {
            amount.add(1)
            amountWeight.add(0.1)
        }
        val store = PreferenceStore(homeView.getRootView().context)
        val cart = store.getOrSaveOrder(null)
        val dataShowAddToCart = ArrayList<Boolean>()
        if (cart != null) {
            for (i in 0 until dataAllProduct.size) {
                val product = dataAllProduct[i]
                var index = -1
                for (j in 0 until cart.items.size) {
                    val cartItem: CartItem = cart.items[j]
                    if (product.productId == cartItem.productId) {
                        // Lines with unit type "W" are weighted, so their quantity fills the
                        // weight list. Other lines fill the count list, with the Double quantity
                        // cut to an Int.
                        if (cartItem.stockKeepingUnit == "W") {
                            var weight = 0.1
                            try {
                                weight = cartItem.quantity
                            } catch (e: Exception) {
                            }
                            amountWeight[i] = weight
                        } else {
                            var count = 1
                            try {
                                count = cartItem.quantity.toInt()
                            } catch (e: Exception) {
                            }
                            amount[i] = count
                        }
                        // Holds this product's own row index when any cart line matches it, and -1
                        // otherwise.
                        index = i
                    }
                }
                val isShow: Boolean
                // A row shows its in-cart controls only when the product is in the cart and a
                // login token is stored. The list stays empty when there is no stored cart.
                if (index > -1 && store.accessToken().isNotEmpty()) {
                    val unitWeight = dataAllProduct[index].stockLeftInStore
                    var weight = 0.0
                    try {
                        weight = unitWeight!!.toDouble()
                    } catch (e: Exception) {
                    }
                    var units: MutableList<UnitPricingMeasure>
                    try {
                        @Suppress("UNCHECKED_CAST")
                        units = dataAllProduct[index].unitPricingMeasure as MutableList<UnitPricingMeasure>
                    } catch (e: Exception) {
                        units = ArrayList()
                    }
                    // Weighted products in the cart register their units, so a later weight pick
                    // can list them.
                    if (dataAllProduct[index].stockKeepingUnit == "W") {
                        allProductWeights.add(ProductUnit(dataAllProduct[index].productId, weight, units))
                    }
                    isShow = true
                } else {
                    isShow = false
                }
                dataShowAddToCart.add(isShow)
            }
        }
        var isRefreshProduct = false
        try {
            // With no adapter the !! throws and the flag stays false.
            isRefreshProduct = adapterAllProduct?.isBusy!!
        } catch (e: Exception) {
        }
        if (isRefreshProduct) {
            val adapter = adapterAllProduct
            if (adapter != null) {
                // Empties the adapter's current lists before swapping in the new ones, so nothing
                // else still holding the old lists sees stale entries.
                adapter.quantities.clear()
                adapter.weights.clear()
                adapter.selectedFlags.clear()
                adapter.quantities = amount
                adapter.weights = amountWeight
                adapter.selectedFlags = dataShowAddToCart
                adapter.notifyDataSetChanged()
            }
        } else {
            var iconTag = IconTagResponseModel()
            val iconTagModel = SingletonIconTagResponseModel.getInstance()
            if (iconTagModel != null) {
                iconTag = iconTagModel.responseModel
            }
            val adapter = adapterAllProduct
            if (adapter != null) {
                val data = dataAllProduct
                // isBusy is set only when there are rows, so an empty first load still gets a full
                // bind next time.
                if (data.isNotEmpty()) {
                    adapter.isBusy = true
                }
                adapter.products = data
                adapter.wishListFlags = dataWishList
                adapter.tagLookup = iconTag
                adapter.selectedFlags = dataShowAddToCart
                adapter.quantities = amount
                adapter.weights = amountWeight
                adapter.dataWatcherList.clear()
                // One AmountWatcher per row, recreated on every full bind.
                for (i in 0 until data.size) {
                    adapter.dataWatcherList.add(AllProductAdapter.AmountWatcher())
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Does for the flash-sale row what updateAllProductAdapter does for the grid. It uses
     * isSelectionMode as the bound marker and registers weighted in-cart items in
     * freshDealWeights.
     */
    fun updateFreshDealAdapter() {
        val dataWishList = ArrayList<Boolean>()
        val wishListModel = SingletonWishListResponseModel.getInstance()
        val wishList = wishListModel?.responseModel
        if (wishList != null) {
            for (i in 0 until dataFreshDealProduct.size) {
                dataWishList.add(false)
                for (j in 0 until wishList.wishList.size) {
                    if (dataFreshDealProduct[i].id == wishList.wishList[j].product.id) {
                        dataWishList[i] = true
                        break
                    }
                }
            }
        }
        val amount = ArrayList<Int>()
        val amountWeight = ArrayList<Double>()
        for (i in 0 until dataFreshDealProduct.size) {
            amount.add(1)
            amountWeight.add(0.1)
        }
        val store = PreferenceStore(homeView.getRootView().context)
        val cart = store.getOrSaveOrder(null)
        val dataShowAddToCart = ArrayList<Boolean>()
        if (cart != null) {
            for (i in 0 until dataFreshDealProduct.size) {
                val product = dataFreshDealProduct[i]
                var index = -1
                for (j in 0 until cart.items.size) {
                    val cartItem: CartItem = cart.items[j]
                    if (product.id == cartItem.productId) {
                        if (cartItem.stockKeepingUnit == "W") {
                            var weight = 0.1
                            try {
                                weight = cartItem.quantity
                            } catch (e: Exception) {
                            }
                            amountWeight[i] = weight
                        } else {
                            var count = 1
                            try {
                                count = cartItem.quantity.toInt()
                            } catch (e: Exception) {
                            }
                            amount[i] = count
                        }
                        index = i
                    }
                }
                val isShow: Boolean
                if (index > -1 && store.accessToken().isNotEmpty()) {
                    var weight = 0.0
                    try {
                        weight = dataFreshDealProduct[index].stockLeftInStore.toDouble()
                    } catch (e: Exception) {
                    }
                    var units: MutableList<UnitPricingMeasure>
                    try {
                        @Suppress("UNCHECKED_CAST")
                        units = dataFreshDealProduct[index].unitPricingMeasure as MutableList<UnitPricingMeasure>
                    } catch (e: Exception) {
                        units = ArrayList()
                    }
                    if (dataFreshDealProduct[index].stockKeepingUnit == "W") {
                        freshDealWeights.add(ProductUnit(dataFreshDealProduct[index].id, weight, units))
                    }
                    isShow = true
                } else {
                    isShow = false
                }
                dataShowAddToCart.add(isShow)
            }
        }
        var isRefreshProduct = false
        try {
            isRefreshProduct = productAdapter?.isSelectionMode!!
        } catch (e: Exception) {
        }
        // Already bound: only counts, weights and in-cart flags are swapped.
        if (isRefreshProduct) {
            val adapter = productAdapter
            if (adapter != null) {
                adapter.amounts = amount
                adapter.weights = amountWeight
                adapter.weightSelections = dataShowAddToCart
                adapter.notifyDataSetChanged()
            }
        } else {
            var iconTag = IconTagResponseModel()
            val iconTagModel = SingletonIconTagResponseModel.getInstance()
            if (iconTagModel != null) {
                iconTag = iconTagModel.responseModel
            }
            val adapter = productAdapter
            if (adapter != null) {
                val data = dataFreshDealProduct
                if (data.isNotEmpty()) {
                    adapter.isSelectionMode = true
                }
                adapter.products = data
                adapter.wishListStates = dataWishList
                adapter.cartInfo = iconTag
                adapter.weightSelections = dataShowAddToCart
                adapter.amounts = amount
                adapter.weights = amountWeight
                adapter.amountWatchers.clear()
                for (i in 0 until data.size) {
                    adapter.amountWatchers.add(ProductAdapter.AmountTextWatcher())
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Opens search unless a request is running.
     */
    override fun onSearchClick() {
        if (!isProcessing) {
            val context = homeView.getRootView().context
            startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    /**
     * Wish-list toggle for a grid item. It works like the fresh-deal version, keyed by productId.
     */
    override fun onAllProductWishListClick(item: AllProductItem, isLiked: Boolean) {
        wishListSource = "AllProduct"
        val context = homeView.getRootView().context
        var token: CharSequence = ""
        val preferences = context.getSharedPreferences("cpfreshmart" + "token", 0)
        try {
            token = preferences.getString("token", "")!!
        } catch (e: Exception) {
        }
        if (token.isNotEmpty()) {
            if (!isProcessing) {
                val productId = item.productId
                wishListProductId = productId
                if (isLiked) {
                    removeWishList(productId)
                } else {
                    saveWishList(productId)
                }
            }
        } else {
            wishListProductId = item.productId
            updateWishListState(isLiked)
            showLoginDialog()
        }
    }

    /**
     * Records the section context and starts the cart check. clickAction routes the later
     * callbacks to the section rows.
     */
    override fun onSectionAddToCartClick(item: Product, position: Int, sectionName: String) {
        if (!isProcessing) {
            sectionAdapter?.setSelectedName(sectionName)
            clickAction = "ClickAddToCartSection"
            sectionProductId = item.id ?: ""
            currentSectionName = sectionName
            deliveryChecker?.checkHasCart()
        }
    }

    /**
     * Handles one page of all products. Only items with status "publish" are appended, so pages
     * add up across calls. The grid container shows only while the list is not empty.
     */
    override fun acceptList(list: List<AllProductItem>?, tag: String, currentPage: Int, totalPage: Int) {
        if (isRefreshAllProduct) {
            adapterAllProduct?.isBusy = false
            dataAllProduct = ArrayList()
            isRefreshAllProduct = false
        }
        if (list != null) {
            if (list.isNotEmpty()) {
                for (i in 0 until list.size) {
                    var status: String? = ""
                    try {
                        status = list[i].status
                    } catch (e: Exception) {
                    }
                    if (status == "publish") {
                        dataAllProduct.add(list[i])
                    }
                }
            }
        }
        if (dataAllProduct.isNotEmpty()) {
            (findCachedView(R.id.containerAllProduct) as LinearLayout?)?.visibility = View.VISIBLE
            updateAllProductAdapter()
        } else {
            (findCachedView(R.id.containerAllProduct) as LinearLayout?)?.visibility = View.GONE
        }
        // Hides the load-more spinner left visible by paging.
        val progressBar = findCachedView(R.id.progressBarLoadMore) as ProgressBar?
        if (progressBar != null && progressBar.visibility == View.VISIBLE) {
            (findCachedView(R.id.progressBarLoadMore) as ProgressBar?)?.visibility = View.GONE
        }
        setMenuEnabled(true)
        showContent()
        // Logs a "view_content" event with the Facebook app events logger.
        com.facebook.appevents.AppEventsLogger.newLogger(homeView.getRootView().context).logEvent("view_content")
    }

    /**
     * Sends the new quantity for a section item straight to the cart, after recording which
     * section and product it belongs to.
     */
    override fun onSectionQuantityChange(item: Product, quantity: Int, sectionName: String) {
        sectionAdapter?.selectedName = sectionName
        clickAction = "ClickAddToCartSection"
        sectionProductId = item.id ?: ""
        currentSectionName = sectionName
        isProcessing = true
        val manager = cartManager
        if (manager != null) {
            manager.addProductWithQuantity(item.id ?: "", quantity, item.name ?: "", true)
        }
    }

    /**
     * Redraws the heart for wishListProductId in the list named by wishListSource. The first pass
     * clears the adapter's wish-list loading marker and redraws the last matching row. The second
     * pass writes isLiked into every matching row, so isLiked is the value each row ends with.
     */
    fun updateWishListState(isLiked: Boolean) {
        val source = wishListSource
        if (source == "FreshDeal") {
            val adapter = productAdapter
            if (adapter != null) {
                val productId = wishListProductId
                adapter.wishListLoadingPosition = -1
                var position = 0
                for (i in 0 until adapter.products.size) {
                    if (productId == adapter.products[i].id) {
                        adapter.wishListStates[i] = true
                        position = i
                    }
                }
                adapter.notifyItemChanged(position)
            }
            val likedAdapter = productAdapter
            if (likedAdapter != null) {
                val productId = wishListProductId
                for (i in 0 until likedAdapter.products.size) {
                    if (productId == likedAdapter.products[i].id) {
                        likedAdapter.wishListStates[i] = isLiked
                        likedAdapter.notifyItemChanged(i)
                    }
                }
            }
        } else if (source == "Section") {
            // Sections are matched by the adapter title that onSectionWishListClick set. A section
            // with no child adapter is skipped.
            val adapter = sectionAdapter
            if (adapter != null) {
                val productId = wishListProductId
                for (i in 0 until adapter.sections.size) {
                    if (adapter.sections[i].name == adapter.title) {
                        val child = adapter.adapterFor(adapter.sections[i].name) ?: continue
                        child.wishlistPosition = -1
                        var position = 0
                        for (j in 0 until child.products.size) {
                            if (productId == child.products[j].id) {
                                child.wishlistFlags[j] = true
                                position = j
                            }
                        }
                        child.notifyItemChanged(position)
                    }
                }
            }
            val likedAdapter = sectionAdapter
            if (likedAdapter != null) {
                val productId = wishListProductId
                for (i in 0 until likedAdapter.sections.size) {
                    if (likedAdapter.sections[i].name == likedAdapter.title) {
                        val child = likedAdapter.adapterFor(likedAdapter.sections[i].name) ?: continue
                        for (j in 0 until child.products.size) {
                            if (productId == child.products[j].id) {
                                child.wishlistFlags[j] = isLiked
                                child.notifyItemChanged(j)
                            }
                        }
                    }
                }
            }
        } else if (source == "AllProduct") {
            val adapter = adapterAllProduct
            if (adapter != null) {
                val productId = wishListProductId
                adapter.wishListPosition = -1
                var position = 0
                for (i in 0 until adapter.products.size) {
                    if (productId == adapter.products[i].productId) {
                        adapter.wishListFlags[i] = true
                        position = i
                    }
                }
                adapter.notifyItemChanged(position)
            }
            val likedAdapter = adapterAllProduct
            if (likedAdapter != null) {
                val productId = wishListProductId
                for (i in 0 until likedAdapter.products.size) {
                    if (productId == likedAdapter.products[i].productId) {
                        likedAdapter.wishListFlags[i] = isLiked
                        likedAdapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    /**
     * Finds the item's row by id (the last match wins), resets it and removes the product without
     * checking isProcessing.
     */
    override fun onFreshDealRemoveClick(item: FlashSaleProduct) {
        for (i in 0 until dataFreshDealProduct.size) {
            if (item.id == dataFreshDealProduct[i].id) {
                freshDealPosition = i
            }
        }
        productAdapter?.resetItemState(false, freshDealPosition)
        val productId = item.id
        freshDealProductId = productId
        isProcessing = true
        cartManager?.removeProduct(productId)
    }

    /**
     * Brings every list back in line with the stored cart, in this order: flash sale, each
     * section's child adapter, then the grid.
     */
    fun refreshCartState() {
        updateFreshDealAdapter()
        val adapter = sectionAdapter
        if (adapter != null) {
            val context = homeView.getRootView().context
            for (i in 0 until adapter.productAdapters.size) {
                val child = adapter.productAdapters[i]
                // Counts, weights and in-cart flags for each child come from the section adapter,
                // looked up by the child's section name.
                val amount = adapter.getQuantities(child.sectionName, context)
                val amountWeight = adapter.getWeights(child.sectionName, context)
                val dataShowAddToCart = adapter.getChecked(child.sectionName, context)
                child.amounts = amount
                child.weights = amountWeight
                child.weightFlags = dataShowAddToCart
                child.notifyDataSetChanged()
            }
        }
        updateAllProductAdapter()
    }

    /**
     * After onAddressSelected requested a new cart, it resumes the pending add by fetching the
     * product for the current action. In any other case it hides loading, refreshes the address
     * view and restarts the main screen.
     */
    override fun onSwitchAddress() {
        if (isShippingChanged) {
            isShippingChanged = false
            val action = clickAction
            val manager: CartManager
            val productId: String
            if (action == "ClickAddToCartFreshDeal") {
                manager = cartManager ?: return
                productId = freshDealProductId
            } else {
                if (action == "ClickAddToCartSection") {
                    for (i in 0 until sectionList.size) {
                        if (sectionList[i].name == currentSectionName) {
                            val products = sectionList[i].products
                            if (!products.isNullOrEmpty()) {
                                for (j in 0 until sectionList[i].products!!.size) {
                                    val id = sectionList[i].products!![j].id ?: ""
                                    if (sectionProductId == id) {
                                        cartManager?.let { CartManager.fetchProductOfStore(it, sectionProductId, 0, null, 6) }
                                        break
                                    }
                                }
                            }
                        }
                    }
                    return
                }
                if (action != "ClickAddToCartAllProduct") {
                    return
                }
                manager = cartManager ?: return
                productId = allProductId
            }
            CartManager.fetchProductOfStore(manager, productId, 0, null, 6)
        } else {
            dismissLoadingDialog()
            isProcessing = false
            (activity as MainActivity).refreshDeliveryAddressView()
            restartMain()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var reload = false
        // 888 is the request code onPaymentStarted uses for the delivery-method screen. Only a
        // "delivery" result for a "Product" flow is handled.
        if (requestCode == 888) {
            if (resultCode == Activity.RESULT_OK && data?.getStringExtra("AGRUMENT2") == "delivery") {
                shippingData = data.getParcelableExtra("AGRUMENT3")
                when (data.getStringExtra("AGRUMENT4")) {
                    "Product" -> {
                        showLoadingDialog()
                        val model = shippingData
                        if (model != null) {
                            val store = model.region
                            if (store != null) {
                                val context = homeView.getRootView().context
                                val storeId = store.storeId
                                // Saves the chosen store id and the whole order as JSON with
                                // commit, which writes synchronously. Later reads of these
                                // preferences therefore see the new values.
                                val preferences = context.getSharedPreferences("cpfreshmart" + "storeId", 0)
                                val editor = preferences.edit()
                                editor.putString("storeId", storeId)
                                editor.commit()
                            }
                            val context = homeView.getRootView().context
                            val preferences = context.getSharedPreferences("cpfreshmart" + "shippingaddress", 0)
                            val editor = preferences.edit()
                            editor.putString("shippingaddress", com.google.gson.Gson().toJson(model))
                            editor.commit()
                            try {
                                (activity as MainActivity).refreshDeliveryAddressView()
                            } catch (e: Exception) {
                            }
                            // showShippingMethod hands the choice to onAddressSelected, which
                            // makes the cart there and resumes the waiting add.
                            isShippingChanged = false
                            deliveryChecker?.showShippingMethod(model)
                        }
                    }
                }
            }
        } else if (requestCode == 777 && resultCode == Activity.RESULT_OK && data != null) {
            try {
                reload = data.getBooleanExtra("AGRUMENT6", false)
            } catch (e: Exception) {
            }
            if (reload) {
                restartMain()
            }
        }
    }

    /**
     * The cached views belong to the destroyed layout. Clearing the cache makes findCachedView
     * look them up again in the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    /**
     * Stops the countdown, the banner timer and the deal scroll, and clears processing. No timer
     * keeps running while the fragment is paused.
     */
    override fun onPause() {
        isProcessing = false
        countDownTimer?.cancel()
        val timer = bannerTimer
        if (timer != null) {
            timer.cancel()
            bannerTimer = null
        }
        handler?.removeCallbacks(dealScrollRunnable)
        (findCachedView(R.id.progressBarLoadMore) as ProgressBar?)?.visibility = View.GONE
        dismissLoadingDialog()
        setMenuEnabled(true)
        super.onPause()
    }

    /**
     * Fetches the remaining flash-sale time again only when a countdown existed, restarts banner
     * paging and deal scrolling once banners have loaded, and redraws rows from the cart.
     */
    override fun onResume() {
        super.onResume()
        if (countDownTimer != null) {
            val api = ApiConnection(homeView.getRootView().context, "getProductFlashSaleCountDownApi")
            api.getProductFlashSale(homeView.getRootView(), this)
        }
        if (isBannerLoaded) {
            val timer = Timer()
            bannerTimer = timer
            timer.scheduleAtFixedRate(BannerAutoScrollTask(), bannerPeriod, bannerPeriod)
            handler?.removeCallbacks(dealScrollRunnable)
            handler?.postDelayed(dealScrollRunnable, dealScrollDelay)
        }
        refreshCartState()
    }

    /**
     * Shows the shimmer placeholder and locks the menu. It then builds the loading dialog, cart
     * helpers and the three lists, and starts loading. The popup path defers the content loads to
     * acceptChannel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var storeId = ""
        val title = resources.getString(R.string.text_loading)
        val tag = HomeFragment::class.simpleName!!
        val loading = LoadingDialog()
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("tag", tag)
        loading.arguments = bundle
        loadingDialog = loading

        (findCachedView(R.id.placeHolderPage) as ConstraintLayout?)?.visibility = View.VISIBLE
        (findCachedView(R.id.containerPage) as NestedScrollView?)?.visibility = View.GONE
        val shimmerFrameLayout = findCachedView(R.id.shimmerFrameLayout) as ShimmerFrameLayout?
        if (shimmerFrameLayout != null && !shimmerFrameLayout.isShimmerStarted()) {
            shimmerFrameLayout.startShimmer()
        }
        // The menu stays locked until a load result or error calls setMenuEnabled(true).
        setMenuEnabled(false)

        deliveryChecker = DeliveryChecker(
            activity,
            homeView.getRootView().context,
            homeView.getRootView(),
            this,
            childFragmentManager,
            AllProductActivity::class.java.name
        )
        cartManager = CartManager(
            homeView.getRootView().context,
            homeView.getRootView(),
            this,
            childFragmentManager,
            AllProductActivity::class.java.name
        )

        ImageLoader.instance.loadImageWithFallback(
            homeView.getRootView().context,
            R.raw.chat_line,
            R.drawable.ic_chat_line,
            findCachedView(R.id.btnLine) as AppCompatImageView
        )

        // BOLT
        dealLayoutManager = LinearLayoutManager(context).apply {
            // 0 is LinearLayoutManager.HORIZONTAL, so the flash-sale row scrolls sideways.
            setOrientation(0)
        }
        (findCachedView(R.id.recyclerViewDealBolt) as RecyclerView?)?.layoutManager = dealLayoutManager
        val storePreferences = homeView.getRootView().context.getSharedPreferences("cpfreshmartstoreId", 0)
        val freshDealStoreId = try {
            storePreferences.getString("storeId", "")!!
        } catch (e: Exception) {
            ""
        }
        // The adapter gets the stored store id, which is empty if none is saved.
        productAdapter = ProductAdapter(this, freshDealStoreId, requireActivity())
        (findCachedView(R.id.recyclerViewDealBolt) as RecyclerView?)?.adapter = productAdapter
        (findCachedView(R.id.recyclerViewDealBolt) as RecyclerView?)?.addOnScrollListener(BannerScrollListener(this))

        // SECTION
        val sectionLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(homeView.getRootView().context)
        // Auto-measure is turned off for the lists inside the outer scroll view.
        sectionLayoutManager.isAutoMeasureEnabled = false
        (findCachedView(R.id.recyclerViewSection) as RecyclerView?)?.layoutManager = sectionLayoutManager
        sectionAdapter = SectionAdapter(this, activity)
        (findCachedView(R.id.recyclerViewSection) as RecyclerView?)?.adapter = sectionAdapter

        // ALL
        allProductLayoutManager = GridLayoutManager(homeView.getRootView().context, 2).apply {
            isAutoMeasureEnabled = false
        }
        (findCachedView(R.id.recyclerViewAllProduct) as RecyclerView?)?.layoutManager = allProductLayoutManager
        val allProductPreferences = homeView.getRootView().context.getSharedPreferences("cpfreshmartstoreId", 0)
        try {
            storeId = allProductPreferences.getString("storeId", "")!!
        } catch (e: Exception) {
        }
        adapterAllProduct = AllProductAdapter(this, storeId, requireActivity())
        (findCachedView(R.id.recyclerViewAllProduct) as RecyclerView?)?.adapter = adapterAllProduct
        (findCachedView(R.id.containerPage) as NestedScrollView).setOnScrollChangeListener(ScrollListener(this))

        // The host's showHomeTab flag decides whether the popup is requested before the content.
        // If the host is not MainActivity, the content loads at once.
        var isShowBannerPopup = false
        try {
            isShowBannerPopup = (activity as MainActivity).showHomeTab
        } catch (e: Exception) {
        }
        if (isShowBannerPopup) {
            val api = ApiConnection(homeView.getRootView().context, "getBannerPopupApi")
            if (api.isNetworkAvailable()) {
                val observable = ApiServiceFactory(api.context, "https://api.example/wp-json/ecom/v2/", true, 0).create()
                    .getBannerPopup(api.getStoreId())
                    .subscribeOn(le.a_2.a()).observeOn(ze.a_2.a)
                ye.a_2.a(observable, BannerPopupErrorHandler(api, this), FormResultHandler(api, this))
            } else {
                reportWarning(api.tag)
            }
        } else {
            loadBanner()
            loadFlashSale()
            loadProductIndexMenu()
            loadAllProduct()
        }
        // Registered last, so HomeView taps only arrive once the helpers and adapters exist.
        homeView.registerListener(this)
    }

    /**
     * Opens the product list for a category.
     */
    private fun openCategory(title: String, categoryId: String) {
        startActivity(
            AllProductByCategoryActivity.Companion.createIntent(homeView.getRootView().context, title, categoryId, false)
        )
    }

    /**
     * The target is chosen in the same order as the bottom banner: product, tag, category, link. A
     * missing name becomes an empty title.
     */
    override fun onMediumBannerClick() {
        if (!isProcessing) {
            val banner = mediumBanner
            if (banner != null) {
                var title = banner.name
                if (title == null || title.isEmpty()) {
                    title = ""
                }
                val productId = banner.productId
                if (!productId.isNullOrEmpty()) {
                    openProductDetail(productId)
                } else {
                    val tagId = banner.tagId
                    if (!tagId.isNullOrEmpty()) {
                        openTag(title, tagId)
                    } else {
                        val categoryId = banner.categoryId
                        if (!categoryId.isNullOrEmpty()) {
                            openCategory(title, categoryId)
                        } else {
                            val url = banner.link
                            if (!url.isNullOrEmpty()) {
                                startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the product list for a tag.
     */
    private fun openTag(title: String, tagId: String) {
        startActivity(
            AllProductByTagActivity.companion.buildIntent(homeView.getRootView().context, title, tagId, false)
        )
    }

    /**
     * Handles the confirm dialogs by tag. "Login" opens login for a result, "ClearCart" shows
     * loading and reloads orders, and "OrderFail" restarts the main screen.
     */
    override fun onPositiveClick(tag: String) {
        if (tag == "Login") {
            val context = homeView.getRootView().context
            startActivityForResult(
                LoginActivity.createIntent(context, HomeFragment::class.simpleName!!, "", ""),
                777
            )
        } else if (tag == "ClearCart") {
            showLoadingDialog()
            isProcessing = true
            cartManager?.fetchOrders(true)
        } else if (tag == "OrderFail") {
            restartMain()
        }
    }

    /**
     * Logs a Firebase "view_item" event with no parameters, then opens product detail.
     */
    private fun openProductDetail(productId: String) {
        val context = homeView.getRootView().context
        FirebaseAnalytics.getInstance(context).logEvent("view_item", Bundle())
        startActivity(ProductDetailActivity.createIntent(homeView.getRootView().context, productId, false))
    }

    /**
     * Opens the delivery-method screen for a product flow. Its answer returns to onActivityResult
     * with code 888.
     */
    override fun onPaymentStarted() {
        isProcessing = false
        dismissLoadingDialog()
        startActivityForResult(
            DeliveryMethodActivity.createIntent(homeView.getRootView().context, "Product"),
            888
        )
    }

    /**
     * Shows the loading dialog only when it exists, is not showing already and the activity is
     * alive.
     */
    fun showLoadingDialog() {
        val loading = loadingDialog
        if (loading != null && !loading.isDialogShowing) {
            val context = homeView.getRootView().context
            var isFinishing = false
            if (context is Activity) {
                if (context.isFinishing || context.isDestroyed) {
                    isFinishing = true
                }
            }
            if (!isFinishing) {
                loading.show(childFragmentManager, HomeFragment::class.java.name)
            }
        }
    }

    /**
     * Asks the user to log in. A positive answer comes back to onPositiveClick with tag "Login".
     */
    fun showLoginDialog() {
        val context = homeView.getRootView().context
        var isFinishing = false
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                isFinishing = true
            }
        }
        if (!isFinishing) {
            val message = resources.getString(R.string.text_want_login)
            val textBtnNegative = resources.getString(R.string.btn_cancel)
            val textBtnPositive = resources.getString(R.string.btn_login)
            val dialog = ConfirmDialog()
            val bundle = Bundle()
            bundle.putString("title", "")
            bundle.putString("message", message)
            bundle.putString("textBtnNegative", textBtnNegative)
            bundle.putString("textBtnPositive", textBtnPositive)
            bundle.putString("tag", "Login")
            dialog.arguments = bundle
            dialog.show(childFragmentManager, HomeFragment::class.java.name)
        }
    }

    /**
     * Weight picker for a flash-sale item. It finds the item's row, takes the newest units stored
     * for its id and preselects the unit equal to the cart weight.
     */
    override fun onFreshDealWeightClick(item: FlashSaleProduct) {
        if (!isProcessing) {
            clickAction = "ClickAddToCartFreshDeal"
            freshDealProductId = item.id
            for (i in 0 until dataFreshDealProduct.size) {
                if (item.id == dataFreshDealProduct[i].id) {
                    freshDealPosition = i
                }
            }
            for (i in 0 until freshDealWeights.size) {
                if (freshDealWeights[i].groupId == item.id) {
                    freshDealUnits = freshDealWeights[i].weights
                }
            }
            val list = ArrayList<String>()
            val store = PreferenceStore(homeView.getRootView().context)
            var cartWeight = 0.0
            val cart = store.getOrSaveOrder(null)
            if (cart != null) {
                for (i in 0 until cart.items.size) {
                    if (cart.items[i].productId == freshDealProductId) {
                        cartWeight = cart.items[i].quantity
                    }
                }
            }
            val language = store.getLanguage()
            // With no exact match the dialog starts at index 1.
            var selected = 1
            for (i in 0 until freshDealUnits.size) {
                if (cartWeight == freshDealUnits[i].unit.toDouble()) {
                    selected = i
                }
                list.add(if (language == "th") freshDealUnits[i].thai else freshDealUnits[i].english)
            }
            showWeightDialog(list, selected)
        }
    }

    /**
     * Order error: clears processing, resets the row for the current action and shows the message
     * with only a positive button. Confirming restarts the main screen through the "OrderFail"
     * tag.
     */
    override fun onPaymentError(message: String) {
        var isFinishing = false
        isProcessing = false
        dismissLoadingDialog()
        val action = clickAction
        if (action == "ClickAddToCartFreshDeal") {
            val position = freshDealPosition
            if (position > -1) {
                productAdapter?.resetAddToCartLoading(position, true)
            }
        } else if (action == "ClickAddToCartSection") {
            sectionAdapter?.clearSelection(sectionProductId)
        } else if (action == "ClickAddToCartAllProduct") {
            var index = -1
            for (i in 0 until dataAllProduct.size) {
                if (dataAllProduct[i].productId == allProductId) {
                    index = i
                }
            }
            if (index > -1) {
                adapterAllProduct?.resetLoading(index, true)
            }
        }
        setMenuEnabled(true)
        val context = homeView.getRootView().context
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                isFinishing = true
            }
        }
        if (!isFinishing) {
            val textBtnPositive = resources.getString(R.string.btn_ok)
            val dialog = ConfirmDialog()
            val bundle = Bundle()
            bundle.putString("title", "")
            bundle.putString("message", message)
            bundle.putString("textBtnNegative", "")
            bundle.putString("textBtnPositive", textBtnPositive)
            bundle.putString("tag", "OrderFail")
            dialog.arguments = bundle
            dialog.show(childFragmentManager, HomeFragment::class.java.name)
        }
    }

    /**
     * Opens the unit picker without search. The labels go in as Serializable, which works because
     * callers pass an ArrayList. The picked index returns through onItemSelected.
     */
    private fun showWeightDialog(item: List<String>, selected: Int) {
        val context = homeView.getRootView().context
        var isFinishing = false
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                isFinishing = true
            }
        }
        if (!isFinishing) {
            val dialog = WeightPickerDialog()
            val bundle = Bundle()
            bundle.putString("title", "")
            bundle.putBoolean("isShowSearch", false)
            bundle.putSerializable("item", item as Serializable)
            bundle.putInt("selected", selected)
            bundle.putString("tag", "ProductWeight")
            dialog.arguments = bundle
            dialog.show(childFragmentManager, HomeFragment::class.java.name)
        }
    }

    /**
     * Handles flash-sale data in two modes. The countdown-only tag from onResume just restarts the
     * timer. Any other tag appends published items, binds the row, schedules the deal scroll, then
     * shows the section only while there are items and time is left.
     */
    override fun acceptZone(response: FlashSaleResponse?, tag: String) {
        if (tag != "getProductFlashSaleCountDownApi") {
            if (isRefreshFreshDeal) {
                dataFreshDealProduct = ArrayList()
                isRefreshFreshDeal = false
            }
            val emptyResponse = FlashSaleResponse()
            val data: FlashSaleResponse
            if (response != null) {
                if (response.items.isNotEmpty()) {
                    for (i in 0 until response.items.size) {
                        if (response.items[i].status == "publish") {
                            dataFreshDealProduct.add(response.items[i])
                        }
                    }
                    updateFreshDealAdapter()
                }
                // The scroll runs dealScrollDelay ms after every non-null response, even one with
                // no items.
                handler?.postDelayed(dealScrollRunnable, dealScrollDelay)!!
                data = response
            } else {
                data = emptyResponse
            }
            if (dataFreshDealProduct.isNotEmpty() && data.items.isNotEmpty()) {
                (findCachedView(R.id.containerFlashSale) as LinearLayout?)?.visibility = View.VISIBLE
            } else {
                (findCachedView(R.id.containerFlashSale) as LinearLayout?)?.visibility = View.GONE
            }
            // remaining is in milliseconds. For example, 90061000 starts a countdown of 1 day, 1
            // hour, 1 minute and 1 second.
            var countdown = 0L
            try {
                countdown = data.remaining
            } catch (e: Exception) {
            }
            if (countdown > 0L) {
                if (dataFreshDealProduct.isNotEmpty()) {
                    (findCachedView(R.id.containerFlashSale) as LinearLayout?)?.visibility = View.VISIBLE
                    startCountdown(countdown)
                } else {
                    (findCachedView(R.id.containerFlashSale) as LinearLayout?)?.visibility = View.GONE
                }
            } else {
                (findCachedView(R.id.containerFlashSale) as LinearLayout?)?.visibility = View.GONE
            }
            setMenuEnabled(true)
            dismissLoadingDialog()
            showContent()
        } else if (response != null) {
            var countdown = 0L
            try {
                countdown = response.remaining
            } catch (e: Exception) {
            }
            if (countdown > 0L) {
                (findCachedView(R.id.containerFlashSale) as LinearLayout?)?.visibility = View.VISIBLE
                startCountdown(countdown)
            } else {
                (findCachedView(R.id.containerFlashSale) as LinearLayout?)?.visibility = View.GONE
            }
        }
    }

    /**
     * Ignores isAvailable and fetches the product for the current action, as showLoading does.
     * Unlike showLoading, it does not set isProcessing, and it fetches for every matching section
     * entry.
     */
    override fun onCheckoutEnabled(isAvailable: Boolean) {
        val action = clickAction
        val manager: CartManager
        val productId: String
        if (action == "ClickAddToCartFreshDeal") {
            manager = cartManager ?: return
            productId = freshDealProductId
        } else {
            if (action == "ClickAddToCartSection") {
                for (i in 0 until sectionList.size) {
                    if (sectionList[i].name == currentSectionName) {
                        val products = sectionList[i].products
                        if (!products.isNullOrEmpty()) {
                            for (j in 0 until sectionList[i].products!!.size) {
                                val id = sectionList[i].products!![j].id ?: ""
                                if (sectionProductId == id) {
                                    cartManager?.let { CartManager.fetchProductOfStore(it, sectionProductId, 0, null, 6) }
                                }
                            }
                        }
                    }
                }
                return
            }
            if (action != "ClickAddToCartAllProduct") {
                return
            }
            manager = cartManager ?: return
            productId = allProductId
        }
        CartManager.fetchProductOfStore(manager, productId, 0, null, 6)
    }

    /**
     * Handles the section menu. Every section gets a units entry in productSection, even without
     * products, so onOrderSummary can find it. Only sections with products go to the adapter and
     * to sectionList.
     */
    override fun acceptAsset(response: SectionResponse?, tag: String) {
        if (isRefreshSection) {
            productSection = ArrayList()
            isRefreshSection = false
        }
        if (response != null) {
            sectionResponse = response
            sectionList.clear()
            val eligibleSections = ArrayList<SectionItem>()
            for (i in 0 until response.menu.size) {
                productSection.add(SectionUnit(response.menu[i].name ?: "", ArrayList()))
                val products = response.menu[i].products
                if (!products.isNullOrEmpty()) {
                    eligibleSections.add(response.menu[i])
                    sectionList.add(response.menu[i])
                }
            }
            var iconTag = IconTagResponseModel()
            val iconTagModel = SingletonIconTagResponseModel.getInstance()
            if (iconTagModel != null) {
                iconTag = iconTagModel.responseModel
            }
            val wishListModel = SingletonWishListResponseModel.getInstance()
            val wishList = wishListModel?.responseModel
            if (wishList != null) {
                // With no cached wish list, an empty CartData is passed instead.
                sectionAdapter?.setData(eligibleSections, wishList, iconTag)
            } else {
                sectionAdapter?.setData(eligibleSections, WishListResponse(), iconTag)
            }
        }
        // Visibility depends on productSection, so the list shows whenever any section came back,
        // even sections without products.
        if (productSection.isNullOrEmpty()) {
            (findCachedView(R.id.recyclerViewSection) as RecyclerView?)?.visibility = View.GONE
        } else {
            (findCachedView(R.id.recyclerViewSection) as RecyclerView?)?.visibility = View.VISIBLE
        }
        setMenuEnabled(true)
        showContent()
    }

    /**
     * Wish-list removal succeeded. The matching entry is dropped from the shared cache by wishlist
     * id, and the row is shown as not liked.
     */
    override fun acceptTail(response: WishlistDeleteResponseModel?, tag: String) {
        if (response != null) {
            val wishList = SingletonWishListResponseModel.getInstance().responseModel
            if (wishList != null) {
                for (i in 0 until wishList.wishList.size) {
                    if (response.wishListId == wishList.wishList[i].id) {
                        // successfully removed, drop it from the cached wish list
                        SingletonWishListResponseModel.getInstance().responseModel.wishList.removeAt(i)
                        break
                    }
                }
            }
        }
        updateWishListState(false)
    }

    /**
     * The empty overrides below are interface callbacks that need no action here.
     */
    override fun onHeaderClick() {}

    override fun onBannerScrolled() {}

    override fun onAllProductPlusClick(item: AllProductItem, position: Int) {}

    override fun onCartLoaded(data: List<SingleProductOfStoreResponseModel>, itemsInOrder: List<CartProduct>) {}

    /**
     * Opens the chat account link with ACTION_VIEW, but only after the user confirms.
     */
    override fun onChatLineClick(isConfirmed: Boolean) {
        if (isConfirmed) {
            val uri = Uri.parse("http://line.me/ti/p/@shopaccount")
            startActivity(Intent("android.intent.action.VIEW", uri))
        }
    }

    override fun onAllProductMinusClick(item: AllProductItem, position: Int) {}

    /**
     * Asks the host to open the category menu. Nothing happens while busy or when the host is not
     * MainActivity.
     */
    override fun onCategoryMenuClick() {
        if (!isProcessing) {
            try {
                (activity as MainActivity).onCategoriesClick()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Creates the cache on first use, then looks each id up once per view. It returns null before
     * the view exists. An id not found is stored as null and looked up again next time.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            val rootView = getView() ?: return null
            view = rootView.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Requests page number page with 12 items, sorted by rating in descending order. The result
     * arrives in acceptList.
     */
    fun loadAllProduct() {
        val api = ApiConnection(homeView.getRootView().context, "getAllProductApi")
        api.getAllProduct(homeView.getRootView(), this, page.toString(), 12.toString(), "rating", "desc")
    }

    override fun onSearchChanged(text: String, tag: String) {}

    /**
     * Uses the full-load tag, so acceptZone rebuilds the flash-sale list and does not just restart
     * the countdown.
     */
    fun loadFlashSale() {
        val api = ApiConnection(homeView.getRootView().context, "getProductFlashSaleApi")
        api.getProductFlashSale(homeView.getRootView(), this)
    }

    /**
     * The result arrives in acceptTail. A failure ends in logInfo, reportError or reportWarning
     * with tag "removeWishListApi".
     */
    private fun removeWishList(productId: String) {
        val api = ApiConnection(homeView.getRootView().context, "removeWishListApi")
        api.removeWishList(homeView.getRootView(), this, WishlistDeleteRequestModel(productId))
    }

    /**
     * The result arrives in acceptRole, and failures arrive under tag "saveWishListApi".
     */
    private fun saveWishList(productId: String) {
        val api = ApiConnection(homeView.getRootView().context, "saveWishListApi")
        api.saveWishList(homeView.getRootView(), this, WishlistSaveRequestModel(productId))
    }

    /**
     * Splits the time into days, hours, minutes and seconds. 3661000 ms gives 0 d, 1 h, 1 min, 1
     * s. Each tick first shows the current values and then counts the local fields down by one
     * second, carrying into minutes, hours and days by hand.
     */
    fun startCountdown(time: Long) {
        countDownTimer?.cancel()
        timeLeft = time
        val seconds = time / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        var day = hours / 24
        var hour = hours % 24
        var minute = minutes % 60
        var second = seconds % 60
        // Any earlier timer was cancelled above. The new one runs for the whole time and ticks
        // every 1000 ms, with the first tick at start.
        countDownTimer = object : CountDownTimer(timeLeft, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                timeLeft = millisUntilFinished
                updateCountdown(this@HomeFragment, day, hour, minute, second, false)
                // count the displayed time down by one second
                if (second > 0L) {
                    second -= 1L
                } else {
                    if (minute > 0L) {
                        minute -= 1L
                    } else {
                        // When both seconds and minutes are zero: with hours left, one hour is
                        // taken and minutes and seconds reset to 59. With no hours but days left,
                        // one day is taken and the fields reset to 23:59:59. With nothing left,
                        // zeros are shown.
                        if (hour <= 0L) {
                            if (day > 0L) {
                                day -= 1L
                                hour = 23L
                                minute = 59L
                                second = 59L
                                return
                            }
                            updateCountdown(this@HomeFragment, day, hour, minute, second, true)
                            return
                        }
                        hour -= 1L
                        minute = 59L
                    }
                    second = 59L
                }
            }

            // Empty, because onTick already writes the final zero display.
            override fun onFinish() {}
        }.start()
    }

    /**
     * Opens a tag list unless a request is running.
     */
    override fun onTagClick(title: String, tagId: String) {
        if (!isProcessing) {
            openTag(title, tagId)
        }
    }

    /**
     * Clears processing and hides loading, then offers login again.
     */
    override fun onRetry() {
        isProcessing = false
        dismissLoadingDialog()
        showLoginDialog()
    }

    /**
     * Stops the shimmer and swaps the placeholder for the scrolling page. Every load result and
     * error calls it, so the first one to arrive reveals the page.
     */
    fun showContent() {
        val shimmerFrameLayout = findCachedView(R.id.shimmerFrameLayout) as ShimmerFrameLayout?
        if (shimmerFrameLayout != null && shimmerFrameLayout.isShimmerStarted()) {
            shimmerFrameLayout.stopShimmer()
        }
        (findCachedView(R.id.placeHolderPage) as ConstraintLayout?)?.visibility = View.GONE
        (findCachedView(R.id.containerPage) as NestedScrollView?)?.visibility = View.VISIBLE
    }

    /**
     * Builds HomeView before onCreateView needs its root view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeView = HomeViewImpl(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return homeView.getRootView()
    }

    /**
     * Clears everything super just saved, so the fragment starts afresh each time it is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    fun onCartClick() {}

    /**
     * NEW_TASK together with CLEAR_TASK replaces the whole task with a new main screen.
     */
    fun restartMain() {
        val intent = MainActivity.createIntent(homeView.getRootView().context)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun onNegativeClick(tag: String) {}

    override fun onCloseClick(tag: String) {}

    /**
     * Asks the host to show the coupon screen at index 0, unless busy or the host is not
     * MainActivity.
     */
    override fun onHomeMenuClick() {
        if (!isProcessing) {
            try {
                (activity as MainActivity).showCoupons(0)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Marks the address as changed and asks the checker to build a cart for it. onSwitchAddress
     * then resumes the waiting add.
     */
    override fun onAddressSelected(dataModel: OrderModel, shippingType: String, shippingName: String) {
        isShippingChanged = true
        shippingData = dataModel
        deliveryChecker?.createCart(dataModel)
    }

    /**
     * Runs on the Timer's background thread, so the page change is posted to the UI thread. The
     * pager moves one page forward and wraps to 0 after the last page.
     */
    inner class BannerAutoScrollTask : TimerTask() {
        override fun run() {
            this@HomeFragment.activity?.runOnUiThread {
                val pager = findCachedView(R.id.viewPagerTopBanner) as ViewPager?
                if (pager != null) {
                    var position = 0
                    try {
                        position = pager.currentItem
                    } catch (e: Exception) {
                    }
                    // The count is taken from the adapter, which holds only banners with images,
                    // and falls back to topBanners. With 3 pages, positions go 0, 1, 2, 0.
                    val lastPosition = (pager.adapter?.count ?: topBanners.size) - 1
                    try {
                        if (position < lastPosition) {
                            position++
                            pager.currentItem = position // Scroll right (forward)
                        } else {
                            pager.currentItem = 0 // Scroll to the beginning (wrap around)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Writes the countdown fields, adding a leading zero to single digits: 5 becomes "05" and
         * 12 stays "12". In finish mode it calls the timer's onFinish and shows "00" in all four
         * fields.
         */
        @JvmStatic
        private fun updateCountdown(
            fragment: HomeFragment,
            day: Long,
            hour: Long,
            minute: Long,
            second: Long,
            isFinish: Boolean
        ) {
            if (isFinish) {
                fragment.countDownTimer?.onFinish()
                (fragment.findCachedView(R.id.tvCountdownDay) as AppCompatTextView?)?.text = "00"
                (fragment.findCachedView(R.id.tvCountdownHour) as AppCompatTextView?)?.text = "00"
                (fragment.findCachedView(R.id.tvCountdownMinute) as AppCompatTextView?)?.text = "00"
                (fragment.findCachedView(R.id.tvCountdownSecond) as AppCompatTextView?)?.text = "00"
            } else {
                (fragment.findCachedView(R.id.tvCountdownDay) as AppCompatTextView?)?.text =
                    if (day > 9L) day.toString() else "0$day"
                (fragment.findCachedView(R.id.tvCountdownHour) as AppCompatTextView?)?.text =
                    if (hour > 9L) hour.toString() else "0$hour"
                (fragment.findCachedView(R.id.tvCountdownMinute) as AppCompatTextView?)?.text =
                    if (minute > 9L) minute.toString() else "0$minute"
                (fragment.findCachedView(R.id.tvCountdownSecond) as AppCompatTextView?)?.text =
                    if (second > 9L) second.toString() else "0$second"
                if (isFinish) fragment.countDownTimer?.onFinish()
            }
        }
    }
}
