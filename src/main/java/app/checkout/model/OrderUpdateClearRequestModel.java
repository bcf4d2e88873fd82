/*
 * Bundles an order id, a customer id and nested metadata, shipping, billing and coupon objects
 * into one request body, with JSON keys from the Gson annotations, and passes it between Android
 * components as a Parcelable. Every constructor ends in the six-argument one, which rejects null;
 * the others first pick defaults through a bit mask. Parceling writes the nested objects inline:
 * writeToParcel calls each child's writeToParcel in turn, and the creator calls each child's
 * creator in the same order. No type tag or null marker is stored, so both sides must stay in
 * step.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OrderUpdateClearRequestModel implements Parcelable {

   /**
    * Rebuilds instances from the inline layout that writeToParcel produces.
    */
   public static final Creator CREATOR = new OrderUpdateClearRequestModelCreator();

   @SerializedName("meta_data") public final OrderUpdateMetaData metaData;
   @SerializedName("order_id") public final String orderId;
   @SerializedName("customer_id") public final String customerId;
   @SerializedName("shipping") public final OrderUpdateShipping shipping;
   @SerializedName("billing") public final OrderUpdateBilling billing;
   @SerializedName("coupon_lines") public final OrderUpdateLineCoupon couponLines;

   // Defaults constructor: each set bit in the mask replaces the matching argument with its default.
   public OrderUpdateClearRequestModel(OrderUpdateMetaData metaData, String orderId, String customerId, OrderUpdateShipping shipping, OrderUpdateBilling billing, OrderUpdateLineCoupon couponLines, int mask) {
      // Bits follow parameter order: 1 metaData, 2 orderId, 4 customerId, 8 shipping, 16 billing,
      // 32 couponLines. A set bit discards that argument and builds a fresh default, so mask 0
      // passes every argument through unchanged.
      this((mask & 1) != 0 ? new OrderUpdateMetaData("") : metaData, (mask & 2) != 0 ? "" : orderId, (mask & 4) != 0 ? "" : customerId,
            (mask & 8) != 0 ? new OrderUpdateShipping("") : shipping, (mask & 16) != 0 ? new OrderUpdateBilling(null, 1) : billing,
            (mask & 32) != 0 ? new OrderUpdateLineCoupon(null, 1) : couponLines);
   }

   // Callers that clear metadata and shipping pass only these four; billing and coupons take their defaults.
   public OrderUpdateClearRequestModel(OrderUpdateMetaData metaData, String orderId, String customerId, OrderUpdateShipping shipping) {
      // 48 is 16 + 32, the billing and coupon bits, so the two nulls passed for them are thrown
      // away.
      this(metaData, orderId, customerId, shipping, null, null, 48);
   }

   public OrderUpdateClearRequestModel() {
      // 63 sets all six low bits, so every field takes its default.
      this(null, null, null, null, null, null, 63);
   }

   public OrderUpdateClearRequestModel(OrderUpdateMetaData metaData, String orderId, String customerId, OrderUpdateShipping shipping, OrderUpdateBilling billing, OrderUpdateLineCoupon couponLines) {
      // All checks run before any field is assigned, and a failing argument throws before an
      // instance is returned.
      Intrinsics.checkNotNullParameter(metaData, "metaData");
      Intrinsics.checkNotNullParameter(orderId, "orderId");
      Intrinsics.checkNotNullParameter(customerId, "customerId");
      Intrinsics.checkNotNullParameter(shipping, "shipping");
      Intrinsics.checkNotNullParameter(billing, "billing");
      Intrinsics.checkNotNullParameter(couponLines, "couponLines");
      this.metaData = metaData;
      this.orderId = orderId;
      this.customerId = customerId;
      this.shipping = shipping;
      this.billing = billing;
      this.couponLines = couponLines;
   }

   public int describeContents() {
      return 0;
   }

   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof OrderUpdateClearRequestModel) {
            OrderUpdateClearRequestModel that = (OrderUpdateClearRequestModel)other;
            // Nested objects are compared with their own equals, so two requests are equal only
            // when their children are too.
            if(Intrinsics.areEqual(this.metaData, that.metaData) && Intrinsics.areEqual(this.orderId, that.orderId) && Intrinsics.areEqual(this.customerId, that.customerId) && Intrinsics.areEqual(this.shipping, that.shipping) && Intrinsics.areEqual(this.billing, that.billing) && Intrinsics.areEqual(this.couponLines, that.couponLines)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      OrderUpdateMetaData metaDataValue = this.metaData;
      int metaDataHash;
      if(metaDataValue != null) {
         metaDataHash = metaDataValue.hashCode();
      } else {
         metaDataHash = 0;
      }

      String text = this.orderId;
      int orderIdHash;
      if(text != null) {
         orderIdHash = text.hashCode();
      } else {
         orderIdHash = 0;
      }

      text = this.customerId;
      int customerIdHash;
      if(text != null) {
         customerIdHash = text.hashCode();
      } else {
         customerIdHash = 0;
      }

      OrderUpdateShipping shippingValue = this.shipping;
      int shippingHash;
      if(shippingValue != null) {
         shippingHash = shippingValue.hashCode();
      } else {
         shippingHash = 0;
      }

      OrderUpdateBilling billingValue = this.billing;
      int billingHash;
      if(billingValue != null) {
         billingHash = billingValue.hashCode();
      } else {
         billingHash = 0;
      }

      OrderUpdateLineCoupon couponLinesValue = this.couponLines;
      int couponLinesHash;
      if(couponLinesValue != null) {
         couponLinesHash = couponLinesValue.hashCode();
      } else {
         couponLinesHash = 0;
      }

      // Folds six hashes in field order with multiplier 31, each child adding its own hashCode. If
      // only orderId hashes to 1 and the rest to 0, the result is 1 * 31^4 = 923521.
      return ((((metaDataHash * 31 + orderIdHash) * 31 + customerIdHash) * 31 + shippingHash) * 31 + billingHash) * 31 + couponLinesHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("OrderUpdateClearRequestModel(metaData=").append(this.metaData).append(", orderId=");
      builder.append(this.orderId).append(", customerId=").append(this.customerId).append(", shipping=");
      builder.append(this.shipping).append(", billing=").append(this.billing).append(", couponLines=");
      builder.append(this.couponLines).append(")");
      return builder.toString();
   }

   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Children write straight into the same parcel with no length or type marker, so the reader
      // must call the matching creators in exactly this order.
      this.metaData.writeToParcel(parcel, 0);
      parcel.writeString(this.orderId);
      parcel.writeString(this.customerId);
      this.shipping.writeToParcel(parcel, 0);
      this.billing.writeToParcel(parcel, 0);
      this.couponLines.writeToParcel(parcel, 0);
   }

   public static final class OrderUpdateClearRequestModelCreator implements Creator {
      public Object createFromParcel(Parcel in) {
         Intrinsics.checkNotNullParameter(in, "in");
         // The read order mirrors writeToParcel: metadata, two strings, shipping, billing,
         // coupons. Each nested creator must consume exactly what its own writeToParcel wrote, or
         // every later field shifts.
         return new OrderUpdateClearRequestModel((OrderUpdateMetaData)OrderUpdateMetaData.CREATOR.createFromParcel(in), in.readString(), in.readString(), (OrderUpdateShipping)OrderUpdateShipping.CREATOR.createFromParcel(in), (OrderUpdateBilling)OrderUpdateBilling.CREATOR.createFromParcel(in), (OrderUpdateLineCoupon)OrderUpdateLineCoupon.CREATOR.createFromParcel(in));
      }

      public Object[] newArray(int size) {
         return new OrderUpdateClearRequestModel[size];
      }
   }
}
