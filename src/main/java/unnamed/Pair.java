/*
 * Serializable pair of two fixed values, compared component by component; equals, hashCode and
 * toString all accept null in either slot, and serializing a pair needs both values to be
 * serializable.
 */
package unnamed;

import java.io.Serializable;

public class Pair implements Serializable {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        // Both components must match; ah2 is this class under its obfuscated name, so instanceof covers both.
        if (!ObjectUtils.areEqual(this.first, pair.first) || !ObjectUtils.areEqual(this.second, pair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object firstValue = this.first;
        int secondHash = 0;
        // Example: a first value hashing to 2 and a null second give 2 * 31 + 0 = 62; a null first
        // contributes 0, so (null, x) hashes as x alone.
        int hashCode = (firstValue == null ? 0 : firstValue.hashCode()) * 31;
        Object secondValue = this.second;
        if (secondValue != null) {
            secondHash = secondValue.hashCode();
        }
        return hashCode + secondHash;
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
