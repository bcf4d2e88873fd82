/*
 * Holds one metadata entry as an id and key string plus a value of any type, each mapped from its
 * JSON key by Gson; the no-arg constructor supplies defaults before mapping.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class MetaDataProductSearch {

    @SerializedName(value = "id")
    public final String id;

    @SerializedName(value = "key")
    public final String key;

    /**
     * Declared as Object so the JSON value can be of any shape; equality and hashing then depend
     * on that value's own equals and hashCode.
     */
    @SerializedName(value = "value")
    public final Object value;

    public MetaDataProductSearch() {
        // The default value is a fresh Object, whose identity-based hashCode usually differs
        // between two default-built instances.
        Object obj = new Object();
        d_2.k("", "id");
        d_2.k("", "key");
        d_2.k(obj, "value");
        this.id = "";
        this.key = "";
        this.value = obj;
    }

    public boolean equals(Object other) {
        return this == other || ((other instanceof MetaDataProductSearch) && d_2.b(this.id, ((MetaDataProductSearch) other).id) && d_2.b(this.key, ((MetaDataProductSearch) other).key) && d_2.b(this.value, ((MetaDataProductSearch) other).value));
    }

    public int hashCode() {
        Object obj = this.id;
        int i = 0;
        int hashCode = (obj != null ? obj.hashCode() : 0) * 31;
        Object obj2 = this.key;
        int hashCode2 = (hashCode + (obj2 != null ? obj2.hashCode() : 0)) * 31;
        Object obj3 = this.value;
        if (obj3 != null) {
            i = obj3.hashCode();
        }
        return hashCode2 + i;
    }

    /**
     * Built without ToStringHelper; StringBuilder.append prints a null field as the text null.
     */
    public String toString() {
        return new StringBuilder("MetaDataProductSearch(id=").append(this.id).append(", key=").append(this.key).append(", value=").append(this.value).append(")").toString();
    }
}
