// Stands in for ExoPlayer's Format (not android.media.MediaFormat): an immutable copy of a MediaFormatBuilder.
package unnamed;

import java.util.List;

public final class MediaFormat {
    public final String id;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final int selectionFlags;
    public final String language;
    public final int accessibilityChannel;
    public final List initializationData;

    public MediaFormat(MediaFormatBuilder builder) {
        this.id = builder.id;
        this.containerMimeType = builder.containerMimeType;
        this.sampleMimeType = builder.sampleMimeType;
        this.selectionFlags = builder.selectionFlags;
        this.language = builder.language;
        this.accessibilityChannel = builder.accessibilityChannel;
        // A null initializationData stays null here, while ExoPlayer's Format swaps in an empty
        // list.
        this.initializationData = builder.initializationData;
    }
}
