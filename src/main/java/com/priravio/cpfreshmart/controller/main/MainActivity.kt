/*
 * Hosts the app's bottom-tab screen and runs the cart and delivery flows behind it through tagged
 * API callbacks. Each ApiConnection call carries a string tag, and the sink methods branch on that
 * tag to choose the next step, so the tag strings tie each request to its handling. Changing the
 * delivery method sends a chain of requests: fetch the last order, clear its shipping, send the
 * chosen address, refetch the order, delete its coupons one at a time, then send an empty item
 * update. Shared state lives in fields such as currentTab, selectedAddress, lastOrderResponse and
 * pendingOrderResponse, and in the persisted PreferenceStore session. The show* methods set
 * currentTab first, then restyle the tab bar and header and swap the fragment in mainContainer.
 */
package com.priravio.cpfreshmart.controller.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.ApiConnection
import app.callback.FileTreeSink
import app.callback.KernelSink
import app.callback.PowerSink
import app.callback.RecordSink
import app.callback.SegmentSink
import app.callback.SessionSink
import app.callback.ValueSink
import app.callback.VertexSink
import app.category.CategoriesFragment
import com.priravio.cpfreshmart.R
import com.priravio.cpfreshmart.controller.cart.CartActivity
import com.priravio.cpfreshmart.controller.deliverymethod.DeliveryMethodActivity
import com.priravio.cpfreshmart.controller.login.LoginActivity
import com.priravio.cpfreshmart.controller.search.SearchActivity
import com.onesignal.OneSignal
import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges
import app.delivery.ui.DeliveryRequestFactory
import dialog.ConfirmDialog
import app.coupon3.ProgressDialog
import app.product.HomeFragment
import app.locale2.LocaleActivity
import mainscreen.MainView
import mainscreen.MainViewImpl
import app.ui.me.MeFragment
import app.model3.CouponDeleteInOrderResponseModel
import app.model3.OrderResponseModel
import app.model3.StoreAvailableResponseModel
import app.model3.TokenModel
import app.model3.UpdateShippingAndBillingAddressResponse
import app.notification.model.NotificationFragment
import app.model2.Order
import app.image.recordOrderItems
import app.image.saveShippingAddress
import app.image.saveStoreId
import app.image.PreferenceStore
import app.promo.CouponFragment
import app.checkout.model.CouponDeleteInOrderRequest
import app.checkout.model.OrderItem
import app.checkout.model.OrderItemsRequest
import app.checkout.model.CartProduct as OrderProductItem
import app.checkout.model.OrderProductRequest
import app.checkout.model.OrderUpdateClearRequestModel
import app.checkout.model.OrderUpdateMetaData
import app.checkout.model.OrderUpdateShipping
import app.model.singleton.SingletonTokenResponseModel
import shop.ShopLookupListener
import shop.ShopLookupTask

class MainActivity : LocaleActivity(), MainView.MainViewListener, ConfirmDialog.ConfirmDialogListener,
    SessionSink, PowerSink, KernelSink, FileTreeSink, RecordSink, SegmentSink, VertexSink, ValueSink,
    ShopLookupListener {
    /**
     * Built in onCreate. Its root view is the content view and is passed to every ApiConnection
     * call, so no API call can be made before onCreate has assigned it.
     */
    private lateinit var mainView: MainView
    /**
     * Created once in onCreate and reused. It is shown before the change-delivery fetch and the
     * tagged login check. It is dismissed by the failure, error and success handlers and in
     * onPause and onDestroy, and each dismiss is guarded by isDialogShowing.
     */
    private var loadingDialog: ProgressDialog? = null
    /**
     * Set only by acceptPower and never set back to false in this class, so after the first
     * acceptPower every onResume calls reloadOrders.
     */
    private var needsReload = false
    /**
     * Address returned by DeliveryMethodActivity in extra "AGRUMENT3" for request codes 334 and
     * 335. acceptRecord builds its update request from it, using an empty Order when it is null,
     * and acceptSegment saves it to the session.
     */
    private var selectedAddress: Order? = null
    /**
     * Order taken in acceptKernel. acceptValue shrinks its couponLines list in place, one entry
     * per reply, so this list is the only record of which coupons still need deleting.
     */
    private var lastOrderResponse: OrderResponseModel? = null
    /**
     * Held between acceptFile and onStoreAvailabilityResult.
     */
    private var pendingOrderResponse: OrderResponseModel? = null
    /**
     * Persisted session holding language, cart id, store id, customer id, token, badge and
     * shipping address. It is created first in onCreate because the language it returns picks the
     * locale before super.onCreate.
     */
    private lateinit var userSession: PreferenceStore
    /**
     * Assigned only by showHome. acceptVertex checks isInitialized before using it, because a
     * start on another tab leaves it unset.
     */
    private lateinit var homeFragment: HomeFragment

    /**
     * Value of extra "AGRUMENT", which picks the first tab in onCreate. "home", "cate", "coupon",
     * "noti" and "me" are recognised; anything else, including "", opens home.
     */
    private var startMenu = ""
    /**
     * Read from extra "AGRUMENT2" and defaults to true when the extra is absent.
     */
    var showHomeTab = true
    /**
     * From extra "AGRUMENT3". When true, onCreate only redraws the address bar. When false, it
     * reads the stored token and, if the token is non-empty, fetches the last order under
     * "getLastOrderApiFirstCome".
     */
    private var skipTokenCheck = false
    /**
     * Holds "HOME", "CATEGORY", "COUPON", "NOTIFICATION" or "ME" and is set by the show* methods.
     * It is "" until onCreate opens a tab. Back handling, tab clicks, refreshDeliveryAddressView
     * and acceptVertex branch on it.
     */
    private var currentTab = ""
    /**
     * Public gate checked by tab, cart, search and address clicks, and by back on every tab except
     * home. While it is false those taps do nothing. Nothing in this class changes it.
     */
    var clickEnabled = true
    /**
     * Never cleared once set. After the first address update, every later acceptKernel with a
     * non-null order starts the coupon removal again.
     */
    private var pendingApiTag = ""
    /**
     * Kept so onDestroy can unregister the same observer instance it registered.
     */
    private var subscriptionObserver: OSSubscriptionObserver? = null

    /**
     * Clears the stored session, passing false, then asks for an account sync through
     * reloadOrders.
     */
    override fun finish2() {
        userSession.clearSession(false)
        reloadOrders()
    }

    /**
     * Only closes the loading dialog. The throwable is not used, so a flow waiting on this request
     * goes no further.
     */
    override fun reportFailure(t: Throwable) {
        if (loadingDialog != null && loadingDialog!!.isDialogShowing) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * For the three order-fetch tags, recovery is a fresh account sync. Errors under other tags
     * are ignored and leave the loading dialog as it is.
     */
    override fun reportError(error: Throwable, tag: String) {
        if (tag == "getOrdersApi" || tag == "getOrdersApiChangeDelivery" || tag == "getLastOrderApiChangeDelivery") {
            reloadOrders()
        }
    }

    /**
     * Acts only when pendingApiTag is "getOrdersApi". That value is set only in acceptSegment, so
     * this runs only after an address update made under "USE_DISPLAY_ADDRESS_UPDATE_ORDER". With
     * no coupon lines it goes straight to an empty item update; otherwise it starts the delete loop
     * with the code of the first coupon line.
     */
    override fun acceptKernel(order: OrderResponseModel?) {
        if (order != null && pendingApiTag == "getOrdersApi") {
            lastOrderResponse = order
            // The cart id is saved before it is read back. acceptValue reads the cart id again for
            // every later delete.
            userSession.setCartId(order.id)
            val list: ArrayList<OrderItem> = ArrayList<OrderItem>()
            val orderId = userSession.getCartId() ?: ""
            // The item list stays empty, so the update request names the order with no items.
            val itemsRequest = OrderItemsRequest(orderId, list)
            if (order.couponLines.isEmpty()) {
                updateItemOrder(itemsRequest)
            } else {
                val shipping = order.customerId
                val couponCode = order.couponLines[0].code
                deleteCouponInOrder(CouponDeleteInOrderRequest(orderId, couponCode, shipping))
            }
        }
    }

    /**
     * Continues the one-at-a-time coupon removal started in acceptKernel. Each response drops the
     * first entry of lastOrderResponse.couponLines and sends a delete for the next one, so every
     * request waits for the previous reply. Once the list is empty it sends the empty item update.
     * For example, 3 entries give 3 delete calls and then one updateItemOrder. Nothing happens if
     * lastOrderResponse is null.
     */
    override fun acceptValue(response: CouponDeleteInOrderResponseModel, tag: String) {
        val order = lastOrderResponse
        if (order != null) {
            // removeAt(0) drops the coupon whose delete has just answered. The list is non-empty
            // here as long as each delete gets one reply, because a delete is sent only while an
            // entry remains.
            order.couponLines.removeAt(0)
            val orderId = userSession.getCartId() ?: ""
            if (order.couponLines.isNotEmpty()) {
                val shipping = order.customerId
                val couponCode = order.couponLines[0].code
                deleteCouponInOrder(CouponDeleteInOrderRequest(orderId, couponCode, shipping))
            } else {
                val list: ArrayList<OrderItem> = ArrayList<OrderItem>()
                updateItemOrder(OrderItemsRequest(orderId, list))
            }
        }
    }

    /**
     * Success handler for the tagged login checks started by checkLoginThen. It closes the loading
     * dialog, then opens what the user tapped. The cart tag passes the token's userId to
     * CartActivity as "AGRUMENT". The coupon tag opens the coupon screen on tab 1, whereas a plain
     * coupon-tab tap uses tab 0.
     */
    override fun acceptSession(model: TokenModel, tag: String) {
        if (loadingDialog != null && loadingDialog!!.isDialogShowing) {
            loadingDialog!!.dismiss()
        }
        if (tag == "checkTokenAuthMeClick") {
            showMe()
        } else if (tag == "checkTokenAuthMyCartClick") {
            val customerId = model.userId
            val intentCart = Intent(this, CartActivity::class.java)
            intentCart.putExtra("AGRUMENT", customerId)
            startActivity(intentCart)
        } else if (tag == "checkTokenAuthNotificationClick") {
            showNotifications()
        } else if (tag == "checkTokenAuthCouponClick") {
            showCoupons(1)
        }
    }

    /**
     * Shows or hides the cart badge according to showBadge, then sets needsReload so the next
     * onResume runs an account sync.
     */
    override fun acceptPower(showBadge: Boolean) {
        if (showBadge) {
            updateCartBadge(true)
        } else {
            updateCartBadge(false)
        }
        needsReload = true
    }

    /**
     * Handles both last-order fetches. "getLastOrderApiChangeDelivery" resets the session, keeps
     * the new cart id and store id, and sends the shipping clear request. Every other tag,
     * including "getLastOrderApiFirstCome", keeps the order for onStoreAvailabilityResult and checks the
     * store first. A null order does nothing.
     */
    override fun acceptFile(order: OrderResponseModel?, tag: String) {
        if (order != null) {
            // For both tags, the session is cleared with false and the fetched order id becomes
            // the cart id before the store id is read from metaData.
            userSession.clearSession(false)
            userSession.setCartId(order.id)
            // s stays "" when no metaData entry has key "cpfm_store_id" or its value is not a
            // String, because the failed cast is swallowed. Only the first matching entry is read.
            var s = ""
            if (tag == "getLastOrderApiChangeDelivery") {
                for (i in order.metaData.indices) {
                    if (order.metaData[i].key == "cpfm_store_id") {
                        try {
                            s = order.metaData[i].value as String
                        } catch (e: Exception) {
                        }
                        break
                    }
                }
                // The store id is stored even when it is "", replacing whatever the cleared
                // session held.
                userSession.setStoreId(s)
                // The request carries both "yes" flags, the two nulls and 48 as they stand. Its
                // cart and customer ids come from the session, with "" when either is null.
                val metaData = OrderUpdateMetaData("yes")
                val shipping = OrderUpdateShipping("yes")
                val request = OrderUpdateClearRequestModel(
                    metaData,
                    userSession.getCartId() ?: "",
                    userSession.getCustomerId() ?: "",
                    shipping, null, null, 48
                )
                ApiConnection(this, "orderUpdateShippingAddressApi")
                    .orderUpdateShippingAddress(mainView.getRootView(), this, request)
            } else {
                // Must be set before the lookup starts, because onStoreAvailabilityResult reads it when the
                // result arrives.
                pendingOrderResponse = order
                // Same store-id lookup as the branch above. The id found, or "" if none, is what
                // ShopLookupTask checks.
                for (i in order.metaData.indices) {
                    if (order.metaData[i].key == "cpfm_store_id") {
                        try {
                            s = order.metaData[i].value as String
                        } catch (e: Exception) {
                        }
                        break
                    }
                }
                ShopLookupTask(s, this, mainView.getRootView(), this)
            }
        }
    }

    /**
     * Ignores the order it receives. It sends the chosen address as a shipping-and-billing update
     * under tag "USE_DISPLAY_ADDRESS_UPDATE_ORDER". With no selectedAddress, the request is built
     * from an empty Order.
     */
    override fun acceptRecord(order: OrderResponseModel, tag: String) {
        val requestModel = DeliveryRequestFactory.createRequest(this, this, selectedAddress ?: Order())
        ApiConnection(this, "USE_DISPLAY_ADDRESS_UPDATE_ORDER")
            .updateShippingAndBillingAddress(mainView.getRootView(), this, requestModel)
    }

    /**
     * Saves the chosen address locally whatever the tag: a collect store also replaces the stored
     * store id, then the address bar is redrawn. Only a reply tagged
     * "USE_DISPLAY_ADDRESS_UPDATE_ORDER" goes on to refetch the order.
     */
    override fun acceptSegment(response: UpdateShippingAndBillingAddressResponse, tag: String) {
        val addrOrder = selectedAddress
        if (addrOrder != null) {
            if (addrOrder.collectStore != null) {
                userSession.setStoreId(addrOrder.collectStore!!.storeId)
            }
            userSession.setShippingAddress(addrOrder)
            refreshDeliveryAddressView()
        }
        if (tag == "USE_DISPLAY_ADDRESS_UPDATE_ORDER") {
            // Set before the request is sent, so acceptKernel finds the tag in place when the
            // order arrives.
            pendingApiTag = "getOrdersApi"
            ApiConnection(this, "getOrdersApi").getOrders(mainView.getRootView(), this, userSession.getCartId() ?: "")
        }
    }

    /**
     * Server error reports for the two order fetches. Code
     * "woocommerce_rest_shop_order_invalid_id" clears the session with true and recreates the
     * activity, so onCreate runs again with the same intent. Any other code falls back to
     * reloadOrders, and other tags are ignored.
     */
    override fun reportDetail2(message: String, code: String, tag: String) {
        if (tag == "getOrdersApi") {
            if (code == "woocommerce_rest_shop_order_invalid_id") {
                if (loadingDialog != null && loadingDialog!!.isDialogShowing) {
                    loadingDialog!!.dismiss()
                }
                userSession.clearSession(true)
                recreate()
            } else {
                reloadOrders()
            }
        } else if (tag == "getOrdersApiChangeDelivery") {
            if (code == "woocommerce_rest_shop_order_invalid_id") {
                if (loadingDialog != null && loadingDialog!!.isDialogShowing) {
                    loadingDialog!!.dismiss()
                }
                userSession.clearSession(true)
                recreate()
            } else {
                reloadOrders()
            }
        }
    }

    /**
     * For every tag, it closes the loading dialog and asks the user to log in.
     */
    override fun reportNote(tag: String) {
        if (loadingDialog != null && loadingDialog!!.isDialogShowing) {
            loadingDialog!!.dismiss()
        }
        showLoginDialog()
    }

    /**
     * Closes the loading dialog for every tag, but re-syncs the account only for the three
     * order-fetch tags.
     */
    override fun reportWarning(tag: String) {
        if (loadingDialog != null && loadingDialog!!.isDialogShowing) {
            loadingDialog!!.dismiss()
        }
        if (tag == "getOrdersApi" || tag == "getOrdersApiChangeDelivery" || tag == "getLastOrderApiChangeDelivery") {
            reloadOrders()
        }
    }

    /**
     * The four tap-triggered login checks end at the login prompt. A failed change-delivery fetch
     * re-syncs instead. Any other tag only closes the dialog.
     */
    override fun logInfo(message: String, tag: String) {
        if (loadingDialog != null && loadingDialog!!.isDialogShowing) {
            loadingDialog!!.dismiss()
        }
        if (tag == "checkTokenAuthMeClick" || tag == "checkTokenAuthMyCartClick" || tag == "checkTokenAuthNotificationClick" || tag == "checkTokenAuthCouponClick") {
            showLoginDialog()
        } else if (tag == "getLastOrderApiChangeDelivery") {
            reloadOrders()
        }
    }

    /**
     * Resets the local cart. It stores an empty product list for the current cart id through
     * getOrSaveOrder, passes 0, 0 and true to updateBadge, then redraws the badge. On the home
     * tab, once the fragment exists, it sets the three refresh flags and reloads the flash sale,
     * menu and all-product sections.
     */
    override fun acceptVertex(order: OrderResponseModel) {
        val list: ArrayList<OrderProductItem> = ArrayList<OrderProductItem>()
        userSession.getOrSaveOrder(OrderProductRequest(userSession.getCartId(), list))
        userSession.updateBadge(0, 0, true)
        updateCartBadge(true)
        if (loadingDialog != null && loadingDialog!!.isDialogShowing) {
            loadingDialog!!.dismiss()
        }
        if (currentTab == "HOME") {
            if (::homeFragment.isInitialized) {
                homeFragment.isRefreshFreshDeal = true
                homeFragment.isRefreshSection = true
                homeFragment.isRefreshAllProduct = true
                homeFragment.refreshCartState()
                homeFragment.loadFlashSale()
                homeFragment.loadProductIndexMenu()
                homeFragment.loadAllProduct()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The session must exist before the locale is chosen, and the locale is set before
        // super.onCreate. "th" picks Thai; any other value, including null, picks English.
        userSession = PreferenceStore(this)
        if (userSession.getLanguage() == "th") {
            setAppLocale("th")
        } else {
            setAppLocale("en")
        }
        super.onCreate(savedInstanceState)
        mainView = MainViewImpl(layoutInflater)
        setContentView(mainView.getRootView())
        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN lets the layout extend behind the status bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // This one dialog instance is reused by every show and dismiss in the class.
        loadingDialog = ProgressDialog.newInstance(resources.getString(R.string.text_loading), MainActivity::class.java.simpleName)
        // Each extra is read in its own try, so a failure reading one keeps the defaults for the
        // others.
        try {
            startMenu = intent.getStringExtra("AGRUMENT") ?: ""
        } catch (e: Exception) {
        }
        try {
            showHomeTab = intent.getBooleanExtra("AGRUMENT2", true)
        } catch (e: Exception) {
        }
        try {
            skipTokenCheck = intent.getBooleanExtra("AGRUMENT3", false)
        } catch (e: Exception) {
        }
        try {
            intent.getBooleanExtra("AGRUMENT4", false)
        } catch (e: Exception) {
        }
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Acts only on changes that start from a subscribed state. When the new state has no
        // player id and an access token exists, the customer id is sent as a tag with value "1".
        // Every path that ends unsubscribed turns the subscription back on, except a missing
        // player id with no token, which returns first. For example, subscribed to unsubscribed
        // with a player id calls setSubscription(true) without sending the tag.
        val observer = object : OSSubscriptionObserver {
            override fun onOSSubscriptionChanged(stateChanges: OSSubscriptionStateChanges) {
                val wasSubscribed =
                    stateChanges.from.subscribed
                val isSubscribed =
                    stateChanges.to.subscribed
                val playerId =
                    stateChanges.to.userId
                if (wasSubscribed) {
                    if (playerId.isNullOrEmpty()) {
                        if (userSession.accessToken().isNullOrEmpty()) {
                            return
                        }
                        OneSignal.sendTag(userSession.getCustomerId(), "1")
                        if (isSubscribed) {
                            return
                        }
                    } else if (isSubscribed) {
                        return
                    }
                    OneSignal.setSubscription(true)
                }
            }
        }
        subscriptionObserver = observer
        OneSignal.addSubscriptionObserver(observer)

        // At this point currentTab is still "", so refreshDeliveryAddressView takes its non-home
        // branch and only makes the address container invisible. showHome below redraws it once
        // the home tab is set.
        if (skipTokenCheck) {
            refreshDeliveryAddressView()
        } else {
            // Reads key "token" from the "cpfreshmarttoken" preferences. An empty or missing token
            // skips the fetch, so a start without a stored token makes no order call here.
            val sharedPreferences =
                getSharedPreferences("cpfreshmarttoken", MODE_PRIVATE)
            var token = ""
            val toInit = true
            if (toInit) {
                try {
                    token =
                        sharedPreferences.getString("token", "") ?: ""
                } catch (e: Exception) {
                }
            } else {
                val editor = sharedPreferences.edit()
                editor.putString("token", "")
                editor.commit()
            }
            if (token.isNotEmpty()) {
                callOrderApi("getLastOrderApiFirstCome")
            }
        }
        // Opens the starting tab, and each show* call sets currentTab as it runs.
        when (startMenu) {
            "home" -> showHome()
            "cate" -> showCategories()
            "coupon" -> showCoupons(0)
            "noti" -> showNotifications()
            "me" -> showMe()
            else -> showHome()
        }
        // Tab and header taps reach this activity only after this call, which comes after the
        // first tab is shown.
        mainView.setListener(this)
    }

    /**
     * Fetches the last order under the given tag, and acceptFile and the error handlers branch on
     * that tag. For example, "getLastOrderApiChangeDelivery" leads to the shipping clear request,
     * while "getLastOrderApiFirstCome" leads to the store check.
     */
    fun callOrderApi(tag: String) {
        ApiConnection(this, tag).getLastOrder(mainView.getRootView(), this)
    }

    /**
     * Sends an item update under "updateItemOrderApi". In this class it is only called with an
     * empty item list, once the coupon removal has finished.
     */
    fun updateItemOrder(request: OrderItemsRequest) {
        ApiConnection(this, "updateItemOrderApi").updateItemOrder(mainView.getRootView(), this, request)
    }

    /**
     * Deletes one coupon under "couponDeleteInOrderApi". Callers send the next delete only from
     * acceptValue, after the previous reply.
     */
    fun deleteCouponInOrder(request: CouponDeleteInOrderRequest) {
        ApiConnection(this, "couponDeleteInOrderApi").deleteCouponInOrder(mainView.getRootView(), this, request)
    }

    /**
     * Draws the delivery-or-collect bar only on the home tab; on any other tab it just makes the
     * container invisible.
     */
    fun refreshDeliveryAddressView() {
        if (currentTab == "HOME") {
            val containerAddress =
                findViewById<ConstraintLayout>(R.id.containerDeliveryOrCollectAddress)
            containerAddress?.visibility = View.VISIBLE
            val addrOrder = userSession.getShippingAddress()
            val token = userSession.accessToken()
            val cartId = userSession.getCartId()
            // Needs both an access token and a non-empty deliveryMethod. If either is missing,
            // control falls through to showShippingNotLoggedIn.
            if (!token.isNullOrEmpty() && !addrOrder?.deliveryMethod.isNullOrEmpty()) {
                if (addrOrder?.deliveryMethod == "DELIVERY") {
                    findViewById<AppCompatTextView>(R.id.tvDeliveryAddressTitle)
                        ?.setTextAppearance(R.style.FontTypeMedium_Small_White)
                    findViewById<AppCompatTextView>(R.id.tvCollectAddressTitle)
                        ?.setTextAppearance(R.style.FontTypeRegular_Small_Gray)
                    val address = addrOrder?.address
                    // The seven parts are joined with single spaces, and null parts become "". For
                    // example, only houseNo "12" and postcode "10110" give "12" and "10110"
                    // separated by six spaces. If every part is null the text is six spaces, which
                    // trims to empty.
                    val nameAddress = "${address?.houseNo ?: ""} ${address?.address1 ?: ""} ${address?.country ?: ""} ${address?.address2 ?: ""} ${address?.city ?: ""} ${address?.state ?: ""} ${address?.postcode ?: ""}"
                    val tvDeliveryOrCollectAddressName =
                        findViewById<AppCompatTextView>(R.id.tvDeliveryOrCollectAddressName)
                    tvDeliveryOrCollectAddressName?.text = nameAddress
                } else {
                    findViewById<AppCompatTextView>(R.id.tvDeliveryAddressTitle)
                        ?.setTextAppearance(R.style.FontTypeRegular_Small_Gray)
                    findViewById<AppCompatTextView>(R.id.tvCollectAddressTitle)
                        ?.setTextAppearance(R.style.FontTypeMedium_Small_White)
                    addrOrder?.collectStore?.let {
                        findViewById<AppCompatTextView>(R.id.tvDeliveryOrCollectAddressName)
                            ?.let { view ->
                                view.text = "#${it.storeId} ${it.storeName}"
                            }
                    }
                }

                val shippingAddress =
                    findViewById<AppCompatTextView>(R.id.tvDeliveryOrCollectAddressName)
                // The logged-in panel appears only when the name text is non-blank after trimming.
                // An address with every part null gives six spaces and ends at the not-logged-in
                // view.
                if (shippingAddress?.text.toString().trim().isNotEmpty()) {
                    findViewById<TextView>(R.id.tvShippingNotLogin)?.visibility = View.GONE
                    findViewById<LinearLayout>(R.id.containerShippingLoggedIn)?.visibility =
                        View.VISIBLE
                    return
                }
            }
            showShippingNotLoggedIn()
        } else {
            val containerAddress =
                findViewById<ConstraintLayout>(R.id.containerDeliveryOrCollectAddress)
            containerAddress?.visibility = View.INVISIBLE
        }
    }

    /**
     * Opposite of the logged-in branch: the not-logged-in text is shown and the logged-in panel is
     * removed.
     */
    fun showShippingNotLoggedIn() {
        findViewById<TextView>(R.id.tvShippingNotLogin)?.visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.containerShippingLoggedIn)?.visibility = View.GONE
    }

    /**
     * Sends an account sync under "checkTokenAuthenApi". It is the shared recovery step after
     * order errors, store checks, finish2 and a resume with needsReload set.
     */
    fun reloadOrders() {
        ApiConnection(this, "checkTokenAuthenApi").syncUserAccount(this)
    }

    /**
     * false always hides the badge. true hides it when there is no access token; otherwise it
     * shows the stored badge count if that parses above zero. A null or non-numeric count is
     * treated as 0, so "3" shows 3, while "0" or "x" hides the badge.
     */
    fun updateCartBadge(refresh: Boolean) {
        if (refresh) {
            if (userSession.accessToken().isNullOrEmpty()) {
                val badge = findViewById<AppCompatTextView>(R.id.tvBadge)
                badge?.visibility = View.GONE
            } else {
                val badge = findViewById<AppCompatTextView>(R.id.tvBadge)
                var count = 0
                try {
                    count =
                        PreferenceStore(this).getBadge()!!.toInt()
                } catch (e: Exception) {
                }
                if (count > 0) {
                    badge?.visibility = View.VISIBLE
                    badge?.text = count.toString()
                } else {
                    badge?.visibility = View.GONE
                }
            }
        } else {
            val badge = findViewById<AppCompatTextView>(R.id.tvBadge)
            badge?.visibility = View.GONE
        }
    }

    /**
     * Skipped while the activity is finishing or destroyed, so no dialog is added to an activity
     * that is closing. The tag is what onNegativeClick branches on.
     */
    fun showMessageDialog(tag: String, title: String, message: String, closeButton: String, okButton: String) {
        if (!isFinishing && !isDestroyed) {
            val confirmDialog = ConfirmDialog.newInstance(title, message, closeButton, okButton, tag)
            confirmDialog.show(supportFragmentManager, MainActivity::class.java.name)
        }
    }

    /**
     * Both actions run from the negative callback, while onPositiveClick does nothing.
     * "routeLogin" opens login under request 777. "changeDeliveryMethod" opens the delivery picker
     * under 335, and its result starts the change-delivery requests.
     */
    override fun onNegativeClick(tag: String) {
        if (tag == "routeLogin") {
            startActivityForResult(LoginActivity.createIntent(this, MainActivity::class.java.simpleName, "", ""), 777)
        } else if (tag == "changeDeliveryMethod") {
            val intentDelivery = DeliveryMethodActivity.createIntent(
                this,
                "USE_DISPLAY_ADDRESS_UPDATE_ORDER"
            )
            startActivityForResult(intentDelivery, 335)
        }
    }

    override fun onPositiveClick(tag: String) {}
    /**
     * Same rules as onBackPressed: home closes the activity, and any other tab returns home only
     * while clickEnabled is true.
     */
    override fun onBackClick() {
        if (currentTab == "HOME") {
            finish()
        } else if (currentTab == "CATEGORY" && clickEnabled) {
            showHome()
        } else if (currentTab == "COUPON" && clickEnabled) {
            showHome()
        } else if (currentTab == "NOTIFICATION" && clickEnabled) {
            showHome()
        } else if (currentTab == "ME" && clickEnabled) {
            showHome()
        }
    }

    override fun onHomeClick() {
        // Tapping the tab already shown does nothing, so its fragment is not rebuilt.
        if (currentTab != "HOME" && clickEnabled) {
            showHome()
        }
    }

    override fun onCategoriesClick() {
        if (currentTab != "CATEGORY" && clickEnabled) {
            showCategories()
        }
    }

    override fun onCouponClick() {
        if (currentTab != "COUPON" && clickEnabled) {
            showCoupons(0)
        }
    }

    /**
     * The in-memory token from SingletonTokenResponseModel decides. With a token the tab opens at
     * once; without one, checkLoginThen checks the stored token first or prompts the user to log
     * in.
     */
    override fun onNotificationClick() {
        if (currentTab != "NOTIFICATION" && clickEnabled) {
            var tokenModel: TokenModel? = TokenModel()
            val session = SingletonTokenResponseModel.companion.getInstance()
            if (session != null) {
                tokenModel = session.responseModel
            }
            if (!tokenModel?.token.isNullOrEmpty()) {
                showNotifications()
            } else {
                checkLoginThen("checkTokenAuthNotificationClick")
            }
        }
    }

    /**
     * Same token check as onNotificationClick, applied to the Me tab.
     */
    override fun onMeClick() {
        if (currentTab != "ME" && clickEnabled) {
            var tokenModel: TokenModel? = TokenModel()
            val session = SingletonTokenResponseModel.companion.getInstance()
            if (session != null) {
                tokenModel = session.responseModel
            }
            if (!tokenModel?.token.isNullOrEmpty()) {
                showMe()
            } else {
                checkLoginThen("checkTokenAuthMeClick")
            }
        }
    }

    /**
     * The cart opens only when there is a cart id, a badge count above zero and an in-memory
     * token. For example, cart id "55", badge "2" and a token open CartActivity. A count with no
     * in-memory token goes through checkLoginThen. An empty cart id, or a count of 0 or one that
     * cannot be parsed, redraws the badge and shows the cart-empty dialog.
     */
    override fun onMyCartClick() {
        if (clickEnabled) {
            val cartId = userSession.getCartId()
            var countCart = 0
            if (!cartId.isNullOrEmpty()) {
                try {
                    countCart = userSession.getBadge()!!.toInt()
                } catch (e: Exception) {
                }
                if (countCart > 0) {
                    var tokenModel: TokenModel? = TokenModel()
                    val session = SingletonTokenResponseModel.companion.getInstance()
                    if (session != null) {
                        tokenModel = session.responseModel
                    }
                    if (!tokenModel?.token.isNullOrEmpty()) {
                        // The singleton is read again here. If it is absent, the default
                        // TokenModel supplies the userId.
                        val customerId = (SingletonTokenResponseModel.companion.getInstance()?.responseModel ?: TokenModel()).userId
                        val intentCart = Intent(this, CartActivity::class.java)
                        intentCart.putExtra("AGRUMENT", customerId)
                        startActivity(intentCart)
                        return
                    }
                    checkLoginThen("checkTokenAuthMyCartClick")
                    return
                }
            }
            updateCartBadge(true)
            val requester2 = resources.getString(R.string.text_cart_empty)
            val requester3 = resources.getString(R.string.btn_close)
            showMessageDialog("cartempty", "", requester2, "", requester3)
        }
    }

    override fun onCategorySearchClick() {
        if (clickEnabled) {
            startActivity(Intent(this, SearchActivity::class.java))
        }
    }

    /**
     * Without an access token it prompts the user to log in. With no cart id, the picker opens
     * directly under request 334, which only saves the address locally. With a cart id, the user
     * must first confirm clearing the cart, and the dialog's negative callback then opens the
     * picker under 335.
     */
    override fun onDeliveryAddressClick() {
        if (clickEnabled) {
            val token = userSession.accessToken()
            if (!token.isNullOrEmpty()) {
                val cartId = userSession.getCartId()
                if (cartId.isNullOrEmpty()) {
                    val intentDelivery = DeliveryMethodActivity.createIntent(
                        this,
                        "USE_DISPLAY_ADDRESS_CREATE_ORDER"
                    )
                    startActivityForResult(intentDelivery, 334)
                } else {
                    val requester2 = resources.getString(R.string.text_delivery_method)
                    val requester3 = resources.getString(R.string.text_dialog_confirm_clear_cart)
                    val requester4 = resources.getString(R.string.btn_cancel)
                    val requester5 = resources.getString(R.string.btn_ok)
                    showMessageDialog("changeDeliveryMethod", requester2, requester3, requester4, requester5)
                }
            } else {
                showLoginDialog()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 335 acts only on an OK result whose "AGRUMENT2" is "delivery". It stores the
        // address and shows the loading dialog, dismissing and reshowing it if it is already open.
        // It then fetches the last order under "getLastOrderApiChangeDelivery".
        if (requestCode == 335) {
            if (resultCode == RESULT_OK && data?.getStringExtra("AGRUMENT2") == "delivery") {
                selectedAddress = data?.getParcelableExtra("AGRUMENT3")
                if (loadingDialog != null) {
                    if (!loadingDialog!!.isDialogShowing) {
                        if (!isFinishing && !isDestroyed) {
                            loadingDialog!!.show(
                                supportFragmentManager,
                                MainActivity::class.java.name
                            )
                        }
                    } else if (loadingDialog!!.isDialogShowing) {
                        loadingDialog!!.dismiss()
                        if (!isFinishing && !isDestroyed) {
                            loadingDialog!!.show(
                                supportFragmentManager,
                                MainActivity::class.java.name
                            )
                        }
                    }
                }
                callOrderApi("getLastOrderApiChangeDelivery")
            }
        } else {
            // Request 334 needs an OK "delivery" result carrying an address. It saves the address
            // and any collect store id, redraws the bar, and then falls through to the restart
            // below.
            if (requestCode == 334) {
                if (resultCode != RESULT_OK || data?.getStringExtra("AGRUMENT2") != "delivery") {
                    return
                }
                selectedAddress = data?.getParcelableExtra("AGRUMENT3")
                if (selectedAddress == null) {
                    return
                }
                if (selectedAddress!!.collectStore != null) {
                    userSession.setStoreId(selectedAddress!!.collectStore!!.storeId)
                }
                userSession.setShippingAddress(selectedAddress!!)
                refreshDeliveryAddressView()
            } else {
                // Any request code other than 777 returns here without action. A successful login
                // restarts the screen only when "AGRUMENT6" is true.
                if (requestCode != 777 || resultCode != RESULT_OK || data == null) {
                    return
                }
                var reload = false
                try {
                    reload =
                        data.getBooleanExtra("AGRUMENT6", false)
                } catch (e: Exception) {
                }
                if (!reload) {
                    return
                }
            }
            // finish followed by startActivity(intent) relaunches this screen with its original
            // extras, so onCreate runs again.
            finish()
            startActivity(intent)
        }
    }

    /**
     * Me-tab header: the title row, cart and delete buttons and address bar are removed, and back
     * is shown. A new MeFragment replaces the container on each call.
     */
    fun showMe() {
        currentTab = "ME"
        findViewById<ImageView>(R.id.imgHome)?.setImageDrawable(getDrawable(R.drawable.ic_menu_home_unactive))
        findViewById<ImageView>(R.id.imgCategories)?.setImageDrawable(
            getDrawable(
                R.drawable.ic_menu_categories_unactive
            )
        )
        findViewById<ImageView>(R.id.imgCoupon)?.setImageDrawable(getDrawable(R.drawable.ic_menu_coupon_unactive))
        findViewById<ImageView>(R.id.imgNotification)?.setImageDrawable(
            getDrawable(
                R.drawable.ic_menu_notification_unactive
            )
        )
        findViewById<ImageView>(R.id.imgMe)?.setImageDrawable(getDrawable(R.drawable.ic_menu_me_active))
        findViewById<AppCompatTextView>(R.id.tvHome)?.setTextColor(getColor(R.color.colorGrayLight1))
        findViewById<AppCompatTextView>(R.id.tvCategories)?.setTextColor(getColor(R.color.colorGrayLight1))
        findViewById<AppCompatTextView>(R.id.tvCoupon)?.setTextColor(getColor(R.color.colorGrayLight1))
        findViewById<AppCompatTextView>(R.id.tvNotification)?.setTextColor(getColor(R.color.colorGrayLight1))
        findViewById<AppCompatTextView>(R.id.tvMe)?.setTextColor(getColor(R.color.colorTextGreen))
        val ll = findViewById<LinearLayout>(R.id.containTitlePage)
        ll?.visibility = View.GONE
        val btnMycart = findViewById<FrameLayout>(R.id.btnMyCart)
        btnMycart?.visibility = View.GONE
        val btnDelAll = findViewById<FrameLayout>(R.id.btnDelete)
        btnDelAll?.visibility = View.GONE
        findViewById<ImageView>(R.id.btnBack)?.visibility = View.VISIBLE
        setCategorySearchVisible(false)
        findViewById<ConstraintLayout>(R.id.containerDeliveryOrCollectAddress)?.visibility =
            View.GONE
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.mainContainer, MeFragment(), "frag_me")
        ft.commit()
    }

    /**
     * The only tab that shows the cart button and hides back. The fresh HomeFragment is kept in
     * homeFragment for acceptVertex. currentTab is set before refreshDeliveryAddressView, so the
     * address bar is drawn rather than hidden.
     */
    fun showHome() {
        currentTab = "HOME"
        findViewById<ImageView>(R.id.imgHome)?.setImageDrawable(getDrawable(R.drawable.ic_menu_home_active))
        findViewById<ImageView>(R.id.imgCategories)?.setImageDrawable(
            getDrawable(
                R.drawable.ic_menu_categories_unactive
            )
        )
        findViewById<ImageView>(R.id.imgCoupon)?.setImageDrawable(getDrawable(R.drawable.ic_menu_coupon_unactive))
        findViewById<ImageView>(R.id.imgNotification)?.setImageDrawable(
            getDrawable(
                R.drawable.ic_menu_notification_unactive
            )
        )
        findViewById<ImageView>(R.id.imgMe)?.setImageDrawable(getDrawable(R.drawable.ic_menu_me_unactive))
        findViewById<AppCompatTextView>(R.id.tvHome)?.setTextColor(getColor(R.color.colorTextGreen))
        findViewById<AppCompatTextView>(R.id.tvCategories)?.setTextColor(getColor(R.color.colorGrayLight1))
        findViewById<AppCompatTextView>(R.id.tvCoupon)?.setTextColor(getColor(R.color.colorGrayLight1))
        findViewById<AppCompatTextView>(R.id.tvNotification)?.setTextColor(getColor(R.color.colorGrayLight1))
        findViewById<AppCompatTextView>(R.id.tvMe)?.setTextColor(getColor(R.color.colorGrayLight1))
        val ll = findViewById<LinearLayout>(R.id.containTitlePage)
        ll?.visibility = View.GONE
        val btnMycart = findViewById<FrameLayout>(R.id.btnMyCart)
        btnMycart?.visibility = View.VISIBLE
        val btnDelAll = findViewById<FrameLayout>(R.id.btnDelete)
        btnDelAll?.visibility = View.GONE
        findViewById<ImageView>(R.id.btnBack)?.visibility = View.GONE
        refreshDeliveryAddressView()
        setCategorySearchVisible(false)
        val d = HomeFragment()
        homeFragment = d
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.mainContainer, d, "frag_home")
        ft.commit()
    }

    /**
     * The header comes from showAllProductsHeader, which is the only path that makes the category
     * search visible.
     */
    fun showCategories() {
        currentTab = "CATEGORY"
        findViewById<ImageView>(R.id.imgHome)?.setImageDrawable(getDrawable(R.drawable.ic_menu_home_unactive))
        findViewById<ImageView>(R.id.imgCategories)?.setImageDrawable(
            getDrawable(
                R.drawable.ic_menu_categories_active
            )
        )
        findViewById<ImageView>(R.id.imgCoupon)?.setImageDrawable(getDrawable(R.drawable.ic_menu_coupon_unactive))
        findViewById<ImageView>(R.id.imgNotification)?.setImageDrawable(
            getDrawable(
                R.drawable.ic_menu_notification_unactive
            )
        )
        findViewById<ImageView>(R.id.imgMe)?.setImageDrawable(getDrawable(R.drawable.ic_menu_me_unactive))
        findViewById<AppCompatTextView>(R.id.tvHome)?.setTextColor(getColor(R.color.colorGrayLight1))
        findViewById<AppCompatTextView>(R.id.tvCategories)?.setTextColor(getColor(R.color.colorTextGreen))
        findViewById<AppCompatTextView>(R.id.tvCoupon)?.setTextColor(getColor(R.color.colorGrayLight1))
        findViewById<AppCompatTextView>(R.id.tvNotification)?.setTextColor(getColor(R.color.colorGrayLight1))
        findViewById<AppCompatTextView>(R.id.tvMe)?.setTextColor(getColor(R.color.colorGrayLight1))
        showAllProductsHeader()
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.mainContainer, CategoriesFragment(), "frag_categories")
        ft.commit()
    }

    /**
     * The delete button is INVISIBLE rather than GONE, so it keeps its space in the title row. The
     * title shows the notification text.
     */
    fun showNotifications() {
        currentTab = "NOTIFICATION"
        findViewById<ImageView>(R.id.imgHome)?.setImageDrawable(getDrawable(R.drawable.ic_menu_home_unactive))
        findViewById<ImageView>(R.id.imgCategories)?.setImageDrawable(
            getDrawable(
                R.drawable.ic_menu_categories_unactive
            )
        )
        findViewById<ImageView>(R.id.imgCoupon)?.setImageDrawable(getDrawable(R.drawable.ic_menu_coupon_unactive))
        findViewById<ImageView>(R.id.imgNotification)?.setImageDrawable(
            getDrawable(
                R.drawable.ic_menu_notification_active
            )
        )
        findViewById<ImageView>(R.id.imgMe)?.setImageDrawable(getDrawable(R.drawable.ic_menu_me_unactive))
        findViewById<AppCompatTextView>(R.id.tvHome)?.setTextColor(getColor(R.color.colorGrayLight1))
        findViewById<AppCompatTextView>(R.id.tvCategories)?.setTextColor(getColor(R.color.colorGrayLight1))
        findViewById<AppCompatTextView>(R.id.tvCoupon)?.setTextColor(getColor(R.color.colorGrayLight1))
        findViewById<AppCompatTextView>(R.id.tvNotification)?.setTextColor(getColor(R.color.colorTextGreen))
        findViewById<AppCompatTextView>(R.id.tvMe)?.setTextColor(getColor(R.color.colorGrayLight1))
        val ll = findViewById<LinearLayout>(R.id.containTitlePage)
        ll?.visibility = View.VISIBLE
        val btnMycart = findViewById<FrameLayout>(R.id.btnMyCart)
        btnMycart?.visibility = View.GONE
        val btnDelAll = findViewById<FrameLayout>(R.id.btnDelete)
        btnDelAll?.visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tvToolbarTitle)?.text =
            resources.getString(R.string.notification_text)
        findViewById<ImageView>(R.id.btnBack)?.visibility = View.VISIBLE
        setCategorySearchVisible(false)
        findViewById<ConstraintLayout>(R.id.containerDeliveryOrCollectAddress)?.visibility =
            View.GONE
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.mainContainer, NotificationFragment(), "frag_notification")
        ft.commit()
    }

    /**
     * tabIndex reaches CouponFragment as argument "AGRUMENT". It is 0 from tab taps and the
     * "coupon" start menu, and 1 after the coupon login check. The cart button is INVISIBLE,
     * keeping its space.
     */
    fun showCoupons(tabIndex: Int) {
        currentTab = "COUPON"
        findViewById<ImageView>(R.id.imgHome)?.setImageDrawable(getDrawable(R.drawable.ic_menu_home_unactive))
        findViewById<ImageView>(R.id.imgCategories)?.setImageDrawable(
            getDrawable(
                R.drawable.ic_menu_categories_unactive
            )
        )
        findViewById<ImageView>(R.id.imgCoupon)?.setImageDrawable(getDrawable(R.drawable.ic_menu_coupon_active))
        findViewById<ImageView>(R.id.imgNotification)?.setImageDrawable(
            getDrawable(
                R.drawable.ic_menu_notification_unactive
            )
        )
        findViewById<ImageView>(R.id.imgMe)?.setImageDrawable(getDrawable(R.drawable.ic_menu_me_unactive))
        findViewById<AppCompatTextView>(R.id.tvHome)?.setTextColor(getColor(R.color.colorGrayLight1))
        findViewById<AppCompatTextView>(R.id.tvCategories)?.setTextColor(getColor(R.color.colorGrayLight1))
        findViewById<AppCompatTextView>(R.id.tvCoupon)?.setTextColor(getColor(R.color.colorTextGreen))
        findViewById<AppCompatTextView>(R.id.tvNotification)?.setTextColor(getColor(R.color.colorGrayLight1))
        findViewById<AppCompatTextView>(R.id.tvMe)?.setTextColor(getColor(R.color.colorGrayLight1))
        val ll = findViewById<LinearLayout>(R.id.containTitlePage)
        ll?.visibility = View.VISIBLE
        val btnMycart = findViewById<FrameLayout>(R.id.btnMyCart)
        btnMycart?.visibility = View.INVISIBLE
        val btnDelAll = findViewById<FrameLayout>(R.id.btnDelete)
        btnDelAll?.visibility = View.GONE
        findViewById<TextView>(R.id.tvToolbarTitle)?.text =
            resources.getString(R.string.coupons_text)
        findViewById<ImageView>(R.id.btnBack)?.visibility = View.VISIBLE
        setCategorySearchVisible(false)
        findViewById<ConstraintLayout>(R.id.containerDeliveryOrCollectAddress)?.visibility =
            View.GONE
        val ft = supportFragmentManager.beginTransaction()
        val args = Bundle()
        args.putInt("AGRUMENT", tabIndex)
        val cf = CouponFragment()
        cf.arguments = args
        ft.replace(R.id.mainContainer, cf, "frag_coupon")
        ft.commit()
    }

    override fun onRestoreInstanceState(bundle: Bundle) {
        super.onRestoreInstanceState(bundle)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Mirrors onBackClick. A press on another tab while clickEnabled is false, or while currentTab
     * is still "", is consumed and does nothing.
     */
    override fun onBackPressed() {
        if (currentTab == "HOME") {
            finish()
        } else if (currentTab == "CATEGORY" && clickEnabled) {
            showHome()
        } else if (currentTab == "COUPON" && clickEnabled) {
            showHome()
        } else if (currentTab == "NOTIFICATION" && clickEnabled) {
            showHome()
        } else if (currentTab == "ME" && clickEnabled) {
            showHome()
        }
    }

    /**
     * The badge is redrawn on every resume. The account sync runs only once acceptPower has set
     * needsReload.
     */
    override fun onResume() {
        super.onResume()
        updateCartBadge(true)
        if (needsReload) {
            reloadOrders()
        }
    }

    /**
     * Category-tab header: the title row, cart button, back and category search are shown, the
     * delete button and address bar are removed, and the title shows the all-product text.
     */
    fun showAllProductsHeader() {
        findViewById<LinearLayout>(R.id.containTitlePage)?.visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.btnMyCart)?.visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.btnDelete)?.visibility = View.GONE
        findViewById<TextView>(R.id.tvToolbarTitle)?.text =
            resources.getString(R.string.home_header_text_all_product)
        findViewById<ImageView>(R.id.btnBack)?.visibility = View.VISIBLE
        setCategorySearchVisible(true)
        findViewById<ConstraintLayout>(R.id.containerDeliveryOrCollectAddress)?.visibility =
            View.GONE
    }

    /**
     * The search container and its button are toggled together, and hiding uses GONE, so no space
     * is kept.
     */
    fun setCategorySearchVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<View>(R.id.containerCategorySearch)?.visibility = visibility
        findViewById<View>(R.id.btnCategorySearch)?.visibility = visibility
    }

    /**
     * Unregisters the OneSignal observer so it stops running against this activity, and closes the
     * loading dialog before super.onDestroy.
     */
    override fun onDestroy() {
        subscriptionObserver?.let { OneSignal.removeSubscriptionObserver(it) }
        subscriptionObserver = null
        if (loadingDialog != null && loadingDialog!!.isDialogShowing) {
            loadingDialog!!.dismiss()
        }
        super.onDestroy()
    }

    /**
     * Closes the loading dialog whenever the activity leaves the foreground. Nothing here shows it
     * again on resume.
     */
    override fun onPause() {
        if (loadingDialog != null && loadingDialog!!.isDialogShowing) {
            loadingDialog!!.dismiss()
        }
        super.onPause()
    }

    /**
     * Uses tag "routeLogin", which onNegativeClick turns into the login screen under request 777.
     */
    fun showLoginDialog() {
        val message = resources.getString(R.string.text_want_login)
        val cancelText = resources.getString(R.string.btn_cancel)
        val positiveText = resources.getString(R.string.btn_login)
        showMessageDialog("routeLogin", "", message, cancelText, positiveText)
    }

    /**
     * With a stored access token, it shows the loading dialog and sends a login check tagged with
     * the caller's tag, which acceptSession and logInfo branch on. Without a token it goes
     * straight to the login prompt.
     */
    fun checkLoginThen(tag: String) {
        val token = userSession.accessToken()
        if (!token.isNullOrEmpty()) {
            if (loadingDialog != null) {
                if (!loadingDialog!!.isDialogShowing) {
                    if (!isFinishing && !isDestroyed) {
                        loadingDialog!!.show(
                            supportFragmentManager,
                            MainActivity::class.java.name
                        )
                    }
                } else if (loadingDialog!!.isDialogShowing) {
                    loadingDialog!!.dismiss()
                    if (!isFinishing && !isDestroyed) {
                        loadingDialog!!.show(
                            supportFragmentManager,
                            MainActivity::class.java.name
                        )
                    }
                }
            }
            ApiConnection(this, tag).login(this)
        } else {
            showLoginDialog()
        }
    }

    /**
     * Second half of the first-come flow started in acceptFile. When the store is available, the
     * shipping address, store id and order items are taken from pendingOrderResponse and the bar
     * is redrawn; otherwise the session is cleared with true. An account sync follows in both
     * cases.
     */
    override fun onStoreAvailabilityResult(available: Boolean, response: StoreAvailableResponseModel?) {
        if (available) {
            saveShippingAddress(this, pendingOrderResponse)
            saveStoreId(this, pendingOrderResponse)
            recordOrderItems(this, pendingOrderResponse)
            refreshDeliveryAddressView()
        } else {
            userSession.clearSession(true)
        }
        reloadOrders()
    }

    /**
     * Builds the launch intent. The four extras feed startMenu, showHomeTab, skipTokenCheck and
     * the "AGRUMENT4" read in onCreate. showHome defaults to false here, whereas onCreate uses
     * true only when the extra is absent.
     */
    companion object intentFactory {
        fun createIntent(
            context: Context,
            menu: String = "",
            showHome: Boolean = false,
            skipTokenCheck: Boolean = false,
            openNotifications: Boolean = false
        ): Intent {
            return Intent(context, MainActivity::class.java).apply {
                putExtra("AGRUMENT", menu)
                putExtra("AGRUMENT2", showHome)
                putExtra("AGRUMENT3", skipTokenCheck)
                putExtra("AGRUMENT4", openNotifications)
            }
        }
    }
}
