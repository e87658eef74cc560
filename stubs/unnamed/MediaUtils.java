// Stands in for Guava's ImmutableList.asImmutableList(array, length) (package-private there).
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class MediaUtils {
    public static final FrozenListMarker MARKER = new FrozenListMarker();

    private MediaUtils() {
    }

    public static MediaItems asList(Object[] items, int count) {
        // Copies the range and rejects nulls, while Guava wraps the array unchecked.
        return new MediaItems(List.copyOf(Arrays.asList(items).subList(0, count)));
    }
}
