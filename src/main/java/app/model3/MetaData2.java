/*
 * Holds one id, key and value metadata entry read by Gson, where value is typed Object so it can
 * take any JSON value. The constructor sets id and key to empty strings and value to a fresh
 * Object.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class MetaData2 {

    @SerializedName("id")
    public final String id;

    @SerializedName("key")
    public final String key;

    @SerializedName("value")
    public final Object value;

    public MetaData2() {
        Object value = new Object();
        d_2.k("", "id");
        d_2.k("", "key");
        d_2.k(value, "value");
        this.id = "";
        this.key = "";
        this.value = value;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MetaData2) {
                MetaData2 metaDataFlashSale = (MetaData2) obj;
                if (d_2.b(this.id, metaDataFlashSale.id) && d_2.b(this.key, metaDataFlashSale.key) && d_2.b(this.value, metaDataFlashSale.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The default value is a new Object whose identity-based hashCode feeds in here, so two
     * default-built instances will usually hash differently.
     */
    public int hashCode() {
        String str = this.id;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.key;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Object obj = this.value;
        if (obj != null) {
            i = obj.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("MetaDataFlashSale(id=");
        sb.append(this.id);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(")");
        return sb.toString();
    }
}
