/*
 * Runs the account screen: it shows the user's name and avatar, a horizontal list of order-status
 * counts, and menu entries that open other screens. onViewCreated shows a shimmer placeholder,
 * turns off MainActivity clicks and asks for the profile. acceptSave then asks for the
 * order-history counts, and acceptQuery fills the adapter, shows the content and turns clicks back
 * on. Changing the delivery method starts a chain of steps. A confirm dialog opens a delivery
 * screen under request 666, and its result sends a cart-clear request. The callbacks that follow
 * remove coupons one at a time, empty the items, push the shipping address and reload the orders.
 * The warning, error, failure, info and detail callbacks restore the content and turn clicks back
 * on.
 */
package app.ixrario

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priravio.cpfreshmart.R
import com.priravio.cpfreshmart.controller.billingaddress.BillingAddressActivity
import com.priravio.cpfreshmart.controller.deliverymethod.DeliveryMethodActivity
import com.priravio.cpfreshmart.controller.deliverymethod.delivery.DeliveryMethodDeliveryActivity
import com.priravio.cpfreshmart.controller.deliverymethod.pickupatshop.DeliveryMethodPickupAtShopActivity
import com.priravio.cpfreshmart.controller.faq.FrequentlyActivity
import com.priravio.cpfreshmart.controller.favoritestore.FavoriteStoreActivity
import com.priravio.cpfreshmart.controller.login.LoginActivity
import com.priravio.cpfreshmart.controller.main.MainActivity
import com.priravio.cpfreshmart.controller.main.me.overview.contact.ContactActivity
import com.priravio.cpfreshmart.controller.main.me.overview.orderhistory.OrderHistoryActivity
import com.priravio.cpfreshmart.controller.main.me.overview.orderhistory.OrderStatus
import com.priravio.cpfreshmart.controller.main.me.overview.profile.ProfileActivity
import com.priravio.cpfreshmart.controller.main.me.overview.setting.SettingActivity
import com.priravio.cpfreshmart.controller.managecreditcard.ManageCreditCardActivity
import com.priravio.cpfreshmart.controller.mycoupon.MyCouponActivity
import com.priravio.cpfreshmart.controller.policy.PolicyActivity
import com.priravio.cpfreshmart.controller.shippingaddress.DeliveryAddressActivity
import com.facebook.shimmer.ShimmerFrameLayout
import app.coupon3.ConfirmDialog
import app.coupon3.ProgressDialog
import app.api.ApiConnection
import app.api.ApiServiceFactory
import app.api.ErrorHandlerForQuery
import app.api.ForwardQueryResult
import app.api.ViewMessageUtils
import app.callback.DeviceStateSink
import app.callback.ErrorDialogListener
import app.callback.KernelSink
import app.callback.ParcelListHelper
import app.callback.QueryResultSink
import app.callback.SegmentSink
import app.callback.ValueSink
import app.callback.VertexSink
import app.checkout.model.CouponDeleteInOrderRequest
import app.checkout.model.MetaDataShippingAddress
import app.checkout.model.OrderItemsRequest
import app.checkout.model.OrderProductRequest
import app.checkout.model.OrderUpdateClearRequestModel
import app.checkout.model.OrderUpdateMetaData
import app.checkout.model.OrderUpdateShipping
import app.checkout.model.UpdateShippingAddress
import app.checkout.model.UpdateShippingAddressRequestModel
import app.model2.Order
import app.model3.CouponDeleteInOrderResponseModel
import app.model3.OrderHistoryCountResponseModel
import app.model3.OrderResponseModel
import app.model3.ProfileResponseModel
import app.model3.UpdateShippingAndBillingAddressResponse
import app.order.status.OrderStatusBundle
import app.image.ImageLoader
import app.image.PreferenceStore
import app.image.SnackbarHelper
import app.image.StringUtilsKt.nullToEmpty
import app.profile.menu.MenuView
import app.profile.menu.OverviewMenuView

class IxraRioFragment : Fragment(), MenuView.MenuListener, DeviceStateSink, ConfirmDialog.ConfirmDialogListener, ParcelListHelper, SegmentSink, KernelSink, VertexSink, ValueSink, ErrorDialogListener, QueryResultSink {

    /**
     * Starts empty. acceptSave sets it from the profile and acceptKernel overwrites it with the
     * cart's customerId. It is sent with the coupon-delete and cart-clear requests.
     */
    var customerId : String = ""
    /**
     * Assigned in onCreate. Its rootView is the view onCreateView returns, and it is also the
     * context source for every intent, preference store and API call here.
     */
    lateinit var ixraRioView: MenuView
    /**
     * Stays null until acceptSave receives a profile, and openOrderHistory dereferences it with
     * !!.
     */
    var customer: ProfileResponseModel? = null
    /**
     * Created in onViewCreated but shown only when a 666 result arrives. It is dismissed on pause,
     * on destroy and by several callbacks.
     */
    var loadingDialog: ProgressDialog? = null
    /**
     * The Order returned by the delivery-method screen under request 666. acceptVertex reads it to
     * build the shipping update.
     */
    var order: Order? = null
    /**
     * The cart set by acceptKernel. acceptValue uses its couponLines as a queue and removes the
     * head after each coupon delete.
     */
    var cartInfo: OrderResponseModel? = null
    var adapter: OrderStatusAdapter? = null

    /**
     * Does nothing before onViewCreated has created the dialog, or while the dialog reports that
     * it is not showing.
     */
    fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog?.isDialogShowing!!) {
                loadingDialog?.dismiss()
            }
        }
    }

    /**
     * Each plain menu handler builds an explicit Intent from the menu root's context and starts
     * the screen without waiting for a result. onProfileClick is the exception: it uses request
     * 888 so that onActivityResult can reload the avatar.
     */
    override fun onBillingAddressClick() {
        val context = ixraRioView.rootView.context
        val i = Intent(context, BillingAddressActivity::class.java)
        startActivity(i)
    }

    /**
     * Door and collect both go through the clear-cart confirmation. The dialog tag picks which
     * delivery screen opens on OK.
     */
    override fun onDeliveryToDoorClick() {
        showChangeDeliveryMethodDialog("changeDeliveryMethodToYouDoor")
    }

    override fun onDeliveryCollectClick() {
        showChangeDeliveryMethodDialog("changeDeliveryMethodCollect")
    }

    override fun onContactClick() {
        val context = ixraRioView.rootView.context
        val i = Intent(context, ContactActivity::class.java)
        startActivity(i)
    }

    override fun onPolicyClick() {
        val context = ixraRioView.rootView.context
        val i = Intent(context, PolicyActivity::class.java)
        startActivity(i)
    }

    override fun onSettingClick() {
        val context = ixraRioView.rootView.context
        val i = Intent(context, SettingActivity::class.java)
        startActivity(i)
    }

    override fun onMyCouponClick() {
        val context = ixraRioView.rootView.context
        val i = Intent(context, MyCouponActivity::class.java)
        startActivity(i)
    }

    override fun onShippingAddressClick() {
        val context = ixraRioView.rootView.context
        val i = Intent(context, DeliveryAddressActivity::class.java)
        startActivity(i)
    }

    override fun onFaqClick() {
        val context = ixraRioView.rootView.context
        val i = Intent(context, FrequentlyActivity::class.java)
        startActivity(i)
    }

    override fun onProfileClick() {
        val context = ixraRioView.rootView.context
        val i = Intent(context, ProfileActivity::class.java)
        // Request code 888 is matched in onActivityResult, which reloads the avatar from the
        // returned "AGRUMENT" extra.
        startActivityForResult(i, 888)
    }

    override fun onItemSelected(statusKey: String) {
        // The status key is passed through unchanged as the history screen's filter.
        openOrderHistory(statusKey)
    }

    override fun onSeeAllClick() {
        // OrderStatus.All.value is the key that opens the history with no single status picked.
        openOrderHistory(OrderStatus.All.value)
    }

    override fun onFavoriteStoreClick() {
        val context = ixraRioView.rootView.context
        val i = Intent(context, FavoriteStoreActivity::class.java)
        startActivity(i)
    }

    override fun onCreditCardClick() {
        val context = ixraRioView.rootView.context
        val i = Intent(context, ManageCreditCardActivity::class.java)
        startActivity(i)
    }

    /**
     * A paused screen keeps neither the spinner nor the placeholder, and clicks are turned back
     * on. If the host is not a MainActivity, the cast failure is caught and ignored.
     */
    override fun onPause() {
        dismissLoadingDialog()
        ShowContentState()
        try {
            (activity as MainActivity).clickEnabled = true
        } catch (ex: Exception) {

        }
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super drops everything the fragment and its views just saved, so a
        // recreated fragment restores nothing. onViewCreated reloads the data from the network
        // instead.
        outState.clear()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onDestroy() {
        dismissLoadingDialog()
        ShowContentState()
        super.onDestroy()
    }

    /**
     * Asks the user to log in. The positive button comes back to onPositiveClick as "routeLogin".
     */
    override fun reportNote(tag: String) {
        // The content is shown first so that the login dialog does not sit over the shimmer
        // placeholder.
        ShowContentState()
        val context = ixraRioView.rootView.context
        // Any context that is not an Activity passes this check. An Activity passes only while it
        // is neither finishing nor destroyed.
        if (context !is Activity || (!context.isFinishing && !context.isDestroyed)) {
            val msg = resources.getString(R.string.text_want_login)
            val cancel = resources.getString(R.string.btn_cancel)
            val login = resources.getString(R.string.btn_login)
            val dialog = app.coupon3.ConfirmDialog()
            val args = Bundle()
            args.putString("title", "")
            args.putString("message", msg)
            args.putString("textBtnNegative", cancel)
            args.putString("textBtnPositive", login)
            args.putString("tag", "routeLogin")
            dialog.arguments = args
            dialog.show(childFragmentManager, IxraRioFragment::class.java.name)
        }
    }

    /**
     * Only "getOrdersApi" and "updateThaiIDCPSApi" dismiss the loading dialog. Other tags, such as
     * "profileApi" or "getOrderHistoryCountApi", only restore the content and turn clicks back on.
     */
    override fun reportWarning(tag: String) {
        ShowContentState()
        when (tag) {
            "getOrdersApi" -> {
                dismissLoadingDialog()
            }

            "updateThaiIDCPSApi" -> {
                dismissLoadingDialog()
            }
        }
        // If the host is not a MainActivity, or the fragment is detached, the cast throws and the
        // exception is caught and ignored.
        try {
            (activity as MainActivity).clickEnabled = true
        } catch (ex: Exception) {

        }
    }

    /**
     * Same handling as reportWarning: the content is restored and the dialog is dismissed for the
     * two tags listed.
     */
    override fun reportError(throwable: Throwable, tag: String) {
        ShowContentState()
        when (tag) {
            "getOrdersApi" -> {
                dismissLoadingDialog()
            }

            "updateThaiIDCPSApi" -> {
                dismissLoadingDialog()
            }
        }
        try {
            (activity as MainActivity).clickEnabled = true
        } catch (ex: Exception) {

        }
    }

    /**
     * No request tag arrives here, so only the fragment's own tag can pick the dialog dismissal.
     */
    override fun reportFailure(throwable: Throwable) {
        ShowContentState()
        // The fragment's own tag is compared here, not a request tag
        val fragmentTag = tag
        if (fragmentTag == "getOrdersApi") {
            dismissLoadingDialog()
        }
        try {
            (activity as MainActivity).clickEnabled = true
        } catch (ex: Exception) {

        }
    }

    override fun logInfo(message: String, tag: String) {
        ShowContentState()
        when (tag) {
            "getOrdersApi" -> {
                dismissLoadingDialog()
            }

            "updateThaiIDCPSApi" -> {
                dismissLoadingDialog()
            }
        }
        try {
            (activity as MainActivity).clickEnabled = true
        } catch (ex: Exception) {

        }
    }

    /**
     * The error code is checked before the tag. "order_status_not_allow" from any request marks
     * the order as failed in preferences and opens the orderfail dialog, whose OK restarts
     * MainActivity.
     */
    override fun reportDetail2(message: String, code: String, tag: String) {
        ShowContentState()
        if (code == "order_status_not_allow") {
            val preferenceStore = PreferenceStore(ixraRioView.rootView.context)
            preferenceStore.setOrderFailed(true)
            showOrderFailDialog(message)
        } else {
            when (tag) {
                "getBalanceCPSApi" -> {
                    if (code == "cps_id_invalid") {
                    }
                }

                "getOrdersApi" -> {
                    dismissLoadingDialog()
                    // For the orders reload, an invalid order id gets the same failed-order
                    // treatment as the code checked above.
                    if (code == "woocommerce_rest_shop_order_invalid_id") {
                        val preferenceStore = PreferenceStore(ixraRioView.rootView.context)
                        preferenceStore.setOrderFailed(true)
                        showOrderFailDialog(message)
                    }
                }

                "updateThaiIDCPSApi" -> {
                    dismissLoadingDialog()
                }
            }
        }
        try {
            (activity as MainActivity).clickEnabled = true
        } catch (ex: Exception) {

        }
    }

    /**
     * The steps run in order. A loading dialog is built but not shown, the adapter is attached,
     * the placeholder and shimmer are shown, and clicks are turned off. The profile is requested
     * next, and the menu listener is bound last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title: String = resources.getString(R.string.text_loading)
        val className: String = IxraRioFragment::class.simpleName!!
        loadingDialog = ProgressDialog()
        val loadingDialogBundle = Bundle()
        loadingDialogBundle.putString("title", title)
        // The dialog carries a loading title and the fragment's simple class name as its tag.
        loadingDialogBundle.putString("tag", className)
        loadingDialog!!.arguments = loadingDialogBundle
        val btnChangeDeliveryMethod = requireView().findViewById<LinearLayout>(R.id.btnChangeDeliveryMethod)
        btnChangeDeliveryMethod.visibility = View.VISIBLE
        val recyclerView: RecyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerViewOrderHistory)
        val context: Context = ixraRioView.rootView.context
        // The order-status chips scroll sideways. reverseLayout is false, so the first status
        // added in acceptQuery sits at the left.
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val adapterStatus = OrderStatusAdapter( this)
        adapter = adapterStatus
        (requireView().findViewById<View>(R.id.recyclerViewOrderHistory) as RecyclerView).adapter = adapter
        // Each lookup is null-checked, so a layout that lacks one of these views is skipped rather
        // than failing.
        if (requireView().findViewById<NestedScrollView>(R.id.containerFragment) != null) {
            requireView().findViewById<NestedScrollView>(R.id.containerFragment).visibility = View.GONE
        }
        if (requireView().findViewById<ConstraintLayout>(R.id.placeHolderPage) != null) {
            requireView().findViewById<ConstraintLayout>(R.id.placeHolderPage).visibility = View.VISIBLE
        }
        val shimmerFrameLayout: ShimmerFrameLayout? = requireView()!!.findViewById(R.id.shimmerFrameLayout)
        if (shimmerFrameLayout != null && !shimmerFrameLayout.isShimmerStarted()) {
            shimmerFrameLayout.startShimmer()
        }

        // Clicks stay off until acceptQuery or one of the error callbacks turns them back on.
        try {
            (activity as MainActivity).clickEnabled = false
        } catch (ex: Exception) {

        }

        // The profile result is handled by acceptSave, the callback that takes a
        // ProfileResponseModel. acceptSave then starts the count request.
        val apiConnection = ApiConnection(ixraRioView.rootView.context, "profileApi")
        apiConnection.getUserProfile(ixraRioView.rootView, this)
        // Menu clicks reach this fragment only after this bind.
        ixraRioView.bindListener(this)
    }

    /**
     * The history screen gets the status key under "AGRUMENT" and the profile's customer id under
     * "AGRUMENT2".
     */
    fun openOrderHistory(key: String) {
        val context = ixraRioView.rootView.context
        val customerId = customer!!.id
        val intent = Intent(context, OrderHistoryActivity::class.java)
        intent.putExtra("AGRUMENT", key)
        intent.putExtra("AGRUMENT2", customerId)
        startActivity(intent)
    }

    // Called when the view may already be gone, so every lookup is null-safe
    fun ShowContentState() {
        val containerFragment = view?.findViewById<NestedScrollView>(R.id.containerFragment)
        if (containerFragment != null) {
            containerFragment.visibility = View.VISIBLE
        }
        val placeHolderPage = view?.findViewById<ConstraintLayout>(R.id.placeHolderPage)
        if (placeHolderPage != null) {
            placeHolderPage.visibility = View.GONE
        }
        val shimmerFrameLayout: ShimmerFrameLayout? = view?.findViewById(R.id.shimmerFrameLayout)
        if (shimmerFrameLayout != null && shimmerFrameLayout.isShimmerStarted()) {
            shimmerFrameLayout.stopShimmer()
        }
    }

    /**
     * The cart id is read from the cart preferences file. A non-empty id means a cart exists, so
     * the user confirms the cart clear first and the screen opens under request 666. With no cart,
     * for example cartId "", the screen opens directly under request 444, which only saves the
     * store id.
     */
    override fun onChangeDeliveryMethodClick() {
        val context = ixraRioView.rootView.context
        val sharedPreferences = context.getSharedPreferences("cpfreshmart" + "cartId", Context.MODE_PRIVATE)
        var cartId : String = ""
        // A missing key yields the "" default. If a null slips through, the !! failure is caught
        // and cartId stays "".
        try {
            cartId = sharedPreferences.getString("cartId", "")!!
        } catch (ex: Exception) {

        }

        if (cartId.length > 0) {
            showChangeDeliveryMethodDialog("changeDeliveryMethod")
        } else {
            startDeliveryMethodActivity(444)
        }
    }

    /**
     * Dispatches on the tag that the confirm dialog was opened with.
     */
    override fun onPositiveClick(tag: String) {
        when (tag) {
            "changeDeliveryMethod" -> {
                startDeliveryMethodActivity(666)
            }

            "orderfail" -> {
                // NEW_TASK together with CLEAR_TASK drops the whole back stack, so MainActivity
                // restarts as the only screen.
                val mainIntent = MainActivity.intentFactory.createIntent(ixraRioView.rootView.context!!)
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(mainIntent)
            }

            "changeDeliveryMethodToYouDoor" -> {
                val intent = DeliveryMethodDeliveryActivity.createIntent(ixraRioView.rootView.context)
                startActivityForResult(intent, 666)
            }

            "routeLogin" -> {
                // The login screen receives this fragment's simple class name along with two empty
                // strings.
                val context = ixraRioView.rootView.context
                val className: String = IxraRioFragment::class.simpleName!!
                startActivity(LoginActivity.createIntent(context, className, "", ""))
            }

            "changeDeliveryMethodCollect" -> {
                val intent = DeliveryMethodPickupAtShopActivity.newIntent(ixraRioView.rootView.context)
                startActivityForResult(intent, 666)
            }
        }
    }

    /**
     * Cancel takes no action in this fragment for any tag.
     */
    override fun onNegativeClick(tag: String) {
    }

    /**
     * The negative text is empty and the positive text is OK. The "orderfail" tag routes OK to the
     * MainActivity restart in onPositiveClick.
     */
    fun showOrderFailDialog(message: String) {
        var isActivityClosed = false
        val context = ixraRioView.rootView.context
        // Skips the dialog when the host Activity is finishing or destroyed. A non-Activity
        // context always shows it.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            isActivityClosed = true
        }
        if (!isActivityClosed) {
            val okText = resources.getString(R.string.btn_ok)
            val dialog = app.coupon3.ConfirmDialog()
            val args = Bundle()
            args.putString("title", "")
            args.putString("message", message)
            args.putString("textBtnNegative", "")
            args.putString("textBtnPositive", okText)
            args.putString("tag", "orderfail")
            dialog.arguments = args
            dialog.show(childFragmentManager, IxraRioFragment::class.java.name)
        }
    }

    /**
     * tag picks the action that onPositiveClick takes on OK. Each path ends in
     * startActivityForResult with 666.
     */
    fun showChangeDeliveryMethodDialog(tag: String) {
        var isActivityClosed = false
        val context = ixraRioView.rootView.context
        // Same host-alive check as showOrderFailDialog.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            isActivityClosed = true
        }
        if (!isActivityClosed) {
            val title = resources.getString(R.string.text_delivery_method)
            // The message warns that the cart will be cleared. The positive button continues, and
            // the clear itself is sent in onActivityResult.
            val message = resources.getString(R.string.text_dialog_confirm_clear_cart)
            val cancel = resources.getString(R.string.btn_cancel)
            val ok = resources.getString(R.string.btn_ok)
            val dialog = app.coupon3.ConfirmDialog()
            val args = Bundle()
            args.putString("title", title)
            args.putString("message", message)
            args.putString("textBtnNegative", cancel)
            args.putString("textBtnPositive", ok)
            args.putString("tag", tag)
            dialog.arguments = args
            dialog.show(childFragmentManager, IxraRioFragment::class.java.name)
        }
    }

    /**
     * Both 444 and 666 open the same intent. Only the request code decides what onActivityResult
     * does with the result.
     */
    fun startDeliveryMethodActivity(requestCode: Int) {
        val intent = DeliveryMethodActivity.intent(
            this.ixraRioView.rootView.context,
            "changeDeliveryMethod"
        )
        startActivityForResult(intent, requestCode)
    }

    /**
     * Called with an empty item list, which empties the cart's items under the
     * "updateItemOrderApi" tag.
     */
    fun updateOrderItems(request: OrderItemsRequest) {
        val apiConnection = ApiConnection(ixraRioView.rootView.context, "updateItemOrderApi")
        apiConnection.updateOrderItem(ixraRioView.rootView, this, request)
    }

    /**
     * Deletes one coupon per call. acceptValue repeats the call until no coupon is left.
     */
    fun deleteCouponInOrder(request: CouponDeleteInOrderRequest) {
        val apiConnection = ApiConnection(ixraRioView.rootView.context, "couponDeleteInOrderApi")
        apiConnection.removeCoupon(ixraRioView.rootView, this, request)
    }

    /**
     * A null profile skips the name and avatar, but the count request below is still sent.
     */
    override fun acceptSave(model: ProfileResponseModel?, tag: String) {
        if (model != null) {
            customer = model
            customerId = model.id
            val tvName = view?.findViewById<AppCompatTextView>(R.id.tvName)
            if (tvName != null) {
                tvName.text = model.firstName
            }

            val context = ixraRioView.rootView.context
            val avatarUrl = model.avatarUrl
            val imageView = requireView().findViewById<AppCompatImageView>(R.id.imgProfile)
            // Loads the avatar from the profile's URL into the profile image view.
            ImageLoader.instance.loadProfileImage(context, avatarUrl, imageView)
        }
        val apiConnection = ApiConnection(ixraRioView.rootView.context, "getOrderHistoryCountApi")
        val rootView = ixraRioView.rootView
        // When offline, a message is shown and reportWarning gets "getOrderHistoryCountApi". That
        // tag matches no branch there, so the call only restores the content and re-enables
        // clicks.
        if (apiConnection.isNetworkAvailable()) {
            // The count request is built inline with the stored token and "mobile". This fragment
            // is given to both ErrorHandlerForQuery and ForwardQueryResult, so the outcome comes
            // back to its callbacks.
            val apiContext = apiConnection.context
            val request = ApiServiceFactory(apiContext, "https://shopapi.example/wp-json/shop/v2/", false, 0).createService()
                .getOrderHistoryTotal(apiConnection.getToken(), "mobile")
                .subscribeOn(le.a_2.a())
                .observeOn(ze.a_2.a)
            val onResult = ForwardQueryResult(apiConnection, this)
            ye.a_2.a(request, ErrorHandlerForQuery(apiConnection, rootView, this), onResult)
        } else {
            // Shows the network-failure string in the root view.
            ViewMessageUtils.showStringInView(
                apiConnection.context,
                R.string.warning_text_network_connecting_failed,
                "context.resources.getStr\u2026etwork_connecting_failed)",
                SnackbarHelper.Companion,
                rootView
            )
            reportWarning(apiConnection.tag)
        }
    }

    /**
     * Stores the cart, writes its id to preferences and reads it back for the requests. With no
     * coupons the items are emptied at once. Otherwise the first coupon is deleted. For example,
     * with coupons A and B: A is deleted, acceptValue drops A and deletes B, then drops B, finds
     * the list empty and empties the items.
     */
    override fun acceptKernel(model: OrderResponseModel?) {
        cartInfo = model
        customerId = model!!.customerId
        val preferenceStore = PreferenceStore(ixraRioView.rootView.context)
        preferenceStore.cartId = model.id
        val cartId = preferenceStore.cartId
        // Built before the branch but used only when there are no coupons.
        val request = OrderItemsRequest(cartId, ArrayList())
        if (cartInfo!!.couponLines.isEmpty()) {
            updateOrderItems(request)
        } else {
            val orderRequest = CouponDeleteInOrderRequest(cartId, cartInfo!!.couponLines[0].code, customerId)
            deleteCouponInOrder(orderRequest)
        }
    }

    /**
     * Builds the shipping update from the stored order and sends it under
     * "orderUpdateShippingAddressApi". The cart id comes from the cart preferences file, with ""
     * on failure.
     */
    override fun acceptVertex(model: OrderResponseModel?) {
        val context = ixraRioView.rootView.context
        val sharedPreferences = context.getSharedPreferences("cpfreshmart" + "cartId", Context.MODE_PRIVATE)
        var cartId: String
        try {
            cartId = sharedPreferences.getString("cartId", "")!!
        } catch (ex: Exception) {
            cartId = ""
        }

        val shippingAddress: UpdateShippingAddress
        val shippingMethod: String
        // order!! throws if no Order was stored from the 666 result. "DELIVERY" fills the address
        // from the order, and any other method sends empty fields with "collect".
        if (order!!.deliveryMethod == "DELIVERY") {
            val deliveryOrder = order
            if (deliveryOrder != null) {
                val address = deliveryOrder.address
                // nullToEmpty turns every missing address part, coordinate or phone into a string,
                // so the request always has eleven non-null fields.
                shippingAddress = UpdateShippingAddress(
                    nullToEmpty(address?.address1),
                    nullToEmpty(address?.address2),
                    nullToEmpty(address?.city),
                    nullToEmpty(address?.state),
                    nullToEmpty(deliveryOrder.latitude),
                    nullToEmpty(deliveryOrder.longitude),
                    nullToEmpty(deliveryOrder.getPhone()),
                    nullToEmpty(address?.postcode),
                    "",
                    nullToEmpty(address?.houseNo),
                    "to-you-door"
                )
            } else {
                shippingAddress = UpdateShippingAddress("", "", "", "", "", "", "", "", "", "", "to-you-door")
            }
            shippingMethod = "to-you-door"
        } else {
            shippingAddress = UpdateShippingAddress("", "", "", "", "", "", "", "", "", "", "")
            shippingMethod = "collect"
        }

        var regionId = ""
        var regionName = ""
        var storeId = ""
        var storeName = ""
        var zoneId = ""
        // Each region value falls back to "" when the order, the region or the field is null.
        val currentOrder = order
        if (currentOrder != null) {
            val region = currentOrder.region
            if (region != null) {
                regionId = region.latitude ?: ""
                regionName = region.longitude ?: ""
                storeId = region.storeId ?: ""
                storeName = region.storeName ?: ""
                zoneId = region.phone ?: ""
            }
        }

        val currentActivity = activity
        var versionName: String
        try {
            // Falls back to "0" when the package lookup throws NameNotFoundException.
            val packageInfo = currentActivity?.packageManager?.getPackageInfo(currentActivity.packageName, 0)
            versionName = packageInfo!!.versionName
        } catch (ex: PackageManager.NameNotFoundException) {
            versionName = "0"
        }

        // The metadata carries the shipping method, the region fields, the platform "android" and
        // the app version.
        val metaData = MetaDataShippingAddress(shippingMethod, regionId, regionName, storeId, zoneId, storeName, "android", versionName)
        val request = UpdateShippingAddressRequestModel(metaData, cartId, shippingAddress)
        val apiConnection = ApiConnection(ixraRioView.rootView.context, "orderUpdateShippingAddressApi")
        apiConnection.updateShippingAddress(ixraRioView.rootView, this, request)
    }

    /**
     * Drops the head coupon, which is the one just deleted, then deletes the next one. When the
     * list is empty, it empties the items. It relies on acceptKernel having set cartInfo with at
     * least one coupon.
     */
    override fun acceptValue(couponDeleteResponse: CouponDeleteInOrderResponseModel?, tag: String) {
        cartInfo!!.couponLines.removeAt(0)
        if (cartInfo!!.couponLines.isNotEmpty() == true) {
            val orderRequest = CouponDeleteInOrderRequest(cartInfo!!.id, cartInfo!!.couponLines[0].code, customerId)
            deleteCouponInOrder(orderRequest)
        } else {
            val request = OrderItemsRequest(cartInfo!!.id, ArrayList())
            updateOrderItems(request)
        }
    }

    /**
     * Builds one chip for each status whose value is non-empty, in a fixed order, and skips the
     * rest. For example, if processing is "2", completed is "5" and the others are empty, two
     * chips result: titles from indexes 1 and 5 of order_status, with subtitles "processing" and
     * "completed".
     */
    override fun acceptQuery(order: OrderHistoryCountResponseModel?, tag: String) {
        if (order != null) {
            val keys = ArrayList<String>()
            val icons = ArrayList<Int>()
            val titles = ArrayList<String>()
            val subtitles = ArrayList<String>()
            // Only indexes 1–5 and 7–9 of the string array are read here.
            val orderStatusArray = resources.getStringArray(R.array.order_status)
            if (order.statusProcessing.isNullOrEmpty() == false) {
                keys.add(order.statusProcessing)
                icons.add(R.drawable.ic_order_history_processing)
                titles.add(orderStatusArray[1])
                subtitles.add("processing")
            }
            if (order.statusOnhold.isNullOrEmpty() == false) {
                keys.add(order.statusOnhold)
                icons.add(R.drawable.ic_order_history_processing)
                titles.add(orderStatusArray[2])
                subtitles.add("on-hold")
            }
            if (order.statusReadytopick.isNullOrEmpty() == false) {
                keys.add(order.statusReadytopick)
                icons.add(R.drawable.ic_order_history_readytopick)
                titles.add(orderStatusArray[3])
                subtitles.add("readytopick")
            }
            if (order.statusDelivering.isNullOrEmpty() == false) {
                keys.add(order.statusDelivering)
                icons.add(R.drawable.ic_order_history_delivering)
                titles.add(orderStatusArray[4])
                subtitles.add("delivering")
            }
            if (order.statusCompleted.isNullOrEmpty() == false) {
                keys.add(order.statusCompleted)
                icons.add(R.drawable.ic_order_history_complete)
                titles.add(orderStatusArray[5])
                subtitles.add("completed")
            }
            if (order.statusPendingrefund.isNullOrEmpty() == false) {
                keys.add(order.statusPendingrefund)
                icons.add(R.drawable.ic_order_history_refund)
                titles.add(orderStatusArray[7])
                subtitles.add("pendingrefund")
            }
            if (order.statusCancelled.isNullOrEmpty() == false) {
                keys.add(order.statusCancelled)
                icons.add(R.drawable.ic_order_history_cancelled)
                titles.add(orderStatusArray[8])
                subtitles.add("cancelled")
            }
            if (order.statusRefunded.isNullOrEmpty() == false) {
                keys.add(order.statusRefunded)
                icons.add(R.drawable.ic_order_history_refunded)
                titles.add(orderStatusArray[9])
                subtitles.add("refunded")
            }
            // The four lists grow together in each branch, so the same index gives one status's
            // key, title, icon and subtitle.
            val orderStatusList = ArrayList<OrderStatusBundle>()
            for (index in titles.indices) {
                orderStatusList.add(OrderStatusBundle(keys[index], titles[index], icons[index], subtitles[index]))
            }
            // The adapter's list is replaced wholesale and the whole view is redrawn.
            val adapter = adapter
            if (adapter != null) {
                adapter.items = orderStatusList
                adapter.notifyDataSetChanged()
            }
        }
        // Runs even when the count model is null, so the placeholder never stays up after a reply.
        ShowContentState()
        dismissLoadingDialog()

        try {
            (activity as MainActivity).clickEnabled = true
        } catch (ex: Exception) {

        }
    }

    /**
     * Reloads the cart order by the stored id, using "" on failure. The result goes through
     * ParcelListHelper.forward built from this fragment.
     */
    override fun acceptSegment(leaf: UpdateShippingAndBillingAddressResponse?, tag: String) {
        val sharedPreferences = ixraRioView.rootView.context.getSharedPreferences(
            "cpfreshmart" + "cartId",
            Context.MODE_PRIVATE
        )
        var cartId = ""
        try {
            cartId = sharedPreferences.getString("cartId", "")!!
        } catch (ignored: java.lang.Exception) {
        }
        // The "getOrdersApi" tag is the one the error callbacks match to dismiss the loading
        // dialog and to detect an invalid order id.
        val apiConnection2 = ApiConnection(ixraRioView.rootView.context, "getOrdersApi")
        apiConnection2.getOrders(ixraRioView.rootView, ParcelListHelper.forward(this, this), cartId)
    }

    /**
     * Saves the new cart id, stores an empty product order for it and updates the badge. The
     * loading dialog shown on the 666 result is dismissed whether or not a model arrived.
     */
    override fun onOrderCleared(model: OrderResponseModel?) {
        val preferenceCart = PreferenceStore(ixraRioView.rootView.context)
        if (model != null) {
            preferenceCart.cartId = model.id
            val orderRequest = OrderProductRequest(model.id, ArrayList())
            preferenceCart.getOrSaveOrder(orderRequest)
            PreferenceStore.updateBadge(preferenceCart, 0, 0, true, 3)
        }
        dismissLoadingDialog()
    }

    /**
     * Returns the same prebuilt root each time, and the inflater is not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ixraRioView.rootView
    }

    /**
     * The menu view is built once per fragment instance, and its root is what onCreateView
     * returns. Every later use of ixraRioView depends on this having run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ixraRioView = OverviewMenuView(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The profile screen returns the new avatar under "AGRUMENT". An empty or missing value
        // leaves the current image.
        if (requestCode == 888 && resultCode == Activity.RESULT_OK) {
            val image = data?.getStringExtra("AGRUMENT")
            if (!image.isNullOrEmpty()) {
                val context = ixraRioView.rootView.context
                val imageView = requireView().findViewById<AppCompatImageView>(R.id.imgProfile)
                ImageLoader.instance.loadProfileImage(context, image, imageView)
            }
        }
        if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
            try {
                activity as MainActivity
            } catch (e: Exception) {
            }
            // The dialog is shown only if it exists, is not already showing and the host is alive.
            // This prevents a second show of the same dialog.
            if (loadingDialog != null) {
                if (!loadingDialog!!.isDialogShowing!!) {
                    val context = ixraRioView.rootView.context
                    if (context !is Activity || (!context.isFinishing && !context.isDestroyed)) {
                        loadingDialog?.show(childFragmentManager, IxraRioFragment::class.java.name)
                    }
                }
            }
            // Stored for acceptVertex, which builds the shipping update from it.
            order = data?.getParcelableExtra("AGRUMENT3")
            val metaData = OrderUpdateMetaData("yes")
            val shipping_option = OrderUpdateShipping("yes")
            val preferenceCart = PreferenceStore(ixraRioView.rootView.context)
            // Built before the order check, so the cart-clear request is sent even when no Order
            // came back.
            val orderRequest = OrderUpdateClearRequestModel(metaData, preferenceCart.cartId, customerId, shipping_option, null, null, 48)
            // With an Order, its store id and the order itself are saved as the shipping address,
            // and MainActivity refreshes its delivery address view.
            if (order != null) {
                if (order!!.region != null) {
                    preferenceCart.storeId = order!!.region!!.storeId
                }
                preferenceCart.shippingAddress = order!!
                try {
                    (activity as MainActivity).refreshDeliveryAddressView()
                } catch (e: Exception) {
                }
            }

            // The cart-clear request is sent under the "orderUpdateShippingAddressApi" tag.
            val apiConnection = ApiConnection(ixraRioView.rootView.context, "orderUpdateShippingAddressApi")
            apiConnection.getCartOrder(ixraRioView.rootView, this, orderRequest)
        }
        // With no cart, there is nothing to clear. Only the returned region's store id is written,
        // to its own preferences file, and no request or loading dialog follows.
        if (requestCode == 444 && resultCode == Activity.RESULT_OK) {
            try {
                activity as MainActivity
            } catch (e: Exception) {
            }
            val agrument3 = data?.getParcelableExtra<Order>("AGRUMENT3")
            val context = ixraRioView.rootView.context
            if (agrument3 != null) {
                val region = agrument3.region
                if (region != null) {
                    val storeId = region.storeId
                    val sharedPreferences = context.getSharedPreferences("cpfreshmart" + "storeId", Context.MODE_PRIVATE)
                    val editor = sharedPreferences.edit()
                    editor.putString("storeId", storeId)
                    // commit writes synchronously, and its boolean result is ignored.
                    editor.commit()
                }
            }
        }
    }
}
