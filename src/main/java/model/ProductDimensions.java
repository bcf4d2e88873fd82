/*
 * Carries a product's height, length and width as strings, read from JSON by Gson and passed
 * between Android components as a Parcelable. writeToParcel writes the three fields in a fixed
 * order, and the nested creator reads them back in that order into the three-argument constructor,
 * so adding or reordering a field means changing both. The mask constructor and the no-argument
 * constructor supply empty strings in place of values.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import app.model3.ToStringHelper;

import util.Checks;

public final class ProductDimensions implements Parcelable {
   /**
    * Android looks up this public static CREATOR field to rebuild instances from a Parcel, so its
    * name and modifiers must stay as they are.
    */
   public static final Creator CREATOR = new ProductDimensionsCreator();
   @SerializedName(
      value = "height"
   )
   public final String height;
   @SerializedName(
      value = "length"
   )
   public final String length;
   @SerializedName(
      value = "width"
   )
   public final String width;

   public ProductDimensions(String height, String length, String width) {
      this.height = height;
      this.length = length;
      this.width = width;
   }

   // Each set bit of defaults gives its field an empty string, the others keep the passed value
   public ProductDimensions(String height, String length, String width, int defaults) {
      // Example: defaults 5 gives height "", length as passed, width "".
      this((defaults & 1) != 0 ? "" : height, (defaults & 2) != 0 ? "" : length, (defaults & 4) != 0 ? "" : width);
   }

   /**
    * Mask 7 makes all three fields empty strings.
    */
   public ProductDimensions() {
      this(null, null, null, 7);
   }

   @Override
   public int describeContents() {
      // 0 means the parcel carries no file descriptors.
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ProductDimensions) {
            ProductDimensions other2 = (ProductDimensions) other;
            return Checks.areEqual(this.height, other2.height) && Checks.areEqual(this.length, other2.length) && Checks.areEqual(this.width, other2.width);
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // This is the standard 31-based combination; a null field contributes 0 through
      // Objects.hashCode.
      int result = Objects.hashCode(this.height);
      result = result * 31 + Objects.hashCode(this.length);
      result = result * 31 + Objects.hashCode(this.width);
      return result;
   }

   @Override
   public String toString() {
      return ToStringHelper.appendWithSuffix(new StringBuilder("ProductDimensions(height=").append(this.height)
            .append(", length=").append(this.length)
            .append(", width="), width, ")");
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Checks.checkNotNullParameter(parcel, "parcel");
      // The order height, length, width must match the reads in createFromParcel. writeString
      // accepts null, and readString returns it as null.
      parcel.writeString(this.height);
      parcel.writeString(this.length);
      parcel.writeString(this.width);
   }

   public static final class ProductDimensionsCreator implements Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         Checks.checkNotNullParameter(parcel, "in");
         // Java evaluates arguments left to right, so the three reads fill height, length and
         // width in the order they were written.
         return new ProductDimensions(parcel.readString(), parcel.readString(), parcel.readString());
      }

      @Override
      public final Object[] newArray(int size) {
         // Returns a typed array so that Parcelable array reads come back as ProductDimensions[].
         return new ProductDimensions[size];
      }
   }
}
