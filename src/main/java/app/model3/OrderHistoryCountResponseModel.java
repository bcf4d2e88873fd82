/*
 * Holds ten status-keyed values from a Gson-decoded response, all kept as strings, and can be
 * passed between Android components as a Parcelable. The full constructor passes every value to
 * NullChecks.checkNotNull, and the no-arg constructor delegates to it with ten empty strings.
 * writeToParcel writes the ten strings in field order, and Creator.createFromParcel reads them
 * back in that same order into the full constructor. toString, hashCode and equals each cover all
 * ten fields.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import util.NullChecks;

public final class OrderHistoryCountResponseModel implements Parcelable {
   @SerializedName("status_completed")
   public final String statusCompleted;
   @SerializedName("status_onhold")
   public final String statusOnhold;
   @SerializedName("status_delivering")
   public final String statusDelivering;
   @SerializedName("status_processing")
   public final String statusProcessing;
   @SerializedName("status_readytopick")
   public final String statusReadytopick;
   @SerializedName("status_pending")
   public final String statusPending;
   @SerializedName("status_failed")
   public final String statusFailed;
   @SerializedName("status_pendingrefund")
   public final String statusPendingrefund;
   @SerializedName("status_cancelled")
   public final String statusCancelled;
   @SerializedName("status_refunded")
   public final String statusRefunded;
   public static final Parcelable.Creator CREATOR = new Creator();

   /**
    * Gson uses this constructor when present, so keys missing from the JSON stay empty strings
    * rather than null.
    */
   public OrderHistoryCountResponseModel() {
      this("", "", "", "", "", "", "", "", "", "");
   }

   /**
    * The ten parameters are positional and share one type, so swapping two arguments still
    * compiles. Creator.createFromParcel relies on this exact order.
    */
   public OrderHistoryCountResponseModel(String statusCompleted, String statusOnhold, String statusDelivering, String statusProcessing, String statusReadytopick, String statusPending, String statusFailed, String statusPendingrefund, String statusCancelled, String statusRefunded) {
      super();
      NullChecks.checkNotNull(statusCompleted, "statusCompleted");
      NullChecks.checkNotNull(statusOnhold, "statusOnhold");
      NullChecks.checkNotNull(statusDelivering, "statusDelivering");
      NullChecks.checkNotNull(statusProcessing, "statusProcessing");
      NullChecks.checkNotNull(statusReadytopick, "statusReadytopick");
      NullChecks.checkNotNull(statusPending, "statusPending");
      NullChecks.checkNotNull(statusFailed, "statusFailed");
      NullChecks.checkNotNull(statusPendingrefund, "statusPendingrefund");
      NullChecks.checkNotNull(statusCancelled, "statusCancelled");
      NullChecks.checkNotNull(statusRefunded, "statusRefunded");
      this.statusCompleted = statusCompleted;
      this.statusOnhold = statusOnhold;
      this.statusDelivering = statusDelivering;
      this.statusProcessing = statusProcessing;
      this.statusReadytopick = statusReadytopick;
      this.statusPending = statusPending;
      this.statusFailed = statusFailed;
      this.statusPendingrefund = statusPendingrefund;
      this.statusCancelled = statusCancelled;
      this.statusRefunded = statusRefunded;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("OrderHistoryCountResponseModel(statusCompleted=").append(this.statusCompleted).append(", statusOnhold=").append(this.statusOnhold).append(", statusDelivering=").append(this.statusDelivering).append(", statusProcessing=").append(this.statusProcessing).append(", statusReadytopick=").append(this.statusReadytopick).append(", statusPending=").append(this.statusPending).append(", statusFailed=").append(this.statusFailed).append(", statusPendingrefund=").append(this.statusPendingrefund).append(", statusCancelled=").append(this.statusCancelled).append(", statusRefunded=");
      // The last value and the closing parenthesis are finished by ToStringHelper.build.
      return ToStringHelper.build(builder, this.statusRefunded, ")");
   }

   @Override
   public int hashCode() {
      // Each field contributes its hashCode, or 0 when null. For the no-arg instance every field
      // is an empty string with hashCode 0, so the fold below returns 0.
      int completedHash;
      if (this.statusCompleted != null) {
         completedHash = this.statusCompleted.hashCode();
      } else {
         completedHash = 0;
      }

      int onholdHash;
      if (this.statusOnhold != null) {
         onholdHash = this.statusOnhold.hashCode();
      } else {
         onholdHash = 0;
      }

      int deliveringHash;
      if (this.statusDelivering != null) {
         deliveringHash = this.statusDelivering.hashCode();
      } else {
         deliveringHash = 0;
      }

      int processingHash;
      if (this.statusProcessing != null) {
         processingHash = this.statusProcessing.hashCode();
      } else {
         processingHash = 0;
      }

      int readytopickHash;
      if (this.statusReadytopick != null) {
         readytopickHash = this.statusReadytopick.hashCode();
      } else {
         readytopickHash = 0;
      }

      int pendingHash;
      if (this.statusPending != null) {
         pendingHash = this.statusPending.hashCode();
      } else {
         pendingHash = 0;
      }

      int failedHash;
      if (this.statusFailed != null) {
         failedHash = this.statusFailed.hashCode();
      } else {
         failedHash = 0;
      }

      int pendingrefundHash;
      if (this.statusPendingrefund != null) {
         pendingrefundHash = this.statusPendingrefund.hashCode();
      } else {
         pendingrefundHash = 0;
      }

      int cancelledHash;
      if (this.statusCancelled != null) {
         cancelledHash = this.statusCancelled.hashCode();
      } else {
         cancelledHash = 0;
      }

      int refundedHash;
      if (this.statusRefunded != null) {
         refundedHash = this.statusRefunded.hashCode();
      } else {
         refundedHash = 0;
      }

      // Folds the ten hashes in declaration order: each step multiplies the running value by 31
      // and adds the next hash, wrapping on int overflow. Example: if only statusRefunded were "1"
      // (hash 49) and the rest were empty, the result is 49. If only statusCancelled were "1", the
      // result is 49 * 31 = 1519.
      return ((((((((completedHash * 31 + onholdHash) * 31 + deliveringHash) * 31 + processingHash) * 31 + readytopickHash) * 31 + pendingHash) * 31 + failedHash) * 31 + pendingrefundHash) * 31 + cancelledHash) * 31 + refundedHash;
   }

   @Override
   public boolean equals(Object other) {
      // Identity short-circuits to true; null or another type returns false.
      if (this != other) {
         if (other instanceof OrderHistoryCountResponseModel) {
            OrderHistoryCountResponseModel model = (OrderHistoryCountResponseModel)other;
            // All ten fields must pass NullChecks.areEqual, checked in the same order that
            // hashCode reads them.
            if (NullChecks.areEqual(this.statusCompleted, model.statusCompleted) && NullChecks.areEqual(this.statusOnhold, model.statusOnhold) && NullChecks.areEqual(this.statusDelivering, model.statusDelivering) && NullChecks.areEqual(this.statusProcessing, model.statusProcessing) && NullChecks.areEqual(this.statusReadytopick, model.statusReadytopick) && NullChecks.areEqual(this.statusPending, model.statusPending) && NullChecks.areEqual(this.statusFailed, model.statusFailed) && NullChecks.areEqual(this.statusPendingrefund, model.statusPendingrefund) && NullChecks.areEqual(this.statusCancelled, model.statusCancelled) && NullChecks.areEqual(this.statusRefunded, model.statusRefunded)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      NullChecks.checkNotNull(parcel, "parcel");
      // The strings go in declaration order with no labels. createFromParcel reads them
      // positionally, so inserting or reordering a write here shifts every later value.
      parcel.writeString(this.statusCompleted);
      parcel.writeString(this.statusOnhold);
      parcel.writeString(this.statusDelivering);
      parcel.writeString(this.statusProcessing);
      parcel.writeString(this.statusReadytopick);
      parcel.writeString(this.statusPending);
      parcel.writeString(this.statusFailed);
      parcel.writeString(this.statusPendingrefund);
      parcel.writeString(this.statusCancelled);
      parcel.writeString(this.statusRefunded);
   }

   @Override
   public int describeContents() {
      // 0 means no file descriptors are flattened into the parcel.
      return 0;
   }

   public static final class Creator implements android.os.Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel in) {
         NullChecks.checkNotNull(in, "in");
         // Ten reads, evaluated left to right as Java requires, fill the constructor's parameters
         // in the order writeToParcel wrote them.
         return new OrderHistoryCountResponseModel(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
      }

      @Override
      public final Object[] newArray(int size) {
         // The new array's slots start as null, ready for the framework to fill.
         return new OrderHistoryCountResponseModel[size];
      }
   }
}
