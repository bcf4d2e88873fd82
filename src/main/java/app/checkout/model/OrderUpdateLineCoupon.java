/*
 * Wraps one string sent under the JSON key clear_data and parcels it as a single string, which the
 * creator reads back into the same slot. There are three constructors. The no-argument one sets
 * the empty string directly. The one-string constructor passes its argument to d_2.k first. The
 * flagged one chooses between its argument and an empty string before making that same d_2.k call.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import u.d_2;

public final class OrderUpdateLineCoupon implements Parcelable {
    @SerializedName("clear_data")
    public final String clearData;
    public static final Parcelable.Creator CREATOR = new OrderUpdateLineCouponCreator();

    public static final class OrderUpdateLineCouponCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            d_2.k(parcel, "in");
            return new OrderUpdateLineCoupon(parcel.readString());
        }

        public Object[] newArray(int i) {
            return new OrderUpdateLineCoupon[i];
        }
    }

    /**
     * Assigns the empty string directly, without the d_2.k call the other two constructors make.
     */
    public OrderUpdateLineCoupon() {
        this.clearData = "";
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OrderUpdateLineCoupon) {
                if (d_2.b(this.clearData, ((OrderUpdateLineCoupon) obj).clearData)) {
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
        StringBuilder sb = new StringBuilder("OrderUpdateLineCoupon(clearData=");
        return ToStringHelper.build(sb, this.clearData, ")");
    }

    public void writeToParcel(Parcel parcel, int i) {
        d_2.k(parcel, "parcel");
        // The creator reads this single string back, so any added field needs a matching read at
        // the same position.
        parcel.writeString(this.clearData);
    }

    public OrderUpdateLineCoupon(String clearData, int i) {
        // bit 0 selects the default "", otherwise the passed value is checked
        String value;
        // Only bit 0 is tested: i = 1 or 3 yields "" whatever clearData holds, while i = 0 or 2
        // keeps clearData.
        if ((i & 1) != 0) {
            value = "";
        } else {
            value = clearData;
        }
        d_2.k(value, "clearData");
        this.clearData = value;
    }

    public OrderUpdateLineCoupon(String clearData) {
        d_2.k(clearData, "clearData");
        this.clearData = clearData;
    }
}
