/*
 * Holds a single shipping id for a request body under the JSON key shipping_id, and parcels it as
 * one string. The no-argument constructor gives the empty string. equals and hashCode depend only
 * on that id, so two instances with the same id act as the same key in hash-based collections.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;

public final class ShippingAddressSetPrimaryRequestModel implements Parcelable {

    public static final Parcelable.Creator CREATOR = new ParcelCreator();

    @SerializedName("shipping_id")
    public final String shippingId;

    public ShippingAddressSetPrimaryRequestModel() {
        this("");
    }

    public ShippingAddressSetPrimaryRequestModel(String shippingId) {
        d_2.k(shippingId, "shippingId");
        this.shippingId = shippingId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ShippingAddressSetPrimaryRequestModel) {
                ShippingAddressSetPrimaryRequestModel shippingAddressSetPrimaryRequestModel = (ShippingAddressSetPrimaryRequestModel) other;
                // Equality comes down to one d_2.b call on the two ids, after the identity and
                // type checks.
                if (d_2.b(this.shippingId, shippingAddressSetPrimaryRequestModel.shippingId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.shippingId;
        // With one field there is no 31 multiplier: the hash is the id's own hash, or 0 when the
        // id is null.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ShippingAddressSetPrimaryRequestModel(shippingId=");
        sb.append(this.shippingId);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        // The single string written here is the only string createFromParcel reads back.
        parcel.writeString(this.shippingId);
    }

    public static final class ParcelCreator implements android.os.Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            return new ShippingAddressSetPrimaryRequestModel(in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ShippingAddressSetPrimaryRequestModel[size];
        }
    }
}
