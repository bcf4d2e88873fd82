/*
 * Holds a location record: a code, English and Thai display texts, a name with English and Thai
 * forms, and latitude and longitude as strings. The constructor passes the six text fields to
 * d_2.k under their snake_case names and stores latitude and longitude as given. writeToParcel and
 * Creator move all eight strings in one fixed order. equals, hashCode and toString cover the same
 * eight fields.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import app.model3.ToStringHelper;
import u.d_2;

public final class LocationServiceItem implements Parcelable
{
    public static final Parcelable.Creator CREATOR = new Creator();
    public final String code;
    public final String displayEn;
    public final String displayTh;
    public final String name;
    public final String nameEn;
    public final String nameTh;
    public final String latitude;
    public final String longitude;


    /**
     * Parameter order must match the order writeToParcel writes the fields, because
     * createFromParcel feeds its reads straight into this constructor.
     */
    public LocationServiceItem(String code, String display_en, String display_th, String name, String name_en, String name_th, String latitude, String longitude)
    {
        d_2.k(code, "code");
        d_2.k(display_en, "display_en");
        d_2.k(display_th, "display_th");
        d_2.k(name, "name");
        d_2.k(name_en, "name_en");
        d_2.k(name_th, "name_th");
        this.code = code;
        displayEn = display_en;
        displayTh = display_th;
        this.name = name;
        nameEn = name_en;
        nameTh = name_th;
        this.latitude = latitude;
        this.longitude = longitude;
    }




    public int describeContents()
    {
        return 0;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;

        if (!(obj instanceof LocationServiceItem))
            return false;

        LocationServiceItem locationservicerequestitem = (LocationServiceItem)obj;
        // All eight fields must match through d_2.b, and evaluation stops at the first field that
        // differs.
        return d_2.b(code, locationservicerequestitem.code) && d_2.b(displayEn, locationservicerequestitem.displayEn) && d_2.b(displayTh, locationservicerequestitem.displayTh) && d_2.b(name, locationservicerequestitem.name) && d_2.b(nameEn, locationservicerequestitem.nameEn) && d_2.b(nameTh, locationservicerequestitem.nameTh) && d_2.b(latitude, locationservicerequestitem.latitude) && d_2.b(longitude, locationservicerequestitem.longitude);
    }

    public int hashCode()
    {
        String s = code;
        int i = 0;
        int j;
        int k;
        int l;
        int m;
        int n;
        int p;
        if (s != null)
            j = s.hashCode();
        else
            j = 0;
        // Local variables are reused across steps. Each step multiplies the running total by 31
        // and adds the next field's hash, with null as 0, in declaration order from code to
        // longitude.
        k = j * 31;
        s = displayEn;
        if (s != null)
            l = s.hashCode();
        else
            l = 0;
        l = (k + l) * 31;
        s = displayTh;
        if (s != null)
            m = s.hashCode();
        else
            m = 0;
        m = (l + m) * 31;
        s = name;
        if (s != null)
            n = s.hashCode();
        else
            n = 0;
        n = (m + n) * 31;
        s = nameEn;
        if (s != null)
            p = s.hashCode();
        else
            p = 0;
        p = (n + p) * 31;
        s = nameTh;
        if (s != null)
            j = s.hashCode();
        else
            j = 0;
        j = (p + j) * 31;
        s = latitude;
        if (s != null)
            k = s.hashCode();
        else
            k = 0;
        k = (j + k) * 31;
        s = longitude;
        if (s != null)
            i = s.hashCode();
        // For example, if every field is null except longitude, whose hash is 7, each intermediate
        // total stays 0 and the result is 7.
        return k + i;
    }

    public String toString()
    {
        // The output label and keys (LocationServiceResponseModelItem, display_en and the like)
        // differ from the class and field names, so a log search needs these exact strings.
        StringBuilder builder = new StringBuilder("LocationServiceResponseModelItem(code=");
        builder.append(code);
        builder.append(", display_en=");
        builder.append(displayEn);
        builder.append(", display_th=");
        builder.append(displayTh);
        builder.append(", name=");
        builder.append(name);
        builder.append(", name_en=");
        builder.append(nameEn);
        builder.append(", name_th=");
        builder.append(nameTh);
        builder.append(", latitude=");
        builder.append(latitude);
        builder.append(", longitude=");
        return ToStringHelper.appendValueAndSuffix(builder, longitude, ")");
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        d_2.k(parcel, "parcel");
        parcel.writeString(code);
        parcel.writeString(displayEn);
        parcel.writeString(displayTh);
        parcel.writeString(name);
        parcel.writeString(nameEn);
        parcel.writeString(nameTh);
        parcel.writeString(latitude);
        parcel.writeString(longitude);
    }



    public static final class Creator implements Parcelable.Creator
    {
        public final Object createFromParcel(Parcel parcel)
        {
            d_2.k(parcel, "in");
            // The eight reads run left to right and fill the constructor parameters from code
            // through longitude, matching writeToParcel's order.
            return new LocationServiceItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),parcel.readString());
        }

        public final Object[] newArray(int i)
        {
            // Returns an array of i null slots.
            return new LocationServiceItem[i];
        }
    }

}
