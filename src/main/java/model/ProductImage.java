/*
 * Describes one product image as nine strings: alt text, creation and modification times in plain
 * and GMT forms, id, name, position and source. Gson maps them from JSON, and the class is
 * parcelable between Android components. The constructor, equals, hashCode, toString,
 * writeToParcel and createFromParcel all use the same field order. The parcel pair in particular
 * must write and read in exactly the same sequence. The no-argument constructor makes every field
 * an empty string.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import app.model3.ToStringHelper;

import util.Checks;

public final class ProductImage implements Parcelable {
   public static final Creator CREATOR = new ProductImageCreator();
   @SerializedName(value = "alt")
   public final String alt;
   /**
    * Kept as the raw JSON string, and no date parsing happens here; the same holds for the other
    * three time fields.
    */
   @SerializedName(value = "date_created")
   public final String dateCreated;
   @SerializedName(value = "date_created_gmt")
   public final String dateCreatedGmt;
   @SerializedName(value = "date_modified")
   public final String dateModified;
   @SerializedName(value = "date_modified_gmt")
   public final String dateModifiedGmt;
   @SerializedName(value = "id")
   public final String id;
   @SerializedName(value = "name")
   public final String name;
   /**
    * Position is a string, so any numeric ordering of images needs parsing first; as text, "10"
    * sorts before "2".
    */
   @SerializedName(value = "position")
   public final String position;
   @SerializedName(value = "src")
   public final String src;

   public ProductImage(String alt, String dateCreated, String dateCreatedGmt, String dateModified, String dateModifiedGmt, String id, String name, String position, String src) {
      this.alt = alt;
      this.dateCreated = dateCreated;
      this.dateCreatedGmt = dateCreatedGmt;
      this.dateModified = dateModified;
      this.dateModifiedGmt = dateModifiedGmt;
      this.id = id;
      this.name = name;
      this.position = position;
      this.src = src;
   }

   public ProductImage() {
      // Every field reads as an empty string, never null, until it is overwritten.
      this("", "", "", "", "", "", "", "", "");
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ProductImage) {
            ProductImage other2 = (ProductImage) other;
            // Stops at the first differing field. Any other class, and null, fail the instanceof
            // test and are never equal.
            return Checks.areEqual(this.alt, other2.alt) && Checks.areEqual(this.dateCreated, other2.dateCreated) && Checks.areEqual(this.dateCreatedGmt, other2.dateCreatedGmt) && Checks.areEqual(this.dateModified, other2.dateModified) && Checks.areEqual(this.dateModifiedGmt, other2.dateModifiedGmt) && Checks.areEqual(this.id, other2.id) && Checks.areEqual(this.name, other2.name) && Checks.areEqual(this.position, other2.position) && Checks.areEqual(this.src, other2.src);
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // The usual 31-based chain is split over three statements: this one folds alt through
      // dateModified, the next continues from dateModifiedGmt through position, and the last adds
      // src. A null field adds 0.
      int result = ((((Objects.hashCode(this.alt) * 31 + Objects.hashCode(this.dateCreated)) * 31) + Objects.hashCode(this.dateCreatedGmt)) * 31) + Objects.hashCode(this.dateModified);
      result = (((((result * 31 + Objects.hashCode(this.dateModifiedGmt)) * 31 + Objects.hashCode(this.id)) * 31) + Objects.hashCode(this.name)) * 31) + Objects.hashCode(this.position);
      result = result * 31 + Objects.hashCode(this.src);
      return result;
   }

   @Override
   public String toString() {
      return ToStringHelper.appendWithSuffix(new StringBuilder("ProductImage(alt=").append(this.alt)
            .append(", dateCreated=").append(this.dateCreated)
            .append(", dateCreatedGmt=").append(this.dateCreatedGmt)
            .append(", dateModified=").append(this.dateModified)
            .append(", dateModifiedGmt=").append(this.dateModifiedGmt)
            .append(", id=").append(this.id)
            .append(", name=").append(this.name)
            .append(", position=").append(this.position)
            .append(", src="), src, ")");
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Checks.checkNotNullParameter(parcel, "parcel");
      // Nine writes in field order. createFromParcel must read nine strings in this same order, or
      // values shift into the wrong fields.
      parcel.writeString(this.alt);
      parcel.writeString(this.dateCreated);
      parcel.writeString(this.dateCreatedGmt);
      parcel.writeString(this.dateModified);
      parcel.writeString(this.dateModifiedGmt);
      parcel.writeString(this.id);
      parcel.writeString(this.name);
      parcel.writeString(this.position);
      parcel.writeString(this.src);
   }

   public static final class ProductImageCreator implements Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         Checks.checkNotNullParameter(parcel, "in");
         // Left-to-right argument evaluation makes the nine reads land in constructor order,
         // matching writeToParcel.
         return new ProductImage(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
      }

      @Override
      public final Object[] newArray(int size) {
         // Returns a typed array so that Parcelable array reads come back as ProductImage[].
         return new ProductImage[size];
      }
   }
}
