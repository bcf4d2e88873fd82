/*
 * Holds a product's collection and self link lists, which Gson fills from the matching JSON keys,
 * and moves them across Android Parcels. writeToParcel writes the collection list and then the
 * self list, each as an int count followed by its elements. LinksProductCreator reads them back in
 * that same order through each element type's own CREATOR. The no-arg constructor goes through the
 * bit-mask constructor to start with two empty lists, while the two-list constructor, which the
 * creator uses, stores its arguments as given.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.checkout.model.ParcelListWriter;
import u.d_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LinksProduct implements Parcelable {
  public static final Parcelable.Creator CREATOR = new LinksProductCreator();

  @SerializedName("collection")
  public final List<CollectionProductLink> collection;

  @SerializedName("self")
  public final List<SelfProduct> self;

  public static final class LinksProductCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
      d_2.k(parcel, "in");
      // The count read first sizes the list. A negative count makes the ArrayList constructor
      // throw, and a zero count yields an empty list.
      int readInt = parcel.readInt();
      ArrayList arrayList = new ArrayList(readInt);
      while (readInt != 0) {
        arrayList.add((CollectionProductLink) CollectionProductLink.CREATOR.createFromParcel(parcel));
        readInt--;
      }
      // Self entries follow all collection entries, which matches the write order in
      // writeToParcel.
      int readInt2 = parcel.readInt();
      ArrayList arrayList2 = new ArrayList(readInt2);
      while (readInt2 != 0) {
        arrayList2.add((SelfProduct) SelfProduct.CREATOR.createFromParcel(parcel));
        readInt2--;
      }
      return new LinksProduct(arrayList, arrayList2);
    }

    @Override
    public final Object[] newArray(int i) {
      return new LinksProduct[i];
    }
  }

  // Bits 1 and 2 of i give an empty collection and self list; a clear bit keeps the list argument.
  public LinksProduct(List list, List list2, int i) {
    // A list whose bit is clear is kept as passed.
    List arrayList = list2;
    // For example, i = 1 yields a new empty collection and keeps list2 as self, while i = 3
    // replaces both lists.
    List arrayList2 = (i & 1) != 0 ? new ArrayList() : list;
    if ((i & 2) != 0) {
      arrayList = new ArrayList();
    }
    d_2.k(arrayList2, "collection");
    d_2.k(arrayList, "self");
    this.collection = arrayList2;
    this.self = arrayList;
  }

  public LinksProduct() {
    this(null, null, 3);
  }

  /**
   * Does not replace a null list; hashCode counts a null list as 0.
   */
  public LinksProduct(List<CollectionProductLink> list, List<SelfProduct> list2) {
    this.collection = list;
    this.self = list2;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof LinksProduct) {
        LinksProduct linksProduct = (LinksProduct) obj;
        if (d_2.b(this.collection, linksProduct.collection)
            && d_2.b(this.self, linksProduct.self)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    List list = this.collection;
    int hashCode = (list != null ? list.hashCode() : 0) * 31;
    List list2 = this.self;
    return hashCode + (list2 != null ? list2.hashCode() : 0);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("LinksProduct(collection=");
    sb.append(this.collection);
    sb.append(", self=");
    sb.append(this.self);
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    d_2.k(parcel, "parcel");
    // The creator reads an int count before each list's elements, so collection must be written
    // first and self second.
    Iterator iterator = ParcelListWriter.writeSizeAndIterate(this.collection, parcel);
    while (iterator.hasNext()) {
      ((CollectionProductLink) iterator.next()).writeToParcel(parcel, 0);
    }
    Iterator iterator2 = ParcelListWriter.writeSizeAndIterate(this.self, parcel);
    while (iterator2.hasNext()) {
      ((SelfProduct) iterator2.next()).writeToParcel(parcel, 0);
    }
  }
}
