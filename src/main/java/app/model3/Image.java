/*
 * Describes one image by its alt text, four creation and modification time strings, id, name,
 * integer position and source, with JSON keys given by SerializedName, and passes it between
 * Android components as a Parcelable. The nested Creator reads seven strings, one int and one
 * string, in the order writeToParcel writes them and in the constructor's parameter order, so all
 * three must change together. The no-argument constructor gives empty strings and position 0.
 * equals and hashCode cover all nine fields.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public final class Image implements Parcelable {

    @SerializedName(value = "alt")
    public final String altText;

    @SerializedName(value = "date_created")
    public final String dateCreated;

    @SerializedName(value = "date_created_gmt")
    public final String dateCreatedGmt;

    @SerializedName(value = "date_modified")
    public final String dateModified;

    @SerializedName(value = "date_modified_gmt")
    public final String dateModifiedGmt;

    @SerializedName(value = "id")
    public final String imageId;

    @SerializedName(value = "name")
    public final String imageName;

    @SerializedName(value = "position")
    public final int position;

    @SerializedName(value = "src")
    public final String imageSrc;
    /**
     * Android looks up a public static field named CREATOR to unflatten this type, so the name
     * must stay.
     */
    public static final Creator CREATOR = new ImageFlashSaleCreator();

    public static final class ImageFlashSaleCreator implements Creator<Image> {
        public final Image createFromParcel(Parcel parcel) {
            u.d_2.k(parcel, "in");
            // Arguments are evaluated left to right, so the reads run alt, dateCreated,
            // dateCreatedGmt, dateModified, dateModifiedGmt, id, name, then readInt for position,
            // then src. Reading the int at any other point would shift every later value.
            return new Image(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString());
        }

        public final Image[] newArray(int i) {
            return new Image[i];
        }
    }

    /**
     * Returns 0 because nothing in the flattened form carries a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public Image() {
        // Defaults every string to empty and position to 0.
        this("", "", "", "", "", "", "", 0, "");
    }

    /**
     * The parameter order here is the parcel order; the JSON key id lands in imageId and src in
     * imageSrc.
     */
    public Image(String altText, String dateCreated, String dateCreatedGmt, String dateModified, String dateModifiedGmt, String imageId, String imageName, int position, String imageSrc) {
        u.d_2.k(altText, "alt");
        u.d_2.k(dateCreated, "dateCreated");
        u.d_2.k(dateCreatedGmt, "dateCreatedGmt");
        u.d_2.k(dateModified, "dateModified");
        u.d_2.k(dateModifiedGmt, "dateModifiedGmt");
        u.d_2.k(imageId, "id");
        u.d_2.k(imageName, "name");
        u.d_2.k(imageSrc, "src");
        this.altText = altText;
        this.dateCreated = dateCreated;
        this.dateCreatedGmt = dateCreatedGmt;
        this.dateModified = dateModified;
        this.dateModifiedGmt = dateModifiedGmt;
        this.imageId = imageId;
        this.imageName = imageName;
        this.position = position;
        this.imageSrc = imageSrc;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Image)) {
            return false;
        }
        Image imageFlashSale = (Image) other;
        // position is compared with == as a primitive int; the eight strings go through u.d_2.b
        // one pair at a time, stopping at the first false.
        return u.d_2.b(this.altText, imageFlashSale.altText) && u.d_2.b(this.dateCreated, imageFlashSale.dateCreated) && u.d_2.b(this.dateCreatedGmt, imageFlashSale.dateCreatedGmt) && u.d_2.b(this.dateModified, imageFlashSale.dateModified) && u.d_2.b(this.dateModifiedGmt, imageFlashSale.dateModifiedGmt) && u.d_2.b(this.imageId, imageFlashSale.imageId) && u.d_2.b(this.imageName, imageFlashSale.imageName) && this.position == imageFlashSale.position && u.d_2.b(this.imageSrc, imageFlashSale.imageSrc);
    }

    public int hashCode() {
        String str = this.altText;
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
        String str6 = this.imageId;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.imageName;
        // position is added to the running hash as its own int value, with no null check, before
        // the final multiply by 31. For example, with the strings unchanged, raising position by 1
        // raises the result by 31 in wrapping int arithmetic.
        int hashCode7 = (((hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31) + this.position) * 31;
        String str8 = this.imageSrc;
        if (str8 != null) {
            i = str8.hashCode();
        }
        return hashCode7 + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImageFlashSale(alt=");
        sb.append(this.altText);
        sb.append(", dateCreated=");
        sb.append(this.dateCreated);
        sb.append(", dateCreatedGmt=");
        sb.append(this.dateCreatedGmt);
        sb.append(", dateModified=");
        sb.append(this.dateModified);
        sb.append(", dateModifiedGmt=");
        sb.append(this.dateModifiedGmt);
        sb.append(", id=");
        sb.append(this.imageId);
        sb.append(", name=");
        sb.append(this.imageName);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", src=");
        sb.append(this.imageSrc);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Writes in the same order createFromParcel reads: seven strings, the int position, then src;
     * the flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        u.d_2.k(parcel, "parcel");
        parcel.writeString(this.altText);
        parcel.writeString(this.dateCreated);
        parcel.writeString(this.dateCreatedGmt);
        parcel.writeString(this.dateModified);
        parcel.writeString(this.dateModifiedGmt);
        parcel.writeString(this.imageId);
        parcel.writeString(this.imageName);
        parcel.writeInt(this.position);
        parcel.writeString(this.imageSrc);
    }
}
