/*
 * Represents one product image: alt text, four date strings, id, name and src, all mapped through
 * Gson serialized names, and is Parcelable for passing between Android components. The
 * eight-argument constructor passes each value to d_2.k before storing it, and the no-arg
 * constructor supplies eight empty strings. writeToParcel and Creator.createFromParcel carry the
 * fields as unnamed strings in constructor order, so the two must change together. equals and
 * hashCode cover all eight fields in that same order.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import u.d_2;

public final class ProductImage implements Parcelable {
    @SerializedName("alt")
    public final String alt;
    @SerializedName("date_created")
    public final String dateCreated;
    @SerializedName("date_created_gmt")
    public final String dateCreatedGmt;
    @SerializedName("date_modified")
    public final String dateModified;
    @SerializedName("date_modified_gmt")
    public final String dateModifiedGmt;
    @SerializedName("id")
    public final String id;
    @SerializedName("name")
    public final String name;
    @SerializedName("src")
    public final String src;
    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            d_2.k(parcel, "in");
            // These readString calls run left to right into alt, dateCreated, dateCreatedGmt,
            // dateModified, dateModifiedGmt, id, name and src. This must match the write sequence
            // in writeToParcel.
            return new ProductImage(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            // Returns a typed array of the requested size, every slot null.
            return new ProductImage[size];
        }
    }

    public ProductImage() {
        // Every field starts as "", so two default images are equal and share a hash.
        this("", "", "", "", "", "", "", "");
    }

    /**
     * Each argument goes to d_2.k with its name before any field is assigned.
     */
    public ProductImage(String alt, String dateCreated, String dateCreatedGmt, String dateModified, String dateModifiedGmt, String id, String name, String src) {
        d_2.k(alt, "alt");
        d_2.k(dateCreated, "dateCreated");
        d_2.k(dateCreatedGmt, "dateCreatedGmt");
        d_2.k(dateModified, "dateModified");
        d_2.k(dateModifiedGmt, "dateModifiedGmt");
        d_2.k(id, "id");
        d_2.k(name, "name");
        d_2.k(src, "src");
        this.alt = alt;
        this.dateCreated = dateCreated;
        this.dateCreatedGmt = dateCreatedGmt;
        this.dateModified = dateModified;
        this.dateModifiedGmt = dateModifiedGmt;
        this.id = id;
        this.name = name;
        this.src = src;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // A reference to the same object returns true. Otherwise the result is true only for
        // another ProductImage whose eight fields all pass d_2.b.
        if (this != obj) {
            if (obj instanceof ProductImage) {
                ProductImage productImage = (ProductImage) obj;
                if (d_2.b(this.alt, productImage.alt) && d_2.b(this.dateCreated, productImage.dateCreated) && d_2.b(this.dateCreatedGmt, productImage.dateCreatedGmt) && d_2.b(this.dateModified, productImage.dateModified) && d_2.b(this.dateModifiedGmt, productImage.dateModifiedGmt) && d_2.b(this.id, productImage.id) && d_2.b(this.name, productImage.name) && d_2.b(this.src, productImage.src)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String alt = this.alt;
        // A 31-multiplier chain gives 31^7·h(alt) + 31^6·h(dateCreated) + … + h(src), with a null
        // field counted as 0. src is added last without a multiply, and int overflow wraps.
        int altHash = (alt != null ? alt.hashCode() : 0) * 31;
        String dateCreated = this.dateCreated;
        int dateCreatedHash = ((dateCreated != null ? dateCreated.hashCode() : 0) + altHash) * 31;
        String dateCreatedGmt = this.dateCreatedGmt;
        int dateCreatedGmtHash = ((dateCreatedGmt != null ? dateCreatedGmt.hashCode() : 0) + dateCreatedHash) * 31;
        String dateModified = this.dateModified;
        int dateModifiedHash = ((dateModified != null ? dateModified.hashCode() : 0) + dateCreatedGmtHash) * 31;
        String dateModifiedGmt = this.dateModifiedGmt;
        int dateModifiedGmtHash = ((dateModifiedGmt != null ? dateModifiedGmt.hashCode() : 0) + dateModifiedHash) * 31;
        String id = this.id;
        int idHash = ((id != null ? id.hashCode() : 0) + dateModifiedGmtHash) * 31;
        String name = this.name;
        int nameHash = ((name != null ? name.hashCode() : 0) + idHash) * 31;
        String src = this.src;
        return (src != null ? src.hashCode() : 0) + nameHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Image(alt=");
        builder.append(this.alt);
        builder.append(", dateCreated=");
        builder.append(this.dateCreated);
        builder.append(", dateCreatedGmt=");
        builder.append(this.dateCreatedGmt);
        builder.append(", dateModified=");
        builder.append(this.dateModified);
        builder.append(", dateModifiedGmt=");
        builder.append(this.dateModifiedGmt);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", src=");
        // The src value and the closing parenthesis go to ToStringHelper.appendWithSuffix, whose
        // result is returned.
        return ToStringHelper.appendWithSuffix(builder, this.src, ")");
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        // This write order must mirror the read order in Creator.createFromParcel. flags is
        // ignored because every field is a plain string.
        parcel.writeString(this.alt);
        parcel.writeString(this.dateCreated);
        parcel.writeString(this.dateCreatedGmt);
        parcel.writeString(this.dateModified);
        parcel.writeString(this.dateModifiedGmt);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.src);
    }
}
