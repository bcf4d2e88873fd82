// Stand-in for the kotlin-android-extensions synthetic view properties of layout item_coupon_ecom.
package kotlinx.android.synthetic.main.item_coupon_ecom.view

import android.view.View
import com.priravio.cpfreshmart.R

/**
 * Each property throws NullPointerException on access if its id is absent, while the plugin's
 * property yields null and fails only on use.
 */
val View.imgCouponECom: androidx.appcompat.widget.AppCompatImageView get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.imgCouponECom)!!
val View.tvCodeECom: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvCodeECom)!!
val View.tvDiscountECom: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvDiscountECom)!!
val View.tvDescriptionECom: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvDescriptionECom)!!
val View.tvExpireDateECom: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvExpireDateECom)!!
val View.tvPrivilege: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvPrivilege)!!
val View.imgExpECom: androidx.appcompat.widget.AppCompatImageView get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.imgExpECom)!!
val View.imgRanOutECom: androidx.appcompat.widget.AppCompatImageView get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.imgRanOutECom)!!
val View.btnCollectCouponECom: androidx.appcompat.widget.AppCompatButton get() = findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btnCollectCouponECom)!!
