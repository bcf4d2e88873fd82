/*
 * Shows a cart's coupon lines in a RecyclerView: onCreateViewHolder inflates one row per item, and
 * onBindViewHolder fills the row's code and discount labels from the CouponLine at that position
 * in items.
 */
package app.cart3

import android.view.LayoutInflater
import android.view.View
import app.model3.CouponLine
import com.priravio.cpfreshmart.R
import app.coupon3.ConfirmDialog.ConfirmDialogListener as CouponListener
import kotlinx.android.synthetic.main.item_cart_discout_coupon.view.*

class CouponAdapter(val listener: CouponListener) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    // Read by position on each bind, so assigning a new list alone does not redraw rows already
    // shown.
    @JvmField var items: List<CouponLine> = ArrayList()

    class CouponViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns CouponViewHolder.
        with((holder as CouponViewHolder).itemView) {
            // Fetch the coupon
            val coupon : CouponLine = items[position]

            // Without a matching metadata entry, couponType is empty and the row shows the coupon
            // code.
            val couponType = coupon.metaData.firstOrNull { it.key == "type_coupon_select" }?.let { it.value as String } ?: ""

            if(couponType != "cps"){
                tvCode.text = "${context.getString(R.string.text_discount_coupon)} ${coupon.code}"
            } else {
                tvCode.text = context.getString(R.string.text_coupon_cps_in_line_item)
            }

            // Discount shown includes its tax, e.g. 10 plus 1 displays 11.
            tvDiscount.text = when {
                else -> "${coupon.discount + coupon.discountTax}"
            }
        }
    }

    // Gives 0 for an empty list and the list size otherwise.
    override fun getItemCount() = if (items.isNotEmpty()) items.size else 0

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return CouponViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cart_discout_coupon, parent, false))
    }
}
