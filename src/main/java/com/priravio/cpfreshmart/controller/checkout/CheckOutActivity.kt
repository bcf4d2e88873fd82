package com.priravio.cpfreshmart.controller.checkout

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.CompoundButton

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.delivery.ui.BillingAddressAdapter
import app.delivery.ui.DeliveryRequestFactory
import app.delivery.ui.TimeSlotAdapter
import analytics.EventLogger
import app.api.ApiConnection as ApiRequest
import app.api.ApiServiceFactory
import app.api.ErrorFallbackHandler
import app.api.ResultForwarderD
import app.api.ErrorHandlerForStore
import app.api.ForwardSegmentResponse
import app.api.ErrorHandlerForSegment
import app.api.CategoryUpdateCallback
import app.bannerview.BannerView
import app.bannerview.DeliveryPageView
import app.locale2.LocaleActivity
import app.callback.DataSetSink
import app.callback.DeviceEventSink
import app.callback.DeviceStateSink
import app.callback.EventSink
import app.callback.FeedSink
import app.callback.HashSink
import app.callback.JobQueueSink
import app.callback.KernelSink
import app.callback.KeySetSink
import app.callback.LinkSink
import app.callback.RecordSink
import app.callback.SegmentSink
import app.callback.ValueSink
import app.callback.VertexSink
import com.priravio.cpfreshmart.R
import com.priravio.cpfreshmart.controller.deliverymethod.DeliveryMethodActivity
import com.priravio.cpfreshmart.controller.login.LoginActivity
import com.priravio.cpfreshmart.controller.main.MainActivity
import com.priravio.cpfreshmart.controller.payment.PaymentActivity
import com.github.razir.progressbutton.showProgress
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputEditText
import app.coupon3.AddOrEditTaxInvoiceDialog
import dialog.ConfirmDialog
import app.coupon3.ListSpinnerDialog
import app.coupon3.ProgressDialog
import app.model3.AddressItem as BillingAddressArgument
import app.model3.BillingAddressDeleteResponse
import app.model3.BillingAddressUpdateResponseModel
import app.model3.CouponDeleteInOrderResponseModel
import app.model3.ShippingAddressDeleteResponse as DeleteAddressResponse
import app.model3.DeliveryTimeAvailableResponseModel
import app.model3.OrderResponseModel
import app.model3.ProfileResponseModel
import app.model3.ShippingAddressSaveResponseModel as SetPrimaryResponse
import app.model3.ShippingAddressDeleteResponse
import app.model3.ShippingAddressResponse
import app.model3.ShippingAddressSaveResponseModel
import app.model3.StoreAvailableResponseModel
import app.model3.BillingResult
import app.model3.UpdateShippingAndBillingAddressResponse
import app.model2.Order
import app.checkout.payment.PaymentActivityBundle
import app.checkout.model.BillingAddressSaveRequest
import app.checkout.model.BillingAddressUpdateRequestModel
import app.checkout.model.CartProduct
import app.checkout.model.CouponDeleteInOrderRequest
import app.checkout.model.OrderItem
import app.checkout.model.OrderItemsRequest
import app.checkout.model.OrderProductRequest
import app.checkout.model.UpdateBillingAddressRequest as OrderUpdateBillingRequest
import app.checkout.model.OrderUpdateClearRequestModel
import app.checkout.model.OrderUpdateMetaData
import app.checkout.model.OrderUpdateShipping
import app.checkout.model.ShippingAddressSaveRequestModel
import app.checkout.model.ShippingUserDetails
import app.checkout.model.BillingBillingAddress
import app.checkout.model.UpdateMetaDataShipping
import app.checkout.model.UpdateShippingProfileRequest
import shop.ShopLookupTask
import shop.ShopLookupListener
import app.image.DateFormatHelper
import app.image.PreferenceStore
import app.image.SnackbarHelper

import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Calendar

/**
 * Implements the listener and sink interfaces so that views, dialogs, ShopLookupTask and each
 * ApiRequest can call back into this one activity. Which method a reply reaches depends on its
 * type, and in acceptSegment also on the tag string given to the request.
 */
class CheckOutActivity : LocaleActivity(),
    BannerView.BannerViewListener,
    ListSpinnerDialog.ListSpinnerListener,
    DeviceStateSink,
    SegmentSink,
    KernelSink,
    ConfirmDialog.ConfirmDialogListener,
    DataSetSink,
    EventSink,
    FeedSink,
    DeviceEventSink,
    KeySetSink,
    LinkSink,
    JobQueueSink,
    RecordSink,
    VertexSink,
    ValueSink,
    HashSink,
    AddOrEditTaxInvoiceDialog.TaxInvoiceDialogListener, com.google.android.gms.maps.OnMapReadyCallback,
    ShopLookupListener {

    /**
     * Extra key and dialog tags. The last four tags are given to showConfirmDialog and later pick
     * the route in onNegativeClick.
     */
    companion object {
        /**
         * Extra key under which openPayment passes its PaymentActivityBundle.
         */
        private const val CHECKOUT_MODE_ARGUMENT = "AGRUMENT"
        private const val LOGIN_ROUTE = "routeLogin"
        private const val ORDER_FAIL_ROUTE = "orderfail"
        private const val META_DATA_EMPTY_ROUTE = "metaDataEmpty"
        private const val SHOP_CLOSED_ROUTE = "shopClose"
    }
    /**
     * Order data returned by DeliveryMethodActivity for request code 666. acceptRecord uses an
     * empty Order when this was never set.
     */
    private var billingOrder : Order? = null
    /**
     * Set in onMapReady. acceptKernel adds a marker and moves the camera only when this is
     * non-null.
     */
    private var googleMap: com.google.android.gms.maps.GoogleMap? = null
    /**
     * Lookup table of views by id, created on first use by elm.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private lateinit var checkOutView: BannerView
    private var timeSlotAdapter: TimeSlotAdapter? = null
    private var loadingDialog : ProgressDialog? = null
    /**
     * Profile from acceptSave. Later steps read it for name, phone, title and customer id, with
     * empty defaults while it is still null.
     */
    private var profileResponse: ProfileResponseModel? = null
    /**
     * Order from acceptKernel. Its metaData entries (delivery type, coordinates, store id and
     * name) drive the delivery section, the save-shipping check and order submission.
     */
    private var orderData : OrderResponseModel? = null
    /**
     * Running sum of line-item weights. acceptKernel adds to it and never resets it.
     */
    private var totalWeight = 0.0
    /**
     * Sum of item volumes. acceptKernel overwrites it with the rounded BigDecimal total.
     */
    private var totalDimensions = 0.0
    private var billingAdapter: BillingAddressAdapter? = null
    /**
     * Index into R.array.prefix_name given to the title spinner. acceptKernel sets -1 when the
     * stored title is unknown.
     */
    private var prefixIndex = 0
    /**
     * Billing address chosen for the tax invoice. onConfirmOrderClick requires it when the invoice
     * switch is on.
     */
    private var selectedBillingAddress: BillingAddressArgument? = null
    /**
     * Index chosen in the pre-order date spinner. onStoreAvailabilityResult uses it to pick the
     * entry from dataDatePreOrder.
     */
    private var selectedDateIndex = 0
    /**
     * State of the save-shipping checkbox, flipped by onSaveShippingClick. When it is true,
     * acceptSegment calls saveShippingAddress before payment.
     */
    private var saveShippingChecked = false
    private var phoneNumber = ""
    /**
     * Delivery type read by acceptKernel for the display. orderDeliveryType holds the same meta
     * key as read in acceptKeySet, and that field is the one used when saving addresses.
     */
    private var deliveryType = ""
    private var prefixList: MutableList<String> = ArrayList()
    private var billingAddresses: List<BillingAddressArgument>? = ArrayList()
    /**
     * Raw slots of the first kept date, in the form 'date time-time', filled by acceptDevice.
     * buildTodayTimeSlots reads this list.
     */
    private var dayToDayTimes: MutableList<String> = ArrayList()
    /**
     * Slots of the second kept date. buildTomorrowTimeSlots reads this list.
     */
    private var tomorrowTimes: MutableList<String> = ArrayList()
    /**
     * Chosen slot label, such as ' 09:00 - 12:00'. Each build of a slot list resets it to the
     * first label, and onTitleChanged replaces it.
     */
    private var selectedTime = ""
    /**
     * Date part of the chosen day card. Normal orders use it to build the delivery start and end.
     */
    private var deliveryDateSelected = ""
    /**
     * Set to 'normal' in acceptKernel unless the order's order_type meta says otherwise. It is
     * also sent as the timeslot query type.
     */
    private var orderType = ""
    /**
     * Display labels for the pre-order spinner, in the same order as dataDatePreOrder.
     */
    private var preOrderDates: MutableList<String> = ArrayList()
    /**
     * Distinct ten-character dates of the pre-order slots. While this list is non-empty,
     * acceptDataSet does not request timeslots again.
     */
    private var dataDatePreOrder: MutableList<String> = ArrayList()
    /**
     * Saved shipping addresses from acceptKeySet. acceptLink counts them per delivery type.
     */
    private var shippingAddresses: List<ShippingAddressResponse> = ArrayList()
    /**
     * Shipping type label sent when a door address is saved. onRefresh sets 'home'; onReload and
     * onSaveShippingClick set 'other'.
     */
    private var saveShippingType = ""
    private var orderDeliveryType = ""

    /**
     * Looks up a view once and caches it. A null result is cached too, so the next call searches
     * again, and the final !! throws when the id is not in the content view; call it only after
     * setContentView.
     */
    private fun elm(id: Int): View {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view!!
    }

    /**
     * True when the loading dialog exists and is showing. Callers dismiss the dialog themselves
     * when this returns true.
     */
    private fun hidePlaceOrderLoadingIfNeeded(): Boolean =
        loadingDialog != null && loadingDialog!!.isDialogShowing

    /** Shows the loading dialog again, dismissing it first when it is already showing. */
    private fun showLoadingDialog() {
        // Does nothing until onCreate has created loadingDialog, and never shows the dialog while
        // the activity is finishing or destroyed.
        val dialog = loadingDialog
        val fragmentManager = supportFragmentManager
        val name = CheckOutActivity::class.java.name
        if (dialog != null) {
            if (!dialog.isDialogShowing) {
                if (!(isFinishing || isDestroyed)) {
                    dialog.show(fragmentManager, name)
                }
            } else if (dialog.isDialogShowing) {
                dialog.dismiss()
                if (!(isFinishing || isDestroyed)) {
                    dialog.show(fragmentManager, name)
                }
            }
        }
    }

    /**
     * Reads the cart id from the cpfreshmartcartId preferences. Returns an empty string when the
     * key is absent or the read throws.
     */
    private fun readCartId(): String {
        return try {
            getSharedPreferences("cpfreshmartcartId", 0).getString("cartId", "")!!
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Re-enables the confirm button and puts back its label, undoing the progress state set in
     * onStoreAvailabilityResult.
     */
    fun restorePlaceOrderButton() {
        val button = elm(R.id.btnConfirmOrder) as AppCompatButton
        val text = getString(R.string.btn_confirm_order)
        button.isEnabled = true
        button.text = text
    }

    /**
     * Starts MainActivity as a new task and clears the old one, so back cannot return to checkout.
     * openCart is passed through as the third argument.
     */
    private fun navigateToMainWithCartRefresh(openCart: Boolean) {
        startActivity(
            MainActivity.createIntent(
                this@CheckOutActivity,
                "",
                openCart,
                false,
                false
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        )
    }

    /**
     * Restores the button, logs initial_checkout and starts PaymentActivity. The bundle carries
     * the dimensions, the weight and orderType as strings under CHECKOUT_MODE_ARGUMENT.
     */
    private fun openPayment() {
        restorePlaceOrderButton()
        val context = checkOutView.getView().context
        EventLogger.getInstance(context).logEvent("initial_checkout")
        val bundle = PaymentActivityBundle(totalDimensions.toString(), totalWeight.toString(), orderType, "")
        val intent = Intent(this@CheckOutActivity, PaymentActivity::class.java)
        intent.putExtra(CHECKOUT_MODE_ARGUMENT, bundle)
        startActivity(intent)
    }

    /**
     * Each report callback first hides the loading dialog and re-enables the confirm button so the
     * user can try again.
     */
    override fun reportFailure(t: Throwable) {
        if (hidePlaceOrderLoadingIfNeeded()) {
            loadingDialog!!.dismiss()
        }
        restorePlaceOrderButton()
    }

    override fun reportError(e1: Throwable?, tag: String) {
        if (hidePlaceOrderLoadingIfNeeded()) {
            loadingDialog!!.dismiss()
        }
        restorePlaceOrderButton()
    }

    /**
     * Also called directly when a request is skipped because the network is unavailable.
     */
    override fun reportNote(tag: String) {
        if (hidePlaceOrderLoadingIfNeeded()) {
            loadingDialog!!.dismiss()
        }
        restorePlaceOrderButton()
    }

    /**
     * Besides resetting the UI, asks the user to log in. The LOGIN_ROUTE tag makes onNegativeClick
     * start LoginActivity with request code 777.
     */
    override fun reportWarning(tag: String) {
        if (hidePlaceOrderLoadingIfNeeded()) {
            loadingDialog!!.dismiss()
        }
        restorePlaceOrderButton()
        val message = resources.getString(R.string.text_want_login)
        val textNegative = resources.getString(R.string.btn_cancel)
        val textPositive = resources.getString(R.string.btn_login)
        showConfirmDialog("", message, textNegative, textPositive, LOGIN_ROUTE)
    }

    override fun logInfo(
        message: String,
        tag: String
    ) {
        if (hidePlaceOrderLoadingIfNeeded()) {
            loadingDialog!!.dismiss()
        }
        restorePlaceOrderButton()
    }

    /**
     * Resets the UI for every code.
     */
    override fun reportDetail2(
        message: String,
        code: String,
        tag: String
    ) {
        if (hidePlaceOrderLoadingIfNeeded()) {
            loadingDialog!!.dismiss()
        }
        restorePlaceOrderButton()

        // Only these two codes get a dialog: the order-failed flag is stored, and the dialog
        // routes to MainActivity through ORDER_FAIL_ROUTE. Any other code only resets the UI.
        when (code) {
            "order_status_not_allow", "woocommerce_rest_shop_order_invalid_id" -> {
                PreferenceStore(this@CheckOutActivity).setOrderFailed(true)
                val closeText = resources.getString(R.string.btn_ok)
                showConfirmDialog(
                    "",
                    message,
                    "",
                    closeText,
                    ORDER_FAIL_ROUTE
                )
            }
        }
    }

    /**
     * Deletes the billing address by its billingId, which must be non-null because of the !!.
     * acceptEvent then reloads the list.
     */
    override fun onProductSelected(itemData: BillingAddressArgument) {
        showLoadingDialog()
        val addressId = itemData.billingId!!
        val apiRequest = ApiRequest(this@CheckOutActivity, "deleteBillingAddressApi")
        apiRequest.deleteBillingAddress(
            checkOutView.getView(),
            this@CheckOutActivity,
            addressId
        )
    }

    /**
     * Saves a new billing address when billingId is null or empty, and updates the existing one
     * otherwise. Both requests read every field with !!, so all of them must be filled, and the
     * ninth argument is always an empty string. acceptFeed or acceptHash reloads the list
     * afterwards.
     */
    override fun onTaxInvoiceConfirmed(
        itemData: BillingAddressArgument,
        isDefault: Boolean
    ) {
        showLoadingDialog()
        if (itemData.billingId.isNullOrEmpty()){
            val request = BillingAddressSaveRequest(
                itemData.address1!!,
                itemData.address2!!,
                itemData.city!!,
                itemData.company!!,
                itemData.companyNumber!!,
                itemData.country!!,
                itemData.email!!,
                itemData.firstName!!,
                "",
                itemData.lastName!!,
                itemData.nameTitle!!,
                itemData.phone!!,
                itemData.postcode!!,
                itemData.state!!,
                itemData.taxId!!,
                itemData.type!!
            )

            val className = "saveBillingAddressApi"
            val apiRequest = ApiRequest(this@CheckOutActivity, className)
            apiRequest.saveBillingAddress(
                checkOutView.getView(),
                this@CheckOutActivity,
                request)
        }else{
            val request = BillingAddressUpdateRequestModel(
                itemData.address1!!,
                itemData.address2!!,
                itemData.city!!,
                itemData.company!!,
                itemData.companyNumber!!,
                itemData.country!!,
                itemData.email!!,
                itemData.firstName!!,
                "",
                itemData.lastName!!,
                itemData.nameTitle!!,
                itemData.phone!!,
                itemData.postcode!!,
                itemData.state!!,
                itemData.taxId!!,
                itemData.type!!,
                itemData.billingId!!
            )
            val className = "updateBillingAddressApi"
            val apiRequest = ApiRequest(this@CheckOutActivity, className)
            apiRequest.updateBillingAddress(
                checkOutView.getView(),
                this@CheckOutActivity,
                request)
        }

    }

    /**
     * Toggles the selection. Tapping the address that is already selected clears
     * selectedBillingAddress and the adapter highlight (-1). Otherwise the matching index is
     * highlighted. When no adapter exists or no id matches, the address is still stored as
     * selected, just without a highlight.
     */
    override fun onProductAdded(itemData: BillingAddressArgument) {
        val selected = selectedBillingAddress
        if (selected != null && selected.billingId == itemData.billingId) {
            val adapter = billingAdapter
            if (adapter != null) {
                adapter.selectedPosition = -1
                adapter.notifyDataSetChanged()
            }
            selectedBillingAddress = null
            return
        }
        val addresses = billingAddresses
        if (!addresses.isNullOrEmpty()) {
            for (i in 0 until addresses.size) {
                if (addresses[i].billingId == itemData.billingId) {
                    val adapter = billingAdapter
                    if (adapter != null) {
                        adapter.selectedPosition = i
                        adapter.notifyDataSetChanged()
                        selectedBillingAddress = itemData
                        return
                    }
                    break
                }
            }
        }
        selectedBillingAddress = itemData
    }

    /**
     * Decides whether to offer saving the order's address. It scans the order metadata (a later
     * duplicate of a key wins) and shows the save box only when no saved address matches. It needs
     * orderData from acceptKernel, and it dismisses the loading dialog at the end in every case.
     */
    override fun acceptKeySet(list: List<ShippingAddressResponse>?, tag: String) {
        val response = orderData
        if (response != null) {
            var storeId = ""
            var deliveryLat = 0.0
            var deliveryLng = 0.0
            for (i in 0 until response.metaData.size) {
                val meta = response.metaData[i]
                if (meta.key == "cpfm_delivery_type") {
                    // orderDeliveryType is set only here, so onSaveShippingClick,
                    // saveShippingAddress and acceptLink rely on this callback having run.
                    orderDeliveryType = response.metaData[i].value as String
                }
                if (meta.key == "cpfm_delivery_to_your_door_lat") {
                    val value = meta.value as String
                    // Coordinates that cannot be parsed stay 0.0.
                    try {
                        deliveryLat = value.toDouble()
                    } catch (e: Exception) {
                    }
                }
                if (meta.key == "cpfm_delivery_to_your_door_lng") {
                    val value = meta.value as String
                    try {
                        deliveryLng = value.toDouble()
                    } catch (e: Exception) {
                    }
                }
                if (meta.key == "cpfm_store_id") {
                    storeId = meta.value as String
                }
            }

            // A null list leaves shippingAddresses and the save box as they were.
            if (list != null) {
                shippingAddresses = list

                // Door delivery: a saved address matches on exact equality of the parsed
                // coordinates. For example, saved '1.50' and meta '1.5' both become 1.5 and match,
                // and a saved address whose coordinates cannot be parsed counts as 0.0, 0.0. The
                // check is skipped when shipping address1 is empty.
                if (orderDeliveryType == "to-you-door") {
                    if (response.shipping.address1.isNotEmpty()) {
                        var isSave = false
                        for (i in 0 until list.size) {
                            var latitude = 0.0
                            try {
                                latitude = list[i].latitude!!.toDouble()
                            } catch (e: Exception) {
                            }
                            var longitude = 0.0
                            try {
                                longitude = list[i].longitude!!.toDouble()
                            } catch (e: Exception) {
                            }
                            if (deliveryLat == latitude && deliveryLng == longitude) {
                                isSave = true
                            }
                        }
                        if (!isSave) {
                            elm(R.id.containerSaveShippingAddress).visibility = View.VISIBLE
                        } else {
                            elm(R.id.containerSaveShippingAddress).visibility = View.GONE
                        }
                    }
                } else if (orderDeliveryType == "collect") {
                    var isSave = false
                    for (i in 0 until list.size) {
                        val shopId = list[i].storeId ?: ""

                        if (storeId == shopId) {
                            isSave = true
                        }
                    }
                    if (!isSave) {
                        elm(R.id.containerSaveShippingAddress).visibility = View.VISIBLE
                    } else {
                        elm(R.id.containerSaveShippingAddress).visibility = View.GONE
                    }
                }
            }
        }

        if (hidePlaceOrderLoadingIfNeeded()) {
            loadingDialog!!.dismiss()
        }

    }

    /**
     * Continues the coupon removal loop. The coupon at index 0 is taken to be the one just deleted
     * and is dropped locally; then the next one is deleted, and once none remain the order's items
     * are replaced with an empty list. For coupons A and B: after A's reply the list is [B] and B
     * is deleted; after B's reply it is empty and updateItemOrder runs.
     */
    override fun acceptValue(m0_: CouponDeleteInOrderResponseModel?, tag: String) {
        val profile = profileResponse
        // Falls back to an empty customer id when no profile is loaded.
        val customerId = if (profile != null) profile.id else ""
        orderData?.let { orderResponse ->
            orderResponse.couponLines.removeAt(0)
            if (orderResponse.couponLines.isNotEmpty()){
                deleteCouponInOrder(
                    CouponDeleteInOrderRequest(
                        orderResponse.id,
                        orderResponse.couponLines[0].code,
                        customerId
                    )
                )
            }else{
                updateItemOrder(
                    OrderItemsRequest(
                        orderResponse.id,
                        ArrayList<OrderItem>()
                    )
                )
            }
        }
    }

    /**
     * Switches on the request tag, because three different cart updates reply here.
     */
    override fun acceptSegment(f5_: UpdateShippingAndBillingAddressResponse?, tag: String) {
        when (tag) {
            "orderUpdateShippingAddressApi" -> {
                val items = ArrayList<OrderItem>()
                val cartId = readCartId()
                val request = OrderItemsRequest(cartId, items)
                if (orderData != null) {
                    if (orderData!!.couponLines.isEmpty()) {
                        updateItemOrder(request)
                    } else {
                        // Needs a loaded profile; the !! throws otherwise.
                        val customerId = profileResponse?.id!!
                        val couponCode = orderData!!.couponLines[0].code
                        deleteCouponInOrder(CouponDeleteInOrderRequest(cartId, couponCode, customerId))
                    }
                } else {
                    if (hidePlaceOrderLoadingIfNeeded()) {
                        loadingDialog!!.dismiss()
                    }
                    navigateToMainWithCartRefresh(openCart = true)
                }
            }
            "orderUpdateShippingProfileApi" -> {
                // Second step of placing an order. With the invoice switch on, the selected
                // billing address (or an empty one) and the note are written to the cart first,
                // and this method runs again with orderUpdateBillingAddressApi. With the switch
                // off, the save-shipping step or payment follows directly.
                val invoiceToggle = elm(R.id.scTaxInvoice) as CompoundButton
                if (invoiceToggle.isChecked) {
                    val billing = selectedBillingAddress ?: BillingAddressArgument()
                    var customerNote = ""
                    try {
                        customerNote = (elm(R.id.textInputEditTextNote) as TextInputEditText).text.toString()
                    } catch (e: Exception) {
                    }
                    // Billing fields that are absent become empty strings. The positional blanks
                    // are always sent empty, and billingId goes last.
                    val billingRequest = BillingBillingAddress(
                        billing.address1 ?: "",
                        billing.address2 ?: "",
                        "",
                        billing.city ?: "",
                        billing.company ?: "",
                        billing.country ?: "",
                        billing.email ?: "",
                        billing.nameTitle ?: "",
                        billing.firstName ?: "",
                        billing.lastName ?: "",
                        "",
                        "",
                        billing.phone ?: "",
                        billing.postcode ?: "",
                        billing.state ?: "",
                        billing.type ?: "",
                        billing.companyNumber ?: "",
                        billing.taxId ?: "",
                        "",
                        customerNote,
                        billing.billingId ?: ""
                    )
                    val cartId = readCartId()
                    val body = OrderUpdateBillingRequest(billingRequest, cartId)
                    val apiRequest = ApiRequest(this@CheckOutActivity, "orderUpdateBillingAddressApi")
                    val rootView = checkOutView.getView()
                    // When the network is unavailable, a snackbar is shown and reportNote resets
                    // the dialog and button instead of sending.
                    if (apiRequest.isNetworkAvailable()) {
                        // The call runs on the schedulers given to subscribeOn and observeOn. It
                        // is passed along with ErrorHandlerForSegment and CategoryUpdateCallback,
                        // both holding this activity.
                        val single = ApiServiceFactory(apiRequest.context, "https://cart-api.example/api/v1/", false, 0)
                            .createService()
                            .updateCartBillingAddress(apiRequest.cartAuthorization(), body)
                            .subscribeOn(le.a_2.a())
                            .observeOn(ze.a_2.a)
                        ye.a_2.a(
                            single,
                            ErrorHandlerForSegment(apiRequest, rootView, this@CheckOutActivity),
                            CategoryUpdateCallback(apiRequest, this@CheckOutActivity)
                        )
                        return
                    }
                    SnackbarHelper.showSnackbar(
                        rootView,
                        apiRequest.context.resources.getString(R.string.warning_text_network_connecting_failed)
                    )
                    reportNote(apiRequest.tag)
                    return
                }
                if (saveShippingChecked) {
                    saveShippingAddress()
                    return
                }
                openPayment()
            }
            "orderUpdateBillingAddressApi" -> {
                // Third step, after the billing update: save the shipping address when the box was
                // ticked, otherwise go to payment.
                if (saveShippingChecked) {
                    saveShippingAddress()
                    return
                }
                openPayment()
            }
        }
    }

    /**
     * Builds a save request from the order and the profile for the current orderDeliveryType, and
     * acceptLink receives the reply. A missing order or profile becomes an empty model. For a type
     * other than to-you-door or collect, the request is sent without address fields.
     */
    fun saveShippingAddress() {
        val response = orderData ?: OrderResponseModel()
        val profile = profileResponse ?: ProfileResponseModel()
        val deliveryType = orderDeliveryType
        val shippingTypeName = saveShippingType
        val request = ShippingAddressSaveRequestModel()
        var storeLatitude = ""
        var prefix = ""
        for (i in 0 until profile.metaData.size) {
            val meta = profile.metaData[i]
            // The stored title is either a key (mrs, miss, mr) or already one of the
            // R.array.prefix_name entries; both map to that entry, and anything else maps to the
            // placeholder prefix text. Only the last title entry counts.
            if (meta.key == "title") {
                val prefixName = resources.getStringArray(R.array.prefix_name)
                prefix = if (meta.value == "mrs" || meta.value == prefixName[0].toString()) {
                    prefixName[0].toString()
                } else if (meta.value == "miss" || meta.value == prefixName[1].toString()) {
                    prefixName[1].toString()
                } else if (meta.value == "mr" || meta.value == prefixName[2].toString()) {
                    prefixName[2].toString()
                } else {
                    getString(R.string.text_name_prefix)
                }
            }
        }
        val firstName = profile.firstName
        val lastName = profile.lastName
        val email = profile.email
        // Door delivery saves the order's shipping address with its coordinates and
        // google_address. The typeShipping value comes from saveShippingType.
        if (deliveryType == "to-you-door") {
            var latitude = ""
            var longitude = ""
            var googleAddress = ""
            for (i in 0 until response.metaData.size) {
                val meta = response.metaData[i]
                if (meta.key == "cpfm_delivery_to_your_door_lat") {
                    latitude = meta.value as String
                }
                if (meta.key == "cpfm_delivery_to_your_door_lng") {
                    longitude = meta.value as String
                }
                if (meta.key == "google_address") {
                    googleAddress = meta.value as String
                }
            }
            request.address1 = response.shipping.address1
            request.address2 = response.shipping.address2
            request.city = response.shipping.city
            request.state = response.shipping.state
            request.country = response.shipping.country
            request.postcode = response.shipping.postcode
            request.country = response.shipping.country
            request.latitude = latitude
            request.longitude = longitude
            request.googleAddress = googleAddress
            request.nameTitle = ""
            request.nameTitle = prefix
            request.firstName = firstName
            request.lastName = lastName
            request.email = email
            request.typeShipping = shippingTypeName
            request.type = "to-you-door"
        } else if (deliveryType == "collect") {
            var storeLongitude = ""
            var storeId = ""
            var storeName = ""
            var storeTel = ""
            for (i in 0 until response.metaData.size) {
                val meta = response.metaData[i]
                if (meta.key == "cpfm_store_addr2_lat") {
                    storeLatitude = meta.value as String
                }
                if (meta.key == "cpfm_store_addr2_lng") {
                    storeLongitude = meta.value as String
                }
                if (meta.key == "cpfm_store_id") {
                    storeId = meta.value as String
                }
                if (meta.key == "cpfm_store_name") {
                    storeName = meta.value as String
                }
                if (meta.key == "cpfm_store_tel") {
                    storeTel = meta.value as String
                }
            }
            request.nameTitle = prefix
            request.firstName = firstName
            request.lastName = lastName
            request.email = email
            request.latitude = storeLatitude
            request.longitude = storeLongitude
            request.storeId = storeId
            request.storeName = storeName
            request.storeTel = storeTel
            request.type = "collect"
        }
        val apiRequest = ApiRequest(this@CheckOutActivity, "saveShippingAddressApi")
        apiRequest.saveShippingAddress(
            checkOutView.getView(),
            this@CheckOutActivity,
            request
        )
    }

    /**
     * The tag later picks the route in onNegativeClick. Nothing is shown while the activity is
     * finishing or destroyed.
     */
    fun showConfirmDialog(title: String, message: String, textNegative: String, textPositive: String, tag: String) {
        if (!(isFinishing || isDestroyed)) {
            ConfirmDialog.newInstance(title, message, textNegative, textPositive, tag)
                .show(supportFragmentManager, CheckOutActivity::class.java.name)
        }
    }

    /**
     * Turns the available delivery times into slot strings, fills the pre-order date labels,
     * splits the slots into a first and a second day and sets up the day cards, then requests
     * saved shipping addresses. Each slot is 'startDate startTime-endTime'. With start 'd
     * 09:00:00' and end 'd 12:00:00', where d is a ten-character date, the slot is 'd
     * 09:00:00-12:00:00'. When either value has fewer than two space-separated parts, the raw
     * start value is used.
     */
    override fun acceptDevice(y0_: DeliveryTimeAvailableResponseModel?, tag: String) {
        val timeSlots = ArrayList<String>()
        if (y0_ != null) {
            for (i in 0 until y0_.deliveryAvailable.size) {
                val startParts = y0_.deliveryAvailable[i].deliveryTimeStart.split(" ")
                val endParts = y0_.deliveryAvailable[i].deliveryTimeEnd.split(" ")
                timeSlots.add(
                    if (startParts.isNotEmpty() && endParts.isNotEmpty() && startParts.size > 1 && endParts.size > 1)
                        startParts[0] + " " + startParts[1] + "-" + endParts[1]
                    else
                        y0_.deliveryAvailable[i].deliveryTimeStart
                )
            }
        }
        // Pre-order handling, for every type except normal. It collects the distinct first ten
        // characters of the slots, in the order first seen, into dataDatePreOrder.
        if (orderType != "normal") {
            dataDatePreOrder.clear()
            for (i in 0 until timeSlots.size) {
                if (i == 0) {
                    dataDatePreOrder.add(timeSlots[i].substring(0, 10))
                } else {
                    val count = dataDatePreOrder.size
                    var exists = false
                    for (j in 0 until count) {
                        if (timeSlots[i].substring(0, 10) == dataDatePreOrder[j]) {
                            exists = true
                        }
                    }
                    if (!exists) {
                        dataDatePreOrder.add(timeSlots[i].substring(0, 10))
                    }
                }
            }
            // Each date becomes 'dayName day monthName'. The month name comes from the escaped
            // table when the stored language is 'th' (also the default), and from the English
            // names otherwise.
            preOrderDates.clear()
            for (i in 0 until dataDatePreOrder.size) {
                val dateParts = dataDatePreOrder[i].split("-")
                if (dateParts.size > 1) {
                    // Calendar months are zero-based, hence the minus one.
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.YEAR, dateParts[0].toInt())
                    calendar.set(Calendar.MONTH, dateParts[1].toInt() - 1)
                    calendar.set(Calendar.DAY_OF_MONTH, dateParts[2].toInt())
                    val builder = StringBuilder()
                        .append(DateFormatHelper().getDayName(calendar.get(Calendar.DAY_OF_WEEK), this@CheckOutActivity))
                        .append(' ')
                        .append(calendar.get(Calendar.DAY_OF_MONTH))
                        .append(' ')
                    val month = calendar.get(Calendar.MONTH)
                    val language = try {
                        getSharedPreferences("cpfreshmartlanguage", 0).getString("language", "th")!!
                    } catch (e: Exception) {
                        ""
                    }
                    val monthName = when (month) {
                        0 -> if (language == "th") "\u0e21\u0e01\u0e23\u0e32\u0e04\u0e21" else "January"
                        1 -> if (language == "th") "\u0e01\u0e38\u0e21\u0e20\u0e32\u0e1e\u0e31\u0e19\u0e18\u0e4c" else "February"
                        2 -> if (language == "th") "\u0e21\u0e35\u0e19\u0e32\u0e04\u0e21" else "March"
                        3 -> if (language == "th") "\u0e40\u0e21\u0e29\u0e32\u0e22\u0e19" else "April"
                        4 -> if (language == "th") "\u0e1e\u0e24\u0e29\u0e20\u0e32\u0e04\u0e21" else "May"
                        5 -> if (language == "th") "\u0e21\u0e34\u0e16\u0e38\u0e19\u0e32\u0e22\u0e19" else "June"
                        6 -> if (language == "th") "\u0e01\u0e23\u0e01\u0e0e\u0e32\u0e04\u0e21" else "July"
                        7 -> if (language == "th") "\u0e2a\u0e34\u0e07\u0e2b\u0e32\u0e04\u0e21" else "August"
                        8 -> if (language == "th") "\u0e01\u0e31\u0e19\u0e22\u0e32\u0e22\u0e19" else "September"
                        9 -> if (language == "th") "\u0e15\u0e38\u0e25\u0e32\u0e04\u0e21" else "October"
                        10 -> if (language == "th") "\u0e1e\u0e24\u0e28\u0e08\u0e34\u0e01\u0e32\u0e22\u0e19" else "November"
                        11 -> if (language == "th") "\u0e18\u0e31\u0e19\u0e27\u0e32\u0e04\u0e21" else "December"
                        else -> ""
                    }
                    preOrderDates.add(builder.append(monthName).toString())
                }
            }
            // The label starts on the first date, which matches selectedDateIndex 0.
            if (preOrderDates.isNotEmpty()) {
                (elm(R.id.tvDeliveryDatePreOrder) as AppCompatTextView).text = preOrderDates[0]
            }
        }

        // Keep only the slots of the first two distinct dates.
        val limitedSlots = ArrayList<String>()
        // Counts changes of date between one slot and the next, so it relies on slots of the same
        // date being adjacent. With dates d1, d1, d2, d3, the first three slots are kept, and d3
        // and everything after it are dropped.
        var dayCount = 0
        var currentDate = ""
        for (i in 0 until timeSlots.size) {
            if (limitedSlots.isEmpty()) {
                dayCount++
                currentDate = timeSlots[i].substring(0, 10)
            } else {
                if (dayCount > 2) {
                    continue
                }
                val date = timeSlots[i].substring(0, 10)
                if (currentDate != date) {
                    if (++dayCount > 2) {
                        continue
                    }
                    currentDate = timeSlots[i].substring(0, 10)
                }
            }
            limitedSlots.add(timeSlots[i])
        }

        // Slots that share the first kept date go to dayToDayTimes, skipping a repeat of its last
        // entry; all others, the second date, go to tomorrowTimes. Neither list is cleared first.
        var firstDate = ""
        for (i in 0 until limitedSlots.size) {
            if (i == 0) {
                dayToDayTimes.add(limitedSlots[i])
                firstDate = limitedSlots[i].substring(0, 10)
            } else {
                val date = limitedSlots[i].substring(0, 10)
                if (firstDate == date) {
                    if (dayToDayTimes.size <= 0) {
                        continue
                    }
                    if (dayToDayTimes[dayToDayTimes.size - 1] == limitedSlots[i]) {
                        continue
                    }
                    dayToDayTimes.add(limitedSlots[i])
                } else {
                    tomorrowTimes.add(limitedSlots[i])
                }
            }
        }
        // Shows the first day's list, which also sets selectedTime to its first label.
        timeSlotAdapter?.setItems(buildTodayTimeSlots())

        // deliveryDateSelected defaults to the first day's date, and the first card shows that
        // date's weekday name and day number.
        if (dayToDayTimes.isNotEmpty()) {
            val parts = dayToDayTimes[0].split(" ")
            if (parts.isNotEmpty()) {
                val dateParts = parts[0].split("-")
                if (dateParts.isNotEmpty()) {
                    deliveryDateSelected = parts[0]
                    if (dateParts.size > 2) {
                        val calendar = Calendar.getInstance()
                        calendar.set(Calendar.YEAR, dateParts[0].toInt())
                        calendar.set(Calendar.MONTH, dateParts[1].toInt() - 1)
                        calendar.set(Calendar.DAY_OF_MONTH, dateParts[2].toInt())
                        (elm(R.id.tvNameDayToDay) as AppCompatTextView).text =
                            DateFormatHelper().getDayName(calendar.get(Calendar.DAY_OF_WEEK), this@CheckOutActivity)
                        (elm(R.id.tvNumberDayToDay) as AppCompatTextView).text =
                            calendar.get(Calendar.DAY_OF_MONTH).toString()
                    }
                }
            }
        }
        if (tomorrowTimes.isNotEmpty()) {
            val parts = tomorrowTimes[0].split(" ")
            if (parts.isNotEmpty()) {
                val dateParts = parts[0].split("-")
                if (dateParts.isNotEmpty() && dateParts.size > 2) {
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.YEAR, dateParts[0].toInt())
                    calendar.set(Calendar.MONTH, dateParts[1].toInt() - 1)
                    calendar.set(Calendar.DAY_OF_MONTH, dateParts[2].toInt())
                    (elm(R.id.tvNameDayTomorrow) as AppCompatTextView).text =
                        DateFormatHelper().getDayName(calendar.get(Calendar.DAY_OF_WEEK), this@CheckOutActivity)
                    (elm(R.id.tvNumberDayTomorrow) as AppCompatTextView).text =
                        calendar.get(Calendar.DAY_OF_MONTH).toString()
                }
            }
        }

        fun textOf(id: Int): String = (elm(id) as AppCompatTextView).text.toString()

        // Both cards are shown only when each has a name and a number. Otherwise, a card lacking
        // either is hidden.
        if (textOf(R.id.tvNameDayToDay).isNotEmpty() && textOf(R.id.tvNumberDayToDay).isNotEmpty() &&
            textOf(R.id.tvNameDayTomorrow).isNotEmpty() && textOf(R.id.tvNumberDayTomorrow).isNotEmpty()) {
            (elm(R.id.btnToDay) as CardView).visibility = View.VISIBLE
            (elm(R.id.btnTomorrow) as CardView).visibility = View.VISIBLE
        } else {
            if (textOf(R.id.tvNameDayToDay).isNotEmpty()) {
                if (textOf(R.id.tvNumberDayToDay).isEmpty()) {
                    (elm(R.id.btnToDay) as CardView).visibility = View.GONE
                }
            } else {
                (elm(R.id.btnToDay) as CardView).visibility = View.GONE
            }
            if (textOf(R.id.tvNameDayTomorrow).isNotEmpty()) {
                if (textOf(R.id.tvNumberDayTomorrow).isEmpty()) {
                    (elm(R.id.btnTomorrow) as CardView).visibility = View.GONE
                }
            } else {
                (elm(R.id.btnTomorrow) as CardView).visibility = View.GONE
            }
        }
        // The whole delivery time section is hidden when neither card is visible.
        val deliveryTimeContainer = elm(R.id.contrainerDeliveryTime) as ConstraintLayout
        if ((elm(R.id.btnToDay) as CardView).visibility == View.GONE &&
            (elm(R.id.btnTomorrow) as CardView).visibility == View.GONE) {
            deliveryTimeContainer.visibility = View.GONE
        } else {
            deliveryTimeContainer.visibility = View.VISIBLE
        }
        // Next step of the loading chain: fetch the saved shipping addresses.
        ApiRequest(this@CheckOutActivity, "getShippingAddressApi").getShippingAddress(
            checkOutView.getView(),
            this@CheckOutActivity
        )
    }

    /**
     * Switches between the two day cards. It stores that day's date, swaps the green and white
     * colors and refills the slot grid, which also resets selectedTime to the day's first slot.
     */
    override fun onDeliveryDaySelected(isToday: Boolean) {
        if (isToday) {
            if (dayToDayTimes.isNotEmpty()) {
                val parts = dayToDayTimes[0].split(" ")
                if (parts.isNotEmpty()) {
                    deliveryDateSelected = parts[0]
                }
            }
            (elm(R.id.btnToDay) as CardView).setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorTextGreen))
            (elm(R.id.tvNameDayToDay) as AppCompatTextView).setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
            (elm(R.id.tvNumberDayToDay) as AppCompatTextView).setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
            (elm(R.id.btnTomorrow) as CardView).setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite))
            (elm(R.id.tvNameDayTomorrow) as AppCompatTextView).setTextColor(ContextCompat.getColor(this, R.color.colorTextGreen))
            (elm(R.id.tvNumberDayTomorrow) as AppCompatTextView).setTextColor(ContextCompat.getColor(this, R.color.colorTextGreen))
            val adapter = timeSlotAdapter ?: return
            adapter.setItems(buildTodayTimeSlots())
        } else {
            if (tomorrowTimes.isNotEmpty()) {
                val parts = tomorrowTimes[0].split(" ")
                if (parts.isNotEmpty()) {
                    deliveryDateSelected = parts[0]
                }
            }
            (elm(R.id.btnToDay) as CardView).setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite))
            (elm(R.id.tvNameDayToDay) as AppCompatTextView).setTextColor(ContextCompat.getColor(this, R.color.colorTextGreen))
            (elm(R.id.tvNumberDayToDay) as AppCompatTextView).setTextColor(ContextCompat.getColor(this, R.color.colorTextGreen))
            (elm(R.id.btnTomorrow) as CardView).setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorTextGreen))
            (elm(R.id.tvNameDayTomorrow) as AppCompatTextView).setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
            (elm(R.id.tvNumberDayTomorrow) as AppCompatTextView).setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
            val adapter = timeSlotAdapter ?: return
            adapter.setItems(buildTomorrowTimeSlots())
        }
    }

    /**
     * Opens the tax invoice dialog with the address under 'data' for editing. onAddBillingAddress
     * passes null under the same key for a new address.
     */
    override fun onEditBillingAddress(itemData: BillingAddressArgument) {
        val dialog = AddOrEditTaxInvoiceDialog()
        val bundle = Bundle()
        bundle.putParcelable("data", itemData)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, CheckOutActivity::class.simpleName)
    }

    override fun onAddBillingAddress() {
        val dialog = AddOrEditTaxInvoiceDialog()
        val bundle = Bundle()
        bundle.putParcelable("data", null)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, CheckOutActivity::class.simpleName)
    }

    /**
     * Offers preOrderDates with the current index preselected. The choice comes back through
     * onItemSelected with tag DELIVERYDATE.
     */
    override fun onDeliveryDateClick() {
        if (!(isFinishing || isDestroyed)) {
            val dialogTitle = resources.getString(R.string.delivery_text_date_time)
            ListSpinnerDialog.newInstance(
                dialogTitle,
                false,
                preOrderDates,
                selectedDateIndex,
                "DELIVERYDATE"
            ).show(supportFragmentManager, CheckOutActivity::class.java.name)
        }
    }

    override fun onBackClick() {
        onBackPressed()
    }

    /**
     * Selects 'other' as the shipping type for a saved door address.
     */
    override fun onReload() {
        saveShippingType = "other"
    }

    fun onMyCartClick() {

    }

    override fun onShopSelected() {

    }

    /**
     * Leaving the screen hides the loading dialog and re-enables the confirm button.
     */
    override fun onPause() {
        super.onPause()
        if (hidePlaceOrderLoadingIfNeeded()) {
            loadingDialog!!.dismiss()
        }
        restorePlaceOrderButton()
    }

    /**
     * Selects 'home' as the shipping type for a saved door address.
     */
    override fun onRefresh() {
        saveShippingType = "home"
    }

    /**
     * Toggles the save-shipping checkbox. The branches read the value before it is flipped at the
     * end. The type chooser appears only when turning the box on for door delivery, and every tap
     * resets saveShippingType to 'other'.
     */
    override fun onSaveShippingClick() {
        saveShippingType = "other"
        if (!saveShippingChecked) {
            (elm(R.id.imgCheckSaveShipping) as AppCompatImageView).setImageDrawable(
                ContextCompat.getDrawable(this@CheckOutActivity, R.drawable.ic_checkbox_oval_green_checked)
            )
            if (orderDeliveryType == "to-you-door") {
                elm(R.id.containerShippingType).visibility = View.VISIBLE
            } else if (orderDeliveryType == "collect") {
                elm(R.id.containerShippingType).visibility = View.GONE
            }
        } else {
            (elm(R.id.imgCheckSaveShipping) as AppCompatImageView).setImageDrawable(
                ContextCompat.getDrawable(this@CheckOutActivity, R.drawable.ic_checkbox_oval_green_uncheck)
            )
            elm(R.id.containerShippingType).visibility = View.GONE
        }
        saveShippingChecked = !saveShippingChecked
    }

    /**
     * Replaces the items of the cart order with the given list. acceptSegment and acceptValue pass
     * an empty list to empty the cart.
     */
    fun updateItemOrder(request: OrderItemsRequest) {
        val apiRequest = ApiRequest(this@CheckOutActivity, "updateItemOrderApi")
        apiRequest.updateItemOrder(
            checkOutView.getView(),
            this@CheckOutActivity,
            request
        )
    }

    /**
     * Removes one coupon from the order; acceptValue then moves on to the next one.
     */
    fun deleteCouponInOrder(request: CouponDeleteInOrderRequest) {
        val apiRequest = ApiRequest(this@CheckOutActivity, "couponDeleteInOrderApi")
        apiRequest.deleteCouponInOrder(
            checkOutView.getView(),
            this@CheckOutActivity,
            request
        )
    }

    /**
     * Reloads billing addresses. It is called at the end of the loading chain, after each billing
     * add, update or delete reply, and after login.
     */
    fun getBillingAddress(){
        val className = "getBillingAddressApi"
        val apiRequest = ApiRequest(this@CheckOutActivity , className)
        apiRequest.getBillingAddress(
            checkOutView.getView(),
            this@CheckOutActivity )

    }

    /**
     * Turns the first day's slots into display labels. From 'd 09:00:00-12:00:00', substring(10)
     * gives ' 09:00:00-12:00:00', and splitting on '-' and ':' gives ' 09:00 - 12:00', with the
     * leading space kept; onStoreAvailabilityResult trims it when splitting. Slots of eleven
     * characters or fewer are ignored, equal labels in a row appear once, and selectedTime becomes
     * the first label.
     */
    fun buildTodayTimeSlots(): List<String> {
        val slots = ArrayList<String>()
        for (i in 0 until dayToDayTimes.size) {
            var range: List<String> = ArrayList()
            if (dayToDayTimes[i].length > 11) {
                range = dayToDayTimes[i].substring(10).split("-")
            }
            if (range.isNotEmpty()) {
                if (range.size > 1) {
                    // Each side needs at least one colon, because index 1 is read.
                    val start = range[0].split(":")
                    val end = range[1].split(":")
                    if (start.isNotEmpty() && end.isNotEmpty()) {
                        val label = start[0] + ":" + start[1] + " - " + end[0] + ":" + end[1]
                        if (slots.isEmpty() || slots[slots.size - 1] != label) {
                            slots.add(label)
                        }
                        continue
                    }
                    if (slots.isNotEmpty() && slots[slots.size - 1] == range[1]) {
                        continue
                    }
                    slots.add(range[1])
                } else {
                    if (dayToDayTimes[i].length <= 11) {
                        continue
                    }
                    if (slots.isNotEmpty() && slots[slots.size - 1] == dayToDayTimes[i].substring(10)) {
                        continue
                    }
                    slots.add(dayToDayTimes[i].substring(10))
                }
            }
        }
        if (slots.isNotEmpty()) {
            selectedTime = slots[0]
        }
        return slots
    }

    /**
     * Works like buildTodayTimeSlots, but over tomorrowTimes, and likewise resets selectedTime.
     */
    fun buildTomorrowTimeSlots(): List<String> {
        val slots = ArrayList<String>()
        for (i in 0 until tomorrowTimes.size) {
            var range: List<String> = ArrayList()
            if (tomorrowTimes[i].length > 11) {
                range = tomorrowTimes[i].substring(10).split("-")
            }
            if (range.isNotEmpty()) {
                if (range.size > 1) {
                    val start = range[0].split(":")
                    val end = range[1].split(":")
                    if (start.isNotEmpty() && end.isNotEmpty()) {
                        val label = start[0] + ":" + start[1] + " - " + end[0] + ":" + end[1]
                        if (slots.isEmpty() || slots[slots.size - 1] != label) {
                            slots.add(label)
                        }
                        continue
                    }
                    if (slots.isNotEmpty() && slots[slots.size - 1] == range[1]) {
                        continue
                    }
                    slots.add(range[1])
                } else {
                    if (tomorrowTimes[i].length <= 11) {
                        continue
                    }
                    if (slots.isNotEmpty() && slots[slots.size - 1] == tomorrowTimes[i].substring(10)) {
                        continue
                    }
                    slots.add(tomorrowTimes[i].substring(10))
                }
            }
        }
        if (slots.isNotEmpty()) {
            selectedTime = slots[0]
        }
        return slots
    }

    /**
     * Keeps the switch and the billing list in step. With the switch on, onConfirmOrderClick
     * requires a selected billing address instead of a date and time.
     */
    override fun onToggled(isChecked: Boolean) {
        val toggle = elm(R.id.scTaxInvoice) as SwitchCompat
        toggle.isChecked = isChecked
        if(isChecked){
            elm(R.id.recyclerViewBillingAddress).visibility = View.VISIBLE
        }else{
            elm(R.id.recyclerViewBillingAddress).visibility = View.GONE
        }
    }

    override fun onPositiveClick(tag: String) {

    }

    override fun onCloseClick(tag: String) {

    }

    override fun onDialogCancelled() {

    }

    /**
     * Routes by the tag given to showConfirmDialog. 777 starts login, 666 starts
     * DeliveryMethodActivity after missing metadata, and 888 starts it after a closed shop;
     * onActivityResult handles only 666 and 777. ORDER_FAIL_ROUTE restarts MainActivity as a new
     * task with the cart open.
     */
    override fun onNegativeClick(tag: String) {
        when (tag) {
            LOGIN_ROUTE -> {
                startActivityForResult(
                    LoginActivity.createIntent(this@CheckOutActivity, CheckOutActivity::class.simpleName!!, "", ""),
                    777
                )
            }
            ORDER_FAIL_ROUTE -> {
                startActivity(
                    MainActivity.createIntent(
                        this@CheckOutActivity,
                        "",
                        true,
                        false,
                        false
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                )
            }
            META_DATA_EMPTY_ROUTE -> {
                // The tag passed on is the class's simple name with '_MetaDataEmpty' appended.
                val tagCome = StringBuilder().append(CheckOutActivity::class.simpleName!!).append("_MetaDataEmpty").toString()
                startActivityForResult(
                    DeliveryMethodActivity.createIntent(
                        this@CheckOutActivity,
                        tagCome
                    ),
                    666
                )
            }
            SHOP_CLOSED_ROUTE -> {
                startActivityForResult(
                    DeliveryMethodActivity.createIntent(
                        this@CheckOutActivity,
                        CheckOutActivity::class.simpleName!!,
                        "",
                        ""
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    },
                    888
                )
            }
        }
    }

    /**
     * PREFIX updates the shown title. DELIVERYDATE stores the index for onStoreAvailabilityResult,
     * then shows the first day's slots for index 0 and the second day's slots for any later index.
     */
    override fun onItemSelected(selectedIndex: Int, selectedValue: String, tag: String) {
        if (tag == "PREFIX") {
            prefixIndex = selectedIndex
            elm(R.id.tvPrefix).let { view -> (view as AppCompatTextView).text = selectedValue }
        } else if (tag == "DELIVERYDATE"){
            selectedDateIndex = selectedIndex
            elm(R.id.tvDeliveryDatePreOrder).let { view -> (view as AppCompatTextView).text= selectedValue }
            val adapter = timeSlotAdapter ?: return
            adapter.setItems(
                if (selectedIndex > 0)
                    buildTomorrowTimeSlots()
                else
                    buildTodayTimeSlots()
            )
        }
    }

    /**
     * Builds a delivery request from billingOrder through DeliveryRequestFactory, using an empty
     * Order when none was returned. It sends the request tagged orderUpdateShippingAddressApi, and
     * acceptSegment handles the reply under that tag.
     */
    override fun acceptRecord(x2_: OrderResponseModel?, tag: String) {
        val defaultOrder = Order()
        val deliveryInfo = billingOrder ?: defaultOrder
        val request = DeliveryRequestFactory.createRequest(this@CheckOutActivity, this@CheckOutActivity, deliveryInfo)
        val className = "orderUpdateShippingAddressApi"
        val apiRequest = ApiRequest(this@CheckOutActivity, className)
        apiRequest.orderUpdateShippingAddress(
            checkOutView.getView(),
            this@CheckOutActivity,
            request)
    }

    /**
     * Receives the tapped slot label, which becomes selectedTime.
     */
    override fun onTitleChanged(time: String) {
        selectedTime = time
    }

    /**
     * Opens the title spinner with prefixList and prefixIndex. The choice comes back through
     * onItemSelected with tag PREFIX.
     */
    override fun onLoadStarted() {
        if (isFinishing || isDestroyed) {
            return
        }
        val dialogTitle = resources.getString(R.string.text_name_prefix)
        ListSpinnerDialog.newInstance(
            dialogTitle,
            false,
            prefixList,
            prefixIndex,
            "PREFIX"
        ).show(
            supportFragmentManager,
            CheckOutActivity::class.java.name
        )
    }

    override fun onSearchChanged(text: String, tag: String) {

    }

    /**
     * Reloads the billing list whenever this reply arrives; acceptEvent and acceptHash do the
     * same.
     */
    override fun acceptFeed(k_: BillingResult?, tag: String) {
        getBillingAddress()
    }

    /**
     * Stores the billing list, refreshes the adapter and selects the first address whose
     * primaryAddress is 'yes'. A null or empty list leaves the adapter's items as they were. Then
     * it either requests timeslots or ends the loading.
     */
    override fun acceptDataSet(p: List<BillingAddressArgument>?, tag: String) {
        billingAddresses = p
        if (!p.isNullOrEmpty()) {
            val adapter = billingAdapter
            if (adapter != null) {
                adapter.items = billingAddresses!!
                adapter.notifyDataSetChanged()
            }
        }
        val addresses = billingAddresses
        if (addresses != null && addresses.isNotEmpty()) {
            for (i in 0 until addresses.size) {
                val address = addresses[i]
                if (address.primaryAddress == "yes") {
                    selectedBillingAddress = address
                    val adapter = billingAdapter
                    if (adapter != null) {
                        adapter.selectedPosition = i
                        adapter.notifyDataSetChanged()
                    }
                    break
                }
            }
        }
        // Only acceptDevice fills dataDatePreOrder, and only for non-normal orders. So a pre-order
        // fetches timeslots once, while a normal order fetches them on every billing reload.
        if (dataDatePreOrder.isEmpty()) {
            val apiRequest = ApiRequest(this@CheckOutActivity, "getDeliveryTimeAvailableApi")
            val rootView = checkOutView.getView()
            val type = orderType
            if (apiRequest.isNetworkAvailable()) {
                // Timeslots come from the store service using authorization() and orderType, with
                // ErrorFallbackHandler and ResultForwarderD as the handlers.
                val single = ApiServiceFactory(apiRequest.context, "https://store-api.example/wp-json/microservices/v1/", true, 0)
                    .createService()
                    .getTimeslots(apiRequest.authorization(), type)
                    .subscribeOn(le.a_2.a())
                    .observeOn(ze.a_2.a)
                ye.a_2.a(
                    single,
                    ErrorFallbackHandler(apiRequest, rootView, this@CheckOutActivity),
                    ResultForwarderD(apiRequest, this@CheckOutActivity)
                )
            } else {
                SnackbarHelper.showSnackbar(
                    rootView,
                    apiRequest.context.resources.getString(R.string.warning_text_network_connecting_failed)
                )
                reportNote(apiRequest.tag)
            }
        } else {
            if (hidePlaceOrderLoadingIfNeeded()) {
                loadingDialog!!.dismiss()
            }
        }
    }

    override fun acceptEvent(l_: BillingAddressDeleteResponse?, tag: String) {
        getBillingAddress()
    }

    override fun acceptHash(i_: BillingAddressUpdateResponseModel?, tag: String) {
        getBillingAddress()
    }

    /**
     * Records the order id with an empty product list in PreferenceStore, zeroes the cart badge,
     * then returns to MainActivity with the cart open and the task cleared.
     */
    override fun acceptVertex(x2_: OrderResponseModel?) {
        val preferenceStore = PreferenceStore(this@CheckOutActivity)
        val products = ArrayList<CartProduct>()
        if (x2_ != null) {
            preferenceStore.getOrSaveOrder(
                OrderProductRequest(
                    x2_.id,
                    products
                )
            )
        }
        preferenceStore.updateBadge(0, 0, true)

        if (hidePlaceOrderLoadingIfNeeded()) {
            loadingDialog!!.dismiss()
        }
        navigateToMainWithCartRefresh(openCart = true)
    }

    /**
     * Runs after a shipping address is saved. If more than two stored addresses share
     * orderDeliveryType, the first of them is deleted and acceptJob opens payment; otherwise
     * payment opens at once. For example, with three collect entries, index 0 is deleted.
     * shippingAddresses is the list from acceptKeySet, fetched before this save.
     */
    override fun acceptLink(h4_: SetPrimaryResponse?) {
        val addressesForType = ArrayList<ShippingAddressResponse>()
        var index = 0
        while (index < shippingAddresses.size) {
            if (shippingAddresses[index].typeShipping == orderDeliveryType) {
                addressesForType.add(shippingAddresses[index])
            }
            index++
        }
        if (addressesForType.size > 2 ) {
            val addressId = addressesForType[0].shippingId ?: ""
            ApiRequest(this@CheckOutActivity, "deleteShippingAddressApi").deleteShippingAddress(
                checkOutView.getView(),
                this@CheckOutActivity,
                addressId
            )
        } else {
            openPayment()
        }
    }

    /**
     * Ends the save-shipping path by opening payment.
     */
    override fun acceptJob(f4_: DeleteAddressResponse?) {
        openPayment()
    }

    /**
     * Stores the argument as googleMap and only then requests the profile. acceptSave then
     * requests the orders for the stored cart id.
     */
    override fun onMapReady(map: com.google.android.gms.maps.GoogleMap?) {
        googleMap = map
        ApiRequest(this@CheckOutActivity , "profileApi").getProfile(
            checkOutView.getView(),
            this@CheckOutActivity
        )
    }

    /**
     * The profile must be stored here before acceptKernel runs, because acceptKernel fills name,
     * phone and title from it.
     */
    override fun acceptSave(g1: ProfileResponseModel?, tag: String) {
        profileResponse = g1
        val apiRequest = ApiRequest(this@CheckOutActivity , "getOrdersApi")
        val rootView = checkOutView.getView()
        apiRequest.getOrders(
            rootView,
            this@CheckOutActivity,
            readCartId()
        )
    }

    /**
     * Handles the loaded order. It totals weight and volume, fills the contact fields from the
     * profile, shows the pre-order or normal date section and the delivery method with a map pin,
     * and finally requests billing addresses. A null order ends the loading chain here.
     */
    override fun acceptKernel(h: OrderResponseModel?) {
        if (h == null) {
            return
        }
        orderData = h
        var height = 0.0
        var dimensionsTest2 = BigDecimal(0.0)
        val weightFormat = DecimalFormat("#.#######")
        val lineItems = h.lineItems
        if (lineItems != null) {
            // These variables are declared outside the loop, so an item whose value is null or
            // cannot be parsed reuses the previous item's value, or 0.0 for the first item.
            var width = 0.0
            var length = 0.0
            var weight = 0.0
            for (i in 0 until lineItems.size) {
                val item = lineItems[i]
                try {
                    weight = item.weight!!.toDouble()
                } catch (e: Exception) {
                }
                try {
                    width = item.width!!.toDouble()
                } catch (e: Exception) {
                }
                try {
                    length = item.length!!.toDouble()
                } catch (e: Exception) {
                }
                try {
                    height = item.height!!.toDouble()
                } catch (e: Exception) {
                }
                totalWeight += weight
                // Volume is width times length times height divided by 1000000. For example, 10,
                // 20 and 30 give 6000 / 1000000 = 0.006.
                val itemDimensions = width * length * height / 1000000
                totalDimensions += itemDimensions
                dimensionsTest2 = dimensionsTest2.add(BigDecimal(itemDimensions))
            }
        }
        // The BigDecimal sum, formatted to at most seven decimals, replaces the running double
        // total. For example, 0.006 plus 0.0125 gives 0.0185.
        totalDimensions = weightFormat.format(dimensionsTest2).toDouble()
        // Default before the metadata is read; an order_type entry below overrides it.
        orderType = "normal"

        profileResponse?.let {
            elm(R.id.textInputEditTextName).let { textInputEditText -> (textInputEditText as TextInputEditText).setText("${it.firstName} ${it.lastName}") }
            for (i in 0 until it.metaData.size){
                if(it.metaData[i].key == "mobile"){
                    phoneNumber = it.metaData[i].value as String
                    elm(R.id.textInputEditTextPhoneNumber).let { textInputEditText -> (textInputEditText as TextInputEditText).setText(phoneNumber) }
                }
                // Maps the title to an R.array.prefix_name entry and remembers its index for the
                // spinner.
                if(it.metaData[i].key == "title"){
                    val prefixName = resources.getStringArray(R.array.prefix_name)
                    val prefix = if((it.metaData[i].value =="mrs") || (it.metaData[i].value ==prefixName[0].toString())){
                        prefixIndex = 0
                        prefixName[0].toString()
                    }else if ((it.metaData[i].value =="miss") || (it.metaData[i].value ==prefixName[1].toString())){
                        prefixIndex = 1
                        prefixName[1].toString()
                    } else if ((it.metaData[i].value =="mr") || (it.metaData[i].value ==prefixName[2].toString())){
                        prefixIndex = 2
                        prefixName[2].toString()
                    }else{
                        prefixIndex = -1
                        this@CheckOutActivity.getString(R.string.text_name_prefix)
                    }

                    elm(R.id.tvPrefix).let { view -> (view as AppCompatTextView).text = prefix }
                }

            }


        }

        orderData?.let {
            for (i in 0 until it.metaData.size){
                if (it.metaData[i].key == "cpfm_delivery_type"){
                    deliveryType = it.metaData[i].value as String
                }
                if (it.metaData[i].key == "order_type"){
                    orderType = it.metaData[i].value as String
                }
            }
            // Only 'cny' shows the pre-order date picker; any other type shows the normal day
            // cards.
            if (orderType == "cny") {
                elm(R.id.containerDeliveryDatePreOrder).visibility = View.VISIBLE
                elm(R.id.containerDeliveryDateNormalOrder).visibility = View.GONE
            }else{
                elm(R.id.containerDeliveryDatePreOrder).visibility = View.GONE
                elm(R.id.containerDeliveryDateNormalOrder).visibility = View.VISIBLE
            }

            // Door delivery shows the joined shipping address and places a pin at the order's
            // delivery coordinates.
            if (deliveryType == "to-you-door"){
                elm(R.id.tvDeliveryMethod).let { view -> (view as AppCompatTextView).text = resources.getString(R.string.delivery_method_text_delivery) }
                elm(R.id.imgDeliveryMethod).let { view -> (view as AppCompatImageView).setImageDrawable(
                    ContextCompat.getDrawable(this@CheckOutActivity, R.drawable.ic_menu_home_active)
                ) }
                val address = "${it.shipping.houseNo} ${it.shipping.address1} ${it.shipping.address2} ${it.shipping.city} ${it.shipping.state} " +
                    "${it.shipping.country} ${it.shipping.postcode}"
                elm(R.id.tvNameAddress).let { view -> (view as AppCompatTextView).text = address }
                var lat = ""
                // Here the first matching key wins because of the break. The loops in
                // acceptKeySet, saveShippingAddress and onStoreAvailabilityResult keep the last match
                // instead.
                for (i in 0 until it.metaData.size){
                    if(it.metaData[i].key == "cpfm_delivery_to_your_door_lat"){
                        lat = it.metaData[i].value as String
                        break
                    }
                }
                var lng = ""
                for (i in 0 until it.metaData.size){
                    if(it.metaData[i].key == "cpfm_delivery_to_your_door_lng"){
                        lng = it.metaData[i].value as String
                        break
                    }
                }
                var latitude = 0.0
                try {
                    latitude = lat.toDouble()
                } catch (e: Exception) {
                }
                var longitude = 0.0
                try {
                    longitude = lng.toDouble()
                } catch (e: Exception) {
                }
                // Coordinates that are missing or cannot be parsed fall back to 0.0. The camera
                // then zooms to level 16 on the point.
                val position = LatLng(latitude, longitude)
                val map = googleMap
                val marker = if (map != null) {
                    val markerOptions = com.google.android.gms.maps.model.MarkerOptions()
                    markerOptions.position(position)
                    map.addMarker(markerOptions)
                } else {
                    null
                }
                marker?.setIcon(o3.c_2(0).d(this@CheckOutActivity, R.drawable.ic_shop_pin_no_sign_in))

                val zoom = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(position, 16f)
                googleMap?.moveCamera(zoom)
            }
            // Pickup shows the store name and places a pin at the store's coordinates.
            if (deliveryType == "collect"){
                elm(R.id.tvDeliveryMethod).let { view -> (view as AppCompatTextView).text = resources.getString(R.string.delivery_method_text_pickup_at_shop) }
                elm(R.id.imgDeliveryMethod).let { view -> (view as AppCompatImageView).setImageDrawable(
                    ContextCompat.getDrawable(this@CheckOutActivity, R.drawable.ic_menu_cart_active)
                ) }
                for (i in 0 until it.metaData.size){
                    if(it.metaData[i].key == "cpfm_store_name"){
                        elm(R.id.tvNameAddress).let { view -> (view as AppCompatTextView).text = it.metaData[i].value as String }
                        break
                    }
                }
                var lat = ""
                for (i in 0 until it.metaData.size){
                    if(it.metaData[i].key == "cpfm_store_addr2_lat"){
                        lat = it.metaData[i].value as String
                        break
                    }
                }
                var lng = ""
                for (i in 0 until it.metaData.size){
                    if(it.metaData[i].key == "cpfm_store_addr2_lng"){
                        lng = it.metaData[i].value as String
                        break
                    }
                }
                var latitude = 0.0
                try {
                    latitude = lat.toDouble()
                } catch (e: Exception) {
                }
                var longitude = 0.0
                try {
                    longitude = lng.toDouble()
                } catch (e: Exception) {
                }
                val position = LatLng(latitude, longitude)
                val map = googleMap
                val marker = if (map != null) {
                    val markerOptions = com.google.android.gms.maps.model.MarkerOptions()
                    markerOptions.position(position)
                    map.addMarker(markerOptions)
                } else {
                    null
                }
                marker?.setIcon(o3.c_2(0).d(this@CheckOutActivity, R.drawable.icon_shop_pin))

                val zoom = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(position, 16f)
                googleMap?.moveCamera(zoom)
            }

        }

        // Next step of the loading chain.
        getBillingAddress()
    }

    /**
     * Checks input before sending any request. An empty phone field, a missing billing address
     * while the invoice switch is on, or an empty date or time while it is off each produce a
     * snackbar. With the invoice switch on, only the billing address is required.
     */
    override fun onConfirmOrderClick() {
        val response = orderData
        var storeId = ""
        if (response != null) {
            storeId = ""
            // The last cpfm_store_id entry wins; a value that is not a string leaves the id empty.
            for (i in 0 until response.metaData.size) {
                if (response.metaData[i].key == "cpfm_store_id") {
                    storeId = ""
                    try {
                        storeId = response.metaData[i].value as String
                    } catch (e: Exception) {
                    }
                }
            }
        }
        val phoneField = elm(R.id.textInputEditTextPhoneNumber) as TextInputEditText
        val message: String
        if (phoneField.text.toString().isEmpty()) {
            message = getString(R.string.warning_text_phone_empty)
        } else {
            val invoiceToggle = elm(R.id.scTaxInvoice) as CompoundButton
            if (invoiceToggle.isChecked) {
                if (selectedBillingAddress != null) {
                    // The loading dialog shown here is dismissed at the start of onStoreAvailabilityResult
                    // or in the report callbacks.
                    showLoadingDialog()
                    // The store id is checked through ShopLookupTask, with this activity as the
                    // listener.
                    ShopLookupTask(storeId, this@CheckOutActivity, checkOutView.getView(), this@CheckOutActivity)
                    return
                }
                message = getString(R.string.warning_text_no_select_billing)
            } else {
                if (deliveryDateSelected.isNotEmpty() && selectedTime.isNotEmpty()) {
                    showLoadingDialog()
                    ShopLookupTask(storeId, this@CheckOutActivity, checkOutView.getView(), this@CheckOutActivity)
                    return
                }
                message = getString(R.string.warning_text_delivery_date_time_empty)
            }
        }
        SnackbarHelper.showSnackbar(checkOutView.getView(), message)
    }

    /**
     * First step of submission. A closed shop stores the reset flag and offers SHOP_CLOSED_ROUTE.
     * Otherwise, when the order metadata is complete, the confirm button shows progress and the
     * shipping profile is sent to the cart with the delivery window, invoice flag, size and app
     * version; acceptSegment continues under orderUpdateShippingProfileApi.
     */
    override fun onStoreAvailabilityResult(hasOrder: Boolean, model: StoreAvailableResponseModel?) {
        if (hidePlaceOrderLoadingIfNeeded()) {
            loadingDialog!!.dismiss()
        }
        if (!hasOrder){
            PreferenceStore(this@CheckOutActivity).setResetStore(true)

            val title = resources.getString(R.string.text_shop_close)
            val textPositive = resources.getString(R.string.btn_ok)
            showConfirmDialog("", title, "", textPositive, SHOP_CLOSED_ROUTE)
            return
        }

        val response = orderData ?: OrderResponseModel()
        val profile = profileResponse ?: ProfileResponseModel()
        var customerNote = ""
        try {
            customerNote = (elm(R.id.textInputEditTextNote) as TextInputEditText).text.toString()
        } catch (e: Exception) {
        }

        var metaDeliveryType = ""
        var deliveryLatitude = ""
        var storeLatitude = ""
        var deliveryLongitude = ""
        var storeLongitude = ""
        for (i in 0 until response.metaData.size) {
            val meta = response.metaData[i]
            if (meta.key == "cpfm_delivery_type")
                metaDeliveryType = meta.value as String
            if (meta.key == "cpfm_delivery_to_your_door_lat")
                deliveryLatitude = meta.value as String
            if (meta.key == "cpfm_delivery_to_your_door_lng")
                deliveryLongitude = meta.value as String
            if (meta.key == "cpfm_store_addr2_lat")
                storeLatitude = meta.value as String
            if (meta.key == "cpfm_store_addr2_lng")
                storeLongitude = meta.value as String
        }

        // Metadata rules: a missing delivery type fails; to-you-door needs both the delivery and
        // the store coordinates; collect needs the store coordinates; any other type passes. For
        // example, to-you-door with delivery coordinates but no store latitude fails and opens
        // META_DATA_EMPTY_ROUTE.
        val metaDataReady = if (metaDeliveryType.isNotEmpty()) {
            if (metaDeliveryType == "to-you-door") {
                deliveryLatitude.isNotEmpty() && deliveryLongitude.isNotEmpty() &&
                    storeLatitude.isNotEmpty() && storeLongitude.isNotEmpty()
            } else {
                metaDeliveryType != "collect" || (storeLatitude.isNotEmpty() && storeLongitude.isNotEmpty())
            }
        } else {
            false
        }

        if (metaDataReady) {
            // Stays disabled until restorePlaceOrderButton runs in openPayment, a report callback
            // or onPause.
            val button = elm(R.id.btnConfirmOrder) as Button
            button.showProgress { buttonTextRes = R.string.text_loading }
            button.isEnabled = false

            val phone = phoneNumber
            val isInvoiceRequested = (elm(R.id.scTaxInvoice) as CompoundButton).isChecked
            val selectedTimeValue = selectedTime
            val selectedDate = deliveryDateSelected
            val type = orderType
            val preOrderDateIndex = selectedDateIndex
            val preOrderDateLabels = dataDatePreOrder
            val weight = totalWeight
            val dimensions = totalDimensions

            val cartId = readCartId()
            val shippingUserDetails = ShippingUserDetails(
                "",
                profile.email,
                "",
                profile.firstName,
                profile.lastName,
                phone,
                "home",
                customerNote
            )
            val invoiceRequestValue = if (isInvoiceRequested) "1" else "0"

            // ' 09:00 - 12:00' splits into ' 09:00 ' and ' 12:00', which trim to '09:00' and
            // '12:00'. A label without '-' gives an empty end.
            val times = selectedTimeValue.split("-")
            val timeStart: String
            val timeEnd: String
            if (times.isNotEmpty()) {
                timeStart = times[0].trim().toString()
                timeEnd = if (times.size > 1) times[1].trim().toString() else ""
            } else {
                timeEnd = ""
                timeStart = ""
            }

            val deliveryStart: String
            val deliveryEnd: String
            // Normal orders use the day card's date with '/' turned into '-', and pre-orders use
            // the chosen dataDatePreOrder entry. In both, '.' in the time becomes ':' and ':00' is
            // appended, as in 'd 09:00:00'. A pre-order index out of range sends both values
            // empty.
            if (type == "normal") {
                deliveryStart = selectedDate.replace("/", "-") + " " + timeStart.replace(".", ":") + ":00"
                deliveryEnd = selectedDate.replace("/", "-") + " " + timeEnd.replace(".", ":") + ":00"
            } else if (preOrderDateIndex >= preOrderDateLabels.size) {
                deliveryEnd = ""
                deliveryStart = ""
            } else {
                deliveryStart = preOrderDateLabels[preOrderDateIndex] + " " + timeStart.replace(".", ":") + ":00"
                deliveryEnd = preOrderDateLabels[preOrderDateIndex] + " " + timeEnd.replace(".", ":") + ":00"
            }

            // Dimensions are sent with up to four decimals and weight with up to two, both with
            // grouping separators.
            val formattedDimensions = DecimalFormat("###,###,###.####").format(dimensions)
            val formattedWeight = DecimalFormat("###,###,###.##").format(weight)
            // App version name, or '0' when the package lookup fails.
            val versionName: String = try {
                val packageInfo: PackageInfo? = packageManager?.getPackageInfo(packageName, 0)
                packageInfo!!.versionName!!
            } catch (e: PackageManager.NameNotFoundException) {
                "0"
            }

            val metaDataShipping = UpdateMetaDataShipping(
                deliveryEnd,
                deliveryStart,
                invoiceRequestValue,
                formattedDimensions,
                formattedWeight,
                "",
                "android",
                versionName
            )
            val shippingProfileRequest = UpdateShippingProfileRequest(cartId, shippingUserDetails, metaDataShipping)
            val apiRequest = ApiRequest(this@CheckOutActivity, "orderUpdateShippingProfileApi")
            val rootView = checkOutView.getView()
            // When the network is unavailable, a snackbar replaces the request and reportNote
            // resets the UI.
            if (apiRequest.isNetworkAvailable()) {
                val single = ApiServiceFactory(apiRequest.context, "https://cart-api.example/api/v1/", false, 0)
                    .createService()
                    .updateCartShippingProfile(apiRequest.cartAuthorization(), shippingProfileRequest)
                    .subscribeOn(le.a_2.a())
                    .observeOn(ze.a_2.a)
                ye.a_2.a(
                    single,
                    ErrorHandlerForStore(apiRequest, rootView, this@CheckOutActivity),
                    ForwardSegmentResponse(apiRequest, this@CheckOutActivity)
                )
            } else {
                SnackbarHelper.showSnackbar(
                    rootView,
                    apiRequest.context.resources.getString(R.string.warning_text_network_connecting_failed)
                )
                reportNote(apiRequest.tag)
            }
        } else {
            // Incomplete metadata sends the user to choose a delivery method again through
            // META_DATA_EMPTY_ROUTE.
            val title = resources.getString(R.string.text_meta_data_empty_title)
            val textMessage = resources.getString(R.string.text_meta_data_empty)
            val textPositive = resources.getString(R.string.btn_ok)
            showConfirmDialog(title, textMessage, "", textPositive, META_DATA_EMPTY_ROUTE)
        }

    }

    /**
     * For 666 (delivery method chosen again), it keeps the Order returned under 'AGRUMENT3' as
     * billingOrder for acceptRecord and clears the cart's metadata and shipping. For 777 (login),
     * it reloads billing addresses. Other codes and results other than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            666 -> {
                if (resultCode == RESULT_OK) {
                    showLoadingDialog()
                    val profile = profileResponse
                    val customerID = if (profile != null) profile.id else ""
                    billingOrder = data?.getParcelableExtra("AGRUMENT3")

                    val orderUpdateClearRequestModel = OrderUpdateClearRequestModel(
                        OrderUpdateMetaData("yes"),
                        readCartId(),
                        customerID,
                        OrderUpdateShipping("yes")
                    )
                    val apiRequest = ApiRequest(this@CheckOutActivity, "orderUpdateClearApi")
                    apiRequest.orderUpdateClear(
                        checkOutView.getView(),
                        this@CheckOutActivity,
                        orderUpdateClearRequestModel
                    )
                }
            }
            777 -> {
                if (resultCode == RESULT_OK) {
                    getBillingAddress()
                }
            }
        }
    }

    /**
     * Builds the view, sets up the toolbar, the two-column slot grid and the billing list, fills
     * prefixList, underlines the map link and shows the loading dialog. The map request started
     * here begins the loading chain in onMapReady, and the view listener is attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        checkOutView = DeliveryPageView(layoutInflater)
        setContentView(checkOutView.getView())

        val decorView = window.decorView
        // Lets the content draw behind the status bar.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setSupportActionBar(elm(R.id.toolbar) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val layoutManager = GridLayoutManager(this@CheckOutActivity, 2, RecyclerView.VERTICAL, false)
        elm(R.id.recyclerViewTime).let { view -> (view as RecyclerView).layoutManager = layoutManager }
        timeSlotAdapter = TimeSlotAdapter(this@CheckOutActivity)
        elm(R.id.recyclerViewTime).let { view -> (view as RecyclerView).adapter = timeSlotAdapter }
        val layoutManagerA = LinearLayoutManager(this@CheckOutActivity, RecyclerView.VERTICAL, false)
        elm(R.id.recyclerViewBillingAddress).let { view -> (view as RecyclerView).layoutManager = layoutManagerA }
        billingAdapter = BillingAddressAdapter(this@CheckOutActivity)
        elm(R.id.recyclerViewBillingAddress).let { view -> (view as RecyclerView).adapter = billingAdapter }
        val prefix = resources.getStringArray(R.array.prefix_name)
        for (i in prefix.indices){
            prefixList.add(prefix[i])
        }
        val linkBtn = elm(R.id.btnMap) as AppCompatTextView
        val content = getString(R.string.delivery_text_see_map)
        val spannableString = SpannableString(content)
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        linkBtn.text = spannableString

        val text = resources.getString(R.string.text_loading)
        loadingDialog = ProgressDialog.newInstance(text, CheckOutActivity::class.simpleName!!)
        showLoadingDialog()

        // The map fragment must exist in the layout; the cast throws otherwise.
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.fragmentMapContainer) as SupportMapFragment
        mapFragment.getMapAsync(this@CheckOutActivity)

        checkOutView.setListener(this@CheckOutActivity)

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
}
