/*
 * An immutable binary search tree from long keys to values, where changes build new nodes and
 * share every untouched subtree. The shared EMPTY node, of size 0, fills every missing child, and
 * trees grow by calling put on it. get and put walk down by subtracting each node's stored key
 * from the searched key, and put rebuilds only the path it went through. balance does any rotation
 * and re-bases the moved keys with withKey. put returns this when nothing changed, so callers can
 * test for a change with ==.
 */
package persistent;

// Weight-balanced tree keyed by longs; each child's key is stored relative to its parent's key.
public final class LongTreeNode<V> {
    public static final LongTreeNode<Object> EMPTY = new LongTreeNode<>();
    public final int size;
    public final long key;
    public final V value;
    public final LongTreeNode<V> left;
    public final LongTreeNode<V> right;

    public LongTreeNode() {
        this.size = 0;
        this.key = 0L;
        this.value = null;
        this.left = null;
        this.right = null;
    }

    public LongTreeNode(long key, V value, LongTreeNode<V> left, LongTreeNode<V> right) {
        this.key = key;
        this.value = value;
        this.left = left;
        this.right = right;
        // size counts this node plus both subtrees. Children must be real nodes, such as the empty
        // sentinel, never null.
        this.size = left.size + 1 + right.size;
    }

    /**
     * For example, a root with key 10 and a right child stored as 5 holds absolute key 15. get(15)
     * finds 15 > 10, calls right.get(5), and matches there.
     */
    public V get(long k) {
        if (this.size == 0) {
            return null;
        }
        long h = this.key;
        if (k < h) {
            return this.left.get(k - h);
        }
        if (k > h) {
            return this.right.get(k - h);
        }
        return this.value;
    }

    public LongTreeNode<V> put(long k, V v) {
        if (this.size == 0) {
            // The empty node serves as both children of the new leaf, so the sentinel is shared
            // rather than copied.
            return new LongTreeNode<V>(k, v, this, this);
        }
        long h = this.key;
        if (k < h) {
            return this.balance(this.left.put(k - h, v), this.right);
        }
        if (k > h) {
            return this.balance(this.left, this.right.put(k - h, v));
        }
        // Storing the very same value object returns this unchanged, so no new path is built.
        if (v == this.value) {
            return this;
        }
        return new LongTreeNode<V>(k, v, this.left, this.right);
    }

    /**
     * Re-bases a subtree's stored key when it moves under a different parent. Empty nodes are
     * returned as they are, since their key is never read.
     */
    public final LongTreeNode<V> withKey(long k2) {
        if (this.size != 0 && k2 != this.key) {
            return new LongTreeNode<V>(k2, this.value, this.left, this.right);
        }
        return this;
    }

    /**
     * Rebuilds this node with new children and rotates when one side holds at least five times as
     * many nodes as the other. A single rotation is used when the inner grandchild is smaller than
     * twice the outer one; otherwise a double rotation is used. Stored keys are shifted so that
     * absolute keys stay the same.
     */
    public final LongTreeNode<V> balance(LongTreeNode<V> l, LongTreeNode<V> r) {
        if (l == this.left && r == this.right) {
            return this;
        }
        long k = this.key;
        V v = this.value;
        // With at most one node below, no rotation applies.
        if (l.size + r.size > 1) {
            if (l.size >= 5 * r.size) {
                LongTreeNode<V> ll = l.left;
                LongTreeNode<V> lr = l.right;
                if (lr.size < 2 * ll.size) {
                    // For example, with k = 10 and l.key = -4 (absolute 6), l becomes the root
                    // with key 6. The old root becomes its right child stored as 4 (absolute 10).
                    // An lr stored as 2 (absolute 8) is re-based to 2 + -4 = -2 under the old
                    // root, which is still absolute 8.
                    return new LongTreeNode<V>(l.key + k, l.value, ll, new LongTreeNode<V>(- l.key, v, lr.withKey(lr.key + l.key), r));
                }
                LongTreeNode<V> lrl = lr.left;
                LongTreeNode<V> lrr = lr.right;
                return new LongTreeNode<V>(lr.key + l.key + k, lr.value, new LongTreeNode<V>(- lr.key, l.value, ll, lrl.withKey(lrl.key + lr.key)), new LongTreeNode<V>(- l.key - lr.key, v, lrr.withKey(lrr.key + lr.key + l.key), r));
            }
            if (r.size >= 5 * l.size) {
                LongTreeNode<V> rl = r.left;
                LongTreeNode<V> rr = r.right;
                if (rl.size < 2 * rr.size) {
                    return new LongTreeNode<V>(r.key + k, r.value, new LongTreeNode<V>(- r.key, v, l, rl.withKey(rl.key + r.key)), rr);
                }
                LongTreeNode<V> rll = rl.left;
                LongTreeNode<V> rlr = rl.right;
                return new LongTreeNode<V>(rl.key + r.key + k, rl.value, new LongTreeNode<V>(- rl.key - r.key, v, l, rll.withKey(rll.key + rl.key + r.key)), new LongTreeNode<V>(- rl.key, r.value, rlr.withKey(rlr.key + rl.key), rr));
            }
        }
        return new LongTreeNode<V>(k, v, l, r);
    }
}
