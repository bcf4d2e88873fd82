/*
 * Holds the eight strings sent as a JSON meta_data object and lets them pass between Android
 * components as a Parcelable. The Gson annotations give the JSON keys. The no-argument and mask
 * constructors only decide which arguments become empty strings, then delegate to the checked
 * eight-argument constructor. writeToParcel and the nested creator handle the strings in one fixed
 * order, because the parcel stores them by position with no names. equals, hashCode and toString
 * cover the same eight fields, so a new field must be added to each of them and to both parcel
 * methods.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MetaDataShippingAddress implements Parcelable {

   /**
    * Android finds this static field by name to rebuild instances, and the creator reads back what
    * writeToParcel wrote.
    */
   public static final Creator CREATOR = new MetaDataShippingAddressCreator();

   /**
    * Gson reads and writes the annotation value, so renaming a Java field leaves the JSON key
    * unchanged.
    */
   @SerializedName("cpfm_delivery_type") public final String cpfmDeliveryType;
   @SerializedName("cpfm_store_addr2_lat") public final String cpfmStoreAddr2Lat;
   @SerializedName("cpfm_store_addr2_lng") public final String cpfmStoreAddr2Lng;
   @SerializedName("cpfm_store_id") public final String cpfmStoreId;
   @SerializedName("cpfm_store_tel") public final String cpfm_store_tel;
   @SerializedName("cpfm_store_name") public final String cpfm_store_name;
   @SerializedName("order_source") public final String order_source;
   @SerializedName("order_source_version") public final String order_source_version;

   public MetaDataShippingAddress() {
      // 255 has all eight low bits set, so every field becomes the empty string and none of the
      // null arguments is used.
      this(null, null, null, null, null, null, null, null, 255);
   }

   public MetaDataShippingAddress(String cpfmDeliveryType, String cpfmStoreAddr2Lat, String cpfmStoreAddr2Lng, String cpfmStoreId, String cpfm_store_tel, String cpfm_store_name, String order_source, String order_source_version) {
      // Each check throws on a null argument, so an instance built here holds eight non-null
      // strings.
      Intrinsics.checkNotNullParameter(cpfmDeliveryType, "cpfmDeliveryType");
      Intrinsics.checkNotNullParameter(cpfmStoreAddr2Lat, "cpfmStoreAddr2Lat");
      Intrinsics.checkNotNullParameter(cpfmStoreAddr2Lng, "cpfmStoreAddr2Lng");
      Intrinsics.checkNotNullParameter(cpfmStoreId, "cpfmStoreId");
      Intrinsics.checkNotNullParameter(cpfm_store_tel, "cpfm_store_tel");
      Intrinsics.checkNotNullParameter(cpfm_store_name, "cpfm_store_name");
      Intrinsics.checkNotNullParameter(order_source, "order_source");
      Intrinsics.checkNotNullParameter(order_source_version, "order_source_version");
      this.cpfmDeliveryType = cpfmDeliveryType;
      this.cpfmStoreAddr2Lat = cpfmStoreAddr2Lat;
      this.cpfmStoreAddr2Lng = cpfmStoreAddr2Lng;
      this.cpfmStoreId = cpfmStoreId;
      this.cpfm_store_tel = cpfm_store_tel;
      this.cpfm_store_name = cpfm_store_name;
      this.order_source = order_source;
      this.order_source_version = order_source_version;
   }

   // Defaults constructor: each set bit in the mask fills the matching field with "".
   public MetaDataShippingAddress(String cpfmDeliveryType, String cpfmStoreAddr2Lat, String cpfmStoreAddr2Lng, String cpfmStoreId, String cpfm_store_tel, String cpfm_store_name, String order_source, String order_source_version, int mask) {
      // Bits 1 to 128 map to the parameters in declaration order. For example, mask 6 (2 + 4)
      // blanks latitude and longitude and keeps the other six arguments, which must then be
      // non-null to pass the checked constructor.
      this((mask & 1) != 0 ? "" : cpfmDeliveryType, (mask & 2) != 0 ? "" : cpfmStoreAddr2Lat, (mask & 4) != 0 ? "" : cpfmStoreAddr2Lng, (mask & 8) != 0 ? "" : cpfmStoreId,
            (mask & 16) != 0 ? "" : cpfm_store_tel, (mask & 32) != 0 ? "" : cpfm_store_name, (mask & 64) != 0 ? "" : order_source,
            (mask & 128) != 0 ? "" : order_source_version);
   }

   public int describeContents() {
      // The parcel holds only strings and no file descriptors, so the contents flag is 0.
      return 0;
   }

   public boolean equals(Object other) {
      // The same reference is equal at once; otherwise the other object must be this type and
      // match on all eight fields under null-aware equality.
      if(this != other) {
         if(other instanceof MetaDataShippingAddress) {
            MetaDataShippingAddress that = (MetaDataShippingAddress)other;
            if(Intrinsics.areEqual(this.cpfmDeliveryType, that.cpfmDeliveryType) && Intrinsics.areEqual(this.cpfmStoreAddr2Lat, that.cpfmStoreAddr2Lat) && Intrinsics.areEqual(this.cpfmStoreAddr2Lng, that.cpfmStoreAddr2Lng) && Intrinsics.areEqual(this.cpfmStoreId, that.cpfmStoreId) && Intrinsics.areEqual(this.cpfm_store_tel, that.cpfm_store_tel) && Intrinsics.areEqual(this.cpfm_store_name, that.cpfm_store_name) && Intrinsics.areEqual(this.order_source, that.order_source) && Intrinsics.areEqual(this.order_source_version, that.order_source_version)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      String value = this.cpfmDeliveryType;
      int deliveryTypeHash;
      // A null field adds 0 instead of throwing.
      if(value != null) {
         deliveryTypeHash = value.hashCode();
      } else {
         deliveryTypeHash = 0;
      }

      value = this.cpfmStoreAddr2Lat;
      int latHash;
      if(value != null) {
         latHash = value.hashCode();
      } else {
         latHash = 0;
      }

      value = this.cpfmStoreAddr2Lng;
      int lngHash;
      if(value != null) {
         lngHash = value.hashCode();
      } else {
         lngHash = 0;
      }

      value = this.cpfmStoreId;
      int storeIdHash;
      if(value != null) {
         storeIdHash = value.hashCode();
      } else {
         storeIdHash = 0;
      }

      value = this.cpfm_store_tel;
      int telHash;
      if(value != null) {
         telHash = value.hashCode();
      } else {
         telHash = 0;
      }

      value = this.cpfm_store_name;
      int nameHash;
      if(value != null) {
         nameHash = value.hashCode();
      } else {
         nameHash = 0;
      }

      value = this.order_source;
      int sourceHash;
      if(value != null) {
         sourceHash = value.hashCode();
      } else {
         sourceHash = 0;
      }

      value = this.order_source_version;
      int versionHash;
      if(value != null) {
         versionHash = value.hashCode();
      } else {
         versionHash = 0;
      }

      // Folds the eight hashes in field order with multiplier 31, wrapping on int overflow. If the
      // first two fields hash to 1 and 2 and the rest to 0, the first step gives 1*31 + 2 = 33,
      // and each later field multiplies by 31 again.
      return ((((((deliveryTypeHash * 31 + latHash) * 31 + lngHash) * 31 + storeIdHash) * 31 + telHash) * 31 + nameHash) * 31 + sourceHash) * 31 + versionHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The output shows the Java field names, not the JSON keys.
      builder.append("MetaDataShippingAddress(cpfmDeliveryType=").append(this.cpfmDeliveryType).append(", cpfmStoreAddr2Lat=");
      builder.append(this.cpfmStoreAddr2Lat).append(", cpfmStoreAddr2Lng=").append(this.cpfmStoreAddr2Lng).append(", cpfmStoreId=");
      builder.append(this.cpfmStoreId).append(", cpfm_store_tel=").append(this.cpfm_store_tel).append(", cpfm_store_name=");
      builder.append(this.cpfm_store_name).append(", order_source=").append(this.order_source).append(", order_source_version=");
      builder.append(this.order_source_version).append(")");
      return builder.toString();
   }

   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // This write order is the contract with createFromParcel, which reads by position;
      // reordering either side swaps values between fields.
      parcel.writeString(this.cpfmDeliveryType);
      parcel.writeString(this.cpfmStoreAddr2Lat);
      parcel.writeString(this.cpfmStoreAddr2Lng);
      parcel.writeString(this.cpfmStoreId);
      parcel.writeString(this.cpfm_store_tel);
      parcel.writeString(this.cpfm_store_name);
      parcel.writeString(this.order_source);
      parcel.writeString(this.order_source_version);
   }

   public static final class MetaDataShippingAddressCreator implements Creator {
      public Object createFromParcel(Parcel in) {
         Intrinsics.checkNotNullParameter(in, "in");
         // Arguments are evaluated left to right, so each readString takes the next value in write
         // order, and a null read here fails the constructor's check.
         return new MetaDataShippingAddress(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
      }

      public Object[] newArray(int size) {
         // Gives the parcel framework a correctly typed array of this class.
         return new MetaDataShippingAddress[size];
      }
   }
}
