/*
 * Groups an order id with a shipping-address metadata object and an UpdateShippingAddress object
 * as one JSON request body. It parcels them by writing both children inline around the id string,
 * and the creator must read them in the order written: metadata, order id, shipping.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateShippingAddressRequestModel implements Parcelable {

   public static final Creator CREATOR = new UpdateShippingAddressRequestModelCreator();

   @SerializedName("meta_data") public final MetaDataShippingAddress metaData;
   @SerializedName("order_id") public final String orderId;
   @SerializedName("shipping") public final UpdateShippingAddress shipping;

   public UpdateShippingAddressRequestModel() {
      // The metadata default uses mask 255, which makes all eight of its strings empty; the
      // shipping object comes from its own mask constructor.
      this(new MetaDataShippingAddress(null, null, null, null, null, null, null, null, 255), "", new UpdateShippingAddress(null, null, null, null, null, null, null, null, null, null, null, 2047));
   }

   public UpdateShippingAddressRequestModel(MetaDataShippingAddress metaData, String orderId, UpdateShippingAddress shipping) {
      // Throws on any null argument, so writeToParcel can call both children without a null check.
      Intrinsics.checkNotNullParameter(metaData, "metaData");
      Intrinsics.checkNotNullParameter(orderId, "orderId");
      Intrinsics.checkNotNullParameter(shipping, "shipping");
      this.metaData = metaData;
      this.orderId = orderId;
      this.shipping = shipping;
   }

   public int describeContents() {
      return 0;
   }

   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof UpdateShippingAddressRequestModel) {
            UpdateShippingAddressRequestModel that = (UpdateShippingAddressRequestModel)other;
            // Equal only when metadata, id and shipping all match, each by its own equals.
            if(Intrinsics.areEqual(this.metaData, that.metaData) && Intrinsics.areEqual(this.orderId, that.orderId) && Intrinsics.areEqual(this.shipping, that.shipping)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      MetaDataShippingAddress metaDataValue = this.metaData;
      int metaDataHash;
      if(metaDataValue != null) {
         metaDataHash = metaDataValue.hashCode();
      } else {
         metaDataHash = 0;
      }

      String orderIdValue = this.orderId;
      int orderIdHash;
      if(orderIdValue != null) {
         orderIdHash = orderIdValue.hashCode();
      } else {
         orderIdHash = 0;
      }

      UpdateShippingAddress shippingValue = this.shipping;
      int shippingHash;
      if(shippingValue != null) {
         shippingHash = shippingValue.hashCode();
      } else {
         shippingHash = 0;
      }

      // Three-field fold with multiplier 31: hashes 1, 2 and 3 give (1*31 + 2)*31 + 3 = 1026.
      return (metaDataHash * 31 + orderIdHash) * 31 + shippingHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("UpdateShippingAddressRequestModel(metaData=").append(this.metaData).append(", orderId=");
      builder.append(this.orderId).append(", shipping=").append(this.shipping).append(")");
      return builder.toString();
   }

   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // The metadata's eight strings go first, then the id, then the shipping object's values, all
      // in one flat sequence.
      this.metaData.writeToParcel(parcel, 0);
      parcel.writeString(this.orderId);
      this.shipping.writeToParcel(parcel, 0);
   }

   public static final class UpdateShippingAddressRequestModelCreator implements Creator {
      public Object createFromParcel(Parcel in) {
         Intrinsics.checkNotNullParameter(in, "in");
         // Java evaluates these arguments left to right, which keeps the reads aligned with the
         // write order.
         return new UpdateShippingAddressRequestModel((MetaDataShippingAddress)MetaDataShippingAddress.CREATOR.createFromParcel(in), in.readString(), (UpdateShippingAddress)UpdateShippingAddress.CREATOR.createFromParcel(in));
      }

      public Object[] newArray(int size) {
         return new UpdateShippingAddressRequestModel[size];
      }
   }
}
