/*
 * Shows a mixed list of coupons in a RecyclerView, drawing title rows and four kinds of coupon
 * card (limited e-commerce, delivery, plain e-commerce and CPS) from one list of
 * CouponAllResponseModel. setItems replaces the list and asks for a full redraw. For each row,
 * getItemViewType turns the item's id, type and typeEventCoupon into a code from 0 to 4.
 * onCreateViewHolder inflates the layout for that code, and onBindViewHolder fills the card and
 * sends row and collect-button taps to the optional CouponsListener. The three methods must use
 * the same codes, because binding casts the holder to the class that onCreateViewHolder made for
 * that code.
 */
package app.coupon

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.coupon5.CouponsView
import app.model3.CouponAllResponseModel
import app.promo.LanguageImagesKt
import com.priravio.cpfreshmart.R
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_coupon_cps.view.*
import kotlinx.android.synthetic.main.item_coupon_delivery.view.*
import kotlinx.android.synthetic.main.item_coupon_ecom.view.*
import kotlinx.android.synthetic.main.item_dialog_list_coupon_title.view.*
import app.request.e_2

class CouponAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the rows in display order; it starts as an empty list, so the adapter shows nothing
     * until setItems is called.
     */
    private var items: List<CouponAllResponseModel> = ArrayList()
    /**
     * Every callback is called with ?., so a null listener means taps on rows and buttons do
     * nothing.
     */
    private val listener: CouponsView.CouponsListener?

    constructor(listener: CouponsView.CouponsListener?) {
        this.listener = listener
    }

    /**
     * Keeps the given list object as it is and calls notifyDataSetChanged, so RecyclerView rebinds
     * every visible row; no per-item change is reported.
     */
    fun setItems(items: List<CouponAllResponseModel>) {
        this.items = items
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // An empty list gives 0, which is also its size, so this always returns items.size.
        return if (this.items.isNotEmpty()) items.size else 0
    }

    /**
     * The codes come from getItemViewType: 0 title, 1 limited e-commerce, 2 delivery, 3 plain
     * e-commerce, 4 CPS, and any other code falls back to a title row. Codes 1 and 3 inflate the
     * same item_coupon_ecom layout but use different holder classes, so recycled views are kept in
     * separate pools.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> TitleViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_dialog_list_coupon_title, parent, false
                )
            )

            1 -> EcomLimitViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_coupon_ecom, parent, false
                )
            )

            2 -> DeliveryViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_coupon_delivery, parent, false
                )
            )

            3 -> EcomViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_coupon_ecom, parent, false
                )
            )

            4 -> CpsViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_coupon_cps, parent, false
                )
            )

            else -> TitleViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_dialog_list_coupon_title, parent, false
                )
            )
        }
    }

    /**
     * Branches on the holder's view type rather than on the item, so each cast below matches the
     * class that onCreateViewHolder built for that code.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Taken from the same list that getItemViewType read, so after setItems both see the same
        // item at this position.
        val data = items[position]
        when (holder.itemViewType) {
            0 -> {
                val vh_item = holder as TitleViewHolder
                val view = vh_item.itemView
                // Picks the header icon and label from data.type. Any other type matches no
                // branch, so no setter runs and the row keeps the icon and text already in the
                // reused view.
                when (data.type) {
                    "normal" -> {
                        view.imgCouponType.setImageDrawable(
                            view.context.getDrawable(R.drawable.ic_coupon_choose)
                        )
                        view.tvCouponType.setText(
                            view.context.getString(R.string.text_coupon_type_discount)
                        )
                    }
                    "cps" -> {
                        view.imgCouponType.setImageDrawable(
                            view.context.getDrawable(R.drawable.icon_coupon_voucher)
                        )
                        view.tvCouponType.setText(
                            view.context.getString(R.string.text_coupon_type_cps)
                        )
                    }
                    "delivery" -> {
                        view.imgCouponType.setImageDrawable(
                            view.context.getDrawable(R.drawable.ic_coupon_delivery)
                        )
                        view.tvCouponType.setText(
                            view.context.getString(R.string.text_coupon_type_delivery)
                        )
                    }
                    "limit" -> {
                        view.imgCouponType.setImageDrawable(
                            view.context.getDrawable(R.drawable.ic_coupon_limit)
                        )
                        view.tvCouponType.setText(
                            view.context.getString(R.string.text_coupon_type_limit)
                        )
                    }
                }
            }
            1 -> {
                val vh_item = holder as EcomLimitViewHolder
                val view = vh_item.itemView
                // Both LanguageImagesKt helpers get the whole item view before the badges are
                // shown or hidden further down.
                LanguageImagesKt.setEcomImage(view)
                LanguageImagesKt.setRanOutEcomImage(view)
                // If reading couponImage throws, the value falls back to an empty string, which
                // takes the placeholder path below.
                var image_url = try {
                    data.couponImage
                } catch (e: Exception) { "" }
                val activity = view.context
                // Only a Context that is an Activity is checked; if the activity is finishing or
                // destroyed the image load is skipped, because Glide refuses to start a load for a
                // destroyed activity. Any other kind of Context always loads.
                val isDestroyed = activity is Activity && (activity.isFinishing || activity.isDestroyed)
                if (!isDestroyed) {
                    // A null or empty URL loads the discount placeholder drawable as the image
                    // itself; otherwise the URL is loaded and the same drawable is shown while it
                    // loads.
                    val requestOptions = if (image_url == null || image_url.isEmpty()) {
                        Glide.with(activity).load(R.drawable.place_holder_coupon_discount).apply(e_2().d()).placeholder(R.drawable.place_holder_coupon_discount)
                    } else {
                        Glide.with(activity).load(image_url).apply(e_2().d()).placeholder(R.drawable.place_holder_coupon_discount)
                    }
                    requestOptions.into(view.imgCouponECom)
                }
                // A blank dateExpires gives empty text. Otherwise only the part before the first
                // space is kept, so a value such as "A B" is shown as the valid-before label
                // followed by "A".
                val countdown = if (data.dateExpires.trim().isNotEmpty()) {
                    "${view.context.getString(R.string.text_coupon_valid_before)} ${data.dateExpires.split(" ")[0]}"
                } else ""
                view.tvExpireDateECom.setText(countdown)
                view.tvCodeECom.setText(data.couponName)
                // usageCount and usageLimit are strings; text that does not parse throws
                // NumberFormatException, which is caught here, and the count stays 0.
                var use_limit = 0
                try {
                    use_limit = data.usageCount.toInt()
                } catch (e: Exception) { }
                var limit = 0
                try {
                    limit = data.usageLimit.toInt()
                } catch (e: Exception) { }
                // For example, usageLimit "5" and usageCount "3" give remain 2. If neither string
                // parses, both values are 0, and the check use_limit >= limit below marks the
                // coupon as out of rights.
                val remain = limit-use_limit
                // Set when the usage limit is used up; keeps the collect button from adding the coupon
                var outOfRights = false
                // Both texts hold the remain count. They differ only in the unit string: nameNoS
                // uses the no_s unit and is shown when remain is 1, and nameNoS_show_exp is shown
                // when remain is larger.
                var nameNoS = "${view.context.getString(R.string.text_coupon_limit_remain)} $remain ${view.context.getString(R.string.text_coupon_limit_remain_unit_no_s)}"
                val nameNoS_show_exp = "${view.context.getString(R.string.text_coupon_limit_remain)} $remain ${view.context.getString(R.string.text_coupon_limit_remain_unit)}"
                // This branch matches only the exact string "yes"; any other value, null included,
                // takes the not-expired path at the bottom.
                if (data.expired == "yes") {
                    // Only "limit" shows the privilege line. An "event" coupon also reaches view
                    // type 1, but here it takes the else branch like other coupon types.
                    if (data.typeEventCoupon == "limit") {
                        view.tvPrivilege.visibility = View.VISIBLE
                        // When use_limit equals or passes limit, the row is out of rights: both
                        // badges are hidden, the out-of-rights text is shown and outOfRights
                        // blocks the collect button. For example, limit 5 with 5 uses.
                        if (use_limit >= limit) {
                            outOfRights = true
                            // typeShow selects which of the expired / ran-out badges is shown
                            val typeShow = "hide_exp_and_ranout"
                            // show_exp shows only the expired badge, show_ranout shows only the
                            // ran-out badge, and hide_exp_and_ranout hides both. With typeShow set
                            // to hide_exp_and_ranout just above, the last case runs.
                            if (typeShow == "show_exp") {
                                view.imgExpECom.visibility = View.VISIBLE
                                view.imgRanOutECom.visibility = View.GONE
                            } else if (typeShow == "show_ranout") {
                                view.imgExpECom.visibility = View.GONE
                                view.imgRanOutECom.visibility = View.VISIBLE
                            } else if (typeShow == "hide_exp_and_ranout") {
                                view.imgExpECom.visibility = View.GONE
                                view.imgRanOutECom.visibility = View.GONE
                            }
                            view.tvPrivilege.setText(view.context.getString(R.string.text_coupon_out_of_rights))
                        } else {
                            val typeShow = "show_exp"
                            if (typeShow == "show_exp") {
                                view.imgExpECom.visibility = View.VISIBLE
                                view.imgRanOutECom.visibility = View.GONE
                            } else if (typeShow == "show_ranout") {
                                view.imgExpECom.visibility = View.GONE
                                view.imgRanOutECom.visibility = View.VISIBLE
                            } else if (typeShow == "hide_exp_and_ranout") {
                                view.imgExpECom.visibility = View.GONE
                                view.imgRanOutECom.visibility = View.GONE
                            }
                            // This branch runs only when use_limit is below limit, so remain is at
                            // least 1 and this test is true only when remain is exactly 1. For
                            // example, limit 5 and 4 uses give nameNoS, and 2 uses give
                            // nameNoS_show_exp.
                            if (remain<=1) {
                                view.tvPrivilege.setText(nameNoS)
                            } else {
                                view.tvPrivilege.setText(nameNoS_show_exp)
                            }
                        }
                    } else {
                        // Expired coupons that are not "limit" (including "event") show the
                        // expired badge and hide the privilege line.
                        val typeShow = "show_exp"
                        if (typeShow == "show_exp") {
                            view.imgExpECom.visibility = View.VISIBLE
                            view.imgRanOutECom.visibility = View.GONE
                        } else if (typeShow == "show_ranout") {
                            view.imgExpECom.visibility = View.GONE
                            view.imgRanOutECom.visibility = View.VISIBLE
                        } else if (typeShow == "hide_exp_and_ranout") {
                            view.imgExpECom.visibility = View.GONE
                            view.imgRanOutECom.visibility = View.GONE
                        }
                        view.tvPrivilege.visibility = View.GONE
                    }
                } else {
                    // A coupon that is not expired hides both badges, and a "limit" coupon still
                    // shows how many uses remain or that it is out of rights.
                    val typeShow = "hide_exp_and_ranout"
                    if (typeShow == "show_exp") {
                        view.imgExpECom.visibility = View.VISIBLE
                        view.imgRanOutECom.visibility = View.GONE
                    } else if (typeShow == "show_ranout") {
                        view.imgExpECom.visibility = View.GONE
                        view.imgRanOutECom.visibility = View.VISIBLE
                    } else if (typeShow == "hide_exp_and_ranout") {
                        view.imgExpECom.visibility = View.GONE
                        view.imgRanOutECom.visibility = View.GONE
                    }
                    if (data.typeEventCoupon == "limit") {
                        view.tvPrivilege.visibility = View.VISIBLE
                        if (use_limit >= limit) {
                            outOfRights = true
                            view.tvPrivilege.setText(view.context.getString(R.string.text_coupon_out_of_rights))
                        } else {
                            if (remain<=1) {
                                view.tvPrivilege.setText(nameNoS)
                            } else {
                                view.tvPrivilege.setText(nameNoS_show_exp)
                            }
                        }
                    } else {
                        view.tvPrivilege.visibility = View.GONE
                    }
                }
                // couponAmount is placed in the text as it is, followed by the price unit string.
                view.tvDiscountECom.setText("${data.couponAmount} ${view.context.getString(R.string.text_price_unit)}")
                view.tvDescriptionECom.setText(data.shortDescription)
                // A kept coupon shows the gray saved state even if it is also out of rights,
                // because this check comes first. Only coupons that are neither kept nor out of
                // rights get the green store button.
                if (data.keepCoupon == "yes") {
                    view.btnCollectCouponECom.background = view.context.getDrawable(R.drawable.bg_btn_coupon_gray_radius36)
                    view.btnCollectCouponECom.setText(view.context.getString(R.string.text_coupon_saved_coupon))
                } else if (outOfRights) {
                    view.btnCollectCouponECom.background = view.context.getDrawable(R.drawable.bg_btn_coupon_gray_radius36)
                    view.btnCollectCouponECom.setText(view.context.getString(R.string.text_coupon_out_of_rights))
                } else {
                    view.btnCollectCouponECom.background = view.context.getDrawable(R.drawable.bg_btn_green_radius36)
                    view.btnCollectCouponECom.setText(view.context.getString(R.string.text_coupon_store_coupon))
                }
                // The listener gets the position and item captured when this row was bound.
                view.setOnClickListener {
                    listener?.onCouponRemoved(position,data)
                }
                view.btnCollectCouponECom.setOnClickListener {
                    log(CouponAdapter::class.simpleName!!, "CouponLimit onListCollectClick")
                    // onCouponAdded runs only for keepCoupon "no", null or empty, and only when
                    // outOfRights is false. Any other keepCoupon value shows the green button, but
                    // tapping it does nothing.
                    if (data.keepCoupon == "no" || data.keepCoupon.isNullOrEmpty()) {
                        if (!outOfRights) {
                            listener?.onCouponAdded(position,data)
                        }
                    }
                }
            }
            2 -> {
                val vh_item = holder as DeliveryViewHolder
                val view = vh_item.itemView
                // Reads the app language from private shared preferences to choose the expired
                // badge image for this card.
                val prefs = view.context.getSharedPreferences("cpfreshmartlanguage", Context.MODE_PRIVATE)
                // getString returns "th" when the key is missing. A non-string value stored under
                // the key throws ClassCastException, which is caught here and gives an empty
                // string.
                val lang = try {
                    prefs.getString("language","th")!!
                } catch (e: Exception) { "" }
                // Only "th" and "en" set a drawable id; any other language leaves res_img_exp at 0
                // before getDrawable is called.
                var res_img_exp = 0
                if (lang=="th") {
                    res_img_exp = R.drawable.img_exp_th
                } else if (lang=="en") {
                    res_img_exp = R.drawable.img_exp_en
                }
                view.imgExpDelivery.setImageDrawable(view.context.getDrawable(res_img_exp))
                var image_url = try {
                    data.couponImage
                } catch (e: Exception) { "" }
                val activity = view.context
                val isDestroyed = activity is Activity && (activity.isFinishing || activity.isDestroyed)
                if (!isDestroyed) {
                    // Same loading rule as the e-commerce card, using the delivery placeholder
                    // drawable.
                    val requestOptions = if (image_url == null || image_url.isEmpty()) {
                        Glide.with(activity).load(R.drawable.place_holder_coupon_delivery).apply(e_2().d()).placeholder(R.drawable.place_holder_coupon_delivery)
                    } else {
                        Glide.with(activity).load(image_url).apply(e_2().d()).placeholder(R.drawable.place_holder_coupon_delivery)
                    }
                    requestOptions.into(view.imgCouponDelivery)
                }
                val countdown = if (data.dateExpires.trim().isNotEmpty()) {
                    "${view.context.getString(R.string.text_coupon_valid_before)} ${data.dateExpires.split(" ")[0]}"
                } else ""
                view.tvExpireDateDelivery.setText(countdown)
                view.tvCodeDelivery.setText(data.couponName)
                // Delivery cards have no usage limit, so the expired flag alone decides whether
                // the badge is visible.
                if (data.expired == "yes") {
                    view.imgExpDelivery.visibility = View.VISIBLE
                } else {
                    view.imgExpDelivery.visibility = View.GONE
                }
                view.tvDescriptionDelivery.setText(data.shortDescription)
                if (data.keepCoupon == "yes") {
                    view.btnCollectCouponDelivery.background = view.context.getDrawable(R.drawable.bg_btn_coupon_gray_radius36)
                    view.btnCollectCouponDelivery.setText(view.context.getString(R.string.text_coupon_saved_coupon))
                } else {
                    view.btnCollectCouponDelivery.background = view.context.getDrawable(R.drawable.bg_btn_green_radius36)
                    view.btnCollectCouponDelivery.setText(view.context.getString(R.string.text_coupon_store_coupon))
                }

                view.setOnClickListener {
                    listener?.onCouponRemoved(position,data)
                }
                view.btnCollectCouponDelivery.setOnClickListener {
                    log(CouponAdapter::class.simpleName!!, "CouponDelivery onListCollectClick")
                    // Delivery cards have no out-of-rights state, so only keepCoupon controls the
                    // call to onCouponAdded.
                    if (data.keepCoupon == "no" || data.keepCoupon.isNullOrEmpty()) {
                        listener?.onCouponAdded(position,data)
                    }
                }
            }
            // getItemViewType sends only ecom items whose typeEventCoupon is neither "limit" nor
            // "event" to this branch. An expired row therefore shows the expired badge and hides
            // tvPrivilege, and a current row hides both badges and tvPrivilege.
            3 -> {
                val vh_item = holder as EcomViewHolder
                val view = vh_item.itemView
                LanguageImagesKt.setEcomImage(view)
                LanguageImagesKt.setRanOutEcomImage(view)
                var image_url = try {
                    data.couponImage
                } catch (e: Exception) { "" }
                val activity = view.context
                val isDestroyed = activity is Activity && (activity.isFinishing || activity.isDestroyed)
                if (!isDestroyed) {
                    val requestOptions = if (image_url == null || image_url.isEmpty()) {
                        Glide.with(activity).load(R.drawable.place_holder_coupon_discount).apply(e_2().d()).placeholder(R.drawable.place_holder_coupon_discount)
                    } else {
                        Glide.with(activity).load(image_url).apply(e_2().d()).placeholder(R.drawable.place_holder_coupon_discount)
                    }
                    requestOptions.into(view.imgCouponECom)
                }
                val countdown = if (data.dateExpires.trim().isNotEmpty()) {
                    "${view.context.getString(R.string.text_coupon_valid_before)} ${data.dateExpires.split(" ")[0]}"
                } else ""
                view.tvExpireDateECom.setText(countdown)
                view.tvCodeECom.setText(data.couponName)
                view.tvDiscountECom.setText("${data.couponAmount} ${view.context.getString(R.string.text_price_unit)}")
                view.tvDescriptionECom.setText(data.shortDescription)
                // Here the button state comes only from keepCoupon; it is set before the usage
                // counts are read, and those counts do not change it.
                if (data.keepCoupon == "yes") {
                    view.btnCollectCouponECom.background = view.context.getDrawable(R.drawable.bg_btn_coupon_gray_radius36)
                    view.btnCollectCouponECom.setText(view.context.getString(R.string.text_coupon_saved_coupon))
                } else {
                    view.btnCollectCouponECom.background = view.context.getDrawable(R.drawable.bg_btn_green_radius36)
                    view.btnCollectCouponECom.setText(view.context.getString(R.string.text_coupon_store_coupon))
                }
                // The same parsing as in view type 1: text that is not a number counts as 0 uses
                // or a limit of 0.
                var use_limit = 0
                try {
                    use_limit = data.usageCount.toInt()
                } catch (e: Exception) { }
                var limit = 0
                try {
                    limit = data.usageLimit.toInt()
                } catch (e: Exception) { }
                val remain = limit-use_limit
                var nameNoS = "${view.context.getString(R.string.text_coupon_limit_remain)} $remain ${view.context.getString(R.string.text_coupon_limit_remain_unit_no_s)}"
                val nameNoS_show_exp = "${view.context.getString(R.string.text_coupon_limit_remain)} $remain ${view.context.getString(R.string.text_coupon_limit_remain_unit)}"
                if (data.expired == "yes") {
                    if (data.typeEventCoupon == "limit") {
                        view.tvPrivilege.visibility = View.VISIBLE
                        if (use_limit >= limit) {
                            // typeShow selects which of the expired / ran-out badges is shown
                            val typeShow = "hide_exp_and_ranout"
                            if (typeShow == "show_exp") {
                                view.imgExpECom.visibility = View.VISIBLE
                                view.imgRanOutECom.visibility = View.GONE
                            } else if (typeShow == "show_ranout") {
                                view.imgExpECom.visibility = View.GONE
                                view.imgRanOutECom.visibility = View.VISIBLE
                            } else if (typeShow == "hide_exp_and_ranout") {
                                view.imgExpECom.visibility = View.GONE
                                view.imgRanOutECom.visibility = View.GONE
                            }
                            view.tvPrivilege.setText(view.context.getString(R.string.text_coupon_out_of_rights))
                        } else {
                            val typeShow = "show_exp"
                            if (typeShow == "show_exp") {
                                view.imgExpECom.visibility = View.VISIBLE
                                view.imgRanOutECom.visibility = View.GONE
                            } else if (typeShow == "show_ranout") {
                                view.imgExpECom.visibility = View.GONE
                                view.imgRanOutECom.visibility = View.VISIBLE
                            } else if (typeShow == "hide_exp_and_ranout") {
                                view.imgExpECom.visibility = View.GONE
                                view.imgRanOutECom.visibility = View.GONE
                            }
                            if (remain<=1) {
                                view.tvPrivilege.setText(nameNoS)
                            } else {
                                view.tvPrivilege.setText(nameNoS_show_exp)
                            }
                        }
                    } else {
                        val typeShow = "show_exp"
                        if (typeShow == "show_exp") {
                            view.imgExpECom.visibility = View.VISIBLE
                            view.imgRanOutECom.visibility = View.GONE
                        } else if (typeShow == "show_ranout") {
                            view.imgExpECom.visibility = View.GONE
                            view.imgRanOutECom.visibility = View.VISIBLE
                        } else if (typeShow == "hide_exp_and_ranout") {
                            view.imgExpECom.visibility = View.GONE
                            view.imgRanOutECom.visibility = View.GONE
                        }
                        view.tvPrivilege.visibility = View.GONE
                    }
                } else {
                    val typeShow = "hide_exp_and_ranout"
                    if (typeShow == "show_exp") {
                        view.imgExpECom.visibility = View.VISIBLE
                        view.imgRanOutECom.visibility = View.GONE
                    } else if (typeShow == "show_ranout") {
                        view.imgExpECom.visibility = View.GONE
                        view.imgRanOutECom.visibility = View.VISIBLE
                    } else if (typeShow == "hide_exp_and_ranout") {
                        view.imgExpECom.visibility = View.GONE
                        view.imgRanOutECom.visibility = View.GONE
                    }
                    if (data.typeEventCoupon == "limit") {
                        view.tvPrivilege.visibility = View.VISIBLE
                        // Unlike view type 1, this branch sets no out-of-rights flag, so the
                        // collect button below is not blocked here.
                        if (use_limit >= limit) {
                            view.tvPrivilege.setText(view.context.getString(R.string.text_coupon_out_of_rights))
                        } else {
                            if (remain<=1) {
                                view.tvPrivilege.setText(nameNoS)
                            } else {
                                view.tvPrivilege.setText(nameNoS_show_exp)
                            }
                        }
                    } else {
                        view.tvPrivilege.visibility = View.GONE
                    }
                }

                view.setOnClickListener {
                    listener?.onCouponRemoved(position,data)
                }
                view.btnCollectCouponECom.setOnClickListener {
                    log(CouponAdapter::class.simpleName!!, "CouponEcom onListCollectClick")
                    log(CouponAdapter::class.simpleName!!, "CouponEcom keepCoupon : ${data.keepCoupon}")
                    // The keepCoupon value is logged before the check, but log writes nothing.
                    if (data.keepCoupon == "no" || data.keepCoupon.isNullOrEmpty()) {
                        listener?.onCouponAdded(position,data)
                    }
                }
            }
            // CPS cards show the amount, description, expiry and expired badge; unlike the other
            // cards they do not show couponName.
            4 -> {
                val vh_item = holder as CpsViewHolder
                val view = vh_item.itemView
                // The language lookup works the same way as for delivery cards and chooses the
                // image for imgExpCPS.
                val prefs = view.context.getSharedPreferences("cpfreshmartlanguage", Context.MODE_PRIVATE)
                val lang = try {
                    prefs.getString("language","th")!!
                } catch (e: Exception) { "" }
                var res_img_exp = 0
                if (lang=="th") {
                    res_img_exp = R.drawable.img_exp_th
                } else if (lang=="en") {
                    res_img_exp = R.drawable.img_exp_en
                }
                view.imgExpCPS.setImageDrawable(view.context.getDrawable(res_img_exp))
                var image_url = try {
                    data.couponImage
                } catch (e: Exception) { "" }
                val activity = view.context
                val isDestroyed = activity is Activity && (activity.isFinishing || activity.isDestroyed)
                if (!isDestroyed) {
                    val requestOptions = if (image_url == null || image_url.isEmpty()) {
                        Glide.with(activity).load(R.drawable.place_holder_coupon_discount).apply(e_2().d()).placeholder(R.drawable.place_holder_coupon_discount)
                    } else {
                        Glide.with(activity).load(image_url).apply(e_2().d()).placeholder(R.drawable.place_holder_coupon_discount)
                    }
                    requestOptions.into(view.imgCouponCPS)
                }
                // Same valid-before text as the other cards, using only the part of dateExpires
                // before the first space.
                val not_empty_expired = data.dateExpires.trim().isNotEmpty()
                if (not_empty_expired) {
                    view.tvExpireDateCPS.setText("${view.context.getString(R.string.text_coupon_valid_before)} ${data.dateExpires.split(" ")[0]}")
                } else {
                    view.tvExpireDateCPS.setText("")
                }
                if (data.expired == "yes") {
                    view.imgExpCPS.visibility = View.VISIBLE
                } else {
                    view.imgExpCPS.visibility = View.GONE
                }
                view.tvDiscountCPS.setText("${data.couponAmount} ${view.context.getString(R.string.text_price_unit)}")
                view.tvDescriptionCPS.setText(data.shortDescription)
                // Button look depends only on keepCoupon: "yes" shows gray saved, and anything
                // else shows green store.
                if (data.keepCoupon == "yes") {
                    view.btnCollectCouponCPS.background = view.context.getDrawable(R.drawable.bg_btn_coupon_gray_radius36)
                    view.btnCollectCouponCPS.setText(view.context.getString(R.string.text_coupon_saved_coupon))
                } else {
                    view.btnCollectCouponCPS.background = view.context.getDrawable(R.drawable.bg_btn_green_radius36)
                    view.btnCollectCouponCPS.setText(view.context.getString(R.string.text_coupon_store_coupon))
                }
                view.setOnClickListener {
                    listener?.onCouponRemoved(position,data)
                }
                // Nothing is logged for this button; the same keepCoupon check decides whether
                // onCouponAdded is called.
                view.btnCollectCouponCPS.setOnClickListener {
                    if (data.keepCoupon == "no" || data.keepCoupon.isNullOrEmpty()) {
                        listener?.onCouponAdded(position,data)
                    }
                }
            }
        }
    }

    /**
     * An empty id always makes a title row (0). Otherwise ecom with typeEventCoupon "limit" or
     * "event" gives 1 and any other ecom gives 3, delivery gives 2 and cps gives 4. For example,
     * id "7" with type "ecom" and "event" gives 1, and id "" with type "cps" gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position].id.length>0) {
            if (items[position].type=="ecom") {
                if (items[position].typeEventCoupon=="limit" || items[position].typeEventCoupon=="event") return 1
                else return 3
            } else if (items[position].type=="delivery") {
                return 2
            } else if (items[position].type=="cps") {
                return 4
            }
        } else return 0
        // Reached for an item with a non-empty id whose type is none of ecom, delivery or cps; it
        // is shown as a title row.
        return 0
    }

    // Debug log hook; it writes nothing.
    private fun log(tag: String, log: String) {
    }

    /**
     * The holder classes only wrap the inflated row; the view type picks the class, and
     * onBindViewHolder relies on that class when it casts.
     */
    class TitleViewHolder(row: View) : RecyclerView.ViewHolder(row)
    class EcomLimitViewHolder(row: View) : RecyclerView.ViewHolder(row)
    class DeliveryViewHolder(row: View) : RecyclerView.ViewHolder(row)
    class EcomViewHolder(row: View) : RecyclerView.ViewHolder(row)
    class CpsViewHolder(row: View) : RecyclerView.ViewHolder(row)
}
