// Stand-in for the kotlin-android-extensions synthetic view properties of layout item_product_grid_width_match.
package kotlinx.android.synthetic.main.item_product_grid_width_match.view

import android.view.View
import com.priravio.cpfreshmart.R

/**
 * Each getter calls findViewById on every read. Through !!, it throws NullPointerException at once
 * when the view has no such id. The plugin's View properties give null in that case and fail only
 * when the value is used.
 */
val View.imgProduct: androidx.appcompat.widget.AppCompatImageView get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.imgProduct)!!
val View.tvProductName: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvProductName)!!
val View.tvProductVolume: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvProductVolume)!!
val View.tvProductPriceDiscountWeightUnit: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvProductPriceDiscountWeightUnit)!!
val View.tvProductPriceDiscount: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvProductPriceDiscount)!!
val View.tvProductPriceOld: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvProductPriceOld)!!
val View.containerFlag: androidx.cardview.widget.CardView get() = findViewById<androidx.cardview.widget.CardView>(R.id.containerFlag)!!
val View.tvProductFlag: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvProductFlag)!!
val View.imgTagIcon: androidx.appcompat.widget.AppCompatImageView get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.imgTagIcon)!!
val View.imgTagBrand: androidx.appcompat.widget.AppCompatImageView get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.imgTagBrand)!!
val View.btnAddToCart: androidx.appcompat.widget.AppCompatButton get() = findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btnAddToCart)!!
val View.edtAmountProduct: com.google.android.material.textfield.TextInputEditText get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.edtAmountProduct)!!
val View.containerAddCart: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.containerAddCart)!!
val View.containerAddCartWeigh: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.containerAddCartWeigh)!!
val View.tvProductWeigh: androidx.appcompat.widget.AppCompatTextView get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvProductWeigh)!!
val View.imgAdd: androidx.appcompat.widget.AppCompatImageView get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.imgAdd)!!
val View.progressBar: android.widget.ProgressBar get() = findViewById<android.widget.ProgressBar>(R.id.progressBar)!!
val View.btnWishList: androidx.appcompat.widget.AppCompatImageView get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.btnWishList)!!
val View.containerLoading: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.containerLoading)!!
val View.imgLoading: androidx.appcompat.widget.AppCompatImageView get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.imgLoading)!!
val View.btnAddProduct: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.btnAddProduct)!!
val View.btnMinusProduct: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.btnMinusProduct)!!
