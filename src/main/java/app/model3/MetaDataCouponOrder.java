/*
 * Holds an id, a key and an untyped value under the Gson keys id, key and value. The only
 * constructor sets an empty id and key and a fresh Object as value. equals, hashCode and toString
 * use all three fields.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class MetaDataCouponOrder {
    @SerializedName("id")
    public final String id;

    @SerializedName("key")
    public final String key;

    @SerializedName("value")
    public final Object value;

    public MetaDataCouponOrder() {
        // Each instance gets its own new Object, so two default-built instances hold different
        // value objects.
        Object obj = new Object();
        d_2.k("", "id");
        d_2.k("", "key");
        d_2.k(obj, "value");
        id = "";
        key = "";
        value = obj;
    }

    public final String getKey() {
        return key;
    }

    public final Object getValue() {
        return value;
    }

    @Override
    public boolean equals( Object obj) {
        if (this != obj) {
            
            if (!(obj instanceof MetaDataCouponOrder)) {
                return false;
            }
            MetaDataCouponOrder metaDataCouponOrder = (MetaDataCouponOrder) obj;
            // value is compared through d_2.b in the same chain as id and key, so it takes part in
            // equality like the two strings.
            if (!d_2.b(id, metaDataCouponOrder.id) || !d_2.b(key, metaDataCouponOrder.key)
                    || !d_2.b(value, metaDataCouponOrder.value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int i = 0;
        int idHash = (id != null ? id.hashCode() : 0) * 31;
        String key = this.key;
        int keyHash = (idHash + (key != null ? key.hashCode() : 0)) * 31;
        Object value = this.value;
        // For a plain Object, hashCode is the identity hash, so default-built instances usually
        // hash differently even though their id and key match.
        if (value != null) {
            i = value.hashCode();
        }
        return keyHash + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MetaDataCouponOrder(id=");
        sb.append(id);
        sb.append(", key=");
        sb.append(key);
        sb.append(", value=");
        sb.append(value);
        sb.append(")");
        return sb.toString();
    }
}
