/*
 * Holds an id, a key and an untyped value as decoded by Gson, where value may hold any JSON type.
 * The no-arg constructor sets empty strings and a fresh Object, and equals and hashCode both cover
 * all three fields.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import util.NullChecks;

public final class OrderHistoryMetaDataX {
   @SerializedName("id")
   public final String id;
   @SerializedName("key")
   public final String key;
   @SerializedName("value")
   public final Object value;

   public OrderHistoryMetaDataX() {
      // A plain new Object uses an identity hashCode, so two default-built instances normally hash
      // differently unless Gson overwrites value.
      Object value = new Object();
      this.id = "";
      this.key = "";
      this.value = value;
   }

   @Override
   public String toString() {
      return new StringBuilder("OrderHistoryMetaDataX(id=").append(this.id).append(", key=").append(this.key).append(", value=").append(this.value).append(")").toString();
   }

   @Override
   public int hashCode() {
      int idHash;
      if (this.id != null) {
         idHash = this.id.hashCode();
      } else {
         idHash = 0;
      }

      int keyHash;
      if (this.key != null) {
         keyHash = this.key.hashCode();
      } else {
         keyHash = 0;
      }

      int valueHash;
      if (this.value != null) {
         valueHash = this.value.hashCode();
      } else {
         valueHash = 0;
      }

      // A 31-based fold: with id and key empty (hash 0), the result is just valueHash.
      return (idHash * 31 + keyHash) * 31 + valueHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof OrderHistoryMetaDataX) {
            OrderHistoryMetaDataX metaData = (OrderHistoryMetaDataX)other;
            if (NullChecks.areEqual(this.id, metaData.id) && NullChecks.areEqual(this.key, metaData.key) && NullChecks.areEqual(this.value, metaData.value)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
