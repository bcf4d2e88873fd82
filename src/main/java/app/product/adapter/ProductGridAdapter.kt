/*
 * Turns a list of product search results into grid rows. Each row shows an image, name, prices, a
 * promo flag, tag and brand icons and a wishlist heart, plus either an add-to-cart button or a
 * quantity or weight stepper. Per-row state sits in parallel lists indexed by adapter position,
 * and binding reads products, quantities and watchers at every bound position without bounds
 * checks. User actions leave through SearchListener callbacks, and the caller answers by changing
 * these lists and the wishPosition and loadingPosition markers, then notifying. Typed amounts pass
 * through a per-row QuantityWatcher that waits one second before reporting, while the plus and
 * minus buttons report at once.
 */
package app.product.adapter

import android.annotation.SuppressLint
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickBinder
import app.image.ImageLoader
import app.model3.IconTagResponseModel
import app.model3.ProductSearchResponseModel
import app.search.SearchView
import com.priravio.cpfreshmart.R
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import app.request.e_2
import java.util.Timer
import java.util.TimerTask

/**
 * listener receives every user action from the rows and may be null, in which case taps only
 * change local UI state. token is tested only for emptiness. activity is used by QuantityWatcher
 * to post its delayed commit back to the UI thread.
 */
class ProductGridAdapter(
    val listener: SearchView.SearchListener?,
    val token: String,
    val activity: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var loading = false
    /**
     * This is the only source for getItemCount, and its positions are the index into every other
     * per-row list below.
     */
    var products: MutableList<ProductSearchResponseModel> = mutableListOf()
    /**
     * When true, the row shows the quantity stepper, or the weight panel for "W" items, in place
     * of the add-to-cart button. Reads are range-checked, so this list may be shorter than
     * products.
     */
    var checkedStates: MutableList<Boolean> = mutableListOf()
    var wishStates: MutableList<Boolean> = mutableListOf()
    /**
     * Holds the amount written into the edit field on bind. resetSelection puts entries back to 1.
     */
    var quantities: MutableList<Int> = mutableListOf()
    /**
     * Read only for checked "W" rows and shown as "<weight> <unit>". resetSelection puts entries
     * back to 0.1.
     */
    var weights: MutableList<Double> = mutableListOf()
    /**
     * Supplies the tag ids that count as fixed icons and as brands. When it is null, the tag icon
     * lookup is skipped and both icons are hidden.
     */
    var filterData: IconTagResponseModel? = IconTagResponseModel()
    /**
     * Marks the row whose heart is replaced by a spinner, and -1 means none. It is set when the
     * heart is tapped.
     */
    var wishPosition = -1
    /**
     * Marks the row showing the loading overlay, and -1 means none. AddToCartClickListener sets it
     * and clearLoading resets it.
     */
    var loadingPosition = -1
    /**
     * Needs one watcher per position before binding, because onBindViewHolder indexes it directly
     * and the click and focus listeners reach it through the adapter.
     */
    var watchers = mutableListOf<QuantityWatcher>()

    /**
     * Holds no cached views, so every bind finds its widgets with findViewById.
     */
    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Has a single view type, so every row inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProductViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_product_grid_width_match, parent, false)
        )
    }

    /**
     * Rows are recycled, so each visual property is set in both branches of its condition. Without
     * that, a reused view would keep the previous product's colors, visibility or text.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { when (holder) {
        is ProductViewHolder -> {
            val model = products[position]
            val vhItemView = holder.itemView
            // Takes the first image's src. An empty result selects the gray logo placeholder
            // below.
            val productImage = if (model.images.size > 0) model.images[0].src else ""

            if (productImage.isEmpty()) {
                val context = vhItemView.context
                val imgProduct = vhItemView.findViewById<AppCompatImageView>(R.id.imgProduct)
                // Glide.with throws IllegalArgumentException for a destroyed activity, so the load
                // is skipped while the activity is finishing or destroyed.
                if (context is Activity && (context.isFinishing || context.isDestroyed)) {
                    // skip
                } else {
                    Glide.with(context)
                        .load(R.drawable.ic_logo_gray)
                        .apply(e_2().g())
                        .error(context.getDrawable(R.drawable.ic_logo_gray))
                        .into(imgProduct)
                }
            }
            else ImageLoader.instance.loadCenterCropImage(vhItemView.context, productImage, vhItemView.findViewById(R.id.imgProduct))

            vhItemView.findViewById<AppCompatTextView>(R.id.tvProductName).text =
                model.name
            vhItemView.findViewById<AppCompatTextView>(R.id.tvProductVolume).text =
                model.weight

            // Falls back to "Q" when reading the field throws. Only "W", meaning sold by weight,
            // changes the layout below.
            val sku = try {
                model.stockKeepingUnit
            } catch (_: Exception) {
                "Q"
            }
            if (sku == "W") {
                vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceDiscountWeightUnit).visibility = View.VISIBLE
            }
            else {
                vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceDiscountWeightUnit).visibility = View.GONE
            }

            // With no sale price, the regular price is shown in black. The old-price view is made
            // INVISIBLE rather than GONE, so it keeps its layout space.
            if (model.salePrice.isEmpty()) {
                vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceDiscount)
                    .setTextColor(vhItemView.context.getColor(R.color.colorBlack))
                vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceDiscountWeightUnit)
                    .setTextColor(vhItemView.context.getColor(R.color.colorBlack))
                vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceDiscount).text =
                    "฿${model.regularPrice}"
                vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceOld).visibility = View.INVISIBLE
            } else {
                vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceDiscount)
                    .setTextColor(vhItemView.context.getColor(R.color.colorTextDiscount))
                vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceDiscountWeightUnit)
                    .setTextColor(vhItemView.context.getColor(R.color.colorTextDiscount))
                // In the sale branch, the regular price is struck through and the sale price is
                // shown in the discount color. Example: regular "59" and sale "49" give "฿49" plus
                // a struck "฿59", with the per-weight-unit text added for "W" items.
                vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceOld).paintFlags =
                    vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceOld).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                if (sku == "W") {
                    vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceOld).text =
                        "฿${model.regularPrice} ${vhItemView.context.resources.getString(R.string.product_per_weight_unit)}"
                } else {
                    vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceOld).text =
                        "฿${model.regularPrice}"
                }
                vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceOld).visibility = View.VISIBLE
                vhItemView.findViewById<AppCompatTextView>(R.id.tvProductPriceDiscount).text =
                    "฿${model.salePrice}"
            }

            var isManual = false
            var bgColor = ""
            var title = ""
            var title_en = ""

            // Each key is matched in turn, so a key that appears twice leaves the later value in
            // place.
            for (meta in model.metaData) {
                when (meta.key) {
                    "manual_discount_display" -> {
                        if (meta.value == "yes") {
                            isManual = true
                        }
                    }
                    "sale_flash_color" -> {
                        bgColor = meta.value as String
                    }
                    "discount_single_custom_text" -> {
                        title = meta.value as String
                    }
                    "discount_single_custom_text_en" -> {
                        title_en = meta.value as String
                    }
                }
            }
            // The flag needs both the "yes" manual display flag and a non-empty color. The
            // language and color checks below can still hide it.
            if (isManual && bgColor.isNotEmpty()) {
                vhItemView.findViewById<CardView>(R.id.containerFlag).visibility = View.VISIBLE

                val sp = vhItemView.context.getSharedPreferences("cpfreshmartlanguage", Context.MODE_PRIVATE)

                // The language defaults to "th" when unset. Thai uses title and any other language
                // uses title_en. Each branch hides the flag when its own title is empty.
                var language = ""
                // The catch also covers the non-null assertion if the stored value comes back
                // null, leaving language empty, which selects the English title.
                try {
                    language = sp.getString("language", "th")!!
                } catch (_: Exception) {

                }
                if (language == "th") {
                    if (title.isNotEmpty()) vhItemView.findViewById<AppCompatTextView>(R.id.tvProductFlag).text =
                        title else vhItemView.findViewById<CardView>(
                        R.id.containerFlag
                    ).visibility = View.GONE
                }
                else {
                    if (title_en.isNotEmpty()) vhItemView.findViewById<AppCompatTextView>(R.id.tvProductFlag).text =
                        title_en else vhItemView.findViewById<CardView>(
                        R.id.containerFlag
                    ).visibility = View.GONE
                }
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException otherwise, which hides the flag. It runs even when the
                // flag was just hidden.
                try {
                    vhItemView.findViewById<CardView>(R.id.containerFlag)
                        .setCardBackgroundColor(
                            Color.parseColor(bgColor))
                } catch (_: IllegalArgumentException) {
                    vhItemView.findViewById<CardView>(R.id.containerFlag).visibility = View.GONE
                }
            }
            else {
                vhItemView.findViewById<CardView>(R.id.containerFlag).visibility = View.GONE
            }

            var isCNY = false
            var iconUrl = ""
            var brandUrl = ""

            // A "cny" slug anywhere in the tags switches the button to the pre-order text and the
            // yellow background.
            for (tag in model.tags) {
                if (tag.slug == "cny") {
                    isCNY = true
                }

                // Each tag is looked up first in the icon list and then in the brand list by id,
                // and the tag's own icon URL is taken on a match. A later matching tag overwrites
                // an earlier one, while an empty icon keeps the earlier URL. Example: tags
                // A("a.png") and B("b.png"), both in productFixTagIcon, give iconUrl "b.png".
                filterData?.let {
                    for (icon in it.productFixTagIcon) {
                        if (tag.id == icon.id) {
                            try {
                                val image = tag.icon as String
                                if (image.isNotEmpty()) iconUrl = image
                            }
                            catch (_: Exception) {

                            }
                            // Stops at the first entry with a matching id, because ids in the list
                            // are compared only against this one tag.
                            break
                        }
                    }
                    for (brand in it.productFixTagBrand) {
                        if (tag.id == brand.id) {
                            try {
                                val image = tag.icon as String
                                if (image.isNotEmpty()) brandUrl = image
                            }
                            catch (_: Exception) {

                            }
                            break
                        }
                    }
                }
            }

            // Each icon is made visible only when a URL was found, so recycled rows lose stale
            // icons.
            if (iconUrl.isNotEmpty()) {
                vhItemView.findViewById<AppCompatImageView>(R.id.imgTagIcon).visibility = View.VISIBLE
                ImageLoader.instance.loadImage(vhItemView.context, iconUrl, vhItemView.findViewById(
                    R.id.imgTagIcon
                ))
            }
            else vhItemView.findViewById<ImageView>(R.id.imgTagIcon).visibility = View.GONE

            if (brandUrl.isNotEmpty()) {
                vhItemView.findViewById<AppCompatImageView>(R.id.imgTagBrand).visibility = View.VISIBLE
                ImageLoader.instance.loadImage(vhItemView.context, brandUrl, vhItemView.findViewById(
                    R.id.imgTagBrand
                ))
            }
            else vhItemView.findViewById<ImageView>(R.id.imgTagBrand).visibility = View.GONE

            val context = vhItemView.context

            // Sets the default label and background. The stock check below repeats or overrides
            // this for logged-in users.
            if (isCNY) {
                vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).text =
                    context.getString(R.string.btn_pre_order)
                vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).background =
                    vhItemView.context.getDrawable(R.drawable.bg_btn_yellow_radius16)
            } else {
                vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).text =
                    context.getString(R.string.btn_add_cart)
                vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).background =
                    vhItemView.context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
            }

            // This value is captured into AddToCartClickListener, so a disabled state persists
            // until the row is bound again.
            var isAddToCartEnabled = false

            var userToken = ""
            // The stored token, not the constructor token, decides whether stock is enforced. The
            // constructor token only has to be non-empty for the stored one to be read.
            if (token.isNotEmpty()) {
                val sp = vhItemView.context.getSharedPreferences("cpfreshmarttoken", Context.MODE_PRIVATE)
                try {
                    if (true) {
                        userToken = sp.getString("token", "")!!
                    }
                    else {
                        val editor = sp.edit()
                        editor.putString("token", "")
                        editor.commit()
                    }
                } catch (_: Exception) {

                }
            }
            if (userToken.isNotEmpty()) {
                // A null, empty or unparsable stock value counts as 0, which makes the row out of
                // stock.
                val stockLeftInStore = try {
                    if (!model.stockLeftInStore.isNullOrEmpty()) model.stockLeftInStore.toInt() else 0
                }
                catch (_: Exception) {
                    0
                }

                // Example: stock "3" enables the button with its normal label. Stock "0" or "abc"
                // disables it and shows the gray out-of-stock style.
                if (stockLeftInStore > 0) {
                    isAddToCartEnabled = true
                    vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).isEnabled = true
                    if (isCNY){
                        vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).text =
                            vhItemView.context.getString(R.string.btn_pre_order)
                        vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).background =
                            vhItemView.context.getDrawable(R.drawable.bg_btn_yellow_radius16)
                    }
                    else {
                        vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).text =
                            vhItemView.context.getString(R.string.btn_add_cart)
                        vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).background =
                            vhItemView.context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                    }
                }
                else {
                    vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).isEnabled = false
                    vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).text =
                        vhItemView.context.getString(R.string.text_out_of_stock)
                    vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).background =
                        vhItemView.context.getDrawable(R.drawable.bg_btn_gray_radius16)
                }
            }
            else {
                // Without a stored user token, the button is enabled whatever the stock is.
                isAddToCartEnabled = true
                vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).isEnabled = true
                if (isCNY) {
                    vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).text =
                        vhItemView.context.getString(R.string.btn_pre_order)
                    vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).background =
                        vhItemView.context.getDrawable(R.drawable.bg_btn_yellow_radius16)
                }
                else {
                    vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).text =
                        vhItemView.context.getString(R.string.btn_add_cart)
                    vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).background =
                        vhItemView.context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                }
            }

            // setText fires any attached TextWatcher and moves the cursor. It is called only when
            // the shown text differs from the stored quantity.
            // A recycled view may still carry another row's watcher, which is detached first.
            watchers.forEachIndexed { i, w ->
                if (i != position) vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).removeTextChangedListener(w)
            }
            // The field is rewritten only when it differs from the stored quantity. This happens
            // after any other row's watcher was detached above, so the write cannot report to
            // another product.
            if (vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).text.toString() !=
                quantities[position].toString()) {
                vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).setText(
                    quantities[position].toString())
            }

            // A checked "W" row shows the weight panel, any other checked row shows the stepper,
            // and an unchecked row shows the add-to-cart button.
            if (checkedStates.isNotEmpty() && position < checkedStates.size) {
                if (checkedStates[position]) {
                    if (sku == "W") {
                        vhItemView.findViewById<LinearLayout>(R.id.containerAddCart).visibility = View.GONE
                        vhItemView.findViewById<LinearLayout>(R.id.containerAddCartWeigh).visibility = View.VISIBLE
                        vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).visibility = View.GONE
                        vhItemView.findViewById<AppCompatTextView>(R.id.tvProductWeigh).text =
                            StringBuilder()
                                .append(weights[position])
                                .append(' ')
                                .append(vhItemView.context.resources.getString(R.string.text_amount_product_weight_unit))
                                .toString()
                    } else {
                        vhItemView.findViewById<LinearLayout>(R.id.containerAddCart).visibility = View.VISIBLE
                        vhItemView.findViewById<LinearLayout>(R.id.containerAddCartWeigh).visibility = View.GONE
                        vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).visibility = View.GONE

                        // Reads the amount from the field just synced to quantities. Unparsable
                        // text counts as 0 for both values.
                        val stock = try {
                            model.stockLeftInStore!!.toInt()
                        } catch (_: Exception) {
                            0
                        }

                        var quantity = 0
                        try {
                            val currentText = vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).text.toString()
                            quantity = currentText.toInt()
                        } catch (_: Exception) {

                        }

                        // Grays the plus icon when one more would exceed stock. Example: stock 5
                        // with amount 5 gives gray, and amount 4 gives green.
                        if (quantity + 1 > stock) {
                            vhItemView.findViewById<AppCompatImageView>(R.id.imgAdd)
                                .setColorFilter(vhItemView.context.getColor(R.color.colorGrayLight1))
                        } else {
                            vhItemView.findViewById<AppCompatImageView>(R.id.imgAdd)
                                .setColorFilter(vhItemView.context.getColor(R.color.colorTextGreen))
                        }
                    }
                } else {
                    vhItemView.findViewById<LinearLayout>(R.id.containerAddCart).visibility = View.GONE
                    vhItemView.findViewById<LinearLayout>(R.id.containerAddCartWeigh).visibility = View.GONE
                    vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart).visibility = View.VISIBLE
                }
            }

            // Shows the spinner in place of the heart only on the row waiting for a wishlist
            // result.
            if (wishPosition == position) {
                vhItemView.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                vhItemView.findViewById<AppCompatImageView>(R.id.btnWishList).visibility = View.GONE
            } else {
                vhItemView.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                vhItemView.findViewById<AppCompatImageView>(R.id.btnWishList).visibility = View.VISIBLE
            }

            // The heart is red only when wishStates has a true entry for this position. A short
            // list leaves the heart gray.
            if (wishStates.isNotEmpty() && position < wishStates.size && wishStates[position]) {
                vhItemView.findViewById<AppCompatImageView>(R.id.btnWishList).setColorFilter(vhItemView.context.getColor(
                    R.color.colorRedCPFM))
            } else {
                vhItemView.findViewById<AppCompatImageView>(R.id.btnWishList).setColorFilter(vhItemView.context.getColor(
                    R.color.colorGrayLight4))
            }

            // On the row in loadingPosition, the overlay is shown and an animated raw resource is
            // loaded into it. Other rows hide the overlay and load a different drawable into the
            // hidden view.
            if (loadingPosition == position) {
                vhItemView.findViewById<FrameLayout>(R.id.containerLoading).visibility = View.VISIBLE
                val context = vhItemView.context

                val sampleImageView = vhItemView.findViewById<AppCompatImageView>(R.id.imgLoading)
                if (context is Activity && (context.isFinishing || context.isDestroyed)) {

                }
                else {
                    Glide.with(context)
                        .load(R.raw.loading_product)
                        .apply(e_2().g())
                        .error(context.getDrawable(R.drawable.ic_logo_gray))
                        .into(sampleImageView)
                }
            } else {
                vhItemView.findViewById<FrameLayout>(R.id.containerLoading).visibility = View.GONE
                val context = vhItemView.context
                val sampleImageView = vhItemView.findViewById<AppCompatImageView>(R.id.imgLoading)
                if (context is Activity && (context.isFinishing || context.isDestroyed)) {

                }
                else {
                    Glide.with(context)
                        .load(R.drawable.ic_loading_product_gif)
                        .apply(e_2().g())
                        .error(context.getDrawable(R.drawable.ic_logo_gray))
                        .into(sampleImageView)
                }
            }

            // Binding passes a fresh Timer that the watcher keeps only on its first bind. The watcher
            // cancels and replaces it on every edit, so only the last edit within one second is
            // committed.
            val quantityWatcher = watchers[position]
            val timer = Timer()
            // The watcher also picks up this row's view, product, activity and listener here, so
            // its delayed commit reports for the product currently bound.
            quantityWatcher.bind(vhItemView, model, timer, activity, listener)

            // The watcher is attached only when the field gains focus or a stepper button is
            // tapped, so the setText during binding does not trigger a commit.
            vhItemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).setOnFocusChangeListener(
                AmountFocusListener(vhItemView, this, position)
            )

            // Tapping the weight panel opens the product detail. Weight is not edited in this row.
            vhItemView.findViewById<LinearLayout>(R.id.containerAddCartWeigh).setOnClickListener {
                listener?.onProductDetail(model)
            }

            vhItemView.findViewById<FrameLayout>(R.id.btnAddProduct)
                .setOnClickListener(AddQuantityClickListener(vhItemView, this, model, position))

            vhItemView.findViewById<FrameLayout>(R.id.btnMinusProduct)
                .setOnClickListener(
                    MinusQuantityClickListener(vhItemView, this, model, position)
                )

            // The handler registered on the row view reports onProductLiked for this row's model.
            ClickBinder.of(vhItemView)
                .onClick {
                listener?.onProductLiked(model)

            }

            // The listener gets the enabled flag computed above, so it ignores taps on
            // out-of-stock rows.
            vhItemView.findViewById<AppCompatButton>(R.id.btnAddToCart)
                .setOnClickListener(AddToCartClickListener(isAddToCartEnabled, this, model, position))

            // The row is marked and redrawn first, so the spinner replaces the heart before the
            // listener starts its wishlist work.
            vhItemView.findViewById<AppCompatImageView>(R.id.btnWishList).setOnClickListener {
                wishPosition = position
                notifyItemChanged(wishPosition)
                listener?.onProductOpened(model)
            }
        }
    }}

    /**
     * Reports typed amounts after a one-second pause, clamping them to stock first. State is set
     * through bind and then read by the timer task on the UI thread. The adapter attaches and
     * detaches the watcher around user input.
     */
    class QuantityWatcher : TextWatcher {
        lateinit var itemView: View
        lateinit var product: ProductSearchResponseModel
        lateinit var timer: Timer
        var activity: Activity? = null
        var listener: SearchView.SearchListener? = null

        /**
         * The unqualified timer inside the condition is the parameter. On a later bind, the fresh
         * Timer is cancelled and the watcher keeps its own, so any pending commit still runs.
         */
        fun bind(
            itemView: View,
            product: ProductSearchResponseModel,
            timer: Timer,
            activity: Activity?,
            listener: SearchView.SearchListener?
        ) {
            this.itemView = itemView
            this.product = product
            if (this::timer.isInitialized) timer.cancel() else this.timer = timer
            this.activity = activity
            this.listener = listener
        }

        /**
         * Runs on the Timer's background thread and posts the actual work to the UI thread. With
         * no activity set, nothing is reported.
         */
        private class QuantityCommitTask(
            private val watcher: QuantityWatcher,
            private val editable: Editable?,
            private val amount: Int,
            private val limit: Int
        ) : TimerTask() {

            override fun run() {
                watcher.activity?.runOnUiThread(QuantityUiUpdater())
            }

            private inner class QuantityUiUpdater : Runnable {
                override fun run() {
                    // Detaches itself, so later programmatic writes, such as a rebind's setText,
                    // do not schedule a new commit. Focus or a stepper tap attaches it again.
                    watcher.itemView.findViewById<TextInputEditText>(R.id.edtAmountProduct)
                        .removeTextChangedListener(watcher)

                    // An empty field reports nothing. An amount of 0 reports
                    // onProductSelectedAgain. A positive amount tints the plus icon and reports
                    // onSuggestionAdded. Example: limit 5 with amount 3 gives green and reports 3,
                    // while amount 5 gives gray and reports 5.
                    if (editable!!.isNotEmpty()) {
                       if (amount > 0) {
                           if (amount < limit) {
                               watcher.itemView.findViewById<AppCompatImageView>(R.id.imgAdd).setColorFilter(
                                   if (amount + 1 <= limit)
                                       watcher.itemView.context.getColor(R.color.colorTextGreen) else
                                       watcher.itemView.context.getColor(R.color.colorGrayLight1))
                           }
                           else {
                               watcher.itemView.findViewById<AppCompatImageView>(R.id.imgAdd).setColorFilter(watcher.itemView.context.getColor(R.color.colorGrayLight1))
                           }
                           // Re-reads the field instead of using the captured amount, so the value
                           // reported is whatever the field shows when the task runs.
                           val newAmount =
                               watcher.itemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).text.toString().toInt()
                           watcher.listener?.onSuggestionAdded(watcher.product, newAmount)
                       }
                       else {
                           watcher.listener?.onProductSelectedAgain(watcher.product)
                       }
                    }
                }
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Every keystroke cancels the pending commit. A cancelled Timer cannot schedule again,
            // which is why afterTextChanged creates a new one.
            timer.cancel()
        }

        override fun afterTextChanged(editable: Editable?) {
            val amount: Int

            // A null, empty or unparsable stock value gives a limit of 0, so any positive typed
            // amount is clamped to 0.
            val limit = try {
                if (!product.stockLeftInStore.isNullOrEmpty()) product.stockLeftInStore!!.toInt() else 0
            } catch (_: Exception) {
                0
            }

            // Example: with limit 5, typing 8 rewrites the field to 5 and returns. The re-entered
            // call then schedules a commit for 5.
            if (editable?.length!! > 0) {
                amount = itemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).text.toString().toInt()
                if (amount > limit) {
                    // Clamps a typed amount above stock to the stock. The watcher is still
                    // attached, so this setText re-enters afterTextChanged, which schedules the commit.
                    itemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).setText(limit.toString())
                    itemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).setSelection(itemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).length())
                    return
                }
            } else {
                amount = 0
            }
            timer = Timer()
            // Commits after 1000 ms unless another change cancels the timer first.
            timer.schedule(QuantityCommitTask(this, editable, amount, limit), 1000)
        }
    }

    /**
     * Removing before adding keeps exactly one copy of this row's watcher on the field. TextView
     * accepts the same watcher more than once, and each copy would run.
     */
    private class AmountFocusListener(private val itemView: View, private val adapter: ProductGridAdapter, private val position: Int) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                itemView.findViewById<TextInputEditText>(R.id.edtAmountProduct)
                    .removeTextChangedListener(adapter.watchers[position])

                itemView.findViewById<TextInputEditText>(R.id.edtAmountProduct)
                    .addTextChangedListener(adapter.watchers[position])
            }
        }
    }

    /**
     * Attaches the watcher the same way as the focus listener. The setText below then also
     * schedules the delayed commit, on top of the immediate onProductSelected report. An empty
     * field counts as 0. Example: amount 2 with limit 5 becomes 3 and reports 3, while amount 5
     * does nothing.
     */
    private class AddQuantityClickListener(private val itemView: View, private val adapter: ProductGridAdapter, private val product: ProductSearchResponseModel, private val position: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            itemView.findViewById<TextInputEditText>(R.id.edtAmountProduct)
                .removeTextChangedListener(adapter.watchers[position])

            itemView.findViewById<TextInputEditText>(R.id.edtAmountProduct)
                .addTextChangedListener(adapter.watchers[position])

            val amount = itemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).text.toString().toIntOrNull() ?: 0
            val limit = try {
                if (!product.stockLeftInStore.isNullOrEmpty()) product.stockLeftInStore.toInt() else 0
            } catch (_: Exception) {
                0
            }

            if (amount < limit) {
                itemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).setText((amount + 1).toString())
                itemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).setSelection(itemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).length())
                adapter.listener?.onProductSelected(product, itemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).text.toString().toInt())
            }
        }
    }

    /**
     * Decrements only while the amount is above 1 and reports onProductAdded with the new value.
     * At 1, 0 or empty text, the row returns to its unselected state and onProductSelectedAgain is
     * reported.
     */
    private class MinusQuantityClickListener(private val itemView: View, private val adapter: ProductGridAdapter, private val product: ProductSearchResponseModel, private val position: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            itemView.findViewById<TextInputEditText>(R.id.edtAmountProduct)
                .removeTextChangedListener(adapter.watchers[position])

            itemView.findViewById<TextInputEditText>(R.id.edtAmountProduct)
                .addTextChangedListener(adapter.watchers[position])


            val amount = itemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).text.toString().toIntOrNull() ?: 0
            if (amount > 1) {
                itemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).setText((amount - 1).toString())
                itemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).setSelection(itemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).length())
                adapter.listener?.onProductAdded(product, itemView.findViewById<TextInputEditText>(R.id.edtAmountProduct).text.toString().toInt())
            } else {
                adapter.resetSelection(false, position)
                adapter.listener?.onProductSelectedAgain(product)
            }
        }
    }

    /**
     * Ignores taps when the row was bound as disabled. Otherwise it marks this row as loading and
     * redraws it to show the overlay before asking the listener to act on the product.
     */
    private class AddToCartClickListener(private val isAddToCartEnabled: Boolean, private val adapter: ProductGridAdapter, private val product: ProductSearchResponseModel, private val position: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            if (isAddToCartEnabled) {
                adapter.loadingPosition = position
                adapter.notifyItemChanged(adapter.loadingPosition)
                adapter.listener?.onProductViewed(product, position)
            }
        }
    }

    /**
     * Does nothing when no row is loading. When notify is true, it redraws the given position, not
     * the old loadingPosition, and with the defaults, position 0. resetSelection calls it without
     * notify and then issues its own notification.
     */
    fun clearLoading(position: Int = 0, notify: Boolean = false) {
        if (loadingPosition > -1) {
            loadingPosition = -1
            if (notify) notifyItemChanged(position)
        }
    }
    /**
     * With isAll, every row is unchecked and reset to quantity 1 and weight 0.1, then all rows are
     * redrawn. Otherwise only the given position is reset, which requires checkedStates,
     * quantities and weights to all cover it.
     */
    fun resetSelection(isAll: Boolean, position: Int) {
        clearLoading()
        val defaultValue = 1
        val defaultWeight = 0.1
        if (isAll) {
            for (i in checkedStates.indices) {
                if (checkedStates[i]) {
                    checkedStates[i] = false
                }
            }

            for (i in quantities.indices) {
                quantities[i] = defaultValue
            }

            for (i in weights.indices) {
                weights[i] = defaultWeight
            }

            notifyDataSetChanged()
        } else {
            checkedStates[position] = false
            quantities[position] = defaultValue
            weights[position] = defaultWeight

            notifyItemChanged(position)
        }
    }

    /**
     * Returns the size of products, which is 0 for an empty list. The other per-row lists do not
     * affect the count.
     */
    override fun getItemCount(): Int {
        if (products.isEmpty()) return 0
        return products.size
    }
}
