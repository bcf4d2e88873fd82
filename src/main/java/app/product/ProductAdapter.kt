package app.product

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickBinder as ClickThrottle
import app.home.HomeView
import app.image.ImageLoader
import app.model3.IconTagResponseModel
import app.model3.ItemFlashSale
import app.model3.MetaData2
import app.model3.ProductFixTagBrand
import app.model3.TagCategory
import app.model3.TagFlashSale
import types.PriceTypes
import com.priravio.cpfreshmart.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.request.RequestOptions
import kotlinx.android.synthetic.main.item_product.view.*
import java.util.Timer
import java.util.TimerTask

/**
 * Binds each ItemFlashSale in products into an item_product row and reports taps, quantity edits
 * and wishlist or cart actions to the listener. weightSelections, wishListStates, amounts, weights
 * and amountWatchers are read at the same adapter position as products. Some reads check the list
 * size first, but the click handlers index amountWatchers and wishListStates without a check, so
 * those lists need an entry for every row that can be tapped.
 */
class ProductAdapter(
    listener: HomeView.Listener?,
    tokenOnly: String,
    activity: Activity
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Handed to every AmountTextWatcher on bind; the watcher's delayed task reaches the UI thread
     * through this activity.
     */
    private var mActivity: Activity = activity
    /**
     * Nullable, so every callback below goes through a null check and a missing listener makes
     * taps do nothing beyond local view changes.
     */
    private var mListener: HomeView.Listener? = null
    /**
     * A non-empty token is the first of two conditions for the stock check in onBindViewHolder;
     * the saved token in preferences is the second.
     */
    private var customerToken: String = tokenOnly

    /**
     * Supplies getItemCount and the item bound at each position; the parallel lists below are
     * indexed by the same positions.
     */
    var products: MutableList<ItemFlashSale> =
        mutableListOf()
    var isSelectionMode: Boolean = false
    /**
     * Position whose wishlist button is swapped for a progress bar; -1 matches no row. The
     * wishlist click sets it, and it is public so it can be cleared from outside.
     */
    var wishListLoadingPosition: Int = -1
    /**
     * Position showing the add-to-cart loading overlay, -1 for none. The add-to-cart click sets
     * it; only resetAddToCartLoading clears it.
     */
    private var addToCartLoadingPosition: Int = -1
    /**
     * True at a position replaces the add button with quantity controls; positions past the end of
     * the list skip that block of the bind.
     */
    var weightSelections: MutableList<Boolean> = mutableListOf()
    var wishListStates: MutableList<Boolean> = mutableListOf()
    /**
     * Quantity written into the amount field on bind, when it differs from the field's current
     * text; resetItemState puts entries back to 1.
     */
    var amounts: MutableList<Int> = mutableListOf()
    /**
     * Weight shown in the weight panel; resetItemState puts entries back to 0.1.
     */
    var weights: MutableList<Double> = mutableListOf()
    /**
     * Its productFixTagIcon and productFixTagBrand lists decide which of an item's tags show an
     * icon; null skips all tag icons.
     */
    var cartInfo: IconTagResponseModel? = IconTagResponseModel()
    /**
     * One watcher per position, re-pointed at the current view and item on each bind.
     */
    var amountWatchers: MutableList<AmountTextWatcher> = mutableListOf()

    init {
        mListener = listener
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ProductViewHolder(inflater.inflate(R.layout.item_product, parent, false))
    }

    /**
     * Clears the loading marker only if one is set, and redraws the given row only when selected
     * is true; otherwise the overlay stays until that row is next bound. Example: marker at 3,
     * call (3, true) gives -1 and a rebind of row 3 that hides containerLoading.
     */
    fun resetAddToCartLoading(position: Int = 0, selected: Boolean = false) {
        if (addToCartLoadingPosition > -1) {
            addToCartLoadingPosition = -1
            if (selected) {
                notifyItemChanged(position)
            }
        }
    }

    fun resetItemState(selected: Boolean, position: Int) {
        // Passes selected false so this call never redraws; the notify calls below cover it.
        resetAddToCartLoading(0, false)
        // true resets every row and redraws everything; false resets one row, so position must be
        // in range for weightSelections, amounts and weights.
        if (selected) {
            for (index in 0 until weightSelections.size) {
                if (weightSelections[index]) {
                    weightSelections[index] = false
                }
            }
            for (index in 0 until amounts.size) {
                amounts[index] = 1
            }
            for (index in 0 until weights.size) {
                weights[index] = 0.1
            }
            notifyDataSetChanged()
        } else {
            weightSelections[position] = false
            amounts[position] = 1
            weights[position] = 0.1
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int {
        // An empty list gives 0, the same as products.size.
        return if (products.isEmpty()) 0 else products.size
    }

    @SuppressLint("SetTextI18n", "ResourceAsColor", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ProductViewHolder.
        val viewHolder: ProductViewHolder = holder as ProductViewHolder
        val item: ItemFlashSale = products[position]
        // Set to true by any tag whose slug is "cny"; it switches the add button's text and
        // background.
        var isPreOrder = false
        val vhItemView: View = viewHolder.itemView
        vhItemView.run {
            var image = ""
            // Uses the first image only; no images or an empty imageSrc fall back to the default
            // drawable.
            if (item.images.size > 0) {
                image = item.images[0].imageSrc
            }
            if (image.isEmpty()) {
                val context: Context = vhItemView.context
                // Glide.with throws for a destroyed Activity, so the load is skipped while the
                // activity is finishing or destroyed.
                if (!(context is Activity && (context.isFinishing || context.isDestroyed))) {
                    Glide.with(context).load(R.drawable.default_img)
                        .apply(RequestOptions().centerCrop())
                        .error(context.getDrawable(R.drawable.default_img))
                        .into(imgProduct)
                }
            } else {
                ImageLoader.instance.loadCenterCropImage(vhItemView.context, image, imgProduct)
            }
            tvProductName.text = item.name
            tvProductVolume.text = item.weight
            // If reading the unit throws, the row is treated as "Q", which is any unit other than
            // "W".
            var stockKeepingUnit: String
            try {
                stockKeepingUnit = item.stockKeepingUnit
            } catch (ex: Exception) {
                stockKeepingUnit = "Q"
            }
            // "W" shows the per-weight suffix beside the price; the else branch hides it again on
            // recycled views.
            if (stockKeepingUnit == "W") {
                tvProductPriceDiscountWeightUnit.visibility = View.VISIBLE
            } else {
                tvProductPriceDiscountWeightUnit.visibility = View.GONE
            }
            // With no sale price, the regular price shows in black and the old price is hidden
            // with INVISIBLE, which keeps its layout space.
            if (item.salePrice.isEmpty()) {
                vhItemView.tvProductPriceDiscount.run {
                    setTextColor(vhItemView.context.getColor(R.color.colorBlack))
                    vhItemView.tvProductPriceDiscountWeightUnit.setTextColor(
                        vhItemView.context.getColor(R.color.colorBlack)
                    )
                }
                vhItemView.tvProductPriceDiscount.text = StringBuilder("\u0e3f").append(
                    item.regularPrice
                ).toString()
                vhItemView.tvProductPriceOld.visibility = View.INVISIBLE
            } else {
                vhItemView.tvProductPriceDiscount.run {
                    setTextColor(vhItemView.context.getColor(R.color.colorTextDiscount))
                    vhItemView.tvProductPriceDiscountWeightUnit.setTextColor(
                        vhItemView.context.getColor(R.color.colorTextDiscount)
                    )
                }
                vhItemView.tvProductPriceOld.run {
                    // The strike-through flag is OR-ed in, so repeated binds leave it set rather
                    // than toggling it.
                    this.paintFlags =
                        this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    // For "W" the struck-out regular price gets the per-weight string appended,
                    // e.g. the price, a space, then product_per_weight_unit.
                    if (stockKeepingUnit == "W") {
                        vhItemView.tvProductPriceOld.text =
                            StringBuilder("\u0e3f").append(item.regularPrice).append(' ').append(
                                this.context.resources.getString(
                                    R.string.product_per_weight_unit
                                )
                            ).toString()
                    } else {
                        vhItemView.tvProductPriceOld.text = StringBuilder("\u0e3f").append(
                            item.regularPrice
                        ).toString()
                    }
                    this.visibility = View.VISIBLE
                }
                vhItemView.tvProductPriceDiscount.text =
                    StringBuilder("\u0e3f").append(item.salePrice).toString()
            }
            var manualDiscountDisplay = 0
            var saleFlashColor = ""
            var discountSingleCustomText = ""
            var discountSingleCustomTextEn = ""
            // Later metadata entries with the same key overwrite earlier ones. Once "yes" is seen,
            // manualDiscountDisplay stays 1. The three text keys cast their values to String,
            // which throws if a value is another type.
            for (indexMeta in item.metaData.indices) {
                val itemMeta: MetaData2 = item.metaData[indexMeta]
                if (itemMeta.key == "manual_discount_display" && itemMeta.value == "yes") {
                    manualDiscountDisplay = 1
                }
                if (itemMeta.key == "sale_flash_color") {
                    saleFlashColor = itemMeta.value as String
                }
                if (itemMeta.key == "discount_single_custom_text") {
                    discountSingleCustomText = itemMeta.value as String
                }
                if (itemMeta.key == "discount_single_custom_text_en") {
                    discountSingleCustomTextEn = itemMeta.value as String
                }
            }
            // The flag shows only when manual_discount_display is "yes" and a colour is set.
            // An unparseable colour leaves the card's own. The colour is set even when an empty
            // text has just hidden the flag.
            if (manualDiscountDisplay == 0 || saleFlashColor.isEmpty()) {
                vhItemView.containerFlag.visibility = View.GONE
            } else {
                vhItemView.containerFlag.visibility = View.VISIBLE
                val sharedPreferences: SharedPreferences =
                    vhItemView.context.getSharedPreferences("cpfreshmartlanguage", 0)
                var languageCode = ""
                try {
                    // Only "th" selects the Thai text. Any other code, including the empty string
                    // left when the read throws, selects the English text.
                    languageCode = sharedPreferences.getString("language", "th")!!
                } catch (ex: Exception) {
                }
                if (languageCode == "th") {
                    if (discountSingleCustomText.isEmpty()) {
                        vhItemView.containerFlag.visibility = View.GONE
                    } else {
                        vhItemView.tvProductFlag.text = discountSingleCustomText
                    }
                } else {
                    if (discountSingleCustomTextEn.isEmpty()) {
                        vhItemView.containerFlag.visibility = View.GONE
                    } else {
                        vhItemView.tvProductFlag.text = discountSingleCustomTextEn
                    }
                }
                try {
                    vhItemView.containerFlag.setCardBackgroundColor(
                        Color.parseColor(saleFlashColor)
                    )
                } catch (e: IllegalArgumentException) {
                }
            }
            var discountIconUrl = ""
            var discountIconBrandUrl = ""
            // For each tag, only the first matching id in each cartInfo list counts. Across tags
            // the last non-empty icon wins, e.g. two tags both in productFixTagIcon with icons:
            // the second tag's icon is shown. Both lists take the icon from the item's own tag.
            for (indexTagItem in item.tags.indices) {
                val itemTag: TagFlashSale = item.tags[indexTagItem]
                if (itemTag.slug == "cny") {
                    isPreOrder = true
                }
                // Copied to a local so the smart cast to non-null holds while the property could
                // change.
                val info = cartInfo
                if (info != null) {
                    for (indexTag in info.productFixTagIcon.indices) {
                        val itemFSale: TagCategory = info.productFixTagIcon[indexTag]
                        if (itemTag.id == itemFSale.id) {
                            var iconItem = ""
                            // A null or non-String icon throws on the cast and is caught, leaving
                            // the empty string, so that tag adds no icon.
                            try {
                                iconItem = itemTag.icon as String
                            } catch (ex: Exception) {
                            }
                            if (iconItem.isNotEmpty()) {
                                discountIconUrl = iconItem
                            }
                            break
                        }
                    }
                    for (indexBrand in info.productFixTagBrand.indices) {
                        val itemFSale: ProductFixTagBrand = info.productFixTagBrand[indexBrand]
                        if (itemTag.id == itemFSale.id) {
                            var iconBrandItem = ""
                            try {
                                iconBrandItem = itemTag.icon as String
                            } catch (ex: Exception) {
                            }
                            if (iconBrandItem.isNotEmpty()) {
                                discountIconBrandUrl = iconBrandItem
                            }
                            break
                        }
                    }
                }
            }
            // The GONE branch matters because recycled rows would otherwise keep the previous
            // item's icon.
            if (discountIconUrl.isNotEmpty() && discountIconUrl.length > 0) {
                vhItemView.imgTagIcon.visibility = View.VISIBLE
                ImageLoader.instance.loadImage(vhItemView.context, discountIconUrl, vhItemView.imgTagIcon)
            } else {
                vhItemView.imgTagIcon.visibility = View.GONE
            }
            if (discountIconBrandUrl.isNotEmpty() && discountIconBrandUrl.length > 0) {
                vhItemView.imgTagBrand.visibility = View.VISIBLE
                ImageLoader.instance.loadImage(vhItemView.context, discountIconBrandUrl, vhItemView.imgTagBrand)
            } else {
                vhItemView.imgTagBrand.visibility = View.GONE
            }
            if (isPreOrder) {
                vhItemView.btnAddToCart.setText(R.string.btn_pre_order)
                vhItemView.btnAddToCart.background =
                    vhItemView.context.getDrawable(R.drawable.bg_btn_yellow_radius16)
            } else {
                vhItemView.btnAddToCart.setText(R.string.btn_add_cart)
                vhItemView.btnAddToCart.background =
                    vhItemView.context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
            }

            // Captured by the add-to-cart click listener; it becomes true only in the in-stock
            // branch below, so taps on an out-of-stock row do nothing.
            var button1Active = false
            var outOfStock = false
            // Stock is checked only when both the customer token and the token saved in
            // "cpfreshmarttoken" are non-empty; otherwise outOfStock stays false and the button is
            // active whatever the stock.
            if (!customerToken.isNullOrEmpty() && customerToken.length > 0) {
                val sharedPreferences: SharedPreferences =
                    vhItemView.context.getSharedPreferences("cpfreshmarttoken", 0)
                var savedToken = ""
                try {
                    savedToken = sharedPreferences.getString("token", "").orEmpty()
                } catch (ex: Exception) {
                }
                if (savedToken.isNotEmpty() && savedToken.length > 0) {
                    // Stock of 0 or less, including a blank or unparseable value that leaves 0,
                    // marks the row out of stock.
                    var stockLeftInStore = 0
                    try {
                        if (!item.stockLeftInStore.isNullOrEmpty()) {
                            stockLeftInStore = item.stockLeftInStore.toInt()
                        }
                    } catch (ex: Exception) {
                    }
                    if (stockKeepingUnit == PriceTypes.nameOf(1)) {
                        if (stockLeftInStore <= 0) {
                            outOfStock = true
                        }
                    } else {
                        if (stockLeftInStore <= 0) {
                            outOfStock = true
                        }
                    }
                }
            }
            if (outOfStock) {
                // Signed-in customer and no stock left: the button stays inactive
                vhItemView.btnAddToCart.isEnabled = false
                vhItemView.btnAddToCart.setText(R.string.text_out_of_stock)
                vhItemView.btnAddToCart.background =
                    vhItemView.context.getDrawable(R.drawable.bg_btn_gray_radius16)
            } else {
                vhItemView.btnAddToCart.isEnabled = true
                if (isPreOrder) {
                    vhItemView.btnAddToCart.setText(R.string.btn_pre_order)
                    vhItemView.btnAddToCart.background =
                        vhItemView.context.getDrawable(R.drawable.bg_btn_yellow_radius16)
                } else {
                    vhItemView.btnAddToCart.setText(R.string.btn_add_cart)
                    vhItemView.btnAddToCart.background =
                        vhItemView.context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                }
                button1Active = true
            }
            // Writes the amount only when the text differs, so an equal value does not fire an
            // attached watcher again; positions past amounts leave the field as it is.
            if (position < amounts.size) {
                if (vhItemView.edtAmountProduct.text.toString() != amounts[position].toString()) {
                    vhItemView.edtAmountProduct.setText(amounts[position].toString())
                }
            }
            // A selected row shows quantity controls instead of the add button. Units equal to
            // PriceTypes.nameOf(1) show the weight panel, which needs weights to hold this
            // position. Other units show the stepper. There imgAdd turns grey when one more than
            // the typed amount would exceed stock; for example, text "3" with stock 3 gives 4 > 3,
            // so grey.
            if (weightSelections.isNotEmpty() && position < weightSelections.size) {
                if (weightSelections[position]) {
                    if (stockKeepingUnit == PriceTypes.nameOf(1)) {
                        vhItemView.containerAddCart.visibility = View.GONE
                        vhItemView.containerAddCartWeigh.visibility = View.VISIBLE
                        vhItemView.btnAddToCart.visibility = View.GONE
                        // weights has no size check here, so a selected weight row needs an entry
                        // at this position; e.g. 0.1 shows as "0.1" followed by
                        // text_amount_product_weight_unit.
                        vhItemView.tvProductWeigh.text =
                            StringBuilder().append(weights[position]).append(' ').append(
                                this.context.resources.getString(
                                    R.string.text_amount_product_weight_unit
                                )
                            ).toString()

                    } else {
                        vhItemView.containerAddCart.visibility = View.VISIBLE
                        vhItemView.containerAddCartWeigh.visibility = View.GONE
                        vhItemView.btnAddToCart.visibility = View.GONE
                        var stockLeftInStore = 0
                        try {
                            // An empty or non-numeric stock string throws and is caught, leaving
                            // 0, so the plus icon goes grey for any typed amount of 0 or more.
                            stockLeftInStore = item.stockLeftInStore.toInt()
                        } catch (ex: Exception) {
                        }
                        var edtInputInt = 0
                        try {
                            edtInputInt =
                                vhItemView.edtAmountProduct.text.toString().toInt()
                        } catch (ex: Exception) {
                        }
                        edtInputInt += 1
                        vhItemView.imgAdd.setColorFilter(
                            if (edtInputInt > stockLeftInStore) vhItemView.context.getColor(R.color.colorGrayLight1) else vhItemView.context.getColor(
                                R.color.colorTextGreen
                            )
                        )
                    }
                } else {
                    // An unselected row shows only the add button; both quantity panels are
                    // hidden.
                    vhItemView.containerAddCart.visibility = View.GONE
                    vhItemView.containerAddCartWeigh.visibility = View.GONE
                    vhItemView.btnAddToCart.visibility = View.VISIBLE
                }
            }

            // Debug trace; it is not written anywhere in this build
            val logTag: String = ProductAdapter::class.simpleName!!
            val log = "setHideProgressButtonWishList [" + item.id + "] show progressBar : " + wishListLoadingPosition
            // The row matching wishListLoadingPosition swaps its wishlist button for the progress
            // bar until that field changes and the row is rebound.
            if (wishListLoadingPosition == position) {
                vhItemView.progressBar.visibility = View.VISIBLE
                vhItemView.btnWishList.visibility = View.GONE
            } else {
                vhItemView.progressBar.visibility = View.GONE
                vhItemView.btnWishList.visibility = View.VISIBLE
            }
            // Red tint when the state at this position is true; grey when false or when the list
            // has no entry for this position.
            if (wishListStates.isNotEmpty() && position < wishListStates.size && wishListStates[position]) {
                vhItemView.btnWishList.setColorFilter(vhItemView.context.getColor(R.color.colorRedCPFM))
            } else {
                vhItemView.btnWishList.setColorFilter(
                    vhItemView.context.getColor(
                        R.color.colorGrayLight4
                    )
                )
            }

            // Both branches load into imgLoading, so the image is replaced on every bind; the raw
            // loading animation goes only to the row being added to the cart.
            if (addToCartLoadingPosition == position) {
                vhItemView.containerLoading.visibility = View.VISIBLE
                val context: Context = vhItemView.context
                if (!(context is Activity && (context.isFinishing || context.isDestroyed))) {
                    Glide.with(context).load(R.raw.loading_product)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(context.getDrawable(R.drawable.default_img))
                        .into(vhItemView.imgLoading)
                }
            } else {
                vhItemView.containerLoading.visibility = View.GONE
                val context: Context = vhItemView.context
                if (!(context is Activity && (context.isFinishing || context.isDestroyed))) {
                    Glide.with(context).load(R.drawable.ic_loading_product_gif)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(context.getDrawable(R.drawable.default_img))
                        .into(vhItemView.imgLoading)
                }
            }
            // The row's watcher is re-pointed at this view and item and gets an already cancelled
            // Timer on every bind; afterTextChanged makes the one it schedules on.
            if (amountWatchers.size > position) {
                val amountWatcher = amountWatchers[position]
                amountWatcher.bind(viewHolder.itemView, item, Timer().apply { cancel() }, mActivity, mListener)
            }
            // On gaining focus the watcher is removed, then added, so it is attached once and not
            // twice; this undoes the detach the watcher does after it fires.
            vhItemView.edtAmountProduct.setOnFocusChangeListener(object :
                View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        vhItemView.edtAmountProduct.removeTextChangedListener(amountWatchers[position])
                        vhItemView.edtAmountProduct.addTextChangedListener(amountWatchers[position])
                    }
                }
            })
            // A tap on the weight panel hands the item to the listener.
            vhItemView.containerAddCartWeigh.setOnClickListener {
                mListener?.onFreshDealWeightClick(item)
            }
            // Re-attaches the watcher, then adds one only while the current value is below stock.
            // Example: text "2" with stock 3 becomes "3"; "3" stays. Text that is not a number
            // counts as 0. The cursor moves to the end.
            vhItemView.btnAddProduct.setOnClickListener {
                vhItemView.edtAmountProduct.removeTextChangedListener(amountWatchers[position])
                vhItemView.edtAmountProduct.addTextChangedListener(amountWatchers[position])
                val currentInput: Int =
                    vhItemView.edtAmountProduct.getText().toString().toIntOrNull() ?: 0
                var stockLeftInStore = 0
                try {
                    if (!item.stockLeftInStore.isNullOrEmpty()) {
                        stockLeftInStore = item.stockLeftInStore.toInt()
                    }
                } catch (ex: Exception) {
                }
                if (currentInput < stockLeftInStore) {
                    vhItemView.edtAmountProduct.setText((currentInput + 1).toString())
                    vhItemView.edtAmountProduct.setSelection(vhItemView.edtAmountProduct.length())
                }
            }
            // Lowers the amount by one down to 0. Reaching 0 makes the watcher report
            // onFreshDealRemoveClick after its delay.
            vhItemView.btnMinusProduct.setOnClickListener {
                vhItemView.edtAmountProduct.removeTextChangedListener(amountWatchers[position])
                vhItemView.edtAmountProduct.addTextChangedListener(amountWatchers[position])
                val currentInput: Int =
                    vhItemView.edtAmountProduct.getText().toString().toIntOrNull() ?: 0
                if (currentInput > 0) {
                    vhItemView.edtAmountProduct.setText((currentInput - 1).toString())
                    vhItemView.edtAmountProduct.setSelection(vhItemView.edtAmountProduct.length())
                }
            }
            // A tap anywhere on the row reports the item through the listener.
            ClickThrottle.of(vhItemView).setOnClickListener(View.OnClickListener {
                mListener?.onFreshDealItemClick(item)
            })
            // Marks this row as loading and rebinds it so the overlay appears before the listener
            // is called; resetAddToCartLoading later clears the marker.
            vhItemView.btnAddToCart.setOnClickListener {
                if (button1Active) {
                    addToCartLoadingPosition = position
                    notifyItemChanged(position)
                    if (mListener != null) {
                        mListener!!.onFreshDealAddToCartClick(item, position)
                    }
                }
            }
            // Shows the progress bar on this row, then passes the item's current wishlist state to
            // the listener.
            vhItemView.btnWishList.setOnClickListener {
                wishListLoadingPosition = position
                notifyItemChanged(position)
                if (mListener != null) {
                    mListener!!.onFreshDealWishListClick(item, wishListStates[position])
                }
            }
        }
    }

    /**
     * Holds no view references; rows reach their views through the synthetic accessors on
     * itemView.
     */
    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    /**
     * Debounces typed quantities. Each text change cancels the pending timer. afterTextChanged
     * caps the value at stock, or else schedules a one-second task that reports the quantity, or a
     * removal at 0, on the UI thread. bind must run before any text event, because the lateinit
     * fields throw until set.
     */
    class AmountTextWatcher : TextWatcher {
        private lateinit var itemView: View
        private lateinit var product: ItemFlashSale
        /**
         * bind supplies a timer that is already cancelled, so the first onTextChanged cancels
         * nothing pending; Timer.cancel has no effect on a second call.
         */
        private lateinit var timer: Timer
        /**
         * When null, the scheduled task does nothing, so no quantity is reported.
         */
        private var activity: Activity? = null
        private var listener: HomeView.Listener? = null

        /**
         * Required by TextWatcher; nothing is needed before a change.
         */
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Drops the pending report, so typing within a second restarts the delay. Typing "1"
            // then "2" reports only 12.
            timer.cancel()
        }

        override fun afterTextChanged(s: Editable?) {
            val amount: Int
            // Empty or unparseable stock leaves 0, so any positive amount is capped to 0.
            var inventory = 0
            try {
                if (!product.stockLeftInStore.isNullOrEmpty()) {
                    inventory = product.stockLeftInStore.toInt()
                }
            } catch (ex: Exception) {
            }
            // Empty text counts as amount 0, which later reports a removal.
            if (s?.length!! > 0) {
                amount = itemView.edtAmountProduct.text.toString().toInt()
                // Over stock, the text is replaced with the stock value and nothing is scheduled.
                // If the watcher is still attached, that setText runs this method again with an
                // in-range value, which schedules. Example: stock 5, typed 8, the text becomes "5"
                // and 5 is reported a second later.
                if (amount > inventory) {
                    itemView.edtAmountProduct.setText(inventory.toString())
                    itemView.edtAmountProduct.setSelection(itemView.edtAmountProduct.length())
                    return
                }
            } else {
                amount = 0
            }
            // Each change gets a new Timer, whose single run after 1000 ms happens on the timer's
            // own thread, hence the runOnUiThread below.
            timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    if (activity != null) {
                        activity!!.runOnUiThread(object : Runnable {
                            override fun run() {
                                // The watcher detaches after it fires unless the field has focus,
                                // so later setText calls during binding stay silent. Focus and the
                                // +/- buttons attach it again.
                                if (!itemView.edtAmountProduct.hasFocus()) {
                                    itemView.edtAmountProduct.removeTextChangedListener(this@AmountTextWatcher)
                                }
                                if (s?.length!! > 0) {
                                    // amount is the value checked before scheduling; above 0 the
                                    // plus icon is tinted and the quantity reported, and 0 reports
                                    // a removal.
                                    if (amount > 0) {
                                        val actTotal: Int = amount
                                        val defTotal: Int = inventory
                                        // Green only when one more still fits in stock. Example:
                                        // amount 4 with stock 5 is green; 5 with stock 5 is grey.
                                        itemView.imgAdd.setColorFilter(
                                            if (actTotal < defTotal) {
                                                if ((actTotal + 1) <= defTotal) {
                                                    itemView.context.getColor(R.color.colorTextGreen)
                                                } else {
                                                    itemView.context.getColor(R.color.colorGrayLight1)
                                                }
                                            } else {
                                                itemView.context.getColor(R.color.colorGrayLight1)
                                            }
                                        )
                                        // The reported quantity is read again from the field
                                        // rather than taken from amount.
                                        val inputAmount: Int =
                                            itemView.edtAmountProduct.text.toString().toInt()
                                        if (listener != null) {
                                            listener?.onFreshDealQuantityChange(product, inputAmount)
                                        }
                                    } else if (listener != null) {
                                        listener?.onFreshDealRemoveClick(product)
                                    }
                                }
                            }
                        })
                    }
                }
            }, 1000)
        }

        /**
         * Called on every bind to point the watcher at the row's current view, item, activity and
         * listener.
         */
        fun bind(
            itemView: View,
            product: ItemFlashSale, timer: Timer,
            activity: Activity?,
            listener: HomeView.Listener?,
        ) {
            this.itemView = itemView
            this.product = product
            this.timer = timer
            this.activity = activity
            this.listener = listener
        }

        /**
         * Returns the view from the last bind; it throws if bind was never called.
         */
        fun getItemView(): View {
            return this.itemView
        }

    }
}
