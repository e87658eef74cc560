// Stands in for the R8-merged library class UiUtils keeps as byteKeyedCache (kind 18; nothing reads it).
package unnamed;

public final class ByteKeyedCache {
    public final byte kind;

    public ByteKeyedCache(byte kind) {
        this.kind = kind;
    }
}
