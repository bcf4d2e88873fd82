package com.priravio.cpfreshmart.controller.payment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.priravio.cpfreshmart.R
import com.priravio.cpfreshmart.controller.addcreditcard.AddCreditCardActivity
import com.priravio.cpfreshmart.controller.deliverymethod.DeliveryMethodActivity
import com.priravio.cpfreshmart.controller.main.MainActivity
import com.priravio.cpfreshmart.controller.managecreditcard.ManageCreditCardActivity
import com.priravio.cpfreshmart.controller.paymentcreditcard.PaymentCreditCardActivity
import com.priravio.cpfreshmart.controller.paymenttruewallet.PaymentTrueWalletActivity
import com.priravio.cpfreshmart.controller.summary.SummaryActivity
import com.github.razir.progressbutton.showProgress
import com.google.firebase.analytics.FirebaseAnalytics

import app.locale2.LocaleActivity
import app.coupon3.ConfirmDialog
import app.coupon3.ProgressDialog

import app.model2.Order

import app.api.ApiConnection
import app.api.ApiServiceFactory
import app.api.AddressUpdateCallback
import app.api.AddressFetchErrorHandler
import app.api.ResultObservableFactory

import app.callback.JobStatusSink
import app.callback.KernelSink
import app.callback.KeyEventSink
import app.callback.RecordSink
import app.callback.RenderSink
import app.callback.SegmentSink
import app.callback.ValueSink
import app.callback.VertexSink
import app.callback.ZoneListSink

import app.checkout.model.CartProduct
import app.checkout.model.ConvertCartToOrderMetaData
import app.checkout.model.ConvertCartToOrderRequestModel
import app.checkout.model.CouponDeleteInOrderRequest
import app.checkout.model.KbankSaveCardPaymentResult
import app.checkout.model.MetaDataShippingAddress
import app.checkout.model.UpdateShippingAddress
import app.checkout.model.OrderItem
import app.checkout.model.OrderItemsRequest
import app.checkout.model.OrderProductRequest
import app.checkout.model.OrderUpdateClearRequestModel
import app.checkout.model.OrderUpdateMetaData
import app.checkout.model.OrderUpdateShipping
import app.checkout.model.UpdateShippingPaymentRequestModel
import app.checkout.model.UpdateMetaDataPaymentRequest
import app.checkout.model.UpdateShippingAddressRequestModel

import app.model3.ConvertCartToOrderResponse
import app.model3.CouponDeleteInOrderResponseModel
import app.model3.CreditCardResponse
import app.model3.KbankPaymentResultResponse
import app.model3.OrderResponseModel
import app.model3.StoreAvailableResponseModel
import app.model3.UpdateShippingAndBillingAddressResponse

import io.reactivex.Single

import app.image.DateFormatHelper
import app.image.PreferenceStore
import app.image.SnackbarHelper
import app.image.nullToEmpty

import app.payment.PaymentContract
import app.payment.PaymentPage

import app.checkout.payment.CreditCardAdapter
import app.checkout.payment.PaymentActivityBundle

import shop.ShopLookupListener
import shop.ShopLookupTask

import com.facebook.appevents.AppEventsLogger as KotlaxSegmentEvent

class PaymentActivity : LocaleActivity(), PaymentContract.PaymentListener,
    SegmentSink,
    KernelSink,
    JobStatusSink,
    ZoneListSink,
    KeyEventSink,
    ConfirmDialog.ConfirmDialogListener,
    ShopLookupListener,
    RecordSink,
    VertexSink,
    ValueSink,
    RenderSink {
    lateinit var paymentView: PaymentContract
    var orderData: OrderResponseModel? = null
    var creditCardAdapter: CreditCardAdapter? = null
    var isCreditListExpanded = false
    var selectedCreditCard: CreditCardResponse? = null
    var loadingDialog: ProgressDialog? = null
    var isOtherCredit = true
    var dataModel: Order? = null
    var paymentArgs: PaymentActivityBundle? = null

    // "CREDIT", "TRUEWALLET" or "DESTINATION"
    var paymentType: String = ""

    @SuppressLint("SetTextI18n")
    override fun acceptKernel(order: OrderResponseModel?) {
        // needsRefresh picks which of two responses this is. When it is false (set in onCreate)
        // this is the first cart load and fills the screen. When it is true (set after the card
        // payment page returns OK) this is the order reload, and only the payment outcome is
        // checked.
        if (needsRefresh) {
            if (order != null) {
                // The last metadata entry keyed cpfm_kasikorn_payment_status wins. If no entry has
                // that key, key stays -1 and only order.status decides.
                var key = -1
                order.metaData.forEachIndexed { index, metaData ->
                    if (metaData.key == "cpfm_kasikorn_payment_status") {
                        key = index
                    }
                }
                if (key > -1) {
                    // An explicit "fail" or "failed" status overrides order.status. The
                    // "paymentFail" tag makes closing the dialog clear the session and return to
                    // MainActivity.
                    if (order.metaData[key].value == "fail" || order.metaData[key].value == "failed") {
                        showMessageDialog(
                            "",
                            resources.getString(R.string.text_payment_fail),
                            "",
                            resources.getString(R.string.btn_close),
                            "paymentFail"
                        )
                    } else if (order.status == "processing") {
                        // A processing order is treated as paid. The order's payment method is
                        // stored, and the response arrives in acceptSegment with tag
                        // orderUpdateShippingPaymentApiKbank, which opens SummaryActivity.
                        updateKasikornPaymentStatus("kasikorn")
                    } else if (order.status == "wc-pending") {
                        // wc-pending shows the same failure text but with an empty tag, so closing
                        // it matches no branch in onNegativeClick and the user stays here to
                        // retry.
                        showMessageDialog(
                            "",
                            resources.getString(R.string.text_payment_fail),
                            "",
                            resources.getString(R.string.btn_close),
                            ""
                        )
                    } else {
                        showMessageDialog(
                            "",
                            resources.getString(R.string.text_payment_fail),
                            "",
                            resources.getString(R.string.btn_close),
                            "paymentFail"
                        )
                    }
                } else {
                    if (order.status == "processing") {
                        updateKasikornPaymentStatus("kasikorn")
                    } else if (order.status == "wc-pending") {
                        showMessageDialog(
                            "",
                            resources.getString(R.string.text_payment_fail),
                            "",
                            resources.getString(R.string.btn_close),
                            ""
                        )
                    } else {
                        showMessageDialog(
                            "",
                            resources.getString(R.string.text_payment_fail),
                            "",
                            resources.getString(R.string.btn_close),
                            "paymentFail"
                        )
                    }
                }
            }
        } else {
            orderData = order
            if (order != null) {
                findViewById<AppCompatTextView>(R.id.tvTotalPrice).text =
                    String.format("%.2f", order.total.toDouble())

                var startDelivery = ""
                var endDelivery = ""

                order.metaData.forEach { metaData ->
                    val keyLogTag = PaymentActivity::class.simpleName!!
                    val keyLog = "metaData key :${metaData.key}"

                    if (metaData.key == "order_type") {
                        val orderTypeLogTag = PaymentActivity::class.simpleName!!
                        val orderTypeLog = "metaData key :${metaData.key} = order_type"
                        val valueLogTag = PaymentActivity::class.simpleName!!
                        val valueLog = "metaData value :${metaData.value}"
                        if (metaData.value == "normal") {
                            findViewById<LinearLayout>(R.id.containPayTrueWallet).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.containPayCredit).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.containPayDestination).visibility = View.VISIBLE
                        } else {
                            findViewById<LinearLayout>(R.id.containPayTrueWallet).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.containPayCredit).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.containPayDestination).visibility = View.GONE
                        }
                    }

                    if (metaData.key == "delivery_time_start") {
                        startDelivery = metaData.value as String
                    }
                    if (metaData.key == "delivery_time_end") {
                        endDelivery = metaData.value as String
                    }
                }

                // Both delivery_time_start and delivery_time_end must hold a value with a space
                // before the time and at least five characters after it, otherwise this throws.
                // For example, "yyyy-MM-dd HH:mm:ss" gives "HH:mm".
                val startDeliveryTime = startDelivery.split(" ")[1].substring(0, 5)
                val endDeliveryTime = endDelivery.split(" ")[1].substring(0, 5)

                findViewById<LinearLayout>(R.id.containerWarningDeliveryTime).visibility = View.VISIBLE

                // Payment deadline is one hour before the delivery slot starts
                findViewById<AppCompatTextView>(R.id.tvDateTimeDelivery).text =
                    "${getString(R.string.text_warning_slot_time_payment_before)} ${
                        startDelivery.split(" ").let { startSplit ->
                            if (startSplit.size > 1) {
                                val startHours = startSplit[1].substring(0, 2).toInt()
                                "${
                                    if (startHours < 10) {
                                        "0"
                                    } else {
                                        ""
                                    }
                                }${startHours - 1}:00"
                            } else {
                                ""
                            }
                        }
                    } ${getString(R.string.text_warning_slot_time_before_delivery_time)} $startDeliveryTime - $endDeliveryTime ${
                        getString(
                            R.string.text_time_unit
                        )
                    } ${
                        startDelivery.split(" ").let { startSplit ->
                            if (startSplit.size > 1) {
                                startSplit[0].split("-").let { startDateSplit ->
                                    if (startDateSplit.size > 1) {
                                        "${startDateSplit[2]}/${startDateSplit[1]}/${startDateSplit[0]}"
                                    } else {
                                        ""
                                    }
                                }
                            } else {
                                ""
                            }
                        }
                    }"

                // Confirmation is only allowed while isTimeValid accepts the slot start. Otherwise
                // the button is made unclickable and greyed, and the "overDeliveryTime" dialog
                // sends the user back when closed.
                if (DateFormatHelper().isTimeValid(startDelivery)) {
                    findViewById<AppCompatButton>(R.id.btnConfirmOrder)
                        .isClickable = true
                    findViewById<AppCompatButton>(R.id.btnConfirmOrder).background =
                        getDrawable(R.drawable.bg_btn_green_gradient)
                } else {
                    showMessageDialog(
                        "",
                        resources.getString(R.string.dialog_text_warning_over_delivery_time),
                        "",
                        resources.getString(R.string.btn_ok),
                        "overDeliveryTime"
                    )
                    findViewById<AppCompatButton>(R.id.btnConfirmOrder)
                        .isClickable = false
                    findViewById<AppCompatButton>(R.id.btnConfirmOrder).background =
                        getDrawable(R.drawable.bg_btn_gray4_radius36)
                }
            }

            // Cards are fetched only on the first load, never on the post-payment reload.
            loadCreditCards()
        }
    }

    var needsRefresh = false
    override fun acceptRecord(response: OrderResponseModel?, tag: String) {
        val shippingCartId = getSharedPreferences(
            "cpfreshmartcartId",
            Context.MODE_PRIVATE
        ).let { sp ->
            try {
                sp.getString("cartId", "")!!
            } catch (ex: Exception) {
                ""
            }
        }

        val typeDelivery: String
        // dataModel must be non-null here. This screen only sets it from the request 666 result,
        // which is the delivery method chosen after a shop-closed dialog.
        val editDeliverAddress = if (dataModel!!.deliveryMethod == "DELIVERY") {
            // Home delivery sends "to-you-door" both as the metadata type and inside the address.
            // The collect branch below sends a blank address with no delivery type field.
            typeDelivery = "to-you-door"
            val model = dataModel
            if (model != null) {
                UpdateShippingAddress(
                    model.address?.address1.nullToEmpty(),
                    model.address?.address2.nullToEmpty(),
                    model.address?.city.nullToEmpty(),
                    model.address?.country.nullToEmpty(),
                    model.latitude.nullToEmpty(),
                    model.longitude.nullToEmpty(),
                    model.address?.postcode.nullToEmpty(),
                    model.address?.state.nullToEmpty(),
                    "",
                    model.address?.houseNo.nullToEmpty(),
                    "to-you-door"
                )
            } else {
                UpdateShippingAddress(
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "to-you-door"
                )
            }
        } else {
            typeDelivery = "collect"
            UpdateShippingAddress(
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                null
            )
        }

        val collectStore = dataModel?.collectStore
        val storeCode = if (collectStore != null) {
            try {
                // The !! inside try turns a missing store field into "" instead of failing the
                // whole request. The same applies to each store field below.
                collectStore.storeId!!
            } catch (ex: Exception) {
                ""
            }
        } else {
            ""
        }
        val storeName = if (collectStore != null) {
            try {
                collectStore.storeName!!
            } catch (ex: Exception) {
                ""
            }
        } else {
            ""
        }
        val storeId = if (collectStore != null) {
            try {
                collectStore.storeId!!
            } catch (ex: Exception) {
                ""
            }
        } else {
            ""
        }
        val storeAddress = if (collectStore != null) {
            try {
                "" // the store record carries no address
            } catch (ex: Exception) {
                ""
            }
        } else {
            ""
        }
        val storePhone = if (collectStore != null) {
            try {
                collectStore.storePhone!!
            } catch (ex: Exception) {
                ""
            }
        } else {
            ""
        }

        val savedModel = dataModel
        if (savedModel != null) {
            val savedStore = savedModel.collectStore
            if (savedStore != null) {
                // commit() writes synchronously, so the store id and shipping address are on disk
                // before the update request is sent.
                getSharedPreferences(
                    "cpfreshmartstoreId",
                    Context.MODE_PRIVATE
                ).edit().putString("storeId", savedStore.storeId).commit()
            }

            getSharedPreferences(
                "cpfreshmartshippingaddress",
                Context.MODE_PRIVATE
            ).edit().putString("shippingaddress", com.google.gson.Gson().toJson(savedModel)).commit()
        }

        // The app version is sent with the metadata. If the package lookup fails, "0" is sent
        // instead.
        val version = try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (ex: PackageManager.NameNotFoundException) {
            "0"
        }

        val SD = MetaDataShippingAddress(
            typeDelivery,
            storeCode,
            storeName,
            storeId,
            storeAddress,
            storePhone,
            "android",
            version
        )

        val shippingData = UpdateShippingAddressRequestModel(
            SD,
            shippingCartId,
            editDeliverAddress
        )

        val orderUpdateShippingAddressApi =
            ApiConnection(this, "orderUpdateShippingAddressApi")
        orderUpdateShippingAddressApi.orderUpdateShippingAddress(
            paymentView.getView(),
            this,
            shippingData
        )
    }

    override fun onConfirmOrder() {
        // Nothing happens until the cart has loaded into orderData.
        val orderResponseData = orderData ?: return

        orderResponseData.metaData.apply {
            var strStartDeliveryTime = ""
            // return@run leaves the scan at the first delivery_time_start entry. If there is none,
            // the empty string goes to isTimeValid.
            run {
                forEach { metaData ->
                    if (metaData.key == "delivery_time_start") {
                        strStartDeliveryTime = metaData.value as String
                        return@run
                    }
                }
            }

            // The slot is checked again on tap because time may have passed since the screen
            // loaded.
            if (DateFormatHelper().isTimeValid(strStartDeliveryTime)) {
                var shopId = ""
                run {
                    forEach { metaData ->
                        if (metaData.key == "cpfm_store_id") {
                            try {
                                shopId = metaData.value as String
                            } catch (ex: Exception) {
                            }
                            return@run
                        }
                    }
                }

                // The button stays disabled from here until a result or an error handler calls
                // enableConfirmButton.
                showConfirmLoading()
                ShopLookupTask(
                    shopId,
                    this@PaymentActivity,
                    paymentView.getView().rootView,
                    this@PaymentActivity
                )
            } else {
                showMessageDialog(
                    "",
                    resources.getString(R.string.dialog_text_warning_over_delivery_time),
                    "",
                    resources.getString(R.string.btn_ok),
                    "overDeliveryTime"
                )
            }
        }
    }

    override fun acceptRender(response: ConvertCartToOrderResponse?, tag: String) {
        if (response != null) {
            val orderId = response.id
            val sharedPreferencesOrderId = getSharedPreferences("cpfreshmartorderId", Context.MODE_PRIVATE)
            // An empty orderId in the response keeps the previously stored id, which the CREDIT
            // branch below then reads. A non-empty one replaces it.
            if (orderId.isEmpty()) {
                try {
                    sharedPreferencesOrderId.getString("orderId", "")!!
                } catch (ex: Exception) {
                }
            } else {
                val sp = sharedPreferencesOrderId
                sp.edit().putString("orderId", orderId).commit()
            }
        }

        when (paymentType) {
            "DESTINATION" -> {
                enableConfirmButton()
                startActivity(Intent(this, SummaryActivity::class.java))
            }
            "CREDIT" -> {
                val kbankPaymentResultSaveCardApi = ApiConnection(this, "kbankPaymentResultSaveCardApi")
                val view = paymentView.getView()
                val orderId = getSharedPreferences("cpfreshmartorderId", Context.MODE_PRIVATE).let { sp ->
                    try {
                        sp.getString("orderId", "")!!
                    } catch (ex: Exception) {
                        ""
                    }
                }
                // The total is sent with two decimals, for example "120.5" becomes "120.50". A
                // null or unparsable total becomes "0.00".
                val total = String.format(
                    "%.2f",
                    try {
                        orderData?.total!!.toDouble()
                    } catch (ex: Exception) {
                        0.0
                    }
                )
                // selectedCreditCard must be set. For CREDIT, onStoreAvailabilityResult only reaches
                // convertCartToOrder when it is non-null.
                val request = KbankSaveCardPaymentResult(orderId, "false", total, selectedCreditCard!!.cardId)
                // Offline, no request is made. The snackbar explains why, and reportWarning
                // re-enables the confirm button.
                if (kbankPaymentResultSaveCardApi.isNetworkConnected()) {
                    val kbankPaymentResultObservable: Single<KbankPaymentResultResponse> = ApiServiceFactory(
                        kbankPaymentResultSaveCardApi.context,
                        "https://shop-api.example/wp-json/shop/v2/",
                        false,
                        0
                    ).createService().paymentResultSaveCard(request)
                    val scheduledObservable = ResultObservableFactory.create(
                        kbankPaymentResultObservable,
                        kbankPaymentResultObservable,
                        le.a_2.a()
                    ).observeOn(ze.a_2.a)
                    val errorHandler = AddressUpdateCallback(kbankPaymentResultSaveCardApi, this)
                    ye.a_2.a(
                        scheduledObservable,
                        AddressFetchErrorHandler(kbankPaymentResultSaveCardApi, view, this),
                        errorHandler
                    )
                } else {
                    SnackbarHelper.showSnackbar(
                        view,
                        kbankPaymentResultSaveCardApi.context.resources
                            .getString(R.string.warning_text_network_connecting_failed)
                    )
                    reportWarning(kbankPaymentResultSaveCardApi.tag)
                }
            }
            "TRUEWALLET" -> {
            }
        }
    }

    /**
     * paymentMethod is stored against the order id that acceptRender saved in preferences. If none
     * was saved, "" is sent.
     */
    fun updateKasikornPaymentStatus(paymentMethod: String) {
        val orderUpdateShippingPaymentApi =
            ApiConnection(
                this,
                "orderUpdateShippingPaymentApiKbank"
            )

        val sp = getSharedPreferences(
            "cpfreshmartorderId",
            Context.MODE_PRIVATE
        )
        val orderId = "".let { orderId ->
            if (orderId.isEmpty()) {
                try {
                    sp.getString("orderId", "")!!
                } catch (ex: Exception) {
                    ""
                }
            } else {
                sp.edit().putString("orderId", orderId).commit()
                orderId
            }
        }

        val version = try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (ex: PackageManager.NameNotFoundException) {
            "0"
        }

        orderUpdateShippingPaymentApi.orderUpdateShippingPayment(
            paymentView.getView(),
            this,
            UpdateShippingPaymentRequestModel(
                orderId,
                UpdateMetaDataPaymentRequest(
                    paymentMethod,
                    "android",
                    version
                )
            )
        )
    }

    /**
     * Coupons are removed one per round trip. Each response drops the first local coupon line and
     * deletes the next one. When none are left, the order items are updated with an empty list.
     */
    override fun acceptValue(response: CouponDeleteInOrderResponseModel?, tag: String) {

        val defaultCustomerId = "cpfreshmart" + "customerid"

        val customerId = getSharedPreferences(defaultCustomerId, Context.MODE_PRIVATE)
            .let {
                try {
                    it.getString("customerid", "") ?: ""
                } catch (ex: Exception) {
                    ""
                }
            }

        orderData?.apply {
            // couponLines must be non-empty here. This relies on deleteCouponInOrder only being
            // started when at least one coupon exists.
            couponLines.removeAt(0)

            if (couponLines.isNotEmpty()) {
                deleteCouponInOrder(
                    CouponDeleteInOrderRequest(
                        id,
                        couponLines[0].code,
                        customerId
                    )
                )
            } else {
                convertCartToOrderRequest(
                    OrderItemsRequest(
                        id,
                        mutableListOf<OrderItem>()
                    )
                )
            }
        }
    }

    fun convertCartToOrder() {
        val dimensions = paymentArgs?.totalCartDimensions ?: ""
        val weight = paymentArgs?.totalCartWeight ?: ""
        val orderType = paymentArgs?.orderType ?: ""
        // Payment codes sent to the server are: DESTINATION→"cod", CREDIT→"kasikorn", anything
        // else→"truewallet".
        val payment = when (paymentType) {
            "DESTINATION" -> {
                "cod"
            }
            "CREDIT" -> {
                "kasikorn"
            }
            else -> {
                "truewallet"
            }
        }
        val version = try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (ex: PackageManager.NameNotFoundException) {
            "0"
        }

        val data = ConvertCartToOrderRequestModel(
            ConvertCartToOrderMetaData(
                dimensions,
                weight,
                payment,
                "android",
                version, "", "", ""
            ),
            getSharedPreferences(
                "cpfreshmart" + "cartId",
                Context.MODE_PRIVATE
            ).let { sp ->
                try {
                    sp.getString("cartId", "")!!
                } catch (ex: Exception) {
                    ""
                }
            })

        val updateItemOrderByIdApi =
            ApiConnection(this, "convertCartToOrderApi")
        updateItemOrderByIdApi.convertCartToOrder(
            this,
            data
        )
    }

    /**
     * The returned URL is opened under request 888. An OK result there starts the order reload
     * handled by acceptKernel with needsRefresh set to true.
     */
    override fun acceptStatus(response: KbankPaymentResultResponse?, tag: String) {
        enableConfirmButton()

        if (response != null) {
            val data = response.redirectUrl
            val intent = Intent(this, PaymentCreditCardActivity::class.java)
            intent.putExtra("AGRUMENT", data)
            startActivityForResult(intent, 888)
        }
    }

    fun enableConfirmButton() {
        findViewById<AppCompatButton>(R.id.btnConfirmOrder).apply {
            isEnabled = true
            text = getString(R.string.btn_confirm_order)
        }
    }

    fun showConfirmLoading() {
        findViewById<AppCompatButton>(R.id.btnConfirmOrder).apply {
            showProgress {
                buttonTextRes = R.string.text_loading
                progressColor = Color.GRAY
            }
            isEnabled = false
        }
    }

    /**
     * The finishing and destroyed checks stop a dialog from being attached to an activity that is
     * going away.
     */
    fun showLoading() {
        loadingDialog?.apply {
            if (isDialogShowing == false) {
                if (!this@PaymentActivity.isFinishing && !this@PaymentActivity.isDestroyed) {
                    show(this@PaymentActivity.supportFragmentManager, PaymentActivity::class.java.name)
                }
            }
        }
    }

    fun hideLoading() {
        loadingDialog?.apply {
            if (isDialogShowing == true) {
                dismiss()
            }
        }
    }

    fun showMessageDialog(
        title: String,
        description: String,
        secondButtonText: String,
        buttonText: String,
        metaData: String
    ) {
        // Dialogs are dropped silently once the activity is finishing or destroyed. metaData is
        // the tag handed back to onNegativeClick.
        if (isFinishing || isDestroyed) {
            return
        }
        val dialogOwner = PaymentActivity::class.java
        val confirmDialog = ConfirmDialog.newInstance(title, description, secondButtonText, buttonText, metaData)
        confirmDialog.show(this@PaymentActivity.supportFragmentManager, dialogOwner.name)
    }

    /**
     * creditCardList must be non-null. A blank card is always appended as the last entry, and it
     * stands for "use another card".
     */
    override fun acceptZoneList(creditCardList: List<CreditCardResponse>?, tag: String) {
        val creditCards = arrayListOf<CreditCardResponse>()
        creditCards.addAll(creditCardList!!)
        creditCards.add(
            CreditCardResponse(
                "",
                "",
                "",
                "",
                "",
                ""
            )
        )

        // The first default card becomes the selection and turns off the add-card route. If there
        // is no default, selectedCreditCard and isOtherCredit keep their previous values.
        for (creditCardResponse in creditCards) {
            if (creditCardResponse.primaryCard == "yes") {
                selectedCreditCard = creditCardResponse
                isOtherCredit = false
                break
            }
        }
        val logTag = PaymentActivity::class.simpleName!!
        val log = "isOtherCredit : $isOtherCredit"
        creditCardAdapter?.apply {
            this.cards = creditCards
            creditCards.forEachIndexed { index, creditCardResponse ->
                if (creditCardResponse.primaryCard == "yes") {
                    // The adapter marks the last default card, falling back to the blank entry.
                    // For example, two saved cards and no default give a list size of 3 and index
                    // 2.
                    selectedPosition = index
                }
            }
            if (selectedPosition < 0) {
                selectedPosition = creditCards.count() - 1
            }
            notifyDataSetChanged()
        }

        hideLoading()
    }

    fun loadCreditCards() {
        val getShippingApi =
            ApiConnection(
                this,
                "getCreditCardApi"
            )
        getShippingApi.getCreditCard(paymentView.getView(), this)
    }

    override fun onCreditSelected(needsSaveCard: Boolean) {
        paymentType = "CREDIT"

        // Each tap toggles the card list open or closed and sets the arrow icon to match.
        if (isCreditListExpanded) {
            isCreditListExpanded = false
            findViewById<LinearLayout>(R.id.containCreditList).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.imgDropdownCreditCard)
                .setImageDrawable(getDrawable(R.drawable.ic_arrow_drop_down))
        } else {
            isCreditListExpanded = true
            findViewById<LinearLayout>(R.id.containCreditList).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.imgDropdownCreditCard)
                .setImageDrawable(getDrawable(R.drawable.ic_arrow_drop_up))
        }
    }

    override fun onTrueWalletSelected(needsSaveCard: Boolean) {
        paymentType = "TRUEWALLET"
    }

    override fun onPayDestinationSelected(needsSaveCard: Boolean) {
        paymentType = "DESTINATION"
    }

    override fun onStoreAvailabilityResult(
        needToEnableButton: Boolean,
        storesAvailable: StoreAvailableResponseModel?
    ) {
        // false means the shop is closed. The session is cleared, and the "shopClose" dialog leads
        // to picking a delivery method again (request 666).
        if (needToEnableButton) {
            KotlaxSegmentEvent.newLogger(paymentView.getView().context).logEvent("added_payment")
            when (paymentType) {
                "CREDIT" -> {
                    // isOtherCredit means no saved card is chosen, so the user goes to add a card
                    // with the formatted total instead of converting the cart here.
                    if (isOtherCredit) {
                        enableConfirmButton()
                        val shippingAddressBundle = paymentArgs
                        val paymentArgs = PaymentActivityBundle(
                            shippingAddressBundle?.totalCartDimensions ?: "",
                            shippingAddressBundle?.totalCartWeight ?: "",
                            shippingAddressBundle?.orderType ?: "",
                            String.format(
                                "%.2f",
                                try {
                                    orderData?.total!!.toDouble()
                                } catch (ex: Exception) {
                                    0.0
                                }
                            )
                        )
                        val intent = Intent(this, AddCreditCardActivity::class.java)
                        intent.putExtra("AGRUMENT", paymentArgs)
                        startActivity(intent)
                    } else {
                        if (selectedCreditCard != null) {
                            convertCartToOrder()
                        } else {
                            enableConfirmButton()
                            SnackbarHelper.showSnackbar(
                                paymentView.getView(),
                                getString(R.string.warning_text_credit_card_empty)
                            )
                        }
                    }
                }
                "DESTINATION" -> {
                    convertCartToOrder()
                }
                "TRUEWALLET" -> {
                    enableConfirmButton()
                    val shippingAddressBundle = paymentArgs
                    val intent = Intent(this, PaymentTrueWalletActivity::class.java)
                    intent.putExtra("AGRUMENT", shippingAddressBundle)
                    startActivity(intent)
                }
            }
        } else {
            enableConfirmButton()
            PreferenceStore(this).clearSession(true)
            showMessageDialog(
                "",
                resources.getString(R.string.text_shop_close),
                "",
                resources.getString(R.string.btn_ok),
                "shopClose"
            )
        }
    }

    override fun onManageCredit() {
        startActivityForResult(
            Intent(
                this,
                ManageCreditCardActivity::class.java
            ), 777
        )
    }

    /**
     * needsSaveCard true selects the add-card route in onStoreAvailabilityResult.
     */
    override fun onPaymentOptionChanged(
        needsSaveCard: Boolean,
        itemData: CreditCardResponse
    ) {
        selectedCreditCard = itemData
        isOtherCredit = needsSaveCard
    }

    override fun onBack() {
        onBackPressed()
    }

    override fun reportWarning(tag: String) {
        enableConfirmButton()
        hideLoading()
    }

    override fun reportFailure(t: Throwable) {
        enableConfirmButton()
        hideLoading()
    }

    @SuppressLint("SetTextI18n")
    override fun reportDetail2(message: String, code: String, tag: String) {
        enableConfirmButton()
        hideLoading()

        when (code) {
            "order_status_not_allow" -> {
                PreferenceStore(this).clearSession(true)
                showMessageDialog("", message, "", resources.getString(R.string.btn_ok), "paymentFail")
            }
            "woocommerce_rest_shop_order_invalid_id" -> {
                PreferenceStore(this).clearSession(true)
                showMessageDialog("", message, "", resources.getString(R.string.btn_ok), "paymentFail")
            }
        }
    }

    override fun reportDetail(message: String, code: String, tag: String) {
        enableConfirmButton()
        hideLoading()
        if (code == "response_failure") {
            SnackbarHelper.showSnackbar(
                paymentView.getView(),
                getString(R.string.warning_text_server_error)
            )
        } else if (code == "response_failure_connect_network") {
            SnackbarHelper.showSnackbar(
                paymentView.getView(),
                getString(R.string.warning_text_network_connecting_failed)
            )
        } else if (code == "order_status_not_allow") {
            PreferenceStore(this).clearSession(true)
            showMessageDialog("", message, "", resources.getString(R.string.btn_ok), "paymentFail")
        } else if (code == "woocommerce_rest_shop_order_invalid_id") {
            PreferenceStore(this).clearSession(true)
            showMessageDialog("", message, "", resources.getString(R.string.btn_ok), "paymentFail")
        } else {
            SnackbarHelper.showSnackbar(paymentView.getView(), message)
        }
    }

    override fun reportError(e: Throwable, tag: String) {
        enableConfirmButton()
        hideLoading()
    }

    override fun logInfo(message: String, tag: String) {
        enableConfirmButton()
        hideLoading()
    }

    /**
     * Routes each dialog tag. "paymentFail" clears the session before leaving, and
     * "overDeliveryTime" only goes back.
     */
    override fun onNegativeClick(tag: String) {
        when (tag) {
            "shopClose" -> {
                val data = "changeDeliveryMethod"
                val shippingType = ""
                val shippingId = ""

                val intent = Intent(this, DeliveryMethodActivity::class.java)
                intent.putExtra("AGRUMENT4", data)
                intent.putExtra("AGRUMENT5", shippingType)
                intent.putExtra("AGRUMENT6", shippingId)
                startActivityForResult(intent, 666)
            }
            "paymentFail" -> {
                PreferenceStore(this).clearSession(true)
                goToMain()
            }
            "overDeliveryTime" -> {
                onBackPressed()
            }
        }
    }

    override fun onPositiveClick(tag: String) {
    }


    @SuppressLint("SetTextI18n")
    override fun acceptVertex(order: OrderResponseModel?) {
        val preferenceStore = PreferenceStore(this)

        val cartProducts = mutableListOf<CartProduct>()
        if (order != null) {
            // An empty product list is saved under this order id, then the badge is reset and the
            // app returns to main.
            preferenceStore.getOrSaveOrder(
                OrderProductRequest(
                    order.id,
                    cartProducts
                )
            )
        }

        preferenceStore.updateBadge(0, 0, true).let { _ ->
            hideLoading()
            goToMain()
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK removes this screen and the rest of the checkout stack.
     */
    fun goToMain() {
        Intent(this,
            MainActivity::class.java
        ).apply {
            putExtra("AGRUMENT", "")
            putExtra("AGRUMENT2", false)
            putExtra("AGRUMENT3", false)
            putExtra("AGRUMENT4", false)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }.let(::startActivity)
    }


    override fun acceptSegment(response: UpdateShippingAndBillingAddressResponse?, tag: String) {
        // The purchase event is logged for every response here, whatever the tag.
        FirebaseAnalytics.getInstance(this).logEvent("purchase", Bundle())

        when (tag) {
            "orderUpdateShippingPaymentApiKbank" -> {
                enableConfirmButton()
                startActivity(Intent(this, SummaryActivity::class.java))
            }
            "orderUpdateShippingAddressApi" -> {
                val trustedItemList = mutableListOf<OrderItem>()
                val getCartId = getSharedPreferences(
                    "cpfreshmartcartId",
                    Context.MODE_PRIVATE
                ).let { sp ->
                    try {
                        sp.getString("cartId", "")!!
                    } catch (ex: Exception) {
                        ""
                    }
                }
                // Items are updated with an empty list keyed by the cart id. This only runs when
                // the order has no coupons; otherwise coupon removal runs first and ends in the
                // same update.
                val trustedData =
                    OrderItemsRequest(getCartId, trustedItemList)

                val shippingData = orderData
                if (shippingData != null) {
                    if (shippingData.couponLines.isEmpty()) {
                        convertCartToOrderRequest(
                            trustedData
                        )
                    } else {
                        val customerId =
                            getSharedPreferences(
                                "cpfreshmartcustomerid",
                                Context.MODE_PRIVATE
                            )
                                .let {
                                    try {
                                        it.getString("customerid", "") ?: ""
                                    } catch (ex: Exception) {
                                        ""
                                    }
                                }

                        deleteCouponInOrder(
                            CouponDeleteInOrderRequest(
                                shippingData.id,
                                shippingData.couponLines[0].code,
                                customerId
                            )
                        )
                    }
                } else {
                    // Without loaded order data there is nothing to finish, so the user returns to
                    // main.
                    hideLoading()
                    goToMain()
                }
            }
        }
    }

    fun deleteCouponInOrder(data: CouponDeleteInOrderRequest) {
        val couponDeleteInOrderApi = ApiConnection(this, "couponDeleteInOrderApi")
        couponDeleteInOrderApi.couponDeleteInOrder(paymentView.getView(), this, data)
    }

    fun convertCartToOrderRequest(request: OrderItemsRequest) {
        val deleteCartItemApi = ApiConnection(this, "updateItemOrderApi")
        deleteCartItemApi.updateItemOrder(paymentView.getView(), this, request)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentView = PaymentPage(layoutInflater)
        setContentView(paymentView.getView())
        // The layout extends under the status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // A missing extra gives null, and every read below falls back to "". A failed read gives
        // an empty bundle.
        paymentArgs = try {
            intent.getParcelableExtra<PaymentActivityBundle>("AGRUMENT")
        } catch (ex: Exception) {
            PaymentActivityBundle()
        }

        val totalCartDimensions = paymentArgs?.totalCartDimensions ?: ""
        val totalCartWeight = paymentArgs?.totalCartWeight ?: ""
        val orderType = paymentArgs?.orderType ?: ""

        val dimensionsLogTag = PaymentActivity::class.simpleName!!
        val dimensionsLog = "totalCartDimensions: $totalCartDimensions"
        val weightLogTag = PaymentActivity::class.simpleName!!
        val weightLog = "totalCartWeight: $totalCartWeight"
        val orderTypeLogTag = PaymentActivity::class.simpleName!!
        val orderTypeLog = "orderType: $orderType"

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Credit is the default method until the user picks another.
        paymentType = "CREDIT"

        loadingDialog = ProgressDialog.newInstance(
            resources.getString(R.string.text_loading), PaymentActivity::class.simpleName!!
        )
        showLoading()

        findViewById<RecyclerView>(R.id.recyclerViewPaymentCreditCard)
            .layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        creditCardAdapter =
            CreditCardAdapter(
                this
            )
        findViewById<RecyclerView>(R.id.recyclerViewPaymentCreditCard).adapter =
            creditCardAdapter

        // Must be false before getCart so that acceptKernel treats the response as the first load.
        needsRefresh = false
        val orderData =
            ApiConnection(
                this,
                "getCartApi"
            )
        // A missing or null stored cart id is sent as "".
        orderData.getCart(
            paymentView.getView(),
            this, getSharedPreferences(
                "cpfreshmartcartId",
                Context.MODE_PRIVATE
            ).let { sp ->
                try {
                    sp.getString("cartId", "")!!
                } catch (ex: Exception) {
                    ""
                }
            }
        )

        // The listener is attached last, so callbacks only start once the adapter and loading
        // dialog exist.
        paymentView.setListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 888 is the card payment page, 777 is card management, and 666 is the delivery method
        // picker. Each only acts on RESULT_OK.
        if (requestCode == 888 && resultCode == RESULT_OK) {
            showConfirmLoading()
            needsRefresh = true

            val orderData = ApiConnection(this, "getOrdersApi")
            orderData.getOrders(
                paymentView.getView(),
                this, getSharedPreferences("cpfreshmartorderId", Context.MODE_PRIVATE).let { sp ->
                    try {
                        sp.getString("orderId", "")!!
                    } catch (ex: Exception) {
                        ""
                    }
                }
            )
        }

        if (requestCode == 777 && resultCode == RESULT_OK) {
            showLoading()
            loadCreditCards()
        }

        if (requestCode == 666 && resultCode == RESULT_OK) {
            showLoading()
            val getCustomerId = getSharedPreferences(
                "cpfreshmart" + "customerid",
                Context.MODE_PRIVATE
            ).let { sp ->
                try {
                    sp.getString("customerid", "")!!
                } catch (ex: Exception) {
                    ""
                }
            }
            // The chosen delivery data replaces dataModel, which acceptRecord reads.
            dataModel = data?.getParcelableExtra("AGRUMENT3")

            // Both "yes" flags ask the server to clear the existing metadata and shipping before a
            // new shipping address is sent.
            val metaData = OrderUpdateMetaData("yes")
            val shipping = OrderUpdateShipping("yes")
            val getCartId = getSharedPreferences(
                "cpfreshmart" + "cartId",
                Context.MODE_PRIVATE
            ).let { sp ->
                try {
                    sp.getString("cartId", "")!!
                } catch (ex: Exception) {
                    ""
                }
            }
            val orderUpdateData = OrderUpdateClearRequestModel(
                metaData,
                getCartId,
                getCustomerId,
                shipping
            )

            val orderUpdateClearApi =
                ApiConnection(
                    this,
                    "orderUpdateClearApi"
                )

            orderUpdateClearApi.orderUpdateClear(
                paymentView.getView(),
                this,
                orderUpdateData
            )
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
}
