/*
 * Holds two lists of flash-sale link entries mapped from JSON and carries them across Android
 * parcels. writeToParcel writes the collection list and then the self list, and each item flattens
 * itself into the same parcel. ParcelCreator reads each list as an int count followed by that many
 * items, in the same order, so the writer side must produce that layout. It then rebuilds the
 * object through the two-list constructor. equals and hashCode compare both lists by value.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.checkout.model.ParcelListWriter;
import util.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LinksFlashSale implements Parcelable {
    @SerializedName("collection")
    public final List<CollectionFlashSale> collection;
    @SerializedName("self")
    public final List<SelfFlashSale> self;
    public static final Parcelable.Creator CREATOR = new LinksFlashSale.ParcelCreator();

    // Each set bit in mask replaces the matching list with a new empty one.
    public LinksFlashSale(List collection, List self, int mask) {
        // Bit 1 swaps in an empty collection list and bit 2 an empty self list. The no-argument
        // constructor passes 3, so both lists start empty.
        if ((mask & 1) != 0) {
            collection = new ArrayList();
        }

        if ((mask & 2) != 0) {
            self = new ArrayList();
        }

        Intrinsics.k(collection, "collection");
        Intrinsics.k(self, "self");
        this.collection = collection;
        this.self = self;
    }

    public LinksFlashSale() {
        this(null, null, 3);
    }

    public LinksFlashSale(List<CollectionFlashSale> collection, List<SelfFlashSale> self) {
        // Stores the given lists as they are. The parcel creator builds fresh ArrayLists before
        // calling this.
        this.collection = collection;
        this.self = self;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.k(parcel, "parcel");
        // The returned iterator walks the collection list. Its items must follow at once, so that
        // createFromParcel finds them right after reading the count.
        Iterator collectionIterator = ParcelListWriter.writeSizeAndIterate(this.collection, parcel);

        while(collectionIterator.hasNext()) {
            CollectionFlashSale collectionItem = (CollectionFlashSale)collectionIterator.next();
            // Each item is flattened with flags 0 directly into the same parcel, so its layout
            // becomes part of this object's layout.
            collectionItem.writeToParcel(parcel, 0);
        }

        // The self list is written only after every collection item, which matches the read order
        // in createFromParcel.
        Iterator selfIterator = ParcelListWriter.writeSizeAndIterate(this.self, parcel);

        while(selfIterator.hasNext()) {
            SelfFlashSale selfItem = (SelfFlashSale)selfIterator.next();
            selfItem.writeToParcel(parcel, 0);
        }
    }

    @Override
    public String toString() {
        return ToStringHelper.build(new StringBuilder("LinksFlashSale(collection=")
                .append(this.collection)
                .append(", self="), this.self, ")");
    }

    @Override
    public int hashCode() {
        List items = this.collection;
        // Example: under the List contract an empty list hashes to 1, so a default instance gives
        // 1 * 31 + 1 = 32.
        int hash = items != null ? items.hashCode() : 0;
        hash *= 31;
        items = this.self;
        int selfHash = items != null ? items.hashCode() : 0;
        hash += selfHash;
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LinksFlashSale) {
                LinksFlashSale that = (LinksFlashSale)other;
                if (Intrinsics.areEqual(this.collection, that.collection)) {
                    if (Intrinsics.areEqual(this.self, that.self)) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public static final class ParcelCreator implements Creator {
        public ParcelCreator() {
        }

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.k(in, "in");
            int collectionSize = in.readInt();
            ArrayList<CollectionFlashSale> collection = new ArrayList<>(collectionSize);
            // Counts down from the stored size, adding one item per step. A count of 0 leaves the
            // list empty, and a negative count makes the ArrayList constructor throw
            // IllegalArgumentException before the loop starts.
            for (; collectionSize != 0; collectionSize--) {
                collection.add((CollectionFlashSale) CollectionFlashSale.CREATOR.createFromParcel(in));
            }

            int selfSize = in.readInt();
            ArrayList<SelfFlashSale> self = new ArrayList<>(selfSize);
            for (; selfSize != 0; selfSize--) {
                self.add((SelfFlashSale) SelfFlashSale.CREATOR.createFromParcel(in));
            }

            return new LinksFlashSale(collection, self);
        }

        @Override
        public final Object[] newArray(int size) {
            return new LinksFlashSale[size];
        }
    }
}
