/*
 * Draws each suggested product as a card with image, name, weight, price and either an add button
 * or a quantity control, and sends every tap to the detail screen's listener. The adapter itself
 * updates itemSelect and itemAmount when a row is stepped or reset. loadingPosition and
 * wishListPosition each mark at most one row with a spinner. Typed amounts reach the listener
 * through a per-view AmountWatcher after a one-second pause.
 */
package app.product2

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.model3.IconTagResponseModel
import app.model3.Product
import com.priravio.cpfreshmart.R
import detailview.ProductDetailView
import kotlinx.android.synthetic.main.item_product.view.*
import java.util.Timer
import java.util.TimerTask

/**
 * The suggested-products row of the product detail screen (item_product cards). displayProduct,
 * itemSelect, itemAmount, itemAmountSpin and itemWidshlist are indexed alike; the screen fills them.
 */
class ProductAdapter(
    val listener: ProductDetailView.ProductDetailViewListener?,
    val storeId: String,
    val activity: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only this list sets the row count; the others are read with getOrElse, so a shorter list
     * gives defaults instead of throwing.
     */
    var displayProduct: MutableList<Product> = mutableListOf()
    var itemSelect: MutableList<Boolean> = mutableListOf()
    var itemAmount: MutableList<Int> = mutableListOf()
    var itemAmountSpin: MutableList<Double> = mutableListOf()
    var itemWidshlist: MutableList<Boolean> = mutableListOf()
    var tagCategory: IconTagResponseModel? = IconTagResponseModel()
    var isEnabled = false
    /**
     * -1 means no row shows the loading overlay.
     */
    var loadingPosition = -1
    var wishListPosition = -1

    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false))

    override fun getItemCount(): Int = displayProduct.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val product = displayProduct[position]
        ImageLoader.instance.loadCenterCropImage(view.context, if (product.images.isNotEmpty()) product.images[0].src else "", view.imgProduct)
        view.tvProductName.text = product.name
        view.tvProductVolume.text = product.weight
        view.tvProductPriceDiscount.text = "฿" + product.price
        val weighed = product.stockKeepingUnit == "W"
        view.tvProductPriceDiscountWeightUnit.visibility = if (weighed) View.VISIBLE else View.GONE
        // A missing stock value counts as 0 and text that is not a number counts as out of stock:
        // "2.5" is in stock, "abc" is not.
        val inStock = try { (product.stockLeftInStore ?: "0").toDouble() > 0 } catch (e: Exception) { false }
        view.btnAddToCart.text = view.context.getString(if (inStock) R.string.btn_add_cart else R.string.text_out_of_stock)

        // A selected row shows its quantity stepper, or its weight for a product sold by weight.
        val selected = itemSelect.getOrElse(position) { false }
        view.btnAddToCart.visibility = if (selected) View.GONE else View.VISIBLE
        view.containerAddCart.visibility = if (selected && !weighed) View.VISIBLE else View.GONE
        view.containerAddCartWeigh.visibility = if (selected && weighed) View.VISIBLE else View.GONE
        // Detaching before setText keeps the rebind's own text change from reaching a watcher and
        // calling the listener.
        detachWatcher(view)
        view.tvProductWeigh.text = "${itemAmountSpin.getOrElse(position) { 0.0 }} ${view.context.getString(R.string.text_amount_product_weight_unit)}"
        view.edtAmountProduct.setText(itemAmount.getOrElse(position) { 1 }.toString())
        view.containerLoading.visibility = if (loadingPosition == position) View.VISIBLE else View.GONE
        view.progressBar.visibility = if (wishListPosition == position) View.VISIBLE else View.GONE
        view.btnWishList.setColorFilter(view.context.getColor(if (itemWidshlist.getOrElse(position) { false }) R.color.colorRedCPFM else R.color.colorGrayLight4))

        view.setOnClickListener { listener?.onSuggestProductClick(product) }
        view.btnAddToCart.setOnClickListener {
            if (inStock) {
                // Out-of-stock rows ignore the tap; the overlay shows on this row before the
                // listener is told.
                setLoading(true, position)
                listener?.selectSuggestItem(product, position)
            }
        }
        view.containerAddCartWeigh.setOnClickListener { listener?.showSingleWeightPicker(product) }
        view.btnWishList.setOnClickListener {
            // The listener gets the current wishlist flag; the adapter does not flip it itself.
            wishListPosition = position
            notifyItemChanged(position)
            listener?.onWishListToggled(product, itemWidshlist.getOrElse(position) { false })
        }
        // The amount field reports through its watcher, which the +/- buttons attach before they
        // change the text; a rebind detaches it first so that redrawing reports nothing.
        view.btnAddProduct.setOnClickListener {
            // Unreadable text counts as 0. A step is allowed only below the stock left: with 3 in
            // stock, 2 becomes 3 but 3 stays 3, and a missing stock blocks every step. The watcher
            // attached first also reports the new value a second later.
            val amount = view.edtAmountProduct.text.toString().toIntOrNull() ?: 0
            if (amount < (product.stockLeftInStore?.toDoubleOrNull() ?: 0.0)) {
                attachWatcher(view, product)
                if (position in itemAmount.indices) itemAmount[position] = amount + 1
                view.edtAmountProduct.setText((amount + 1).toString())
                listener?.onSuggestIncreaseClick(product, position)
            }
        }
        view.btnMinusProduct.setOnClickListener {
            val amount = view.edtAmountProduct.text.toString().toIntOrNull() ?: 0
            // At 1 or below the product is removed instead and the row goes back to its add
            // button.
            if (amount > 1) {
                attachWatcher(view, product)
                if (position in itemAmount.indices) itemAmount[position] = amount - 1
                view.edtAmountProduct.setText((amount - 1).toString())
                listener?.onSuggestDecreaseClick(product, position)
            } else {
                setLoading(false, position)
                listener?.onSuggestRemoveClick(product)
            }
        }
        view.edtAmountProduct.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) attachWatcher(view, product)
        }
    }

    /**
     * Keyed by row view, so each recycled view carries at most one watcher on its amount field.
     */
    private val watchers = HashMap<View, AmountWatcher>()

    private fun detachWatcher(view: View) {
        watchers.remove(view)?.let { view.edtAmountProduct.removeTextChangedListener(it) }
    }

    private fun attachWatcher(view: View, product: Product) {
        detachWatcher(view)
        val watcher = AmountWatcher(product)
        watchers[view] = watcher
        view.edtAmountProduct.addTextChangedListener(watcher)
    }

    /** Reports a typed amount one second after the last keystroke. */
    inner class AmountWatcher(private val product: Product) : TextWatcher {
        /**
         * Starts cancelled so the first keystroke can cancel it without effect.
         */
        private var timer = Timer().apply { cancel() }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        /**
         * Each keystroke cancels the pending report, so only the last amount within a second is
         * sent.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { timer.cancel() }
        override fun afterTextChanged(s: Editable?) {
            // Empty or non-numeric text sends nothing.
            val amount = s?.toString()?.toIntOrNull() ?: return
            val t = Timer()
            timer = t
            t.schedule(object : TimerTask() {
                override fun run() {
                    // The timer ends its own thread after firing; the listener call is moved to
                    // the UI thread because the task runs on the timer's thread.
                    t.cancel()
                    activity.runOnUiThread {
                        // Zero or a negative amount removes the product.
                        if (amount > 0) listener?.onSuggestAmountChanged(product, amount) else listener?.onSuggestRemoveClick(product)
                    }
                }
            }, 1000L)
        }
    }

    /** Ends the loading overlay; the row is redrawn only when notify is true. */
    fun clearLoading(position: Int = 0, notify: Boolean = false) {
        // Does nothing when no overlay shows; the default position 0 is redrawn only when notify
        // is true.
        if (loadingPosition > -1) {
            loadingPosition = -1
            if (notify) notifyItemChanged(position)
        }
    }

    /** Shows the loading overlay on the row, or puts the row back to its add button. */
    fun setLoading(loading: Boolean, position: Int) {
        if (loading) {
            loadingPosition = position
        } else {
            // Clearing also unselects the row and resets its amount to 1, so its next bind shows
            // the add button.
            loadingPosition = -1
            if (position in itemSelect.indices) itemSelect[position] = false
            if (position in itemAmount.indices) itemAmount[position] = 1
        }
        // A negative position changes the state without a redraw.
        if (position > -1) notifyItemChanged(position)
    }
}
