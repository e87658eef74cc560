// Stands in for an R8-merged holder class picked by a kind byte (static fields nothing reads).
package unnamed;

public final class SpecHolder {
    public final byte kind;

    public SpecHolder(byte kind) {
        this.kind = kind;
    }
}
