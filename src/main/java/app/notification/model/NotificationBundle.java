/*
 * Carries one notification's eight string fields between JSON and Android components. Gson fills
 * the fields by their SerializedName keys, and Parcelable support lets the object travel in an
 * Intent or Bundle: writeToParcel writes the fields in declaration order and
 * NotificationBundleCreator reads them back in that same order. equals and hashCode both cover all
 * eight fields, and toString prints them in the same order.
 */
package app.notification.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import app.model3.ToStringHelper;

import u.d_2;

public final class NotificationBundle implements Parcelable {
    /**
     * Android finds this public static field named CREATOR when unparceling, so it must stay in
     * step with writeToParcel.
     */
    public static final Creator CREATOR = new NotificationBundleCreator();
    @SerializedName("category_id")
    public String categoryId;
    @SerializedName("description")
    public String description;
    @SerializedName("link")
    public String link;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("tag_id")
    public String tagId;
    @SerializedName("id")
    public String id;
    @SerializedName("rendered")
    public String rendered;
    @SerializedName("url")
    public String url;

    public NotificationBundle(String categoryId, String description, String link, String productId, String tagId, String id, String rendered, String url) {
        d_2.k(categoryId, "categoryId");
        d_2.k(description, "description");
        d_2.k(link, "link");
        d_2.k(productId, "productId");
        d_2.k(tagId, "tagId");
        d_2.k(id, "id");
        d_2.k(rendered, "rendered");
        d_2.k(url, "url");
      this.categoryId=categoryId;
      this.description=description;
      this.link=link;
      this.productId=productId;
      this.tagId=tagId;
      this.id=id;
      this.rendered=rendered;
      this.url=url;
    }

    public NotificationBundle() {
        // Mask 255 is 0xFF, all eight bits set, so every field becomes an empty string.
        this(null, null, null, null, null, null, null, null, 255);
    }

    // Default-arguments constructor: a set bit in mask passes "" for that field, a clear bit passes the given value
    public NotificationBundle(String categoryId, String description, String link, String productId, String tagId, String id, String rendered, String url, int mask) {
        // For example, mask 5 sets bits 1 and 4, so categoryId and link become empty and the other
        // six keep their arguments.
        this((mask & 1) != 0 ? "" : categoryId, (mask & 2) != 0 ? "" : description, (mask & 4) != 0 ? "" : link, (mask & 8) != 0 ? "" : productId,
                (mask & 0x10) != 0 ? "" : tagId, (mask & 0x20) != 0 ? "" : id, (mask & 0x40) != 0 ? "" : rendered,
                (mask & 0x80) != 0 ? "" : url);
    }

    public static final class NotificationBundleCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // Reads eight strings in the order writeToParcel wrote them; swapping any two reads or
            // writes moves values into the wrong fields.
            return new NotificationBundle(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new NotificationBundle[size];
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once; otherwise the other object must be a
        // NotificationBundle and all eight fields must match pairwise through d_2.b.
        if (this != o) {
            if (o instanceof NotificationBundle) {
                NotificationBundle other = (NotificationBundle) o;
                if (d_2.b(categoryId, other.categoryId) && d_2.b(description, other.description) && d_2.b(link, other.link) && d_2.b(productId, other.productId) && d_2.b(tagId, other.tagId) && d_2.b(id, other.id) && d_2.b(rendered, other.rendered) && d_2.b(url, other.url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String categoryId = this.categoryId;
        // Folds the fields in declaration order as h = h * 31 + fieldHash, with null counted as 0
        // and int overflow wrapping. For example, with only url set to "a", every earlier term is
        // 0 and the result is 97.
        int hashCode = (categoryId != null ? categoryId.hashCode() : 0) * 31;
        String description = this.description;
        int hashCode2 = (hashCode + (description != null ? description.hashCode() : 0)) * 31;
        String link = this.link;
        int hashCode3 = (hashCode2 + (link != null ? link.hashCode() : 0)) * 31;
        String productId = this.productId;
        int hashCode4 = (hashCode3 + (productId != null ? productId.hashCode() : 0)) * 31;
        String tagId = this.tagId;
        int hashCode5 = (hashCode4 + (tagId != null ? tagId.hashCode() : 0)) * 31;
        String id = this.id;
        int hashCode6 = (hashCode5 + (id != null ? id.hashCode() : 0)) * 31;
        String rendered = this.rendered;
        int hashCode7 = (hashCode6 + (rendered != null ? rendered.hashCode() : 0)) * 31;
        String url = this.url;
        return hashCode7 + (url != null ? url.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Produces NotificationBundle(categoryId=..., description=..., ..., url=...); the url
        // value and closing parenthesis go to ToStringHelper.a, whose result is returned.
        StringBuilder builder = new StringBuilder("NotificationBundle(categoryId=");
        builder.append(this.categoryId);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", link=");
        builder.append(this.link);
        builder.append(", productId=");
        builder.append(this.productId);
        builder.append(", tagId=");
        builder.append(this.tagId);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", rendered=");
        builder.append(this.rendered);
        builder.append(", url=");
        return ToStringHelper.a(builder, this.url, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        d_2.k(parcel, "parcel");
        // Write order must match the reads in NotificationBundleCreator.createFromParcel field for
        // field.
        parcel.writeString(this.categoryId);
        parcel.writeString(this.description);
        parcel.writeString(this.link);
        parcel.writeString(this.productId);
        parcel.writeString(this.tagId);
        parcel.writeString(this.id);
        parcel.writeString(this.rendered);
        parcel.writeString(this.url);
    }

}
