// Stands in for Guava's ImmutableList of ExoPlayer MotionPhotoDescription.ContainerItem.
package unnamed;

import com.google.common.collect.ImmutableList;

public final class MediaItems {
    public static final MediaItems EMPTY = new MediaItems(ImmutableList.of());

    public final ImmutableList<Object> items;

    public MediaItems(ImmutableList<Object> items) {
        this.items = items;
    }
}
