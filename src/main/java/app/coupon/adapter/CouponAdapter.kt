/*
 * Feeds a RecyclerView with a list of coupon records that mixes header rows with three kinds of
 * coupon cards. getItemViewType maps each record to a code from 0 to 3, onCreateViewHolder builds
 * the layout for that code inside a matching holder class, and onBindViewHolder casts the holder
 * back by the same code and fills its views from the record. The whole list is replaced through
 * setItems, which triggers a full rebind. Taps on a card or its button go to the optional
 * CouponView.Listener with the bound position and record. Because holders are recycled, the bind
 * code sets badge visibilities and expiry text on both sides of each condition, so no row keeps
 * state from an earlier record.
 */
package app.coupon.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.coupon4.CouponView
import app.image.ImageLoader
import app.model3.CouponMyResponseModel
import app.product.grid.StringBuilderFactory
import app.product.grid.TextAppender
import app.product.grid.ViewInflater
import app.promo.LanguageImagesKt
import com.priravio.cpfreshmart.R

/**
 * The listener may be null, in which case taps on cards are ignored by the safe calls in the click
 * handlers.
 */
class CouponAdapter constructor(
        private val listener: CouponView.Listener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 and no binding happens until setItems is called.
     */
    private var items: List<CouponMyResponseModel> = mutableListOf()

    /**
     * Keeps the given list itself, not a copy, so the caller should hand over a new list rather
     * than change the old one after this call.
     */
    fun setItems(data: List<CouponMyResponseModel>) {
        this.items = data
        // Invalidates every row at once, so all visible rows are rebound and view types are read
        // again for the new list.
        this.notifyDataSetChanged()
    }

    /**
     * A row with an empty id is always a title row (0), whatever its type. A row with an id
     * but an unknown type is also a title row.
     */
    override fun getItemViewType(position: Int): Int {
        // The codes 1, 2 and 3 must match the cases in onCreateViewHolder and onBindViewHolder,
        // which cast the holder by this code. For example, a record with a non-empty id and type
        // "delivery" gets 2, a DeliveryViewHolder and the delivery bind branch.
        if (this.items[position].id.isNotEmpty()) {
            return when (this.items[position].type) {
                "ecom" -> 1
                "delivery" -> 2
                "cps" -> 3
                else -> {
                    0
                }
            }
        } else {
            return 0
        }
    }

    /**
     * Returns the list size, which is 0 for an empty list.
     */
    override fun getItemCount(): Int {
        return if (this.items.isNullOrEmpty()) 0 else this.items.size
    }

    /**
     * Each view type gets its own layout and holder class. Any code other than 1, 2 or 3 falls to
     * the title layout, matching the 0 returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Each branch gets the row view from ViewInflater.inflateView with the parent, the
            // layout for this type and false as the attach flag. RecyclerView itself adds the
            // returned view to the parent.
            1 -> EcomViewHolder(
                ViewInflater.inflateView(
                    parent, R.layout.item_coupon_ecom, parent, false,
                    "LayoutInflater.from(pare\u2026lse\n                    )"
                )
            )
            2 -> DeliveryViewHolder(
                ViewInflater.inflateView(
                    parent, R.layout.item_coupon_delivery, parent, false,
                    "LayoutInflater.from(pare\u2026lse\n                    )"
                )
            )
            3 -> CpsViewHolder(
                ViewInflater.inflateView(
                    parent, R.layout.item_coupon_cps, parent, false,
                    "LayoutInflater.from(pare\u2026lse\n                    )"
                )
            )
            else -> TitleViewHolder(
                ViewInflater.inflateView(
                    parent, R.layout.item_dialog_list_coupon_title, parent, false,
                    "LayoutInflater.from(pare\u2026lse\n                    )"
                )
            )
        }
    }


    /**
     * The branch is chosen by holder.itemViewType, which the holder got when it was created, so
     * each cast below matches the holder class made for that code.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The record is read by the adapter position given for this bind. The click handlers below
        // capture this position together with the record.
        val item = items[position]
        when (holder.itemViewType) {
            0 -> {
                // Title rows pick an icon and a label from item.type. "limit" and "normal" appear
                // only here, because getItemViewType never turns them into card types.
                val vhItemView: View = (holder as TitleViewHolder).itemView
                val couponType: String
                when (item.type) {
                    "delivery" -> {
                        vhItemView.findViewById<ImageView>(R.id.imgCouponType).setImageDrawable(
                                vhItemView.context.getDrawable(
                                        R.drawable.ic_coupon_delivery
                                )
                        )

                        couponType =
                                vhItemView.context.getString(R.string.text_coupon_type_delivery)
                    }
                    "limit" -> {
                        vhItemView.findViewById<ImageView>(R.id.imgCouponType).setImageDrawable(
                                vhItemView.context.getDrawable(
                                        R.drawable.ic_coupon_limit
                                )
                        )
                        couponType = vhItemView.context.getString(R.string.text_coupon_type_limit)
                    }
                    "normal" -> {
                        vhItemView.findViewById<ImageView>(R.id.imgCouponType)
                            .setImageDrawable(vhItemView.context.getDrawable(R.drawable.ic_coupon_choose))
                        couponType =
                            vhItemView.context.getString(R.string.text_coupon_type_discount)
                    }
                    "cps" -> {
                        vhItemView.findViewById<ImageView>(R.id.imgCouponType).setImageDrawable(
                            vhItemView.context.getDrawable(
                                R.drawable.icon_coupon_voucher
                            )
                        )
                        couponType = vhItemView.context.getString(R.string.text_coupon_type_cps)
                    }
                    else -> {
                        // Clearing the icon and using an empty label keeps a recycled title row
                        // from showing the icon of an earlier header when the type is unknown.
                        vhItemView.findViewById<ImageView>(R.id.imgCouponType).setImageDrawable(null)
                        couponType = ""
                    }
                }

                // The label is set after the when block so all branches share one write.
                // couponType is a val that each branch assigns exactly once.
                val tvCouponType = vhItemView.findViewById<AppCompatTextView>(R.id.tvCouponType)
                tvCouponType.text = couponType
            }

            1 -> {
                // The e-commerce card holds the discount amount, usage limits and both the expired
                // and ran-out badges.
                val vhItemView: View = (holder as EcomViewHolder).itemView
                // Both badge images are set on every bind before their visibility is decided
                // below.
                LanguageImagesKt.setEcomImage(vhItemView)
                LanguageImagesKt.setRanOutEcomImage(vhItemView)

                // Any exception while reading couponImage leaves the empty string, and that string
                // is still passed to the loader together with the discount placeholder drawable.
                var couponImage = ""
                try {
                    couponImage = item.couponImage
                } catch (e: Exception) {
                }
                ImageLoader.instance.loadImageWithPlaceholder(
                    vhItemView.context,
                    couponImage,
                    R.drawable.place_holder_coupon_discount,
                    vhItemView.findViewById<AppCompatImageView>(R.id.imgCouponECom)
                )


                val strDateTimeExpire = item.datetimeExpires
                // Only blank or whitespace-only expiry values count as missing. They clear the
                // text so a recycled card does not keep an old date.
                val hasExpire =
                    strDateTimeExpire.trim().isNotEmpty()
                val tvExpireDateECom =
                    vhItemView.findViewById<AppCompatTextView>(R.id.tvExpireDateECom)
                if (hasExpire) {
                    // Keeps the text before the first space. A value of the form "D T" gives "D",
                    // a value with no space is used whole, and a value that starts with a space
                    // gives an empty date part, because the split runs on the untrimmed string.
                    val date =
                        strDateTimeExpire.split(" ")[0]
                    // The text is the valid-before label, a space and then the date part, handed
                    // to TextAppender.appendAndSetText with the target view.
                    TextAppender.appendAndSetText(
                        StringBuilder().append(
                            vhItemView.context
                                .getString(R.string.text_coupon_valid_before)
                        ).append(' '), date, tvExpireDateECom
                    )
                } else {
                    tvExpireDateECom.text = ""
                }
                vhItemView.findViewById<AppCompatTextView>(R.id.tvCodeECom).text =
                    item.couponName

                // A usage count that cannot be read or converted stays 0.
                var usageCount = 0
                try {
                    usageCount = item.usageCount.toInt()
                } catch (ignored: Exception) {
                }

                // A usage limit that cannot be read or converted also stays 0, so with both at 0
                // the check usageCount < usageLimit fails and the card shows the out-of-rights
                // text.
                var usageLimit = 0
                try {
                    usageLimit = item.usageLimit.toInt()
                } catch (ignored: Exception) {
                }

                // Only shown when usageCount < usageLimit, so the remaining value shown is at
                // least 1. For example, a limit of 5 and a count of 3 give 2.
                val remaining = usageLimit - usageCount
                // Display states for the expired and ran-out badges
                val showStateExp = "show_exp"
                val showStateRanOut = "show_ranout"
                val showStateExpAndRanOut = "hide_exp_and_ranout"

                // The card has four paths: expired or not, crossed with typeEventCoupon "limit" or
                // any other value. Every path sets both badges and the tvPrivilege visibility,
                // because recycled views would otherwise keep them.
                if (item.expired == "yes") {

                    // Only limit coupons show the privilege line. The other path hides it.
                    if (item.typeEventCoupon == "limit") {
                        vhItemView.findViewById<AppCompatTextView>(R.id.tvPrivilege)
                            .visibility = View.VISIBLE
                        // Usage is still left, so the privilege line shows the remaining count.
                        if (usageCount < usageLimit) {

                            // showStateExp always holds "show_exp", so this chain takes its first
                            // branch: the expired badge is shown and the ran-out badge is hidden.
                            if (showStateExp == "show_exp") {
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgExpECom)
                                        .visibility = View.VISIBLE
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgRanOutECom)
                                        .visibility = View.GONE
                            } else if (showStateExp == "show_ranout") {
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgExpECom)
                                        .visibility = View.GONE
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgRanOutECom)
                                        .visibility = View.VISIBLE
                            } else if (showStateExp == showStateExpAndRanOut) {
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgExpECom)
                                        .visibility = View.GONE
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgRanOutECom)
                                        .visibility = View.GONE
                            }

                            // Picks the unit string by count. With a limit of 5 and a count of 3,
                            // remaining is 2 and text_coupon_limit_remain_unit is used. With a
                            // limit of 5 and a count of 4, remaining is 1 and the else branch uses
                            // text_coupon_limit_remain_unit_no_s.
                            if (remaining > 1) {
                                val tvPrivilege =
                                    vhItemView.findViewById<AppCompatTextView>(R.id.tvPrivilege)
                                // The builder comes from StringBuilderFactory with the target
                                // view, then gets the remain label, a space, the number, a space
                                // and the unit. For a remaining count of 2 that reads label, "2",
                                // unit.
                                val builder = StringBuilderFactory
                                    .createStringBuilder(tvPrivilege, "vhItemView.tvPrivilege")
                                builder.append(vhItemView.context.getString(R.string.text_coupon_limit_remain))
                                builder.append(' ')
                                builder.append(remaining)
                                builder.append(' ')
                                builder.append(
                                    vhItemView.context.getString(
                                        R.string.text_coupon_limit_remain_unit
                                    )
                                )
                                tvPrivilege.text = builder.toString()
                            } else {
                                val tvPrivilege =
                                    vhItemView.findViewById<AppCompatTextView>(R.id.tvPrivilege)
                                val builder = StringBuilderFactory
                                    .createStringBuilder(tvPrivilege, "vhItemView.tvPrivilege")
                                builder.append(vhItemView.context.getString(R.string.text_coupon_limit_remain))
                                builder.append(' ')
                                builder.append(remaining)
                                builder.append(' ')
                                builder.append(
                                    vhItemView.context.getString(
                                        R.string.text_coupon_limit_remain_unit_no_s
                                    )
                                )
                                tvPrivilege.text = builder.toString()
                            }

                        } else {
                            // showStateRanOut always holds "show_ranout", so the ran-out badge is
                            // shown and the expired badge is hidden, even though the coupon is
                            // also expired.
                            if (showStateRanOut == "show_exp") {
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgExpECom)
                                        .visibility = View.VISIBLE
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgRanOutECom)
                                        .visibility = View.GONE
                            } else if (showStateRanOut == "show_ranout") {
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgExpECom)
                                        .visibility = View.GONE
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgRanOutECom)
                                        .visibility = View.VISIBLE
                            } else if (showStateRanOut == showStateExpAndRanOut) {
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgExpECom)
                                        .visibility = View.GONE
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgRanOutECom)
                                        .visibility = View.GONE
                            }

                            // All uses are spent, so the count is replaced by the out-of-rights
                            // string. Visibility was already set to VISIBLE above.
                            val tvPrivilege =
                                vhItemView.findViewById<AppCompatTextView>(R.id.tvPrivilege)
                            tvPrivilege.text =
                                vhItemView.context.getString(R.string.text_coupon_out_of_rights)
                        }
                    } else {
                        // An expired coupon without a limit always shows the expired badge only,
                        // because showStateExp holds "show_exp".
                        if (showStateExp == "show_exp") {
                            vhItemView.findViewById<AppCompatImageView>(R.id.imgExpECom)
                                    .visibility = View.VISIBLE
                            vhItemView.findViewById<AppCompatImageView>(R.id.imgRanOutECom)
                                    .visibility = View.GONE
                        } else if (showStateExp == "show_ranout") {
                            vhItemView.findViewById<AppCompatImageView>(R.id.imgExpECom)
                                    .visibility = View.GONE
                            vhItemView.findViewById<AppCompatImageView>(R.id.imgRanOutECom)
                                    .visibility = View.VISIBLE
                        } else if (showStateExp == showStateExpAndRanOut) {
                            vhItemView.findViewById<AppCompatImageView>(R.id.imgExpECom)
                                    .visibility = View.GONE
                            vhItemView.findViewById<AppCompatImageView>(R.id.imgRanOutECom)
                                    .visibility = View.GONE
                        }

                        // Non-limit coupons have no usage text, so the line is hidden.
                        vhItemView.findViewById<AppCompatTextView>(R.id.tvPrivilege)
                            .visibility = View.GONE
                    }
                } else {
                    // Not expired: the same limit rules apply as above, but the badge state used
                    // while usage is left is showStateExpAndRanOut.
                    if (item.typeEventCoupon == "limit") {
                        vhItemView.findViewById<AppCompatTextView>(R.id.tvPrivilege)
                            .visibility = View.VISIBLE

                        if (usageCount < usageLimit) {
                            // showStateExpAndRanOut always holds "hide_exp_and_ranout", so only
                            // the last branch runs and both badges are hidden for a live coupon
                            // that still has uses.
                            if (showStateExpAndRanOut == "show_exp") {
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgExpECom)
                                        .visibility = View.VISIBLE
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgRanOutECom)
                                        .visibility = View.GONE
                            } else if (showStateExpAndRanOut == "show_ranout") {
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgExpECom)
                                        .visibility = View.GONE
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgRanOutECom)
                                        .visibility = View.VISIBLE
                            } else if (showStateExpAndRanOut == "hide_exp_and_ranout") {
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgExpECom)
                                        .visibility = View.GONE
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgRanOutECom)
                                        .visibility = View.GONE
                            }

                            // Same unit choice as the expired case: a remaining count above 1 uses
                            // text_coupon_limit_remain_unit, and exactly 1 uses
                            // text_coupon_limit_remain_unit_no_s.
                            if (remaining > 1) {
                                val tvPrivilege =
                                    vhItemView.findViewById<AppCompatTextView>(R.id.tvPrivilege)
                                val builder = StringBuilderFactory
                                    .createStringBuilder(tvPrivilege, "vhItemView.tvPrivilege")
                                builder.append(vhItemView.context.getString(R.string.text_coupon_limit_remain))
                                builder.append(' ')
                                builder.append(remaining)
                                builder.append(' ')
                                builder.append(
                                    vhItemView.context.getString(
                                        R.string.text_coupon_limit_remain_unit
                                    )
                                )
                                tvPrivilege.text = builder.toString()
                            } else {
                                val tvPrivilege =
                                    vhItemView.findViewById<AppCompatTextView>(R.id.tvPrivilege)
                                val builder = StringBuilderFactory
                                    .createStringBuilder(tvPrivilege, "vhItemView.tvPrivilege")
                                builder.append(vhItemView.context.getString(R.string.text_coupon_limit_remain))
                                builder.append(' ')
                                builder.append(remaining)
                                builder.append(' ')
                                builder.append(
                                    vhItemView.context.getString(
                                        R.string.text_coupon_limit_remain_unit_no_s
                                    )
                                )
                                tvPrivilege.text = builder.toString()
                            }
                        } else {

                            // A live coupon with no uses left still shows the ran-out badge,
                            // because showStateRanOut holds "show_ranout".
                            if (showStateRanOut == "show_exp") {
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgExpECom)
                                        .visibility = View.VISIBLE
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgRanOutECom)
                                        .visibility = View.GONE
                            } else if (showStateRanOut == "show_ranout") {
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgExpECom)
                                        .visibility = View.GONE
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgRanOutECom)
                                        .visibility = View.VISIBLE
                            } else if (showStateRanOut == showStateExpAndRanOut) {
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgExpECom)
                                        .visibility = View.GONE
                                vhItemView.findViewById<AppCompatImageView>(R.id.imgRanOutECom)
                                        .visibility = View.GONE
                            }

                            vhItemView.findViewById<AppCompatTextView>(R.id.tvPrivilege).text =
                                vhItemView.context.getString(R.string.text_coupon_out_of_rights)
                        }
                    } else {
                        // A live coupon without a limit shows neither badge, because only the
                        // "hide_exp_and_ranout" branch matches.
                        if (showStateExpAndRanOut == "show_exp") {
                            vhItemView.findViewById<AppCompatImageView>(R.id.imgExpECom)
                                    .visibility = View.VISIBLE
                            vhItemView.findViewById<AppCompatImageView>(R.id.imgRanOutECom)
                                    .visibility = View.GONE
                        } else if (showStateExpAndRanOut == "show_ranout") {
                            vhItemView.findViewById<AppCompatImageView>(R.id.imgExpECom)
                                    .visibility = View.GONE
                            vhItemView.findViewById<AppCompatImageView>(R.id.imgRanOutECom)
                                    .visibility = View.VISIBLE
                        } else if (showStateExpAndRanOut == "hide_exp_and_ranout") {
                            vhItemView.findViewById<AppCompatImageView>(R.id.imgExpECom)
                                    .visibility = View.GONE
                            vhItemView.findViewById<AppCompatImageView>(R.id.imgRanOutECom)
                                    .visibility = View.GONE
                        }

                        // Hidden here for the same reason as for expired non-limit coupons.
                        vhItemView.findViewById<AppCompatTextView>(R.id.tvPrivilege)
                            .visibility = View.GONE
                    }
                }


                // The discount text is the coupon amount, a space and the price unit string. For
                // an amount "50" it reads "50" followed by the unit.
                val tvDiscountECom = vhItemView.findViewById<AppCompatTextView>(R.id.tvDiscountECom)
                tvDiscountECom.text =
                    StringBuilderFactory.createStringBuilder(
                        tvDiscountECom, "vhItemView.tvDiscountECom"
                    )
                        .append(item.couponAmount).append(' ')
                        .append(vhItemView.context.getString(R.string.text_price_unit)).toString()
                vhItemView.findViewById<AppCompatTextView>(R.id.tvDescriptionECom).text =
                    item.shortDescription
                vhItemView.findViewById<AppCompatButton>(R.id.btnCollectCouponECom).text =
                    vhItemView.context.getString(R.string.text_coupon_more_information)
                // Listeners are set again on every bind so a recycled card reports its current
                // position and record, not those of an earlier bind.
                vhItemView.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(v: View) {
                            listener?.onCouponChanged(position, item)
                        }
                    });
                // The button reports the same callback as the whole card, so both taps are handled
                // the same way by the listener.
                val btnCollectCouponECom = vhItemView.findViewById<AppCompatButton>(R.id.btnCollectCouponECom)
                btnCollectCouponECom.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        listener?.onCouponChanged(position, item)
                    }
                });
            }

            2 -> {
                // The delivery card has no amount, usage line or ran-out badge. It only has the
                // image, expiry, code, expired badge and description.
                val vhItemView: View = (holder as DeliveryViewHolder).itemView
                LanguageImagesKt.setDeliveryImage(vhItemView)
                // Same fallback as the e-commerce card, but with the delivery placeholder
                // drawable.
                var couponImage = ""
                try {
                    couponImage = item.couponImage
                } catch (e: Exception) {
                }
                ImageLoader.instance.loadImageWithPlaceholder(
                    vhItemView.context,
                    couponImage,
                    R.drawable.place_holder_coupon_delivery,
                    vhItemView.findViewById<AppCompatImageView>(R.id.imgCouponDelivery)
                )

                // Expiry handling matches the e-commerce card: a blank value clears the text,
                // otherwise the part before the first space is shown.
                val strDateTimeExpire = item.datetimeExpires
                val hasExpire =
                    strDateTimeExpire.trim().isNotEmpty()
                val tvExpireDateDelivery =
                    vhItemView.findViewById<AppCompatTextView>(R.id.tvExpireDateDelivery)
                if (hasExpire) {
                    val date =
                        strDateTimeExpire.split(" ")[0]
                    TextAppender.appendAndSetText(
                        StringBuilder().append(
                            vhItemView.context
                                .getString(R.string.text_coupon_valid_before)
                        ).append(' '), date, tvExpireDateDelivery
                    )
                } else {
                    tvExpireDateDelivery.text = ""
                }
                vhItemView.findViewById<AppCompatTextView>(R.id.tvCodeDelivery).text =
                    item.couponName

                // The expired badge shows only when expired is exactly "yes". Any other value,
                // including a different case, hides it.
                if (item.expired == "yes") {
                    vhItemView.findViewById<AppCompatImageView>(R.id.imgExpDelivery)
                            .visibility = View.VISIBLE
                } else {
                    vhItemView.findViewById<AppCompatImageView>(R.id.imgExpDelivery)
                            .visibility = View.GONE
                }
                vhItemView.findViewById<AppCompatTextView>(R.id.tvDescriptionDelivery).text =
                    item.shortDescription
                vhItemView.findViewById<AppCompatButton>(R.id.btnCollectCouponDelivery).text =
                    vhItemView.context.getString(R.string.text_coupon_more_information)
                // As with the other cards, both the row and its button call onCouponChanged with
                // the position and record of this bind.
                vhItemView.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(v: View) {
                            listener?.onCouponChanged(position, item)
                        }
                    });
                val btnCollectCouponDelivery = vhItemView.findViewById<AppCompatButton>(R.id.btnCollectCouponDelivery)
                btnCollectCouponDelivery.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        listener?.onCouponChanged(position, item)
                    }
                });
            }

            3 -> {
                // The CPS card shows the image, expiry, expired badge, amount and description.
                // Unlike the other two cards, it sets no code text from couponName.
                val vhItemView: View = (holder as CpsViewHolder).itemView
                LanguageImagesKt.setCpsImage(vhItemView)
                // Falls back to the empty string on any exception and uses the discount
                // placeholder, the same one the e-commerce card uses.
                var couponImage = ""
                try {
                    couponImage = item.couponImage
                } catch (e: Exception) {
                }
                ImageLoader.instance.loadImageWithPlaceholder(
                    vhItemView.context,
                    couponImage,
                    R.drawable.place_holder_coupon_discount,
                    vhItemView.findViewById<AppCompatImageView>(R.id.imgCouponCPS)
                )

                // Same expiry rule as the other cards, written into tvExpireDateCPS.
                val strDateTimeExpire = item.datetimeExpires
                val hasExpire =
                    strDateTimeExpire.trim().isNotEmpty()
                val tvExpireDateCPS =
                    vhItemView.findViewById<AppCompatTextView>(R.id.tvExpireDateCPS)
                if (hasExpire) {
                    val date =
                        strDateTimeExpire.split(" ")[0]
                    TextAppender.appendAndSetText(
                        StringBuilder().append(
                            vhItemView.context
                                .getString(R.string.text_coupon_valid_before)
                        ).append(' '), date, tvExpireDateCPS
                    )
                } else {
                    tvExpireDateCPS.text = ""
                }

                // Exactly "yes" shows the badge. Anything else hides it, so recycled cards are
                // reset.
                if (item.expired == "yes") {
                    vhItemView.findViewById<AppCompatImageView>(R.id.imgExpCPS)
                            .visibility = View.VISIBLE
                } else {
                    vhItemView.findViewById<AppCompatImageView>(R.id.imgExpCPS)
                            .visibility = View.GONE
                }

                // Built the same way as the e-commerce discount: amount, space, price unit.
                val tvDiscountCPS = vhItemView.findViewById<AppCompatTextView>(R.id.tvDiscountCPS)
                tvDiscountCPS.text =
                    StringBuilderFactory.createStringBuilder(
                        tvDiscountCPS, "vhItemView.tvDiscountCPS"
                    )
                        .append(item.couponAmount).append(' ')
                        .append(vhItemView.context.getString(R.string.text_price_unit)).toString()
                vhItemView.findViewById<AppCompatTextView>(R.id.tvDescriptionCPS).text =
                    item.shortDescription
                vhItemView.findViewById<AppCompatButton>(R.id.btnCollectCouponCPS).text =
                    vhItemView.context.getString(R.string.text_coupon_more_information)
                // Row and button taps both forward this bind's position and record to the
                // listener, if one is set.
                vhItemView.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(v: View) {
                            listener?.onCouponChanged(position, item)
                        }
                    });
                val btnCollectCouponCPS = vhItemView.findViewById<AppCompatButton>(R.id.btnCollectCouponCPS)
                btnCollectCouponCPS.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        listener?.onCouponChanged(position, item)
                    }
                });
            }
        }
    }


    /**
     * These holders add nothing to the base class. They exist so each view type has its own class,
     * which the casts in onBindViewHolder rely on.
     */
    class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class CpsViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class DeliveryViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class EcomViewHolder(view: View) : RecyclerView.ViewHolder(view)


}
