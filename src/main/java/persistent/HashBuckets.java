package persistent;

/**
 * The buckets of a PersistentMap: a LongTreeNode keyed by key hash.
 */
public final class HashBuckets<V> {
    public static final HashBuckets<Object> EMPTY = new HashBuckets<Object>(LongTreeNode.EMPTY);

    public final LongTreeNode<V> root;

    public HashBuckets(LongTreeNode<V> root) {
        this.root = root;
    }
}
