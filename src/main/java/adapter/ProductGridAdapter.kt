/*
 * Fills each grid cell from an ItemFlashSale: the image, name, prices, a badge read from metadata,
 * tag icons, the cart button state, the quantity or weight controls, the wishlist state and a
 * loading animation. Per-item UI state sits in parallel lists indexed by adapter position.
 * quantities, weights and amountWatchers must hold an entry for every bound position. Clicks go
 * out through listener callbacks, and some first set progressPosition or pendingCartPosition and
 * call notifyItemChanged so the rebind shows a spinner or animation. Typed quantities pass through
 * that position's AmountTextWatcher, which caps them at stock and waits one second (a Timer
 * debounce) before posting the result back to the UI thread.
 */
package adapter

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
import app.flashsale.view.FlashSaleView
import app.image.ImageLoader
import app.model3.IconTagResponseModel
import app.model3.ItemFlashSale
import app.click.ClickBinder
import com.priravio.cpfreshmart.R
import com.bumptech.glide.Glide
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.item_product_grid_width_match.view.*
import app.request.e_2

/**
 * Adapter สำหรับแสดงรายการสินค้าโปรโมชั่นในรูปแบบ Grid
 * รองรับทั้งการซื้อปกติ (จำนวนเต็ม) และสินค้าชั่งน้ำหนัก
 */
class ProductGridAdapter(val listener: FlashSaleView.FlashSaleListener?, val token: String, val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read directly by getItemCount and onBindViewHolder; every parallel list below is indexed by
     * the same positions.
     */
    @JvmField var products = mutableListOf<ItemFlashSale>()  // รายการสินค้าที่จะแสดง
    /**
     * -1 means no item; onBindViewHolder compares it with each position, and the wishlist click
     * sets it.
     */
    @JvmField var progressPosition: Int = -1                  // ตำแหน่ง item ที่กำลังโหลด wishlist
    /**
     * -1 means no item; AddToCartListener sets it and clearLoadingPosition resets it.
     */
    @JvmField var pendingCartPosition: Int = -1               // ตำแหน่ง item ที่รอเพิ่มลงตะกร้า
    /**
     * A position at or past the end of this list skips the visibility block in onBindViewHolder,
     * so the recycled cell keeps the add-cart views it already had.
     */
    @JvmField var weighedFlags: MutableList<Boolean> = mutableListOf()      // สถานะว่า item ไหนแสดงช่องเลือกจำนวน/น้ำหนักแทนปุ่มเพิ่มลงตะกร้า
    @JvmField var wishListFlags: MutableList<Boolean> = mutableListOf()     // สถานะว่า item ไหนอยู่ใน wishlist
    /**
     * Indexed without a bounds check in onBindViewHolder, so it must be at least as long as
     * products; clearAllSelections resets entries to 1.
     */
    @JvmField var quantities: MutableList<Int> = mutableListOf()            // จำนวนสินค้าของแต่ละ item
    /**
     * Shown for W items as weight plus unit text; clearAllSelections resets entries to 0.1.
     */
    @JvmField var weights: MutableList<Double> = mutableListOf()            // น้ำหนักของแต่ละ item
    @JvmField var enabled: Boolean = false
    /**
     * When null, the tag loop still detects the "cny" slug but finds no icon or brand images.
     */
    @JvmField var configData: IconTagResponseModel? = IconTagResponseModel()    // ข้อมูล icon และ brand ของแท็กสินค้า
    /**
     * Indexed by position with no bounds check; each bind rebinds that position's watcher to the
     * current cell and product.
     */
    @JvmField var amountWatchers: MutableList<AmountTextWatcher> = mutableListOf()  // watcher สำหรับช่องกรอกจำนวน

    /**
     * Both branches give products.size, so an empty list reports 0 either way.
     */
    override fun getItemCount(): Int = if (products.isEmpty()) 0 else products.size

    /**
     * Only ProductViewHolder cells are filled; every view property is set on each pass because
     * recycled cells keep whatever a previous item left on them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductViewHolder) {
            // The product is wrapped in an ObjectRef so the listener objects created below read
            // productRef.element when clicked rather than a copy taken at construction.
            val productRef = Ref.ObjectRef<ItemFlashSale>()
            productRef.element = products[position]
            val product = productRef.element
            val vhItemView = holder.itemView

            // โหลดรูปสินค้า (ดึงรูปแรกจาก images array)
            val image = if (product.images.size > 0) product.images[0].imageSrc else ""
            // With no image URL a placeholder resource goes through Glide with the e_2().g()
            // options. The load is skipped for a finishing or destroyed Activity, since Glide.with
            // rejects a destroyed Activity.
            if (image.isEmpty()) {
                val ctx = vhItemView.context
                // ไม่โหลดรูปถ้า Activity กำลังปิดหรือถูกทำลายแล้ว
                val isFinished = ctx is Activity && (ctx.isFinishing || ctx.isDestroyed)
                if (!isFinished) {
                    Glide.with(ctx).load(R.drawable.ic_no_image).apply(e_2().g()).error(ctx.getDrawable(R.drawable.ic_no_image)).into(vhItemView.imgProduct)
                }
            } else {
                // A non-empty URL is loaded center-cropped by ImageLoader into the same view.
                ImageLoader.instance.loadCenterCropImage(vhItemView.context, image, vhItemView.imgProduct)
            }
            // แสดงข้อมูลพื้นฐานของสินค้า
            vhItemView.tvProductName.text = product.name
            // The weight field is shown as given, with no unit appended here.
            vhItemView.tvProductVolume.text = product.weight

            // แสดงหน่วยน้ำหนักถ้าสินค้าเป็นประเภท W (ชั่งน้ำหนัก)
            val skuCode = try { product.stockKeepingUnit } catch (e: Exception) { "Q" }
            if (skuCode == "W") vhItemView.tvProductPriceDiscountWeightUnit.visibility = View.VISIBLE
            else vhItemView.tvProductPriceDiscountWeightUnit.visibility = View.GONE

            // แสดงราคา: มีราคาลดหรือไม่
            if (product.salePrice.isEmpty()) {
                // ไม่มีราคาลด: แสดงเฉพาะราคาปกติ
                vhItemView.tvProductPriceDiscount.setTextColor(vhItemView.context.getColor(R.color.colorBlack))
                vhItemView.tvProductPriceDiscountWeightUnit.setTextColor(vhItemView.context.getColor(R.color.colorBlack))
                // With no sale price only the regular price shows, e.g. regularPrice "59" gives
                // "฿59".
                vhItemView.tvProductPriceDiscount.text = StringBuilder().append('฿').append(product.regularPrice).toString()
                // INVISIBLE rather than GONE keeps the old-price slot's space so cell layouts stay
                // aligned.
                vhItemView.tvProductPriceOld.visibility = View.INVISIBLE // ซ่อนช่องราคาเดิมเพราะไม่มีส่วนลด
            } else {
                // มีราคาลด: แสดงราคาเดิม (ขีดฆ่า) และราคาหลังลด
                vhItemView.tvProductPriceDiscount.setTextColor(vhItemView.context.getColor(R.color.colorTextDiscount))
                vhItemView.tvProductPriceDiscountWeightUnit.setTextColor(vhItemView.context.getColor(R.color.colorTextDiscount))
                // OR-ing adds the strike-through bit and keeps any other paint flags the view
                // already has.
                vhItemView.tvProductPriceOld.paintFlags = vhItemView.tvProductPriceOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG  // ให้ text ขีดฆ่า

                // กำหนด stringBuilder ตามประเภทสินค้า: ชั่ง vs นับชิ้น
                val stringBuilderProductPriceDiscount = if (skuCode == "W") {
                    // สินค้าชั่ง: เพิ่มหน่วยน้ำหนักท้าย
                    StringBuilder().append('฿').append(product.regularPrice).append(' ').append(vhItemView.context.resources.getString(R.string.product_per_weight_unit))
                } else {
                    // สินค้าปกติ: แค่ราคา
                    StringBuilder().append('฿').append(product.regularPrice)
                }
                vhItemView.tvProductPriceOld.text = stringBuilderProductPriceDiscount.toString()
                vhItemView.tvProductPriceOld.visibility = View.VISIBLE  // แสดงราคาเดิม

                // แสดงราคาหลังลด
                vhItemView.tvProductPriceDiscount.text = StringBuilder().append('฿').append(product.salePrice).toString()
            }

            // ✅ ตรวจสอบ metadata เพื่อกำหนดธง badge
            var isSinglePrice = false  // แสดง badge ส่วนลดหรือไม่ (manual_discount_display == yes)
            var flagColor: String = ""  // สีของ badge
            var flagText: String = ""   // ข้อความของ badge (ไทย)
            var flagTextEn: String = "" // ข้อความของ badge (อังกฤษ)
            // Scans all metadata, so a key that repeats takes its last value. The "as String"
            // casts are not caught, and a non-string value for those three keys throws
            // ClassCastException.
            for (item in product.metaData) {
                // Both the key and the exact value "yes" must match; any other value leaves the
                // badge off.
                if (item.key == "manual_discount_display" && item.value == "yes")
                    isSinglePrice = true
                if (item.key == "sale_flash_color") flagColor = item.value as String
                if (item.key == "discount_single_custom_text") flagText = item.value as String
                if (item.key == "discount_single_custom_text_en") flagTextEn = item.value as String
            }

            // แสดง badge เมื่อ isSinglePrice=true และมี flagColor
            if (isSinglePrice && flagColor.isNotEmpty()) {
                vhItemView.containerFlag.visibility = View.VISIBLE
                // The language is read from private SharedPreferences with "th" as the default.
                val sharedPreferences = vhItemView.context.getSharedPreferences("cpfreshmartlanguage", Context.MODE_PRIVATE)
                // A null from getString fails the !! and lands in the catch, giving "", which
                // falls into the English branch.
                val language = try { sharedPreferences.getString("language", "th")!! } catch (e: Exception) { "" }
                // Only the exact value "th" picks Thai text; every other value, including "", uses
                // the English text.
                if (language == "th") {  // ภาษาไทย
                    if (flagText.isNotEmpty()) vhItemView.tvProductFlag.text = flagText
                    else vhItemView.containerFlag.visibility = View.GONE
                } else {  // ภาษาอังกฤษ
                    if (flagTextEn.isNotEmpty()) vhItemView.tvProductFlag.text = flagTextEn
                    else vhItemView.containerFlag.visibility = View.GONE
                }
                // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; others leave the
                // badge's own color. The color is set even when missing text has hidden the badge.
                try {
                    vhItemView.containerFlag.setCardBackgroundColor(Color.parseColor(flagColor))
                } catch (e: IllegalArgumentException) {
                }
            } else vhItemView.containerFlag.visibility = View.GONE

            // ตรวจสอบสถานะ pre-order และรูป icon/brand ของแท็ก
            var isPreOrder: Boolean = false
            var categoryIconFromSever: String = ""
            var categoryBrandFromSever: String = ""
            // Any tag with slug "cny" marks the item as pre-order. Each tag is also matched by id
            // against the configured icon and brand lists, and a later matching tag with a
            // non-empty icon overwrites an earlier one.
            for (category in product.tags) {
                // ตรวจสอบว่า product มีแท็ก "cny" หรือไม่ = pre-order
                if (category.slug == "cny") {
                    isPreOrder = true
                }
                val config = configData
                if (config != null) {
                    // ดึง icon ของแท็กที่ตรงกับรายการ icon
                    for (item in config.productFixTagIcon) {
                        if (category.id == item.id) {
                            // A tag icon that is not a String (or null) becomes "", so it never
                            // replaces an icon already found.
                            val icon = try { category.icon as String } catch (e: Exception) { "" }
                            if (icon.isNotEmpty()) categoryIconFromSever = icon
                            // Stops at the first config entry with the same id; the lists are only
                            // used as id filters, and the image comes from the tag itself.
                            break
                        }
                    }
                    // ดึง icon ของแท็กที่ตรงกับรายการ brand
                    for (item in config.productFixTagBrand) {
                        // Same matching as the icon list, but the result feeds the brand image.
                        if (category.id == item.id) {
                            val icon = try { category.icon as String } catch (e: Exception) { "" }
                            if (icon.isNotEmpty()) categoryBrandFromSever = icon
                            break
                        }
                    }
                }
            }
            // ถ้ามีรูป icon ของแท็กให้แสดง ไม่มีให้ซ่อน
            if (categoryIconFromSever.isNotEmpty()) {
                vhItemView.imgTagIcon.visibility = View.VISIBLE
                ImageLoader.instance.loadImage(vhItemView.context, categoryIconFromSever, vhItemView.imgTagIcon)
            } else vhItemView.imgTagIcon.visibility = View.GONE

            // ถ้ามีรูป brand ของแท็กให้แสดง ไม่มีให้ซ่อน
            if (categoryBrandFromSever.isNotEmpty()) {
                vhItemView.imgTagBrand.visibility = View.VISIBLE
                ImageLoader.instance.loadImage(vhItemView.context, categoryBrandFromSever, vhItemView.imgTagBrand)
            } else vhItemView.imgTagBrand.visibility = View.GONE

            // ✅ ตั้งข้อความและพื้นหลังปุ่ม: pre-order หรือ เพิ่มในตะกร้า
            if (isPreOrder) {
                vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_pre_order)
                vhItemView.btnAddToCart.background = vhItemView.context.getDrawable(R.drawable.bg_btn_yellow_radius16)
            } else {
                vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_add_cart)
                vhItemView.btnAddToCart.background = vhItemView.context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
            }

            // ✅ เมื่อ login แล้วและสต๊อกในร้าน <= 0 → ปิดปุ่มและแสดง "สินค้าหมด"
            // กรณีอื่นทั้งหมดให้ปุ่มกดได้
            val isInStock = Ref.BooleanRef()
            isInStock.element = false
            // Stock decides availability only when the constructor token and the stored token are
            // both non-empty; in every other case the button stays available.
            if (token.isNotEmpty()) {
                val sp = vhItemView.context.getSharedPreferences("cpfreshmarttoken", Context.MODE_PRIVATE)
                val tokenCheck = try { sp.getString("token", "")!! } catch (e: Exception) { "" }
                if (tokenCheck.isNotEmpty()) {
                    // Null, empty or non-numeric stock counts as 0. For example "0" disables the
                    // button with the out-of-stock text, and "5" leaves it available.
                    val qty = try { product.stockLeftInStore.takeIf { !it.isNullOrEmpty() }?.toInt() ?: 0 } catch (e: Exception) { 0 }
                    if (qty <= 0) {
                        vhItemView.btnAddToCart.isEnabled = false
                        vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.text_out_of_stock)
                        vhItemView.btnAddToCart.background = vhItemView.context.getDrawable(R.drawable.bg_btn_gray_radius16)
                    } else {
                        isInStock.element = true
                    }
                } else {
                    isInStock.element = true
                }
            } else {
                isInStock.element = true  // ✅ ไม่ได้ login → ให้ปุ่มกดได้
            }

            // ✅ ปุ่มกดได้: ตั้งข้อความและพื้นหลังตามสถานะ pre-order
            if (isInStock.element) {
                vhItemView.btnAddToCart.isEnabled = true
                if (isPreOrder) {
                    vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_pre_order)
                    vhItemView.btnAddToCart.background = vhItemView.context.getDrawable(R.drawable.bg_btn_yellow_radius16)
                } else {
                    vhItemView.btnAddToCart.text = vhItemView.context.getString(R.string.btn_add_cart)
                    vhItemView.btnAddToCart.background = vhItemView.context.getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                }
            }

            // Detaches the other positions' watchers from this recycled EditText so edits here
            // cannot update another product; this position's own watcher is attached later by the
            // focus and +/- listeners.
            amountWatchers.forEachIndexed { i, w -> if (i != position) vhItemView.edtAmountProduct.removeTextChangedListener(w) }
            // ✅ ตั้งค่าช่อง amount เฉพาะเมื่อข้อความต่างจากจำนวนที่เก็บไว้
            if (vhItemView.edtAmountProduct.text.toString() != quantities[position].toString()) {
                vhItemView.edtAmountProduct.setText(quantities[position].toString())
            }

            // ✅ ถ้า item ถูกเลือกแล้ว: ซ่อนปุ่มเพิ่มลงตะกร้า แสดงช่องเลือกน้ำหนัก (W) หรือปุ่ม +/- (นับชิ้น)
            // ถ้ายังไม่ถูกเลือก: ซ่อนทั้งสองช่อง แสดงปุ่มเพิ่มลงตะกร้า
            if (weighedFlags.isNotEmpty() && position < weighedFlags.size) {
                if (weighedFlags[position]) {
                    if (skuCode == "W") {
                        // สินค้าชั่ง (SKU=W): ซ่อนปุ่ม, แสดงน้ำหนัก
                        vhItemView.containerAddCart.visibility = View.GONE
                        vhItemView.containerAddCartWeigh.visibility = View.VISIBLE
                        vhItemView.btnAddToCart.visibility = View.GONE
                        // For weights[position] = 0.5 the label is "0.5 " followed by the unit
                        // string.
                        vhItemView.tvProductWeigh.text = StringBuilder().append(weights[position]).append(' ').append(vhItemView.context.resources.getString(R.string.text_amount_product_weight_unit)).toString()
                    } else {
                        // สินค้านับชิ้น: แสดงปุ่ม +/- และเปลี่ยนสีปุ่ม + ตามสต๊อก
                        vhItemView.containerAddCart.visibility = View.VISIBLE
                        vhItemView.containerAddCartWeigh.visibility = View.GONE
                        vhItemView.btnAddToCart.visibility = View.GONE
                        // Non-numeric or missing stock gives a limit of 0, so the + icon is gray
                        // for any amount.
                        val maxStock = try { Integer.parseInt(product.stockLeftInStore) } catch (e: Exception) { 0 }
                        var amount = 0
                        try {
                            amount = vhItemView.edtAmountProduct.text.toString().toInt()
                        } catch (e: Exception) { }
                        // The pre-increment tests whether one more unit fits. With text "3" and
                        // stock 3, 4 > 3 gives gray; with stock 5 it gives green. Empty or
                        // non-numeric text counts as 0, so it tests 1.
                        if (++amount > maxStock) {
                            vhItemView.imgAdd.setColorFilter(vhItemView.context.getColor(R.color.colorGrayLight1))
                        } else {
                            vhItemView.imgAdd.setColorFilter(vhItemView.context.getColor(R.color.colorTextGreen))
                        }
                    }
                } else {
                    // ยังไม่ถูกเลือก: แสดงปุ่มเพิ่มลงตะกร้า
                    vhItemView.containerAddCart.visibility = View.GONE
                    vhItemView.containerAddCartWeigh.visibility = View.GONE
                    vhItemView.btnAddToCart.visibility = View.VISIBLE
                }
            }

            // ✅ กำลังโหลด wishlist: แสดง progress bar และซ่อนปุ่ม wishlist
            if (progressPosition == position) {
                vhItemView.progressBar.visibility = View.VISIBLE
                vhItemView.btnWishList.visibility = View.GONE
            } else {
                vhItemView.progressBar.visibility = View.GONE
                vhItemView.btnWishList.visibility = View.VISIBLE
            }
            // ✅ สีปุ่ม wishlist: อยู่ใน wishlist = แดง, ไม่อยู่ = เทา
            val colorIconIntersted = if (wishListFlags.isNotEmpty() && position < wishListFlags.size && wishListFlags[position]) R.color.colorRedCPFM else R.color.colorGrayLight4
            vhItemView.btnWishList.setColorFilter(vhItemView.context.getColor(colorIconIntersted))

            // แสดง/ซ่อน loading animation เมื่อเพิ่มสินค้าลงตะกร้า
            if (pendingCartPosition == position) {
                // กำลังเพิ่มสินค้าลงตะกร้า: แสดง animation
                vhItemView.containerLoading.visibility = View.VISIBLE
                val loadingContext = vhItemView.context
                val loadingValid: Boolean = !(loadingContext is Activity && (loadingContext.isFinishing || loadingContext.isDestroyed))
                if (loadingValid) Glide.with(loadingContext).load(R.raw.loading_product).apply(e_2().g()).error(loadingContext.getDrawable(R.drawable.ic_no_image)).into(vhItemView.imgLoading)
            } else {
                // ไม่ได้เพิ่มสินค้า: ซ่อน animation
                vhItemView.containerLoading.visibility = View.GONE
                val loadingContext = vhItemView.context
                val loadingValid: Boolean = !(loadingContext is Activity && (loadingContext.isFinishing || loadingContext.isDestroyed))
                if (loadingValid) Glide.with(loadingContext).load(R.drawable.ic_loading_product_gif).apply(e_2().g()).error(loadingContext.getDrawable(R.drawable.ic_no_image)).into(vhItemView.imgLoading)
            }

            // ✅ ตั้งค่า listeners
            val amountTextWatcher = amountWatchers[position]
            val timer = Timer() // Timer สำหรับ debounce
            amountTextWatcher.bind(vhItemView, product, timer, activity, listener)

            // Listener: focus ที่ช่อง amount → ลงทะเบียน TextWatcher
            vhItemView.edtAmountProduct.onFocusChangeListener = AmountFocusListener(vhItemView, this, position)

            // Listener: กดที่ส่วนแสดงน้ำหนัก
            vhItemView.containerAddCartWeigh.setOnClickListener {
                // Tapping the weight area passes the current product to onItemDeleted.
                listener?.onItemDeleted(productRef.element)
            }

            // Listener: ปุ่มเพิ่มจำนวนสินค้า (+)
            vhItemView.btnAddProduct.setOnClickListener(AddQuantityListener(vhItemView, this, productRef, position))

            // Listener: ปุ่มลดจำนวนสินค้า (-)
            vhItemView.btnMinusProduct.setOnClickListener(MinusQuantityListener(vhItemView, this, productRef, position))

            // Listener: กดที่ตัว item
            ClickBinder.of(vhItemView).setOnClickListener(View.OnClickListener {
                listener?.onItemAddedToCart(productRef.element)
            })

            // Listener: ปุ่ม "เพิ่มในตะกร้า" หรือ pre-order
            vhItemView.btnAddToCart.setOnClickListener(AddToCartListener(isInStock, this, productRef, position))

            // Listener: ปุ่ม Wishlist
            vhItemView.btnWishList.setOnClickListener {
                // Shows the spinner by rebinding this position, then passes the current wishlist
                // flag. The adapter neither toggles wishListFlags nor resets progressPosition
                // here.
                progressPosition = position
                notifyItemChanged(position)
                // ส่งสถานะ wishlist ปัจจุบันของ item ไปให้ listener
                listener?.onItemCheckedChanged(productRef.element, wishListFlags[position])
            }
        }
    }

    /**
     * ล้างตำแหน่งที่กำลังรอเพิ่มสินค้า
     */
    fun clearLoadingPosition(position: Int = 0, status: Boolean = false) {
        // Does nothing unless a position is pending. With the defaults it clears the pending
        // position without redrawing; status true redraws the given position, which defaults to 0.
        if (pendingCartPosition > -1) {
            pendingCartPosition = -1
            if (status) notifyItemChanged(position)
        }
    }

    /**
     * true resets every item to the default state; false resets only the given position, which
     * must be a valid index in all three lists. The pending cart position is cleared first without
     * its own redraw, and the notify call below redraws the cells.
     */
    fun clearAllSelections(bol: Boolean, position: Int) {
        clearLoadingPosition()

        if (bol) {
            // ล้างทั้งหมด ให้ item ทั้ง list กลายเป็น default state
            for (i in weighedFlags.indices) {
                // Only flags that are true are written; the list length is unchanged.
                if (weighedFlags[i]) weighedFlags[i] = false
            }
            for (i in quantities.indices) {
                // 1 is the starting quantity shown once an item is selected again.
                quantities[i] = 1
            }
            for (i in weights.indices) {
                // 0.1 is the starting weight shown for W items.
                weights[i] = 0.1
            }
            notifyDataSetChanged()
        } else {
            // ล้างเฉพาะ item ที่ position
            weighedFlags[position] = false
            quantities[position] = 1
            weights[position] = 0.1
            notifyItemChanged(position)
        }
    }

    /**
     * TextWatcher ของช่องจำนวน: จำกัดค่าไม่ให้เกินสต๊อก
     * และรอ 1 วินาทีหลังพิมพ์เสร็จก่อนแจ้ง listener (debounce)
     */
    class AmountTextWatcher : TextWatcher {
        /**
         * These lateinit fields are set only by bind. A text change before the first bind throws
         * UninitializedPropertyAccessException from onTextChanged.
         */
        lateinit var itemView: View  // view ที่ bind ไว้
        lateinit var product: ItemFlashSale
        lateinit var timer: Timer  // Timer สำหรับ debounce
        var activity: Activity? = null
        var listener: FlashSaleView.FlashSaleListener? = null

        /**
         * Bind view, product, timer และ listener
         */
        fun bind(
            itemView: View,
            product: ItemFlashSale,
            timer: Timer,
            activity: Activity?,
            listener: FlashSaleView.FlashSaleListener?
        ) {
            this.itemView = itemView
            this.product = product
            // isInitialized is needed because the first bind has no Timer to cancel.
            if (this::timer.isInitialized) this.timer.cancel()
            this.timer = timer
            this.activity = activity
            this.listener = listener
        }

        /**
         * Carries the editable and the refs filled by afterTextChanged, so the delayed run sees
         * the amount and stock limit computed then.
         */
        private class DebounceTask(val watcher: AmountTextWatcher, val editable: Editable?, val amount: Ref.IntRef, val maxAmount: Ref.IntRef) : TimerTask() {
            private class AmountUpdateTask(val task: DebounceTask) : Runnable {
                /**
                 * Runs on the UI thread. It first detaches the watcher, which then stays off the
                 * field until the focus or +/- listeners attach it again.
                 */
                override fun run() {
                    val keyAmount: Int
                    var imageColor: Int
                    // ถอด watcher ออกจากช่องจำนวน
                    task.watcher.itemView.edtAmountProduct.removeTextChangedListener(task.watcher)

                    // Empty text does nothing; the !! assumes the editable passed to
                    // afterTextChanged was non-null.
                    if (task.editable?.length!! > 0) {
                        keyAmount = task.amount.element
                        // A positive amount recolors + and reports the number; 0 calls
                        // onItemFavourited instead.
                        if (keyAmount > 0) {
                            val imgAdd = task.watcher.itemView.imgAdd
                            // With stock 5, amount 3 gives green (3 + 1 ≤ 5), and amount 5 reaches
                            // the else branch and gives gray.
                            if (keyAmount < task.maxAmount.element) {
                                // จำนวนน้อยกว่าสต๊อก: ปุ่ม + เป็นสีเขียวถ้ายังเพิ่มได้
                                imageColor = if ((keyAmount + 1) <= task.maxAmount.element) {
                                    task.watcher.itemView.context.getColor(R.color.colorTextGreen)
                                } else {
                                    task.watcher.itemView.context.getColor(R.color.colorGrayLight1)
                                }
                            } else {
                                imageColor = task.watcher.itemView.context.getColor(R.color.colorGrayLight1)
                            }
                            imgAdd.setColorFilter(imageColor)
                            // The current field text is parsed again for the callback, rather than
                            // the amount captured when the timer was set.
                            val enteredAmount = task.watcher.itemView.edtAmountProduct.text.toString().toInt()
                            task.watcher.listener?.onItemSelected(
                                task.watcher.product,
                                enteredAmount
                            )
                        } else {
                            task.watcher.listener?.onItemFavourited(task.watcher.product)
                        }
                    }
                }
            }

            /**
             * ทำงานเมื่อครบเวลา debounce แล้วส่งงานไปทำบน UI thread
             * **/
            override fun run() {
                // With no activity bound the task ends without touching the UI.
                watcher.activity?.also {
                    it.runOnUiThread(AmountUpdateTask(this))
                }
            }

        }

        /**
         * ถ้าจำนวนที่กรอกเกินสต๊อก จะปรับค่าให้เท่ากับสต๊อก
         * แล้วตั้ง timer ใหม่เพื่อแจ้ง listener หลัง 1 วินาที
         * **/
        override fun afterTextChanged(editable: Editable?) {
            // Refs let DebounceTask read the same values after this method returns.
            val amount = Ref.IntRef().apply { this.element = 0 }
            val maxAmount = Ref.IntRef().apply { this.element = 0 }

            // โหลดจำนวนสต๊อกสูงสุด
            try {
                // Empty, null or non-numeric stock leaves the limit at 0, so any positive entry is
                // clamped to 0.
                product.stockLeftInStore.takeIf { !it.isNullOrEmpty() }?.toInt()?.let {
                    maxAmount.element = it
                }
            } catch (ignore: Exception) { }

            // อ่านจำนวนที่กรอก ถ้าเกินสต๊อกให้ปรับเป็นค่าสต๊อก
            if (editable?.length!! > 0) {
                // toInt is not guarded here, so text that is not an integer throws
                // NumberFormatException.
                amount.element = itemView.edtAmountProduct.text.toString().toInt()
                if (amount.element > maxAmount.element) {
                    // Clamps to stock and moves the cursor to the end. setText calls this watcher
                    // again with the clamped value, and that nested call schedules the debounce,
                    // so returning here avoids a second schedule. For example, with stock 5,
                    // typing 12 becomes 5.
                    itemView.edtAmountProduct.setText(maxAmount.element.toString())
                    itemView.edtAmountProduct.setSelection(itemView.edtAmountProduct.length())
                    return
                }
            }

            // Debounce — รอ 1 วินาทีก่อนแจ้ง listener
            timer = Timer()
            timer.schedule(DebounceTask(this, editable, amount, maxAmount), 1000)
        }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

        /**
         * ยกเลิก timer เดิมทุกครั้งที่ข้อความเปลี่ยน
         */
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Each keystroke cancels the pending task, so only the last edit reports, 1000 ms
            // after typing stops.
            timer.cancel()
        }
    }

    /**
     * เมื่อช่องจำนวนได้ focus ให้ถอดแล้วใส่ watcher ของ item นี้ใหม่
     * **/
    private class AmountFocusListener(
        private val itemView: View, private val adapter: ProductGridAdapter, private val position: Int
    ) : View.OnFocusChangeListener {
        /**
         * Only gaining focus acts; losing focus leaves the watcher attached.
         */
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            if (hasFocus) {
                // ถอดก่อนเพื่อไม่ให้ใส่ watcher ซ้ำ
                itemView.edtAmountProduct.removeTextChangedListener(adapter.amountWatchers[position])
                itemView.edtAmountProduct.addTextChangedListener(adapter.amountWatchers[position])
            }
        }
    }

    private class AddQuantityListener(
        private val itemView: View, private val adapter: ProductGridAdapter, private val product: Ref.ObjectRef<ItemFlashSale>, private val position: Int
    ) : View.OnClickListener {
        /**
         * เพิ่มจำนวนสินค้า 1 หน่วย ถ้ายังไม่ถึงสต๊อก
         */
        override fun onClick(view: View) {
            // ถอดก่อนเพื่อไม่ให้ใส่ watcher ซ้ำ
            itemView.edtAmountProduct.removeTextChangedListener(adapter.amountWatchers[position])
            itemView.edtAmountProduct.addTextChangedListener(adapter.amountWatchers[position])

            // Empty or non-numeric text counts as 0.
            val amount = itemView.edtAmountProduct.text.toString().toIntOrNull() ?: 0
            val maxAmount = try {
                product.element.stockLeftInStore.takeIf { !it.isNullOrEmpty() }?.toInt() ?: 0
            } catch (ignore: Exception) { 0 }

            // Adds one only below stock. For example, 2 with stock 3 becomes 3, and 3 with stock 3
            // stays. The setText also runs the watcher just attached, which schedules its own
            // debounced report.
            if (amount < maxAmount) {
                itemView.edtAmountProduct.setText((amount + 1).toString())
                itemView.edtAmountProduct.setSelection(itemView.edtAmountProduct.length())
                // Passes the new amount to onQuantityDecreased.
                adapter.listener?.onQuantityDecreased(product.element, itemView.edtAmountProduct.text.toString().toInt())
            }
        }

    }

    private class MinusQuantityListener(
        private val itemView: View, private val adapter: ProductGridAdapter, private val product: Ref.ObjectRef<ItemFlashSale>, private val position: Int
    ) : View.OnClickListener {
        /**
         * ลดจำนวนสินค้า 1 หน่วยเมื่อมากกว่า 1
         * ถ้า amount <= 1 → clearAllSelections ของ item นี้ แล้วแจ้ง listener
         */
        override fun onClick(view: View) {
            // ถอดก่อนเพื่อไม่ให้ใส่ watcher ซ้ำ
            itemView.edtAmountProduct.removeTextChangedListener(adapter.amountWatchers[position])
            itemView.edtAmountProduct.addTextChangedListener(adapter.amountWatchers[position])

            val amount = itemView.edtAmountProduct.text.toString().toIntOrNull() ?: 0
            // Any amount of 1 or less, including empty text, deselects the item instead of going
            // below 1.
            if (amount > 1) {
                itemView.edtAmountProduct.setText((amount - 1).toString())
                itemView.edtAmountProduct.setSelection(itemView.edtAmountProduct.length())
                adapter.listener?.onItemMoved(product.element, itemView.edtAmountProduct.text.toString().toInt())
            } else {
                // Resets this position's flag, quantity and weight and redraws it before the
                // listener is told.
                adapter.clearAllSelections(false, position)
                adapter.listener?.onItemFavourited(product.element)
            }
        }
    }

    private class AddToCartListener(
        private val enabled: Ref.BooleanRef, private val adapter: ProductGridAdapter, private val product: Ref.ObjectRef<ItemFlashSale>, private val position: Int
    ) : View.OnClickListener {
        /**
         * ปุ่ม AddToCart — เริ่ม loading animation บน item นี้แล้วแจ้ง listener
         */
        override fun onClick(view: View) {
            // false when this bind found no stock for a logged-in user, in which case the button
            // is also disabled.
            if (enabled.element) {
                adapter.pendingCartPosition = position
                adapter.notifyItemChanged(position)
                // Passes the product and its position to onQuantityIncreased after marking it
                // pending so the loading animation shows on rebind.
                adapter.listener?.onQuantityIncreased(product.element, position)
            }
        }
    }

    /**
     * Adds nothing to the base ViewHolder; the cell's views are reached through the synthetic
     * properties on itemView.
     */
    class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view)
    /**
     * Every cell inflates the same layout with parent for layout params but not attached, as
     * RecyclerView requires; viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_grid_width_match, parent, false)
        )
    }
}
