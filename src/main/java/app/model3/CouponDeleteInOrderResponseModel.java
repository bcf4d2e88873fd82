/*
 * Pairs a coupon code with a nested CouponDetail under the JSON keys "code" and "detail". equals
 * tests both fields through u.d_2.b, and hashCode and toString are built from the same two fields
 * in the same order.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public final class CouponDeleteInOrderResponseModel {
   @SerializedName("code")
   public final String code;
   @SerializedName("detail")
   public final CouponDetail detail;

   public CouponDeleteInOrderResponseModel() {
      CouponDetail detail = new CouponDetail(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383);
      u.d_2.k("", "code");
      u.d_2.k(detail, "detail");
      this.code = "";
      this.detail = detail;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CouponDeleteInOrderResponseModel) {
            CouponDeleteInOrderResponseModel that = (CouponDeleteInOrderResponseModel)other;
            if (u.d_2.b(this.code, that.code) && u.d_2.b(this.detail, that.detail)) {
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
      // Uses the usual 31-multiplier combination: the code's hash is multiplied by 31 and the
      // detail's hash is added, with 0 for a null field. A code of "A" with a detail hashing to 7
      // gives 65 × 31 + 7 = 2022.
      int result = (this.code != null ? this.code.hashCode() : 0) * 31;
      return result + (this.detail != null ? this.detail.hashCode() : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CouponDeleteInOrderResponseModel(code=");
      builder.append(this.code);
      builder.append(", detail=");
      builder.append(this.detail);
      builder.append(")");
      return builder.toString();
   }
}
