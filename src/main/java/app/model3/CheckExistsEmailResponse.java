/*
 * Gson-mapped value holder for a response that carries a message and a status string, with value
 * equality, hashing and a readable toString over both fields. The only constructor sets both
 * fields to empty strings.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class CheckExistsEmailResponse {
   @SerializedName("message")
   public final String message;
   @SerializedName("status")
   public final String status;

   public CheckExistsEmailResponse() {
      d_2.k("", "message");
      d_2.k("", "status");
      this.message = "";
      this.status = "";
   }

   @Override
   public boolean equals(Object other) {
      // The same object returns true at once. Otherwise the argument must be a
      // CheckExistsEmailResponse (null fails instanceof) with both field pairs matching under
      // d_2.b.
      if (this != other) {
         if (other instanceof CheckExistsEmailResponse) {
            CheckExistsEmailResponse response = (CheckExistsEmailResponse)other;
            if (d_2.b(this.message, response.message) && d_2.b(this.status, response.status)) {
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
      String value = this.message;
      int statusHash = 0;
      int result;
      if (value != null) {
         result = value.hashCode();
      } else {
         result = 0;
      }

      // Standard 31-multiplier combination, hash(message) * 31 + hash(status), where a null field
      // counts as 0.
      result *= 31;
      value = this.status;
      if (value != null) {
         statusHash = value.hashCode();
      }

      return result + statusHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CheckExistsEmailResponseModel(message=");
      builder.append(this.message);
      builder.append(", status=");
      builder.append(this.status);
      builder.append(")");
      return builder.toString();
   }
}
