/*
 * Renders a list of products as grid cards in a RecyclerView. Each card shows an image, name,
 * prices, a promotion flag, tag icons, an add-to-cart button, a quantity stepper, a wishlist heart
 * and a loading overlay. Per-row state lives in parallel lists indexed by adapter position:
 * expandedFlags, wishListFlags, quantities, weights and quantityWatchers. Binding reads quantities
 * and quantityWatchers without bounds checks, so those two must hold an entry for every product.
 * User actions go out through AllProductByTagView.Listener. Typed quantities pass through
 * QuantityWatcher, which caps them at stock and reports them after a one-second pause, running on
 * the UI thread.
 */
package app.product.grid2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickBinder
import app.image.ImageLoader
import app.model3.IconTagResponseModel
import app.model3.ProductByTagResponseModel
import app.producttag.AllProductByTagView
import com.priravio.cpfreshmart.R
import com.bumptech.glide.Glide
import java.util.Timer
import java.util.TimerTask
import kotlinx.android.synthetic.main.item_product_grid_width_match.view.*
import app.request.e_2

/**
 * The owner fills the public per-row lists and sets products, then notifies.
 * AddToCartClickListener and the heart button set loadingPosition and wishListPendingPosition, and
 * the next bind of that row reads them.
 */
class ProductGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @JvmField var isLoading = false
    /**
     * Handed to every QuantityWatcher so its timer task can post work back to the UI thread.
     */
    val activity: Activity
    /**
     * Every callback goes through ?., so a null listener means clicks and edits only change the
     * views.
     */
    private val listener: AllProductByTagView.Listener?
    private val accessToken: String

    /**
     * getItemCount reads its size; each bind reads the entry at the same position.
     */
    @JvmField var products = mutableListOf<ProductByTagResponseModel>()
    /**
     * True swaps the add button for the stepper, or for the weight box on weighed products.
     * Binding checks its size first, so a short list leaves the button state from the previous
     * bind.
     */
    @JvmField var expandedFlags = mutableListOf<Boolean>()
    /**
     * True tints the heart red; the heart click passes the current value to onItemCheckedChanged.
     */
    @JvmField var wishListFlags = mutableListOf<Boolean>()
    /**
     * Text written into the quantity field on bind; resetQuantities puts entries back to 1.
     */
    @JvmField var quantities = mutableListOf<Int>()
    /**
     * resetQuantities puts entries back to 0.1; an expanded weighed row shows the value with a
     * unit.
     */
    @JvmField var weights =
        mutableListOf<Double>() // เก็บค่า น้ำหนัก ตอนที่เป็น สินค้าราคาตามน้ำหนัก
    /**
     * Row showing the add-to-cart loading overlay, or -1 for none; only one row at a time.
     */
    @JvmField var loadingPosition = -1
    /**
     * Row whose heart is swapped for a progress bar, or -1; set by the heart click.
     */
    @JvmField var wishListPendingPosition = -1

    /**
     * Starts as an empty model from the constructor. A product tag gets an icon or brand image
     * only when its id appears in productFixTagIcon or productFixTagBrand.
     */
    @JvmField var tagData: IconTagResponseModel? = null

    /**
     * One watcher per position, reused across binds so that recycling a view does not create
     * another.
     */
    @JvmField var quantityWatchers = mutableListOf<QuantityWatcher>()

    constructor(listener: AllProductByTagView.Listener?, accessToken: String, activity: Activity) {
        this.listener = listener
        this.accessToken = accessToken
        this.activity = activity

        this.tagData = IconTagResponseModel()
    }

    /**
     * Has no fields; binding reaches every child view through the synthetic properties on
     * itemView.
     */
    class ProductViewHolder(vhItemView: View) : RecyclerView.ViewHolder(vhItemView) {

    }

    /**
     * Only one view type exists. attachToRoot is false because RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_product_grid_width_match,
            parent,
            false
        )
        return ProductViewHolder(view)
    }

    /**
     * Holders are recycled, so each branch below sets visibility, text and colour in both
     * directions; a branch that set only one side would leave values from the product bound there
     * before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductViewHolder) {
            val product = products[position]

            // A missing first image or an empty imageSrc both lead to the grey placeholder, loaded
            // through Glide.
            if ((if (product.images.size > 0) product.images[0].imageSrc else "").isEmpty()) {
                val vhItemView = holder.itemView
                val activity = vhItemView.context
                // Glide.with throws for a finishing or destroyed Activity, so nothing loads then.
                if (!(activity is Activity && (activity.isFinishing || activity.isDestroyed))) {
                    Glide.with(activity).load(R.drawable.gray_box_no_img)
                        .apply(e_2().g())
                        .error(activity.getDrawable(R.drawable.gray_box_no_img)).into(vhItemView.imgProduct)
                }
            } else {
                val vhItemView = holder.itemView
                ImageLoader.instance.loadCenterCropImage(
                    vhItemView.context,
                    if (product.images.size > 0) product.images[0].imageSrc else "",
                    vhItemView.imgProduct
                )
            }

            val vhItemView = holder.itemView
            vhItemView.tvProductName.text = product.name
            vhItemView.tvProductVolume.text = product.weight


            // เช็คว่า สินค้า นี้ เป็น สินค้าราคาตามน้ำหนักไหม
            var stockKeepingUnit = "Q"

            // If reading the unit throws, the default "Q" stays and the product is handled as sold
            // by count.
            try {
                stockKeepingUnit = product.stockKeepingUnit
            }
            catch (ex: Exception) {

            }

            // "W" marks a product priced by weight; only then is the per-weight-unit suffix shown.
            if (stockKeepingUnit == "W") {
                vhItemView.tvProductPriceDiscountWeightUnit.visibility = View.VISIBLE
            }
            else {
                vhItemView.tvProductPriceDiscountWeightUnit.visibility = View.GONE
            }

            // An empty salePrice means no discount: regular price in black, and the old price
            // INVISIBLE so it keeps its space. Example: regularPrice "59", salePrice "49", unit
            // "W" shows the struck-out old price "59" plus the per-unit text, and "49" in the
            // discount colour.
            if (product.salePrice.isEmpty()) {
                vhItemView.tvProductPriceDiscount.setTextColor(vhItemView.context.getColor(R.color.colorBlack))
                vhItemView.tvProductPriceDiscountWeightUnit.setTextColor(vhItemView.context.getColor(R.color.colorBlack))
                vhItemView.tvProductPriceDiscount.text = "\u0E3F" + product.regularPrice
                vhItemView.tvProductPriceOld.visibility = View.INVISIBLE
            } else {
                vhItemView.tvProductPriceDiscount.setTextColor(vhItemView.context.getColor(R.color.colorTextDiscount))
                vhItemView.tvProductPriceDiscountWeightUnit.setTextColor(vhItemView.context.getColor(R.color.colorTextDiscount))
                // The OR only adds the strike-through. The no-discount branch hides this view
                // rather than clearing the flag.
                vhItemView.tvProductPriceOld.paintFlags = vhItemView.tvProductPriceOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                if (stockKeepingUnit == "W") {
                    vhItemView.tvProductPriceOld.text = "\u0E3F" + product.regularPrice + " " + vhItemView.context.resources.getString(R.string.product_per_weight_unit)
                } else {
                    vhItemView.tvProductPriceOld.text = "\u0E3F" + product.regularPrice
                }
                vhItemView.tvProductPriceOld.visibility = View.VISIBLE

                vhItemView.tvProductPriceDiscount.text = "\u0E3F" + product.salePrice
            }



            // Metadata entries are scanned in order, so a repeated key keeps its last value.
            var manualDiscountDisplay = false
            var saleFlashColor = ""
            var discountSingleCustomText = ""
            var discountSingleCustomTextEn = ""

            product.metaData.forEach {
                if (it.metaDataKey == "manual_discount_display") {
                    if (it.metaDataValue == "yes") {
                        manualDiscountDisplay = true
                    }
                }
                if (it.metaDataKey == "sale_flash_color") {
                    saleFlashColor = it.metaDataValue as String
                }
                if (it.metaDataKey == "discount_single_custom_text") {
                    discountSingleCustomText = it.metaDataValue as String
                }
                if (it.metaDataKey == "discount_single_custom_text_en") {
                    discountSingleCustomTextEn = it.metaDataValue as String
                }
            }

            // The flag needs "manual_discount_display" set to "yes" and a non-empty colour. The
            // text then comes from the Thai or English custom text, and an empty one hides the
            // flag again.
            if (manualDiscountDisplay && saleFlashColor.isNotEmpty()) {
                vhItemView.containerFlag.visibility = View.VISIBLE

                val sharedPref = vhItemView.context.getSharedPreferences(
                    "cpfreshmartlanguage",
                    Context.MODE_PRIVATE
                )

                var currentLang = ""

                try {
                    // A missing preference gives "th". Any other stored value, for example "en",
                    // selects discount_single_custom_text_en.
                    currentLang = sharedPref.getString("language", "th")!!
                } catch (ex: Exception) {
                }

                if (currentLang == "th") {
                    if (discountSingleCustomText.isNotEmpty()) {
                        vhItemView.tvProductFlag.text = discountSingleCustomText
                    } else {
                        vhItemView.containerFlag.visibility = View.GONE
                    }
                } else {
                    if (discountSingleCustomTextEn.isNotEmpty()) {
                        vhItemView.tvProductFlag.text = discountSingleCustomTextEn
                    } else {
                        vhItemView.containerFlag.visibility = View.GONE
                    }
                }

                // A colour Color.parseColor cannot read, such as a malformed hex value, leaves
                // the card's own.
                try {
                    var parsed = Color.parseColor(saleFlashColor)
                    vhItemView.containerFlag.setCardBackgroundColor(parsed)
                } catch (e: IllegalArgumentException) {
                }
            } else {
                vhItemView.containerFlag.visibility = View.GONE
            }

            /**
             * สถานะ สินค้า CNY หรือ ไม่ CNY
             **/
            var isCny = false
            var iconUrl = ""
            var brandUrl = ""

            // A tag with slug "cny" turns the button into pre-order. When several tags match the
            // fixed icon or brand lists, the last one with a non-empty icon string wins.
            product.tags.forEach { tag ->
                if (tag.slug == "cny") {
                    isCny = true
                }

                tagData?.let { tagData ->
                    tagData.productFixTagIcon.find { icon ->
                        icon.id == tag.id
                    }?.let {
                        var url = ""
                        try {
                            // A non-String icon makes the cast throw, and the empty url means this
                            // tag sets nothing.
                            url = tag.icon as String
                        } catch (ex: Exception) {
                        }
                        if (url.isNotEmpty()) {
                            iconUrl = url
                        }
                    }

                    tagData.productFixTagBrand.find { brand ->
                        brand.id == tag.id
                    }?.let {
                        var url = ""
                        try {
                            url = tag.icon as String
                        } catch (ex: Exception) {
                        }
                        if (url.isNotEmpty()) {
                            brandUrl = url
                        }
                    }
                }
            }

            /**
             * ไอคอน สถานะ สินค้า
             **/
            if (iconUrl.isNotEmpty()) {
                // Each image view is shown only when a URL was found, and is hidden otherwise so a
                // recycled card drops its old icon.
                vhItemView.imgTagIcon.visibility = View.VISIBLE

                ImageLoader.instance.loadImage(
                    vhItemView.context,
                    iconUrl,
                    vhItemView.imgTagIcon
                )
            }
            else {
                vhItemView.imgTagIcon.visibility = View.GONE
            }

            /**
             * ไอคอน สถานะ แบรน สินค้า
             **/
            if (brandUrl.isNotEmpty()) {
                vhItemView.imgTagBrand.visibility = View.VISIBLE

                ImageLoader.instance.loadImage(
                    vhItemView.context,
                    brandUrl,
                    vhItemView.imgTagBrand
                )
            }
            else {
                vhItemView.imgTagBrand.visibility = View.GONE
            }


            if (isCny) {
                vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_pre_order)
                vhItemView.btnAddToCart.background = vhItemView.context.getDrawable(R.drawable.bg_btn_yellow_radius16)
            } else {
                vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_add_cart)
                vhItemView.btnAddToCart.background = vhItemView.context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
            }

            // Passed to AddToCartClickListener; false turns the button's click into a no-op.
            var isAllowBuy = false

            var tokenTemp = ""
            // The stored token is read only when the adapter was given a non-empty accessToken.
            if (accessToken.isNotEmpty()) {
                val sharedPref = vhItemView.context.getSharedPreferences("cpfreshmarttoken", Context.MODE_PRIVATE)

                try {
                    tokenTemp = sharedPref.getString("token", "")!!
                } catch (ex: Exception) {

                }
            }

            var stockLeftInStore = 0

            // Stock limits buying only when both tokens are non-empty. Otherwise the button is
            // enabled whatever the stock.
            if (accessToken.isNotEmpty() && tokenTemp.isNotEmpty()) {
                try {
                    if (!product.stockLeftInStore.isNullOrEmpty()) {
                        // Example: "5" allows buying; "0", an empty value or text that does not
                        // parse leaves 0, which shows the disabled out-of-stock button.
                        stockLeftInStore = product.stockLeftInStore.toInt()
                    }
                } catch (ex: Exception) {
                    stockLeftInStore = 0
                }

                if (accessToken.isNotEmpty() && tokenTemp.isNotEmpty()
                    && stockLeftInStore <=  0
                ) {
                    vhItemView.btnAddToCart.isEnabled = false
                    vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.text_out_of_stock)
                    vhItemView.btnAddToCart.background = vhItemView.context.getDrawable(R.drawable.bg_btn_gray_radius16)
                } else {
                    isAllowBuy = true
                    vhItemView.btnAddToCart.isEnabled = true

                    if (isCny) {
                        vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_pre_order)
                        vhItemView.btnAddToCart.background = vhItemView.context.getDrawable(R.drawable.bg_btn_yellow_radius16)
                    } else {
                        vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_add_cart)
                        vhItemView.btnAddToCart.background = vhItemView.context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                    }
                }
            }
            else {
                isAllowBuy = true
                vhItemView.btnAddToCart.isEnabled = true

                if (isCny) {
                    vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_pre_order)
                    vhItemView.btnAddToCart.background = vhItemView.context.getDrawable(R.drawable.bg_btn_yellow_radius16)
                } else {
                    vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_add_cart)
                    vhItemView.btnAddToCart.background = vhItemView.context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                }
            }



            // Detaches every other position's watcher from this recycled field, so typing here
            // cannot reach another row's product. The setText below runs only when the text
            // differs.
            quantityWatchers.forEachIndexed { i, w -> if (i != position) vhItemView.edtAmountProduct.removeTextChangedListener(w) }
            if (vhItemView.edtAmountProduct.text.toString() != quantities[position].toString()) {
                vhItemView.edtAmountProduct.setText(quantities[position].toString())
            }

            if (expandedFlags.isNotEmpty() && position < expandedFlags.size) {
                if (expandedFlags[position]) {
                    // set ค่า น้ำหนัก ตอนที่ สินค้า เป็น ราคาตามน้ำหนัก
                    if (stockKeepingUnit == "W") {
                        vhItemView.containerAddCart.visibility = View.GONE
                        vhItemView.containerAddCartWeigh.visibility = View.VISIBLE
                        vhItemView.btnAddToCart.visibility = View.GONE
                        // Example: weight 0.1 shows "0.1 " followed by the weight-unit string.
                        vhItemView.tvProductWeigh.text = StringBuilder().append(weights[position]).append(' ').append(vhItemView.context.resources.getString(R.string.text_amount_product_weight_unit)).toString()

                    } else {
                        vhItemView.containerAddCart.visibility = View.VISIBLE
                        vhItemView.containerAddCartWeigh.visibility = View.GONE
                        vhItemView.btnAddToCart.visibility = View.GONE

                        // Greys the plus icon when one more would pass stock. With stock 3, a
                        // field of "3" gives 4 > 3 and grey; "2" gives 3 and green. Unparsable
                        // stock counts as 0, so the icon is grey.
                        var maxQty = 0
                        try {
                            maxQty = product.stockLeftInStore.toInt()
                        } catch (ex: Exception) {
                            maxQty = 0
                        }

                        var qty = 0
                        try {
                            qty = vhItemView.edtAmountProduct.text.toString().toInt()
                        } catch (ex: Exception) {
                            qty = 0
                        }

                        qty = qty + 1

                        if (qty > maxQty) {
                            vhItemView.imgAdd.setColorFilter(vhItemView.context.getColor(R.color.colorGrayLight1))
                        } else {
                            vhItemView.imgAdd.setColorFilter(vhItemView.context.getColor(R.color.colorTextGreen))
                        }
                    }

                } else {
                    vhItemView.containerAddCart.visibility = View.GONE
                    vhItemView.containerAddCartWeigh.visibility = View.GONE
                    vhItemView.btnAddToCart.visibility = View.VISIBLE
                }
            }

            // Only the pending row swaps its heart for the progress bar.
            if (wishListPendingPosition == position) {
                vhItemView.progressBar.visibility = View.VISIBLE
                vhItemView.btnWishList.visibility = View.GONE
            } else {
                vhItemView.progressBar.visibility = View.GONE
                vhItemView.btnWishList.visibility = View.VISIBLE
            }

            // Red only when the flag exists and is true; a short list falls back to grey.
            vhItemView.btnWishList.setColorFilter(
                vhItemView.context.getColor(
                    if (wishListFlags.isNotEmpty() && position < wishListFlags.size && wishListFlags[position])
                        R.color.colorRedCPFM else R.color.colorGrayLight4
                )
            )

            // The animated loading resource goes into the overlay only on the loading row. Hidden
            // rows still have a drawable loaded into imgLoading.
            if (loadingPosition == position) {
                vhItemView.containerLoading.visibility = View.VISIBLE
                val context = vhItemView.context
                if (!(context is Activity && (context.isFinishing || context.isDestroyed))) {
                    Glide.with(context).load(R.raw.loading_product)
                        .apply(e_2().g())
                        .error(context.getDrawable(R.drawable.gray_box_no_img)).into(vhItemView.imgLoading)
                }
            } else {
                vhItemView.containerLoading.visibility = View.GONE
                val context = vhItemView.context
                if (!(context is Activity && (context.isFinishing || context.isDestroyed))) {
                    Glide.with(context).load(R.drawable.ic_loading_product_gif)
                        .apply(e_2().g())
                        .error(context.getDrawable(R.drawable.gray_box_no_img)).into(vhItemView.imgLoading)
                }
            }

            // Each bind rebinds the position's watcher to this view and product. A watcher keeps
            // the Timer it already holds; the fresh one is then stopped.
            val quantityWatcher = quantityWatchers[position]
            quantityWatcher.bind(vhItemView, product, Timer(), activity, listener)

            // The watcher is attached only on focus and on the +/- clicks. Removing before adding
            // keeps one copy, because a TextView would call a listener added twice both times.
            vhItemView.edtAmountProduct.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    vhItemView.edtAmountProduct.removeTextChangedListener(quantityWatchers[position])
                    vhItemView.edtAmountProduct.addTextChangedListener(quantityWatchers[position])
                }
            }

            // Weighed products have no in-place stepper; tapping the weight box opens the product
            // details.
            vhItemView.containerAddCartWeigh.setOnClickListener {
                this.listener?.onItemDetails(product)
            }

            // Plus is capped at stock. With stock 5 and a field of "2", the field becomes "3" and
            // onItemIncreased gets 3. The attached watcher also sees the setText and reports again
            // after its delay. At "5", nothing happens.
            vhItemView.btnAddProduct.setOnClickListener {
                vhItemView.edtAmountProduct.removeTextChangedListener(quantityWatchers[position])
                vhItemView.edtAmountProduct.addTextChangedListener(quantityWatchers[position])

                val currentQuantity = vhItemView.edtAmountProduct.text.toString().toIntOrNull() ?: 0

                var maxStockLeftInStore = 0

                try {
                    if (!product.stockLeftInStore.isNullOrEmpty()) {
                        maxStockLeftInStore = product.stockLeftInStore.toInt()
                    }
                } catch (ex: Exception) {
                    maxStockLeftInStore = 0
                }

                if (currentQuantity < maxStockLeftInStore) {
                    vhItemView.edtAmountProduct.setText((currentQuantity + 1).toString())
                    // Moves the cursor to the end so further typing appends.
                    vhItemView.edtAmountProduct.setSelection(vhItemView.edtAmountProduct.length())
                    this.listener?.onItemIncreased(product, vhItemView.edtAmountProduct.text.toString().toInt())
                }
            }



            vhItemView.btnMinusProduct.setOnClickListener {
                vhItemView.edtAmountProduct.removeTextChangedListener(quantityWatchers[position])
                vhItemView.edtAmountProduct.addTextChangedListener(quantityWatchers[position])
                // An empty or non-numeric field makes the click do nothing.
                val currentQuantity = vhItemView.edtAmountProduct.text.toString().toIntOrNull() ?: return@setOnClickListener
                // At 1, the row is reset instead: collapsed, quantity 1, weight 0.1, loading
                // cleared and redrawn. Then onItemRemoved is reported.
                if (currentQuantity > 1) {
                    vhItemView.edtAmountProduct.setText((currentQuantity - 1).toString())
                    vhItemView.edtAmountProduct.setSelection(vhItemView.edtAmountProduct.length())

                    this.listener?.onItemDecreased(product, vhItemView.edtAmountProduct.text.toString().toInt())
                } else {
                    this.resetQuantities(false, position)

                    this.listener?.onItemRemoved(product)
                }


            }

            // A tap on the card itself reports onItemClick with the product bound here.
            ClickBinder.bind(vhItemView).setOnClickListener(View.OnClickListener {
                this.listener?.onItemClick(product)
            })

            // isAllowBuy and position are captured at bind time, so a stale listener acts on the
            // values of its last bind.
            vhItemView.btnAddToCart.setOnClickListener(
                AddToCartClickListener(
                    isAllowBuy,
                    this@ProductGridAdapter,
                    product,
                    position
                )
            )

            // Marks the row pending and redraws it with the spinner. It then reports the flag as
            // it stood before the tap; the caller decides the new value.
            vhItemView.btnWishList.setOnClickListener {
                this.wishListPendingPosition = position
                notifyItemChanged(position)
                this.listener?.onItemCheckedChanged(product, wishListFlags[position])
            }


        }
    }

    /**
     * Debounces a typed quantity. Each keystroke cancels the pending report. afterTextChanged caps
     * the value at stock and schedules a one-second task that updates the plus icon and reports
     * the quantity on the UI thread.
     */
    class QuantityWatcher : TextWatcher {

        /**
         * Set by bind; reading it, or any other lateinit field, before the first bind throws.
         */
        lateinit var vhItemView: View
        private lateinit var product: ProductByTagResponseModel
        private lateinit var timer: Timer
        private var activity: Activity? = null

        private var listener: AllProductByTagView.Listener? = null

        fun bind(
            vhItemView: View,
            product: ProductByTagResponseModel,
            timer: Timer,
            activity: Activity,
            listener: AllProductByTagView.Listener?,
        ) {
            this.vhItemView = vhItemView
            this.product = product
            if (this::timer.isInitialized) timer.cancel() else this.timer = timer
            this.activity = activity
            this.listener = listener
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {

        }

        /**
         * Cancels the pending report on every change. A cancelled Timer cannot be scheduled again,
         * so afterTextChanged creates a new one.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            this.timer.cancel()
        }

        override fun afterTextChanged(s: Editable?) {
            // Stock that is missing or does not parse stays 0, so any typed positive number is
            // replaced by "0".
            var maxQty = 0
            var inpQuantity = 0

            try {
                if (!product.stockLeftInStore.isNullOrEmpty()) {
                    maxQty = product.stockLeftInStore.toInt()
                }
            } catch (ex: Exception) {
            }

            // Captures the text, the quantity and the stock at scheduling time. It removes the
            // watcher first, so later programmatic setText calls stay silent until a focus or +/-
            // click adds it back.
            class CountDownChecker(private val s: Editable?, private val quantity: Int, private val maxQty: Int) :
                TimerTask() {
                override fun run() {
                    // With no activity, the task does nothing.
                    activity?.runOnUiThread(
                        Runnable {
                            vhItemView.edtAmountProduct.removeTextChangedListener(this@QuantityWatcher)
                            if (s!!.isNotEmpty()) {
                                // Example with stock 5: typed 3 gives 3 < 5 and 4 ≤ 5, so green
                                // and onItemQuantityEdited; typed 5 gives grey and the same
                                // report; typed 0 reports onItemRemoved; an empty field reports
                                // nothing.
                                if (quantity > 0) {
                                    if (quantity < maxQty) {
                                        val parsedQuantity = quantity + 1
                                        vhItemView.imgAdd.setColorFilter(if (parsedQuantity <= maxQty) vhItemView.context.getColor(R.color.colorTextGreen) else vhItemView.context.getColor(R.color.colorGrayLight1))
                                    } else {
                                        vhItemView.imgAdd.setColorFilter(vhItemView.context.getColor(R.color.colorGrayLight1))
                                    }

                                    // Reports the number now in the field rather than the captured
                                    // quantity.
                                    val readQuantity = vhItemView.edtAmountProduct.text.toString().toInt()

                                    listener?.onItemQuantityEdited(
                                        this@QuantityWatcher.product,
                                        readQuantity
                                    )
                                } else {
                                    listener?.onItemRemoved(
                                        this@QuantityWatcher.product
                                    )
                                }
                            }
                        }
                    )
                }
            }

            // Over stock, for example 9 with stock 4, the text is replaced by "4" and the method
            // returns without scheduling. The setText re-enters this method with 4, and that call
            // schedules the report.
            if (s!!.isNotEmpty()) {
                inpQuantity = vhItemView.edtAmountProduct.text.toString().toInt()

                if (inpQuantity > maxQty) {
                    vhItemView.edtAmountProduct.setText(maxQty.toString())
                    vhItemView.edtAmountProduct.setSelection(vhItemView.edtAmountProduct.length())
                    return
                }
            }

            // รอ 1 วินาที หลัง พิมพ์ เสร็จ ก่อน ส่ง จำนวน
            timer = Timer()

            // The report fires 1000 ms after the last change that was not cancelled.
            timer.schedule(CountDownChecker(s, inpQuantity, maxQty), 1000)
        }
    }

    /**
     * Equals products.size; the other per-row lists are not consulted.
     */
    override fun getItemCount(): Int {
        return if (products.isNullOrEmpty()) 0 else this.products.size
    }

    /**
     * Clears the loading row without its own notify, then resets either every row or the given
     * one. The notify that follows redraws the overlay as gone.
     */
    fun resetQuantities(all: Boolean, position: Int) {

        this.clearLoading()

        if (all) {
            // Collapses every row, sets each quantity to 1 and each weight to 0.1, then redraws
            // everything once.
            expandedFlags.forEachIndexed { index, b ->
                if (b) {
                    expandedFlags[index] = false
                }
            }

            quantities.forEachIndexed { index, i ->
                quantities[index] = 1
            }

            weights.forEachIndexed { index, i ->
                weights[index] = 0.1
            }

            notifyDataSetChanged()
        } else {
            // Indexes the three lists directly, so position must exist in each of them.
            expandedFlags[position] = false
            quantities[position] = 1
            // ค่า น้ำหนัก
            weights[position] = 0.1
            notifyItemChanged(position)
        }
    }

    /**
     * Built on each bind with that bind's values. It reaches the adapter's private listener, which
     * Kotlin allows for a nested class.
     */
    class AddToCartClickListener(private val isAllowBuy: Boolean, private val productGridAdapter: ProductGridAdapter, private val product: ProductByTagResponseModel, private val position: Int) : View.OnClickListener {

        override fun onClick(v: View?) {
            // A click while buying is disallowed is ignored; bind also disables the button in that
            // case.
            if (isAllowBuy) {
                this.productGridAdapter.loadingPosition = this.position

                this.productGridAdapter.notifyItemChanged(this.position)

                this.productGridAdapter.listener?.onItemChecked(
                    this.product,
                    this.position
                )
            }
        }
    }

    /**
     * Redraws the given position, not the old loadingPosition, and only when isNotifed is true.
     * Example: clearLoading(3, true) with loadingPosition 3 sets -1 and redraws row 3. With
     * loadingPosition already -1, nothing happens.
     */
    fun clearLoading(position: Int = 0, isNotifed: Boolean = false) {
        if (this.loadingPosition > -1) {
            this.loadingPosition = -1

            if (isNotifed) {
                this.notifyItemChanged(position)
            }
        }
    }
}
