package unnamed;

import java.util.Comparator;

/**
 * The R8-merged comparator class of the location picker: kind 10 orders the favourites, kind 11 the locations of a
 * section; both by name, ignoring case.
 */
public final class LocationComparator implements Comparator<Object> {
    private final byte kind;

    public LocationComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind != 10 && kind != 11) {
            throw new IllegalStateException("LocationComparator kind " + kind);
        }
        return String.CASE_INSENSITIVE_ORDER.compare(((LocationInfo) first).name, ((LocationInfo) second).name);
    }
}
