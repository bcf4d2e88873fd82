/*
 * Binds a grid of product cards in a RecyclerView from ProductResponse items plus per-row state
 * held in position-indexed lists (checkedStates, quantities, weights, wishListStates,
 * amountWatchers) that the caller keeps alongside products. onBindViewHolder draws the image,
 * name, price, campaign flag, tag badges, cart button and quantity controls from that state. The
 * click handlers write back loadingPosition or selectedPosition and redraw the row. User actions
 * leave through ProductListView.Listener: taps report at once, while typing in the amount field
 * goes through the row's AmountTextWatcher, which clamps to stock and reports one second after the
 * last change. resetAmount and clearLoadingPosition let the caller roll rows back to their
 * defaults and drop the loading overlay.
 */
package app.product.grid

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.model3.IconTagResponseModel
import app.model3.ProductResponse
import app.productlist2.ProductListView
import app.click.ClickBinder
import com.priravio.cpfreshmart.R
import com.bumptech.glide.Glide
import app.request.RequestOptions
import kotlinx.android.synthetic.main.item_product_grid_width_match.view.*
import java.util.Timer
import java.util.TimerTask

/**
 * Holds what every row needs: listener receives all user actions and may be null, in which case
 * taps only change local state; token decides whether the saved-token stock check on the cart
 * button applies; activity is handed to each AmountTextWatcher so its timer callback can get back
 * onto the main thread.
 */
class ProductGridAdapter(
    private val listener: ProductListView.Listener?,
    private val token: String,
    private val activity: Activity
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows shown, in order; every other per-row list is read with the same index, and quantities
     * and amountWatchers are read without a bounds check, so they must hold at least products.size
     * entries before a bind.
     */
    @JvmField var products: MutableList<ProductResponse> = mutableListOf()
    /**
     * Row whose wishlist request is pending; onBindViewHolder shows the progress bar there instead
     * of the wishlist button. Set by the wishlist tap.
     */
    @JvmField var selectedPosition: Int = RecyclerView.NO_POSITION
    /**
     * Row whose add-to-cart request is pending; that row shows the loading overlay. Set by the
     * cart button tap, cleared by clearLoadingPosition and resetAmount.
     */
    @JvmField var loadingPosition: Int = RecyclerView.NO_POSITION
    /**
     * Whether a row is in quantity-editing mode, showing controls instead of the add button; reads
     * in onBindViewHolder are bounds-checked.
     */
    @JvmField var checkedStates = mutableListOf<Boolean>()
    @JvmField var wishListStates = mutableListOf<Boolean>()
    /**
     * Quantity written into each row's amount field on bind; resetAmount puts entries back to 1.
     */
    @JvmField var quantities = mutableListOf<Int>()
    /**
     * Weight shown for weighed (SKU "W") rows; resetAmount puts entries back to 0.1.
     */
    @JvmField var weights = mutableListOf<Double>()
    /**
     * Tag id lists used to pick the icon and brand badges; when null no badge is shown.
     */
    @JvmField var tagData: IconTagResponseModel? =
        IconTagResponseModel()
    @JvmField var hasFilter: Boolean = false
    /**
     * One watcher per row, indexed by position; each bind rebinds it to whichever view currently
     * shows that row.
     */
    @JvmField var amountWatchers:MutableList<AmountTextWatcher> = mutableListOf()

    /**
     * NO_POSITION is -1, so nothing happens when no row is loading. With notify set, the row
     * redrawn is the position passed in, defaulting to 0, so a caller that wants the overlay
     * removed on screen passes the row that was loading.
     */
    fun clearLoadingPosition(position: Int = 0, notify:Boolean = false) {
        if (loadingPosition > -1) {
            loadingPosition = RecyclerView.NO_POSITION
            if (notify){
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Returns rows to unchecked, quantity 1 and weight 0.1. With all set every entry of the three
     * lists is reset and the whole list redrawn; otherwise only position, which must be in range
     * for checkedStates, quantities and weights, and only that row is redrawn. The loading marker
     * is cleared without its own redraw, so the overlay disappears when its row is next bound.
     */
    fun resetAmount(all: Boolean, position: Int = 0){
        clearLoadingPosition()
        val max = 1
        val weightMax = 0.100
        if (all) {
            for (i in 0 until checkedStates.size) {
                if (checkedStates[i]) {
                    checkedStates[i] = false
                }
            }
            for (i in 0 until quantities.size) {
                quantities[i] = max
            }
            for (i in 0 until weights.size) {
                weights[i] = weightMax
            }
            notifyDataSetChanged()
        }else{
            checkedStates[position] = false
            quantities[position] = max
            weights[position] = weightMax
            notifyItemChanged(position)
        }
    }

    /**
     * Debounces typing in a row's amount field: each keystroke restarts a one-second timer, the
     * typed amount is clamped to stock, and when the timer fires the listener gets the amount.
     * bind must run before the watcher is attached, since its lateinit fields are read in every
     * callback.
     */
    class AmountTextWatcher(): TextWatcher {

        private lateinit var itemView:View
        private  lateinit var product: ProductResponse
        private lateinit var timer: Timer
        private var activity: Activity? = null
        private var listener: ProductListView.Listener? = null
        fun bind(itemView:View, product: ProductResponse,timer: Timer,
                 activity: Activity?,listener: ProductListView.Listener?) {
            this.itemView = itemView
            this.product = product
            this.timer = timer
            this.activity = activity
            this.listener = listener
        }
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        /**
         * Each change cancels the pending report, so only the last change in a burst is reported.
         */
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            timer.cancel()
        }

        /**
         * max comes from stockLeftInStore and stays 0 when that is empty or not an integer, in
         * which case any positive amount is clamped to 0.
         */
        override fun afterTextChanged(editable: Editable?) {
            var input = 0
            var max = 0
            try {
                if (!product.stockLeftInStore.isNullOrEmpty()) {
                    max = product.stockLeftInStore.toInt()
                }
            } catch (e: Exception) {
            }
            // Clamping calls setText, which runs this method again with the clamped text before
            // the rest of this call continues. For stock 5 and typed 12, the field becomes 5 while
            // input stays 12 in this outer call.
            if (editable?.length!! > 0) {
                input = TextInputHelper.getIntValue(itemView.edtAmountProduct, "itemView.edtAmountProduct")
                if (input > max) {
                    itemView.edtAmountProduct.setText("$max")
                    itemView.edtAmountProduct.setSelection(itemView.edtAmountProduct.length())
                }
            }
            // Debounce: report the typed amount one second after the last change
            timer.cancel()
            // A java.util.Timer cannot schedule after cancel, so a new Timer is made for every
            // schedule. Its task runs on the timer's background thread, hence the hop to the UI
            // thread below; with no activity the report is dropped.
            timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    activity?.runOnUiThread{
                        // The watcher detaches itself after the delay, so further typing is not
                        // reported until focus is regained or a plus or minus tap attaches it
                        // again. this@AmountTextWatcher names the watcher, not the TimerTask.
                        itemView.edtAmountProduct.removeTextChangedListener(this@AmountTextWatcher)
                        // editable is the field's live text, so this checks the content at fire
                        // time, while input is the value read before the delay.
                        if (editable?.length!! > 0) {
                            // A positive amount tints the add button green while input is below
                            // stock and gray once it reaches stock, then reports the amount read
                            // back from the field, which after clamping is the clamped value (5 in
                            // the example above). An amount of 0 reports onItemSelected instead.
                            if (input > 0) {
                                if (input < max) {
                                    input += 1
                                    itemView.imgAdd.setColorFilter(
                                        if (input > max) {
                                            itemView.context.getColor(R.color.colorGrayLight1)
                                        } else {
                                            itemView.context.getColor(R.color.colorTextGreen)
                                        }
                                    )
                                } else {
                                    itemView.imgAdd.setColorFilter(itemView.context.getColor(R.color.colorGrayLight1))
                                }
                                val amount = TextInputHelper.getIntValue(itemView.edtAmountProduct, "itemView.edtAmountProduct")
                                listener?.onItemRemoved(product, amount)
                            } else {
                                listener?.onItemSelected(product)
                            }
                        }
                    }
                }
            }, 1000L)
        }

    }

    /**
     * Carries no fields; views are reached through the synthetic properties on itemView.
     */
    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    /**
     * A single layout is used for all rows, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProductViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(
                R.layout.item_product_grid_width_match,
                parent,
                false
            )
        )
    }

    /**
     * Redraws every part of the card from products[position] and the per-row lists, since a
     * recycled view still shows its previous row, then rebinds this row's watcher and replaces
     * each click handler so it captures the current product and position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductViewHolder) {
            val product = products[position]
            with(holder.itemView) {
                val vhItemView = this
                var linkImg = ""
                // Only the first image is used; with none, a placeholder drawable is loaded
                // instead.
                if (product.images.size > 0) {
                    linkImg = product.images[0].src
                }
                if (linkImg.isEmpty()) {
                    val context = vhItemView.context
                    val imgProduct = vhItemView.imgProduct
                    var isDestroyedOrFinishing = false
                    // Glide rejects loads for an Activity that is destroyed, so the placeholder
                    // load is skipped while the host is finishing or destroyed.
                    if (context is Activity) {
                        val activity = context as Activity
                        isDestroyedOrFinishing =
                            activity.isFinishing || activity.isDestroyed
                    }
                    if (!isDestroyedOrFinishing) Glide.with(context)
                        .load(R.drawable.bg_no_img_2)
                        .apply(
                            RequestOptions()
                                .centerCrop()
                        )
                        .placeholder(context.getDrawable(R.drawable.bg_no_img_2))
                        .into(imgProduct)
                } else {
                    val context = vhItemView.context
                    val imgProduct = vhItemView.imgProduct
                    ImageLoader.instance.loadCenterCropImage(context, linkImg, imgProduct)
                }
                vhItemView.tvProductName.text = product.name

                vhItemView.tvProductVolume.text = product.weight
                // Default SKU type when stockKeepingUnit cannot be read; only "W" (weighed)
                // changes the layout, here and in the quantity controls below.
                var stock = "Q"
                try {
                    stock = product.stockKeepingUnit
                } catch (e: Exception) {
                }
                if (stock == "W") {
                    vhItemView.tvProductPriceDiscountWeightUnit.visibility = View.VISIBLE
                } else {
                    vhItemView.tvProductPriceDiscountWeightUnit.visibility = View.GONE
                }

                // An empty salePrice means no discount: regular price in black and the old price
                // hidden with INVISIBLE, which keeps its space in the layout. Otherwise the sale
                // price is shown in the discount color with the regular price struck through, plus
                // the per-weight unit for weighed items.
                if (product.salePrice.isEmpty()) {
                    vhItemView.tvProductPriceDiscount.setTextColor(
                        ContextCompat.getColor(vhItemView.context, R.color.colorBlack)
                    )
                    vhItemView.tvProductPriceDiscountWeightUnit.setTextColor(
                        ContextCompat.getColor(vhItemView.context, R.color.colorBlack)
                    )
                    vhItemView.tvProductPriceDiscount.text = "฿" + product.regularPrice
                    vhItemView.tvProductPriceOld.visibility = View.INVISIBLE
                } else {
                    vhItemView.tvProductPriceDiscount.setTextColor(
                        ContextCompat.getColor(vhItemView.context, R.color.colorTextDiscount)
                    )
                    vhItemView.tvProductPriceDiscountWeightUnit.setTextColor(
                        ContextCompat.getColor(vhItemView.context, R.color.colorTextDiscount)
                    )
                    vhItemView.tvProductPriceOld.paintFlags =
                        vhItemView.tvProductPriceOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                    if (stock == "W") {
                        val str =
                            "฿" + product.regularPrice.toString() + " " + vhItemView.context.resources.getString(
                                R.string.product_per_weight_unit
                            )
                        vhItemView.tvProductPriceOld.text = str
                    } else {
                        val str = "฿" + product.regularPrice.toString()
                        vhItemView.tvProductPriceOld.text = str
                    }
                    vhItemView.tvProductPriceOld.visibility = View.VISIBLE
                    val priceDiscount = product.salePrice
                    val str1 = "฿" + priceDiscount.toString()
                    vhItemView.tvProductPriceDiscount.text = str1
                }
                var campaignEn = ""
                var campaign = ""
                var bgFlagColor = ""
                var isCampaign = false
                // Scans all metadata; when a key appears more than once, the last value wins.
                product.metaData.forEach {
                    if (it.key == "manual_discount_display" && it.value == "yes") {
                        isCampaign = true
                    }
                    if (it.key == "sale_flash_color") {
                        bgFlagColor = it.value as String
                    }
                    if (it.key == "discount_single_custom_text") {
                        campaign = it.value as String
                    }
                    if (it.key == "discount_single_custom_text_en") {
                        campaignEn = it.value as String
                    }
                }
                // The campaign flag needs both the manual discount switch set to yes and a flag
                // color. Its text follows the saved language: "th", also the default, uses the
                // Thai text; anything else, including a failed read, uses the English one; missing
                // text for the chosen language hides the flag.
                if (isCampaign && bgFlagColor.isNotEmpty()) {
                    vhItemView.containerFlag.visibility = View.VISIBLE

                    val sharedPreferences = context.getSharedPreferences("cpfreshmart" + "language", 0)
                    var language =
                        try {
                            sharedPreferences.getString("language", "th")!!
                        } catch (e: Exception) {
                            ""
                        }
                    if (language == "th") {
                        if (campaign.isNotEmpty()) {
                            vhItemView.tvProductFlag.text = campaign
                        } else {
                            vhItemView.containerFlag.visibility = View.GONE
                        }
                    } else {
                        if (campaignEn.isNotEmpty()) {
                            vhItemView.tvProductFlag.text = campaignEn
                        } else {
                            vhItemView.containerFlag.visibility = View.GONE
                        }
                    }
                    // bgFlagColor is applied when Color.parseColor accepts it, such as "#RRGGBB";
                    // otherwise the card keeps its own. It is applied even when the flag was just
                    // hidden.
                    try {
                        val parseColor1 = Color.parseColor(bgFlagColor)
                        vhItemView.containerFlag.setCardBackgroundColor(parseColor1)
                    } catch (e: IllegalArgumentException) {
                    }
                } else {
                    vhItemView.containerFlag.visibility = View.GONE
                }

                // A product tag with slug "cny" turns the cart button into a pre-order button.
                // Each product tag is also matched by id against the icon and brand lists in
                // tagData; on a match the product tag's own icon is taken if non-empty, so the
                // last such tag wins.
                var preOrder = false
                var iconTag = ""
                var iconBrand = ""
                product.tags.forEach {
                    if (it.slug == "cny") {
                        preOrder = true
                    }
                    tagData?.productFixTagIcon?.forEach { tag ->
                        if (it.id == tag.id) {
                            var value = ""
                            try {
                                value = it.icon as String
                            } catch (e: Exception) {
                            }
                            if (value.isNotEmpty()) {
                                iconTag = value
                            }
                            return@forEach
                        }
                    }
                    tagData?.productFixTagBrand?.forEach { tag ->
                        if (it.id == tag.id) {
                            var value = ""
                            try {
                                value = it.icon as String
                            } catch (e: Exception) {
                            }
                            if (value.isNotEmpty()) {
                                iconBrand = value
                            }
                            return@forEach
                        }
                    }
                }
                if (iconTag.isNotEmpty()) {
                    vhItemView.imgTagIcon.visibility = View.VISIBLE
                    val imgProduct = vhItemView.context
                    val imgTagIcon = vhItemView.imgTagIcon
                    ImageLoader.instance.loadImage(imgProduct, iconTag, imgTagIcon)
                } else {
                    vhItemView.imgTagIcon.visibility = View.GONE
                }
                if (iconBrand.isNotEmpty()) {
                    vhItemView.imgTagBrand.visibility = View.VISIBLE
                    val imgProduct = vhItemView.context
                    val tagIconBrand = vhItemView.imgTagBrand
                    ImageLoader.instance.loadImage(imgProduct, iconBrand, tagIconBrand)
                } else {
                    vhItemView.imgTagBrand.visibility = View.GONE
                }

                if (preOrder) {
                    vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_pre_order)
                    vhItemView.btnAddToCart.background =
                        vhItemView.context.getDrawable(R.drawable.bg_btn_yellow_radius16)
                } else {
                    vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_add_cart)
                    vhItemView.btnAddToCart.background =
                        vhItemView.context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                }
                // enable is captured by the cart button handler below. When a token was passed and
                // a saved token exists, the button is enabled only with stock above 0 and
                // otherwise shows out of stock in gray; in every other case it is enabled with
                // add-to-cart or pre-order styling.
                var enable = false
                if (token.isNotEmpty()) {
                    var savedToken = ""
                    val sharedPreferences = vhItemView.context.getSharedPreferences("cpfreshmart" + "token", 0)
                    try {
                        savedToken = sharedPreferences.getString("token", "")!!
                    } catch (e: Exception) {
                    }
                    if (savedToken.length > 0) {
                        // Stock counts as 0 when empty or not an integer, which shows the
                        // out-of-stock state.
                        var stockQuantityCt = 0
                        try {
                            if (!product.stockLeftInStore.isNullOrEmpty()){
                                stockQuantityCt = product.stockLeftInStore.toInt()
                            }
                        } catch (e: Exception) {
                        }
                        if (stockQuantityCt > 0) {
                            vhItemView.btnAddToCart.isEnabled = true
                            if (preOrder) {
                                vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_pre_order)
                                vhItemView.btnAddToCart.background =
                                    vhItemView.context.getDrawable(R.drawable.bg_btn_yellow_radius16)
                            } else {
                                vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_add_cart)
                                vhItemView.btnAddToCart.background =
                                    vhItemView.context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                            }
                            enable = true
                        } else {
                            vhItemView.btnAddToCart.isEnabled = false
                            vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.text_out_of_stock)
                            vhItemView.btnAddToCart.background =
                                vhItemView.context.getDrawable(R.drawable.bg_btn_gray_radius16)
                        }
                    } else {
                        vhItemView.btnAddToCart.isEnabled = true
                        if (!preOrder) {
                            vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_add_cart)
                            vhItemView.btnAddToCart.background =
                                vhItemView.context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                        } else {
                            vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_pre_order)
                            vhItemView.btnAddToCart.background =
                                vhItemView.context.getDrawable(R.drawable.bg_btn_yellow_radius16)
                        }
                        enable = true
                    }
                } else {
                    vhItemView.btnAddToCart.isEnabled = true
                    if (!preOrder) {
                        vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_add_cart)
                        vhItemView.btnAddToCart.background =
                            vhItemView.context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                    } else {
                        vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_pre_order)
                        vhItemView.btnAddToCart.background =
                            vhItemView.context.getDrawable(R.drawable.bg_btn_yellow_radius16)
                    }
                    enable = true
                }
                // A recycled EditText may still carry watchers from rows it showed earlier; all
                // but this row's watcher are removed first, so setText here does not run watchers
                // belonging to other rows.
                amountWatchers.forEachIndexed { i, w -> if (i != position) vhItemView.edtAmountProduct.removeTextChangedListener(w) }
                // The text is replaced only when it differs, e.g. field "3" with quantity 3 is
                // left alone, which keeps the cursor and does not run an attached watcher.
                if (vhItemView.edtAmountProduct.text.toString() != quantities[position].toString()
                ) {
                    vhItemView.edtAmountProduct
                        .setText(quantities[position].toString())
                }
                // A checked row shows quantity controls instead of the add button: weighed items
                // show the weight with its unit, others the plus and minus controls.
                if (checkedStates.isNotEmpty() && position < checkedStates.size) {
                    if (checkedStates[position]) {
                        if (stock == "W") {
                            vhItemView.containerAddCart.visibility = View.GONE
                            vhItemView.containerAddCartWeigh.visibility = View.VISIBLE
                            vhItemView.btnAddToCart.visibility = View.GONE

                            vhItemView.tvProductWeigh.text =
                                "${weights[position]} " + vhItemView.context.resources.getString(R.string.text_amount_product_weight_unit)
                        } else {
                            vhItemView.containerAddCart.visibility = View.VISIBLE
                            vhItemView.containerAddCartWeigh.visibility = View.GONE
                            vhItemView.btnAddToCart.visibility = View.GONE

                            var stockLeft = 0
                            try {
                                stockLeft = product.stockLeftInStore.toInt()
                            } catch (e: Exception) {
                            }
                            // The add button tint previews one more unit: with stock 5, an amount
                            // of 4 gives 5 and green, an amount of 5 gives 6 and gray. Unreadable
                            // stock or amount counts as 0.
                            var amount = 0
                            try {

                                amount = vhItemView.edtAmountProduct.text.toString().toInt()

                            } catch (e: Exception) {
                            }
                            var newAmount = amount
                            newAmount += 1
                            vhItemView.imgAdd.setColorFilter(
                                if (newAmount > stockLeft) {
                                    ContextCompat.getColor(vhItemView.context, R.color.colorGrayLight1)
                                } else {
                                    ContextCompat.getColor(vhItemView.context, R.color.colorTextGreen)
                                }
                            )
                        }
                    } else {
                        vhItemView.containerAddCart.visibility = View.GONE
                        vhItemView.containerAddCartWeigh.visibility = View.GONE
                        vhItemView.btnAddToCart.visibility = View.VISIBLE
                    }
                }

                // The spinner replaces the wishlist button on the row whose wishlist request is
                // pending.
                if (selectedPosition == position) {
                    vhItemView.progressBar.visibility = View.VISIBLE
                    vhItemView.btnWishList.visibility = View.GONE
                } else {
                    vhItemView.progressBar.visibility = View.GONE
                    vhItemView.btnWishList.visibility = View.VISIBLE
                }

                // Rows past the end of wishListStates show as not wishlisted.
                if (wishListStates.isNotEmpty() && position < wishListStates.size) {
                    if (wishListStates[position]) {
                        vhItemView.btnWishList.setColorFilter(
                            ContextCompat.getColor(vhItemView.context, R.color.colorRedCPFM)
                        )
                    } else {
                        vhItemView.btnWishList.setColorFilter(
                            ContextCompat.getColor(vhItemView.context, R.color.colorGrayLight4)
                        )
                    }
                } else {
                    vhItemView.btnWishList.setColorFilter(
                        ContextCompat.getColor(vhItemView.context, R.color.colorGrayLight4)
                    )
                }

                // Only the loading row shows the overlay with the animated loading resource and
                // its drawable fallback; other rows hide it, and the same Glide guard as above
                // applies to the load into the hidden image.
                if (loadingPosition == position) {
                    vhItemView.containerLoading.visibility = View.VISIBLE
                    ImageLoader.instance.loadImageWithFallback(
                        vhItemView.context,
                        R.raw.loading_product,
                        R.drawable.ic_loading_product_gif,
                        vhItemView.imgLoading
                    )
                } else {
                    vhItemView.containerLoading.visibility = View.GONE
                    val context = vhItemView.context
                    var isDestroyedOrFinishing = false
                    if (context is Activity) {
                        val activity = context as Activity
                        isDestroyedOrFinishing =
                            activity.isFinishing || activity.isDestroyed
                    }
                    if (!isDestroyedOrFinishing) {
                        Glide.with(context)
                            .load(R.drawable.ic_loading_product_gif)
                            .apply(
                                RequestOptions()
                                    .centerCrop()
                            )
                            .placeholder(context.getDrawable(R.drawable.bg_no_img_2))
                            .into(vhItemView.imgLoading)
                    }
                }
                // The Timer is cancelled at once, so the watcher starts with a timer holding no
                // task: its onTextChanged cancel does nothing, and afterTextChanged replaces it
                // before scheduling.
                var amountWatcher = amountWatchers[position]
                val timer = Timer()
                timer.cancel()
                amountWatcher.bind(vhItemView,product,timer,activity,listener)
                // The watcher is attached only when the field gains focus; removing it first keeps
                // it from being added twice, which would run its callbacks twice per change.
                vhItemView.edtAmountProduct.onFocusChangeListener = object : View.OnFocusChangeListener {
                    override fun onFocusChange(v: View?, hasFocus: Boolean) {
                        if (hasFocus) {
                            vhItemView.edtAmountProduct.removeTextChangedListener(amountWatchers[position])
                            vhItemView.edtAmountProduct.addTextChangedListener(amountWatchers[position])
                        }
                    }
                }
                vhItemView.containerAddCartWeigh.setOnClickListener {
                    listener?.onItemFavorited(product)
                }
                // Attaching the watcher before setText means the new text also schedules a
                // debounced report one second later, besides the immediate listener call.
                vhItemView.btnAddProduct.setOnClickListener {
                    vhItemView.edtAmountProduct.removeTextChangedListener(this@ProductGridAdapter.amountWatchers[position])
                    vhItemView.edtAmountProduct.addTextChangedListener(this@ProductGridAdapter.amountWatchers[position])
                    // Non-numeric text counts as 0. The amount only grows while below stock: with
                    // stock 3, 2 becomes 3 and onItemUpdated gets 3; at 3 nothing happens.
                    var amount = vhItemView.edtAmountProduct.text.toString().toIntOrNull() ?: 0
                    var stockLeft = 0
                    try {
                        if (!product.stockLeftInStore.isNullOrEmpty()){
                            stockLeft = product.stockLeftInStore.toInt()
                        }
                    } catch (e: Exception) {
                    }
                    if (amount < stockLeft) {
                        vhItemView.edtAmountProduct.setText("${amount.plus(1)}")
                        vhItemView.edtAmountProduct.setSelection(vhItemView.edtAmountProduct.length())
                        listener?.onItemUpdated(product, vhItemView.edtAmountProduct.text.toString().toInt())
                    }
                }
                vhItemView.btnMinusProduct.setOnClickListener {
                    vhItemView.edtAmountProduct.removeTextChangedListener(this@ProductGridAdapter.amountWatchers[position])
                    vhItemView.edtAmountProduct.addTextChangedListener(this@ProductGridAdapter.amountWatchers[position])
                    // Non-numeric text ignores the tap. Above 1 the amount drops by one and
                    // onItemLongPressed gets it; at 1 the row returns to its unchecked default
                    // through resetAmount and onItemSelected is called.
                    var amount = vhItemView.edtAmountProduct.text.toString().toIntOrNull() ?: return@setOnClickListener
                    if (amount > 1) {
                        vhItemView.edtAmountProduct.setText("${amount.minus(1)}")
                        vhItemView.edtAmountProduct.setSelection(vhItemView.edtAmountProduct.length())
                        listener?.onItemLongPressed(product, vhItemView.edtAmountProduct.text.toString().toInt())
                    } else {
                        resetAmount(false, position)
                        listener?.onItemSelected(product)
                    }
                }

                ClickBinder.of(vhItemView).setOnClickListener(View.OnClickListener {
                    listener?.onItemShared(product)
                })
                // enable was fixed when this row was bound. The tap marks this row as loading and
                // redraws it so the overlay appears before the listener starts the add; the marker
                // stays until clearLoadingPosition or resetAmount clears it.
                vhItemView.btnAddToCart.setOnClickListener {
                    if (enable) {
                        loadingPosition = position
                        notifyItemChanged(loadingPosition)
                        listener?.onItemAdded(product, position)
                    }
                }
                // Marks this row so it shows the spinner, then passes the current wish state,
                // false when the list has no entry for the row.
                vhItemView.btnWishList.setOnClickListener {
                    selectedPosition = position
                    notifyItemChanged(selectedPosition)
                    listener?.onItemCheckedChanged(product, wishListStates.getOrElse(position) { false })
                }
            }
        }
    }

    /**
     * Same as products.size; the empty check also gives 0.
     */
    override fun getItemCount(): Int {
        return if (products.isEmpty()) 0 else products.size
    }
}
