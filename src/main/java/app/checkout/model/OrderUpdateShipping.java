/*
 * Wraps a single string sent under the JSON key clear_data and moves it through a Parcel as one
 * string. The creator reads the string that writeToParcel writes and passes it to the one-string
 * constructor, which calls d_2.k before storing it. Equality, hashing and toString all depend on
 * this one field.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import u.d_2;

public final class OrderUpdateShipping implements Parcelable {
    @SerializedName("clear_data")
    public final String clearData;
    public static final Parcelable.Creator CREATOR = new OrderUpdateShippingCreator();

    public static final class OrderUpdateShippingCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            d_2.k(parcel, "in");
            return new OrderUpdateShipping(parcel.readString());
        }

        public Object[] newArray(int i) {
            return new OrderUpdateShipping[i];
        }
    }

    public OrderUpdateShipping() {
        // The empty default goes through the one-string constructor rather than being assigned
        // directly, so it also gets the d_2.k call.
        this("");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OrderUpdateShipping) {
                if (d_2.b(this.clearData, ((OrderUpdateShipping) obj).clearData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.clearData;
        // A null value yields 0 instead of being dereferenced.
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("OrderUpdateShipping(clearData=");
        return ToStringHelper.build(sb, this.clearData, ")");
    }

    public void writeToParcel(Parcel parcel, int i) {
        d_2.k(parcel, "parcel");
        // This write and the creator's single readString must stay paired one to one.
        parcel.writeString(this.clearData);
    }

    public OrderUpdateShipping(String clearData) {
        d_2.k(clearData, "clearData");
        this.clearData = clearData;
    }
}
