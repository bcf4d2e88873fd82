/*
 * Holds eight immutable strings, alt, dateCreated, dateCreatedGmt, dateModified, dateModifiedGmt,
 * id, name and src, which Gson fills from the listed keys and Android can carry in a Parcel. There
 * is only one constructor, so every field must be supplied, and each value passes through d_2.k
 * first. writeToParcel writes the eight strings in declaration order, and the nested creator reads
 * them in that order straight into the constructor. Adding, removing or reordering a field means
 * changing both sides and the constructor's parameter order together.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;

public final class ImageProductSearch implements Parcelable {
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
    public static final Creator CREATOR = new ImageProductSearchCreator();

    public ImageProductSearch(String alt, String dateCreated, String dateCreatedGmt, String dateModified, String dateModifiedGmt, String id, String name, String src) {
        super();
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

    @Override
    public String toString() {
        return "ImageProductSearch(alt=" + this.alt + ", dateCreated=" + this.dateCreated + ", dateCreatedGmt=" + this.dateCreatedGmt + ", dateModified=" + this.dateModified + ", dateModifiedGmt=" + this.dateModifiedGmt + ", id=" + this.id + ", name=" + this.name + ", src=" + this.src + ")";
    }

    @Override
    public int hashCode() {
        String firstField = this.alt;
        // Each step multiplies the running value by 31 through (sum << 5) - sum and adds the next
        // field's hash, with null counting as 0, so src is added last without a multiplier. If alt
        // hashes to 1 and every other field to 0, the exact value 31^7 = 27512614111 wraps to
        // 1742810335 in int.
        int result = (firstField != null ? firstField.hashCode() : 0) * 31;
        String field = this.dateCreated;
        int sum = (field != null ? field.hashCode() : 0) + result;
        result = (sum << 5) - sum;
        field = this.dateCreatedGmt;
        sum = (field != null ? field.hashCode() : 0) + result;
        result = (sum << 5) - sum;
        field = this.dateModified;
        sum = (field != null ? field.hashCode() : 0) + result;
        result = (sum << 5) - sum;
        field = this.dateModifiedGmt;
        sum = (field != null ? field.hashCode() : 0) + result;
        result = (sum << 5) - sum;
        field = this.id;
        sum = (field != null ? field.hashCode() : 0) + result;
        result = (sum << 5) - sum;
        field = this.name;
        sum = (field != null ? field.hashCode() : 0) + result;
        result = (sum << 5) - sum;
        field = this.src;
        return result + (field != null ? field.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ImageProductSearch) {
                ImageProductSearch that = (ImageProductSearch)other;
                // This branch is reached only when other is a different reference. other must be
                // an ImageProductSearch, which excludes null, and d_2.b must accept all eight
                // field pairs in declaration order.
                if (d_2.b(this.alt, that.alt) && d_2.b(this.dateCreated, that.dateCreated) && d_2.b(this.dateCreatedGmt, that.dateCreatedGmt) && d_2.b(this.dateModified, that.dateModified) && d_2.b(this.dateModifiedGmt, that.dateModifiedGmt) && d_2.b(this.id, that.id) && d_2.b(this.name, that.name) && d_2.b(this.src, that.src)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcel strings carry no names, so this write order, alt first and src last, must match
        // the read order in createFromParcel. A mismatch would shift every later value into the
        // wrong field.
        d_2.k(parcel, "parcel");
        parcel.writeString(this.alt);
        parcel.writeString(this.dateCreated);
        parcel.writeString(this.dateCreatedGmt);
        parcel.writeString(this.dateModified);
        parcel.writeString(this.dateModifiedGmt);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.src);
    }

    public static final class ImageProductSearchCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // Arguments are evaluated left to right, so each readString consumes the next string
            // in the order writeToParcel wrote it.
            return new ImageProductSearch(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ImageProductSearch[size];
        }
    }
}
