// Stand-in for the kotlin-android-extensions synthetic view properties of layout item_coupon_ecom.
package kotlinx.android.synthetic.main.item_coupon_ecom.view

import android.view.View
import com.priravio.cpfreshmart.R

val View.imgCouponECom: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.imgCouponECom)
val View.tvCodeECom: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tvCodeECom)
val View.tvDiscountECom: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tvDiscountECom)
val View.tvDescriptionECom: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tvDescriptionECom)
val View.tvExpireDateECom: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tvExpireDateECom)
val View.tvPrivilege: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tvPrivilege)
val View.imgExpECom: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.imgExpECom)
val View.imgRanOutECom: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.imgRanOutECom)
val View.btnCollectCouponECom: androidx.appcompat.widget.AppCompatButton get() = findViewById(R.id.btnCollectCouponECom)
