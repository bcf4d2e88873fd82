// Stand-in for the kotlin-android-extensions synthetic view properties of layout item_coupon_cps.
package kotlinx.android.synthetic.main.item_coupon_cps.view

import android.view.View
import com.priravio.cpfreshmart.R

/**
 * A missing id throws NullPointerException here on access, where the plugin's property gives null.
 */
val View.imgCouponCPS: androidx.appcompat.widget.AppCompatImageView get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.imgCouponCPS)!!
val View.tvDiscountCPS: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvDiscountCPS)!!
val View.tvDescriptionCPS: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvDescriptionCPS)!!
val View.tvExpireDateCPS: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvExpireDateCPS)!!
val View.imgExpCPS: androidx.appcompat.widget.AppCompatImageView get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.imgExpCPS)!!
val View.btnCollectCouponCPS: androidx.appcompat.widget.AppCompatButton get() = findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btnCollectCouponCPS)!!
