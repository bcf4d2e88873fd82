/*
 * Parcelable holder of two lists, collection and self, filled by Gson from the JSON keys
 * collection and self. It parcels each list as an int count followed by the items, each item
 * written by its own writeToParcel. The creator reads back in the same sequence: collection count,
 * collection items, self count, self items. The mask constructor and the no-argument constructor
 * build empty lists on request. The two-list constructor, which the creator uses, takes lists as
 * they are.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.checkout.model.ParcelListWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LinksSingleProductOfStore implements Parcelable {
    public static final Creator CREATOR = new LinksSingleProductOfStoreCreator();
    @SerializedName("collection")
    public final List<CollectionSingleProductOfStore> collection;
    @SerializedName("self")
    public final List<SelfSingleProductOfStore> self;

    public static final class LinksSingleProductOfStoreCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The leading int tells how many collection entries follow before the self section
            // starts.
            int collectionSize = parcel.readInt();
            ArrayList collection = new ArrayList(collectionSize);
            // The loop tests the old count, then decrements. For a count of 3, items are read
            // while the count is 3, 2 and 1, and the loop stops at 0. A negative count is rejected
            // earlier by new ArrayList, which throws for a negative capacity.
            while (true) {
                int nextCollectionSize = collectionSize - 1;
                if (collectionSize != 0) {
                    collection.add((CollectionSingleProductOfStore) CollectionSingleProductOfStore.CREATOR.createFromParcel(parcel));
                    collectionSize = nextCollectionSize;
                } else {
                    // The self count is located only after all collection entries are consumed, so
                    // the two sections can't be read in any other order.
                    int selfSize = parcel.readInt();
                    ArrayList self = new ArrayList(selfSize);
                    while (true) {
                        int nextSelfSize = selfSize - 1;
                        if (selfSize != 0) {
                            // The element's creator consumes exactly its own share of the parcel.
                            // A mismatch there would misalign every following read.
                            self.add((SelfSingleProductOfStore) SelfSingleProductOfStore.CREATOR.createFromParcel(parcel));
                            selfSize = nextSelfSize;
                        } else {
                            return new LinksSingleProductOfStore(collection, self);
                        }
                    }
                }
            }
        }

        @Override
        public final Object[] newArray(int i) {
            return new LinksSingleProductOfStore[i];
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    // Each bit set in mask gets a new empty list; a clear bit keeps the passed list.
    public LinksSingleProductOfStore(List collection, List self, int mask) {
        List collectionList;
        List selfList = self;
        // Bit value 1 selects a new empty collection, and bit value 2 selects a new empty self
        // list. For a mask of 2, the passed collection is kept and must be non-null.
        if ((mask & 1) != 0) {
            collectionList = new ArrayList();
        } else {
            collectionList = collection;
        }
        if ((mask & 2) != 0) {
            selfList = new ArrayList();
        }
        Intrinsics.checkNotNullParameter(collectionList, "collection");
        Intrinsics.checkNotNullParameter(selfList, "self");
        this.collection = collectionList;
        this.self = selfList;
    }

    public LinksSingleProductOfStore() {
        // Passes mask 3, so both nulls are replaced by new empty lists before the null checks run.
        this(null, null, 3);
    }

    /**
     * This constructor runs no null checks. The creator reaches it with lists it has just built,
     * so those are never null.
     */
    public LinksSingleProductOfStore(List<CollectionSingleProductOfStore> collection, List<SelfSingleProductOfStore> self) {
        this.collection = collection;
        this.self = self;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LinksSingleProductOfStore) {
                LinksSingleProductOfStore linksSingleProductOfStore = (LinksSingleProductOfStore) obj;
                if (Intrinsics.areEqual(this.collection, linksSingleProductOfStore.collection) && Intrinsics.areEqual(this.self, linksSingleProductOfStore.self)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List<CollectionSingleProductOfStore> collection = this.collection;
        int i = 0;
        // Two empty lists each hash to 1 by the List contract, giving 1*31 + 1 = 32.
        int hashCode = (collection != null ? collection.hashCode() : 0) * 31;
        List<SelfSingleProductOfStore> self = this.self;
        if (self != null) {
            i = self.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LinksSingleProductOfStore(collection=");
        sb.append(this.collection);
        sb.append(", self=");
        return ToStringHelper.build(sb, this.self, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write layout mirrors createFromParcel: a count must precede each section's elements,
        // with collection before self.
        Iterator collectionIterator = ParcelListWriter.writeListAndIterate(this.collection, parcel);
        while (collectionIterator.hasNext()) {
            ((CollectionSingleProductOfStore) collectionIterator.next()).writeToParcel(parcel, 0);
        }
        Iterator selfIterator = ParcelListWriter.writeListAndIterate(this.self, parcel);
        while (selfIterator.hasNext()) {
            ((SelfSingleProductOfStore) selfIterator.next()).writeToParcel(parcel, 0);
        }
    }
}
