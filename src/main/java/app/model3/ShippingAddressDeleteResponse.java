/*
 * Pairs a shippingId with a status string, read from JSON by Gson and parcelable for Android. The
 * parcel holds shippingId then status, written by writeToParcel and read back in that order by the
 * nested creator. equals and hashCode use the same two fields.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class ShippingAddressDeleteResponse implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ShippingAddressDeleteResponseCreator();
    @SerializedName("shipping_id")
    public final String shippingId;
    @SerializedName("status")
    public final String status;

    public static final class ShippingAddressDeleteResponseCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // Left-to-right argument evaluation makes the first readString fill shippingId and the
            // second fill status, matching writeToParcel.
            return new ShippingAddressDeleteResponse(in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ShippingAddressDeleteResponse[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gson builds instances through this constructor, so both fields start as "" and are replaced
     * only for keys present in the JSON.
     */
    public ShippingAddressDeleteResponse() {
        d_2.k("", "shippingId");
        d_2.k("", "status");
        this.shippingId = "";
        this.status = "";
    }

    public ShippingAddressDeleteResponse(String shippingId, String status) {
        d_2.k(shippingId, "shippingId");
        d_2.k(status, "status");
        this.shippingId = shippingId;
        this.status = status;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ShippingAddressDeleteResponseModel(");
        stringBuilder.append("shippingId=");
        stringBuilder.append(this.shippingId);
        stringBuilder.append(", ");
        stringBuilder.append("status=");
        stringBuilder.append(this.status);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String str = this.shippingId;
        // For example, shippingId "1" and status "a" give 49 * 31 + 97 = 1616. A null field adds 0
        // in its place.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        str = this.status;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ShippingAddressDeleteResponse) {
                ShippingAddressDeleteResponse shippingAddressDeleteResponse = (ShippingAddressDeleteResponse) other;
                // Both fields must pass d_2.b, with shippingId tested first.
                if (d_2.b(this.shippingId, shippingAddressDeleteResponse.shippingId) && d_2.b(this.status, shippingAddressDeleteResponse.status)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        // Keep this order in step with createFromParcel. Swapping it would exchange the two values
        // after a round trip.
        parcel.writeString(this.shippingId);
        parcel.writeString(this.status);
    }
}
