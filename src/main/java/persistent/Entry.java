/*
 * Immutable key/value pair that the persistent map stores in its buckets. Two entries are equal
 * only when both their keys and their values match, with null matching only null.
 */
package persistent;

import java.io.Serializable;

final class Entry implements Serializable {
    public final Object key;
    public final Object value;

    public Entry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        boolean r = false;
        if (!(obj instanceof Entry)) {
            return r;
        }
        Entry entry = (Entry) obj;
        if (this.key == null ? entry.key == null : this.key.equals(entry.key)) {
            if (this.value == null ? entry.value == null : this.value.equals(entry.value)) {
                r = true;
            }
        }
        return r;
    }

    @Override
    public int hashCode() {
        int i = 0;
        int hashCode = this.key == null ? 0 : this.key.hashCode();
        if (this.value != null) {
            i = this.value.hashCode();
        }
        // The key and value hashes are XORed, with null counting as 0. For example, key hash 6 and
        // value hash 3 give 5. Equal entries give equal hashes as long as their keys and values
        // have consistent equals and hashCode.
        return hashCode ^ i;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
