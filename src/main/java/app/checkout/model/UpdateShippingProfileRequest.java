/*
 * Bundles an order id with a ShippingUserDetails and an UpdateMetaDataShipping into one request,
 * sent under the JSON keys order_id, shipping and meta_data. Parceling is flattened: writeToParcel
 * writes the id, then each nested object writes its own fields directly into the same Parcel. The
 * creator reads them back by calling each nested CREATOR in the same order. No length or type
 * marker separates the parts, so each nested reader must consume exactly what its writer produced.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class UpdateShippingProfileRequest implements Parcelable {
    @SerializedName("meta_data")
    public final UpdateMetaDataShipping metaData;
    @SerializedName("order_id")
    public final String orderId;
    @SerializedName("shipping")
    public final ShippingUserDetails shipping;
    public static final Parcelable.Creator CREATOR = new UpdateShippingProfileRequestCreator();

    public static final class UpdateShippingProfileRequestCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            d_2.k(parcel, "in");
            // Arguments are read in the order id, shipping, metaData, matching the write order,
            // and Java's left-to-right argument evaluation keeps the reads in sequence.
            return new UpdateShippingProfileRequest(parcel.readString(), (ShippingUserDetails) ShippingUserDetails.CREATOR.createFromParcel(parcel), (UpdateMetaDataShipping) UpdateMetaDataShipping.CREATOR.createFromParcel(parcel));
        }

        public Object[] newArray(int i) {
            return new UpdateShippingProfileRequest[i];
        }
    }

    public UpdateShippingProfileRequest() {
        // The ShippingUserDetails default uses mask 255, which turns all eight of its fields into
        // empty strings. The same mask is passed to the UpdateMetaDataShipping constructor.
        this("", new ShippingUserDetails(null, null, null, null, null, null, null, null, 255),
                new UpdateMetaDataShipping(null, null, null, null, null, null, null, null, 255));
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpdateShippingProfileRequest) {
                UpdateShippingProfileRequest updateShippingProfileRequest = (UpdateShippingProfileRequest) obj;
                if (d_2.b(this.orderId, updateShippingProfileRequest.orderId) && d_2.b(this.shipping, updateShippingProfileRequest.shipping) && d_2.b(this.metaData, updateShippingProfileRequest.metaData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.orderId;
        int i = 0;
        // orderId is multiplied by 31 twice, shipping once and metaData not at all. Nested values
        // use their own hashCode, and nulls count as 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        ShippingUserDetails shippingUserDetails = this.shipping;
        hashCode = (hashCode + (shippingUserDetails != null ? shippingUserDetails.hashCode() : 0)) * 31;
        UpdateMetaDataShipping updateMetaDataShipping = this.metaData;
        if (updateMetaDataShipping != null) {
            i = updateMetaDataShipping.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("UpdateShippingProfileRequestModel(orderId=");
        stringBuilder.append(this.orderId);
        stringBuilder.append(", shipping=");
        stringBuilder.append(this.shipping);
        stringBuilder.append(", metaData=");
        stringBuilder.append(this.metaData);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.orderId);
        // Flag 0 is passed to the nested writers instead of forwarding i.
        this.shipping.writeToParcel(parcel, 0);
        this.metaData.writeToParcel(parcel, 0);
    }

    public UpdateShippingProfileRequest(String orderId, ShippingUserDetails shippingUserDetails, UpdateMetaDataShipping updateMetaDataShipping) {
        d_2.k(orderId, "orderId");
        d_2.k(shippingUserDetails, "shipping");
        d_2.k(updateMetaDataShipping, "metaData");
        this.orderId = orderId;
        this.shipping = shippingUserDetails;
        this.metaData = updateMetaDataShipping;
    }
}
