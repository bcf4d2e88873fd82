/*
 * Holds one id, key and value entry from a product's meta_data list as read by Gson. The value is
 * typed Object, so it can take whatever JSON shape the entry carries. equals, hashCode and
 * toString all cover the three fields.
 */
package model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import util.Checks;

public final class ProductMetaData {
   @SerializedName(value = "id")
   public final String id;
   @SerializedName(value = "key")
   public final String key;
   @SerializedName(value = "value")
   public final Object value;

   public ProductMetaData() {
      this.id = "";
      this.key = "";
      // The default is a plain Object, which equals only itself and hashes by identity, so two
      // default-built entries never share the same value object.
      this.value = new Object();
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ProductMetaData) {
            ProductMetaData other2 = (ProductMetaData) other;
            return Checks.areEqual(this.id, other2.id) && Checks.areEqual(this.key, other2.key) && Checks.areEqual(this.value, other2.value);
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      int result = Objects.hashCode(this.id);
      result = result * 31 + Objects.hashCode(this.key);
      result = result * 31 + Objects.hashCode(this.value);
      return result;
   }

   @Override
   public String toString() {
      // The value prints through its own toString, so a default entry shows a class name followed
      // by a hash.
      return new StringBuilder("ProductMetaData(id=").append(this.id).append(", key=").append(this.key).append(", value=").append(this.value).append(")").toString();
   }
}
