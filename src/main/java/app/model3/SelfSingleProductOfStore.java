/*
 * Carries a single href from JSON and parcels it as one string. Equality, hashing and text output
 * all come from that href.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.model3.ToStringHelper;
import u.d_2;

public final class SelfSingleProductOfStore implements Parcelable
{
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("href")
    public final String href;

    public SelfSingleProductOfStore(String href)
    {
        d_2.k(href, "href");
        this.href = href;
    }

    public SelfSingleProductOfStore()
    {
        // An empty default href keeps every instance on the one constructor that passes href to
        // d_2.k.
        this("");
    }

    public int describeContents()
    {
        return 0;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof SelfSingleProductOfStore))
            return false;
        SelfSingleProductOfStore selfsingleproductofstore = (SelfSingleProductOfStore)obj;
        // After the identity shortcut and the type check, equality depends only on d_2.b applied
        // to the two hrefs.
        return d_2.b(href, selfsingleproductofstore.href);
    }

    public int hashCode()
    {
        String s = href;
        int i;
        if (s != null)
            i = s.hashCode();
        else
            i = 0;
        // The hash is the href's own String hash, or 0 for null, which stays consistent with
        // equals comparing href alone.
        return i;
    }

    public String toString()
    {
        StringBuilder builder = new StringBuilder("SelfSingleProductOfStore(href=");
        return ToStringHelper.appendValueAndSuffix(builder, href, ")");
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        d_2.k(parcel, "parcel");
        parcel.writeString(href);
    }

    public static final class Creator implements Parcelable.Creator
    {
        public final Object createFromParcel(Parcel parcel)
        {
            d_2.k(parcel, "in");
            // Reads back the single string written by writeToParcel, so both sides must keep the
            // same one field in step.
            return new SelfSingleProductOfStore(parcel.readString());
        }

        public final Object[] newArray(int i)
        {
            return new SelfSingleProductOfStore[i];
        }
    }
}
