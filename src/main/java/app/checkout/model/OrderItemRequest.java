/*
 * Wraps an order id together with a list of PersonalizedOrderItem entries, for Gson and for Parcel
 * transfer. On the parcel it stores the id, then a count, then each item in
 * PersonalizedOrderItem's own parcel format.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import u.d_2;

public final class OrderItemRequest implements Parcelable {
    public static final Creator CREATOR = new OrderItemRequestCreator();
    @SerializedName("items")
    public List<PersonalizedOrderItem> items;
    @SerializedName("order_id")
    public String orderId;

    public static final class OrderItemRequestCreator implements Creator {
        public Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            String orderId = in.readString();
            // The count read here must equal the number of items that follow. The loop reads
            // exactly that many through PersonalizedOrderItem.CREATOR, so a count of 0 gives back
            // an empty list.
            int size = in.readInt();
            ArrayList items = new ArrayList(size);
            while (size != 0) {
                items.add((PersonalizedOrderItem) PersonalizedOrderItem.CREATOR.createFromParcel(in));
                size--;
            }
            return new OrderItemRequest(orderId, items);
        }

        public final Object[] newArray(int size) {
            return new OrderItemRequest[size];
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.orderId);
        // writeSizeAndIterate must write the count that createFromParcel reads before the items.
        // Each item is then written with flags 0.
        Iterator iterator = ParcelListWriter.writeSizeAndIterate(this.items, parcel);
        while (iterator.hasNext()) {
            ((PersonalizedOrderItem) iterator.next()).writeToParcel(parcel, 0);
        }
    }

    public OrderItemRequest(String orderId, List<PersonalizedOrderItem> list) {
        d_2.k(orderId, "order_id");
        this.orderId = orderId;
        this.items = list;
    }
}
