/*
 * Pairs a product id with a fractional quantity, held in mutable public fields serialized as
 * product_id and quantity. The parcel layout is a string followed by a double, read back in that
 * order by the nested creator. OrderItemsRequest depends on this fixed layout to place items back
 * to back in one parcel.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;

public final class OrderItem implements Parcelable{

    @SerializedName("product_id")
    public String productId;

    /**
     * Stored as a double, so a value such as 1.5 keeps its fraction through both JSON and the
     * writeDouble/readDouble round trip.
     */
    @SerializedName("quantity")
    public double quantity;


    public OrderItem() {
        d_2.k("", "product_id");
        this.productId = "";
        this.quantity = 0.0;
    }

    public OrderItem(String product_id, double quantity) {
        d_2.k(product_id, "product_id");
        this.productId = product_id;
        this.quantity = quantity;
    }



    public static final Parcelable.Creator CREATOR = new OrderItemCreator();

    public static final class OrderItemCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // Consumes exactly one string and then one double, the same two values writeToParcel
            // emits.
            return new OrderItem(in.readString(), in.readDouble());
        }

        @Override
        public final Object[] newArray(int size) {
            return new OrderItem[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.productId);
        parcel.writeDouble(this.quantity);
    }
}
