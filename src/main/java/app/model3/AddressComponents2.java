/*
 * Holds one address component as a long name, a short name and a list of type strings, with JSON
 * keys set by the SerializedName annotations. The only constructor fills every field with empty
 * values, so an instance built in code always has empty names and an empty list. equals, hashCode
 * and toString all read the same three fields.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import u.d_2;

public final class AddressComponents2
{
    @SerializedName("long_name")
    public final String longName;
    @SerializedName("short_name")
    public final String shortName;
    @SerializedName("types")
    public final List<String> types;

    public AddressComponents2()
    {
        // A fresh list is made on each constructor call, so no two default instances share one
        // mutable list.
        ArrayList<String> list = new ArrayList<>();
        d_2.k("", "longName");
        d_2.k("", "shortName");
        d_2.k(list, "types");
        longName = "";
        shortName = "";
        types = list;
    }


    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof AddressComponents2))
        {
            return false;
        } else
        {
            AddressComponents2 addresscomponents = (AddressComponents2)obj;
            return d_2.b(longName, addresscomponents.longName) && d_2.b(shortName, addresscomponents.shortName) && d_2.b(types, addresscomponents.types);
        }
    }

    public int hashCode()
    {
        String s = longName;
        int i;
        if (s != null)
            i = s.hashCode();
        else
            i = 0;
        s = shortName;
        int j;
        if (s != null)
            j = s.hashCode();
        else
            j = 0;
        List list = types;
        int k;
        if (list != null)
            k = list.hashCode();
        else
            k = 0;
        // Combines the three field hashes as (i*31 + j)*31 + k, with a null field counting as 0;
        // for example, hashes 2, 3 and 5 give (62+3)*31+5 = 2020.
        return (i * 31 + j) * 31 + k;
    }

    public String toString()
    {
        StringBuilder builder = new StringBuilder("AddressComponents(longName=");
        builder.append(longName);
        builder.append(", shortName=");
        builder.append(shortName);
        builder.append(", types=");
        return ToStringHelper.appendListAndSuffix(builder, types, ")");
    }
}
