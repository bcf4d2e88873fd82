/*
 * Parcelable holder for two sorted sets of integer ids, so they can travel in a Bundle or Intent.
 * writeToParcel writes the primary set and then the secondary set as lists. The private Parcel
 * constructor reads them back in the same order into new TreeSets, so the order of the writes must
 * always match the order of the reads.
 */
package app.tracking;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.NavigableSet;
import java.util.TreeSet;

public final class IdSelection implements Parcelable {

    public NavigableSet<Integer> primaryIds = new TreeSet<Integer>();
    public NavigableSet<Integer> secondaryIds = new TreeSet<Integer>();

    public IdSelection(NavigableSet<Integer> primaryIds, NavigableSet<Integer> secondaryIds) {
        this.primaryIds = primaryIds;
        // The given sets are kept by reference and replace the empty TreeSets from the field
        // initialisers.
        this.secondaryIds = secondaryIds;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // The sets are copied into lists because Parcel.writeList takes a List.
        LinkedList<Integer> primaryIdList = new LinkedList<Integer>(primaryIds);
        LinkedList<Integer> secondaryIdList = new LinkedList<Integer>(secondaryIds);
        out.writeList(primaryIdList);
        out.writeList(secondaryIdList);
    }

    private IdSelection(Parcel in) {
        LinkedList<Integer> primaryIdList = new LinkedList<Integer>();
        LinkedList<Integer> secondaryIdList = new LinkedList<Integer>();
        in.readList(primaryIdList, Integer.class.getClassLoader());
        in.readList(secondaryIdList, Integer.class.getClassLoader());
        // Building a TreeSet restores ascending order and drops duplicates; a read list [5, 2, 5]
        // becomes {2, 5}.
        primaryIds = new TreeSet<Integer>(primaryIdList);
        secondaryIds = new TreeSet<Integer>(secondaryIdList);
    }

    public static final Parcelable.Creator<IdSelection> CREATOR
            = new Parcelable.Creator<IdSelection>() {
        public IdSelection createFromParcel(Parcel in) {
            return new IdSelection(in);
        }

        public IdSelection[] newArray(int size) {
            return new IdSelection[size];
        }
    };
}
