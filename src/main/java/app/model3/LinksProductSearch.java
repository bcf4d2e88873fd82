/*
 * Parcelable pair of lists, collection and self, read from JSON by Gson through the matching keys.
 * The parcel layout is an int count followed by that many collection items, then an int count
 * followed by that many self items, each item parceled by its own type. Three constructors exist:
 * the mask form can replace either list with a new empty one, the no-argument form empties both,
 * and the two-list form used by the creator stores the lists as given.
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

public final class LinksProductSearch implements Parcelable {
    public static final Creator CREATOR = new LinksProductSearchCreator();
    @SerializedName("collection")
    public final List<CollectionProductSearch> collection;
    @SerializedName("self")
    public final List<SelfProductSearch> self;

    public static final class LinksProductSearchCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The first int is the number of collection items that follow in the parcel.
            int collectionSize = parcel.readInt();
            ArrayList collection = new ArrayList(collectionSize);
            // Counts down from the stored size. With a count of 2, two items are read, the counter
            // reaches 0, and control moves to the self list. A negative count makes the ArrayList
            // constructor throw before the loop runs.
            while (true) {
                int nextCollectionSize = collectionSize - 1;
                if (collectionSize != 0) {
                    collection.add((CollectionProductSearch) CollectionProductSearch.CREATOR.createFromParcel(parcel));
                    collectionSize = nextCollectionSize;
                } else {
                    // The self list is read only after every collection item is consumed, because
                    // its count sits right after them in the parcel.
                    int selfSize = parcel.readInt();
                    ArrayList self = new ArrayList(selfSize);
                    while (true) {
                        int nextSelfSize = selfSize - 1;
                        if (selfSize != 0) {
                            // Each element delegates to the element type's own creator, which must
                            // read exactly what that type's writeToParcel wrote, or all later data
                            // shifts.
                            self.add((SelfProductSearch) SelfProductSearch.CREATOR.createFromParcel(parcel));
                            selfSize = nextSelfSize;
                        } else {
                            return new LinksProductSearch(collection, self);
                        }
                    }
                }
            }
        }

        @Override
        public final Object[] newArray(int i) {
            return new LinksProductSearch[i];
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    // Each bit set in mask gets a new empty list; a clear bit keeps the passed list.
    public LinksProductSearch(List collection, List self, int mask) {
        List collectionList;
        List selfList = self;
        if ((mask & 1) != 0) {
            collectionList = new ArrayList();
        } else {
            collectionList = collection;
        }
        if ((mask & 2) != 0) {
            selfList = new ArrayList();
        }
        // With a mask bit clear and a null list passed, this check throws. A set bit replaces the
        // argument, so its value is ignored.
        Intrinsics.checkNotNullParameter(collectionList, "collection");
        Intrinsics.checkNotNullParameter(selfList, "self");
        this.collection = collectionList;
        this.self = selfList;
    }

    public LinksProductSearch() {
        // Mask 3 sets both bits, so the two nulls are ignored and both lists start empty.
        this(null, null, 3);
    }

    /**
     * Stores the lists as given with no null check. createFromParcel always passes new ArrayLists
     * here.
     */
    public LinksProductSearch(List<CollectionProductSearch> collection, List<SelfProductSearch> self) {
        this.collection = collection;
        this.self = self;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LinksProductSearch) {
                LinksProductSearch linksProductSearch = (LinksProductSearch) obj;
                if (Intrinsics.areEqual(this.collection, linksProductSearch.collection) && Intrinsics.areEqual(this.self, linksProductSearch.self)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List<CollectionProductSearch> collection = this.collection;
        int i = 0;
        // Under the List contract an empty list hashes to 1, so the no-argument object hashes to
        // 1*31 + 1 = 32.
        int hashCode = (collection != null ? collection.hashCode() : 0) * 31;
        List<SelfProductSearch> self = this.self;
        if (self != null) {
            i = self.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LinksProductSearch(collection=");
        sb.append(this.collection);
        sb.append(", self=");
        return ToStringHelper.build(sb, this.self, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // createFromParcel reads an int count ahead of each list's elements, so the parcel written
        // here must hold the collection count and items first, then the self count and items.
        Iterator collectionIterator = ParcelListWriter.writeListAndIterate(this.collection, parcel);
        while (collectionIterator.hasNext()) {
            ((CollectionProductSearch) collectionIterator.next()).writeToParcel(parcel, 0);
        }
        Iterator selfIterator = ParcelListWriter.writeListAndIterate(this.self, parcel);
        while (selfIterator.hasNext()) {
            ((SelfProductSearch) selfIterator.next()).writeToParcel(parcel, 0);
        }
    }
}
