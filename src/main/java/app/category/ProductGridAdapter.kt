/*
 * Binds a list of products into grid cards that show the image, name, prices, an optional discount
 * flag, tag icons, an add-to-cart button, quantity or weight controls, a wishlist button and a
 * loading overlay. Per-card state lives in parallel lists indexed by adapter position, beside
 * itemList, and the caller must fill them. User actions are passed to a ProductActionListener.
 * selectedPos and selectedPosLoading each mark one position that shows progress. One
 * AmountTextWatcher per position debounces typed amounts with a Timer and reports them on the UI
 * thread one second after the last edit.
 */
package app.category

import android.annotation.SuppressLint
import android.app.Activity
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
import com.priravio.cpfreshmart.R
import com.bumptech.glide.Glide
import app.request.RequestOptions
import app.image.ImageLoader
import app.model3.IconTagResponseModel
import app.model3.ProductResponse
import app.view.CategoriesView.ProductActionListener
import app.click.ClickBinder
import kotlinx.android.synthetic.main.item_product_grid_width_match.view.*
import java.util.Timer
import java.util.TimerTask

/**
 * An empty authToken counts as logged out, and then the add-to-cart button is enabled whatever the
 * stock. activity is used only by the watchers, to post their delayed reports to the UI thread;
 * when it is null, typed amounts are never reported.
 */
class ProductGridAdapter(val productListener: ProductActionListener?, val authToken: String, val activity: Activity?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * getItemCount reads this list, and every parallel list below is read at the same positions.
     */
    var itemList: MutableList<ProductResponse> = mutableListOf()
    /**
     * The position whose wishlist heart is swapped for a progress bar; -1 matches no position. It
     * is set by the wishlist click.
     */
    var selectedPos = -1
    /**
     * The position that shows the loading overlay. It is set by the add-to-cart click and set back
     * to -1 by clearLoadingState.
     */
    var selectedPosLoading = -1
    /**
     * When true, the card shows amount or weight controls instead of the add-to-cart button.
     * Binding leaves those views untouched for positions beyond this list's size.
     */
    var flagCheckChilds: MutableList<Boolean> = mutableListOf()
    /**
     * When true, the heart is tinted red. Binding treats missing entries as false, but the
     * wishlist click indexes the list directly.
     */
    var wishlist: MutableList<Boolean> = mutableListOf()
    /**
     * The amount text for each position, read without a bounds check, so the list must cover every
     * position. resetAmounts sets entries back to 1.
     */
    var quantityAmount: MutableList<Int> = mutableListOf()
    /**
     * Supplies the fixed icon and brand tag lists that product tags are matched against by id.
     * When it is null, no tag icons are shown.
     */
    var listTags : IconTagResponseModel? = IconTagResponseModel()
    /**
     * The weight shown for "W" items already in the cart. It is indexed without a check and reset
     * to 0.1.
     */
    var weigh: MutableList<Double> = mutableListOf()
    /**
     * One watcher per position. Binding calls initial on the entry for its position, so the list
     * must cover every position.
     */
    var timerCheckoutList : MutableList<AmountTextWatcher> = mutableListOf()
    var hasPendingUpdate = false

    /**
     * Holds only the item view; the child views are reached through the synthetic properties on
     * itemView.
     */
    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Inflated with attachToRoot false, because RecyclerView attaches the view itself. There
         * is a single view type.
         */
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_product_grid_width_match, parent, false)
        return ProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder type is left unbound.
        if (holder !is ProductViewHolder) return
        val product = itemList[position]
        val vhItemView = holder.itemView

        // Show product image
        val imageUrl = if (product.images.isNotEmpty()) product.images[0].src else ""
        // A product with no images, or whose first image src is empty, gets the default drawable
        // through Glide. Any other URL goes through ImageLoader.
        if (imageUrl.isEmpty()) {
            val context = vhItemView.context
            // Glide must not load into a finishing or destroyed activity
            val isInactive = context is Activity && (context.isFinishing || context.isDestroyed)
            if (!isInactive) Glide.with(context)
                .load(R.drawable.ic_default_cpfm)
                .apply(RequestOptions().centerCrop())
                .placeholder(context.getDrawable(R.drawable.ic_default_cpfm))
                .into(vhItemView.imgProduct)
        } else {
            ImageLoader.instance.loadCenterCropImage(vhItemView.context, imageUrl, vhItemView.imgProduct)
        }
        vhItemView.tvProductName.text = product.name
        vhItemView.tvProductVolume.text = product.weight

        // Unit Price Show Ex.99.00 บาท/แพค
        var sauIn = "Q"
        // If reading stockKeepingUnit throws, sauIn keeps "Q". Only "W" is special: it shows the
        // per-weight unit label, skips the stock check and uses the weight container.
        try {
            sauIn = product.stockKeepingUnit
        } catch (e: Exception) {}
        if (sauIn == "W") {
            vhItemView.tvProductPriceDiscountWeightUnit.visibility = View.VISIBLE
        } else {
            vhItemView.tvProductPriceDiscountWeightUnit.visibility = View.GONE
        }

        // Show Price
        if (product.salePrice.isEmpty()) {
            // With no sale price, the regular price is shown in black. The old price is made
            // INVISIBLE rather than GONE, so its space stays reserved.
            vhItemView.tvProductPriceDiscount.setTextColor(ContextCompat.getColor(vhItemView.context, R.color.colorBlack))
            vhItemView.tvProductPriceDiscountWeightUnit.setTextColor(ContextCompat.getColor(vhItemView.context, R.color.colorBlack))
            vhItemView.tvProductPriceDiscount.text = "฿${product.regularPrice}"
            vhItemView.tvProductPriceOld.visibility = View.INVISIBLE
        } else {
            // For example, regularPrice 120 and salePrice 99 give "฿99" in the discount colour
            // above a struck-through "฿120". The strike flag is only ever added; the no-sale
            // branch hides the view instead of clearing it.
            vhItemView.tvProductPriceDiscount.setTextColor(ContextCompat.getColor(vhItemView.context, R.color.colorTextDiscount))
            vhItemView.tvProductPriceDiscountWeightUnit.setTextColor(ContextCompat.getColor(vhItemView.context, R.color.colorTextDiscount))
            vhItemView.tvProductPriceOld.paintFlags = vhItemView.tvProductPriceOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            if (sauIn == "W") {
                vhItemView.tvProductPriceOld.text = "฿${product.regularPrice} ${vhItemView.context.resources.getString(R.string.product_per_weight_unit)}"
            } else {
                vhItemView.tvProductPriceOld.text = "฿${product.regularPrice}"
            }
            vhItemView.tvProductPriceOld.visibility = View.VISIBLE
            vhItemView.tvProductPriceDiscount.text = "฿${product.salePrice}"
        }

        // Flag Discount Show Text
        var isCustomDiscount = false
        var backgroundDiscountFlag = ""
        var titleDiscountFlagTh : CharSequence = ""
        var titleDiscountFlagEn : String = ""
        // Every entry is checked, so when a key repeats, the last value wins. The three text keys
        // must hold Strings, because the cast is unchecked.
        product.metaData.forEach {
            if (it.key == "manual_discount_display" && it.value == "yes") {
                isCustomDiscount = true
            }
            if (it.key == "sale_flash_color") {
                backgroundDiscountFlag = it.value as String
            }
            if (it.key == "discount_single_custom_text") {
                titleDiscountFlagTh = it.value as String
            }
            if (it.key == "discount_single_custom_text_en") {
                titleDiscountFlagEn = it.value as String
            }
        }
        // The custom flag needs manual_discount_display set to "yes" and a non-empty
        // sale_flash_color. That colour goes to Color.parseColor, and one it cannot parse leaves
        // the card's own.
        if (isCustomDiscount && backgroundDiscountFlag.isNotEmpty()) {
            // Flag discount
            vhItemView.containerFlag.visibility = View.VISIBLE
            // The language defaults to "th". Any other stored code, and the empty string used
            // after a failure, selects the English text.
            val pref: SharedPreferences = vhItemView.context.getSharedPreferences(
                "cpfreshmart" + "language", 0
            )
            val langCode = try {
                pref.getString("language", "th")
            } catch (e: Exception) {
                ""
            }.orEmpty()
            // If the title for the chosen language is empty, the flag is hidden, though its colour
            // is still set below.
            if (langCode == "th") {
                if (titleDiscountFlagTh.isNotEmpty()) {
                    vhItemView.tvProductFlag.text = titleDiscountFlagTh
                } else {
                    vhItemView.containerFlag.visibility = View.GONE
                }
            } else {
                if (titleDiscountFlagEn.isNotEmpty()) {
                    vhItemView.tvProductFlag.text = titleDiscountFlagEn
                } else {
                    vhItemView.containerFlag.visibility = View.GONE
                }
            }
            try {
                vhItemView.containerFlag.setCardBackgroundColor(Color.parseColor(backgroundDiscountFlag))
            } catch (e: IllegalArgumentException) {
            }
        } else {
            // Flag Normal
            vhItemView.containerFlag.visibility = View.GONE
        }

        // CNY flag & show tag
        var checkCNYFlag = false
        var imgUrlTagIcon = ""
        var imgUrlTagBrand = ""
        // A "cny" slug on any tag switches the button to pre-order. For each tag, the inner loops
        // stop at the first matching id in each fixed list. A later tag with a non-empty icon
        // overwrites an earlier one, so the last match wins.
        product.tags.forEach {
            if (it.slug == "cny") {
                checkCNYFlag = true
            }
            listTags?.let { tags ->
                for(i in tags.productFixTagIcon.indices) {
                    if (it.id == tags.productFixTagIcon[i].id) {
                        // An icon that is not a String counts as no icon.
                        val imgUrl = try { it.icon as String } catch (e: Exception) { "" }
                        if (imgUrl.isNotEmpty()) {
                            imgUrlTagIcon = imgUrl
                        }
                        break
                    }
                }
                for(i in tags.productFixTagBrand.indices) {
                    if (it.id == tags.productFixTagBrand[i].id) {
                        val imgUrl = try { it.icon as String } catch (e: Exception) { "" }
                        if (imgUrl.isNotEmpty()) {
                            imgUrlTagBrand = imgUrl
                        }
                        break
                    }
                }
            }
        }
        if (imgUrlTagIcon.isNotEmpty()) {
            vhItemView.imgTagIcon.visibility = View.VISIBLE
            ImageLoader.instance.loadImage(vhItemView.context, imgUrlTagIcon, vhItemView.imgTagIcon)
        } else {
            vhItemView.imgTagIcon.visibility = View.GONE
        }
        if (imgUrlTagBrand.isNotEmpty()) {
            vhItemView.imgTagBrand.visibility = View.VISIBLE
            ImageLoader.instance.loadImage(vhItemView.context, imgUrlTagBrand, vhItemView.imgTagBrand)
        } else {
            vhItemView.imgTagBrand.visibility = View.GONE
        }

        // Color Text Button
        if (checkCNYFlag) {
            vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_pre_order)
            vhItemView.btnAddToCart.background = ContextCompat.getDrawable(vhItemView.context, R.drawable.bg_btn_yellow_radius16)
        } else {
            vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_add_cart)
            vhItemView.btnAddToCart.background = ContextCompat.getDrawable(vhItemView.context, R.drawable.bg_btn_green_gradient_radius16)
        }

        // Enable/Disable Button AddToCart
        var enableAddToCartBtn = false
        var currentToken = ""
        // The stored token is read only when authToken is non-empty. A null value makes the !!
        // throw; that is caught and leaves currentToken empty.
        if (authToken.isNotEmpty()) {
            val tokenPref: SharedPreferences = vhItemView.context.getSharedPreferences(
                "cpfreshmart" + "token", 0
            )
            try {
                currentToken = tokenPref.getString("token", "")!!
            } catch (e: Exception) {}
        }
        // Stock is checked only when both tokens are present. "W" items are always enabled. Other
        // items are enabled only when stockLeftInStore parses to more than zero. For example, "3"
        // enables the button, while "0", "abc" or a missing value disable it and show the grey
        // out-of-stock label.
        if (authToken.isNotEmpty() && currentToken.isNotEmpty()) {
            var stockLeftInStore = 0
            try {
                if (!product.stockLeftInStore.isNullOrEmpty()) {
                    stockLeftInStore = Integer.parseInt(product.stockLeftInStore)
                }
            } catch (e: Exception) {}
            if (sauIn == "W") {
                vhItemView.btnAddToCart.isEnabled = true
                if (checkCNYFlag) {
                    vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_pre_order)
                    vhItemView.btnAddToCart.background = ContextCompat.getDrawable(vhItemView.context, R.drawable.bg_btn_yellow_radius16)
                } else {
                    vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_add_cart)
                    vhItemView.btnAddToCart.background = ContextCompat.getDrawable(vhItemView.context, R.drawable.bg_btn_green_gradient_radius16)
                }
                enableAddToCartBtn = true
            } else {
                when {
                    stockLeftInStore > 0 -> {
                        vhItemView.btnAddToCart.isEnabled = true
                        if (checkCNYFlag) {
                            vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_pre_order)
                            vhItemView.btnAddToCart.background = ContextCompat.getDrawable(vhItemView.context, R.drawable.bg_btn_yellow_radius16)
                        } else {
                            vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_add_cart)
                            vhItemView.btnAddToCart.background = ContextCompat.getDrawable(vhItemView.context, R.drawable.bg_btn_green_gradient_radius16)
                        }
                        enableAddToCartBtn = true
                    }
                    else -> {
                        vhItemView.btnAddToCart.isEnabled = false
                        vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.text_out_of_stock)
                        vhItemView.btnAddToCart.background = ContextCompat.getDrawable(vhItemView.context, R.drawable.bg_btn_gray_radius16)
                    }
                }
            }
        } else {
            // Logged-out users always get an enabled button, so the click reaches the listener
            // whatever the stock.
            vhItemView.btnAddToCart.isEnabled = true
            if (checkCNYFlag) {
                vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_pre_order)
                vhItemView.btnAddToCart.background = vhItemView.context.getDrawable(R.drawable.bg_btn_yellow_radius16)
            } else {
                vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_add_cart)
                vhItemView.btnAddToCart.background = vhItemView.context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
            }
            enableAddToCartBtn = true
        }

        // Show Amount
        // Watchers of other positions may still be attached when this view was recycled
        timerCheckoutList.forEachIndexed { index, watcher ->
            if (index != position) vhItemView.edtAmountProduct.removeTextChangedListener(watcher)
        }
        // The text is written only when it differs from the stored amount, so an attached watcher
        // is not triggered by an unchanged value.
        if (vhItemView.edtAmountProduct.text.toString() != quantityAmount[position].toString())
            vhItemView.edtAmountProduct.setText(quantityAmount[position].toString())

        // Switch between add-to-cart button and amount controls
        if (flagCheckChilds.isNotEmpty() && position < flagCheckChilds.size) {
            // A "W" item in the cart shows its weight; for example, weigh 0.5 gives "0.5 " plus
            // the unit string. Other items show the amount controls, and the plus icon turns grey
            // when one more would exceed stock: text "3" with stock 3 gives grey, and with stock 5
            // gives green.
            if (flagCheckChilds[position]) {
                if (sauIn == "W") {
                    vhItemView.containerAddCart.visibility = View.GONE
                    vhItemView.containerAddCartWeigh.visibility = View.VISIBLE
                    vhItemView.btnAddToCart.visibility = View.GONE
                    vhItemView.tvProductWeigh.text = "${weigh[position]} ${vhItemView.context.resources.getString(R.string.text_amount_product_weight_unit)}"
                } else {
                    vhItemView.containerAddCart.visibility = View.VISIBLE
                    vhItemView.containerAddCartWeigh.visibility = View.GONE
                    vhItemView.btnAddToCart.visibility = View.GONE
                    var stockLeftInStore = 0
                    // If the stock does not parse, it stays 0, so the plus icon turns grey.
                    try { stockLeftInStore = Integer.parseInt(product.stockLeftInStore) } catch (e: Exception) {}
                    var editText = 0
                    try {
                        editText = vhItemView.edtAmountProduct.text.toString().toInt()
                    } catch (e: Exception){}
                    if (editText + 1 > stockLeftInStore) {
                        vhItemView.imgAdd.setColorFilter(ContextCompat.getColor(vhItemView.context, R.color.colorGrayLight1))
                    } else {
                        vhItemView.imgAdd.setColorFilter(ContextCompat.getColor(vhItemView.context, R.color.colorTextGreen))
                    }
                }
            } else {
                vhItemView.containerAddCart.visibility = View.GONE
                vhItemView.containerAddCartWeigh.visibility = View.GONE
                vhItemView.btnAddToCart.visibility = View.VISIBLE
            }
        }
        // Wishlist progress for the clicked product
        if (selectedPos == position) {
            vhItemView.progressBar.visibility = View.VISIBLE
            vhItemView.btnWishList.visibility = View.GONE
        } else {
            vhItemView.progressBar.visibility = View.GONE
            vhItemView.btnWishList.visibility = View.VISIBLE
        }
        // WishList
        if (wishlist.isNotEmpty() && position < wishlist.size && wishlist[position]) {
            vhItemView.btnWishList.setColorFilter(vhItemView.context.getColor(R.color.colorRedCPFM))
        } else {
            vhItemView.btnWishList.setColorFilter(vhItemView.context.getColor(R.color.colorGrayLight4))
        }

        // Add loading overlay image
        if (selectedPosLoading == position) {
            vhItemView.containerLoading.setVisibility(View.VISIBLE);
            // The animated resource is loaded with a static drawable as fallback while the overlay
            // is visible.
            ImageLoader.instance.loadImageWithFallback(vhItemView.context, R.raw.loading_product, R.drawable.ic_loading_product_gif, vhItemView.imgLoading)
        } else {
            vhItemView.containerLoading.visibility = View.GONE
            // While the overlay is hidden, imgLoading is still given the static drawable through
            // Glide, unless the activity is finishing or destroyed.
            val c = vhItemView.context
            val isInactive = c is Activity && (c.isFinishing || c.isDestroyed)
            if (!isInactive) {
                Glide.with(c)
                    .load(R.drawable.ic_loading_product_gif)
                    .apply(RequestOptions().centerCrop())
                    .placeholder(c.getDrawable(R.drawable.ic_default_cpfm))
                    .into(vhItemView.imgLoading)
            }
        }

        // Watch amount edits once the field gains focus
        timerCheckoutList[position].apply {
            // Points the watcher at this view and product. It is not attached here; it is attached
            // on focus or on a plus or minus click.
            initial(vhItemView, product, Timer(), activity, productListener)
        }
        vhItemView.edtAmountProduct.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The listener is removed before it is added, so the watcher is attached at most
                // once.
                vhItemView.edtAmountProduct.removeTextChangedListener(timerCheckoutList[position])
                vhItemView.edtAmountProduct.addTextChangedListener(timerCheckoutList[position])
            }
        }

        // Click on weigh container
        vhItemView.containerAddCartWeigh.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // Choosing a weight is left entirely to the listener; no amount is changed here.
                productListener?.onSelectWeightClicked(product)
            }
        })

        // The watcher is attached before setText, so the new value is also reported through the
        // debounce. The listener is told at once. For example, text "2" with stock 5 becomes "3"
        // and sends 3; text "5" with stock 5 does nothing; empty text counts as 0 and becomes "1".
        // The position is the one captured at bind time.
        vhItemView.btnAddProduct.setOnClickListener { v ->
            vhItemView.edtAmountProduct.removeTextChangedListener(timerCheckoutList[position])
            vhItemView.edtAmountProduct.addTextChangedListener(timerCheckoutList[position])

            val editText: Int = vhItemView.edtAmountProduct.text.toString().toIntOrNull() ?: 0
            var stockLeftInStore = 0
            try {
                if (!product.stockLeftInStore.isNullOrEmpty()) {
                    stockLeftInStore = Integer.parseInt(product.stockLeftInStore)
                }
            } catch (e: Exception){}
            if (editText < stockLeftInStore) {
                vhItemView.edtAmountProduct.setText((editText + 1).toString())
                vhItemView.edtAmountProduct.setSelection(vhItemView.edtAmountProduct.length())
                productListener?.onQuantityIncreased(product, vhItemView.edtAmountProduct.text.toString().toInt())
            }
        }
        vhItemView.btnMinusProduct.setOnClickListener { v ->
            vhItemView.edtAmountProduct.removeTextChangedListener(timerCheckoutList[position])
            vhItemView.edtAmountProduct.addTextChangedListener(timerCheckoutList[position])

            // Empty or non-numeric text ends the click without doing anything.
            val editText: Int = vhItemView.edtAmountProduct.text.toString().toIntOrNull() ?: return@setOnClickListener
            // For example, "4" becomes "3" and is reported as a decrease. "1" or less resets this
            // position's flag, amount and weight, and asks the listener to remove the product.
            if (editText > 1) {
                vhItemView.edtAmountProduct.setText((editText - 1).toString())
                vhItemView.edtAmountProduct.setSelection(vhItemView.edtAmountProduct.length())
                productListener?.onQuantityDecreased(product, vhItemView.edtAmountProduct.text.toString().toInt())
            } else {
                // Reset to default as removing current recyclerview item
                resetAmounts(false, position)
                productListener?.onRemoveFromCartClicked(product)
            }
        }
        // A click anywhere on the card opens the product through the listener.
        ClickBinder.with(vhItemView).setOnClickListener(View.OnClickListener {
            productListener?.onProductClicked(product)
        })
        vhItemView.btnAddToCart.setOnClickListener {
            // enableAddToCartBtn is the value captured at bind time. The item is rebound with its
            // overlay before the listener is called, and the position is passed along so the
            // caller can clear the overlay later.
            if (enableAddToCartBtn) {
                selectedPosLoading = position
                notifyItemChanged(position)
                productListener?.onProductSelected(product, position)
            }
        }


        vhItemView.btnWishList.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // The item is rebound to show the progress bar, and the listener gets the current
                // wished state so it can toggle it. wishlist[position] is read without a bounds
                // check here.
                selectedPos = position
                notifyItemChanged(selectedPos)
                productListener?.onWishlistClicked(product, wishlist[position])
            }
        })
    }
    override fun getItemCount():Int {
        // Both branches give the list size.
        return if (itemList.isEmpty()) 0 else itemList.size
    }

    /**
     * Acts only while some position is loading. The field is cleared first, so the caller must
     * pass the loading position, with notify set to true, for that card to redraw; the default
     * notifies position 0.
     */
    fun clearLoadingState(position: Int = 0, notify: Boolean = false) {
        if (selectedPosLoading > -1) {
            selectedPosLoading = -1
            if (notify) {
                notifyItemChanged(position)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetAmounts(all: Boolean, position: Int) {
        // Called without notify, because the notify calls below redraw the affected cards.
        clearLoadingState()
        // With all set to true, every position goes back to the add-to-cart button with amount 1
        // and weight 0.1, and the whole list is redrawn. Otherwise only the given position is
        // reset and redrawn, and that index is not bounds-checked.
        if (all) {
            flagCheckChilds.forEachIndexed { index, _ ->
                if (flagCheckChilds[index]) flagCheckChilds[index] = false
            }
            quantityAmount.forEachIndexed { index, _ ->
                quantityAmount[index] = 1
            }
            weigh.forEachIndexed{ index, _ ->
                weigh[index] = 0.1
            }
            notifyDataSetChanged()
        } else {
            flagCheckChilds[position] = false
            quantityAmount[position] = 1
            weigh[position] = 0.1
            notifyItemChanged(position)
        }
    }

    /**
     * Debounces typed amounts for one card. The lateinit fields must be set through initial before
     * any text changes, or reading them throws. Each edit cancels the pending report and schedules
     * a new one, so only the value after the last edit is sent.
     */
    class AmountTextWatcher : TextWatcher {
        lateinit var vhItemView: View
        lateinit var product: ProductResponse
        lateinit var timer: Timer
        var activity: Activity? = null
        var productListener: ProductActionListener? = null
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Any change cancels the pending report, including changes made by setText.
            timer.cancel()
        }

        /**
         * For example, typing "12" with stock 10 rewrites the text to "10". That write re-enters
         * this watcher and schedules a report, which the outer call then cancels and replaces. The
         * report still reads the text, so it sends 10, while the plus icon is greyed because the
         * captured editText of 12 is not below 10.
         */
        override fun afterTextChanged(s: Editable?) {
            var editText = 0
            var stockLeftInStore = 0
            try {
                if (!product.stockLeftInStore.isNullOrEmpty()) {
                    stockLeftInStore = Integer.parseInt(product.stockLeftInStore)
                }
            } catch (e: java.lang.Exception) {
            }
            // A null Editable makes the !! throw. Non-empty text is parsed with toInt, which
            // throws on non-numeric text.
            if (s?.length!! > 0) {
                editText = vhItemView.edtAmountProduct.text.toString().toInt()
                if (editText > stockLeftInStore) {
                    vhItemView.edtAmountProduct.setText(stockLeftInStore.toString())
                    vhItemView.edtAmountProduct.setSelection(vhItemView.edtAmountProduct.length())
                }
            }
            // Report the amount one second after typing stops
            val timerTask = object : TimerTask() {
                // Runs on the timer thread, so all view work is posted through the activity. With
                // a null activity, nothing happens.
                override fun run() {
                    activity?.runOnUiThread(Runnable {
                        // The watcher detaches itself, so later edits are not watched until focus
                        // or a plus or minus click attaches it again.
                        vhItemView.edtAmountProduct.removeTextChangedListener(this@AmountTextWatcher)
                        // Empty text reports nothing, and 0 asks for removal. With a positive
                        // amount, the plus icon is coloured from stock: editText 4 with stock 5
                        // gives green, and 5 with stock 5 gives grey. Then the amount in the field
                        // is sent.
                        if (s?.length!! > 0) {
                            if (editText > 0) {
                                val color = if (editText < stockLeftInStore) {
                                    if (editText + 1 <= stockLeftInStore) {
                                        ContextCompat.getColor(vhItemView.context, R.color.colorTextGreen)
                                    } else {
                                        ContextCompat.getColor(vhItemView.context, R.color.colorGrayLight1)
                                    }
                                } else {
                                    ContextCompat.getColor(vhItemView.context, R.color.colorGrayLight1)
                                }
                                vhItemView.imgAdd.setColorFilter(color)
                                val amount = vhItemView.edtAmountProduct.text.toString().toInt()
                                productListener?.onCartQuantityChanged(product, amount)
                            } else {
                                productListener?.onRemoveFromCartClicked(product)
                            }
                        }
                    })
                }
            }
            // A cancelled Timer cannot schedule again, so a new one is created for each edit.
            timer.cancel()
            timer = Timer()
            timer.schedule(timerTask, 1000)
        }

        /**
         * Called on every bind, which re-targets a reused watcher to the newly bound view and
         * product.
         */
        fun initial(
            vhItemView: View,
            product: ProductResponse,
            timer: Timer,
            activity: Activity?,
            productListener: ProductActionListener?
        ) {
            this.vhItemView = vhItemView
            this.product = product
            // A watcher keeps its existing timer; the passed one is stopped in that case.
            if (this::timer.isInitialized) timer.cancel() else this.timer = timer
            this.activity = activity
            this.productListener = productListener
        }
    }
}
