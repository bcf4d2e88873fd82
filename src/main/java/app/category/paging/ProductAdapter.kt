/*
 * Renders a grid of product cards and turns taps and typed quantities into calls on a
 * ProductCategoryListener. The adapter keeps several lists indexed by adapter position: products,
 * check states, wish states, quantities, weights and one QuantityWatcher per product. Callers must
 * keep these lists at least as long as products. onBindViewHolder fills each card from its
 * ProductResponse and rebinds that position's watcher. The watcher then debounces edits to the
 * quantity field on a Timer and reports them on the UI thread. wishPosition and loadingPosition
 * mark a single card that shows a spinner or a loading overlay until the caller clears it.
 */
package app.category.paging

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.model3.IconTagResponseModel
import app.model3.ProductResponse
import app.productcategory.ProductCategoryView
import app.click.ClickBinder
import com.priravio.cpfreshmart.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.request.RequestOptions
import kotlinx.android.synthetic.main.item_product_grid_width_match.view.*
import java.util.Timer
import java.util.TimerTask

/**
 * The listener, activity and token are fixed at construction. An empty token skips all stock
 * checks on the add-to-cart button, which then stays enabled.
 */
class ProductAdapter(
    val listener: ProductCategoryView.ProductCategoryListener?,
    val token: String,
    val activity: Activity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Source of getItemCount. Each other per-position list is read with the same index, so it must
     * be resized whenever this list changes.
     */
    @JvmField var products: MutableList<ProductResponse> = mutableListOf()
    /**
     * The position whose wishlist request is in flight, or -1 for none. That card shows a progress
     * bar instead of the heart button.
     */
    @JvmField var wishPosition = -1
    /**
     * The position showing the add-to-cart loading overlay, or -1 for none. It is set by the
     * add-to-cart click and reset by clearLoading.
     */
    @JvmField var loadingPosition = -1
    @JvmField var checkStates: MutableList<Boolean> = mutableListOf() // Store check states
    @JvmField var wishStates: MutableList<Boolean> = mutableListOf()
    /**
     * The quantity each card shows in its amount field. It is read without a bounds check on every
     * bind, so it needs an entry for every product.
     */
    @JvmField var amountProducts: MutableList<Int> = mutableListOf()
    /**
     * The weight shown on weighed ("W") products while they are checked. resetSelection sets these
     * to 0.1.
     */
    @JvmField var amountWeighs: MutableList<Double> = mutableListOf()
    @JvmField var isAddToCart: Boolean = false

    /**
     * Supplies the icon and brand tag ids matched against each product's tags. When it is null, no
     * tag images are shown.
     */
    @JvmField var tagResponse: IconTagResponseModel? = IconTagResponseModel()

    /**
     * Indexed by position and read without a bounds check in onBindViewHolder and the click
     * handlers. It needs one watcher per product.
     */
    @JvmField var watchers = mutableListOf<QuantityWatcher>()

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Debounces typing in a card's quantity field. onTextChanged cancels the pending timer, and
     * afterTextChanged clamps the value to stock and schedules a new task. About one second after
     * the last edit, that task detaches the watcher and either reports the amount through
     * onProductAdded or, for 0, opens the product detail. bind must run before the watcher is
     * attached to any field, because all four lateinit fields are read on the first text event.
     */
    class QuantityWatcher : TextWatcher {

        lateinit var itemView: View
        lateinit var product: ProductResponse
        lateinit var timer: Timer
        var activity: Activity? = null
        var listener: ProductCategoryView.ProductCategoryListener? = null

        // The lateinit property already generates a JVM getter called getItemView. The JvmName
        // rename lets this explicit function coexist with it.
        @JvmName("getItemView1")
        fun getItemView(): View {
            return itemView
        }


        fun bind(
            itemView: View,
            product: ProductResponse,
            timer: Timer,
            activity: Activity?,
            listener: ProductCategoryView.ProductCategoryListener?
        ) {
            this.itemView = itemView
            this.product = product
            this.timer = timer
            this.activity = activity
            this.listener = listener
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // This stops the task scheduled by the previous edit, so only the last edit in a burst is
        // reported. After bind, this cancels the already cancelled placeholder timer, which has no
        // effect.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            timer.cancel()
        }

        // Reads stock the same way as the card binding. A missing or unparsable value counts as 0,
        // so any positive amount gets clamped to 0.
        override fun afterTextChanged(s: Editable?) {
            var stock = 0
            try {
                if (!product.stockLeftInStore.isNullOrEmpty()) {
                    stock = product.stockLeftInStore.toInt()
                }
            } catch (e: Exception) {
            }
            var edtAmount = 0
            if (s!!.isNotEmpty()) {
                // Parses the field's current text rather than s. Example: with stock "5", typing 8
                // rewrites the field to "5".
                edtAmount = itemView.edtAmountProduct.text.toString().toInt()
                if (edtAmount > stock) {
                    // setText re-enters this watcher while it is still attached. The nested call
                    // schedules its own task for the clamped text before this call goes on.
                    itemView.edtAmountProduct.setText("$stock")
                    itemView.edtAmountProduct.setSelection(itemView.edtAmountProduct.length())
                }
            }
            // This is the typed value from before clamping, used only to pick the plus-button
            // tint. With stock 5 and 8 typed, 8 is not below 5, so the plus turns grey.
            val quantity = edtAmount

            // Debounce: report the amount one second after the last edit
            timer = Timer()
            val scheduledTimer = timer
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // Each task owns its own Timer, which is captured here. Cancelling it after
                    // the run ends that timer's thread even if the timer field has since been
                    // replaced.
                    scheduledTimer.cancel()
                    activity?.runOnUiThread {
                        // The watcher is detached before reporting. It is attached again only when
                        // the field gains focus or a plus or minus button is tapped.
                        getItemView().edtAmountProduct.removeTextChangedListener(this@QuantityWatcher)
                        // s is the live Editable, so an empty field at run time reports nothing at
                        // all.
                        if (s!!.isNotEmpty()) {
                            if (quantity > 0) {
                                if (quantity < stock) {
                                    // The plus is green while one more unit still fits under stock
                                    // and grey at stock. With stock 5, quantity 4 gives green and
                                    // quantity 5 gives grey.
                                    getItemView().imgAdd.setColorFilter(if (quantity + 1 <= stock)
                                        getItemView().context.getColor(R.color.colorTextGreen) else
                                        getItemView().context.getColor(R.color.colorGrayLight1))
                                } else {
                                    getItemView().imgAdd.setColorFilter(getItemView().context.getColor(R.color.colorGrayLight1))
                                }
                                // This re-reads the field so the clamped value is reported. With
                                // stock 5 and 8 typed, the listener receives 5, not 8.
                                val quantity = getItemView().edtAmountProduct.text.toString().toInt()
                                listener?.onProductAdded(product, quantity)
                            } else {
                                // A quantity of 0 is never reported as an amount. It opens the
                                // product detail instead.
                                listener?.onProductDetailClick(product)
                            }
                        }
                    }
                }
            }, 1000)
        }
    }



    /**
     * Every card uses the same layout. viewType is ignored and every holder is an ItemViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_product_grid_width_match,
            parent,
            false
        )
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder type is left untouched.
        if (holder !is ItemViewHolder) return
        val product = products[position]

        // Only the first image is shown. A product with no images falls back to the app icon.
        val imageSrc = if (product.images.size > 0) product.images[0].src else ""

        if (imageSrc.isEmpty()) {
            val context = holder.itemView.context
            val imgProduct = holder.itemView.findViewById<AppCompatImageView>(R.id.imgProduct)

            // Glide rejects a destroyed activity, so nothing is loaded into a card whose activity
            // is finishing or gone. Any non-activity context passes this check.
            if (context !is Activity || !context.isFinishing && !context.isDestroyed) {
                Glide.with(context)
                    .load(R.drawable.app_icon)
                    .apply(RequestOptions().centerCrop())
                    .placeholder(context.getDrawable(R.drawable.app_icon))
                    .into(imgProduct)
            }
        } else {
            ImageLoader.instance.loadImage(
                holder.itemView.context,
                imageSrc,
                holder.itemView.findViewById<AppCompatImageView>(R.id.imgProduct)
            )
        }

        holder.itemView.findViewById<AppCompatTextView>(R.id.tvProductName).text =
            product.name
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvProductVolume).text = product.weight

        // If reading the unit throws, the product is treated as a quantity ("Q") product rather
        // than a weighed one.
        val stockKeepingUnit = try {
            product.stockKeepingUnit
        } catch (e: Exception) {
            "Q"
        }
        // Only weighed ("W") products show the per-weight-unit label next to the price.
        if (stockKeepingUnit == "W") {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvProductPriceDiscountWeightUnit).visibility =
                View.VISIBLE
        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvProductPriceDiscountWeightUnit).visibility =
                View.GONE
        }
        // With no sale price, the regular price is shown in black as the only price. INVISIBLE
        // keeps the old-price slot's space so cards stay aligned.
        if (product.salePrice.isEmpty()) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvProductPriceDiscount)
                .setTextColor(holder.itemView.context.getColor(R.color.colorBlack))
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvProductPriceDiscountWeightUnit)
                .setTextColor(holder.itemView.context.getColor(R.color.colorBlack))
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvProductPriceDiscount).text =
                "\u0E3F${product.regularPrice}"
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvProductPriceOld).visibility =
                View.INVISIBLE
        } else {
            // With a sale price, the sale price takes the main slot in the discount colour, and
            // the regular price moves to the struck-through old-price slot.
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvProductPriceDiscount)
                .setTextColor(holder.itemView.context.getColor(R.color.colorTextDiscount))
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvProductPriceDiscountWeightUnit)
                .setTextColor(holder.itemView.context.getColor(R.color.colorTextDiscount))
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvProductPriceOld)
                .apply {
                    // This adds the strike-through flag to the view's existing paint flags.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvProductPriceOld).text =
                if (stockKeepingUnit == "W")
                    "\u0E3F${product.regularPrice} " + holder.itemView
                        .context
                        .resources
                        .getString(R.string.product_per_weight_unit)
                else
                    "\u0E3F${product.regularPrice}"
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvProductPriceOld)
                .apply {
                    visibility = View.VISIBLE
                }
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvProductPriceDiscount).text =
                "\u0E3F${product.salePrice}"
        }

        val context = holder.itemView.context
        var isDiscountDisplay = false
        var customColorName = ""

        var discountCustomTH = ""
        var discountCustomEN = ""
        // Each key is matched on every entry, so a later entry with the same key overwrites an
        // earlier one.
        for (metaData in product.metaData) {
            if (metaData.key == "manual_discount_display") {
                if (metaData.value == "yes") {
                    isDiscountDisplay = true
                }
            }
            if (metaData.key == "sale_flash_color") {
                customColorName = metaData.value as String
            }
            if (metaData.key == "discount_single_custom_text") {
                discountCustomTH = metaData.value as String
            }
            if (metaData.key == "discount_single_custom_text_en") {
                discountCustomEN = metaData.value as String
            }
        }

        // The flag shows only when manual_discount_display is "yes" and a sale_flash_color is set.
        // Otherwise it is hidden.
        if (isDiscountDisplay && customColorName.isNotEmpty()) {
            holder.itemView.findViewById<CardView>(R.id.containerFlag).visibility = View.VISIBLE
            val preferences = context.getSharedPreferences(
                "cpfreshmart" + "language", Context.MODE_PRIVATE
            )
            // The language preference defaults to "th". Any value other than "th" selects the
            // English text.
            val language = try {
                preferences.getString(
                    "language",
                    "th"
                )!!
            } catch (e: Exception) {
                ""
            }
            // If the text for the chosen language is empty, the card is hidden, but its background
            // colour is still set below.
            if (language == "th") {
                if (discountCustomTH.isNotEmpty()) {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tvProductFlag).text =
                        discountCustomTH
                } else {
                    holder.itemView.findViewById<CardView>(R.id.containerFlag).visibility = View.GONE
                }
            } else {
                if (discountCustomEN.isNotEmpty()) {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tvProductFlag).text =
                        discountCustomEN
                } else {
                    holder.itemView.findViewById<CardView>(R.id.containerFlag).visibility = View.GONE
                }
            }
            // A colour Color.parseColor cannot parse leaves the card's own.
            try {
                holder.itemView.findViewById<CardView>(R.id.containerFlag)
                    .setCardBackgroundColor(Color.parseColor(customColorName))
            } catch (e: IllegalArgumentException) {
            }
        } else {
            holder.itemView.findViewById<CardView>(R.id.containerFlag).visibility = View.GONE
        }
        var isPreOrder = false
        var icon = ""
        var brand = ""
        // Any tag with slug "cny" marks the product as pre-order, which switches the add-to-cart
        // button's text and background.
        for (tag in product.tags) {
            if (tag.slug == "cny") isPreOrder = true
            // For each tag, only the first matching icon id and the first matching brand id are
            // checked. A later matching tag overwrites the earlier one, so the last match across
            // all tags wins.
            tagResponse?.let { response ->
                for (iconTag in response.productFixTagIcon) {
                    if (tag.id == iconTag.id) {
                        val tagName = try {
                            // The image shown comes from the product tag's own icon field, not
                            // from the matched tagResponse entry. A missing or non-string icon
                            // leaves any earlier match in place.
                            tag.icon as String
                        } catch (e: Exception) {
                            ""
                        }
                        if (tagName.isNotEmpty()) {
                            icon = tagName
                        }
                        break
                    }
                }
                for (brandTag in response.productFixTagBrand) {
                    if (tag.id == brandTag.id) {
                        val tagName = try {
                            tag.icon as String
                        } catch (e: Exception) {
                            ""
                        }
                        if (tagName.isNotEmpty()) {
                            brand = tagName
                        }
                        break
                    }
                }
            }
        }
        if (icon.isNotEmpty()) {
            holder.itemView.findViewById<AppCompatImageView>(R.id.imgTagIcon).visibility =
                View.VISIBLE
            ImageLoader.instance.loadImage(
                holder.itemView.context,
                icon,
                holder.itemView.findViewById<AppCompatImageView>(R.id.imgTagIcon)
            )
        } else {
            holder.itemView.findViewById<AppCompatImageView>(R.id.imgTagIcon).visibility =
                View.GONE
        }
        if (brand.isNotEmpty()) {
            holder.itemView.findViewById<AppCompatImageView>(R.id.imgTagBrand).visibility =
                View.VISIBLE
            ImageLoader.instance.loadImage(
                holder.itemView.context,
                brand,
                holder.itemView.findViewById<AppCompatImageView>(R.id.imgTagBrand)
            )
        } else {
            holder.itemView.findViewById<AppCompatImageView>(R.id.imgTagBrand).visibility =
                View.GONE
        }

        // The default text and background here depend only on pre-order. The stock checks below
        // may replace them with the out-of-stock state.
        val btnAddToCart = holder.itemView.findViewById<AppCompatButton>(R.id.btnAddToCart)

        if (isPreOrder) {
            btnAddToCart.text = holder.itemView.context.getString(R.string.btn_pre_order)
            btnAddToCart.background = holder.itemView
                .context
                .getDrawable(R.drawable.bg_btn_yellow_radius16)
        } else {
            btnAddToCart.text = holder.itemView.context.getString(R.string.btn_add_cart)
            btnAddToCart.background = holder.itemView
                .context
                .getDrawable(R.drawable.bg_btn_green_gradient_radius16)
        }

        // Captured by the add-to-cart click listener. A disabled, out-of-stock card leaves it
        // false, so a click starts no loading.
        var isStock = false
        // The constructor token only enables the stock check. The token that decides it is read
        // from the token preferences below.
        if (token.isNotEmpty()) {
            val tokenSp = ""
            val token: String = if (tokenSp.isNotEmpty()) {
                val pref = context.getSharedPreferences(
                    "cpfreshmart" + "token", Context.MODE_PRIVATE
                )
                pref.edit().apply {
                    putString("token", tokenSp)
                    commit()
                }
                ""
            } else {
                val pref = context.getSharedPreferences(
                    "cpfreshmart" + "token", Context.MODE_PRIVATE
                )
                try {
                    pref.getString("token", "")!!
                } catch (e: Exception) {
                    ""
                }
            }
            // With a stored token, the button is enabled only when stock parses to more than 0. A
            // missing or unparsable stock counts as 0 and shows out of stock.
            if (token.isNotEmpty()) {
                val stockStore = try {
                    if (product.stockLeftInStore.isNullOrEmpty()) 0 else product.stockLeftInStore.toInt()
                } catch (e: Exception) {
                    0
                }
                if (stockKeepingUnit == "W") {
                    if (stockStore > 0) {
                        btnAddToCart.isEnabled = true
                        if (isPreOrder) {
                            btnAddToCart.text = holder.itemView.context.getString(R.string.btn_pre_order)
                            btnAddToCart.background = holder.itemView
                                .context
                                .getDrawable(R.drawable.bg_btn_yellow_radius16)
                        } else {
                            btnAddToCart.text = holder.itemView.context.getString(R.string.btn_add_cart)
                            btnAddToCart.background = holder.itemView
                                .context
                                .getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                        }

                        isStock = true
                    } else {
                        btnAddToCart.isEnabled = false
                        btnAddToCart.text = holder.itemView.context.getString(R.string.text_out_of_stock)
                        btnAddToCart.background = holder.itemView
                            .context
                            .getDrawable(R.drawable.bg_btn_gray_radius16)
                    }
                } else {
                    if (stockStore > 0) {
                        btnAddToCart.isEnabled = true
                        if (isPreOrder) {
                            btnAddToCart.text = holder.itemView.context.getString(R.string.btn_pre_order)
                            btnAddToCart.background = holder.itemView
                                .context
                                .getDrawable(R.drawable.bg_btn_yellow_radius16)
                        } else {
                            btnAddToCart.text = holder.itemView.context.getString(R.string.btn_add_cart)
                            btnAddToCart.background = holder.itemView
                                .context
                                .getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                        }

                        isStock = true
                    } else {
                        btnAddToCart.isEnabled = false
                        btnAddToCart.text = holder.itemView.context.getString(R.string.text_out_of_stock)
                        btnAddToCart.background = holder.itemView
                            .context
                            .getDrawable(R.drawable.bg_btn_gray_radius16)
                    }
                }
            } else {
                btnAddToCart.isEnabled = true
                if (isPreOrder) {
                    btnAddToCart.text = holder.itemView.context.getString(R.string.btn_pre_order)
                    btnAddToCart.background = holder.itemView
                        .context
                        .getDrawable(R.drawable.bg_btn_yellow_radius16)
                } else {
                    btnAddToCart.text = holder.itemView.context.getString(R.string.btn_add_cart)
                    btnAddToCart.background = holder.itemView
                        .context
                        .getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                }

                isStock = true
            }
        } else {
            btnAddToCart.isEnabled = true
            if (isPreOrder) {
                btnAddToCart.text = holder.itemView.context.getString(R.string.btn_pre_order)
                btnAddToCart.background = holder.itemView
                    .context
                    .getDrawable(R.drawable.bg_btn_yellow_radius16)
            } else {
                btnAddToCart.text = holder.itemView.context.getString(R.string.btn_add_cart)
                btnAddToCart.background = holder.itemView
                    .context
                    .getDrawable(R.drawable.bg_btn_green_gradient_radius16)
            }

            isStock = true
        }

        // setText notifies any watcher still attached to this recycled field, so the text is only
        // rewritten when it differs from the stored quantity.
        if (holder.itemView.edtAmountProduct.text.toString() != amountProducts[position].toString()) {
            holder.itemView.edtAmountProduct.setText("${amountProducts[position]}")
        }

        // A checked card replaces the add-to-cart button with an editor. Weighed products get a
        // tappable weight display, and others get a plus/minus quantity stepper.
        if (checkStates.isNotEmpty() && position < checkStates.size) {
            if (checkStates[position]) {
                if (stockKeepingUnit == "W") {
                    holder.itemView.findViewById<LinearLayout>(R.id.containerAddCart).visibility =
                        View.GONE
                    holder.itemView.findViewById<LinearLayout>(R.id.containerAddCartWeigh).visibility =
                        View.VISIBLE
                    btnAddToCart.visibility = View.GONE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tvProductWeigh).text =
                        "${amountWeighs[position]} " + holder.itemView
                            .context
                            .resources
                            .getString(R.string.text_amount_product_weight_unit)
                } else {
                    holder.itemView.findViewById<LinearLayout>(R.id.containerAddCart).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<LinearLayout>(R.id.containerAddCartWeigh).visibility =
                        View.GONE
                    btnAddToCart.visibility = View.GONE

                    // The plus tint is computed from the field's text, not from amountProducts.
                    // With stock 3 and the field at 3, amountAdd is 4, which is above 3, so the
                    // plus is grey.
                    var stock = 0
                    try {
                        if (product.stockLeftInStore.isNotEmpty()) {
                            stock = product.stockLeftInStore.toInt()
                        }
                    } catch (e: Exception) {
                    }
                    var amountProduct = 0
                    try {
                        amountProduct = holder
                            .itemView
                            .edtAmountProduct
                            .text
                            .toString()
                            .toInt()
                    } catch (e: Exception) {
                    }
                    val amountAdd = amountProduct + 1

                    holder.itemView.imgAdd.setColorFilter(if (amountAdd > stock) {
                        holder.itemView.context.getColor(R.color.colorGrayLight1)
                    } else {
                        holder.itemView.context.getColor(R.color.colorTextGreen)
                    })
                }
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.containerAddCart).visibility =
                    View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.containerAddCartWeigh).visibility =
                    View.GONE
                btnAddToCart.visibility = View.VISIBLE
            }
        }

        // Only one card can show the wishlist spinner, and that is whichever position matches
        // wishPosition at bind time.
        if (wishPosition == position) {
            holder.itemView.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            holder.itemView.findViewById<AppCompatImageView>(R.id.btnWishList).visibility =
                View.GONE
        } else {
            holder.itemView.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            holder.itemView.findViewById<AppCompatImageView>(R.id.btnWishList).visibility =
                View.VISIBLE
        }
        // A position outside wishStates shows the heart as not wished. The wishlist click still
        // reads wishStates[position] directly.
        if (wishStates.isNotEmpty() && position < wishStates.size && wishStates[position]) {
            holder.itemView
                .findViewById<AppCompatImageView>(R.id.btnWishList)
                .setColorFilter(holder.itemView.context.getColor(R.color.colorRedCPFM))
        } else {
            holder.itemView
                .findViewById<AppCompatImageView>(R.id.btnWishList)
                .setColorFilter(holder.itemView.context.getColor(R.color.colorGrayLight4))
        }

        // The matching card shows the loading animation, with a fallback image. Other cards hide
        // the overlay but still load the loading image into the hidden view.
        if (loadingPosition == position) {
            holder.itemView
                .findViewById<FrameLayout>(R.id.containerLoading)
                .apply {
                    visibility = View.VISIBLE
                }
            ImageLoader.instance.loadImageWithFallback(
                holder.itemView.context,
                R.raw.loading_product,
                R.drawable.ic_loading_product_gif,
                holder.itemView.findViewById<AppCompatImageView>(R.id.imgLoading)
            )
        } else {
            holder.itemView
                .findViewById<FrameLayout>(R.id.containerLoading)
                .visibility = View.GONE
            val context = holder.itemView.context
            val imgLoading = holder.itemView.findViewById<AppCompatImageView>(R.id.imgLoading)

            if (context !is Activity || !context.isFinishing && !context.isDestroyed) {
                Glide.with(context)
                    .load(R.drawable.ic_loading_product_gif)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(context.getDrawable(R.drawable.app_icon))
                    .into(imgLoading)
            }
        }

        // One watcher exists per position and is rebound to whichever recycled view now shows that
        // position. Binding gives it an already cancelled Timer (afterTextChanged makes the one it
        // schedules on), and any task still pending on the old one keeps running.
        val watcher = watchers[position]

        watcher.bind(
            itemView = holder.itemView,
            product = products[position],
            timer = Timer().apply { cancel() },
            activity = activity,
            listener = listener
        )

        // Removing before adding ensures this position's watcher is attached once. Adding the same
        // watcher twice would report each edit twice.
        holder.itemView.edtAmountProduct.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                holder
                    .itemView
                    .edtAmountProduct
                    .removeTextChangedListener(watchers[position])
                holder
                    .itemView
                    .edtAmountProduct
                    .addTextChangedListener(watchers[position])
            }
        }

        // Tapping the weight display of a weighed product opens it through onProductImageClick
        // instead of editing inline.
        holder.itemView.findViewById<LinearLayout>(R.id.containerAddCartWeigh).setOnClickListener {
            listener?.onProductImageClick(product)
        }
        holder.itemView.findViewById<FrameLayout>(R.id.btnAddProduct).setOnClickListener {
            // Attaching the watcher first means the setText below also schedules the debounced
            // report, in addition to the immediate callback.
            holder.itemView.edtAmountProduct.removeTextChangedListener(watchers[position])
            holder.itemView.edtAmountProduct.addTextChangedListener(watchers[position])
            var amountProduct = holder
                .itemView
                .edtAmountProduct
                .text
                .toString()
                .toIntOrNull() ?: 0
            var stock = 0
            try {
                if (!product.stockLeftInStore.isNullOrEmpty()) {
                    stock = product.stockLeftInStore.toInt()
                }
            } catch (e: Exception) {
            }
            // The quantity grows only below stock. Example: with stock 5, a field at 2 becomes 3
            // and onProductFavoriteChanged receives 3, while a field at 5 does nothing.
            if (amountProduct < stock) {
                holder.itemView.edtAmountProduct.setText("${amountProduct + 1}")
                holder.itemView.edtAmountProduct.setSelection(holder.itemView.edtAmountProduct.length())
                amountProduct = holder
                    .itemView
                    .edtAmountProduct
                    .text
                    .toString()
                    .toInt()
                listener?.onProductFavoriteChanged(product, amountProduct)
            }
        }
        holder.itemView.findViewById<FrameLayout>(R.id.btnMinusProduct).setOnClickListener {
            holder.itemView.edtAmountProduct.removeTextChangedListener(watchers[position])
            holder.itemView.edtAmountProduct.addTextChangedListener(watchers[position])
            var amountProduct = holder
                .itemView
                .edtAmountProduct
                .text
                .toString()
                .toIntOrNull() ?: 0
            // At 1 or below, the minus leaves the editor instead. The position is reset to
            // unchecked with quantity 1, and the product detail opens.
            if (amountProduct > 1) {
                holder.itemView.edtAmountProduct.setText("${amountProduct - 1}")
                holder.itemView.edtAmountProduct.setSelection(holder.itemView.edtAmountProduct.length())
                amountProduct = holder
                    .itemView
                    .edtAmountProduct
                    .text
                    .toString()
                    .toInt()
                listener?.onProductRemoved(product, amountProduct)
            } else {
                resetSelection(false, position)
                listener?.onProductDetailClick(product)
            }
        }
        // A click on the card body itself goes to onProductShareClick.
        ClickBinder.of(holder.itemView).onClick(View.OnClickListener {
            listener?.onProductShareClick(product)
        })
        holder.itemView.findViewById<AppCompatButton>(R.id.btnAddToCart).setOnClickListener {
            if (isStock) {
                // The card is marked as loading and rebound before the listener runs, so the
                // overlay appears at once. The caller ends it through clearLoading.
                loadingPosition = position
                notifyItemChanged(loadingPosition)
                listener?.onProductQuantityChanged(product, position)
            }
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.btnWishList).setOnClickListener {
            // The spinner position is set before notifying so the rebind shows it. The listener
            // receives the card's current wish state.
            wishPosition = position
            notifyItemChanged(wishPosition)
            listener?.onProductSelectionChanged(product, wishStates[position])
        }
    }

    override fun getItemCount(): Int {
        return if (products.isEmpty()) 0 else products.size
    }

    /**
     * loadingPosition is cleared before notifying, so the card that showed the overlay is only
     * refreshed if its position is passed in. By default nothing is redrawn.
     */
    fun clearLoading(position: Int = 0, isNotify: Boolean = false) {
        if (loadingPosition > -1) {
            loadingPosition = -1
            if (isNotify) {
                notifyItemChanged(position)
            }
        }
    }

    /**
     * When defaultState is true, every row is reset and the whole list is redrawn. Otherwise only
     * the given position is reset and redrawn. In both cases, rows go to unchecked, quantity 1 and
     * weight 0.1, and the loading marker is cleared without a notify.
     */
    fun resetSelection(defaultState: Boolean, position: Int) {
        clearLoading()
        val defaultWeight = 0.1
        val defaultQuantity = 1
        if (defaultState) {
            for (i in checkStates.indices) {
                if (checkStates[i]) {
                    checkStates[i] = false
                }
            }
            for (i in amountProducts.indices) {
                amountProducts[i] = defaultQuantity
            }
            for (i in amountWeighs.indices) {
                amountWeighs[i] = defaultWeight
            }
            notifyDataSetChanged()
        } else {
            // This indexes all three lists directly, so the position must be within each of them.
            checkStates[position] = false
            amountProducts[position] = defaultQuantity
            amountWeighs[position] = defaultWeight
            notifyItemChanged(position)
        }
    }
}
