/*
 * Carries one image's metadata as eight string fields that can be filled by Gson through the
 * @SerializedName keys or sent between Android components as a Parcel. writeToParcel writes the
 * fields in declared order and Creator.createFromParcel reads them back in that same order
 * straight into the eight-argument constructor, so the two lists must stay aligned or values land
 * in the wrong fields. The no-arg constructor delegates with empty strings, and equals, hashCode
 * and toString cover all eight fields.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.model3.ToStringHelper;
import u.d_2;

public final class ImageProductPersonalization implements Parcelable {
    /**
     * Android looks up this public static field by the exact name CREATOR when rebuilding the
     * object from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName(value = "alt")
    public final String alt;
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
    @SerializedName(value = "src")
    public final String src;

    public static final class Creator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // Each readString call consumes the next string in the parcel, so argument position
            // decides the field: first to alt, then dateCreated, dateCreatedGmt, dateModified,
            // dateModifiedGmt, id, name and last src.
            return new ImageProductPersonalization(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        public final Object[] newArray(int size) {
            // Allocates an array of the requested size with every slot null.
            return new ImageProductPersonalization[size];
        }
    }

    public ImageProductPersonalization() {
        // Delegates so that every field goes through the same d_2.k calls as parcel-built
        // instances.
        this("", "", "", "", "", "", "", "");
    }

    /**
     * Every argument is passed to d_2.k with its field name before any field is assigned.
     */
    public ImageProductPersonalization(String alt2, String dateCreated2, String dateCreatedGmt2, String dateModified2, String dateModifiedGmt2, String id2, String name2, String src2) {
        d_2.k(alt2, "alt");
        d_2.k(dateCreated2, "dateCreated");
        d_2.k(dateCreatedGmt2, "dateCreatedGmt");
        d_2.k(dateModified2, "dateModified");
        d_2.k(dateModifiedGmt2, "dateModifiedGmt");
        d_2.k(id2, "id");
        d_2.k(name2, "name");
        d_2.k(src2, "src");
        this.alt = alt2;
        this.dateCreated = dateCreated2;
        this.dateCreatedGmt = dateCreatedGmt2;
        this.dateModified = dateModified2;
        this.dateModifiedGmt = dateModifiedGmt2;
        this.id = id2;
        this.name = name2;
        this.src = src2;
    }

    public int describeContents() {
        // Zero means the parcel contents hold no file descriptors needing special handling.
        return 0;
    }

    /**
     * Returns true only when the d_2.b call returns true for each of the eight field pairs; null
     * or another class yields false.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ImageProductPersonalization) {
                ImageProductPersonalization o = (ImageProductPersonalization) other;
                if (d_2.b(this.alt, o.alt) && d_2.b(this.dateCreated, o.dateCreated) && d_2.b(this.dateCreatedGmt, o.dateCreatedGmt) && d_2.b(this.dateModified, o.dateModified) && d_2.b(this.dateModifiedGmt, o.dateModifiedGmt) && d_2.b(this.id, o.id) && d_2.b(this.name, o.name) && d_2.b(this.src, o.src)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Base-31 polynomial over the fields in declared order, with null counting as 0. Example: if
     * only name is non-null with hash h, the result is 31*h; if only src is, it is h.
     */
    public int hashCode() {
        String str = this.alt;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.dateCreated;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.dateCreatedGmt;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.dateModified;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.dateModifiedGmt;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.id;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.name;
        int hashCode7 = (hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.src;
        if (str8 != null) {
            i = str8.hashCode();
        }
        return hashCode7 + i;
    }

    public String toString() {
        // Lists each field as name=value; the builder, src and ")" go to
        // ToStringHelper.appendAndToString for the final string.
        return ToStringHelper.appendAndToString(new StringBuilder("ImageProductPersonalization(alt=").append(this.alt)
                .append(", dateCreated=").append(this.dateCreated)
                .append(", dateCreatedGmt=").append(this.dateCreatedGmt)
                .append(", dateModified=").append(this.dateModified)
                .append(", dateModifiedGmt=").append(this.dateModifiedGmt)
                .append(", id=").append(this.id)
                .append(", name=").append(this.name)
                .append(", src="), this.src, ")");
    }

    /**
     * flags is unused; the write order here is the read order in Creator.createFromParcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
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
}
