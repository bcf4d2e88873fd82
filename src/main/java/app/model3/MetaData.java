/*
 * Holds one id/key/value entry read by Gson, where value is typed only as Object. Equality and
 * hashing cover all three fields in declared order.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import util.Intrinsics;

public final class MetaData {

    @SerializedName("id")
    public final int id;
    @SerializedName("key")
    public final String key;
    @SerializedName("value")
    public final Object value;

    public MetaData() {
        // The default value is a fresh Object, whose own equals and hashCode are identity-based,
        // so by Object.equals no two default values match.
        Object value = new Object();
        Intrinsics.checkNotNullParameter("", "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.id = 0;
        this.key = "";
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MetaData) {
                MetaData metaData = (MetaData) obj;
                if (this.id == metaData.id && Intrinsics.areEqual(this.key, metaData.key) && Intrinsics.areEqual(this.value, metaData.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: id 2, key "k" (hash 107) and a value with hash v give (2*31+107)*31 + v, which
        // is 5239 + v.
        int afterId = this.id * 31;
        String key = this.key;
        int lastHash = 0;
        int afterKey = (afterId + (key != null ? key.hashCode() : 0)) * 31;
        Object value = this.value;
        if (value != null) {
            lastHash = value.hashCode();
        }
        return afterKey + lastHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MetaData(id=");
        sb.append(this.id);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(")");
        return sb.toString();
    }
}
