/*
 * Holds an id, a key and a value of any type, mapped from the JSON keys id, key and value through
 * Gson serialized names. The no-arg constructor sets id and key to "" and value to a new plain
 * Object. equals, hashCode and toString use all three fields.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class ProductAttribute {
    @SerializedName("id")
    public final String id;
    @SerializedName("key")
    public final String key;
    @SerializedName("value")
    public final Object value;

    public ProductAttribute() {
        // Each default instance gets its own Object, and Object's equals and hashCode are identity
        // based. So the value of one default instance never equals another's, and the value hash
        // differs between them.
        Object obj = new Object();
        d_2.k("", "id");
        d_2.k("", "key");
        d_2.k(obj, "value");
        this.id = "";
        this.key = "";
        this.value = obj;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ProductAttribute) || !d_2.b(this.id, ((ProductAttribute) other).id) || !d_2.b(this.key, ((ProductAttribute) other).key) || !d_2.b(this.value, ((ProductAttribute) other).value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        int valueHash = 0;
        // The id hash times 31, plus the key hash, times 31 again, plus the value hash. Any null
        // field adds 0.
        int idHash = (id != null ? id.hashCode() : 0) * 31;
        String key = this.key;
        int keyHash = ((key != null ? key.hashCode() : 0) + idHash) * 31;
        Object value = this.value;
        if (value != null) {
            valueHash = value.hashCode();
        }
        return keyHash + valueHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MetaDataProduct(id=");
        builder.append(this.id);
        builder.append(", key=");
        builder.append(this.key);
        builder.append(", value=");
        builder.append(this.value);
        builder.append(")");
        return builder.toString();
    }
}
