/*
 * Shows a user's coupons in a RecyclerView, drawing each CouponMyResponseModel as one of four row
 * kinds. updateCoupons swaps in the whole list and redraws, getItemViewType maps each coupon to a
 * row number, onCreateViewHolder inflates the matching layout and onBindViewHolder fills it from
 * the coupon at that position. Three kinds show the coupon image, an expiry line, badges and a
 * details button, while the fourth is a heading whose icon and label are picked by coupon type.
 * Taps on a coupon row or its button go to the optional CouponsListener with the row position and
 * the coupon.
 */
package app.coupon2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.model3.CouponMyResponseModel
import app.promo.LanguageImagesKt
import app.ui.coupons.CouponsScreen
import com.priravio.cpfreshmart.R
import kotlinx.android.synthetic.main.item_coupon_cps.view.*
import kotlinx.android.synthetic.main.item_coupon_delivery.view.*
import kotlinx.android.synthetic.main.item_coupon_ecom.view.*
import kotlinx.android.synthetic.main.item_dialog_list_coupon_title.view.*

internal class CouponAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Current rows in display order. updateCoupons replaces the whole list, and getItemViewType
    // and onBindViewHolder read it by index, so both must see the same list for a given layout
    // pass.
    private var coupons: List<CouponMyResponseModel> = ArrayList()
    // May be null, in which case taps on rows and buttons do nothing, because every use goes
    // through a safe call.
    private val couponListener: CouponsScreen.CouponsListener?

    constructor(couponListener: CouponsScreen.CouponsListener?) : super() {
        this.couponListener = couponListener
    }

    // Keeps a reference to the given list, not a copy, then calls notifyDataSetChanged so every
    // visible row is rebound, since no per-item difference is worked out.
    fun updateCoupons(data: List<CouponMyResponseModel>) {
        coupons = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // An empty list gives 0, so no rows are drawn and no other method here reads the list.
        return if (coupons.isNotEmpty()) coupons.size else 0
    }

    // 1 is ecom, 2 delivery, 3 cps and 0 a title row. A blank id always gives a title row
    // whatever its type, and any other type, such as "normal" or "limit", also falls to 0.
    // onCreateViewHolder and onBindViewHolder must use the same numbers.
    override fun getItemViewType(position: Int): Int {
        if (coupons[position].id.length > 0) {
            return when (coupons[position].type) {
                "ecom" -> 1
                "delivery" -> 2
                "cps" -> 3
                else -> 0
            }
        }
        return 0
    }

    // Inflates without attaching to parent, since RecyclerView adds the view itself. Any number
    // other than 1, 2 or 3 gets the title layout, which pairs with the 0 fallback in
    // getItemViewType.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_coupon_ecom, parent, false
                )
                return ECommerceViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_coupon_delivery, parent, false
                )
                return DeliveryViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_coupon_cps, parent, false
                )
                return CpsViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_dialog_list_coupon_title, parent, false
                )
                return TitleViewHolder(view)
            }
        }
    }

    // Reads the coupon at position and fills the views of the holder's kind. Each branch casts
    // holder to the class that onCreateViewHolder made for that same number. couponImage is shared
    // by the three coupon branches and set just before each image load.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val coupon = coupons[position]
        var couponImage = ""

        // Switches on the type stored in the holder when it was created rather than calling
        // getItemViewType again.
        when (holder.itemViewType) {
            1 -> {
                val vhItemView = (holder as ECommerceViewHolder).itemView

                LanguageImagesKt.setEcomImage(vhItemView)
                LanguageImagesKt.setRanOutEcomImage(vhItemView)

                try {
                    couponImage = coupon.couponImage
                } catch (ignored: Exception) {
                }
                // Loads into imgCouponECom with the discount placeholder, the same one the cps
                // branch uses, while delivery rows have their own.
                ImageLoader.instance.loadImageWithPlaceholder(
                    vhItemView.context,
                    couponImage,
                    R.drawable.place_holder_coupon_discount,
                    vhItemView.imgCouponECom
                )

                val expire_time = coupon.datetimeExpires
                // A value made only of spaces counts as no date, and the text is cleared so a
                // reused row shows no earlier coupon's date.
                val isExpireTime = expire_time.trim().length > 0
                if (isExpireTime) {
                    // Only the text before the first space is kept, so a date followed by a time
                    // loses the time. A value with no space is shown whole.
                    vhItemView.tvExpireDateECom.text =
                        vhItemView.context.getString(R.string.text_coupon_valid_before) + " " + coupon.datetimeExpires.split(
                            " "
                        )[0]
                } else {
                    vhItemView.tvExpireDateECom.text = ""
                }

                vhItemView.tvCodeECom.text = coupon.couponName

                // Both counts arrive as text. Any value that toInt rejects, such as an empty or
                // decimal string, counts as 0.
                val couponUsedCount = coupon.usageCount
                var couponUsedCountInt = 0
                try {
                    couponUsedCountInt = couponUsedCount.toInt()
                } catch (ignored: Exception) {
                }

                val couponRights = coupon.usageLimit
                var couponRightsInt = 0
                try {
                    couponRightsInt = couponRights.toInt()
                } catch (ignored: Exception) {
                }
                // Example: usageLimit "5" and usageCount "3" give 2 left and the plural unit,
                // while "5" and "4" give 1 and the unit without s. A limit that fails to parse is
                // 0, so any count of 0 or more reaches the out-of-rights text.
                val couponRemainRights = couponRightsInt - couponUsedCountInt

                // Badges and the privilege line depend on two flags: expired equal to "yes" and
                // typeEventCoupon equal to "limit". Any other value of expired, empty included,
                // takes the not-expired branch.
                if (coupon.expired == "yes") {
                    if (coupon.typeEventCoupon == "limit") { // hiển thị lượt cho phép+ lượt còn lại
                        vhItemView.tvPrivilege.visibility = View.VISIBLE
                        if (couponUsedCountInt >= couponRightsInt) {// het quyen
                            // The when subject is a fixed string, so only the show_ranout branch
                            // runs. An expired limit coupon with no uses left hides the expiry
                            // badge and shows the ran-out badge.
                            when ("show_ranout") {
                                "show_exp" -> {
                                    vhItemView.imgExpECom.visibility = View.VISIBLE
                                    vhItemView.imgRanOutECom.visibility = View.GONE
                                }
                                "show_ranout" -> {
                                    vhItemView.imgExpECom.visibility = View.GONE
                                    vhItemView.imgRanOutECom.visibility = View.VISIBLE
                                }
                                "hide_exp_and_ranout" -> {
                                    vhItemView.imgExpECom.visibility = View.GONE
                                    vhItemView.imgRanOutECom.visibility = View.GONE
                                }
                            }
                            vhItemView.tvPrivilege.text =
                                vhItemView.context.getString(R.string.text_coupon_out_of_rights)
                        } else {//con quyen
                            // The fixed subject picks show_exp, so an expired limit coupon with
                            // uses left shows the expiry badge and hides the ran-out badge.
                            when ("show_exp") {
                                "show_exp" -> {
                                    vhItemView.imgExpECom.visibility = View.VISIBLE
                                    vhItemView.imgRanOutECom.visibility = View.GONE
                                }
                                "show_ranout" -> {
                                    vhItemView.imgExpECom.visibility = View.GONE
                                    vhItemView.imgRanOutECom.visibility = View.VISIBLE
                                }
                                "hide_exp_and_ranout" -> {
                                    vhItemView.imgExpECom.visibility = View.GONE
                                    vhItemView.imgRanOutECom.visibility = View.GONE
                                }
                            }
                            // The text is label, space, count, space and unit. Here used is below
                            // the limit, so the count is at least 1. Exactly 1 picks the unit
                            // without s and anything higher picks the plural.
                            vhItemView.tvPrivilege.text =
                                vhItemView.context.getString(R.string.text_coupon_limit_remain) + " " + couponRemainRights + " " + vhItemView.context.getString(
                                    if (couponRemainRights > 1) R.string.text_coupon_limit_remain_unit else R.string.text_coupon_limit_remain_unit_no_s
                                )
                        }
                    } else {//type NORMAL, DELIVERY thi chi can hien:  HET HAN
                        // An expired coupon without the limit flag always shows only the expiry
                        // badge and hides the privilege line.
                        when ("show_exp") {
                            "show_exp" -> {
                                vhItemView.imgExpECom.visibility = View.VISIBLE
                                vhItemView.imgRanOutECom.visibility = View.GONE
                            }
                            "show_ranout" -> {
                                vhItemView.imgExpECom.visibility = View.GONE
                                vhItemView.imgRanOutECom.visibility = View.VISIBLE
                            }
                            "hide_exp_and_ranout" -> {
                                vhItemView.imgExpECom.visibility = View.GONE
                                vhItemView.imgRanOutECom.visibility = View.GONE
                            }
                        }
                        vhItemView.tvPrivilege.visibility = View.GONE
                    }
                } else {
                    // The fixed hide_exp_and_ranout subject always hides both badges for a coupon
                    // not marked expired, so a reused row drops badges left by an earlier expired
                    // coupon.
                    when ("hide_exp_and_ranout") {
                        "show_exp" -> {
                            vhItemView.imgExpECom.visibility = View.VISIBLE
                            vhItemView.imgRanOutECom.visibility = View.GONE
                        }
                        "show_ranout" -> {
                            vhItemView.imgExpECom.visibility = View.GONE
                            vhItemView.imgRanOutECom.visibility = View.VISIBLE
                        }
                        "hide_exp_and_ranout" -> {
                            vhItemView.imgExpECom.visibility = View.GONE
                            vhItemView.imgRanOutECom.visibility = View.GONE
                        }
                    }
                    // Same count text as in the expired case, but a used-up limit coupon that has
                    // not expired gets no badge.
                    if (coupon.typeEventCoupon == "limit") { // hiển thị lượt cho phép ,
                        vhItemView.tvPrivilege.visibility = View.VISIBLE

                        if (couponUsedCountInt >= couponRightsInt) {// het quyen
                            vhItemView.tvPrivilege.text =
                                vhItemView.context.getString(R.string.text_coupon_out_of_rights)
                        } else {//con quyen
                            vhItemView.tvPrivilege.text =
                                vhItemView.context.getString(R.string.text_coupon_limit_remain) + " " + couponRemainRights + " " + vhItemView.context.getString(
                                    if (couponRemainRights > 1) R.string.text_coupon_limit_remain_unit else R.string.text_coupon_limit_remain_unit_no_s
                                )
                        }
                    } else {//type NORMAL, DELIVERY thi an
                        vhItemView.tvPrivilege.visibility = View.GONE
                    }
                }

                // couponAmount is shown as it comes, followed by a space and the price unit
                // string, with no number formatting.
                vhItemView.tvDiscountECom.text =
                    "${coupon.couponAmount} " + vhItemView.context.getString(
                        R.string.text_price_unit
                    )
                vhItemView.tvDescriptionECom.text = coupon.shortDescription
                vhItemView.btnCollectCouponECom.text =
                    vhItemView.context.getString(R.string.text_coupon_more_information)

                // The row and its button report the same click. The lambda captures the position
                // passed to this bind call together with the coupon read at that moment.
                vhItemView.setOnClickListener {
                    couponListener?.onCouponClick(position, coupon)
                }
                vhItemView.btnCollectCouponECom.setOnClickListener {
                    couponListener?.onCouponClick(position, coupon)
                }
            }
            2 -> {
                // Delivery rows show no amount and no usage counts, and only the expiry badge
                // depends on expired being "yes".
                val vhItemView = (holder as DeliveryViewHolder).itemView

                LanguageImagesKt.setDeliveryImage(vhItemView)

                try {
                    couponImage = coupon.couponImage
                } catch (ignored: Exception) {
                }
                // Uses the delivery placeholder rather than the discount one used by ecom and cps
                // rows.
                ImageLoader.instance.loadImageWithPlaceholder(
                    vhItemView.context,
                    couponImage,
                    R.drawable.place_holder_coupon_delivery,
                    vhItemView.imgCouponDelivery
                )

                val expire_time = coupon.datetimeExpires
                val isExpireTime = expire_time.trim().length > 0


                if (isExpireTime) {
                    vhItemView.tvExpireDateDelivery.text =
                        vhItemView.context.getString(R.string.text_coupon_valid_before) + " " + coupon.datetimeExpires.split(
                            " "
                        )[0]
                } else {
                    vhItemView.tvExpireDateDelivery.text = ""
                }
                vhItemView.tvCodeDelivery.text = coupon.couponName

                if (coupon.expired == "yes") {
                    vhItemView.imgExpDelivery.visibility = View.VISIBLE
                } else {
                    vhItemView.imgExpDelivery.visibility = View.GONE
                }

                vhItemView.tvDescriptionDelivery.text = coupon.shortDescription
                vhItemView.btnCollectCouponDelivery.text =
                    vhItemView.context.getString(R.string.text_coupon_more_information)

                vhItemView.setOnClickListener {
                    couponListener?.onCouponClick(position, coupon)
                }
                vhItemView.btnCollectCouponDelivery.setOnClickListener {
                    couponListener?.onCouponClick(position, coupon)
                }
            }
            3 -> {
                // Cps rows follow ecom for image, expiry date and amount, but set no coupon name,
                // read no usage counts and show only the expiry badge.
                val vhItemView = (holder as CpsViewHolder).itemView

                LanguageImagesKt.setCpsImage(vhItemView)

                try {
                    couponImage = coupon.couponImage
                } catch (ignored: Exception) {
                }
                ImageLoader.instance.loadImageWithPlaceholder(
                    vhItemView.context,
                    couponImage,
                    R.drawable.place_holder_coupon_discount,
                    vhItemView.imgCouponCPS
                )


                val expire_time = coupon.datetimeExpires
                val isExpireTime = expire_time.trim().length > 0
                if (isExpireTime) {
                    // The date is cut at the first space here too, and blank values clear the
                    // text.
                    vhItemView.tvExpireDateCPS.text =
                        vhItemView.context.getString(R.string.text_coupon_valid_before) + " " + coupon.datetimeExpires.split(
                            " "
                        )[0]
                } else {
                    vhItemView.tvExpireDateCPS.text = ""
                }

                if (coupon.expired == "yes") {
                    vhItemView.imgExpCPS.visibility = View.VISIBLE
                } else {
                    vhItemView.imgExpCPS.visibility = View.GONE
                }

                vhItemView.tvDiscountCPS.text =
                    "${coupon.couponAmount} " + vhItemView.context.getString(R.string.text_price_unit)
                vhItemView.tvDescriptionCPS.text = coupon.shortDescription
                vhItemView.btnCollectCouponCPS.text =
                    vhItemView.context.getString(R.string.text_coupon_more_information)

                vhItemView.setOnClickListener {
                    couponListener?.onCouponClick(position, coupon)
                }
                vhItemView.btnCollectCouponCPS.setOnClickListener {
                    couponListener?.onCouponClick(position, coupon)
                }
            }
            else -> {
                // Title rows come from a blank id or from a type outside 1 to 3. Only "normal",
                // "delivery", "limit" and "cps" set an icon and label, and for any other type
                // nothing is set here.
                val vhItemView = (holder as TitleViewHolder).itemView
                when (coupon.type) {
                    "normal" -> {
                        // getDrawable is called on the row's context, so the icon is resolved with
                        // that context's theme.
                        vhItemView.imgCouponType.setImageDrawable(
                            vhItemView.context.getDrawable(
                                R.drawable.ic_coupon_choose
                            )
                        )
                        vhItemView.tvCouponType.text =
                            vhItemView.context.getString(R.string.text_coupon_type_discount)
                    }
                    "delivery" -> {
                        vhItemView.imgCouponType.setImageDrawable(
                            vhItemView.context.getDrawable(
                                R.drawable.ic_coupon_delivery_gray
                            )
                        )
                        vhItemView.tvCouponType.text =
                            vhItemView.context.getString(R.string.text_coupon_type_delivery)
                    }
                    "limit" -> {
                        vhItemView.imgCouponType.setImageDrawable(
                            vhItemView.context.getDrawable(
                                R.drawable.ic_coupon_limit_gray
                            )
                        )
                        vhItemView.tvCouponType.text =
                            vhItemView.context.getString(R.string.text_coupon_type_limit)
                    }
                    "cps" -> {
                        vhItemView.imgCouponType.setImageDrawable(
                            vhItemView.context.getDrawable(
                                R.drawable.ic_coupon_cps_gray
                            )
                        )
                        vhItemView.tvCouponType.text =
                            vhItemView.context.getString(R.string.text_coupon_type_cps)
                    }
                }
            }
        }
    }

    // None of the four holders adds fields. Binding reaches child views through itemView and the
    // synthetic properties imported above, and each class only marks which layout it holds for the
    // casts in onBindViewHolder.
    class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ECommerceViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class DeliveryViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class CpsViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
