/*
 * Carries the wish-list id and status from a wish-list delete response and lets Android pass it
 * between components as a Parcelable. writeToParcel writes the two strings in a fixed order, and
 * the nested Creator rebuilds an instance by reading them back in that same order, so the two
 * methods must change together.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public final class WishlistDeleteResponseModel implements Parcelable {
   @SerializedName("wish_list_id")
   public final String wishListId;
   @SerializedName("status")
   public final String status;
   /**
    * Android looks up this public static CREATOR field by name to recreate instances from a
    * Parcel.
    */
   public static final Creator CREATOR = new WishlistDeleteResponseModelCreator();

   public WishlistDeleteResponseModel() {
      u.d_2.k("", "wishListId");
      u.d_2.k("", "status");
      this.wishListId = "";
      this.status = "";
   }

   public WishlistDeleteResponseModel(String wishListId, String status) {
      u.d_2.k(wishListId, "wishListId");
      u.d_2.k(status, "status");
      this.wishListId = wishListId;
      this.status = status;
   }

   @Override
   public int describeContents() {
      // No file descriptors are written, so no content flags are set.
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof WishlistDeleteResponseModel) {
            WishlistDeleteResponseModel that = (WishlistDeleteResponseModel)other;
            if (u.d_2.b(this.wishListId, that.wishListId) && u.d_2.b(this.status, that.status)) {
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
      int result = (this.wishListId != null ? this.wishListId.hashCode() : 0) * 31;
      return result + (this.status != null ? this.status.hashCode() : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("WishlistDeleteResponseModel(wishListId=");
      builder.append(this.wishListId);
      builder.append(", status=");
      builder.append(this.status);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      u.d_2.k(parcel, "parcel");
      // wishListId must stay first and status second to match the read order in createFromParcel.
      parcel.writeString(this.wishListId);
      parcel.writeString(this.status);
   }

   public static final class WishlistDeleteResponseModelCreator implements Creator {
      @Override
      public final Object createFromParcel(Parcel in) {
         u.d_2.k(in, "in");
         // Java evaluates arguments left to right, so the first readString fills wishListId and
         // the second fills status.
         return new WishlistDeleteResponseModel(in.readString(), in.readString());
      }

      @Override
      public final Object[] newArray(int size) {
         // Gives Android a typed array of the requested size, with every slot null.
         return new WishlistDeleteResponseModel[size];
      }
   }
}
