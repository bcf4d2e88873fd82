/*
 * Sends an order status together with a customer id, under the JSON keys status and customer_id
 * and as a two-string Parcelable. Both values go through d_2.k in the constructor, and the creator
 * feeds the two reads back into that constructor in the order writeToParcel wrote them.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;

public final class OrderStatusRequest implements Parcelable {


    @SerializedName("status")
    public final String status;

    @SerializedName("customer_id")
    public final String customerId;


    public OrderStatusRequest(String status, String customer_id) {
        d_2.k(status, "status");
        d_2.k(customer_id, "customer_id");
        this.status = status;
        this.customerId = customer_id;
    }

    public static final Parcelable.Creator CREATOR = new OrderStatusRequestCreator();

    public static final class OrderStatusRequestCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // status is read first and customerId second, as written; reordering either side would
            // swap the two values without any error.
            return new OrderStatusRequest(in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new OrderStatusRequest[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.status);
        parcel.writeString(this.customerId);
    }
}
