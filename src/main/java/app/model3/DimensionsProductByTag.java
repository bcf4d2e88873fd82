/*
 * Holds height, length and width as strings taken from JSON and passes them between Android
 * components through a Parcel. The three-argument constructor runs PairValidator.checkPairs on
 * each value with its name. The masked constructor first swaps chosen fields for empty strings,
 * and the no-arg constructor takes that path with all bits set. writeToParcel and
 * Creator.createFromParcel handle the fields in the same height, length, width order.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.delivery.ui.PairValidator;
import app.model3.ToStringHelper;
import u.d_2;

public final class DimensionsProductByTag implements Parcelable
{
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("height")
    public final String height;
    @SerializedName("length")
    public final String length;
    @SerializedName("width")
    public final String width;

    public DimensionsProductByTag(String height, String length, String width)
    {
        PairValidator.checkPairs(height, "height", length, "length", width, "width");
        this.height = height;
        this.length = length;
        this.width = width;
    }

    // Each set bit of the mask gives its field an empty string; an unset bit keeps the passed value.
    public DimensionsProductByTag(String height, String length, String width, int i)
    {
        // Bit 1 maps to height, 2 to length and 4 to width. For example, mask 5 gives an empty
        // height and width but the passed length.
        this((i & 1) != 0 ? "" : height, (i & 2) != 0 ? "" : length, (i & 4) != 0 ? "" : width);
    }

    public DimensionsProductByTag()
    {
        // Mask 7 sets bits 1, 2 and 4, so all three nulls are replaced and every dimension starts
        // empty.
        this((String) null, (String) null, (String) null, 7);
    }

    public int describeContents()
    {
        return 0;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof DimensionsProductByTag))
            return false;
        DimensionsProductByTag dimensionsproductbytag = (DimensionsProductByTag)obj;
        // Compares the fields in declaration order through d_2.b and stops at the first mismatch.
        return d_2.b(height, dimensionsproductbytag.height) && d_2.b(length, dimensionsproductbytag.length) && d_2.b(width, dimensionsproductbytag.width);
    }

    public int hashCode()
    {
        String s = height;
        int i = 0;
        int j;
        int k;
        if (s != null)
            j = s.hashCode();
        else
            j = 0;
        j *= 31;
        s = length;
        if (s != null)
            k = s.hashCode();
        else
            k = 0;
        k = (j + k) * 31;
        s = width;
        if (s != null)
            i = s.hashCode();
        // The result is (h*31 + l)*31 + w, with null fields as 0; for example, hashes 1, 2 and 3
        // give (31+2)*31+3 = 1026.
        return i + k;
    }

    public String toString()
    {
        StringBuilder builder = new StringBuilder("DimensionsProductByTag(height=");
        builder.append(height);
        builder.append(", length=");
        builder.append(length);
        builder.append(", width=");
        return ToStringHelper.appendValueAndSuffix(builder, width, ")");
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        d_2.k(parcel, "parcel");
        parcel.writeString(height);
        parcel.writeString(length);
        parcel.writeString(width);
    }

    public static final class Creator implements Parcelable.Creator
    {
        public final Object createFromParcel(Parcel parcel)
        {
            d_2.k(parcel, "in");
            // Left-to-right argument evaluation makes the three reads return height, length and
            // width in the order they were written.
            return new DimensionsProductByTag(parcel.readString(), parcel.readString(), parcel.readString());
        }

        public final Object[] newArray(int i)
        {
            return new DimensionsProductByTag[i];
        }
    }


}
