/*
 * Wraps one string sent under the JSON key clear_data and carries it across a Parcel as a single
 * string. writeToParcel writes that string and the creator reads it back into the one-string
 * constructor, so both sides must keep the same single slot. equals and hashCode use that field
 * only.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import u.d_2;

public final class OrderUpdateMetaData implements Parcelable {
    @SerializedName("clear_data")
    public final String clearData;
    public static final Parcelable.Creator CREATOR = new OrderUpdateMetaDataCreator();

    public static final class OrderUpdateMetaDataCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            d_2.k(parcel, "in");
            return new OrderUpdateMetaData(parcel.readString());
        }

        public Object[] newArray(int i) {
            return new OrderUpdateMetaData[i];
        }
    }

    public OrderUpdateMetaData() {
        // Routes the empty default through the one-string constructor, so it gets the same d_2.k
        // call as any other value.
        this("");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OrderUpdateMetaData) {
                if (d_2.b(this.clearData, ((OrderUpdateMetaData) obj).clearData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.clearData;
        // A null value hashes to 0 rather than being dereferenced.
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("OrderUpdateMetaData(clearData=");
        return ToStringHelper.build(sb, this.clearData, ")");
    }

    public void writeToParcel(Parcel parcel, int i) {
        d_2.k(parcel, "parcel");
        // This is the only value written, so adding a field means adding a matching readString in
        // the creator at the same position.
        parcel.writeString(this.clearData);
    }

    public OrderUpdateMetaData(String clearData) {
        d_2.k(clearData, "clearData");
        this.clearData = clearData;
    }
}
