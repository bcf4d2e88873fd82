// Stand-in for the kotlin-android-extensions synthetic view properties of layout item_coupon_delivery.
package kotlinx.android.synthetic.main.item_coupon_delivery.view

import android.view.View
import com.priravio.cpfreshmart.R

/**
 * Throws NullPointerException when the id is absent; the plugin's synthetic property returns null
 * instead.
 */
val View.imgCouponDelivery: androidx.appcompat.widget.AppCompatImageView get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.imgCouponDelivery)!!
val View.tvCodeDelivery: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvCodeDelivery)!!
val View.tvDescriptionDelivery: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvDescriptionDelivery)!!
val View.tvExpireDateDelivery: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvExpireDateDelivery)!!
val View.imgExpDelivery: androidx.appcompat.widget.AppCompatImageView get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.imgExpDelivery)!!
val View.btnCollectCouponDelivery: androidx.appcompat.widget.AppCompatButton get() = findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btnCollectCouponDelivery)!!
