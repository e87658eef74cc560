// Stands in for Guava's ImmutableList of ExoPlayer MotionPhotoDescription.ContainerItem (an unmodifiable java.util list).
package unnamed;

import java.util.List;

public final class MediaItems {
    public static final MediaItems EMPTY = new MediaItems(List.of());

    public final List<Object> items;

    public MediaItems(List<Object> items) {
        this.items = items;
    }
}
