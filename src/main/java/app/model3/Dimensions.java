/*
 * Dimensions holds height, length and width as strings from JSON and can be sent through a Parcel.
 * The three-argument constructor validates the values with PairValidator.checkPairs and then
 * assigns them; the no-argument and bitmask constructors both funnel into it. writeToParcel and
 * DimensionsCreator must keep the same height, length, width order.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import app.delivery.ui.PairValidator;
import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import util.Checks;

public final class Dimensions implements Parcelable {

    public static final Parcelable.Creator CREATOR = new DimensionsCreator();
    @SerializedName("height")
    public final String height;
    @SerializedName("length")
    public final String length;
    @SerializedName("width")
    public final String width;

    /**
     * 7 is 1+2+4, so all three fields become "".
     */
    public Dimensions() {
        this(null, null, null, 7);
    }

    public Dimensions(String height, String length, String width) {
        // Takes value-name pairs in field order, and all three are checked in one call before any
        // field is assigned.
        PairValidator.checkPairs(height, "height", length, "length", width, "width");
        this.height = height;
        this.length = length;
        this.width = width;
    }

    // Each field is "" when its bit is set in defaults, else the passed value.
    public Dimensions(String height, String length, String width, int defaults) {
        // Bit 1 sets height, 2 length, 4 width. A clear bit passes that argument on to the
        // three-argument constructor.
        this((defaults & (int) 1) != 0 ? "" : height, (defaults & (int) 2) != 0 ? "" : length, (defaults & (int) 4) != 0 ? "" : width);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        // True for the same instance or for any Dimensions whose three fields match by
        // Checks.areEqual; a FlashSaleDimensions with the same values fails instanceof and is
        // never equal.
        if (this != object) {
            if (object instanceof Dimensions) {
                Dimensions dimensions = (Dimensions) object;
                if (Checks.areEqual(this.height, dimensions.height) && Checks.areEqual(this.length, dimensions.length) && Checks.areEqual(this.width, dimensions.width)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // fieldHash is reused for height and then length, and widthHash stays 0 for a null width.
        // The result is h*961 + l*31 + w; with all fields "" every term is 0 and so is the hash.
        int fieldHash;
        Object value = this.height;
        int widthHash = 0;
        if (value != null) {
            fieldHash = value.hashCode();
        } else {
            fieldHash = 0;
        }
        int afterHeight = fieldHash * 31;
        String lengthValue = this.length;
        if (lengthValue != null) {
            fieldHash = lengthValue.hashCode();
        } else {
            fieldHash = 0;
        }
        int afterLength = (afterHeight + fieldHash) * 31;
        String widthValue = this.width;
        if (widthValue != null) {
            widthHash = widthValue.hashCode();
        }
        return afterLength + widthHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("Dimensions(height=");
        stringBuilder.append(this.height);
        stringBuilder.append(", length=");
        stringBuilder.append(this.length);
        stringBuilder.append(", width=");
        return ToStringHelper.appendAndBuild(stringBuilder, this.width, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Checks.checkParameterNotNull(parcel, "parcel");
        parcel.writeString(this.height);
        parcel.writeString(this.length);
        parcel.writeString(this.width);
    }

    public static final class DimensionsCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Checks.checkParameterNotNull(parcel, "in");
            // Arguments are evaluated left to right, so the three reads map to height, length and
            // width as they were written.
            return new Dimensions(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Dimensions[size];
        }
    }
}
