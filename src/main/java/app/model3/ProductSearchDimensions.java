/*
 * Stores height, length and width strings for Gson and Android parcels, with the same layout and
 * constructor chain as a three-field value class. The no-argument constructor sends mask 7 to the
 * masked constructor, which blanks the selected arguments and delegates to the three-string
 * constructor. writeToParcel and the creator share the order height, length, width.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class ProductSearchDimensions implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ProductSearchDimensionsCreator();
    @SerializedName("height")
    public final String height;
    @SerializedName("length")
    public final String length;
    @SerializedName("width")
    public final String width;

    public static final class ProductSearchDimensionsCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // The left-to-right argument order pairs each readString with height, then length,
            // then width, as they were written.
            return new ProductSearchDimensions(in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ProductSearchDimensions[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ProductSearchDimensions() {
        // All three bits of 7 are set, so every field is "" and the nulls passed in are discarded.
        this(null, null, null, 7);
    }

    public ProductSearchDimensions(String height, String length, String width) {
        d_2.k(height, "height");
        d_2.k(length, "length");
        d_2.k(width, "width");
        this.height = height;
        this.length = length;
        this.width = width;
    }

    // Each set bit of i selects "" for that argument, otherwise the given value is passed on
    public ProductSearchDimensions(String height, String length, String width, int i) {
        // Bit values 1, 2 and 4 map to height, length and width. For example, i = 3 blanks height
        // and length and keeps the given width.
        this((i & 1) != 0 ? "" : height, (i & 2) != 0 ? "" : length, (i & 4) != 0 ? "" : width);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DimensionsProductSearch(");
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
        int hashCode;
        int i = 0;
        String str = this.height;
        // Running total times 31 per field, with null counting as 0. For example, "1", "2" and "3"
        // give (49 * 31 + 50) * 31 + 51 = 48690.
        int hashCode2 = (str != null ? str.hashCode() : 0) * 31;
        str = this.length;
        hashCode = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        str = this.width;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProductSearchDimensions) {
                ProductSearchDimensions productSearchDimensions = (ProductSearchDimensions) other;
                // Identity short-circuits to true. Otherwise every dimension must pass d_2.b in
                // declaration order.
                if (d_2.b(this.height, productSearchDimensions.height) && d_2.b(this.length, productSearchDimensions.length) && d_2.b(this.width, productSearchDimensions.width)) {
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
        // Must stay in step with createFromParcel, because the parcel carries no field names and
        // only position tells the values apart.
        parcel.writeString(this.height);
        parcel.writeString(this.length);
        parcel.writeString(this.width);
    }
}
