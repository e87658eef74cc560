// Stands in for Guava's ImmutableList.asImmutableList(array, length) (package-private there).
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;

public final class MediaUtils {
    public static final FrozenListMarker MARKER = new FrozenListMarker();

    private MediaUtils() {
    }

    public static MediaItems asList(Object[] items, int count) {
        return new MediaItems(ImmutableList.copyOf(Arrays.asList(items).subList(0, count)));
    }
}
