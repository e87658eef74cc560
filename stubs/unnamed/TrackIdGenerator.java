// Stands in for ExoPlayer's TsPayloadReader.TrackIdGenerator: consecutive track ids and their format ids.
package unnamed;

public final class TrackIdGenerator {
    private static final int UNSET = Integer.MIN_VALUE;

    public int trackId = UNSET;
    public String formatId;

    public void generateNewId() {
        trackId = trackId == UNSET ? 0 : trackId + 1;
        formatId = String.valueOf(trackId);
    }

    public void checkInitialized() {
        if (trackId == UNSET) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
