/*
 * Holds a compound code and a global code read from the JSON keys compound_code and global_code.
 * equals and hashCode are value-based, and the text form lists both codes.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import u.d_2;

public final class PlusCode
{
    @SerializedName("compound_code")
    public final String compoundCode;
    @SerializedName("global_code")
    public final String globalCode;



    // Each set bit of the mask gives its field an empty string; an unset bit keeps the passed value.
    public PlusCode(String compoundCode, String globalCode, int bitset)
    {

        // The mask is applied before d_2.k, so a null argument whose bit is set is replaced by an
        // empty string first; for example, mask 2 with ("a", null) yields compoundCode a and an
        // empty globalCode.
        if ((bitset & 1) != 0)
            compoundCode = "";
        if ((bitset & 2) != 0)
            globalCode = "";
        d_2.k(compoundCode, "compoundCode");
        d_2.k(globalCode, "globalCode");
        this.compoundCode = compoundCode;
        this.globalCode = globalCode;
    }

    public PlusCode() {
      // Mask 3 sets both bits, so both nulls become empty strings.
      this (null,null,3);
    }
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof PlusCode))
            return false;
        PlusCode pluscode = (PlusCode)obj;
        return d_2.b(compoundCode, pluscode.compoundCode) && d_2.b(globalCode, pluscode.globalCode);
    }

    public int hashCode()
    {
        String s = compoundCode;
        int i = 0;
        int j;
        if (s != null)
            j = s.hashCode();
        else
            j = 0;
        j *= 31;
        s = globalCode;
        if (s != null)
            i = s.hashCode();
        return j + i;
    }

    public String toString()
    {
        StringBuilder builder = new StringBuilder("PlusCode(compoundCode=");
        builder.append(compoundCode);
        builder.append(", globalCode=");
        return ToStringHelper.appendValueAndSuffix(builder, globalCode, ")");
    }
}
