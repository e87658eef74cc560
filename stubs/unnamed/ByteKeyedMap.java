// Stands in for the R8-merged library class UiUtils keeps as byteKeyedMap (kind 8; the decompiled name ResultHolder
// belongs to another class; nothing reads it).
package unnamed;

public final class ByteKeyedMap {
    public final byte kind;

    public ByteKeyedMap(byte kind) {
        this.kind = kind;
    }
}
