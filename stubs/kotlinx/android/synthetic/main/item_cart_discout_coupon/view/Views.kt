// Stand-in for the kotlin-android-extensions synthetic view properties of layout item_cart_discout_coupon.
package kotlinx.android.synthetic.main.item_cart_discout_coupon.view

import android.view.View
import com.priravio.cpfreshmart.R

val View.tvCode: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvCode)!!
val View.tvDiscount: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvDiscount)!!
