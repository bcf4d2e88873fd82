/*
 * Holds one product image record that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel writes the eight strings in a fixed order. The nested
 * ProductImageCreator, exposed as the static CREATOR field, reads them back in that same order
 * through the eight-argument constructor. equals and hashCode cover all eight fields, and toString
 * labels several of them with their JSON keys.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;

public final class ProductImage2 implements android.os.Parcelable {
    @com.google.gson.annotations.SerializedName("alt")
    public final java.lang.String altText;
    @com.google.gson.annotations.SerializedName("date_created")
    public final java.lang.String dateCreated;
    @com.google.gson.annotations.SerializedName("date_created_gmt")
    public final java.lang.String dateCreatedGmt;
    @com.google.gson.annotations.SerializedName("date_modified")
    public final java.lang.String dateModified;
    @com.google.gson.annotations.SerializedName("date_modified_gmt")
    public final java.lang.String dateModifiedGmt;
    @com.google.gson.annotations.SerializedName("id")
    public final java.lang.String imageId;
    @com.google.gson.annotations.SerializedName("name")
    public final java.lang.String imageName;
    @com.google.gson.annotations.SerializedName("src")
    public final java.lang.String imageSrc;
    /**
     * Android finds this field by the exact name CREATOR when reading a ProductImage2 back from a
     * Parcel, so it must keep that name and stay public and static.
     */
    public static final android.os.Parcelable.Creator CREATOR = new ProductImageCreator();

    public ProductImage2(@org.jetbrains.annotations.NotNull()
    java.lang.String altText, @org.jetbrains.annotations.NotNull()
    java.lang.String dateCreated, @org.jetbrains.annotations.NotNull()
    java.lang.String dateCreatedGmt, @org.jetbrains.annotations.NotNull()
    java.lang.String dateModified, @org.jetbrains.annotations.NotNull()
    java.lang.String dateModifiedGmt, @org.jetbrains.annotations.NotNull()
    java.lang.String imageId, @org.jetbrains.annotations.NotNull()
    java.lang.String imageName, @org.jetbrains.annotations.NotNull()
    java.lang.String imageSrc) {
        super();
        this.altText = altText;
        this.dateCreated = dateCreated;
        this.dateCreatedGmt = dateCreatedGmt;
        this.dateModified = dateModified;
        this.dateModifiedGmt = dateModifiedGmt;
        this.imageId = imageId;
        this.imageName = imageName;
        this.imageSrc = imageSrc;
    }

    public ProductImage2() {
        // Uses empty strings rather than nulls, so when Gson calls this no-argument constructor
        // before setting fields, any keys missing from the JSON stay empty strings.
        this("", "", "", "", "", "", "", "");
    }

    @java.lang.Override()
    public int describeContents() {
        // 0 declares that the flattened object carries no file descriptors.
        return 0;
    }

    @java.lang.Override()
    public void writeToParcel(@org.jetbrains.annotations.NotNull()
    android.os.Parcel parcel, int flags) {
        // This write order must match the read order in createFromParcel. Inserting, removing or
        // reordering a field on one side only shifts every later value into the wrong field.
        parcel.writeString(altText);
        parcel.writeString(dateCreated);
        parcel.writeString(dateCreatedGmt);
        parcel.writeString(dateModified);
        parcel.writeString(dateModifiedGmt);
        parcel.writeString(imageId);
        parcel.writeString(imageName);
        parcel.writeString(imageSrc);
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this != other) {
            if (other instanceof app.model3.ProductImage2) {
                app.model3.ProductImage2 that = (app.model3.ProductImage2) other;
                // Null-safe field by field through Intrinsics.areEqual. The same reference has
                // already returned true above, and a non-ProductImage2, including null, falls
                // through to false.
                if (Intrinsics.areEqual(altText, that.altText)
                        && Intrinsics.areEqual(dateCreated, that.dateCreated)
                        && Intrinsics.areEqual(dateCreatedGmt, that.dateCreatedGmt)
                        && Intrinsics.areEqual(dateModified, that.dateModified)
                        && Intrinsics.areEqual(dateModifiedGmt, that.dateModifiedGmt)
                        && Intrinsics.areEqual(imageId, that.imageId)
                        && Intrinsics.areEqual(imageName, that.imageName)
                        && Intrinsics.areEqual(imageSrc, that.imageSrc)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // Folds the same eight fields in the order equals uses, with multiplier 31 and null as 0.
        // A default instance, all empty strings, hashes to 0.
        int result = altText != null ? altText.hashCode() : 0;
        result = result * 31 + (dateCreated != null ? dateCreated.hashCode() : 0);
        result = result * 31 + (dateCreatedGmt != null ? dateCreatedGmt.hashCode() : 0);
        result = result * 31 + (dateModified != null ? dateModified.hashCode() : 0);
        result = result * 31 + (dateModifiedGmt != null ? dateModifiedGmt.hashCode() : 0);
        result = result * 31 + (imageId != null ? imageId.hashCode() : 0);
        result = result * 31 + (imageName != null ? imageName.hashCode() : 0);
        result = result * 31 + (imageSrc != null ? imageSrc.hashCode() : 0);
        return result;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // Starts with ImageProductByTag( rather than the class name, and labels alt, id, name and
        // src by their JSON keys rather than their field names.
        return "ImageProductByTag(alt=" + altText
                + ", dateCreated=" + dateCreated
                + ", dateCreatedGmt=" + dateCreatedGmt
                + ", dateModified=" + dateModified
                + ", dateModifiedGmt=" + dateModifiedGmt
                + ", id=" + imageId
                + ", name=" + imageName
                + ", src=" + imageSrc
                + ")";
    }

    public static final class ProductImageCreator implements android.os.Parcelable.Creator<app.model3.ProductImage2> {

        @java.lang.Override()
        public app.model3.ProductImage2 createFromParcel(@org.jetbrains.annotations.NotNull()
        android.os.Parcel in) {
            // Each readString call consumes the next string written by writeToParcel. Java
            // evaluates arguments left to right, so the n-th constructor parameter receives the
            // n-th field written.
            return new app.model3.ProductImage2(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString());
        }

        @java.lang.Override()
        public app.model3.ProductImage2[] newArray(int size) {
            // Called by the Parcel machinery to build typed arrays; every slot starts as null.
            return new app.model3.ProductImage2[size];
        }

        public ProductImageCreator() {
            super();
        }
    }
}
