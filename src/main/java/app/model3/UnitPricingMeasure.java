/*
 * Holds a unit, a price, and Thai and English texts, mapped from the JSON keys unit, price, th and
 * en. The th and en keys land in the fields thai and english. The only constructor sets all four
 * to empty strings, and equals, hashCode and toString read all four.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import u.d_2;

public final class UnitPricingMeasure
{
    @SerializedName("unit")
    public final String unit;
    @SerializedName("price")
    public final String price;
    @SerializedName("th")
    public final String thai;
    @SerializedName("en")
    public final String english;



    public UnitPricingMeasure() {

        d_2.k("", "unit");
        d_2.k("", "price");
        // d_2.k is given the JSON key names th and en here rather than the field names.
        d_2.k("", "th");
        d_2.k("", "en");
        unit = "";
        price = "";
        thai = "";
        english = "";

    }
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof UnitPricingMeasure))
            return false;
        UnitPricingMeasure unitpricingmeasure = (UnitPricingMeasure)obj;
        return d_2.b(unit, unitpricingmeasure.unit) && d_2.b(price, unitpricingmeasure.price) && d_2.b(thai, unitpricingmeasure.thai) && d_2.b(english, unitpricingmeasure.english);
    }

    public int hashCode()
    {
        String s = unit;
        int i = 0;
        int j;
        int k;
        int l;
        if (s != null)
            j = s.hashCode();
        else
            j = 0;
        j *= 31;
        s = price;
        if (s != null)
            k = s.hashCode();
        else
            k = 0;
        k = (j + k) * 31;
        s = thai;
        if (s != null)
            l = s.hashCode();
        else
            l = 0;
        l = (k + l) * 31;
        s = english;
        if (s != null)
            i = s.hashCode();
        // Folds unit, price, thai and english as ((u*31+p)*31+t)*31+e, with null as 0; for
        // example, hashes 1, 1, 1, 1 give ((31+1)*31+1)*31+1 = 30784.
        return l + i;
    }

    public String toString()
    {
        StringBuilder builder = new StringBuilder("UnitPricingMeasure(unit=");
        builder.append(unit);
        builder.append(", price=");
        builder.append(price);
        // The keys th and en in the text output follow the JSON names, not the field names.
        builder.append(", th=");
        builder.append(thai);
        builder.append(", en=");
        return ToStringHelper.appendValueAndSuffix(builder, english, ")");
    }
}
