// Stands in for an R8-merged holder class picked by a kind byte (CommonUtils keeps kind 24; nothing reads it).
package unnamed;

public final class ByteFactory {
    public final byte kind;

    public ByteFactory(byte kind) {
        this.kind = kind;
    }
}
