/*
 * Shows one past order, fetched by the ID passed in the launch intent, and lets the user cancel it
 * or order the same products again. onCreate builds the screen and requests the order.
 * acceptKernel fills the sections from the order's fields and metadata, then requests the list of
 * cancel reasons. Network results, presenter callbacks and dialog button presses all come back as
 * callbacks on this activity, and dialog actions are routed by a string tag through
 * onNegativeClick. Reordering runs as a chain of shop lookup, cart checks, delivery-method screen,
 * product fetch and local cart merge, with orderData, cancelReasonData, selectedReasonIndex and
 * reorderItems carrying state from step to step.
 */
package com.priravio.cpfreshmart.controller.main.me.overview.orderhistory.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Paint
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.priravio.cpfreshmart.R
import com.priravio.cpfreshmart.controller.cart.CartActivity
import com.priravio.cpfreshmart.controller.deliverymethod.DeliveryMethodActivity
import com.priravio.cpfreshmart.controller.login.LoginActivity
import com.priravio.cpfreshmart.controller.main.MainActivity
import com.github.razir.progressbutton.showProgress
import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_order_history_detail.*

import app.cart3.CouponAdapter
import app.ui.adapter.OrderItemAdapter
import app.api.ApiConnection
import app.api.ApiServiceFactory
import app.api.ErrorForwarder
import app.api.ErrorForwarder2
import app.api.ListDispatcher
import app.api.LoginFetchErrorHandler
import app.api.LoginUpdateCallback
import app.api.ResultForwarder
import app.locale2.LocaleActivity
import app.callback.IndexSink
import app.callback.JsonSink
import app.callback.KernelSink
import app.checkout.model.CancelOrderRequestModel
import app.checkout.model.CartProduct
import app.checkout.model.OrderProductRequest as CartSummary
import app.cart2.CartPresenter
import app.cart2.CartScreen
import types.PriceTypes
import dialog.ConfirmDialog
import app.coupon3.ListSpinnerDialog2
import app.coupon3.ProgressDialog
import app.model3.CouponLine
import app.model3.OrderErrorDetails
import app.model3.OrderResponseModel
import app.model3.PopupChoice
import app.model3.SingleProductOfStoreResponseModel
import app.model3.StoreAvailableResponseModel
import app.model3.UnitPricingMeasure
import app.cart4.CartPresenter2
import app.cart4.CartView
import app.model2.Order
import shop.ShopLookupListener
import shop.ShopLookupTask
import app.image.DateFormatHelper
import app.image.PreferenceStore
import app.image.ProgressStyleWhite
import views.OrderListContract
import views.OrderListView

import java.io.Serializable

/**
 * Implements every listener interface itself, so each presenter, API wrapper and dialog it creates
 * is handed this activity as the receiver of its results. Most callbacks end by hiding the shared
 * loading dialog and re-enabling the reorder button, so a stalled flow never leaves the button
 * disabled.
 */
class OrderHistoryDetailActivity : LocaleActivity(), OrderListContract.OrderListener, KernelSink, ConfirmDialog.ConfirmDialogListener, CartScreen, CartView, JsonSink, ListSpinnerDialog2.OnDialogListener, IndexSink, ShopLookupListener {
    /**
     * Assigned first in onCreate; its root view is also handed to the presenters and API calls, so
     * nothing may touch it before setContentView runs.
     */
    lateinit var orderHistoryDetailView: OrderListContract

    /**
     * Set once in onCreate and filled with the order's line items at the end of acceptKernel.
     */
    var orderItemAdapter: OrderItemAdapter? = null
    /**
     * Receives only the coupons that are not delivery coupons; delivery coupons change the
     * delivery-cost display instead.
     */
    var couponAdapter: CouponAdapter? = null
    /**
     * Null until acceptKernel runs. Cancelling sends an empty order ID and reordering or product
     * fetching does nothing while it is null.
     */
    var orderData: OrderResponseModel? = null
    /**
     * Replaced only by a non-null acceptJson response, so a failed reload keeps the earlier reason
     * list.
     */
    var cancelReasonData: PopupChoice? = null
    /**
     * Starts at 0 so the first reason is preselected; onItemChosen updates it and the cancel
     * request reads the reason at this index.
     */
    var selectedReasonIndex: Int = 0
    /**
     * One dialog instance reused for every loading phase, always shown under the activity's class
     * name as tag.
     */
    var loadingDialog: ProgressDialog? = null
    /**
     * Filled from the delivery-method screen's result in onActivityResult and passed to the
     * cart-creating presenter.
     */
    var selectedShippingData: Order? = null
    /**
     * Written by onCartLoaded and read by onCartCleared, so the cart merge only sees items if the
     * product load finished first.
     */
    var reorderItems: MutableList<CartProduct> = mutableListOf()
    /**
     * Used here for checkHasCart after a successful shop lookup and for createCart after a
     * delivery method is chosen.
     */
    private var shippingPresenter: CartPresenter? = null
    /**
     * Used here for fetchOrders(true) after the clear-cart prompt, and its cart and cartApi are
     * set or read by fetchOrderProducts.
     */
    private var reorderPresenter: CartPresenter2? = null
    /**
     * The order ID read from the launch intent and sent to getOrderById.
     */
    private var argument: String = ""
    /**
     * Collects every Rx subscription started here so onDestroy can cancel them together.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        orderHistoryDetailView = OrderListView(layoutInflater)
        setContentView(orderHistoryDetailView.getRootView())

        // Lets the content lay out behind the status bar; the layout itself must leave room for
        // it.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // The activity must be started with the "AGRUMENT" string extra; without it the !! throws
        // and onCreate fails.
        argument = intent.getStringExtra("AGRUMENT")!!

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)


        // The order list sits inside a scrolling page, so nested scrolling is turned off below and
        // the page scrolls as one.
        recyclerViewOrder?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerViewOrder?.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        recyclerViewOrder?.isNestedScrollingEnabled = false
        orderItemAdapter = OrderItemAdapter(this)
        recyclerViewOrder?.adapter = orderItemAdapter

        recyclerViewDiscountCoupon?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        couponAdapter = CouponAdapter(this)
        recyclerViewDiscountCoupon?.adapter = couponAdapter

        // The dialog is created here but only shown by showLoadingDialog; the simpleName tag
        // passed in is separate from the tag used when showing it.
        loadingDialog = ProgressDialog.newInstance(
                this.resources.getString(R.string.text_loading),
                OrderHistoryDetailActivity::class.simpleName!!)

        // Both presenters get the same root view, fragment manager and tag, and each reports back
        // through the interfaces this activity implements.
        shippingPresenter = CartPresenter(this, this, orderHistoryDetailView.getRootView(), this, supportFragmentManager, OrderHistoryDetailActivity::class.java.name)
        reorderPresenter = CartPresenter2(this, orderHistoryDetailView.getRootView(), this, supportFragmentManager, OrderHistoryDetailActivity::class.java.name)


        // The loading dialog stays up until one of the order callbacks (acceptKernel via
        // acceptJson, reportDetail2, logInfo or reportError) hides it.
        showLoadingDialog()
        // The tag "getOrdersApi" is what reportDetail2 checks to tell an order-fetch error from
        // other failures.
        val apiConnection = ApiConnection(this, "getOrdersApi")
        apiConnection.getOrderById(orderHistoryDetailView.getRootView(), this, argument)

        // The view's click callbacks (cancel, reorder, back) are wired only after the request
        // starts.
        orderHistoryDetailView.setListener(this)
    }

    // Shows the loading dialog again if it is already added, unless the activity is going away
    private fun showLoadingDialog() {
        val manager = supportFragmentManager
        val tag = OrderHistoryDetailActivity::class.java.name
        val dialog = loadingDialog ?: return
        if (!dialog.isAdded) {
            if (!(isFinishing || isDestroyed)) {
                dialog.show(manager, tag)
            }
        } else if (dialog.isAdded) {
            // A DialogFragment that is already added cannot be shown again, so it is dismissed
            // before being re-shown.
            dialog.dismiss()
            if (!(isFinishing || isDestroyed)) {
                dialog.show(manager, tag)
            }
        }
    }

    /**
     * Dismissing only when added avoids touching a dialog that was never shown or is already gone.
     */
    private fun hideLoadingDialog() {
        val dialog = loadingDialog
        if (dialog != null && dialog.isAdded) {
            dialog.dismiss()
        }
    }

    /**
     * Informational results only end the loading state; nothing is shown to the user.
     */
    override fun logInfo(message: String, tag: String) {
        hideLoadingDialog()
    }

    /**
     * Errors are swallowed apart from hiding the loading dialog, so the screen keeps whatever it
     * already shows.
     */
    override fun reportError(e: Throwable?, tag: String) {
        hideLoadingDialog()
    }

    /**
     * Receives the fetched order. A null order leaves the views unchanged but still triggers the
     * cancel-reason request at the end.
     */
    override fun acceptKernel(order: OrderResponseModel?) {
        this.orderData = order
        if (order != null) {
            tvOrderNumber.text = order.id

            tvDateTime.text = DateFormatHelper().formatDateTime(order.dateCreated, this)

            val status = order.status
            // The status array is read at indices 1 to 5 only, so it needs at least six entries;
            // for example "delivering" shows statusList[4].
            val statusList: Array<String> = resources.getStringArray(R.array.order_status)
            val statusTextView: String
            // An empty status hides both the status card and the cancel button; only "processing"
            // ever shows the cancel button.
            if (status.isNullOrEmpty()) {
                containerStatusOrder?.visibility = View.GONE
                btnCancelOrder?.visibility = View.GONE
            } else {
                containerStatusOrder?.visibility = View.VISIBLE
                when (status) {
                    "processing" -> {
                        containerStatusOrder?.setCardBackgroundColor(getColorStateList(R.color.colorGrayLight1))
                        statusTextView = statusList[1]
                        btnCancelOrder?.visibility = View.VISIBLE
                    }
                    "on-hold" -> {
                        containerStatusOrder.setCardBackgroundColor(getColorStateList(R.color.colorGrayLight1))
                        statusTextView = statusList[2]
                        btnCancelOrder.visibility = View.GONE
                    }
                    "readytopick" -> {
                        containerStatusOrder?.setCardBackgroundColor(ContextCompat.getColorStateList(this, R.color.colorGrayLight1))
                        statusTextView = statusList[3]
                        btnCancelOrder.visibility = View.GONE
                    }
                    "delivering" -> {
                        containerStatusOrder.setCardBackgroundColor(getColorStateList(R.color.colorGrayLight1))
                        statusTextView = statusList[4]
                        btnCancelOrder.visibility = View.GONE
                    }
                    "completed" -> {
                        containerStatusOrder.setCardBackgroundColor(ContextCompat.getColorStateList(this, R.color.colorTextGreen))
                        statusTextView = statusList[5]
                        btnCancelOrder?.visibility = View.GONE
                    }
                    else -> {
                        containerStatusOrder?.visibility = View.GONE
                        btnCancelOrder?.visibility = View.GONE
                        statusTextView = ""
                    }
                }
                tvStatusOrder?.text = statusTextView
            }

            // Line items whose SKU equals PriceTypes.priceTypeName(1) count as one each, whatever
            // their quantity. Other items add their quantity. For example, one such item with
            // quantity 3 plus another item with quantity 2 gives 1 + 2 = 3.
            var amountProduct: Int = 0
            for (i in 0 until order.lineItems.size) {
                if (order.lineItems[i].stockKeepingUnit == PriceTypes.priceTypeName(1)) {
                    amountProduct += 1
                } else {
                    amountProduct += (order.getLineItems()[i].getQuantity()).toInt()
                }
            }
            tvAmountOrder?.text = amountProduct.toString()

            //Add discount coupons
            val coupons = order.couponLines
            // Becomes true when any coupon carries type_coupon_select = "delivery"; the
            // delivery-cost block below reads it to show free delivery.
            var typeDelivery = false
            if (coupons.isNullOrEmpty()) {
                recyclerViewDiscountCoupon?.visibility = View.GONE
                typeDelivery = false
            } else {
                val coupons = order.couponLines
                recyclerViewDiscountCoupon?.visibility = View.VISIBLE
                val coupons2 = ArrayList<CouponLine>()
                // Example: coupons A (delivery) and B (percent) leave only B in the list and set
                // typeDelivery to true.
                coupons.forEach { coupon ->
                    var isDelivery = false
                    for (i in 0 until coupon.getMetaData().size) {
                        if (coupon.getMetaData()[i].key == "type_coupon_select" && coupon.getMetaData()[i].value == "delivery") {
                            isDelivery = true
                            typeDelivery = true
                        }
                    }
                    if (!isDelivery) coupons2.add(coupon)
                }
                // The adapter's list is replaced and fully refreshed rather than updated per item.
                couponAdapter?.let { it.items = coupons2; it.notifyDataSetChanged() }
            }

            // Formats with the default locale to two decimals, so a total of "1234.5" shows as
            // 1234.50.
            tvTotalPrice?.let { it.text = String.format("%.2f", order.getTotal().toDouble()) }

            // These are collected across the whole metadata loop and applied after it, so their
            // position in the metadata does not matter; a repeated key keeps its last value.
            var deliveryTime: String = ""
            var deliveryTimeEnd: String = ""
            var title: String = ""
            var storeId: String = ""

            //Set delivery type
            for (i in 0 until order.getMetaData().size) {
                if (order.getMetaData()[i].key == "cpfm_delivery_type") {
                    // If the delivery type matches neither PriceTypes.deliveryTypeName(1) nor (2), the
                    // delivery views and the product subtotal keep their layout defaults.
                    when (order.getMetaData()[i].value as String) {
                        PriceTypes.deliveryTypeName(1) -> {
                            // For delivery orders the address block is shown and the pickup label
                            // hidden, the reverse of the pickup branch below.
                            containerDeliveryAddress?.visibility = View.VISIBLE
                            tvPickUp?.visibility = View.GONE
                            tvDeliveryType?.text = this.resources.getString(R.string.delivery_method_text_delivery)
                            imgDeliveryType?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_menu_home_active))

                            // A delivery coupon always shows the free-delivery block, whatever
                            // shipping total the order reports.
                            if (typeDelivery) {
                                containerDeliveryCostFree?.visibility = View.VISIBLE
                                containerDeliveryCostPriceNormal?.visibility = View.GONE
                                // The free-delivery block shows the fixed 60.00 amount with a
                                // strike-through next to a green title.
                                tvDeliveryCostFree?.text = "${this.getString(R.string.text_baht_symbol)} ${String.format("%.2f", 60.0)}"
                                tvTitleDeliveryCostFree?.setTextColor(ContextCompat.getColor(this, R.color.colorTextGreen))
                                tvDeliveryCostFree?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                            } else {
                                // A shipping total that is missing or not numeric counts as 0.0
                                // and so falls into the free-delivery display.
                                val deliveryTotal: Double = try {
                                    order.getShippingTotal().toDouble()
                                } catch (e: Exception) {
                                    0.0
                                }

                                if (deliveryTotal > 0.0) {
                                    containerDeliveryCostFree?.visibility = View.GONE
                                    containerDeliveryCostPriceNormal?.visibility = View.VISIBLE
                                    // Example: a shipping total of "40" shows as 40.00 in the
                                    // normal-cost block.
                                    tvDeliveryCostNormal?.let { it.text = String.format("%.2f", deliveryTotal) }
                                } else {
                                    containerDeliveryCostFree?.visibility = View.VISIBLE
                                    containerDeliveryCostPriceNormal?.visibility = View.GONE
                                    tvDeliveryCostFree?.text = "${this.getString(R.string.text_baht_symbol)} ${String.format("%.2f", 60.0)}"
                                    tvTitleDeliveryCostFree?.setTextColor(ContextCompat.getColor(this, R.color.colorTextGreen))
                                    tvDeliveryCostFree?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                                }

                            }

                            // The product subtotal for delivery orders takes shipping out of the
                            // order total.
                            setTotalPriceByDeliveryType1(order)
                        }
                        PriceTypes.deliveryTypeName(2) -> {
                            // INVISIBLE rather than GONE keeps the address block's space in the
                            // layout for pickup orders.
                            containerDeliveryAddress?.visibility = View.INVISIBLE
                            tvDeliveryType?.text = this.resources.getString(R.string.delivery_method_text_pickup_at_shop)
                            imgDeliveryType?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pickup))
                            tvPickUp?.visibility = View.VISIBLE
                            containerDeliveryCostFree?.visibility = View.GONE
                            containerDeliveryCostPriceNormal?.visibility = View.GONE
                            tvDeliveryCostFree?.text = ""
                            tvTitleDeliveryCostFree?.setTextColor(ContextCompat.getColor(this, R.color.colorGrayLight1))

                            // Pickup orders have no shipping, so the subtotal is taken from the
                            // order total without that deduction.
                            setTotalPriceByDeliveryType2(order)
                        }
                    }

                }

                if (order.getMetaData()[i].key == "cpfm_store_id") {
                    storeId = order.getMetaData()[i].value as String
                }
                if (order.getMetaData()[i].key == "cpfm_store_name") {
                    title = order.getMetaData()[i].value as String
                }
                if (order.getMetaData()[i].key == "payment_select") {
                    when (order.getMetaData()[i].value as String) {
                        // Payment values that match none of the three types leave the payment icon
                        // and text as the layout sets them.
                        PriceTypes.paymentTypeName(3) -> {
                            imgPayment?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_true_wallet))
                            tvPaymentType?.text = this.getString(R.string.payment_text_true_wallet)
                        }
                        PriceTypes.paymentTypeName(2) -> {
                            imgPayment?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_qr_payment))
                            tvPaymentType?.text = this.getString(R.string.payment_text_credit_card)
                        }
                        PriceTypes.paymentTypeName(1) -> {
                            imgPayment?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_payment_at_destination))
                            tvPaymentType?.text = this.getString(R.string.payment_text_pay_destination)
                        }
                    }
                }
                if (order.getMetaData()[i].key == "delivery_time_start") {
                    deliveryTime = order.getMetaData()[i].value as String
                }
                if (order.getMetaData()[i].key == "delivery_time_end") {
                    deliveryTimeEnd = order.getMetaData()[i].value as String
                }
            }

            // Built from the two collected times; either may still be the empty string if its key
            // was not in the metadata.
            val timeRange = DateFormatHelper().formatTimeRange(deliveryTime, deliveryTimeEnd, this)
            tvDeliveryDateTime?.text = this.getString(R.string.text_delivery_date_time) + " $timeRange"

            // With an empty store name the store ID stays on the same line; with a name, the store
            // ID label moves to a second line.
            if (title.isEmpty()) {
                tvDeliveryShop?.apply { text = "$title ${this@OrderHistoryDetailActivity.getString(R.string.text_store_id)} : $storeId" }
            } else {
                tvDeliveryShop?.apply { text = "$title \n${this@OrderHistoryDetailActivity.getString(R.string.text_store_id)} : $storeId" }
            }

            // Each shipping field falls back to the empty string if its getter throws, so one bad
            // field does not stop the rest.
            val orderInfo = order.getShipping()
            var firstName = try {
                orderInfo.getFirstName()
            } catch (e: Exception) {
                ""
            }
            var lastName = try {
                orderInfo.getLastName()
            } catch (e: Exception) {
                ""
            }
            var address1 = try {
                orderInfo.getAddress1()
            } catch (e: Exception) {
                ""
            }
            var address2 = try {
                orderInfo.getAddress2()
            } catch (e: Exception) {
                ""
            }
            var city = try {
                orderInfo.getCity()
            } catch (e: Exception) {
                ""
            }
            var state = try {
                orderInfo.getState()
            } catch (e: Exception) {
                ""
            }
            var postcode = try {
                orderInfo.getPostcode()
            } catch (e: Exception) {
                ""
            }
            var country = try {
                orderInfo.getCountry()
            } catch (e: Exception) {
                ""
            }

            // If every part is empty the string is only spaces, isNotBlank is false and a dash is
            // shown instead.
            val address = "$firstName $lastName $address1 $address2 $city $state $postcode $country"
            if (address.isNotBlank()) {
                tvDeliveryDestination?.apply { text = address }
            } else {
                tvDeliveryDestination?.text = "-"
            }


            //Customer
            var taxReceipt: String = ""
            // Only the first status_tax_receipt entry counts, because the loop breaks on it.
            for (i in 0 until order.getMetaData().size) {
                if (order.getMetaData()[i].key == "status_tax_receipt") {
                    taxReceipt = order.getMetaData()[i].value as String
                    break
                }
            }

            // Only the value "1" shows the tax-invoice billing data; any other value or a missing
            // key shows the recipient data instead.
            if (taxReceipt.isNotEmpty() && taxReceipt == "1") {
                //ข้อมูลใบกำกับภาษี
                val billing = order.getBilling()

                var nameTitle = try {
                    billing.getNameTitle()
                } catch (e: Exception) {
                    ""
                }

                var firstName = try {
                    billing.getFirstName()
                } catch (e: Exception) {
                    ""
                }

                var lastName = try {
                    billing.getLastName()
                } catch (e: Exception) {
                    ""
                }

                var phone = try {
                    billing.getPhone()
                } catch (e: Exception) {
                    ""
                }

                var taxId = try {
                    billing.getTaxId()
                } catch (e: Exception) {
                    ""
                }

                var company = try {
                    billing.getCompany()
                } catch (e: Exception) {
                    ""
                }

                var address1 = try {
                    billing.getAddress1()
                } catch (e: Exception) {
                    ""
                }

                var address2 = try {
                    billing.getAddress2()
                } catch (e: Exception) {
                    ""
                }

                var city = try {
                    billing.getCity()
                } catch (e: Exception) {
                    ""
                }

                var state = try {
                    billing.getState()
                } catch (e: Exception) {
                    ""
                }

                var postcode = try {
                    billing.getPostcode()
                } catch (e: Exception) {
                    ""
                }

                var country = try {
                    billing.getCountry()
                } catch (e: Exception) {
                    ""
                }


                // Accepts either the PriceTypes prefix code or the already localized prefix and
                // maps both to the localized text; anything else becomes blank. The prefix_name
                // array must have at least three entries.
                val prefixName: Array<String> = this.resources.getStringArray(R.array.prefix_name)
                nameTitle = when (nameTitle) {
                    PriceTypes.prefixName(1), prefixName[0].toString() -> {
                        prefixName[0].toString()
                    }
                    PriceTypes.prefixName(2), prefixName[1].toString() -> {
                        prefixName[1].toString()
                    }
                    PriceTypes.prefixName(3), prefixName[2].toString() -> {
                        prefixName[2].toString()
                    }
                    else -> ""
                }

                // Example: a title matching PriceTypes.prefixName(2) with names Ann and Lee shows
                // the second localized prefix followed by "Ann Lee".
                tvName?.text = "$nameTitle $firstName $lastName"
                tvPhone?.text = phone
                containerBillingAddress?.visibility = View.VISIBLE
                // Made visible here and hidden again below when the billing has no company.
                containerNameCompany?.visibility = View.VISIBLE

                // A missing tax ID hides its row rather than showing an empty value.
                if (taxId.isEmpty()) {
                    containerTaxId?.visibility = View.GONE
                } else {
                    containerTaxId?.visibility = View.VISIBLE
                    tvTaxId.text = taxId
                }

                //ตรวจสอบ type ใบกำกับภาษี
                if (company.isEmpty()) {
                    // A billing without a company name is presented as a personal tax invoice with
                    // a personal-address title.
                    tvTaxType?.text = this.resources.getString(R.string.delivery_text_tax_invoice_person_data)
                    containerNameCompany?.visibility = View.GONE
                    tvTitleAddressCompany?.text = this.getString(R.string.text_address_personal)
                } else {
                    tvTaxType?.text = this.resources.getString(R.string.delivery_text_tax_invoice_company_data)
                    containerNameCompany?.visibility = View.VISIBLE
                    tvTitleAddressCompany?.text = this.getString(R.string.text_address_company)

                    var type: String = ""
                    // Only the first _billing_tax_company_type entry is used.
                    for (i in 0 until order.getMetaData().size) {
                        if (order.getMetaData()[i].key == "_billing_tax_company_type") {
                            type = order.getMetaData()[i].value as String
                            break
                        }
                    }

                    // When the company type is PriceTypes.companyTypeName(2), the branch text is shown
                    // in parentheses, e.g. "Acme (Branch 3)". Otherwise the head-company label is
                    // shown.
                    if (type == PriceTypes.companyTypeName(2)) {

                        // The branch text comes from the first _billing_tax_branch_text entry, or
                        // stays empty, giving "Acme ()" when no branch text is stored.
                        var taxBranch: String = ""
                        for (i in 0 until order.getMetaData().size) {
                            if (order.getMetaData()[i].key == "_billing_tax_branch_text") {
                                taxBranch = order.getMetaData()[i].value as String
                                break
                            }
                        }
                        tvNameCompany?.text = "$company ($taxBranch)"
                    } else {
                        // Any other company type is labelled with the head-office text after the
                        // company name.
                        tvNameCompany?.text = "${order.getBilling().getCompany()} (${this.getString(R.string.text_head_company)})"
                    }

                }


                // The company address lists country before postcode, unlike the delivery address
                // above; an all-empty address hides the block.
                val addressCompany = "$address1 $address2 $city $state $country $postcode"
                if (addressCompany.isNotBlank()) {
                    containerAddressCompany?.visibility = View.VISIBLE
                    tvAddressCompany.text = addressCompany
                } else {
                    containerAddressCompany?.visibility = View.GONE
                }


            } else {
                //ข้อมูลผู้รับ
                var billingInfo = order.getShipping()
                // Without a tax invoice the name and phone come from the shipping data, and the
                // billing and company blocks are hidden below.
                var firstName = try {
                    billingInfo.firstName
                } catch (e: Exception) {
                    ""
                }

                var lastName = try {
                    billingInfo.lastName
                } catch (e: Exception) {
                    ""
                }

                var nameTitle = try {
                    billingInfo.getNameTitle()
                } catch (e: Exception) {
                    ""
                }

                var phone = try {
                    billingInfo.phone
                } catch (e: Exception) {
                    ""
                }

                val prefixName: Array<String> = this.resources.getStringArray(R.array.prefix_name)
                nameTitle = when (nameTitle) {
                    PriceTypes.prefixName(1), prefixName[0].toString() -> {
                        prefixName[0].toString()
                    }
                    PriceTypes.prefixName(2), prefixName[1].toString() -> {
                        prefixName[1].toString()
                    }
                    PriceTypes.prefixName(3), prefixName[2].toString() -> {
                        prefixName[2].toString()
                    }
                    else -> ""
                }

                tvName?.text = "$nameTitle $firstName $lastName"
                tvPhone?.text = phone
                containerBillingAddress?.visibility = View.GONE
                containerNameCompany?.visibility = View.GONE
            }

            // A note that cannot be read falls back to empty, leaving the note field blank.
            var note: String = try {
                order.getCustomerNote()
            } catch (e: Exception) {
                ""
            }

            textInputEditTextNote?.setText(note)

            // Line items are passed as the order holds them, including any SKU-based items counted
            // as one above.
            orderItemAdapter?.setItems(order.getLineItems())

            // Whether the savings row appears depends on getSave, while the amount shown is
            // discountTotal, which becomes 0.00 if it is not numeric.
            if (order.getSave().toDouble() > 0.0) {
                containerSavingUp?.visibility = View.VISIBLE
                val discountTotal: Any = try {
                    order.discountTotal.toDouble()
                } catch (e: Exception) {
                    0.0
                }
                tvSavingUp?.let { it.text = String.format("%.2f", discountTotal) }
            } else {
                containerSavingUp?.visibility = View.GONE
            }
        }

        // Cancel reasons are requested only after the order response, so the cancel dialog has no
        // choices until acceptJson arrives.
        fetchCancelReasons()
    }

    /**
     * Used for warnings and for the offline paths in this file; it only ends the loading state and
     * re-enables the reorder button.
     */
    override fun reportWarning(tag: String) {
        hideLoadingDialog()
        enableReorderButton()

    }

    /**
     * Adding products is not offered on this screen, so this callback does nothing.
     */
    override fun onProductAdded(qty: Int, productId: String, position: Int) {}
    override fun onBackClicked() {
        onBackPressed()
    }

    /**
     * A presenter calling showLoading starts the product fetch instead of showing a dialog.
     */
    override fun showLoading() {
        fetchOrderProducts()
    }

    /**
     * Only the index is kept; the reason text is looked up again from cancelReasonData when the
     * cancel is sent.
     */
    override fun onItemChosen(index: Int, choice: String, tag: String) {
        this.selectedReasonIndex = index
    }

    /**
     * Opens the reason picker. With no reasons loaded it opens with an empty list, and its
     * "ChoiceCancelOrder" tag is what onNegativeClick later matches.
     */
    override fun showCancelReasonDialog() {
        val cancelReason: List<String> = try {
            cancelReasonData?.choice ?: throw NullPointerException()

        } catch (e: Exception) {
            ArrayList()
        }
        val title: String = getString(R.string.text_reason_cancel_order)
        val pickerDialog = ListSpinnerDialog2()
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putSerializable("item", cancelReason as Serializable)
        // Passes the last chosen index so reopening the picker keeps the previous choice selected.
        bundle.putInt("selected", selectedReasonIndex)
        bundle.putString("tag", "ChoiceCancelOrder")
        pickerDialog.arguments = bundle
        val manager = supportFragmentManager
        pickerDialog.show(manager, OrderHistoryDetailActivity::class.java.name)
    }

    /**
     * Treated like showLoading: an enabled checkout leads to loading the order's products.
     */
    override fun onCheckoutEnabled(orderItems: Boolean) {
        fetchOrderProducts()
    }

    /**
     * Failures end the loading state and unlock the reorder button without a message.
     */
    override fun reportFailure(t: Throwable) {
        hideLoadingDialog()
        enableReorderButton()

    }

    /**
     * Unlocks the reorder button before dismissing the dialog so the button is usable again as
     * soon as loading ends.
     */
    override fun hideLoading() {
        enableReorderButton()
        hideLoadingDialog()
    }

    /**
     * Stores the reason list for showCancelReasonDialog; a null response keeps the earlier list.
     */
    override fun acceptJson(response: PopupChoice?, tag: String) {
        if (response != null) {
            this.cancelReasonData = response
        }
        hideLoadingDialog()
    }

    /**
     * Every detailed error ends the loading state, but only the order fetch with the invalid-ID
     * code shows a dialog.
     */
    override fun reportDetail2(message: String, errorCode: String, tag: String) {
        enableReorderButton()
        hideLoadingDialog()
        when (tag) {
            "getOrdersApi" -> {
                if (errorCode == "woocommerce_rest_shop_order_invalid_id") {
                    // Flags the stored store for reset before prompting, so the next screens
                    // reload store data.
                    PreferenceStore(orderHistoryDetailView.getRootView().context).setResetStore(true)
                    val buttonText: String = this.resources.getString(R.string.btn_ok)
                    // The "orderfail" tag sends the user back to a fresh main screen when the
                    // dialog is closed.
                    this.showAlertDialog("orderfail", "", message, "", buttonText)
                }
            }
        }
    }

    /**
     * Called after the cancel request; the activity ends with RESULT_OK so the caller can reload
     * its order list.
     */
    override fun acceptIndex(t: OrderErrorDetails?, tag: String) {
        hideLoadingDialog()
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Weight and free-shipping data are not used on this screen.
     */
    override fun onOrderSummary(weightProd: Double, productId: String, freeShippingPrice: Double, weightList: MutableList<UnitPricingMeasure>) {

    }

    /**
     * All tagged dialog actions are handled in onNegativeClick; this callback does nothing.
     */
    override fun onPositiveClick(tag: String) {}

    /**
     * Dispatches on the dialog tag; each tag matches one showAlertDialog or picker call in this
     * file, and unknown tags do nothing.
     */
    override fun onNegativeClick(tag: String) {
        when (tag) {
            "routeLogin" -> {
                // The login screen receives this class's simple name in "AGRUMENT" and empty
                // strings in the two other extras, and is started with request code 777.
                val loginAgrument: String = OrderHistoryDetailActivity::class.simpleName!!
                val loginIntent = Intent(this, LoginActivity::class.java)
                loginIntent.putExtra("AGRUMENT", loginAgrument)
                loginIntent.putExtra("AGRUMENT2", "")
                loginIntent.putExtra("AGRUMENT3", "")
                startActivityForResult(loginIntent, 777)
            }
            "clearCart" -> {
                // After the user agrees to clear the cart, the presenter is asked to fetch orders
                // with true while the loading dialog shows.
                showLoadingDialog()
                reorderPresenter?.fetchOrders(true)
            }
            "reordered" -> {
                // Opens the cart with the stored customer ID, or an empty string if none is
                // stored.
                val sharedPreferences = getSharedPreferences("cpfreshmartcustomerid", Context.MODE_PRIVATE)!!
                val customerId = try {
                    sharedPreferences.getString("customerid", "") ?: throw NullPointerException()
                } catch (e: Exception) {
                    ""
                }
                val argumentToCart = customerId
                val intent = Intent(this, CartActivity::class.java)
                intent.putExtra("AGRUMENT", argumentToCart)
                startActivity(intent)
            }
            "ChoiceCancelOrder" -> {
                // Sends the cancel request for the loaded order with the chosen reason.
                showLoadingDialog()
                //ยกเลิกออเดอร์
                val orderId: String = try {
                    orderData?.id ?: throw NullPointerException()
                } catch (e: Exception) {
                    ""
                }

                // Reads the reason at the stored index, or uses an empty reason when no list has
                // been loaded.
                val reason: String = cancelReasonData?.choice?.get(selectedReasonIndex) ?: ""

                val body = CancelOrderRequestModel(orderId, reason)
                val apiConnection = ApiConnection(this, "cancelOrderApi")

                // The stored login token is sent with the request; an unreadable value becomes the
                // empty string.
                val sharedPreferences = getSharedPreferences("cpfreshmarttoken", Context.MODE_PRIVATE)
                val token = try {
                    sharedPreferences.getString("token", "") ?: throw NullPointerException()
                } catch (e: Exception) {
                    ""
                }

                // Offline, the request is skipped and reportWarning ends the loading state
                // instead.
                if (apiConnection.isNetworkAvailable()) {
                    // Response and error are handed to wrapper objects built with this activity,
                    // so results come back through its callbacks.
                    disposables.add(ApiServiceFactory(apiConnection.context, "https://api.shop.example/wp-json/shop/v2/", false, 0).createService().cancelOrder(
                            token,
                            body)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    ResultForwarder(apiConnection, this)::invoke,
                                    ErrorForwarder(apiConnection, this)::invoke))
                } else {
                    reportWarning(apiConnection.tag)
                }
            }
            "orderfail" -> {
                // Starts the main screen with empty or false extras.
                val argument = ""
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("AGRUMENT", argument)
                intent.putExtra("AGRUMENT2", false)
                intent.putExtra("AGRUMENT3", false)
                intent.putExtra("AGRUMENT4", false)
                // NEW_TASK together with CLEAR_TASK clears the back stack, so this screen cannot
                // be returned to.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
            "shopClose" -> {
                // Starts the delivery-method screen with this class's simple name and the same
                // back-stack clearing, so the user can pick another store.
                val deliveryAgrument: String = OrderHistoryDetailActivity::class.simpleName!!
                val deliveryIntent = Intent(this, DeliveryMethodActivity::class.java)
                deliveryIntent.putExtra("AGRUMENT4", deliveryAgrument)
                deliveryIntent.putExtra("AGRUMENT5", "")
                deliveryIntent.putExtra("AGRUMENT6", "")
                deliveryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                deliveryIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // Request code 888 is the one onActivityResult handles.
                startActivityForResult(deliveryIntent, 888)
            }
        }
    }

    /**
     * Ends the loading state and opens the delivery-method screen; its result comes back to
     * onActivityResult with code 888.
     */
    override fun onPaymentStarted() {
        hideLoadingDialog()
        enableReorderButton()
        startActivityForResult(DeliveryMethodActivity.createIntent(this, "OrderHistory"), 888)
    }

    /**
     * Payment errors reuse the "orderfail" dialog, so closing it restarts the main screen.
     */
    override fun onPaymentError(message: String) {
        enableReorderButton()
        hideLoadingDialog()
        val buttonText: String = this.resources.getString(R.string.btn_ok)
        this.showAlertDialog("orderfail", "", message, "", buttonText)
    }

    /**
     * Follows the same path as onPaymentStarted; the passed address data is not used here.
     */
    override fun onAddressSelected(dataModel: Order, shippingType: String, shippingName: String) {
        hideLoadingDialog()
        enableReorderButton()
        startActivityForResult(DeliveryMethodActivity.createIntent(this, "OrderHistory"), 888)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Disposing first stops pending requests from calling back into a destroyed activity.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Acts only on code 888 with RESULT_OK and a result whose "AGRUMENT2" is "delivery"; any other
     * result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 888 && resultCode == Activity.RESULT_OK) {
            if (data?.getStringExtra("AGRUMENT2") == "delivery") {
                // The chosen shipping data arrives as a parcelable in "AGRUMENT3"; if it is absent
                // no cart is created and the loading dialog stays until a later callback.
                selectedShippingData = data?.getParcelableExtra("AGRUMENT3")
                showLoadingDialog()
                selectedShippingData?.let { shippingPresenter?.createCart(it) }
            }
        }
    }

    /**
     * Prompts before clearing the current cart; confirming leads to the "clearCart" branch of
     * onNegativeClick.
     */
    override fun onCouponCleared() {
        enableReorderButton()
        hideLoadingDialog()
        this.showAlertDialog("clearCart", "", this.resources.getString(R.string.text_pre_order), this.resources.getString(R.string.btn_cancel), this.resources.getString(R.string.btn_ok))
    }

    /**
     * Result of ShopLookupTask: an open shop moves on to the cart check, a closed one resets the
     * stored store and prompts to choose another.
     */
    override fun onStoreAvailabilityResult(shop: Boolean, storeAvailable: StoreAvailableResponseModel?) {
        if (shop) {
            shippingPresenter?.checkHasCart()
        } else {
            PreferenceStore(this).setResetStore(true)
            this.showAlertDialog("shopClose", "", this.resources.getString(R.string.text_shop_close), "", this.resources.getString(R.string.btn_ok))
        }
    }

    override fun onLoadingFinished() {

    }


    /**
     * Undoes the progress state set by onReorderClicked by enabling the button and restoring its
     * label.
     */
    fun enableReorderButton() {
        btnReOrder.isEnabled = true
        btnReOrder.text = this.getString(R.string.btn_order_again)
    }

    /**
     * Switching the address reloads the order's products with the same request as showLoading.
     */
    override fun onSwitchAddress() {
        fetchOrderProducts()
    }


    /**
     * Logs an add-to-cart event with no parameters, then keeps the items that onCartCleared will
     * merge into the saved cart.
     */
    override fun onCartLoaded(data: MutableList<SingleProductOfStoreResponseModel>,
                              itemsInOrder: MutableList<CartProduct>) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, Bundle())

        reorderItems = itemsInOrder
        hideLoadingDialog()
        enableReorderButton()

    }

    /**
     * Merges reorderItems into the locally saved order, updates the cart badge and confirms the
     * reorder to the user.
     */
    override fun onCartCleared() {
        var qtyInOrder: Double = 0.0

        // Example: quantities 2.0 and 1.5 sum to 3.5, and the badge later shows 3 because toInt
        // drops the fraction.
        for (i in 0 until reorderItems.size) {
            qtyInOrder += reorderItems[i].quantity
        }

        val preferenceStore = PreferenceStore(this)
        // Called with null to read the saved order; the same method is called with the merged
        // order at the end.
        var json = preferenceStore.getOrSaveOrder(null)
        val cartId = preferenceStore.getCartId()
        // With no saved order or no order ID, a new summary is built from reorderItems alone and
        // given the stored cart ID.
        if (json?.orderId.isNullOrEmpty()) {
            json = CartSummary()
            for (i in 0 until reorderItems.size) {
                // Each new cart entry keeps the product ID, quantity and SKU from the reordered
                // item, with the other constructor values fixed as written.
                json.items.add(CartProduct(reorderItems[i].productId, reorderItems[i].quantity, 0.0, reorderItems[i].stockKeepingUnit, "", 20))
            }
            json.setOrderId(cartId)
        } else {
            val saveOrder = json
            if (saveOrder != null) {
                if (saveOrder.items.isNotEmpty()) {
                    for (i in 0 until reorderItems.size) {

                        var index: Int = -1
                        // Keeps the last saved item with the same product ID, so duplicates in the
                        // saved order are matched by their final entry.
                        for (j in 0 until saveOrder.items.size) {
                            if (saveOrder.items[j].productId == reorderItems[i].productId) index = j
                        }

                        if (index > -1) {
                            // A matching product takes the reordered quantity instead of adding to
                            // it; for example saved A×1 plus reordered A×3 and B×2 gives A×3 and
                            // B×2.
                            saveOrder.items[index].quantity = reorderItems[i].quantity
                        } else {
                            saveOrder.items.add(CartProduct(reorderItems[i].productId, reorderItems[i].quantity, 0.0, reorderItems[i].stockKeepingUnit, "", 20))
                        }
                    }
                } else {
                    for (i in 0 until reorderItems.size) {
                        saveOrder.items.add(CartProduct(reorderItems[i].productId, reorderItems[i].quantity, 0.0, reorderItems[i].stockKeepingUnit, "", 20))
                    }
                }
            }
        }

        // Stores the merged order.
        preferenceStore.getOrSaveOrder(json)
        try {
            // A failed badge update is ignored so the reorder still completes.
            PreferenceStore.updateBadge(PreferenceStore(orderHistoryDetailView.getRootView().context), qtyInOrder.toInt(), 0, false, 6)
        } catch (e: Exception) {
        }
        enableReorderButton()
        hideLoadingDialog()
        // The "reordered" tag opens the cart when the dialog is closed.
        this.showAlertDialog("reordered", "", this.getString(R.string.text_re_order), "", this.getString(R.string.btn_ok))
    }

    /**
     * Requests the cancel reasons; a result is delivered to acceptJson and offline goes to
     * reportWarning.
     */
    fun fetchCancelReasons() {
        val apiConnection = ApiConnection(this, "getListCancelOrderApi")

        if (apiConnection.isNetworkAvailable()) {
            // The subscriber wrappers are given this activity and the connection carrying the
            // "getListCancelOrderApi" tag.
            disposables.add(ApiServiceFactory(apiConnection.context, "https://api.shop.example/wp-json/shop/v2/", false, 0).createService().getCancelOrderReasons()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            LoginUpdateCallback(apiConnection, this)::invoke,
                            LoginFetchErrorHandler(apiConnection, this)::invoke))
        } else {
            reportWarning(apiConnection.tag)
        }
    }

    /**
     * Product subtotal for delivery orders: total minus shipping plus discount, with each
     * unreadable number taken as 0.0.
     */
    private fun setTotalPriceByDeliveryType1(order: OrderResponseModel) {
        val deliveryTotal: Double = try {
            order.getShippingTotal().toDouble()
        } catch (e: Exception) {
            0.0
        }

        val total: Double = try {
            order.getTotal().toDouble()
        } catch (e: Exception) {
            0.0
        }

        val discountTotal: Double = try {
            order.discountTotal.toDouble()
        } catch (e: Exception) {
            0.0
        }

        // Example: total 250, shipping 40 and discount 10 give 250 − 40 + 10 = 220.00.
        var price = total - deliveryTotal

        tvTotalPriceProduct?.text = String.format("%.2f", price + discountTotal)
    }

    /**
     * Product subtotal for pickup orders: total plus discount, e.g. 200 + 15 = 215.00.
     */
    private fun setTotalPriceByDeliveryType2(order: OrderResponseModel) {
        val total: Double = try {
            order.getTotal().toDouble()
        } catch (e: Exception) {
            0.0
        }
        val discountTotal: Double = try {
            order.discountTotal.toDouble()
        } catch (e: Exception) {
            0.0
        }
        tvTotalPriceProduct?.text = String.format("%.2f", total + discountTotal)
    }

    /**
     * Loads the store's product data for every line item of the loaded order; does nothing until
     * orderData, reorderPresenter and its cartApi are all set.
     */
    fun fetchOrderProducts() {

        this.orderData?.let {
            var productIds: String = ""

            // Joins product IDs with commas, e.g. items 12, 34 and 56 give "12,34,56"; an order
            // without items sends an empty string.
            for (i in 0 until it.lineItems.size) {
                productIds = if (i == 0) {
                    it.lineItems[i].productId
                } else {
                    "$productIds,${it.lineItems[i].productId}"
                }
            }

            val presenter = reorderPresenter
            if (presenter != null) {
                // The presenter receives the whole order before the fetch so it has the line items
                // when the products arrive.
                presenter.cart = it
                val interactor = presenter.cartApi
                if (interactor != null) {
                    val apiConnection = ApiConnection(interactor.context, "GetMultipleProductOfStoreApi")
                    if (apiConnection.isNetworkAvailable()) {
                        // Results go to the presenter's cartApi rather than to this activity,
                        // which hears back through the presenter's callbacks such as onCartLoaded.
                        disposables.add(ApiServiceFactory(apiConnection.context, "https://api.shop.example/wp-json/wc/v3/", false, 0).createService()
                                .getProductsByIds(apiConnection.getConsumerKey(), productIds, apiConnection.getStoreId(), apiConnection.getConsumerSecret())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        ListDispatcher(apiConnection, interactor)::invoke,
                                        ErrorForwarder2(apiConnection, interactor)::invoke))
                    } else {
                        // Offline, the presenter's cartApi gets the warning instead of this
                        // activity.
                        interactor.reportWarning(apiConnection.tag)
                    }
                }
            }
        }
    }

    /**
     * Ends the loading state and offers login, following the "routeLogin" branch when the user
     * picks the login button.
     */
    override fun onRetry() {
        hideLoadingDialog()
        enableReorderButton()
        this.showAlertDialog("routeLogin", "", this.resources.getString(R.string.text_want_login), this.resources.getString(R.string.btn_cancel), this.resources.getString(R.string.btn_login))
    }

    /**
     * Starts a reorder for a logged-in user, or asks the user to log in when no token is stored.
     */
    override fun onReorderClicked() {
        var token: String = ""
        //ถ้าไม่มี token ให้ไป login
        token = try {
            // token starts empty, so this branch runs and reads the stored token; a missing or
            // unreadable value becomes "".
            if (token.isEmpty()) {
                val sharedPreferences = getSharedPreferences("cpfreshmarttoken", Context.MODE_PRIVATE)!!
                sharedPreferences.getString("token", "") ?: throw NullPointerException()
            } else {
                val sharedPreferences = getSharedPreferences("cpfreshmarttoken", Context.MODE_PRIVATE)!!
                val editor: SharedPreferences.Editor = sharedPreferences.edit()
                editor.putString("token", token)
                editor.commit()
                ""
            }
        } catch (e: Exception) {
            ""
        }

        if (token.isNotEmpty()) {
            this.orderData?.let {
                var storeId: String = ""
                // Uses the last cpfm_store_id entry; a null value becomes the empty string.
                for (i in 0 until it.metaData.size) {
                    if (it.metaData[i].key == "cpfm_store_id") {
                        storeId = try {
                            it.metaData[i].value as String? ?: throw NullPointerException()
                        } catch (e: Exception) {
                            ""
                        }
                    }
                }

                // The button shows progress and stays disabled until a callback calls
                // enableReorderButton.
                btnReOrder.showProgress(ProgressStyleWhite(R.string.text_re_ordering))
                btnReOrder?.isEnabled = false
                // Starts the shop lookup; the answer arrives in onStoreAvailabilityResult.
                ShopLookupTask(storeId, this, orderHistoryDetailView.getRootView().rootView, this)
            }

        } else {
            this.showAlertDialog("routeLogin", "", this.resources.getString(R.string.text_want_login), this.resources.getString(R.string.btn_cancel), this.resources.getString(R.string.btn_login))
        }
    }


    /**
     * Shows a confirm dialog whose tag selects the onNegativeClick branch that runs when the user
     * acts on it; an empty button text is passed where only one button is wanted.
     */
    fun showAlertDialog(tag: String, title: String, message: String, button1: String, button2: String) {
        // Showing a dialog fragment on a finishing or destroyed activity can fail, so the dialog
        // is dropped in that case.
        if (isFinishing || isDestroyed) {
            return
        } else {
            val manager = supportFragmentManager
            val dialog = ConfirmDialog.newInstance(
                    title,
                    message,
                    button1,
                    button2,
                    tag)
            dialog.show(manager, OrderHistoryDetailActivity::class.java.name)
        }
    }
}
