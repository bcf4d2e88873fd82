/*
 * Shows a placed order's summary. Once the map is ready, the order id kept in shared preferences
 * is fetched through ApiConnection, and acceptKernel fills the screen from the returned
 * OrderResponseModel, pins a location on the map and clears the session. Failure callbacks only
 * close the progress dialog, except two error codes that also clear the session and open a confirm
 * dialog. Back press, retry, refresh and resuming after the external page all run a store lookup
 * whose result opens MainActivity on a fresh task stack. The error dialog opens MainActivity
 * directly. The loaded order stays in a field so the lookup and its result handler can read its
 * store id, items and address.
 */
package com.priravio.cpfreshmart.controller.summary

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiConnection
import app.callback.KernelSink
import app.coupon3.ConfirmDialog
import app.coupon3.ProgressDialog
import app.image.DateFormatHelper
import app.image.PreferenceStore
import app.image.recordOrderItems
import app.image.saveShippingAddress
import app.image.saveStoreId
import app.locale2.LocaleActivity
import app.model3.CouponLine
import app.model3.OrderResponseModel
import app.model3.StoreAvailableResponseModel
import shop.ShopLookupListener
import shop.ShopLookupTask
import app.cart3.CouponAdapter as DiscountCouponAdapter
import app.summary.OrderSummaryAdapter
import app.summaryview.SummaryView
import app.summaryview.SummaryViewImpl
import types.PriceTypes
import com.priravio.cpfreshmart.R
import com.priravio.cpfreshmart.controller.main.MainActivity
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputEditText

/**
 * Serves as the listener for the summary view, the order fetch, the confirm dialog, the map and
 * the store lookup, so each of their results comes back to a method of this activity.
 */
class SummaryActivity : LocaleActivity(), SummaryView.ItemClickListener, KernelSink,
    ConfirmDialog.ConfirmDialogListener, com.google.android.gms.maps.OnMapReadyCallback, ShopLookupListener {

    /**
     * Created in onCreate and filled with the order's line items at the end of acceptKernel.
     */
    private var orderAdapter: OrderSummaryAdapter? = null
    /**
     * Holds only the coupon lines that are not delivery coupons, which acceptKernel filters before
     * handing them over.
     */
    private var couponAdapter: DiscountCouponAdapter? = null

    /**
     * One progress dialog is shared by every load path, so each callback dismisses it only while
     * it is showing, and each show path checks that the activity is not finishing or destroyed.
     */
    private var dialog: ProgressDialog? = null

    private lateinit var summaryView: SummaryView
    /**
     * Set in onMapReady before the order request starts, so by the time acceptKernel places a pin
     * the map is normally present; the calls on it stay null-safe anyway.
     */
    private var googleMap: com.google.android.gms.maps.GoogleMap? = null
    /**
     * Assigned only when acceptKernel gets a non-null response; while it is null, loadStoreData
     * sends an empty store id and onStoreAvailabilityResult passes null to the save helpers.
     */
    private var order: OrderResponseModel? = null
    /**
     * Set when the external register page is opened; onResume checks it to reload store data, and
     * nothing in this class sets it back to false.
     */
    private var isReturnToApp: Boolean = false

    /**
     * Fills the whole summary from one order response, and a null response changes nothing. The
     * coupon loop has to run before the metadata loop because it sets discount, which decides
     * whether delivery is shown as free. The method reads metadata values with `as String`, so a
     * non-string value under any key it reads throws ClassCastException. It ends by loading the
     * line items, closing the dialog and clearing the session with false.
     */
    @SuppressLint("WrongConstant", "SetTextI18n")
    override fun acceptKernel(response: OrderResponseModel?) {
        // Becomes 1 when any coupon carries the delivery type, and stays 0 otherwise.
        var discount = 0
        if (response != null) {
            order = response
            com.facebook.appevents.AppEventsLogger.newLogger(summaryView.getRootView().context).logEvent("Purchased")
            val orderNumber = findViewById<TextView>(R.id.tvOrderNumber)
            orderNumber.text = response.id
            //num items
            var numItems = 0
            // A line whose SKU equals PriceTypes.priceTypeName(1) counts as one item whatever its
            // quantity, and other lines add their quantity. For example, such a line with quantity
            // 3 plus an ordinary line with quantity 2 gives 1 + 2 = 3.
            for (i in response.lineItems.indices){
                if(response.lineItems[i].stockKeepingUnit == PriceTypes.priceTypeName(1)){
                    ++numItems
                }else{
                    numItems += response.lineItems[i].quantity.toInt()
                }
            }
            val amountOrder = findViewById<TextView>(R.id.tvAmountOrder)
            amountOrder.text = numItems.toString()

            // couponLines must be non-null here, because `!!` throws NullPointerException on null;
            // an empty list hides the coupon list instead.
            if (response.couponLines!!.isNotEmpty()) {
                val recyclerView = findViewById<RecyclerView>(R.id.recyclerViewDiscountCoupon)
                recyclerView.visibility = View.VISIBLE

                val couponLines = ArrayList<CouponLine>()
                // For each coupon, the metadata is scanned for type_coupon_select; the value
                // delivery marks the whole order as having a delivery discount and keeps that
                // coupon out of the displayed list.
                for(p in response.couponLines!!.indices){
                    val couponLine = response.couponLines!![p]
                    var delivery = false
                    for (ct in couponLine.metaData.indices){
                        if(couponLine.metaData[ct].key == "type_coupon_select"){
                            if(couponLine.metaData[ct].value == "delivery"){
                                discount = 1
                                delivery = true
                                break
                            }
                        }

                    }
                    if (!delivery){
                        couponLines.add(couponLine)
                    }
                }
                // The adapter's list is replaced and redrawn in full, so coupons shown by an
                // earlier call do not remain.
                couponAdapter?.let {
                    it.items = couponLines
                    it.notifyDataSetChanged()
                }
            } else {
                val recyclerView = findViewById<RecyclerView>(R.id.recyclerViewDiscountCoupon)
                recyclerView.visibility = View.GONE
            }

            // When converting the total to a double throws, the raw total is shown as it is
            // instead.
            try {
                val totalPrice = findViewById<TextView>(R.id.tvTotalPrice)
                totalPrice.text = String.format("%.2f", response.total.toDouble())

            }catch (e:Exception){
                val totalPrice = findViewById<AppCompatTextView>(R.id.tvTotalPrice)
                totalPrice.text = response.total
            }

            var deliveryTimeStart = ""
            var deliveryTimeEnd = ""
            var deliveryMethod = ""
            var statusTaxReceipt = ""
            var taxCompanyType = ""
            var taxBranchText: String = ""

            // One pass over the metadata handles the delivery type, the delivery time range and
            // the payment type, whatever order the keys come in.
            for (i in response.metaData.indices){
                if (response.metaData[i].key == "cpfm_delivery_type"){
                    deliveryMethod = response.metaData[i].value as String
                    // deliveryTypeName(1) is treated as home delivery and deliveryTypeName(2) as
                    // store pickup; any other value leaves those views as the layout defines them.
                    if (deliveryMethod == PriceTypes.deliveryTypeName(1)){
                        val tvDeliveryMethod = findViewById<TextView>(R.id.tvDeliveryMethod)
                        tvDeliveryMethod.text = resources.getString(R.string.delivery_method_text_delivery)
                        val tvPickUp = findViewById<TextView>(R.id.tvPickUp)
                        tvPickUp.visibility = View.GONE

                        // A shipping total that cannot be parsed counts as 0.0, which sends the
                        // code to the free-delivery layout below.
                        val shippingCostNormal = try {
                            response.shippingTotal.toDouble()
                        } catch (_: Exception) {
                            0.0
                        }

                        // The normal cost is shown only when no delivery coupon was found and
                        // shipping is positive. For example, discount 0 and shipping 60 shows
                        // 60.00, while a delivery coupon or shipping 0 shows the free layout.
                        if (discount == 0 && shippingCostNormal > 0.0) {
                            findViewById<LinearLayout>(R.id.containerDeliveryCostFree).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.containerDeliveryCostPriceNormal).visibility = View.VISIBLE
                            val tvDeliveryCostNormal = findViewById<AppCompatTextView>(R.id.tvDeliveryCostNormal)
                            tvDeliveryCostNormal.text = String.format("%.2f", shippingCostNormal)
                        } else {
                            // Free delivery: hide normal cost layout and show free delivery text/label
                            findViewById<LinearLayout>(R.id.containerDeliveryCostFree).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.containerDeliveryCostPriceNormal).visibility = View.GONE

                            val tvDeliveryCostFree = findViewById<AppCompatTextView>(R.id.tvDeliveryCostFree)
                            // The free label always reads the baht symbol followed by 60.00, drawn
                            // with a strike-through, and its title turns green.
                            tvDeliveryCostFree.text = buildString {
                                append(getString(R.string.text_baht_symbol))
                                append(' ')
                                append(String.format("%.2f", 60.0))
                            }
                            val tv = findViewById<TextView>(R.id.tvDeliveryCostFree)
                            tv.paintFlags = tv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            val tvTitle = findViewById<TextView>(R.id.tvTitleDeliveryCostFree)
                            tvTitle.setTextColor(getColor(R.color.colorTextGreen))
                        }
                        val tvTotalPriceProduct = findViewById<AppCompatTextView>(R.id.tvTotalPriceProduct)
                        // Product subtotal is total minus shipping plus coupon discount. For
                        // example, 250 - 60 + 20 = 210. Shipping uses the value parsed above,
                        // with its fallback.
                        val totalProduct = (response.total.toDouble() - shippingCostNormal) + response.discountCouponTotal.toDouble()
                        tvTotalPriceProduct.text = String.format("%.2f", totalProduct)
                    }else if(deliveryMethod == PriceTypes.deliveryTypeName(2)){
                        val tvDeliveryMethod = findViewById<TextView>(R.id.tvDeliveryMethod)
                        tvDeliveryMethod.text = resources.getString(R.string.delivery_method_text_pickup_at_shop)
                        val tvPickUp = findViewById<TextView>(R.id.tvPickUp)
                        tvPickUp.visibility = View.VISIBLE

                        findViewById<LinearLayout>(R.id.containerDeliveryCostFree).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.containerDeliveryCostPriceNormal).visibility = View.GONE
                        val tvDeliveryCostFree = findViewById<TextView>(R.id.tvDeliveryCostFree)
                        tvDeliveryCostFree.text = ""
                        val tvTitle = findViewById<TextView>(R.id.tvTitleDeliveryCostFree)
                        tvTitle.setTextColor(getColor(R.color.colorGrayLight1))
                        val tvTotalPriceProduct = findViewById<AppCompatTextView>(R.id.tvTotalPriceProduct)
                        // Pickup has no shipping to subtract, so the product subtotal is the total
                        // plus the coupon discount. For example, 200 + 20 = 220.
                        tvTotalPriceProduct.text = String.format("%.2f", response.total.toDouble() + response.discountCouponTotal.toDouble())
                    }
                }

                //Delivery time
                if (response.metaData[i].key == "delivery_time_start"){
                    // These strings stay empty when a key is missing, and DateFormatHelper
                    // receives them as they are further down.
                    deliveryTimeStart = response.metaData[i].value as String
                }
                if (response.metaData[i].key == "delivery_time_end"){
                    deliveryTimeEnd = response.metaData[i].value as String
                }

                if (response.metaData[i].key == "payment_select"){
                    val payment =  response.metaData[i].value as String
                    // Only the three known payment type names change the icon and label; any other
                    // value leaves both as the layout defines them.
                    when (payment) {
                        PriceTypes.paymentTypeName(3) -> {
                            val imageView = findViewById<AppCompatImageView>(R.id.imgPayment)
                            imageView.setImageDrawable(getDrawable(R.drawable.icon_truewallet))
                            val tvType = findViewById<AppCompatTextView>(R.id.tvPaymentType)
                            tvType.text = getString(R.string.payment_text_true_wallet)
                        }
                        PriceTypes.paymentTypeName(2) -> {
                            val imageView = findViewById<AppCompatImageView>(R.id.imgPayment)
                            imageView.setImageDrawable(getDrawable(R.drawable.icon_credit_card))
                            val tvType = findViewById<AppCompatTextView>(R.id.tvPaymentType)
                            tvType.text = getString(R.string.payment_text_credit_card)
                        }
                        PriceTypes.paymentTypeName(1) -> {
                            val imageView = findViewById<AppCompatImageView>(R.id.imgPayment)
                            imageView.setImageDrawable(getDrawable(R.drawable.cash))
                            val tvType = findViewById<AppCompatTextView>(R.id.tvPaymentType)
                            tvType.text = getString(R.string.payment_text_pay_destination)
                        }
                    }
                }
            }

            // Home delivery pins the customer's door coordinates, while pickup pins the store's
            // coordinates from other metadata keys. Each lookup takes the first matching key.
            if (deliveryMethod == PriceTypes.deliveryTypeName(1)){
                var latStorePin = ""
                for (i in response.metaData.indices){
                    if (response.metaData[i].key == "cpfm_delivery_to_your_door_lat"){
                        latStorePin = response.metaData[i].value as String
                        break
                    }
                }
                var lngStorePin = ""
                for (i in response.metaData.indices){
                    if (response.metaData[i].key == "cpfm_delivery_to_your_door_lng"){
                        lngStorePin = response.metaData[i].value as String
                        break
                    }
                }

                // A missing or unparsable coordinate becomes 0.0, so a missing pair puts the pin
                // at latitude 0, longitude 0.
                val latitudeStore =  try {
                    latStorePin.toDouble()
                }catch (e:Exception){
                    0.0
                }

                val longitudeStore =  try {
                    lngStorePin.toDouble()
                }catch (e:Exception){
                    0.0
                }

                val pinStore = LatLng(latitudeStore, longitudeStore)

                val marker = googleMap?.addMarker(
                    com.google.android.gms.maps.model.MarkerOptions().apply {
                        position(pinStore)
                    }
                )
                marker?.setIcon(
                    o3.c_2(0).d(this, R.drawable.ic_shop_pin_no_sign_in)
                )

                // The camera jumps to the pin at zoom level 16 without animation.
                val cameraUpdatePin: com.google.android.gms.maps.CameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(pinStore, 16F)
                googleMap?.moveCamera(cameraUpdatePin)

            }else if(deliveryMethod == PriceTypes.deliveryTypeName(2)){
                // Same steps as the delivery branch, but with the store address coordinate keys
                // and the store pin icon.
                var latStorePin = ""
                for (i in response.metaData.indices){
                    if (response.metaData[i].key == "cpfm_store_addr2_lat"){
                        latStorePin = response.metaData[i].value as String
                        break
                    }
                }
                var lngStorePin = ""
                for (i in response.metaData.indices){
                    if (response.metaData[i].key == "cpfm_store_addr2_lng"){
                        lngStorePin = response.metaData[i].value as String
                        break
                    }
                }

                val latitudeStore =  try {
                    latStorePin.toDouble()
                }catch (e:Exception){
                    0.0
                }

                val longitudeStore =  try {
                    lngStorePin.toDouble()
                }catch (e:Exception){
                    0.0
                }

                val pinStore = LatLng(latitudeStore, longitudeStore)
                val marker = googleMap?.addMarker(
                    com.google.android.gms.maps.model.MarkerOptions().apply {
                        position(pinStore)
                    }
                )
                marker?.setIcon(
                    o3.c_2(0).d(this, R.drawable.ic_store_02)
                )

                val cameraUpdatePin: com.google.android.gms.maps.CameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(pinStore, 16F)
                googleMap?.moveCamera(cameraUpdatePin)
            }

            // The savings row appears only for a positive coupon discount; discountCouponTotal
            // must parse as a number, or this throws.
            if (response.discountCouponTotal.toDouble()>0.0){
                findViewById<LinearLayout>(R.id.containerSavingUp).visibility = View.VISIBLE
                val tvSavingUp = findViewById<AppCompatTextView>(R.id.tvSavingUp)
                tvSavingUp.text = String.format("%.2f", response.discountCouponTotal.toDouble())
            }else{
                val containerSavingUp = findViewById<LinearLayout>(R.id.containerSavingUp)
                containerSavingUp.visibility = View.GONE
            }

            val dateTimeFormatter = DateFormatHelper()
            val dateTime = dateTimeFormatter.formatTimeRange(deliveryTimeStart, deliveryTimeEnd, this)
            val tvDeliveryDateTime = findViewById<AppCompatTextView>(R.id.tvDeliveryDateTime)
            tvDeliveryDateTime.text = buildString {
                append(getString(R.string.text_delivery_date_time))
                append(' ')
                append(dateTime)
            }

            // A value of "1" under status_tax_receipt turns on the billing section further down; a
            // missing key leaves it empty, which hides that section.
            for (i in response.metaData.indices){
                if (response.metaData[i].key == "status_tax_receipt"){
                    statusTaxReceipt = response.metaData[i].value as String
                    break
                }
            }

            //get prefix name
            val prefixListName = resources.getStringArray(R.array.prefix_name)
            var nameTitle = ""
            if (response.shipping.nameTitle == PriceTypes.prefixName(1) || response.shipping.nameTitle == prefixListName[0].toString()){
                nameTitle = prefixListName[0].toString()
            }else if(response.shipping.nameTitle == PriceTypes.prefixName(2) || response.shipping.nameTitle == prefixListName[1].toString()){
                nameTitle = prefixListName[1].toString()
            }else if(response.shipping.nameTitle == PriceTypes.prefixName(3) || response.shipping.nameTitle == prefixListName[2].toString()){
                nameTitle = prefixListName[2].toString()
            }
            val tvName = findViewById<TextView>(R.id.tvName)
            tvName.text = "$nameTitle ${response.shipping.firstName} ${response.shipping.lastName}"
            val tvPhone = findViewById<TextView>(R.id.tvPhone)
            tvPhone.text = response.shipping.phone

            // The billing block repeats the same title matching for the billing name and then
            // picks company or personal data depending on whether billingCompany is empty.
            if (statusTaxReceipt.isNotEmpty() && statusTaxReceipt == "1"){
                val containerBillingAddress = findViewById<LinearLayout>(R.id.containerBillingAddress)
                containerBillingAddress.visibility = View.VISIBLE

                //get prefix name
                val prefixListNameTaxInvoice = resources.getStringArray(R.array.prefix_name)
                var nameTitleTaxInvoice = ""
                if (response.billing.billingNameTitle == PriceTypes.prefixName(1) || response.billing.billingNameTitle == prefixListNameTaxInvoice[0].toString()){
                    nameTitleTaxInvoice = prefixListNameTaxInvoice[0].toString()
                }else if(response.billing.billingNameTitle == PriceTypes.prefixName(2) || response.billing.billingNameTitle == prefixListNameTaxInvoice[1].toString()){
                    nameTitleTaxInvoice = prefixListNameTaxInvoice[1].toString()
                }else if(response.billing.billingNameTitle == PriceTypes.prefixName(3) || response.billing.billingNameTitle == prefixListNameTaxInvoice[2].toString()){
                    nameTitleTaxInvoice = prefixListNameTaxInvoice[2].toString()
                }
                // The tax id row is shown only when a tax id is present.
                if (response.billing.billingTaxId.isNotEmpty()){
                    findViewById<LinearLayout>(R.id.containerTaxId).visibility = View.VISIBLE
                    val tvTaxId = findViewById<TextView>(R.id.tvTaxId)
                    tvTaxId.text = response.billing.billingTaxId
                }else{
                    val containerTaxId = findViewById<LinearLayout>(R.id.containerTaxId)
                    containerTaxId.visibility = View.GONE
                }

                if (response.billing.billingCompany.isNotEmpty()){
                    //Tax Invoice Company
                    val tvTaxType = findViewById<TextView>(R.id.tvTaxType)
                    tvTaxType.text = resources.getString(R.string.delivery_text_tax_invoice_company_data)

                    findViewById<LinearLayout>(R.id.containerTaxName).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.containerNameCompany).visibility = View.VISIBLE
                    val tvTitleAddressCompany = findViewById<AppCompatTextView>(R.id.tvTitleAddressCompany)
                    tvTitleAddressCompany.text = getString(R.string.text_address_company)

                    for (g in response.metaData.indices){
                        if (response.metaData[g].key == "_billing_tax_company_type"){
                            taxCompanyType = response.metaData[g].value as String
                            break
                        }
                    }

                    val tvNameCompany = findViewById<AppCompatTextView>(R.id.tvNameCompany)
                    val nameCompany = StringBuilder()
                    // companyTypeName(2) uses the branch text from metadata, and any other type
                    // uses the head-company string. For example, company ABC with branch text
                    // 00001 gives "ABC (00001)".
                    if(taxCompanyType == PriceTypes.companyTypeName(2)){
                        for (g in response.metaData.indices){
                            if (response.metaData[g].key == "_billing_tax_branch_text"){
                                taxBranchText = response.metaData[g].value as String
                                break
                            }
                        }

                        nameCompany.append(response.billing.billingCompany)
                        nameCompany.append(" (")
                    }else{
                        //default
                        nameCompany.append(response.billing.billingCompany)
                        nameCompany.append(" (")
                        taxBranchText = getString(R.string.text_head_company)
                    }

                    // taxBranchText stays empty when companyTypeName(2) is set but the branch key
                    // is missing, which gives "ABC ()".
                    tvNameCompany.text = nameCompany.append(taxBranchText).append(')').toString()
                }else{
                    //Tax Invoice Personal data
                    val tvTaxType = findViewById<TextView>(R.id.tvTaxType)
                    tvTaxType.text = resources.getString(R.string.delivery_text_tax_invoice_person_data)

                    findViewById<LinearLayout>(R.id.containerNameCompany).visibility = View.GONE
                    val tvTitleAddressCompany = findViewById<AppCompatTextView>(R.id.tvTitleAddressCompany)
                    tvTitleAddressCompany.text = getString(R.string.text_address_personal)

                    findViewById<LinearLayout>(R.id.containerTaxName).visibility = View.VISIBLE
                    val tvTaxName = findViewById<AppCompatTextView>(R.id.tvTaxName)
                    // The personal tax name is title, first name and last name joined by single
                    // spaces.
                    tvTaxName.text = StringBuilder().apply {
                        append(nameTitleTaxInvoice)
                        append(' ')
                        append(response.billing.billingFirstName)
                        append(' ')
                        append(response.billing.billingLastName)
                    }.toString()
                }

                // The billing parts are joined with single spaces in a fixed order, and empty
                // parts leave adjacent spaces.
                val billingAddress = "${response.billing.billingAddress1} ${response.billing.billingAddress2} ${response.billing.billingCity} ${response.billing.billingState} ${response.billing.billingCountry} ${response.billing.billingPostcode}"
                if(billingAddress.isNotEmpty()){
                    findViewById<LinearLayout>(R.id.containerAddressCompany).visibility = View.VISIBLE
                    val tvAddressCompany = findViewById<AppCompatTextView>(R.id.tvAddressCompany)
                    tvAddressCompany.text = billingAddress
                }else{
                    val containerAddressCompany = findViewById<LinearLayout>(R.id.containerAddressCompany)
                    containerAddressCompany.visibility = View.GONE
                }
            }else{
                val containerBillingAddress = findViewById<LinearLayout>(R.id.containerBillingAddress)
                containerBillingAddress.visibility = View.GONE
            }

            //shipping address
            val addressDelivery = "${response.shipping.company} ${response.shipping.houseNo} " +
                    "${response.shipping.address1} ${response.shipping.address2} " +
                    "${response.shipping.city} ${response.shipping.state} ${response.shipping.country} ${response.shipping.postcode}"
            val tvNameAddress = findViewById<TextView>(R.id.tvNameAddress)
            tvNameAddress.text = addressDelivery

            val textInputEditTextNote = findViewById<TextInputEditText>(R.id.textInputEditTextNote)
            textInputEditTextNote.setText(response.customerNote)
            // The order list is filled last, after the header views, from the same response.
            orderAdapter?.setItems(response.lineItems)

            if (dialog?.isDialogShowing == true) {
                dialog?.dismiss()
            }

            // The session is cleared with false on success, while the error codes in reportDetail2
            // clear it with true.
            PreferenceStore(this).clearSession(false)


        }
    }

    /**
     * A transport failure only closes the progress dialog; the screen keeps whatever it already
     * shows.
     */
    override fun reportFailure(t : Throwable) {
        if (dialog?.isDialogShowing == true) {
            dialog?.dismiss()
        }
    }

    /**
     * Every error closes the dialog. Only these two codes also clear the session with true and
     * open the error dialog, whose tag onNegativeClick handles.
     */
    override fun reportDetail2(message: String, code: String, tag: String) {
        if (dialog?.isDialogShowing == true) {
            dialog?.dismiss()
        }

        when (code) {
            "woocommerce_rest_shop_order_invalid_id" -> {
                PreferenceStore(this).clearSession(true)
                showCartError(message = message)
            }
            "item_and_order_type_mismatch" -> {
                PreferenceStore(this).clearSession(true)
                showCartError(message = message)
            }
        }
    }

    /**
     * A warning only closes the progress dialog.
     */
    override fun reportWarning(tag: String) {
        if (dialog?.isDialogShowing == true) {
            dialog?.dismiss()
        }
    }

    /**
     * The flag is set before the page opens in an external viewer, so when the user comes back,
     * onResume reloads store data.
     */
    override fun openClubcardRegister() {
        isReturnToApp = true
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://clubcardregister.tescolotus.com/")
            )
        )
    }

    /**
     * Builds the view, sets up both lists and the progress dialog, and then asks for the map. The
     * order request starts in onMapReady, so the map field is filled before any order data
     * arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        summaryView = SummaryViewImpl(layoutInflater)
        setContentView(summaryView.getRootView())
        //status bar
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val actionBar = supportActionBar
        // The toolbar shows no home button and no title.
        actionBar?.setDisplayHomeAsUpEnabled(false)
        actionBar?.setDisplayShowHomeEnabled(false)
        actionBar?.setDisplayShowTitleEnabled(false)

        // simpleName is non-null for this named class, so `!!` holds here.
        dialog = ProgressDialog.newInstance(resources.getString(R.string.text_loading), SummaryActivity::class.simpleName!!)

        findViewById<RecyclerView>(R.id.recyclerViewOrder).layoutManager =
            LinearLayoutManager(
                this@SummaryActivity,
                RecyclerView.VERTICAL,
                false
            )

        val dividerItemDecoration = DividerItemDecoration(this, RecyclerView.VERTICAL)
        findViewById<RecyclerView>(R.id.recyclerViewOrder).addItemDecoration(dividerItemDecoration)
        // Nested scrolling is turned off, so the list does not handle its own scroll gestures.
        findViewById<RecyclerView>(R.id.recyclerViewOrder).isNestedScrollingEnabled = false

        orderAdapter = OrderSummaryAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerViewOrder).adapter = orderAdapter

        findViewById<RecyclerView>(R.id.recyclerViewDiscountCoupon).layoutManager =
            LinearLayoutManager(this@SummaryActivity, RecyclerView.VERTICAL, false)

        couponAdapter = DiscountCouponAdapter(this@SummaryActivity)
        findViewById<RecyclerView>(R.id.recyclerViewDiscountCoupon).adapter = couponAdapter

        val manager = supportFragmentManager
        val dialogName: String = SummaryActivity::class.java.name
        // A dialog that is already showing is dismissed and shown again, so only one copy is on
        // screen. The finishing and destroyed checks keep the fragment transaction from running on
        // a dying activity.
        if (dialog?.isDialogShowing == false) {
            if (!isFinishing && !isDestroyed) {
                dialog?.show(manager, dialogName)
            }

        } else if (dialog?.isDialogShowing == true) {
            dialog?.dismiss()
            if (!isFinishing && !isDestroyed) {
                dialog?.show(manager, dialogName)
            }

        }

        // The cast requires the layout to hold a SupportMapFragment with this id, or it throws
        // ClassCastException.
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.fragmentMapContainer) as SupportMapFragment
        mapFragment.getMapAsync(this@SummaryActivity)

        summaryView.setListener(this)

    }

    /**
     * Stores the map and then starts the order request, so the pin code in acceptKernel has a map
     * to draw on.
     */
    override fun onMapReady(googleMap: com.google.android.gms.maps.GoogleMap?) {
        this.googleMap = googleMap
        val apiConnection = ApiConnection(this, "getOrdersApi")
        val rootView = summaryView.getRootView()
        var orderId = ""
        // order id kept in shared preferences
        val sharedPreferences: SharedPreferences = getSharedPreferences("cpfreshmartorderId", 0)
        try {
            orderId = sharedPreferences.getString("orderId", "")!!
        } catch (ignored: Exception) {}
        apiConnection.getOrders(rootView, this, orderId)
    }

    /**
     * Shows the error only while the activity is alive. The tag carterror lets onNegativeClick
     * recognise this dialog.
     */
    fun showCartError(message: String) {
        if (!isFinishing && !isDestroyed) {
            val confirmDialog = ConfirmDialog.newInstance(
                "",
                message,
                "",
                getString(R.string.btn_ok),
                "carterror"
            )
            confirmDialog.show(supportFragmentManager, SummaryActivity::class.java.name)
        }
    }

    /**
     * The confirm dialog's positive button has no action here.
     */
    override fun onPositiveClick(tag: String) {

    }

    /**
     * Retry, refresh and back press all run the same store lookup.
     */
    override fun onRetry() {
        loadStoreData()
    }
    @SuppressLint("WrongConstant")
    override fun onNegativeClick(tag: String) {
        // For carterror this goes straight to MainActivity without a store lookup. 0x16 and 4 is
        // 4, which is not 0x10, so chooseOrderType is empty. 0x16 and 2 is 2, so reorder is true.
        // 0x16 and 8 is 0, so resetStore is true.
        when (tag) {
            "carterror" -> {
                if (dialog?.isDialogShowing == true) {
                    dialog?.dismiss()
                }
                val chooseOrderType: String = when (0x16 and 4) {
                    0x00000010 -> ""
                    else -> ""
                }
                val reorder: Boolean = 0x16 and 2 != 0
                val resetStore: Boolean = 0x16 and 8 == 0

                val intent = MainActivity.intentFactory.createIntent(
                    this@SummaryActivity,
                    chooseOrderType,
                    reorder,
                    resetStore,
                    false
                )
                // NEW_TASK with CLEAR_TOP removes the activities above MainActivity, this one
                // included, from the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        }
    }

    @SuppressLint("WrongConstant")
    override fun onStoreAvailabilityResult(update: Boolean, storeDetail: StoreAvailableResponseModel?) {
        if (dialog?.isDialogShowing == true) {
            dialog?.dismiss()
        }
        var chooseOrderType = ""
        var reorder = false
        var resetStore = true
        if (update){
            recordOrderItems(this, order)
            saveShippingAddress(this, order)
            saveStoreId(this, order)
            chooseOrderType = ""
            reorder = 0x1e and 2 != 0
            resetStore = 0x1e and 8 == 0
        }else{
            chooseOrderType = when (0x16 and 4) {
                0x00000010 -> ""
                else -> ""
            }
            reorder = 0x16 and 2 != 0
            resetStore = 0x16 and 8 == 0
        }

        val intent = MainActivity.intentFactory.createIntent(
            this@SummaryActivity,
            chooseOrderType,
            reorder,
            resetStore,
            false
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Shows the progress dialog and passes the order's store id to ShopLookupTask, with this
     * activity as its ShopLookupListener; onStoreAvailabilityResult then decides how MainActivity
     * opens.
     */
    private fun loadStoreData() {
        val manager = supportFragmentManager
        val dialogName: String = SummaryActivity::class.java.name
        if (dialog?.isDialogShowing == false) {
            if (!isFinishing && !isDestroyed) {
                dialog?.show(manager, dialogName)
            }

        } else if (dialog?.isDialogShowing == true) {
            dialog?.dismiss()
            if (!isFinishing && !isDestroyed) {
                dialog?.show(manager, dialogName)
            }

        }
        var storeId = ""
        // The store id is the first cpfm_store_id entry. A missing order, a missing key or a
        // non-string value leaves it empty.
        order?.let {
            //find store id
            for (i in it.metaData.indices){
                if(it.metaData[i].key == "cpfm_store_id"){
                    try {
                        storeId = it.metaData[i].value as String
                    }catch (ignored:Exception){}
                    break
                }
            }
        }
        val rootView = summaryView.getRootView()
        ShopLookupTask(storeId, this@SummaryActivity,
            rootView, this@SummaryActivity
        )
    }

    override fun onRefresh() {
        loadStoreData()
    }

    /**
     * super is not called, so back press does not close the screen by itself; leaving happens only
     * when the lookup result opens MainActivity with CLEAR_TOP.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        loadStoreData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

    }
    /**
     * After the external register page was opened once, every later resume runs the store lookup
     * again.
     */
    override fun onResume() {
        super.onResume()
        if (isReturnToApp) loadStoreData()
    }


}
