/*
 * Bundles an order id with its list of OrderItem entries for a request body. The parcel form is
 * the order id, then an int count, then each item written back to back by OrderItem.writeToParcel.
 * The creator reads the count and calls OrderItem.CREATOR that many times, so the writer and the
 * reader must keep this layout in step.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OrderItemsRequest implements Parcelable{
    @SerializedName("order_id")
    public String orderId;

    @SerializedName("items_in_order")
    public List<OrderItem> items;


    public OrderItemsRequest(String order_id, List<OrderItem> items) {
        d_2.k(order_id, "order_id");
        this.orderId = order_id;
        this.items = items;
    }



    public static final Parcelable.Creator CREATOR = new OrderItemsRequestCreator();

    public static final class OrderItemsRequestCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            String orderId = in.readString();
            // This int must be whatever ParcelListWriter.writeSizeAndIterate placed right after
            // the order id, or every item read after it is misaligned.
            int length = in.readInt();
            ArrayList<OrderItem> items = new ArrayList<>(length);

            for(int i = 0; i != length; ++i) {
                // Each call consumes one string and one double, following OrderItem's layout.
                items.add((OrderItem) OrderItem.CREATOR.createFromParcel(in));
            }

            return new OrderItemsRequest(orderId, items);
        }

        @Override
        public final Object[] newArray(int size) {
            return new OrderItemsRequest[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.orderId);
        // Items come from the iterator this call returns and are written in turn with flags 0.
        Iterator iterator = ParcelListWriter.writeSizeAndIterate(this.items, parcel);

        while (iterator.hasNext()) {
            ((OrderItem) iterator.next()).writeToParcel(parcel,0);
        }

    }
}
