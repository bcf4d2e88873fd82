/*
 * Shows a list of products as grid cards in a RecyclerView, each with image, name, size, regular
 * and sale price, a discount flag taken from metadata, tag and brand icons, and a cart control
 * that is either a button, a plus/minus amount stepper or a weight panel. Card state lives in
 * parallel lists indexed by adapter position, which the owner fills to match products.
 * onBindViewHolder reads these lists, and the click handlers change them and call
 * notifyItemChanged so the card binds again. Typed amounts go through one AmountWatcher per
 * position, which caps them at stock and reports them to HomeView.Listener after a one-second
 * pause. wishListPosition and loadingPosition each mark at most one card that shows a spinner or
 * overlay, and resetLoading and resetSelection clear that state.
 */
package app.product

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickBinder
import app.home.HomeView
import app.image.ImageLoader
import app.model3.IconTagResponseModel
import app.model3.ProductResponse
import com.priravio.cpfreshmart.R
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import java.util.Timer
import java.util.TimerTask

/**
 * listener receives every user action on a card and may be null, in which case clicks only change
 * local state. activity is handed to each AmountWatcher so its timer can post back to the main
 * thread.
 */
class ProductGridAdapter(
    val listener: HomeView.Listener?,
    val authToken: String,
    val activity: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var isBusy = false

    /**
     * The source for getItemCount and the index space shared by all the per-position lists below.
     */
    var products: List<ProductResponse> = mutableListOf()
    /**
     * Position of the card whose wish-list button is replaced by a progress bar, or -1 for none. A
     * wish-list click sets it, and only the owner resets it.
     */
    var wishListPosition = -1
    /**
     * Position of the card showing the loading overlay after an add-to-cart click, or -1 for none.
     * resetLoading clears it.
     */
    var loadingPosition = -1
    /**
     * true at a position swaps the add-to-cart button for the amount stepper, or for the weight
     * panel when the unit is "W". false shows the button again.
     */
    var selectedFlags: MutableList<Boolean> = mutableListOf()
    var wishListFlags: MutableList<Boolean> = mutableListOf()
    /**
     * The amount written into the card's amount field on bind. It is read without a size check, so
     * it needs an entry for every position that gets bound. Reset to 1.
     */
    var quantities: MutableList<Int> = mutableListOf()
    /**
     * The weight shown in the weight panel of selected "W" cards. Reset to 0.1, so such a card
     * reads "0.1" plus the unit text.
     */
    var weights: MutableList<Double> = mutableListOf()
    /**
     * Holds the tag ids whose icon goes to the tag-icon slot and those whose icon goes to the
     * brand slot. When it is null, both slots stay hidden.
     */
    var tagLookup: IconTagResponseModel? = IconTagResponseModel()
    /**
     * One watcher per position. Positions without a watcher get no typed-amount handling, and
     * their plus and minus buttons still work but attach nothing.
     */
    var dataWatcherList: MutableList<AmountWatcher> = mutableListOf()


    /**
     * Every item uses the same layout and the same plain holder, so there is a single view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_product_grid_width_match, parent, false)
        return ProductViewHolder(view)
    }

    override fun getItemCount(): Int {
        return if (products.isEmpty()) 0 else products.size
    }

    /**
     * Every view state is set in both directions (visible and gone, enabled and disabled) because
     * holders are recycled and would otherwise keep the look of the last product bound to them.
     * The click listeners set at the end capture this position and this product.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductViewHolder) {
            val vhItemView = holder.itemView
            val mProduct = products[position]
            var imageUrl = ""
            var accessToken = ""
            var brandIconUrl = ""
            var isCNYTag = false
            var isDiscount = false
            var discountColor = ""
            var customDiscount = ""
            var customDiscountEn = ""
            // "W" marks a product sold by weight: it gets the per-weight unit label, a unit suffix
            // on the old price, and the weight panel instead of the stepper. Every other value,
            // including this default, is handled as a counted item.
            var weightUnit = "Q"
            // Only the first image is shown.
            if (mProduct.images.isNotEmpty()) {
                imageUrl = mProduct.images[0].src
            }
            // With no image URL the placeholder is loaded instead. The load is skipped while the
            // hosting activity is finishing or destroyed, since Glide does not start loads for
            // such an activity.
            if (imageUrl.isEmpty()) {
                val context = vhItemView.context
                val imageView = vhItemView.findViewById<AppCompatImageView>(R.id.imgProduct)
                val destroyed = context is Activity && (context.isFinishing || context.isDestroyed)
                if (!destroyed) {
                    Glide.with(context).load(R.drawable.img_placeholder_cpfm).apply(r7.e_2().g())
                        .error(context.getDrawable(R.drawable.img_placeholder_cpfm)).into(imageView)
                }
            } else {
                ImageLoader.instance
                    .loadCenterCropImage(
                        vhItemView.context,
                        imageUrl,
                        vhItemView.findViewById(R.id.imgProduct)
                    )
            }
            vhItemView.findViewById<AppCompatTextView>(R.id.tvProductName).text =
                mProduct.name
            vhItemView.findViewById<AppCompatTextView>(R.id.tvProductVolume).text =
                mProduct.weight
            // If reading the unit throws, the default "Q" stays and the card is treated as a
            // counted item.
            try {
                weightUnit = mProduct.stockKeepingUnit
            } catch (e: Exception) {

            }

            if (weightUnit == "W") {
                vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceDiscountWeightUnit).visibility = View.VISIBLE
            } else {
                vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceDiscountWeightUnit).visibility = View.GONE
            }

            // A non-empty sale price shows the sale price in the discount colour and the regular
            // price struck through above it. For example, regular 120 and sale 99 give "฿99" with
            // a struck "฿120", and for "W" the struck price also gets the per-weight unit text.
            if (mProduct.salePrice.isNotEmpty()) {
                vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceDiscount)
                    .setTextColor(
                        vhItemView.context.resources.getColor(
                            R.color.colorTextDiscount,
                            null
                        )
                    )
                vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceDiscountWeightUnit)
                    .setTextColor(
                        vhItemView.context.resources.getColor(
                            R.color.colorTextDiscount,
                            null
                        )
                    )
                // The strike-through flag is added with or so the view's other paint flags are
                // kept. The else branch does not remove it but hides this view.
                vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceOld)
                    .setPaintFlags(
                        vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceOld)
                            .getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG
                    )
                if (weightUnit == "W") {
                    vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceOld).text =
                        StringBuilder().append('฿').append(mProduct.regularPrice).append(" ").append(vhItemView.context.resources.getString(R.string.product_per_weight_unit)).toString()
                } else {
                    vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceOld).text =
                        StringBuilder().append('฿').append(mProduct.regularPrice).toString()
                }
                vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceOld)
                    .setVisibility(View.VISIBLE)
                vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceDiscount)
                    .setText(StringBuilder().append('฿').append(mProduct.salePrice).toString())

            } else {
                vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceDiscount)
                    .setTextColor(
                        vhItemView.context.resources.getColor(
                            R.color.colorBlack,
                            null
                        )
                    )
                vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceDiscountWeightUnit)
                    .setTextColor(
                        vhItemView.context.resources.getColor(
                            R.color.colorBlack,
                            null
                        )
                    )
                vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceDiscount).text =
                    StringBuilder().append('฿').append(mProduct.regularPrice).toString()
                vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceOld)
                    .setVisibility(View.INVISIBLE)
            }
            // Later metadata entries with the same key overwrite earlier ones. The flag needs
            // manual_discount_display to be exactly "yes".
            for (item in mProduct.metaData) {
                if (item.key == "manual_discount_display" && item.value == "yes") {
                    isDiscount = true
                }
                if (item.key == "sale_flash_color") {
                    discountColor = item.value as String
                }
                if (item.key == "discount_single_custom_text") {
                    customDiscount = item.value as String
                }
                if (item.key == "discount_single_custom_text_en") {
                    customDiscountEn = item.value as String
                }
            }
            // The flag card is shown only when the discount is enabled and a colour is present. It
            // is hidden again if the text for the current language is empty.
            if (isDiscount && discountColor.isNotEmpty()) {
                vhItemView.findViewById<CardView>(R.id.containerFlag).visibility = View.VISIBLE
                val sharedPreferences =
                    vhItemView.context.getSharedPreferences("cpfreshmart" + "language", 0)
                // The language defaults to "th" when unset. Any failure gives "", which falls
                // through to the English text.
                val language = try {
                    sharedPreferences.getString("language", "th")!!
                } catch (e: Exception) {
                    ""
                }
                if (language == "th") {

                    if (customDiscount.isNotEmpty()) {
                        vhItemView.findViewById<AppCompatTextView>(R.id.tvProductFlag).text =
                            customDiscount
                    } else {
                        vhItemView.findViewById<CardView>(R.id.containerFlag).visibility =
                            View.GONE
                    }
                } else {
                    if (customDiscountEn.isNotEmpty()) {
                        vhItemView.findViewById<AppCompatTextView>(R.id.tvProductFlag).text =
                            customDiscountEn
                    } else {
                        vhItemView.findViewById<CardView>(R.id.containerFlag).visibility =
                            View.GONE
                    }
                }

                // Color.parseColor reads a form like "#RRGGBB", "#AARRGGBB" or a known color name;
                // any other value leaves the card's own. This runs even when the flag was just
                // hidden.
                try {
                    vhItemView.findViewById<CardView>(R.id.containerFlag)
                        .setCardBackgroundColor(Color.parseColor(discountColor))
                } catch (e: IllegalArgumentException) {
                }
            } else {
                vhItemView.findViewById<CardView>(R.id.containerFlag).visibility = View.GONE
            }

            // Any tag with slug "cny" turns the button into a pre-order button. For the icon
            // and the brand, the last matching tag with a non-empty icon wins. break stops
            // scanning the lookup once an id matches.
            for (item in mProduct.tags) {
                if (item.slug == "cny") {
                    isCNYTag = true
                }
                // Copied into a local val so the null check can smart-cast. The property is a var
                // and could change between the check and the use.
                val lookup = tagLookup
                if (lookup != null) {
                    //icon
                    for (loop in lookup.productFixTagIcon.indices) {
                        if (item.id == lookup.productFixTagIcon[loop].id) {

                            var imageSrc = ""
                            try {
                                imageSrc = item.icon as String
                            } catch (e: Exception) {
                            }
                            if (imageSrc.isNotEmpty()) {
                                accessToken = imageSrc
                            }
                            break
                        }
                    }
                    //brand
                    for (loop in lookup.productFixTagBrand.indices) {
                        if (item.id == lookup.productFixTagBrand[loop].id) {

                            var imageSrc = ""
                            try {
                                imageSrc = item.icon as String
                            } catch (e: Exception) {
                            }
                            if (imageSrc.isNotEmpty()) {
                                brandIconUrl = imageSrc
                            }
                            break
                        }
                    }
                }
            }
            // accessToken holds the image gathered by the icon loop above. An empty value hides
            // the tag-icon view so a recycled card shows no stale icon.
            if (accessToken.isNotEmpty()) {
                vhItemView.findViewById<AppCompatImageView>(R.id.imgTagIcon).visibility =
                    View.VISIBLE
                ImageLoader.instance.loadImage(
                    vhItemView.context,
                    accessToken,
                    vhItemView.findViewById<AppCompatImageView>(R.id.imgTagIcon)
                )
            } else {
                vhItemView.findViewById<AppCompatImageView>(R.id.imgTagIcon).visibility =
                    View.GONE
            }

            if (brandIconUrl.isNotEmpty()) {
                vhItemView.findViewById<AppCompatImageView>(R.id.imgTagBrand).visibility =
                    View.VISIBLE
                ImageLoader.instance.loadImage(
                    vhItemView.context,
                    brandIconUrl,
                    vhItemView.findViewById<AppCompatImageView>(R.id.imgTagBrand)
                )
            } else {
                vhItemView.findViewById<AppCompatImageView>(R.id.imgTagBrand).visibility =
                    View.GONE
            }

            // Captured by the add-to-cart click listener below. It turns false only on the
            // out-of-stock paths, which makes that button do nothing.
            var isAddCart = true
            // The default button look. The token branches below set it again and may turn it into
            // the out-of-stock state.
            if (isCNYTag) {
                vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart)
                    .setText(R.string.btn_pre_order)
                vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).background =
                    vhItemView.context.getDrawable(R.drawable.bg_btn_yellow_radius16)
            } else {
                vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart)
                    .setText(R.string.btn_add_cart)
                vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).background =
                    vhItemView.context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
            }
            // Stock is checked only when authToken is non-empty and a stored token is found. Every
            // other path leaves the button enabled whatever the stock.
            if (authToken.isNotEmpty()) {
                // An empty token reads the stored one, a given token is saved
                var tokenCPFM = ""
                if (tokenCPFM.isNotEmpty()) {
                    vhItemView.context.getSharedPreferences("cpfreshmart" + "token", 0).edit()
                        .also {
                            it.putString("token", tokenCPFM)
                            it.commit()
                        }
                } else {
                    val sharedPreferences =
                        vhItemView.context.getSharedPreferences("cpfreshmart" + "token", 0)
                    tokenCPFM = try {
                        sharedPreferences.getString("token", "")!!
                    } catch (e: Exception) {
                        ""
                    }
                }
                // A missing, empty or non-numeric stock counts as 0. So "0", "" or "abc" all give
                // a disabled grey out-of-stock button, while "5" keeps it active.
                if (tokenCPFM.isNotEmpty()) {
                    var stockLeftInStore = 0
                    try {
                        if (!mProduct.stockLeftInStore.isNullOrEmpty()) {
                            stockLeftInStore = mProduct.stockLeftInStore.toInt()
                        }
                    } catch (e: Exception) {
                        stockLeftInStore = 0
                    }
                    // Both units get the same button states here. The unit only changes what the
                    // selected state shows further down.
                    if (weightUnit == "W") {
                        if (stockLeftInStore > 0) {
                            vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart)
                                .setEnabled(true)
                            if (isCNYTag) {
                                vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart)
                                    .setText(R.string.btn_pre_order)
                                vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).background =
                                    vhItemView.context.getDrawable(R.drawable.bg_btn_yellow_radius16)
                            } else {
                                vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart)
                                    .setText(R.string.btn_add_cart)
                                vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).background =
                                    vhItemView.context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                            }
                        } else {
                            isAddCart = false
                            vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart)
                                .setEnabled(false)
                            vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart)
                                .setText(R.string.text_out_of_stock)
                            vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).background =
                                vhItemView.context.getDrawable(R.drawable.bg_btn_gray_radius16)
                        }
                    } else {
                        if (stockLeftInStore > 0) {
                            vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart)
                                .setEnabled(true)
                            if (isCNYTag) {
                                vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart)
                                    .setText(R.string.btn_pre_order)
                                vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).background =
                                    vhItemView.context.getDrawable(R.drawable.bg_btn_yellow_radius16)
                            } else {
                                vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart)
                                    .setText(R.string.btn_add_cart)
                                vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).background =
                                    vhItemView.context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                            }
                        } else {
                            isAddCart = false
                            vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart)
                                .setEnabled(false)
                            vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart)
                                .setText(R.string.text_out_of_stock)
                            vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).background =
                                vhItemView.context.getDrawable(R.drawable.bg_btn_gray_radius16)
                        }
                    }
                } else {
                    vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).setEnabled(true)
                    if (isCNYTag) {
                        vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart)
                            .setText(R.string.btn_pre_order)
                        vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).background =
                            vhItemView.context.getDrawable(R.drawable.bg_btn_yellow_radius16)
                    } else {
                        vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart)
                            .setText(R.string.btn_add_cart)
                        vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).background =
                            vhItemView.context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                    }
                }
            } else {
                vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).setEnabled(true)
                if (isCNYTag) {
                    vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart)
                        .setText(R.string.btn_pre_order)
                    vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).background =
                        vhItemView.context.getDrawable(R.drawable.bg_btn_yellow_radius16)
                } else {
                    vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart)
                        .setText(R.string.btn_add_cart)
                    vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).background =
                        vhItemView.context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                }
            }

            // The text is set only when it differs. setText would fire any TextWatcher already on
            // the field and move the cursor, so rebinding an unchanged amount touches neither.
            if (vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).text.toString() != quantities[position].toString()) {
                vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct)
                    .setText(quantities[position].toString())
            }

            // When selectedFlags has no entry for this position, the button and both containers
            // keep the visibility they already had.
            if (selectedFlags.isNotEmpty()) {
                if (position < selectedFlags.size) {
                    if (selectedFlags[position]) {
                        if (weightUnit == "W") {
                            vhItemView.findViewById<LinearLayout>(R.id.containerAddCart).visibility =
                                View.GONE
                            vhItemView.findViewById<LinearLayout>(R.id.containerAddCartWeigh).visibility =
                                View.VISIBLE
                            vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).visibility =
                                View.GONE
                            // With weights[position] of 0.5 the label reads "0.5" followed by the
                            // weight unit string. weights is read without a size check.
                            vhItemView.findViewById<AppCompatTextView>(R.id.tvProductWeigh)
                                .text = StringBuilder().append(weights[position]).append(" ")
                                .append(vhItemView.context.resources.getString(R.string.text_amount_product_weight_unit))
                                .toString()
                        } else {
                            vhItemView.findViewById<LinearLayout>(R.id.containerAddCart).visibility =
                                View.VISIBLE
                            vhItemView.findViewById<LinearLayout>(R.id.containerAddCartWeigh).visibility =
                                View.GONE
                            vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).visibility =
                                View.GONE
                            // Stock is parsed here without the empty check, so null, empty or bad
                            // text ends in the catch and counts as 0.
                            var stockLeftInStore = 0
                            try {
                                stockLeftInStore = mProduct.stockLeftInStore.toInt()
                            } catch (e: Exception) {
                                stockLeftInStore = 0
                            }
                            var quantity = 0
                            try {
                                quantity = vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).text.toString().toInt()
                            } catch (e: Exception) {
                                quantity = 0
                            }
                            // The plus icon turns grey when one more would pass stock. With stock
                            // 3, an amount of 3 gives 4 > 3 and grey, while 2 gives green.
                            if (quantity + 1 > stockLeftInStore) {
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgAdd)
                                    .setColorFilter(vhItemView.context.getColor(R.color.colorGrayLight1))
                            } else {
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgAdd)
                                    .setColorFilter(vhItemView.context.getColor(R.color.colorTextGreen))
                            }
                        }
                    } else {
                        vhItemView.findViewById<LinearLayout>(R.id.containerAddCart).visibility =
                            View.GONE
                        vhItemView.findViewById<LinearLayout>(R.id.containerAddCartWeigh).visibility =
                            View.GONE
                        vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).visibility =
                            View.VISIBLE
                    }
                }
            }

            // The wish-list button gives way to a spinner on the one card being updated.
            if (wishListPosition == position) {
                vhItemView.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                vhItemView.findViewById<AppCompatImageView>(R.id.btnWishList).visibility =
                    View.GONE
            } else {
                vhItemView.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                vhItemView.findViewById<AppCompatImageView>(R.id.btnWishList).visibility =
                    View.VISIBLE
            }

            // Red marks a wish-listed product. A missing flag or an empty list shows grey.
            if (wishListFlags.isNotEmpty()) {
                if (position < wishListFlags.size) {
                    if (wishListFlags[position]) {
                        vhItemView.findViewById<AppCompatImageView>(R.id.btnWishList)
                            .setColorFilter(vhItemView.context.getColor(R.color.colorRedCPFM))
                    } else {
                        vhItemView.findViewById<AppCompatImageView>(R.id.btnWishList)
                            .setColorFilter(vhItemView.context.getColor(R.color.colorGrayLight4))
                    }
                } else {
                    vhItemView.findViewById<AppCompatImageView>(R.id.btnWishList)
                        .setColorFilter(vhItemView.context.getColor(R.color.colorGrayLight4))
                }
            } else {
                vhItemView.findViewById<AppCompatImageView>(R.id.btnWishList)
                    .setColorFilter(vhItemView.context.getColor(R.color.colorGrayLight4))
            }
            // The animated raw resource is tried first, with the drawable as fallback. In the else
            // branch the overlay is hidden and the still drawable is loaded into imgLoading, using
            // the same destroyed-activity guard as the placeholder.
            if (loadingPosition == position) {
                vhItemView.findViewById<FrameLayout>(R.id.containerLoading).visibility =
                    View.VISIBLE
                ImageLoader.instance.loadImageWithFallback(
                    vhItemView.context,
                    R.raw.loading_product,
                    R.drawable.ic_loading_product_gif,
                    vhItemView.findViewById<AppCompatImageView>(R.id.imgLoading)
                )
            } else {
                // setVisibility returns Unit, so let only passes on the item view's context.
                val context = vhItemView.findViewById<FrameLayout>(R.id.containerLoading)
                    .setVisibility(View.GONE)
                    .let { vhItemView.context }
                val imageView = vhItemView.findViewById<AppCompatImageView>(R.id.imgLoading)
                val destroyed = context is Activity && (context.isFinishing || context.isDestroyed)
                if (!destroyed) {
                    Glide.with(context).load(R.drawable.ic_loading_product_gif).apply(r7.e_2().g())
                        .error(context.getDrawable(R.drawable.img_placeholder_cpfm)).into(imageView)
                }
            }
            // A timer is bound that is already cancelled. onTextChanged cancels the timer before
            // afterTextChanged replaces it, so the lateinit timer must be set, and cancelling a
            // Timer twice has no effect.
            if (dataWatcherList.size > position) {
                dataWatcherList[position].bind(vhItemView, mProduct, Timer().also { it.cancel() }, activity, listener)
            }
            // The watcher is attached only here and in the plus and minus handlers, never at bind
            // time. Removing it before adding it keeps it from stacking, since a field runs every
            // TextWatcher added to it.
            vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct)
                .setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        if (dataWatcherList.size > position) {
                            vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct)
                                .removeTextChangedListener(dataWatcherList[position])
                            vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct)
                                .addTextChangedListener(dataWatcherList[position])
                        }
                    }
                }

            // A tap on the weight panel hands the product to the listener, which handles weight
            // entry itself.
            vhItemView.findViewById<LinearLayout>(R.id.containerAddCartWeigh)
                .setOnClickListener {
                    listener?.onAllProductWeightClick(mProduct)
                }

            // An empty or non-numeric field counts as 0. The amount rises only while it is
            // below stock, so with stock 3 an amount of 3 stays 3 and nothing is reported.
            vhItemView.findViewById<FrameLayout>(R.id.btnAddProduct).setOnClickListener {
                if (dataWatcherList.size > position) {
                    vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct)
                        .removeTextChangedListener(dataWatcherList[position])
                    vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct)
                        .addTextChangedListener(dataWatcherList[position])
                }
                val quantity =
                    vhItemView.findViewById<EditText>(R.id.edtAmountProduct).text.toString().toIntOrNull() ?: 0
                var stockLeftInStore = 0
                try {
                    if (!mProduct.stockLeftInStore.isNullOrEmpty()) {
                        stockLeftInStore = mProduct.stockLeftInStore.toInt()
                    }
                } catch (e: Exception) {
                    stockLeftInStore = 0
                }
                if (quantity < stockLeftInStore) {
                    vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct)
                        .setText((quantity + 1).toString())
                    vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct)
                        .setSelection(vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).length())
                    // The value is read back from the field after setText. With the watcher
                    // attached, that setText also schedules a onAllProductQuantityChange about one
                    // second later.
                    listener?.onAllProductPlusClick(
                        mProduct,
                        vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).text.toString()
                            .toInt()
                    )
                }
            }
            // Works the same way as the plus button in the other direction. An amount above 1 is
            // lowered and reported, so 2 becomes 1.
            vhItemView.findViewById<FrameLayout>(R.id.btnMinusProduct).setOnClickListener {
                if (dataWatcherList.size > position) {
                    vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct)
                        .removeTextChangedListener(dataWatcherList[position])
                    vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct)
                        .addTextChangedListener(dataWatcherList[position])
                }
                val quantity =
                    vhItemView.findViewById<EditText>(R.id.edtAmountProduct).text.toString().toIntOrNull() ?: 0
                if (quantity > 1) {
                    vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct)
                        .setText((quantity - 1).toString())
                    vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct)
                        .setSelection(vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).length())
                    listener?.onAllProductMinusClick(
                        mProduct,
                        vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).text.toString()
                            .toInt()
                    )
                } else {
                    // At 1, 0, empty or non-numeric text, the card is unselected and reset to
                    // amount 1 and weight 0.1, so the add button comes back and the product is
                    // reported as removed.
                    resetSelection(all = false, position)
                    listener?.onAllProductRemoveClick(mProduct)
                }
            }
            // A click anywhere on the card opens the product through the listener.
            ClickBinder.onClicks(vhItemView).subscribe {
                listener?.onAllProductItemClick(mProduct)
            }
            // Marks this card as loading and binds it again to show the overlay, then hands the
            // position to the listener. The owner clears the overlay with resetLoading.
            vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).setOnClickListener {
                if (isAddCart) {
                    loadingPosition = position
                    notifyItemChanged(loadingPosition)
                    listener?.onListAllProductAddToCartClick(mProduct, position)
                }
            }
            // Shows the spinner on this card, then passes the current wish-list flag so the
            // listener can toggle it. The spinner stays until wishListPosition changes and the
            // card binds again.
            vhItemView.findViewById<AppCompatImageView>(R.id.btnWishList).setOnClickListener {
                wishListPosition = position
                notifyItemChanged(wishListPosition)
                listener?.onAllProductWishListClick(mProduct, wishListFlags[position])
            }
        }
    }

    /**
     * Clears the loading marker first, without redrawing. With all true, every card is unselected,
     * every amount goes back to 1, every weight to 0.1, and the whole list binds again. Otherwise
     * only the given position is reset, and that position must exist in selectedFlags, quantities
     * and weights.
     */
    fun resetSelection(all: Boolean, position: Int) {
        resetLoading()
        if (all) {
            for (item in selectedFlags.indices) {
                if (selectedFlags[item]) {
                    selectedFlags[item] = false
                }
            }
            for (item in quantities.indices) {
                quantities[item] = 1
            }
            for (item in weights.indices) {
                weights[item] = 0.1
            }
            notifyDataSetChanged()
        } else {
            selectedFlags[position] = false
            quantities[position] = 1
            weights[position] = 0.1
            notifyItemChanged(position)
        }
    }

    /**
     * Acts only while a loading position is set. With refresh, the given position binds again
     * rather than the stored one, so a caller clearing card 4 passes resetLoading(4, true). The
     * default call only clears the marker, and the overlay stays until that card binds again.
     */
    fun resetLoading(position: Int = 0, refresh: Boolean = false) {
        if (loadingPosition > -1) {
            loadingPosition = -1
            if (refresh) {
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Watches the amount field of one position. It caps typed values at stock and reports the last
     * value about one second after typing stops. bind must run before the watcher is attached,
     * because all its lateinit fields are set there.
     */
    class AmountWatcher : TextWatcher {
        lateinit var vhItemView: View
        private lateinit var product: ProductResponse
        private lateinit var timer: Timer
        private var mActivity: Activity? = null
        private var mListener: HomeView.Listener? = null
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        /**
         * Each keystroke drops the pending report, so of several edits within a second only the
         * last one is reported.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            timer.cancel()
        }

        /**
         * Called on every bind, so the watcher always targets the view and product most recently
         * bound at its position.
         */
        fun bind(
            itemView: View,
            product: ProductResponse,
            timer: Timer,
            activity: Activity?,
            listener: HomeView.Listener?
        ) {
            this.vhItemView = itemView
            this.product = product
            this.timer = timer
            mActivity = activity
            mListener = listener
        }

        /**
         * Stock follows the same rule as the adapter: missing or bad text counts as 0. A value
         * above stock is replaced by the stock. That setText runs this method again with the
         * capped value before the outer call goes on, and the outer call then cancels the inner
         * call's timer and schedules its own.
         */
        override fun afterTextChanged(s: Editable?) {
            var quantity = 0
            var stockLeftInStore = 0
            try {
                if (!product.stockLeftInStore.isNullOrEmpty()) {
                    stockLeftInStore = product.stockLeftInStore.toInt()
                }
            } catch (e: Exception) {
                stockLeftInStore = 0
            }
            if (s!!.isNotEmpty()) {
                quantity =
                    vhItemView.findViewById<EditText>(R.id.edtAmountProduct).text.toString().toInt()
                if (quantity > stockLeftInStore) {
                    vhItemView.findViewById<EditText>(R.id.edtAmountProduct)
                        .setText(stockLeftInStore.toString())
                    vhItemView.findViewById<EditText>(R.id.edtAmountProduct)
                        .setSelection(vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).length())
                }
            }
            // Report the amount one second after the last edit
            timer.cancel()
            timer = Timer()
            timer.schedule(
                object : TimerTask() {
                    override fun run() {
                        mActivity?.runOnUiThread {
                            // The watcher removes itself after each report. The focus listener and
                            // the plus and minus handlers add it back.
                            vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct)
                                .removeTextChangedListener(this@AmountWatcher)
                            // An empty field reports nothing. An amount of 0 reports the product
                            // as removed.
                            if ((s.isNotEmpty())) {
                                if (quantity > 0) {
                                    // The increment only affects the colour of the plus icon. With
                                    // stock 3, a typed 2 gives green and a typed 3 gives grey.
                                    if (quantity < stockLeftInStore) {
                                        quantity += 1
                                        vhItemView.findViewById<AppCompatImageView>(R.id.imgAdd)
                                            .setColorFilter(
                                                vhItemView.context.getColor(
                                                    if (quantity > stockLeftInStore) R.color.colorGrayLight1 else R.color.colorTextGreen
                                                )
                                            )
                                    } else {
                                        vhItemView.findViewById<AppCompatImageView>(R.id.imgAdd)
                                            .setColorFilter(
                                                vhItemView.context.getColor(
                                                    R.color.colorGrayLight1
                                                )
                                            )
                                    }
                                    // The field is read again rather than using quantity. So a
                                    // typed 5 that was capped to stock 3 is reported as 3.
                                    var quantityProduct =
                                        vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct)
                                            .text.toString().toInt()
                                    mListener?.onAllProductQuantityChange(product, quantityProduct)
                                } else {
                                    mListener?.onAllProductRemoveClick(product)
                                }
                            }
                        }
                    }
                }, 1000
            )
        }
    }

    /**
     * Holds no view references. onBindViewHolder looks up each view with findViewById every time
     * it binds.
     */
    class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
