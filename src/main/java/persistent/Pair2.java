package persistent;

import java.io.Serializable;

/**
 * An immutable, serializable key and value pair. Equality and hashing use both parts, and either
 * part may be null.
 */
public final class Pair2<K, V>
implements Serializable {
    public final K key;
    public final V value;

    public Pair2(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2 that = (Pair2)o;
        // Any two Pair2 objects with equal parts are equal, whatever their type parameters.
        return (this.key == null ? that.key == null : this.key.equals(that.key)) && (this.value == null ? that.value == null : this.value.equals(that.value));
    }

    @Override
    public int hashCode() {
        // XOR of the two hashes, so a pair whose key and value have the same hash, such as
        // ("a","a"), hashes to 0.
        return (this.key == null ? 0 : this.key.hashCode()) ^ (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public String toString() {
        // Prints "key=value"; a null part prints as "null".
        return this.key + "=" + this.value;
    }
}
