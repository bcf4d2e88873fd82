/*
 * Pairs a ConvertCartToOrderMetaData with an order id as one request body, using the JSON keys
 * meta_data and order_id. It parcels the pair by writing the metadata's own eight strings first
 * and then the id. Reading goes through the metadata's CREATOR before the id is read, so both
 * classes' parcel orders must stay in step.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;

public final class ConvertCartToOrderRequestModel implements Parcelable {

    public static final Parcelable.Creator CREATOR = new ParcelCreator();

    @SerializedName("meta_data")
    public final ConvertCartToOrderMetaData metaData;
    @SerializedName("order_id")
    public final String orderId;

    public ConvertCartToOrderRequestModel() {
        // Mask 255 empties all eight metadata strings, and the order id is also the empty string,
        // so a default request holds no null values.
        this(new ConvertCartToOrderMetaData(null, null, null, null, null, null, null, null, 255), "");
    }

    public ConvertCartToOrderRequestModel(ConvertCartToOrderMetaData metaData, String orderId) {
        d_2.k(metaData, "metaData");
        d_2.k(orderId, "orderId");
        this.metaData = metaData;
        this.orderId = orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ConvertCartToOrderRequestModel) {
                ConvertCartToOrderRequestModel convertCartToOrderRequestModel = (ConvertCartToOrderRequestModel) other;
                // After the identity and type checks, the metadata is compared first and the order
                // id second, each through d_2.b.
                if (d_2.b(this.metaData, convertCartToOrderRequestModel.metaData) && d_2.b(this.orderId, convertCartToOrderRequestModel.orderId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ConvertCartToOrderMetaData convertCartToOrderMetaData = this.metaData;
        int result = 0;
        // The result is metaHash*31 + idHash, with a null part counting as 0. Example: for the
        // default instance, the metadata hash is 0 (all empty strings) and the empty id hashes to
        // 0, giving 0.
        int hashCode = (convertCartToOrderMetaData != null ? convertCartToOrderMetaData.hashCode() : 0) * 31;
        String str = this.orderId;
        if (str != null) {
            result = str.hashCode();
        }
        return hashCode + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ConvertCartToOrderRequestModel(metaData=");
        sb.append(this.metaData);
        sb.append(", orderId=");
        sb.append(this.orderId);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        // The metadata is written inline, with flags 0, ahead of the id. createFromParcel depends
        // on this order to find the id after the eight metadata strings.
        this.metaData.writeToParcel(parcel, 0);
        parcel.writeString(this.orderId);
    }

    public static final class ParcelCreator implements android.os.Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // Left-to-right argument evaluation makes the metadata's eight reads happen before
            // in.readString(), so the id is taken from the ninth string in the parcel.
            return new ConvertCartToOrderRequestModel((ConvertCartToOrderMetaData) ConvertCartToOrderMetaData.CREATOR.createFromParcel(in), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ConvertCartToOrderRequestModel[size];
        }
    }
}
