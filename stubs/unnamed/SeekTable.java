// Stands in for ExoPlayer's FlacStreamMetadata.SeekTable (R8-merged under a kind byte): sample positions and offsets.
package unnamed;

public final class SeekTable {
    public final long[] positions;
    public final long[] offsets;
    public final byte kind;

    public SeekTable(long[] positions, long[] offsets, byte kind) {
        this.positions = positions;
        this.offsets = offsets;
        this.kind = kind;
    }
}
