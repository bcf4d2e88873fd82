/*
 * Holds one metadata entry as an id, a key and a value of any type, with JSON keys given by
 * SerializedName. Its only constructor sets fixed defaults, so other values reach these final
 * fields only by reflective writes such as Gson's. equals and hashCode use all three fields.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public final class MetaData3 {

    @SerializedName(value = "id")
    public final String metaDataId;

    @SerializedName(value = "key")
    public final String metaDataKey;

    @SerializedName(value = "value")
    public final Object metaDataValue;

    public MetaData3() {
        // Each default instance gets its own new Object, which under Object.equals equals only
        // itself and has an identity-based hash, so the value fields of two default instances are
        // never equal to each other.
        Object value = new Object();
        u.d_2.k("", "id");
        u.d_2.k("", "key");
        u.d_2.k(value, "value");
        this.metaDataId = "";
        this.metaDataKey = "";
        this.metaDataValue = value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetaData3)) {
            return false;
        }
        MetaData3 metaDataProductByTag = (MetaData3) other;
        return u.d_2.b(this.metaDataId, metaDataProductByTag.metaDataId) && u.d_2.b(this.metaDataKey, metaDataProductByTag.metaDataKey) && u.d_2.b(this.metaDataValue, metaDataProductByTag.metaDataValue);
    }

    public int hashCode() {
        String str = this.metaDataId;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.metaDataKey;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Object obj = this.metaDataValue;
        if (obj != null) {
            i = obj.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MetaDataProductByTag(id=");
        sb.append(this.metaDataId);
        sb.append(", key=");
        sb.append(this.metaDataKey);
        sb.append(", value=");
        sb.append(this.metaDataValue);
        sb.append(")");
        return sb.toString();
    }
}
