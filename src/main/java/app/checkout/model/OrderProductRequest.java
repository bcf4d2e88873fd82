/*
 * Pairs an order id with the CartProduct lines of an order, for Gson and for Parcel transfer. The
 * parcel layout is the id, an item count, then each CartProduct in its own field order. Unlike the
 * final-field models in this package, orderId and items can be changed, and setOrderId lets
 * callers fill in the id after building a default instance.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import u.d_2;

public final class OrderProductRequest implements Parcelable {
    public static final Creator CREATOR = new OrderProductRequestCreator();
    @SerializedName("items")
    public List<CartProduct> items;
    @SerializedName("order_id")
    public String orderId;

    public static final class OrderProductRequestCreator implements Creator {
        public Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            String orderId = in.readString();
            // Exactly size CartProducts are read back, each taking its five values, so the count
            // must match what was written.
            int size = in.readInt();
            ArrayList items = new ArrayList(size);
            while (size != 0) {
                items.add((CartProduct) CartProduct.CREATOR.createFromParcel(in));
                size--;
            }
            return new OrderProductRequest(orderId, items);
        }

        public final Object[] newArray(int size) {
            return new OrderProductRequest[size];
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.orderId);
        Iterator iterator = ParcelListWriter.writeSizeAndIterate(this.items, parcel);
        while (iterator.hasNext()) {
            ((CartProduct) iterator.next()).writeToParcel(parcel, 0);
        }
    }

    public OrderProductRequest() {
        // Mask 3 sets both bits, so the instance starts with orderId "" and an empty ArrayList
        // instead of nulls.
        this(null, null, 3);
    }

    public OrderProductRequest(String orderId, List<CartProduct> list) {
        d_2.k(orderId, "order_id");
        d_2.k(list, "items_in_order");
        this.orderId = orderId;
        this.items = list;
    }

    public final void setOrderId(String str) {
        d_2.k(str, "<set-?>");
        this.orderId = str;
    }

    public OrderProductRequest(String orderId, List list, int mask) {
        // Bit 1 sets the id to "" and bit 2 sets the list to a new ArrayList. Each call creates
        // its own list, so default instances never share items.
        this((mask & 1) != 0 ? "" : orderId, (mask & 2) != 0 ? new ArrayList() : list);
    }
}
