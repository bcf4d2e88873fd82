// Stand-in for the kotlin-android-extensions synthetic view properties of layout item_dialog_list_coupon_title.
package kotlinx.android.synthetic.main.item_dialog_list_coupon_title.view

import android.view.View
import com.priravio.cpfreshmart.R

val View.imgCouponType: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.imgCouponType)!!
val View.tvCouponType: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvCouponType)!!
