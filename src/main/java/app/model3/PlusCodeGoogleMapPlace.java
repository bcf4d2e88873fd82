/*
 * Value type for a pair of plus-code strings keyed compound_code and global_code in JSON. It
 * mirrors PlusCode field for field but is a separate type, so its instanceof check never lets
 * equals match a PlusCode instance.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import u.d_2;

public final class PlusCodeGoogleMapPlace
{
    @SerializedName("compound_code")
    public final String compoundCode;
    @SerializedName("global_code")
    public final String globalCode;



    // Each set bit of the mask gives its field an empty string; an unset bit keeps the passed value.
    public PlusCodeGoogleMapPlace(String compoundCode, String globalCode, int i)
    {
        // Replacement happens before the d_2.k calls: bit 1 empties compoundCode and bit 2 empties
        // globalCode. So mask 1 keeps the passed globalCode but drops compoundCode.
        if((i & 1) != 0)
            compoundCode = "";
        if((i & 2) != 0)
            globalCode = "";
        d_2.k(compoundCode, "compoundCode");
        d_2.k(globalCode, "globalCode");
        this.compoundCode = compoundCode;
        this.globalCode = globalCode;
    }

    public PlusCodeGoogleMapPlace()
    {
        // Both bits are set, so the nulls never reach d_2.k and both codes start empty.
        this(null, null, 3);
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(!(obj instanceof PlusCodeGoogleMapPlace))
            return false;
        PlusCodeGoogleMapPlace pluscodegooglemapplace = (PlusCodeGoogleMapPlace)obj;
        return d_2.b(compoundCode, pluscodegooglemapplace.compoundCode) && d_2.b(globalCode, pluscodegooglemapplace.globalCode);
    }

    public int hashCode()
    {
        String s = compoundCode;
        int i = 0;
        int j;
        if(s != null)
            j = s.hashCode();
        else
            j = 0;
        j *= 31;
        s = globalCode;
        if(s != null)
            i = s.hashCode();
        // Returns c*31 + g, with a null field as 0; for example, hashes 4 and 5 give 129.
        return j + i;
    }

    public String toString()
    {
        StringBuilder builder;
        builder = new StringBuilder("PlusCodeGoogleMapPlace(compoundCode=");
        builder.append(compoundCode);
        builder.append(", globalCode=");
        return ToStringHelper.appendValueAndSuffix(builder, globalCode, ")");
    }
}
