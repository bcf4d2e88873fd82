/*
 * Shows a list of product rows, each with image, name, prices, a promotion flag, tag icons, an
 * add-to-cart button, a quantity stepper and a wishlist heart. ProductAdapter2 holds the products
 * together with parallel lists read by adapter position: amounts, weights, weightFlags,
 * wishlistFlags and quantityWatchers. onBindViewHolder redraws every part of a row from those
 * lists and from the adapter's marker positions, so a recycled view keeps nothing from its last
 * row except where a branch leaves a view untouched. Taps go to the Listener together with
 * sectionName. The add-to-cart and wishlist taps also set loadingPosition or wishlistPosition and
 * redraw the row so that it shows a spinner, and clearLoading later resets the loading marker.
 * Each row's quantity field is watched by a QuantityWatcher, which caps the typed amount at the
 * stock and reports it to the listener one second after typing stops.
 */
package app.product

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickBinder
import app.home.HomeView.Listener
import app.image.ImageLoader
import app.model3.IconTagResponseModel
import app.product.grid.ButtonHelper
import app.product.grid.ButtonTextHelper
import app.product.grid.ButtonTextSetter
import app.product.grid.CharBuilderFactory
import app.product.grid.FrameVisibilityHelper
import app.product.grid.GlideHelper
import app.product.grid.LayoutVisibilityHelper
import app.product.grid.ProgressVisibilityHelper
import app.product.grid.StringBuilderFactory
import app.product.grid.TextAppender
import app.product.grid.TextColorHelper
import app.product.grid.TextColorViewHelper
import app.product.grid.TextInputHelper
import app.product.grid.TextViewHelper
import app.product.grid.ViewInflater
import types.PriceTypes
import app.ui.util.TextInputUtils
import com.priravio.cpfreshmart.R
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_product.view.*
import model.Product
import java.util.Timer
import java.util.TimerTask

/**
 * listener may be null, so every callback below checks it first. When token is non-empty, a stored
 * token is also read and stock rules decide whether the button can be pressed. activity is handed
 * to each QuantityWatcher so it can get back to the UI thread.
 */
class ProductAdapter2(
    private val listener: Listener?,
    private val token: String,
    private val activity: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Indexed by adapter position. Every other per-position list is read with the same index, so
     * each must line up with this one.
     */
    @JvmField var products: MutableList<Product> = mutableListOf()
    /**
     * Position whose wishlist request is still pending; -1 means none. While it matches a row,
     * that row shows a progress bar in place of the heart.
     */
    var wishlistPosition: Int = -1
    /**
     * Position whose add-to-cart request is still pending; -1 means none. It is set by the
     * add-to-cart tap and cleared by clearLoading.
     */
    @JvmField var loadingPosition: Int = -1
    /**
     * When true for a position, the row shows the weigh container (for the PriceTypes.nameOf(1)
     * unit) or the quantity stepper in place of the add-to-cart button.
     */
    @JvmField var weightFlags: MutableList<Boolean> = mutableListOf()
    /**
     * True marks a position as wishlisted: its heart is tinted with the red color, and the flag is
     * passed on in the wishlist tap callback.
     */
    @JvmField var wishlistFlags: MutableList<Boolean> = mutableListOf()
    /**
     * Quantity per position. It is written into the quantity field on bind, but only when it
     * differs from the text already there.
     */
    @JvmField var amounts: MutableList<Int> = mutableListOf()
    /**
     * Weight per position. It is shown as a number followed by the weight-unit string on weighed
     * rows whose weightFlags entry is set.
     */
    @JvmField var weights: MutableList<Double> = mutableListOf()
    /**
     * Passed unchanged to every Listener callback, so the receiver can tell which section a row
     * belongs to.
     */
    @JvmField var sectionName: String = ""
    /**
     * Holds the tag id lists used to choose the tag and brand icons. When it is null, no icon is
     * matched and both tag images are hidden.
     */
    @JvmField var cartInfo: IconTagResponseModel? = IconTagResponseModel()
    /**
     * One watcher per position. onBindViewHolder and the click handlers read it by index with no
     * bounds check, so it needs at least as many entries as products.
     */
    @JvmField var quantityWatchers: MutableList<QuantityWatcher> = mutableListOf()

    /**
     * An empty list gives 0, the same as products.size would.
     */
    override fun getItemCount(): Int {
        return if (products.isEmpty()) 0 else products.size
    }

    /**
     * Has no fields of its own. Child views are reached through the synthetic accessors on
     * itemView.
     */
    class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Every row uses the same item_product layout, so viewType is ignored. The view is not
     * attached to the parent here, because RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProductViewHolder(
            ViewInflater.inflateView(
                parent,
                (R.layout.item_product),
                parent,
                false,
                "LayoutInflater.from(pare\u2026      false\n            )"
            )
        )
    }

    /**
     * Redraws one row from products[index] and the parallel lists, then attaches fresh listeners.
     * The listeners capture index and item as they are at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        // Safe only because onCreateViewHolder creates nothing but ProductViewHolder.
        val itemView = (holder as ProductViewHolder).itemView
        // index must be below products.size.
        val item = products[index]

        (try {
            (item.images!![0].src!!)
        } catch (s: Exception) {
            ("")
        }).let { imgProduct ->
            if (imgProduct.isEmpty()) {
                (itemView.context).let { context ->
                    // Skip loading into a view whose activity is going away
                    if (!(context is Activity && (context.isFinishing || context.isDestroyed))) {
                        // The images list may be null or empty, or its first src may be null. Each
                        // of these throws inside the try, falls back to "", and loads the no-image
                        // placeholder.
                        Glide.with(context).load(
                            (R.drawable.ic_no_image_product)
                        ).apply(r7.e_2().g())
                            .error(context.getDrawable((R.drawable.ic_no_image_product)))
                            .into(itemView.imgProduct)
                    }
                }
            } else {
                // A non-empty first image URL is loaded center-cropped into the product image.
                ImageLoader.instance.loadCenterCropImage(
                    (itemView.context),
                    imgProduct,
                    itemView.imgProduct
                )
            }
        }
        // Name and weight are copied straight into their text views on every bind.
        item.name.let { itemView.tvProductName.text = it }

        item.weight.let { itemView.tvProductVolume.text = it }

        (try {
            (item.stockKeepingUnit)
        } catch (s: Exception) {
            (PriceTypes.nameOf(2))
        }).let { stockKeepingUnit ->
            if (stockKeepingUnit == PriceTypes.nameOf(1)) {
                (itemView.tvProductPriceDiscountWeightUnit).let {
                    // The unit label is shown only for the PriceTypes.nameOf(1) unit. If reading
                    // stockKeepingUnit fails, getType(2) is used, which hides it.
                    it.visibility = View.VISIBLE
                }
            } else {
                (itemView.tvProductPriceDiscountWeightUnit).let {
                    // GONE rather than INVISIBLE, so the unit label takes no space when the unit
                    // is not the weight type.
                    it.visibility = View.GONE
                }
            }

            (item.salePrice ?: ("")).let { price ->
                if (price.isEmpty()) {
                    // With no sale price, both the price and the unit label are drawn black and
                    // the price holds the regular price, for example 45 gives "฿45". The old-price
                    // view is set INVISIBLE, so it keeps its space and the row height stays the
                    // same.
                    itemView.tvProductPriceDiscount.let { dp ->
                        (TextColorViewHelper.setTextColorFromView(
                            itemView,
                            (R.color.colorBlack),
                            TextColorHelper.setTextColorAndFind(
                                (itemView.context),
                                (R.color.colorBlack),
                                dp,
                                itemView,
                                R.id.tvProductPriceDiscountWeightUnit
                            ) as AppCompatTextView,
                            R.id.tvProductPriceDiscount
                        ) as AppCompatTextView).let { dąColored ->
                            TextViewHelper.appendTextAndFind(
                                CharBuilderFactory.createCharStringBuilder(
                                    dąColored,
                                    "vhItemView.tvProductPriceDiscount",
                                    ('฿')
                                ),
                                item.regularPrice,
                                dąColored,
                                itemView,
                                R.id.tvProductPriceOld
                            ).visibility = View.INVISIBLE
                        }
                    }
                } else {
                    // With a sale price, the discount color is applied and the call is given the
                    // old-price id, so the view that comes back is then struck through.
                    itemView.tvProductPriceDiscount.let { dp ->
                        (TextColorViewHelper.setTextColorFromView(
                            itemView,
                            (R.color.colorTextDiscount),
                            TextColorHelper.setTextColorAndFind(
                                (itemView.context),
                                (R.color.colorTextDiscount),
                                dp,
                                itemView,
                                R.id.tvProductPriceDiscountWeightUnit
                            ) as AppCompatTextView,
                            R.id.tvProductPriceOld
                        ) as AppCompatTextView).let { newTextView ->
                            newTextView.apply {
                                // The strike-through bit is ORed into the flags the old-price view
                                // already has, so flags that are already set stay set.
                                val currentFlags = itemView.tvProductPriceOld.getPaintFlags()
                                val updatedFlags = currentFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                setPaintFlags(updatedFlags)
                            }.let { dąColored ->
                                if (stockKeepingUnit == PriceTypes.nameOf(1)) {
                                    // For weighed goods the struck price carries the unit too: a
                                    // regular price of 120 shows as "฿120 " followed by the
                                    // per-weight-unit string.
                                    itemView.tvProductPriceOld.let { dp ->
                                        CharBuilderFactory.createCharStringBuilder(
                                            dp,
                                            "vhItemView.tvProductPriceOld",
                                            ('฿')
                                        ).apply {
                                            append((item.regularPrice))
                                            append((' '))
                                        }.let { builder ->
                                            TextViewHelper.appendTextAndFind(
                                                builder,
                                                itemView.context.resources.getString(
                                                    (R.string.product_per_weight_unit)
                                                ),
                                                dp,
                                                itemView,
                                                R.id.tvProductPriceOld
                                            )
                                        }.visibility = View.VISIBLE
                                    }
                                } else {
                                    // For other units the struck price is only the sign and the
                                    // regular price, for example "฿120".
                                    TextViewHelper.appendTextAndFind(
                                        CharBuilderFactory.createCharStringBuilder(
                                            dąColored,
                                            "vhItemView.tvProductPriceOld",
                                            ('฿')
                                        ),
                                        item.regularPrice,
                                        dąColored,
                                        itemView,
                                        R.id.tvProductPriceOld
                                    ).visibility = View.VISIBLE
                                }

                                // The discount view then gets the sale price, so the row shows the
                                // current price next to the struck regular price.
                                itemView.tvProductPriceDiscount.let { dp ->
                                    TextAppender.appendAndSetText(
                                        CharBuilderFactory.createCharStringBuilder(
                                            dp,
                                            "vhItemView.tvProductPriceDiscount",
                                            ('฿')
                                        ),
                                        item.salePrice,
                                        dp
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // These values are reset on every bind, so flag text and color from an earlier row
            // never carry into this one.
            var publicMe = false
            var public_flag_backgroundColor = ""
            var public_flag_text_long = ""
            var public_flag_text_short2 = ""

            (item.metaData).let { listMetaData ->
                if (!listMetaData.isNullOrEmpty()) {
                    // Every metadata entry is scanned. If a key appears twice, the later value
                    // wins. The display switch can only be turned on, never back off.
                    for (keyFruit in listMetaData) {
                        if (keyFruit.key == "manual_discount_display" && keyFruit.value == "yes") {
                            publicMe = true
                        }
                        if (keyFruit.key == "sale_flash_color") {
                            (keyFruit.value as String).also {
                                public_flag_backgroundColor = it
                            }
                        }
                        if (keyFruit.key == "discount_single_custom_text") {
                            (keyFruit.value as String).also {
                                public_flag_text_long = it
                            }
                        }
                        if (keyFruit.key == "discount_single_custom_text_en") {
                            (keyFruit.value as String).also {
                                public_flag_text_short2 = it
                            }
                        }
                    }
                }
            }

            // The flag needs both the display switch and a color. A color-less entry keeps the
            // card hidden even if it has text.
            if (publicMe && public_flag_backgroundColor.isNotEmpty()) {
                (itemView.containerFlag).let { cardView ->
                    cardView.visibility = View.VISIBLE
                }
                // The language comes from a private preferences file. When the key is absent the
                // default "th" is used, so the Thai text is chosen.
                itemView.context.let { context ->
                    context.getSharedPreferences(
                        ("cpfreshmartlanguage"),
                        Context.MODE_PRIVATE
                    )
                }.let {
                    try {
                        // If the read throws, "" is used, which is not "th", so the English text
                        // is picked.
                        it.getString(("language"), ("th"))!!
                    } catch (s: Exception) {
                        ("")
                    }
                }.let { lang ->
                    if (lang == "th") {
                        // With no text for the chosen language, the card is hidden again even
                        // though the switch and the color were set.
                        if (public_flag_text_long.isNotEmpty()) {
                            (itemView.tvProductFlag).let { textView ->
                                (public_flag_text_long).also {
                                    textView.text = it
                                }
                            }
                        } else {
                            (itemView.containerFlag).let { cardView ->
                                cardView.visibility = View.GONE
                            }
                        }
                    } else {
                        if (public_flag_text_short2.isNotEmpty()) {
                            (itemView.tvProductFlag).let { textView ->
                                (public_flag_text_short2).also { text ->
                                    textView.text = text
                                }
                            }
                        } else {
                            (itemView.containerFlag).let { cardView ->
                                cardView.visibility = View.GONE
                            }
                        }
                    }
                }
                (itemView.containerFlag).let { card ->
                    try {
                        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". When
                        // parsing throws, the exception is swallowed and the card keeps the
                        // background it already had.
                        card.setCardBackgroundColor(
                            (Color.parseColor(public_flag_backgroundColor))
                        )
                    } catch (s: IllegalArgumentException) {
                    }
                }
            } else {
                (itemView.containerFlag).let { cardView ->
                    cardView.visibility = View.GONE
                }
            }

            // These are rebuilt from the product's tags on every bind.
            var production_preorder = false
            var urlTagIcon = ""
            var urlTagBrand = ""

            // If any tag has slug "cny", the row is treated as a pre-order. Within one tag,
            // only the first matching id in each cartInfo list is used. Across tags, the last
            // non-empty URL wins.
            item.tags.let { tagList ->
                if (!tagList.isNullOrEmpty()) {
                    for (key in tagList) {
                        // One "cny" tag anywhere in the list is enough. Nothing clears the flag
                        // once it is set within this bind.
                        if (key.slug == "cny") {
                            production_preorder = true
                        }
                        // The tag's id is checked against two separate lists. A tag found in both
                        // sets the icon URL and the brand URL to the same image.
                        cartInfo?.let { info ->
                            for (chk_1 in info.productFixTagIcon) {
                                if (key.id == chk_1.id) {
                                    (try {
                                        (key.icon as String)
                                    } catch (s: Exception) {
                                        ("")
                                    }).let { url ->
                                        if (url.isNotEmpty()) {
                                            // Example: tag id 3 with icon "a" and tag id 7 with
                                            // icon "b" both match productFixTagIcon, so the row
                                            // ends up with "b". A tag with an empty icon does not
                                            // overwrite an earlier URL.
                                            urlTagIcon = url
                                        }
                                    }
                                    // Stops at the first match in this list for this tag. The
                                    // brand list below is still checked.
                                    break
                                }
                            }
                            for (chk_2 in info.productFixTagBrand) {
                                if (key.id == chk_2.id) {
                                    (try {
                                        (key.icon as String)
                                    } catch (s: Exception) {
                                        ("")
                                    }).let { url ->
                                        if (url.isNotEmpty()) {
                                            // A non-String or missing icon falls back to "" and
                                            // leaves any earlier brand URL in place.
                                            urlTagBrand = url
                                        }
                                    }
                                    break
                                }
                            }
                        }
                    }
                }
            }

            // The tag image is shown and loaded only when a URL was found. Otherwise it is GONE,
            // so a recycled row does not show the last row's icon.
            if (urlTagIcon.isNotEmpty()) {
                (itemView.imgTagIcon).let { imageView ->
                    imageView.visibility = View.VISIBLE
                }
                itemView.context.let { context ->
                    ImageLoader.instance.loadImage(
                        (context),
                        (urlTagIcon),
                        (itemView.imgTagIcon)
                    )
                }
            } else {
                (itemView.imgTagIcon).let { imageView ->
                    imageView.visibility = View.GONE
                }
            }

            // The brand image follows the same rule as the tag icon.
            if (urlTagBrand.isNotEmpty()) {
                (itemView.imgTagBrand).let { imageView ->
                    imageView.visibility = View.VISIBLE
                }
                itemView.context.let { context ->
                    ImageLoader.instance.loadImage(
                        (context),
                        (urlTagBrand),
                        (itemView.imgTagBrand)
                    )
                }
            } else {
                (itemView.imgTagBrand).let { imageView ->
                    imageView.visibility = View.GONE
                }
            }

            (itemView.context).let { context ->
                if (production_preorder) {
                    (R.string.btn_pre_order).let { btn_txt_id ->
                        (itemView.btnAddToCart).let { btn ->
                            ButtonTextHelper.setButtonTextAndFind(
                                (context),
                                (btn_txt_id),
                                btn,
                                itemView,
                                R.id.btnAddToCart
                            )
                        }
                    }

                    // This block sets the label and evaluates to the matching background drawable,
                    // which the trailing let applies to the button. Pre-order rows get yellow, all
                    // others green.
                    itemView.context.let { res ->
                        (res.getDrawable(
                            (R.drawable.bg_btn_yellow_radius16)
                        ))
                    }
                } else {
                    (R.string.btn_add_cart).let { btn_txt_id ->
                        (itemView.btnAddToCart).let { btn ->
                            ButtonTextHelper.setButtonTextAndFind(
                                (context),
                                (btn_txt_id),
                                btn,
                                itemView,
                                R.id.btnAddToCart
                            )
                        }
                    }

                    // Green is the normal add-to-cart background. The stock checks below may
                    // override both the label and the background.
                    itemView.context.let { res ->
                        (res.getDrawable(
                            (R.drawable.bg_btn_green_gradient_radius16)
                        ))
                    }
                }
            }.let {
                (itemView.btnAddToCart).background = it
            }

            // Cleared when the product is out of stock for a logged-in user
            var isValidated = true
            // With an empty constructor token, the stored token is never read and the last branch
            // keeps the button enabled.
            if (token.isNotEmpty()) {
                (itemView.context).let { contextToken ->
                    contextToken.getSharedPreferences(
                        ("cpfreshmarttoken"),
                        Context.MODE_PRIVATE
                    )
                }.let {
                    try {
                        // A missing key gives "", and so does any failure, which counts as not
                        // logged in.
                        it.getString(("token"), (""))!!
                    } catch (s: Exception) {
                        ("")
                    }
                }.let { token_read ->
                    if (token_read.isNotEmpty()) {
                        (try {
                            (item.stockLeftInStore!!.toInt())
                        } catch (s: Exception) {
                            (0)
                        }).let { stockLeftInStore_int ->

                            if ((stockKeepingUnit == PriceTypes.nameOf(1))) {
                                // Weighed goods start enabled here, so a button disabled for an
                                // earlier row is turned back on before the stock test.
                                itemView.btnAddToCart.let { btn ->
                                    btn.isEnabled = true
                                }
                                // A stock that is null or not a number parses to 0, so it counts
                                // as out of stock. The button is disabled, relabeled and turned
                                // gray.
                                if (stockLeftInStore_int <= 0) {
                                    (itemView.btnAddToCart).let { btn ->
                                        ButtonTextSetter.setButtonTextFromResource(
                                            ButtonHelper.setEnabledAndFind(
                                                btn,
                                                "vhItemView.btnAddToCart",
                                                false,
                                                itemView,
                                                R.id.btnAddToCart
                                            ) as AppCompatButton,
                                            "vhItemView.btnAddToCart",
                                            itemView,
                                            (R.string.text_out_of_stock),
                                            R.id.btnAddToCart
                                        )
                                    }.let {
                                        it.background =
                                            it.context.getDrawable(
                                                (R.drawable.bg_btn_gray_radius16)
                                            )
                                    }
                                    // The add-to-cart tap reads this value, so a disabled row also
                                    // ignores a tap that still reaches it.
                                    isValidated = false
                                } else {
                                    // With stock left, the label and color return to pre-order
                                    // yellow or add-to-cart green, as in the first pass.
                                    if (production_preorder) {
                                        ((itemView.context).let { context3 ->
                                            ((itemView.btnAddToCart).let { btn ->
                                                ButtonTextHelper.setButtonTextAndFind(
                                                    context3,
                                                    (R.string.btn_pre_order),
                                                    btn,
                                                    itemView,
                                                    R.id.btnAddToCart
                                                )
                                            })
                                        }).let {
                                            it.background =
                                                (it.context.getDrawable(
                                                    (R.drawable.bg_btn_yellow_radius16)
                                                ))
                                        }
                                    } else {
                                        ((itemView.context).let { context3 ->
                                            ((itemView.btnAddToCart).let { btn ->
                                                ButtonTextHelper.setButtonTextAndFind(
                                                    context3,
                                                    (R.string.btn_add_cart),
                                                    btn,
                                                    itemView,
                                                    R.id.btnAddToCart
                                                )
                                            })
                                        }).let {
                                            it.background =
                                                (it.context.getDrawable(
                                                    (R.drawable.bg_btn_green_gradient_radius16)
                                                ))
                                        }
                                    }
                                }
                            } else {
                                // For other units the out-of-stock rule is the same as for weighed
                                // goods.
                                if (stockLeftInStore_int <= 0) {
                                    (itemView.btnAddToCart).let { btn ->
                                        ButtonTextSetter.setButtonTextFromResource(
                                            ButtonHelper.setEnabledAndFind(
                                                btn,
                                                "vhItemView.btnAddToCart",
                                                false,
                                                itemView,
                                                R.id.btnAddToCart
                                            ) as AppCompatButton,
                                            "vhItemView.btnAddToCart",
                                            itemView,
                                            (R.string.text_out_of_stock),
                                            R.id.btnAddToCart
                                        )
                                    }.let {
                                        it.background =
                                            it.context.getDrawable(
                                                (R.drawable.bg_btn_gray_radius16)
                                            )
                                    }
                                    // This value is captured by the add-to-cart listener set
                                    // further down.
                                    isValidated = false
                                } else {
                                    ((itemView.btnAddToCart).let { btn ->
                                        ButtonHelper.setEnabledAndFind(
                                            btn,
                                            "vhItemView.btnAddToCart",
                                            true,
                                            itemView,
                                            R.id.btnAddToCart
                                        )
                                    } as AppCompatButton).let { btn ->
                                        if (production_preorder) ((ButtonTextHelper.setButtonTextAndFind(
                                            (itemView.context),
                                            (R.string.btn_pre_order),
                                            btn,
                                            itemView,
                                            R.id.btnAddToCart
                                        )).let {
                                            // The enabled flag is set through the helper first.
                                            // The label and background are then chosen by the
                                            // pre-order flag.
                                            it.background =
                                                (it.context.getDrawable(
                                                    (R.drawable.bg_btn_yellow_radius16)
                                                ))
                                        }) else ((ButtonTextHelper.setButtonTextAndFind(
                                            (itemView.context),
                                            (R.string.btn_add_cart),
                                            btn,
                                            itemView,
                                            R.id.btnAddToCart
                                        )).let {
                                            it.background =
                                                (it.context.getDrawable(
                                                    (R.drawable.bg_btn_green_gradient_radius16)
                                                ))
                                        })
                                    }
                                }
                            }

                        }
                    } else {
                        ((itemView.btnAddToCart).let { btn ->
                            ButtonHelper.setEnabledAndFind(
                                btn,
                                "vhItemView.btnAddToCart",
                                true,
                                itemView,
                                R.id.btnAddToCart
                            )
                        } as AppCompatButton).let { btn ->
                            if (production_preorder) ((ButtonTextHelper.setButtonTextAndFind(
                                (itemView.context),
                                (R.string.btn_pre_order),
                                btn,
                                itemView,
                                R.id.btnAddToCart
                            )).let {
                                // This path is used when a token was passed in but none is stored.
                                // The button stays enabled with the normal label.
                                it.background = (it.context.getDrawable(
                                    (R.drawable.bg_btn_yellow_radius16)
                                ))
                            }) else ((ButtonTextHelper.setButtonTextAndFind(
                                (itemView.context),
                                (R.string.btn_add_cart),
                                btn,
                                itemView,
                                R.id.btnAddToCart
                            )).let {
                                it.background = (it.context.getDrawable(
                                    (R.drawable.bg_btn_green_gradient_radius16)
                                ))
                            })
                        }
                    }
                }
            } else {
                ((itemView.btnAddToCart).let { btn ->
                    ButtonHelper.setEnabledAndFind(
                        btn,
                        "vhItemView.btnAddToCart",
                        true,
                        itemView,
                        R.id.btnAddToCart
                    )
                } as AppCompatButton).let { btn ->
                    if (production_preorder) ((ButtonTextHelper.setButtonTextAndFind(
                        (itemView.context),
                        (R.string.btn_pre_order),
                        btn,
                        itemView,
                        R.id.btnAddToCart
                    )).let {
                        // This path is used when no token was passed in, and stock is not checked
                        // at all.
                        it.background =
                            (it.context.getDrawable((R.drawable.bg_btn_yellow_radius16)))
                    }) else ((ButtonTextHelper.setButtonTextAndFind(
                        (itemView.context),
                        (R.string.btn_add_cart),
                        btn,
                        itemView,
                        R.id.btnAddToCart
                    )).let {
                        it.background =
                            (it.context.getDrawable((R.drawable.bg_btn_green_gradient_radius16)))
                    })
                }
            }

            // A recycled field can still carry another position's watcher. Every watcher except
            // this row's is removed, so edits here are not reported for a different product.
            itemView.edtAmountProduct.let { edt ->
                quantityWatchers.forEachIndexed { i, w -> if (i != index) edt.removeTextChangedListener(w) }
            }
            // The text is only rewritten when it differs from the stored amount, so a bind where
            // they already match causes no text event for any attached watcher.
            if ((amounts.size > index) && (TextInputUtils.readText(
                    itemView.edtAmountProduct,
                    "vhItemView.edtAmountProduct"
                ) != amounts[index].toString())
            ) {
                amounts[index].toString().also {
                    itemView.edtAmountProduct.setText(it)
                }
            }

            // When weightFlags is empty or too short for this index, the container and button
            // visibilities are left as they were.
            if (weightFlags.isNotEmpty()) {
                index.let { idx ->
                    if (idx < weightFlags.size) {
                        if ((weightFlags[index])) {
                            // The chain is handed one visibility and the next view's id at each
                            // step. For weighed goods it hides containerAddCart, shows
                            // containerAddCartWeigh and hides the add-to-cart button.
                            if (stockKeepingUnit == PriceTypes.nameOf(1)) {
                                (itemView.containerAddCart).let { cart ->
                                    LayoutVisibilityHelper.setLayoutVisibilityAndFind(
                                        LayoutVisibilityHelper.setLayoutVisibilityAndFind(
                                            cart,
                                            "vhItemView.containerAddCart",
                                            View.GONE,
                                            itemView,
                                            R.id.containerAddCartWeigh
                                        ) as LinearLayout,
                                        "vhItemView.containerAddCartWeigh",
                                        View.VISIBLE,
                                        itemView,
                                        R.id.btnAddToCart
                                    )
                                }.let { cart ->
                                    (cart as AppCompatButton).visibility =
                                        View.GONE
                                }

                                (StringBuilderFactory.createStringBuilder(
                                    (itemView.tvProductWeigh),
                                    "vhItemView.tvProductWeigh"
                                ).apply {
                                    // Example: weights[index] = 1.5 builds "1.5 " followed by the
                                    // weight-unit string. This needs weights to have an entry at
                                    // index.
                                    append((weights[index]))
                                    append((' '))
                                }).let {
                                    it.append(
                                        ((itemView.context).let { context ->
                                            (context.resources.getString(
                                                (R.string.text_amount_product_weight_unit)
                                            ))
                                        })
                                    ).toString()
                                }.let { s ->
                                    (itemView.tvProductWeigh).let { db ->
                                        (s).also { db.text = it }
                                    }
                                }

                            } else {
                                (itemView.containerAddCart).let { cart ->
                                    LayoutVisibilityHelper.setLayoutVisibilityAndFind(
                                        LayoutVisibilityHelper.setLayoutVisibilityAndFind(
                                            cart,
                                            "vhItemView.containerAddCart",
                                            View.VISIBLE,
                                            itemView,
                                            R.id.containerAddCartWeigh
                                        ) as LinearLayout,
                                        "vhItemView.containerAddCartWeigh",
                                        View.GONE,
                                        itemView,
                                        R.id.btnAddToCart
                                    )
                                }.let { cart ->
                                    (cart as AppCompatButton).visibility =
                                        View.GONE
                                }

                                (try {
                                    (item.stockLeftInStore!!.toInt())
                                } catch (s: Exception) {
                                    (0)
                                }).let { stockLeftInStore_int ->
                                    try {
                                        (itemView.edtAmountProduct).let {
                                            // Empty or non-numeric field text counts as 0, and so
                                            // does an unreadable stock value.
                                            it.text.toString()
                                                .toInt()
                                        }
                                    } catch (s: Exception) {
                                        (0)
                                    }.let { amountProduct_int ->
                                        if ((amountProduct_int + 1) > stockLeftInStore_int) {
                                            // The plus icon turns gray when one more would pass
                                            // the stock. With stock 3, an amount of 3 gives gray
                                            // and an amount of 2 gives green.
                                            itemView.context.getColor(
                                                (R.color.colorGrayLight1)
                                            ).let {
                                                itemView.imgAdd.setColorFilter(
                                                    (it)
                                                )
                                            }
                                        } else {
                                            itemView.context.getColor(
                                                (R.color.colorTextGreen)
                                            ).let {
                                                itemView.imgAdd.setColorFilter(
                                                    (it)
                                                )
                                            }
                                        }
                                    }
                                }

                            }
                        } else {
                            (itemView.containerAddCart).let { cart ->
                                LayoutVisibilityHelper.setLayoutVisibilityAndFind(
                                    LayoutVisibilityHelper.setLayoutVisibilityAndFind(
                                        cart,
                                        "vhItemView.containerAddCart",
                                        View.GONE,
                                        itemView,
                                        R.id.containerAddCartWeigh
                                    ) as LinearLayout,
                                    "vhItemView.containerAddCartWeigh",
                                    View.GONE,
                                    itemView,
                                    R.id.btnAddToCart
                                )
                            }.let { cart ->
                                (cart as AppCompatButton).visibility =
                                    View.VISIBLE
                            }
                        }
                    }
                }
            }

            // The pending wishlist row swaps the heart for a progress bar. Every other row shows
            // the heart again, so a recycled view loses the spinner.
            if (wishlistPosition == index) {
                (itemView.progressBar).let { pb ->
                    ProgressVisibilityHelper.setProgressVisibilityAndFind(
                        pb,
                        "vhItemView.progressBar",
                        View.VISIBLE,
                        itemView,
                        R.id.btnWishList
                    )
                }.let { db ->
                    (db as AppCompatImageView).visibility =
                        View.GONE
                }
            } else {
                (itemView.progressBar).let { pb ->
                    ProgressVisibilityHelper.setProgressVisibilityAndFind(
                        pb,
                        "vhItemView.progressBar",
                        View.GONE,
                        itemView,
                        R.id.btnWishList
                    )
                }.let { db ->
                    (db as AppCompatImageView).visibility =
                        View.VISIBLE
                }
            }

            (if (wishlistFlags.isNotEmpty() && index < wishlistFlags.size && wishlistFlags[index]) {
                // Without a flag for this index, the heart is tinted gray.
                itemView.context.getColor((R.color.colorRedCPFM))
            } else {
                itemView.context.getColor((R.color.colorGrayLight4))
            }).let {
                itemView.btnWishList.setColorFilter((it))
            }

            // The pending add-to-cart row shows the loading overlay with an animated resource.
            // Other rows hide the overlay but still load the gif drawable into it.
            if (loadingPosition == index) {
                (itemView.containerLoading).let { frame ->
                    FrameVisibilityHelper.setVisibilityAndGetContext(
                        frame,
                        "vhItemView.containerLoading",
                        View.VISIBLE,
                        itemView,
                        "vhItemView.context"
                    )
                }.let { context ->
                    if (!(context is Activity && (context.isFinishing || context.isDestroyed))) {
                        // The load is skipped while the hosting activity is finishing or
                        // destroyed.
                        GlideHelper.applyOptions(
                            Glide.with(context).load((R.raw.loading_product))
                        ).error(
                            context.getDrawable((R.drawable.ic_no_image_product))
                        ).into((itemView.imgLoading))
                    }
                }
            } else {
                (itemView.containerLoading).let { frame ->
                    FrameVisibilityHelper.setVisibilityAndGetContext(
                        frame,
                        "vhItemView.containerLoading",
                        View.GONE,
                        itemView,
                        "vhItemView.context"
                    )
                }.let { context ->
                    if (!(context is Activity && (context.isFinishing || context.isDestroyed))) {
                        GlideHelper.applyOptions(
                            Glide.with(context).load((R.drawable.ic_loading_product_gif))
                        ).error(
                            context.getDrawable((R.drawable.ic_no_image_product))
                        ).into((itemView.imgLoading))
                    }
                }
            }

            // Points this position's watcher at the current row and product. It has to run before
            // the field can raise a text event, because the watcher's state is lateinit.
            quantityWatchers[index].bind(
                itemView,
                item,
                Timer(),
                activity,
                listener,
                sectionName
            )
            // The watcher is attached when the field gains focus. Removing it first keeps it from
            // being attached twice, because a TextView accepts the same watcher more than once and
            // would then call it twice.
            itemView.edtAmountProduct.setOnFocusChangeListener(
                object : View.OnFocusChangeListener {
                    override fun onFocusChange(
                        p0: View,
                        isFocus: Boolean
                    ) {
                        if (isFocus) {
                            itemView.edtAmountProduct.let { edt ->
                                edt.removeTextChangedListener(
                                    quantityWatchers[index]
                                )
                            }
                            itemView.edtAmountProduct.let { edt ->
                                edt.addTextChangedListener(
                                    quantityWatchers[index]
                                )
                            }
                        }
                    }
                })

            // Tapping the weigh container only reports the product and section. The adapter's
            // state does not change.
            itemView.containerAddCartWeigh.setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View) {
                    if (listener != null) {
                        run {
                            listener.onSectionWeightClick(
                                item,
                                sectionName
                            )
                        }
                    }
                }
            })

            // Plus is capped at the stock. With stock 2, a field showing 1 becomes 2, and a field
            // showing 2 stays as it is.
            itemView.btnAddProduct.setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View) {
                    // Re-attaching first means the text set below reaches this row's watcher,
                    // which then reports the new amount after its delay.
                    itemView.edtAmountProduct.let { edt ->
                        edt.removeTextChangedListener(
                            quantityWatchers[index]
                        )
                    }
                    itemView.edtAmountProduct.let { edt ->
                        edt.addTextChangedListener(
                            quantityWatchers[index]
                        )
                    }
                    run {
                        itemView.edtAmountProduct
                            .let {
                                // Empty or non-numeric text counts as 0, so the first plus tap
                                // writes 1.
                                it.text.toString().toIntOrNull() ?: 0
                            }
                    }.let { amountProduct_int ->
                        (try {
                            (item.stockLeftInStore).let { stockLeftInStore ->
                                if (stockLeftInStore.isNullOrEmpty()) (0) else stockLeftInStore.toInt()
                            }
                        } catch (s: Exception) {
                            (0)
                        }).let { stockLeftInStore_int ->
                            if (amountProduct_int < stockLeftInStore_int) {
                                (itemView.edtAmountProduct).let { edt ->
                                    edt.apply { (amountProduct_int + 1).toString().also { setText(it) } }
                                        .let { text ->
                                            text.setSelection(text.length())
                                        }
                                }
                            }
                        }
                    }
                }
            })
            (itemView.btnMinusProduct).let { btn ->
                btn.setOnClickListener(object :
                    View.OnClickListener {
                    // Minus stops at 0. Reaching 0 makes the watcher call onSectionRemoveClick
                    // once its delay has passed.
                    override fun onClick(v: View) {
                        itemView.edtAmountProduct.let { edt ->
                            edt.removeTextChangedListener(
                                quantityWatchers[index]
                            )
                        }
                        itemView.edtAmountProduct.let { edt ->
                            edt.addTextChangedListener(
                                quantityWatchers[index]
                            )
                        }
                        // The cursor is moved to the end after each change, so further typing
                        // appends.
                        itemView.edtAmountProduct.let { edt ->
                            edt.text.toString().toIntOrNull() ?: 0
                        }.let { amountProduct_int ->
                            if (amountProduct_int > 0) {
                                (itemView.edtAmountProduct).let { edt ->
                                    edt.apply { (amountProduct_int - 1).toString().also { setText(it) } }
                                        .let { text ->
                                            text.setSelection(text.length())
                                        }
                                }
                            }
                        }
                    }

                })
            }

            // A tap on the row itself opens the product through the listener. The handler is
            // registered through ClickBinder.
            ClickBinder.of(itemView)
                .let { binder ->
                    binder.onClick(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            if (listener != null) {
                                run {
                                    listener.onSectionItemClick(
                                        item,
                                        sectionName
                                    )
                                }
                            }
                        }
                    })
                }

            // Starts the add-to-cart request for this row.
            itemView.btnAddToCart.setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View) {
                    // isValidated is the value captured during this bind. It is false only when a
                    // logged-in user sees the row as out of stock.
                    if (isValidated) {
                        index.also {
                            // The position is stored first so that redrawing the row shows the
                            // loading overlay. clearLoading resets it when the request ends.
                            loadingPosition = it
                        }
                        // Redraws this row straight away, before the listener is called, so the
                        // overlay shows while the request runs.
                        notifyItemChanged((loadingPosition))
                        if (listener != null) {
                            run {
                                listener.onSectionAddToCartClick(
                                    item,
                                    index,
                                    sectionName
                                )
                            }
                        }
                    }
                }
            })

            itemView.btnWishList.setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View) {
                    // The position is stored and the row redrawn, so the progress bar replaces the
                    // heart until something outside this class changes wishlistPosition and the
                    // row is bound again.
                    index.also { wishlistPosition = it }
                    notifyItemChanged(wishlistPosition)
                    if (listener != null) {
                        run {
                            // Sends the current flag and leaves the add-or-remove choice to the
                            // listener. wishlistFlags must have an entry at index.
                            listener.onSectionWishListClick(
                                item,
                                (wishlistFlags[index]),
                                sectionName
                            )
                        }
                    }
                }
            })

        }

    }

    companion object {
        /**
         * Called when an add-to-cart request ends. It does nothing unless a loading position is
         * set. index names the row to redraw and defaults to 0, separate from the cleared
         * position. Example: with loadingPosition 4, clearLoading(adapter, 4, true) sets it to -1
         * and rebinds row 4, which hides its overlay. With isChange false the field is reset, but
         * the overlay stays until that row is bound again.
         */
        fun clearLoading(adapter: ProductAdapter2, index: Int = 0, isChange: Boolean = false) {
            if (adapter.loadingPosition > -1) {
                adapter.loadingPosition = -1
                if (isChange) {
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Waits until the user stops typing in a row's quantity field, then reports the amount. Every
     * text change cancels the pending timer. afterTextChanged caps the typed amount at the stock
     * and schedules a one-second task. On the UI thread, that task tints the plus icon and calls
     * onSectionQuantityChange, or onSectionRemoveClick when the amount is 0. bind must come first,
     * since most fields are lateinit.
     */
    class QuantityWatcher : TextWatcher {
        /**
         * The row last bound. The watcher reads and writes its quantity field and plus icon.
         */
        private lateinit var vhItemView: View
        /**
         * Its stockLeftInStore sets the cap. An unreadable, null or empty value gives 0.
         */
        private lateinit var product: Product
        /**
         * Holds the pending report. It is replaced on every afterTextChanged and cancelled on
         * every onTextChanged.
         */
        private lateinit var timer: Timer
        /**
         * When null, the scheduled task cannot reach the UI thread, so nothing is reported.
         */
        private var activity: Activity? = null
        /**
         * May be null, and every call to it is checked.
         */
        private var listener: Listener? = null
        /**
         * Passed to the listener callbacks.
         */
        private lateinit var nameSection: String
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        /**
         * Any edit cancels the report still waiting from the previous edit. Typing "1" then "2"
         * within a second leaves only the report for "12".
         */
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            timer.cancel()
        }

        /**
         * Runs once per edit. The amount it reads stays captured in the scheduled task below.
         */
        override fun afterTextChanged(p0: Editable?) {
            // Stays 0 when the field is empty. The task then skips the report, because it checks
            // for empty text first.
            var amountProduct_int = 0
            (try {
                (product.stockLeftInStore).let { stockLeftInStore ->
                    if (stockLeftInStore.isNullOrEmpty()) (0) else stockLeftInStore.toInt()
                }
            } catch (s: Exception) {
                (0)
            }).let { stockLeftInStore_int ->
                if (p0!!.isNotEmpty()) {
                    // Example: stock 5 and the user types 9. The amount read is 9, so the field is
                    // rewritten to "5". That re-enters this method with 5, but the outer call then
                    // replaces the timer, and its task holds 9.
                    amountProduct_int = vhItemView.edtAmountProduct
                        .let {
                            TextInputHelper.getIntValue(it, "vhItemView.edtAmountProduct")
                        }
                    // The cap is applied at once, while the report waits for the delay.
                    if (amountProduct_int > stockLeftInStore_int) {
                        (vhItemView.edtAmountProduct).let { edt ->
                            edt.setText((stockLeftInStore_int).toString())
                        }
                        // Keeps the cursor at the end after the capped text replaces the typed
                        // text.
                        vhItemView.edtAmountProduct.setSelection(
                            ((vhItemView.edtAmountProduct).let { edt ->
                                edt.length()
                            })
                        )
                    }
                }
                // Report the amount once typing has paused for a second
                timer.cancel()
                // A new Timer is needed here because a Timer cannot schedule again after cancel.
                timer = Timer()
                // Captured so the task cancels its own timer's thread even if the field has been
                // given a new Timer in the meantime.
                val scheduledTimer = timer
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // A one-shot task stops its Timer after firing, so no idle timer thread is
                        // left behind.
                        scheduledTimer.cancel()
                        // Views may only be touched on the UI thread, and the Timer runs its task
                        // on a background thread.
                        activity?.runOnUiThread {
                            // The watcher detaches itself when the task fires, unless the field
                            // still has focus. Focusing the field or tapping plus or minus
                            // attaches it again.
                            vhItemView.edtAmountProduct.let { edt ->
                                edt.removeTextChangedListener(
                                    (this@QuantityWatcher)
                                )
                                if (edt.hasFocus()) {
                                    edt.addTextChangedListener(this@QuantityWatcher)
                                }
                            }
                            run {
                                if (p0!!.isNotEmpty()) {
                                    // A positive amount is reported. An amount of 0 asks the
                                    // listener to remove the product.
                                    if (amountProduct_int > 0) {
                                        (if (amountProduct_int < stockLeftInStore_int) {
                                            // Green means one more unit still fits. With stock 5,
                                            // an amount of 4 gives green and 5 gives gray. In the
                                            // 9-over-5 example the captured 9 gives gray.
                                            if (amountProduct_int + 1 <= stockLeftInStore_int) {
                                                vhItemView.context.getColor((R.color.colorTextGreen))
                                            } else {
                                                vhItemView.context.getColor((R.color.colorGrayLight1))
                                            }
                                        } else {
                                            vhItemView.context.getColor((R.color.colorGrayLight1))
                                        }).let { color ->
                                            vhItemView.imgAdd.setColorFilter(color)
                                        }
                                        (vhItemView.edtAmountProduct).let {
                                            (TextInputHelper.getIntValue(
                                                it,
                                                "vhItemView.edtAmountProduct"
                                            ))
                                        }.also {
                                            // The quantity sent is read from the field again, not
                                            // taken from the captured value. In the 9-over-5
                                            // example the listener therefore receives 5.
                                            if (listener != null) {
                                                run {
                                                    listener!!.onSectionQuantityChange(
                                                        product,
                                                        it,
                                                        nameSection
                                                    )
                                                }
                                            }
                                        }
                                    } else {
                                        // Reached when the field holds "0", after minus goes down
                                        // to 0 or after typing it.
                                        if (listener != null) {
                                            run {
                                                listener!!.onSectionRemoveClick(
                                                    product,
                                                    nameSection
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }

                }, 1000)

            }

        }


        /**
         * Must run before the field raises any text event, because vhItemView, product, timer and
         * nameSection are lateinit and onTextChanged touches timer right away. A later call
         * replaces all of them except an existing timer, so the watcher always works on the most
         * recently bound row.
         */
        fun bind(
            itemView: View,
            product: Product,
            timer: Timer,
            activity: Activity?,
            listener: Listener?,
            nameSection: String
        ) {
            // The previous row's view is dropped. A Timer already held is kept, and the one
            // passed in is cancelled.
            this.vhItemView = itemView
            // Each bind moves the watcher to the row now using it, so later reports name this
            // product.
            this.product = product
            // Inside this method the name timer means the parameter. So when a Timer is already
            // held, the new one is cancelled and the held one is kept.
            if (this::timer.isInitialized) {
                timer.cancel()
            } else {
                this.timer = timer
            }
            // activity and listener are replaced on every bind, so a bind with null values turns
            // reporting off.
            this.activity = activity
            this.listener = listener
            this.nameSection = nameSection
        }

    }

}
