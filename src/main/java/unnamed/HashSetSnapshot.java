/*
 * Base for immutable hash sets built from an element array. construct deduplicates with open
 * addressing into a power-of-two table, using tableSizeFor to keep the load at or below 0.7, and
 * returns an empty, singleton or RegularSet result. equals, hashCode and asList follow the Set
 * contract, with asList cached after first use.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class HashSetSnapshot extends SnapshotCollection implements Set {
    public static final int ZERO = 0;
    public transient SnapshotList asListCache;

    /**
     * Doubles from the next power of two until the load is at most 0.7: for 3, capacity 3 gives n
     * of 2, then 4 (2.8 < 3), then 8 (5.6 ≥ 3), so 8. Inputs of 0 or 1 are raised to 2 and give 4.
     */
    public static int tableSizeFor(int elements) {
        int capacity = Math.max(elements, 2);
        if (capacity < 751619276) {
            int n = Integer.highestOneBit(capacity - 1);
            double threshold = 0.7;
            do {
                n <<= 1;
            } while ((double) n * threshold < (double) capacity);
            return n;
        }
        if (capacity < 1073741824) {
            return 1073741824; // 1 << Integer.SIZE - 2
        }
        ErrorReporter.report("collection too large");
        return 0;
    }

    /**
     * Compacts the unique elements to the front of the caller's array and nulls the rest, so the
     * array is changed in place. A null element at any index fails with that index.
     */
    public static HashSetSnapshot construct(Object[] elements, int n) {
        if (n == 0) {
            return RegularSet.EMPTY;
        }
        if (n == 1) {
            Object element = elements[0];
            Objects.requireNonNull(element);
            return new SingletonSet(element);
        }

        int tableSize = tableSizeFor(n);
        Object[] table = new Object[tableSize];
        int mask = tableSize - 1;
        int hashCode = 0;
        int uniques = 0;

        for (int i = 0; i < n; i++) {
            Object element = elements[i];
            if (element == null) {
                ErrorReporter.fail(StringUtils.concatIndex(i, "at index "));
                return null;
            }
            int hash = element.hashCode();
            int smeared = HashMixer.smear(hash);
            int index = smeared & mask;
            // Linear probing: on a collision with an unequal element the smeared hash is
            // incremented and masked, and an equal element ends the probe without inserting.
            while (true) {
                Object slot = table[index];
                if (slot == null) {
                    elements[uniques] = element;
                    table[index] = element;
                    // Summing element hashes matches the Set hashCode contract, so the result
                    // needs no second pass.
                    hashCode += hash;
                    uniques++;
                    break;
                } else if (slot.equals(element)) {
                    break;
                } else {
                    smeared++;
                    index = smeared & mask;
                }
            }
        }

        Arrays.fill(elements, uniques, n, null);

        if (uniques == 1) {
            Object e0 = elements[0];
            Objects.requireNonNull(e0);
            return new SingletonSet(e0);
        }

        // Rebuild with a smaller table if duplicates left it too sparse
        if (tableSizeFor(uniques) < tableSize / 2) {
            return construct(elements, uniques);
        }

        // Trim the elements array if less than three quarters of it is used
        Object[] arr = elements;
        int length = elements.length;
        // For length 4 the limit is 2 + 1 = 3, so 3 uniques keep the array and 2 would copy it.
        if (uniques < (length >> 1) + (length >> 2)) {
            arr = Arrays.copyOf(elements, uniques);
        }

        return new RegularSet(hashCode, mask, uniques, arr, table);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Two RegularSets with different hash codes cannot be equal, which skips the
        // element-by-element check.
        if (object instanceof HashSetSnapshot
                && this instanceof RegularSet
                && (HashSetSnapshot) object instanceof RegularSet
                && hashCode() != object.hashCode()) {
            return false;
        }
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set otherSet = (Set) object;
            try {
                // Equal size plus containsAll proves equality; a NullPointerException or
                // ClassCastException from the other set makes the result false.
                if (size() == otherSet.size()) {
                    if (!containsAll(otherSet)) {
                        return false;
                    }
                    return true;
                }
            } catch (NullPointerException | ClassCastException e) {}
        }
        return false;
    }

    @Override
    public SnapshotList asList() {
        SnapshotList cached = this.asListCache;
        if (cached == null) {
            cached = createAsList();
            this.asListCache = cached;
        }
        return cached;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        Iterator it = iterator();
        while (it.hasNext()) {
            Object e = it.next();
            hash += e != null ? e.hashCode() : 0;
        }
        return hash;
    }

    /**
     * Copies the set's elements in iteration order into a SnapshotList of the same length.
     */
    public SnapshotList createAsList() {
        Object[] elements = toArray(SnapshotCollection.EMPTY_ARRAY);
        ElementType type = SnapshotList.EMPTY_TYPE;
        return SnapshotList.copyOf(elements, elements.length);
    }
}
