/*
 * Pairs an order id with an UpdateMetaDataPaymentRequest as a JSON request body. It parcels them
 * as the id string followed by the child's inline values, and the creator reads them back in the
 * same order.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateShippingPaymentRequestModel implements Parcelable {

   public static final Creator CREATOR = new UpdateShippingPaymentRequestModelCreator();

   @SerializedName("order_id") public final String orderId;
   @SerializedName("meta_data") public final UpdateMetaDataPaymentRequest metaData;

   public UpdateShippingPaymentRequestModel() {
      // An empty id plus a child from its own mask constructor make the default request.
      this("", new UpdateMetaDataPaymentRequest(null, null, null, 7));
   }

   public UpdateShippingPaymentRequestModel(String orderId, UpdateMetaDataPaymentRequest metaData) {
      // Both arguments must be non-null, which writeToParcel relies on when it calls the child
      // directly.
      Intrinsics.checkNotNullParameter(orderId, "orderId");
      Intrinsics.checkNotNullParameter(metaData, "metaData");
      this.orderId = orderId;
      this.metaData = metaData;
   }

   public int describeContents() {
      return 0;
   }

   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof UpdateShippingPaymentRequestModel) {
            UpdateShippingPaymentRequestModel that = (UpdateShippingPaymentRequestModel)other;
            // Compares the id first, then the nested object by its own equals.
            if(Intrinsics.areEqual(this.orderId, that.orderId) && Intrinsics.areEqual(this.metaData, that.metaData)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      // Starts at 0, so a null metaData adds nothing.
      int metaDataHash = 0;
      String orderIdValue = this.orderId;
      int orderIdHash;
      if(orderIdValue != null) {
         orderIdHash = orderIdValue.hashCode();
      } else {
         orderIdHash = 0;
      }

      UpdateMetaDataPaymentRequest metaDataValue = this.metaData;
      if(metaDataValue != null) {
         metaDataHash = metaDataValue.hashCode();
      }

      // Two-field fold: an id hash of 2 and a metadata hash of 5 give 2*31 + 5 = 67.
      return orderIdHash * 31 + metaDataHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("UpdateShippingPaymentRequestModel(orderId=").append(this.orderId).append(", metaData=");
      builder.append(this.metaData).append(")");
      return builder.toString();
   }

   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeString(this.orderId);
      // Written after the id to match the creator, which reads the string first and then hands the
      // parcel to the child's creator.
      this.metaData.writeToParcel(parcel, 0);
   }

   public static final class UpdateShippingPaymentRequestModelCreator implements Creator {
      public Object createFromParcel(Parcel in) {
         Intrinsics.checkNotNullParameter(in, "in");
         return new UpdateShippingPaymentRequestModel(in.readString(), (UpdateMetaDataPaymentRequest)UpdateMetaDataPaymentRequest.CREATOR.createFromParcel(in));
      }

      public Object[] newArray(int size) {
         return new UpdateShippingPaymentRequestModel[size];
      }
   }
}
