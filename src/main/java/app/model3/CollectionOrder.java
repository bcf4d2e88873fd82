/*
 * Value holder for one href string from JSON that is parcelled as a single string. Equality,
 * hashing and the text form all depend on href only.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.model3.ToStringHelper;
import u.d_2;

public final class CollectionOrder implements Parcelable
{
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("href")
    public final String href;

    public CollectionOrder(String href)
    {
        d_2.k(href, "href");
        this.href = href;
    }

    public CollectionOrder()
    {
        // Delegating with an empty string keeps all construction on the one-argument path.
        this("");
    }

    public int describeContents()
    {
        return 0;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(!(obj instanceof CollectionOrder))
            return false;
        CollectionOrder collectionorder = (CollectionOrder)obj;
        // Two different instances are equal whenever d_2.b accepts their hrefs.
        return d_2.b(href, collectionorder.href);
    }

    public int hashCode()
    {
        String s = href;
        int i;
        if(s != null)
            i = s.hashCode();
        else
            i = 0;
        return i;
    }

    public String toString()
    {
        StringBuilder builder;
        builder = new StringBuilder("CollectionOrder(href=");
        return ToStringHelper.appendValueAndSuffix(builder, href, ")");
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        d_2.k(parcel, "parcel");
        // Writes exactly one string; createFromParcel must read exactly one back so the stream
        // positions line up.
        parcel.writeString(href);
    }

    public static final class Creator implements android.os.Parcelable.Creator
    {
        public final Object createFromParcel(Parcel parcel)
        {
            d_2.k(parcel, "in");
            return new CollectionOrder(parcel.readString());
        }

        public final Object[] newArray(int i)
        {
            return new CollectionOrder[i];
        }
    }


}
