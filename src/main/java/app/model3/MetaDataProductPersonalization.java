/*
 * Holds one metadata entry read by Gson, where id and key are strings and value stays an untyped
 * Object so any JSON shape can be stored there.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;

public final class MetaDataProductPersonalization {
    @com.google.gson.annotations.SerializedName("id")
    public final java.lang.String metaId;
    @com.google.gson.annotations.SerializedName("key")
    public final java.lang.String metaKey;
    @com.google.gson.annotations.SerializedName("value")
    public final java.lang.Object metaValue;

    public MetaDataProductPersonalization() {
        super();
        this.metaId = "";
        this.metaKey = "";
        // Each default instance gets its own new Object, which compares and hashes by identity, so
        // two default-constructed instances are never equal and usually hash differently.
        this.metaValue = new java.lang.Object();
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this != other) {
            if (other instanceof app.model3.MetaDataProductPersonalization) {
                app.model3.MetaDataProductPersonalization that = (app.model3.MetaDataProductPersonalization) other;
                if (Intrinsics.areEqual(metaId, that.metaId) && Intrinsics.areEqual(metaKey, that.metaKey)
                        && Intrinsics.areEqual(metaValue, that.metaValue)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // Folds the fields in the order equals checks them, using multiplier 31 and null as 0.
        int result = metaId != null ? metaId.hashCode() : 0;
        result = result * 31 + (metaKey != null ? metaKey.hashCode() : 0);
        result = result * 31 + (metaValue != null ? metaValue.hashCode() : 0);
        return result;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // Labels the fields by their JSON keys, not their Java names.
        return "MetaDataProductPersonalization(id=" + metaId + ", key=" + metaKey + ", value=" + metaValue + ")";
    }
}
