/*
 * Binds a RecyclerView list of orders, one row per OrderHistoryResponseModel, showing date,
 * number, a colored status badge, the total, the delivery method, a delivery time window, the
 * store and the shipping address. ListAdapter uses OrderDiffCallback to choose which rows rebind
 * when a new list is submitted, and onBindViewHolder fills each row's views by looking them up by
 * id. Delivery details come from a scan of the order's meta data entries. A tap on a row goes
 * through ClickBinder to ItemClickListener, which passes the bound order to the OrderClickListener
 * given to the adapter.
 */
package app.orderhistory

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.priravio.cpfreshmart.R

import app.model3.OrderHistoryResponseModel

import app.image.DateFormatHelper

import orderhistory.OrderHistoryView.OrderClickListener

import app.click.ClickBinder

/**
 * The listener is held for the adapter's lifetime and handed to every row's click handler created
 * in onBindViewHolder.
 */
class OrderHistoryAdapter(private val listener: OrderClickListener)
    : ListAdapter<OrderHistoryResponseModel, RecyclerView.ViewHolder>(OrderDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row itself, and inflating with the
        // parent keeps the layout params from R.layout.item_order_history.
        val itemView = inflater.inflate(R.layout.item_order_history, parent, false)
        return OrderViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates OrderViewHolder, so in practice every row takes this
        // branch; any other holder type would be left unbound.
        when (holder) {
            is OrderViewHolder -> with(holder) {
                val item = getItem(position)
                // A new DateFormatHelper is created for each bind, and the date is formatted with
                // the row's context.
                itemView.findViewById<AppCompatTextView>(R.id.tvDateTime).text =
                    DateFormatHelper().formatDateTime(item.dateCreated, itemView.context)
                itemView.findViewById<AppCompatTextView>(R.id.tvOrderNumber).text =
                    item.number
                val status = item.status
                val stateArray =
                    itemView.context.resources.getStringArray(R.array.order_status)

                // A null or empty status hides the whole badge, and its text and color are left as
                // they were.
                when {
                    status == null || status.isEmpty() -> itemView.findViewById<CardView>(
                        R.id.containerStatusOrder
                    ).visibility = View.GONE
                    else -> {
                        itemView.findViewById<CardView>(R.id.containerStatusOrder).visibility =
                            View.VISIBLE
                        // Each known status picks a background and an entry of the order_status
                        // string array, using indices 1 to 5, so the array needs at least six
                        // entries or this throws. For example "completed" gets colorTextGreen and
                        // stateArray[5], while "processing" gets colorGrayLight1 and
                        // stateArray[1].
                        val stateName = when (status) {
                            "processing" -> {
                                itemView.findViewById<CardView>(R.id.containerStatusOrder)
                                    .setCardBackgroundColor(
                                        holder.itemView.context.getColorStateList(R.color.colorGrayLight1)
                                    )
                                stateArray[1]
                            }

                            "on-hold" -> {
                                itemView.findViewById<CardView>(R.id.containerStatusOrder)
                                    .setCardBackgroundColor(
                                        holder.itemView.context.getColorStateList(R.color.colorGrayLight1)
                                    )
                                stateArray[2]
                            }

                            "readytopick" -> {
                                itemView.findViewById<CardView>(R.id.containerStatusOrder)
                                    .setCardBackgroundColor(
                                        holder.itemView.context.getColorStateList(R.color.colorGrayLight1)
                                    )
                                stateArray[3]
                            }

                            "delivering" -> {
                                itemView.findViewById<CardView>(R.id.containerStatusOrder)
                                    .setCardBackgroundColor(
                                        holder.itemView.context.getColorStateList(R.color.colorGrayLight1)
                                    )
                                stateArray[4]
                            }

                            "completed" -> {
                                itemView.findViewById<CardView>(R.id.containerStatusOrder)
                                    .setCardBackgroundColor(
                                        holder.itemView.context.getColorStateList(R.color.colorTextGreen)
                                    )
                                stateArray[5]
                            }

                            else -> {
                                // An unknown status hides the badge again, even though it was just
                                // made visible, and its text is set to an empty string.
                                itemView.findViewById<CardView>(R.id.containerStatusOrder).visibility =
                                    View.GONE
                                ""
                            }
                        }
                        // The text is written on both paths, so a recycled row never shows the
                        // previous order's status.
                        itemView.findViewById<AppCompatTextView>(R.id.tvStatusOrder).text =
                            stateName
                    }
                }

                // Delivery details are stored as meta data entries of the order
                val metaData = item.metaData
                val size = metaData.size
                var storeId = ""
                var storeName = ""
                var deliveryTimeStart = ""
                var deliveryTimeEnd = ""

                // Rows are recycled, so the delivery fields are reset before the meta data is read.
                // An order without a known delivery type keeps these values.
                itemView.findViewById<AppCompatTextView>(R.id.tvPrice).text =
                    String.format("%.2f", item.total.toDouble())
                // These defaults match the "to-you-door" case, so an order whose delivery type is
                // missing or unrecognized looks like a home delivery with no label or icon.
                itemView.findViewById<LinearLayout>(R.id.containerDeliveryAddress).visibility =
                    View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.tvDeliveryType).text = ""
                itemView.findViewById<AppCompatImageView>(R.id.imgDeliveryType).setImageDrawable(null)

                // Entries are read in order, so if a key repeats, the later value wins. Each value
                // is cast to String, and a non-string value throws ClassCastException.
                for (i in 0 until size) {
                    when {
                        metaData[i].key == "cpfm_delivery_type" -> {
                            when (val method = metaData[i].value as String) {
                                "to-you-door" -> {
                                    // This branch writes the same price and visibility as the
                                    // defaults, then adds the delivery label and the home icon.
                                    itemView.findViewById<AppCompatTextView>(R.id.tvPrice).text =
                                        String.format("%.2f", item.total.toDouble())
                                    itemView.findViewById<LinearLayout>(R.id.containerDeliveryAddress).visibility =
                                        View.VISIBLE
                                    itemView.findViewById<AppCompatTextView>(R.id.tvDeliveryType).text =
                                        itemView.resources.getString(R.string.delivery_method_text_delivery)
                                    itemView.findViewById<AppCompatImageView>(R.id.imgDeliveryType)
                                        .setImageDrawable(holder.itemView.context.getDrawable(R.drawable.ic_menu_home_active))
                                }
                                "collect" -> {
                                    // Pickup orders show the total without the shipping fee
                                    itemView.findViewById<AppCompatTextView>(R.id.tvPrice).text =
                                        String.format(
                                            "%.2f",
                                            item.total.toDouble() - item.shippingTotal.toDouble()
                                        )
                                    // INVISIBLE hides the address block but keeps its space, so
                                    // pickup rows keep the same height. The price above subtracts
                                    // shipping: a total of 250.00 with shipping of 40.00 shows
                                    // 210.00.
                                    itemView.findViewById<LinearLayout>(R.id.containerDeliveryAddress).visibility =
                                        View.INVISIBLE
                                    itemView.findViewById<AppCompatTextView>(R.id.tvDeliveryType).text =
                                        itemView.resources.getString(R.string.delivery_method_text_pickup_at_shop)
                                    itemView.findViewById<AppCompatImageView>(R.id.imgDeliveryType)
                                        .setImageDrawable(holder.itemView.context.getDrawable(R.drawable.ic_menu_finddeal_active))
                                }
                            }
                        }

                        metaData[i].key == "cpfm_store_id" -> {
                            storeId = metaData[i].value as String
                        }
                        metaData[i].key == "cpfm_store_name" -> {
                            storeName = metaData[i].value as String
                        }
                        metaData[i].key == "delivery_time_start" -> {
                            deliveryTimeStart = metaData[i].value as String
                        }
                        metaData[i].key == "delivery_time_end" -> {
                            deliveryTimeEnd = metaData[i].value as String
                        }

                        else -> {}
                    }
                }

                // If either time key is missing, its value stays an empty string and is still
                // passed to formatTimeRange.
                val deliveryDate = DateFormatHelper().formatTimeRange(
                    deliveryTimeStart,
                    deliveryTimeEnd,
                    itemView.context
                )
                // The text is built from the label, one space, and the formatted range.
                itemView.findViewById<AppCompatTextView>(R.id.tvDeliveryDateTime).text =
                    StringBuilder().append(itemView.context.getString(R.string.text_delivery_date_time))
                        .append(' ')
                        .append(deliveryDate)
                        .toString()

                // With no store name, the text starts with a space followed by the store id label
                // on the same line. With a name, the name comes first and the id moves to a new
                // line: name "Central" and id "12" give "Central \n<label> : 12". storeId may
                // still be empty here.
                if (storeName.isEmpty()) {
                    itemView.findViewById<AppCompatTextView>(R.id.tvDeliveryShop).text =
                        StringBuilder().append(storeName).append(' ')
                            .append(itemView.context.getString(R.string.text_store_id))
                            .append(" : ")
                            .append(storeId)
                            .toString()
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.tvDeliveryShop).text =
                        StringBuilder().append(storeName).append(" \n")
                            .append(itemView.context.getString(R.string.text_store_id))
                            .append(" : ")
                            .append(storeId)
                            .toString()
                }

                val shipping = item.shipping
                // The two address lines are joined with one space, so an empty address2 leaves a
                // trailing space.
                val address2 = shipping.address1 + " " + shipping.address2
                val city = shipping.city
                val state = shipping.state
                val postCode = shipping.postcode
                val country = shipping.country
                val status1 = shipping.district
                val yadom = shipping.subDistrict
                // All parts are joined by single spaces, with district and subdistrict placed
                // after the country.
                val address =
                    address2 + " " + city + " " + state + " " + postCode + " " + country + " " + status1 + " " + yadom
                // If every part is empty, the string holds only spaces, which counts as blank, so
                // the row shows "-".
                if (address.isNotBlank()) {
                    itemView.findViewById<AppCompatTextView>(R.id.tvDeliveryDestination).text =
                        address
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.tvDeliveryDestination).text =
                        "-"
                }

                // A new listener is set on each bind and captures this bind's item, so a tap
                // reports the order the row last showed.
                ClickBinder.of(itemView)
                    .setOnClickListener(ItemClickListener(holder, item, listener))
            }
        }
    }

    /**
     * This holder caches no views, so every bind looks up each view with findViewById again.
     */
    class OrderViewHolder : RecyclerView.ViewHolder {
        constructor(view: View) : super(view)
    }

    class OrderDiffCallback : DiffUtil.ItemCallback<OrderHistoryResponseModel>() {
        override fun areItemsTheSame(
            oldItem: OrderHistoryResponseModel,
            newItem: OrderHistoryResponseModel
        ): Boolean {
            val before = oldItem
            val after = newItem
            // Row identity is the order id: the same id at a new place counts as a move, and
            // areContentsTheSame then decides whether the row rebinds.
            return before.id == after.id
        }
        override fun areContentsTheSame(
            oldItem: OrderHistoryResponseModel,
            newItem: OrderHistoryResponseModel
        ): Boolean {
            val before = oldItem
            val after = newItem
            // Only date, number, total, status, city and state are compared. A change to delivery
            // type, store or the other address fields alone does not rebind the row.
            return before.dateCreated == after.dateCreated &&
                    before.status == after.status &&
                    before.number == after.number &&
                    before.total == after.total &&
                    before.shipping.city == after.shipping.city &&
                    before.shipping.state == after.shipping.state
        }
    }

    private class ItemClickListener(
        private val holder: RecyclerView.ViewHolder,
        private val item: OrderHistoryResponseModel,
        private val listener: OrderClickListener
    ) : ClickBinder.OnClickListener {
        /**
         * The order comes from the item captured at bind time, not from the position argument.
         */
        override fun onClick(itemView: View, position: Int) {
            listener.openOrderDetail(item)
        }
    }
}
