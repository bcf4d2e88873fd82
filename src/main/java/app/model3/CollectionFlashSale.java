/*
 * Wraps a single href string that can be read from JSON, compared by value and sent through a
 * Parcel. equals, hashCode and toString all derive from href alone, and writeToParcel and Creator
 * carry it as one string.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.model3.ToStringHelper;
import u.d_2;

public final class CollectionFlashSale implements Parcelable
{
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("href")
    public final String href;

    public CollectionFlashSale(String href)
    {
        d_2.k(href, "href");
        this.href = href;
    }

    public CollectionFlashSale()
    {
        // The default href is an empty string, which still goes through d_2.k in the main
        // constructor.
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
        if (!(obj instanceof CollectionFlashSale))
            return false;
        CollectionFlashSale collectionflashsale = (CollectionFlashSale)obj;
        return d_2.b(href, collectionflashsale.href);
    }

    public int hashCode()
    {
        String s = href;
        int i;
        if (s != null)
            i = s.hashCode();
        else
            i = 0;
        // A null href hashes to 0; otherwise the result is the string's own hash, so equal hrefs
        // give equal hashes, as equals requires.
        return i;
    }

    public String toString()
    {
        StringBuilder builder = new StringBuilder("CollectionFlashSale(href=");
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
            return new CollectionFlashSale(parcel.readString());
        }

        public final Object[] newArray(int i)
        {
            return new CollectionFlashSale[i];
        }
    }
}
