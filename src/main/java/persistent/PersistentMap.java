/*
 * An immutable hash map whose buckets sit in a LongTreeNode, reached through buckets.root and
 * keyed by each key's hashCode. Each bucket is a PersistentList of Pair2 entries whose keys share
 * that hash. put copies only the changed bucket and tree path and returns a new map. size is the
 * total number of entries across all buckets.
 */
package persistent;

import app.resource.StringFormat;

import java.util.NoSuchElementException;
import java.util.Objects;

public final class PersistentMap<K, V> {
    public static final PersistentMap<Object, Object> EMPTY = new PersistentMap<Object, Object>((HashBuckets) HashBuckets.EMPTY, 0);

    public final HashBuckets<PersistentList<Pair2<K, V>>> buckets;

    public final int size;

    public PersistentMap<K, V> put(K key, V value) {
        // Keys must be non-null, since hashCode is called on them directly.
        int hash = key.hashCode();
        PersistentList<Pair2<K, V>> list = this.buckets.root.get(hash);
        if (list == null) {
            // A hash with no bucket yet starts from the empty list.
            list = (PersistentList) PersistentList.EMPTY;
        }
        int oldSize = list.size;
        int idx = 0;
        PersistentList<Pair2<K, V>> stepList = list;
        // A linear scan of the bucket for a key equal to the given one; idx ends as its position,
        // or -1 when the key is absent.
        while (true) {
            if (stepList == null || stepList.size <= 0) {
                idx = -1;
                break;
            }
            if (stepList.head.key.equals(key)) {
                break;
            }
            stepList = stepList.tail;
            idx++;
        }
        // Drop the existing entry for this key before prepending the new one.
        if (idx != -1) {
            if (idx < 0 || idx > list.size) {
                throw new IndexOutOfBoundsException();
            }
            Object old;
            try {
                old = list.nodeAt(idx).head;
            } catch (NoSuchElementException e) {
                throw new IndexOutOfBoundsException(StringFormat.concat("Index: ", idx));
            }
            // without drops the first pair equal to the found one, which is that same entry,
            // because each key appears at most once per bucket.
            list = list.without(old);
        }
        Pair2<K, V> pair = new Pair2<K, V>(key, value);
        Objects.requireNonNull(list);
        PersistentList<Pair2<K, V>> newList = new PersistentList<Pair2<K, V>>(pair, list);
        HashBuckets<PersistentList<Pair2<K, V>>> current = this.buckets;
        // The int hash widens to a long tree key.
        LongTreeNode<PersistentList<Pair2<K, V>>> updatedTree = current.root.put(key.hashCode(), newList);
        HashBuckets<PersistentList<Pair2<K, V>>> updatedBuckets = updatedTree != current.root ? new HashBuckets<PersistentList<Pair2<K, V>>>(updatedTree) : current;
        // For example, a map of size 5 whose bucket held 2 pairs: replacing a key gives 5 - 2 + 2
        // = 5, and adding a new key gives 5 - 2 + 3 = 6.
        return new PersistentMap<K, V>(updatedBuckets, this.size - oldSize + newList.size);
    }

    public PersistentMap(HashBuckets<PersistentList<Pair2<K, V>>> buckets, int size) {
        this.buckets = buckets;
        this.size = size;
    }
}
