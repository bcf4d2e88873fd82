/*
 * Holds height, length and width as strings, read from JSON by Gson and parcelable for Android.
 * The no-argument constructor passes mask 7 to the four-argument one. That constructor swaps in ""
 * for the masked arguments and hands the result to the three-argument constructor. The parcel form
 * is the three strings in the order height, length, width.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class ProductPersonalizationDimensions implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ProductPersonalizationDimensionsCreator();
    @SerializedName("height")
    public final String height;
    @SerializedName("length")
    public final String length;
    @SerializedName("width")
    public final String width;

    public static final class ProductPersonalizationDimensionsCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // The three readString calls run left to right, so they line up with height, length
            // and width as writeToParcel wrote them.
            return new ProductPersonalizationDimensions(in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ProductPersonalizationDimensions[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ProductPersonalizationDimensions() {
        // Mask 7 sets bits 1, 2 and 4, so all three fields become "" and the null arguments are
        // never used.
        this(null, null, null, 7);
    }

    public ProductPersonalizationDimensions(String height, String length, String width) {
        d_2.k(height, "height");
        d_2.k(length, "length");
        d_2.k(width, "width");
        this.height = height;
        this.length = length;
        this.width = width;
    }

    // Each set bit of i selects "" for that argument, otherwise the given value is passed on
    public ProductPersonalizationDimensions(String height, String length, String width, int i) {
        // Bit 1 is height, bit 2 is length and bit 4 is width. For example, i = 5 gives height ""
        // and width "" while length keeps the value passed in.
        this((i & 1) != 0 ? "" : height, (i & 2) != 0 ? "" : length, (i & 4) != 0 ? "" : width);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DimensionsProductPersonalization(");
        stringBuilder.append("height=");
        stringBuilder.append(this.height);
        stringBuilder.append(", ");
        stringBuilder.append("length=");
        stringBuilder.append(this.length);
        stringBuilder.append(", ");
        stringBuilder.append("width=");
        stringBuilder.append(this.width);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // For example, height "1", length "2" and width "3" have hashes 49, 50 and 51, so the
        // result is (49 * 31 + 50) * 31 + 51 = 48690. Longer strings can overflow int, which wraps
        // without error.
        int hashCode;
        int i = 0;
        String str = this.height;
        int hashCode2 = (str != null ? str.hashCode() : 0) * 31;
        String value = this.length;
        hashCode = (hashCode2 + (value != null ? value.hashCode() : 0)) * 31;
        value = this.width;
        if (value != null) {
            i = value.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProductPersonalizationDimensions) {
                ProductPersonalizationDimensions productPersonalizationDimensions = (ProductPersonalizationDimensions) other;
                // All three dimensions must pass d_2.b, tested height first and stopping at the
                // first failure.
                if (d_2.b(this.height, productPersonalizationDimensions.height) && d_2.b(this.length, productPersonalizationDimensions.length) && d_2.b(this.width, productPersonalizationDimensions.width)) {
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
        // This order must match the read order in the creator. Reordering either side would swap
        // dimensions after a round trip.
        parcel.writeString(this.height);
        parcel.writeString(this.length);
        parcel.writeString(this.width);
    }
}
