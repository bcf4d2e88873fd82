/*
 * Wraps a single clear_data string for a JSON request body and carries it between Android
 * components as a Parcelable that writes and reads that one string.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OrderUpdateBilling implements Parcelable {

   public static final Creator CREATOR = new OrderUpdateBillingCreator();

   @SerializedName("clear_data") public final String clearData;

   public OrderUpdateBilling() {
      // Sets the empty string directly, which gives the same result as the mask constructor with
      // bit 1 set.
      this.clearData = "";
   }

   // Defaults constructor: a set first bit in the mask fills the field with "".
   public OrderUpdateBilling(String clearData, int mask) {
      // The default is applied before the null check, so new OrderUpdateBilling(null, 1) succeeds
      // with an empty string, while mask 0 with null throws.
      if((mask & 1) != 0) {
         clearData = "";
      }
      Intrinsics.checkNotNullParameter(clearData, "clearData");
      this.clearData = clearData;
   }

   public OrderUpdateBilling(String clearData) {
      Intrinsics.checkNotNullParameter(clearData, "clearData");
      this.clearData = clearData;
   }

   public int describeContents() {
      return 0;
   }

   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof OrderUpdateBilling) {
            OrderUpdateBilling that = (OrderUpdateBilling)other;
            if(Intrinsics.areEqual(this.clearData, that.clearData)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      String value = this.clearData;
      int hash;
      if(value != null) {
         hash = value.hashCode();
      } else {
         hash = 0;
      }
      // With one field, the hash is that string's hash, or 0 when it is null.
      return hash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("OrderUpdateBilling(clearData=").append(this.clearData).append(")");
      return builder.toString();
   }

   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeString(this.clearData);
   }

   public static final class OrderUpdateBillingCreator implements Creator {
      public Object createFromParcel(Parcel in) {
         Intrinsics.checkNotNullParameter(in, "in");
         // Reads the one string writeToParcel wrote; parent models call this directly at their own
         // place in the parcel.
         return new OrderUpdateBilling(in.readString());
      }

      public Object[] newArray(int size) {
         return new OrderUpdateBilling[size];
      }
   }
}
