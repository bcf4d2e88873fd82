/*
 * Holds the id returned for a billing address update, with value-based equals, hashCode and
 * toString; the @SerializedName key maps the JSON property "id" onto addressId.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public final class BillingAddressUpdateResponseModel {
   @SerializedName("id")
   public final String addressId;

   public BillingAddressUpdateResponseModel() {
      u.d_2.k("", "id");
      this.addressId = "";
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof BillingAddressUpdateResponseModel) {
            BillingAddressUpdateResponseModel that = (BillingAddressUpdateResponseModel)other;
            if (u.d_2.b(this.addressId, that.addressId)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // A single-field hash: the id's String hash, or 0 when the field is null, so an id of "A"
      // hashes to 65.
      return this.addressId != null ? this.addressId.hashCode() : 0;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("BillingAddressUpdateResponseModel(id=");
      builder.append(this.addressId);
      builder.append(")");
      return builder.toString();
   }
}
