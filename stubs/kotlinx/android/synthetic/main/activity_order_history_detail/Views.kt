// Stand-in for the kotlin-android-extensions synthetic view properties of layout activity_order_history_detail.
package kotlinx.android.synthetic.main.activity_order_history_detail

import android.app.Activity
import com.priravio.cpfreshmart.R

/**
 * Each property runs findViewById again on every read, where the plugin caches found views per
 * activity. When the shown layout lacks the id, the !! throws NullPointerException, where the
 * plugin's property gives null.
 */
val Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
val Activity.btnBack: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.btnBack)!!
val Activity.tvOrderNumber: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvOrderNumber)!!
val Activity.containerStatusOrder: androidx.cardview.widget.CardView get() = findViewById<androidx.cardview.widget.CardView>(R.id.containerStatusOrder)!!
val Activity.tvStatusOrder: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvStatusOrder)!!
val Activity.tvDateTime: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvDateTime)!!
val Activity.imgDeliveryType: androidx.appcompat.widget.AppCompatImageView get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.imgDeliveryType)!!
val Activity.tvDeliveryType: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvDeliveryType)!!
val Activity.containerDeliveryAddress: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.containerDeliveryAddress)!!
val Activity.tvName: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvName)!!
val Activity.tvPhone: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvPhone)!!
val Activity.tvDeliveryDestination: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvDeliveryDestination)!!
val Activity.tvDeliveryShop: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvDeliveryShop)!!
val Activity.tvPickUp: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvPickUp)!!
val Activity.tvDeliveryDateTime: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvDeliveryDateTime)!!
val Activity.containerBillingAddress: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.containerBillingAddress)!!
val Activity.tvTaxType: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvTaxType)!!
val Activity.containerNameCompany: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.containerNameCompany)!!
val Activity.tvNameCompany: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvNameCompany)!!
val Activity.containerTaxId: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.containerTaxId)!!
val Activity.tvTaxId: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvTaxId)!!
val Activity.containerAddressCompany: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.containerAddressCompany)!!
val Activity.tvTitleAddressCompany: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvTitleAddressCompany)!!
val Activity.tvAddressCompany: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvAddressCompany)!!
val Activity.recyclerViewOrder: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewOrder)!!
val Activity.recyclerViewDiscountCoupon: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewDiscountCoupon)!!
val Activity.tvAmountOrder: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvAmountOrder)!!
val Activity.tvTotalPriceProduct: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvTotalPriceProduct)!!
val Activity.containerDeliveryCostPriceNormal: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.containerDeliveryCostPriceNormal)!!
val Activity.tvDeliveryCostNormal: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvDeliveryCostNormal)!!
val Activity.containerDeliveryCostFree: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.containerDeliveryCostFree)!!
val Activity.tvTitleDeliveryCostFree: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvTitleDeliveryCostFree)!!
val Activity.tvDeliveryCostFree: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvDeliveryCostFree)!!
val Activity.containerSavingUp: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.containerSavingUp)!!
val Activity.tvSavingUp: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvSavingUp)!!
val Activity.tvTotalPrice: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvTotalPrice)!!
val Activity.imgPayment: androidx.appcompat.widget.AppCompatImageView get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.imgPayment)!!
val Activity.tvPaymentType: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvPaymentType)!!
val Activity.btnCancelOrder: androidx.appcompat.widget.AppCompatButton get() = findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btnCancelOrder)!!
val Activity.btnReOrder: androidx.appcompat.widget.AppCompatButton get() = findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btnReOrder)!!
val Activity.textInputEditTextNote: com.google.android.material.textfield.TextInputEditText get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.textInputEditTextNote)!!
