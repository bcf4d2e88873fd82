/*
 * Binds a grid of product cards, each showing an image, name, price, promotion flag, tag badges, a
 * cart button or quantity stepper, and a wish-list heart. Per-row state lives in parallel mutable
 * lists indexed by adapter position, plus two single-position markers for rows showing a wish-list
 * or cart loader, and the caller must keep those lists at least as long as products.
 * onBindViewHolder reads that state and wires nested listener classes that change it and rebind
 * rows, while user actions go out through PromoView.PromoListener. Typed quantities pass through a
 * per-row QuantityWatcher that clamps to stock and, after one second without edits, posts the
 * result to the listener on the UI thread.
 */
package app.productlist

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.promoview.PromoView
import app.image.ImageLoader
import app.model3.IconTagResponseModel
import app.model3.ProductByTagResponseModel
import app.click.ClickBinder
import com.priravio.cpfreshmart.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.request.RequestOptions
import kotlinx.android.synthetic.main.item_product_grid_width_match.view.*
import java.util.Timer
import java.util.TimerTask

/**
 * Takes the listener that receives every cart, wish-list and detail action, an access token whose
 * emptiness decides whether the saved token and store stock are consulted, and the Activity whose
 * UI thread receives debounced quantity updates.
 */
class ProductGridAdapter(private val listener: PromoView.PromoListener?, private val accessToken: String, private val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows to show; getItemCount follows its size, and every per-row list below is indexed by the
     * same adapter position.
     */
    @JvmField var products: MutableList<ProductByTagResponseModel> = mutableListOf()
    /**
     * Whether a row is in stepper mode instead of showing the add-to-cart button; positions beyond
     * its size keep whatever visibility the recycled view already had.
     */
    @JvmField var selected: MutableList<Boolean> = mutableListOf()
    /**
     * Quantity text per row, read without a bounds check during binding, so it needs an entry for
     * every product; resetSelections puts entries back to 1.
     */
    @JvmField var quantities: MutableList<Int> = mutableListOf()
    /**
     * One watcher per row, also read without a bounds check; the same instance is rebound to
     * whichever card view currently shows that position.
     */
    @JvmField var quantityWatchers: MutableList<QuantityWatcher> = mutableListOf()
    /**
     * Chosen weight per row for weight-sold items, shown while the row is selected;
     * resetSelections puts entries back to 0.1.
     */
    @JvmField var weights: MutableList<Double> = mutableListOf()
    /**
     * Supplies the fixed icon and brand tag lists matched against each product's tags; null skips
     * both badges.
     */
    @JvmField var promotionTags: IconTagResponseModel? = IconTagResponseModel()
    /**
     * Position whose heart is replaced by a progress bar, or -1 for none; the wish-list click sets
     * it before notifying the listener.
     */
    @JvmField var wishListPosition: Int = -1
    /**
     * Wish-list state per row, which tints the heart red; bounds-checked when drawn but indexed
     * directly by the wish-list click.
     */
    @JvmField var wishListed: MutableList<Boolean> = mutableListOf()
    /**
     * Position showing the cart loading overlay, or -1 for none; AddToCartClickListener sets it
     * and clearCartLoading resets it.
     */
    @JvmField var cartLoadingPosition: Int = -1
    @JvmField var isSelectionMode = false

    /**
     * Every row uses the same full-width grid item layout, so viewType plays no part.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_product_grid_width_match, parent, false)
        return ProductViewHolder(view)
    }

    override fun getItemCount(): Int {
        return if (products.isNullOrEmpty()) {
            0
        } else {
            products.size
        }
    }

    /**
     * Redraws one card from products[position] and the per-row lists, then replaces every listener
     * on the card; because views are recycled, most branches set visibility both ways so the
     * previous row's state does not show. Listener objects capture position and the bind-time cart
     * flag, so a row must be rebound with notifyItemChanged after its state changes.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductViewHolder -> {
                with(holder.itemView) {

                    val productData = products[position]

                    /* PRODUCT INFORMATION */
                    val imageUrl = if (productData.images.size > 0) productData.images[0].imageSrc else ""

                    // Products without images get the app logo through Glide; otherwise the first
                    // image URL goes to the shared ImageLoader with a center crop.
                    if (imageUrl.isEmpty()){
                        val view = context

                        val imgProduct = findViewById<AppCompatImageView>(R.id.imgProduct)

                        // Glide.with rejects an Activity that is already destroyed, so the load is
                        // skipped while the Activity is finishing or gone.
                        if (view is Activity && (view.isFinishing || view.isDestroyed)) {
                            // หยุดการทำงาน
                        } else {
                            Glide.with(view).load(R.drawable.ic_cpfreshmart_logo_green_no_text).apply(RequestOptions().optionalCenterCrop()).placeholder(view.getDrawable(R.drawable.ic_cpfreshmart_logo_green_no_text)).into(imgProduct)
                        }
                    }else{
                        ImageLoader.instance.loadCenterCropImage(context, imageUrl, imgProduct)
                    }




                    tvProductName.text = productData.name
                    tvProductVolume.text = productData.weight
                    // Falls back to quantity-sold "Q" if reading the unit throws; "W" marks
                    // weight-sold items and changes the per-weight label, old-price suffix,
                    // stepper and stock rules below.
                    var stockKeepingUnit = "Q"
                    try {
                        stockKeepingUnit = productData.stockKeepingUnit
                    } catch (e: java.lang.Exception) {}



                    if(stockKeepingUnit == "W")
                    {
                        tvProductPriceDiscountWeightUnit.visibility = View.VISIBLE
                    }
                    else{
                        tvProductPriceDiscountWeightUnit.visibility = View.GONE
                    }

                    // An empty sale price means no discount: the regular price shows in black and
                    // the old-price view becomes INVISIBLE, keeping its space in the card.
                    // Example: regular "120" with sale "99" shows "฿99" in the discount colour
                    // beside a struck-through "฿120".
                    if (productData.salePrice.isEmpty()){
                        /* hide tvProductPriceOld */
                        tvProductPriceDiscount.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                        tvProductPriceDiscountWeightUnit.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                        tvProductPriceDiscount.text = "฿" + productData.regularPrice
                        tvProductPriceOld.visibility = View.INVISIBLE
                    }else {
                        tvProductPriceDiscount.setTextColor(ContextCompat.getColor(context, R.color.colorTextDiscount))
                        tvProductPriceDiscountWeightUnit.setTextColor(ContextCompat.getColor(context, R.color.colorTextDiscount))
                        // OR-ing into the existing paint flags adds strike-through while keeping
                        // any flags already set on the view.
                        tvProductPriceOld.paintFlags = tvProductPriceOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        if (stockKeepingUnit == "W"){
                            tvProductPriceOld.text = "฿" + productData.regularPrice + " " + this.context.resources.getString(R.string.product_per_weight_unit)
                            tvProductPriceOld.visibility = View.VISIBLE

                        }else{
                            tvProductPriceOld.text = "฿" + productData.regularPrice
                            tvProductPriceOld.visibility = View.VISIBLE
                        }
                        tvProductPriceDiscount.text = "฿" + productData.salePrice
                    }



                    // Scans all metadata entries; when a key repeats, the last entry wins. The
                    // flag needs manual_discount_display equal to "yes" and a non-empty colour.
                    var showDiscounPercent = false
                    var saleFlashColor = ""
                    var strCustomFlash_TH = ""
                    var strCustomFlash_EN = ""
                    for (i in 0 until productData.metaData.size) {
                        if(productData.metaData[i].metaDataKey == "manual_discount_display"){
                            if(productData.metaData[i].metaDataValue == "yes"){
                                showDiscounPercent = true
                            }
                        }
                        if(productData.metaData[i].metaDataKey == "sale_flash_color"){
                            saleFlashColor = productData.metaData[i].metaDataValue as String
                        }
                        if(productData.metaData[i].metaDataKey == "discount_single_custom_text"){
                            strCustomFlash_TH = productData.metaData[i].metaDataValue as String
                        }
                        if(productData.metaData[i].metaDataKey == "discount_single_custom_text_en"){
                            strCustomFlash_EN = productData.metaData[i].metaDataValue as String
                        }
                    }

                    if(showDiscounPercent && saleFlashColor.isNotEmpty()){
                        containerFlag.visibility = View.VISIBLE

                        // Language comes from saved preferences and defaults to "th"; any other
                        // value takes the English text, and a missing text for the chosen language
                        // hides the flag.
                        val sharedPref = context.getSharedPreferences("cpfreshmartlanguage", Context.MODE_PRIVATE)
                        var language = ""
                        try{
                            language = sharedPref.getString("language", "th")!!
                        }catch (e: Exception){

                        }

                        if(language == "th") {
                            if (strCustomFlash_TH.isNotEmpty()) {
                                tvProductFlag.text = strCustomFlash_TH
                            } else {
                                containerFlag.visibility = View.GONE
                            }
                        }else{
                            if (strCustomFlash_EN.isNotEmpty()) {
                                tvProductFlag.text = strCustomFlash_EN
                            } else {
                                containerFlag.visibility = View.GONE
                            }
                        }

                        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; a colour
                        // in another form leaves the card's own. The colour is applied even when
                        // the container was just hidden for missing text.
                        try {
                            containerFlag.setCardBackgroundColor(
                                    Color.parseColor(
                                            saleFlashColor
                                    )
                            )
                        } catch (e: IllegalArgumentException) {
                        }
                    }else{
                        containerFlag.visibility = View.GONE
                    }

                    // Collects badge URLs from the tags: a tag whose id appears in
                    // productFixTagIcon supplies the corner icon, one in productFixTagBrand
                    // supplies the brand logo, each from the tag's own icon field. A later tag
                    // overwrites an earlier one, so if tags A then B both match the icon list, B's
                    // icon shows.
                    var strTagIcon = ""
                    var strTagLogo = ""
                    val iconTagResponseModelCache = promotionTags
                    var isPreOrder = false
                    for (i in 0 until productData.tags.size) {
                        val productTags = productData.tags[i]

                        // A tag with slug "cny" switches the cart button to the yellow pre-order
                        // label and background.
                        if(productTags.slug == "cny"){
                            isPreOrder = true
                        }

                        if (iconTagResponseModelCache != null) {
                            for (ii in 0 until iconTagResponseModelCache.productFixTagIcon.size) {

                                val tagCategory = iconTagResponseModelCache.productFixTagIcon[ii]
                                if(productTags.id == tagCategory.id){
                                    var strVal = ""
                                    // An icon that fails the cast to String leaves strVal empty,
                                    // and the badge found so far is kept.
                                    try {
                                        strVal = productTags.icon as String
                                    }catch (ex: Exception){

                                    }

                                    if(strVal.isNotEmpty()) {
                                        strTagIcon = strVal
                                    }

                                    // Only the first matching entry in the icon list counts for
                                    // this tag.
                                    break
                                }
                            }

                            for (ii in 0 until iconTagResponseModelCache.productFixTagBrand.size) {

                                val tagCategory = iconTagResponseModelCache.productFixTagBrand[ii]
                                if(productTags.id == tagCategory.id){
                                    var strVal = ""
                                    try {
                                        strVal = productTags.icon as String
                                    }catch (ex: Exception){

                                    }

                                    if(strVal.isNotEmpty()) {
                                        strTagLogo = strVal
                                    }

                                    break
                                }
                            }
                        }
                    }

                    if(strTagIcon.isNotEmpty()){
                        imgTagIcon.visibility = View.VISIBLE
                        ImageLoader.instance.loadImage(context, strTagIcon, imgTagIcon)
                    }else{
                        imgTagIcon.visibility = View.GONE
                    }

                    if(strTagLogo.isNotEmpty()){
                        imgTagBrand.visibility = View.VISIBLE
                        ImageLoader.instance.loadImage(context, strTagLogo, imgTagBrand)
                    }else{
                        imgTagBrand.visibility = View.GONE
                    }


                    // Sets the default label and background here; the token and stock rules below
                    // may replace them.
                    val btnAddToCart = btnAddToCart
                    if(isPreOrder){
                        btnAddToCart.setText(context.getString(R.string.btn_pre_order))
                        btnAddToCart.background = context.getDrawable(R.drawable.bg_btn_yellow_radius16)
                    }else{
                        btnAddToCart.setText(context.getString(R.string.btn_add_cart))
                        btnAddToCart.background = context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                    }

                    // Captured by AddToCartClickListener at bind time; taps do nothing while it
                    // stays false.
                    var isEnableCart = false

                    /* PRODUCT ACTION */
                    val token = if (accessToken.isNotEmpty()) {
                        // The saved token is read only when the adapter was given a non-empty
                        // access token; with an empty one the row behaves as having no token.
                        val sharedPref = context.getSharedPreferences("cpfreshmarttoken", Context.MODE_PRIVATE)
                        var savedToken = ""
                        try {
                            savedToken = sharedPref.getString("token", "")!!
                        } catch (e: Exception) {
                        }
                        savedToken
                    } else {
                        ""
                    }

                    // Store stock counts only with a token; an empty or unparsable
                    // stockLeftInStore reads as 0, and without a token the value is not used.
                    val stock = if(token.isNotEmpty()){
                        var stk = 0
                        try {
                            stk = if(productData.stockLeftInStore.isNotEmpty()) productData.stockLeftInStore.toInt() else 0
                        }catch (e: Exception){

                        }
                        stk
                    }else{
                        val stk = 0
                        stk
                    }

                    // With a token, at least 1 unit in stock enables the button; a weight-sold
                    // item with no stock keeps the add-cart look and its earlier enabled flag but
                    // leaves isEnableCart false, while a quantity item with no stock is disabled
                    // and greyed as out of stock. Without a token the button is enabled regardless
                    // of stock.
                    if(token.isNotEmpty()){
                        if(stockKeepingUnit == "W") {
                            if(stock >= 1){
                                btnAddToCart.isEnabled = true
                                if(isPreOrder){
                                    btnAddToCart.setText(context.getString(R.string.btn_pre_order))
                                    btnAddToCart.background = context.getDrawable(R.drawable.bg_btn_yellow_radius16)
                                }else{
                                    btnAddToCart.setText(context.getString(R.string.btn_add_cart))
                                    btnAddToCart.background = context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                                }
                                isEnableCart = true
                            }else{
                                btnAddToCart.setText(context.getString(R.string.btn_add_cart))
                                btnAddToCart.background = context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                            }
                        } else {
                            if(stock >= 1){
                                btnAddToCart.isEnabled = true
                                if(isPreOrder){
                                    btnAddToCart.setText(context.getString(R.string.btn_pre_order))
                                    btnAddToCart.background = context.getDrawable(R.drawable.bg_btn_yellow_radius16)
                                }else{
                                    btnAddToCart.setText(context.getString(R.string.btn_add_cart))
                                    btnAddToCart.background = context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                                }
                                isEnableCart = true
                            }else{
                                btnAddToCart.isEnabled = false
                                btnAddToCart.setText(context.getString(R.string.text_out_of_stock))
                                btnAddToCart.background = context.getDrawable(R.drawable.bg_btn_gray_radius16)
                            }
                        }
                    }else{
                        btnAddToCart.isEnabled = true
                        if(isPreOrder){
                            btnAddToCart.setText(context.getString(R.string.btn_pre_order))
                            btnAddToCart.background = context.getDrawable(R.drawable.bg_btn_yellow_radius16)
                        }else{
                            btnAddToCart.setText(context.getString(R.string.btn_add_cart))
                            btnAddToCart.background = context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                        }
                        isEnableCart = true
                    }

                    /* Item Product Grid - Listing Product */
                    quantityWatchers.forEachIndexed { i, w -> if (i != position) edtAmountProduct.removeTextChangedListener(w) }
                    // The loop above strips watchers of other positions left on this recycled
                    // field; this row's own watcher is attached only on focus or a stepper tap.
                    // Writing only on a difference avoids a text change event for a watcher still
                    // attached, which would start a debounce and call the listener.
                    if (!edtAmountProduct.text.toString().equals(quantities[position].toString())) {
                        edtAmountProduct.setText(quantities[position].toString())
                    }
                    // Selected rows swap the add-to-cart button for a stepper: weight items show a
                    // tappable weight label from weights, quantity items show the plus and minus
                    // field.
                    if (selected.isNotEmpty() && position < selected.size) {
                        if (selected[position]) {
                            // case Weight Unit
                            if(stockKeepingUnit == "W") {
                                containerAddCart.visibility = View.GONE
                                containerAddCartWeigh.visibility = View.VISIBLE
                                btnAddToCart.visibility = View.GONE
                                tvProductWeigh.text = "${weights[position]} ${context.resources.getString(R.string.text_amount_product_weight_unit)}"
                                // case Quantity Unit
                            } else {
                                containerAddCart.visibility = View.VISIBLE
                                containerAddCartWeigh.visibility = View.GONE
                                btnAddToCart.visibility = View.GONE
                                var stock = 0
                                try { stock = productData.stockLeftInStore.toInt() } catch (e: Exception) {}
                                var amount = 0
                                try { amount = edtAmountProduct.text.toString().toInt() } catch (e: Exception) {}

                                // Greys the plus icon when one more unit would exceed stock.
                                // Example: stock 5 and field "5" gives 6 > 5, grey; field "4"
                                // gives 5, green.
                                amount = amount.plus(1)
                                if (amount > stock) {
                                    imgAdd.setColorFilter(ContextCompat.getColor(context, R.color.colorGrayLight1))
                                } else {
                                    imgAdd.setColorFilter(ContextCompat.getColor(context, R.color.colorTextGreen))
                                }
                            }

                        } else {
                            containerAddCart.visibility = View.GONE
                            containerAddCartWeigh.visibility = View.GONE
                            btnAddToCart.visibility = View.VISIBLE
                        }
                    }


                    /* Manage Loader Wish List */
                    if (wishListPosition == position) {
                        // Only the row at wishListPosition shows a progress bar instead of the
                        // heart.
                        progressBar.visibility = View.VISIBLE
                        btnWishList.visibility = View.GONE
                    } else {
                        progressBar.visibility = View.GONE
                        btnWishList.visibility = View.VISIBLE
                    }
                    // The size check comes before indexing, so a short wishListed list draws grey
                    // hearts.
                    if (wishListed.isNotEmpty() && wishListed.size > position && wishListed[position]) {
                        btnWishList.setColorFilter(ContextCompat.getColor(context, R.color.colorRedCPFM))
                    } else {
                        btnWishList.setColorFilter(ContextCompat.getColor(context, R.color.colorGrayLight4))
                    }

                    // The row at cartLoadingPosition shows the overlay with the raw loading
                    // animation; every other row hides the overlay but still loads the other
                    // loading drawable into imgLoading.
                    if (cartLoadingPosition == position) {
                        containerLoading.visibility = View.VISIBLE

                        val view = context

                        val imgLoading = findViewById<AppCompatImageView>(R.id.imgLoading)

                        if (view is Activity && (view.isFinishing || view.isDestroyed)) {
                            // หยุดการทำงาน
                        } else {
                            Glide
                                    .with(view)
                                    .load(R.raw.loading_product)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .placeholder(view.getDrawable(R.drawable.ic_cpfreshmart_logo_green_no_text))
                                    .into(imgLoading)
                        }


                    } else {
                        containerLoading.visibility = View.GONE

                        val view = context

                        val imgLoading = findViewById<AppCompatImageView>(R.id.imgLoading)

                        if (view is Activity && (view.isFinishing || view.isDestroyed)) {
                            // หยุดการทำงาน
                        } else {
                            Glide
                                    .with(view)
                                    .load(R.drawable.ic_loading_product_gif)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .placeholder(view.getDrawable(R.drawable.ic_cpfreshmart_logo_green_no_text))
                                    .into(imgLoading)
                        }
                    }

                    /* LISTENER DEBOUNCE */
                    val quantityWatcher = quantityWatchers[position]
                    // Each bind hands the watcher a fresh Timer and points it at this card, so
                    // onTextChanged always has an initialised timer to cancel before
                    // afterTextChanged replaces it.
                    val timer = Timer()
                    quantityWatcher.bind(this, productData, timer, activity, listener)
                    // Gaining focus attaches this row's watcher; like the listeners below, it
                    // captures position at bind time.
                    edtAmountProduct.onFocusChangeListener = ItemFocusListener(this, this@ProductGridAdapter, position)

                    val itemView = this
                    btnAddProduct.setOnClickListener(IncreaseClickListener(this, this@ProductGridAdapter, productData, position))
                    btnMinusProduct.setOnClickListener(DecreaseClickListener(this, this@ProductGridAdapter, productData, position))
                    containerAddCartWeigh.setOnClickListener { listener?.showWeightPicker(productData) }
                    // isEnableCart is passed by value, so the tap follows the token and stock
                    // state of the last bind.
                    btnAddToCart.setOnClickListener(AddToCartClickListener(isEnableCart, this@ProductGridAdapter, productData, position))
                    // Marks this row as loading and rebinds it before reporting; the listener
                    // receives the current wishListed value for the row.
                    btnWishList.setOnClickListener {
                        wishListPosition = position
                        notifyItemChanged(position)
                        listener?.onWishListToggled(productData, wishListed[position])
                    }
                    ClickBinder.of(itemView).setOnClickListener(View.OnClickListener { listener?.openProductDetail(productData) })
                }
            }
        }

    }

    /**
     * Acts only when a loading marker is set. It redraws the given position only when asked; the
     * defaults, position 0 and no redraw, just reset the field and leave the redraw to the caller,
     * as resetSelections does.
     */
    fun clearCartLoading(position: Int = 0, notifyDataSetChanged: Boolean = false) {
        if (cartLoadingPosition > -1) {
            cartLoadingPosition = -1
            if (notifyDataSetChanged) {
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Takes rows out of stepper mode and restores quantity 1 and weight 0.1, either for every row
     * with a full redraw or for one position with a single-row redraw. It first clears the cart
     * loading marker without redrawing. The single-row path indexes selected, quantities and
     * weights directly, so the position must exist in all three.
     */
    fun resetSelections(isAll: Boolean, position: Int) {
        clearCartLoading()

        if (isAll) {
            for (i in 0 until selected.size) {
                if (selected[i]) {
                    selected[i] = false
                }
            }

            for (i in 0 until quantities.size) {
                quantities[i] = 1
            }

            for (i in 0 until weights.size) {
                weights[i] = 0.1
            }

            notifyDataSetChanged()

        } else {
            selected[position] = false
            quantities[position] = 1
            weights[position] = 0.1
            notifyItemChanged(position)
        }
    }

    /**
     * Holds no fields; the card's views are reached through the synthetic accessors on itemView.
     */
    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Removing before adding keeps at most one copy of the row's watcher on the field, since
     * adding the same TextWatcher twice would fire it twice per edit.
     */
    class ItemFocusListener(private val view: View, private val adapter: ProductGridAdapter, private val position: Int) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                view.edtAmountProduct.removeTextChangedListener(adapter.quantityWatchers[position])
                view.edtAmountProduct.addTextChangedListener(adapter.quantityWatchers[position])
            }
        }
    }

    /**
     * Adds one unit up to stock and reports the new amount through onProductClicked; the watcher
     * is attached first, so the setText also starts a debounce that later calls onAddToCart. An
     * unreadable field counts as 0. Example: stock 3, field "2" becomes "3"; another tap leaves it
     * at 3 and reports nothing.
     */
    class IncreaseClickListener(private val view: View, private val adapter: ProductGridAdapter, private val productData: ProductByTagResponseModel, private val position: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            view.edtAmountProduct.removeTextChangedListener(adapter.quantityWatchers[position])
            view.edtAmountProduct.addTextChangedListener(adapter.quantityWatchers[position])

            val value = view.edtAmountProduct.text.toString().toIntOrNull() ?: 0
            val stock = try {
                val stkTmp = if (productData.stockLeftInStore.isNotEmpty()) {
                    productData.stockLeftInStore.toInt()
                } else {
                    0
                }
                stkTmp
            } catch (e: Exception) {
                0
            }

            if (value < stock) {
                view.edtAmountProduct.setText((value.plus(1)).toString())
                view.edtAmountProduct.setSelection(view.edtAmountProduct.length())
                adapter.listener?.onProductClicked(productData, view.edtAmountProduct.text.toString().toInt())
            }
        }
    }

    /**
     * Removes one unit while the amount is above 1 and reports it through onProductLongClicked. At
     * 1 or with an unreadable field it resets the row to unselected, quantity 1 and weight 0.1,
     * then reports onProductRemoved. Example: "2" becomes "1"; tapping again at "1" removes the
     * product.
     */
    class DecreaseClickListener(private val view: View, private val adapter: ProductGridAdapter, private val productData: ProductByTagResponseModel, private val position: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            view.edtAmountProduct.removeTextChangedListener(adapter.quantityWatchers[position])
            view.edtAmountProduct.addTextChangedListener(adapter.quantityWatchers[position])

            val value = view.edtAmountProduct.text.toString().toIntOrNull() ?: 0

            if (value > 1) {
                view.edtAmountProduct.setText((value.minus(1)).toString())
                view.edtAmountProduct.setSelection(view.edtAmountProduct.length())
                adapter.listener?.onProductLongClicked(productData, view.edtAmountProduct.text.toString().toInt())
            } else {
                adapter.resetSelections(false, position)

                adapter.listener?.onProductRemoved(productData)
            }
        }
    }

    /**
     * Ignores taps when the bind left the cart unavailable; otherwise marks this row as loading,
     * rebinds it to show the overlay, then hands the product and position to the listener.
     */
    class AddToCartClickListener(private val isEnableCart: Boolean, private val adapter: ProductGridAdapter, private val productData: ProductByTagResponseModel, private val position: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            if(isEnableCart){
                adapter.cartLoadingPosition = position
                adapter.notifyItemChanged(position)
                adapter.listener?.onProductShippingSelected(productData, position)
            }
        }
    }

    /**
     * Debounces typed quantities for one row. Each edit cancels the pending timer; after the edit
     * the value is clamped to stock and a new one-second timer starts, and when it fires the
     * update is posted to the Activity's UI thread. bind must run before the watcher is attached,
     * because the view, product and timer are lateinit.
     */
    class QuantityWatcher : TextWatcher {
        lateinit var vhItemView: View
        private lateinit var product: ProductByTagResponseModel
        private lateinit var timer: Timer
        private var activity: Activity? = null
        private var listener: PromoView.PromoListener? = null
        /**
         * Quiet period after the last edit before the listener hears about it.
         */
        private val DELAY: Long = 1000 // milliseconds

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Stops the pending debounce so only the last edit in a burst reaches the listener.
            timer?.cancel()
        }

        /**
         * Clamps the typed amount to stock: a larger value is replaced by the stock figure and
         * this call returns, and that setText re-enters this watcher with the clamped text, which
         * then schedules the debounce. Example: stock 5, typed "9" becomes "5" and the re-entry
         * schedules amount 5. Empty text leaves amount at 0.
         */
        override fun afterTextChanged(s: Editable?) {
            var stock = 0
            try { stock = if (product.stockLeftInStore.isNotEmpty()) product.stockLeftInStore.toInt() else 0 } catch (e: Exception) {}

            var amount = 0
            if (s?.length!! > 0) {
                amount = vhItemView.edtAmountProduct.text.toString().toInt()
                if (amount > stock) {
                    vhItemView.edtAmountProduct.setText(stock.toString())
                    vhItemView.edtAmountProduct.setSelection(vhItemView.edtAmountProduct.length())
                    return
                }
            }

            // Setup debounce
            timer = Timer()
            // The fresh Timer created just before is required, because a cancelled java.util.Timer
            // rejects new tasks.
            timer.schedule(QuantityDebounceTask(this, s, amount, stock), DELAY)
        }

        /**
         * Called on every bind, so the watcher for a position follows whichever card view shows
         * it, along with that row's product and a new timer.
         */
        fun bind(itemView: View, product: ProductByTagResponseModel, timer: Timer, activity: Activity, listener: PromoView.PromoListener?) {
            this.vhItemView = itemView
            this.product = product
            this.timer = timer
            this.activity = activity
            this.listener = listener
        }

        /**
         * Runs on the Timer's background thread, so it only forwards the work to the UI thread;
         * with a null activity nothing happens.
         */
        class QuantityDebounceTask(private val watcher: QuantityWatcher, private val text: Editable?, private val amount: Int, private val stock: Int) : TimerTask() {
            override fun run() {
                watcher.activity?.runOnUiThread(QuantityUpdateRunnable(this))
            }

            /**
             * Detaches the watcher first, so it stays off until focus or a stepper tap adds it
             * again. With non-empty text and a positive amount it tints the plus icon green below
             * stock and grey at stock, then sends the field's current number, not the captured
             * amount, to onAddToCart; amount 0, such as a typed "0", calls onProductRemoved
             * instead. Empty text does nothing. Example: stock 5 and amount 5 gives grey and
             * onAddToCart(product, 5).
             */
            class QuantityUpdateRunnable(private val task: QuantityDebounceTask) : Runnable {
                override fun run() {
                    val watcher = task.watcher
                    val text = task.text
                    val amount = task.amount
                    val stock = task.stock
                    watcher.vhItemView.edtAmountProduct.removeTextChangedListener(watcher)
                    if (text?.length!! > 0) {
                        if (amount > 0) {
                            if (amount < stock) {
                                watcher.vhItemView.imgAdd.setColorFilter(ContextCompat.getColor(watcher.vhItemView.context, R.color.colorTextGreen))
                            } else {
                                watcher.vhItemView.imgAdd.setColorFilter(ContextCompat.getColor(watcher.vhItemView.context, R.color.colorGrayLight1))
                            }

                            val newAmount = watcher.vhItemView.edtAmountProduct.text.toString().toInt()
                            watcher.listener?.onAddToCart(watcher.product, newAmount)
                        } else {
                            watcher.listener?.onProductRemoved(watcher.product)
                        }
                    }
                }
            }
        }
    }
}
