/*
 * FlashSaleDimensions has the same three string fields, constructors, validation and parcel layout
 * as Dimensions, but as a separate type it never compares equal to one. Values flow from the
 * bitmask or no-argument constructor into the three-argument one. They leave through writeToParcel
 * and come back through FlashSaleDimensionsCreator, in height, length, width order.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import app.delivery.ui.PairValidator;
import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import util.Checks;

public final class FlashSaleDimensions implements Parcelable {

    public static final Parcelable.Creator CREATOR = new FlashSaleDimensionsCreator();

    @SerializedName("height")
    public final String height;

    @SerializedName("length")
    public final String length;

    @SerializedName("width")
    public final String width;

    public FlashSaleDimensions() {
        // Mask 7 sets bits 1, 2 and 4, so every field becomes "".
        this(null, null, null, 7);
    }

    public FlashSaleDimensions(String height, String length, String width) {
        // All three values are passed with their names in one call before any assignment.
        PairValidator.checkPairs(height, "height", length, "length", width, "width");
        this.height = height;
        this.length = length;
        this.width = width;
    }

    // Each field is "" when its bit is set, else the passed value.
    public FlashSaleDimensions(String height, String length, String width, int i) {
        // Bit 1 sets height, 2 length, 4 width. A clear bit passes the argument on to the
        // three-argument constructor.
        this((i & 1) != 0 ? "" : height, (i & 2) != 0 ? "" : length, (i & 4) != 0 ? "" : width);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FlashSaleDimensions) {
                FlashSaleDimensions other = (FlashSaleDimensions) obj;
                if (Checks.areEqual(this.height, other.height) && Checks.areEqual(this.length, other.length) && Checks.areEqual(this.width, other.width)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Gives h*961 + l*31 + w, with 0 for a null field and int overflow wrapping, so equal
        // values hash the same as a Dimensions with those values.
        return (((this.height != null ? this.height.hashCode() : 0) * 31) + (this.length != null ? this.length.hashCode() : 0)) * 31 + (this.width != null ? this.width.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Chains the appends and lets ToStringHelper.appendAndBuild add width and ")"; the literal
        // prefix is DimensionsFlashSale.
        return ToStringHelper.appendAndBuild(new StringBuilder("DimensionsFlashSale(height=").append(this.height).append(", length=").append(this.length).append(", width="), this.width, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // i is ignored; the write order must match the three readString calls in createFromParcel.
        Checks.checkParameterNotNull(parcel, "parcel");
        parcel.writeString(this.height);
        parcel.writeString(this.length);
        parcel.writeString(this.width);
    }

    public static final class FlashSaleDimensionsCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Checks.checkParameterNotNull(parcel, "in");
            return new FlashSaleDimensions(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            // Typed array for the Parcelable framework, with every entry null.
            return new FlashSaleDimensions[i];
        }
    }
}
