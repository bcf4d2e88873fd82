package app.checkout.model;

import android.os.Parcel;

import java.util.Iterator;
import java.util.List;

public final class ParcelListWriter {
    /**
     * Writes the list's size as the int count the creators read first, and returns the iterator
     * over the items, which the caller then writes one by one.
     */
    public static <T> Iterator<T> writeSizeAndIterate(List<T> list, Parcel parcel) {
        parcel.writeInt(list.size());
        return list.iterator();
    }

    public static <T> Iterator<T> a(List<T> list, Parcel parcel) { return writeSizeAndIterate(list, parcel); }
    public static <T> Iterator<T> iteratorFor(List<T> list, Parcel parcel) { return writeSizeAndIterate(list, parcel); }
    public static <T> Iterator<T> writeAll(List<T> list, Parcel parcel) { return writeSizeAndIterate(list, parcel); }
    public static <T> Iterator<T> writeListAndIterate(List<T> list, Parcel parcel) { return writeSizeAndIterate(list, parcel); }
}
