/*
 * Shows a list of coupons, split by title rows, in a dialog and reports taps on coupon rows to a
 * host listener. onCreate reads the title, the coupon list and the tag from the arguments or the
 * saved state. onViewCreated finds the listener, builds a CouponAdapter over the list and attaches
 * click and search listeners to the buttons and the search field. The host then updates the dialog
 * through refreshCoupons, showCoupons, showError and clearSelection. The adapter's
 * selectedPosition and clickLocked are shared by every row: one tap sets both, and only
 * clearSelection resets them.
 */
package app.coupon3

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.KeyboardUtils
import app.image.ImageLoader
import app.model3.CouponMyResponseModel
import com.priravio.cpfreshmart.R
import com.google.android.material.textfield.TextInputEditText
import java.io.Serializable
import java.util.Timer

/**
 * All view lookups go through getCachedView, which only works between onCreateView and
 * onDestroyView; outside that window it returns null.
 */
class CouponListDialog : DialogFragment() {

    /**
     * Read under the key "title" in onCreate and written back under the same key in
     * onSaveInstanceState.
     */
    var title: String? = null
    /**
     * Empty until onCreate replaces it. onSaveInstanceState casts it to Serializable, so any list
     * stored here must be a Serializable implementation such as ArrayList, or saving throws
     * ClassCastException.
     */
    @JvmField var coupons: List<CouponMyResponseModel> = ArrayList()
    /**
     * Null until onViewCreated. Callers reach it through ?. so that calls made before the view
     * exists do nothing.
     */
    @JvmField var adapter: CouponAdapter? = null
    /**
     * Created on first lookup and cleared in onDestroyView, so views from a destroyed hierarchy
     * are never returned for a new one.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * onViewCreated passes this to the adapter with !!, so the arguments or saved state must
     * contain "tag".
     */
    @JvmField var tagId: String? = null

    /**
     * A java.util.Timer starts its worker thread when it is constructed, so onDestroy cancels it
     * to end that thread.
     */
    private val timer = Timer()

    /**
     * Unlocks taps and clears the selection. The full rebind hides every row's progress overlay,
     * because position -1 matches no row.
     */
    fun clearSelection() {
        adapter?.apply{
            clickLocked = false
            selectedPosition = -1
            notifyDataSetChanged()
        }
    }

    /**
     * Hides the progress container, shows the list, clears the search field and hides the
     * keyboard, then swaps in the new data with showUsedState false. The selection and the click
     * lock are not reset here; clearSelection does that.
     */
    fun refreshCoupons(data:List<CouponMyResponseModel>) {
        // Every lookup in this method uses ?., so when the view is gone getCachedView returns null
        // and the step is skipped instead of throwing.
        getCachedView(R.id.containerProgress)?.visibility = View.GONE
        getCachedView(R.id.recyclerViewListCoupon)?.visibility = View.VISIBLE

        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.let { inputMethodManager ->
            KeyboardUtils.setTextAndHideKeyboard(getCachedView(R.id.textInputEditSearchCoupon) as TextInputEditText?, "textInputEditSearchCoupon", inputMethodManager, 0)
        }
        (getCachedView(R.id.textInputEditSearchCoupon) as TextInputEditText?)?.setText("")

        // Stored so that onSaveInstanceState saves the latest list rather than the one from the
        // arguments.
        this.coupons = data
        // Passing false means used coupons show the "click to no use" label with a checked icon,
        // not the "used" label.
        adapter?.setItems(data, false)
    }

    /**
     * Unlike refreshCoupons, this uses non-null casts, so it must only be called while the view
     * exists. It rebinds the adapter but leaves the coupons field unchanged, so saved state still
     * holds the earlier list. showOtherStyle becomes the adapter's showUsedState.
     */
    fun showCoupons(coupons:List<CouponMyResponseModel>, showOtherStyle:Boolean) {
        (getCachedView(R.id.containerProgress) as FrameLayout).visibility = View.GONE
        (getCachedView(R.id.recyclerViewListCoupon) as RecyclerView).visibility = View.VISIBLE
        adapter?.apply {
            items = coupons
            showUsedState = showOtherStyle
            notifyDataSetChanged()
        }
    }

    /**
     * Shows msg in tvError for 3000 ms. The container casts are non-null, so the view must exist
     * when this is called.
     */
    fun showError(msg:String) {
        (getCachedView(R.id.containerProgress) as FrameLayout).visibility = View.GONE
        (getCachedView(R.id.recyclerViewListCoupon) as RecyclerView).visibility = View.VISIBLE

        (getCachedView(R.id.tvError) as AppCompatTextView).text = msg
        (getCachedView(R.id.tvError) as AppCompatTextView).visibility = View.VISIBLE

        // Handler() with no argument binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread. The delayed hide uses a nullable cast, so
        // it does nothing if the view was destroyed in the meantime.
        Handler().postDelayed({
            (getCachedView(R.id.tvError) as AppCompatTextView?)?.visibility = View.GONE
        }, 3000L)

    }

    /**
     * setStyle has to come before the dialog is built in onCreateDialog, which runs after
     * onCreate. On first creation the arguments must exist, because of !!. On recreation the saved
     * bundle is read with the same three keys that onSaveInstanceState writes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, R.style.Dialog_NoTitle)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            title = arguments!!.getString("title")
            // This is an unchecked cast: the "item" value must be a list of CouponMyResponseModel,
            // or a later access to an element fails.
            coupons = arguments!!.getSerializable("item") as MutableList<CouponMyResponseModel>
            tagId = arguments!!.getString("tag")
        } else {
            title = savedInstanceState.getString("title")
            coupons = savedInstanceState.getSerializable("item") as MutableList<CouponMyResponseModel>
            tagId = savedInstanceState.getString("tag")
        }
    }

    /**
     * Taps outside the dialog no longer dismiss it, so the dialog closes through its buttons.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.dialog_list_coupon, container, false)
    }

    /**
     * Cancels the timer before the rest of the teardown, since nothing else stops its thread.
     */
    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    /**
     * The cache holds views from the hierarchy being destroyed. Clearing it makes the next lookup
     * search the new view instead.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    /**
     * The dialog window exists by onStart, so the size is set here: full screen width, with height
     * fitted to the content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Order matters: the adapter needs the listener and tagId, and the button and search listeners
     * need the listener too.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (getCachedView(R.id.recyclerViewListCoupon) as RecyclerView).layoutManager = LinearLayoutManager(context)

        // A parent fragment is preferred as the listener host, with the activity as the fallback.
        // A host that does not implement CouponActionListener makes the cast throw
        // ClassCastException. That exception is caught, which leaves listener null, so row taps
        // still lock and show progress but are reported to no one. A null activity casts to null
        // without throwing.
        var parentFragmentForListener: Any? = this.parentFragment
        var listener: CouponActionListener? = null
        try {
            if (parentFragmentForListener == null) {
                parentFragmentForListener = this.activity
            }
            listener = parentFragmentForListener as CouponActionListener?
        } catch (e: ClassCastException) {
            // The host did not implement the listener
        }
        // dialog is non-null for a DialogFragment whose view is being created. tagId must have
        // been supplied, as noted on the field.
        adapter = CouponAdapter(dialog!!, listener, tagId!!)
        (getCachedView(R.id.recyclerViewListCoupon) as RecyclerView).adapter = adapter
        // Binds the list restored in onCreate with showUsedState false, the same style
        // refreshCoupons uses.
        adapter?.setItems(coupons, false)

        (getCachedView(R.id.containerProgress) as FrameLayout).visibility = View.GONE
        (getCachedView(R.id.recyclerViewListCoupon) as RecyclerView).visibility = View.VISIBLE

        (getCachedView(R.id.btnCancel) as AppCompatButton).setOnClickListener(CouponSubmitNClickListener(this, listener))
        (getCachedView(R.id.btnOk) as AppCompatButton).setOnClickListener(CouponSubmitOClickListener(this, listener))
        (getCachedView(R.id.btnClose) as AppCompatImageView).setOnClickListener(PanelDismissClickListener(this))
        (getCachedView(R.id.textInputEditSearchCoupon) as TextInputEditText).setOnEditorActionListener(SearchEditorActionListener(this, listener))
        (getCachedView(R.id.textInputEditSearchCoupon) as TextInputEditText).setOnFocusChangeListener(SearchFocusLostListener(this))
        (getCachedView(R.id.btnClearSearch) as AppCompatImageView).setOnClickListener(SearchResetClickListener(this))
    }

    /**
     * Writes the same three keys that onCreate reads back when savedInstanceState is not null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putSerializable("item", coupons as Serializable)
        outState.putString("tag", tagId)
    }

    /**
     * The adapter calls onCouponCollect with collect true for a coupon whose used value is not
     * "yes", and false when it is "yes". The same listener is also handed to the button and search
     * listeners built in onViewCreated.
     */
    interface CouponActionListener {
        fun onCouponCollect(position: Int, coupon1: CouponMyResponseModel, tag: String, collect: Boolean)
        fun onCouponCancel(tag:String)
        fun onCouponConfirm(tag:String)
        fun onCouponSearch(s:String)
    }

    // Looks up views by id once and keeps them for later calls
    fun findCachedViewById(viewId: Int): View? = getCachedView(viewId)

    /**
     * With allowStateLoss true, dismissAllowingStateLoss avoids the IllegalStateException that
     * dismiss() throws after the host's state has been saved. The result is Unit either way.
     */
    fun hideDialog(allowStateLoss: Boolean, fromOnDismiss: Boolean) = if (allowStateLoss) dismissAllowingStateLoss() else dismiss()

    /**
     * Checks the cache first, then searches the fragment's current view and caches a hit. A miss
     * is not cached, so an absent id is searched again on every call. For example, the first
     * lookup of btnOk runs findViewById and stores the result, and the second lookup returns it
     * from the map.
     */
    private fun getCachedView(viewId:Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        viewCache!![viewId]?.apply {
            return this
        }
        view?.apply {
            findViewById<View>(viewId)?.apply {
                viewCache!![viewId] = this
                return this
            }
        }
        return null
    }

    /**
     * Binds four row kinds: title, e-commerce, delivery and cps. It holds the selection and
     * click-lock state that the dialog's clearSelection resets.
     */
    class CouponAdapter(dialog: Dialog, private val listener: CouponActionListener?, private val tagId: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Replaced wholesale by setItems or showCoupons, each followed by a full rebind.
         */
        var items: List<CouponMyResponseModel> = ArrayList()
        /**
         * When true, used coupons show the "used" label. When false, they show "click to no use"
         * with a checked icon.
         */
        var showUsedState = false

        /**
         * The view types are the ones getItemViewType returns. Any type other than 1, 2 or 3
         * inflates the title row.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when(viewType) {
                1 -> {
                    ECommerceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_coupon_ecom, parent, false))
                }
                2 -> {
                    DeliveryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_coupon_delivery, parent, false))
                }
                3 -> {
                    CpsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_coupon_cps, parent, false))
                }
                else -> {
                    TitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_list_coupon_title, parent, false))
                }
            }
        }

        // Rows without a coupon id are section titles
        override fun getItemViewType(position: Int): Int {
            // A row with a non-empty id gets its type from the type field: "ecom" gives 1,
            // "delivery" gives 2, "cps" gives 3. A row with a non-empty id and any other type,
            // such as "limit" or "normal", also becomes a title row (0). For example, id "" with
            // type "cps" gives 0, and id "12" with type "cps" gives 3.
            return if(items[position].id.isNotEmpty()) {
                when (items[position].type) {
                    "ecom" -> {
                        1
                    }
                    "delivery" -> {
                        2
                    }
                    "cps" -> {
                        3
                    }
                    else -> {
                        0
                    }
                }
            } else {
                0
            }
        }

        /**
         * -1 means no row is selected. Set by a tap and reset only by clearSelection.
         */
        var selectedPosition = -1
        /**
         * Set by the first tap so that later taps are ignored until clearSelection releases it. It
         * is shared across all rows.
         */
        var clickLocked = false

        /**
         * Returns the same value as items.size, including 0 for an empty list.
         */
        override fun getItemCount(): Int {
            return if (items.isNotEmpty()) {
                items.size
            } else {
                0
            }
        }

        /**
         * Dispatches on the holder's view type, which getItemViewType computed from the same
         * position. The cast in each branch therefore matches the holder that onCreateViewHolder
         * built.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val coupon = items[position]
            when(holder.itemViewType) {
                1 -> {
                    (holder as ECommerceViewHolder).run {
                        val vhItemView = itemView
                        // If reading the image property throws, url keeps its initial value, and
                        // the loader falls back to its placeholder handling.
                        var url = ""
                        try {
                            url = coupon.couponImage
                        } catch (e: Exception) {

                        }
                        ImageLoader.instance.loadImageWithPlaceholder(vhItemView.context, url, R.drawable.place_holder_coupon_discount, vhItemView.findViewById(R.id.imgCouponECom))

                        val expireDate = coupon.datetimeExpires
                        // True whenever the expiry text is not blank. The label then shows only
                        // the text before the first space. For example, a date-time with a space
                        // at index 10 shows its first 10 characters, and a value with no space
                        // shows in full.
                        val isExpired = expireDate.trim().isNotEmpty()
                        if (isExpired) {
                            vhItemView.findViewById<AppCompatTextView>(R.id.tvExpireDateECom).run {
                                text = vhItemView.context.getString(R.string.text_coupon_valid_before) + " " + expireDate.split(" ")[0]
                            }
                        } else {
                            vhItemView.findViewById<AppCompatTextView>(R.id.tvExpireDateECom).run {
                                text = ""
                            }
                        }

                        val couponCode = coupon.couponName
                        vhItemView.findViewById<TextView>(R.id.tvCodeECom).text = couponCode

                        // A count that is missing or not numeric stays 0. The same goes for the
                        // limit below.
                        var usageCount = 0
                        try {
                            usageCount = coupon.usageCount.toInt()
                        } catch (e: Exception) {

                        }
                        var usageLimit = 0
                        try {
                            usageLimit = coupon.usageLimit.toInt()
                        } catch (e: Exception) {

                        }
                        // Only "limit" events show the remaining-rights line. For example, limit 5
                        // and count 2 show the "remain" text, then 3, then the unit. Limit 5 and
                        // count 5 show "out of rights". If both fail to parse, 0 >= 0 also gives
                        // "out of rights".
                        if (coupon.typeEventCoupon == "limit") {
                            if (usageCount >= usageLimit) {
                                vhItemView.findViewById<TextView>(R.id.tvPrivilege).run {
                                    visibility = View.VISIBLE
                                }
                                vhItemView.findViewById<AppCompatTextView>(R.id.tvPrivilege).run {
                                    text = vhItemView.context.getString(R.string.text_coupon_out_of_rights)
                                }
                            } else {
                                vhItemView.findViewById<TextView>(R.id.tvPrivilege).run {
                                    visibility = View.VISIBLE
                                }
                                vhItemView.findViewById<AppCompatTextView>(R.id.tvPrivilege).run {
                                    text = buildString {
                                        append(vhItemView.context.getString(R.string.text_coupon_limit_remain))
                                        append(' ')
                                        append(usageLimit - usageCount)
                                        append(' ')
                                        append(vhItemView.context.getString(R.string.text_coupon_limit_remain_unit))
                                    }
                                }
                            }
                        } else {
                            vhItemView.findViewById<TextView>(R.id.tvPrivilege).run {
                                visibility = View.GONE
                            }
                        }

                        // The amount is shown as it is, followed by a space and the price unit; it
                        // is not formatted.
                        val couponAmount = coupon.couponAmount
                        vhItemView.findViewById<AppCompatTextView>(R.id.tvDiscountECom).run {
                            text = buildString {
                                append(couponAmount)
                                append(' ')
                                append(vhItemView.context.getString(R.string.text_price_unit))
                            }
                        }

                        val couponDescription = coupon.shortDescription
                        vhItemView.findViewById<TextView>(R.id.tvDescriptionECom).text = couponDescription

                        // There are three cases. Used with showUsedState shows "used", and sets
                        // the checked icon only on the selected row. Used without showUsedState
                        // shows "click to no use" and a checked icon. Not used shows "click to
                        // use" and an unchecked icon.
                        val isCouponUsed = coupon.used == "yes"
                        if (isCouponUsed) {
                            if(showUsedState) {
                                vhItemView.findViewById<AppCompatButton>(R.id.btnCollectCouponECom).run {
                                    text = vhItemView.context.getString(R.string.text_coupon_used)
                                }

                                if (selectedPosition == position) {
                                    vhItemView.findViewById<AppCompatImageView>(R.id.imgCheckECom).run {
                                        setImageDrawable(vhItemView.context.getDrawable(R.drawable.ic_checkbox_oval_green_checked))
                                    }
                                }
                            } else {
                                vhItemView.findViewById<AppCompatButton>(R.id.btnCollectCouponECom).run {
                                    text = vhItemView.context.getString(R.string.text_coupon_click_to_no_use)
                                }
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgCheckECom).run {
                                    setImageDrawable(vhItemView.context.getDrawable(R.drawable.ic_checkbox_oval_green_checked))
                                }
                            }
                        } else {
                            vhItemView.findViewById<AppCompatButton>(R.id.btnCollectCouponECom).run {
                                text = vhItemView.context.getString(R.string.text_coupon_click_to_use)
                            }
                            vhItemView.findViewById<AppCompatImageView>(R.id.imgCheckECom).run {
                                setImageDrawable(vhItemView.context.getDrawable(R.drawable.ic_checkbox_oval_green_uncheck))
                            }
                        }

                        // The selected row shows its progress overlay until clearSelection rebinds
                        // with -1.
                        if (selectedPosition == position) {
                            vhItemView.findViewById<FrameLayout>(R.id.containerProgressECom).visibility = View.VISIBLE
                        } else {
                            vhItemView.findViewById<FrameLayout>(R.id.containerProgressECom).visibility = View.GONE
                        }

                        // The first tap locks all rows, selects this one and rebinds it to show
                        // the overlay, then reports it. position is the one captured at bind time.
                        // collect is true only for a coupon not marked "yes".
                        vhItemView.setOnClickListener {
                            if (!clickLocked) {
                                clickLocked = true
                                selectedPosition = position
                                notifyItemChanged(position)

                                val collect = coupon.used != "yes"
                                listener?.apply {
                                    onCouponCollect(position, coupon, tagId, collect)
                                }
                            }
                        }

                        // The button repeats the row tap exactly, so either one triggers the
                        // single locked request.
                        vhItemView.findViewById<AppCompatButton>(R.id.btnCollectCouponECom).run {
                            setOnClickListener {
                                if (!clickLocked) {
                                    clickLocked = true
                                    selectedPosition = position
                                    notifyItemChanged(position)

                                    val collect = coupon.used != "yes"
                                    listener?.apply {
                                        onCouponCollect(position, coupon, tagId, collect)
                                    }
                                }
                            }
                        }
                    }
                }
                // Binds the same way as the e-commerce row, minus the usage-limit line and the
                // amount.
                2 -> {
                    (holder as DeliveryViewHolder).run {
                        val vhItemView = itemView
                        var url = ""
                        try {
                            url = coupon.couponImage
                        } catch (e: Exception) {

                        }
                        ImageLoader.instance.loadImageWithPlaceholder(vhItemView.context, url, R.drawable.place_holder_coupon_delivery, vhItemView.findViewById(R.id.imgCouponDelivery))

                        // Same expiry rule as the e-commerce row: only the text before the first
                        // space is shown.
                        val expireDate = coupon.datetimeExpires
                        val isExpired = expireDate.trim().isNotEmpty()
                        if (isExpired) {
                            vhItemView.findViewById<AppCompatTextView>(R.id.tvExpireDateDelivery).run {
                                text = vhItemView.context.getString(R.string.text_coupon_valid_before) + " " + expireDate.split(" ")[0]
                            }
                        } else {
                            vhItemView.findViewById<AppCompatTextView>(R.id.tvExpireDateDelivery).run {
                                text = ""
                            }
                        }

                        val couponCode = coupon.couponName
                        vhItemView.findViewById<TextView>(R.id.tvCodeDelivery).text = couponCode

                        val couponDescription = coupon.shortDescription
                        vhItemView.findViewById<TextView>(R.id.tvDescriptionDelivery).text = couponDescription

                        // Same three used-state cases as the e-commerce row, applied to the
                        // delivery views.
                        val isCouponUsed = coupon.used == "yes"
                        if (isCouponUsed) {
                            if(showUsedState) {
                                vhItemView.findViewById<AppCompatButton>(R.id.btnCollectCouponDelivery).run {
                                    text = vhItemView.context.getString(R.string.text_coupon_used)
                                }

                                if (selectedPosition == position) {
                                    vhItemView.findViewById<AppCompatImageView>(R.id.imgCheckDelivery).run {
                                        setImageDrawable(vhItemView.context.getDrawable(R.drawable.ic_checkbox_oval_green_checked))
                                    }
                                }
                            } else {
                                vhItemView.findViewById<AppCompatButton>(R.id.btnCollectCouponDelivery).run {
                                    text = vhItemView.context.getString(R.string.text_coupon_click_to_no_use)
                                }
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgCheckDelivery).run {
                                    setImageDrawable(vhItemView.context.getDrawable(R.drawable.ic_checkbox_oval_green_checked))
                                }
                            }
                        } else {
                            vhItemView.findViewById<AppCompatButton>(R.id.btnCollectCouponDelivery).run {
                                text = vhItemView.context.getString(R.string.text_coupon_click_to_use)
                            }
                            vhItemView.findViewById<AppCompatImageView>(R.id.imgCheckDelivery).run {
                                setImageDrawable(vhItemView.context.getDrawable(R.drawable.ic_checkbox_oval_green_uncheck))
                            }
                        }

                        // The overlay follows selectedPosition, as in the other coupon rows.
                        if (selectedPosition == position) {
                            vhItemView.findViewById<FrameLayout>(R.id.containerProgressDelivery).visibility = View.VISIBLE
                        } else {
                            vhItemView.findViewById<FrameLayout>(R.id.containerProgressDelivery).visibility = View.GONE
                        }

                        // Shares the same clickLocked and selectedPosition as every other row.
                        vhItemView.setOnClickListener {
                            if (!clickLocked) {
                                clickLocked = true
                                selectedPosition = position
                                notifyItemChanged(position)

                                val collect = coupon.used != "yes"
                                listener?.apply {
                                    onCouponCollect(position, coupon, tagId, collect)
                                }
                            }
                        }

                        // Repeats the row tap, as in the e-commerce row.
                        vhItemView.findViewById<AppCompatButton>(R.id.btnCollectCouponDelivery).run {
                            setOnClickListener {
                                if (!clickLocked) {
                                    clickLocked = true
                                    selectedPosition = position
                                    notifyItemChanged(position)

                                    val collect = coupon.used != "yes"
                                    listener?.apply {
                                        onCouponCollect(position, coupon, tagId, collect)
                                    }
                                }
                            }
                        }
                    }
                }
                // Binds like the e-commerce row but with no code text and no usage-limit line.
                3 -> {
                    (holder as CpsViewHolder).run {
                        val vhItemView = itemView
                        var url = ""
                        try {
                            url = coupon.couponImage
                        } catch (e: Exception) {
                        }
                        ImageLoader.instance.loadImageWithPlaceholder(vhItemView.context, url, R.drawable.place_holder_coupon_discount, vhItemView.findViewById(R.id.imgCouponCPS))

                        // Same expiry rule: only the text before the first space is shown.
                        val expireDate = coupon.datetimeExpires
                        val isExpired = expireDate.trim().isNotEmpty()
                        if (isExpired) {
                            vhItemView.findViewById<AppCompatTextView>(R.id.tvExpireDateCPS).run {
                                text = vhItemView.context.getString(R.string.text_coupon_valid_before) + " " + expireDate.split(" ")[0]
                            }
                        } else {
                            vhItemView.findViewById<AppCompatTextView>(R.id.tvExpireDateCPS).run {
                                text = ""
                            }
                        }

                        val couponAmount = coupon.couponAmount
                        vhItemView.findViewById<AppCompatTextView>(R.id.tvDiscountCPS).run {
                            text = buildString {
                                append(couponAmount)
                                append(' ')
                                append(vhItemView.context.getString(R.string.text_price_unit))
                            }
                        }

                        val couponDescription = coupon.shortDescription
                        vhItemView.findViewById<TextView>(R.id.tvDescriptionCPS).text = couponDescription

                        // Same three used-state cases, applied to the cps views.
                        val isCouponUsed = coupon.used == "yes"
                        if (isCouponUsed) {
                            if(showUsedState) {
                                vhItemView.findViewById<AppCompatButton>(R.id.btnCollectCouponCPS).run {
                                    text = vhItemView.context.getString(R.string.text_coupon_used)
                                }

                                if (selectedPosition == position) {
                                    vhItemView.findViewById<AppCompatImageView>(R.id.imgCheckCPS).run {
                                        setImageDrawable(vhItemView.context.getDrawable(R.drawable.ic_checkbox_oval_green_checked))
                                    }
                                }
                            } else {
                                vhItemView.findViewById<AppCompatButton>(R.id.btnCollectCouponCPS).run {
                                    text = vhItemView.context.getString(R.string.text_coupon_click_to_no_use)
                                }
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgCheckCPS).run {
                                    setImageDrawable(vhItemView.context.getDrawable(R.drawable.ic_checkbox_oval_green_checked))
                                }
                            }
                        } else {
                            vhItemView.findViewById<AppCompatButton>(R.id.btnCollectCouponCPS).run {
                                text = vhItemView.context.getString(R.string.text_coupon_click_to_use)
                            }
                            vhItemView.findViewById<AppCompatImageView>(R.id.imgCheckCPS).run {
                                setImageDrawable(vhItemView.context.getDrawable(R.drawable.ic_checkbox_oval_green_uncheck))
                            }
                        }

                        // The overlay is shown only on the selected row.
                        if (selectedPosition == position) {
                            vhItemView.findViewById<FrameLayout>(R.id.containerProgressCPS).visibility = View.VISIBLE
                        } else {
                            vhItemView.findViewById<FrameLayout>(R.id.containerProgressCPS).visibility = View.GONE
                        }

                        // Tap handling identical to the other coupon rows, sharing one lock.
                        vhItemView.setOnClickListener {
                            if (!clickLocked) {
                                clickLocked = true
                                selectedPosition = position
                                notifyItemChanged(position)

                                val collect = coupon.used != "yes"
                                listener?.apply {
                                    onCouponCollect(position, coupon, tagId, collect)
                                }
                            }
                        }

                        // Repeats the row tap.
                        vhItemView.findViewById<AppCompatButton>(R.id.btnCollectCouponCPS).run {
                            setOnClickListener {
                                if (!clickLocked) {
                                    clickLocked = true
                                    selectedPosition = position
                                    notifyItemChanged(position)

                                    val collect = coupon.used != "yes"
                                    listener?.apply {
                                        onCouponCollect(position, coupon, tagId, collect)
                                    }
                                }
                            }
                        }
                    }
                }
                // Title rows pick an icon and a label from the type field. Because getItemViewType
                // maps unknown types here, coupon rows with such types are bound as titles too.
                0 -> {
                    (holder as TitleViewHolder).run {
                        val vhItemView = itemView
                        // items[position] is the same element as coupon above.
                        val couponType = items[position].type
                        couponType.apply {
                            val typeName:String
                            // Four types are recognised: "limit", "delivery", "normal" and "cps".
                            if (this == "limit") {
                                vhItemView.findViewById<ImageView>(R.id.imgCouponType).run {
                                    setImageDrawable(vhItemView.context.getDrawable(R.drawable.ic_coupon_cash))
                                }
                                typeName = vhItemView.context.getString(R.string.text_coupon_type_limit)
                            } else if (this == "delivery") {
                                vhItemView.findViewById<ImageView>(R.id.imgCouponType).run {
                                    setImageDrawable(vhItemView.context.getDrawable(R.drawable.ic_coupon_free_delivery))
                                }
                                typeName = vhItemView.context.getString(R.string.text_coupon_type_delivery)
                            } else if (this == "normal") {
                                vhItemView.findViewById<ImageView>(R.id.imgCouponType).run {
                                    setImageDrawable(vhItemView.context.getDrawable(R.drawable.ic_coupon_choose))
                                }
                                typeName = vhItemView.context.getString(R.string.text_coupon_type_discount)
                            } else if (this == "cps") {
                                vhItemView.findViewById<ImageView>(R.id.imgCouponType).run {
                                    setImageDrawable(vhItemView.context.getDrawable(R.drawable.ic_coupon_rebate))
                                }
                                typeName = vhItemView.context.getString(R.string.text_coupon_type_cps)
                            } else {
                                // For any other type, this returns from onBindViewHolder and
                                // leaves the row's icon and label as they were last bound.
                                return
                            }
                            // Reached only when one of the four branches assigned typeName.
                            typeName.apply {
                                vhItemView.findViewById<AppCompatTextView>(R.id.tvCouponType).run {
                                    text = typeName
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * These holders add no fields; every bind looks up the child views by id.
         */
        class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view)

        class CpsViewHolder(view: View) : RecyclerView.ViewHolder(view)

        class DeliveryViewHolder(view: View) : RecyclerView.ViewHolder(view)

        class ECommerceViewHolder(view: View) : RecyclerView.ViewHolder(view)

        /**
         * Replaces the list and the style flag together, then rebinds every row. The selection and
         * the lock are left unchanged.
         */
        fun setItems(data: List<CouponMyResponseModel>, showUsedState: Boolean) {
            items = data
            this.showUsedState = showUsedState
            notifyDataSetChanged()
        }
    }
}
