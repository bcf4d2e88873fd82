/*
 * Holds one banner as seven nullable strings that Gson fills from JSON by the serialized names and
 * that travel between components as a Parcelable. The parcel write order and the read order in the
 * creator must stay the same, because the fields are stored by position and not by key. equals,
 * hashCode and toString cover all seven fields.
 */
package app.banner;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import u.d_2;

public final class BannerModelBundle implements Parcelable {
  /**
   * Creates instances from a parcel; a Parcelable class needs this public static field to be read
   * back.
   */
  public static final Parcelable.Creator CREATOR = new BannerModelBundleCreator();
  @SerializedName("category_id")
  public final String categoryId;
  @SerializedName("image")
  public final String image;
  @SerializedName("link")
  public final String link;
  @SerializedName("name")
  public final String name;
  @SerializedName("page_id")
  public final String pageId;
  @SerializedName("product_id")
  public final String productId;
  @SerializedName("tag_id")
  public final String tagId;

  /**
   * Starts every field as "", so a default instance has no null fields.
   */
  public BannerModelBundle() {
    this("", "", "", "", "", "", "");
  }

  /**
   * The argument order puts pageId before name, which matches the parcel order used by the
   * creator, not the field declaration order.
   */
  public BannerModelBundle(String categoryId, String image, String link, String pageId, String name, String productId, String tagId) {
    this.categoryId = categoryId;
    this.image = image;
    this.link = link;
    this.pageId = pageId;
    this.name = name;
    this.productId = productId;
    this.tagId = tagId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Same reference is equal; otherwise the other object must be a BannerModelBundle and all seven
   * fields must match pairwise.
   */
  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof BannerModelBundle) {
        BannerModelBundle bundle = (BannerModelBundle)other;
        if (d_2.b(this.categoryId, bundle.categoryId) && d_2.b(this.image, bundle.image) && d_2.b(this.link, bundle.link) && d_2.b(this.pageId, bundle.pageId) && d_2.b(this.name, bundle.name) && d_2.b(this.productId, bundle.productId) && d_2.b(this.tagId, bundle.tagId)) {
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
    // Each null field counts as 0.
    String value = this.categoryId;
    int categoryHash;
    if (value != null) {
      categoryHash = value.hashCode();
    } else {
      categoryHash = 0;
    }

    value = this.image;
    int imageHash;
    if (value != null) {
      imageHash = value.hashCode();
    } else {
      imageHash = 0;
    }

    value = this.link;
    int linkHash;
    if (value != null) {
      linkHash = value.hashCode();
    } else {
      linkHash = 0;
    }

    value = this.pageId;
    int pageHash;
    if (value != null) {
      pageHash = value.hashCode();
    } else {
      pageHash = 0;
    }

    value = this.name;
    int nameHash;
    if (value != null) {
      nameHash = value.hashCode();
    } else {
      nameHash = 0;
    }

    value = this.productId;
    int productHash;
    if (value != null) {
      productHash = value.hashCode();
    } else {
      productHash = 0;
    }

    value = this.tagId;
    int tagHash;
    if (value != null) {
      tagHash = value.hashCode();
    } else {
      tagHash = 0;
    }

    // Folds the seven hashes in field order with a multiplier of 31. For example, with every field
    // null except tagId "a" (hash 97), the result is 97.
    return (((((categoryHash * 31 + imageHash) * 31 + linkHash) * 31 + pageHash) * 31 + nameHash) * 31 + productHash) * 31 + tagHash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("BannerModelBundle(categoryId=");
    builder.append(this.categoryId);
    builder.append(", image=");
    builder.append(this.image);
    builder.append(", link=");
    builder.append(this.link);
    builder.append(", pageId=");
    builder.append(this.pageId);
    builder.append(", name=");
    builder.append(this.name);
    builder.append(", productId=");
    builder.append(this.productId);
    builder.append(", tagId=");
    builder.append(this.tagId);
    builder.append(")");
    return builder.toString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    d_2.k(parcel, "parcel");
    parcel.writeString(this.categoryId);
    parcel.writeString(this.image);
    parcel.writeString(this.link);
    parcel.writeString(this.pageId);
    parcel.writeString(this.name);
    parcel.writeString(this.productId);
    parcel.writeString(this.tagId);
  }

  public static final class BannerModelBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
      d_2.k(in, "in");
      // Reads the seven strings in write order and passes them in the constructor's argument
      // order.
      return new BannerModelBundle(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public final Object[] newArray(int size) {
      return new BannerModelBundle[size];
    }
  }
}
