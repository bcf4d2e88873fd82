/*
 * Binds a list of Product items into RecyclerView cards. Each card shows an image, name and
 * weight, a price with a struck-through old price, a sale flag built from metadata, tag images and
 * an add-to-cart button that depends on login and stock. Per-row UI state sits in parallel lists
 * indexed by adapter position (selectedStates, amounts, stepSizes, favoriteStates) and in the
 * wishListPosition and loadingPosition markers, and amounts needs an entry for every item. Taps go
 * to SearchListener callbacks. Typed quantities wait on one shared Timer for 1000 ms, then run on
 * the activity's UI thread. resetSelection and clearLoading put rows back to their default state
 * and ask for a rebind.
 */
package app.product.adapter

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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickBinder
import app.image.ImageLoader
import app.model3.IconTagResponseModel
import app.model3.Product
import app.search.SearchView
import com.priravio.cpfreshmart.R
import com.bumptech.glide.Glide
import app.request.RequestOptions
import kotlinx.android.synthetic.main.item_product.view.*
import java.util.Timer
import java.util.TimerTask

/**
 * loginToken only decides whether the stored auth token is read during binding. activity is used
 * only to post debounced quantity updates to the UI thread, so when it is null those updates never
 * run.
 */
class ProductAdapter(
    private val listener: SearchView.SearchListener?, private val loginToken: String, private val activity: Activity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The bound list: a position indexes this list and every parallel state list below.
     */
    var items: MutableList<Product> = mutableListOf()

    /**
     * Row that shows a progress bar in place of the wish button, or -1 for none; a wish button tap
     * sets it.
     */
    var wishListPosition: Int = -1
    /**
     * Row that shows the loading overlay, or -1 for none; an add-to-cart tap sets it and
     * clearLoading puts it back to -1.
     */
    var loadingPosition: Int = -1

    /**
     * true means the row shows a quantity control instead of the add button. Rows past the end of
     * this list skip that block and keep whatever visibility the recycled view last had.
     */
    var selectedStates: MutableList<Boolean> = mutableListOf()
    /**
     * Quantity per row. Every bind reads amounts[position] with no bounds check, so the list must
     * be at least as long as items.
     */
    var amounts: MutableList<Int> = mutableListOf()
    /**
     * Only resetSelection writes this list, always with 0.1.
     */
    var stepSizes: MutableList<Double> = mutableListOf()

    private var isSelectionEnabled = false
    /**
     * A product tag whose id appears in productFixTagIcon or productFixTagBrand shows its own icon
     * as the tag or brand image; when this is null, no tag images are shown.
     */
    private var tagLookup: IconTagResponseModel? = IconTagResponseModel()
    /**
     * true tints the wish button with the favorite color; missing entries count as false.
     */
    var favoriteStates: MutableList<Boolean> = mutableListOf()

    // Step 1: Set up debounce timer and delay
    private var debounceTimer: Timer = Timer()
    /**
     * All rows share one timer, so editing a second row's quantity within the delay cancels the
     * first row's pending update.
     */
    private val debounceDelayMs: Long = 1000L

    /**
     * Rebuilds every part of a recycled view from scratch. It sets the visibility, text and color
     * of each widget on both branches so nothing carries over from the product the view showed
     * before. Click listeners are attached on each bind and capture this call's position and
     * product.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder, position: Int
    ) {
        // onCreateViewHolder only creates ProductViewHolder, so this cast holds.
        val vhItemView = (viewHolder as ProductViewHolder).itemView
        // Edit feature styling for products start
        val product = items[position]
        val getLogin = loginToken
        // Only the first image is used; a product with no images, or with an empty first src, gets
        // the placeholder.
        var imgUrl = ""
        // image of the first product image
        if (product.images.size > 0) {
            imgUrl = product.images[0].src
        }
        if (imgUrl.isNullOrEmpty()) {
            vhItemView.imgProduct.let {
                val context = vhItemView.context
                // Glide loads are skipped while the hosting Activity is finishing or destroyed.
                if (!(context is Activity && (context.isFinishing || context.isDestroyed))) {
                    Glide.with(context).load(R.drawable.ic_svg_product_placeholder)
                        .apply(RequestOptions().centerCrop())
                        .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_svg_product_placeholder))
                        .into(it)
                }
            }
        } else {
            ImageLoader.instance.loadCenterCropImage(
                vhItemView.context,
                imgUrl,
                vhItemView.imgProduct
            )
        }

        vhItemView.tvProductName.text = product.name
        vhItemView.tvProductVolume.text = product.weight

        // price show begin

        //this is weight unit
        var unit = "Q"
        // A unit of "W" means a weighed product: it shows the weight-unit label, adds the
        // per-weight text to the old price and uses the weigh container when selected. Any failure
        // while reading the unit falls back to "Q".
        try {
            unit = product.stockKeepingUnit
        } catch (ex: Exception){
            unit = "Q"
        }
        if(unit == "W"){
            vhItemView.tvProductPriceDiscountWeightUnit.visibility = View.VISIBLE
        } else {
            vhItemView.tvProductPriceDiscountWeightUnit.visibility = View.GONE
        }

        // With no sale price, the regular price shows in black and the old price is INVISIBLE, so
        // it keeps its layout space. Example: price "120" and salePrice "99" show "99" in the
        // discount color above a struck-through "120", plus the per-weight text for "W" units.
        if (product.salePrice.isEmpty()) {
            vhItemView.tvProductPriceDiscount.setTextColor(ContextCompat.getColor(vhItemView.context, R.color.colorBlack))
            vhItemView.tvProductPriceDiscountWeightUnit.setTextColor(ContextCompat.getColor(vhItemView.context, R.color.colorBlack))
            vhItemView.tvProductPriceDiscount.text = "\u0E3F" + product.price

            vhItemView.tvProductPriceOld.visibility = View.INVISIBLE
        } else {
            vhItemView.tvProductPriceDiscount.setTextColor(ContextCompat.getColor(vhItemView.context, R.color.colorTextDiscount))
            vhItemView.tvProductPriceDiscountWeightUnit.setTextColor(ContextCompat.getColor(vhItemView.context, R.color.colorTextDiscount))
            // The strike-through flag is OR'd in and never removed; the no-sale branch hides this
            // view instead.
            vhItemView.tvProductPriceOld.paintFlags =
                vhItemView.tvProductPriceOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            if(unit == "W"){
                vhItemView.tvProductPriceOld.text = "\u0E3F" + product.price + " " +
                        vhItemView.context.resources.getString(R.string.product_per_weight_unit)
            } else {
                vhItemView.tvProductPriceOld.text = "\u0E3F" + product.price
            }

            vhItemView.tvProductPriceOld.visibility = View.VISIBLE

            vhItemView.tvProductPriceDiscount.text = "\u0E3F" + product.salePrice
        }
        // price show end

        // sale flag begin
        var isSaleFlag = false
        var sfColor = ""
        var representLabel = ""
        var representLabelEn = ""
        // When metadata keys repeat, the last entry wins, because each match overwrites the
        // earlier one.
        for (meta_data in product.metaData) {
            if (meta_data.metaKey == "manual_discount_display" && meta_data.metaValue == "yes") {
                isSaleFlag = true
            }
            if (meta_data.metaKey == "sale_flash_color") {
                sfColor = meta_data.metaValue as String
            }
            if (meta_data.metaKey == "discount_single_custom_text") {
                representLabel = meta_data.metaValue as String
            }
            if (meta_data.metaKey == "discount_single_custom_text_en") {
                representLabelEn = meta_data.metaValue as String
            }
        }
        // The flag needs both the manual display switch and a color. The language preference
        // defaults to "th". Any other language uses the English label. A missing label for the
        // chosen language hides the flag, but the color is still applied.
        if (isSaleFlag && sfColor.isNotEmpty()) {
            vhItemView.containerFlag.visibility = View.VISIBLE
            val sharedPreferences = vhItemView.context.getSharedPreferences("cpfreshmartlanguage", Context.MODE_PRIVATE)
            val lang = try {
                sharedPreferences.getString("language", "th").orEmpty()
            } catch (ex: Exception) {
                ""
            }
            if(lang == "th") {
                if(representLabel.isEmpty()){
                    vhItemView.containerFlag.visibility = View.GONE
                }else {
                    vhItemView.tvProductFlag.setText(representLabel)
                }
            } else {
                if(representLabelEn.isEmpty()){
                    vhItemView.containerFlag.visibility = View.GONE
                }else {
                    vhItemView.tvProductFlag.setText(representLabelEn)
                }
            }
            // A color Color.parseColor cannot read leaves the card's own.
            try {
                vhItemView.containerFlag.setCardBackgroundColor(Color.parseColor(sfColor))
            } catch (ex: IllegalArgumentException) {
            }
        } else {
            vhItemView.containerFlag.visibility = View.GONE
        }

        //tag icon
        var imgIcon = ""
        var imgBrand = ""
        var hasCny = false
        // hasCny is set when any tag has slug "cny". For the images, the tag's own icon is used,
        // not the lookup entry. When several tags match, the last one with a non-empty icon wins.
        for (tag in product.tags) {
            if (tag.slug == "cny") {
                hasCny = true
            }
            if (tagLookup != null) {
                for (fixTagIcon in tagLookup!!.productFixTagIcon) {
                    if (tag.id == fixTagIcon.id) {
                        val imgIconUrl = tag.icon as? String
                        if (!imgIconUrl.isNullOrEmpty()) {
                            imgIcon = imgIconUrl
                        }
                        break
                    }
                }
                for (fixTagBrand in tagLookup!!.productFixTagBrand) {
                    if (tag.id == fixTagBrand.id) {
                        val imgBrandUrl = tag.icon as? String
                        if (!imgBrandUrl.isNullOrEmpty()) {
                            imgBrand = imgBrandUrl
                        }
                        break
                    }
                }
            }
        }
        // Both images are hidden when no URL was found, so a recycled card does not keep a
        // previous product's tag images.
        if (imgIcon.isNotEmpty()) {
            vhItemView.imgTagIcon.visibility = View.VISIBLE
            ImageLoader.instance.loadImage(
                vhItemView.context,
                imgIcon,
                vhItemView.imgTagIcon
            )
        } else {
            vhItemView.imgTagIcon.visibility = View.GONE
        }
        if (imgBrand.isNotEmpty()) {
            vhItemView.imgTagBrand.visibility = View.VISIBLE
            ImageLoader.instance.loadImage(
                vhItemView.context,
                imgBrand,
                vhItemView.imgTagBrand
            )
        } else {
            vhItemView.imgTagBrand.visibility = View.GONE
        }

        // sale flag end

        // fix add to cart button
        if (hasCny) {
            vhItemView.btnAddToCart.text =
                vhItemView.context.getString(R.string.btn_pre_order)
            vhItemView.btnAddToCart.background =
                ContextCompat.getDrawable(vhItemView.context, R.drawable.bg_btn_yellow_radius16)
        } else {
            vhItemView.btnAddToCart.text =
                vhItemView.context.getString(R.string.btn_add_cart)
            vhItemView.btnAddToCart.background =
                ContextCompat.getDrawable(
                    vhItemView.context,
                    R.drawable.bg_btn_green_gradient_radius16
                )
        }

        // The button stays usable unless a logged-in user, meaning a non-empty loginToken and a
        // stored token, views a product with no stock. Guests never see the out-of-stock state.
        var showAddToCartButton = true
        var getAuthToken = ""
        if (getLogin.isNotEmpty()) {
            val sharedPreferences: SharedPreferences =
                vhItemView.context.getSharedPreferences("cpfreshmarttoken", Context.MODE_PRIVATE)
            getAuthToken = try {
                sharedPreferences.getString("token", "").orEmpty()
            } catch (ex: Exception) {
                ""
            }
        }
        if (getAuthToken.isNotEmpty()) {
            // A null, empty or non-numeric stock value counts as 0. For example, "abc" or "0"
            // gives a disabled gray out-of-stock button.
            val stockQty: Int = try {
                val maxQty = product.stockLeftInStore
                if (!maxQty.isNullOrEmpty()) {
                    maxQty.toInt()
                } else {
                    0
                }
            } catch (ex: Exception) {
                0
            }
            if (stockQty <= 0) {
                vhItemView.btnAddToCart.isEnabled = false
                vhItemView.btnAddToCart.text =
                    vhItemView.context.getString(R.string.text_out_of_stock)
                vhItemView.btnAddToCart.background =
                    ContextCompat.getDrawable(vhItemView.context, R.drawable.bg_btn_gray_radius16)
                showAddToCartButton = false
            }
        }
        // Re-enabling is needed because this recycled view may have been disabled by an earlier
        // out-of-stock bind.
        if (showAddToCartButton) {
            vhItemView.btnAddToCart.isEnabled = true
            if (!hasCny) {
                vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_add_cart)
                vhItemView.btnAddToCart.background =
                    ContextCompat.getDrawable(
                        vhItemView.context,
                        R.drawable.bg_btn_green_gradient_radius16
                    )
            } else {
                vhItemView.btnAddToCart.text =
                    vhItemView.context.getString(R.string.btn_pre_order)
                vhItemView.btnAddToCart.background =
                    ContextCompat.getDrawable(vhItemView.context, R.drawable.bg_btn_yellow_radius16)
            }
        }

        // Add in container_add_cart begin
        (viewHolder as ProductViewHolder).amountWatcher?.let { vhItemView.edtAmountProduct.removeTextChangedListener(it) }
        (viewHolder as ProductViewHolder).amountWatcher = null
        // With the previous bind's watcher detached above, this programmatic setText cannot fire
        // debounced updates for another row. The text is only set when it differs, so an unchanged
        // field keeps its cursor.
        if (vhItemView.edtAmountProduct.text.toString() != amounts[position].toString()) {
            vhItemView.edtAmountProduct.setText(amounts[position].toString())
        }

        // Weighed products show the weigh container instead of the stepper. Otherwise the plus
        // icon turns gray when one more unit would exceed stock. Example: stock 5 with field "5"
        // gives 6 > 5, so gray; field "3" gives green.
        if (selectedStates.isNotEmpty() && position < selectedStates.size) {
            vhItemView.containerAddCart.run {
                with(vhItemView) {
                    if (selectedStates[position]) {
                        if(unit == "W"){
                            containerAddCart.visibility = View.GONE
                            containerAddCartWeigh.visibility = View.VISIBLE
                            btnAddToCart.visibility = View.GONE
                        } else {
                            containerAddCart.visibility = View.VISIBLE
                            containerAddCartWeigh.visibility = View.GONE

                            btnAddToCart.visibility = View.GONE

                            // begin disable plus sign
                            var maxStock = 0
                            try {
                                maxStock = product.stockLeftInStore.toInt()
                            } catch (ex: Exception) {
                                maxStock = 0
                            }
                            var activeQuantity = 0
                            try {
                                activeQuantity = edtAmountProduct.text.toString().toInt()
                            } catch (ex: Exception) {
                                activeQuantity = 0
                            }
                            activeQuantity = activeQuantity + 1
                            if (activeQuantity > maxStock) {
                                vhItemView.imgAdd.setColorFilter(vhItemView.context.getColor(R.color.colorGrayLight1))
                            } else {
                                vhItemView.imgAdd.setColorFilter(vhItemView.context.getColor(R.color.colorTextGreen))
                            }
                            // end disable plus sign
                        }
                    } else {
                        containerAddCart.visibility = View.GONE
                        containerAddCartWeigh.visibility = View.GONE
                        btnAddToCart.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Add in container_add_cart end

        // progress bar begin
        if (wishListPosition == position) {
            vhItemView.progressBar.visibility = View.VISIBLE
            vhItemView.btnWishList.visibility = View.GONE
        } else {
            vhItemView.progressBar.visibility = View.GONE
            vhItemView.btnWishList.visibility = View.VISIBLE
        }

        // like
        if(favoriteStates.isNotEmpty() && position < favoriteStates.size && favoriteStates[position]){
            vhItemView.btnWishList.setColorFilter(vhItemView.context.getColor(R.color.colorRedCPFM))
        } else {
            vhItemView.btnWishList.setColorFilter(vhItemView.context.getColor(R.color.colorGrayLight4))
        }


        // progress bar end

        // Loading Screen Start
        if (loadingPosition == position) {
            vhItemView.containerLoading.visibility = View.VISIBLE
            val context = vhItemView.context
            val imageView = vhItemView.imgLoading
            if (context is Activity && (context.isFinishing || context.isDestroyed)) {
                // Activity is in a bad state, do nothing
            } else {
                Glide.with(context).load(R.raw.loading_product)
                    .apply(RequestOptions().centerCrop())
                    .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_svg_product_placeholder))
                    .into(imageView)
            }
        } else {
            vhItemView.containerLoading.visibility = View.GONE
            val context = vhItemView.context
            val imageView = vhItemView.imgLoading
            if (context is Activity && (context.isFinishing || context.isDestroyed)) {
                // Activity is in a bad state, do nothing
            } else {
                Glide.with(context).load(R.drawable.ic_loading_product_gif)
                    .apply(RequestOptions().centerCrop())
                    .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_svg_product_placeholder))
                    .into(imageView)
            }
        }

        // Loading Screen end

        // Edit feature styling for products end

        // Add in container_add_cart begin on click function
        if (vhItemView.containerAddCart.visibility == View.VISIBLE) {
            val amountWatcher = object : TextWatcher {
                override fun beforeTextChanged(sq: CharSequence?, i: Int, i1: Int, i2: Int) {
                    // No need to implement if not used
                }

                // Each keystroke stops the pending update, which also cancels any other row's
                // pending update.
                override fun onTextChanged(sq: CharSequence?, i: Int, i2: Int, i3: Int) {
                    debounceTimer.cancel() // Cancel the timer each time the text changes
                }

                // The value is clamped to stock right away, and the listener is told only after
                // the delay. Example: stock 4 and typing "9" sets the field to "4". That setText
                // runs this watcher again with 4, so the clamp does not repeat. The outer call
                // then replaces the nested timer. After the delay the field is read again, so the
                // listener gets 4.
                override fun afterTextChanged(editable: Editable) {
                    var amount = 0
                    var maxStock = 0
                    try {
                        val maxQty = product.stockLeftInStore
                        if (!maxQty.isNullOrEmpty()) {
                            maxStock = maxQty.toInt()
                        }
                    } catch (ex: Exception) {
                        maxStock = 0
                    }

                    if (editable.isNotEmpty()) {
                        amount = vhItemView.edtAmountProduct.text.toString().toInt()
                        if (amount > maxStock) {
                            vhItemView.edtAmountProduct.setText(maxStock.toString())
                            amounts[position] = maxStock
                            vhItemView.edtAmountProduct.setSelection(vhItemView.edtAmountProduct.length())
                        }
                    }
                    // Step 2: Debounce Logic
                    debounceTimer.cancel()
                    debounceTimer = Timer().apply {
                        schedule(object : TimerTask() {
                            override fun run() {
                                // This runs after the delay
                                activity?.runOnUiThread {
                                    // Now that the delay has passed, perform your actions
                                    if (editable.isNotEmpty()) {
                                        // An empty field does nothing. A positive amount is stored
                                        // and reported through onItemClicked. Zero puts the row
                                        // back to unselected with amount 1 and calls onItemTapped.
                                        if (amount > 0) {
                                            // Handle plus image logic, updating the UI and calling listener
                                            if (amount < maxStock) {
                                                // The plus icon is green while another unit fits
                                                // under stock and gray otherwise. Example: stock 5
                                                // with amount 3 gives green; amount 5 gives gray.
                                                vhItemView.imgAdd.setColorFilter(if ((amount + 1) <= maxStock) {
                                                    vhItemView.context.getColor(R.color.colorTextGreen)
                                                } else vhItemView.context.getColor(R.color.colorGrayLight1)
                                                )
                                            } else {
                                                vhItemView.imgAdd.setColorFilter(vhItemView.context.getColor(R.color.colorGrayLight1))
                                            }
                                            val qty2 = vhItemView.edtAmountProduct.text.toString().toInt()
                                            amounts[position] = qty2

                                            // Perform action like listener call or UI update
                                            listener?.onItemClicked(product, qty2)
                                        } else {
                                            amounts[position] = 1
                                            resetSelection(false, position)
                                            listener?.onItemTapped(product)
                                        }
                                    }
                                }
                            }
                        }, debounceDelayMs) // 1-second delay
                    }
                }
            }
            vhItemView.edtAmountProduct.addTextChangedListener(amountWatcher)
            (viewHolder as ProductViewHolder).amountWatcher = amountWatcher

        }

        // Weighed products skip the stepper and send the tap straight to onItemSelected.
        vhItemView.containerAddCartWeigh.setOnClickListener {
            listener?.onItemSelected(product)
        }
        // Adds one only while the amount is below stock, and reports the new value through
        // onItemAdded right away. The setText also fires the attached watcher, which later reports
        // the same value through onItemClicked.
        vhItemView.btnAddProduct.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val amount = vhItemView.edtAmountProduct.text.toString().toIntOrNull() ?: 0
                var maxStock = 0
                try {
                    val maxQty = product.stockLeftInStore
                    if (!maxQty.isNullOrEmpty()) {
                        maxStock = maxQty.toInt()
                    }
                } catch (ex: Exception) {
                    maxStock = 0
                }

                if (amount < maxStock) {
                    vhItemView.edtAmountProduct.setText((amount + 1).toString())
                    vhItemView.edtAmountProduct.setSelection(vhItemView.edtAmountProduct.length())
                    listener?.onItemAdded(product, vhItemView.edtAmountProduct.text.toString().toInt())
                }
            }
        })

        // Above 1, this subtracts one and reports through onItemUpdated, and the watcher fires as
        // well. At 1, or with non-numeric text, it unselects the row and calls onItemTapped.
        vhItemView.btnMinusProduct.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val amount = vhItemView.edtAmountProduct.text.toString().toIntOrNull() ?: 0

                if (amount > 1) {
                    vhItemView.edtAmountProduct.setText((amount - 1).toString())
                    vhItemView.edtAmountProduct.setSelection(vhItemView.edtAmountProduct.length())
                    listener?.onItemUpdated(product, vhItemView.edtAmountProduct.text.toString().toInt())
                } else {
                    resetSelection(false, position)
                    listener?.onItemTapped(product)
                }
            }
        })
        // Add in container_add_cart end on click function

        // listener function callback start
        ClickBinder.from(vhItemView).setOnClickListener(View.OnClickListener { listener?.onItemRemoved(product) })

        // The check reads the out-of-stock result from this bind. The row is marked as loading and
        // rebound to show the overlay before the listener is told.
        vhItemView.btnAddToCart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (showAddToCartButton) {
                    loadingPosition = position
                    notifyItemChanged(position)
                    listener?.onItemChanged(product, position)
                }
            }
        })
        // The row is marked as pending and rebound, so the progress bar replaces the button before
        // the listener runs.
        vhItemView.btnWishList.setOnClickListener {
            wishListPosition = position
            notifyItemChanged(position)

            listener?.onItemFavorited(product)
        }
        // listener function callback end
    }

    /**
     * Does nothing when no row is loading. It rebinds only when isOnChange is true, and then only
     * the given position, which defaults to 0; otherwise the overlay stays until that row is next
     * bound.
     */
    fun clearLoading(position: Int = 0, isOnChange: Boolean = false) {
        run {
            if (loadingPosition > -1) {
                loadingPosition = -1

                if(isOnChange){
                    notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * In all-rows mode this unselects every row, sets each amount to 1 and each step to 0.1, then
     * refreshes the whole list. Otherwise it does the same for one row, whose index must be valid
     * in all three lists. The loading marker is cleared first without a rebind, so the notify
     * below also hides the overlay.
     */
    fun resetSelection(
        resetAllLoading: Boolean, position: Int
    ) {
        clearLoading()

        val stepSize: Double = 0.1
        val amount: Int = 1
        if(resetAllLoading){
            run {
                val listSize1 = selectedStates.size
                for (i in 0 until  listSize1) {
                    if (selectedStates[i]) {
                        selectedStates[i] = false
                    }
                }

                val listSize2 = amounts.size
                for (i in 0 until  listSize2) {
                    amounts[i] = amount
                }

                val listSize3 = stepSizes.size
                for (i in 0 until  listSize3) {
                    stepSizes[i] = stepSize
                }
            }

            notifyDataSetChanged()
        } else {
            selectedStates[position] = false
            amounts[position] = amount
            stepSizes[position] = stepSize

            notifyItemChanged(position)
        }
    }
    
    /**
     * amountWatcher keeps the watcher attached to this holder's quantity field, so the next bind
     * can detach it before reusing the view.
     */
    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var amountWatcher: TextWatcher? = null
    }

    /**
     * Returns items.size; an empty list gives 0.
     */
    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) items.size else 0
    }

    /**
     * There is a single view type. attachToRoot is false because RecyclerView adds the item view
     * itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // inflate the item Layout
        return ProductViewHolder(
            inflater.inflate(
                R.layout.item_product, parent, false
            )
        )
    }
}
