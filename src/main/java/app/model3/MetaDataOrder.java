/*
 * Models one key/value metadata entry read by Gson, with a String id and key and a value of any
 * JSON type held as Object. Its only constructor fills id and key with "" and value with a fresh
 * Object, passing each through u.d_2.k before storing it. getKey and getValue expose two of the
 * fields, while equals, hashCode and toString cover all three.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public final class MetaDataOrder {
    @SerializedName("id")
    public final String id;
    @SerializedName("key")
    public final String key;
    @SerializedName("value")
    public final Object value;

    public MetaDataOrder() {
        super();
        Object value = new Object();
        String id = "", key = "";

        u.d_2.k(id, "id");
        u.d_2.k(key, "key");
        u.d_2.k(value, "value");
        this.id = id;
        this.key = key;
        this.value = value;
    }

    public final String getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this != obj) {
            if (obj instanceof MetaDataOrder) {
                final MetaDataOrder metaDataOrder = (MetaDataOrder)obj;
                if (!u.d_2.b(this.id, metaDataOrder.id) || !u.d_2.b(this.key, metaDataOrder.key) || !u.d_2.b(this.value, metaDataOrder.value)) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds id, key and value with a multiplier of 31, counting null as 0; with hashes 1, 2 and 3
     * this gives (1 * 31 + 2) * 31 + 3 = 1026. A default instance's value is a plain Object, whose
     * hashCode is identity-based, so two default instances usually hash differently.
     */
    @Override
    public int hashCode() {
        final String id = this.id;
        int hashCode = 0;
        int hashCode2;
        if (id != null) {
            hashCode2 = id.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final String key = this.key;
        int hashCode3;
        if (key != null) {
            hashCode3 = key.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        final Object value = this.value;
        if (value != null) {
            hashCode = value.hashCode();
        }
        return (hashCode2 * 31 + hashCode3) * 31 + hashCode;
    }

    @Override
    public String toString() {
        final StringBuilder sb2 = new StringBuilder();
        sb2.append("MetaDataOrder(id=");
        sb2.append(this.id);
        sb2.append(", key=");
        sb2.append(this.key);
        sb2.append(", value=");
        sb2.append(this.value);
        sb2.append(")");
        return sb2.toString();
    }
}
